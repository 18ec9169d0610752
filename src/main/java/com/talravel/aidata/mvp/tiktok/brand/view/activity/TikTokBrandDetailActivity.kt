/*
 * Shows the detail screen for one brand, named by the EXTRA_BRAND intent extra. initVariables
 * stores that brand in mBrand, and initViewPager then passes it to each of the five tab fragments,
 * so mBrand must be set before the pager is built. The collapsing header swaps between a large
 * label and a compact toolbar title as the app bar scrolls. The header's sale figures and brand
 * name arrive through the OnGetSaleInfoCallback methods this activity implements.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.tiktok.brand.impl.TikTokBrandDetailContract
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleBean
import com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandDetailPresenter
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubGalleryAnalyzeFragment
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubGoodsFragment
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubHostAnalyzeFragment
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubLiveAnalyzeFragment
import com.talravel.aidata.mvp.tiktok.brand.view.fragment.TikTokBrandSubOverviewFragment
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.TrackLogManager
import kotlinx.android.synthetic.main.activity_tiktok_brand_detail.*
import kotlin.math.abs

class TikTokBrandDetailActivity : BaseInjectActivity<TikTokBrandDetailPresenter>(),
        TikTokBrandDetailContract.View, OnGetSaleInfoCallback {

    /**
     * Created on the first menu tap and reused for every later tap.
     */
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null
    /**
     * The brand key that every tab fragment receives.
     */
    private var mBrand = ""
    private val mFragmentList: MutableList<Fragment> = arrayListOf()

    override fun initVariables() {
        super.initVariables()
        // A missing extra leaves mBrand empty rather than null.
        mBrand = intent.getStringExtra(EXTRA_BRAND) ?: ""
    }

    companion object {

        const val EXTRA_BRAND = "brand"

        /**
         * Launches the screen for the given brand through the EXTRA_BRAND extra.
         */
        fun start(context: Context, brand: String) {
            val intent = Intent(context, TikTokBrandDetailActivity::class.java)
            intent.putExtra(EXTRA_BRAND, brand)
            context.startActivity(intent)
        }

    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        // The window draws under the status bar, so the title, toolbar padding and collapsed
        // minimum height each grow by the status bar height to stay clear of it.
        val params = mTvTitle.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = params.topMargin + statusBarHeight
        mLiveToolbar.setPadding(0, statusBarHeight, 0, 0)
        mCtlRoot.minimumHeight += statusBarHeight
    }

    override fun initWidget() {
        initViewPager()
        // Sends a track log for this page view.
        TrackLogManager.sendZhiyiNewTrackLog(5400010, "", pageName = "抖音品牌")

        mViewLoading?.isClickable = false

        // The threshold is the status bar height plus the title height. For example, with 24 and
        // 40 the threshold is 64. An offset of -70 gives 70, which is above 64, so the compact
        // toolbar title shows and the top block fades out. An offset of -30 restores the large
        // label.
        mAbl.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) > StatusBarUtil.getStatusBarHeight(this) + mTvTitle.height) {
                mIvLiveLabel.visibility = View.GONE
                mTvLiveNameTitle.visibility = View.VISIBLE
                mClTop.alpha = 0f
            } else {
                mIvLiveLabel.visibility = View.VISIBLE
                mTvLiveNameTitle.visibility = View.GONE
                mClTop.alpha = 1f
            }
        }

        mTvLiveBack.setOnClickListener {
            finish()
        }

        mLiveIconMenu.setOnClickListener {
            showMenuPopWindow()
        }
    }

    private fun showMenuPopWindow() {
        // The menu has one entry. A tap is matched by its displayed text, because the callback
        // only returns the item string.
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                override fun onBindData(data: MutableList<String>) {
                    data.add(getString(R.string.back_to_home))
                }

                override fun onItemClickListener(item: String) {
                    if (item == getString(R.string.back_to_home)) {
                        App.getInstance().backToFirstActivity()
                    }
                }

            })
        }
        mSimpleMenuPopupManager?.showPopupWindow(mLiveIconMenu)
    }

    private fun initViewPager() {
        // Clearing first keeps a repeated call from adding duplicate tabs.
        mFragmentList.clear()
        val titles = arrayListOf("品牌概览", "商品列表", "直播分析", "作品分析", "达人分析")
        mFragmentList.add(TikTokBrandSubOverviewFragment.newInstance(mBrand))
        mFragmentList.add(TikTokBrandSubGoodsFragment.newInstance(mBrand))
        mFragmentList.add(TikTokBrandSubLiveAnalyzeFragment.newInstance(mBrand))
        mFragmentList.add(TikTokBrandSubGalleryAnalyzeFragment.newInstance(mBrand))
        // This tab gets the brand through an arguments bundle under the key "brand" instead of a
        // newInstance factory.
        mFragmentList.add(TikTokBrandSubHostAnalyzeFragment().apply {
            arguments = Bundle().apply {
                putString("brand", mBrand)
            }
        })

        // The titles and the fragments are matched by index, so both lists must keep the same
        // order.
        val mStringArray = titles.toTypedArray()
        val adapter = RemoveableFragmentAdapter(supportFragmentManager, mStringArray, mFragmentList, false)
        mVp.adapter = adapter
        // The limit equals the tab count, which keeps all five pages alive so that switching tabs
        // does not recreate them.
        mVp.offscreenPageLimit = titles.size
        mVp.isScrollEnabled(true)
        mSlTlHost.setViewPager(mVp, mStringArray)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tiktok_brand_detail
    }

    override fun showSaleInfo(bean: TikTokBrandSaleBean?) {
        // A null bean or null rate shows as a zero percentage.
        mTvConversionRates.text = NumberUtils.getPercent(bean?.conversionRate ?: 0.0)
        mTvHostCount.text = NumberUtils.getNumber(bean?.streamerNum)
    }

    override fun showBrandDetailTitle(brand: String?) {
        // Both the large header title and the collapsed toolbar title show the brand.
        mTvTitle.text = brand
        mTvLiveNameTitle.text = brand
    }
}
