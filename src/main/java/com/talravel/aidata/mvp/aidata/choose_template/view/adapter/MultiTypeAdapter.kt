/*
 * Renders a list of strings as toggle rows, with at most MAX_SELECT (3) selected through clicks.
 * changeSelectState is the click entry point: it calls the private select or unSelect, which
 * refresh only that row, or it shows a toast when a fourth pick is attempted. select(list)
 * replaces the whole selection with the entries present in the data, while setNewData and reset
 * empty it.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.adapter

import androidx.collection.ArraySet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.ToastUtils

class MultiTypeAdapter(layoutRes: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes, data){

    private val mSelectList = ArraySet<String>()
    private val MAX_SELECT = 3

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.isSelected = mSelectList.contains(item)
        helper.setText(R.id.tvTitle, item)
    }

    override fun setNewData(data: MutableList<String>?) {
        mSelectList.clear()
        super.setNewData(data)
    }


    /**
     * The bulk form replaces the selection and does not apply MAX_SELECT, so a list of five known
     * strings selects all five. Strings not in the data are dropped.
     */
    fun select(list: List<String>) {
        mSelectList.clear()
        val find = list.filter {
            data.contains(it)
        }
        mSelectList.addAll(find)
        notifyDataSetChanged()
    }

    /**
     * Inside the class, a String argument resolves to this private overload rather than
     * select(List).
     */
    private fun select(item: String) {
        if (!data.contains(item)) return
        val indexOf = item.let { data.indexOf(it) }
        mSelectList.add(item)
        notifyItemChanged(indexOf)
    }

    private fun unSelect(item: String) {
        // The guard avoids refreshing a row that was never selected.
        if (!isSelect(item)) return
        val indexOf = item.let { data.indexOf(it) }
        mSelectList.remove(item)
        notifyItemChanged(indexOf)
    }

    fun changeSelectState(item: String) {
        if (!isSelect(item)) {
            // Example: with three items selected, clicking a fourth unselected item only shows the
            // toast, while clicking one of the three still removes it.
            if (getSelectSize() >= MAX_SELECT) {
                ToastUtils.showToast("最多支持三个选项")
                return
            }
            select(item)
        } else {
            unSelect(item)
        }
    }

    fun isSelect(item: String): Boolean {
        return mSelectList.contains(item)
    }

    fun reset() {
        mSelectList.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns a new list, so callers cannot change the adapter's set through it.
     */
    fun getSelectList(): List<String> {
        return mSelectList.toList()
    }

    fun getSelectSize(): Int {
        return mSelectList.size
    }

}
