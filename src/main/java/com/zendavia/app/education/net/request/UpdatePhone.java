/*
 * PUT request to Url_checkUpdatePhone, whose path is /cust/updatePhone/. It sends a user id and a
 * phone number under the keys id and phone.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class UpdatePhone extends ApiRequest {
    private String userId;
    private String phone;

    /**
     * The user id comes first and the phone second. Both are Strings, so a swap still compiles and
     * sends each value under the other key.
     */
    public UpdatePhone(String userId, String phone) {
        this.userId = userId;
        this.phone = phone;
    }

    @Override
    protected String getMethod() {
        return "PUT";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_checkUpdatePhone.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("id", userId);
        params.put("phone", phone);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
