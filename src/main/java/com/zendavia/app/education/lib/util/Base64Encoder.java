package com.zendavia.app.education.lib.util;

import android.util.Base64;

public class Base64Encoder {

    /**
     * Standard Base64 on one line, as an HTTP header takes it.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
