/*
 * Starts the test API server and fetches the all-subjects path over plain HTTP. It parses the body
 * with Gson into the app's own AllSubjectsResponse, so the test checks that the server's JSON
 * matches the fields that class reads.
 */
package com.zendavia.app.education.server;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.response.AllSubjectsResponse;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;

public class ApiServerTest {

    @Test
    public void subjectsPathAnswersWhatAllSubjectsResponseReads() throws Exception {
        ApiServer server = ApiServer.start(0);
        // The URL is built from the server's reported base URL plus "/rest" and the same endpoint
        // constant the app requests.
        try (InputStream in = new URL(server.baseUrl() + "/rest" + ApiEndpoint.Url_getAllSubject).openStream()) {
            AllSubjectsResponse response = new Gson().fromJson(new String(in.readAllBytes(), UTF_8),
                    AllSubjectsResponse.class);
            // Expected content: code "0" and nine subjects, the first with id "1" named 语文 and the
            // ninth named 地理.
            assertEquals("0", response.getCode());
            assertEquals(9, response.getData().size());
            assertEquals("1", response.getData().get(0).getId());
            assertEquals("语文", response.getData().get(0).getParamName());
            assertEquals("地理", response.getData().get(8).getParamName());
        } finally {
            // Stopping in finally means a failed assertion still shuts the server down.
            server.stop();
        }
    }
}
