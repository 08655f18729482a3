// Part of the backend replacement (see ApiServer): one API call as HttpUtils sends it.
package com.zendavia.app.education.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Request {
    /** The query (GET, DELETE), the JSON object body (POST, PUT) or the text parts (upload). */
    public JsonObject params = new JsonObject();
    /** The JSON body as sent, also when it is not an object (a list sent as GLOBLE_MAP_KEY); else null. */
    public JsonElement body;
    /** The uploaded files, already stored. */
    public final List<Upload> files = new ArrayList<Upload>();

    /** A parameter as text, or null when it is missing or null. */
    public String str(String name) {
        JsonElement value = params.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A parameter that must be present and not empty. */
    public String require(String name) throws ApiError {
        String value = str(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError("缺少参数：" + name);
        }
        return value;
    }

    public static class Upload {
        /** The multipart part name (HttpUtils names each part after its file). */
        public final String name;
        public final String fileName;
        /** Where it is served, after the "/education" prefix. */
        public final String path;
        public final long size;

        Upload(String name, String fileName, String path, long size) {
            this.name = name;
            this.fileName = fileName;
            this.path = path;
            this.size = size;
        }
    }
}
