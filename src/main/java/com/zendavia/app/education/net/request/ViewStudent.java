/*
 * GET request to the Url_viewStudentNew entry rather than Url_viewStudent. Its only parameter is
 * workId, and it adds no headers.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class ViewStudent extends ApiRequest {
    private String workId;

    public ViewStudent(String workId) {
        this.workId = workId;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_viewStudentNew.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("workId", workId);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
