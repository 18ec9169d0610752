/*
 * Declares the five rows of the video ranking filter dialog (statistics period, publish period,
 * industry, selling style and whether goods are sold) and handles taps on their options.
 * injectFilterItem fills the list that the dialog renders. onChildItemClick catches the "自定义"
 * option of the two time rows and opens a date picker. When a range is picked, it is stored in the
 * row's custom child item, that item is selected and the host dialog is asked to redraw the row.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.video

import android.view.View
import androidx.fragment.app.FragmentActivity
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

/**
 * 视频榜单筛选
 */
class MonitorTiktokHostVideoHotFilterItemRegister(
    val activity: FragmentActivity
) : BaseFilterItemRegister() {

    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Rows are appended in display order. Each itemType_2 key here must match a key in
     * MonitorTiktokHostVideoHotParamsCovert, which maps the row to request parameters. The style
     * row carries an AssociateRule on the industry row's "不限" option, with the
     * FILTER_VISIBLE_AND_REFRESH_DATA strategy.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //统计时间
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_ITEM_DATA_TIME",
                "统计时间",
                defaultSelectName = "近30天"
            )
        )
        //发布时间
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_ITEM_PUBLISH_TIME", "发布时间"))
        //达人行业
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_item_tiktok_industry",
                "达人行业",
                isRecord = true
            )
        )
        //带货风格
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_ITEM_INDUSTRY_STYLE",
                "带货风格",
                affectedRule = AssociateRule(
                    "TikTok_item_tiktok_industry",
                    listOf("不限"),
                    false,
                    FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        //是否带货
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_IS_VIDEO_ITEM", "是否带货")
        )
    }

    /**
     * Returns false only for the "自定义" option of the two time rows, after opening the picker.
     * Every other row and option returns true.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        when (entity.itemType_2) {
            "TikTok_ITEM_DATA_TIME", "TikTok_ITEM_PUBLISH_TIME" -> {
                if (selectChildItemName == "自定义") {
                    // The current selection, if any, pre-fills the picker. With nothing selected,
                    // empty strings are passed for both ends.
                    val currentSelect = entity.childItems.getSelectItem().firstOrNull()?.item
                        as DateBean?
                    //自定义时间
                    val customItem = entity.childItems.firstOrNull { it.isCustomItem }
                            as FilterChildItem<DateBean>?
                    DatePickerManager.getInstance(activity)
                        .datePick(
                            currentSelect?.startDate ?: "",
                            currentSelect?.endDate ?: "",
                            object : DatePickerManager.OnDatePickCallback {
                                override fun onGetDate(startDate: String, endDate: String) {
                                    // The range is written into the custom item before it is
                                    // selected and the row is redrawn, so the redraw shows the new
                                    // dates. If the row has no custom item, the range is dropped
                                    // but "自定义" is still selected.
                                    customItem?.item = DateBean(startDate, endDate)
                                    entity.updateSelectByNameCollection(listOf("自定义"))
                                    host.notifyEntityDataChanged(entity)
                                }

                                // Cancelling changes nothing, so the previous selection stays in
                                // place.
                                override fun onCancel() {
                                }
                            },
                            mapOf("isTiktok" to true)
                        )
                    // The selection is left to onGetDate, so the click itself does not select
                    // "自定义".
                    return false
                }
            }
        }
        return true
    }
}
