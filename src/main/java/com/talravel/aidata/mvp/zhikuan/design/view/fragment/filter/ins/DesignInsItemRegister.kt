/*
 * Declares the Ins design filter panel's items in display order, plus the date options handed to
 * the base. The itemType strings match, case for case, the branches in DesignInsParamsConvert and
 * DesignInsDataFetcher, so changing a spelling means changing it in all three files. AssociateRule
 * links category and season to the gender item, which appears here under the label 行业.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.ins

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.filter.BaseDesignItemRegister
import com.talravel.aidata.widget.filter.business.item_register.ZkFilterEntityCollection
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class DesignInsItemRegister(activity: FragmentActivity) : BaseDesignItemRegister(activity) {

    /**
     * Items are appended in the order shown, and then super.injectFilterItem runs on the same
     * list. Category uses FILTER_VISIBLE_AND_REFRESH_DATA, so a gender change affects both its
     * visibility and its data.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {

        //行业
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_gender",
                groupName = "行业",
                isRecord = true,
            )
        )
        //设计/品类
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "ZhiKuan_item_category",
                groupName = "品类（多选）",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        // A shared entity from ZkFilterEntityCollection is placed third, between category and
        // season.
        list.add(
            ZkFilterEntityCollection.onlySuitFilterEntity
        )
        // Season only reloads its data when gender changes; unlike category, this rule does not
        // tie its visibility to gender.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_season",
                groupName = "季度",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zhikuan_item_feature_area",
                groupName = "地区",
                isRecord = true
            )
        )
        // Publish time is the only item declared here without isRecord set.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_publish_time",
                groupName = "发布时间"
            )
        )
        super.injectFilterItem(list)
    }

    /**
     * Both flags are set to true and returned for the base's date configuration.
     */
    override fun getDateConfigParams(): Map<String, Boolean> {
        return mapOf(Pair("isZk", true), Pair("isContainToday", true))
    }
}
