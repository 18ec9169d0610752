/*
 * Shows a list mixing two kinds of section title with customer rows, choosing each row's layout
 * from the bean's item type registered in init. Title rows only set their text, while customer
 * rows show the team name and a status icon derived from the bean's selection flags.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseSelectionCustomerAdapterBean

class ChooseSelectionBottomAdapter(list: List<ChooseSelectionCustomerAdapterBean>?) :
    BaseMultiItemQuickAdapter<ChooseSelectionCustomerAdapterBean, BaseViewHolder>(list) {

    companion object {
        const val TITLE_TOP_ITEM = 1
        const val TITLE_BOTTOM_ITEM = 2
        const val ITEM = 3
    }

    /**
     * Maps each item type constant to its row layout; a bean's item type should be one of these
     * three.
     */
    init {
        addItemType(TITLE_TOP_ITEM, R.layout.item_choose_selection_top_title)
        addItemType(TITLE_BOTTOM_ITEM, R.layout.item_choose_selection_bottom_title)
        addItemType(ITEM, R.layout.item_choose_selection_bottom)
    }

    override fun convert(helper: BaseViewHolder?, item: ChooseSelectionCustomerAdapterBean?) {
        if (null == helper || null == item) return
        when (helper.itemViewType) {

            TITLE_TOP_ITEM, TITLE_BOTTOM_ITEM -> {
                helper.setText(
                    R.id.mTvTitle, item.title
                )

            }
            else -> {
                // This branch covers ITEM and any type other than the two title types.
                helper.setText(
                    R.id.mTvCustomerName, item.customerTeamName
                )
                // Three icon states: selected and cancellable, selected but not cancellable, and
                // unselected; a null isSelection or canCancelSelection counts as false.
                if (item.isSelection==true){
                    if (item.canCancelSelection==true){
                        helper.itemView.findViewById<ImageView>(
                            R.id.mIvStatus
                        ).setImageResource(R.drawable.icon_member_share_selected)
                    }else{
                        helper.itemView.findViewById<ImageView>(
                            R.id.mIvStatus
                        ).setImageResource(R.drawable.choose_selection_not_cancel)
                    }
                }else{
                    helper.itemView.findViewById<ImageView>(
                        R.id.mIvStatus
                    ).setImageResource(R.drawable.icon_member_share_unselected)
                }
            }
        }

    }
}
