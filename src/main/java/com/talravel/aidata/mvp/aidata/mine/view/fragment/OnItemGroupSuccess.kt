/*
 * Group-success callback for FollowSettingDialog that forwards the item id to the fragment's
 * onGetItemGroupSuc.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

internal class OnItemGroupSuccess(private val fragment: MonitorMyTaobaoGoodsFragment) :
    (String) -> Unit {
    override fun invoke(itemId: String) {
        fragment.onGetItemGroupSuc(itemId)
    }
}
