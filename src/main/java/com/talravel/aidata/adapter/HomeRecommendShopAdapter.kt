/*
 * Binds one recommended-shop card per ShopMonitorItemBean in a BaseQuickAdapter list: follow
 * state, sales figures, shop logo and name, and up to three preview images of new items plus a
 * tile showing the new-item count. convert runs for each bound (possibly recycled) row, so every
 * visibility and text it touches is set on both branches. The follow button is reported through
 * the adapter's child-click listener. The image taps and the count tile start activities directly
 * through the fragment passed to the constructor. startGoodsDetail is the shared path for the
 * three image taps.
 */
package com.talravel.aidata.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.StringUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.RoundImageView

/**
 * 描述：推荐的新上新品
 */
class HomeRecommendShopAdapter(fragment: Fragment, layout: Int) : BaseQuickAdapter<ShopMonitorItemBean, BaseViewHolder>(layout) {

    /**
     * Supplies the fragment used for every GlideUtil load and as the source of the activity when
     * launching detail screens.
     */
    var mFragment: Fragment

    init {
        mFragment = fragment
    }

    /**
     * Rows are recycled, so any view hidden for one shop must be shown again for the next. That is
     * why each branch below sets visibility explicitly rather than relying on the layout default.
     */
    override fun convert(helper: BaseViewHolder?, item: ShopMonitorItemBean?) {
        if (helper == null || item == null) return
        //关注   取关
        if (item.follow != null && (item.follow == true)) {
            // Only an explicit true counts as followed; null or false shows the add-monitor button
            // instead.
            helper.itemView.findViewById<ConstraintLayout>(R.id.clAddMonitor).visibility = View.GONE
            helper.itemView.findViewById<TextView>(R.id.tvMonitored).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<ConstraintLayout>(R.id.clAddMonitor).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.tvMonitored).visibility = View.GONE
        }
        //totalSale	概述-全店累计销售额(元)
        //totalSalesVolume	概述-全店累计销量
        //newItemSalesVolume	概述-上新销量贡献(件)
        helper.addOnClickListener(R.id.clAddMonitor)
        //店铺图标
        val shopIconUrl = item.logoUrl
        //店铺名称
        val shopName = item.shopName
        //上新销量贡献
        val shopNewSaleCount = item.newItemSalesVolume
        //全店新品数量
        val shopNewCount = if (item.newItemCount == null || !StringUtils.isDigit(item.newItemCount)) {
            "0"
        } else {
            // Falls back to "0" when the count is null or fails StringUtils.isDigit.
            item.newItemCount
        }
        //全店累计销量
        val shopSaleCount = item.totalSalesVolume
        //销售额
        (if (item.totalSale != null
                        && StringUtils.isDigit(item.totalSale)) String.format("%.2f", item.totalSale!!.toDouble() / 1000000)
        else "0.00").apply { helper.setText(R.id.tv_sell_amount_count, this) }
        // Non-numeric or missing counts display "0" rather than the raw value; the same rule
        // applies to the new-item sales count below.
        if (shopSaleCount != null && StringUtils.isDigit(shopSaleCount)) {
            helper.setText(R.id.tv_sell_count, shopSaleCount.toString())
        } else {
            helper.setText(R.id.tv_sell_count, "0")
        }
        if (shopNewSaleCount != null && StringUtils.isDigit(shopNewSaleCount)) {
            helper.setText(R.id.tv_sell_new_count, shopNewSaleCount.toString())
        } else {
            helper.setText(R.id.tv_sell_new_count, "0")
        }
        //店铺icon
        GlideUtil.loadUserCircle(mFragment, AppUtils.formatPictureUrlFromDp(shopIconUrl, 32), helper.itemView.findViewById(R.id.iv_avatar))
        //店铺名称
        helper.setText(R.id.tv_name, shopName)


        // The preview strip is hidden and binding stops when there are no items or the count is
        // missing, "0" or non-numeric. Past this check newItemCount is a non-zero digit string, so
        // shopNewCount used below is that value.
        if (item.topNewItemList == null || item.topNewItemList!!.isEmpty() || item.newItemCount == null
                || item.newItemCount!!.contentEquals("0") || !StringUtils.isDigit(item.newItemCount)) {
            helper.itemView.findViewById<LinearLayout>(R.id.cl_presell_pic).visibility = View.GONE
            return
        }

        // Four equal square tiles share the width left after 104dp. For example, if the screen is
        // 1080px and dp2px(104f) returns 312, each tile is (1080 − 312) / 4 = 192px.
        val widthHeight = (AppUtils.getScreenWidth() - AppUtils.dp2px(104f)) / 4
        helper.itemView.findViewById<RoundImageView>(R.id.iv_one).layoutParams.height = widthHeight
        helper.itemView.findViewById<RoundImageView>(R.id.iv_one).layoutParams.width = widthHeight
        helper.itemView.findViewById<RoundImageView>(R.id.iv_two).layoutParams.height = widthHeight
        helper.itemView.findViewById<RoundImageView>(R.id.iv_two).layoutParams.width = widthHeight
        helper.itemView.findViewById<RoundImageView>(R.id.iv_three).layoutParams.height = widthHeight
        helper.itemView.findViewById<RoundImageView>(R.id.iv_three).layoutParams.width = widthHeight
        helper.itemView.findViewById<LinearLayout>(R.id.ll_four).layoutParams.height = widthHeight
        helper.itemView.findViewById<LinearLayout>(R.id.ll_four).layoutParams.width = widthHeight
        // Fills the fourth tile's label by formatting the new_shop_item_count string with the
        // new-item count.
        helper.itemView.findViewById<TextView>(R.id.tv_four).text = String.format(mContext.getString(R.string.new_shop_item_count), shopNewCount)
        helper.itemView.findViewById<LinearLayout>(R.id.cl_presell_pic).visibility = View.VISIBLE

