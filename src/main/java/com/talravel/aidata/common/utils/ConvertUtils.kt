package com.talravel.aidata.common.utils

object ConvertUtils {

    /**
     * byteSize in units of unit bytes (1024 for KB, 1048576 for MB ...); -1 for a negative size.
     */
    @JvmStatic
    fun byte2MemorySize(byteSize: Long, unit: Int): Double {
        if (byteSize < 0) {
            return -1.0
        }
        return byteSize.toDouble() / unit
    }
}
