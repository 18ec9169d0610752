/*
 * No-op callback for picture-dialog options that need nothing done.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

internal object HomeMainTaobaoPictureDialogEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
