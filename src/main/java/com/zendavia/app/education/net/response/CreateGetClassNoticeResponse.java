/*
 * Response holder whose data field is a list of ClassesInfo entries, reusing the type nested in
 * the all-classes-by-teacher response.
 */
package com.zendavia.app.education.net.response;

import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;

import java.util.ArrayList;

public class CreateGetClassNoticeResponse extends BaseHttpResponse {

	private ArrayList<ClassesInfo> data;

	public ArrayList<ClassesInfo> getData() {
		return data;
	}

	public void setData(ArrayList<ClassesInfo> data) {
		this.data = data;
	}

}
