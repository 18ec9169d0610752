/*
 * Builds the list of filter entries for the TikTok goods-library dialog in its today variant, and
 * adds a tracking hook to child clicks. Each entry pairs a layout type and key with a label. The
 * keys are the ones TiktokGoodsLibTodayHomeConvert turns into request parameters. Several entries
 * carry an AssociateRule that ties their visibility, and sometimes a data refresh, to the value of
 * another key. onChildItemClick logs an event only when the dialog's "title" request parameter is
 * "实时" or "今日", and then always hands the click to the parent.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.register

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SwitchFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * 款式库筛选注册
 */
class TiktokGoodsLibTodayFilterItemRegister(val activity1: AppCompatActivity) : TiktokGoodsLibFilterItemRegister(activity1) {

    /**
     * Entries are appended to list in the order written here. The parent's injectFilterItem is not
     * called from this override.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Starts off. Its rule watches "TikTok_SUB_TITLE" for "今日" and uses the strategy that both
        // shows the entry and refreshes data.
        list.add(
            SwitchFilterEntity(
                "TikTok_ITEM_ONLY_TODAY_INCLUDE", "仅看今日收录", false,
                affectedRule = AssociateRule(
                    "TikTok_SUB_TITLE", listOf("今日"), true,
                    FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA, false
                )
            )
        )
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_include_time", "收录时间"))
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_price",
                "价格",
                uiOption = UIOptionBean(inputMinTips = "最低价", inputMaxTips = "最高价")
            )
        )
        // Takes each category pair's first element name, or "" when the element or its name is
        // null, so the result always has one string per category.
        val industryData = CategoryUtils.mTiktokCategory.map {
            (it.first?.name) ?: ""
        }
        // Two-level multi-select whose rule watches "TikTok_item_tiktok_category_list" for the
        // value "多个值". It has displayName "不限" and a "更多属性" expand label.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "TikTok_item_INDUSTRY_property",
                "属性（多选）",
                displayName = "不限",
                isRecord = true,
                affectedRule = AssociateRule(
                    "TikTok_item_tiktok_category_list", listOf("多个值"), false,
                    FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                uiOption = UIOptionBean(expandMoreText = "更多属性")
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
        // Watches the same "今日" sub-title value as the switch above. It uses FILTER_VISIBLE rather
        // than the refresh strategy, so its rule only affects visibility.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_TODAY_VOLUME",
                "今日销量",
                affectedRule = AssociateRule(
                    "TikTok_SUB_TITLE", listOf("今日"), true,
                    FilterOpStrategy.FILTER_VISIBLE, false
                )
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_TODAY_SALE_AMOUNT",
                "今日销售额",
                affectedRule = AssociateRule(
                    "TikTok_SUB_TITLE", listOf("今日"), true,
                    FilterOpStrategy.FILTER_VISIBLE, false
                )
            )
        )
        // The industry names for the rule are resolved from CategoryUtils when this method runs.
        // Later changes to mTiktokSuppportAgeIndustryList reach the rule only if the list is built
        // again.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN, "TikTok_ITEM_FIT_AGE", "适用年龄（多选）",
                affectedRule = AssociateRule(
                    "TikTok_item_tiktok_industry",
                    CategoryUtils.getTiktokIndustryNameListByIds(CategoryUtils.mTiktokSuppportAgeIndustryList),
                    false, FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ), isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "TikTok_ITEM_YEAR_SEASON",
                "年份季节"
            )
        )
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_HAS_OFFICIAL_BRAND", "品牌官方"))

        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_FROM_AREA", "发货地", isRecord = true))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_SHOP_SCORE", "店铺口碑"))
        list.add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "TikTok_COS_RATIO", "佣金比例"))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_IS_IN_DY_TOP_LIST", "抖in爆款榜"))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_ITEM_RESOURCE", AppUtils.resource.getString(R.string.goods_resource)))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_IS_LIVE_ITEM", "直播带货"))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_IS_VIDEO_ITEM", "作品带货"))
        list.add(FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "TikTok_interval_RELATE_HOST_NUM", "关联达人数"))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_IS_MONITOR_STREAMER", "监控达人"))

        // Depends on "TikTok_IS_MONITOR_STREAMER", which is added just above, having the value
        // "只看监控达人". The UI option sets isNeedRenameSameTitle.
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL, "TikTok_MONITOR_STREAMER_GROUP", "达人分组",
            affectedRule = AssociateRule("TikTok_IS_MONITOR_STREAMER", listOf("只看监控达人"), false, FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA), uiOption = UIOptionBean(isNeedRenameSameTitle = true)))
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "TikTok_IS_MONITORED_SHOP", "监控店铺"))

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_item_style",
                "带货风格",
                isRecord = true,
                affectedRule = AssociateRule(
                    "TikTok_item_tiktok_industry",
                    listOf(""),
                    false,
                    FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                    false
                )
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_ZHIYI_RECOMMEND",
                "知衣推荐"
            )
        )

        // These two switches start off and carry no AssociateRule, so no other filter value
        // changes their visibility.
        list.add(SwitchFilterEntity("TikTok_ITEM_PASS_COLLECTED", "不看已采集", false))
        list.add(SwitchFilterEntity("TikTok_SMART_FILTER", "智能过滤", false))
    }

    /**
     * Returns whatever the parent's handler returns. Tracking here is a side effect only.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // The dialog's "title" request parameter decides the case. Any other value, including one
        // that matches neither label, skips the event.
        when (
            host.getRequestParams("title")
        ) {
            "实时", "今日" -> {
                // The event carries the clicked entity's groupName under "title". It does not
                // include selectChildItemName.
                BuriedPointUtil.buriedPoint(
                    host.requireContext(),
                    "screen_warehouse_dou_realtime",
                    "筛选-款式库-抖音-实时",
                    mapOf(
                        "title" to entity.groupName
                    )
                )
            }
        }
        // Runs for every click, whether or not an event was logged, so adding more cases above
        // does not change how clicks are handled.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

}
