package com.zendavia.app.education.net.response;

import java.io.Serializable;

// Body {"code":"0","message":...,"data":...}; jsonData is the raw body, set by ApiRequest.
public class BaseHttpResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private String message;
	private String jsonData;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getJsonData() {
		return jsonData;
	}

	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}

	// Hook run on success: what it returns is handed to the caller's handler.
	public Object saveInfo(BaseHttpResponse response) {
		return response;
	}
}
