/*
 * Sends GET, DELETE, PUT, POST and multipart upload requests with Apache HttpClient and reports
 * each outcome as an HttpResult. Every public request method takes the same path: an empty URL
 * gives status 3, no network gives status 2, and otherwise it builds a fresh client with
 * createHttpClient, sends the request, and on a 2xx reply stores status 0 and the body text. An
 * IOException becomes status 4 and any other Exception becomes status 3, and the client's
 * connection manager is shut down in finally. The only state shared between calls is the two
 * timeout values.
 */
package com.zendavia.app.education.net;

import android.net.Uri;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.log.Logger;
import com.zendavia.app.education.lib.util.Base64Encoder;
import com.zendavia.app.education.lib.util.GsonUtil;
import com.zendavia.app.education.lib.util.NetworkUtil;
import com.zendavia.app.education.lib.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import junit.framework.Assert;

import lombok.SneakyThrows;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * HTTP请求工具类
 */
@SuppressWarnings("deprecation")
public class HttpUtils {

    /**
     * Connection timeout in milliseconds (20 000), applied to every client that createHttpClient
     * builds.
     */
    private static int connectTimeout = 20 * 1000;
    /**
     * Socket read timeout in milliseconds (60 000). A read that stalls longer throws an
     * IOException, which the request methods map to status 4.
     */
    private static int readTimeout = 60 * 1000;

