/*
 * POST request that uses the Url_showAuditInfoNew entry, not Url_showAuditInfo, to send one
 * relation id.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class ShowAuditInfo extends ApiRequest {
    private String relationId;

    public ShowAuditInfo(String relationId) {
        this.relationId = relationId;
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_showAuditInfoNew.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        // The relation id is sent under the key workHomeworkRelationId.
        params.put("workHomeworkRelationId", relationId);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
