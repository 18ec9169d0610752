package com.talravel.aidata.utils.ext

import com.talravel.filter_ease.core.support.ext.checkIsUnLimit as filterCheckIsUnLimit

/** Whether an option text means "no limit" ("不限" or "全部"), matched exactly. */
fun String.checkIsUnLimit(): Boolean = filterCheckIsUnLimit()

/**
 * Whether this number is greater than [other]; null when either text is not a number (e.g. an
 * empty bound).
 */
fun String?.moreThan(other: String?): Boolean? {
    val first = this?.trim()?.toBigDecimalOrNull() ?: return null
    val second = other?.trim()?.toBigDecimalOrNull() ?: return null
    return first > second
}

/** Call form of [String.checkIsUnLimit], as some callers write it: `checkIsUnLimit(text)`. */
@JvmName("checkIsUnLimitOf")
fun checkIsUnLimit(s: String): Boolean = s.checkIsUnLimit()
