/*
 * Builds a GET request to the bind-email endpoint that sends an id and an email address as
 * parameters and adds no headers.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * @description: network request
 */
public class BindEmailRequest extends ApiRequest {
	private String id;
	private String email;

	public BindEmailRequest(String id, String email) {
		this.id = id;
		this.email = email;
	}

	@Override
	protected String getMethod() {
		return "GET";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_BindEmail.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> map) {
		// Both values are put unchecked, so a null stays null in the map.
		map.put("id", id);
		map.put("email", email);
	}

	@Override
	protected void fillHeaders(Map<String, String> header) {
	}

}
