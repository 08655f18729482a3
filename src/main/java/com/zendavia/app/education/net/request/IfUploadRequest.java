/*
 * Describes a GET to the if-upload endpoint with custId and workId as parameters and only the
 * default headers from ApiRequest.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * 判断上传答案是否结束
 */
public class IfUploadRequest extends ApiRequest {
    private String custId;
    private String workId;

    /**
     * Both ids are stored as given and are read only when send calls fillParams.
     */
    public IfUploadRequest(String custId, String workId) {
        this.custId = custId;
        this.workId = workId;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_ifUpload.getUrl();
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
