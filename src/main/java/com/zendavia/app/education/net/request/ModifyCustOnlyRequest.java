/*
 * Describes a PUT to the modify-cust-only endpoint that updates the current user's name, gender,
 * signature and mobile.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

public class ModifyCustOnlyRequest extends ApiRequest {
	private String custName;
	private String gender;
	private String signature;
	private String mobile;

	public ModifyCustOnlyRequest(String custName, String gender,
			String signature, String mobile) {
		this.custName = custName;
		this.gender = gender;
		this.signature = signature;
		this.mobile = mobile;
	}

	@Override
	protected String getMethod() {
		return "PUT";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_ModifyCustOnly.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		// The id is not a constructor argument. It is read from the logged-in user in
		// MyApplication each time send prepares, and version is sent as the fixed string "1".
		paramsMap.put("id", MyApplication.getInstance().getUserInfo().getId());
		paramsMap.put("version", "1");
		paramsMap.put("custName", custName);
		paramsMap.put("gender", gender);
		paramsMap.put("signature", signature);
		paramsMap.put("mobile", mobile);
	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}
}
