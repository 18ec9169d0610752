package com.talravel.aidata.widget.dropdown.multi

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The second-level list of a two-grade drop-down menu (the entries under the chosen first item);
 * one item is selected at a time.
 */
abstract class BaseSecondAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    /** The selected position, -1 for none. */
    var mSelectPosition = -1
        private set

    fun setSelectPosition(position: Int) {
        mSelectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        onBindDataToItem(helper, item ?: "", helper.adapterPosition - headerLayoutCount == mSelectPosition)
    }

    /**
     * Binds [item] to its row; [isItemSelected] is whether it is the selected one.
     */
    abstract fun onBindDataToItem(helper: BaseViewHolder, item: String, isItemSelected: Boolean)
}
