/*
 * Shows second-level industry rows with a check icon and selected text for chosen values, keyed by
 * a map from parent classification value to selected child values. A parent present with an empty
 * list means its 全部 row is selected, and an absent parent means nothing under it is selected.
 */
package com.talravel.aidata.mvp.zxh.home.view.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean

class ZxhIndustrySecondAdapter :
    BaseQuickAdapter<ZxhIndustryBean, BaseViewHolder>(R.layout.item_zxh_industry_second) {

    private val mSelectedValueMap by lazy { mutableMapOf<String, ArrayList<String>>() }

    override fun convert(helper: BaseViewHolder, item: ZxhIndustryBean) = with(item) {
        // "全部" counts as selected when its parent has no specific values selected
        val isSelected = (mSelectedValueMap[parentClassifyValue]?.contains(classifyValue ?: "") == true
                || (classifyValue == "全部" && mSelectedValueMap[parentClassifyValue].isNullOrEmpty()))
                && mSelectedValueMap.containsKey(parentClassifyValue ?: "")

        // For example, {P: []} selects only the 全部 row under P, {P: [x]} selects only x, and a map
        // without P selects no row under P.
        if (isSelected) {
            helper.itemView.findViewById<IconFontTextView>(R.id.iconSelector).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<IconFontTextView>(R.id.iconSelector).visibility = View.GONE
        }
        helper.itemView.findViewById<TextView>(R.id.tvIndustrySecond).isSelected = isSelected
        // Falls back to the value when the row has no name.
        helper.itemView.findViewById<TextView>(R.id.tvIndustrySecond).text = classifyName ?: classifyValue
    }

    fun getCurrentPosition(selectedValue: String): Int {
        val index = data.indexOfFirst { it.classifyValue == selectedValue }
        // Falls back to 0 when no row has that value.
        return if (index >= 0) index else 0
    }

    fun clearSelectName() {
        mSelectedValueMap.clear()
        notifyDataSetChanged()
    }

    fun removeSelectedName(selectedName: Map<String, List<String>>?) {
        if (selectedName.isNullOrEmpty()) return
        selectedName.keys.forEach { key ->
            val list = selectedName[key]
            if (list.isNullOrEmpty()) {
                mSelectedValueMap.remove(key)
            } else {
                list.forEach { value ->
                    mSelectedValueMap[key]?.remove(value)
                }
            }
            // Any key left with an empty list is removed, which also clears a parent's 全部
            // selection.
            if (mSelectedValueMap[key].isNullOrEmpty()) {
                mSelectedValueMap.remove(key)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the live map, so edits the caller makes bypass the redraw.
     */
    fun getSelectName() = mSelectedValueMap

    fun setSelectedName(map: Map<String, ArrayList<String>?>) {
        if (map.isEmpty()) return
        map.keys.forEach { key ->
            val list = map[key]
            // A null list removes the key; an empty list selects 全部 by storing an empty entry,
            // replacing any specific values.
            if (list == null) {
                mSelectedValueMap.remove(key)
            } else {
                if (list.isEmpty()) {
                    mSelectedValueMap[key] = arrayListOf()
                } else {
                    // values already selected are toggled off, new ones are added
                    val tempList = mSelectedValueMap[key] ?: arrayListOf()
                    // For example, stored [a, b] and input [b, c] give [a, c]; toggling everything
                    // off removes the key rather than leaving the 全部 state.
                    list.forEach { value ->
                        if (tempList.contains(value)) {
                            tempList.remove(value)
                        } else {
                            tempList.add(value)
                        }
                    }
                    if (tempList.isNullOrEmpty()) {
                        mSelectedValueMap.remove(key)
                    } else {
                        mSelectedValueMap[key] = tempList
                    }
                }
            }
        }
        notifyDataSetChanged()
    }
}
