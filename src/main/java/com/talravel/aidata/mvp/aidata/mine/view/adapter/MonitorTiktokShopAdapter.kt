/*
 * Binds one shop row with logo, shop name and a days-monitored line, and sets the LoadingButton
 * and icon state from isFollowed on every bind. mType then picks the layout. "1" shows the button
 * and keeps the days line whatever the follow state. Any other value replaces that line with a
 * watcher summary and hides both the button and the icon. Button taps call mOnClick with the bound
 * item, which can be null.
 */
package com.talravel.aidata.mvp.aidata.mine.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton

class MonitorTiktokShopAdapter(
    activity: Activity,
    layoutRes: Int,
    onClick: (TiktokBaseShopBean?) -> Unit,
) : BaseQuickAdapter<TiktokBaseShopBean, BaseViewHolder>(layoutRes) {

    var mActivity: Activity = activity
    var mOnClick: (TiktokBaseShopBean?) -> Unit = onClick
    /**
     * "1" keeps the follow layout; any other value switches rows bound afterwards to the watcher
     * summary.
     */
    var mType = "1"

    override fun convert(helper: BaseViewHolder, item: TiktokBaseShopBean?) {
        GlideUtil.loadRoundedImage(mActivity, item?.shopLogo, helper.itemView.findViewById<ImageView>(R.id.mIvShop),AppUtils.dp2px(4f),R.drawable.home_shop_banner_def)
        // Written before the mType branch and overwritten only in the watcher layout, so unlike
        // host rows it also shows for shops that are not followed. The count is compareDate plus
        // one, with today used when followTime formats to empty. The join-date part uses
        // formatToYMD of the raw followTime, with no fallback.
        helper.itemView.findViewById<TextView>(R.id.mTvDetailInfo).text = "已监控"+(DateUtils.compareDate(DateUtils.getDate(0),if(DateUtils.formatToYMD(item?.followTime).isNullOrEmpty()) DateUtils.getTodayDate() else DateUtils.formatToYMD(item?.followTime))+1) +"天 · "+DateUtils.formatToYMD(item?.followTime)+"加入"
        // Icon and button state are set in both modes, but in the watcher layout the lines at the
        // end of convert hide both views again.
        if(item?.isFollowed == true){
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.VISIBLE
            helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).changeStatus(LoadingButton.STATUS_SELECTED)
        }else{
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.GONE
            helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).changeStatus(LoadingButton.STATUS_UNSELECTED)
        }
        helper.itemView.findViewById<TextView>(R.id.mTvShopName).text = item?.shopName ?: ""
        helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).setOnClickListener {
            mOnClick.invoke(item)
        }
        if(mType=="1"){
            helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).visibility = View.VISIBLE
        }else{
            var name = ""
            // Same naming rule as host rows: names A, B, C, D give "A、B等4人 监控", and one name gives
            // "A 监控".
            if((item?.watchMen?.size?:0)>=1){
                if((item?.watchMen?.size?:0)==1){
                    name = item?.watchMen?.get(0)?.name?:""
                }else{
                    // at most the first two watchers are named
                    if((item?.watchMen?.size?:0)>=2){
                        item?.watchMen?.forEachIndexed{index,it ->
                            if(index<2)  name += "${it.name?:""}、"
                        }
                    }
                    if(name.isNotEmpty())  name=name.substring(0,name.length-1)

                }
                helper.itemView.findViewById<TextView>(R.id.mTvDetailInfo).text = name + (if((item?.watchMen?.size?:0)>=2) "等${item?.watchMen?.size?:0}人" else "") +" 监控"
            }else{
                helper.itemView.findViewById<TextView>(R.id.mTvDetailInfo).text = ""
            }

            // These run after the isFollowed block and so override the icon it made visible; moved
            // above it, followed shops would show the icon in watcher mode.
            helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).visibility = View.GONE
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.GONE
        }
    }
}
