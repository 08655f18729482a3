/*
 * GET request to Url_quitClasses that sends a teacher id and a class id under the keys teachId and
 * classesId.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class QuitClasses extends ApiRequest {

    private String teachId;
    private String classesId;

    /**
     * The teacher id comes before the class id. Both are Strings, so the order at the call site
     * decides which key each value is sent under.
     */
    public QuitClasses(String teachId, String classesId) {
        this.teachId = teachId;
        this.classesId = classesId;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_quitClasses.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("teachId", teachId);
        params.put("classesId", classesId);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
