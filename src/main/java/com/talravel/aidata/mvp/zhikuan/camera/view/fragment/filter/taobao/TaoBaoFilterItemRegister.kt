/*
 * Defines the full Taobao image-search filter panel and its click handling. injectFilterItem
 * appends, in this order, eight three-column choice groups, a 12 padding, six on/off switches and
 * a closing 50 padding. Each choice group's itemType is a key that TaoBaoDataFetcher.getData
 * answers with its option list, and the switch items have no branch there. onChildItemClick
 * intercepts only the custom listing-time option and hands it to the inherited pickDate.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.zhikuan.camera.view.manager.CameraBaseFilterItemRegister
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.PaddingFilterEntity
import com.talravel.filter_ease.core.model.SwitchFilterEntity

/**
 * Takes the activity only to pass it to CameraBaseFilterItemRegister, and keeps no state of its
 * own.
 */
class TaoBaoFilterItemRegister(activity: FragmentActivity) : CameraBaseFilterItemRegister(activity) {
    /**
     * The list is only appended to, so entries already in it stay ahead of these, and calling this
     * twice on the same list adds every item again. Only the platform group (titled 市场类型) sets
     * defaultSelectName to 不限; the other groups leave it unset.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //搜索模式
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_mode",
                groupName = "搜索模式"
            )
        )

        //上架时间
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_upload_time",
                groupName = "上架时间"
            )
        )

        //性别
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_gender",
                groupName = "性别"
            )
        )

        //商品状态
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_goods_state",
                groupName = "商品状态"
            )
        )

        //平台
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_platform",
                groupName = "市场类型",
                defaultSelectName = "不限"
            )
        )

        //监控状态
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_monitor_state",
                groupName = "监控状态"
            )
        )

        //包含搭配
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_has_match",
                groupName = "包含搭配"
            )
        )
        //包含视频
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "item_image_search_has_video",
                groupName = "包含视频"
            )
        )
        //间距
        list.add(PaddingFilterEntity(12))

        //合并相同结果
        list.add(
            SwitchFilterEntity(
                itemType = "item_image_search_merge_same_result",
                groupName = "合并相同结果",
                layoutType = FilterLayoutType.TITLE_SWITCH,
            )
        )

        //合并相同店铺
        list.add(
            SwitchFilterEntity(
                itemType = "item_image_search_merge_same_shop",
                groupName = "合并相同店铺",
                layoutType = FilterLayoutType.TITLE_SWITCH,
            )
        )
        //只看品牌
        list.add(
            SwitchFilterEntity(
                itemType = "item_image_search_only_brand",
                groupName = "只看品牌",
                layoutType = FilterLayoutType.TITLE_SWITCH,
            )
        )
        //只看主款式
        list.add(
            SwitchFilterEntity(
                itemType = "item_image_search_only_main_pic",
                groupName = "只看主款式",
                layoutType = FilterLayoutType.TITLE_SWITCH,
            )
        )
        //只看老图
        list.add(
            SwitchFilterEntity(
                itemType = "item_image_search_only_old_pic",
                groupName = "只看老图",
                layoutType = FilterLayoutType.TITLE_SWITCH,
            )
        )
        //只看套装
        list.add(
            SwitchFilterEntity(
                itemType = "item_image_search_only_suit",
                groupName = "只看套装",
                layoutType = FilterLayoutType.TITLE_SWITCH,
            )
        )
        //间距
        list.add(PaddingFilterEntity(50))
    }

    /**
     * Returns true for every click except the custom listing-time option. host and entity are
     * passed through to pickDate, and view is not used.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Both the group key and the exact label 自定义 must match. That label comes from the desc
        // values DateParseHelper generates, so renaming it there would stop pickDate from being
        // called.
        if (entity.itemType_2 == "item_image_search_upload_time" && selectChildItemName == "自定义") {
            pickDate(host, entity, selectChildItemName)
            // False is returned after pickDate, so the custom option is reported differently from
            // an ordinary selection, which returns true.
            return false
        }
        return true
    }
}
