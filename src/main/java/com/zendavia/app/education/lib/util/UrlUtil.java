package com.zendavia.app.education.lib.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtil {

    /**
     * Percent-encodes, as UTF-8, the characters a URL cannot carry as they are (Chinese file
     * names, spaces); the rest, including "/", ":" and "?", stays.
     */
    public static String encodeUrl(String url) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == ' ') {
                result.append("%20");
            } else if (c > 0x7f) {
                try {
                    result.append(URLEncoder.encode(String.valueOf(c), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
