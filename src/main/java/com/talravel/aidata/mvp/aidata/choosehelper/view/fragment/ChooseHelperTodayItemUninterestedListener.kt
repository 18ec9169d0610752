/*
 * Callback that takes an int and passes it, together with the bound item's itemId, to the fragment
 * presenter's itemUninterested method.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseStyleTodayListBean

internal class ChooseHelperTodayItemUninterestedListener(
    val fragment: ChooseHelperTodayFragment,
    val data: ChooseStyleTodayListBean
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.mPresenter.itemUninterested(data.itemId, value)
    }
}
