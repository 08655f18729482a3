/*
 * Describes a POST to the update-classes endpoint with a class id, a customer id and two
 * comma-joined course-id lists. The new ids come from a list and the old ids from the keys of a
 * map.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 功能：设置任教班级科目账户调整
 * 
 */
public class UpdateClassesRequest extends ApiRequest {
	private String custId;
	private String classesId;// 班级ID
	private ArrayList<String> courseIds;// 科目ID
	private Map<String, String> oldCourseIds;// 老的科目ID

	public UpdateClassesRequest(String custId, String classesId,
			ArrayList<String> courseIds, Map<String, String> oldCourseIds) {
		this.custId = custId;
		this.classesId = classesId;
		this.courseIds = courseIds;
		this.oldCourseIds = oldCourseIds;
	}

	@Override
	protected String getMethod() {
		return "POST";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_updateClasses.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		paramsMap.put("classesId", classesId);// 班级ID
		paramsMap.put("custId", custId);
		StringBuilder sBuilder = new StringBuilder();
		// Puts a comma only between items: ["2","4","6"] gives "2,4,6" and an empty list gives "".
		// A null list throws. The result is sent under the key "cours".
		for (int i = 0; i < courseIds.size(); i++) {// 科目ID
			sBuilder.append(courseIds.get(i));
			if (i != courseIds.size() - 1) {
				sBuilder.append(",");
			}
		}
		paramsMap.put("cours", sBuilder.toString());

		StringBuilder sBuilder2 = new StringBuilder();
		// Every key gets a trailing comma, which the substring below removes; an empty map gives
		// "". Map values are not sent.
		Iterator<String> iterator = oldCourseIds.keySet().iterator();
		// Old ids come out in whatever order the caller's map iterates its keys.
		while (iterator.hasNext()) {
			sBuilder2.append(iterator.next() + ",");
		}
		String sb2 = sBuilder2.length() == 0 ? "" : sBuilder2.substring(0, sBuilder2.length() - 1);
		paramsMap.put("oldcours", sb2);
	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}

}
