/*
 * Binds one host row in a list. The avatar and user name are always set, then one of two layouts
 * is chosen by mType. With mType "1", the row shows the subscribe LoadingButton, selected or
 * unselected from isFollowed, and followed hosts also get a days-monitored and join-date line. Any
 * other mType hides the button and the icon and lists who is watching. Button taps go back through
 * mOnClick with the bound item, which can be null.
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
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton

class MonitorTiktokHostAdapter(
    activity: Activity,
    layoutRes: Int,
    onClick: (TiktokBaseHostBean?) -> Unit,
) : BaseQuickAdapter<TiktokBaseHostBean, BaseViewHolder>(layoutRes) {

    /**
     * Used only as the context for Glide image loading in convert.
     */
    var mActivity: Activity = activity
    var mOnClick: (TiktokBaseHostBean?) -> Unit = onClick
    /**
     * Mode switch read on every bind: "1" is the follow layout and any other string shows the
     * watcher summary; rows already on screen keep their old layout until they are bound again.
     */
    var mType = "1"

    override fun convert(helper: BaseViewHolder, item: TiktokBaseHostBean?) {
        GlideUtil.loadRoundedImage(mActivity, item?.avatar, helper.itemView.findViewById<ImageView>(R.id.mIvShop),AppUtils.dp2px(22f),R.drawable.home_shop_banner_def)
        helper.itemView.findViewById<TextView>(R.id.mTvShopName).text = item?.userName ?: ""
        // The listener is replaced on each bind so a recycled row reports the item it shows now,
        // not one it showed earlier.
        helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).setOnClickListener {
            mOnClick.invoke(item)
        }
        if(mType=="1"){
            helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).visibility = View.VISIBLE
            if(item?.isFollowed == true){
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.VISIBLE
                // The day count is DateUtils.compareDate between DateUtils.getDate(0) and the
                // follow date, plus one, so the follow date itself counts as a day. Today's date
                // stands in when followTime formats to null or empty; the join-date part falls
                // back to today only when followTime is null.
                helper.itemView.findViewById<TextView>(R.id.mTvDetailInfo).text = "已监控"+(DateUtils.compareDate(DateUtils.getDate(0),if(DateUtils.formatToYMD(item.followTime).isNullOrEmpty()) DateUtils.getTodayDate() else DateUtils.formatToYMD(item.followTime))+1) +"天 · "+DateUtils.formatToYMD(item.followTime ?: DateUtils.getTodayDate())+"加入"
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).changeStatus(LoadingButton.STATUS_SELECTED)
            }else{
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.GONE
                // Cleared because rows are recycled and would otherwise keep text from another
                // host.
                helper.itemView.findViewById<TextView>(R.id.mTvDetailInfo).text = ""
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).changeStatus(LoadingButton.STATUS_UNSELECTED)
            }
        }else{
            helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).visibility = View.GONE
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.GONE
            var name = ""
            // Example: names A, B, C build "A、B、", the trailing separator is cut to give "A、B",
            // and the line reads "A、B等3人 监控". One watcher gives "A 监控" with no count, and no
            // watchers clear the line.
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
        }
    }
}
