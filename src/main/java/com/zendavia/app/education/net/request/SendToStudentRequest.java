/*
 * Builds a POST request to the send-to-student endpoint with sender, recipient, title and content,
 * plus a fixed type literal shared with the send-to-teacher request.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * @description: network request
 */
public class SendToStudentRequest extends ApiRequest{
	private String from;
	private String content;
	private String to;
	private String title;

	/**
	 * Callers pass to before content; swapping them would send the message body as the recipient.
	 */
	public SendToStudentRequest(String from, String to, String content,
			String title) {
		this.from = from;
		this.content = content;
		this.to = to;
		this.title = title;
	}

	@Override
	protected String getMethod() {
		return "POST";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_send2Student.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> map) {
		map.put("from", from);
		map.put("to", to);
		map.put("content", content);
		map.put("title", title);
		map.put("type", "个人");
	}

	@Override
	protected void fillHeaders(Map<String, String> header) {
	}

}
