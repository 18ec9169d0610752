/*
 * Zero-argument callback that makes the fragment show its batch-operation widget, always with code
 * 18.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import kotlin.jvm.internal.Lambda

internal class HomeMainSelectedFragmentRecommendShowBatchOp(
    private val fragment: HomeMainSelectedFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.showBatchOpWidget(18)
    }
}
