/*
 * POST request to Url_register that sends a name, an email, a password, a school id and course
 * ids. Each value goes under the server's key name rather than the field name.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class Register extends ApiRequest {

    private String custName;
    private String email;
    private String password;
    private String schoolId;
    private String courseIds;

    public Register(String custName, String email, String password, String schoolId, String courseIds) {
        this.custName = custName;
        this.email = email;
        this.password = password;
        this.schoolId = schoolId;
        this.courseIds = courseIds;
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_register.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("custName", custName);
        params.put("email", email);
        // The email is sent twice, once as email and once as loginName. The request therefore
        // offers the email address as the login name as well.
        params.put("loginName", email);
        params.put("loginPassword", password);
        params.put("schoolId", schoolId);
        // courseIds is passed as one preformatted string; no joining happens here, unlike
        // GetCommonCourses.
        params.put("courseIds", courseIds);
        // custType is a fixed literal, so every request built by this class sends the same type.
        params.put("custType", "老师");
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
