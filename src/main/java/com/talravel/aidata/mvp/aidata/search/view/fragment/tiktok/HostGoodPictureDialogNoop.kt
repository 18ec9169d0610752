/*
 * Dialog action that does nothing when invoked.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

internal object HostGoodPictureDialogNoop : () -> Unit {
    override fun invoke() {
    }
}
