package com.talravel.aidata.common.utils

import java.util.UUID

object IDUtils {

    /**
     * A new random id of 32 hex digits, for example for a file key that must not collide.
     */
    @JvmStatic
    fun createID(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