        // The index each listener reads only exists when the list is long enough. The when block
        // below hides iv_two and iv_three for one- or two-item lists, so their listeners are not
        // reachable by tapping.
        helper.itemView.findViewById<RoundImageView>(R.id.iv_one).setOnClickListener {
            startGoodsDetail(item.topNewItemList!![0])
        }
        helper.itemView.findViewById<RoundImageView>(R.id.iv_two).setOnClickListener {
            startGoodsDetail(item.topNewItemList!![1])
        }
        helper.itemView.findViewById<RoundImageView>(R.id.iv_three).setOnClickListener {
            startGoodsDetail(item.topNewItemList!![2])
        }
        helper.itemView.findViewById<LinearLayout>(R.id.ll_four).setOnClickListener {
            // Passes the whole item to the shop detail screen as a Gson JSON string, with
            // isNewPage set to true.
            val intent = Intent(mFragment.activity as Context, ShopDetailActivity::class.java)
            intent.putExtra("shopInfo", GsonUtil.mGson.toJson(item))
            intent.putExtra("isNewPage", true)
            mFragment.startActivity(intent)
        }
        // A size of 1 or 2 loads only that many images and hides the rest. Any larger size loads
        // exactly indices 0–2; items beyond the third are only counted in tv_four.
        when (item.topNewItemList!!.size) {
            1 -> {
                GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromPx(item.topNewItemList!![0].picUrl, widthHeight),
                        helper.itemView.findViewById(R.id.iv_one), AppUtils.dp2px(8f), R.drawable.home_shop_banner_def)
                helper.itemView.findViewById<RoundImageView>(R.id.iv_two).visibility = View.GONE
                helper.itemView.findViewById<RoundImageView>(R.id.iv_three).visibility = View.GONE
                helper.itemView.findViewById<RoundImageView>(R.id.iv_one).visibility = View.VISIBLE
            }
            2 -> {
                GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromPx(item.topNewItemList!![0].picUrl, widthHeight),
                        helper.itemView.findViewById(R.id.iv_one), AppUtils.dp2px(8f), R.drawable.home_shop_banner_def)
                GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromPx(item.topNewItemList!![1].picUrl, widthHeight),
                        helper.itemView.findViewById(R.id.iv_two), AppUtils.dp2px(8f), R.drawable.home_shop_banner_def)
                helper.itemView.findViewById<RoundImageView>(R.id.iv_three).visibility = View.GONE
                helper.itemView.findViewById<RoundImageView>(R.id.iv_two).visibility = View.VISIBLE
                helper.itemView.findViewById<RoundImageView>(R.id.iv_one).visibility = View.VISIBLE
            }
            else -> {
                GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromPx(item.topNewItemList!![0].picUrl, widthHeight),
                        helper.itemView.findViewById(R.id.iv_one), AppUtils.dp2px(8f), R.drawable.home_shop_banner_def)
                GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromPx(item.topNewItemList!![1].picUrl, widthHeight),
                        helper.itemView.findViewById(R.id.iv_two), AppUtils.dp2px(8f), R.drawable.home_shop_banner_def)
                GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromPx(item.topNewItemList!![2].picUrl, widthHeight),
                        helper.itemView.findViewById(R.id.iv_three), AppUtils.dp2px(8f), R.drawable.home_shop_banner_def)

                helper.itemView.findViewById<RoundImageView>(R.id.iv_three).visibility = View.VISIBLE
                helper.itemView.findViewById<RoundImageView>(R.id.iv_two).visibility = View.VISIBLE
                helper.itemView.findViewById<RoundImageView>(R.id.iv_one).visibility = View.VISIBLE
            }
        }

    }

    /**
     * A missing itemId stops the launch and shows the system_error string. If the fragment has no
     * activity, the toast is given an empty string. The picture URL and title are passed along
     * even when null.
     */
    private fun startGoodsDetail(bean: ShopMonitorItemBean.TopNewItem) {
        val picurl = bean.picUrl
        val itemId = bean.itemId
        val title = bean.title
        if (itemId == null) {
            ToastUtils.showToast(mFragment.activity?.resources?.getString(R.string.system_error)
                    ?: "")
            return
        }
        val intent = Intent(mFragment.activity as Context, GoodsDetailActivity::class.java)
        intent.putExtra("itemId", itemId)
        intent.putExtra("picUrl", picurl)
        intent.putExtra("title", title)
        mFragment.activity?.startActivity(intent)
        // Called right after startActivity so the custom open animation replaces the default
        // transition for this launch.
        mFragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
