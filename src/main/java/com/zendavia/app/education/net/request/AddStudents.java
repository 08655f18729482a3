/*
 * POST request to Url_addStudents that sends a class id and a string of student names under the
 * keys classesId and studentNames, with no extra headers.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class AddStudents extends ApiRequest {

    private String classesId;
    private String studentNames;

    public AddStudents(String classesId, String studentNames) {
        this.classesId = classesId;
        this.studentNames = studentNames;
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_addStudents.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("classesId", classesId);
        // The names string is passed exactly as given; any separator or format inside it is left
        // to the caller.
        params.put("studentNames", studentNames);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
