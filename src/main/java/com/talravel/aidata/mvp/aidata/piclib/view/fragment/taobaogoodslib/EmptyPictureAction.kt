/*
 * A no-op action for places that need a picture action.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

internal object EmptyPictureAction : () -> Unit {
    override fun invoke() {
        //nothing
    }

}
