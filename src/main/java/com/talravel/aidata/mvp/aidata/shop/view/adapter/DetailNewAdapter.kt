/*
 * Renders each DetailNewBean as a grid card half the screen width wide, showing a cover image, an
 * optional round shop logo, a title, a price, a listing date and three counters. Images load
 * through the fragment when one is given, and through the activity otherwise. Every field is
 * rebound on each convert call, so a recycled view never keeps values from an earlier item.
 */
package com.talravel.aidata.mvp.aidata.shop.view.adapter

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.shop.model.DetailNewBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class DetailNewAdapter(
    var mFragment: Fragment? = null,
    var mActivity: Activity? = null,
    layoutResId: Int,
    var mFunction: (DetailNewBean, Boolean) -> Unit
) : BaseQuickAdapter<DetailNewBean, BaseViewHolder>(layoutResId) {

    /**
     * Screen width minus 15dp, halved with integer division: a 1080px screen at 3x density gives
     * (1080 - 45) / 2 = 517px per card.
     */
    var mWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2

    override fun convert(helper: BaseViewHolder, item: DetailNewBean?) {
        val content = helper.getView<ViewGroup>(R.id.mClItemDetailNew)
        val image = helper.getView<ImageView>(R.id.mIvCover)
        val userIcon = helper.getView<ImageView>(R.id.mIvUserIcon)
        val tvDesc = helper.getView<TextView>(R.id.mTvDesc)
        val tvPrice = helper.getView<TextView>(R.id.mTvPrice)
        val tvSaleTime = helper.getView<TextView>(R.id.mTvSaleTime)
        val tvSalesVolume = helper.getView<TextView>(R.id.mTvMonthSellNum)
        val tvTotalSaleVolume = helper.getView<TextView>(R.id.mTvTotalSaleVolume)
        val tvCollect = helper.getView<TextView>(R.id.mTvCollect)

        content?.apply {
            layoutParams?.width = mWidth
            // Assigning layoutParams back to itself makes the view lay out again, so the new width
            // also applies to recycled views.
            layoutParams = layoutParams
        }

        GlideUtil.loadImage(item?.picUrl, image, mWidth)
        // With no fragment the activity is dereferenced with !!, so when both are null a row with
        // a logo URL throws.
        if (mFragment == null) {
            if (item?.shopLogoUrl.isNullOrBlank()) {
                userIcon.isVisible = false
            } else {
                userIcon.isVisible = true
                GlideUtil.loadUserCircle(mActivity!!, item?.shopLogoUrl, userIcon)
            }
        } else {
            if (item?.shopLogoUrl.isNullOrBlank()) {
                userIcon.isVisible = false
            } else {
                userIcon.isVisible = true
                GlideUtil.loadUserCircle(mFragment!!, item?.shopLogoUrl, userIcon)
            }
        }

        tvDesc.text = item?.title
        val ssb = SpannableString("¥${NumberUtils.getPrice(item?.cprice)}")
        // Shrinks the currency sign, which is the first character, to 75% of the text size.
        ssb.setSpan(RelativeSizeSpan(0.75f).apply {}, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Shrinks the last two characters as well: if getPrice returns "12.50", the "50" is drawn
        // smaller.
        ssb.setSpan(
            RelativeSizeSpan(0.75f).apply {},
            ssb.length - 2,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvPrice.text = ssb
        tvSaleTime.text = "${DateUtils.formatToYMDFromStr(item?.saleTime)}上架"
        // A null count is shown as 0 and is not hidden.
        tvSalesVolume.text = "月销量 ${NumberUtils.getNumber(item?.sale30day ?: 0)}"
        tvTotalSaleVolume.text = "销量 ${NumberUtils.getNumber(item?.totalSaleVolume ?: 0)}"
        tvCollect.text = "收藏 ${NumberUtils.getNumber(item?.collect ?: 0)}"
    }

}
