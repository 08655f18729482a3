/*
 * GET request to Url_findSysInfo for messages sent to one receiver, paged by values the caller
 * supplies.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class FindSysInfo extends ApiRequest {

    private String receiveId;
    /**
     * Unlike the int-paged requests, page and size here are caller-given Strings sent without
     * conversion or a default. A null size is therefore put into the map as null rather than
     * replaced by 15.
     */
    private String page;
    private String size;

    public FindSysInfo(String receiveId, String page, String size) {
        this.receiveId = receiveId;
        this.page = page;
        this.size = size;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_findSysInfo.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("receiveId", receiveId);
        params.put("page", page);
        params.put("size", size);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
