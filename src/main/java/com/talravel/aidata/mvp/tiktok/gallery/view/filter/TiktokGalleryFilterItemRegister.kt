/*
 * Registers the rows of a TikTok gallery filter dialog and reacts to clicks on their child
 * options. injectFilterItem appends one FilterEntity per row, each keyed by an item-type string;
 * TiktokGalleryModule uses the same keys when it maps rows to parameters. onChildItemClick first
 * lets DouyinCategoryFilterPicker take the click. It then handles the custom publish-time option
 * by opening a date picker, storing the picked range on the entity and asking the host dialog to
 * refresh. The constructor's activity is used for the date picker and for the lazily built
 * AvoidResultManager.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.filter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.template.getSelectItem
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryFilterPicker
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.UIOptionBean

class TiktokGalleryFilterItemRegister(
    val activity: AppCompatActivity
) : BaseFilterItemRegister() {

    /**
     * Built on first access only, so constructing the register does not create an
     * AvoidResultManager.
     */
    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Rows are appended in the order written here. In each entity, the first argument picks the
     * layout and the second is the item-type key that onChildItemClick and the sync tables match
     * on.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_FANS_NUM",
                "粉丝数"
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
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_ZHIYI_RECOMMEND",
                "知衣推荐"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_MONITOR_STREAMER",
                "监控达人"
            )
        )
        // AssociateRule ties this group row to TikTok_IS_MONITOR_STREAMER having the listed value
        // selected, and uses FILTER_VISIBLE_AND_REFRESH_DATA as its strategy. isRecord and the
        // same-title rename option are set only on this row.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "TikTok_MONITOR_STREAMER_GROUP",
                "达人分组",
                affectedRule = AssociateRule(
                    itemType = "TikTok_IS_MONITOR_STREAMER",
                    values = listOf("只看监控达人"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true,
                uiOption = UIOptionBean(isNeedRenameSameTitle = true)
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_ITEM_PUBLISH_TIME",
                "发布时间"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_VIDEO_ITEM",
                "是否带货",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_LIKE_NUM",
                "点赞数",
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_COMMENT_NUM",
                "评论数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_FORWARD_NUM",
                "转发数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_VIDEO_TYPE",
                "作品类型"
            )
        )
        // The ratio input gets an input size of 8 and carries "%" as its sign option, unlike the
        // other numeric interval rows.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_LIKE_FANS_RATIO",
                "赞粉比",
                uiOption = UIOptionBean(inputNumSize = 8, isSupportSign = "%")
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_PREHEATED_VIDEO",
                "预热作品"
            )
        )
        // This row is linked through its rule to TikTok_SUB_TITLE with the value "全部", using
        // FILTER_VISIBLE, which only concerns visibility and not data refresh.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_TODAY_LIKE_NUM",
                "今日点赞",
                affectedRule = AssociateRule(
                    itemType = "TikTok_SUB_TITLE",
                    values = listOf("全部"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_SMART_FILTER",
                "智能过滤"
            )
        )

    }

    /**
     * Returns false only for the custom publish-time option; a click the category picker handles,
     * and every other click, returns true.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // The category picker gets the first chance at every click, and once it reports the click
        // handled, nothing below runs.
        if (DouyinCategoryFilterPicker.handleClick(host, entity)) {
            return true
        }
        when (entity.itemType_2) {
            "TikTok_ITEM_PUBLISH_TIME" -> {
                // selectTime is the first selected child's item, cast to DateBean, and is null
                // when nothing is selected. customItem is the first child flagged isCustomItem,
                // and the safe cast yields null if there is none.
                if (selectChildItemName == "自定义") {
                    // Custom publish time: open the date picker prefilled with the current selection
                    val selectTime =
                        entity.childItems.getSelectItem().firstOrNull()?.item as DateBean?
                    val customItem =
                        entity.childItems.firstOrNull { it.isCustomItem } as? FilterChildItem<DateBean>?;
                    // With no current selection, both prefill dates become empty strings. The map
                    // passes an isTiktok flag to the picker.
                    DatePickerManager.getInstance(activity)
                        .datePick(
                            selectTime?.startDate ?: "",
                            selectTime?.endDate ?: "",
                            object : DatePickerManager.OnDatePickCallback {
                                // The range is stored on the custom child before it is selected by
                                // name and before the host is notified, so the refresh shows the
                                // new dates. If customItem is null, the selection still changes
                                // but no range is stored.
                                override fun onGetDate(startDate: String, endDate: String) {
                                    customItem?.item = DateBean(startDate, endDate)
                                    entity.updateSelectByNameCollection(listOf("自定义"))
                                    host.notifyEntityDataChanged(entity)
                                }

                                // Cancelling leaves the entity and its selection as they were.
                                override fun onCancel() {
                                }
                            },
                            mapOf("isTiktok" to true)
                        )
                    // The selection is applied later, from the callback, not when this method
                    // returns.
                    return false
                }
            }
        }
        return true
    }

}
