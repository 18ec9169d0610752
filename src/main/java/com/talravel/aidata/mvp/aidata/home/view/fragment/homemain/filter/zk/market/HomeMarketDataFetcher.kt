/*
 * Builds option lists for the market page's filter entries. Category requests go to the inherited
 * loader. The wholesale market and retail region lists are read from NetworkUtils.categoryData,
 * turned into one-level or two-level options and handed straight to mView. Any other item type
 * goes to the base fetcher.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.market

import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseDataFetcher
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

class HomeMarketDataFetcher : ZkBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_category" -> return getCategoryList(updateItems, affectedItem)
            "ZhiKuan_item_wholesale_market" -> getMarketList(updateItems, affectedItem)
            "ZhiKuan_item_ins_area" -> return getRetailMarketRegionList(updateItems, affectedItem)
        }
        return super.getData(updateItems, affectedItem)
    }

    private fun getMarketList(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ) {
        // Picks the entry whose itemName equals the market string resource. If categoryData is
        // null or has no such entry, the method returns without calling mView.
        val bean = NetworkUtils.categoryData
            ?.firstOrNull { it.itemName == AppUtils.getString(R.string.market) }
            ?: return
        // Serializing itemTreeValue to JSON and parsing it back turns whatever type it holds into
        // an ItemTreeValueBean.
        val data = GsonUtil.mGson.toJson(bean.itemTreeValue)
            .let { GsonUtil.mGson.fromJson(it,ItemTreeValueBean::class.java) }
            .children
            ?.map {
                // Each child becomes an option labelled by its name, or by an empty label when the
                // name is null, and keeps the bean as its item.
                FilterChildItem(
                    it.name ?: "",
                    it
                )
            }
            ?.toMutableList<FilterChildItem<*>>()
            ?.let {
                // prepend the "no limit" option when there are any choices
                if (it.isNotEmpty()) {
                    // The prepended entry has a null item, so HomeMarketParamsConvert's
                    // ChildrenBean cast yields null for it and no marketName is written. Children
                    // [A, B] give [no limit, A, B], while null or empty children give an empty
                    // list.
                    it.add(0, FilterChildItem("不限", null))
                }
                it
            }
            ?: listOf()
        mView?.onGetFilterItemDataSuccess(affectedItem, data)
    }

    private fun getRetailMarketRegionList(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Same lookup by the retail market region string resource. When there is no match, it
        // returns null without calling mView.
        val bean = NetworkUtils.categoryData
            ?.firstOrNull { it.itemName == AppUtils.getString(R.string.retail_market_region) }
            ?: return null
        val data = GsonUtil.mGson.toJson(bean.itemTreeValue)
            .let { GsonUtil.mGson.fromJson(it,ItemTreeValueBean::class.java) }
            .children
            ?.map {
                // Each top-level child becomes a group whose options are its own children, which
                // gives the two-level list the region entry's layout expects.
                FilterChildItemGroup(
                    it.name ?: "", it,
                    children = it.children?.map { child ->
                        FilterChildItem(
                            child.name ?: "",
                            child
                        )
                    }
                )
            }
            ?.toMutableList<FilterChildItemGroup<*, *>>()
            ?.let {
                // prepend the "no limit" group when there are any choices
                if (it.isNotEmpty()) {
                    // The prepended group also has a null item. Children [A, B] give [no limit, A,
                    // B].
                    it.add(0, FilterChildItemGroup<Any?, Any?>("不限", null))
                }
                it
            }
            ?: listOf()
        mView?.onGetFilterItemDataSuccess(affectedItem, data)
        // Always null, since the list is delivered synchronously above.
        return null
    }
}
