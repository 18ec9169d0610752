/*
 * Keeps only the characters for which Char.isDigit is true, in order. For example, "+86 138-12"
 * gives "8613812", and input with no digits gives an empty result.
 */
package com.talravel.aidata.mvp.aidata.login.view.support

/**
 * 手机号输入处理：输入框里的号码带有分隔空格（如 "138 1234 5678"），提交前只保留数字
 */
object PhoneWatcher {

    fun processPhone(phoneWithSpace: String): String {
        val builder = StringBuilder()
        for (c in phoneWithSpace) {
            if (c.isDigit()) {
                builder.append(c)
            }
        }
        return builder.toString()
    }
}
