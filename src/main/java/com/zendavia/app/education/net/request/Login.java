/*
 * POST request to Url_login that sends the login name, the password and a device token, plus a
 * fixed source marker.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class Login extends ApiRequest {

    private String loginName;
    private String password;
    private String deviceToken;

    public Login(String loginName, String password, String deviceToken) {
        this.loginName = loginName;
        this.password = password;
        this.deviceToken = deviceToken;
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_login.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("loginName", loginName);
        // The password goes under loginPassword, the same key Register uses.
        params.put("loginPassword", password);
        // The source is always "android", wherever the request is built. The device token is
        // passed through as given, null included.
        params.put("source", "android");
        params.put("deviceToken", deviceToken);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
