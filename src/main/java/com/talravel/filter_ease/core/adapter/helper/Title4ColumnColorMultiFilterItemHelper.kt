/*
 * Binds a multi-select filter group row: a title, a four-column grid of child options, and a badge
 * counting the selected children. convert creates the sub-adapter in multi-select mode and its
 * grid layout on first bind, or resets the adapter the row already holds. It then loads the
 * children and installs a callback bound to this item. Accepted clicks update the group's display
 * name, and after each click the base after-click hook runs and the badge is recounted.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.BaseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.ColorFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.support.OnItemClickCallback

class Title4ColumnColorMultiFilterItemHelper(context: Context, type: FilterLayoutType) :
    BaseFilterItemHelper(context, type) {
    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        val tvTitle = helper.itemView.findViewById<TextView>(R.id.mTvTitle)

        val recyclerView = helper.itemView.findViewById<RecyclerView>(R.id.mRv)
        tvTitle.text = item.groupName

        recyclerView.itemAnimator = null
        val adapter: BaseFilterTypeAdapter = (if (recyclerView.adapter == null) {
            createSubAdapter().also {
                // Multi mode is set only at creation; a reused adapter only goes through
                // resetAdapterConfig, which runs without this call.
                it.setIsMulti(true)
                recyclerView.layoutManager = GridLayoutManager(context, 4)
                recyclerView.adapter = it
            }
        } else {
            (recyclerView.adapter as BaseFilterTypeAdapter).apply {
                resetAdapterConfig()
            }
        })

        adapter.setNewData(item.childItems)

        adapter.mOnItemClickCallback = object : OnItemClickCallback {
            override fun onSelect(view: View?, child: FilterChildItem<*>): Boolean {
                val clickResult = onChildItemClick(view, item, child.itemName)
                if (clickResult) {
                    // The display name comes from the single child just clicked, not from the
                    // whole multi-selection.
                    item.displayName =
                        getItemDisplayNameByValue(item, child.itemName)
                }
                return clickResult
            }

            override fun onAfterSelect(view: View?) {
                onAfterChildItemClick(view, item)
                setSelectTitleStatus(helper, item)
            }
        }

        setSelectTitleStatus(helper, item)
    }

    private fun setSelectTitleStatus(helper: BaseViewHolder, item: FilterEntity<*>) {
        val tvValue = helper.itemView.findViewById<TextView>(R.id.mTvValue)
        val tvMultiChooseNum = helper.itemView.findViewById<TextView>(R.id.mTvMutiChooseNum)
        // The value text is always hidden, but INVISIBLE keeps its layout space so the header does
        // not shift.
        tvValue.visibility = View.INVISIBLE
        val childItemNum = item.selectChildItemNum
        // The badge hides at zero and keeps its space; with three children selected it shows "3".
        tvMultiChooseNum.visibility = if (childItemNum == 0) View.INVISIBLE else View.VISIBLE
        tvMultiChooseNum.text = "$childItemNum"
    }

    protected fun checkIsUnLimit(s: String): Boolean {
        return s != "不限"
    }


    open fun createSubAdapter(): BaseFilterTypeAdapter {
        return ColorFilterTypeAdapter()
    }

    override fun getItemLayoutId(): Int = R.layout.filter_item_title_color
}
