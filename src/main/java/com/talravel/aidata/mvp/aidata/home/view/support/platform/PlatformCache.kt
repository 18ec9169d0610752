/*
 * Memoises platforms by id and builds each one at most once through the supplied factory function.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.platform

import com.talravel.aidata.base.platform.BasePlatform

class PlatformCache(
    private val generatePlatform: (String) -> BasePlatform
) {
    private val mPlatformCache = mutableMapOf<String, BasePlatform>()

    fun generateOrGetPlatformById(platformId: String): BasePlatform {
        val platform = mPlatformCache[platformId]
        // The new platform is stored before it is returned, so every later call with the same id
        // gets the same instance.
        return platform ?: generatePlatform.invoke(platformId).apply {
            mPlatformCache[platformId] = this
        }
    }
}
