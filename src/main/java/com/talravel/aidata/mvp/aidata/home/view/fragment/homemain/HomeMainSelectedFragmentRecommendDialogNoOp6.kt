/*
 * Singleton zero-argument callback with an empty invoke; running it has no effect.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import kotlin.jvm.internal.Lambda

internal object HomeMainSelectedFragmentRecommendDialogNoOp6 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {

    }
}
