/*
 * Describes a POST to the update-homework endpoint that edits a homework by its homeWorkId,
 * sending new dates, memo, assign time and assign status.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * 功能：教师编辑作业请求
 */
public class UpdateHomeworkRequest extends ApiRequest {

	private String startDate;
	private String endDate;
	private String memo;
	private String homeWorkId;
	private String assignTime;
	private String assignStatus;

	/**
	 * homeWorkId comes first in the constructor but is put fourth in fillParams. The map from
	 * buildParams is a HashMap, so the order of the puts does not decide the order of the
	 * parameters.
	 */
	public UpdateHomeworkRequest(String homeWorkId, String startDate,
			String endDate, String memo, String assignTime, String assignStatus) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.memo = memo;
		this.homeWorkId = homeWorkId;
		this.assignTime = assignTime;
		this.assignStatus = assignStatus;
	}

	@Override
	protected String getMethod() {
		return "POST";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_updateHomework.getUrl();

	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("startDate", startDate);
		paramsMap.put("endDate", endDate);
		paramsMap.put("memo", memo);
		paramsMap.put("homeWorkId", homeWorkId);
		paramsMap.put("assignTime", assignTime);
		paramsMap.put("assignStatus", assignStatus);

	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}
}
