/*
 * Binds each searched shop into a row and reports the user's actions through two callbacks. For
 * each row it loads the logo as a circle and builds the shop name with up to two inline icons, a
 * Tmall badge and an unactivated marker. It then switches the action area between an activate
 * button, an add-monitor button and a monitored state. Taps go to mOnActivate or mOnFollow with
 * the row's shop id.
 */
package com.talravel.aidata.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.search.model.SearchShopBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

/**
 * mOnFollow gets true to start monitoring and false to cancel, and mOnActivate gets only the shop
 * id.
 */
class SearchShopAdapter(var mFragment: Fragment,
                        layoutResId: Int,
                        var mOnFollow: (isFollow: Boolean, shopId: String) -> Unit,
                        var mOnActivate: (shopId: String) -> Unit) :
    BaseQuickAdapter<SearchShopBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: SearchShopBean?) {
        if (helper == null || item == null) return

        val logo = item.logoUrl
        val shopName = item.shopName
        val shopAcc = item.sellerName
        val isFollow = item.follow ?: false
        val isTmall = item.isTmall ?: false
        // Only the exact string "0" means the shop needs activation; null or any other value
        // counts as activated.
        val needActivate = item.crawlImportantStatus == "0"
        val mShopId = item.shopId ?: ""

        GlideUtil.loadUserCircle(
            mFragment,
            AppUtils.formatPictureUrlFromDp(logo, 44),
            helper.itemView.findViewById<ImageView>(R.id.ivAvatar)
        )

        helper.setText(R.id.tvShopAccount, "旺旺号：$shopAcc")

        // trailing spaces reserve room for the tmall / unactivated icons
        if (isTmall && needActivate) {
            // Seven trailing spaces: for the name "AB" the length is 9, so the Tmall icon covers
            // indices 3–4 and the unactivated icon covers 7–8. That leaves one plain space after
            // the name and two between the icons, so a change to the space count means the offsets
            // must change too.
            val mShopName = SpannableString("$shopName       ")
            mShopName.setSpan(
                ImageSpan(mContext, R.drawable.tmall_icon),
                mShopName.length - 6,
                mShopName.length - 4,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mShopName.setSpan(
                ImageSpan(
                    mContext,
                    R.drawable.icon_unactivate
                ),
                mShopName.length - 2,
                mShopName.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            helper.itemView.findViewById<TextView>(R.id.tvShopName).text = mShopName
            helper.itemView.findViewById<TextView>(R.id.tvShopName).movementMethod =
                LinkMovementMethod.getInstance()
        } else if (isTmall && !needActivate) {
            // Three spaces: the icon covers the last two, which leaves one plain space between the
            // name and the icon.
            val mShopName = SpannableString("$shopName   ")
            mShopName.setSpan(
                ImageSpan(mContext, R.drawable.tmall_icon),
                mShopName.length - 2,
                mShopName.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            helper.itemView.findViewById<TextView>(R.id.tvShopName).text = mShopName
            helper.itemView.findViewById<TextView>(R.id.tvShopName).movementMethod =
                LinkMovementMethod.getInstance()
        } else if (!isTmall && needActivate) {
            val mShopName = SpannableString("$shopName   ")
            mShopName.setSpan(
                ImageSpan(
                    mContext,
                    R.drawable.icon_unactivate
                ),
                mShopName.length - 2,
                mShopName.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            helper.itemView.findViewById<TextView>(R.id.tvShopName).text = mShopName
            helper.itemView.findViewById<TextView>(R.id.tvShopName).movementMethod =
                LinkMovementMethod.getInstance()
        } else {
            // With no icon the plain name is set, which replaces any spanned text left on a
            // recycled row.
            helper.setText(R.id.tvShopName, shopName)
        }

        // Activation comes before follow state: an unactivated shop shows only the activate
        // button, whatever its follow value.
        if (needActivate) {
            helper.setVisible(R.id.llAddMonitor, true)
            helper.setVisible(R.id.ivMonitor, false)
            helper.setVisible(R.id.tvCancelFollow, false)

            helper.itemView.findViewById<TextView>(R.id.mTvAddMonitor).text = "激活"
        } else {
            // For an activated shop, either the add-monitor button or the monitored icon with its
            // cancel label is visible, chosen by follow, where null counts as not followed.
            helper.setVisible(R.id.llAddMonitor, !isFollow)
            helper.setVisible(R.id.ivMonitor, isFollow)
            helper.setVisible(R.id.tvCancelFollow, isFollow)

            helper.itemView.findViewById<TextView>(R.id.mTvAddMonitor).text = "监控"
            helper.itemView.findViewById<TextView>(R.id.tvCancelFollow).text = "已监控"
        }

        // The listener is set again on each bind, so it captures this row's needActivate and shop
        // id. The same button calls mOnActivate or mOnFollow(true, id) depending on that state.
        helper.itemView.findViewById<LinearLayout>(R.id.llAddMonitor).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // Taps for which AppUtils.isFastClick returns true are ignored.
                if (AppUtils.isFastClick())
                    return

                if (needActivate)
                    mOnActivate(mShopId)
                else
                    mOnFollow(true, mShopId)
            }
        })

        helper.itemView.findViewById<TextView>(R.id.tvCancelFollow).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (AppUtils.isFastClick())
                    return

                // Cancelling always sends false; this label is visible only for followed,
                // activated shops.
                mOnFollow(false, mShopId)
            }
        })
    }
}
