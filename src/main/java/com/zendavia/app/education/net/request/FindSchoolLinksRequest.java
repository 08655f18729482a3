/*
 * Describes a GET to the school search endpoint with the given school name as the schoolName
 * parameter. The name is sent as given, so empty or partial names reach the server unchanged.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * 模糊搜索联网请求
 *
 */
public class FindSchoolLinksRequest extends ApiRequest {
	private String schoolName;
	public FindSchoolLinksRequest(String schoolName) {
		this.schoolName = schoolName;
	}

	@Override
	protected String getMethod() {
		return "GET";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_FindSchoolLiks.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("schoolName", schoolName);
	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}

}
