/*
 * Applies a filter map chosen in the fragment and reloads its data, unless the map matches the
 * current one.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import com.talravel.aidata.utils.AppUtils

import java.util.HashMap

internal class MapChangeAction(
    private val fragment: MonitorTiktokGoodsFragment
) : (HashMap<String, String>) -> Unit {
    override fun invoke(chooseMap: HashMap<String, String>) {
        // Equal maps mean no reload and no filter count update.
        if (AppUtils.strMapIsEquals(fragment.mMap, chooseMap)) {
            return
        }
        fragment.processChooseMap(chooseMap)
        fragment.mPresenter.mShouldSavePath = true
        fragment.requestData()    //重新加载数据
        fragment.setFilterNum()
    }
}
