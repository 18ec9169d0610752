/*
 * Renders a list of strings as rows in which the row at mPosition is highlighted. The selected row
 * gets the theme colour for its text and indicator bar on a light grey background. Other rows get
 * dark text, a white background and a hidden indicator. setSelectPosition moves the highlight and
 * redraws the list.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy

class TiktokFirstAdapter(layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {

    /**
     * Starts at the first row and is compared with the holder's layout position, not with an index
     * into the data list.
     */
    var mPosition = 0

    var themeStrategy: BaseThemeStrategy = ZhiYiThemeStrategy

    override fun convert(helper: BaseViewHolder, item: String?) {
        val tv: TextView = helper.getView(R.id.mTvName)
        val view: View = helper.getView(R.id.vSelected)
        val llRoot: View = helper.getView(R.id.llRoot)
        tv.text = item ?: ""
        if (helper.layoutPosition == mPosition) {
            tv.setTextColor(themeStrategy.getThemeColor())
            view.setBackgroundColor(themeStrategy.getThemeColor())
            view.visibility = View.VISIBLE
            llRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_fa))
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_21))
            llRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            view.visibility = View.GONE
        }
    }

    /**
     * Ignores a repeated position, so selecting the current row does not trigger a full redraw.
     */
    fun setSelectPosition(position: Int) {
        if (position == mPosition) {
            return
        }
        mPosition = position
        notifyDataSetChanged()
    }
}
