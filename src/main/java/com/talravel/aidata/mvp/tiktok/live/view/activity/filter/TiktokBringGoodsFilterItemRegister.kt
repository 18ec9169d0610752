/*
 * Declares the items of the bring-goods filter panel and routes clicks on the industry category
 * item. injectFilterItem adds a freshly created category selector first and keeps it in
 * categorySelector. It then adds shop, brand, live price and yinliu items. Shop and brand carry a
 * rule tied to the category item with FILTER_ONLY_DATA_REFRESH, so a category change can refresh
 * their data without other changes. onChildItemClick hands category clicks to
 * DouyinLiveCategoryPicker and leaves every other item to the base register.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity.filter

import android.view.View

import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class TiktokBringGoodsFilterItemRegister : BaseFilterItemRegister() {

        /**
         * Null until injectFilterItem runs, and replaced on each call; only this class can set it.
         */
        var categorySelector: SelectorFilterEntity<Any>? = null
                private set

        override fun onChildItemClick(
                host: BaseFilterDialogFragment<*, *, *>,
                view: View?,
                entity: FilterEntity<*>,
                selectChildItemName: String
        ): Boolean {
                // Category clicks go to the picker and return false without calling the base
                // handler.
                if (entity.itemType_2 == "TikTok_item_tiktok_live_industry_category") {
                        DouyinLiveCategoryPicker.handleClick(host, entity)
                        return false
                }
                return super.onChildItemClick(host, view, entity, selectChildItemName)
        }

        override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
                // A new selector is created on each injection and added ahead of the other items.
                categorySelector = DouyinLiveCategorySelectorState.create().also {
                        list.add(it)
                }

        // The shop item has a rule tied to the category item with value list "any"; its options
        // come from the fetcher's remote selector load.
        list.add(FilterEntity(
                        layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                        itemType = "TikTok_live_shop",
                        groupName = "店铺",
                        affectedRule = AssociateRule(
                                "TikTok_item_tiktok_live_industry_category",
                                listOf("any"),
                                false,
                                FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                        )
                ))

        // The brand item uses the same category rule as the shop item.
        list.add(FilterEntity(
                        layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                        itemType = "TikTok_live_brand",
                        groupName = "品牌",
                        affectedRule = AssociateRule(
                                "TikTok_item_tiktok_live_industry_category",
                                listOf("any"),
                                false,
                                FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                        )
                ))

        // The price item has no rule; its options come from the fetcher's offline price list.
        list.add(FilterEntity(
                        layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                        itemType = "TikTok_interval_price",
                        groupName = "直播价"
                ))

        // Among the items built here, only this one sets isRecord to true.
        list.add(FilterEntity(
                        layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
                        itemType = "TikTok_is_yinliu",
                        groupName = "是否引流产品",
                        isRecord = true
                ))
        }

}
