/*
 * GET request to Url_getEvaluateInfo that sends one record id under the key id, with no headers.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class GetEvaluateInfo extends ApiRequest {
    private String recordId;

    public GetEvaluateInfo(String recordId) {
        this.recordId = recordId;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_getEvaluateInfo.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("id", recordId);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
