package com.talravel.aidata.mvp.aidata.findshop.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

/**
 * The metric chips of a shop in a shop package, such as “近7天销量 1.2万”.
 */
class FindShopPackageMetricAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_find_shop_package_metric) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.mTvMetric, item ?: "")
    }
}
