package com.zendavia.app.education.net.request;

import com.zendavia.app.education.entity.ClassInfoVo;
import com.zendavia.app.education.lib.util.GsonUtil;
import com.zendavia.app.education.net.ApiEndpoint;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: network request
 */
public class CreateClassesRequest extends ApiRequest {

	private ArrayList<ClassInfoVo> classInfos;

	public CreateClassesRequest(ArrayList<ClassInfoVo> classInfos) {
		this.classInfos = classInfos;
	}

	@Override
	protected String getMethod() {
		return "POST";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_createClasses.getUrl();
	}

	/**
	 * Each ClassInfoVo is turned into JSON by GsonUtil and parsed back into a JSONObject, so the
	 * array holds one object per class in list order.
	 */
	@Override
	protected void fillParams(Map<String, Object> map) {
		JSONArray array = new JSONArray();
		try {
			// classInfos must not be null. An empty list sends "[]".
			for (ClassInfoVo classInfoVo : classInfos) {
				String jsonString = GsonUtil.toJson(classInfoVo, ClassInfoVo.class);
				JSONObject jsonObject = new JSONObject(jsonString);
				array.put(jsonObject);
			}
			map.put("GLOBLE_MAP_KEY", array.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void fillHeaders(Map<String, String> header) {
	}

}
