package com.talravel.aidata.utils

/**
 * The same utility as [com.talravel.aidata.common.utils.SpUserInfoUtils], which most callers import; this name joins it.
 */
typealias SpUserInfoUtils<T> = com.talravel.aidata.common.utils.SpUserInfoUtils<T>
