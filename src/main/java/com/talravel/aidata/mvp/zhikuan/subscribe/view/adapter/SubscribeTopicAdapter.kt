/*
 * Binds each TopicBean to a list row: a bold "#"-prefixed topic title that opens
 * TopicDetailActivity on tap, a date-only update label, and a strip of up to four thumbnails.
 * convert chooses the title layout by checking which of content and translated is non-blank. Only
 * when both are present does getClickableSpan append a smaller trailing label, and clicking that
 * label rebuilds the TextView text to swap between the two strings. For a non-null item, each
 * branch resets visibility, text or image, so a recycled row keeps nothing from its previous item.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.RoundImageView
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ClickableUtils
import com.talravel.aidata.utils.GlideUtil

/**
 * mFragment supplies the Activity that launches the detail screen. layoutRes goes straight to
 * BaseQuickAdapter as the row layout, where mClImg and the four image views are looked up with
 * non-null assertions.
 */
class SubscribeTopicAdapter(var mFragment: Fragment, layoutRes: Int) : BaseQuickAdapter<TopicBean, BaseViewHolder>(layoutRes) {

    /**
     * BaseQuickAdapter calls this for each bound row. A null item returns at once and leaves the
     * row's earlier content in place.
     */
    override fun convert(helper: BaseViewHolder, item: TopicBean?) {
        if (item == null) return
        // Every title span in this row shares this one listener. It captures this item and passes
        // topicId and content as the "id" and "name" extras, using empty strings when they are
        // null.
        val mListener = View.OnClickListener {
            val intent = Intent(mFragment.activity, TopicDetailActivity::class.java)
            intent.putExtra("id", item.topicId ?: "")
            intent.putExtra("name", item.content ?: "")
            mFragment.activity?.startActivity(intent)
        }
        // When there is no usable original text, the title is "#" plus translated. For example,
        // "abc" gives "#abc", which is bold and clickable across its full length and has no toggle
        // label.
        if (item.content == null || item.content?.isBlank() == true) {
            val s = "#" + item.translated
            val ss = SpannableString(s)
            val cs = ClickableUtils(mListener, 0)
            ss.setSpan(cs, 0, ss.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            val span = ss.length
            ss.setSpan(StyleSpan(Typeface.BOLD), 0, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.itemView.findViewById<TextView>(R.id.mTvTopicName)?.text = ss
            helper.itemView.findViewById<TextView>(R.id.mTvTopicName)?.movementMethod = LinkMovementMethod.getInstance() //设置超链接可点击 一定要加 否则直接不去点击事件
        } else if (item.translated == null || item.translated?.isBlank() == true) {
            val s = "#" + item.content
            val ss = SpannableString(s)
            val cs = ClickableUtils(mListener, 0)
            ss.setSpan(cs, 0, ss.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            val span = ss.length
            ss.setSpan(StyleSpan(Typeface.BOLD), 0, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.itemView.findViewById<TextView>(R.id.mTvTopicName)?.text = ss
            helper.itemView.findViewById<TextView>(R.id.mTvTopicName)?.movementMethod = LinkMovementMethod.getInstance() //设置超链接可点击 一定要加 否则直接不去点击事件
        } else {
            // When both strings are present, the title starts in its original form with a
            // show_translation label appended.
            getClickableSpan(helper.itemView.findViewById(R.id.mTvTopicName), mListener, item.content ?: "",item.translated?:"")
        }
        // The label is shown only if the value contains a space, and only the part before the
        // first space is kept, so "day time" shows "day". Without a space, the label is hidden
        // rather than showing the raw value.
        if (item.lastUpdatedTime?.isNotBlank() == true && item.lastUpdatedTime?.contains(" ") == true) {
            helper.itemView.findViewById<TextView>(R.id.mTvUpdateTime)?.visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvUpdateTime)?.text = item.lastUpdatedTime?.split(" ")!![0]
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvUpdateTime)?.visibility = View.GONE
        }

        if (item.lastBlogList.isNullOrEmpty()) {
            // Clearing cancels any pending Glide request and empties the recycled image views, so
            // pictures from an older item cannot reappear.
            Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvOne)!!).clear(helper.itemView.findViewById<RoundImageView>(R.id.mIvOne))
            Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo)!!).clear(helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo))
            Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvThree)!!).clear(helper.itemView.findViewById<RoundImageView>(R.id.mIvThree))
            Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvFour)!!).clear(helper.itemView.findViewById<RoundImageView>(R.id.mIvFour))
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClImg).visibility = View.GONE
        } else {
            // The strip is made visible again here because a recycled row may have hidden it for
            // an empty list.
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClImg)?.visibility = View.VISIBLE
            // getOrNull handles lists shorter than four. With two entries, slots three and four
            // get null URLs and fall to the placeholder branch.
            val oneImg = item.lastBlogList.getOrNull(0)?.mainUrl
            Log.e("http", "oneImg: $oneImg")
            val twoImg = item.lastBlogList.getOrNull(1)?.mainUrl
            val threeImg = item.lastBlogList.getOrNull(2)?.mainUrl
            val fourImg = item.lastBlogList.getOrNull(3)?.mainUrl
            // A slot with a null or blank URL takes the default banner drawable, so it never keeps
            // the previous row's image. Otherwise the URL is loaded through
            // GlideUtil.loadRoundedImage.
            if (oneImg.isNullOrBlank()) {
                Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvOne)!!).load(AppUtils.getDrawable(R.drawable.home_shop_banner_def)).into(helper.itemView.findViewById<RoundImageView>(R.id.mIvOne))
            } else {
                GlideUtil.loadRoundedImage(oneImg, helper.itemView.findViewById<RoundImageView>(R.id.mIvOne)!!,
                    AppUtils.dp2px(120f), AppUtils.dp2px(4f))
            }
            if (twoImg.isNullOrBlank()) {
                Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo)).load(AppUtils.getDrawable(R.drawable.home_shop_banner_def)).into(helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo))
            } else {
                GlideUtil.loadRoundedImage(twoImg, helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo),
                    AppUtils.dp2px(120f), AppUtils.dp2px(4f))
            }
            if (threeImg.isNullOrBlank()) {
                Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvThree)).load(AppUtils.getDrawable(R.drawable.home_shop_banner_def)).into(helper.itemView.findViewById<RoundImageView>(R.id.mIvThree))
            } else {
                GlideUtil.loadRoundedImage(threeImg, helper.itemView.findViewById<RoundImageView>(R.id.mIvThree),
                    AppUtils.dp2px(120f), AppUtils.dp2px(4f))
            }
            if (fourImg.isNullOrBlank()) {
                Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvFour)).load(AppUtils.getDrawable(R.drawable.home_shop_banner_def)).into(helper.itemView.findViewById<RoundImageView>(R.id.mIvFour))
            } else {
                GlideUtil.loadRoundedImage(fourImg, helper.itemView.findViewById<RoundImageView>(R.id.mIvFour),
                    AppUtils.dp2px(120f), AppUtils.dp2px(4f))
            }
        }
    }

    /**
     * 处理可点击span的字符串
     * @param tv
     * @param s
     */
    private fun getClickableSpan(tv: TextView?, mListener: View.OnClickListener, s: String,t:String) {
        // 在原文与翻译之间切换显示
        val listener = object : View.OnClickListener {
            // The current text decides the direction of the swap. If it still contains the
            // show_translation string, the original is showing, so the title is rebuilt from t
            // with a show_original label. Otherwise it is rebuilt from s.
            override fun onClick(v: View?) {
                val text = tv?.text ?: ""
                if (text.contains(AppUtils.getString(R.string.show_translation))) {
                    val str = "#" + t + " " + AppUtils.getString(R.string.show_original)
                    val ss = SpannableString(str)
                    val cs = ClickableUtils(mListener, 0)
                    // The prefix is "#", the text and one space, spanning 0 to length + 2. For t
                    // "abc", "#abc " sits at indices 0–4 with end 5, and that range gets the
                    // detail-opening span and bold.
                    ss.setSpan(cs, 0, t.length + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    ss.setSpan(StyleSpan(Typeface.BOLD), 0, t.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Here this is the anonymous listener itself, so the new label keeps the same
                    // toggle and can be tapped again any number of times.
                    ss.setSpan(ClickableUtils(this), t.length + 2, t.length + 2 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(RelativeSizeSpan(0.75f), t.length + 2, t.length + 2 + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    tv?.text = ss
                } else {
                    // This builds the same string as the initial setup below, so the next click
                    // finds show_translation again and switches to t.
                    val str = "#" + s + " " + AppUtils.getString(R.string.show_translation) + "  "
                    val ss = SpannableString(str)
                    val cs = ClickableUtils(mListener, 0)
                    ss.setSpan(cs, 0, s.length + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    ss.setSpan(StyleSpan(Typeface.BOLD), 0, s.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(ClickableUtils(this), s.length + 2, s.length + 2 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(RelativeSizeSpan(0.75f), s.length + 2, s.length + 2 + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    tv?.text = ss
                }
            }

        }
        // This sets the initial state: the original s with the show_translation label, which the
        // contains check in onClick relies on.
        val s1 = "#" + s + " " + AppUtils.getString(R.string.show_translation) + "  "
        val ss = SpannableString(s1)
        // The label span starts at s.length + 2, right after the space, and covers the full length
        // of the show_translation string.
        ss.setSpan(ClickableUtils(listener), s.length + 2, s.length + 2 + AppUtils.getString(R.string.show_translation).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//Spanned.SPAN_EXCLUSIVE_EXCLUSIVE : ss前后无效
        ss.setSpan(StyleSpan(Typeface.BOLD), 0, s.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ClickableUtils(mListener, 0), 0, s.length + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        ss.setSpan(RelativeSizeSpan(0.75f), s.length + 2, s.length + 2 + AppUtils.getString(R.string.show_translation).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // tv is nullable, and every use of it is guarded with ?., so a row without mTvTopicName
        // simply gets no title.
        tv?.text = ss
        tv?.movementMethod = LinkMovementMethod.getInstance() //设置超链接可点击 一定要加 否则直接不去点击事件
    }

}
