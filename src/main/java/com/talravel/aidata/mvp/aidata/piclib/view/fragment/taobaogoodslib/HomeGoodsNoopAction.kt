/*
 * Action object that does nothing when invoked, for places that require a () -> Unit.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

internal object HomeGoodsNoopAction : () -> Unit {

    override fun invoke() {
        // no-op
    }

}
