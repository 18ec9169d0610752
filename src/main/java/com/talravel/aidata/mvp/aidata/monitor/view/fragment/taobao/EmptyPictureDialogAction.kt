/*
 * Provides a callback that does nothing when invoked.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

internal object EmptyPictureDialogAction : () -> Unit {
    override fun invoke() {

    }
}
