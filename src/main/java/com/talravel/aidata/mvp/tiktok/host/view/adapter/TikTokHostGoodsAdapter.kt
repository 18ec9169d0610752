/*
 * Binds each HostGoodsModel to one row of the goods list: cover, title, price, sales count, shop
 * logo and shop name. The base adapter calls convert for each row it shows, and every call rebinds
 * the whole row, so no state is kept between rows.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.text.SpannableString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.AdapterTiktokHostGoodsBinding
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class TikTokHostGoodsAdapter :
    BaseQuickAdapter<HostGoodsModel, BaseViewHolder>(R.layout.adapter_tiktok_host_goods) {

    override fun convert(helper: BaseViewHolder, item: HostGoodsModel) {
        // The binding is rebuilt from the recycled item view on every call rather than stored in
        // the holder.
        val binding = AdapterTiktokHostGoodsBinding.bind(helper.itemView)

        //封面
        GlideUtil.loadRoundedImage(
            item.picUrl, binding.ivCover, radius = AppUtils.dp2px(4f)
        )

        //标题
        binding.mTvName.text = item.title

        //价格
        binding.tvPrice.text = SpannableString("¥${NumberUtils.getPrice(item.goodsPrice)}")

        //销量
        binding.tvSaleVolume.text = NumberUtils.getNumber(item.newSaleVolume)

        //店铺logo
        GlideUtil.loadUserCircle(
            mContext, item.shopLogo, binding.ivAvatar, R.drawable.home_shop_banner_def
        )

        //店铺名
        binding.tvShopName.text = item.shopName

    }
}
