/*
 * Describes a POST to the assign-answer endpoint carrying the teacher id, homework id and
 * viewCondition. The constructor stores the three values and fillParams copies them unchecked
 * under matching keys, so null arguments are sent as null values.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

public class AssignAnswerRequest extends ApiRequest {
    private String custId;// 老师id
    private String homeWorkId;// 作业id
    private String viewCondition;

    public AssignAnswerRequest(String custId, String homeWorkId, String viewCondition) {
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
        return ApiEndpoint.Url_assignAnswer.getUrl();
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
