/*
 * Binds search-result topic rows. Each TopicBean becomes a clickable hashtag name, a remark line
 * with bold blog and blogger counts, an optional update day, up to four preview images and a
 * subscribe button. Tapping the name or the remark opens TopicDetailActivity through the hosting
 * fragment's activity. When a topic has both an original and a translated name, getClickableSpan
 * adds a small label that swaps the shown name in place. Subscribe taps go to the callback from
 * setOnSubscribeChangeListener, which is read only at tap time, so it can be registered any time
 * before a tap.
 */
package com.talravel.aidata.mvp.zhikuan.search.view.adapter

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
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
import com.talravel.aidata.widget.LoadingButton

/**
 * The fragment supplies the activity used to launch the detail screen, and layoutRes must contain
 * every view id that convert looks up.
 */
class SearchTopicAdapter(fragment: Fragment, layoutRes: Int) :
    BaseQuickAdapter<TopicBean, BaseViewHolder>(layoutRes) {
    /**
     * Read on every tap, so reassigning it changes which activity handles later taps.
     */
    var mFragment = fragment
    /**
     * Stays null until setOnSubscribeChangeListener runs; a tap then only moves the button to its
     * loading state.
     */
    private var mOnSubscribeClick: ((TopicBean) -> Unit)? = null
    private var mOnNameClick: ((TopicBean) -> Unit)? = null

    /**
     * Rows are recycled, so each branch below sets both text and visibility rather than relying on
     * the view's previous state.
     */
    override fun convert(helper: BaseViewHolder, item: TopicBean?) {
        val tvName = helper.getView<TextView>(R.id.tvName)
        val tvRemark = helper.getView<TextView>(R.id.tvRemark)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        val ivImage1 = helper.getView<ImageView>(R.id.ivImage1)
        val ivImage2 = helper.getView<ImageView>(R.id.ivImage2)
        val ivImage3 = helper.getView<ImageView>(R.id.ivImage3)
        val ivImage4 = helper.getView<ImageView>(R.id.ivImage4)

        val ConstraintImage = helper.getView<View>(R.id.ConstraintImage)
        val lbSubscription = helper.getView<LoadingButton>(R.id.lbSubscription)
        val ivSubscription = helper.getView<TextView>(R.id.ivSubscription)

        // View lookups happen first; a null item returns here and leaves the views as the last
        // bind left them.
        item ?: return

        // One listener is shared by the name spans and the remark row; null topicId or content are
        // sent as empty extras "id" and "name".
        val mListener = View.OnClickListener {
            val intent = Intent(mFragment.activity, TopicDetailActivity::class.java)
            intent.putExtra("id", item.topicId ?: "")
            intent.putExtra("name", item.content ?: "")
            mFragment.activity?.startActivity(intent)
        }

        val s = item.content
        // Picks the name layout: no content shows only the translation, content without a
        // translation shows only the content, and both together use the toggle from
        // getClickableSpan.
        if (s.isNullOrBlank()) {
            //没有原名 只显示翻译名称
            var str = "#${item.translated}"
            val mSpannableString = SpannableString(str)
            mSpannableString.setSpan(
                ClickableUtils(mListener, 0),
                0,
                mSpannableString.length,
                SPAN_INCLUSIVE_EXCLUSIVE
            )
            mSpannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                mSpannableString.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvName?.text = mSpannableString
            tvName?.movementMethod = LinkMovementMethod.getInstance()
        } else {
            val t = item.translated
            if (t.isNullOrBlank()) {
                //没有翻译
                var str = "#${item.content}"
                val mSpannableString = SpannableString(str)
                mSpannableString.setSpan(
                    ClickableUtils(mListener, 0),
                    0,
                    mSpannableString.length,
                    SPAN_INCLUSIVE_EXCLUSIVE
                )
                mSpannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    mSpannableString.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvName?.text = mSpannableString
                tvName?.movementMethod = LinkMovementMethod.getInstance()
            } else {
                getClickableSpan(tvName, mListener, s, t)
            }
        }

        // Null counts are treated as 0 before formatting, so the remark line always has two values
        // to find.
        val aStr: String = AppUtils.formatBloggerTotalNumber((item.blogNum ?: 0).toString())
        val bStr: String = AppUtils.formatBloggerTotalNumber((item.bloggerNum ?: 0).toString())
        val message: String =
            String.format(
                AppUtils.getString(R.string.search_topic_message),
                aStr,
                bStr
            )

        val spStr = SpannableString(message)
        // This assumes the formatted template contains both numbers verbatim. The second number
        // is searched after the first one, so equal or overlapping counts bold separate text.
        val i = message.indexOf(aStr)
        spStr.setSpan(StyleSpan(Typeface.BOLD), i, i + aStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // If no copy of bStr appears after the first number, the first occurrence anywhere is
        // bolded instead.
        val j = message.indexOf(bStr, i + aStr.length).takeIf { it >= 0 } ?: message.indexOf(bStr)
        spStr.setSpan(StyleSpan(Typeface.BOLD), j, j + bStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvRemark.text = spStr
        tvRemark.movementMethod = LinkMovementMethod.getInstance()
        // Clicks on the remark text outside any span also open the detail screen.
        tvRemark.setOnClickListener(mListener)

        // Blank or missing times hide the row.
        if (item.lastUpdatedTime.isNullOrBlank()) {
            tvTime?.visibility = View.GONE
        } else {
            item.lastUpdatedTime?.let {
                //只保留空格前的日期部分
                if (it.contains(" ")) {
                    tvTime?.visibility = View.VISIBLE
                    tvTime?.text = "最近更新 " + it.split(" ")[0]
                } else {
                    tvTime?.visibility = View.GONE
                }
            }

        }

        val blogList = item.lastBlogList
        // Clearing each view cancels pending loads and drops images left over from the item this
        // recycled view showed before.
        if (blogList.isNullOrEmpty()) {
            Glide.with(ivImage1).clear(ivImage1)
            Glide.with(ivImage2).clear(ivImage2)
            Glide.with(ivImage3).clear(ivImage3)
            Glide.with(ivImage4).clear(ivImage4)
            ConstraintImage.visibility = View.GONE
        } else {
            ConstraintImage?.visibility = View.VISIBLE

            // getOrNull lets lists shorter than four fill the missing slots with the default
            // banner; entries past the fourth are ignored.
            val blog11 = blogList.getOrNull(0)?.mainUrl
            val blog12 = blogList.getOrNull(1)?.mainUrl
            val blog13 = blogList.getOrNull(2)?.mainUrl
            val blog14 = blogList.getOrNull(3)?.mainUrl

            // Each slot gets the same rule: a blank URL loads the default drawable, otherwise the
            // URL is loaded with 120dp and 4dp converted to pixels.
            if (blog11.isNullOrBlank()) {
                Glide.with(ivImage1)
                    .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(ivImage1)
            } else {
                GlideUtil.loadRoundedImage(
                    blog11,
                    ivImage1,
                    AppUtils.dp2px(120f),
                    AppUtils.dp2px(4f)
                )
            }
            if (blog12.isNullOrBlank()) {
                Glide.with(ivImage2)
                    .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(ivImage2)
            } else {
                GlideUtil.loadRoundedImage(
                    blog12,
                    ivImage2,
                    AppUtils.dp2px(120f),
                    AppUtils.dp2px(4f)
                )
            }
            if (blog13.isNullOrBlank()) {
                Glide.with(ivImage3)
                    .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(ivImage3)
            } else {
                GlideUtil.loadRoundedImage(
                    blog13,
                    ivImage3,
                    AppUtils.dp2px(120f),
                    AppUtils.dp2px(4f)
                )
            }
            if (blog14.isNullOrBlank()) {
                Glide.with(ivImage4)
                    .load(AppUtils.getDrawable(R.drawable.home_shop_banner_def))
                    .into(ivImage4)
            } else {
                GlideUtil.loadRoundedImage(
                    blog14,
                    ivImage4,
                    AppUtils.dp2px(120f),
                    AppUtils.dp2px(4f)
                )
            }
        }
        val isSubscription = item.currentSubscribed
        // Only the value 1 counts as subscribed; null or any other value shows the unsubscribed
        // state.
        if (isSubscription == 1) {
            ivSubscription.visibility = View.VISIBLE
            lbSubscription.changeStatus(LoadingButton.STATUS_SELECTED)
        } else {
            ivSubscription.visibility = View.GONE
            lbSubscription.changeStatus(LoadingButton.STATUS_UNSELECTED)
        }
        // The listener is replaced on each bind, so it captures the current item; the button stays
        // in loading until another status is set or the row is bound again.
        lbSubscription.setOnClickListener {
            lbSubscription.changeStatus(LoadingButton.STATUS_LOADING)
            mOnSubscribeClick?.invoke(item)
        }
    }

    fun setOnSubscribeChangeListener(function: (item: TopicBean) -> Unit) {
        mOnSubscribeClick = function
    }

    fun setOnNameListener(function: (item: TopicBean) -> Unit) {
        mOnNameClick = function
    }

    /**
     * Builds a name followed by a small toggle label. The first label is show_translation; tapping
     * it rebuilds the text as the translation with a show_original label, and tapping again goes
     * back.
     */
    private fun getClickableSpan(tv: TextView?, mListener: View.OnClickListener, s : String , t: String) {
        // 切换原文与翻译的监听需要引用自身,先用空监听占位
        var mListener1: View.OnClickListener = View.OnClickListener { }
        mListener1 = View.OnClickListener {
            var tvTextStr: CharSequence = tv?.text ?: ""
            // The current direction is read from the displayed text itself, so the toggle keeps no
            // separate state.
            if (tvTextStr.contains(AppUtils.getString(R.string.show_translation))) {
                var str =
                    "#$t" + " " + AppUtils.getString(R.string.show_original) + "   "
                val mSpannableString = SpannableString(str)
                // textNum covers the hash, the name and the trailing space; with t = "cats",
                // "#cats " spans indices 0 to 5 and textNum is 6.
                val textNum = t.length + 2
                // In rebuilt text the label spans a fixed four characters after the name.
                val translationNum = textNum + 4

                mSpannableString.setSpan(
                    ClickableUtils(mListener, 0),
                    0,
                    textNum,
                    SPAN_INCLUSIVE_EXCLUSIVE
                )
                mSpannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    textNum,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // mListener1 is read when this click runs, by which time it holds the toggle
                // listener, so the new label keeps toggling.
                mSpannableString.setSpan(
                    ClickableUtils(mListener1),
                    textNum,
                    translationNum,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mSpannableString.setSpan(
                    RelativeSizeSpan(0.75f),
                    textNum,
                    translationNum,
                    SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                )
                tv?.text = mSpannableString
            } else {
                // Rebuilds the original-name form, the same layout as the first build below.
                var str =
                    "#$s" + " " + AppUtils.getString(R.string.show_translation) + "  "
                val mSpannableString = SpannableString(str)
                val textNum = s.length + 2
                val translationNum = textNum + 4

                mSpannableString.setSpan(
                    ClickableUtils(mListener, 0),
                    0,
                    textNum,
                    SPAN_INCLUSIVE_EXCLUSIVE
                )
                mSpannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    textNum,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mSpannableString.setSpan(
                    ClickableUtils(mListener1),
                    textNum,
                    translationNum,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mSpannableString.setSpan(
                    RelativeSizeSpan(0.75f),
                    textNum,
                    translationNum,
                    SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                )
                tv?.text = mSpannableString
            }
        }
        var str =
            "#" + s + " " + AppUtils.getString(R.string.show_translation) + "  "
        val mSpannableString = SpannableString(str)
        val textNum = s.length + 2
        // The first build sizes the label span from the show_translation resource length instead
        // of the fixed four used by the rebuilt text.
        val translationNum =
            textNum + AppUtils.getString(R.string.show_translation).length

        mSpannableString.setSpan(ClickableUtils(mListener, 0), 0, textNum, SPAN_INCLUSIVE_EXCLUSIVE)
        mSpannableString.setSpan(
            ClickableUtils(mListener1),
            textNum,
            translationNum,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mSpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            textNum,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mSpannableString.setSpan(
            RelativeSizeSpan(0.75f),
            textNum,
            translationNum,
            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
        )
        tv?.text = mSpannableString
        // The movement method is set once here; later toggles only replace the text and rely on it
        // to keep the spans clickable.
        tv?.movementMethod = LinkMovementMethod.getInstance()
    }
}
