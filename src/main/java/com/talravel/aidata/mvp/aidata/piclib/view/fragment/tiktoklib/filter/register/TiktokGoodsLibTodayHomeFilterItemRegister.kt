/*
 * Supplies the filter setup for the home-page view of the Douyin goods library on top of
 * TiktokGoodsLibFilterItemRegister, which receives the activity and the optional category-confirm
 * callback unchanged. createFilterItemHelpers builds one inline category helper whose root list is
 * cut down to the industry node selected on the home page. That selection is read from
 * HomeDouyinIndustrySelection each time the lambda runs. injectFilterItem appends a fixed sequence
 * of filter entities to the caller's list, in the order of its add calls. Some entities carry
 * AssociateRule links that refer to other items by their string key.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.register

import androidx.appcompat.app.AppCompatActivity
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryInlineFilterHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.HomeDouyinIndustrySelection
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * 抖音商品库首页的品类栏与筛选项。
 */
class TiktokGoodsLibTodayHomeFilterItemRegister(
    activity1: AppCompatActivity,
    onDouyinCategoryConfirmed: ((List<String>) -> Unit)? = null
) : TiktokGoodsLibFilterItemRegister(activity1, onDouyinCategoryConfirmed) {

    /**
     * Returns a one-element list. The helper is given a lambda that maps the root list to a
     * replacement root list, and the lambda reads the home-page selection when it is called, not
     * when the helper is built.
     */
    override fun createFilterItemHelpers(host: BaseFilterDialogFragment<*, *, *>): List<DouyinCategoryInlineFilterHelper> =
        listOf(
            DouyinCategoryInlineFilterHelper(
                host,
                true,
                { roots ->
                    // Narrow the tree to the node currently selected on the home page, if any.
                    val id = HomeDouyinIndustrySelection.selectedId()
                    // pathTo may return null, and lastOrNull then picks the node on the path whose
                    // id matches. For example, with roots [A, B] and pathTo giving [B, C] for C's
                    // id, the lambda returns [C]. With nothing selected, or an id not found on the
                    // path, it returns [A, B] unchanged.
                    val path = DouyinCategoryTree.pathTo(roots, id)
                    val selected = path?.lastOrNull { it.id == id }
                    if (selected != null) listOf(selected) else roots
                },
                true
            )
        )

    /**
     * Only appends and never clears, so entries already in the list stay ahead of these, and a
     * second call adds every key again. Keys are string literals that AssociateRule links also
     * use, as TikTok_IS_MONITOR_STREAMER is below, so renaming one means updating the rules that
     * name it.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            SwitchFilterEntity("TikTok_ITEM_ONLY_TODAY_INCLUDE", "仅看今日收录")
        )
        // The category item uses the inline selector layout in the title row and has its dataState
        // set to FINISH as soon as it is built.
        list.add(
            SelectorFilterEntity("TikTok_item_tiktok_category", "品类").apply {
                this.layoutType = FilterLayoutType.TITLE_INLINE_SELECTOR
                this.dataState = FilterEntity.DataState.FINISH
            }
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_include_time",
                "收录时间"
            )
        )
        // Price is a numeric range input, and the two hints label its minimum and maximum boxes.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_interval_price",
                "价格", uiOption = UIOptionBean(inputMinTips = "最低价", inputMaxTips = "最高价")
            )
        )
        // Property is a two-level multi-select that shows 不限 as its display name and is recorded
        // (isRecord). todayHomePropertyAssociationRule ties it to the category-list key, and its
        // extra options sit behind the 更多属性 expand text.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "TikTok_item_INDUSTRY_property",
                "属性（多选）",
                displayName = "不限",
                affectedRule = todayHomePropertyAssociationRule(),
                isRecord = true,
                uiOption = UIOptionBean(expandMoreText = "更多属性")
            )
        )
        // The sales-volume and goods-resource labels are read from string resources each time this
        // method runs.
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
        // The age rule's value list is built by mapping the ids in
        // CategoryUtils.mTiktokSuppportAgeIndustryList to industry names at injection time. A
        // change to that list therefore shows up only on the next call.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "TikTok_ITEM_FIT_AGE",
                "适用年龄（多选）",
                affectedRule = AssociateRule(
                    "TikTok_item_tiktok_industry",
                    CategoryUtils.getTiktokIndustryNameListByIds(
                        CategoryUtils.mTiktokSuppportAgeIndustryList
                    ),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "TikTok_ITEM_YEAR_SEASON",
                "年份季节"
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
                "TikTok_FROM_AREA",
                "发货地",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_SHOP_SCORE",
                "店铺口碑"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "TikTok_COS_RATIO",
                "佣金比例"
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
                "TikTok_ITEM_RESOURCE",
                AppUtils.resource.getString(R.string.goods_resource)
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
                "TikTok_IS_MONITOR_STREAMER",
                "监控达人"
            )
        )
        // Streamer groups are linked to the TikTok_IS_MONITOR_STREAMER item added just above,
        // keyed on its 只看监控达人 option, and the UI option isNeedRenameSameTitle is switched on.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "TikTok_MONITOR_STREAMER_GROUP",
                "达人分组",
                affectedRule = AssociateRule(
                    "TikTok_IS_MONITOR_STREAMER",
                    listOf("只看监控达人"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                uiOption = UIOptionBean(isNeedRenameSameTitle = true)
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_MONITORED_SHOP",
                "监控店铺"
            )
        )
        // The rules above name opStrategy, but this one passes all five AssociateRule arguments by
        // position, with the strategy fourth.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_item_style",
                "带货风格",
                affectedRule = AssociateRule(
                    "TikTok_item_tiktok_industry",
                    listOf(""),
                    false,
                    FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA,
                    false
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "TikTok_IS_ZHIYI_RECOMMEND",
                "知衣推荐"
            )
        )
        // The two switches for hiding collected items and for smart filtering close the list.
        list.add(
            SwitchFilterEntity("TikTok_ITEM_PASS_COLLECTED", "不看已采集")
        )
        list.add(
            SwitchFilterEntity("TikTok_SMART_FILTER", "智能过滤")
        )
    }
}
