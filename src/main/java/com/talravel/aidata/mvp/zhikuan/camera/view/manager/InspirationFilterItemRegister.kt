/*
 * Builds a filter panel with no date options. It extends BaseFilterItemRegister directly, needs no
 * activity or date model, and keeps the inherited click handling. It appends a platform group, a
 * gender group, a padding entry and three switches, in that order.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.manager

import com.talravel.aidata.mvp.zhikuan.camera.model.Platform
import com.talravel.aidata.widget.filter.model.FilterChildItem
import com.talravel.aidata.widget.filter.model.FilterEntity
import com.talravel.aidata.widget.filter.model.FilterLayoutType
import com.talravel.aidata.widget.filter.model.PaddingFilterEntity
import com.talravel.filter_ease.core.base.BaseFilterItemRegister

class InspirationFilterItemRegister : BaseFilterItemRegister() {

    /**
     * Fetched once when the register is constructed and reused by every injectFilterItem call.
     */
    private val mPlatformLists: List<Platform> = CameraPlatformHelper.getPlatformList(-1001)

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        // Platform labels are the Platform names in list order, with no '不限' entry added here.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_EXPAND, "item_platform",
                "平台类型", mPlatformLists.map { FilterChildItem(it.name, null) },
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "item_gender",
                "性别", listOf("不限", "男士", "女士", "男童", "女童", "儿童").map { FilterChildItem(it, null) },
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
                FilterLayoutType.TITLE_SWITCH, "item_only_suit",
                "只看套装",
            )
        )
        list.add(
            FilterEntity<Any>(
                FilterLayoutType.TITLE_SWITCH, "item_only_main_pic",
                "只看主款式",
            )
        )

    }
}
