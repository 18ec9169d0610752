package com.talravel.aidata.common.utils

/**
 * The same utility as [com.talravel.aidata.utils.PhotoUtils], which most callers import; this name joins it.
 */
typealias PhotoUtils = com.talravel.aidata.utils.PhotoUtils
