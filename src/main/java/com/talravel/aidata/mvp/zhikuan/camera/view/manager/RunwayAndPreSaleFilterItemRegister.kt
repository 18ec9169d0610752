/*
 * Builds a filter panel that appends to the caller's list, in order: a search-mode group, a
 * platform group, a gender group, a padding entry, four switches and a closing padding entry. It
 * has no date group or click override. It fetches its platforms with -1003 and offers a brand-only
 * switch where the other registers have a suit switch.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.manager

import com.talravel.aidata.mvp.zhikuan.camera.model.Platform
import com.talravel.aidata.widget.filter.model.FilterChildItem
import com.talravel.aidata.widget.filter.model.FilterEntity
import com.talravel.aidata.widget.filter.model.FilterLayoutType
import com.talravel.aidata.widget.filter.model.PaddingFilterEntity
import com.talravel.filter_ease.core.base.BaseFilterItemRegister

class RunwayAndPreSaleFilterItemRegister : BaseFilterItemRegister() {

    /**
     * Fetched once at construction and reused on every injectFilterItem call.
     */
    private val mPlatformLists: List<Platform> = CameraPlatformHelper.getPlatformList(-1003)

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_image_search_mode",
                "搜索模式", listOf("不限", "搜同款", "搜相似").map { FilterChildItem(it, null) },
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_EXPAND, "item_platform",
                "平台类型", mPlatformLists.map { FilterChildItem(it.name, null) },
            )
        )

        // This is the only group in this register given a defaultSelectName, which presets '女士'.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_gender",
                "性别", listOf("不限", "男士", "女士", "男童", "女童", "儿童").map { FilterChildItem(it, null) },
                defaultSelectName = "女士"
            )
        )


        list.add(PaddingFilterEntity(12))
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_SWITCH, "item_merge_same_result",
                "合并相同结果",
            )
        )
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_SWITCH, "item_merge_same_posts",
                "合并相同帖子",
            )
        )
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_SWITCH, "item_only_brand",
                "只看品牌",
            )
        )
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_SWITCH, "item_only_main_pic",
                "只看主款式",
            )
        )

        // A second, larger padding entry closes the list after the last switch.
        list.add(PaddingFilterEntity(50))

    }
}
