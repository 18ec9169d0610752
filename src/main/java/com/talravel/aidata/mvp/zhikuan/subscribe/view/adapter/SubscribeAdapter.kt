/*
 * Binds one picture-feed item into a two-column grid cell. The image is sized from
 * getPictureWidth. bindView first puts every toggled view back to a default state, then sets the
 * guide hint and the video and multi-image badges. It then branches on platformId to fill the
 * overlay. Callers set isShowGuide and mTitle before binding; mTitle chooses which count is shown.
 * Every visibility is set on each bind because holders are recycled and may still show another
 * platform's layout.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

/**
 * The layout resource is passed straight to BasePictureAdapter; every view id looked up below must
 * exist in it.
 */
class SubscribeAdapter(activity: Activity, layoutRes: Int, isUpdate: Boolean = false) :
    BasePictureAdapter(activity, layoutRes) {

    /**
     * Read only inside bindView, so rows already bound keep their hint until they are bound again.
     */
    var isShowGuide = false

    /**
     * Matched by substring: a title containing "评论" shows comment counts, one containing "收藏"
     * shows collect counts (platform 37 only), and any other title shows likes.
     */
    var mTitle: String = ""

    /**
     * Same effect as assigning isShowGuide directly; it does not refresh bound rows.
     */
    fun setIsShowGuide(isShow: Boolean) {
        isShowGuide = isShow
    }

    /**
     * Two columns share the screen width minus 8dp and 40dp of spacing, with integer division
     * truncating. Example: 1080px wide at density 3 gives (1080 - 24 - 120) / 2 = 468px.
     */
    override fun getPictureWidth(): Int {
        return (AppUtils.getScreenWidth() - AppUtils.dp2px(8f) - AppUtils.dp2px(40f)) / 2
    }

    override fun bindView(helper: BaseViewHolder, item: BasePictureBean) {
        val mIvPicture = helper.itemView.findViewById<ImageView>(R.id.mIvPicture)

        // The item's own width and height, with 0 when null, are scaled to the column width with
        // 4dp rounded corners.
        AppUtils.setRadiusPvLayParams(
            mIvPicture,
            item.mainUrl ?: "",
            item.width ?: 0,
            item.height ?: 0,
            getPictureWidth(),
            AppUtils.dp2px(4f)
        )

        // Defaults for the blogger layout; branch 41 swaps these, so they must be reset here or a
        // recycled holder would keep the goods layout.
        helper.itemView.findViewById<Group>(R.id.mGroupBlogger).visibility = View.VISIBLE
        helper.itemView.findViewById<Group>(R.id.mGroupInsGoods).visibility = View.GONE
        helper.itemView.findViewById<View>(R.id.mViewShadow).visibility = View.GONE

        // Delegated read of the "guide" preference; below it is searched for the token including
        // its trailing comma.
        val guide by SpUserInfoUtils("guide", "")

        //当item为第一个且需要展示引导且未引导过时展示引导hint
        if (helper.layoutPosition == 0 && isShowGuide && !guide.contains("guide_history_item,")) {
            helper.itemView.findViewById<TextView>(R.id.mTvGuide).visibility = View.VISIBLE
        } else {
            // Also hides the hint on every other position, which matters because a recycled holder
            // may have shown it at position 0.
            helper.itemView.findViewById<TextView>(R.id.mTvGuide).visibility = View.GONE
        }

        // Video notes show the video icon and hide the multi-image badge, whatever their image
        // counts.
        if (item.xhsDataDTO?.noteType == "video") {
            helper.itemView.findViewById<ImageView>(R.id.mIconVideo).visibility = View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.GONE
        } else {
            helper.itemView.findViewById<ImageView>(R.id.mIconVideo).visibility = View.GONE
            // The badge shows if any data object reports more than one image; a null object or
            // null count counts as 0. Example: xhsDataDTO null and retailDataDTO.imageNum = 3
            // gives VISIBLE.
            if (
                (item.xhsDataDTO?.imageNum ?: 0) > 1 ||
                (item.retailDataDTO?.imageNum ?: 0) > 1 ||
                (item.wholesaleDataDTO?.imageNum ?: 0) > 1 ||
                (item.insItemDataDTO?.imageNum ?: 0) > 1 ||
                (item.itemDataDTO?.imageNum ?: 0) > 1 ||
                (item.dyItemDataDTO?.imageNum ?: 0) > 1 ||
                (item.brandSelectedDataDTO?.imageNum ?: 0) > 1 ||
                (item.streetSnapDataDTO?.imageNum ?: 0) > 1 ||
                (item.dewuDataDTO?.imageNum ?: 0) > 1 ||
                (item.weiboDataDTO?.imageNum ?: 0) > 1 ||
                (item.insDataDTO?.imageNum ?: 0) > 1
            ) {
                helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.VISIBLE
            } else {
                helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility = View.GONE
            }
        }
        //图片上方渲染数据
        when (item.platformId) {
            //红书
            37 -> {
                // "评论" is checked before "收藏", so a title containing both shows comments.
                if (mTitle.contains("评论")) {
                    helper.itemView.findViewById<IconFontTextView>(R.id.mTvIconLike).text =
                        AppUtils.getResource().getString(R.string.icon_comment)
                    // A null count becomes the text "null" through toString before formatting.
                    val likeNum = AppUtils.formatLikeTotalNumber(
                        item.xhsDataDTO?.commentNum.toString()
                    )
                    helper.itemView.findViewById<TextView>(R.id.mTvLike).text = likeNum
                } else if (mTitle.contains("收藏")) {
                    helper.itemView.findViewById<IconFontTextView>(R.id.mTvIconLike).text =
                        AppUtils.getResource().getString(R.string.icon_collect)
                    val likeNum = AppUtils.formatLikeTotalNumber(
                        item.xhsDataDTO?.collectNum.toString()
                    )
                    helper.itemView.findViewById<TextView>(R.id.mTvLike).text = likeNum
                } else {
                    helper.itemView.findViewById<IconFontTextView>(R.id.mTvIconLike).text =
                        AppUtils.getResource().getString(R.string.icon_like)
                    val likeNum = AppUtils.formatLikeTotalNumber(
                        item.xhsDataDTO?.likeNum.toString()
                    )
                    helper.itemView.findViewById<TextView>(R.id.mTvLike).text = likeNum
                }

                // A null nickname sets null text on the TextView.
                helper.itemView.findViewById<TextView>(R.id.mTvName).text =
                    item.xhsDataDTO?.bloggerObj?.nickname
                val imgUrl = item.xhsDataDTO?.bloggerObj?.headImg

                val mIvHead = helper.itemView.findViewById<ImageView>(R.id.mIvHead)
                // Uses the adapter's mActivity as the load context for the circular avatar.
                GlideUtil.loadBloggerCircle(mActivity, imgUrl, mIvHead)

                // The listener is replaced on each bind, so the closure always captures the
                // current item.
                helper.itemView.findViewById<View>(R.id.mViewBloggerClick)
                    .setOnClickListener {
                        // When checkBloggerStatus returns true the click is swallowed and no
                        // screen opens.
                        if (AppUtils.checkBloggerStatus(item.xhsDataDTO?.bloggerObj?.status)) {
                            return@setOnClickListener
                        }
                        // The "type" extra repeats the platformId of this branch, with the
                        // blogger's id for the detail screen.
                        Intent(mActivity, BloggerDetailActivity::class.java).apply {
                            this.putExtra("type", 37)
                            this.putExtra("bloggerId", item.xhsDataDTO?.bloggerObj?.bloggerId)
                            mActivity.startActivity(this)
                        }
                    }
            }
            //ins
            11 -> {
                // This platform's blogger object exposes nickName rather than nickname.
                helper.itemView.findViewById<TextView>(R.id.mTvName).text =
                    item.insDataDTO?.bloggerObj?.nickName

                // Only comment and like counts exist here; a "收藏" title falls through to likes.
                if (mTitle.contains("评论")) {
                    helper.itemView.findViewById<IconFontTextView>(R.id.mTvIconLike).text =
                        AppUtils.getResource().getString(R.string.icon_comment)
                    val likeNum = AppUtils.formatLikeTotalNumber(
                        item.insDataDTO?.commentNum.toString()
                    )
                    helper.itemView.findViewById<TextView>(R.id.mTvLike).text = likeNum
                } else {
                    helper.itemView.findViewById<IconFontTextView>(R.id.mTvIconLike).text =
                        AppUtils.getResource().getString(R.string.icon_like)
                    val likeNum = AppUtils.formatLikeTotalNumber(
                        item.insDataDTO?.likeNum.toString()
                    )
                    helper.itemView.findViewById<TextView>(R.id.mTvLike).text = likeNum
                }

                val imgUrl = item.insDataDTO?.bloggerObj?.headImg

                val mIvHead = helper.itemView.findViewById<ImageView>(R.id.mIvHead)
                GlideUtil.loadBloggerCircle(mActivity, imgUrl, mIvHead)

                helper.itemView.findViewById<View>(R.id.mViewBloggerClick)
                    .setOnClickListener {
                        if (AppUtils.checkBloggerStatus(item.insDataDTO?.bloggerObj?.status)) {
                            return@setOnClickListener
                        }
                        Intent(mActivity, BloggerDetailActivity::class.java).apply {
                            // Same navigation as platform 37, but type 11 with the bloggerId from
                            // insDataDTO.
                            this.putExtra("type", 11)
                            this.putExtra("bloggerId", item.insDataDTO?.bloggerObj?.bloggerId)
                            mActivity.startActivity(this)
                        }
                    }
            }
            //INS商品
            41 -> {
                // Switches the overlay to the goods layout: shadow and goods group on, blogger
                // group off.
                helper.itemView.findViewById<View>(R.id.mViewShadow).visibility = View.VISIBLE
                helper.itemView.findViewById<Group>(R.id.mGroupBlogger).visibility = View.GONE
                helper.itemView.findViewById<Group>(R.id.mGroupInsGoods).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvInsGoodsName)
                    .text = item.insItemDataDTO?.productName
                helper.itemView.findViewById<TextView>(R.id.mTvInsGoodsPrice)
                    .text = item.insItemDataDTO?.sPriceStr
                helper.itemView.findViewById<TextView>(R.id.mTvInsGoodsBlogger)
                    .text = item.insItemDataDTO?.bloggerName

                // Falls back to an empty URL when no head image exists, whereas the other branches
                // pass the nullable value through.
                val imgUrl = item.insItemDataDTO?.bloggerObj?.headImg ?: ""

                val mIvHead = helper.itemView.findViewById<ImageView>(R.id.mIvInsGoodsBlogger)
                GlideUtil.loadBloggerCircle(mActivity, imgUrl, mIvHead)
            }
            else -> {
                // Other platforms show no blogger row at all.
                helper.itemView.findViewById<Group>(R.id.mGroupBlogger).visibility = View.GONE

                // Runs after the video check with the same conditions, so for these platforms it
                // decides mIvMultiple even when the note type is video.
                if (
                    (item.xhsDataDTO?.imageNum ?: 0) > 1 ||
                    (item.retailDataDTO?.imageNum ?: 0) > 1 ||
                    (item.wholesaleDataDTO?.imageNum ?: 0) > 1 ||
                    (item.insItemDataDTO?.imageNum ?: 0) > 1 ||
                    (item.itemDataDTO?.imageNum ?: 0) > 1 ||
                    (item.dyItemDataDTO?.imageNum ?: 0) > 1 ||
                    (item.brandSelectedDataDTO?.imageNum ?: 0) > 1 ||
                    (item.streetSnapDataDTO?.imageNum ?: 0) > 1 ||
                    (item.dewuDataDTO?.imageNum ?: 0) > 1 ||
                    (item.weiboDataDTO?.imageNum ?: 0) > 1 ||
                    (item.insDataDTO?.imageNum ?: 0) > 1
                ) {
                    helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility =
                        View.VISIBLE
                } else {
                    helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility =
                        View.GONE
                }

            }
        }

    }

}
