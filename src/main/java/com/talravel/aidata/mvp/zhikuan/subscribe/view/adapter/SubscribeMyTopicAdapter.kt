/*
 * Binds topic rows in a list. Each row gets a bold, tappable "#topic" title that opens
 * TopicDetailActivity, a last-update line, and either a subscribe button or a summary of who
 * watches the topic. convert builds the title one of three ways, depending on whether content and
 * translated are present; when both are, getClickableSpan adds a label that swaps the title
 * between the two texts in place. mType picks subscribe-button mode ("1") or watcher-list mode.
 * Subscribe taps go to the listener set through setOnSubscribeChangeListener, and every rebind
 * resets the button from currentSubscribed.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ClickableUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.LoadingButton

/**
 * fragment supplies the activity used to launch the detail screen; layoutRes is handed to
 * BaseQuickAdapter as the row layout.
 */
class SubscribeMyTopicAdapter(fragment: Fragment, layoutRes: Int) : BaseQuickAdapter<TopicBean, BaseViewHolder>(layoutRes) {

    //"1" 显示监控按钮，其他值显示监控人
    var mType: String = "1"

    /**
     * Only one callback is kept, and a later set replaces it; when none is set, the ?.invoke in
     * the button listener does nothing.
     */
    private var mOnSubscribeClick: ((TopicBean) -> Unit)? = null

    fun setOnSubscribeChangeListener(function: (TopicBean) -> Unit) {
        this.mOnSubscribeClick = function
    }

    var mFragment: Fragment = fragment

    override fun convert(helper: BaseViewHolder, item: TopicBean?) {
        if (item == null) {
            return
        }

        // Built on every bind so it captures this row's item; the "id" and "name" extras fall back
        // to empty strings when the fields are null.
        val mListener = View.OnClickListener {
            val intent = Intent(mFragment.activity, TopicDetailActivity::class.java)
            intent.putExtra("id", item.topicId ?: "")
            intent.putExtra("name", item.content ?: "")
            mFragment.activity?.startActivity(intent)

        }

        // No content: the title comes from translated alone, e.g. translated "AI" gives "#AI",
        // with the clickable and bold spans both covering 0..3.
        if (item.content.isNullOrBlank()) {
            val ssb = SpannableString("#" + item.translated)
            ssb.setSpan(
                ClickableUtils(mListener, 0),
                0,
                ssb.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                ssb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            helper.itemView.findViewById<TextView>(R.id.mTvTopicName)?.text = ssb
            // LinkMovementMethod is what dispatches taps to clickable spans inside the text, so
            // the title would not react without it.
            helper.itemView.findViewById<TextView>(R.id.mTvTopicName)?.movementMethod =
                    LinkMovementMethod.getInstance()
        } else if (!item.translated.isNullOrBlank()) {
            getClickableSpan(
                helper.itemView.findViewById<TextView>(R.id.mTvTopicName),
                mListener,
                item.content!!,
                item.translated!!
            )
        } else {
            // Content present but no translation: same single-span title as above, with no toggle
            // label.
            val ssb = SpannableString("#" + item.content)
            ssb.setSpan(
                ClickableUtils(mListener, 0),
                0,
                ssb.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ssb.setSpan(StyleSpan(Typeface.BOLD), 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            helper.itemView.findViewById<TextView>(R.id.mTvTopicName)?.text = ssb
            helper.itemView.findViewById<TextView>(R.id.mTvTopicName)?.movementMethod =
                    LinkMovementMethod.getInstance()
        }

        // Rewritten on each bind, because view holders are reused and a stale value would
        // otherwise show.
        helper.itemView.findViewById<TextView>(R.id.mTvTopicUpdateMessage)?.text =
            "最新更新：${DateUtils.formatToYMD(item.lastUpdatedTime)}"

        //是否监控
        val isSubscribe = item.currentSubscribed != null && item.currentSubscribed == 1

        // The row layout must contain mTvSubscribe, since this reference is used below without a
        // null check.
        val mTvSubscribe = helper.itemView.findViewById<LoadingButton>(R.id.mTvSubscribe)
        if (isSubscribe) {
            // An empty time clears the field, so a recycled row cannot keep an older row's text.
            if (item.subscribedTime.isNullOrEmpty()) {
                helper.itemView.findViewById<TextView>(R.id.mTvTopicUpdateTime)?.text = ""
            } else {
                // compareDate's result is raised by one, so a difference of 0 is shown as day 1,
                // e.g. "已监控1天 · <date>加入".
                val day = DateUtils.compareDate(
                    DateUtils.getDate(0),
                    DateUtils.formatToYMD(item.subscribedTime)
                ) + 1

                helper.itemView.findViewById<TextView>(R.id.mTvTopicUpdateTime)?.text =
                        "已监控${day}天" + " · " + DateUtils.formatToYMD(item.subscribedTime) + "加入"
            }
            // The down icon appears only on subscribed rows and is hidden again in the other
            // branch.
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSubscribeDown).visibility =
                    View.VISIBLE
            mTvSubscribe.changeStatus(LoadingButton.STATUS_SELECTED)
        } else {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSubscribeDown).visibility =
                    View.GONE
            helper.itemView.findViewById<TextView>(R.id.mTvTopicUpdateTime)?.text = ""

            mTvSubscribe.changeStatus(LoadingButton.STATUS_UNSELECTED)
        }

        // In any mode other than "1", the button is hidden and mTvTopicUpdateTime is overwritten
        // with the watcher summary, replacing the subscription text set above.
        if (mType == "1") {
            helper.itemView.findViewById<LoadingButton>(R.id.mTvSubscribe).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<LoadingButton>(R.id.mTvSubscribe).visibility = View.GONE

            var topicMer = ""

            // One watcher shows its name. Two or more show the first two names joined by "、" plus
            // a count, e.g. [A, B, C] becomes "A、B等3人 监控" and [A] becomes "A 监控".
            if ((item.watchMen?.size ?: 0) >= 1) {
                if ((item.watchMen?.size ?: 0) == 1) {
                    topicMer = "${item.watchMen?.get(0)?.name ?: ""}"
                } else {
                    if (item.watchMen != null && item.watchMen!!.size >= 2) {
                        for ((index, value) in item.watchMen!!.withIndex()) {
                            if (index < 2) {
                                topicMer += "${value.name ?: ""}、"
                            }
                        }
                    }

                    // Each name was followed by "、", so the last character is dropped to remove
                    // the trailing separator.
                    if (topicMer.isNotEmpty()) {
                        topicMer =
                                topicMer.substring(0, topicMer.length - 1)
                    }
                }

                helper.itemView.findViewById<TextView>(R.id.mTvTopicUpdateTime).text =
                        "$topicMer${
                            if ((item.watchMen?.size ?: 0) >= 2) {
                                "等${item.watchMen?.size ?: 0}人"
                            } else {
                                ""
                            }
                        } 监控"
            } else {
                // No watchers, or a null list: the line is cleared.
                helper.itemView.findViewById<TextView>(R.id.mTvTopicUpdateTime).text = ""
            }
        }


        // Re-set on every bind so a tap reports the item currently shown. The loading state stays
        // until the next bind calls changeStatus with the new currentSubscribed.
        mTvSubscribe.setOnClickListener {
            mOnSubscribeClick?.invoke(item)
            mTvSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
        }

    }


