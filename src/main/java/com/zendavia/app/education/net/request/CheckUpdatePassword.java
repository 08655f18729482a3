/*
 * GET request to Url_checkUpdatePwd that carries a user id and a password under the keys id and
 * pwd.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class CheckUpdatePassword extends ApiRequest {

    private String password;
    private String userId;

    /**
     * The user id comes first and the password second. Both are Strings, so swapped arguments
     * still compile and would send the password as id.
     */
    public CheckUpdatePassword(String userId, String password) {
        this.password = password;
        this.userId = userId;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_checkUpdatePwd.getUrl();
    }

    @Override
    protected void fillParams( Map<String, Object> params) {
        params.put("id", userId);
        params.put("pwd", password);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
