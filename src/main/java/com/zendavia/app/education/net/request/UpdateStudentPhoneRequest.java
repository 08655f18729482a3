/*
 * Describes a PUT to the student phone endpoint that sends the student id as "id" and the new
 * mobile number.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.lib.util.StringUtils;

import java.util.Map;

public class UpdateStudentPhoneRequest extends ApiRequest {

	private String custId;
	private String mobile;
	private String version;
	public UpdateStudentPhoneRequest(String custId, String mobile, String version) {
		this.custId = custId;
		this.mobile = mobile;
		this.version = version;
	}
	@Override
	protected String getMethod() {
		return "PUT";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_updateStudentPhone.getUrl();

	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("id", custId);
		paramsMap.put("mobile", mobile);
		// version is left out of the map when it is empty, so the server then sees only id and
		// mobile.
		if (!StringUtils.isEmpty(version)) {
			paramsMap.put("version", version);
		}
	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}

}
