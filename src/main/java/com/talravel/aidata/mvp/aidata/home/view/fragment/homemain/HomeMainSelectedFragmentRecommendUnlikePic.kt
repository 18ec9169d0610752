/*
 * Zero-argument callback that asks the fragment's presenter to unlike one picture.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

import kotlin.jvm.internal.Lambda
import com.talravel.aidata.network.support.ApiConstants

internal class HomeMainSelectedFragmentRecommendUnlikePic(
    private val fragment: HomeMainSelectedFragment,
    private val bean: BasePictureBean
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // A null platformId falls back to PLATFORM_ID_INS, and a null imageGroupEntityId is sent
        // as an empty string.
        fragment.mPresenter.unlikePic(bean.platformId ?: ApiConstants.PLATFORM_ID_INS, bean.imageGroupEntityId ?: "")
    }
}
