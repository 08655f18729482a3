/*
 * PUT request to Url_forgetPwd that sends only an email address. The account is identified by
 * email rather than by a user id.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class ResetPassword extends ApiRequest {
    private String email;

    public ResetPassword(String email) {
        this.email = email;
    }

    @Override
    protected String getMethod() {
        return "PUT";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_forgetPwd.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("email", email);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
