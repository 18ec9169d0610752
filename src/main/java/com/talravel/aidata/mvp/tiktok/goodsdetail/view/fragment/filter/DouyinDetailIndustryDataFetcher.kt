/*
 * Supplies the option list for the Douyin industry filter item and hands every other item to the
 * base fetcher. Options come from DouyinCategoryStore: whatever it holds is shown at once, and
 * only when it lacks remote data is the category list requested. A successful response updates the
 * store, and the roots are then shown again with the earlier selection restored by name.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.filter

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.filter.base.TiktokBaseDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

/**
 * 达人筛选面板自带的行业 fetcher —— 直接使用 [DouyinCategoryStore] 单例。
 */
class DouyinDetailIndustryDataFetcher : TiktokBaseDataFetcher() {

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Only the industry item is handled here; any other item type goes to
        // TiktokBaseDataFetcher unchanged.
        if (affectedItem.itemType_2 != TiktokGoodsDetailSubListFilterItemRegister.ITEM_INDUSTRY_DOUYIN) {
            return super.getData(updateItems, affectedItem)
        }
        // Roots are shown before the store check, so the panel fills immediately even while a
        // request is still pending.
        showRoots(affectedItem, this)
        // With remote data already stored, no request is made and null is returned because there
        // is no subscription to dispose.
        if (DouyinCategoryStore.hasRemoteData) return null
        @Suppress("UNCHECKED_CAST")
        return mRetrofit.getTiktokCategoryListV2()
            .compose(rxSchedulerHelper())
            .subscribe({ response ->
                if (response.success == true) {
                    val tree = DouyinCategoryStore.update(response.result)
                    // A null tree, an unsuccessful response or an error leaves the first display
                    // as it was.
                    if (tree != null) {
                        showRoots(affectedItem, this, renewSelect = true)
                    }
                }
            }, {
                // 静默失败
            })
    }

    private fun showRoots(
        entity: FilterEntity<*>,
        fetcher: DouyinDetailIndustryDataFetcher,
        renewSelect: Boolean = false
    ) {
        // Names are captured before the options are replaced so the selection can be matched again
        // on the new option objects.
        val oldSelect = entity.selectChildItem.map { it.itemName }
        with(fetcher) {
            mView?.onGetFilterItemDataSuccess(entity, DouyinMonitorIndustryCodec.rootOptions())
            if (renewSelect) {
                entity.updateSelectByNameCollection(oldSelect)
                mView?.onNotifyPlaceHolderFilterEntityDataChanged(entity)
            }
        }
    }
}
