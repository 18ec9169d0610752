package com.talravel.filter_ease.core.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity

/**
 * Drives the second level of a two-level choice, drawing each child item and applying clicks to
 * both this list and the owning filter entity set through setFilterEntity. In single mode a click
 * clears the whole entity and selects the clicked item. In multi mode an unlimited item and the
 * ordinary items at the same level exclude each other. After each accepted click the list is
 * redrawn and onAfterSelect fires.
 */
class SecondChooseFilterTypeAdapter : BaseFilterTypeAdapter(R.layout.item_filter_multi_choose) {

    // 标题是否支持显示两行
    private var mIsSupportTwoLines: Boolean = false

    private var mFilterEntity: FilterEntity<*>? = null

    fun setFilterEntity(bean: FilterEntity<*>) {
        this.mFilterEntity = bean
    }

    fun setIsSupportLines(isSupportTwoLines: Boolean) {
        mIsSupportTwoLines = isSupportTwoLines
    }

    override fun convert(helper: BaseViewHolder, item: FilterChildItem<*>) {
        val textView = helper.getView<TextView>(R.id.tv_title)
        // The selection icon is also given the theme color, but it only shows for a selected item
        // in multi mode.
        val iconView = helper.getView<TextView>(R.id.mIconSelected)
        themeStrategy?.run {
            textView.setTextColor(ContextCompat.getColorStateList(mContext, filterTagTextColor))
            iconView?.setTextColor(themeColor)
        }
        var textContent: String = item.itemName
        textView.maxLines = if (mIsSupportTwoLines) 2 else 1
        // A name holding the separator marker shows only the part before it. If that part is
        // empty, as when the name starts with the marker, the full name is shown.
        if (textContent.contains("&#&#*+-()））（）")) {

            val split = textContent.split("&#&#*+-()））（）").getOrNull(0)

            if (split.isNullOrEmpty() || split == textContent) {

            } else {
                textContent = split
            }

            textContent = textContent.toString()
        }
        textView.text = textContent
        textView.isSelected = item.isSelected
        iconView.visibility = if (item.isSelected && mIsMulti) View.VISIBLE else View.GONE
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        val canSelect = mOnItemClickCallback?.onSelect(view, data[position]) ?: true

        if (!canSelect) {
            return
        }

        if (mIsMulti) {
            //多选
            //是否是不限条件

            //系列不限，需要取消所有选中
            if (data[position].checkIsUnLimit()) {
                // Finds the entity's first unlimited child item to see whether this unlimited item
                // is the only child of an unlimited group.
                val containSubUnLimitItem = mFilterEntity?.childItems?.firstOrNull { it.checkIsUnLimit() }
                if (containSubUnLimitItem is FilterChildItemGroup<*, *>) {
                    // If it is, the item stays selected on repeated clicks, and the whole entity
                    // is cleared only when it was not selected yet.
                    if (containSubUnLimitItem.children?.size == 1 && containSubUnLimitItem.children?.firstOrNull() == (data[position])) {
                        if (!data[position].isSelected) {
                            mFilterEntity?.resetChildItemSelectState()
                        }

                        data[position].isSelected = true
                    } else {
                        // Otherwise the item toggles. Its old state is read before the adapter's
                        // own resetChildItemSelectState runs, since that call would change it.
                        val b = data[position].isSelected
                        resetChildItemSelectState()
                        data[position].isSelected = !b
                    }
                } else {
                    val b = data[position].isSelected
                    resetChildItemSelectState()
                    data[position].isSelected = !b
                }
            } else {

                //检查同级别是否有不限
                if (data.any { it.checkIsUnLimit() }) {
                    data.firstOrNull { it.checkIsUnLimit() }?.isSelected = false
                }

                data[position].isSelected = !data[position].isSelected
            }

            // Lets the entity bring unlimited states on other levels in line with the new picks.
            mFilterEntity?.updateMultiLevelUnLimitSelectState()
        } else {

            //单选
            //取消全部选中
            mFilterEntity?.resetChildItemSelectState()

            data[position].isSelected = true
        }

        // Unlike the first-level adapter, every accepted click here fires onAfterSelect.
        notifyDataSetChanged()
        mOnItemClickCallback?.onAfterSelect(view)
    }
}
