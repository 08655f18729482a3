/*
 * Carries a list of teacher entries, each pairing a person's custId and custName with one course
 * id and its name.
 */
package com.zendavia.app.education.net.response;

import java.util.List;

public class ClassTeacherResponse extends BaseHttpResponse {
	private List<ClassTeacher> data;

	public List<ClassTeacher> getData() {
		return data;
	}

	public void setData(List<ClassTeacher> data) {
		this.data = data;
	}

	public static class ClassTeacher {
		private String custId;
		private String custName;
		/**
		 * courseId is text; ClassNameUtils maps "1" to "9" onto fixed names and backgrounds, and
		 * any other id onto the fallback background.
		 */
		private String courseId;
		private String courseName;

		public String getCustId() {
			return custId;
		}

		public void setCustId(String custId) {
			this.custId = custId;
		}

		public String getCustName() {
			return custName;
		}

		public void setCustName(String custName) {
			this.custName = custName;
		}

		public String getCourseId() {
			return courseId;
		}

		public void setCourseId(String courseId) {
			this.courseId = courseId;
		}

		public String getCourseName() {
			return courseName;
		}

		public void setCourseName(String courseName) {
			this.courseName = courseName;
		}
	}
}
