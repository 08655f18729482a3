/*
 * Builds a POST request to the delete-students endpoint that names a class id and a list of
 * student names, and joins the names into one string parameter.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.List;
import java.util.Map;

/**
 * @description: network request
 */
public class DeleteStudentsRequest extends ApiRequest {

	private String classesId;
	private List<String> studentNames;

	public DeleteStudentsRequest(String classesId, List<String> studentNames) {
		this.classesId = classesId;
		this.studentNames = studentNames;
	}

	@Override
	protected String getMethod() {
		return "POST";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_deleteStudents.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> map) {
		map.put("classesId", classesId);
		// comma-separated list of student names
		StringBuilder builder = new StringBuilder();
		// Commas go only between names, so ["Ann","Bo"] gives "Ann,Bo" and an empty list gives "";
		// a null list throws a NullPointerException at size().
		for (int i = 0; i < studentNames.size(); i++) {
			builder.append(studentNames.get(i));
			if (i != studentNames.size() - 1) {
				builder.append(",");
			}
		}
		map.put("studentNames", String.valueOf(builder));
	}

	@Override
	protected void fillHeaders(Map<String, String> header) {
	}

}
