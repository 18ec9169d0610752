/*
 * Supplies the host-library filter dialog with its filter groups and routes clicks on child items.
 * injectFilterItem appends entries to the caller's mutable list in a fixed sequence. Each entry
 * pairs a layout type with an itemType key and a group name, and a few also set isRecord or a
 * UIOptionBean with input hints. onChildItemClick first offers every click to
 * DouyinCategoryFilterPicker and falls back to the base register only when the picker does not
 * handle it.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host.filter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryFilterPicker
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * 抖音达人库筛选项注册器
 *
 * 通过继承 [BaseFilterItemRegister] 并实现 [injectFilterItem]，
 * 将达人搜索维度作为筛选项注入筛选列表；类目项的点击交给 [DouyinCategoryFilterPicker] 处理。
 */
class TiktokHostLibFilterItemRegister(
    val activity:AppCompatActivity
): BaseFilterItemRegister() {


    private val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(activity)
    }
    /**
     * 注入达人库的筛选项列表。
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 达人地区（两级选择）
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
            itemType = "TikTok_HOST_AREA",
            groupName = "达人地区",
            isRecord = true
        )

        // 达人性别
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_HOST_GENDER",
            groupName = "达人性别"
        )

        // MCN
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_MCN",
            groupName = "MCN",
            isRecord = true
        )

        // 新闻号
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_EXCLUDE_GOV_MEDIA",
            groupName = "新闻号"
        )

        // 知衣推荐
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_IS_ZHIYI_RECOMMEND",
            groupName = "知衣推荐"
        )

        // 合作店铺数
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
            itemType = "TikTok_interval_RELATE_SHOP_NUM",
            groupName = "合作店铺数",
            uiOption = UIOptionBean(6, isSupportSign = "家")
        )

        // 合作品类数
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
            itemType = "TikTok_interval_RELATE_CATEGORY_NUM",
            groupName = "合作品类数",
            uiOption = UIOptionBean(6, isSupportSign = "种")
        )

        // 带货口碑
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_HOST_SCORE",
            groupName = "带货口碑"
        )

        // 商品橱窗
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_HAS_ITEM_SHOP_WINDOW",
            groupName = "商品橱窗"
        )

        // 粉丝数
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
            itemType = "TikTok_interval_FANS_NUM",
            groupName = "粉丝数"
        )

        // Fan region uses a single-level three-column layout, unlike the two-level host region,
        // but it is also marked isRecord = true.
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_FROM_AREA",
            groupName = "粉丝地区",
            isRecord = true
        )

        // 粉丝性别
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_FANS_GENDER",
            groupName = "粉丝性别"
        )

        // Fan age is a plain three-column group with no isRecord flag and no uiOption.
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_FANS_AGE",
            groupName = "粉丝年龄"
        )

        // 客单价
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
            itemType = "TikTok_interval_AVERAGE_PRICE",
            groupName = "客单价",
            uiOption = UIOptionBean(inputMinTips = "最低价", inputMaxTips = "最高价")
        )

        // The live session count key has the interval prefix, yet it uses TITLE_WITH_3_COLUMN
        // rather than the TITLE_INPUT_NUM_WITH_3_COLUMN layout that fans count and average price
        // use.
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_interval_LIVE_NUM",
            groupName = "开播数"
        )

        // Live sales volume pairs the same interval-style key with the plain three-column layout
        // as the live count above.
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_interval_LIVE_VOLUME_NUM",
            groupName = "直播销量"
        )

        // Live sales amount is the third live metric and closes the block of live-streaming
        // filters.
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_interval_LIVE_SALE_AMOUNT",
            groupName = "直播销售额"
        )

        // Starts a run of account-type flags: official brand, store broadcast account and low-fan
        // hot sale. They share the same plain layout and differ only in key and group name.
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_HAS_OFFICIAL_BRAND",
            groupName = "品牌官方"
        )

        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_IS_COOP_SHOP_USER",
            groupName = "店播号"
        )

        // Low-fan hot sale and the low-fan high-likes entry at the end of the list have distinct
        // itemType keys, so they are separate groups.
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_LOW_FANS_HOT_SALE",
            groupName = "低粉热卖"
        )

        // The content metrics follow: works, likes, comments and forwards. Each key is
        // interval-prefixed, but each uses the plain three-column layout without a number input.
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_interval_VIDEO_NUM",
            groupName = "作品数"
        )

        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_interval_LIKE_NUM",
            groupName = "点赞数"
        )

        // Comment count sits between likes and forwards, which keeps the content metrics together
        // as one block.
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_interval_COMMENT_NUM",
            groupName = "评论数"
        )

        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_interval_FORWARD_NUM",
            groupName = "转发数"
        )

        // This is the last group appended. The method does no sorting or deduplication, so the
        // entries keep exactly this insertion order.
        list += FilterEntity<Any>(
            layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
            itemType = "TikTok_LOW_FANS_HOT_LIKE",
            groupName = "低粉爆赞"
        )
    }

    /**
     * 处理子级 item 的点击回调。
     * - 类目项：交给 [DouyinCategoryFilterPicker] 处理
     * - 其他：保持默认行为
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*,*,*>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // When the picker reports that it handled the click, this returns true at once and skips
        // the base register's handling for that item.
        if (DouyinCategoryFilterPicker.handleClick(host, entity)) {
            return true
        }
        // Items the picker declines get the base register's default handling, and its return value
        // is passed back unchanged.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }


}
