package com.talravel.aidata.utils

/**
 * The same utility as [com.talravel.aidata.common.utils.StringUtils], which most callers import; this name joins it.
 */
typealias StringUtils = com.talravel.aidata.common.utils.StringUtils
