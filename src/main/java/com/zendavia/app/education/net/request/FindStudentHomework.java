/*
 * Paged GET request for one student's homework. It uses the Url_findHomeworkByStudentIdNew entry
 * rather than Url_findHomeworkByStudentId.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class FindStudentHomework extends ApiRequest {

    private String studentId;
    private int page;

    public FindStudentHomework(String studentId, int page) {
        this.studentId = studentId;
        this.page = page;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_findHomeworkByStudentIdNew.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("studentId", studentId);
        // The page becomes its decimal string and the size is always "15". Page 1, for example,
        // sends page=1 and size=15 together with the student id.
        params.put("page", String.valueOf(page));
        params.put("size", "15");
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
