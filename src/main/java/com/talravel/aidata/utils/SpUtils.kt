package com.talravel.aidata.utils

/**
 * The same utility as [com.talravel.aidata.common.utils.SpUtils], which most callers import; this name joins it.
 */
typealias SpUtils<T> = com.talravel.aidata.common.utils.SpUtils<T>
