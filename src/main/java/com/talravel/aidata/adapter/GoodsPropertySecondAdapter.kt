/*
 * Lists second-level values for one first-level property and shows which of them are picked.
 * mSelectList maps each first-level name to its picked values, and mSelectFirst chooses the entry
 * that convert reads. selectId toggles a value, and selectList and clearList replace or empty the
 * map, each followed by a full redraw.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import java.util.ArrayList
import java.util.LinkedHashMap

class GoodsPropertySecondAdapter(activity: Activity, layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {
    private var mLayoutRes = layoutRes
    var mSelectFirst = ""
    var mSelectList = LinkedHashMap<String, ArrayList<String>>()

    override fun convert(helper: BaseViewHolder, item: String?) {
        if (item == null) {
            return
        }
        // The icon and the selected state are reset on each bind because rows are recycled.
        helper.setVisible(R.id.ivChooseIcon, false)
        helper.itemView.findViewById<TextView>(R.id.tvSecond).isSelected = false
        // Text selection appears only in the item_goods_second layout, while the check icon
        // appears in any layout.
        if (mLayoutRes == R.layout.item_goods_second) {
            if (mSelectList[mSelectFirst]?.isNotEmpty() == true && mSelectFirst != "") {
                helper.itemView.findViewById<TextView>(R.id.tvSecond).isSelected = mSelectList[mSelectFirst]?.contains(item) == true
            }
        }
        if (mSelectList[mSelectFirst]?.isNotEmpty() == true) {
            helper.setVisible(R.id.ivChooseIcon, mSelectList[mSelectFirst]?.contains(item) == true)
        }
        helper.setText(R.id.tvSecond, item)
    }

    fun selectList(selectList: LinkedHashMap<String, ArrayList<String>>) {
        this.mSelectList.clear()
        this.mSelectList.putAll(selectList)
        notifyDataSetChanged()
    }

    fun clearList() {
        this.mSelectList.clear()
        notifyDataSetChanged()
    }

    // Toggles selectType in the selection of the given first-level property
    fun selectId(first: String, selectType: String) {

        mSelectFirst = first
        // A fresh list is built and stored rather than edited in place. Example: with
        // {Color=[Red]}, selectId("Color", "Blue") stores [Red, Blue], then selectId("Color",
        // "Red") stores [Blue].
        val selectTypeArray = ArrayList<String>()
        if (mSelectList.containsKey(first)) {
            selectTypeArray.addAll(mSelectList[first] ?: arrayListOf())
            if (selectTypeArray.contains(selectType)) {
                selectTypeArray.remove(selectType)
            }else{
                selectTypeArray.add(selectType)
            }
        }else{
            selectTypeArray.add(selectType)
        }
        // A group left with no values is removed, so no key maps to an empty list.
        if (selectTypeArray.size == 0) {
            if (mSelectList.containsKey(first)) {
                mSelectList.remove(first)
            }
        } else {
            mSelectList[first] = selectTypeArray
        }
        notifyDataSetChanged()
    }

    fun newData(first: String, data: List<String>?) {
        // Picks for other groups stay in the map; only the group read by convert changes.
        mSelectFirst = first
        setNewData(data)
    }
}
