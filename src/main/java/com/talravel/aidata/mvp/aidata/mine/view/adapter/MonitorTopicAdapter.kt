/*
 * Binds each TopicBean into a list row: a tappable topic name, the date part of its last update
 * time, up to four post thumbnails, and a post and participant count with bolded numbers. convert
 * builds one click listener per row that opens TopicDetailActivity from the host fragment's
 * activity with the topic id and name. It attaches this listener to both the name span and the
 * count line. When a topic has both an original and a translated name, getClickableSpan writes the
 * name plus a small toggle label that rewrites the TextView on each tap. Each branch sets or
 * clears the views it touches, since the adapter reuses rows for different items.
 */
package com.talravel.aidata.mvp.aidata.mine.view.adapter

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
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

class MonitorTopicAdapter (fragment: Fragment, layoutRes: Int)
    : BaseQuickAdapter<TopicBean, BaseViewHolder>(layoutRes){
    /**
     * Supplies the activity used both as the Intent context and to start TopicDetailActivity; it
     * is read at tap time, so the fragment's activity at that moment is used.
     */
    var mFragment: Fragment = fragment

    override fun convert(helper: BaseViewHolder, item: TopicBean?) {
        if (item == null) {
            return
        }
        // One listener per bound item; it captures item, so a tap opens the topic this row showed
        // when it was bound, with a null topicId or content sent as an empty string.
        val listener = View.OnClickListener {
            val intent = Intent(mFragment.activity, TopicDetailActivity:: class.java)
            intent.putExtra("id", item.topicId ?: "")
            intent.putExtra("name", item.content ?: "")
            mFragment.activity?.startActivity(intent)
        }

        // Name choice: blank content shows the translation alone, content with a non-blank
        // translation gets the toggle, otherwise the content alone is shown; each text starts with
        // "#".
        if (item.content.isNullOrBlank()) {
            val sp = SpannableString("#" + item.translated)
            // The click span covers the whole "#name" text, and setting LinkMovementMethod below
            // lets the TextView deliver taps to it.
            sp.setSpan(ClickableUtils(listener, 0), 0, sp.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            sp.setSpan(StyleSpan(Typeface.BOLD), 0, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.itemView.findViewById<TextView>(R.id.mTvTopicName)?.text = sp
            helper.itemView.findViewById<TextView>(R.id.mTvTopicName)?.movementMethod = LinkMovementMethod.getInstance()
        } else {
            if (!item.translated.isNullOrBlank()) {
                getClickableSpan(helper.itemView.findViewById<TextView>(R.id.mTvTopicName), listener, item.content, item.translated)
            } else {
                val sp = SpannableString("#" +  item.content)
                sp.setSpan(ClickableUtils(listener, 0), 0, sp.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                sp.setSpan(StyleSpan(Typeface.BOLD), 0, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.itemView.findViewById<TextView>(R.id.mTvTopicName)?.text = sp
                helper.itemView.findViewById<TextView>(R.id.mTvTopicName)?.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        if (item.lastUpdatedTime.isNullOrBlank()) {
            helper.itemView.findViewById<TextView>(R.id.mTvUpdateTime)?.visibility = View.GONE
        } else {
            // A value with a space shows only the part before its first space, so "X Y" shows "X";
            // a value with no space hides the view.
            if (item.lastUpdatedTime!!.contains(" ")) {
                helper.itemView.findViewById<TextView>(R.id.mTvUpdateTime)?.visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvUpdateTime)?.text = item.lastUpdatedTime!!.split(" ")[0]
            } else {
                helper.itemView.findViewById<TextView>(R.id.mTvUpdateTime)?.visibility = View.GONE
            }
        }

        if (item.lastBlogList.isNullOrEmpty()) {
            // Clears any load left from the item this row held before, then hides the whole image
            // group.
            Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvOne)!!).clear(helper.itemView.findViewById<RoundImageView>(R.id.mIvOne))
            Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo)!!).clear(helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo))
            Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvThree)!!).clear(helper.itemView.findViewById<RoundImageView>(R.id.mIvThree))
            Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvFour)!!).clear(helper.itemView.findViewById<RoundImageView>(R.id.mIvFour))
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClImg).visibility = View.GONE
        } else {
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClImg)?.visibility = View.VISIBLE
            // elementAtOrNull yields null past the end of the list, so with two posts the third
            // and fourth slots fall through to the placeholder below.
            val oneImg = item.lastBlogList?.elementAtOrNull(0)?.mainUrl
            Log.e("http", "oneImg: $oneImg")
            val twoImg = item.lastBlogList?.elementAtOrNull(1)?.mainUrl
            val threeImg = item.lastBlogList?.elementAtOrNull(2)?.mainUrl
            val fourImg = item.lastBlogList?.elementAtOrNull(3)?.mainUrl

            // A blank URL gets the default banner drawable; any other URL goes through
            // GlideUtil.loadRoundedImage with 120dp and 4dp converted to pixels.
            if (oneImg.isNullOrBlank()) {
                Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvOne)!!)
                    .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(helper.itemView.findViewById<RoundImageView>(R.id.mIvOne))
            } else {
                GlideUtil.loadRoundedImage(oneImg, helper.itemView.findViewById<RoundImageView>(R.id.mIvOne)!!,
                    AppUtils.dp2px(120f), AppUtils.dp2px(4f))
            }

            if (twoImg.isNullOrBlank()) {
                Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo))
                    .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo))
            } else {
                GlideUtil.loadRoundedImage(twoImg, helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo),
                    AppUtils.dp2px(120f), AppUtils.dp2px(4f))
            }

            if (threeImg.isNullOrBlank()) {
                Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvThree))
                    .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(helper.itemView.findViewById<RoundImageView>(R.id.mIvThree))
            } else {
                GlideUtil.loadRoundedImage(threeImg, helper.itemView.findViewById<RoundImageView>(R.id.mIvThree),
                    AppUtils.dp2px(120f), AppUtils.dp2px(4f))
            }

            if (fourImg.isNullOrBlank()) {
                Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvFour))
                    .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(helper.itemView.findViewById<RoundImageView>(R.id.mIvFour))
            } else {
                GlideUtil.loadRoundedImage(fourImg, helper.itemView.findViewById<RoundImageView>(R.id.mIvFour),
                    AppUtils.dp2px(120f), AppUtils.dp2px(4f))
            }
        }

        val blogNum = item.blogNum
        val bloggerNum = item.bloggerNum
        // The count line appears only when both counts are present, and each count is formatted by
        // AppUtils.formatBloggerTotalNumber before it goes into the sentence.
        if (blogNum != null && bloggerNum != null) {
            val formatString = AppUtils.formatBloggerTotalNumber(blogNum.toString())
            val formatString2 = AppUtils.formatBloggerTotalNumber(bloggerNum.toString())
            val sp = SpannableString("${formatString}篇帖子·${formatString2}个达人参与")
            val content = sp
            // Search after the first number so equal counts still bold the second one
            val start = content.indexOf(formatString2, formatString.length)

            // The first number always starts at index 0.
            sp.setSpan(StyleSpan(Typeface.BOLD), 0, formatString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // If both counts format to "12", the text is "12篇帖子·12个达人参与"; searching from index 2
            // finds the second "12" at index 6, so indices 6 to 8 are bolded.
            sp.setSpan(StyleSpan(Typeface.BOLD), start, start + formatString2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.itemView.findViewById<TextView>(R.id.mTvTopicUpdateMessage)?.text = content
            helper.itemView.findViewById<TextView>(R.id.mTvTopicUpdateMessage)?.movementMethod = LinkMovementMethod.getInstance()
            // Tapping anywhere on the count line also opens the topic.
            helper.itemView.findViewById<TextView>(R.id.mTvTopicUpdateMessage)?.setOnClickListener(listener)
        } else {
            // Clearing the text and the listener stops a reused row from showing or opening the
            // previous topic.
            helper.itemView.findViewById<TextView>(R.id.mTvTopicUpdateMessage)?.text = ""
            helper.itemView.findViewById<TextView>(R.id.mTvTopicUpdateMessage)?.setOnClickListener(null)
        }
    }

    // Shows the topic name with a link that toggles between the original text and its translation
    private fun getClickableSpan(tv: TextView?, mListener: View.OnClickListener, s: String, t: String) {


        // Declared first and reassigned below so the toggle lambda can refer to itself: the lambda
        // reads the captured var when tapped, and by then it holds the real toggle listener, so
        // each rebuilt label stays clickable.
        var listener = View.OnClickListener {
        }
        listener = View.OnClickListener {
            // The label in the current text decides the state: finding the show_translation label
            // means the original is on screen, so the text switches to the translation with a
            // show_original label.
            if ((tv?.text ?: "").contains(AppUtils.getString(R.string.show_translation))) {
                val sp =
                    SpannableString("#" + t + " " + AppUtils.getString(R.string.show_original))
                // Offset t.length + 2 spans "#", the name and the following space; the name keeps
                // the row's open-detail listener, and the label range is the next four characters.
                sp.setSpan(ClickableUtils(mListener, 0), 0, t.length + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                sp.setSpan(StyleSpan(Typeface.BOLD), 0, t.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp.setSpan(ClickableUtils(listener), t.length + 2, t.length + 2 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp.setSpan(RelativeSizeSpan(0.75f), t.length + 2, t.length + 2 + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                tv?.text = sp
            } else {
                // Switching back to the original builds the same string as the initial text,
                // including its two trailing spaces.
                val sp =
                    SpannableString("#" + s + " " + AppUtils.getString(R.string.show_translation) + "  ")

                sp.setSpan(ClickableUtils(mListener, 0), 0, s.length + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                sp.setSpan(StyleSpan(Typeface.BOLD), 0, s.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp.setSpan(ClickableUtils(listener), s.length + 2, s.length + 2 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp.setSpan(RelativeSizeSpan(0.75f), s.length + 2, s.length + 2 + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                tv?.text = sp
            }
        }
        // The initial state shows the original. For s = "abc", "#abc " is five characters, so the
        // label span starts at index 5 and runs for the label's length, held in start.
        val sp = SpannableString("#" + s + " " + AppUtils.getString(R.string.show_translation) + "  ")
        val start = AppUtils.getString(R.string.show_translation).length
        sp.setSpan(ClickableUtils(listener), s.length + 2,
            s.length + 2 + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(StyleSpan(Typeface.BOLD), 0, s.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ClickableUtils(mListener, 0), 0, s.length + 2,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Shrinks the label to three quarters of the name's size.
        sp.setSpan(RelativeSizeSpan(0.75f), s.length + 2, s.length + 2 + start, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        tv?.text = sp
        // Needed so that taps on either span reach its listener.
        tv?.movementMethod = LinkMovementMethod.getInstance()
    }
}
