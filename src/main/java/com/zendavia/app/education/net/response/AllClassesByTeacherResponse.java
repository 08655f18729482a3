/*
 * Carries a list of class entries on top of the base code, message and raw body; each entry
 * extends ClassInfoVo with an id, student and teacher counts, and a teachersource list.
 */
package com.zendavia.app.education.net.response;

import com.zendavia.app.education.entity.ClassInfoVo;

import java.util.ArrayList;
import java.util.List;

public class AllClassesByTeacherResponse extends BaseHttpResponse {
	private ArrayList<ClassesInfo> data;

	public ArrayList<ClassesInfo> getData() {
		return data;
	}

	public void setData(ArrayList<ClassesInfo> data) {
		this.data = data;
	}

	/**
	 * ClassNameUtils builds a class label from this type's grade and class getters, which come
	 * from ClassInfoVo.
	 */
	public static class ClassesInfo extends ClassInfoVo {
		private static final long serialVersionUID = 1L;
		private String id;
		/**
		 * Both counts are kept as text, so a caller must parse them before doing arithmetic.
		 */
		private String studentTotal;
		private String teacherTotal;
		// entries "courseId-courseName"
		private List<String> teachersource;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getStudentTotal() {
			return studentTotal;
		}

		public void setStudentTotal(String studentTotal) {
			this.studentTotal = studentTotal;
		}

		public String getTeacherTotal() {
			return teacherTotal;
		}

		public void setTeacherTotal(String teacherTotal) {
			this.teacherTotal = teacherTotal;
		}

		public List<String> getTeachersource() {
			return teachersource;
		}

		public void setTeachersource(List<String> teachersource) {
			this.teachersource = teachersource;
		}
	}
}
