/*
 * Fills one row of a blogger list from a BloggerInfoBean. It shows the name, a circular avatar, a
 * stats line whose font depends on the platform, the subscribe state, up to three tags and up to
 * four cover thumbnails. BaseQuickAdapter calls convert for each bound row. Rows are recycled, so
 * each if/else sets visibility or image content in both branches, leaving no value from an earlier
 * item behind. Taps are forwarded to two callbacks kept in fields; taps do nothing until the
 * matching setter has been called.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.TagAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton

/**
 * 相关博主列表adapter
 */
class RelatedBloggerAdapter(layoutResId: Int) : BaseQuickAdapter<BloggerInfoBean, BaseViewHolder>(layoutResId) {

    /**
     * Holds the callback for the subscribe button, which receives the bound row's bean; one
     * callback is shared by all rows, and it stays null until setOnSubscribeChangeListener is
     * called.
     */
    private var mOnSubscribeClick: ((BloggerInfoBean) -> Unit)? = null
    /**
     * Holds the callback for taps on the stats line or the tag area; it is shared by all rows and
     * stays null until setOnClickListener is called.
     */
    private var mOnClick: ((BloggerInfoBean) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: BloggerInfoBean) {

        // The background is set again on every bind, so a recycled row always gets the same
        // drawable.
        helper.getView<View>(R.id.mLayoutBloggerItem).setBackgroundResource(R.drawable.bg_corner_4_white_line_gray_0_5_shape)

        val mTvBlogName = helper.getView<TextView>(R.id.mTvBlogName)
        val mIvBlogHead = helper.getView<ImageView>(R.id.mIvBlogHead)
        // Uses nickName first, then nickname, then an empty string, so a recycled row never keeps
        // the previous blogger's name.
        mTvBlogName.text = item.nickName ?: (item.nickname ?: "")

        val fans = AppUtils.formatBloggerTotalNumber(item.fansNum.toString())
        val totalHeadImg = AppUtils.formatPictureUrlFromDp(item.headImg, 60)
        GlideUtil.loadBloggerCircle(null, totalHeadImg, mIvBlogHead)

        val otherData2View = helper.getView<TextView>(R.id.mTvOtherData2)
        val blogNum = AppUtils.formatBloggerTotalNumber(item.blogNum.toString())
        // When sourceType is 1, the line shows fans and blog count. Any other value, including
        // unknown ones, shows fans and likes. blogNum is computed above, but only this else branch
        // reads it.
        if (item.sourceType != 1) {
            val totalLike = AppUtils.formatBloggerTotalNumber(item.sumLikeCollectNum)
            val content = String.format(AppUtils.getString(R.string.blogger_fans_follow),fans, totalLike)
            val like = totalLike
            // lastIndexOf finds the second occurrence when fans and likes format to the same text,
            // so the spans below land after the fans number.
            val likeStart = content.lastIndexOf(like)
            val span = SpannableString(content)
            // Sets the regular font on the text between the two numbers and on the text after the
            // likes number, leaving the numbers in the view's default font. This assumes the
            // formatted text starts with fans. For example, with "12 A 34 B", fans "12" and likes
            // "34", likeStart is 5, so spans cover [2,5) " A " and [7,9) " B".
            span.setSpan(TypefaceSpan(AppUtils.getString(R.string.font_family_regular)), fans.length, likeStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            span.setSpan(TypefaceSpan(AppUtils.getString(R.string.font_family_regular)), likeStart + like.length, content.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            otherData2View.text=span
        } else {
            val content = String.format(AppUtils.getString(R.string.blogger_fans_blog), fans, blogNum)
            val span = SpannableString(content)
            // This branch is the reverse of the one above: the medium font goes on the numbers
            // themselves, with fans assumed to start at index 0.
            span.setSpan(TypefaceSpan(AppUtils.getString(R.string.font_family_medium)), 0, fans.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // lastIndexOf targets the second number when fans and blogNum render the same, for
            // example both "5".
            val start = content.lastIndexOf(blogNum)
            span.setSpan(TypefaceSpan(AppUtils.getString(R.string.font_family_medium)), start, start + blogNum.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            otherData2View.text = span
        }

        val mBtnSubscribe = helper.getView<LoadingButton>(R.id.mBtnSubscribe)
        val mIvSubscribeStatus = helper.getView<View>(R.id.mIvSubscribeStatus)
        // Only the value 1 counts as subscribed; any other value shows the unselected button and
        // hides the status icon.
        if (item.currentSubscribed == 1) {
            mBtnSubscribe.changeStatus(LoadingButton.STATUS_SELECTED)
            mIvSubscribeStatus.visibility = View.VISIBLE
        } else {
            mIvSubscribeStatus.visibility = View.GONE
            mBtnSubscribe.changeStatus(LoadingButton.STATUS_UNSELECTED)
        }

        // The listener is set on every bind so that it captures this row's item, not the item a
        // recycled view last held.
        mBtnSubscribe.setOnClickListener {
            mOnSubscribeClick?.invoke(item)
        }

        val mTagsView = helper.getView<View>(R.id.mViewTags)
        val mRvTags = helper.getView<RecyclerView>(R.id.mRvTags)

        // Both the stats line and the tag area send the same item to mOnClick.
        otherData2View.setOnClickListener {
            mOnClick?.invoke(item)
        }

        mTagsView.setOnClickListener {
            mOnClick?.invoke(item)
        }


        // 各个平台对应标签
        with(helper.itemView) {

            // Holds at most three tags, in the order they are added below.
            val tags = mutableListOf<String>()
            // Sources 7 and 5 take the first three "#" segments of sumTags. Source 1 takes the
            // first segment of region, identitys and styles. Any other source leaves the list
            // empty and hides it. For example, sumTags "a##c" yields "a", "" and "c", and the
            // blank middle segment is skipped, giving two tags.
            when (item.sourceType) {
                7 -> {
                    getFirstTag(item.sumTags).let {
                        if (!it.isNullOrBlank()) {
                            tags.add(it)
                        }
                    }
                    getSecondTag(item.sumTags).let {
                        if (!it.isNullOrBlank()) {
                            tags.add(it)
                        }
                    }
                    getThirdTag(item.sumTags).let {
                        if (!it.isNullOrBlank()) {
                            tags.add(it)
                        }
                    }
                }
                5 -> {
                    getFirstTag(item.sumTags).let {
                        if (!it.isNullOrBlank()) {
                            tags.add(it)
                        }
                    }
                    getSecondTag(item.sumTags).let {
                        if (!it.isNullOrBlank()) {
                            tags.add(it)
                        }
                    }
                    getThirdTag(item.sumTags).let {
                        if (!it.isNullOrBlank()) {
                            tags.add(it)
                        }
                    }
                }
                1 -> {
                    getFirstTag(item.region).let {
                        if (!it.isNullOrBlank()) {
                            tags.add(it)
                        }
                    }
                    getFirstTag(item.identitys).let {
                        if (!it.isNullOrBlank()) {
                            tags.add(it)
                        }
                    }
                    getFirstTag(item.styles).let {
                        if (!it.isNullOrBlank()) {
                            tags.add(it)
                        }
                    }
                }
            }

            // Visibility is set in both branches, so a recycled row that had tags hides them when
            // this item has none.
            if (tags.isEmpty()) {
                mRvTags.visibility = View.GONE
            } else {
                mRvTags.visibility = View.VISIBLE
                // A new TagAdapter and layout manager are attached on each bind that has tags.
                val tagAdapter = createTagAdapter()
                mRvTags.adapter = tagAdapter
                mRvTags.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                tagAdapter.setNewData(tags)
            }

            // 封面图
            val mIvCoverImg1 = findViewById<ImageView>(R.id.mIvCoverImg1)
            val mIvCoverImg2 = findViewById<ImageView>(R.id.mIvCoverImg2)
            val mIvCoverImg3 = findViewById<ImageView>(R.id.mIvCoverImg3)
            val mIvCoverImg4 = findViewById<ImageView>(R.id.mIvCoverImg4)

            val mLayoutCoverImg = findViewById<View>(R.id.mLayoutCoverImg)
            val mIvPlayIcon1 = findViewById<View>(R.id.mIvPlayIcon1)
            val mIvPlayIcon2 = findViewById<View>(R.id.mIvPlayIcon2)
            val mIvPlayIcon3 = findViewById<View>(R.id.mIvPlayIcon3)
            val mIvPlayIcon4 = findViewById<View>(R.id.mIvPlayIcon4)

            // With no recent posts, Glide.clear cancels any pending loads into the four views, so
            // a late image from a recycled row cannot appear, and the whole cover block is hidden.
            if (item.lastBlogList == null || item.lastBlogList!!.isEmpty()) {
                Glide.with(mIvCoverImg1).clear(mIvCoverImg1)
                Glide.with(mIvCoverImg2).clear(mIvCoverImg2)
                Glide.with(mIvCoverImg3).clear(mIvCoverImg3)
                Glide.with(mIvCoverImg4).clear(mIvCoverImg4)
                mLayoutCoverImg.visibility = View.GONE
            } else {
                mLayoutCoverImg.visibility = View.VISIBLE

                // getOrNull returns null for slots past the list's end, so a list of two posts
                // fills slots 3 and 4 with the gray placeholder.
                val first = item.lastBlogList!!.getOrNull(0)
                val coverImg1 = first?.mainUrl
                val second = item.lastBlogList!!.getOrNull(1)
                val coverImg2 = second?.mainUrl
                val third = item.lastBlogList!!.getOrNull(2)
                val coverImg3 = third?.mainUrl
                val forth = item.lastBlogList!!.getOrNull(3)
                val coverImg4 = forth?.mainUrl

                // The placeholder is loaded through Glide, not set directly, so it replaces any
                // load still running for that ImageView.
                if (coverImg1.isNullOrBlank()) {
                    Glide.with(mIvCoverImg1).load(AppUtils.getDrawable(R.color.gray_f2)).into(mIvCoverImg1)
                    mIvPlayIcon1.visibility = View.GONE
                } else {
                    GlideUtil.loadRoundedImage(coverImg1, mIvCoverImg1, AppUtils.dp2px(120f), AppUtils.dp2px(4f))
                    // The play icon appears only when noteType is exactly "video"; a missing
                    // xhsDataDTO or any other type hides it.
                    if (first?.xhsDataDTO?.noteType == "video") {
                        mIvPlayIcon1.visibility = View.VISIBLE
                    } else {
                        mIvPlayIcon1.visibility = View.GONE
                    }
                }

                // Slot 2 follows the same rules as slot 1, using the second post.
                if (coverImg2.isNullOrBlank()) {
                    Glide.with(mIvCoverImg2).load(AppUtils.getDrawable(R.color.gray_f2)).into(mIvCoverImg2)
                    mIvPlayIcon2.visibility = View.GONE
                } else {
                    GlideUtil.loadRoundedImage(coverImg2, mIvCoverImg2, AppUtils.dp2px(120f), AppUtils.dp2px(4f))
                    if (second?.xhsDataDTO?.noteType == "video") {
                        mIvPlayIcon2.visibility = View.VISIBLE
                    } else {
                        mIvPlayIcon2.visibility = View.GONE
                    }
                }

                // Slot 3 follows the same rules as slot 1, using the third post.
                if (coverImg3.isNullOrBlank()) {
                    Glide.with(mIvCoverImg3).load(AppUtils.getDrawable(R.color.gray_f2)).into(mIvCoverImg3)
                    mIvPlayIcon3.visibility = View.GONE
                } else {
                    GlideUtil.loadRoundedImage(coverImg3, mIvCoverImg3, AppUtils.dp2px(120f), AppUtils.dp2px(4f))
                    if (third?.xhsDataDTO?.noteType == "video") {
                        mIvPlayIcon3.visibility = View.VISIBLE
                    } else {
                        mIvPlayIcon3.visibility = View.GONE
                    }
                }

                // Slot 4 follows the same rules as slot 1, using the fourth post.
                if (coverImg4.isNullOrBlank()) {
                    Glide.with(mIvCoverImg4).load(AppUtils.getDrawable(R.color.gray_f2)).into(mIvCoverImg4)
                    mIvPlayIcon4.visibility = View.GONE
                } else {
                    GlideUtil.loadRoundedImage(coverImg4, mIvCoverImg4, AppUtils.dp2px(120f), AppUtils.dp2px(4f))
                    if (forth?.xhsDataDTO?.noteType == "video") {
                        mIvPlayIcon4.visibility = View.VISIBLE
                    } else {
                        mIvPlayIcon4.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Replaces any earlier subscribe callback; rows bound before the call read the field when
     * tapped, so they also use the new one.
     */
    fun setOnSubscribeChangeListener(function: (BloggerInfoBean) -> Unit) {
        mOnSubscribeClick = function
    }

    /**
     * Replaces any earlier tap callback for the stats line and the tag area.
     */
    fun setOnClickListener(function: (BloggerInfoBean) -> Unit) {
        mOnClick = function
    }

    /**
     * Called once per bind that has tags, and returns a fresh TagAdapter that uses the blogger-tag
     * item layout.
     */
    protected fun createTagAdapter(): BaseQuickAdapter<String, BaseViewHolder> {
        return TagAdapter(R.layout.item_search_blogger_tag)
    }

    /**
     * Returns null for null or blank input. Otherwise it returns the first "#" segment, which
     * split always produces, so for "#a" the result is an empty string, which callers skip.
     */
    private fun getFirstTag(oriStr: String?): String? {
        return if (oriStr.isNullOrBlank()) {
            null
        } else {
            oriStr.split("#").getOrNull(0)
        }
    }

    /**
     * Returns null for blank input and an empty string when there is no second segment, as with
     * "a". Callers skip both through isNullOrBlank.
     */
    private fun getSecondTag(oriStr: String?): String? {
        return if (oriStr.isNullOrBlank()) {
            null
        } else {
            oriStr.split("#").getOrNull(1) ?: ""
        }
    }

    /**
     * Returns the third "#" segment, or an empty string when there are fewer than three. For
     * example, "a#b" gives "", which callers skip.
     */
    private fun getThirdTag(oriStr: String?): String? {
        return if (oriStr.isNullOrBlank()) {
            null
        } else {
            oriStr.split("#").getOrNull(2) ?: ""
        }
    }

}
