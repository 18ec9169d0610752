/*
 * Builds the list of filter entities for this screen: a site selector, a single-choice gender
 * item, a two-level multi-choice category, a shared suit entity and two multi-choice brand items.
 * The base register then adds its own entries. The itemType strings here are the keys that
 * DesignMusinsaDataFetcher and DesignMusinsaParamsCovert switch on. Renaming one here needs the
 * same change in both of those classes, or its options and request parameters stop being produced.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.musinsa

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.ListJumpSelectorFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

class DesignMusinsaItemRegister(activity: FragmentActivity) : BaseDesignItemRegister(activity) {
    /**
     * The category entry's AssociateRule names ZhiKuan_item_gender with
     * FILTER_VISIBLE_AND_REFRESH_DATA, which links category to the gender item. The data fetcher
     * loads category options through getCategoryList.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        //站点，单选
        list.add(
            ListJumpSelectorFilterEntity(
                "ZhiKuan_item_site_platform",
                "服饰站点",
                uiOption = UIOptionBean(expandMoreText = "全部站点")
            )
        )

        //行业（单选）
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_gender",
                groupName = "行业",
                isRecord = true,
            )
        )

        //品类（多选），联动于行业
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
            )
        )

        //搭配推荐
        list.add(
            ZkFilterEntityCollection.onlySuitFilterEntity
        )

        // The key uses a lowercase "zhikuan_" prefix, and the param converter matches that exact
        // string. The data fetcher has no branch for it, so its options come from the base
        // getData.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN, "zhikuan_item_brand_tonality", "品牌调性（多选）",
                isRecord = true
            )
        )

        // The fetcher loads these options with getBrandTypeList, and the converter sends the
        // selection as brandTypeList strings.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "ZhiKuan_item_brand_type",
                "品牌类型（多选）",
                isRecord = true
            )
        )

        // Runs after the entries above have been added, so the base entries follow them in the
        // list.
        super.injectFilterItem(list)
    }

}
