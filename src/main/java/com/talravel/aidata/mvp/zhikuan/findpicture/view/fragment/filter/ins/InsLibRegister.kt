/*
 * Builds the filter panel for the ins post style library on top of a shared date-item register.
 * injectFilterItem appends this screen's entities in display order and then hands the list to the
 * base class. isDateItemType marks which key the base treats as the date item, and
 * initDatePickParams supplies its picker flags. Each child-item click logs a tracking event before
 * the base click handling runs.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ins

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class InsLibRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {
    /**
     * Items appear in the order they are added, and super runs last, so anything the base appends
     * follows these.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)
        // The season item names the gender key in its AssociateRule with FILTER_ONLY_DATA_REFRESH
        // and no value list. isRecord is true here, as it is on the multi-select blogger items.
        list.add(FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
            "ZhiKuan_item_season", "季度", affectedRule =
            AssociateRule(
                "ZhiKuan_item_gender",
                opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
            ), isRecord = true))
        // This key is the one isDateItemType matches, so it is the only entity here handled as a
        // date item.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_publish_time", "发布时间"
            )
        )
        // Unlike the skin color and body type rules, this rule passes the value "女装", the flag
        // true and FILTER_VISIBLE_AND_REFRESH_DATA against the gender key. Keys are matched by
        // exact string, and this one starts in lower case while the gender key does not.
        list.add(
            SwitchFilterEntity(
                "zhikuan_item_only_large_size", "只看大码款式", affectedRule = AssociateRule(
                    "ZhiKuan_item_gender", listOf("女装"), true,
                    FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ), layoutType = FilterLayoutType.TITLE_CHECK
            )
        )
        list.add(
            SwitchFilterEntity(
                "zhikuan_item_show_no_monitor_blog", "只看未监控博主帖子",
                layoutType = FilterLayoutType.TITLE_CHECK
            )
        )
        list.add(
            SwitchFilterEntity(
                "ZhiKuan_item_show_feature_blogger_blog", "只看精选博主帖子",
                layoutType = FilterLayoutType.TITLE_CHECK
            )
        )
        // The three TITLE_INPUT_NUM items, for picture, like and comment counts, use the same
        // layout as the fan count item further down.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zhikuan_item_interval_pic_num", "帖子图片数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zhikuan_item_interval_like_num", "帖子点赞数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zhikuan_item_interval_comment_num", "帖子评论数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_feature_area", "博主地区（多选）",
                isRecord = true
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_blogger_style", "博主风格（多选）",
                isRecord = true
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_blogger_type", "博主类型（多选）",
                isRecord = true
            )
        )

        // Skin color and body type share an identical rule: the gender value "鞋靴", the flag false,
        // and FILTER_VISIBLE.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN, "ZhiKuan_item_skin_color",
                "博主肤色（多选）", affectedRule = AssociateRule(
                    "ZhiKuan_item_gender", listOf("鞋靴"), false,
                    FilterOpStrategy.FILTER_VISIBLE
                ), isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_body_type", "博主体型",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender", listOf("鞋靴"), false,
                    FilterOpStrategy.FILTER_VISIBLE
                ), isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "ZhiKuan_item_interval_fans", "博主粉丝数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_post_type",
                "帖子类型"
            )
        )
        super.injectFilterItem(list)
    }

    /**
     * A new map is built on every call, with both isZk and isContainToday set to true.
     */
    override fun initDatePickParams(): Map<String, Boolean> {
        return mutableMapOf<String, Boolean>().apply {
            put("isZk", true)
            put("isContainToday", true)
        }
    }

    /**
     * 是否显示该类型的筛选项
     * true：显示，false：隐藏
     */
    override fun isShow(itemType: String): Boolean {
        // This only delegates to the base, so visibility follows the base rules for every item
        // type.
        return super.isShow(itemType)
    }

    /**
     * This is an exact, case-sensitive match, so only the publish time key counts as a date item.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "ZhiKuan_item_publish_time"
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // The event carries the clicked entity's groupName as "title". requireContext throws if
        // the host fragment is not attached.
        BuriedPointUtil.buriedPoint(
            host.requireContext(),
            "screen_warehouse_ins",
            "筛选-款式库-ins",
            mapOf(
                "title" to entity.groupName
            )
        )
        // The click result, whether consumed or not, comes entirely from the base class after
        // logging.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }


}
