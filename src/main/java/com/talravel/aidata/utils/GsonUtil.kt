package com.talravel.aidata.utils

/**
 * The same utility as [com.talravel.aidata.common.utils.GsonUtil], which most callers import; this name joins it.
 */
typealias GsonUtil = com.talravel.aidata.common.utils.GsonUtil
