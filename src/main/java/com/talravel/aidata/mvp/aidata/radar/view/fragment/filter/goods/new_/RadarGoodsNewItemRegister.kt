/*
 * Declares the five filter entries of the new-goods screen in display order. The first two are
 * two-level pickers, for shop grouping and category. The other three are numeric range inputs, for
 * price, sales and collects. The itemType_2 keys registered here are the same literals that
 * RadarGoodsNewDataFetcher and RadarNewGoodsParamsConvert switch on, so renaming one requires
 * changing all three.
 */
package com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.goods.new_

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * 竞足-新品分析-筛选项配置
 */
class RadarGoodsNewItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_competing_shop_grouping",
                "竞店分组",
                isRecord = true,
                uiOption = UIOptionBean(isNeedRenameSameTitle = true)))

        // Only the category entry sets forceRecommend, while both pickers set isRecord.
        list.add(FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "item_taobao_industry_taobao_category",
                "品类",
                isRecord = true,
                forceRecommend = true))

        // The three range inputs pass neither isRecord nor any UI options, unlike the two pickers
        // above.
        list.add(FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_price",
                "价格"))

        list.add(FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_volume",
                "销量区间"))

        list.add(FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_collect",
                "收藏区间"))
    }
}
