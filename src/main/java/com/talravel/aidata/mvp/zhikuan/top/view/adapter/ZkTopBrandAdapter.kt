/*
 * Binds the rows of a ranking list in two layouts, brand rows and blogger rows, choosing the
 * layout from each XhsBrandTopBean's item type as registered in init. convert first draws the rank
 * badge that both layouts share, then hands off by view type to bindBrandData or bindBloggerData.
 * Each of those branches again on the adapter-wide rankType string. rankType has to be set before
 * rows are bound: with its default empty value, brand rows show only the name and blogger rows
 * fill nothing beyond the badge. Rows are recycled, so a visibility set for one item stays on the
 * view until a later bind changes it.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.common.widget.RoundImageView
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBrandTopBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.TextStrategyHelper
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout

/**
 * Starts with no data, and rows are added later through the base adapter. The row layout comes
 * from the item type mapped in init.
 */
class ZkTopBrandAdapter : BaseMultiItemQuickAdapter<XhsBrandTopBean, BaseViewHolder>(null) {

    /**
     * Codes compared against rankType: two pick which metrics a brand row shows, and one enables
     * the blogger row.
     */
    companion object {
        const val RANK_TYPE_BRAND_INCREASE = "1"
        const val RANK_TYPE_BRAND_SOARING = "2"
        const val RANK_TYPE_BLOGGER_PITOY = "3"
    }

    /**
     * Read on every bind, not only once. Changing it only affects rows bound afterwards, so
     * visible rows need a refresh to pick it up.
     */
    var rankType = ""

    /**
     * Maps each item type to its row layout, and convert later dispatches on the same two types.
     */
    init {
        this.addItemType(XhsBrandTopBean.TYPE_BRAND, R.layout.item_xhs_top_brand)
        this.addItemType(XhsBrandTopBean.TYPE_BLOGGER, R.layout.item_xhs_top_blogger)
    }

