/*
 * Carries the outcome of one HttpUtils call: a numeric status code and the response body as text.
 */
package com.zendavia.app.education.net;

import org.json.JSONObject;

public class HttpResult {

	private int status = 0;// 0:成功 2:无网络 3:URL为空或请求异常 4:IO异常
	private JSONObject json = null;
	private String body = "";

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
