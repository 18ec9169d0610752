/*
 * Supplies option data for the pre-sale radar goods filter dialog. getData switches on the
 * affected item's itemType_2: the competing-shop grouping is handed to getTeamList and that result
 * is returned at once. The category item is built here from CategoryUtils.mTaobaoCategory and
 * pushed to mView, and then still falls through to the base fetcher, as every other type does.
 */
package com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.goods.preSale

import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

/**
 * 预售小雷达商品筛选数据源
 */
class RadarGoodsPreSaleDataFetcher : TaoBaoBaseDataFetcher() {

    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "item_taobao_competing_shop_grouping" -> {
                return getTeamList(affectedItem)
            }
            "item_taobao_industry_taobao_category" -> {
                // 一级类目为分组，二级类目为子项，id 为空的二级类目显示为"不限"
                val result = CategoryUtils.mTaobaoCategory.map { bean ->
                    FilterChildItemGroup(
                        bean.industryName ?: "",
                        bean.first,
                        children = bean.second?.map { second ->
                            val isUnlimited = second.id.isNullOrBlank()
                            // A second-level entry with a null or blank id carries no payload, so
                            // the params converter writes an empty categoryId when it is picked.
                            FilterChildItem(
                                if (isUnlimited) "不限" else second.name ?: "",
                                if (isUnlimited) null else second
                            )
                        }
                    )
                }.toMutableList()
                // The leading "不限" group has no group object, so choosing it gives an empty
                // rootCategoryId in the params converter.
                result.add(
                    0, FilterChildItemGroup("不限", null)
                )
                mView?.onGetFilterItemDataSuccess(affectedItem, result)
            }
        }
        // The category branch reaches this call after it has delivered its own list, so the base
        // fetcher runs for it as well.
        return super.getData(updateItems, affectedItem)
    }

}
