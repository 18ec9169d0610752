/*
 * Binds one customer row per ChooseCustomerListBean: a team name, two count texts and up to three
 * thumbnail slots filled from the first three entries of itemPics. Each slot is handled on its
 * own, so a row with two pictures shows the first two views and hides the third. Because row views
 * are recycled, every bind sets state both ways: an empty slot has its Glide request cleared and
 * is set to GONE, and a filled slot is loaded and made VISIBLE again.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerListBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

/**
 * mFragment scopes every Glide request and supplies the format string, and layout is the item
 * layout id handed to BaseQuickAdapter.
 */
class ChooseCustomerAdapter(var mFragment: Fragment, layout: Int) : BaseQuickAdapter<ChooseCustomerListBean, BaseViewHolder>(layout) {
    override fun convert(helper: BaseViewHolder, item: ChooseCustomerListBean) {
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item.customerTeamName
        helper.itemView.findViewById<TextView>(R.id.mTvRecommendCount).text = item.newRecommendItemCount
        // preferenceCount is substituted into the choose_customer_filter_tips format string.
        helper.itemView.findViewById<TextView>(R.id.mTvFilterCount).text = String.format(mFragment.getString(R.string.choose_customer_filter_tips), item.preferenceCount)
        // getOrNull keeps short or null lists from throwing: with two pictures, three is null and
        // its slot is hidden.
        val one = item.itemPics?.getOrNull(0)
        val two = item.itemPics?.getOrNull(1)
        val three = item.itemPics?.getOrNull(2)
        if (one.isNullOrBlank()) {
            // Clearing cancels any pending load on this recycled view, so an image from an earlier
            // row cannot land in it.
            Glide.with(mFragment).clear(helper.itemView.findViewById<ImageView>(R.id.mIvSubOne))
            if (helper.itemView.findViewById<ImageView>(R.id.mIvSubOne).isVisible) {
                helper.itemView.findViewById<ImageView>(R.id.mIvSubOne).visibility = View.GONE
            }
        } else {
            // A blank URL counts as missing, so only non-blank entries reach the loader, with 56
            // passed to formatPictureUrlFromDp.
            GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromDp(one, 56), helper.itemView.findViewById(R.id.mIvSubOne), AppUtils.dp2px(3f))
            if (helper.itemView.findViewById<ImageView>(R.id.mIvSubOne).isGone) {
                helper.itemView.findViewById<ImageView>(R.id.mIvSubOne).visibility = View.VISIBLE
            }
        }
        if (two.isNullOrBlank()) {
            Glide.with(mFragment).clear(helper.itemView.findViewById<ImageView>(R.id.mIvSubTwo))
            if (helper.itemView.findViewById<ImageView>(R.id.mIvSubTwo).isVisible) {
                helper.itemView.findViewById<ImageView>(R.id.mIvSubTwo).visibility = View.GONE
            }
        } else {
            GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromDp(two, 56), helper.itemView.findViewById(R.id.mIvSubTwo), AppUtils.dp2px(3f))
            if (helper.itemView.findViewById<ImageView>(R.id.mIvSubTwo).isGone) {
                helper.itemView.findViewById<ImageView>(R.id.mIvSubTwo).visibility = View.VISIBLE
            }
        }
        if (three.isNullOrBlank()) {
            Glide.with(mFragment).clear(helper.itemView.findViewById<ImageView>(R.id.mIvSubThree))
            if (helper.itemView.findViewById<ImageView>(R.id.mIvSubThree).isVisible) {
                helper.itemView.findViewById<ImageView>(R.id.mIvSubThree).visibility = View.GONE
            }
        } else {
            GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromDp(three, 56), helper.itemView.findViewById(R.id.mIvSubThree), AppUtils.dp2px(3f))
            if (helper.itemView.findViewById<ImageView>(R.id.mIvSubThree).isGone) {
                helper.itemView.findViewById<ImageView>(R.id.mIvSubThree).visibility = View.VISIBLE
            }
        }
        // Registers the filter area so the host's item-child click listener receives its taps.
        helper.addOnClickListener(R.id.mViewFilterBg)
    }

}
