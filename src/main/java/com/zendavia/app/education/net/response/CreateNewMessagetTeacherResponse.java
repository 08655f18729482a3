package com.zendavia.app.education.net.response;

import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;

import java.util.ArrayList;

public class CreateNewMessagetTeacherResponse extends BaseHttpResponse {

	private CreateNewMessagetTeacher data;

	public CreateNewMessagetTeacher getData() {
		return data;
	}

	public void setData(CreateNewMessagetTeacher data) {
		this.data = data;
	}

	/**
	 * The teacher list sits one level down, read as getData().getTeacher(). Each level stays null
	 * until its setter is called.
	 */
	public class CreateNewMessagetTeacher {
		private ArrayList<UserInfo> teacher;

		public ArrayList<UserInfo> getTeacher() {
			return teacher;
		}

		public void setTeacher(ArrayList<UserInfo> teacher) {
			this.teacher = teacher;
		}

	}

}
