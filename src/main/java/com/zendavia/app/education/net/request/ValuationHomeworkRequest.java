/*
 * Builds a POST request to the student homework valuation endpoint that sends a customer id and a
 * map of homework data.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: network request
 */
public class ValuationHomeworkRequest extends ApiRequest {

	private String custId;
	private HashMap<String, String> homeworkData;

	public ValuationHomeworkRequest(String custId,
			HashMap<String, String> homeworkData) {
		this.custId = custId;
		this.homeworkData = homeworkData;
	}

	@Override
	protected String getMethod() {
		return "POST";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_valuationStuHomeWork.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> map) {

		map.put("custId", custId);
		// The map goes in as an object, not a string, and it is the caller's own instance, so
		// edits made to it before fillParams runs are sent.
		map.put("data", homeworkData);
	}

	@Override
	protected void fillHeaders(Map<String, String> header) {

	}
}
