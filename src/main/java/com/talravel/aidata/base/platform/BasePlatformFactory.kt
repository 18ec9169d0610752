/*
 * Abstract factory that builds a BasePlatform for a host activity, view and platform id, with
 * extra parameters defaulting to empty.
 */
package com.talravel.aidata.base.platform

import android.view.View
import com.talravel.aidata.base.BaseActivity

abstract class BasePlatformFactory {
    abstract fun getPlatform(hostActivity: BaseActivity, contentView: View, platformId: String, otherParams: Map<String, Any> = emptyMap()): BasePlatform
}
