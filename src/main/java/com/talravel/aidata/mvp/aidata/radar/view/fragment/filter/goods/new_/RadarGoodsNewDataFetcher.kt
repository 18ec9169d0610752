/*
 * Supplies option data for the new-goods filter panel. A shop-grouping request returns
 * getTeamList's result directly. A category request builds a two-level list from
 * CategoryUtils.mTaobaoCategory, with a leading "不限" group, and pushes it to mView. Category and
 * all other item types then continue to the parent's getData.
 */
package com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.goods.new_

import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class RadarGoodsNewDataFetcher : TaoBaoBaseDataFetcher() {
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        if (affectedItem.itemType_2 == "item_taobao_competing_shop_grouping") {
            return getTeamList(affectedItem)
        } else if (affectedItem.itemType_2 == "item_taobao_industry_taobao_category") {
            // Each top-level entry becomes one group: its industryName is the label, first is the
            // payload, and its mapped second-level entries are the children.
            val list = mutableListOf<FilterChildItemGroup<*, *>>()
            //构造所有选项列表
            CategoryUtils.mTaobaoCategory.forEach { categoryBean ->
                val firstCategory = categoryBean.first
                val secondCategory = categoryBean.second?.map { secondLevel ->
                    val notLimit = secondLevel.id.isNullOrBlank()
                    val secondLevelItemName = if (notLimit) "不限" else secondLevel.name ?: ""
                    FilterChildItem(secondLevelItemName, if (notLimit) null else secondLevel)
                }
                val industry = FilterChildItemGroup(categoryBean.industryName ?: "", firstCategory, children = secondCategory)
                list.add(industry)
            }
            // The unrestricted group is inserted at index 0 after the loop so it always appears
            // first.
            list.add(0, FilterChildItemGroup<Any?, Any?>("不限", null))
            // The result is delivered synchronously. When mView is null the list is built and
            // dropped.
            mView?.onGetFilterItemDataSuccess(affectedItem, list)
        }
        //其他的在父类中已经处理
        return super.getData(updateItems, affectedItem)
    }
}
