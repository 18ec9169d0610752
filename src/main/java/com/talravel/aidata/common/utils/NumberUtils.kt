package com.talravel.aidata.common.utils

/**
 * The same utility as [com.talravel.aidata.utils.NumberUtils], which most callers import; this name joins it.
 */
typealias NumberUtils = com.talravel.aidata.utils.NumberUtils
