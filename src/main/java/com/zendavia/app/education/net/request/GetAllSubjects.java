/*
 * Parameterless GET request to Url_getAllSubject. It has no fields and only the default
 * constructor, and both fill methods leave their maps untouched, so the URL alone defines the
 * call.
 */
package com.zendavia.app.education.net.request;

import com.zendavia.app.education.net.ApiEndpoint;
import java.util.Map;

public class GetAllSubjects extends ApiRequest {
    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getUrl() {
        return ApiEndpoint.Url_getAllSubject.getUrl();
    }

    @Override
    protected void fillParams(Map<String, Object> params) {

    }

    @Override
    protected void fillHeaders(Map<String, String> headers) {

    }
}
