/*
 * Supplies option lists for the live bring-goods filter panel: shop and brand items are loaded
 * remotely, the live price item gets a fixed local list, and other items go to the base fetcher.
 * getData keeps the latest industry category entity in lastCategory. currentRequest later merges
 * that category, or the one from categorySelector, into a copy of mRequestParams to build the
 * selector request. publish turns the response, or null, into child items with a leading 不限 entry.
 * detachView clears the loader and the cached category.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity.filter

import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveSelectorBean
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import com.talravel.filter_ease.core.model.SelectorFilterEntity

import io.reactivex.disposables.Disposable

/**
 * The default categorySelector returns null, so lastCategory is then the only category source for
 * requests.
 */
class TiktokBringGoodsDataFetcher(
    private val categorySelector: () -> FilterEntity<*>? = { null }
) : TiktokBaseDataFetcher() {

    private val loader = DouyinLiveSelectorLoader { params ->
        mRetrofit.getTiktokLiveSelectorList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))).compose(rxSchedulerHelper())
    }

    private var lastCategory: FilterEntity<*>? = null

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        // Caching the category from updateItems lets a refresh triggered by another item still
        // send the current category.
        updateItems.firstOrNull { it.itemType_2 == "TikTok_item_tiktok_live_industry_category" }?.let {
            lastCategory = it
        }

        // The category item needs no remote data; it is only cached and marked FINISH, and no
        // request is made.
        if (affectedItem.itemType_2 == "TikTok_item_tiktok_live_industry_category" && affectedItem is SelectorFilterEntity<*>) {
            lastCategory = affectedItem
            affectedItem.dataState = FilterEntity.DataState.FINISH
            return null
        }

        if (affectedItem.itemType_2 != "TikTok_live_shop" &&
            affectedItem.itemType_2 != "TikTok_live_brand") {
            return super.getData(updateItems, affectedItem)
        }

        // Without a liveId no request is made; publishing null still gives shop and brand a list
        // holding just the 不限 entry.
        val liveId = mRequestParams["liveId"]?.toString().orEmpty()
        if (liveId.isEmpty()) {
            publish(affectedItem, null)
            return null
        }

        // currentRequest is passed as a function reference, so the request map is built from state
        // at the time the loader invokes it.
        loader.load(affectedItem.itemType_2, ::currentRequest) { data ->
            publish(affectedItem, data)
        }
        return null
    }

    private fun currentRequest(): Map<String, Any?> {
        // Works on a copy so that applying the category never changes mRequestParams.
        val map = mRequestParams.toMutableMap()
        // Falls back to the last known category when the selector provides none
        val entity = categorySelector() ?: lastCategory
        if (entity != null) {
            // Only the first selected child item is applied; with no selection, null is passed.
            DouyinLiveCategoryCodec.applySelection(map, entity.selectChildItem.firstOrNull()?.item)
        }
        return DouyinLiveCategoryCodec.selectorRequest(mRequestParams["liveId"]?.toString().orEmpty(), map)
    }

    override fun detachView() {
        loader.clear()
        lastCategory = null
        super.detachView()
    }

    private fun publish(item: FilterEntity<*>, result: TiktokLiveSelectorBean?) {
        if (item.itemType_2 == "TikTok_live_shop") {
            // The filter binds to the parenthesised remote list only, so the empty-named 不限
            // sentinel survives; shops named "A", "" and null become [不限, A].
            val list = listOf(TiktokLiveSelectorBean.Shop("", "不限")) + (result?.shopList ?: emptyList<TiktokLiveSelectorBean.Shop>())
                .filter { !it.shopName.isNullOrBlank() }
            mView?.onGetFilterItemDataSuccess(item, list.map {
                FilterChildItem(it.shopName.orEmpty(), it)
            })
        } else {
            // Remote blanks and 不限 are dropped and duplicates removed; brands x, 不限, x and ""
            // become [不限, x].
            val list = listOf("不限") + (result?.brandList ?: emptyList())
                .filter { it.isNotBlank() && it != "不限" }
            mView?.onGetFilterItemDataSuccess(item, list.distinct().map {
                FilterChildItem(it, it)
            })
        }
    }

    override fun setOffLineData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        // The price item receives its local list and still falls through to the base offline
        // handling.
        if (affectedItem.itemType_2 == "TikTok_interval_price") {
            mView?.onGetFilterItemDataSuccess(affectedItem, initPriceData().map {
                // The fourth argument is true only for the 自定义 entry.
                FilterChildItem(it.title, it, false, it.title == "自定义")
            })
        }
        return super.setOffLineData(updateItems, affectedItem)
    }

    // Each bean pairs a label with two bounds, null marking an open side; 不限 and 自定义 carry no
    // bounds.
    private fun initPriceData(): ArrayList<InputNumberBean> {
        val result = ArrayList<InputNumberBean>()
        result.add(InputNumberBean("不限", null, null))
        result.add(InputNumberBean("50以下", null, 50))
        result.add(InputNumberBean("50-100", 50, 100))
        result.add(InputNumberBean("100-200", 100, 200))
        result.add(InputNumberBean("200-300", 200, 300))
        result.add(InputNumberBean("300以上", 300, null))
        result.add(InputNumberBean("自定义", null, null))
        return result
    }
}
