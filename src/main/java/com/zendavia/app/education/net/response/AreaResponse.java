package com.zendavia.app.education.net.response;

import java.util.Map;

// data: object mapping area code to area name.
public class AreaResponse extends BaseHttpResponse {
	private Map<String, String> data;

	public Map<String, String> getData() {
		return data;
	}

	public void setData(Map<String, String> data) {
		this.data = data;
	}
}
