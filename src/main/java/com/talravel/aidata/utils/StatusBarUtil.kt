package com.talravel.aidata.utils

/**
 * The same utility as [com.talravel.aidata.common.utils.StatusBarUtil], which most callers import; this name joins it.
 */
typealias StatusBarUtil = com.talravel.aidata.common.utils.StatusBarUtil
