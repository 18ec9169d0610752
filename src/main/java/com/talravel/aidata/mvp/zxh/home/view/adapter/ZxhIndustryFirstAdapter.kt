/*
 * Shows first-level industry rows with two independent states: one current row, whose background
 * is highlighted, and a list of selected classification values, which puts a marker on a row when
 * that row or any of its children is selected. Every mutator redraws all rows.
 */
package com.talravel.aidata.mvp.zxh.home.view.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean

class ZxhIndustryFirstAdapter :
    BaseQuickAdapter<ZxhIndustryBean, BaseViewHolder>(R.layout.item_zxh_industry_first) {

    /**
     * Holds classifyValue strings, not display names; only the single-value setter keeps
     * duplicates out.
     */
    private val mSelectedNameList by lazy { arrayListOf<String>() }

    private var mCurrentValue: String = ""

    override fun convert(helper: BaseViewHolder, item: ZxhIndustryBean) = with(item) {
        helper.itemView.findViewById<ConstraintLayout>(R.id.clBg).isSelected =
            mCurrentValue == item.classifyValue
        if (mSelectedNameList.contains(classifyValue ?: "")) {
            helper.itemView.findViewById<View>(R.id.viewChoose).visibility = View.VISIBLE
        } else {
            // Here `it` is a selected value and the inner `item` is a child, so a row is marked
            // when any child value is selected; with nothing selected, only the row named 不限 is
            // marked.
            if (mSelectedNameList.any { item.childList?.any { item -> item.classifyValue == it } == true } || (mSelectedNameList.size == 0 && item.classifyName == "不限")) {
                helper.itemView.findViewById<View>(R.id.viewChoose).visibility = View.VISIBLE
            } else {
                helper.itemView.findViewById<View>(R.id.viewChoose).visibility = View.GONE
            }
        }
        helper.itemView.findViewById<TextView>(R.id.tvIndustryFirst).text = classifyName
    }

    /**
     * Returns the live list, so changes the caller makes alter the adapter's state without a
     * redraw.
     */
    fun getSelectName(): ArrayList<String> = mSelectedNameList

    fun clearSelectName() {
        mSelectedNameList.clear()
        notifyDataSetChanged()
    }

    fun setSelectedName(selectedName: String?) {
        if (selectedName.isNullOrEmpty()) return
        if (!mSelectedNameList.contains(selectedName))
            mSelectedNameList.add(selectedName)
        notifyDataSetChanged()
    }

    fun removeSelectedName(selectedName: List<String>?) {
        if (selectedName.isNullOrEmpty()) return
        selectedName.forEach {
            if (mSelectedNameList.contains(it))
                mSelectedNameList.remove(it)
        }
        notifyDataSetChanged()
    }

    fun setSelectedName(selectedName: List<String>?) {
        if (selectedName == null) return
        mSelectedNameList.clear()
        mSelectedNameList.addAll(selectedName)
        notifyDataSetChanged()
    }

    /**
     * True only when exactly one value is selected and it is this one, e.g. [A] checked with A.
     */
    fun checkIsLastOne(selectedName: String?): Boolean {
        return mSelectedNameList.contains(selectedName) && mSelectedNameList.size == 1
    }

    fun checkIsNeedSelectName(selectedName: String): Boolean {
        return !mSelectedNameList.contains(selectedName) && data.any { it.classifyValue == selectedName }
    }

    /**
     * Falls back to 0 when no row matches, including while the current value is still the initial
     * empty string.
     */
    fun getCurrentPosition(): Int {
        val index =
            data.indexOfFirst { it.classifyValue == mCurrentValue }
        return if (index >= 0) index else 0
    }

    fun setCurrentName(currentName: String) {
        if (currentName == mCurrentValue) return
        mCurrentValue = currentName
        notifyDataSetChanged()
    }
}
