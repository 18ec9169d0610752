/*
 * Supplies option data for the Taobao shop-selection filter, choosing the path by the affected
 * item's itemType_2. The shop-style item is handed to the inherited getShopStyle with true as its
 * last argument. The industry item is filled straight from CategoryUtils' cached Taobao categories
 * with no request. Every other type falls through to the base fetcher. The returned RxJava
 * Disposable lets the caller cancel work in flight, and it is null on the local industry path.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.select

import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

//筛选条件中网络请求相关类，包含筛选条件中属性数据获取逻辑，以及其他操作
class TaoBaoSelectedDataFetcher: TaoBaoBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "item_taobao_shop_style" -> {
                return getShopStyle(updateItems, affectedItem, true)
            }
            "item_taobao_industry" -> {
                //因需要直接赋值不用接口请求，必须声明此节点对itemType做特殊判断，以避免进入进入到父类
                val firstList = CategoryUtils.mTaobaoCategory.map { it.first } //categories数据
                // Drops categories whose id is an empty string and keeps only ids found in
                // mTaobaoFindShopSupportIndustryList. For example, ids "", "16" and "50" with a
                // support list of just "16" leave only "16". A null category has a null id, so it
                // passes the empty-id check and survives only if the support list holds null.
                val filteredList = firstList.filter { firstCategory -> firstCategory?.id != "" && CategoryUtils.mTaobaoFindShopSupportIndustryList.any { it == firstCategory?.id } } //筛选掉空id数据，仅保留后台支持的行业
                val items = ArrayList<CategoryBean.First>()
                // filterNotNull removes any null category that got through the filter, so every
                // later step sees non-null beans.
                items.addAll(filteredList.filterNotNull())
                // Each category becomes a child item labelled with rootCategoryShortName, or ""
                // when that is null, and the bean itself is kept as the payload.
                mView?.onGetFilterItemDataSuccess(affectedItem, items.map {
                    FilterChildItem(
                            itemName = it.rootCategoryShortName ?: "",
                            item = it
                    )
                })
                // No request was started here, so there is nothing to dispose.
                return null
            }
            else -> {
                return super.getData(updateItems, affectedItem)
            }
        }
    }
}
