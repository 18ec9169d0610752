/*
 * Fills each top-list row from a DesignInfoBean with a hashtag title, an update line that bolds
 * the latest and cumulative image counts, a color circle for one root category, and four
 * thumbnails. AppUtils formats the counts, and the bold spans are then placed by searching the
 * text for them. Thumbnails come from the first four entries of lastBlogList. A missing or blank
 * URL, or an empty list, gets the default banner drawable, so all four views are set on every
 * bind.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.common.widget.RoundImageView
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

/**
 * mType goes verbatim at the front of the update line, and layoutRes must contain every view ID
 * that convert looks up.
 */
class TopListDesignAdapter(type: String, fragment: Fragment, layoutRes: Int) :
    BaseQuickAdapter<DesignInfoBean, BaseViewHolder>(layoutRes) {
    var mType = type
    var mFragment = fragment
    /**
     * A null item leaves the row as it was, since the whole body sits inside item?.let.
     */
    override fun convert(helper: BaseViewHolder, item: DesignInfoBean?) {
        item?.let {
            helper.itemView.let { view ->
                view.findViewById<TextView>(R.id.mTvDesignTitle).text = "#${it.name.orEmpty()}"
                // Both counts become strings before formatting, and the formatted results are what
                // the bold spans later search for.
                val num1 = AppUtils.formatBloggerTotalNumber(it.lastImgNum.toString())
                val num2 = AppUtils.formatBloggerTotalNumber(it.totalImgNum.toString())
                val spannableString =
                    SpannableString("${mType}更新$num1 · 累计更新$num2")
                // The span starts at the first occurrence of num1 anywhere in the text, prefix
                // included, and covers num1.length characters.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    spannableString.indexOf(num1), (spannableString.indexOf(num1) + num1.length),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The total follows the latest count, so search after it
                val num2Start = spannableString.indexOf(num2, spannableString.indexOf(num1) + num1.length)
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    num2Start, (num2Start + num2.length),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Only beans whose rootName equals "色系" show the circle. A null colorMapDO or
                // color falls back to "#ffffff", and Color.parseColor throws
                // IllegalArgumentException on any string it cannot parse.
                if (it.rootName == "色系") {
                    view.findViewById<CircleView>(R.id.mCVColor)?.visibility = View.VISIBLE
                    view.findViewById<CircleView>(R.id.mCVColor)?.setmBgColor(
                        Color.parseColor(it.colorMapDO?.color ?: "#ffffff")
                    )
                } else {
                    // Hiding the circle in this branch is needed because rows are recycled and
                    // would otherwise keep a circle from an earlier bean.
                    view.findViewById<CircleView>(R.id.mCVColor)?.visibility = View.GONE
                }
                view.findViewById<TextView>(R.id.mTvUpdateMessage)?.text = spannableString
                view.findViewById<TextView>(R.id.mTvUpdateMessage)?.movementMethod =
                    LinkMovementMethod.getInstance()
                // A null or empty list sets all four views to the default banner, and the !! calls
                // throw if the layout lacks one of the view IDs.
                if (it.lastBlogList.isNullOrEmpty()) {
                    Glide.with(view.findViewById<RoundImageView>(R.id.mIvOne)!!)
                        .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                        .into(view.findViewById<RoundImageView>(R.id.mIvOne))
                    Glide.with(view.findViewById<RoundImageView>(R.id.mIvFour)!!)
                        .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                        .into(view.findViewById<RoundImageView>(R.id.mIvFour))
                    Glide.with(view.findViewById<RoundImageView>(R.id.mIvThree)!!)
                        .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                        .into(view.findViewById<RoundImageView>(R.id.mIvThree))
                    Glide.with(view.findViewById<RoundImageView>(R.id.mIvTwo)!!)
                        .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                        .into(view.findViewById<RoundImageView>(R.id.mIvTwo))
                } else {
                    // getOrNull returns null past the end, so a list of two leaves url3 and url4
                    // null, and mIvThree and mIvFour get the default banner.
                    val url1: String? = it.lastBlogList.getOrNull(0)?.mainUrl
                    val url2: String? = it.lastBlogList.getOrNull(1)?.mainUrl
                    val url3: String? = it.lastBlogList.getOrNull(2)?.mainUrl
                    val url4: String? = it.lastBlogList.getOrNull(3)?.mainUrl
                    // Blank URLs count as missing ones and fall back to the same default drawable.
                    if (url1.isNullOrBlank()) {
                        Glide.with(view.findViewById<RoundImageView>(R.id.mIvOne)!!)
                            .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                            .into(view.findViewById<RoundImageView>(R.id.mIvOne))
                    } else {
                        // Remote images load through GlideUtil, with 120dp and 4dp converted to
                        // pixels by dp2px.
                        GlideUtil.loadRoundedImage(
                            url1,
                            view.findViewById<RoundImageView>(R.id.mIvOne)!!,
                            AppUtils.dp2px(120f),
                            AppUtils.dp2px(4f)
                        )
                    }

                    if (url2.isNullOrBlank()) {
                        Glide.with(view.findViewById<RoundImageView>(R.id.mIvTwo))
                            .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                            .into(view.findViewById<RoundImageView>(R.id.mIvTwo))
                    } else {
                        GlideUtil.loadRoundedImage(
                            url2,
                            view.findViewById<RoundImageView>(R.id.mIvTwo),
                            AppUtils.dp2px(120f),
                            AppUtils.dp2px(4f)
                        )
                    }

                    if (url3.isNullOrBlank()) {
                        Glide.with(view.findViewById<RoundImageView>(R.id.mIvThree))
                            .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                            .into(view.findViewById<RoundImageView>(R.id.mIvThree))
                    } else {
                        GlideUtil.loadRoundedImage(
                            url3,
                            view.findViewById<RoundImageView>(R.id.mIvThree),
                            AppUtils.dp2px(120f),
                            AppUtils.dp2px(4f)
                        )
                    }

                    if (url4.isNullOrBlank()) {
                        Glide.with(view.findViewById<RoundImageView>(R.id.mIvFour))
                            .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                            .into(view.findViewById<RoundImageView>(R.id.mIvFour))
                    } else {
                        GlideUtil.loadRoundedImage(
                            url4,
                            view.findViewById<RoundImageView>(R.id.mIvFour),
                            AppUtils.dp2px(120f),
                            AppUtils.dp2px(4f)
                        )
                    }
                }
            }
        }
    }

}
