package com.talravel.aidata.utils

/**
 * The same utility as [com.talravel.aidata.common.utils.IDUtils], which most callers import; this name joins it.
 */
typealias IDUtils = com.talravel.aidata.common.utils.IDUtils
