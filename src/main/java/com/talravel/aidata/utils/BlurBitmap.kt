package com.talravel.aidata.utils

/**
 * The same utility as [com.talravel.aidata.common.utils.BlurBitmap], which most callers import; this name joins it.
 */
typealias BlurBitmap = com.talravel.aidata.common.utils.BlurBitmap
