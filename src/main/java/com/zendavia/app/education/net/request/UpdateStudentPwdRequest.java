/*
 * Describes a PUT to the student password endpoint with the student id and new password, without
 * the old password that UpdatePasswordRequest sends.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.lib.util.StringUtils;

import java.util.Map;

public class UpdateStudentPwdRequest extends ApiRequest {

	private String id;
	private String version;
	private String pwd;
	public UpdateStudentPwdRequest(String id, String pwd, String version) {
		this.id = id;
		this.pwd = pwd;
		this.version = version;
	}

	@Override
	protected String getMethod() {
		return "PUT";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_updateStudentPwd.getUrl();

	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("id", id);
		paramsMap.put("pwd", pwd);
		// version is left out when it is empty, so only id and pwd are sent.
		if (!StringUtils.isEmpty(version)) {
			paramsMap.put("version", version);
		}
	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}
}
