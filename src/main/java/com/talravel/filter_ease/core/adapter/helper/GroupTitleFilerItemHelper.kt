/*
 * Binds a group heading row. It sets the group name and adjusts the row's top padding for each
 * item, while keeping the layout's own top padding available for items that ask for none.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class GroupTitleFilerItemHelper(context: Context, type: FilterLayoutType): BaseFilterItemHelper(context, type) {

    override fun getItemLayoutId(): Int = R.layout.filter_item_group

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        helper.getView<TextView>(R.id.mTvGroupName).text = item.groupName

        // Zero restores the layout's original top padding. A non-zero value replaces only the top
        // padding, and left, right and bottom stay as they are.
        val layoutPaddingTop = helper.itemView.getTag(R.id.mTvGroupName) as? Int
                ?: helper.itemView.paddingTop.also { helper.itemView.setTag(R.id.mTvGroupName, it) }
        // The first bind of a view stores its inflated top padding in a view tag. Suppose the
        // layout's top padding is 24 px and one item set it to 40 px. When that recycled row is
        // bound to an item with paddingTop 0, it falls back to the saved 24 px instead of keeping
        // 40.
        if (item.uiOption.paddingTop != 0) {
            helper.itemView.setPadding(
                    helper.itemView.paddingLeft,
                    item.uiOption.paddingTop,
                    helper.itemView.paddingRight,
                    helper.itemView.paddingBottom
            )
        } else {
            helper.itemView.setPadding(
                    helper.itemView.paddingLeft,
                    layoutPaddingTop,
                    helper.itemView.paddingRight,
                    helper.itemView.paddingBottom
            )
        }
    }

}
