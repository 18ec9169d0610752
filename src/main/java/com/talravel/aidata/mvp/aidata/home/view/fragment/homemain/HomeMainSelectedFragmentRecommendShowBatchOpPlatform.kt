/*
 * Zero-argument callback that shows the fragment's batch-operation widget for the platform of a
 * given picture.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

import kotlin.jvm.internal.Lambda
import com.talravel.aidata.network.support.ApiConstants

internal class HomeMainSelectedFragmentRecommendShowBatchOpPlatform(
    private val fragment: HomeMainSelectedFragment,
    private val bean: BasePictureBean
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // A null platformId falls back to ApiConstants.PLATFORM_ID_INS.
        fragment.showBatchOpWidget(bean.platformId ?: ApiConstants.PLATFORM_ID_INS)
    }
}
