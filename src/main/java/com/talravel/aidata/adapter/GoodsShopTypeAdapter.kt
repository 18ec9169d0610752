/*
 * Shows shop type strings as a multi-select list. mSelectType holds the chosen strings, and each
 * row's selected state and check icon follow membership in it. select toggles one value,
 * selectList replaces the whole set, and clearList empties it; each of them redraws all rows.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView

class GoodsShopTypeAdapter(activity: Activity, layoutRes: Int, data:ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes, data) {

    private var mActivity: Activity = activity
    /**
     * Public and mutable, so callers can read the current choice. Entries keep the order they were
     * added in.
     */
    var mSelectType : ArrayList<String> = arrayListOf()
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.findViewById<TextView>(R.id.mTvContent).let {
            it.isSelected = mSelectType.contains(item)
        }
        // Visibility is set on both branches so a recycled row drops an icon from its earlier
        // item.
        helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected).visibility = if (mSelectType.contains(item)) View.VISIBLE else View.GONE
        helper.setText(R.id.mTvContent,item)
    }

    fun select(selectType:String?){
        if (mSelectType.contains(selectType)){
            mSelectType.remove(selectType ?:"")
        }else{
            mSelectType.add(selectType ?:"")
        }
        notifyDataSetChanged()
    }


    fun selectList(selectType: List<String>) {
        // Blank entries are filtered out first, so the stored set holds only non-blank strings.
        var list = selectType.filter { it.isNotBlank() }
        mSelectType.clear()
        mSelectType.addAll(list)
        mSelectType.remove("")
        notifyDataSetChanged()

    }

    fun clearList() {
        mSelectType.clear()
        notifyDataSetChanged()
    }
}
