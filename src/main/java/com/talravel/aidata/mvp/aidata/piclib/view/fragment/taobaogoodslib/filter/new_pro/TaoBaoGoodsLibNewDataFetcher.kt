/*
 * Supplies the option lists for the new-product filter of the Taobao goods library. getData
 * switches on the affected item's itemType_2 key and builds FilterChildItem lists from one of
 * these sources: a shared title list, a string array resource, fixed numeric ranges, generated
 * dates or fixed labels. It hands each list straight to mView and then always delegates to the
 * base fetcher.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.new_pro

import com.talravel.aidata.R
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean

import io.reactivex.disposables.Disposable

open class TaoBaoGoodsLibNewDataFetcher : TaoBaoBaseDataFetcher() {
    /**
     * Each branch pushes its list to mView synchronously. The Disposable returned comes only from
     * the base class, so no branch here starts async work of its own.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        KhLog.e("getData ${affectedItem.itemType_2}")

        // Keys not listed here fall through with no view callback, which leaves them wholly to the
        // base fetcher.
        when (affectedItem.itemType_2) {
            "item_taobao_goods_lib_type" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    HomeGoodsLibraryPresenter.mNewTitleList.map { FilterChildItem(it, it) })
            }
            "item_taobao_shop_rank" -> {
                // the "不限" option is left out of the shop rank list
                val list = AppUtils.resource.getStringArray(R.array.array_shop_rank).filter { it != "不限" }
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map { FilterChildItem(it, it) })
            }
            "item_taobao_interval_shop_fans" -> {
                // Each bound is a nullable lower value followed by an upper value. Neighbouring
                // ranges share an endpoint: 100000 closes 10万以下 and opens 10-50万. A null leaves
                // that end open. 不限 and 自定义 carry only a title.
                val dataList = arrayListOf(
                    InputNumberBean("不限"),
                    InputNumberBean("10万以下", null, 100000),
                    InputNumberBean("10-50万", 100000, 500000),
                    InputNumberBean("50-100万", 500000, 1000000),
                    InputNumberBean("100-500万", 1000000, 5000000),
                    InputNumberBean("500-1000万", 5000000, 10000000),
                    InputNumberBean("1000万以上", 10000000, null),
                    InputNumberBean("自定义")
                )
                // The bean itself is the child value, so its bounds reach the view along with the
                // title. Only the 自定义 entry is flagged custom, by exact title match.
                mView?.onGetFilterItemDataSuccess(affectedItem, dataList.map {
                    FilterChildItem(
                        it.title,
                        it,
                        isCustom = it.title == "自定义"
                    )
                })
            }
            "item_taobao_first_publish_time" -> {
                // Entries whose desc is 自定义 become custom items. All the others keep the generated
                // date object as their value.
                val dateData = DateParseHelper.dateGenerate(28, false, true)
                val dataList = dateData.map { FilterChildItem(it.desc, it, isCustom = it.desc == "自定义") }
                mView?.onGetFilterItemDataSuccess(affectedItem, dataList)
            }
            "item_taobao_shelf_feature" -> {
                val data = ArrayList<String>().apply {
                    add("全部新品")
                    add("首次上新")
                    add("非首次上新")
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, data.map { FilterChildItem(it, it) })
            }
        }
        // This runs after any branch above, so handled keys are also passed to the base fetcher.
        // If mView is null, the lists built above are dropped, but this call still happens.
        return super.getData(updateItems, affectedItem)
    }
}
