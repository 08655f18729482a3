/*
 * Describes a POST to the schools-by-county endpoint with a county and paging values. page and
 * size are strings passed straight through, so the caller formats the numbers, such as "1" and
 * "20".
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

public class SchoolByCountyRequest extends ApiRequest {
	private String county;
	private String page;
	private String size;

	public SchoolByCountyRequest(String county, String page, String size) {
		this.county = county;
		this.page = page;
		this.size = size;
	}

	@Override
	protected String getMethod() {
		return "POST";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_getSchoolByCountyNew.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("county", county);
		paramsMap.put("page", page);
		paramsMap.put("size", size);
	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}

}
