/*
 * Describes a POST to the homework-evaluation endpoint with the student id, the homework id and
 * two busy-work size values.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * 学生对作业评价
 */
public class StudentEvaluateHomeworkRequest extends ApiRequest {
    private String custId;
    private String homeworkId;
    private String busyWorkSize;
    private String busyWorkSizeComplex;

    public StudentEvaluateHomeworkRequest(String custId, String homeworkId, String busyWorkSize, String busyWorkSizeComplex) {
        this.custId = custId;
        this.homeworkId = homeworkId;
        this.busyWorkSize = busyWorkSize;
        this.busyWorkSizeComplex = busyWorkSizeComplex;
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_studentEvaluateHomework.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> paramsMap) {
        paramsMap.put("custId", custId);
        // The homework id is sent under the key "id", not "homeworkId", so a change to the
        // server's parameter name has to be made in this key and not in the field name.
        paramsMap.put("id", homeworkId);
        paramsMap.put("busyWorkSize", busyWorkSize);
        paramsMap.put("busyWorkSizeComplex", busyWorkSizeComplex);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }

}
