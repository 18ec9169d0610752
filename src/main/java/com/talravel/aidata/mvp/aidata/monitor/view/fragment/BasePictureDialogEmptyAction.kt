/*
 * Stateless no-op callback; as an object, one instance serves every use.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

object BasePictureDialogEmptyAction : () -> Unit {
    override fun invoke() {
    }

}
