/*
 * Describes a POST to the file upload endpoint with custId as its only form field. The files go in
 * the list passed to send, which then calls HttpUtils.upload instead of post.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * 功能：附件上传请求
 */
public class FileUploadRequest extends ApiRequest {
	private String custId;

	public FileUploadRequest(String custId) {
		this.custId = custId;
	}

	@Override
	protected String getMethod() {
		return "POST";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_FileUpload.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("custId", custId);
	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}

}
