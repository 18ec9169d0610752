/*
 * Binds one search-result blogger row per CommonBloggerBean: the name and avatar, a follower line
 * whose template and font spans depend on sourceType, a subscribe button, up to three tag chips
 * and up to four recent-post thumbnails. All rendering happens in convert, which reads three
 * mutable adapter fields set from outside: the gray-background switch, the subscribe callback and
 * the row click callback. Click listeners are attached at bind time, so rows bound before
 * setOnClickListener is first called get no fans or tag click listeners until they are rebound.
 * Subclasses can replace the tag chip adapter through createTagAdapter.
 */
package com.talravel.aidata.mvp.zhikuan.search.view.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton

/**
 * mFragment is the Glide owner for avatars and supplies the activity for each tag list's layout
 * manager; layoutRes must contain every view id that convert looks up.
 */
open class SearchBloggerAdapter(
    var mFragment: Fragment,
    layoutRes: Int,
) : BaseQuickAdapter<CommonBloggerBean, BaseViewHolder>(layoutRes) {

    /**
     * The background is applied only inside convert, so the setter calls notifyDataSetChanged to
     * rebind and repaint every visible row.
     */
    private var mIsNeedGrayBg = false
    fun setIsNeedGrayBg(isNeedGrayBg: Boolean) {
        this.mIsNeedGrayBg = isNeedGrayBg
        notifyDataSetChanged()
    }

    /**
     * Read when the tap happens, not when the row binds, so replacing it affects rows that are
     * already bound; when null, taps do nothing, and the adapter never changes the button state
     * itself.
     */
    private var mOnSubscribeClick: ((CommonBloggerBean) -> Unit)? = null
    /**
     * Set to true by setOnClickListener but also writable directly; if it is true while mOnClick
     * is null, the fans and tag listeners are attached but do nothing.
     */
    var enableOnClickFunction = false
    private var mOnClick: ((CommonBloggerBean) -> Unit)? = null


    /**
     * Splits on '#' and returns the first segment, e.g. "a#b#c" gives "a"; null or blank input
     * gives null, and " #x" gives " ", which callers drop with their own blank check.
     */
    private fun getFirstTag(region: String?) = region?.takeIf { it.isNotBlank() }?.split("#")
        ?.firstOrNull()

    /**
     * Returns null only for null or blank input; with fewer than two segments it returns "", e.g.
     * "a" gives "" and "a#b" gives "b".
     */
    private fun getSecondTag(region: String?) = region?.takeIf { it.isNotBlank() }?.split("#")
        ?.let { it.getOrNull(1) ?: "" }

    /**
     * Same rule for the third segment: "a#b#c#d" gives "c", and any later segments are ignored.
     */
    private fun getThirdTag(region: String?) = region?.takeIf { it.isNotBlank() }?.split("#")
        ?.let { it.getOrNull(2) ?: "" }

    /**
     * Holders are recycled, so every branch below sets each view's state (background, text,
     * visibility, listeners) both ways rather than relying on layout defaults.
     */
    override fun convert(helper: BaseViewHolder, item: CommonBloggerBean) {
        val mLlItem = helper.getView<View>(R.id.mLlItem)
        val mTvName = helper.getView<TextView>(R.id.mTvName)
        val mIvHead = helper.getView<ImageView>(R.id.mIvHead)
        val mTvFans = helper.getView<TextView>(R.id.mTvFans)
        val mTvSubscribe = helper.getView<LoadingButton>(R.id.mTvSubscribe)
        val mTvCount = helper.getView<TextView>(R.id.mTvCount)
        val mViewTags = helper.getView<View>(R.id.mViewTags)
        val mRvTag = helper.getView<RecyclerView>(R.id.mRvTag)
        val mIv1Header = helper.getView<ImageView>(R.id.mIv1Header)
        val mIv2Header = helper.getView<ImageView>(R.id.mIv2Header)
        val mIv3Header = helper.getView<ImageView>(R.id.mIv3Header)
        val mIv4Header = helper.getView<ImageView>(R.id.mIv4Header)
        val mRlItem = helper.getView<View>(R.id.mRlItem)
        val mIvFlag1 = helper.getView<View>(R.id.mIvFlag1)
        val mIvFlag2 = helper.getView<View>(R.id.mIvFlag2)
        val mIvFlag3 = helper.getView<View>(R.id.mIvFlag3)
        val mIvFlag4 = helper.getView<View>(R.id.mIvFlag4)

        if (mIsNeedGrayBg) {
            mLlItem.setBackgroundResource(R.drawable.bg_corner_8_white_line_gray_f5_0_5_shape)
        } else {
            mLlItem.setBackgroundResource(R.drawable.bg_corner_4_white_line_gray_0_5_shape)
        }
        // Uses nickName first, then nickname, then "" so the text view never shows stale text from
        // a recycled row.
        mTvName.text = item.nickName ?: item.nickname ?: ""

        // The same formatted fans string is put into the template and used for span lengths, so
        // both must come from this one value.
        val fansNum = AppUtils.formatBloggerTotalNumber(item.fansNum)
        val headImgUrl = AppUtils.formatPictureUrlFromDp(item.headImg, 60)
        GlideUtil.loadBloggerCircle(mFragment, headImgUrl, mIvHead)

        val countPosts = AppUtils.formatBloggerTotalNumber(item.blogNum)
        // sourceType 1 and 2 pick two-number fans/posts templates, 7 shows fans and monthly views,
        // and every other value shows fans and sumLikeCollectNum.
        when (item.sourceType) {
            1 -> {
                val fansAndCount = String.format(AppUtils.getString(R.string.blogger_fans_blog), fansNum, countPosts)
                val spannableString = SpannableString(fansAndCount)
                // The span covers [0, fansNum.length), which matches the fans number only if the
                // formatted template starts with it.
                spannableString.setSpan(
                    TypefaceSpan(AppUtils.getString(R.string.font_family_medium)),
                    0,
                    fansNum.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // lastIndexOf makes the second span land on the post count even when it reads the
                // same as the fans number, e.g. "120" and "120" marks the later one.
                val startIndex = fansAndCount.lastIndexOf(countPosts)
                spannableString.setSpan(
                    TypefaceSpan(AppUtils.getString(R.string.font_family_medium)),
                    startIndex,
                    startIndex + countPosts.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mTvFans.text = spannableString
                // This movement method survives only when enableOnClickFunction is true; otherwise
                // it is cleared further down in this bind.
                mTvFans.movementMethod = LinkMovementMethod.getInstance()
            }
            2 -> {
                val fansAndCount = String.format(AppUtils.getString(R.string.blogger_fans_wb), fansNum, countPosts)
                val spannableString = SpannableString(fansAndCount)
                spannableString.setSpan(
                    TypefaceSpan(AppUtils.getString(R.string.font_family_medium)),
                    0,
                    fansNum.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val startIndex = fansAndCount.lastIndexOf(countPosts)
                spannableString.setSpan(
                    TypefaceSpan(AppUtils.getString(R.string.font_family_medium)),
                    startIndex,
                    startIndex + countPosts.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mTvFans.text = spannableString
                mTvFans.movementMethod = LinkMovementMethod.getInstance()
            }
            // monthViews is passed as a string with "-" as the second argument; the same formatter
            // call repeats three times below, and the span indices rely on each call returning
            // identical text.
            7 -> {
                val fansAndViews = String.format(
                    AppUtils.getString(R.string.blogger_fans_month_view), fansNum,
                    AppUtils.formatBloggerTotalNumber(item.monthViews?.toString(), "-")
                )
                val spannableString = SpannableString(fansAndViews)

                spannableString.setSpan(
                    TypefaceSpan(AppUtils.getString(R.string.font_family_medium)),
                    0,
                    fansNum.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val startIndex = fansAndViews.lastIndexOf(
                    AppUtils.formatBloggerTotalNumber(
                        item.monthViews?.toString(),
                        "-"
                    )
                )
                spannableString.setSpan(
                    TypefaceSpan(AppUtils.getString(R.string.font_family_medium)),
                    startIndex,
                    startIndex + AppUtils.formatBloggerTotalNumber(
                        item.monthViews?.toString(),
                        "-"
                    ).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mTvFans.text = spannableString
                mTvFans.movementMethod = LinkMovementMethod.getInstance()
            }
            else -> {
                // Unlike the other branches, this one puts the regular font on the text between
                // and after the two numbers and leaves the numbers in the view's own typeface.
                val bloggerFansSumLikeCollect = String.format(
                    AppUtils.getString(R.string.blogger_fans_follow),
                    fansNum,
                    AppUtils.formatBloggerTotalNumber(item.sumLikeCollectNum)
                )
                val spannableString = SpannableString(bloggerFansSumLikeCollect)
                val startIndex = bloggerFansSumLikeCollect.lastIndexOf(
                    AppUtils.formatBloggerTotalNumber(
                        item.sumLikeCollectNum
                    )
                )
                val followString = AppUtils.formatBloggerTotalNumber(item.sumLikeCollectNum)
                // Example: a fans string of length 3 and a likes number at index 10 of length 3 in
                // a 20-character string give regular spans on [3,10) and [13,20).
                spannableString.setSpan(
                    TypefaceSpan(AppUtils.getString(R.string.font_family_regular)), fansNum.length, startIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    TypefaceSpan(AppUtils.getString(R.string.font_family_regular)),
                    startIndex + followString.length,
                    bloggerFansSumLikeCollect.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                mTvFans.text = spannableString
                mTvFans.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        // Only currentSubscribed == 1 selects the button and shows mTvCount; null and any other
        // value unselect it and hide the count.
        when (item.currentSubscribed) {
            1 -> {
                mTvSubscribe.changeStatus(LoadingButton.STATUS_SELECTED)
                mTvCount.visibility = View.VISIBLE
            }
            else -> {
                mTvCount.visibility = View.GONE
                mTvSubscribe.changeStatus(LoadingButton.STATUS_UNSELECTED)
            }
        }
        // The listener is replaced on every bind so its closure refers to this item and not to the
        // item the recycled holder showed before.
        mTvSubscribe.setOnClickListener {
            mOnSubscribeClick?.invoke(item)
        }

        // The fans text and tag area only get listeners here; in the else branch the tag list
        // passes its touches to the row view and returns that view's result.
        if (enableOnClickFunction) {
            mTvFans.setOnClickListener {
                mOnClick?.invoke(item)
            }
            mViewTags.setOnClickListener {
                mOnClick?.invoke(item)
            }
        } else {
            mTvFans.movementMethod = null
            // Forward touches on the tag list to the item so the whole row stays clickable
            mRvTag.setOnTouchListener { _, event ->
                helper.itemView.onTouchEvent(event)
            }
        }


        // At most three tags are collected per bind; any sourceType not listed below gives no tags
        // and hides the tag list.
        val tags = mutableListOf<String>()
        when (item.sourceType) {
            1 -> {
                getFirstTag(item.region)?.let {
                    if (it.isNotBlank()) {
                        tags.add(it)
                    }
                }
                getFirstTag(item.identitys)?.let {
                    if (it.isNotBlank()) {
                        tags.add(it)
                    }
                }
                getFirstTag(item.styles)?.let {
                    if (it.isNotBlank()) {
                        tags.add(it)
                    }
                }
            }
            2 -> {
                getFirstTag(item.identitys)?.let {
                    if (it.isNotBlank()) {
                        tags.add(it)
                    }
                }
                getFirstTag(item.clothingTypes)?.let {
                    if (it.isNotBlank()) {
                        tags.add(it)
                    }
                }
                getFirstTag(item.styles)?.let {
                    if (it.isNotBlank()) {
                        tags.add(it)
                    }
                }
            }
            // For sumTags "a##c", the first and third segments give "a" and "c", and the empty
            // second one is skipped, so two chips are shown.
            5 -> {
                getFirstTag(item.sumTags)?.let {
                    if (it.isNotBlank()) {
                        tags.add(it)
                    }
                }
                getSecondTag(item.sumTags)?.let {
                    if (it.isNotBlank()) {
                        tags.add(it)
                    }
                }
                getThirdTag(item.sumTags)?.let {
                    if (it.isNotBlank()) {
                        tags.add(it)
                    }
                }
            }
            7 -> {
                getFirstTag(item.sumTags)?.let {
                    if (it.isNotBlank()) {
                        tags.add(it)
                    }
                }
                getSecondTag(item.sumTags)?.let {
                    if (it.isNotBlank()) {
                        tags.add(it)
                    }
                }
                getThirdTag(item.sumTags)?.let {
                    if (it.isNotBlank()) {
                        tags.add(it)
                    }
                }
            }
        }
        if (tags.isEmpty()) {
            mRvTag.visibility = View.GONE
        } else {
            mRvTag.visibility = View.VISIBLE
            // A new chip adapter and layout manager are created on each bind, so chips from the
            // row's previous item are always replaced.
            val tagAdapter = createTagAdapter()
            mRvTag.adapter = tagAdapter
            mRvTag.layoutManager = LinearLayoutManager(mFragment.activity, RecyclerView.HORIZONTAL, false)
            tagAdapter.setNewData(tags)
        }
        //笔记展示...
        if (item.lastBlogList.isNullOrEmpty()) {
            // Clearing the four image requests stops a load started for a previous item from
            // filling this recycled holder after the section is hidden.
            Glide.with(mIv1Header).clear(mIv1Header)
            Glide.with(mIv2Header).clear(mIv2Header)
            Glide.with(mIv3Header).clear(mIv3Header)
            Glide.with(mIv4Header).clear(mIv4Header)
            mRlItem.visibility = View.GONE
        } else {
            mRlItem.visibility = View.VISIBLE
            // Only the first four posts are used; a missing post or a blank mainUrl gets the
            // gray_f2 placeholder and a hidden flag, e.g. two posts leave slots 3 and 4 gray.
            val it1 = item.lastBlogList?.getOrNull(0)?.mainUrl
            val it2 = item.lastBlogList?.getOrNull(1)?.mainUrl
            val it3 = item.lastBlogList?.getOrNull(2)?.mainUrl
            val it4 = item.lastBlogList?.getOrNull(3)?.mainUrl
            if (it1.isNullOrBlank()) {
                Glide.with(mIv1Header).load(AppUtils.getDrawable(R.color.gray_f2)).into(mIv1Header)
                mIvFlag1.visibility = View.GONE
            } else {
                // Both size arguments are given in dp and converted to pixels before the call.
                GlideUtil.loadRoundedImage(it1, mIv1Header, AppUtils.dp2px(120f), AppUtils.dp2px(4f))
                // The flag shows only when noteType equals "video" exactly; a null DTO or any
                // other value hides it.
                if (item.lastBlogList?.getOrNull(0)?.xhsDataDTO?.noteType == "video") {
                    mIvFlag1.visibility = View.VISIBLE
                } else {
                    mIvFlag1.visibility = View.GONE
                }
            }
            if (it2.isNullOrBlank()) {
                Glide.with(mIv2Header).load(AppUtils.getDrawable(R.color.gray_f2)).into(mIv2Header)
                mIvFlag2.visibility = View.GONE
            } else {
                GlideUtil.loadRoundedImage(it2, mIv2Header, AppUtils.dp2px(120f), AppUtils.dp2px(4f))
                if (item.lastBlogList?.getOrNull(1)?.xhsDataDTO?.noteType == "video") {
                    mIvFlag2.visibility = View.VISIBLE
                } else {
                    mIvFlag2.visibility = View.GONE
                }
            }
            if (it3.isNullOrBlank()) {
                Glide.with(mIv3Header).load(AppUtils.getDrawable(R.color.gray_f2)).into(mIv3Header)
                mIvFlag3.visibility = View.GONE
            } else {
                GlideUtil.loadRoundedImage(it3, mIv3Header, AppUtils.dp2px(120f), AppUtils.dp2px(4f))
                if (item.lastBlogList?.getOrNull(2)?.xhsDataDTO?.noteType == "video") {
                    mIvFlag3.visibility = View.VISIBLE
                } else {
                    mIvFlag3.visibility = View.GONE
                }
            }
            if (it4.isNullOrBlank()) {
                Glide.with(mIv4Header).load(AppUtils.getDrawable(R.color.gray_f2)).into(mIv4Header)
                mIvFlag4.visibility = View.GONE
            } else {
                GlideUtil.loadRoundedImage(it4, mIv4Header, AppUtils.dp2px(120f), AppUtils.dp2px(4f))
                if (item.lastBlogList?.getOrNull(3)?.xhsDataDTO?.noteType == "video") {
                    mIvFlag4.visibility = View.VISIBLE
                } else {
                    mIvFlag4.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called once for each bind that has tags, and the result is attached to that row's tag list
     * and filled with its tags, so an override should return a new instance every time.
     */
    protected open fun createTagAdapter(): BaseQuickAdapter<String, BaseViewHolder> =
        TagAdapter(R.layout.item_search_blogger_tag)


    /**
     * Replaces any earlier callback without rebinding rows; bound buttons pick it up on their next
     * tap because they read the field when clicked.
     */
    fun setOnSubscribeChangeListener(function: (CommonBloggerBean) -> Unit) {
        this.mOnSubscribeClick = function
    }


    /**
     * Turns on click mode but does not call notifyDataSetChanged, so rows that were already bound
     * keep their old listeners until they are bound again.
     */
    fun setOnClickListener(function: (CommonBloggerBean) -> Unit) {
        enableOnClickFunction = true
        this.mOnClick = function
    }
}
