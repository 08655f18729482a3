/*
 * Describes a PUT to the modify-cust endpoint carrying an explicit id plus name, gender, signature
 * and mobile.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

public class ModifyCustRequest extends ApiRequest {
	private String id;
	private String name;
	private String gender;
	private String signature;
	private String mobile;

	public ModifyCustRequest(String id, String name, String gender,
			String signature, String mobile) {
		this.id = id;
		this.name = name;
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
		return ApiEndpoint.Url_ModifyCust.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("id", id);
		paramsMap.put("name", name);
		paramsMap.put("gender", gender);
		paramsMap.put("signature", signature);
		paramsMap.put("mobile", mobile);
		// Unlike the id, version is read from the logged-in user in MyApplication at prepare time.
		// It is put as whatever type getVersion returns, since the map holds Object values.
		paramsMap.put("version", MyApplication.getInstance().getUserInfo().getVersion());
		
	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}

}
