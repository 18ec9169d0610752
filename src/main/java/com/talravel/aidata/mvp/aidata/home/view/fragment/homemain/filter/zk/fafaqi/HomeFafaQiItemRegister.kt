/*
 * Builds this screen's list of filter entries. It adds a two-level multi-select category entry
 * tied to the gender item, then the entry from ZkFilterEntityCollection.getOnlySuitFilterEntity,
 * then two multi-select brand entries. The base register appends its entries last. isShow then
 * refuses one item type and defers to the base check for all the others.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fafaqi

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class HomeFafaQiItemRegister : ZkBaseItemRegister() {
    /**
     * The category rule names ZhiKuan_item_gender with FILTER_VISIBLE_AND_REFRESH_DATA. Each of
     * the three entries built here sets isRecord = true.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 品类
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        list.add(ZkFilterEntityCollection.getOnlySuitFilterEntity())
        // 品牌调性
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zhikuan_item_brand_tonality",
                "品牌调性（多选）",
                isRecord = true
            )
        )
        // 品牌类型
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "ZhiKuan_item_brand_type",
                "品牌类型（多选）",
                isRecord = true
            )
        )
        // Runs after the local adds, so base entries come after these in the list.
        super.injectFilterItem(list)
    }

    override fun isShow(itemType: String): Boolean {
        // ZhiKuan_design_considerations_color_style gives false. The && short-circuits, so
        // super.isShow is not consulted for that type. Every other type gets the base result.
        return itemType != "ZhiKuan_design_considerations_color_style"
                && super.isShow(itemType)
    }
}
