/*
 * Binds picture beans into two-column cells on top of BasePictureAdapter. Each bind sizes the
 * rounded image and shows a guide label only on the first item. It also flags items that carry
 * more than one image. Whether the guide shows depends on isShowGuide, which callers set, and on a
 * flag obtained through SpUserInfoUtils on every bind.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.SpUserInfoUtils

class TrendListAdapter(fragment: Fragment, layout: Int) :
    BasePictureAdapter(fragment.activity!!, layout) {

    var isShowGuide = false

    override fun getPictureWidth(): Int {
        // The width is half the screen less 48dp of margins and gap. For example, 1080px at
        // density 3 gives (1080 − 24 − 120) / 2 = 468px.
        return (AppUtils.screenWidth - AppUtils.dp2px(8f) - AppUtils.dp2px(40f)) / 2
    }

    fun setIsShowGuide(isShow: Boolean) {
        this.isShowGuide = isShow
    }

    override fun bindView(helper: BaseViewHolder, item: BasePictureBean) {
        AppUtils.setRadiusPvLayParams(
            helper.itemView.findViewById(R.id.mIvPicture),
            item.mainUrl ?: "",
            item.width ?: 0,
            item.height ?: 0,
            getPictureWidth(),
            AppUtils.dp2px(8f)
        )
        val aiDataGoodsGuide by SpUserInfoUtils("guide_zk_trend,", false)
        // The guide shows only at position 0, only when the caller has enabled it, and only while
        // the delegated flag is false. Every other case sets it to GONE, so recycled views never
        // keep a stale guide.
        if (helper.layoutPosition == 0 && isShowGuide && !aiDataGoodsGuide) {
            helper.itemView.findViewById<TextView>(R.id.mTvGuide).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvGuide).visibility = View.GONE
        }
        // A missing DTO or count is treated as 0, so the badge appears only when at least one
        // source reports two or more images.
        if ((item.brandSelectedDataDTO?.imageNum ?: 0) > 1
            || (item.weiboDataDTO?.imageNum ?: 0) > 1
            || (item.insDataDTO?.imageNum ?: 0) > 1) {
            helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.GONE
        }
    }
}
