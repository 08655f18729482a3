/*
 * GET request to Url_AduitApply that sends an apply id, an apply status and a customer id as
 * parameters, with no extra headers.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class AuditClassApply extends ApiRequest {

    private String applyId;
    private String applyStatus;
    private String custId;

    /**
     * The arguments come as custId, applyId, applyStatus, which differs from the field order. All
     * three are Strings, so the compiler cannot catch a swap at the call site.
     */
    public AuditClassApply(String custId, String applyId, String applyStatus) {
        this.applyId = applyId;
        this.applyStatus = applyStatus;
        this.custId = custId;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_AduitApply.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("applyId", applyId);
        params.put("applyStatus", applyStatus);
        params.put("custId", custId);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
