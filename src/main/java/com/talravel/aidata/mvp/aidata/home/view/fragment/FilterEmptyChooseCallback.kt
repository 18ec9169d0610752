/*
 * Applies the filter chosen from the empty-state filter panel to a HomeMainDetailFragment and
 * reloads its data. The chosen map replaces the fragment's mParamMap with blank values dropped.
 * The presenter's mMap is then rebuilt from mParamMap. A "Sell_type" entry is turned back into the
 * page type and taken out of mMap.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment

import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainDetailPresenter
import com.talravel.aidata.utils.AppUtils

internal class FilterEmptyChooseCallback(private val listener: FilterEmptyClickListener) : (HashMap<String, String>) -> Unit {
    override fun invoke(map: HashMap<String, String>) {
        // An unchanged selection ends here silently, so nothing reloads; the compared mParamMap
        // still holds the "Sell_type" the click listener wrote.
        if (AppUtils.strMapIsEquals(listener.fragment.mParamMap, map)) {
            return
        } else {
            listener.fragment.mParamMap.clear()
            listener.fragment.mParamMap.putAll(map.filter { map -> map.value.isNotBlank() })
            // Calling initMap before putAll means the filter entries are added after whatever
            // initMap sets up, so they win on any shared key.
            listener.fragment.mPresenter.initMap()
            (listener.fragment.mPresenter as HomeMainDetailPresenter).mMap.putAll(listener.fragment.mParamMap)
            listener.fragment.initEmptyView()
            // For example "销量飙升" gives "2" and unknown labels give "1"; the key is removed from
            // mMap only, so mParamMap keeps it.
            if ((listener.fragment.mPresenter as HomeMainDetailPresenter).mMap.containsKey("Sell_type")) {
                // 将筛选中的销售类型转换回页面类型
                val type = when ((listener.fragment.mPresenter as HomeMainDetailPresenter).mMap["Sell_type"]) {
                    "热销商品" -> "1"
                    "销量飙升",
                    "首日热卖",
                    "全款预售" -> "2"
                    "收藏最多",
                    "定金预售" -> "3"
                    "全部上新",
                    "新品预售" -> "1"
                    else -> "1"
                }
                (listener.fragment.mPresenter as HomeMainDetailPresenter).mMap
                    .remove("Sell_type")

                if (type != listener.fragment.mPresenter.mType) {
                    listener.fragment.mPresenter.mType = type
                    listener.fragment.setType()
                }
            }
            // When isChangeCheck is set, the filter is stored but no request is made here.
            if (!listener.fragment.isChangeCheck) {
                if (listener.fragment.mMainGoodsAdapter.isShowGuide) {
                    listener.fragment.mMainGoodsAdapter.run {
                        setIsShowGuide(false)
                    }
                }
                (listener.fragment.mPresenter as HomeMainDetailPresenter).getData(true)
            }
        }
    }
}
