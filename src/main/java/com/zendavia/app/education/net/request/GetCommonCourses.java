/*
 * POST request to Url_getCommonCourse that sends a teacher id together with a list of class ids
 * joined into one comma-separated string.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.List;
import java.util.Map;

public class GetCommonCourses extends ApiRequest {

    private String teacherId;
    private List<String> classIds;

    /**
     * The list is kept by reference, so changes made to it before the parameters are filled appear
     * in the request.
     */
    public GetCommonCourses(String teacherId, List<String> classIds) {
        this.teacherId = teacherId;
        this.classIds = classIds;
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_getCommonCourse.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        // Joins the ids with commas, with none after the last one. ["3","7","9"] gives "3,7,9", a
        // single id is sent alone, and an empty list gives an empty string. A null list throws
        // when size is called.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < classIds.size(); i++) {
            sb.append(classIds.get(i));
            if (i != (classIds.size() - 1)) {
                sb.append(",");
            }
        }
        params.put("classIds", sb.toString());
        params.put("teacherId", teacherId);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
