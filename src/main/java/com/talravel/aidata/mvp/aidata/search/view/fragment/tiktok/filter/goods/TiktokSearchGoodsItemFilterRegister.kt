/*
 * Declares the goods-search filter groups and handles a click that needs more than a plain
 * selection. injectFilterItem appends FilterEntity definitions in display order, each with a
 * layout type, an itemType key and a group title. Several of these keys are the same strings
 * TiktokSearchGoodsDataFetcher switches on to build its offline option lists. onChildItemClick
 * intercepts the custom entry of the inclusion-time group. It opens a date picker seeded with the
 * current selection, and when the user confirms, it stores the range on the custom child, selects
 * that child and asks the host dialog to refresh.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.goods

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.UIOptionBean

class TiktokSearchGoodsItemFilterRegister(val activity: AppCompatActivity) :
    BaseFilterItemRegister() {

    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }


    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_include_time",
            groupName = "收录时间"))
        // Volume keeps the default uiOption, while view count and price below set their own input
        // hints, and view count also sets an input size of 8.
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
            itemType = "TikTok_interval_VOLUME",
            groupName = "月销量"))

        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
            itemType = "TikTok_interval_VIEW_NUM",
            groupName = "月浏览量",
            uiOption = UIOptionBean(inputNumSize = 8, inputMinTips = "最低浏览量", inputMaxTips = "最高浏览量")))

        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
            itemType = "TikTok_interval_price",
            groupName = "价格",
            uiOption = UIOptionBean(inputMinTips = "最低价", inputMaxTips = "最高价")))


        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_FROM_AREA",
            groupName = "发货地",
            isRecord = true))

        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_IS_IN_DY_TOP_LIST",
            groupName = "抖in爆款榜"))

        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_IsDyItemSelected",
            groupName = "抖音精选好物"))

        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_IS_LIVE_ITEM",
            groupName = "直播带货"))

        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_IS_VIDEO_ITEM",
            groupName = "作品带货"))

        // A selection in this style group is linked to the item type "TikTok_item_tiktok_industry"
        // through the FILTER_VISIBLE_AND_REFRESH_DATA strategy.
        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_item_style",
            groupName = "带货风格",
            affectedRule = AssociateRule(itemType = "TikTok_item_tiktok_industry",
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
            isRecord = true))

        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_IS_RECOMMEND_STREAMER",
            groupName = "推荐达人"))

        list.add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_HAS_OFFICIAL_BRAND",
            groupName = "品牌官方"))



    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String,
    ): Boolean {
        // Only the "自定义" entry of the inclusion-time group is intercepted; any other click reaches
        // the final return true.
        if ("TikTok_include_time" == entity.itemType_2) {
            if (selectChildItemName == "自定义") {
                entity ?: return false
                // The currently selected child's DateBean seeds the picker, and empty strings are
                // passed when nothing is selected. The custom child is looked up separately so the
                // picked range can be written onto it.
                val predeterminedDate =
                    entity.childItems.getSelectItem().firstOrNull()?.item as DateBean?
                val customChildItem = entity.childItems
                    .firstOrNull { it.isCustomItem }
                        as FilterChildItem<DateBean>?

                DatePickerManager.getInstance(this.activity)
                    .datePick(predeterminedDate?.startDate ?: "",
                        predeterminedDate?.endDate ?: "",
                        object : DatePickerManager.OnDatePickCallback {
                            // The range is written onto the custom child before "自定义" is selected
                            // by name, so that the selected child already holds the new dates when
                            // the host is notified.
                            override fun onGetDate(startDate: String, endDate: String) {
                                val dateBean = DateBean(startDate, endDate)
                                // If no custom child exists, the picked dates are dropped, but
                                // "自定义" is still selected and the host is still notified.
                                customChildItem?.item = dateBean
                                entity.updateSelectByNameCollection(listOf("自定义"))
                                host.notifyEntityDataChanged(entity)
                            }

                            // Cancelling changes nothing, so the earlier selection and any dates
                            // stored on the custom child stay in place.
                            override fun onCancel() {

                            }
                        },
                        map = mapOf("isTiktok" to true))
                // The selection changes only inside onGetDate, so this branch returns false while
                // every other click returns true.
                return false
            }
        }

        return true
    }

}
