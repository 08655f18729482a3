/*
 * Describes a PUT to the sys-info update endpoint with an id and a custId.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

public class SysInfoUpdateRequest extends ApiRequest{
	private  String id;
	private  String custId;
	/**
	 * The constructor takes custId first and id second, the reverse of the field order, so callers
	 * must pass them in that order.
	 */
	public SysInfoUpdateRequest(String custId,String id){
		this.id = id;
		this.custId = custId;
	}
	@Override
	protected String getMethod() {
		return "PUT";
	}
	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_SysInfoUpdate.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("id", id);
		paramsMap.put("custId", custId);
	}
	@Override
	protected void fillHeaders(Map<String, String> headers) {
		
	}

}
