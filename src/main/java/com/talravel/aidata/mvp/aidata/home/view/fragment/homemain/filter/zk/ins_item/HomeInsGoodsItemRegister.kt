/*
 * Declares two extra filter entries, a two-level multi-select category list and a three-column
 * area list, and adds them to the list before the base register's own injection runs.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ins_item

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class HomeInsGoodsItemRegister : ZkBaseItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The category entry carries an AssociateRule on the gender item, with isReverse false and
        // the FILTER_VISIBLE_AND_REFRESH_DATA strategy.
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
        // The area key is spelled in lower case. String comparisons are exact, so
        // HomeInsGoodsParamsConvert must check the same spelling character for character.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zhikuan_item_feature_area",
                "地区",
                isRecord = true
            )
        )
        super.injectFilterItem(list)
    }
}
