/*
 * Base class for every request in this package. A subclass supplies the method, URL, parameters
 * and extra headers, and send runs the call on the calling thread. send first calls prepare to
 * pull those four values into fields, then picks an HttpUtils call by method string and parses a
 * success body with Gson into the given response class. A success goes to the caller's handler.
 * Every failure goes to a RequestHandler, which reads the activity field that send sets first.
 */
package com.zendavia.app.education.net.request;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.R;
import com.zendavia.app.education.common.log.Logger;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.AppVersionUtil;
import com.zendavia.app.education.lib.util.Base64Encoder;
import com.zendavia.app.education.lib.util.GsonUtil;
import com.zendavia.app.education.lib.util.RsaKeyLoader;
import com.zendavia.app.education.net.HttpResult;
import com.zendavia.app.education.net.HttpUtils;
import com.zendavia.app.education.net.response.BaseHttpResponse;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import junit.framework.Assert;

/// <summary>
/// 请求基类
/// </summary>
public abstract class ApiRequest {
    final static String TAG = ApiRequest.class.getSimpleName();

    /**
     * Loaded once when the class is initialised. It stays null if opening or parsing the raw
     * resource throws, because the exception is only printed.
     */
    protected static PublicKey publicKey = null;

    private String method;
    private String url;
    private Map<String, Object> params;
    private Map<String, String> headers;
    BaseActivity activity;

    /**
     * RequestHandler calls the no-argument Handler constructor, which binds to the Looper of the
     * constructing thread. A request must therefore be created on a thread with a Looper, or
     * Android throws, and failure messages are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new RequestHandler(this);

    // 加载公钥
    static {
        InputStream in = MyApplication.getInstance().getResources()
                .openRawResource(R.raw.rsa_public);
        try {
            publicKey = RsaKeyLoader.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh map from fillParams and logs each key. Putting a value back under an existing
     * key is not a structural change to a HashMap, so the loop does not break the iteration and
     * the map's contents are unchanged.
     */
    public Map<String, Object> buildParams() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        fillParams(paramsMap);
        Set<Map.Entry<String, Object>> set = paramsMap.entrySet();
        for (Map.Entry<String, Object> entry : set) {
            Object data = entry.getValue();
            // values may hold passwords, so only the key is logged
            Logger.error(entry.getKey(), "******");
            paramsMap.put(entry.getKey(), data);
        }
        return paramsMap;
    }

    /**
     * fillHeaders runs first, so the fixed entries put afterwards overwrite any subclass header
     * with the same name. The AUTHORIZATION value is "Basic " plus Base64 of the UTF-8 bytes of
     * the xorEncode output.
     */
    public Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        fillHeaders(headers);
        headers.put("AUTHORIZATION",
                "Basic "
                        + Base64Encoder.encode(xorEncode("<username>:<password>", "work").getBytes(Charset.forName("UTF-8"))));
        headers.put("accept", "application/json");
        headers.put("from", "android");
        headers.put("version", AppVersionUtil.getVersionName(MyApplication.getInstance()));
        return headers;
    }

    /**
     * HttpUtils is called on the calling thread. On success the parsed result goes to uiHandler. On
     * any failure the text goes to the internal handler, and uiHandler gets 99 only if loadfail is
     * true.
     */
    public void send(BaseActivity activity,
                     Class<? extends BaseHttpResponse> clazz, Handler uiHandler, List<File> files, boolean loadfail) {
        this.activity = activity;
        prepare();

        // msg.what stays 0, so the caller's handler sees 0 on success and 99 on failure.
        Message msg = new Message();
        try {
            HttpResult result = null;
            if ("POST".equals(this.method)) {
                if (files == null) {
                    result = HttpUtils.post(this.url, this.headers, this.params);
                } else {
                    result = HttpUtils.upload(this.url, this.headers,
                            this.params, files);
                }

            } else if ("GET".equals(this.method)) {
                result = HttpUtils.get(this.url, this.headers, this.params);
            } else if ("DELETE".equals(this.method)) {
                result = HttpUtils.delete(this.url, this.headers, this.params);
            } else if ("PUT".equals(this.method)) {
                result = HttpUtils.put(this.url, this.headers, this.params);
            } else {
                // msg.obj is already set here, so the null-result branch below keeps this text.
                msg.obj = activity.getString(R.string.msg_unsupported_http_method);
            }

            if (result != null) {
                String body = null;
                // 请求成功

                if (result.getStatus() == 0
                        && result.getBody() != null) {
                    body = result.getBody();
                    Logger.info(TAG, "doRequest: " + body);

                    BaseHttpResponse rspObj = GsonUtil.fromJson(body, clazz);
                    if (rspObj == null) {
                        msg.obj = activity.getString(R.string.msg_request_result_null);
                    } else {
                        rspObj.setJsonData(body);
                        // Server code "0" means success. msg.obj takes what saveInfo returns, and
                        // the return skips the failure routing. If getCode() returns null, the
                        // equals call throws and the catch reports the generic error.
                        if (rspObj.getCode().equals("0")) {
                            msg.obj = rspObj.saveInfo(rspObj);
                            uiHandler.sendMessage(msg);
                            return;

                        } else {
                            msg.obj = rspObj.getMessage().toString();
                        }
                    }
                } else {
                    // Status 2 maps to the network-unavailable text. Any other status, or status 0
                    // with no body, maps to the generic error.
                    if (result.getStatus() == 2) {
                        msg.obj = activity.getString(R.string.msg_net_disable);
                    } else {
                        msg.obj = activity.getString(R.string.msg_request_unknown_error);
                    }
                }
            } else if (msg.obj == null) {
                msg.obj = activity.getString(R.string.msg_request_unknown_error);
            }
            // The internal handler shows msg.obj and dismisses the loading dialog. uiHandler then
            // gets 99 so the caller can react to the failure.
            handler.sendMessage(msg);
            if (loadfail) {
                uiHandler.sendEmptyMessage(99);
            }
        } catch (Exception e) {
            // Any exception from HttpUtils, parsing or reading the response ends here with the
            // generic text and follows the same routing as the other failures.
            msg.obj = activity.getString(R.string.msg_request_unknown_error);
            handler.sendMessage(msg);
            if (loadfail) {
                uiHandler.sendEmptyMessage(99);
            }
        }
    }

    /**
     * Runs at the start of every send, so the values are read from the subclass again each time.
     */
    private void prepare() {
        url = getUrl();
        method = getMethod();
        params = buildParams();
        headers = buildHeaders();
    }

    /**
     * 获取请求方法
     *
     * @return string
     */
    protected abstract String getMethod();

    /**
     * 获取请求的URL地址
     *
     * @return string
     */
    protected abstract String getUrl();

    /**
     * 填充请求参数
     *
     * @param paramsMap
     */
    protected abstract void fillParams(Map<String, Object> paramsMap);

    protected abstract void fillHeaders(Map<String, String> headers);

    /**
     * Returns a string of the same length in which each char is XORed with key.hashCode(), cut to
     * 16 bits by the char cast. For a hash of 0x12345678, 'A' (0x0041) becomes 0x5639. Running it
     * again with the same key restores the input. Null data fails the assertion.
     */
    private String xorEncode(String data, String key) {
        Assert.assertNotNull(data);
        char[] array = new char[data.length()];
        int ki = key.hashCode();
        for (int i = 0; i < array.length; i++) {
            char ch = data.charAt(i);
            array[i] = (char) (ch ^ ki);
        }
        return new String(array);
    }
}
