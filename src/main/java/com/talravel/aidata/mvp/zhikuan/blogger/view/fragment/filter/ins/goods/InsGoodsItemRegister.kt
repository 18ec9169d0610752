/*
 * Adds the Ins goods filter groups in front of the base entries, which super appends last. The
 * first is a two-level, multi-select category group in three columns and the second is a
 * three-column region group, and both are recorded.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.ins.goods

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * Ins博文商品 条件筛选
 *
 */
class InsGoodsItemRegister: ZkBaseItemRegister() {
    /**
     * 此处需要注入自定义的筛选条件实体
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The affectedRule names ZhiKuan_item_gender with FILTER_VISIBLE_AND_REFRESH_DATA. The
        // data fetcher answers the category itemType with getCategoryList.
        list.add(
            FilterEntity(
            layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
            itemType = "ZhiKuan_item_category",
            groupName = "品类（多选）",
            affectedRule = AssociateRule(
                itemType = "ZhiKuan_item_gender",
                opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
            ),
            isRecord = true
        ))
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zhikuan_item_feature_area",
                groupName = "地区",
                isRecord = true
            )
        )

        super.injectFilterItem(list)
    }
}
