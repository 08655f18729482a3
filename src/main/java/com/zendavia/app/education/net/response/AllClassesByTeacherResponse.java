package com.zendavia.app.education.net.response;

import java.io.Serializable;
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

	public static class ClassesInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String educationStage;
		private String educationYear;
		private String gradeId;
		private String classedId;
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

		public String getEducationStage() {
			return educationStage;
		}

		public void setEducationStage(String educationStage) {
			this.educationStage = educationStage;
		}

		public String getEducationYear() {
			return educationYear;
		}

		public void setEducationYear(String educationYear) {
			this.educationYear = educationYear;
		}

		public String getGradeId() {
			return gradeId;
		}

		public void setGradeId(String gradeId) {
			this.gradeId = gradeId;
		}

		public String getClassedId() {
			return classedId;
		}

		public void setClassedId(String classedId) {
			this.classedId = classedId;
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
