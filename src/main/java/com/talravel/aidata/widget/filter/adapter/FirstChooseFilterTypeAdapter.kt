/*
 * Shows the first level of a two-level choice as tags. A click clears selections according to the
 * single-select, multi-select and "unlimited" rules, marks the tapped group as selected and loads
 * its children into the linked second-level adapter. setFilterEntity and setSecondAdapter supply
 * the entity and the second adapter used by these steps; while either is null, its steps are
 * skipped.
 */
package com.talravel.aidata.widget.filter.adapter

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.template.singleSelect
import com.talravel.aidata.widget.filter.model.FilterChildItem
import com.talravel.aidata.widget.filter.model.FilterChildItemGroup
import com.talravel.aidata.widget.filter.model.FilterEntity

class FirstChooseFilterTypeAdapter : BaseFilterTypeAdapter(R.layout.adapter_filter_first_choose) {

    private var mSecondAdapter: SecondChooseFilterTypeAdapter? = null
    private var mFilterEntity: FilterEntity<*>? = null

    fun setFilterEntity(bean: FilterEntity<*>) {
        mFilterEntity = bean
    }

    fun setSecondAdapter(adapter: SecondChooseFilterTypeAdapter?) {
        mSecondAdapter = adapter
    }

    /**
     * themeStrategy must be set before binding, because it is dereferenced with !!.
     */
    override fun convert(helper: BaseViewHolder, item: FilterChildItem<*>) {
        helper.itemView.findViewById<TextView>(R.id.tv_title)
            .setTextColor(
                ContextCompat.getColorStateList(
                    mContext,
                    themeStrategy!!.getFilterTagTextColor()
                )
            )
        helper.itemView.findViewById<TextView>(R.id.tv_title).apply {
            text = item.itemName
            isSelected = item.isSelected
        }
    }

    /**
     * onSelect can veto the click, and with no callback the click proceeds. Each tapped item is
     * cast to FilterChildItemGroup, so this adapter's data must hold only groups.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val result = mOnItemClickCallback?.onSelect(view, data[position]) ?: true
        if (result) {
            val item = data[position] as FilterChildItemGroup<*, *>
            var isClearCurrentGroup = false
            // An unlimited entry at position 0 that does not support unlimited clears every
            // selection in the whole filter entity.
            if (position == 0 && (item.isUnLimit && !item.isSupportUnLimit)) {
                mFilterEntity?.resetChildItemSelectState()
                isClearCurrentGroup = true
            } else {
                Log.d("isSupportUnLimit", item.isSupportUnLimit.toString())
                // In single-select mode, a group that supports unlimited clears the whole entity
                // and then passes its children and index 0 to singleSelect.
                if (item.isSupportUnLimit && !mIsMulti) {
                    mFilterEntity?.resetChildItemSelectState()
                    item.children?.let { data ->
                        singleSelect(data, 0)
                    }
                    isClearCurrentGroup = true
                } else if (!mIsMulti) {
                    mFilterEntity?.childItems?.forEach {
                        it.isSelected = false
                    }
                } else {
                    // In multi-select mode, only the other groups in this adapter are deselected;
                    // their children keep their state.
                    data.forEach {
                        (it as FilterChildItemGroup<*, *>).isSelected = false
                    }
                    isClearCurrentGroup = true
                }
            }
            item.isSelected = true
            // The second level always switches to the tapped group's children, whichever branch
            // ran.
            mSecondAdapter?.setNewData(item.children)
            notifyDataSetChanged()
            if (isClearCurrentGroup) {
                mOnItemClickCallback?.onAfterSelect(view)
            }
        }
    }
}
