/*
 * Binds each advantage item of a paid-function detail intro into a list row, showing its position
 * as the order number, plus its name, description and image. It then switches the image scaling
 * and the shadow according to the function type given to the adapter.
 */
package com.talravel.aidata.mvp.aidata.trial.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.trial.model.PaidFunctionDetailIntroBean
import com.talravel.aidata.mvp.aidata.trial.model.TrialFunction

class PaidIntroDetailAdvantageAdapter(val type: TrialFunction?) : BaseQuickAdapter<PaidFunctionDetailIntroBean.Item, BaseViewHolder>(R.layout.item_paid_intro_detail_advantage) {
    override fun convert(helper: BaseViewHolder, item: PaidFunctionDetailIntroBean.Item) {
        // adapterPosition is 0-based, so the first row shows "1".
        val order = (helper.adapterPosition + 1).toString()
        helper.itemView.findViewById<TextView>(R.id.tv_order).text = order
        helper.itemView.findViewById<TextView>(R.id.tv_title).text = item.name
        helper.itemView.findViewById<TextView>(R.id.tv_desc).text = item.desc
        helper.itemView.findViewById<ImageView>(R.id.iv_img).setImageResource(item.imageRes)
        // Both branches always set scale type and shadow visibility, so a recycled row never keeps
        // the previous row's values. Mobile shows the image centered without a shadow; any other
        // type, including null, stretches it with the shadow visible.
        if (type == TrialFunction.TYPE_MOBILE) {
            helper.itemView.findViewById<ImageView>(R.id.iv_img).scaleType = ImageView.ScaleType.CENTER
            helper.itemView.findViewById<View>(R.id.mViewShadow).visibility = View.GONE
        } else {
            helper.itemView.findViewById<ImageView>(R.id.iv_img).scaleType = ImageView.ScaleType.FIT_XY
            helper.itemView.findViewById<View>(R.id.mViewShadow).visibility = View.VISIBLE
        }
    }
}
