/*
 * Builds the filter rows for a blogger item panel. It appends four entities to the shared list,
 * then lets the base register append its own rows after them. The category and season rows
 * declare, through AssociateRule, that they depend on the gender row, with different strategies
 * for how that dependency acts. All four rows are created with isRecord set.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.register

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class MonitorBloggerInsItemFilterItemRegister(
    val activity: FragmentActivity
) : ZkBaseItemRegister() {

    private val mAvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Mutates the caller's list in place, and list order follows the add order. Rows added here
     * therefore come before anything the base class adds.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_gender", "行业",
                isRecord = true
            )
        )
        // Depends on the gender row with FILTER_VISIBLE_AND_REFRESH_DATA and gives no values. That
        // differs from the season row, which names a value list and only refreshes data.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_category",
                "品类（多选）",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        // The rule is limited to values listOf("any") and uses FILTER_ONLY_DATA_REFRESH. It reacts
        // to the gender row's data without the visibility part of the category rule.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_season", "季度",
                affectedRule = AssociateRule(
                    itemType = "ZhiKuan_item_gender",
                    values = listOf("any"),
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN, "zhikuan_item_feature_area", "地区",
                isRecord = true
            )
        )
        // Called last so the base class's rows follow the four rows above. Moving it would change
        // their position in the list.
        super.injectFilterItem(list)
    }
}
