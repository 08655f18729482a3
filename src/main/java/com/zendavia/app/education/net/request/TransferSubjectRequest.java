/*
 * Describes a GET to the transfer-subject endpoint with four ids: newTeachId, teachId, classesId
 * and courseId. Each is put under a key equal to its field name, as passed to the constructor.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

public class TransferSubjectRequest extends ApiRequest {
	private String newTeachId;
	private String teachId;
	private String classesId;
	private String courseId;

	public TransferSubjectRequest(String newTeachId, String teachId,
			String classesId, String courseId) {
		this.newTeachId = newTeachId;
		this.teachId = teachId;
		this.classesId = classesId;
		this.courseId = courseId;
	}

	@Override
	protected String getMethod() {
		return "GET";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_transferSubject.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("newTeachId", newTeachId);
		paramsMap.put("teachId", teachId);
		paramsMap.put("classesId", classesId);
		paramsMap.put("courseId", courseId);
	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}

}
