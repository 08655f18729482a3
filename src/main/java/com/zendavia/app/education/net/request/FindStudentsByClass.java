/*
 * Paged GET request to Url_findStudents that lists the students of one class.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class FindStudentsByClass extends ApiRequest {

    private String classesId;
    private int page;

    public FindStudentsByClass(String classesId, int page) {
        this.classesId = classesId;
        this.page = page;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_findStudents.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("classesId", classesId);
        // The page is converted to a string and the size is fixed at "15", so a caller pages
        // through a class by changing page alone.
        params.put("page", String.valueOf(page));
        params.put("size", "15");
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
