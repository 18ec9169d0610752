/*
 * Lays out a two-column picture grid for batch selection, sizing each picture from the screen
 * width and showing a selected or unselected icon and an optional mark flag per item.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils

class InspirationBatchAdapter(activity: Activity, layoutRes: Int) : BasePictureAdapter(activity, layoutRes) {
    override fun getPictureWidth(): Int {
        //获取item左右边距
        var space = AppUtils.dp2px(8F)
        //左右间距
        space += AppUtils.dp2px(40F)
        // Example: on a 1080 px screen at density 3, the margins are 24 + 120 = 144 px, so each
        // picture is (1080 - 144) / 2 = 468 px wide.
        return (AppUtils.getScreenWidth() - space) / 2
    }

    override fun bindView(helper: BaseViewHolder, item: BasePictureBean) {

        // Missing width or height is passed as 0, with the corner radius set to 4dp.
        AppUtils.setRadiusPvLayParams(helper.itemView.findViewById(R.id.mIvPicture), item.mainUrl
                ?: "", item.width ?: 0, item.height
                ?: 0, getPictureWidth(), AppUtils.dp2px(4F))

        // Both branches load an icon on every bind, so a recycled view never keeps the previous
        // item's selection state.
        if (item.isBatchOpSelected) {
            Glide.with(helper.itemView.findViewById<ImageView>(R.id.mIvSelected)).load(R.drawable.icon_options).into(helper.itemView.findViewById<ImageView>(R.id.mIvSelected))
        } else {
            Glide.with(helper.itemView.findViewById<ImageView>(R.id.mIvSelected)).load(R.drawable.icon_unselected).into(helper.itemView.findViewById<ImageView>(R.id.mIvSelected))
        }
        //标记状态
        if (item.markStatus==1){
            // Only markStatus 1 shows the flag; any other value, including null, hides it.
            helper.itemView.findViewById<ImageView>(R.id.mIconMarkFlag).visibility = View.VISIBLE
        }else{
            helper.itemView.findViewById<ImageView>(R.id.mIconMarkFlag).visibility = View.GONE
        }
    }


}
