/*
 * Paged GET request to Url_PersonMessageDetail for the messages between a sender id and a receiver
 * id.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class FindPersonMessages extends ApiRequest {

    private String fromId;
    private String toId;
    private int page;

    public FindPersonMessages(String fromId, String toId, int page) {
        this.fromId = fromId;
        this.toId = toId;
        this.page = page;
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_PersonMessageDetail.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        params.put("fromId", fromId);
        params.put("toId", toId);
        // The page is sent as its decimal string and the size is pinned to "15", the same fixed
        // size the other int-paged requests use. Page 3, for example, sends page=3 and size=15.
        params.put("page", String.valueOf(page));
        params.put("size", "15");
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
