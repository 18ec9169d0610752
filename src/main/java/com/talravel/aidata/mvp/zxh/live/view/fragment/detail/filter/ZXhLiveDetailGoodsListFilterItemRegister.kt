/*
 * Registers four filter entries for the goods list on the live detail screen: a two-level
 * multi-select category group, then numeric range groups for goods price, live sales volume and
 * live sales amount. The itemType strings are the keys that the data fetcher and params converter
 * in this package match on, so a renamed key must be changed in those places as well.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.detail.filter

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class ZXhLiveDetailGoodsListFilterItemRegister(activity: FragmentActivity) :
    BaseZxhItemRegister(activity) {
    /**
     * The entries are appended, not replaced, so anything already in the list keeps its place
     * ahead of these four, which keep the order written here.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                itemType = "zxh_item_industry_category",
                groupName = "商品类目",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_goods_price",
                groupName = "商品价格",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_interval_volume",
                groupName = "直播销量",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_interval_amount",
                groupName = "直播销售额",
            )
        )
    }
}
