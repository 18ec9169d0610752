/*
 * Declares the filter entries of the panel in the order they appear, and builds the base register
 * with the platformId "37" parameter. The non-switch type strings match the cases handled by
 * XhsLibDataFetcher.getData, while the four SwitchFilterEntity checkboxes have no case there.
 * Publish time is the only entry reported as a date item, so the base date handling and
 * initDatePickParams apply to it alone. Child clicks record an analytics event before the default
 * handling runs.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.xhs

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType.TITLE_CHECK
import com.talravel.filter_ease.core.model.FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN
import com.talravel.filter_ease.core.model.FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN
import com.talravel.filter_ease.core.model.FilterLayoutType.TITLE_WITH_3_COLUMN
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SwitchFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * @Description 小红书款式库
 */
class XhsLibRegister(activity: FragmentActivity) : BaseDateItemRegister(activity, mapOf("platformId" to "37")) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)
        // Season is linked to the "ZhiKuan_item_gender" entry by a data-only refresh rule, and
        // isRecord is set.
        list.add(FilterEntity(TITLE_WITH_3_COLUMN, "ZhiKuan_item_season", "季度",
                affectedRule = AssociateRule("ZhiKuan_item_gender", null, false, FilterOpStrategy.FILTER_ONLY_DATA_REFRESH),
                isRecord = true))
        list.add(FilterEntity(TITLE_WITH_3_COLUMN, "ZhiKuan_item_publish_time", "发布时间"))
        // This entry has an input-number layout, yet its fetcher list holds only the "自定义" row.
        list.add(FilterEntity(TITLE_INPUT_NUM_WITH_3_COLUMN, "zhikuan_item_interval_pic_num", "帖子图片数"))
        list.add(FilterEntity(TITLE_WITH_3_COLUMN, "ZhiKuan_item_note_type", "笔记类型"))

        list.add(SwitchFilterEntity("zhikuan_item_only_show_lower_power_pop", "仅看低粉爆款", layoutType = TITLE_CHECK))
        list.add(SwitchFilterEntity("zhikuan_item_show_no_monitor_blog", "只看未监控博主帖子", layoutType = TITLE_CHECK))
        list.add(SwitchFilterEntity("ZhiKuan_item_show_feature_blogger_blog", "只看精选博主帖子", layoutType = TITLE_CHECK))
        list.add(SwitchFilterEntity("zhikuan_item_not_show_stars_notes", "不看明星笔记", layoutType = TITLE_CHECK))

        // Post likes and blogger fans both carry a data-only refresh rule tied to the low-fans
        // switch, with "自定义" as the rule's value list.
        list.add(FilterEntity(TITLE_INPUT_NUM_WITH_3_COLUMN, "zhikuan_item_interval_like_num", "帖子点赞数", affectedRule = AssociateRule("zhikuan_item_only_show_lower_power_pop", listOf("自定义"), opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH)))
        list.add(FilterEntity(TITLE_INPUT_NUM_WITH_3_COLUMN, "zhikuan_item_interval_comment_num", "帖子评论数"))
        list.add(FilterEntity(TITLE_INPUT_NUM_WITH_3_COLUMN, "ZhiKuan_item_interval_collect", "帖子收藏数"))
        // The "%" suffix fits the whole-percent bounds that the fetcher's ratio list supplies for
        // this entry and the next.
        list.add(FilterEntity(TITLE_INPUT_NUM_WITH_3_COLUMN, "zhikuan_item_interval_like_fans_ratio", "帖子赞粉比", uiOption = UIOptionBean(8, "", "", "%")))
        list.add(FilterEntity(TITLE_INPUT_NUM_WITH_3_COLUMN, "zhikuan_item_interval_interactive_fan_ratio", "帖子互动粉丝比", uiOption = UIOptionBean(8, "", "", "%")))
        // Options for the multi-select entries come from the fetcher's delegate under the "风格" and
        // "身份" headings.
        list.add(FilterEntity(TITLE_MULTI_WITH_3_COLUMN, "zhikuan_item_blogger_style", "博主风格（多选）", isRecord = true))

        list.add(FilterEntity(TITLE_MULTI_WITH_3_COLUMN, "zhikuan_item_blogger_type", "博主类型（多选）", isRecord = true))
        list.add(FilterEntity(TITLE_INPUT_NUM_WITH_3_COLUMN, "ZhiKuan_item_interval_fans", "博主粉丝数", affectedRule = AssociateRule("zhikuan_item_only_show_lower_power_pop", listOf("自定义"), opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH)))
        list.add(FilterEntity(TITLE_WITH_3_COLUMN, "ZhiKuan_item_fans_age", "粉丝年龄"))
        // Super runs last, so any entries the base class adds come after these.
        super.injectFilterItem(list)
    }

    override fun onChildItemClick(host: BaseFilterDialogFragment<*, *, *>, view: View?, entity: FilterEntity<*>, selectChildItemName: String): Boolean {
        // The event records the entity's groupName, and the super result is returned unchanged, so
        // tracking never alters click handling.
        BuriedPointUtil.buriedPoint(host.requireContext(), "screen_warehouse_xhs", "筛选-款式库-xhs", mapOf("title" to entity.groupName))
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }


    override fun isDateItemType(itemType: String): Boolean {
        return "ZhiKuan_item_publish_time" == itemType
    }

    override fun initDatePickParams(): Map<String, Boolean> {
        // These flags go to the date picker for the publish-time entry.
        return mapOf("isZk" to true, "isContainToday" to true)
    }
}
