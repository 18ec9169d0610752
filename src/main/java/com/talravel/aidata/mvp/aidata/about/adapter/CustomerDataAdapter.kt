/*
 * Binds CustomerData items into item_zhiyi_customer rows of a BaseQuickAdapter list, writing the
 * number and name text and then shifting the number view's horizontal bias by row position.
 */
package com.talravel.aidata.mvp.aidata.about.adapter

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import kotlinx.android.synthetic.main.item_zhiyi_customer.view.*

class CustomerDataAdapter :
    BaseQuickAdapter<CustomerData, BaseViewHolder>(R.layout.item_zhiyi_customer) {
    val color = arrayListOf(Color.BLUE,Color.CYAN,Color.YELLOW)

    override fun convert(helper: BaseViewHolder, item: CustomerData) {
        helper.itemView.mTvNum.text = item.customerNum
        helper.itemView.mTvName.text = item.customerName
        // The cast needs mTvNum's parent to be a ConstraintLayout, otherwise it throws
        // ClassCastException; the params object is changed in place.
        val layoutParams = helper.itemView.mTvNum.layoutParams
        // First item aligns to the start, third item to the end
        (layoutParams as ConstraintLayout.LayoutParams).apply {
            // Example: rows 0, 1 and 2 get bias 0, their existing bias, and 1; any other position,
            // including an unset adapterPosition of -1, keeps its existing bias.
            if(helper.adapterPosition==0){
                horizontalBias=0f
            }else if (helper.adapterPosition==2){
                horizontalBias=1f
            }
        }

    }
}
