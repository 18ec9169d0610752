/*
 * Callback that writes a new selection into the owner fragment's shared mChooseResultParams map
 * and then runs the shop-list request, the industry-change notice, the param sync and the filter
 * count update, in that order.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import com.talravel.aidata.common.ext.toNullValueMap
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils

// Applies newly chosen filter params to the shop list and refreshes it when they changed.
internal class MonitorShopListParamsListener(private val owner: MonitorTaobaoShopOverviewFragment) : (Map<String, Any>) -> Unit {
    override fun invoke(it: Map<String, Any>) {
        // Map equality compares contents, so a selection identical to the current one triggers no
        // request.
        if (it == owner.mChooseResultParams) {
            return
        }
        // The snapshot must be copied before the clear, so notifyIndustryChanged can compare the
        // previous values with the new ones.
        val oldParams = owner.mChooseResultParams.toMap()
        owner.mChooseResultParams.clear()
        owner.mChooseResultParams.putAll(it)
        owner.mStartDate = owner.mChooseResultParams["startDate"]?.toString()
        owner.mEndDate = owner.mChooseResultParams["endDate"]?.toString()
        owner.mPresenter.mShouldSavePath = true
        QuickAccessExtraParamsUtils.replaceOtherParams(owner.mPresenter.mOtherParams, owner.mChooseResultParams.toNullValueMap().toMutableMap(), listOf("zy_statistics_time_v2"))
        owner.sendGetShopListRequest()
        owner.notifyIndustryChanged(oldParams, owner.mChooseResultParams)
        owner.quickSyncParams()
        owner.setFilterNum()
    }
}
