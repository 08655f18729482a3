/*
 * POST request to Url_addStudentsById, whose path is /student/addStudentByCustCode, that sends a
 * class id and a string of customer codes.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class AddStudentsByCustCode extends ApiRequest {

    private String classId;
    private String custCodes;

    public AddStudentsByCustCode(String classId, String custCodes) {
        this.classId = classId;
        this.custCodes = custCodes;
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_addStudentsById.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        // The field classId goes out under the key classesId, and custCodes goes out as
        // custCodeStr. The keys, not the field names, are what reach the server.
        params.put("classesId", classId);
        params.put("custCodeStr", custCodes);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
