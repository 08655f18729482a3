/*
 * Describes a POST to the class-apply endpoint carrying the user, class, school and grade values,
 * plus a fixed title and a generated content text.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.net.ApiEndpoint;

import java.util.Map;

public class ClassApplyRequest extends ApiRequest {

	private String id;// 用户ID
	private String classId;// 加入班级ID
	private String schoolId;
	private String gradeName;
	private String className;

	public ClassApplyRequest(String id, String schoolId, String gradeName,
			String classId, String className) {
		this.id = id;
		this.classId = classId;
		this.schoolId = schoolId;
		this.gradeName = gradeName;
		this.className = className;
	}

	@Override
	protected String getMethod() {
		return "POST";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_ClassApply.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("id", id);
		paramsMap.put("classId", classId);
		paramsMap.put("gradeName", gradeName);
		paramsMap.put("schoolId", schoolId);
		paramsMap.put("title", "班级申请");
		// The content is built from the logged-in user's name in MyApplication, read when send
		// calls prepare, and from the className argument. className is not sent as a parameter of
		// its own.
		paramsMap.put("content", "姓名:"
				+ MyApplication.getInstance().getUserInfo().getCustName() + "  "
				+ "申请加入" + className);

	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}
}
