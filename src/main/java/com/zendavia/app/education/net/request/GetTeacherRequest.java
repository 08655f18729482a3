/*
 * Builds a GET request to the get-teacher endpoint with one id parameter and no extra headers.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * @description: network request
 */
public class GetTeacherRequest extends ApiRequest{
	/**
	 * The only constructor always overwrites this initial value, so a null argument leaves the
	 * field null.
	 */
	private String id = "";

	public GetTeacherRequest(String id) {
		this.id = id;
	}

	@Override
	protected String getMethod() {
		return "GET";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_getTeacher.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> map) {
		map.put("id", id);
	}

	@Override
	protected void fillHeaders(Map<String, String> header) {
	}

}
