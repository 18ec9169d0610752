/*
 * Builds the filter items for a TikTok host goods filter dialog and handles clicks on their
 * options. injectFilterItem appends the entities in display order, and createFilterItemHelpers
 * gives the dialog one inline category helper. onChildItemClick steps in only when "自定义" is picked
 * on one of four date entities. It opens a date picker and returns false. When the user confirms,
 * the callback stores the chosen range on the entity's custom child, selects "自定义" by name and
 * asks the host dialog to refresh that entity.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.goods

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryInlineFilterHelper
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity

/**
 * The activity passed in is the one the date picker is obtained for in onChildItemClick.
 */
class MonitorTiktokHostGoodsRegister(val activity: FragmentActivity) : BaseFilterItemRegister() {
    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Each call builds a new helper bound to the given host dialog.
     */
    override fun createFilterItemHelpers(host: BaseFilterDialogFragment<*, *, *>): List<DouyinCategoryInlineFilterHelper> {
        return listOf(
            DouyinCategoryInlineFilterHelper(host)
        )
    }
    /**
     * The two live-broadcast date entries and the publish-time entry each carry an AssociateRule
     * with FILTER_VISIBLE on TikTok_SUB_TITLE. This ties each one to a single value of that
     * sub-title item.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_ITEM_LIVE_TIME",
                "开播时间",
                defaultSelectName = "近30天",
                affectedRule = AssociateRule(
                    "TikTok_SUB_TITLE",
                    listOf("直播带货"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_include_time",
                "收录时间",
                affectedRule = AssociateRule(
                    "TikTok_SUB_TITLE",
                    listOf("直播带货"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
        // This entry shares the group name "收录时间" with the one above. It differs in item type and
        // is tied to "今日新品" instead of "直播带货".
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_include_date",
                "收录时间",
                affectedRule = AssociateRule(
                    "TikTok_SUB_TITLE",
                    listOf("今日新品"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ITEM_PUBLISH_TIME",
                "发布时间",
                defaultSelectName = "近30天",
                affectedRule = AssociateRule(
                    "TikTok_SUB_TITLE",
                    listOf("作品带货"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
        // The constructor here takes only item type and group name, so the layout type and data
        // state are set afterwards in apply.
        list.add(
            SelectorFilterEntity(
                itemType ="TikTok_item_tiktok_industry_category",
                groupName = "品类",
            ).apply {
                layoutType = FilterLayoutType.TITLE_INLINE_SELECTOR
                dataState = FilterEntity.DataState.FINISH
            }
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_item_style",
                "推广达人风格",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_HAS_OFFICIAL_BRAND",
                "品牌官方"
            )
        )
        list.add(
            SwitchFilterEntity(
                "TikTok_ITEM_PASS_COLLECTED","不看已采集"
            )
        )
    }

    /**
     * Returns false only when "自定义" is clicked on TikTok_ITEM_LIVE_TIME, TikTok_include_time,
     * ITEM_PUBLISH_TIME or TikTok_include_date. Every other click returns true. For example,
     * "近30天" on ITEM_PUBLISH_TIME returns true, while "自定义" there opens the picker and returns
     * false.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        if (entity.itemType_2 == "TikTok_ITEM_LIVE_TIME" || entity.itemType_2 == "TikTok_include_time" || entity.itemType_2 == "ITEM_PUBLISH_TIME" || entity.itemType_2 == "TikTok_include_date") {
            if (selectChildItemName == "自定义") {
                // The first currently selected child's DateBean, if there is one, seeds the picker
                // with its start and end. With no selection or no dates, empty strings are passed.
                val selectChildItems: List<FilterChildItem<*>> = entity.childItems.getSelectItem()
                val model: DateBean? = selectChildItems.firstOrNull()?.item as DateBean?
                val customChildItem = entity.childItems.find { it.isCustomItem } as FilterChildItem<DateBean>?
                DatePickerManager.getInstance(activity).datePick(model?.startDate?:"" , model?.endDate?:"",
                    object : DatePickerManager.OnDatePickCallback {
                        // The range is written onto the custom child before the selection changes
                        // and the host is notified, so the refresh sees the new dates. If the
                        // entity has no custom child, the selection and notify still run, but no
                        // range is stored.
                        override fun onGetDate(startDate: String, endDate: String) {
                            val dateBean = DateBean(
                                startDate = startDate,
                                endDate = endDate
                            )
                            customChildItem?.item = dateBean
                            entity.updateSelectByNameCollection(listOf("自定义"))
                            host.notifyEntityDataChanged(entity)
                        }
                        // Cancelling leaves the entity's selection and data as they were.
                        override fun onCancel() {}
                    },mapOf("isTiktok" to true))
                // This returns right away, before any date is picked. The selection change happens
                // later, inside onGetDate.
                return false
            } else {
                return true
            }
        } else {
            return true
        }
    }
}
