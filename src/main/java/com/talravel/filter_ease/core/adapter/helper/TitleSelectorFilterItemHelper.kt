/*
 * Binds a row with a title and a value text for a SelectorFilterEntity. The value text comes from
 * the base helper's getItemDisplayNameByValue. A tap on the row is only passed on through
 * onChildItemClick, and this helper changes no entity state itself.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SelectorFilterEntity

class TitleSelectorFilterItemHelper(
    context: Context, type: FilterLayoutType
) : BaseFilterItemHelper(context, type) {

    override fun getItemLayoutId(): Int {
        return R.layout.filter_item_title_selector
    }

    override fun convert(
        hostAdapter: FilterAdapter,
        helper: BaseViewHolder,
        item: FilterEntity<*>
    ) {
        val mTvTitle = helper.getView<TextView>(R.id.mTvTitle)
        val mTvValue = helper.getView<TextView>(R.id.mTvValue)
        // Items of another type return early, so the row's views are left unset.
        val selectorFilterEntity = item as? SelectorFilterEntity<*> ?: return
        mTvTitle.text = item.groupName
        //选中状态
        var isSelect = selectorFilterEntity.selectChildItem.isNotEmpty()
        mTvValue.text = getItemDisplayNameByValue(item, "")
        // The value is marked selected only when at least one child item is chosen; an empty
        // selection leaves it unselected.
        mTvValue.isSelected = isSelect

        //点击回调
        helper.itemView.setOnClickListener {
            onChildItemClick(it, item, item.groupName)
        }
    }
}