    override fun convert(helper: BaseViewHolder, item: XhsBrandTopBean) {
        // Turns the zero-based position into a one-based rank padded to two digits: position 4
        // gives "05", and position 11 gives "12".
        val position = (helper.layoutPosition + 1)
        val numText = if (position > 9) "$position" else "0$position"
        // Both number views get the same text, and the when below decides which one is visible.
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).text = numText
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree).text = numText
        // Adapter positions 0 to 2 get a medal image and the plain mTvNum on a transparent
        // background. Every later row hides both and shows mTvNumMoreThanThree instead.
        when (helper.adapterPosition + 1) {
            1 -> {
                helper.itemView.findViewById<ImageView>(R.id.mIvBg).visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_1).into(helper.itemView.findViewById(R.id.mIvBg))
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).visibility = View.VISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree).visibility = View.INVISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).setBackgroundResource(R.drawable.bg_translate_color)
            }
            2 -> {
                helper.itemView.findViewById<ImageView>(R.id.mIvBg).visibility = View.VISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_2).into(helper.itemView.findViewById(R.id.mIvBg))
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree).visibility = View.INVISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).setBackgroundResource(R.drawable.bg_translate_color)
            }
            3 -> {
                helper.itemView.findViewById<ImageView>(R.id.mIvBg).visibility = View.VISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).visibility = View.VISIBLE
                Glide.with(mContext).load(R.drawable.icon_tiltok_top_rank_3).into(helper.itemView.findViewById(R.id.mIvBg))
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree).visibility = View.INVISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).setBackgroundResource(R.drawable.bg_translate_color)
            }
            else -> {
                // The medal is made INVISIBLE rather than GONE, which keeps its space in the
                // layout.
                helper.itemView.findViewById<ImageView>(R.id.mIvBg).visibility = View.INVISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).visibility = View.INVISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree).visibility = View.VISIBLE
            }
        }
        // Any other view type gets only the rank badge.
        if (helper.itemViewType == XhsBrandTopBean.TYPE_BRAND) {
            bindBrandData(helper, item)
        } else if (helper.itemViewType == XhsBrandTopBean.TYPE_BLOGGER) {
            bindBloggerData(helper, item)
        }
    }

    /**
     * Hides the increment and ratio views first, so a recycled row does not keep views shown under
     * an earlier rankType. The when then shows only the views the current rankType needs.
     */
    private fun bindBrandData(helper: BaseViewHolder, item: XhsBrandTopBean) {
        helper.itemView.findViewById<TextView>(R.id.mTvBrandName).text = item.brand
        helper.itemView.findViewById<TextView>(R.id.mTvIncrInteractNum).visibility = View.GONE
        helper.itemView.findViewById<TextView>(R.id.mTvIncrInteractTitle).visibility = View.GONE
        helper.itemView.findViewById<Group>(R.id.mGroupRatio).visibility = View.GONE

        when (rankType) {
            RANK_TYPE_BRAND_INCREASE -> {
                helper.itemView.findViewById<TextView>(R.id.mTvIncrInteractNum).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvIncrInteractTitle).visibility = View.VISIBLE
                // incrementNum is turned into a string, passed through formatBloggerTotalNumber,
                // and then given the sale-number text strategy with "万" as the unit.
                helper.itemView.findViewById<TextView>(R.id.mTvIncrInteractNum).text = SpanUtils.getUnitString(AppUtils.formatBloggerTotalNumber(item.incrementNum.toString()), TextStrategyHelper.obtainSaleNumStrategy(), "万")
            }
            RANK_TYPE_BRAND_SOARING -> {
                helper.itemView.findViewById<TextView>(R.id.mTvIncrInteractNum).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvIncrInteractTitle).visibility = View.VISIBLE
                // Only the soaring ranking shows the ratio group as well as the increment.
                helper.itemView.findViewById<Group>(R.id.mGroupRatio).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvIncrInteractNum).text = SpanUtils.getUnitString(AppUtils.formatBloggerTotalNumber(item.incrementNum.toString()), TextStrategyHelper.obtainSaleNumStrategy(), "万")
                // A null linkRelativeRatio is treated as 0.0 before percent formatting, so the
                // ratio view always gets text.
                helper.itemView.findViewById<TextView>(R.id.mTvChainRatioNum).text = SpanUtils.getUnitString(NumberUtils.getPercentForZhiKuan(item.linkRelativeRatio ?: 0.0), TextStrategyHelper.obtainSaleNumStrategy(), "%")
            }
        }
    }

    /**
     * Fills the blogger layout only when rankType is RANK_TYPE_BLOGGER_PITOY. Under any other
     * rankType the row keeps whatever an earlier bind left in it.
     */
    private fun bindBloggerData(helper: BaseViewHolder, item: XhsBrandTopBean) {
        when (rankType) {
            RANK_TYPE_BLOGGER_PITOY -> {
                // 博主头像
                val imageUrl = item.headImg
                // Loads the avatar through GlideUtil's circular loader into mIvHead.
                GlideUtil.loadUserCircle(mContext, imageUrl, helper.itemView.findViewById(R.id.mIvHead))
                // 博主昵称
                helper.itemView.findViewById<TextView>(R.id.mTvName).text = item.nickname
                // 粉丝数、帖子数
                helper.itemView.findViewById<TextView>(R.id.mTvFans).text = AppUtils.formatBloggerTotalNumber(
                    item.fansNum
                ) + "粉丝" + " · " + AppUtils.formatBloggerTotalNumber(item.totalBlogNum) + "帖子"
                // 标签
                val mTags = item.sumTags
                // A null or empty tag list hides the flow layout entirely.
                if (mTags.isNullOrEmpty()) {
                    helper.itemView.findViewById<TagFlowLayout>(R.id.mRvTags).visibility = View.GONE
                } else {
                    // Copies the tags into a new mutable list, which is later handed to the tag
                    // adapter.
                    val tagList = mutableListOf<String>()
                    tagList.addAll(mTags)
                    if (tagList.size > 0) {
                        // A new TagAdapter is created on every bind, starting from an empty list.
                        // It is attached to mRvTags, the view is shown, and only then is it filled
                        // through setNewData. Each tag is inflated against mRvTags without being
                        // attached, so the flow layout places it.
                        val tagAdapter = object : TagAdapter<String>(mutableListOf()) {
                            override fun getView(parent: FlowLayout, position: Int, searchHistoryBean: String): View {
                                val recyclerView = helper.itemView.findViewById<TagFlowLayout>(R.id.mRvTags)
                                val tvView = LayoutInflater.from(mContext).inflate(R.layout.item_search_blogger_tag, recyclerView, false) as TextView
                                tvView.text = searchHistoryBean
                                // Caps each tag's width at the screen width minus 80dp. For
                                // example, if dp2px(80f) returns 240, a screen 1080 px wide allows
                                // tags up to 840 px.
                                tvView.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dp2px(80f))
                                return tvView
                            }
                        }
                        helper.itemView.findViewById<TagFlowLayout>(R.id.mRvTags).setAdapter(tagAdapter)
                        helper.itemView.findViewById<TagFlowLayout>(R.id.mRvTags).visibility = View.VISIBLE
                        tagAdapter.setNewData(tagList)
                    } else {
                        helper.itemView.findViewById<TagFlowLayout>(R.id.mRvTags).visibility = View.GONE
                    }
                }
                // 粉丝变化
                helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvPercent).visibility = View.GONE
                helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvFansChangeNumTitle).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvFansChangeNumTitle).text = "本期互动"
                // The sign of incrementNum picks the display. A positive value shows the up arrow
                // and the formatted amount, zero shows "-" with no arrow, and a negative value
                // shows the down arrow with the absolute value. For example, -1500 is formatted as
                // "1500".
                if (item.incrementNum > 0) {
                    Glide.with(mContext).load(R.drawable.icon_tiktok_top_rank_up).into(helper.itemView.findViewById(R.id.mIvFansChangeNum))
                    helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum).text = SpanUtils.getUnitString(AppUtils.formatBloggerTotalNumber(item.incrementNum.toString()), TextStrategyHelper.obtainSaleNumStrategy(), "万")
                } else if (item.incrementNum == 0L) {
                    // Hides the arrow ImageView but leaves any earlier image in it. It becomes
                    // visible again on the next bind that shows it.
                    helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum).visibility = View.GONE
                    helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum).text = "-"
                } else {
                    helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum).text = SpanUtils.getUnitString(AppUtils.formatBloggerTotalNumber(Math.abs(item.incrementNum).toString()), TextStrategyHelper.obtainSaleNumStrategy(), "万")
                    Glide.with(mContext).load(R.drawable.icon_tiktok_top_rank_down).into(helper.itemView.findViewById(R.id.mIvFansChangeNum))
                }
                // 图片
                val latestImages = item.latestImages
                // A null or empty image list hides the whole four-slot image block.
                if (latestImages.isNullOrEmpty()) {
                    helper.itemView.findViewById<ConstraintLayout>(R.id.mClImg).visibility = View.GONE
                } else {
                    helper.itemView.findViewById<ConstraintLayout>(R.id.mClImg).visibility = View.VISIBLE
                    // getOrNull lets a list shorter than four fill the missing slots with a
                    // placeholder. With two images, slots three and four get the gray fill and
                    // hide their video icons. Images past the fourth are ignored.
                    val imgOne = latestImages.getOrNull(0)?.mainUrl
                    val imgTwo = latestImages.getOrNull(1)?.mainUrl
                    val imgThree = latestImages.getOrNull(2)?.mainUrl
                    val imgFour = latestImages.getOrNull(3)?.mainUrl
                    // Each video icon is shown first and hidden again if its slot turns out empty,
                    // so a recycled row never keeps a stale hidden or visible icon.
                    helper.itemView.findViewById<ImageView>(R.id.mIconVideoOne).visibility = View.VISIBLE
                    helper.itemView.findViewById<ImageView>(R.id.mIconVideoTwo).visibility = View.VISIBLE
                    helper.itemView.findViewById<ImageView>(R.id.mIconVideoThree).visibility = View.VISIBLE
                    helper.itemView.findViewById<ImageView>(R.id.mIconVideoFour).visibility = View.VISIBLE
                    // 图1
                    if (imgOne.isNullOrBlank()) {
                        // A blank or missing URL loads the gray_f2 color drawable into the slot.
                        // This replaces any image left there by an earlier bind.
                        Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvOne)).load(AppUtils.getDrawable((R.color.gray_f2))).into(helper.itemView.findViewById<RoundImageView>(R.id.mIvOne))
                        helper.itemView.findViewById<ImageView>(R.id.mIconVideoOne).visibility = View.GONE
                    } else {
                        // Passes the URL, the target view, and two dp-converted sizes of 64dp and
                        // 4dp to GlideUtil's rounded-image loader.
                        GlideUtil.loadRoundedImage(imgOne, helper.itemView.findViewById(R.id.mIvOne), AppUtils.dp2px(64f), AppUtils.dp2px(4f))
                    }
                    // 图2
                    if (imgTwo.isNullOrBlank()) {
                        // Same placeholder handling as slot one, applied to the second slot.
                        Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo)).load(AppUtils.getDrawable((R.color.gray_f2))).into(helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo))
                        helper.itemView.findViewById<ImageView>(R.id.mIconVideoTwo).visibility = View.GONE
                    } else {
                        GlideUtil.loadRoundedImage(imgTwo, helper.itemView.findViewById(R.id.mIvTwo), AppUtils.dp2px(64f), AppUtils.dp2px(4f))
                    }
                    // 图3
                    if (imgThree.isNullOrBlank()) {
                        // Same placeholder handling, applied to the third slot.
                        Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvThree)).load(AppUtils.getDrawable((R.color.gray_f2))).into(helper.itemView.findViewById<RoundImageView>(R.id.mIvThree))
                        helper.itemView.findViewById<ImageView>(R.id.mIconVideoThree).visibility = View.GONE
                    } else {
                        GlideUtil.loadRoundedImage(imgThree, helper.itemView.findViewById(R.id.mIvThree), AppUtils.dp2px(64f), AppUtils.dp2px(4f))
                    }
                    // 图4
                    if (imgFour.isNullOrBlank()) {
                        // Same placeholder handling, applied to the fourth slot.
                        Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvFour)).load(AppUtils.getDrawable((R.color.gray_f2))).into(helper.itemView.findViewById<RoundImageView>(R.id.mIvFour))
                        helper.itemView.findViewById<ImageView>(R.id.mIconVideoFour).visibility = View.GONE
                    } else {
                        // Loads the fourth image with the same 64dp and 4dp arguments used for the
                        // other three slots.
                        GlideUtil.loadRoundedImage(imgFour, helper.itemView.findViewById(R.id.mIvFour), AppUtils.dp2px(64f), AppUtils.dp2px(4f))
                    }
                }
            }
        }
    }
}
