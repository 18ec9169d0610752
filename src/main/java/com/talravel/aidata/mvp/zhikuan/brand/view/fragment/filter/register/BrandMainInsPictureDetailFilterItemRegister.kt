/*
 * Builds the filter entries for a brand picture-detail page. Category and season both follow the
 * gender item: category through FILTER_VISIBLE_AND_REFRESH_DATA, season through
 * FILTER_ONLY_DATA_REFRESH. The area entry carries no rule and is not recorded. The shared
 * only-suit entry and a fashion-style entry using the base class's common rule complete the list
 * before the base register adds its own. isShow rejects just the color-style item type.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class BrandMainInsPictureDetailFilterItemRegister: ZkBaseItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_category",
                groupName = "品类（多选）",
                affectedRule = AssociateRule("ZhiKuan_item_gender", null, false, FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA, false),
                isRecord = true
            )
        )

        list.add(ZkFilterEntityCollection.onlySuitFilterEntity)

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_season",
                groupName = "季度",
                affectedRule = AssociateRule("ZhiKuan_item_gender", null, false, FilterOpStrategy.FILTER_ONLY_DATA_REFRESH),
                isRecord = true
            )
        )

        // The only entry here without affectedRule or isRecord, so it takes FilterEntity's
        // defaults for both.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_ins_area",
                groupName = "地区"
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_fashion_style",
                groupName = "款式风格",
                affectedRule = getCommonRule(),
                isRecord = true
            )
        )

        // Must stay after the five adds so the base register sees those entries already in the
        // list.
        super.injectFilterItem(list)
    }

    override fun isShow(itemType: String): Boolean {
        return itemType != "ZhiKuan_design_considerations_color_style"
    }
}
