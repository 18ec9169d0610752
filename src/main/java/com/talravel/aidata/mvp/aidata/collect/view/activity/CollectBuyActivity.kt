package com.talravel.aidata.mvp.aidata.collect.view.activity

import android.widget.ImageView
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AddIntoInspirationBlogUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils

/**
 * 采买：collects a goods picture into an inspiration together with its goods, so the goods land
 * on the purchase list. Started with the picture ([PIC]) of a Taobao goods, or with the shop of a
 * Douyin goods ([SHOP_ID], [SHOP_TYPE]: "2" a Taobao shop, "1" a Douyin shop).
 */
class CollectBuyActivity : BaseActivity() {

    companion object {
        const val PIC = "pic"
        const val SHOP_ID = "shop_id"
        const val SHOP_TYPE = "shop_type"
    }

    private var mPic = ""
    private var mShopId = ""
    private var mShopType = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_collect_buy
    }

    override fun initVariables() {
        super.initVariables()
        mPic = intent.getStringExtra(PIC) ?: ""
        mShopId = intent.getStringExtra(SHOP_ID) ?: ""
        mShopType = intent.getStringExtra(SHOP_TYPE) ?: ""
    }

    override fun initWidget() {
        super.initWidget()
        findViewById<TextView>(R.id.mTvBack).setOnClickListener { finish() }
        if (mPic.isNotBlank()) {
            GlideUtil.loadImage(mPic, findViewById<ImageView>(R.id.mIvPic))
        }
        findViewById<TextView>(R.id.mTvCollectBuy).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            if (mPic.isBlank() && mShopId.isBlank()) {
                ToastUtils.showToast(getString(R.string.system_error))
                return@setOnClickListener
            }
            // Taobao goods pictures are collected with platform 8, Douyin ones with 18.
            val platformId = if (mShopType == "1") 18 else 8
            val goods = WhalePickBean().also {
                it.mainUrl = mPic
                it.shopId = mShopId
            }
            AddIntoInspirationBlogUtil.disposeAmountDialog(
                listOf(AddIntoInspirationBlogBean("", platformId, mPic)),
                goods,
                this
            ) { goods }
        }
    }
}
