/*
 * Binds each video search result into the item_tiktok_top_video row layout: cover, title, like
 * count, sales amount, linked goods title and streamer name and avatar. The images are loaded
 * through GlideUtil against mFragment. convert runs for every bind and first resets the rank badge
 * views to hidden. It then sets each field from the TiktokBaseVideoBean, treating null fields as
 * empty text. setIsNeedHideShadow swaps in a flat, bordered card style and rebinds all rows.
 */
package com.talravel.aidata.mvp.tiktok.search.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class TiktokSearchVideoAdapter(var mFragment: Fragment) : BaseQuickAdapter<TiktokBaseVideoBean, BaseViewHolder>(R.layout.item_tiktok_top_video) {

    /**
     * Read on every bind in convert; its setter calls notifyDataSetChanged so rows already on
     * screen pick up the new card style.
     */
    private var mIsNeedHideShadow = false

    private var mType = 1

    fun setIsNeedHideShadow(isNeedHideShadow: Boolean) {
        mIsNeedHideShadow = isNeedHideShadow
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: TiktokBaseVideoBean) {
        if(mIsNeedHideShadow){
            helper.itemView.findViewById<LinearLayout>(R.id.mLl).setBackgroundResource(R.drawable.bg_translate_color)
            // Horizontal padding is 5dp on each side, top is 0 and bottom is 16dp, converted to
            // pixels.
            helper.itemView.findViewById<LinearLayout>(R.id.mLl).setPadding(AppUtils.dp2px(5f),AppUtils.dp2px(0f),AppUtils.dp2px(5f),AppUtils.dp2px(16f))
            helper.itemView.findViewById<ConstraintLayout>(R.id.mCl).setBackgroundResource(R.drawable.bg_corner_8_white_line_gray_f0_1_shape)
        }
        
        val ivHeader = helper.itemView.findViewById<ImageView>(R.id.mIvHeader)
        val tvNum = helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNum)
        val tvNumMoreThanThree = helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvNumMoreThanThree)
        val ivBg = helper.itemView.findViewById<ImageView>(R.id.mIvBg)
        val tvVideoName = helper.itemView.findViewById<TextView>(R.id.mTvVideoName)
        GlideUtil.loadRoundedImage(mFragment, item.coverUrl, ivHeader, AppUtils.dp2px(4f), R.drawable.bg_corner_4_gray_f4_shape)
        // Both rank number views and the badge background are hidden on every bind, so a recycled
        // row never shows them.
        tvNum.visibility = View.GONE
        tvNumMoreThanThree.visibility = View.GONE
        ivBg.visibility = View.GONE
        tvVideoName.text = item.title ?: ""

        // Only the exact string "0" hides the sales label; any other value, including null, shows
        // it.
        if(item.hasSaleGoods=="0"){
            helper.itemView.findViewById<TextView>(R.id.mTvSale).visibility =View.GONE
        }else{
            helper.itemView.findViewById<TextView>(R.id.mTvSale).visibility =View.VISIBLE
        }

        val tvCollectNum = helper.itemView.findViewById<TextView>(R.id.mTvCollectNum)
        // If douYinDTO is null, NumberUtils.getNumber receives null for the like count.
        tvCollectNum.text = "点赞数 " + NumberUtils.getNumber(item.douYinDTO?.likeNum)

        val tvSale = helper.itemView.findViewById<TextView>(R.id.mTvSale)
        // The sales amount is formatted by NumberUtils with "万" passed as the unit.
        tvSale.text = "销售额 " + NumberUtils.getAmountNumber(item.lastGoodsData?.saleAmount, "万")


        val tvGoodName = helper.itemView.findViewById<TextView>(R.id.mTvGoodsName)
        val mIvGoods = helper.itemView.findViewById<ImageView>(R.id.mIvGoods)
        // The goods title and icon show only when both checks pass. For example, hasSaleGoods "1"
        // with a null lastGoodsData leaves them hidden, and so does a blank goodsTitle.
        if(item.hasSaleGoods!="0" && !item.lastGoodsData?.goodsTitle.isNullOrEmpty()){
            tvGoodName.text = item.lastGoodsData?.goodsTitle ?: ""
            tvGoodName.visibility = View.VISIBLE
        mIvGoods.visibility = View.VISIBLE
        }else{
            tvGoodName.visibility = View.GONE
            mIvGoods.visibility = View.GONE
        }

        val tvHostName = helper.itemView.findViewById<TextView>(R.id.mTvHostName)
        tvHostName.text = item.streamerName ?: ""

        val ivHead = helper.itemView.findViewById<ImageView>(R.id.mIvHost)
        // The streamer avatar goes through GlideUtil.loadBloggerCircle, which is given the
        // fragment, the URL and the target view.
        GlideUtil.loadBloggerCircle(mFragment, item.streamerAvatar, ivHead)

    }

    fun setType(type:Int){
        this.mType = type
    }

}
