/*
 * GET request to Url_findAppyByCustId with a single custId parameter and no headers.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class FindApplyByCustId extends ApiRequest {

    private String custId;

    public FindApplyByCustId(String custId) {
        this.custId = custId;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_findAppyByCustId.getUrl();
    }

    @Override
    protected void fillParams( Map<String, Object> params) {
        // The key and the field share the name custId, and the value is passed through unchanged;
        // a null id is handed to the map as is.
        params.put("custId", custId);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