    /**
     * Appends params as a query string. Keys go in unchanged, values go through toString() and
     * Uri.encode, and entries are joined in the map's iteration order. For example, url "/p" with
     * {a=1, b="x y"} gives "/p?a=1&b=x%20y", while a null or empty map returns url unchanged. A
     * null value throws NullPointerException, and the caller's catch turns that into status 3.
     */
    private static String buildUrl(String url, Map<String, Object> params) {
        StringBuilder query = new StringBuilder();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Adds & only between entries, never before the first one.
                if (query.length() != 0) {
                    query.append("&");
                }
                query.append(entry.getKey() + "=" + Uri.encode(entry.getValue().toString()));
            }
        }
        if (query == null || "".equals(query.toString())) {
            return url;
        }
        return url + "?" + query.toString();
    }

    /**
     * Copies every header entry onto the request. A null request or a null or empty map adds
     * nothing. The four overloads differ only in request type.
     */
    private static void addHeaders(HttpPost httpPost, Map<String, String> headers) {
        if (httpPost != null && headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                httpPost.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    private static void addHeaders(HttpGet httpGet, Map<String, String> headers) {
        if (httpGet != null && headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                httpGet.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    private static void addHeaders(HttpDelete httpDelete, Map<String, String> headers) {
        if (httpDelete != null && headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                httpDelete.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    private static void addHeaders(HttpPut httpPut, Map<String, String> headers) {
        if (httpPut != null && headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                httpPut.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Sets a UTF-8 application/json body. If params holds a non-null value under GLOBLE_MAP_KEY,
     * that value is cast to String and sent as is, and all other entries are ignored. Otherwise
     * the whole map is serialized with GsonUtil, and a null or empty map leaves the request with
     * no body. A non-String value under that key throws ClassCastException, which post reports as
     * status 3.
     */
    private static void setJsonBody(HttpPost httpPost, Map<String, Object> params) throws UnsupportedEncodingException {
        if (httpPost != null) {
            if (params != null && params.get("GLOBLE_MAP_KEY") != null) {
                StringEntity entity = new StringEntity((String) params.get("GLOBLE_MAP_KEY"), "UTF-8");
                entity.setContentType("application/json");
                httpPost.setEntity(entity);
            } else if (params != null && !params.isEmpty()) {
                String json = GsonUtil.toJson(params);
                StringEntity entity = new StringEntity(json, "UTF-8");
                entity.setContentType("application/json");
                httpPost.setEntity(entity);
            }
        }
    }

    /**
     * Works like the POST version but has no GLOBLE_MAP_KEY branch, so that key, if present, is
     * serialized along with the rest of the map.
     */
    private static void setJsonBody(HttpPut httpPut, Map<String, Object> params) throws UnsupportedEncodingException {
        if (httpPut != null && params != null && !params.isEmpty()) {
            String json = GsonUtil.toJson(params);
            StringEntity entity = new StringEntity(json, "UTF-8");
            entity.setContentType("application/json");
            httpPut.setEntity(entity);
        }
    }

    /**
     * GET请求
     * @param url     URL
     * @param headers Header参数
     * @param params  URL参数
     * @return 返回HttpResult结果类
     */
    public static HttpResult get(String url, Map<String, String> headers, Map<String, Object> params) {
        HttpResult result = new HttpResult();
        // The checks run in this order: an empty URL gives status 3 before the network is looked
        // at, and no network gives status 2 before any client is created.
        if (!StringUtils.isEmpty(url)) {
            if (NetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
                HttpClient client = null;
                InputStream in = null;
                GZIPInputStream gzip = null;
                try {
                    // GET sends params only in the query string, never as a body.
                    HttpGet httpGet = new HttpGet(buildUrl(url, params));
                    addHeaders(httpGet, headers);
                    // A new client is built for each call, and the finally block shuts it down.
                    client = createHttpClient();
                    HttpResponse response = client.execute(httpGet);
                    int statusCode = response.getStatusLine().getStatusCode();
                    // Only replies from 200 to 299 touch the result. Any other code leaves both
                    // fields as HttpResult initialized them, so status stays 0.
                    if (statusCode >= 200 && statusCode < 300) {
                        result.setStatus(0);
                        String res = null;
                        // When the server declares gzip Content-Encoding, the body is inflated
                        // here in reads of up to 1024 bytes until read returns -1. The bytes are
                        // then turned into a String with the platform default charset. Any other
                        // encoding is decoded by EntityUtils.
                        if (response.getEntity().getContentEncoding() != null && "gzip".equalsIgnoreCase(response.getEntity().getContentEncoding().getValue())) {
                            in = response.getEntity().getContent();
                            gzip = new GZIPInputStream(in);
                            int size = 1024;
                            byte[] tempBuf = new byte[size];
                            ByteArrayOutputStream total = new ByteArrayOutputStream();
                            while (true) {
                                int count = gzip.read(tempBuf, 0, size);
                                if (count == -1) {
                                    break;
                                }
                                total.write(tempBuf, 0, count);
                            }
                            byte[] b = total.toByteArray();
                            total.close();
                            res = new String(b);
                        } else {
                            res = EntityUtils.toString(response.getEntity());
                        }
                        result.setBody(res);
                    }
                } catch (IOException e) {
                    // IOException is caught before the general Exception, so I/O failures,
                    // including timeouts, give 4 rather than 3.
                    result.setStatus(4);
                    Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                } catch (Exception e) {
                    result.setStatus(3);
                    Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                } finally {
                    // gzip wraps in, so closing gzip also closes in. The separate close of in
                    // still covers the case where the GZIPInputStream constructor threw while
                    // reading the header and gzip stayed null.
                    if (gzip != null) {
                        try {
                            gzip.close();
                        } catch (Exception e) {
                            Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                        }
                    }
                    if (client != null) {
                        // Releases the connections of this call's client, because clients are
                        // never reused across calls.
                        client.getConnectionManager().shutdown();
                    }
                }
            } else {
                result.setStatus(2);
            }
        } else {
            result.setStatus(3);
        }
        return result;
    }

    /**
     * DELETE请求
     * @param url     URL
     * @param headers Header参数
     * @param params  URL参数
     * @return 返回HttpResult结果类
     */
    public static HttpResult delete(String url, Map<String, String> headers, Map<String, Object> params) {
        HttpResult result = new HttpResult();
        if (!StringUtils.isEmpty(url)) {
            if (NetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
                HttpClient client = null;
                try {
                    // As with GET, params go into the query string.
                    HttpDelete httpDelete = new HttpDelete(buildUrl(url, params));
                    addHeaders(httpDelete, headers);
                    client = HttpUtils.createHttpClient();
                    HttpResponse response = client.execute(httpDelete);
                    int statusCode = response.getStatusLine().getStatusCode();
                    // Unlike get and post, DELETE has no gzip branch: EntityUtils decodes the body
                    // whatever its Content-Encoding.
                    if (statusCode >= 200 && statusCode < 300) {
                        result.setStatus(0);
                        result.setBody(EntityUtils.toString(response.getEntity()));
                    }
                } catch (IOException e) {
                    result.setStatus(4);
                    Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                } catch (Exception e) {
                    result.setStatus(3);
                    Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                } finally {
                    // Each call builds its own client, so its manager is shut down here too.
                    if (client != null) {
                        client.getConnectionManager().shutdown();
                    }
                }
            } else {
                result.setStatus(2);
            }
        } else {
            result.setStatus(3);
        }
        return result;
    }

    /**
     * PUT请求
     * @param url     URL
     * @param headers Header参数
     * @param params  请求体参数(JSON)
     * @return 返回HttpResult结果类
     */
    public static HttpResult put(String url, Map<String, String> headers, Map<String, Object> params) {
        HttpResult result = new HttpResult();
        if (!StringUtils.isEmpty(url)) {
            if (NetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
                HttpClient client = null;
                try {
                    // The URL is used as given, and params become the JSON body through the PUT
                    // overload of setJsonBody.
                    HttpPut httpPut = new HttpPut(url);
                    addHeaders(httpPut, headers);
                    setJsonBody(httpPut, params);
                    client = HttpUtils.createHttpClient();
                    HttpResponse response = client.execute(httpPut);
                    int statusCode = response.getStatusLine().getStatusCode();
                    if (statusCode >= 200 && statusCode < 300) {
                        result.setStatus(0);
                        result.setBody(EntityUtils.toString(response.getEntity()));
                    }
                } catch (IOException e) {
                    result.setStatus(4);
                    Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                } catch (Exception e) {
                    result.setStatus(3);
                    Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                } finally {
                    // Each call builds its own client, so its manager is shut down here too.
                    if (client != null) {
                        client.getConnectionManager().shutdown();
                    }
                }
            } else {
                result.setStatus(2);
            }
        } else {
            result.setStatus(3);
        }
        return result;
    }


    /**
     * @param url     URL
     * @param headers Header参数
     * @param params  请求体参数(JSON)
     * @return 返回HttpResult结果类
     */
    public static HttpResult post(String url, Map<String, String> headers, Map<String, Object> params) {
        HttpResult result = new HttpResult();
        if (!StringUtils.isEmpty(url)) {
            if (NetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
                HttpClient client = null;
                InputStream in = null;
                GZIPInputStream gzip = null;
                try {
                    // The URL is used as given, so params travel only in the JSON body, or as the
                    // raw GLOBLE_MAP_KEY string.
                    HttpPost httpPost = new HttpPost(url);
                    addHeaders(httpPost, headers);
                    setJsonBody(httpPost, params);
                    client = HttpUtils.createHttpClient();
                    HttpResponse response = client.execute(httpPost);
                    int statusCode = response.getStatusLine().getStatusCode();
                    // The status code, and on 2xx the decoded body, are passed to Logger.error
                    // before the result is filled.
                    Logger.error("HttpResponse_statues", statusCode + "");
                    if (statusCode >= 200 && statusCode < 300) {
                        result.setStatus(0);
                        String res = null;
                        // The gzip handling here is the same as in get.
                        if (response.getEntity().getContentEncoding() != null && "gzip".equalsIgnoreCase(response.getEntity().getContentEncoding().getValue())) {
                            in = response.getEntity().getContent();
                            gzip = new GZIPInputStream(in);
                            int size = 1024;
                            byte[] tempBuf = new byte[size];
                            ByteArrayOutputStream total = new ByteArrayOutputStream();
                            while (true) {
                                int count = gzip.read(tempBuf, 0, size);
                                if (count == -1) {
                                    break;
                                }
                                total.write(tempBuf, 0, count);
                            }
                            byte[] b = total.toByteArray();
                            total.close();
                            res = new String(b);
                        } else {
                            res = EntityUtils.toString(response.getEntity());
                        }
                        Logger.error("HttpResponse_result", res);
                        result.setBody(res);
                    }
                } catch (IOException e) {
                    result.setStatus(4);
                    Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                } catch (Exception e) {
                    result.setStatus(3);
                    Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                } finally {
                    if (gzip != null) {
                        try {
                            gzip.close();
                        } catch (Exception e) {
                            Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                        }
                    }
                    if (client != null) {
                        client.getConnectionManager().shutdown();
                    }
                }
            } else {
                result.setStatus(2);
            }
        } else {
            result.setStatus(3);
        }
        return result;
    }

    /**
     * 构建Http请求客户端
     */
    @SneakyThrows
    public static HttpClient createHttpClient() {
        // Builds a new DefaultHttpClient with both timeouts, stale-connection checking off and an
        // 8192-byte socket buffer. It registers http on port 80 and https on port 443 through
        // TlsSocketFactory. @SneakyThrows lets checked exceptions from KeyStore and
        // TlsSocketFactory escape without being declared. Every request method calls this inside
        // its try, so such failures end up as status 3, or as status 4 when they are an
        // IOException.
        BasicHttpParams params = new BasicHttpParams();

        // 设置连接超时时间
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
        HttpConnectionParams.setSoTimeout(params, readTimeout);
        HttpConnectionParams.setSocketBufferSize(params, 8192);

        Scheme httpScheme = new Scheme("http", PlainSocketFactory.getSocketFactory(), 80);
        // load(null, null) initializes an empty store of the default type. This store is handed to
        // the SSLSocketFactory parent, while the sockets themselves come from TlsSocketFactory's
        // own SSLContext.
        KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        trustStore.load(null, null);
        TlsSocketFactory sf = new TlsSocketFactory(trustStore);
        Scheme httpsScheme = new Scheme("https", sf, 443);

        HttpClient client = new DefaultHttpClient(params);
        // register replaces any scheme already held under the same name, so these two take the
        // place of the client's defaults.
        client.getConnectionManager().getSchemeRegistry().register(httpScheme);
        client.getConnectionManager().getSchemeRegistry().register(httpsScheme);
        return client;
    }

    /**
     * @param url     URL
     * @param headers Header参数
     * @param params  表单参数
     * @param files   上传文件
     * @return 返回HttpResult结果类
     */
    public static HttpResult upload(String url, Map<String, String> headers, Map<String, Object> params, List<File> files) {
        HttpResult result = new HttpResult();
        if (!StringUtils.isEmpty(url)) {
            if (NetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
                HttpClient client = null;
                try {
                    HttpPost httpPost = new HttpPost(url);
                    // Adds a fixed Basic AUTHORIZATION header. The literal goes through xorString,
                    // is encoded as UTF-8 bytes and then as Base64.
                    httpPost.addHeader("AUTHORIZATION", "Basic " + Base64Encoder.encode(xorString("YOUR_USERNAME:YOUR_PASSWORD", "work").getBytes(Charset.forName("UTF-8"))));
                    client = HttpUtils.createHttpClient();
                    // Uses BROWSER_COMPATIBLE mode with a UTF-8 charset, and the null boundary
                    // lets the entity generate its own.
                    MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
                    // Each file becomes a part named after its file name, so two files with the
                    // same name give two parts under one name. A null list throws
                    // NullPointerException, which is reported as status 3.
                    for (File file : files) {
                        FileBody fileBody = new FileBody(file);
                        multipartEntity.addPart(file.getName(), fileBody);
                    }
                    if (params != null && !params.isEmpty()) {
                        Iterator<String> it = params.keySet().iterator();
                        while (it.hasNext()) {
                            String key = it.next();
                            // Each form value is cast to String, so a non-String value throws
                            // ClassCastException, which is reported as status 3.
                            multipartEntity.addPart(key, new StringBody((String) params.get(key), Charset.forName("UTF-8")));
                        }
                    }
                    httpPost.setEntity(multipartEntity);
                    HttpResponse response = client.execute(httpPost);
                    int statusCode = response.getStatusLine().getStatusCode();
                    Logger.error("HttpResponse_statues", statusCode + "");
                    // Only 2xx replies fill the result, and the body is read through EntityUtils
                    // with no gzip branch.
                    if (statusCode >= 200 && statusCode < 300) {
                        result.setStatus(0);
                        String res = EntityUtils.toString(response.getEntity());
                        Logger.error("HttpResponse_result", res);
                        result.setBody(res);
                    }
                } catch (IOException e) {
                    result.setStatus(4);
                    Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                } catch (Exception e) {
                    result.setStatus(3);
                    Logger.error("HttpUtils", StringUtils.nullToEmpty(e.getMessage()));
                } finally {
                    // Each call builds its own client, so its manager is shut down here too.
                    if (client != null) {
                        client.getConnectionManager().shutdown();
                    }
                }
            } else {
                result.setStatus(2);
            }
        } else {
            result.setStatus(3);
        }
        return result;
    }

    /**
     * XORs each char of name with password.hashCode(). The cast to char keeps only the low 16 bits
     * of that key, and applying the method again with the same password returns the input. For
     * example, if those low bits were 0x0005, 'A' (0x41) would become 'D' (0x44). A null name
     * fails the JUnit assertion with AssertionFailedError, which is an Error rather than an
     * Exception.
     */
    private static String xorString(String name, String password) {
        Assert.assertNotNull(name);
        char[] result = new char[name.length()];
        int key = password.hashCode();

        for (int i = 0; i < result.length; ++i) {
            result[i] = (char) (name.charAt(i) ^ key);
        }

        return new String(result);
    }
}
