/*
 * Builds a GET request to the delete-attachment endpoint whose only parameter is the attachment id
 * given to the constructor; no headers are added.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

/**
 * @description: network request
 */
public class DeleteAttachmentRequest extends ApiRequest {

	private String attachId;
	public DeleteAttachmentRequest(String attachId) {
		this.attachId = attachId;
	}
	@Override
	protected String getMethod() {
		return "GET";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_deleteAttachment.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> map) {
		// The id is passed through unchanged, null included.
		map.put("attachId", attachId);
	}

	@Override
	protected void fillHeaders(Map<String, String> header) {
	}

}
