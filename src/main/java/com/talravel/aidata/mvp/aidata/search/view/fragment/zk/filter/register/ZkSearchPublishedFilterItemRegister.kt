/*
 * Defines the filter entries for another dialog configured with platformId "2". It appends a
 * two-level, multi-select category entry whose AssociateRule points at the "ZhiKuan_item_gender"
 * entry with FILTER_VISIBLE_AND_REFRESH_DATA. It then adds the shared only-suit entry and after
 * that whatever the base class supplies.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.utils.DatePickerManager
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * @description : 已铺货商品
 */
class ZkSearchPublishedFilterItemRegister(val activity: FragmentActivity) : ZkBaseItemRegister(mapOf("platformId" to "2")) {
    private var mDatePickManager = DatePickerManager.getInstance(activity)

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The affectedRule ties this category entry to the gender entry, using the
        // visible-and-refresh strategy.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                isRecord = true,
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                )
            )
        )

        // Shared entity instance from ZkFilterEntityCollection, the same object the site register
        // adds.
        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)


        // Called last, so the base class entries follow the two added above.
        super.injectFilterItem(list)
    }
}
