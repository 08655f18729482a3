/*
 * Builds a POST request to the send-to-class endpoint with sender, recipient, title and content.
 * It is tagged with a fixed type literal that differs from the one the student and teacher senders
 * use.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * @description: network request
 */
public class SendToClassRequest extends ApiRequest{
	private String from;
	private String content;
	private String to;
	private String title;

	/**
	 * Arguments come in the order from, to, content, title, which differs from the order the
	 * fields are declared in.
	 */
	public SendToClassRequest(String from,String to, String content, String title) {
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
		return ApiEndpoint.Url_Send2Class.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> map) {
		map.put("from", from);
		map.put("to", to);
		map.put("content", content);
		map.put("title", title);
		map.put("type", "班级");
	}

	@Override
	protected void fillHeaders(Map<String, String> header) {
	}

}
