/*
 * GET request to Url_logout that sends the user id under the key id and adds no headers.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class Logout extends ApiRequest {

    private String userId;

    public Logout(String userId){
        this.userId = userId;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_logout.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("id", userId);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
