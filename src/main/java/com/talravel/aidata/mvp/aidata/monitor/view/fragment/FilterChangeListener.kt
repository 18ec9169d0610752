/*
 * Reacts to a new filter map. If the filters are unchanged it does nothing. Otherwise it drops
 * Sell_type, lets the fragment apply the map, resets to page 1, refreshes the filter count and
 * reloads goods.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import com.talravel.aidata.utils.AppUtils

internal class FilterChangeListener(
    private val fragment: MonitorTaobaoGoodsAllFragment,
) : (HashMap<String, String>) -> Unit {
    override fun invoke(map: HashMap<String, String>) {
        //筛选条件没变化，不发请求
        if (AppUtils.strMapIsEquals(
                fragment.mParamMap,
                map as Map<String, String>
            )
        ) {
            return
        }
        // 筛选时去掉 Sell_type 字段
        map.remove("Sell_type")

        fragment.processChooseMap(map as Map<String, String>)

        fragment.mPageNo = 1
        fragment.setFilterNum()
        fragment.mPresenter.mShouldSavePath = true
        fragment.getGoodsData()
    }
}
