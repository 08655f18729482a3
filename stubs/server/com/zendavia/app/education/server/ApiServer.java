// The backend replacement: a small in-memory stand-in for the app's server, on the JDK's HTTP
// server and Gson. API calls are served under /education/rest at the paths of net/ApiEndpoint and
// answered {"code":"0","message":...,"data":...}; an ApiError answers code "1" with its message.
// Uploaded files are served under /education at their stored path.
// Tests: ApiServer.start(0) (a free loopback port) and baseUrl(); alone: main with the port.
package com.zendavia.app.education.server;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zendavia.app.education.net.ApiEndpoint;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

    /** Answers one API call with the reply's data, or refuses it. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** A reply body given whole: its entries ("data", other top-level keys, maybe "message") follow code "0". */
    public static class Body extends LinkedHashMap<String, Object> {
    }

    public final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<String, Handler>();
    private final Gson gson = new Gson();
    private HttpServer http;

    ApiServer() {
        on(ApiEndpoint.Url_getAllSubject, r -> store.subjects);
        AccountRoutes.register(this);
        SchoolRoutes.register(this);
        MembershipRoutes.register(this);
        MessageRoutes.register(this);
        ClassRoutes.register(this);
        StudentHomeworkRoutes.register(this);
        CentreRoutes.register(this);
        HomeworkRoutes.register(this);
    }

    /** Serves the endpoint's path with the handler. */
    void on(ApiEndpoint endpoint, Handler handler) {
        handlers.put("/education/rest" + endpoint, handler);
    }

    /** Starts a server on the loopback port given, or on a free one for 0. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/education", server::serve);
        server.http.start();
        return server;
    }

    /** The address to give the app as its education.server setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/education";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Serving " + start(Integer.parseInt(args[0])).baseUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = handlers.get(path);
        byte[] file = store.files.get(path.substring("/education".length()));
        int status = 200;
        String type = "application/json;charset=UTF-8";
        Object reply;
        try {
            if (handler != null) {
                try {
                    Object data = handler.handle(parse(exchange));
                    if (data instanceof Body) {
                        Map<String, Object> body = new LinkedHashMap<String, Object>();
                        body.put("code", "0");
                        body.put("message", "成功");
                        body.putAll((Body) data);
                        reply = body;
                    } else {
                        reply = new Reply("0", "成功", data);
                    }
                } catch (ApiError e) {
                    reply = new Reply("1", e.getMessage(), null);
                }
            } else if (file != null) {
                reply = file;
                type = URLConnection.guessContentTypeFromName(path);
            } else {
                status = 404;
                reply = new Reply("404", "没有这个地址：" + path, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = new Reply("500", e.toString(), null);
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply : gson.toJson(reply).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String query = exchange.getRequestURI().getRawQuery();
        if (type != null && type.startsWith("multipart/form-data")) {
            readParts(request, body, type.replaceAll(".*boundary=([^;]+).*", "$1"));
        } else if (body.length > 0) {
            request.body = JsonParser.parseString(new String(body, UTF_8));
            if (request.body.isJsonObject()) {
                request.params = request.body.getAsJsonObject();
            }
        } else if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                request.params.addProperty(URLDecoder.decode(pair.substring(0, eq), UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return request;
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    /** Text parts become params; file parts are stored and listed in files. */
    private void readParts(Request request, byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0 && data[at + delimiter.length] != '-') {
            int start = at + delimiter.length + 2;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(ISO_8859_1), start);
            at = indexOf(data, delimiter, headersEnd);
            String headers = new String(data, start, headersEnd - start, UTF_8);
            byte[] content = Arrays.copyOfRange(data, headersEnd + 4, at);
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILE_NAME.matcher(headers);
            name.find();
            if (fileName.find()) {
                String path = store.saveFile(fileName.group(1), content);
                request.files.add(new Request.Upload(name.group(1), fileName.group(1), path, content.length));
            } else {
                request.params.addProperty(name.group(1), new String(content, UTF_8));
            }
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            if (Arrays.equals(data, i, i + part.length, part, 0, part.length)) {
                return i;
            }
        }
        return -1;
    }

    private static class Reply {
        final String code;
        final String message;
        final Object data;

        Reply(String code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }
}
