/*
 * Binds one filter group row, with a title, a four-column grid of child options and a value label
 * showing the current choice. On each bind, convert either creates the grid adapter and layout
 * once or resets the adapter it already holds. It then loads the group's children and installs a
 * click callback tied to this item. A click runs onSelect first, which stores the new display name
 * only when the base click handler accepts it. onAfterSelect then runs the base after-click hook
 * and refreshes the value label.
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

class Title4ColumnColorFilterItemHelper(context: Context, type: FilterLayoutType) :
    BaseFilterItemHelper(context, type) {
    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        val tvTitle = helper.getView<TextView>(R.id.mTvTitle)
        val recyclerView = helper.getView<RecyclerView>(R.id.mRv)
        tvTitle.text = item.groupName

        // With no animator, replacing the children on every bind redraws the grid without change
        // animations.
        recyclerView.itemAnimator = null
        // The adapter is null only the first time this row view is bound; a recycled row keeps its
        // adapter, so that adapter's config is reset before it receives another group's children.
        val adapter: BaseFilterTypeAdapter = (if (recyclerView.adapter == null) {
            createSubAdapter().also {
                recyclerView.layoutManager = GridLayoutManager(context, 4)
                recyclerView.adapter = it
            }
        } else {
            (recyclerView.adapter as BaseFilterTypeAdapter).apply {
                resetAdapterConfig()
            }
        })

        adapter.setNewData((item.childItems))

        // The callback is replaced on every bind so it captures the current item and helper;
        // otherwise a recycled row would apply clicks to the group it showed before.
        adapter.mOnItemClickCallback = object : OnItemClickCallback {
            override fun onSelect(view: View?, child: FilterChildItem<*>): Boolean {
                val clickResult = onChildItemClick(view, item, child.itemName)
                if (clickResult) {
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

        // Set once on bind so a selection made earlier shows before any click.
        setSelectTitleStatus(helper, item)
    }

    private fun setSelectTitleStatus(helper: BaseViewHolder, item: FilterEntity<*>) {
        val tvValue = helper.getView<TextView>(R.id.mTvValue)
        // Only the first selected child is shown; with no selection an empty name is looked up.
        val itemName = item.selectChildItem.firstOrNull()?.itemName ?: ""
        tvValue.text = getItemDisplayNameByValue(item, itemName)
        val unlimit = checkIsUnLimit(tvValue.text.toString())

        // The label is marked selected unless its text equals one of the two strings checked in
        // checkIsUnLimit.
        tvValue.isSelected = unlimit
    }

    protected fun checkIsUnLimit(s: String): Boolean {
        return s != "不限" && s != "全部"
    }


    open fun createSubAdapter(): BaseFilterTypeAdapter {
        return ColorFilterTypeAdapter()
    }

    override fun getItemLayoutId(): Int = R.layout.filter_item_title_color
}
