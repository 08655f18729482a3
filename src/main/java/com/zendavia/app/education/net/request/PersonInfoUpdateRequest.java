/*
 * Describes a PUT to the person-info update endpoint with fromId and toId. Each is sent under its
 * own field name, exactly as passed to the constructor.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

public class PersonInfoUpdateRequest extends ApiRequest{
	private  String fromId;
	private  String toId;
	public PersonInfoUpdateRequest(String fromId,String toId){
		this.fromId = fromId;
		this.toId = toId;
	}
	@Override
	protected String getMethod() {
		return "PUT";
	}
	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_PersonInfoUpdate.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("fromId", fromId);
		paramsMap.put("toId", toId);
	}
	@Override
	protected void fillHeaders(Map<String, String> headers) {
		
	}



	

}
