/*
 * Reuses the FafaQi filter setup and default params, overriding only the filter name.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.platform

import android.view.View
import com.talravel.aidata.base.BaseActivity

class NAPPlatform(
    activity: BaseActivity,
    contentView: View,
    platformId: String
) : FafaQiPlatform(activity, contentView, platformId) {

    override fun getFilterName(): String = "N-A-P"
}
