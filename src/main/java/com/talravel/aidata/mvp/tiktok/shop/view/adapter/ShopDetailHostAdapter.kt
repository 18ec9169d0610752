/*
 * Fills one row of a shop's host list from a TiktokBaseHostBean: a circular avatar, the name, the
 * fan count, a verification badge and up to four stat cells. The mType field decides which stats
 * appear. A value of "1" shows live-stream counts, live sales volume and a live sales amount cell.
 * Any other value shows works, product goods and likes, and hides the fourth cell. convert reads
 * mType on every bind, so rows already on screen change only after they are bound again.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemTiktokShopDetailHostBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.tiktok.search.view.adapter.BaseTiktokAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

/**
 * 小店详情达人适配器
 */
class ShopDetailHostAdapter(fragment: Fragment) : BaseTiktokAdapter<TiktokBaseHostBean, BaseViewHolder>(R.layout.item_tiktok_shop_detail_host) {
    private var mFragment = fragment
    private var mOnSubscribeClick: ((TiktokBaseHostBean) -> Unit)? = null
    /**
     * This is compared only against "1", so every other value, including an empty one, takes the
     * works branch in each stat block.
     */
    var mType = "1"


    fun setOnSubscribeChangeListener(onSubscribeClick: (TiktokBaseHostBean) -> Unit) {
        mOnSubscribeClick = onSubscribeClick
    }

    override fun convert(helper: BaseViewHolder, item: TiktokBaseHostBean?) {
        // The binding is created again from the row view on every bind rather than kept in the
        // holder.
        val binding = ItemTiktokShopDetailHostBinding.bind(helper.itemView)
        GlideUtil.loadUserCircle(mFragment, item?.avatar, helper.itemView.findViewById<ImageView>(R.id.mIvHost))
        binding.mTvHostName.text = item?.userName ?: ""
        binding.mTvFansNum.text = "粉丝数：${NumberUtils.getNumber(item?.fansNum)}"
        // The enterprise flag is checked first, so a host with both flags set to "1" gets the blue
        // badge and not the yellow one.
        if (item?.douyinStreamerDO?.enterprise == "1") {
            Glide.with(mContext).load(R.drawable.icon_host_rank_v_blue).into(binding.mIvSign)
            binding.mIvSign.visibility = View.VISIBLE
        } else if (item?.douyinStreamerDO?.isVerified == "1") {
            Glide.with(mContext).load(R.drawable.icon_host_rank_v_yellow).into(binding.mIvSign)
            binding.mIvSign.visibility = View.VISIBLE
        } else {
            // Hiding the badge here stops a badge from a recycled row staying on a host that has
            // neither flag.
            binding.mIvSign.visibility = View.GONE
        }


        val oneNum: String
        // oneNum is a val assigned once in each branch, so the title and its figure always switch
        // together.
        if (mType == "1") {
            binding.mTvOneTitle.text = "直播数"
            // A missing streamerAggInfo or count becomes "0" before formatting, so getNumber
            // receives a string instead of null.
            oneNum = NumberUtils.getNumber(item?.streamerAggInfo?.liveNum ?: "0")
        } else {
            binding.mTvOneTitle.text = "作品数"
            oneNum = NumberUtils.getNumber(item?.streamerAggInfo?.productNum ?: "0")
        }
        binding.mTvOneNum.text = AppUtils.changeNumberSignSpannableString(oneNum)
        binding.mTvOneNum.movementMethod = LinkMovementMethod.getInstance()

        val twoNum: String
        if (mType == "1") {
            binding.mTvTwoTitle.text = "商品数"
            twoNum = NumberUtils.getNumber(item?.streamerAggInfo?.liveGoodsNum ?: "0")
        } else {
            // Both branches set the same title, and only the source field differs: liveGoodsNum or
            // productGoodsNum.
            binding.mTvTwoTitle.text = "商品数"
            twoNum = NumberUtils.getNumber(item?.streamerAggInfo?.productGoodsNum ?: "0")
        }
        binding.mTvTwoNum.text = AppUtils.changeNumberSignSpannableString(twoNum)
        binding.mTvTwoNum.movementMethod = LinkMovementMethod.getInstance()

        val threeNum: String
        if (mType == "1") {
            binding.mTvThreeTitle.text = "直播销量"
            threeNum = NumberUtils.getNumber(item?.streamerAggInfo?.liveSaleVolume ?: "0")
        } else {
            binding.mTvThreeTitle.text = "点赞数"
            threeNum = NumberUtils.getNumber(item?.streamerAggInfo?.productLikeNum ?: "0")
        }
        binding.mTvThreeNum.text = AppUtils.changeNumberSignSpannableString(threeNum)

        if (mType == "1") {
            // The sales amount goes through getAmountNumber instead of getNumber, which the other
            // three cells use.
            val fourNum = NumberUtils.getAmountNumber(item?.streamerAggInfo?.liveSaleAmount ?: "0")
            binding.mTvFourNum.text = AppUtils.changeNumberSignSpannableString(fourNum)
            binding.mTvFourNum.visibility = View.VISIBLE
            binding.mTvFourTitle.visibility = View.VISIBLE
        } else {
            // GONE takes both the title and the value out of the layout, so a row in works mode
            // shows three cells.
            binding.mTvFourNum.visibility = View.GONE
            binding.mTvFourTitle.visibility = View.GONE
        }

    }

}
