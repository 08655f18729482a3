/*
 * Paged GET request to Url_findHomeworkByTeachId that lists homework for one teacher.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class FindTeacherHomework extends ApiRequest {

    private String teacherId;
    private int page;

    public FindTeacherHomework(String teacherId, int page) {
        this.teacherId = teacherId;
        this.page = page;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_findHomeworkByTeachId.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        // The key here is teacherId, whereas FindClassesByTeacher sends a teacher id as teachId.
        // Each key must match its own endpoint.
        params.put("teacherId", teacherId);
        // The page is converted to a string and the size is fixed at "15".
        params.put("page", String.valueOf(page));
        params.put("size", "15");
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
