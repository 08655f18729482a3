package com.zendavia.app.education.lib.util;

import java.util.UUID;
import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern CUST_CODE = Pattern.compile("[A-Za-z0-9]+");
    // 中文或英文姓名，中间可有点号
    private static final Pattern NAME = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z][\\u4e00-\\u9fa5A-Za-z·.]{0,19}");

    /**
     * A null or zero-length string counts as empty; blanks are text.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 用户编号：字母和数字
     */
    public static boolean isCustCode(String str) {
        return str != null && CUST_CODE.matcher(str).matches();
    }

    /**
     * 姓名：汉字或字母开头，最多 20 个字
     */
    public static boolean isValidName(String str) {
        return str != null && NAME.matcher(str).matches();
    }

    /**
     * A name that no other call returns, for new files.
     */
    public static String uniqueName() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
