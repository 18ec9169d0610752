/*
 * Shows hour-range items by title with one selected row, tracked by adapter position. The position
 * starts at 0, so the first row is selected until selectPosition is set. The selected row gets
 * bold, darker text, and every other row is reset, so recycled views drop the style.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.piclib.model.TiktokGoodsLibHourBean

class TiktokGoodsLibHourAdapter :
    BaseQuickAdapter<TiktokGoodsLibHourBean, BaseViewHolder>(R.layout.item_tiktok_today_time_range) {

    private var mSelectPosition = 0

    override fun convert(helper: BaseViewHolder, item: TiktokGoodsLibHourBean) {

        val tvTime = helper.getView<TextView>(R.id.mTvTime)
        val mViewDateSlipSign = helper.getView<View>(R.id.mViewDateSlipSign)
        tvTime.text = item.title
        tvTime.isSelected = helper.adapterPosition == mSelectPosition

        if (helper.adapterPosition == mSelectPosition) {
            tvTime.paint.isFakeBoldText = true
            tvTime.setTextColor(mContext.resources.getColor(R.color.black_12))
        } else {
            tvTime.paint.isFakeBoldText = false
            tvTime.setTextColor(mContext.resources.getColor(R.color.black_4d))
        }

        // The sign view appears only for the item whose title is exactly "23-24时".
        mViewDateSlipSign.visibility = if (item.title == "23-24时") View.VISIBLE else View.GONE
    }

    var selectPosition: Int
        get() = mSelectPosition
        set(position) {
            // Setting the current position does nothing. Any other value rebinds every row, so
            // both the old row and the new row restyle.
            if (position == mSelectPosition) return
            mSelectPosition = position
            notifyDataSetChanged()
        }
}
