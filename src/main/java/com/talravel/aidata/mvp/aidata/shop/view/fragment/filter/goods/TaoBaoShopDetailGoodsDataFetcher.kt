/*
 * Supplies the option lists for the shop-detail goods filter. getData chooses a branch by the
 * changed item's itemType_2, builds preset options or asks for category data, and reports the
 * presets to mView through onGetFilterItemDataSuccess. Each option becomes a FilterChildItem whose
 * fourth argument is true only for the "自定义" entry. The three price types return null right after
 * reporting. Every other path, including types that match no branch, ends in super.getData.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.goods

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

class TaoBaoShopDetailGoodsDataFetcher : TaoBaoBaseDataFetcher() {

    /**
     * Branch results are pushed to mView as a side effect, not returned. The returned Disposable
     * comes from the base fetcher, except in the price branch, where it is null.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "item_taobao_interval_recent_30_day_sale_volume", "item_taobao_interval_first_day_sale_volume", "item_taobao_interval_month_volume" -> {
                // Three volume item types share one preset list. This branch does not return
                // early, so the base fetcher also runs for them.
                val list = initVolumeList()
                val map = list.map {
                    // The flag is set from an exact title match. Renaming the "自定义" preset would
                    // leave no option flagged.
                    return@map FilterChildItem(it.title, it, false, it.title == "自定义", false)
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, map)
            }
            "item_taobao_interval_current_price", "item_taobao_interval_period_avg_coupon_cprice", "item_taobao_interval_history_min_price" -> {
                // The price presets are built inline with lower ranges than the volume presets.
                // For example, "50-100" carries 50 and 100, while "不限" and "自定义" both carry null,
                // null.
                val list = ArrayList<InputNumberBean>()
                list.add(InputNumberBean("不限", null, null))
                list.add(InputNumberBean("50以下", null, 50))
                list.add(InputNumberBean("50-100", 50, 100))
                list.add(InputNumberBean("100-200", 100, 200))
                list.add(InputNumberBean("200-300", 200, 300))
                list.add(InputNumberBean("自定义", null, null))
                val map = list.map {
                    return@map FilterChildItem(it.title, it, false, it.title == "自定义", false)
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, map)
                // Price presets are served locally without delegating to the base fetcher
                return null
            }
            "item_taobao_industry_taobao_category" -> {
                // The true argument goes to the base-class helper. Afterward, control still falls
                // through to super.getData.
                getIndustryAndCategoryList(affectedItem, true)
            }
            "item_taobao_publish_time" -> {
                val dateList = DateParseHelper.dateGenerate(28, true, true)
                // The date options are matched on desc rather than title. The flagged entry is
                // therefore the one whose desc is exactly "自定义".
                val list = dateList.map {
                    return@map FilterChildItem(it.desc, it, false, it.desc == "自定义", false)
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
            }
        }
        return super.getData(updateItems, affectedItem)
    }


    /**
     * Returns a new list on every call, with eight presets in display order. "100以下" has only an
     * upper bound (null, 100), and "10000以上" has only a lower bound (10000, null).
     */
    private fun initVolumeList(): ArrayList<InputNumberBean> {
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", null, null))
        list.add(InputNumberBean("100以下", null, 100))
        list.add(InputNumberBean("100-200", 100, 200))
        list.add(InputNumberBean("200-1000", 200, 1000))
        list.add(InputNumberBean("1000-5000", 1000, 5000))
        list.add(InputNumberBean("5000-10000", 5000, 10000))
        list.add(InputNumberBean("10000以上", 10000, null))
        list.add(InputNumberBean("自定义", null, null))
        return list
    }
}
