/*
 * Describes a GET to the child-address endpoint that sends the constructor's id as its only
 * parameter, with just the default headers from ApiRequest.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

public class ChildAddressRequest extends ApiRequest {
	private String id;
	public ChildAddressRequest(String id) {
		this.id = id;
	}

	@Override
	protected String getMethod() {
		return "GET";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_getChildAddress.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("id", id);
	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}

}
