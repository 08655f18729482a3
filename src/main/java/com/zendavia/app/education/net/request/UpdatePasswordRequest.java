/*
 * Describes a PUT to the password endpoint shared by students and teachers, with the account id,
 * the new password and the old password.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.lib.util.StringUtils;

import java.util.Map;

public class UpdatePasswordRequest extends ApiRequest {
	private String custId;
	private String pwd;
	private String oldPwd;
	private String version;

	public UpdatePasswordRequest(String custId, String pwd, String oldPwd,
			String version) {
		this.custId = custId;
		this.pwd = pwd;
		this.oldPwd = oldPwd;
		this.version = version;
	}

	@Override
	protected String getMethod() {
		return "PUT";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_updatePwdStudentAndTeacher.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("id", custId);
		paramsMap.put("pwd", pwd);
		paramsMap.put("oldPwd", oldPwd);
		// version is added only when StringUtils.isEmpty reports it as not empty, so the key is
		// left out, rather than sent blank, when the caller has no version.
		if (!StringUtils.isEmpty(version)) {
			paramsMap.put("version", version);
		}
	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}

}
