/*
 * Builds a GET request to the class-info lookup endpoint with a single id parameter taken from the
 * constructor; fillHeaders adds nothing.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * @description: network request
 */
public class FindClassInfoRequest extends ApiRequest{
	private String id;

	public FindClassInfoRequest(String id) {
	    this.id = id;
    }

	@Override
	protected String getMethod() {
		return "GET";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_FindClassInfoBy.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> map) {
		// The id is sent as given, with no null check.
		map.put("id", id);
	}

	@Override
	protected void fillHeaders(Map<String, String> header) {
	}

}
