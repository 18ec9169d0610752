package com.talravel.aidata.utils

/**
 * The same utility as [com.talravel.aidata.common.utils.CacheUtils], which most callers import; this name joins it.
 */
typealias CacheUtils = com.talravel.aidata.common.utils.CacheUtils
