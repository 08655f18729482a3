/*
 * Describes a POST to the batch homework update endpoint with the busy-work ids joined into one
 * comma-separated busyWorkIds parameter.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.List;
import java.util.Map;

public class BatchUpdHomeworkRequest extends ApiRequest {
	private List<String> busyWorkIds;

	public BatchUpdHomeworkRequest(List<String> busyWorkIds) {
		this.busyWorkIds = busyWorkIds;
	}

	@Override
	protected String getMethod() {
		return "POST";
	}

	@Override
	protected String getUrl() {
		return ApiEndpoint.Url_BatchUpdHomeWork.getUrl();
	}

	@Override
	protected void fillParams(Map<String, Object> paramsMap) {
		StringBuffer stringBuffer = new StringBuffer();
		if (busyWorkIds != null && !busyWorkIds.isEmpty()) {
			for (String busyWorkId : busyWorkIds) {
				stringBuffer.append(busyWorkId);
				stringBuffer.append(",");
			}
			// Removes the comma the loop leaves after the last id: ["3","5"] gives "3,5," and then
			// "3,5". A null or empty list skips the loop and sends "".
			stringBuffer.deleteCharAt(stringBuffer.length() - 1);
		}
		paramsMap.put("busyWorkIds", stringBuffer.toString());
	}

	@Override
	protected void fillHeaders(Map<String, String> headers) {

	}

}
