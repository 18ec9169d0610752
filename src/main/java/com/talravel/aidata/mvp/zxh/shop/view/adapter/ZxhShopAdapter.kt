/*
 * Binds one shop row for each ZxhBaseShopBean: the shop logo, shop name, blogger nickname and
 * avatar, and a nested three-column grid of summary figures. The grid's adapter is created the
 * first time a row view is bound and reused when that view is recycled, so later binds only
 * replace its data list.
 */
package com.talravel.aidata.mvp.zxh.shop.view.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.home.model.ZxhHostDataInfoBean
import com.talravel.aidata.mvp.zxh.home.view.adapter.ZxhHostDataInfoAdapter
import com.talravel.aidata.mvp.zxh.shop.model.ZxhBaseShopBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.InnerRecyclerView

class ZxhShopAdapter : BaseQuickAdapter<ZxhBaseShopBean, BaseViewHolder>(R.layout.item_zxh_shop_list) {

    override fun convert(helper: BaseViewHolder, item: ZxhBaseShopBean?) {
        //店铺信息
        GlideUtil.loadRoundedImage(item?.shopLogo, helper.itemView.findViewById<ImageView>(R.id.mIvShop),
            null, AppUtils.dp2px(4f))
        helper.itemView.findViewById<TextView>(R.id.mTvShopName).text = item?.shopName ?: ""
        helper.itemView.findViewById<TextView>(R.id.mTvBlogger).text = item?.userInfo?.nickname?: ""
        GlideUtil.loadUserCircle(mContext, item?.userInfo?.avatar, helper.itemView.findViewById(R.id.mIvBlogger))
        //下方3个数据
        var adapter: ZxhHostDataInfoAdapter? = null
        // The inner RecyclerView keeps its adapter across recycling, so its layout manager and
        // adapter are set up only once per row view. If a different adapter type is found there,
        // adapter stays null and the figures are not refreshed.
        if (helper.itemView.findViewById<InnerRecyclerView>(R.id.mRvShopData).adapter == null) {
            adapter = ZxhHostDataInfoAdapter()
            helper.itemView.findViewById<InnerRecyclerView>(R.id.mRvShopData).layoutManager =
                GridLayoutManager(mContext, 3)
            helper.itemView.findViewById<InnerRecyclerView>(R.id.mRvShopData).adapter = adapter
        } else {
            val mRvAdapter = helper.itemView.findViewById<InnerRecyclerView>(R.id.mRvShopData).adapter
            adapter = if (mRvAdapter is ZxhHostDataInfoAdapter) mRvAdapter else null
        }
        adapter?.let {
            val list = mutableListOf<ZxhHostDataInfoBean>()
            list.add(ZxhHostDataInfoBean("在售商品数", item?.aggOnsaleItemNum ?: "0"))
            list.add(ZxhHostDataInfoBean("本期销量", item?.aggSaleVolume ?: "0"))
            // Unlike the two counts, the sales amount is turned into a string from a non-string
            // value, and it defaults to "0.0" rather than "0".
            list.add(ZxhHostDataInfoBean("本期销售额", item?.aggSaleAmount?.toString() ?: "0.0", false, true))
            it.setNewData(list)
        }
    }
}
