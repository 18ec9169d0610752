/*
 * Supplies option data for Douyin monitor filter items. The industry item is filled at once from
 * locally coded options, then filled again with its selection restored once remote category data
 * has loaded. The industry-style item is requested for the currently selected industry. Every
 * other item falls through to the base fetcher. Results reach mView through
 * onGetFilterItemDataSuccess, and the returned Disposable lets the caller cancel a pending
 * request.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity

import io.reactivex.disposables.Disposable

open class DouyinMonitorIndustryDataFetcher : TiktokBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        if (DouyinMonitorIndustryCodec.isIndustry(affectedItem.itemType)) {
            showRoots(affectedItem, this)
            // Makes no request when the store already holds remote data. Otherwise roots are shown
            // again only if the response succeeded and the store update returned non-null. Errors
            // are dropped, which leaves the first options in place.
            return if (DouyinCategoryStore.hasRemoteData) null
            else mRetrofit.getTiktokCategoryListV2()
                    .compose(rxSchedulerHelper())
                    .subscribe({
                        if (it.success == true && DouyinCategoryStore.update(it.result) != null) {
                            showRoots(affectedItem, this, true)
                        }
                    }, {})
        }
        if (affectedItem.itemType == "TikTok_ITEM_INDUSTRY_STYLE") {
            // Prefers an industry item among the entities being updated. If there is none, the id
            // is restored from the request params, with the legacy category list passed along.
            val parent = updateItems.firstOrNull { DouyinMonitorIndustryCodec.isIndustry(it.itemType) }
            val industryId = if (parent != null) DouyinMonitorIndustryCodec.selectedId(parent.selectChildItem)
                    else DouyinMonitorIndustryCodec.restoredId(mRequestParams, legacyRoots = CategoryUtils.mTiktokCategory)
            // With no industry there is nothing to query, so the style list is cleared and no
            // request is made.
            if (industryId.isNullOrBlank()) {
                mView?.onGetFilterItemDataSuccess(affectedItem, emptyList())
                return null
            }
            return mRetrofit.getTiktokStyleListForNewRoot(industryId)
                    .compose(rxSchedulerHelper())
                    .subscribe({
                        // Drops blank names and puts 不限 first only on success with at least one
                        // style, so ["a", "", "b"] becomes [不限, a, b]. Otherwise the list is
                        // emptied, the same as on error.
                        val styles = (it.result ?: emptyList()).filter(String::isNotBlank)
                        val options = if (it.success == true && styles.isNotEmpty()) listOf("不限") + styles else emptyList()
                        mView?.onGetFilterItemDataSuccess(
                                affectedItem,
                                options.map { name -> FilterChildItem(name, name) }
                        )
                    }, {
                        mView?.onGetFilterItemDataSuccess(affectedItem, emptyList())
                    })
        }
        return super.getData(updateItems, affectedItem)
    }

    /**
     * Records the selected names before replacing the options. When notify is true, those names
     * are selected again on the new options and the placeholder is refreshed.
     */
    private fun showRoots(entity: FilterEntity<*>, fetcher: DouyinMonitorIndustryDataFetcher, notify: Boolean = false) {
        val selected = entity.selectChildItem.map { it.itemName }
        fetcher.mView?.onGetFilterItemDataSuccess(entity, DouyinMonitorIndustryCodec.options(entity.itemType))
        if (notify) {
            entity.updateSelectByNameCollection(selected)
            fetcher.mView?.onNotifyPlaceHolderFilterEntityDataChanged(entity)
        }
    }
}
