package com.talravel.aidata.utils

/**
 * The same utility as [com.talravel.aidata.common.utils.KhLog], which most callers import; this name joins it.
 */
typealias KhLog = com.talravel.aidata.common.utils.KhLog
