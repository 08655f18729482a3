/*
 * POST request to Url_MessageReadAll that sends only custId and no headers, so a single call
 * covers one customer.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class MarkAllMessagesRead extends ApiRequest {

    private String custId;

    public MarkAllMessagesRead(String custId) {
        this.custId = custId;
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_MessageReadAll.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("custId", custId);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
