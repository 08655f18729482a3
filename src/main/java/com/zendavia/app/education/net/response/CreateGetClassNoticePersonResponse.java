/*
 * Response holder whose data field is a list of UserInfo entries, the same type the login response
 * defines.
 */
package com.zendavia.app.education.net.response;

import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;

import java.util.ArrayList;

public class CreateGetClassNoticePersonResponse extends BaseHttpResponse {

	private ArrayList<UserInfo> data;

	public ArrayList<UserInfo> getData() {
		return data;
	}

	public void setData(ArrayList<UserInfo> data) {
		this.data = data;
	}

}
