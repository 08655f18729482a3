/*
 * Paged GET request to Url_sameSujectTeachers that sends a user id, a school id and a course id
 * along with page and size.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class FindSameSubjectTeachers extends ApiRequest {

    private String userId;
    private String schoolId;
    private String courseId;
    private int page;

    /**
     * The three ids are all Strings in the order userId, schoolId, courseId. Their order at the
     * call site decides which key each value lands under.
     */
    public FindSameSubjectTeachers(String userId, String schoolId, String courseId, int page) {
        this.userId = userId;
        this.schoolId = schoolId;
        this.courseId = courseId;
        this.page = page;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_sameSujectTeachers.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("userId", userId);
        params.put("schoolId", schoolId);
        params.put("courseId", courseId);
        // The page is converted to a string and the size is fixed at "15", so only the page
        // changes between successive calls.
        params.put("page", String.valueOf(page));
        params.put("size", "15");
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
