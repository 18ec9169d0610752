/*
 * Writes error messages to the Android log under the CaptchaLog tag, cutting long messages into
 * pieces of at most 1000 characters each.
 */
package com.aliyun.captcha;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class xLogger {
    private static final String TAG = "CaptchaLog";

    public static void i(String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void d(String key) {
    }

    public static void d(String tag, String key) {
    }

    public static void w(String msg) {
    }

    /**
     * Logs each piece as its own entry, in order; an empty message logs nothing.
     */
    public static void e(String msg) {
        List<String> strings = splitMsg(msg);
        for (String str : strings) {
            Log.e(TAG, str);
        }
    }

    // 按 1000 个字符分段，避免日志被截断
    private static List<String> splitMsg(String msg) {

        // msg must not be null, because length() is called on it.
        List<String> strings = new ArrayList<>();

        int offset = 0;
        int msgLength = msg.length();

        while (offset < msgLength) {
            // Takes 1000 characters, or whatever remains at the end. For example, 2500 characters
            // give pieces of 1000, 1000 and 500.
            int count = (offset + 1000 > msgLength) ?(msgLength - offset) : 1000;
            String substring = msg.substring(offset, offset + count);
            if (!TextUtils.isEmpty(substring)) {
                strings.add(substring);
            }
            offset += count;
        }
        return strings;
    }
}
