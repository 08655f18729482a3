/*
 * GET request to Url_FindCustInfo that looks up one customer by id.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class FindCustInfo extends ApiRequest {
    private String custId;

    public FindCustInfo(String custId) {
        this.custId = custId;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_FindCustInfo.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        // The custId field is sent under the key id.
        params.put("id", custId);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
