/*
 * Binds creator rows on a goods detail screen: avatar, name and fan count, then three labelled
 * figures whose meaning depends on mType. Type 1 fills the three slots with live count, live sales
 * volume and live sales amount. Any other value fills them with product count, likes and comments
 * from streamerAggInfo. Each figure is formatted first; only text that contains 万 becomes a
 * spannable with a link movement method, and other text is set as plain text.
 */
package com.talravel.aidata.mvp.tiktok.search.view.adapter

import android.text.method.LinkMovementMethod
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemTiktokGoodsDetailSubAutherBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class TiktokGoodsDetailSubAutherAdapter(fragment: Fragment, type: Int) : BaseQuickAdapter<TiktokBaseHostBean, BaseViewHolder>(R.layout.item_tiktok_goods_detail_sub_auther) {
    private var mFragment: Fragment = fragment
    /**
     * This field is public and mutable and is read on each bind; a change shows only when rows are
     * bound again, because setting it does not notify the adapter.
     */
    var mType: Int = type
    override fun convert(helper: BaseViewHolder, item: TiktokBaseHostBean?) {
        val binding = ItemTiktokGoodsDetailSubAutherBinding.bind(helper.itemView)
        // The avatar is passed on as it is, null included, while the text fields fall back to
        // empty strings.
        GlideUtil.loadUserCircle(mFragment, item?.avatar, binding.mIvHost)
        binding.mTvHostName.text = item?.userName ?: ""
        binding.mTvFansNum.text = "粉丝数：${NumberUtils.getNumber(item?.fansNum)}"
        // Type 1 shows live-stream figures, anything else shows video figures
        if (mType == 1) {
            // Titles are set by id through the helper and numbers through the binding; both write
            // into the same item view.
            helper.setText(R.id.mTvOneNumTitle, AppUtils.getString(R.string.live_count))
            helper.setText(R.id.mTvTwoTitle, AppUtils.getString(R.string.range_cooperate_goods_sale))
            helper.setText(R.id.mTvThreeTitle, AppUtils.getString(R.string.range_cooperate_goods_sale_amount))

            // Each missing figure falls back to "0" before formatting, so every slot shows a value
            // even when streamerAggInfo is null.
            val liveNum = NumberUtils.getNumber(item?.streamerAggInfo?.liveNum ?: "0")
            if (liveNum.contains("万")) {
                binding.mTvOneNum.text = AppUtils.changeNumberSignSpannableString(liveNum)
                // LinkMovementMethod lets spans in the styled text receive touches; the plain-text
                // branches set no movement method.
                binding.mTvOneNum.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.mTvOneNum.text = liveNum
            }

            val liveSaleVolume = NumberUtils.getNumber(item?.streamerAggInfo?.liveSaleVolume
                    ?: "0")
            if (liveSaleVolume.contains("万")) {
                binding.mTvTwoNum.text = AppUtils.changeNumberSignSpannableString(liveSaleVolume)
                binding.mTvTwoNum.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.mTvTwoNum.text = liveSaleVolume
            }
            // The amount uses getAmountNumber instead of getNumber, and the same 万 check follows
            // it.
            val liveSaleAmount = NumberUtils.getAmountNumber(item?.streamerAggInfo?.liveSaleAmount
                    ?: "0")
            if (liveSaleAmount.contains("万")) {
                binding.mTvThreeNum.text = AppUtils.changeNumberSignSpannableString(liveSaleAmount)
                binding.mTvThreeNum.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.mTvThreeNum.text = liveSaleAmount
            }
        } else {
            helper.setText(R.id.mTvOneNumTitle, AppUtils.getString(R.string.feeds_count))
            helper.setText(R.id.mTvTwoTitle, AppUtils.getString(R.string.goods_feed_like_num))
            helper.setText(R.id.mTvThreeTitle, AppUtils.getString(R.string.goods_feed_remark_num))
            // The product fields follow the same format-then-check pattern as the live branch, one
            // per slot.
            val productNum = NumberUtils.getNumber(item?.streamerAggInfo?.productNum ?: "0")
            if (productNum.contains("万")) {
                binding.mTvOneNum.text = AppUtils.changeNumberSignSpannableString(productNum)
                binding.mTvOneNum.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.mTvOneNum.text = productNum
            }

            val productLikeNum = NumberUtils.getNumber(item?.streamerAggInfo?.productLikeNum
                    ?: "0")
            if (productLikeNum.contains("万")) {
                binding.mTvTwoNum.text = AppUtils.changeNumberSignSpannableString(productLikeNum)
                binding.mTvTwoNum.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.mTvTwoNum.text = productLikeNum
            }

            val productCommentNum = NumberUtils.getNumber(item?.streamerAggInfo?.productCommentNum
                    ?: "0")
            if (productCommentNum.contains("万")) {
                binding.mTvThreeNum.text = AppUtils.changeNumberSignSpannableString(productCommentNum)
                binding.mTvThreeNum.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.mTvThreeNum.text = productCommentNum
            }
        }
    }
}
