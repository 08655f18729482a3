/*
 * Paged GET request to Url_findClasses that lists one teacher's classes.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class FindClassesByTeacher extends ApiRequest {

    private String teacherId;
    private int page;

    public FindClassesByTeacher(String teacherId, int page) {
        this.teacherId = teacherId;
        this.page = page;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_findClasses.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        // The teacher id goes under the key teachId, while FindTeacherHomework uses teacherId for
        // its endpoint.
        params.put("teachId", teacherId);
        // The page number is sent as its decimal string and the size is fixed at "15". Page 2, for
        // example, sends page=2 and size=15. Which page number counts as the first is not set
        // here.
        params.put("page", String.valueOf(page));
        params.put("size", "15");
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
