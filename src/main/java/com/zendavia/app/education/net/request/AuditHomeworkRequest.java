/*
 * Builds a POST request to the homework audit endpoint that carries a relation id, the appraising
 * user id, an integer status and a description as parameters, and adds no headers.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * @description: network request
 */
public class AuditHomeworkRequest extends ApiRequest {

	private String workHomeworkRelationId;
	private String appraiseUserId;
	private int appraiseStatus;
	private String appraiseDesc;

	public AuditHomeworkRequest(String workHomeworkRelationId,
			String appraiseUserId, int type, String comment) {
		this.workHomeworkRelationId = workHomeworkRelationId;
		this.appraiseUserId = appraiseUserId;
		this.appraiseStatus = type;
		this.appraiseDesc = comment;
	}

	@Override
	protected String getMethod() {
		return "POST";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_auditHomeWorkNew.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> map) {
		map.put("workHomeworkRelationId", workHomeworkRelationId);
		map.put("appraiseUserId", appraiseUserId);
		// Only the status is turned into a string, so 2 is sent as "2"; the other fields go in as
		// they are, null included.
		map.put("appraiseStatus", appraiseStatus + "");
		map.put("appraiseDesc", appraiseDesc);
	}

	@Override
	protected void fillHeaders(Map<String, String> header) {

	}
}
