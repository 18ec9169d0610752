package com.talravel.aidata.mvp.aidata.top.view.fragment

// Callback for the brand detail picture dialog that intentionally does nothing.
internal object MBasePictureDialogCallback : () -> Unit {
    /**
     * Empty body, so repeated invocations change no state at all.
     */
    override fun invoke() {
    }

}
