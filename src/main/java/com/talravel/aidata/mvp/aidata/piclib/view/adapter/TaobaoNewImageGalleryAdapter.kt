/*
 * Binds HomeMainGoodsBean items into the new image-gallery card through
 * ItemTaobaoNewImageGalleryGoodsBinding, which is bound to the recycled item view on every
 * convert. Each field falls back when data is missing: shopLogo before shopLogoUrl, cprice before
 * sprice before price, and an empty date when firstInsertTime is blank. As in the fabric adapter,
 * enableBatchOp controls the selection mark, the mask and the cl child-click registration, and
 * isBatchOpSelected sets their selected state.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.adapter

import android.app.Activity
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemTaobaoNewImageGalleryGoodsBinding
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

/**
 * description:淘宝新版图文信息流适配器
 */
class TaobaoNewImageGalleryAdapter(private val activity: Activity) :
    BaseQuickAdapter<HomeMainGoodsBean, BaseViewHolder>(R.layout.item_taobao_new_image_gallery_goods),
    IAdapterBatchFunction {

    override var enableBatchOp: Boolean = false

    /**
     * Returns half the screen width after removing 15dp. A 1080px screen at 3x density gives (1080
     * - 45) / 2 = 517px, which is passed to the image loader for the big picture.
     */
    private fun getPictureWidth(): Int {
        return (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2
    }

    override fun convert(helper: BaseViewHolder, item: HomeMainGoodsBean) {
        val binding = ItemTaobaoNewImageGalleryGoodsBinding.bind(helper.itemView)
        //加载大图
        GlideUtil.loadImage(item.picUrl, binding.mIvGoods, getPictureWidth())
        //加载店铺头像
        val shopLogo = item.shopLogo ?: item.shopLogoUrl
        if (shopLogo.isNullOrBlank()) {
            binding.mIvShop.visibility = View.GONE
        } else {
            binding.mIvShop.visibility = View.VISIBLE
            GlideUtil.loadUserCircle(activity, shopLogo, binding.mIvShop)
        }
        //设置商品名称
        binding.mTvName.text = item.title ?: ""
        //设置商品价格
        val cprice = item.cprice ?: (item.sprice ?: item.price)
        val priceStr = SpannableString("¥${NumberUtils.getPrice(cprice)}")
        // Spans are set only for at least three characters, so that both the sign range and the
        // last-two range exist. For "¥12.50", both the sign and "50" drop to 75% size.
        if (priceStr.length >= 3) {
            priceStr.setSpan(
                RelativeSizeSpan(0.75f),
                0,
                1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            priceStr.setSpan(
                RelativeSizeSpan(0.75f),
                priceStr.length - 2,
                priceStr.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        binding.mTvPrice.text = priceStr
        //设置原价
        val sprice = NumberUtils.getPrice(item.sprice)
        // The struck-through original price is hidden when sprice formats as blank or "0.00", or
        // when it equals the shown price. That last case includes a null cprice, where sprice
        // itself became the shown price.
        if (sprice.isNullOrBlank() || sprice == "0.00" || sprice == NumberUtils.getPrice(cprice)) {
            binding.mTvOriginPrice.visibility = View.GONE
        } else {
            binding.mTvOriginPrice.visibility = View.VISIBLE
            binding.mTvOriginPrice.text = "¥$sprice"
            // ORs the strike flag into the existing flags, so any other flags stay set.
            binding.mTvOriginPrice.paintFlags = binding.mTvOriginPrice.paintFlags.or(
                Paint.STRIKE_THRU_TEXT_FLAG
            )
        }
        //设置收录时间
        val firstInsertTime = item.firstInsertTime.takeIf {
            !it.isNullOrBlank()
        }
        binding.mTvDate.text = if (firstInsertTime.isNullOrBlank()) ""
        else "${DateUtils.formatToYMDFromStr(firstInsertTime)}收录"

        binding.ivSelectState.visibility = if (enableBatchOp) View.VISIBLE else View.GONE
        binding.selectMask.visibility = if (enableBatchOp) View.VISIBLE else View.GONE
        binding.ivSelectState.isSelected = item.isBatchOpSelected
        binding.selectMask.isSelected = item.isBatchOpSelected

        if (enableBatchOp) {
            helper.addOnClickListener(R.id.cl)
        } else {
            helper.getChildClickViewIds().remove(R.id.cl)
        }
    }
}
