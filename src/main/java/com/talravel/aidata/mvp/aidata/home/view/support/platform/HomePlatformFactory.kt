/*
 * Maps a platform id string to the platform class that configures the home filter. Any id it does
 * not recognise, including non-numeric ones, falls back to DefaultPlatform.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.platform

import android.view.View
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.platform.BasePlatform
import com.talravel.aidata.base.platform.BasePlatformFactory

class HomePlatformFactory : BasePlatformFactory() {
    override fun getPlatform(
        hostActivity: BaseActivity,
        contentView: View,
        platformId: String,
        otherParams: Map<String, Any>
    ): BasePlatform {
        // toIntOrNull returns null for text such as "abc" or "", and null matches no branch, so it
        // lands in else.
        return when (platformId.toIntOrNull()) {
            // Ids 42 and 43 both use the FafaQi filter setup, and 51 and 44 both use the SSENSE
            // setup; within each pair only the filter name differs.
            42 -> {
                NAPPlatform(hostActivity, contentView, platformId)
            }

            51 -> {
                MusinsaPlatform(hostActivity, contentView, platformId)
            }

            44 -> {
                SSENSEPlatform(hostActivity, contentView, platformId)
            }

            43 -> {
                FafaQiPlatform(hostActivity, contentView, platformId)
            }

            48 -> {
                ShopBopPlatform(hostActivity, contentView, platformId)
            }

            else -> {
                DefaultPlatform(hostActivity, contentView, platformId)
            }
        }
    }
}
