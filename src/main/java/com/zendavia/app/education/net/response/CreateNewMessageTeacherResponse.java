/*
 * Response holder whose data is an object holding one list of teacher UserInfo entries, which
 * callers reach through getData().getTeacher().
 */
package com.zendavia.app.education.net.response;

import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;

import java.util.ArrayList;

public class CreateNewMessageTeacherResponse extends BaseHttpResponse {

	private CreateNewMessageTeacher data;

	public CreateNewMessageTeacher getData() {
		return data;
	}

	public void setData(CreateNewMessageTeacher data) {
		this.data = data;
	}

	/**
	 * This is a non-static inner class, so each instance needs an enclosing response instance.
	 */
	public class CreateNewMessageTeacher {
		private ArrayList<UserInfo> teacher;

		public ArrayList<UserInfo> getTeacher() {
			return teacher;
		}

		public void setTeacher(ArrayList<UserInfo> teacher) {
			this.teacher = teacher;
		}

	}

}
