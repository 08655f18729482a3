/*
 * Describes a POST to the student answer upload endpoint with the student id, homework id and
 * attachment type as form fields. When the caller passes files to send, they travel with these
 * fields through HttpUtils.upload; otherwise the fields go through a plain post.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * 学生上传答案信息
 */
public class StudentUploadAnswerRequest extends ApiRequest {
    private String custId;// 学生id
    private String homeWorkId;// 作业id
    private String attachmentType;

    public StudentUploadAnswerRequest(String custId, String homeWorkId, String attachmentType) {
        this.custId = custId;
        this.homeWorkId = homeWorkId;
        this.attachmentType = attachmentType;
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_studentUploadAnswer.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> paramsMap) {
        paramsMap.put("custId", custId);
        paramsMap.put("homeWorkId", homeWorkId);
        paramsMap.put("attachmentType", attachmentType);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }

}
