/*
 * Binds picture cards. Each image gets half the screen width left after 48dp of margins, and a
 * marker shows when any source reports several images.
 */
package com.talravel.aidata.mvp.aidata.search.view.adapter

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.RoundImageView

/**
 * The fragment must be attached when this is built, or fragment.activity!! throws.
 */
class TypeSearchInsAdapter(fragment: Fragment, layoutRes: Int) : BasePictureAdapter(fragment.activity!!, layoutRes) {

    /**
     * Example: with a 1080px screen and 8dp and 40dp as 24px and 120px, the result is (1080 − 24 −
     * 120) / 2 = 468px.
     */
    override fun getPictureWidth()=(AppUtils.getScreenWidth() -AppUtils.dp2px(8f) -AppUtils.dp2px(40f))/2

    override fun bindView(helper: BaseViewHolder, item: BasePictureBean) {
        AppUtils.setRadiusPvLayParams(helper.itemView.findViewById<RoundImageView>(R.id.mIvPicture) as ImageView,
                item.mainUrl ?: "",
                item.width ?: 0 , item.height ?: 0, getPictureWidth(), AppUtils.dp2px(8f))
        // Show the multiple-images marker when any source has more than one image
        if (item.brandSelectedDataDTO?.imageNum ?: 0 > 1
                || item.weiboDataDTO?.imageNum ?: 0 > 1
                || item.insDataDTO?.imageNum ?: 0 > 1){
            // Elvis binds tighter than >, so a missing DTO or count is treated as 0.
            helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.GONE
        }
    }
}
