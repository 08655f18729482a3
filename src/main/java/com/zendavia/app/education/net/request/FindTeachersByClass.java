/*
 * GET request to Url_findTeachers that lists the teachers of one class. It sends the single
 * classesId parameter, with no paging and no headers.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class FindTeachersByClass extends ApiRequest {

    private String classesId;

    public FindTeachersByClass(String classesId) {
        this.classesId = classesId;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_findTeachers.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("classesId", classesId);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
