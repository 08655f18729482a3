/*
 * GET request to Url_FindClassInfo for the classes of one grade in one school.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class GetClassInfo extends ApiRequest {

    private String schoolId;
    private String gradeName;

    /**
     * The constructor takes schoolId before gradeName, and each value goes out under a key of the
     * same name.
     */
    public GetClassInfo(String schoolId, String gradeName) {
        this.gradeName = gradeName;
        this.schoolId = schoolId;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_FindClassInfo.getUrl();
    }

    @Override
    protected void fillParams( Map<String, Object> params) {
        params.put("schoolId", schoolId);
        params.put("gradeName", gradeName);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
