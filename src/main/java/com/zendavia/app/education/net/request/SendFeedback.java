/*
 * POST request to Url_Feedback that submits a sender id, a title and some content, with no
 * headers.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class SendFeedback extends ApiRequest {
    private String senderId;
    private String title;
    private String content;

    public SendFeedback(String senderId, String title, String content) {
        this.senderId = senderId;
        this.title = title;
        this.content = content;
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_Feedback.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {
        // The field names differ from the keys that are sent. senderId goes as sendCustId, title
        // as sendTitle, and content as suggestContent.
        params.put("sendCustId", senderId);
        params.put("sendTitle", title);
        params.put("suggestContent", content);
    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
