/*
 * Builds the TikTok new-product filter entries and handles clicks on the inclusion-time entry.
 * injectFilterItem appends a fixed sequence of FilterEntity objects, each identified by a key
 * string. onChildItemClick compares entity.itemType_2 against those same strings, so keys must
 * stay identical in both places and in the AssociateRule. Picking the custom option of
 * "TikTok_include_time" opens a date picker, and the picked range is written back into that
 * entity's custom child before the host dialog is asked to refresh it. Every other entity's clicks
 * go to the base register.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.filter.tiktok

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * The activity is kept for the object's lifetime and is what the date picker is shown on.
 */
class TiktokNewProductRegister(val activity: AppCompatActivity) :
    BaseFilterItemRegister() {

    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity as FragmentActivity)
    }

    /**
     * Appends 17 entries after whatever the list already holds, in the order written. Range
     * filters use the TITLE_INPUT_NUM layout and the rest use the plain three-column layout. Three
     * of them set isRecord = true.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_include_time",
                "收录时间"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_ITEM_RESOURCE",
                AppUtils.resource.getString(R.string.goods_resource)
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_VOLUME",
                AppUtils.resource.getString(R.string.rank_sell)
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_SALE_AMOUNT",
                "销售额"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_TODAY_VOLUME",
                "今日销量"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_TODAY_SALE_AMOUNT",
                "今日销售额"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_FROM_AREA",
                "发货地",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_SHOP_SCORE",
                "店铺口碑",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_COS_RATIO",
                "佣金比例",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_IN_DY_TOP_LIST",
                "抖in爆款榜"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_MONITORED_SHOP",
                "监控店铺"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_LIVE_ITEM",
                "直播带货"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_VIDEO_ITEM",
                "作品带货"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_RELATE_HOST_NUM",
                "关联达人数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_ZHIYI_RECOMMEND",
                "知衣推荐"
            )
        )
        // The following group entry's AssociateRule points at this key and at the option text
        // "只看监控达人". Renaming either one breaks the visibility and refresh link between the two
        // entries.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_MONITOR_STREAMER",
                "监控达人"
            )
        )
        // Streamer groups are only shown when "only monitored streamers" is selected
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "TikTok_MONITOR_STREAMER_GROUP",
                "达人分组",
                affectedRule = AssociateRule("TikTok_IS_MONITOR_STREAMER",
                    listOf("只看监控达人"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA),
                uiOption = UIOptionBean(isNeedRenameSameTitle = true)
            )
        )
    }

    /**
     * Only the custom option of the inclusion-time entry is handled here. For it, the method
     * starts the picker and returns false. For that entry's other options it returns true. Every
     * other entity is passed to super. What the host does with the Boolean is up to the base
     * class.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {

        when(entity.itemType_2){
            "TikTok_include_time"->{
                when(selectChildItemName){
                    "自定义"->{
                        // Reads the payload of the first currently selected child, expected to be
                        // a DateBean, so the picker opens on the last chosen range. When nothing
                        // is selected, the result is null and both dates go to the picker as empty
                        // strings.
                        val dateBean = entity?.childItems?.getSelectItem()?.firstOrNull()?.item as DateBean?
                        var removeItem = entity.childItems.find { (it as FilterChildItem<*>).isCustomItem }
                        DatePickerManager.getInstance(activity).datePick(
                            dateBean?.startDate ?: "",
                            dateBean?.endDate ?: "",
                            object : DatePickerManager.OnDatePickCallback {
                                // Runs after onChildItemClick has already returned, so every
                                // change to the entity happens here, asynchronously. For example,
                                // picking a start and an end date stores DateBean(start, end) on
                                // the custom child.
                                override fun onGetDate(startDate: String, endDate: String) {
                                    (removeItem as FilterChildItem<DateBean>?)?.item =
                                        DateBean(startDate, endDate)
                                    // The custom option is selected by name and the host is
                                    // notified. Without this notification, the dialog would keep
                                    // showing the old state even though the data has changed.
                                    entity.updateSelectByNameCollection(listOf("自定义"))
                                    host.notifyEntityDataChanged(entity)
                                }

                                // Cancelling leaves the custom child and the entity's selection
                                // untouched.
                                override fun onCancel() {

                                }

                            }
                        )
                        // The method returns before any date is chosen, because the picker reports
                        // back only through the callback above.
                        return false
                    }
                    else -> return true
                }
            }
            else -> return super.onChildItemClick(host, view, entity, selectChildItemName)
        }

    }


}
