/*
 * Shows each tag string in a row. Only tags containing "加购" reveal the info icon. Tapping that
 * icon passes the row's tag TextView to the callback given at construction. All other tags hide
 * the icon and set no listener on it.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView

class GoodsTagAdapter(function: (View)->Unit): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_tag) {

    private var mFunction: (View) -> Unit = function

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.findViewById<TextView>(R.id.tvTag).text = "$item"
        if (item.contains("加购")){
            helper.itemView.findViewById<IconFontTextView>(R.id.tvInfo).visibility = View.VISIBLE
            helper.itemView.findViewById<IconFontTextView>(R.id.tvInfo).setOnClickListener {
                mFunction(helper.itemView.findViewById<TextView>(R.id.tvTag))
            }
        }else{
            helper.itemView.findViewById<IconFontTextView>(R.id.tvInfo).visibility = View.GONE
        }
    }

}
