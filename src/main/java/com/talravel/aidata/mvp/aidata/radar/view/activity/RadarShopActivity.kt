/*
 * Shows one shop's radar page: a header with round logo, blurred logo background, shop name and
 * six new-item counts, above a two-tab pager of goods lists. initWidget fills the header straight
 * from the intent extras through putdata and gives the shop id to the presenter. loadData asks the
 * presenter for today's data and shows loading, and onGetInfoSuc then refills the header from the
 * result, builds the pager and hides loading. An AppBarLayout offset listener switches the header
 * between its expanded look and its collapsed look. The presenter is attached in initPresenter and
 * detached in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.radar.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.aidata.radar.impl.RadarShopContract
import com.talravel.aidata.mvp.aidata.radar.model.RadarShopBean
import com.talravel.aidata.mvp.aidata.radar.present.RadarShopPresent
import com.talravel.aidata.mvp.aidata.radar.view.fragment.RadarGoodsListFragment
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlin.math.abs

/**
 * The presenter comes from dependency injection in initInject, so mPresenter must not be used
 * before that runs.
 */
class RadarShopActivity : BaseInjectActivity<RadarShopPresent>(), RadarShopContract.View {

    /**
     * Filled by initViewPager, one fragment per tab title, and handed to the adapter in the same
     * order as the titles.
     */
    private var mFragments = mutableListOf<RadarGoodsListFragment>()
    private lateinit var mFragmentAdapter: FragmentAdapter


    override fun getLayoutId(): Int = R.layout.activity_radar_shop

    /**
     * The bean may be null, so every field is read with a safe call; a null bean leaves both name
     * views empty and puts "0" in all six count slots.
     */
    override fun onGetInfoSuc(bean: RadarShopBean?) {
        //全局数据
        GlideUtil.loadUserCircle(
            this, AppUtils.formatPictureUrlFromDp(bean?.logoUrl, 72),
            findViewById<ImageView>(R.id.mIvCover)
        )
        findViewById<TextView>(R.id.mTvShopName).text = bean?.shopName
        findViewById<TextView>(R.id.mTvShopNameTitle).text = bean?.shopName
        // The six values fill the format string's placeholders in this order: new items, new
        // presale items, new root categories, new categories, new SKUs, new presale SKUs.
        findViewById<TextView>(R.id.mTvShopInfro).text = String.format(
            getString(R.string.shop_data_info),
            bean?.newItemCount ?: "0",
            bean?.newPresaleItemCount ?: "0",
            bean?.newRootCategoryCount ?: "0",
            bean?.newCategoryCount ?: "0",
            bean?.newItemSku ?: "0",
            bean?.newPresaleItemSku ?: "0"
        )

        // The background is the same logo, blurred, with a default image shown if the load fails.
        val options = RequestOptions.bitmapTransform(BlurTransformation(25, 10))
            .error(R.drawable.def_favorites_img)
        Glide.with(this).asBitmap()
            .load(bean?.logoUrl ?: "")
            .apply(options)
            .into(findViewById<ImageView>(R.id.mIvShopBg))


        // Clicking the name opens ShopDetailActivity and passes the shop as a ShopMonitorItemBean
        // serialized to JSON under "shopInfo"; missing fields become empty strings.
        findViewById<TextView>(R.id.mTvShopName).setOnClickListener {
            val monitorBean = ShopMonitorItemBean(
                shopId = bean?.shopId ?: "",
                shopName = bean?.shopName ?: "",
                logoUrl = bean?.logoUrl ?: ""
            )
            startActivity(
                Intent(this, ShopDetailActivity::class.java)
                    .putExtra("shopInfo", GsonUtil.mGson.toJson(monitorBean))
            )
        }
        // The collapsed title gets the same click behaviour, so the detail page can be opened in
        // either header state.
        findViewById<TextView>(R.id.mTvShopNameTitle).setOnClickListener {
            val monitorBean = ShopMonitorItemBean(
                shopId = bean?.shopId ?: "",
                shopName = bean?.shopName ?: "",
                logoUrl = bean?.logoUrl ?: ""
            )
            startActivity(
                Intent(this, ShopDetailActivity::class.java)
                    .putExtra("shopInfo", GsonUtil.mGson.toJson(monitorBean))
            )
        }
        // The tab pages are created only here, after data has arrived, so they read the shop id
        // the presenter already holds.
        initViewPager()
        // Pairs with showLoading in loadData.
        hideLoading()
    }

