/*
 * Returns true only when the string equals one of the two fixed labels.
 */
package com.talravel.filter_ease.core.support.ext

fun String.checkIsUnLimit(): Boolean {
    return this == "不限" || this == "全部"
}
