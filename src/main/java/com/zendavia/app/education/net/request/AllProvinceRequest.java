/*
 * Describes a GET to the all-province endpoint that fills no parameters and no extra headers, so
 * only the default headers from ApiRequest go out.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

public class AllProvinceRequest extends ApiRequest {

	@Override
	protected String getMethod() {
		return "GET";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_getAllProvince.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {

	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}

}
