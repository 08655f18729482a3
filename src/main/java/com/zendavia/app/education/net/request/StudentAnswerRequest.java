/*
 * Describes a GET to the student-answer endpoint with custId and workId. It sends the same two
 * keys as IfUploadRequest, and only the endpoint differs.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * 学生端加载最新答案
 */
public class StudentAnswerRequest extends ApiRequest {
    private String custId;
    private String workId;

    public StudentAnswerRequest(String custId, String workId) {
        this.custId = custId;
        this.workId = workId;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_studentAnswer.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> paramsMap) {
        paramsMap.put("custId", custId);
        paramsMap.put("workId", workId);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }

}
