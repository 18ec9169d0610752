/*
 * Shows the property analysis as a list that mixes title rows and value rows, each with its own
 * layout chosen by PropertyAnalyzeItem.type. Both kinds of row show the same three bean fields:
 * property name, item value and the shop's hot value. Items whose type is neither constant bind
 * nothing.
 */
package com.talravel.aidata.mvp.zxh.goods.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.goods.view.adapter.PropertyAnalyzeItem.Companion.TYPE_ITEM
import com.talravel.aidata.mvp.zxh.goods.view.adapter.PropertyAnalyzeItem.Companion.TYPE_TITLE
import com.talravel.aidata.utils.ext.toString

class ZxhGoodsDetailPropertyAnalyzeAdapter :
    BaseMultiItemQuickAdapter<PropertyAnalyzeItem, BaseViewHolder>(arrayListOf()) {

    /**
     * Each type must be registered with its layout before any data is shown, or the multi-item
     * adapter has no layout to inflate for it.
     */
    init {
        addItemType(TYPE_TITLE, R.layout.adapter_zxh_goods_detail_property_analyze_title)
        addItemType(TYPE_ITEM, R.layout.adapter_zxh_goods_detail_property_analyze)
    }

    override fun convert(helper: BaseViewHolder, item: PropertyAnalyzeItem) {
        when (item.type) {
            TYPE_TITLE -> {
                convertTitle(helper, item)
            }
            TYPE_ITEM -> {
                convertItem(helper, item)
            }
        }
    }

    private fun convertTitle(helper: BaseViewHolder, item: PropertyAnalyzeItem) {
        helper.itemView.findViewById<TextView>(R.id.tvPropertyName1).text = item.item.propertyName
        helper.itemView.findViewById<TextView>(R.id.tvPropertyName2).text = item.item.itemPropertyValue
        helper.itemView.findViewById<TextView>(R.id.tvPropertyName3).text = item.item.shopHotPropertyValue
    }

    private fun convertItem(helper: BaseViewHolder, item: PropertyAnalyzeItem) {
        helper.itemView.findViewById<TextView>(R.id.tvPropertyValue1).text = item.item.propertyName
        helper.itemView.findViewById<TextView>(R.id.tvPropertyValue2).text = item.item.itemPropertyValue
        // The shop hot value is split on "#" and the pieces are passed to the toString extension
        // with "、" as the separator. If the value is null, the safe calls leave the text null.
        helper.itemView.findViewById<TextView>(R.id.tvPropertyValue3).text = item.item.shopHotPropertyValue?.split("#")?.toString("、")
    }
}
