/*
 * Fills one shop-monitoring list row with sales figures, logo, name and a strip of up to three
 * new-product thumbnails plus a tile showing the new-item count. The list calls convert for each
 * row as it binds, and convert shows "0" for any numeric field that is missing or that
 * StringUtils.isDigit rejects. It sizes the thumbnails from the screen width and sets click
 * handlers that send thumbnails to startGoodsDetail and the count tile to the shop detail screen.
 * The host fragment supplies the image-loading context, the activity that starts screens, and the
 * mStartDate/mEndDate range passed to shop detail.
 */
package com.talravel.aidata.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.shop.view.fragment.ShopMonitorFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.StringUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.RoundImageView

/**
 * mFragment is used for Glide loads, for starting both detail screens, and as the source of the
 * date range, so the adapter relies on it having an attached activity when a row is clicked.
 */
class HomeShopAdapter(var mFragment: ShopMonitorFragment, layoutResId: Int) : BaseQuickAdapter<ShopMonitorItemBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: ShopMonitorItemBean?) {
        // Both parameters are nullable in the base adapter's signature, so a row with either one
        // missing is left unbound.
        if (helper == null || item == null) return

        val logo = item.logoUrl // logo图片地址
        val shopName = item.shopName // 店铺名称
        val newItemNum = item.newItemSalesVolume // 店铺新品销量
        // Only the tv_four label uses this sanitized value; the visibility check further down
        // reads the raw item.newItemCount again.
        val newItemCount: String = if (item.newItemCount != null && StringUtils.isDigit(item.newItemCount)) item.newItemCount else "0" // 店铺新品上新数
        val shopSold = item.totalSalesVolume // 店铺销量
        val shopAmount = item.totalSale // 店铺销售额

        // 店铺销售额（以百万为单位显示）
        if (shopAmount != null && StringUtils.isDigit(shopAmount)) {
            // Converts the raw figure to millions with two decimals, for example "12345678"
            // becomes 12.345678 and shows as "12.35"; String.format uses the default locale, so
            // the decimal separator can vary.
            val totalSale = shopAmount.toDouble() / 1000000

            helper.setText(R.id.tv_sell_amount_count, String.format("%.2f", totalSale))
        } else {
            helper.setText(R.id.tv_sell_amount_count, "0")
        }
        // 店铺销量
        if (shopSold != null && StringUtils.isDigit(shopSold)) {
            helper.setText(R.id.tv_sell_count, shopSold)
        } else {
            helper.setText(R.id.tv_sell_count, "0")
        }
        // 店铺新品销量
        if (newItemNum != null && StringUtils.isDigit(newItemNum)) {
            helper.setText(R.id.tv_sell_new_count, newItemNum)
        } else {
            helper.setText(R.id.tv_sell_new_count, "0")
        }
        // 店铺头像
        val iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
        // The logo URL goes through formatPictureUrlFromDp with 32 before the circular load, and
        // the load is tied to the fragment.
        GlideUtil.loadUserCircle(mFragment, AppUtils.formatPictureUrlFromDp(logo, 32), iv_avatar)
        // 店铺名称
        helper.setText(R.id.tv_shop, shopName)

        val topNewItemList = item.topNewItemList // 新品图片

