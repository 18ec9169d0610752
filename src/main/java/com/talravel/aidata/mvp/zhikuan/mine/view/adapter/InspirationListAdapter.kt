/*
 * Binds each InspirationBean into a list row that shows up to three thumbnails, a title, a count
 * and a group icon, and passes row taps to a callback with the item's id. convert picks what fills
 * the first slot: the cover URL if there is one, otherwise the first blog image, otherwise one
 * character of the name as text. The other two slots take the blog images that follow. Images load
 * through GlideUtil at mWidth, so setMWidth must run before rows are bound, or the width stays 0.
 * Empty slots are cleared through Glide scoped to mFragment, so a recycled row does not keep the
 * previous item's picture.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.RoundImageView

/**
 * layoutRes must contain every view id that convert looks up, including mTvOne, the three image
 * slots, mIvGroup, mTvTitle, mTvCount and mCl.
 */
class InspirationListAdapter(
        fragment: Fragment,
        layoutRes: Int,
        onClick: (favoritesId: String) -> Unit
) : BaseQuickAdapter<InspirationBean, BaseViewHolder>(layoutRes) {

    /**
     * Target width in pixels for every thumbnail load. It stays 0 until setMWidth is called.
     */
    var mWidth: Int = 0

    /**
     * Called with the tapped item's id, or an empty string when the id is null.
     */
    var mOnClick: (favoritesId: String) -> Unit = onClick

    /**
     * Used only as the Glide scope when clearing an image slot.
     */
    var mFragment: Fragment = fragment

    // Thumbnail width: two thirds of one column in the two-column grid
    fun setMWidth() {
        // Example at density 3 on a 1080 px screen, where dp2px(52f) is 156 and dp2px(2f) is 6:
        // (1080 - 156) / 2 = 462, minus 6 gives 456, times 2 gives 912, and / 3 gives 304. This is
        // integer arithmetic, so multiplying before dividing keeps precision.
        mWidth = ((AppUtils.getScreenWidth() - AppUtils.dp2px(52f)) / 2 - AppUtils.dp2px(2f)) * 2 / 3
    }
    override fun convert(helper: BaseViewHolder?, item: InspirationBean?) {

        when{
            // No cover URL, so the first slot falls back to blog images or to a text initial. The
            // else branch below uses the cover.
            item?.coverImgUrl.isNullOrBlank() -> {
                // With a null or empty list, the lookups below return null, so both side slots are
                // cleared.
                if (item?.lastBlogList.isNullOrEmpty()) {
                    // Nothing to show as cover: use the first letter of the name instead
                    helper?.itemView?.findViewById<TextView>(R.id.mTvOne)?.visibility = View.VISIBLE

                    // INVISIBLE, unlike GONE, keeps the image slot's layout space.
                    helper?.itemView?.findViewById<RoundImageView>(R.id.mIvOne)?.visibility = View.INVISIBLE
                    // A null or empty name gives an empty string.
                    helper?.itemView?.findViewById<TextView>(R.id.mTvOne)?.text = item?.name?.take(1) ?: ""

                    val url2 = item?.lastBlogList?.getOrNull(0)?.mainUrl
                    val mIvTwo = helper?.itemView?.findViewById<RoundImageView>(R.id.mIvTwo)
                    if (url2.isNullOrBlank()) {
                        Glide.with(mFragment).clear(mIvTwo as ImageView)
                    } else {
                        GlideUtil.loadImage(
                            url2,
                            mIvTwo as ImageView,
                            mWidth,
                            placeholder = R.color.gray_f2
                        )
                    }
                    val url3 = item?.lastBlogList?.getOrNull(1)?.mainUrl
                    val mIvThree = helper?.itemView?.findViewById<RoundImageView>(R.id.mIvThree)
                    if (url3.isNullOrBlank()) {
                        Glide.with(mFragment).clear(mIvThree as ImageView)
                    } else {
                        GlideUtil.loadImage(
                            url3,
                            mIvThree as ImageView,
                            mWidth,
                            placeholder = R.color.gray_f2
                        )
                    }
                } else {
                    // Blog images move forward by one index here. Index 0 goes to the first slot
                    // and indexes 1 and 2 to the others. For example, a two-entry list fills slots
                    // one and two and clears the third.
                    helper?.itemView?.findViewById<TextView>(R.id.mTvOne)?.visibility = View.INVISIBLE
                    helper?.itemView?.findViewById<RoundImageView>(R.id.mIvOne)?.visibility = View.VISIBLE
                    val url1 = item?.lastBlogList?.getOrNull(0)?.mainUrl
                    val mIvOne = helper?.itemView?.findViewById<RoundImageView>(R.id.mIvOne)
                    if (url1.isNullOrBlank()) {
                        Glide.with(mFragment).clear(mIvOne as ImageView)
                    } else {
                        GlideUtil.loadImage(url1, mIvOne as ImageView, mWidth, placeholder = R.color.gray_f2)
                    }
                    val url2 = item?.lastBlogList?.getOrNull(1)?.mainUrl
                    val mIvTwo = helper?.itemView?.findViewById<RoundImageView>(R.id.mIvTwo)
                    if (url2.isNullOrBlank()) {
                        Glide.with(mFragment).clear(mIvTwo as ImageView)
                    } else {
                        GlideUtil.loadImage(url2, mIvTwo as ImageView, mWidth, placeholder = R.color.gray_f2)
                    }
                    val url3 = item?.lastBlogList?.getOrNull(2)?.mainUrl
                    val mIvThree = helper?.itemView?.findViewById<RoundImageView>(R.id.mIvThree)
                    if (url3.isNullOrBlank()) {
                        Glide.with(mFragment).clear(mIvThree as ImageView)
                    } else {
                        GlideUtil.loadImage(url3, mIvThree as ImageView, mWidth, placeholder = R.color.gray_f2)
                    }
                }
            } else -> {
                // The cover takes the first slot, so only blog indexes 0 and 1 are shown and any
                // third blog is not.
                helper?.itemView?.findViewById<TextView>(R.id.mTvOne)?.visibility = View.INVISIBLE
                val mIvOne = helper?.itemView?.findViewById<RoundImageView>(R.id.mIvOne)
                mIvOne?.visibility = View.VISIBLE
                if (item?.coverImgUrl.isNullOrBlank()) {
                    Glide.with(mFragment).clear(mIvOne as ImageView)
                } else {
                    GlideUtil.loadImage(item?.coverImgUrl, mIvOne as ImageView, mWidth, placeholder = R.color.gray_f2)
                }
                val url2 = item?.lastBlogList?.getOrNull(0)?.mainUrl
                val mIvTwo = helper?.itemView?.findViewById<RoundImageView>(R.id.mIvTwo)
                if (url2.isNullOrBlank()) {
                    Glide.with(mFragment).clear(mIvTwo as ImageView)
                } else {
                    GlideUtil.loadImage(url2, mIvTwo as ImageView, mWidth, placeholder = R.color.gray_f2)
                }
                val url3 = item?.lastBlogList?.getOrNull(1)?.mainUrl
                val mIvThree = helper?.itemView?.findViewById<RoundImageView>(R.id.mIvThree)
                if (url3.isNullOrBlank()) {
                    Glide.with(mFragment).clear(mIvThree as ImageView)
                } else {
                    GlideUtil.loadImage(url3, mIvThree as ImageView, mWidth, placeholder = R.color.gray_f2)
                }
            }
        }
        // A null cooperation counts as 0. Only exactly 1 shows the group icon, and GONE removes
        // its space.
        when (item?.cooperation ?: 0) {
            1 -> {
                helper?.itemView?.findViewById<ImageView>(R.id.mIvGroup)?.visibility = View.VISIBLE
            }
            else -> {
                helper?.itemView?.findViewById<ImageView>(R.id.mIvGroup)?.visibility = View.GONE
            }
        }
        helper?.itemView?.findViewById<TextView>(R.id.mTvTitle)?.text = item?.name
        // A null blogNum is shown as "0".
        helper?.itemView?.findViewById<TextView>(R.id.mTvCount)?.text =
                (item?.blogNum ?: 0).toString()
        // The listener is set again on every bind and captures this item, so a recycled row
        // reports the id of the item it currently shows.
        helper?.itemView?.findViewById<ConstraintLayout>(R.id.mCl)?.setOnClickListener { mOnClick(item?.id?:"") }


    }
}
