/*
 * Lists platform ranking titles as plain strings and colours each row by whether it is the
 * selected title and whether the user has access to that platform. The selected title lives in
 * mSelectedTitle and changes through setTitle, which redraws every row. A row click hands its
 * title and access flag to the callback given to setFunction.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class TopPlatformTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_top_platform) {

    var mSelectedTitle = ""

    /**
     * Stays null until setFunction is called, so clicks before then do nothing.
     */
    private var mFunction:((String, Boolean) -> Unit)?=null

    override fun convert(helper: BaseViewHolder, item: String) {
        // Titles not in this list count as having no access.
        val isAuth = when(item){
            "淘系排行榜"-> AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")
            "小红书排行榜"-> AppUtils.checkHasVisibleXhsAuth()
            "抖音排行榜"-> AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")
            "INS排行榜"-> AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
            else->false
        }
        // Reset on every bind because rows are reused; only the no-access branch shows it again.
        helper.itemView.findViewById<TextView>(R.id.mTvUnActive).visibility = View.GONE

        // Selection wins over access: a selected title is blue even without access and shows no
        // inactive label.
        if (item == mSelectedTitle){
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
        }else if (!isAuth){
            helper.itemView.findViewById<TextView>(R.id.mTvUnActive).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(AppUtils.getResource().getColor(R.color.gray_ad))
        }else{
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        }

        helper.itemView.findViewById<TextView>(R.id.mTvTitle).setText(item)
        // The listener captures this row's title and access result; each bind replaces the
        // previous listener.
        helper.itemView.findViewById<ConstraintLayout>(R.id.mClTitle).setOnClickListener {
            mFunction?.invoke(item,isAuth)
        }

        // The divider is hidden only under the last row.
        helper.itemView.findViewById<View>(R.id.mViewLine).visibility = if (helper.adapterPosition == data.size - 1 ) View.GONE else View.VISIBLE
    }

    fun setTitle(title:String){
        // Skips the redraw when the title is unchanged; otherwise every row rebinds, since both
        // the old and the new selected rows change colour.
        if (title == mSelectedTitle){
            return
        }
        mSelectedTitle = title
        notifyDataSetChanged()
    }

    fun setFunction(function: (String, Boolean) -> Unit){
        mFunction = function
    }

}
