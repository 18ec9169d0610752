/*
 * Shows a list of ChildrenBean rows and keeps a set of selected names, drawing a row as selected,
 * and bold when enabled, if its name is in that set. Selection is keyed by name rather than
 * position, so rows with equal names share one state. selectName only accepts names found in the
 * current data, and setNewData empties the set, so data must be loaded before a selection is
 * restored.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.adapter

import android.widget.TextView

import androidx.collection.ArraySet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean

class MultiOptCategoryTypeSecondAdapter constructor(layoutRes: Int) : BaseQuickAdapter<ChildrenBean, BaseViewHolder>(layoutRes) {

    /**
     * An ArraySet, so selecting a name twice keeps one entry and getSelectSize counts distinct
     * names.
     */
    private val mSelectList = ArraySet<String>()
    private var mIsNeedBold = false

    override fun convert(helper: BaseViewHolder?, item: ChildrenBean?) {
        if (helper == null || item == null) {
            return
        }
        // Recycled row views get their selected state reset on every bind, so the layout's
        // selected-state drawables follow the set.
        helper.itemView.isSelected = isSelect(item.name)
        // Bold follows the selected state only after setIsNeedBold(true).
        if (mIsNeedBold) {
            helper.itemView.findViewById<TextView>(R.id.tvSecond).paint.isFakeBoldText = helper.itemView.isSelected
        }
        helper.setText(R.id.tvSecond, item.name)
    }

    fun setIsNeedBold(bold: Boolean) {
        mIsNeedBold = bold
        notifyDataSetChanged()
    }

    /**
     * Adds the name only if some row carries it. Only the first matching row is redrawn. With
     * isUpdate false the caller refreshes the list itself, as select does.
     */
    fun selectName(name: String, isUpdate: Boolean = true) {
        val indexOfFirst = data.firstOrNull { it.name == name }
        if (indexOfFirst != null) {
            mSelectList.add(name)
            if (isUpdate) {
                notifyItemChanged(data.indexOf(indexOfFirst))
            }
        }
    }

    /**
     * Removes the name without checking the data and redraws the whole list rather than one row.
     */
    fun unSelect(name: String, isUpdate: Boolean = true) {
        mSelectList.remove(name)
        if (isUpdate) {
            notifyDataSetChanged()
        }
    }

    fun isSelect(name: String?): Boolean {
        return mSelectList.contains(name)
    }

    /**
     * Clearing before loading means a selection never carries over to a new list.
     */
    override fun setNewData(data: MutableList<ChildrenBean>?) {
        mSelectList.clear()
        super.setNewData(data)
    }

    /**
     * Null is a no-op. Names absent from the data are skipped by selectName, and a single full
     * refresh replaces the per-row updates.
     */
    fun select(names: List<String>?) {
        if (names == null) {
            return
        }
        names.forEach {
            selectName(it, false)
        }
        notifyDataSetChanged()
    }

    fun getSelectSize(): Int {
        return mSelectList.size
    }
}
