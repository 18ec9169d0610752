/*
 * Lists sub-inspiration entries and tracks one selected entry by childId. Tapping another row
 * stores its id, fires the callback set through clickEvent, which must be set before any tap, and
 * redraws every row.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SubInspirationBean

class SubInspirationListAdapter(context: Context, layoutRes: Int) :
    BaseQuickAdapter<SubInspirationBean, BaseViewHolder>(layoutRes) {

    /**
     * Empty means nothing is selected yet.
     */
    var mSelectedId = ""
    private lateinit var mOnClick: ((SubInspirationBean, Int) -> Unit)

    override fun convert(helper: BaseViewHolder, item: SubInspirationBean) {
        bindView(helper, item)
        bindPictureEvent(item, helper)
    }

    fun clickEvent(function: (SubInspirationBean, Int) -> Unit) {
        mOnClick = function
    }

    private fun bindPictureEvent(item: SubInspirationBean, holder: BaseViewHolder) {
        holder.itemView.setOnClickListener {
            // Tapping the already selected row again does nothing.
            if (mSelectedId == item.childId) {
                return@setOnClickListener
            }
            mSelectedId = item.childId.orEmpty()
            // Passes 0 as the second argument whatever row was tapped.
            mOnClick.invoke(item,0)
            // A full redraw clears the old row's selected state.
            notifyDataSetChanged()
        }
    }

    private fun bindView(holder: BaseViewHolder, item: SubInspirationBean) {
        holder.itemView.findViewById<TextView>(R.id.mTvName).text = item.name
        holder.itemView.findViewById<TextView>(R.id.mTvSelected).visibility = View.VISIBLE
        // The indicator always shows, and only its selected state marks the chosen row.
        holder.itemView.findViewById<TextView>(R.id.mTvSelected).isSelected = item.childId == mSelectedId
    }

}
