/*
 * Shows the detail screen for one product. Title, shop name, price and one picture come first from
 * the launching intent, and loadData then asks the presenter for the full record and records a
 * history entry. When the presenter answers through onGetDetailSuccess, the picture pager, dots,
 * prices, collect button, shop card and the tab pager of sub-fragments are rebuilt from that
 * result, and onGetShopInfo and onBoxSuc fill in shop data and picture-box queries afterwards.
 * loadData reads mItemId, which only initGoodsInfoViews sets, so it relies on initWidget having
 * run first. The EventBus registration made in initWidget is undone in onDestroy.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity

import android.app.ActivityOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.SquareView
import com.talravel.aidata.mvp.aidata.goods.view.activity.FullScreenPictureActivity
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokGoodsDetailFragmentAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.AllAuthGuideDialog
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.dialog.TiktokGoodsDetailSimilarGoodsListDialog
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.dialog.TiktokShowDesignItemDialog
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailSimilarStyleFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailSubFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.host.TiktokGoodsDetailHostFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live.TikTokGoodsDetailLiveFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video.TiktokGoodsDetailVideoFragment
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureVpAdapter
import com.talravel.aidata.utils.AddIntoInspirationBlogUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_tiktok_goods_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

class TiktokGoodsDetailActivity : BaseInjectActivity<TiktokGoodsDetailPresenter>(),
    TiktokGoodsDetailContract.View, ViewPager.OnPageChangeListener {
    /**
     * Holds the sub-pages in tab order: detail, live, video, host and, when shown, similar style.
     * scrollToPage and the history-price click cast entries by fixed index, so this order must not
     * change.
     */
    private val mFragments = ArrayList<Fragment>()
    /**
     * Set only when initSubPage creates the similar-style page. onBoxSuc sends its query maps
     * through this reference, so those maps are dropped while it is null.
     */
    private var mStyleFragment: TikTokGoodsDetailSimilarStyleFragment? = null
    private var mPicturePagerAdapter: PictureVpAdapter? = null
    /**
     * Index of the banner page on screen. The camera button reads it to pick a picture URL, and
     * initDot resets it to 0 whenever the dots are rebuilt.
     */
    private var mCurrentPage = 0
    /**
     * Built on the first menu tap and reused for every later tap.
     */
    private var mWindow: PopupWindow? = null
    private var mCopyWindow: PopupWindow? = null

    /**
     * Set only when the presenter returns a non-null record. The banner's full-screen click reads
     * it, so a click made before then sends an event with null fields.
     */
    private var mTiktokGoodsDetailBean: TiktokGoodsDetailBean? = null
    /**
     * Comes from the "itemId" intent extra and is an empty string when that extra is absent. Both
     * analytics and every page argument use it.
     */
    private var mItemId = ""
    private val cooperationType by SpUserInfoUtils<String>("cooperationType", "")
    /**
     * Stored as one string of markers, each followed by a comma, so a one-time prompt is found
     * with contains and recorded by appending to it.
     */
    private var guide by com.talravel.aidata.common.utils.SpUserInfoUtils<String>("guide", "")
    /**
     * Persisted flag that makes showCollectTips run its body only once across launches.
     */
    private var collectGuide by SpUtils("DETAIL_GOODS_COLLECT_GUIDE", false)

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tiktok_goods_detail
    }


    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, resources.getColor(R.color.gray_fa), 0)
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getGoodsInfo(intent)
        // Runs right after the detail request and uses the same mItemId, so both calls depend on
        // initGoodsInfoViews having filled it.
        mPresenter.addNewHistory(mItemId, "18")
        if (cooperationType == "4") {
            // The trailing comma is part of the marker, so a longer marker that only starts with
            // the same text cannot satisfy this check. The dialog is shown only for
            // cooperationType "4", and once shown the marker is saved so it does not appear again.
            if (!guide.contains("GUIDE_GOODE_DETAIL_ALL_AUTH,")) {
                AllAuthGuideDialog(this, "商品详情").show()
                guide += "GUIDE_GOODE_DETAIL_ALL_AUTH,"
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
        initGoodsInfoViews()
        EventBus.getDefault().register(this)
        mIconMenu.setOnClickListener {
            // Menu taps are ignored while mLoadingCount is positive, which keeps the popup from
            // opening over a pending load.
            if (mLoadingCount > 0) {
                return@setOnClickListener
            }
            showPopWindow()
        }
        mLlConsult.setOnClickListener {
            startActivity(Intent(this, ContractZxbActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        val map = HashMap<String, String>()
        map["dataSource"] = "抖音"
        map["Id"] = mItemId
        // Sends an analytics event on every resume, including the first, by which time initWidget
        // has set mItemId.
        BuriedPointUtil.buriedPoint(this, "style_detail_page", "商品+款式详情页", map)
    }

    private fun showPopWindow() {
        // The window is built only on the first call and later calls just show it again. The -1
        // sizes are MATCH_PARENT, so the window covers the screen, and tapping the root mCl
        // dismisses it.
        if (mWindow == null) {
            val windowContentView = layoutInflater.inflate(R.layout.system_menu_list, null)
            initSystemAdapter(windowContentView)
            mWindow = PopupWindow(windowContentView, -1, -1)
            mWindow?.setOnDismissListener {
            }
            windowContentView.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener {
                mWindow!!.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
            val params = mIconMenu.layoutParams
            val svParams = windowContentView.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams
            // Places the arrow and list below the menu icon by using the icon's layout height plus
            // 10dp as the top margin.
            svParams.topMargin = params.height + AppUtils.dp2px(10f)
        }
        mWindow?.showAtLocation(mIconMenu, Gravity.TOP, 0, 0)
    }

    /**
     * Builds a menu with a single entry. The click handler branches on the entry's text, so any
     * new label must be added both to menuList and to the when branch.
     */
    private fun initSystemAdapter(view: View) {
        val systemMenuAdapter = SystemMenuAdapter()
        view.findViewById<RecyclerView>(R.id.mRvList)?.layoutManager =
            LinearLayoutManager(this@TiktokGoodsDetailActivity)
        view.findViewById<RecyclerView>(R.id.mRvList)?.adapter = systemMenuAdapter
        val menuList = ArrayList<String>()
        menuList.add("返回首页")
        // The cast requires mLlContent to sit directly inside a ConstraintLayout, and the fixed
        // 65dp height fits the single entry.
        val llParams = view.findViewById<LinearLayout>(R.id.mLlContent)?.layoutParams as ConstraintLayout.LayoutParams
        llParams.height = AppUtils.dp2px(65f)
        systemMenuAdapter.onItemClickListener = OnItemClickListener { _, _, position ->
            when (menuList[position]) {
                "返回首页" -> App.getInstance().backToFirstActivity()
            }
            mWindow?.dismiss()
        }
        systemMenuAdapter.setNewData(menuList)
    }

    private fun initGoodsInfoViews() {
        mItemId = intent.getStringExtra("itemId") ?: ""
        Log.d("mItemId", mItemId)
        val picUrl = intent.getStringExtra("picUrl")
        // The price is formatted only when the extra is present. Otherwise it is an empty string,
        // the check below skips it, and mTvPrice keeps its layout text.
        val price = intent.getStringExtra("price")?.let { NumberUtils.getPrice(it) } ?: ""
        val shopName = intent.getStringExtra("shopName")
        val itemName = intent.getStringExtra("title")

        mLlTiktok.setOnClickListener {
            val startUrl =
                "https://haohuo.jinritemai.com/ecommerce/trade/detail/index.html?id=" + mItemId
            AppUtils.startJumpToDouyinGoodsDetail(this, startUrl, mItemId)
        }
        mTvTitle.text = itemName
        mTvShopName.text = shopName
        if (!price.isNullOrEmpty()) {
            // A space is put before the price, and the last two characters are shown at 66% size.
            // For example, if getPrice returns "12.50", the text is " 12.50" (6 chars) and the
            // span covers indices 4 to 6, which is "50".
            val priceSpan = SpannableString(" $price")
            priceSpan.setSpan(
                RelativeSizeSpan(0.66f),
                priceSpan.length - 2,
                priceSpan.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mTvPrice.text = priceSpan
        }

        val picList = ArrayList<String?>()
        picList.add(picUrl)
        mIvClose.setOnClickListener {
            finish()
        }
        // Puts the single intent picture into the banner so something shows before the detail
        // request answers.
        initPictureVp(picUrl)
    }

    /**
     * Creates the banner adapter with one page and wires its callbacks. onGetDetailSuccess later
     * replaces mData on this same adapter instead of making a new one.
     */
    private fun initPictureVp(picUrl: String?) {
        val pictureList = ArrayList<PictureDetailPageBean>()
        pictureList.add(PictureDetailPageBean(url = picUrl, index = 0))
        initDot(pictureList)

        mPicturePagerAdapter = PictureVpAdapter(pictureList, mViewBanner).apply {
            setOnTagSelected {
            }
            // Tapping a box label on a picture opens a dialog of design items for that label.
            setOnTagClickListener { tagRet ->
                TiktokShowDesignItemDialog(this@TiktokGoodsDetailActivity, tagRet!!).apply {
                    initRv(18)
                }.show()
            }
            // On a picture tap, the non-null URLs of all pages are gathered, the current record is
            // posted as a sticky JSON event, and the full-screen viewer starts at the tapped
            // index. Because the event is sticky, the viewer can read it after it starts.
            setOnItemClickListener { list, currentIndex ->
                val urlList = ArrayList<String>()
                list.forEach {
                    it.url?.let { it1 ->
                        urlList.add(it1)
                    }
                }

                val event = WhalePickBean().apply {
                    mainUrl = mTiktokGoodsDetailBean?.picUrl
                    itemName = mTiktokGoodsDetailBean?.goodsTitle
                    shopId = mTiktokGoodsDetailBean?.shopId
                    shopName = mTiktokGoodsDetailBean?.shopName
                    itemId = mTiktokGoodsDetailBean?.itemId
                    categoryId = mTiktokGoodsDetailBean?.categoryId
                    price = mTiktokGoodsDetailBean?.goodsPrice
                }
                EventBus.getDefault().postSticky(
                    BaseEventBean(
                        95,
                        null,
                        null,
                        GsonUtil.mGson.toJson(event)
                    )
                )
                val intent = Intent(this@TiktokGoodsDetailActivity, FullScreenPictureActivity::class.java)
                intent.putExtra("index", currentIndex)
                intent.putExtra("id", mItemId)
                intent.putExtra("platform", ApiConstants.PLATFORM_ID_TIKTOK)
                intent.putStringArrayListExtra("dataList", urlList)
                // On Lollipop and later, the banner is shared under the transition name "picture"
                // so the viewer animates from it. Older versions start the viewer without a
                // transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val options = ActivityOptions.makeSceneTransitionAnimation(
                        this@TiktokGoodsDetailActivity,
                        mViewBanner, "picture"
                    )
                    startActivity(intent, options.toBundle())
                } else {
                    startActivity(intent)
                }
            }
        }

        mViewBanner.adapter = mPicturePagerAdapter
        // The activity's own onPageSelected listens to the banner, which is how the dots follow
        // page changes.
        mViewBanner.addOnPageChangeListener(this)
    }

    /**
     * Draws one dot per picture and selects the first, but only when there are at least two
     * pictures. With zero or one picture the dot row is hidden. mCurrentPage goes back to 0 to
     * match the selected dot.
     */
    private fun initDot(list: ArrayList<PictureDetailPageBean>?) {
        if (!list.isNullOrEmpty() && list.size >= 2) {
            mLlDot.visibility = View.VISIBLE
            mLlDot.removeAllViews()
            for (index in list.indices) {
                val dotView = layoutInflater.inflate(R.layout.item_picture_dot, mLlDot, false)
                if (index == 0) {
                    dotView.isSelected = true
                } else {
                    dotView.isSelected = false
                }
                mLlDot.addView(dotView)
            }
            mCurrentPage = 0
        } else {
            mLlDot.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the tab pages from scratch, and every page receives itemId as an argument. The
     * fifth page is added only when mRbSimilar is visible, which onGetDetailSuccess sets just
     * before calling here. The tab and page indexes 0 to 4 must line up.
     */
    private fun initSubPage() {
        mFragments.clear()
        mFragments.add(TikTokGoodsDetailSubFragment().also {
            val mBundle = Bundle()
            mBundle.putString("itemId", mItemId)
            it.arguments = mBundle
        })
        mFragments.add(TikTokGoodsDetailLiveFragment().also {
            val mBundle = Bundle()
            mBundle.putString("itemId", mItemId)
            it.arguments = mBundle
        })
        mFragments.add(TiktokGoodsDetailVideoFragment().also {
            val mBundle = Bundle()
            mBundle.putString("itemId", mItemId)
            it.arguments = mBundle
        })
        mFragments.add(TiktokGoodsDetailHostFragment().also {
            val mBundle = Bundle()
            mBundle.putString("itemId", mItemId)
            it.arguments = mBundle
        })
        if (mRbSimilar.visibility == View.VISIBLE) {
            mFragments.add(TikTokGoodsDetailSimilarStyleFragment().also {
                mStyleFragment = it
                val mBundle = Bundle()
                mBundle.putString("itemId", mItemId)
                mBundle.putString("subTab", "抖音商品")
                it.arguments = mBundle
            })
        }
        val pagerAdapter = TiktokGoodsDetailFragmentAdapter(supportFragmentManager, mFragments, false)
        mVp.adapter = pagerAdapter
        // Keeping as many offscreen pages as there are fragments stops ViewPager from destroying
        // pages, so the instances held in mFragments stay attached when scrollToPage or the price
        // click reaches them.
        mVp.offscreenPageLimit = mFragments.size
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Maps the selected page index back to its tab button, in the same order used to
                // fill mFragments.
                when (position) {
                    0 -> mRgGoodsTab.check(R.id.mRbGoodsData)
                    1 -> mRgGoodsTab.check(R.id.mRbLiveData)
                    2 -> mRgGoodsTab.check(R.id.mRbVideoData)
                    3 -> mRgGoodsTab.check(R.id.mRbHostData)
                    4 -> mRgGoodsTab.check(R.id.mRbSimilar)
                }
            }

        })
        mRgGoodsTab.setOnCheckedChangeListener { button, _ ->
            when (button.id) {
                R.id.mRbGoodsData -> {
                    mVp.currentItem = 0
                    radioTextBold(0)
                }
                R.id.mRbLiveData -> {
                    radioTextBold(1)
                    mVp.currentItem = 1
                }
                R.id.mRbVideoData -> {
                    radioTextBold(2)
                    mVp.currentItem = 2
                }
                R.id.mRbHostData -> {
                    radioTextBold(3)
                    mVp.currentItem = 3
                }
                R.id.mRbSimilar -> {
                    radioTextBold(4)
                    mVp.currentItem = 4
                }
                else -> {
                }
            }
        }
        // Starts on the first tab every time the pages are rebuilt.
        mRgGoodsTab.check(R.id.mRbGoodsData)
        mViewTipsBg.setOnClickListener {
            mViewTipsBg.visibility = View.GONE
        }

    }

    /**
     * Bolds only the tab at the given position by setting the paint's fake-bold flag on each tab.
     * Typefaces are left unchanged.
     */
    private fun radioTextBold(position: Int) {
        mRbGoodsData.paint.isFakeBoldText = position == 0
        mRbLiveData.paint.isFakeBoldText = position == 1
        mRbVideoData.paint.isFakeBoldText = position == 2
        mRbHostData.paint.isFakeBoldText = position == 3
        mRbSimilar.paint.isFakeBoldText = position == 4
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Handles the banner's page changes, not the tab pager's. It marks only the dot at the new
     * position as selected and stores the position for the camera button. With no dots, only the
     * index is updated.
     */
    override fun onPageSelected(position: Int) {
        val count = mLlDot.childCount
        if (count > 0) {
            for (index in 0 until count) {
                mLlDot.getChildAt(index).isSelected = index == position
            }
        }
        mCurrentPage = position
    }

    override fun onGetDetailSuccess(result: TiktokGoodsDetailBean?) {
        // A null record shows the not-found empty view over the content. The empty click listener
        // makes that view consume taps so they do not reach the views underneath.
        if (result == null) {
            mEmptyView.visibility = View.VISIBLE
            mIconCamera.visibility = View.GONE
            mTvNoPicture.text = "很抱歉，您查看的商品找不到了！"
            mEmptyView.setBackgroundColor(resources.getColor(R.color.gray_fa))
            mEmptyView.setOnClickListener {  }
            return
        }
        mIconCamera.visibility = View.VISIBLE
        mEmptyView.visibility = View.GONE
        mTiktokGoodsDetailBean = result

        mLlEnterShop.isEnabled = true

        // 价格为空的话会默认显示￥
        mTvSPrice.text = "¥" + NumberUtils.getPrice(result.sprice)
        mTvSPrice.paint.isAntiAlias = true
        // ORing in the strike-through flag keeps the paint's other flags. The original price is
        // then hidden whenever sprice is null or empty.
        mTvSPrice.paint.flags = mTvSPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        if (result.sprice.isNullOrEmpty()) {
            mTvSPrice.visibility = View.GONE
        } else {
            mTvSPrice.visibility = View.VISIBLE
        }
        mTvHistoryMinPrice.text = "历史最低 ￥" + NumberUtils.getPrice(result.minPrice)
        // Collapses the app bar, switches to the first page and asks it to scroll to its price
        // section. This works because initSubPage, called later in this method, always puts
        // TikTokGoodsDetailSubFragment at index 0 before any tap can happen.
        mViewHistoryMinPrice.setOnClickListener {
            scrollToBottom()
            mVp.currentItem = 0
            (mFragments[0] as TikTokGoodsDetailSubFragment).scrollToPrice()
        }

        // Collecting builds a pick record from the result and a one-item blog list. The platform
        // id is PLATFORM_ID_TAOBAO when goodsType is "101" or "102" and PLATFORM_ID_TIKTOK
        // otherwise. The manual-collect callback is registered before quickCollect runs, and the
        // tap is then logged.
        mLlCollect.setOnClickListener {
            val event = WhalePickBean().apply {
                mainUrl = result.picUrl
                itemName = result.goodsTitle
                shopId = result.shopId.toString()
                shopName = result.shopName
                price = result.goodsPrice.toString()
                itemId = result.itemId.toString()
            }
            val intoInspirationList = ArrayList<AddIntoInspirationBlogBean>().apply {
                val blogBean = AddIntoInspirationBlogBean(
                    blogId = event.itemId ?: "",
                    platformId = if (result.goodsType == "101" || result.goodsType == "102") ApiConstants.PLATFORM_ID_TAOBAO else ApiConstants.PLATFORM_ID_TIKTOK
                )
                add(blogBean)
            }
            mQuickCollectManager.registerOnCollectByManualCallback(
                {
                    AddIntoInspirationBlogUtil.disposeAmountDialog(
                        intoInspirationList, event, this
                    ) {
                        event
                    }
                })
            mQuickCollectManager.quickCollect(intoInspirationList)
            val map = HashMap<String, String>()
            map["dataSource"] = "抖音"
            map["source"] = "详情页底栏"
            BuriedPointUtil.buriedPoint(this, "collect_click", "采集点击", map)
        }
        // Null URLs are dropped, and only the first picture gets the record's box labels. In each
        // label, rootCategory is filled from category.
        val picList = result.picUrlList?.filterNotNull() ?: listOf()
        val pictureList = ArrayList<PictureDetailPageBean>()
        picList.forEachIndexed { index, url ->
            var tagList: List<PictureDetailBean.BoxLabelRet> = ArrayList()
            if (index == 0) {
                tagList = result.boxLabelRet?.map {
                    PictureDetailBean.BoxLabelRet(
                        labelArray = it.labelArray,
                        xmax = it.boxPosition?.xmax,
                        xmin = it.boxPosition?.xmin,
                        ymax = it.boxPosition?.ymax,
                        ymin = it.boxPosition?.ymin,
                        category = it.category,
                        rootCategory = it.category
                    )
                } ?: tagList
            }
            pictureList.add(
                PictureDetailPageBean(
                platformId = ApiConstants.PLATFORM_ID_TIKTOK,
                    labels = tagList,
                    url = url,
                    index = index
                )
            )
        }
        // Swaps the data on the existing adapter, rebuilds the dots for the new count, then
        // notifies the adapter. A record with no pictures leaves the banner empty and the dots
        // hidden.
        mPicturePagerAdapter?.mData = pictureList
        initDot(pictureList)
        mPicturePagerAdapter?.notifyDataSetChanged()
        mTvTitle.text = result.goodsTitle
        // Returning true consumes the long press, so it shows the copy popup without also
        // triggering a click.
        mTvTitle.setOnLongClickListener {
            this.showCopyGuidePopWindow()
            return@setOnLongClickListener true
        }
        // Applies the same leading space and two-character 66% span as the intent price, now using
        // the fetched goodsPrice.
        val priceSpan = SpannableString(" ${NumberUtils.getPrice(result.goodsPrice)}")
        priceSpan.setSpan(
            RelativeSizeSpan(0.66f),
            priceSpan.length - 2,
            priceSpan.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        mTvPrice.text = priceSpan
        mTvShopName.text = result.shopName
        mTvSaleNum.text = "销量 ${NumberUtils.getNumber(result.totalSaleVolume)}"
        mTvViewNum.visibility = View.VISIBLE
        // Sets the view visible first, then the else branch hides it again for any liveType other
        // than 1 or 2 and leaves the text empty.
        mTvViewNum.text = when (result.liveType) {
            1 -> "店铺自播为主"
            2 -> "达人播为主"
            else -> {
                mTvViewNum.visibility = View.GONE
                ""
            }
        }
        mTvCosRatio.visibility = View.VISIBLE
        // cosRatio must be a whole number, because any null or non-integer text counts as 0. For
        // example, "12.5" gives null from toIntOrNull and so shows as 0.
        mTvCosRatio.text = "佣金率 ${NumberUtils.getAmountNumber(result.cosRatio?.toIntOrNull() ?: 0)}%"

        // The date is formatted as year-month-day with its dashes turned into slashes. An empty
        // result hides the row instead of showing an empty label.
        val formatDate = DateUtils.formatToYMD(result.douyinGoods?.firstRecordTime).replace("-", "/")
        if (formatDate.isEmpty()) {
            mTvRecordDate.visibility = View.GONE
        } else {
            mTvRecordDate.visibility = View.VISIBLE
            mTvRecordDate.text = String.format(resources.getString(R.string.first_record_data), formatDate)
        }

        // Uses the URL of the banner page currently showing and does nothing when there is none.
        // The three permissions are requested together, so the callback runs once with a combined
        // result.
        mIconCamera.setOnClickListener {
            val url = mPicturePagerAdapter?.mData?.getOrNull(mCurrentPage)?.url
            if (url.isNullOrEmpty()) return@setOnClickListener
            RxPermissions(this)
                .requestEachCombined(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
                )
                .subscribe { permission ->
                    if (permission.granted) // 用户已经同意该权限
                    {
                        val intent =
                            Intent(this, CameraActivity::class.java)
                        intent.putExtra("url", url)
                        intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                        startActivity(intent)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
        }
        // Must be set before initSubPage, which reads this visibility to decide whether the fifth
        // page exists.
        mRbSimilar.visibility = if (result.rootCategoryId in CategoryUtils.mTiktokSupportIndustryList) {
            View.VISIBLE
        } else {
            View.GONE
        }
        initSubPage()
        mTvShopName.text = result.shopName.takeIf { !it.isNullOrEmpty() } ?: "未知店铺"
        // The same-goods row needs a non-empty count other than "0" and a non-empty sameClothes
        // list. The click handler checks the list again before opening the dialog.
        if (!result.sameItemNum.isNullOrEmpty() && result.sameItemNum != "0" && !result.sameClothes.isNullOrEmpty()) {
            mLlSimilarGoods.visibility = View.VISIBLE
            mTvSimilarGoodsNum.text = "同款 ${NumberUtils.getNumber(result.sameItemNum)}"
            mLlSimilarGoods.setOnClickListener {
                if (result.sameClothes.isNullOrEmpty()) return@setOnClickListener

                TiktokGoodsDetailSimilarGoodsListDialog(
                    this,
                    mItemId,
                    result.sameClothes
                ).show()
            }
        } else {
            mLlSimilarGoods.visibility = View.GONE
        }
        // A null includedFlag counts as included, so only an explicit false or a missing shopId
        // hides the shop card. The shop request answers later through onGetShopInfo.
        if (!result.shopId.isNullOrEmpty() && result.includedFlag != false) {
            mClShop.visibility = View.VISIBLE
            mPresenter.getShopInfo(result.shopId)
            mClShop.setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        TiktokShopDetailActivity::class.java
                    ).putExtra("id", result.shopId)
                )
            }
            mLlShopHotSale.setOnClickListener {
                startActivity(
                    Intent(
                        this, TiktokShopDetailActivity::class.java
                    )
                        .putExtra("id", result.shopId)
                        .putExtra("type", "hot")
                )
            }
        } else {
            mClShop.visibility = View.GONE
        }
        // The collect tip appears one second after the record is drawn, and showCollectTips
        // returns early once it has been shown before.
        AppUtils.runOnUIDelayed({
            this.showCollectTips()
        }, 1000)
    }

    /**
     * Collapsing the app bar lets the tab pager take the screen, which is why the price click and
     * scrollToPage call this first.
     */
    fun scrollToBottom() {
        mAbl.setExpanded(false)
    }

    fun scrollToTop() {
        mAbl.setExpanded(true)
    }

    /**
     * Builds the copy popup on first use. Each of its three actions puts text on the clipboard,
     * shows a toast and dismisses the popup. On every call the popup is moved to sit above or
     * below the title, based on where the title is on screen.
     */
    private fun showCopyGuidePopWindow() {
        if (mCopyWindow == null) {
            val view = layoutInflater.inflate(R.layout.layout_copy_guide, null)
            mCopyWindow = PopupWindow(view, -1, -1)
            view?.findViewById<ConstraintLayout>(R.id.mClBg)?.setOnClickListener {
                mCopyWindow?.dismiss()
            }
            view?.findViewById<TextView>(R.id.mTvCopyTitle)?.setOnClickListener {
                val cmb = App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cmb?.setPrimaryClip(ClipData.newPlainText("title", mTvTitle.text.toString()))
                ToastUtils.showToast("复制成功")
                mCopyWindow?.dismiss()
            }
            view?.findViewById<TextView>(R.id.mTvCopyLink)?.setOnClickListener {
                val cmb = App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cmb?.setPrimaryClip(
                    ClipData.newPlainText(
                        "title",
                        "https://data.app.example/douyin/itemDetail/info?itemId=$mItemId"
                    )
                )
                ToastUtils.showToast("复制成功")
                mCopyWindow?.dismiss()
            }
            view?.findViewById<SquareView>(R.id.mSvDown)?.setFullColor(Color.parseColor("#e6000000"))
            // Reached through mCopyWindow's content view, which at this point is the same view
            // just inflated, so both arrow views get the same colour.
            mCopyWindow?.contentView?.findViewById<SquareView>(R.id.mSvUp)?.setFullColor(Color.parseColor("#e6000000"))
            view?.findViewById<TextView>(R.id.mTvCopyDyLink)?.setOnClickListener {
                val cmb = App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cmb?.setPrimaryClip(
                    ClipData.newPlainText(
                        "title",
                        "https://haohuo.jinritemai.com/views/product/item2?id=$mItemId"
                    )
                )
                ToastUtils.showToast("复制成功")
                mCopyWindow?.dismiss()
            }
            mCopyWindow?.isOutsideTouchable = true
            mCopyWindow?.isFocusable = true
        }
        val location = IntArray(2)
        mTvTitle.getLocationOnScreen(location)
        // y is the title's screen top minus the status bar and 40dp. For example, at density 3
        // with the title at 300px and a 60px status bar, y = 300 - 60 - 120 = 120. That is under
        // 100dp (300px), so the popup goes below the title at 300 - 60 + 135 = 375px with the
        // upward arrow.
        val y = location[1] - StatusBarUtil.getStatusBarHeight(this) - AppUtils.dp2px(40f)
        var layoutTop = y
        val params: ConstraintLayout.LayoutParams
        if (y < AppUtils.dp2px(100f)) {
            layoutTop = location[1] - StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(45f)
            mCopyWindow?.contentView?.findViewById<SquareView>(R.id.mSvDown)?.visibility = View.GONE
            mCopyWindow?.contentView?.findViewById<SquareView>(R.id.mSvUp)?.visibility = View.VISIBLE
            params =
                mCopyWindow?.contentView?.findViewById<LinearLayout>(R.id.mLl)?.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = AppUtils.dp2px(11f)
        } else {
            mCopyWindow?.contentView?.findViewById<SquareView>(R.id.mSvDown)?.visibility = View.VISIBLE
            mCopyWindow?.contentView?.findViewById<SquareView>(R.id.mSvUp)?.visibility = View.GONE
            params =
                mCopyWindow?.contentView?.findViewById<LinearLayout>(R.id.mLl)?.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 0
        }
        // The popup fills the screen, so top padding on its background is what moves the visible
        // box to the chosen position.
        mCopyWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClBg)?.setPadding(0, layoutTop, 0, 0)

        mCopyWindow?.showAtLocation(mTvTitle, Gravity.TOP, 0, 0)
    }

    /**
     * Turns the detected box into queries for the similar-style page. It uses the first box when
     * there is one and a fixed default box otherwise. Three maps are sent, and all three are
     * ignored when that page was not created.
     */
    override fun onBoxSuc(
        result: ArrayList<ImgBoxBean>?,
        url: String,
        rootCategoryId: String?
    ) {
        val map = HashMap<String, Any>()
        val param = if (!result.isNullOrEmpty()) {
            com.talravel.aidata.mvp.zhikuan.trend.view.model.BoxLabelRet(
                null,
                null,
                result[0].xmax.toString(),
                result[0].xmin.toString(),
                result[0].ymax.toString(),
                result[0].ymin.toString(),
                result[0].rootCategory,
                result[0].category
            )
        } else {
            com.talravel.aidata.mvp.zhikuan.trend.view.model.BoxLabelRet(
                null,
                null,
                "1",
                "0",
                "1",
                "0",
                null,
                null
            )
        }
        map["box"] = param
        map["mainUrl"] = url
        val platformIdList = ArrayList<String>()
        // The platform list grows only with the permissions the user holds, and the last check
        // adds two ids at once.
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            platformIdList.add("11")
        }
        if (AppUtils.checkHasVisibleXhsAuth()) {
            platformIdList.add("37")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            platformIdList.add("9")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            platformIdList.add("2")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
            platformIdList.add("7")
            platformIdList.add("6")
        }
        map["platformIdList"] = platformIdList
        mStyleFragment?.setMap(map)
        val tbMap = HashMap<String, Any>()
        // A supported or blank root category gets a box-based query with a fixed platform list.
        // Any other category is queried by item id and root category instead, and no box is sent.
        if (rootCategoryId in CategoryUtils.mTiktokSupportIndustryList) {
            tbMap["mainUrl"] = url
            tbMap["box"] = param
            tbMap["platformIdList"] = arrayListOf(8)
        } else {
            if (rootCategoryId.isNullOrBlank()) {
                tbMap["mainUrl"] = url
                tbMap["box"] = param
                tbMap["platformIdList"] = arrayListOf(8)
            } else {
                tbMap["itemId"] = mItemId
                tbMap["mainUrl"] = url
                tbMap["rootCategoryId"] = rootCategoryId
            }
        }
        mStyleFragment?.setTbMap(tbMap)
        val dyMap = HashMap<String, Any>()
        dyMap["mainUrl"] = url
        dyMap["box"] = param
        mStyleFragment?.setDyMap(dyMap)
    }

    override fun onGetShopInfo(bean: TiktokShopInfoBean?) {
        // Without shop data only the enter-shop row is hidden, and the shop card shown earlier
        // stays visible.
        if (bean == null) {
            mLlEnterShop.visibility = View.GONE
            return
        }
        mTvHotSaleGoodsNum.text = "${NumberUtils.getNumber(bean.day30HotSaleItemNum)}件热销"
        val shopLogo = bean.shopLogo
        // Loads the shop logo with 4dp rounded corners. The default banner drawable is used as the
        // placeholder.
        GlideUtil.loadRoundedImage(
            this,
            shopLogo,
            mIvAvatar,
            AppUtils.dp2px(4f),
            R.drawable.home_shop_banner_def
        )
    }

    /**
     * Collapses the app bar, switches to the page for the given type and passes the sub-tab and
     * filters to that page. The indexes 1 to 3 must match initSubPage's order, and an unknown type
     * only collapses the bar.
     */
    fun scrollToPage(
        type: String,
        subType: String,
        dateType: String? = null,
        rankType: String? = null
    ) {
        scrollToBottom()
        when (type) {
            "作品" -> {
                mVp.currentItem = 2
                (mFragments[2] as TiktokGoodsDetailVideoFragment).run {
                    scrollToPage(subType, dateType, rankType)
                }
            }
            "达人" -> {
                mVp.currentItem = 3
                (mFragments[3] as TiktokGoodsDetailHostFragment).run {
                    scrollToPage(subType, dateType, rankType)
                }
            }
            "直播" -> {
                mVp.currentItem = 1
                (mFragments[1] as TikTokGoodsDetailLiveFragment).run {
                    scrollToPage(subType, dateType, rankType)
                }
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: BaseEventBean) {
        // Only PICTURE_CURRENT_INDEX is handled, and its payload must be an Int. This lets the
        // full-screen viewer move the banner to the page that was last shown there.
        when (event.eventId) {
            Constants.PICTURE_CURRENT_INDEX -> {
                (event.eventObj as? Int)?.let {
                    mViewBanner.currentItem = it
                }
            }
        }
    }

    /**
     * Runs only until the persisted flag is set, and the flag is set at the end of the first run
     * so later record loads do not show the tip again. The first occurrence of the two-character
     * word "采集" is bolded.
     */
    private fun showCollectTips() {
        if (collectGuide) {
            return
        }
        mSvCollect.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
        mClCollectTips?.visibility = View.VISIBLE
        mTvCollectTips?.apply {
            val str = SpannableString(resources.getString(R.string.collect_tips)).apply {
                setSpan(StyleSpan(Typeface.BOLD), indexOf("采集"), indexOf("采集") + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            text = str
            movementMethod = LinkMovementMethod.getInstance()
        }
        // After three seconds a background overlay appears. Any touch on it hides the overlay and
        // the tip, and returning false lets the touch carry on to the views underneath.
        AppUtils.runOnUIDelayed({
            mViewTipsBg.visibility = View.VISIBLE
            mViewTipsBg.setOnTouchListener { _, _ ->
                mViewTipsBg.visibility = View.GONE
                mClCollectTips?.visibility = View.GONE
                return@setOnTouchListener false
            }
        }, 3000)
        mClCollectTips?.visibility = View.VISIBLE
        collectGuide = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initWidget, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
