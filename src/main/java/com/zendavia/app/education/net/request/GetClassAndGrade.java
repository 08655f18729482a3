/*
 * GET request to Url_FindClassAndGrade that sends one schoolId parameter and no headers.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class GetClassAndGrade extends ApiRequest {

    private String schoolId;

    /**
     * The school id is stored as given. A null id is not checked here and reaches the parameter
     * map unchanged.
     */
    public GetClassAndGrade(String schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_FindClassAndGrade.getUrl();
    }

    @Override
    protected void fillParams( Map<String, Object> params) {
        params.put("schoolId", schoolId);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
