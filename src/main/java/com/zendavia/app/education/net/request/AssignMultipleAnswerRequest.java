/*
 * Describes a POST to the multiple-answer endpoint with the teacher id, homework id and
 * viewCondition. It sends the same three keys as AssignAnswerRequest and differs only in its URL,
 * so the endpoint alone tells the server which upload this is.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * 批量上传作业答案
 */
public class AssignMultipleAnswerRequest extends ApiRequest {
    private String custId;// 老师id
    private String homeWorkId;// 作业id
    private String viewCondition;

    public AssignMultipleAnswerRequest(String custId, String homeWorkId, String viewCondition) {
        this.custId = custId;
        this.homeWorkId = homeWorkId;
        this.viewCondition = viewCondition;
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_assignMultipleAnswer.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> paramsMap) {
        paramsMap.put("custId", custId);
        paramsMap.put("homeWorkId", homeWorkId);
        paramsMap.put("viewCondition",viewCondition);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }

}
