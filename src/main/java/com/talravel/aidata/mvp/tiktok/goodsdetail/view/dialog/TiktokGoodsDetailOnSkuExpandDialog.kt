/*
 * A bottom dialog that lists on-sale SKU rows under a header of column titles. initView sizes the
 * header columns from the screen width and sets up the list's adapter, layout manager and height
 * limits. setData then fills the list and adjusts the window, so it must run after initView has
 * created the adapter.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogTiktokGoodsDetailOnSaleSkuExpandBinding
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsOnSaleSkuBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailOnSaleSkuAdapter
import com.talravel.aidata.utils.AppUtils

class TiktokGoodsDetailOnSkuExpandDialog(context: Context) :
    BaseBottomDialog<DialogTiktokGoodsDetailOnSaleSkuExpandBinding>(
        context,
        R.layout.dialog_tiktok_goods_detail_on_sale_sku_expand,
        DialogTiktokGoodsDetailOnSaleSkuExpandBinding::inflate
    ) {

    private var mRv: View? = null
    private lateinit var mTiktokGoodsDetailOnSaleSkuAdapter: TiktokGoodsDetailOnSaleSkuAdapter
    override fun initView(rootView: View) {
        // Header column widths as fractions of the screen width
        mBinding.mTvSale.width = (AppUtils.getScreenWidth() * 0.24266666F).toInt()
        // The four fractions add up to about 1.067, so the columns are wider than the screen: on a
        // 1080 px screen they come to 262, 152, 230 and 506 px after truncation.
        mBinding.mTvPrice.width = (AppUtils.getScreenWidth() * 0.14133333F).toInt()
        mBinding.mTvYesterDayStock.width = (AppUtils.getScreenWidth() * 0.21333334F).toInt()
        mBinding.mTvSku.width = (AppUtils.getScreenWidth() * 0.46933332F).toInt()
        mTiktokGoodsDetailOnSaleSkuAdapter = TiktokGoodsDetailOnSaleSkuAdapter()
        mBinding.mHRv.adapter = mTiktokGoodsDetailOnSaleSkuAdapter
        mBinding.mHRv.layoutManager = LinearLayoutManager(context)
        mBinding.mHRv.bindHeadScrollView(mBinding.mSHV)
        mRv = mBinding.mHRv
        // The list is capped at 574 dp inside a fixed 624 dp container, which leaves 50 dp for the
        // rest of the dialog.
        mBinding.mHRv.setMaxHeight(AppUtils.dp2px(574F))
        mBinding.mCl.layoutParams?.height= AppUtils.dp2px(624F)

    }

    fun setData(
        list: ArrayList<GoodsOnSaleSkuBean>,
        height: Int
    ) {
        mTiktokGoodsDetailOnSaleSkuAdapter.setNewData(list)
        window?.apply {
            val attributes = window!!.attributes
            // The window's height follows its content, and a dim amount of zero leaves whatever is
            // behind the dialog undarkened.
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.attributes = attributes
            window!!.setDimAmount(0.0F)
        }
    }
}