        // The whole thumbnail strip is hidden when there are no preview items, or when the count
        // is null, exactly "0", or rejected by isDigit, so a row never shows images next to a zero
        // count.
        if (topNewItemList == null || topNewItemList.isEmpty() || item.newItemCount == null || item.newItemCount.contentEquals("0") || !StringUtils.isDigit(item.newItemCount)) {// 没有新品时隐藏
            helper.itemView.findViewById<LinearLayout>(R.id.cl_presell_pic).visibility = View.GONE

        } else {
            val screenWidth = AppUtils.getScreenWidth()// 获取屏幕宽度
            val dp104 = AppUtils.dp2px(104F) // 边距及图片间距
            // Four equal squares (three images and the count tile) share the width left after
            // 104dp of margins and gaps, for example 1080px screen minus 312px at density 3 gives
            // 768, divided by 4 is 192px each; integer division drops any remainder.
            val picSizePx = (screenWidth - dp104) / 4 // 彩图宽高

            helper.itemView.findViewById<RoundImageView>(R.id.iv_one).layoutParams.height = picSizePx
            helper.itemView.findViewById<RoundImageView>(R.id.iv_one).layoutParams.width = picSizePx

            helper.itemView.findViewById<RoundImageView>(R.id.iv_two).layoutParams.height = picSizePx
            helper.itemView.findViewById<RoundImageView>(R.id.iv_two).layoutParams.width = picSizePx

            helper.itemView.findViewById<RoundImageView>(R.id.iv_three).layoutParams.height = picSizePx
            helper.itemView.findViewById<RoundImageView>(R.id.iv_three).layoutParams.width = picSizePx

            helper.itemView.findViewById<LinearLayout>(R.id.ll_four).layoutParams.height = picSizePx
            helper.itemView.findViewById<LinearLayout>(R.id.ll_four).layoutParams.width = picSizePx

            // The count label comes from a format string resource with the sanitized count, so it
            // shows "0" rather than null.
            helper.itemView.findViewById<TextView>(R.id.tv_four).text = String.format(mContext.getString(R.string.new_shop_item_count), newItemCount)


            helper.itemView.findViewById<LinearLayout>(R.id.cl_presell_pic).visibility = View.VISIBLE
            // 点击新品图片跳商品详情
            helper.itemView.findViewById<RoundImageView>(R.id.iv_one).setOnClickListener {
                // Handlers are reassigned on every bind, so a recycled row's thumbnails open this
                // item's products and not those of the row's previous item.
                startGoodsDetail(topNewItemList[0])
            }
            helper.itemView.findViewById<RoundImageView>(R.id.iv_two).setOnClickListener {
                startGoodsDetail(topNewItemList[1])
            }
            helper.itemView.findViewById<RoundImageView>(R.id.iv_three).setOnClickListener {
                startGoodsDetail(topNewItemList[2])
            }
            // 点击上新数跳店铺详情
            helper.itemView.findViewById<LinearLayout>(R.id.ll_four).setOnClickListener {
                // 跳店铺详情
                mFragment.startActivity(
                        Intent(mFragment.activity, ShopDetailActivity::class.java).apply {
                            // The whole item is serialized to JSON for the shop detail screen, and
                            // isNewPage marks that it was opened from the new-item tile.
                            putExtra("shopInfo", GsonUtil.mGson.toJson(item))
                            putExtra("startDate", mFragment.mStartDate)
                            putExtra("endDate", mFragment.mEndDate)
                            putExtra("isNewPage", true)
                        }
                )
            }

            // Size 1 or 2 shows only that many thumbnails and hides the rest; any other size
            // reaches the else branch, which shows and loads exactly three.
            when (topNewItemList.size) {
                1 -> {
                    // Each load rounds the corners by 4dp and uses home_shop_banner_def as the
                    // placeholder image.
                    val picOne = topNewItemList[0].picUrl
                    /* 加载网络图片 */
                    GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromPx(picOne, picSizePx), helper.itemView.findViewById(R.id.iv_one), AppUtils.dp2px(4.0F), R.drawable.home_shop_banner_def)

                    helper.itemView.findViewById<RoundImageView>(R.id.iv_two).visibility = View.GONE
                    helper.itemView.findViewById<RoundImageView>(R.id.iv_three).visibility = View.GONE
                    helper.itemView.findViewById<RoundImageView>(R.id.iv_one).visibility = View.VISIBLE
                }
                2 -> {
                    val picOne = topNewItemList[0].picUrl
                    val picTwo = topNewItemList[1].picUrl
                    /* 加载网络图片 */
                    GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromPx(picOne, picSizePx), helper.itemView.findViewById(R.id.iv_one), AppUtils.dp2px(4.0F), R.drawable.home_shop_banner_def)
                    GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromPx(picTwo, picSizePx), helper.itemView.findViewById(R.id.iv_two), AppUtils.dp2px(4.0F), R.drawable.home_shop_banner_def)
                    helper.itemView.findViewById<RoundImageView>(R.id.iv_three).visibility = View.GONE
                    helper.itemView.findViewById<RoundImageView>(R.id.iv_two).visibility = View.VISIBLE
                    helper.itemView.findViewById<RoundImageView>(R.id.iv_one).visibility = View.VISIBLE
                }
                else -> {
                    val picOne = topNewItemList[0].picUrl
                    val picTwo = topNewItemList[1].picUrl
                    val picThree = topNewItemList[2].picUrl
                    // Visibility is set in each size case because a recycled row may have had
                    // thumbnails hidden by an earlier bind.
                    helper.itemView.findViewById<RoundImageView>(R.id.iv_three).visibility = View.VISIBLE
                    helper.itemView.findViewById<RoundImageView>(R.id.iv_two).visibility = View.VISIBLE
                    helper.itemView.findViewById<RoundImageView>(R.id.iv_one).visibility = View.VISIBLE
                    /* 加载网络图片 */
                    GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromPx(picOne, picSizePx), helper.itemView.findViewById(R.id.iv_one), AppUtils.dp2px(4.0F), R.drawable.home_shop_banner_def)
                    GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromPx(picTwo, picSizePx), helper.itemView.findViewById(R.id.iv_two), AppUtils.dp2px(4.0F), R.drawable.home_shop_banner_def)
                    GlideUtil.loadRoundedImage(mFragment, AppUtils.formatPictureUrlFromPx(picThree, picSizePx), helper.itemView.findViewById(R.id.iv_three), AppUtils.dp2px(4.0F), R.drawable.home_shop_banner_def)
                }
            }
        }
    }

    /**
     * Opens the product detail screen for one preview item; itemId is required, while picUrl and
     * title are passed through as they are.
     */
    private fun startGoodsDetail(bean: ShopMonitorItemBean.TopNewItem) {
        val picUrl = bean.picUrl
        val itemId = bean.itemId
        val title = bean.title
        if (itemId == null) {
            // Falls back to an empty toast message when the fragment has no activity, so the null
            // check never throws here.
            val string = mFragment.activity?.resources?.getString(R.string.system_error) ?: ""
            ToastUtils.showToast(string)
            return
        }
        val intent = Intent(mFragment.activity, GoodsDetailActivity::class.java)
        intent.putExtra("itemId", itemId)
        intent.putExtra("picUrl", picUrl)
        intent.putExtra("title", title)
        // The safe calls make both the launch and the transition do nothing if the fragment has
        // lost its activity.
        mFragment.activity?.startActivity(intent)
        // The custom transition must follow startActivity to apply to this launch.
        mFragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }

}
