/*
 * Binds goods items into product cards for adapters built on BaseQuickAdapter; subclasses supply
 * the layout and may override bindView. convert hands each item to bindView, which sizes the card,
 * loads the picture and shop logo, and styles the price. It then fills three statistic text views
 * according to the mType string. mType, mIsShowGuide and mIsShowPreSale are state read during
 * binding, and setType and setIsShowGuide change it and then rebind every row through
 * notifyDataSetChanged.
 */
package com.talravel.aidata.base

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

/**
 * mType is a string code matched in bindView; it decides the card width and which statistics
 * appear.
 */
abstract class BaseGoodsAdapter(activity: Activity, layoutResId: Int,var mType:String): BaseQuickAdapter<HomeMainGoodsBean, BaseViewHolder>(layoutResId) {

    var mSortFiled:String = ""
    var mIsShowGuide = false
    var mIsShowPreSale = false
    /**
     * Used as the Glide context when loading the circular shop logo.
     */
    var mActivity = activity

    /**
     * Adds a goods item to an inspiration; the flag tells the add page how to treat the item.
     */
    var subEvent: ((HomeMainGoodsBean, Boolean) -> Unit)? = null

    /**
     * The JVM name avoids a signature clash with the setter that Kotlin generates for the subEvent
     * property, which would also be setSubEvent taking the same function type.
     */
    @JvmName("setSubEventListener")
    fun setSubEvent(event: (HomeMainGoodsBean, Boolean) -> Unit) {
        subEvent = event
    }

    /**
     * Every row is rebound even though bindView here does not read the flag, so subclasses that
     * read it in bindView redraw.
     */
    fun setIsShowGuide(isShow: Boolean){
        mIsShowGuide = isShow
        notifyDataSetChanged()
    }

    val isShowGuide: Boolean
        get() = mIsShowGuide

    /**
     * Returning early on an unchanged type skips a full rebind of the list.
     */
    open fun setType(type:String){
        if (type == mType) return
        mType = type
        notifyDataSetChanged()
    }

    /**
     * Half the screen after a 15 dp allowance. For example, on a 1080 px screen where 15 dp is 45
     * px, this gives (1080 - 45) / 2 = 517, so two cards fit side by side.
     */
    open fun getPictureWidth(): Int {
        return (AppUtils.getScreenWidth() - AppUtils.dp2px(15.0f)) / 2
    }

    override fun convert(helper: BaseViewHolder, item: HomeMainGoodsBean) {
        // Delegates so that subclasses override bindView rather than the library callback.
        bindView(helper, item)
    }

