/*
 * Describes a POST to the homework-status endpoint with a relation id and an integer status.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

public class UpdateHomeWorkStatusRequest extends ApiRequest {
	private String workHomeworkRelationId;
	private int status;

	public UpdateHomeWorkStatusRequest(String workHomeworkRelationId,
			int status) {
		this.workHomeworkRelationId = workHomeworkRelationId;
		this.status = status;
	}

	@Override
	protected String getMethod() {
		return "POST";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_updateHomeWorkStatus.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("workHomeworkRelationId", workHomeworkRelationId);
		// The int becomes its decimal string, so 2 is sent as "2". Both parameters in the map are
		// then Strings.
		paramsMap.put("status", status + "");
	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}

}
