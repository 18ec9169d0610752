/*
 * An empty presenter for BlankView: attaching or detaching a view does nothing.
 */
package com.talravel.aidata.base

import com.talravel.aidata.common.frame.base.BaseContract

object BlankPresenter : BaseContract.BasePresenter<BlankView> {
    override fun attachView(view: BlankView) {
    }

    override fun detachView() {
    }
}
