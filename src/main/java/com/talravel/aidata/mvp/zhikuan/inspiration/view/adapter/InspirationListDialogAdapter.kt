/*
 * Adapts a list of InspirationBean items into rows that show a name, an author, a collect icon, a
 * cover and a team sign, and lets a tapped row toggle its own currentFlag. convert binds the views
 * first and then attaches the click handler. The click handler changes flags across the shared
 * data list, reports the tapped item through the callback, and redraws every row so bindView
 * reflects the new flags.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.IconFontTextView

class InspirationListDialogAdapter(context: Context, layoutResId: Int) :
    BaseQuickAdapter<InspirationBean, BaseViewHolder>(layoutResId) {

    var mContext: Context = context
    /**
     * Must be set through clickEvent before any row is tapped, or the first tap throws because
     * this lateinit callback is still unassigned.
     */
    private lateinit var mOnClick: (data: InspirationBean, opeType: Int) -> Unit

    override fun convert(helper: BaseViewHolder, item: InspirationBean) {
        bindView(helper, item)
        bindPictureEvent(item, helper)
    }

    /**
     * 点击事件
     */
    fun clickEvent(function: (data: InspirationBean, opeType: Int) -> Unit) {
        mOnClick = function
    }

    /**
     * 画册item onclick
     */
    private fun bindPictureEvent(item: InspirationBean, helper: BaseViewHolder){
        // The listener is replaced on every bind, so it always refers to the item currently shown
        // in this holder.
        helper.itemView.setOnClickListener {
            // Only the row at the holder's current adapter position is toggled; every other row is
            // only checked for a reset.
            data.forEachIndexed { index, bean ->
                if ( helper.adapterPosition == index) {
                    // A null or non-zero flag becomes 0 with opeType 1. A flag of 0 becomes 1 with
                    // opeType 0. For example, tapping a row with a null flag makes it 0, sends
                    // opeType 1, and then shows the uncollected icon.
                    if (item.currentFlag == null || item.currentFlag != 0){
                        item.currentFlag = 0
                        mOnClick(item, 1)
                    }else{
                        item.currentFlag = 1
                        mOnClick(item, 0)
                    }
                }else{
                    // Other rows holding flag 1 drop to 0, while rows with a null flag keep it.
                    if (bean.currentFlag != null && bean.currentFlag == 1){
                        bean.currentFlag = 0
                    }
                }
            }
            // Every row is redrawn because flags on other rows may have changed.
            notifyDataSetChanged()
        }
    }

    /**
     * 绑定数据
     */
    fun bindView(helper: BaseViewHolder, item: InspirationBean) {
        helper.itemView.findViewById<TextView>(R.id.mTvName).text = item.name
        helper.itemView.findViewById<TextView>(R.id.mTvUserName).text = "by${item.userName}"

        // The collected icon is shown for a null flag as well as for any non-zero flag.
        if (item.currentFlag == null || item.currentFlag != 0){
            helper.itemView.findViewById<IconFontTextView>(R.id.mTvAdd).text =  AppUtils.getString(R.string.icon_collected)
            helper.itemView.findViewById<IconFontTextView>(R.id.mTvAdd).setTextColor(AppUtils.getColor(R.color.blue_2f))
        }else{
            helper.itemView.findViewById<IconFontTextView>(R.id.mTvAdd).text =  AppUtils.getString(R.string.icon_uncollected)
            helper.itemView.findViewById<IconFontTextView>(R.id.mTvAdd).setTextColor(AppUtils.getColor(R.color.gray_d9))
        }

        var coverUrl: String? = null
        // no cover image and no blog picture: show the first letter of the name instead
        var showCover = true
        // The explicit cover is used first, then the first blog picture, and finally the first
        // character of the name.
        if (item.coverImgUrl.isNullOrBlank()){
            val picture = item.lastBlogList?.getOrNull(0)?.mainUrl
            if (picture.isNullOrBlank()){
                helper.itemView.findViewById<ImageView>(R.id.mIvCover).visibility = View.INVISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvCover).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvCover).text = item.name?.take(1)
                showCover = false
            }else{
                coverUrl = picture
            }
        }else{
            coverUrl = item.coverImgUrl
        }
        if (showCover) {
            AppUtils.setRadiusPvLayParams(
                helper.itemView.findViewById<ImageView>(R.id.mIvCover),
                coverUrl ?: "",
                AppUtils.dp2px(50f),
                AppUtils.dp2px(50f),
                AppUtils.dp2px(50f),
                AppUtils.dp2px(4f)
            )
            helper.itemView.findViewById<ImageView>(R.id.mIvCover).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvCover).visibility = View.INVISIBLE
        }

        // The team sign is hidden only when cooperation is exactly 0, so a null value shows it.
        if (item.cooperation == null || item.cooperation != 0){
            helper.itemView.findViewById<TextView>(R.id.mTvTeamSign).visibility = View.VISIBLE
        }else{
            helper.itemView.findViewById<TextView>(R.id.mTvTeamSign).visibility = View.GONE
        }
    }
}