    override fun onGetInfoError() {

    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Fills the header from the intent values so the name and logo show before the network data
     * arrives; only the expanded name gets a click listener here, and the title's listener is set
     * in onGetInfoSuc.
     */
    private fun putdata(title: String, logoUrl: String, shopId: String) {
        GlideUtil.loadUserCircle(
            this, AppUtils.formatPictureUrlFromDp(logoUrl, 72),
            findViewById<ImageView>(R.id.mIvCover)
        )
        findViewById<TextView>(R.id.mTvShopName).text = title
        findViewById<TextView>(R.id.mTvShopNameTitle).text = title
        val options = RequestOptions.bitmapTransform(BlurTransformation(25, 10))
            .error(R.drawable.def_favorites_img)
        Glide.with(this).asBitmap()
            .load(logoUrl)
            .apply(options)
            .into(findViewById<ImageView>(R.id.mIvShopBg))


        findViewById<TextView>(R.id.mTvShopName).setOnClickListener {
            val monitorBean = ShopMonitorItemBean(
                shopId = shopId,
                shopName = title,
                logoUrl = logoUrl
            )
            startActivity(
                Intent(this, ShopDetailActivity::class.java)
                    .putExtra("shopInfo", GsonUtil.mGson.toJson(monitorBean))
            )
        }

    }

    /**
     * Requests the data for today's date; the loading state ends in onGetInfoSuc.
     */
    override fun loadData() {
        mPresenter.getInfo(DateUtils.getTodayDate())
        showLoading()
    }

    override fun initWidget() {
        super.initWidget()
        (findViewById<View>(R.id.mRadarShopToolbar).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            StatusBarUtil.getStatusBarHeight(this)
        // A missing "id" extra gives an empty id; initViewPager later passes this value to each
        // page through mPresenter.mShopId.
        mPresenter.setShopId(intent.getStringExtra("id") ?: "")

        // Extras used: "name" for the title, "url" for the logo, "id" for the shop; each defaults
        // to an empty string.
        putdata(
            intent.getStringExtra("name") ?: "",
            intent.getStringExtra("url") ?: "",
            intent.getStringExtra("id") ?: ""
        )

        //透明详情页顶部除去status的高度
        (findViewById<ImageView>(R.id.mIvCover).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(52.0f)
        //详情页顶部背景高度
        findViewById<RelativeLayout>(R.id.mRvBg).layoutParams.height =
            AppUtils.dp2px(156.0f) + StatusBarUtil.getStatusBarHeight(this)

        //收缩状态抬高占位
        (findViewById<ConstraintLayout>(R.id.mRadarToolbar).layoutParams as ViewGroup.MarginLayoutParams)
            .topMargin = StatusBarUtil.getStatusBarHeight(this)
        //返回键
        findViewById<IconFontTextView>(R.id.mTvBack).setOnClickListener { finish() }
        //监听控件
        findViewById<AppBarLayout>(R.id.mAbl).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            when {
                // The offset i is 0 when the bar is fully expanded and falls to minus
                // totalScrollRange when it is fully collapsed. Example: with a 72 px status bar,
                // offset -100 hides the header details and offset -50 shows them again.
                abs(i) > StatusBarUtil.getStatusBarHeight(this) -> {
                    scrollStatusChange(false)
                    // Only an offset exactly equal to totalScrollRange counts as collapsed; any
                    // smaller offset past the threshold gets the transparent, expanded look.
                    when (abs(i)) {
                        //收缩状态
                        appBarLayout.totalScrollRange -> {
                            //退出tip
                            findViewById<IconFontTextView>(R.id.mTvBack).setTextColor(
                                AppUtils.getColor(
                                    R.color.black_262626
                                )
                            )
                            // In the collapsed state the shop name moves into the toolbar title,
                            // and the "radar shop" label gives way to it.
                            findViewById<TextView>(R.id.mTvShopNameTitle).visibility =
                                android.view.View.VISIBLE
                            findViewById<TextView>(R.id.mTvRadarShop).visibility =
                                android.view.View.INVISIBLE
                            findViewById<ConstraintLayout>(R.id.mRadarToolbar).setBackgroundColor(
                                AppUtils.getColor(
                                    R.color.white
                                )
                            )
                            findViewById<View>(R.id.mViewCircleShape).setBackgroundColor(
                                AppUtils.getColor(
                                    R.color.white
                                )
                            )
                            // mViewStatus is sized to the status bar in initStatusBar, so showing
                            // it fills the strip behind the status bar.
                            findViewById<View>(R.id.mViewStatus).visibility =
                                android.view.View.VISIBLE
                            // Goes with the white toolbar; the else branch and onDestroy switch
                            // back with setDarkMode.
                            StatusBarUtil.setLightMode(this)
                        }
                        else -> {
                            findViewById<IconFontTextView>(R.id.mTvBack).setTextColor(
                                AppUtils.getColor(
                                    R.color.white
                                )
                            )
                            findViewById<TextView>(R.id.mTvShopNameTitle).visibility =
                                android.view.View.INVISIBLE
                            // Clearing the background lets the blurred image show through again
                            // while the bar is partly expanded.
                            findViewById<ConstraintLayout>(R.id.mRadarToolbar).background = null
                            findViewById<TextView>(R.id.mTvRadarShop).visibility =
                                android.view.View.VISIBLE
                            findViewById<View>(R.id.mViewCircleShape).background =
                                AppUtils.getDrawable(
                                    R.drawable.tablayout_circle_shape
                                )
                            StatusBarUtil.setDarkMode(this)
                            findViewById<View>(R.id.mViewStatus).visibility =
                                android.view.View.INVISIBLE
                        }
                    }
                }
                else -> {
                    // Within the status bar height only the details are restored; the toolbar
                    // colours change only in the two branches above.
                    scrollStatusChange(true)
                }
            }
        })
        // The span needs a date string of at least two characters, otherwise setSpan throws.
        var date: SpannableString = SpannableString(DateUtils.getTodayDateDM())

        // Draws the first two characters 1.6 times larger than the rest.
        date.setSpan(RelativeSizeSpan(1.6f), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<SaleNumberTextView>(R.id.mTvDate).text = date
        findViewById<SaleNumberTextView>(R.id.mTvDate).movementMethod = LinkMovementMethod.getInstance()
    }

    //滚动到一半隐藏部分状态隐藏
    private fun scrollStatusChange(isShow: Boolean) {
        // INVISIBLE rather than GONE keeps the header layout from shifting while it scrolls.
        var state = if (isShow) android.view.View.VISIBLE else android.view.View.INVISIBLE
        // The listener fires on every scroll step, so once the cover already has the target state
        // the whole update is skipped; the cover acts as the marker for all six views, which are
        // always set together.
        if (findViewById<ImageView>(R.id.mIvCover).visibility == state) {
            return
        }
        findViewById<ImageView>(R.id.mIvCover).visibility = state
        findViewById<View>(R.id.mViewCircle).visibility = state
        findViewById<SaleNumberTextView>(R.id.mTvDate).visibility = state
        findViewById<TextView>(R.id.mTvShopName).visibility = state
        findViewById<IconFontTextView>(R.id.mTvRight).visibility = state
        findViewById<TextView>(R.id.mTvShopInfro).visibility = state
    }

    /**
     * Builds one goods-list page per tab and binds the pager and the tab strip to the same titles.
     */
    private fun initViewPager() {
        val tabList = arrayListOf<String>("新品", "预售")
        tabList.forEach {
            val goodsListFragment = RadarGoodsListFragment()
            val bundle = Bundle()
            // The tab title doubles as the page's "type" argument.
            bundle.putString("type", it)
            // The shop id comes from the presenter, which initWidget set from the intent.
            bundle.putString("id", mPresenter.mShopId)
            goodsListFragment.arguments = bundle
            mFragments.add(goodsListFragment)
        }
        val titleList: Array<String> = tabList.toTypedArray()
        mFragmentAdapter =
            FragmentAdapter(supportFragmentManager, titleList, mFragments, false)
        findViewById<ViewPager>(R.id.mVpRadar).adapter = mFragmentAdapter
        // With two tabs a limit of 2 keeps both pages alive, so switching tabs does not recreate a
        // page.
        findViewById<ViewPager>(R.id.mVpRadar).offscreenPageLimit = tabList.size
        // The tab strip uses the same title array as the adapter, so tab positions match page
        // positions.
        findViewById<SlidingTabLayout>(R.id.mStlRadar).setViewPager(
            findViewById<ViewPager>(R.id.mVpRadar),
            titleList
        )
    }

    /**
     * Resets the status bar icons to dark mode on leaving and detaches the view from the
     * presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        StatusBarUtil.setDarkMode(this)
        mPresenter.detachView()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // The transparent window lets the header draw behind the status bar, which is why the
        // toolbar and cover get top margins of the status bar height in initWidget.
        StatusBarUtil.setTransparentForWindow(this)
        (findViewById<View>(R.id.mViewStatus).layoutParams as CoordinatorLayout.LayoutParams).height =
            StatusBarUtil.getStatusBarHeight(this)
    }
}
