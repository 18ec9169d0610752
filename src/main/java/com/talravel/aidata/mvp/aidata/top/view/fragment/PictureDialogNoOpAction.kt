/*
 * A shared singleton action whose invoke does nothing at all.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

internal object PictureDialogNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
