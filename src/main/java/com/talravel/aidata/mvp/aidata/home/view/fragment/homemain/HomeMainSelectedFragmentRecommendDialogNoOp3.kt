/*
 * Zero-argument callback whose invoke does nothing, for slots needing an empty action.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import kotlin.jvm.internal.Lambda

internal object HomeMainSelectedFragmentRecommendDialogNoOp3 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {

    }
}
