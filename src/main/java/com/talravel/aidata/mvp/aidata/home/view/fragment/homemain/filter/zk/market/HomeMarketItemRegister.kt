/*
 * Declares the market page's four extra filter entries, category, season, wholesale market and
 * region, and adds them before the base register's injection runs. Each entry carries an
 * AssociateRule naming the item it depends on. Their itemType strings must match those checked in
 * HomeMarketDataFetcher and HomeMarketParamsConvert exactly.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.market

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class HomeMarketItemRegister : ZkBaseItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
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
        // Season depends on gender like category does, but its strategy is
        // FILTER_ONLY_DATA_REFRESH instead of FILTER_VISIBLE_AND_REFRESH_DATA.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_season",
                "季度",
                affectedRule = AssociateRule(
                    "ZhiKuan_item_gender",
                    isReverse = false,
                    opStrategy = FilterOpStrategy.FILTER_ONLY_DATA_REFRESH
                ),
                isRecord = true
            )
        )
        // Tied to the platform item with the value list ["7"].
        // HomeMarketParamsConvert.reverseConvert supplies the platform value from platformId.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_wholesale_market",
                "批发市场",
                affectedRule = AssociateRule(
                    "Zhikuan_item_platform",
                    listOf("7"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        // Same form with the value "6". Its two-level layout matches the grouped list built by
        // getRetailMarketRegionList.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_item_ins_area",
                "地区",
                affectedRule = AssociateRule(
                    "Zhikuan_item_platform",
                    listOf("6"),
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                ),
                isRecord = true
            )
        )
        super.injectFilterItem(list)
    }
}
