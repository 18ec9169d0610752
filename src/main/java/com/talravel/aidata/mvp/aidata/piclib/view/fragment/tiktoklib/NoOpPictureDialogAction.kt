/*
 * Stateless shared action whose invoke does nothing, for dialog entries needing no work.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

internal object NoOpPictureDialogAction : () -> Unit {
    override fun invoke() {
        //什么都不做
    }
}