    /**
     * Fills tv with "#s " in bold, which opens the detail screen via mListener, followed by the
     * smaller show_translation label that toggles between s and t. The toggle keeps no state of
     * its own: it reads the current text to decide which version to show next.
     */
    private fun getClickableSpan(
        tv: TextView?,
        mListener: View.OnClickListener,
        s: String,
        t: String
    ) {
        // 点击后在原文与译文之间切换
        val listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                var text = tv?.text ?: ""
                // The branch depends on the show_translation label being in the displayed text: if
                // present, switch to t with the show_original label; otherwise switch back to s.
                if (text.contains(AppUtils.getString(R.string.show_translation))) {
                    var sp = SpannableString(
                        "#".plus(t)
                            .plus(" ")
                            .plus(AppUtils.getString(R.string.show_original)).plus("  ")
                    );

                    sp.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        ("#".plus(t).plus(" ").length),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    sp.setSpan(
                        ClickableUtils(mListener, 0),
                        0,
                        ("#".plus(t).plus(" ").length),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    // `this` is the enclosing anonymous listener, so the new label toggles again.
                    // The span covers a fixed 4 characters after the title, e.g. t = "AI" gives
                    // "#AI " of length 4 and a span of 4..8, whatever the label's length.
                    sp.setSpan(
                        ClickableUtils(this),
                        ("#".plus(t).plus(" ").length),
                        ("#".plus(t).plus(" ").length + 4),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Shrinks the same 4 characters so the label looks smaller than the title.
                    sp.setSpan(
                        RelativeSizeSpan(0.75f),
                        ("#".plus(t).plus(" ").length),
                        ("#".plus(t).plus(" ").length + 4),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    // When tv is null, nothing is shown and the click does nothing.
                    tv?.text = sp;

                } else {
                    var sp = SpannableString(
                        "#".plus(s).plus(" ")
                            .plus(AppUtils.getString(R.string.show_translation))
                            .plus("   ")
                    );

                    sp.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        "#".plus(s).plus(" ").length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    sp.setSpan(
                        ClickableUtils(mListener, 0),
                        0,
                        "#".plus(s).plus(" ").length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    // The same layout as the other branch, with s and the show_translation label,
                    // so the next tap finds that label and switches back to t.
                    sp.setSpan(
                        ClickableUtils(this),
                        "#".plus(s).plus(" ").length,
                        "#".plus(s).plus(" ").length + 4,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    sp.setSpan(
                        RelativeSizeSpan(0.75f),
                        "#".plus(s).plus(" ").length,
                        "#".plus(s).plus(" ").length + 4,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    tv?.text = sp;
                }
            }
        }

        val sp = SpannableString(
            "#".plus(s).plus(" ").plus(AppUtils.getString(R.string.show_translation))
                .plus("  ")
        );

        // The initial label span covers the whole show_translation string, e.g. s = "AI" with a
        // label of length L spans 4..4+L, unlike the fixed 4 characters used after toggling.
        sp.setSpan(
            ClickableUtils(listener),
            "#".plus(s).plus(" ").length,
            "#".plus(s).plus(" ").plus(
                AppUtils.getString(R.string.show_translation)
            ).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sp.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            "#".plus(s).plus(" ").length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Only the "#s " part opens the detail screen, so tapping the label toggles the text
        // without navigating.
        sp.setSpan(
            ClickableUtils(mListener, 0),
            0,
            "#".plus(s).plus(" ").length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        sp.setSpan(
            RelativeSizeSpan(0.75f),
            ("#".plus(s).plus(" ").length),
            ("#".plus(s).plus(" ").plus(
                AppUtils.getString(R.string.show_translation)
            ).length),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        tv?.text = sp;
        // Set once here; the toggled texts assigned later rely on this movement method staying on
        // tv.
        tv?.movementMethod = LinkMovementMethod.getInstance()
    }
}
