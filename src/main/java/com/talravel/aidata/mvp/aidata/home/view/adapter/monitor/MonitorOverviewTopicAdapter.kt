/*
 * Binds topic rows: a "#"-prefixed title that opens TopicDetailActivity, an optional last-update
 * day, a bolded post and participant count line, and up to four thumbnails from lastBlogList. The
 * fragment supplies the activity for navigation, and the row layout comes from the constructor.
 * When a topic has both content and a translation, getClickableSpan builds a title with a trailing
 * label that swaps the title between the two texts in place, reusing the same navigation listener
 * for the title part.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter.monitor

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ClickableUtils
import com.talravel.aidata.utils.GlideUtil

class MonitorOverviewTopicAdapter(fragment: Fragment,
                                  layoutRes: Int
) : BaseQuickAdapter<TopicBean, BaseViewHolder>(layoutRes) {
    var mFragment: Fragment = fragment

    override fun convert(
        helper: BaseViewHolder,
        item: TopicBean?
    ) {
        if (item == null){
            return
        }
        val mTopicTvName = helper.getView<TextView>(R.id.mTopicTvName)
        val mTopicTvUpdate = helper.getView<TextView>(R.id.mTopicTvUpdate)
        val mTopicTvBlog = helper.getView<TextView>(R.id.mTopicTvBlog)
        val mTopicImg1 = helper.getView<ImageView>(R.id.mTopicImg1)
        val mTopicImg2 = helper.getView<ImageView>(R.id.mTopicImg2)
        val mTopicImg3 = helper.getView<ImageView>(R.id.mTopicImg3)
        val mTopicImg4 = helper.getView<ImageView>(R.id.mTopicImg4)
        val mTopicCl = helper.getView<View>(R.id.mTopicCl)
        // Shared by every title variant; passes topicId and content as "id" and "name", with empty
        // strings in place of nulls.
        val listener = View.OnClickListener {
            val intent = Intent(mFragment.activity, TopicDetailActivity::class.java)
            intent.putExtra("id", item.topicId ?: "")
            intent.putExtra("name", item.content ?: "")
            mFragment.activity?.startActivity(intent)
        }
        // Title choice: blank content shows "#" plus translated, content with a non-blank
        // translation gets the toggle, and content alone shows "#" plus content.
        if (item.content.isNullOrBlank()) {
            val spanStr = SpannableString("#${item!!.translated}")
            // The whole title is one click target and bold; EXCLUSIVE_INCLUSIVE lets the click
            // span grow over text inserted at its end.
            spanStr.setSpan(
                ClickableUtils(listener, 0),
                0, spanStr.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spanStr.setSpan(
                StyleSpan(Typeface.BOLD),
                0, spanStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mTopicTvName?.text = spanStr
            // LinkMovementMethod is what routes taps to the clickable spans; without it the title
            // would not respond.
            mTopicTvName?.movementMethod = LinkMovementMethod.getInstance()
        } else {
            if (!item.translated.isNullOrBlank()) {
                getClickableSpan(mTopicTvName, listener, item.content, item.translated)
            } else {
                val spanStr = SpannableString("#${item!!.content}")
                spanStr.setSpan(
                    ClickableUtils(listener, 0),
                    0, spanStr.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spanStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0, spanStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mTopicTvName?.text = spanStr
                mTopicTvName?.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        if (!item.lastUpdatedTime.isNullOrBlank()) {
            // Only a value with a space is shown, and only the part before the first space: "A B"
            // displays as "最后更新A". A value with no space hides the view.
            if (item.lastUpdatedTime.contains(" ")) {
                mTopicTvUpdate?.visibility = View.VISIBLE
                mTopicTvUpdate?.text =
                    "最后更新${item.lastUpdatedTime.split(" ")[0]}"
            } else {
                mTopicTvUpdate?.visibility = View.GONE
            }
        } else {
            mTopicTvUpdate?.visibility = View.GONE
        }
        // When either count is null, this line's text is cleared for this bind.
        if (mTopicTvBlog != null && item.blogNum != null && item.bloggerNum != null) {
            val formatBloggerRandNumber = AppUtils.formatBloggerTotalNumber(item.blogNum.toString())
            val formatBloggerRandNumber2 = AppUtils.formatBloggerTotalNumber(item.bloggerNum.toString())
            val ss = SpannableString(
                formatBloggerRandNumber + "篇帖子·" +
                        formatBloggerRandNumber2 + "个达人参与"
            )
            // Start index of the second number; for a blog count formatted as "1.2w", "1.2w篇帖子·"
            // is 8 characters, so the second bold span starts at 8.
            val end = (formatBloggerRandNumber + "篇帖子·").length
            ss.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                formatBloggerRandNumber.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                StyleSpan(Typeface.BOLD),
                end,
                end + formatBloggerRandNumber2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mTopicTvBlog.text = ss
        } else {
            mTopicTvBlog?.text = ""
        }
        // An empty or null list cancels and clears all four image loads, so a recycled row cannot
        // show pictures from an earlier topic, then hides the container.
        if (item.lastBlogList.isNullOrEmpty()) {
            Glide.with(mTopicImg1).clear(mTopicImg1)
            Glide.with(mTopicImg2).clear(mTopicImg2)
            Glide.with(mTopicImg3).clear(mTopicImg3)
            Glide.with(mTopicImg4).clear(mTopicImg4)
            mTopicCl.visibility = View.GONE
        } else {
            mTopicCl?.visibility = View.VISIBLE
            // getOrNull yields null past the list's end, so with fewer than four posts the
            // remaining slots fall into the blank branch and show the default banner drawable.
            val oneImg = item.lastBlogList.getOrNull(0)?.mainUrl
            Log.e("http", "oneImg: $oneImg")
            val twoImg = item.lastBlogList.getOrNull(1)?.mainUrl
            val threeImg = item.lastBlogList.getOrNull(2)?.mainUrl
            val fourImg = item.lastBlogList.getOrNull(3)?.mainUrl
            if (oneImg.isNullOrBlank()) {
                Glide.with(mTopicImg1).load(AppUtils.getDrawable(R.drawable.home_shop_banner_def)).into(mTopicImg1)
            } else {
                GlideUtil.loadRoundedImage(
                    oneImg,
                    mTopicImg1,
                    AppUtils.dp2px(120F),
                    AppUtils.dp2px(4F)
                )
            }
            if (twoImg.isNullOrBlank()) {
                Glide.with(mTopicImg2).load(AppUtils.getDrawable(R.drawable.home_shop_banner_def)).into(mTopicImg2)
            } else {
                GlideUtil.loadRoundedImage(
                    twoImg,
                    mTopicImg2,
                    AppUtils.dp2px(120F),
                    AppUtils.dp2px(4F)
                )
            }
            if (threeImg.isNullOrBlank()) {
                Glide.with(mTopicImg3).load(AppUtils.getDrawable(R.drawable.home_shop_banner_def)).into(mTopicImg3)
            } else {
                GlideUtil.loadRoundedImage(
                    threeImg,
                    mTopicImg3,
                    AppUtils.dp2px(120F),
                    AppUtils.dp2px(4F)
                )
            }
            if (fourImg.isNullOrBlank()) {
                Glide.with(mTopicImg4).load(AppUtils.getDrawable(R.drawable.home_shop_banner_def)).into(mTopicImg4)
            } else {
                GlideUtil.loadRoundedImage(
                    fourImg,
                    mTopicImg4,
                    AppUtils.dp2px(120F),
                    AppUtils.dp2px(4F)
                )
            }
        }
    }

    /**
     * Starts the view as "#s <show_translation>  ": the title part, 0 to s.length+2, is bold and
     * opens the detail page, while the label after it is shrunk to 0.75 and toggles. With s =
     * "abc", "#abc " is 5 characters, so the label starts at 5. Each tap checks whether the
     * current text contains the show_translation string; if so it switches to "#t
     * <show_original>", otherwise it rebuilds the original form.
     */
    private fun getClickableSpan(tv: TextView?,mListener: View.OnClickListener, s: String, t: String) {
        // Declared as a var before the real lambda is assigned because the lambda refers to
        // listener; by the time it runs, listener holds the lambda itself, so the rebuilt texts
        // reattach the same toggle.
        var listener: View.OnClickListener = View.OnClickListener { }
        // Toggles the title between the original text and its translation
        listener = View.OnClickListener {
            val translatedText = tv?.text ?: ""
            if (translatedText.contains(AppUtils.getString(R.string.show_translation))) {
                val s1 = SpannableString("#"+t+" "+AppUtils.getString(R.string.show_original))
                // The title span covers "#", the translated text and the following space,
                // t.length+2 characters.
                s1.setSpan(ClickableUtils(mListener, 0), 0, t.length+2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                s1.setSpan(StyleSpan(Typeface.BOLD),0, t.length+2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // In the toggled states the label's click and size spans cover a fixed 4
                // characters after the title, whereas the first build at the bottom uses the
                // label's actual length.
                s1.setSpan(ClickableUtils(listener),
                    t.length+2, t.length+2 + 4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                s1.setSpan(RelativeSizeSpan(0.75f), t.length+2,
                    t.length+2 + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv?.text = s1
            } else {
                // Only the original-text form carries the two trailing spaces; the translated form
                // does not.
                val s1 = SpannableString("#"+s+" "+AppUtils.getString(R.string.show_translation)+"  ")
                s1.setSpan(ClickableUtils(mListener, 0), 0, s.length+2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                s1.setSpan(StyleSpan(Typeface.BOLD),0, s.length+2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                s1.setSpan(ClickableUtils(listener),
                    s.length+2, s.length+2 + 4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                s1.setSpan(RelativeSizeSpan(0.75f), s.length+2,
                    s.length+2 + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv?.text = s1
            }
        }
        val span = SpannableString("#"+s+" "+AppUtils.getString(R.string.show_translation)+"  ")
        val start = s.length+2
        val length = AppUtils.getString(R.string.show_translation).length
        span.setSpan(ClickableUtils(listener),
            start, start + length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(StyleSpan(Typeface.BOLD),
            0, s.length+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // EXCLUSIVE_INCLUSIVE lets this navigation span grow over text inserted at its end; the
        // bold span added just before it is EXCLUSIVE_EXCLUSIVE.
        span.setSpan(ClickableUtils(mListener, 0), 0, start,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(RelativeSizeSpan(0.75f), start,
            start + length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tv?.text = span
        tv?.movementMethod = LinkMovementMethod.getInstance()
    }

}
