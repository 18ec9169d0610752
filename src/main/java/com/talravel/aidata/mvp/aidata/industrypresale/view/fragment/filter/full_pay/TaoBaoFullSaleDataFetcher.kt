/*
 * Supplies the option lists for four filter keys of the full-pay presale filter. For each of those
 * keys it builds the child items locally and pushes them to the view. Three of those branches then
 * fall through to the base fetcher and return its Disposable. Any other key goes straight to the
 * base fetcher.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.full_pay

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.TaoBaoBaseDataFetcher
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

/**
 * Keys are matched on itemType_2 of the changed entity, so an entity whose key differs even
 * slightly falls to the else branch.
 */
class TaoBaoFullSaleDataFetcher : TaoBaoBaseDataFetcher() {
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {
            "item_taobao_pre_head_time" -> {
                // The date options come from DateParseHelper with these fixed arguments, and each
                // DateBean's desc is used both as the label and to spot the custom entry.
                val dateList: List<DateBean> = DateParseHelper.dateGenerate(29, false, true)
                // When mView is null nothing is pushed, yet the base fetcher below still runs.
                mView?.onGetFilterItemDataSuccess(affectedItem, dateList.map {
                    // The last argument is true only for the "自定义" entry.
                    FilterChildItem(
                        it.desc, it, false,
                        it.desc == "自定义"
                    )
                })
                // The base fetcher still runs after the local options are pushed, and its
                // Disposable is returned.
                return super.getData(updateItems, affectedItem)
            }
            "item_taobao_industry_taobao_category" -> {
                // Reads the shared Taobao category list held by CategoryUtils rather than fetching
                // it here.
                val aCategory = CategoryUtils.mTaobaoCategory
                mView?.onGetFilterItemDataSuccess(affectedItem, aCategory.map {
                    // Each first-level industry becomes a group named by industryName, or "" when
                    // that is null. A null second list gives a group with null children.
                    FilterChildItemGroup(
                        it.industryName ?: "", it.first,
                        children = it.second?.map { secondIndustry ->
                            FilterChildItem(
                                if (secondIndustry.id.isNullOrBlank()) "不限" else secondIndustry.name
                                    ?: "",
                                if (secondIndustry.id.isNullOrBlank()) null else secondIndustry
                            )
                        }
                    )
                })
                // A child whose id is null or blank is labelled "不限" and carries a null value,
                // while the others carry the industry bean itself.
                return super.getData(updateItems, affectedItem)
            }
            "item_taobao_current_presale" -> {
                // "不限" and "只看本期预售" are the only two choices.
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "只看本期预售").map {
                    // Label and value are the same string.
                    FilterChildItem(it, it)
                })
                return super.getData(updateItems, affectedItem)
            }
            "item_taobao_goods_status" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "预售中", "已结束").map {
                    FilterChildItem(it, it)
                })
                // Unlike the other branches, this one skips the base fetcher, so only these three
                // fixed options are shown and the caller gets no Disposable.
                return null
            }
            else -> return super.getData(updateItems, affectedItem)
        }
    }
}