    open fun bindView(helper: BaseViewHolder, item: HomeMainGoodsBean) {
        // Declared nullable, so the ?. calls below skip the width change when getView gives no
        // view for this id.
        val mClGoods: View? = helper.getView(R.id.mClGoods)
        val mIvThumb: ImageView = helper.getView(R.id.mIvProduct)
        val mIvShop: ImageView = helper.getView(R.id.mIvShop)
        val mTvProduct: TextView = helper.getView(R.id.mTvProduct)
        val mTvPrice: TextView = helper.getView(R.id.mTvPrice)
        val mTvGoodsNum: TextView = helper.getView(R.id.mTvGoodsNum)
        val mTvMonthSellNum: TextView = helper.getView(R.id.mTvMonthSellNum)
        val mTvTotalSaleVolume: TextView = helper.getView(R.id.mTvTotalSaleVolume)
        val mTvCollectNum: TextView = helper.getView(R.id.mTvCollectNum)
        val mIvJumpTb: View = helper.getView(R.id.mIvJumpTb)
        val mTvPreSale: View = helper.getView(R.id.mTvPreSaleEnd)

        // type "9" keeps the layout's own item width
        if (mType != "9") {
            val mClGoodsLayoutParams = mClGoods?.layoutParams
            mClGoodsLayoutParams?.width = getPictureWidth()
            // Assigning the params back makes the view lay out again; changing the width on the
            // object alone would not.
            mClGoods?.layoutParams = mClGoodsLayoutParams
        }
        GlideUtil.loadImage(item.picUrl, mIvThumb)
        // A null or blank logo URL hides the logo. Otherwise the logo is shown again, because a
        // recycled row may have hidden it.
        if (item.shopLogoUrl.isNullOrBlank()) {
            mIvShop.visibility = View.GONE
        } else {
            mIvShop.visibility = View.VISIBLE
            GlideUtil.loadUserCircle(mActivity, item.shopLogoUrl, mIvShop)
        }
        mTvProduct.text = item.title
        // For example, a price text "12.50" becomes "¥12.50". Its "¥" is drawn at 0.857 of the
        // size and the last two characters, "50", at 0.786. The tail span needs the whole string
        // to be at least two characters long so that its start is not negative.
        val priceSb = SpannableString("¥${NumberUtils.getPrice(item.cprice)}")
        priceSb.setSpan(RelativeSizeSpan(0.85714287f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        priceSb.setSpan(
            RelativeSizeSpan(0.78571427f), priceSb.length - 2, priceSb.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        mTvPrice.text = priceSb
        // Each type fills the same three text views with different statistics. A type not listed
        // here leaves their text as it was last bound. Null counts are shown as 0 wherever ?: 0 is
        // used.
        mTvMonthSellNum.visibility = View.VISIBLE
        mTvTotalSaleVolume.visibility = View.VISIBLE
        mTvCollectNum.visibility = View.VISIBLE
        mIvJumpTb.visibility = View.GONE
        when (mType) {
            "4","8" -> {
                mTvGoodsNum.text = DateUtils.formatToYMDFromStr(item.saleTime) + "上架"
                mTvMonthSellNum.text = "预售天数 " + NumberUtils.getNumber(item.preHeatDay)
                mTvTotalSaleVolume.text = "销量 " + NumberUtils.getNumber(item.totalSaleVolume ?: 0)
                mTvCollectNum.text = "收藏 " + NumberUtils.getNumber(item.collect ?: 0)
                // Types "4" and "8" set the same texts; "8" then hides the total sales line.
                if(mType == "8"){
                    mTvTotalSaleVolume.visibility = View.GONE
                }
            }
            "3"->{
                mTvGoodsNum.text = DateUtils.formatToYMDFromStr(item.saleTime) + "上架"
                mTvMonthSellNum.text = "月销量 " + NumberUtils.getNumber(item.sale30day ?: 0)
                mTvTotalSaleVolume.text = "销量 " + NumberUtils.getNumber(item.totalSaleVolume ?: 0)
                mTvCollectNum.visibility = View.VISIBLE
                mTvCollectNum.text = "收藏 " + NumberUtils.getNumber(item.collect ?: 0)
            }
            "5" -> {
                mTvGoodsNum.text = DateUtils.formatToYMDFromStr(item.saleTime) + "上架"
                mTvMonthSellNum.text = "预定数 " + NumberUtils.getNumber(item.aggPreSaleVolume)
                mTvTotalSaleVolume.text = "销量 " + NumberUtils.getNumber(item.totalSaleVolume ?: 0)
                mTvCollectNum.text = "收藏 " + NumberUtils.getNumber(item.collect ?: 0)
            }
            "6" -> {
                mTvGoodsNum.text = DateUtils.formatToYMDFromStr(item.saleTime) + "上架"
                mTvMonthSellNum.text = "加购数 "+NumberUtils.getNumber(item.addPurchaseNum)
                mTvTotalSaleVolume.text = "销量 " + NumberUtils.getNumber(item.totalSaleVolume ?: 0)
                mTvCollectNum.text = "收藏 " + NumberUtils.getNumber(item.collect ?: 0)
            }
            "7" -> {
                mTvGoodsNum.text = DateUtils.formatToYMDFromStr(item.saleTime) + "上架"
                // Type "7" shows only the listing date and the jump icon, hiding all three
                // statistic views and the shop logo.
                mTvMonthSellNum.visibility = View.GONE
                mTvTotalSaleVolume.visibility = View.GONE
                mTvCollectNum.visibility = View.GONE
                mIvShop.visibility = View.GONE
                mIvJumpTb.visibility = View.VISIBLE
                GlideUtil.loadUserCircle(mActivity, item.shopLogoUrl, mIvShop)
            }
            "1","9"->{
                mTvGoodsNum.text = DateUtils.formatToYMDFromStr(item.saleTime) + "上架"
                mTvMonthSellNum.text = "本期销量 " +NumberUtils.getNumber(item.aggSaleVolume ?: 0)
                mTvTotalSaleVolume.text = "销量 " + NumberUtils.getNumber(item.totalSaleVolume ?: 0)
                mTvCollectNum.text = "收藏 " +NumberUtils.getNumber(item.collect ?: 0)
            }
            "10","11","12","13","14","15","16"->{
                mTvGoodsNum.text = DateUtils.formatToYMDFromStr(item.saleTime) + "上架"
                mTvMonthSellNum.text = "月销量 "+NumberUtils.getNumber(item.sale30day ?: 0)
                // All of "10" to "16" show the 30-day sales. Type "10" adds total sales and sales
                // amount. Types "11" to "16" each put one new-listing window figure in the total
                // sales view and hide the collect view.
                when(mType){
                    "10"->{
                        mTvTotalSaleVolume.text = "销量 " + NumberUtils.getNumber(item.totalSaleVolume ?: 0)
                        mTvCollectNum.text = "销售额 "+NumberUtils.getAmountNumber(item.totalSaleAmount ?: 0)
                    }
                    "11"->{
                        mTvTotalSaleVolume.text = "上新7日销量 "+NumberUtils.getNumber(item.firstWeekSalesVolume ?: 0)
                        mTvCollectNum.visibility = View.GONE
                    }
                    "12"->{
                        mTvTotalSaleVolume.text = "上新7日收藏 "+NumberUtils.getNumber(item.saleTime7dayCollect ?: 0)
                        mTvCollectNum.visibility = View.GONE
                    }
                    "13"->{
                        mTvTotalSaleVolume.text = "上新14日收藏 "+NumberUtils.getNumber(item.saleTime14dayCollect ?: 0)
                        mTvCollectNum.visibility = View.GONE
                    }
                    "14"->{
                        mTvTotalSaleVolume.text = "上新14日销量 "+NumberUtils.getNumber(item.first14daySalesVolume ?: 0)
                        mTvCollectNum.visibility = View.GONE
                    }
                    "15"->{
                        mTvTotalSaleVolume.text = "上新30日销量 "+NumberUtils.getNumber(item.firstMonthSalesVolume ?: 0)
                        mTvCollectNum.visibility = View.GONE
                    }
                    "16"->{
                        mTvTotalSaleVolume.text = "上新30日收藏 "+NumberUtils.getNumber(item.saleTime30dayCollect ?: 0)
                        mTvCollectNum.visibility = View.GONE
                    }
                }
            }
        }

        // Comparing with false means a null preSaleFlag hides the tag, just as true does; the tag
        // shows only when the adapter flag is on and the item's flag is exactly false.
        if (mIsShowPreSale && item.preSaleFlag == false) {
            mTvPreSale.visibility = View.VISIBLE
        } else {
            mTvPreSale.visibility = View.GONE
        }
    }

}
