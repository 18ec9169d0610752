/*
 * Holds the second-level values of a two-level filter and keeps the chosen ones in mSelectSecond,
 * where an empty list stands for the "不限" row. select, clearSelect and setAllSelect change the
 * selection and redraw every row. newData swaps the rows.
 */
package com.talravel.aidata.widget.base_filter.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class BaseDoubleFilterSecondAdapter(layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {

    private var mIsMutiChoose = false
    var mSelectSecond = arrayListOf<String>()

    var mSelectFirst = ""

    fun setIsMutiChoose(isMutiChoose: Boolean) {
        mIsMutiChoose = isMutiChoose
    }
    override fun convert(helper: BaseViewHolder, item: String?) {
        item?.let {
            helper.itemView.findViewById<TextView>(R.id.tvSecond).isSelected =
                false
            helper.itemView.findViewById<TextView>(R.id.tvSecond)
                .isSelected = (mSelectSecond.contains(it) || (mSelectSecond.size == 0 && item == "不限"))
            helper.setText(R.id.tvSecond, item)
        }
    }

    fun clearSelect() {
        mSelectSecond.clear()
        notifyDataSetChanged()
    }
    fun setAllSelect(list: ArrayList<String>) {
        mSelectSecond.clear()
        mSelectSecond.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Choosing "不限" empties the selection. In multi-choice mode other values toggle, e.g. [A] then
     * A gives [] and [A] then B gives [A, B]. Otherwise the list is replaced by the single value.
     */
    fun select(select: String) {
        if (select == "不限") {
            mSelectSecond.clear()
        } else {
            if (mIsMutiChoose) {
                if (mSelectSecond.contains(select)) {
                    mSelectSecond.remove(select)
                } else {
                    mSelectSecond.add(select)
                }
            } else {
                mSelectSecond.clear()
                mSelectSecond.add(select)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Records the first-level name next to the new rows. mSelectSecond is left as it was, not
     * cleared.
     */
    fun newData(first: String, data: List<String>?) {
        mSelectFirst = first
        setNewData(data)
    }
}
