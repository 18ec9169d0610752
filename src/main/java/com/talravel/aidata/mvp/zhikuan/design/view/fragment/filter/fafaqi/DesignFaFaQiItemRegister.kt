/*
 * Builds the ordered list of filter items on the FaFaQi design panel, and the base register then
 * adds its shared items. Each entry is a FilterEntity keyed by an item type string.
 * DesignFaFaQiDataFetcher and DesignFaFaQiParamsConvert switch on those same strings, so renaming
 * one here breaks loading and parameter conversion. The category item carries an AssociateRule on
 * the gender item with FILTER_VISIBLE_AND_REFRESH_DATA, which ties its visibility and data to the
 * gender choice.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.fafaqi

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class DesignFaFaQiItemRegister(activity: FragmentActivity) : BaseDesignItemRegister(activity) {

    /**
     * Items are appended in display order: gender, category, the shared only-suit entity, brand
     * type, then publish time. Publish time is the one local entry without isRecord = true.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // 性别
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_gender",
                "行业",
                isRecord = true
            )
        )
        // 品类
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_category",
                "品类（多选）",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )
        // 仅看套装
        list.add(
            ZkFilterEntityCollection.onlySuitFilterEntity
        )
        // 品牌类型
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_brand_type",
                "品牌类型（多选）",
                isRecord = true
            )
        )
        // 发布时间
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_publish_time",
                "发布时间"
            )
        )
        // The base call comes last, so its items land after these five entries.
        super.injectFilterItem(list)
    }
}
