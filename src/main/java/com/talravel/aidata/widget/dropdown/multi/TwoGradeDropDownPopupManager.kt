package com.talravel.aidata.widget.dropdown.multi

import android.content.Context
import android.view.View
import com.talravel.aidata.widget.dropdown.BaseDropDownPopupManager

/**
 * A drop-down menu with two levels (e.g. industry and category, or date range and period), whose
 * content is the [delegate]. The callback hears of the final choice and may set up the window.
 */
class TwoGradeDropDownPopupManager(
    context: Context,
    private val delegate: BaseMultiDropDownViewDelegate,
    callback: OnDropDownPopupCallback
) : BaseDropDownPopupManager(context, callback) {

    interface OnDropDownPopupCallback : OnBaseDropDownPopupCallback {
        /**
         * The final choice: the entry at [secondItemPosition] (-1 when the first-level entry has
         * no second level) under the first-level entry at [firstItemPosition].
         */
        fun onSecondItemClickListener(
            firstAdapter: BaseFirstAdapter,
            secondAdapter: BaseSecondAdapter,
            firstItemPosition: Int,
            secondItemPosition: Int
        )
    }

    init {
        delegate.mItemSelectCallback = callback
        delegate.mOnChosenListener = { dismiss() }
    }

    override fun getContentViewId(): Int = delegate.getContentViewId()

    override fun initContentView(contentView: View) {
        delegate.initView(contentView)
    }

    /**
     * Replaces the entries of both levels; an empty map means one level only.
     */
    fun setAdapterData(sortList: List<String>, mapSort: Map<String, List<String>>) {
        delegate.setAdapterData(sortList, mapSort)
    }

    /**
     * Selects the entries at [firstPosition] and [secondPosition] (-1: none).
     */
    fun setSelect(firstPosition: Int, secondPosition: Int) {
        delegate.setSelect(firstPosition, secondPosition)
    }
}
