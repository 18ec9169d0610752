/*
 * Binds each blogger entry of a ranking list into one row of the item_xhs_top_blogger layout: rank
 * badge, avatar, name, fan and post totals, a period section chosen by rankType, a tag strip and
 * up to four hot post covers. convert is the single entry point and calls showOrder first, then
 * fills the text and tag views, then calls bindImage last. Rows are recycled, so every branch
 * first resets the views it may change. rankType is shared state read on every bind, so changing
 * it only affects rows bound afterwards.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.common.widget.RoundImageView
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBloggerTopBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.TextStrategyHelper
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout

/**
 * mFragment is passed to Glide for the avatar and the arrow icons, so those requests follow that
 * fragment's lifecycle rather than the context's.
 */
class ZkTopBloggerAdapter(
    private var mFragment: Fragment,
) : BaseQuickAdapter<XhsBloggerTopBean, BaseViewHolder>(R.layout.item_xhs_top_blogger) {
    //榜单类型 "1"~"5"，决定本期数据的展示方式
    var rankType:String=""

    /**
     * Works only through helper.itemView lookups and the item, plus the current rankType; nothing
     * is cached between rows.
     */
    override fun convert(helper: BaseViewHolder, item: XhsBloggerTopBean) {
        showOrder(helper, item)
        GlideUtil.loadUserCircle(mFragment, item.headImg, helper.itemView.findViewById<ImageView>(R.id.mIvHead))
        helper.itemView.findViewById<TextView>(R.id.mTvName).text = item.nickname
        //粉丝总数 + 帖子总数
        helper.itemView.findViewById<TextView>(R.id.mTvFans).text =
            "${AppUtils.formatBloggerTotalNumber(item.fansNum)}粉丝 · ${
                AppUtils.formatBloggerTotalNumber(item.totalBlogNum)}帖子"

        // Stays true for rankType "1", "3", "5" and any unmatched value, so the item's own sumTags
        // fill the tag strip; "2" and "4" set it false and supply their own two tags instead,
        // which also switches the tag layout below.
        var isAddTagNormalRule = true
        // Collects the tags for this row only; it is rebuilt on every bind, so tags from a
        // previously bound item never leak into a recycled row.
        val mInnerTagList = arrayListOf<String>()

        //初始化本期分析相关UI
        helper.itemView.findViewById<TextView>(R.id.mTvPercent).visibility = View.GONE
        // These resets undo what a previous item may have left in a recycled row: the change
        // number and its title start hidden and are shown again only by types "1", "3" and "5".
        helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum).visibility = View.GONE
        helper.itemView.findViewById<TextView>(R.id.mTvFansChangeNumTitle).visibility = View.GONE
        // The arrow is made visible here because the zero-change case and types "2" and "4" hide
        // it; without this reset a row once bound with zero change would never show its arrow
        // again.
        helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum).visibility = View.VISIBLE
        // Any rankType outside "1" to "5", including the empty default, matches no branch and
        // leaves the reset state from above, with only sumTags as tags.
        when(rankType){
            "1"->{
                //本期：
                helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvFansChangeNumTitle).visibility = View.VISIBLE
                // Type "1" labels the number as a fan gain; types "3" and "5" run the same sign
                // logic with an interaction label.
                helper.itemView.findViewById<TextView>(R.id.mTvFansChangeNumTitle).text = "本期涨粉"
                //1、incrementNum＞0，本期涨粉incrementNum（格式化后）+箭头上涨
                if (item.incrementNum>0)
                {
                    // A positive change loads the up arrow into the arrow view, and the number is
                    // shown as is.
                    Glide.with(mFragment)
                        .load(R.drawable.icon_tiktok_top_rank_up)
                        .into(helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum))

                    // The count is formatted by AppUtils.formatBloggerTotalNumber and then passed
                    // to SpanUtils.getUnitString together with the sale number text strategy and
                    // the unit "万".
                    helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum)
                        .setText(
                            SpanUtils.getUnitString(
                                AppUtils.formatBloggerTotalNumber(item.incrementNum.toString()),
                                TextStrategyHelper.obtainSaleNumStrategy(),
                                "万"
                            )
                        )
                }
                else{
                    // incrementNum is a Long, so it is compared with 0L; exactly zero hides the
                    // arrow and shows "-" instead of a number.
                    if (item.incrementNum == 0L){
                        //2、incrementNum＝0，本期涨粉-
                        helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum).visibility = View.GONE

                        helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum)
                            .setText("-")
                    }
                    else{
                        //3、incrementNum＜0，本期涨粉Math.abs(incrementNum)（格式化后）+箭头下跌
                        helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum)
                            .setText(
                                SpanUtils.getUnitString(
                                    AppUtils.formatBloggerTotalNumber(Math.abs(item.incrementNum).toString()),
                                    TextStrategyHelper.obtainSaleNumStrategy(),
                                    "万"
                                )
                            )

                        // Negative change: the sign is dropped before formatting and the down
                        // arrow carries the direction, so incrementNum = -1200 is formatted from
                        // "1200" and shown next to the down arrow.
                        Glide.with(mFragment)
                            .load(R.drawable.icon_tiktok_top_rank_down)
                            .into(helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum))
                    }
                }


            }
            "2"->{
                //本期涨粉:item.incrementNum（格式化后）
                //环比:item.linkRelativeRatio（百分比）
                val mList = arrayListOf<String>("本期涨粉 ${AppUtils.formatBloggerTotalNumber(item.incrementNum.toString())}",
                    "环比 ${NumberUtils.getPercentForZhiKuan(item.linkRelativeRatio)}")
                // Types "2" and "4" show no number beside the arrow; their two values, the
                // formatted increment and the percentage from
                // NumberUtils.getPercentForZhiKuan(linkRelativeRatio), become tags, and sumTags
                // are skipped.
                isAddTagNormalRule = false
                mInnerTagList.addAll(mList)
                // No arrow is meaningful here, so it is hidden; the reset at the top restores it
                // for the next row.
                helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum).visibility = View.GONE
            }
            "3"->{
                //本期：
                helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvFansChangeNumTitle).visibility = View.VISIBLE
                // Same flow as type "1": positive shows the up arrow, zero shows "-" with no
                // arrow, negative shows the absolute value with the down arrow.
                helper.itemView.findViewById<TextView>(R.id.mTvFansChangeNumTitle).text = "本期互动"
                //1、incrementNum＞0，本期互动incrementNum（格式化后）+箭头上涨
                if (item.incrementNum>0)
                {
                    Glide.with(mFragment)
                        .load(R.drawable.icon_tiktok_top_rank_up)
                        .into(helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum))

                    helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum)
                        .setText(
                            SpanUtils.getUnitString(
                                AppUtils.formatBloggerTotalNumber(item.incrementNum.toString()),
                                TextStrategyHelper.obtainSaleNumStrategy(),
                                "万"
                            )
                        )
                }
                else{
                    // Zero is tested only after the positive check, so reaching this else means
                    // incrementNum is zero or negative.
                    if (item.incrementNum == 0L){
                        //2、incrementNum＝0，本期互动-
                        helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum).visibility = View.GONE

                        helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum)
                            .setText("-")
                    }
                    else{
                        //3、incrementNum＜0，本期互动Math.abs(incrementNum)（格式化后）+箭头下跌
                        helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum)
                            .setText(
                                SpanUtils.getUnitString(
                                    AppUtils.formatBloggerTotalNumber(Math.abs(item.incrementNum).toString()),
                                    TextStrategyHelper.obtainSaleNumStrategy(),
                                    "万"
                                )
                            )

                        Glide.with(mFragment)
                            .load(R.drawable.icon_tiktok_top_rank_down)
                            .into(helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum))
                    }
                }
            }
            "4"->{
                //本期互动:item.incrementNum（格式化后）
                //环比:item.linkRelativeRatio（百分比）
                val mList = arrayListOf<String>("本期互动 ${AppUtils.formatBloggerTotalNumber(item.incrementNum.toString())}",
                    "环比 ${NumberUtils.getPercentForZhiKuan(item.linkRelativeRatio)}")
                isAddTagNormalRule = false
                mInnerTagList.addAll(mList)
                helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum).visibility = View.GONE
            }
            "5"->{
                //本期：
                helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvFansChangeNumTitle).visibility = View.VISIBLE
                // Type "5" repeats type "3" exactly, including the interaction label; any change
                // to one should be made to both.
                helper.itemView.findViewById<TextView>(R.id.mTvFansChangeNumTitle).text = "本期互动"
                //1、incrementNum＞0，本期互动incrementNum（格式化后）+箭头上涨
                if (item.incrementNum>0)
                {
                    Glide.with(mFragment)
                        .load(R.drawable.icon_tiktok_top_rank_up)
                        .into(helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum))

                    helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum)
                        .setText(
                            SpanUtils.getUnitString(
                                AppUtils.formatBloggerTotalNumber(item.incrementNum.toString()),
                                TextStrategyHelper.obtainSaleNumStrategy(),
                                "万"
                            )
                        )
                }
                else{
                    if (item.incrementNum == 0L){
                        //2、incrementNum＝0，本期互动-
                        helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum).visibility = View.GONE

                        helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum)
                            .setText("-")
                    }
                    else{
                        //3、incrementNum＜0，本期互动Math.abs(incrementNum)（格式化后）+箭头下跌
                        helper.itemView.findViewById<PriceTextView>(R.id.mTvFansChangeNum)
                            .setText(
                                SpanUtils.getUnitString(
                                    AppUtils.formatBloggerTotalNumber(Math.abs(item.incrementNum).toString()),
                                    TextStrategyHelper.obtainSaleNumStrategy(),
                                    "万"
                                )
                            )

                        Glide.with(mFragment)
                            .load(R.drawable.icon_tiktok_top_rank_down)
                            .into(helper.itemView.findViewById<ImageView>(R.id.mIvFansChangeNum))
                    }
                }
            }
        }

        // sumTags are used only under the normal rule; a null or empty list adds nothing.
        if (isAddTagNormalRule){
            if (!item.sumTags.isNullOrEmpty()){
                mInnerTagList.addAll(item.sumTags)
            }
        }
        // With no tags at all the flow layout is hidden, which also clears a strip left visible by
        // an earlier item in this recycled row.
        if (mInnerTagList.isEmpty()) {
            helper.itemView.findViewById<TagFlowLayout>(R.id.mRvTags).visibility = View.GONE
        } else {
            // A new adapter is made per bind, starting empty; the real list is handed over after
            // it is attached.
            val mTagAdapter =
                object :
                    TagAdapter<String>(arrayListOf()) {
                    override fun getView(
                        parent: FlowLayout,
                        position: Int,
                        searchHistoryBean: String
                    ): View {
                        // Reads isAddTagNormalRule when each tag view is built; it is no longer
                        // changed after the when block, so every tag in a row uses one layout:
                        // item_search_blogger_tag for sumTags, item_top_blogger_tag for the type
                        // "2"/"4" pairs.
                        val view= LayoutInflater.from(mContext).inflate(
                            if(isAddTagNormalRule) R.layout.item_search_blogger_tag else R.layout.item_top_blogger_tag,
                            helper.itemView.findViewById<TagFlowLayout>(R.id.mRvTags),
                            false
                        ) as TextView
                        view.text = searchHistoryBean
                        // Caps each tag at the screen width minus 80dp so that one long tag cannot
                        // be wider than the row.
                        view.maxWidth = AppUtils.getScreenWidth()-AppUtils.dp2px(80f)
                        return view
                    }
                }
            // The adapter is attached and the strip shown before setNewData supplies
            // mInnerTagList, so the data change reaches a layout that already has this adapter.
            helper.itemView.findViewById<TagFlowLayout>(R.id.mRvTags).setAdapter(mTagAdapter)
            helper.itemView.findViewById<TagFlowLayout>(R.id.mRvTags).visibility = View.VISIBLE
            mTagAdapter.setNewData(mInnerTagList)
        }

        // Covers are bound last and touch none of the views set above.
        bindImage(helper, item)
    }

    /**
     * Shows up to four hot post covers from hotBlogInfoList in fixed slots; entries past the
     * fourth are ignored and missing slots get a placeholder.
     */
    private fun bindImage(helper: BaseViewHolder, item: XhsBloggerTopBean) {
        // A null or empty list hides the whole cover block, so none of the four slots is touched.
        if (item.hotBlogInfoList.isNullOrEmpty()) {
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClImg).visibility = View.GONE
        } else {
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClImg).visibility = View.VISIBLE
            // Each slot takes the mainUrl at its index or null when the list is shorter; with a
            // size of 2, slots one and two get URLs and slots three and four get null.
            val imgOne = if (item.hotBlogInfoList.size >= 1) {
                item.hotBlogInfoList[0].mainUrl
            } else null
            val imgTwo = if (item.hotBlogInfoList.size >= 2) {
                item.hotBlogInfoList[1].mainUrl
            } else null
            val imgThree = if (item.hotBlogInfoList.size >= 3) {
                item.hotBlogInfoList[2].mainUrl
            } else null
            val imgFour = if (item.hotBlogInfoList.size >= 4) {
                item.hotBlogInfoList[3].mainUrl
            } else null

            // All four video icons are shown first, and each empty slot below hides its own, so a
            // recycled row never keeps an icon hidden by an earlier item.
            helper.itemView.findViewById<ImageView>(R.id.mIconVideoOne).visibility = View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.mIconVideoTwo).visibility = View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.mIconVideoThree).visibility = View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.mIconVideoFour).visibility = View.VISIBLE
            // A null or blank URL fills the slot with the gray_f2 colour through Glide, which also
            // replaces any cover loaded there for an earlier item, and hides that slot's video
            // icon.
            if (imgOne.isNullOrBlank()) {
                Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvOne))
                    .load(AppUtils.getDrawable(R.color.gray_f2))
                    .into(helper.itemView.findViewById<RoundImageView>(R.id.mIvOne))

                helper.itemView.findViewById<ImageView>(R.id.mIconVideoOne).visibility = View.GONE
            } else {
                // Real covers go through GlideUtil.loadRoundedImage with 64dp and 4dp passed as
                // its size arguments.
                GlideUtil.loadRoundedImage(
                    imgOne,
                    helper.itemView.findViewById<RoundImageView>(R.id.mIvOne),
                    AppUtils.dp2px(64f),
                    AppUtils.dp2px(4f)
                )
            }

            // Slot two follows the same placeholder or cover rule as slot one.
            if (imgTwo.isNullOrBlank()) {
                Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo))
                    .load(AppUtils.getDrawable(R.color.gray_f2))
                    .into(helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo))
                helper.itemView.findViewById<ImageView>(R.id.mIconVideoTwo).visibility = View.GONE
            } else {
                GlideUtil.loadRoundedImage(
                    imgTwo,
                    helper.itemView.findViewById<RoundImageView>(R.id.mIvTwo),
                    AppUtils.dp2px(64f),
                    AppUtils.dp2px(4f)
                )
            }

            // Slot three follows the same rule; with only two hot posts it gets the placeholder.
            if (imgThree.isNullOrBlank()) {
                Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvThree))
                    .load(AppUtils.getDrawable(R.color.gray_f2))
                    .into(helper.itemView.findViewById<RoundImageView>(R.id.mIvThree))
                helper.itemView.findViewById<ImageView>(R.id.mIconVideoThree).visibility = View.GONE
            } else {
                GlideUtil.loadRoundedImage(
                    imgThree,
                    helper.itemView.findViewById<RoundImageView>(R.id.mIvThree),
                    AppUtils.dp2px(64f),
                    AppUtils.dp2px(4f)
                )
            }

            // Slot four follows the same rule and is the last slot filled.
            if (imgFour.isNullOrBlank()) {
                Glide.with(helper.itemView.findViewById<RoundImageView>(R.id.mIvFour))
                    .load(AppUtils.getDrawable(R.color.gray_f2))
                    .into(helper.itemView.findViewById<RoundImageView>(R.id.mIvFour))
                helper.itemView.findViewById<ImageView>(R.id.mIconVideoFour).visibility = View.GONE
            } else {
                GlideUtil.loadRoundedImage(
                    imgFour,
                    helper.itemView.findViewById<RoundImageView>(R.id.mIvFour),
                    AppUtils.dp2px(64f),
                    AppUtils.dp2px(4f)
                )
            }
        }
    }

    /**
     * Writes the rank number into both number views and picks which one is visible: the first
     * three positions get a medal image behind mTvNum, later ones show only mTvNumMoreThanThree.
     */
    private fun showOrder(helper: BaseViewHolder, item: XhsBloggerTopBean) {
        // The rank is layoutPosition + 1, padded to two digits below 10: position 0 gives "01",
        // position 8 gives "09", position 9 gives "10". Both branches end in toString, so the
        // mixed Int and String result becomes text.
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).text =
            (if (helper.layoutPosition + 1 > 9) helper.layoutPosition + 1 else "0" + (helper.layoutPosition + 1)).toString()
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree).text =
            (if (helper.layoutPosition + 1 > 9) helper.layoutPosition + 1 else "0" + (helper.layoutPosition + 1)).toString()
        // The medal choice is made from adapterPosition + 1, while the number text above comes
        // from layoutPosition + 1.
        when (helper.adapterPosition + 1) {
            // Rank 1 loads the first medal drawable into mIvBg.
            1 -> {
                helper.itemView.findViewById<ImageView>(R.id.mIvBg).visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(R.drawable.icon_tiltok_top_rank_1)
                    .into(helper.itemView.findViewById<ImageView>(R.id.mIvBg))
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).visibility = View.VISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree).visibility = View.INVISIBLE
                // mTvNum is given the transparent background drawable so the medal image shows
                // through behind the number.
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).setBackgroundResource(R.drawable.bg_translate_color)
            }
            // Rank 2 follows the rank 1 steps with the second medal drawable.
            2 -> {
                helper.itemView.findViewById<ImageView>(R.id.mIvBg).visibility = View.VISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(R.drawable.icon_tiltok_top_rank_2)
                    .into(helper.itemView.findViewById<ImageView>(R.id.mIvBg))
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree).visibility = View.INVISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).setBackgroundResource(R.drawable.bg_translate_color)
            }
            // Rank 3 likewise uses the third medal drawable.
            3 -> {
                helper.itemView.findViewById<ImageView>(R.id.mIvBg).visibility = View.VISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(R.drawable.icon_tiltok_top_rank_3)
                    .into(helper.itemView.findViewById<ImageView>(R.id.mIvBg))
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree).visibility = View.INVISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).setBackgroundResource(R.drawable.bg_translate_color)
            }
            else->{
                // INVISIBLE rather than GONE keeps the medal and mTvNum space in the layout, so
                // the plain number occupies the same spot in every row.
                helper.itemView.findViewById<ImageView>(R.id.mIvBg).visibility = View.INVISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum).visibility = View.INVISIBLE
                helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree).visibility = View.VISIBLE
            }
        }
    }
}
