/*
 * Presenter whose attach and detach do nothing, for screens needing no presenter logic.
 */
package com.talravel.filter_ease.core.support

import com.talravel.aidata.common.frame.base.BaseContract

internal object BlankPresenter : BaseContract.BasePresenter<BlankView> {
    override fun attachView(view: BlankView) {

    }

    override fun detachView() {

    }
}
