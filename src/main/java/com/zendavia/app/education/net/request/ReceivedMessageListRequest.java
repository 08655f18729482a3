/*
 * Builds a GET request for one page of messages for a given receiver id, using the
 * Url_findClassSysInfo endpoint constant.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * @description:网络请求
 */
public class ReceivedMessageListRequest extends ApiRequest {

	private String receiveId;
	private String page;

	public ReceivedMessageListRequest(String receiveId, String page) {
		this.receiveId = receiveId;
		this.page = page;
	}

	/**
	 * getUrl takes its value from the endpoint constant's getUrl(), not from this class's
	 * getMethod().
	 */
	@Override
	protected String getMethod() {
		return "GET";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_findClassSysInfo.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> map) {
		map.put("receiveId", receiveId);
		map.put("page", page);
		// Page size is fixed at "15"; between calls only the page value changes, and it is passed
		// as the caller's string.
		map.put("size", "15");
	}

	@Override
	protected void fillHeaders(Map<String, String> header) {
	}


}
