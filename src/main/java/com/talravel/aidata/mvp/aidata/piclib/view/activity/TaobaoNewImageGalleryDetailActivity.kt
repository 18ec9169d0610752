/*
 * Shows a swipeable full-screen pager of goods items that arrive as JSON in the launching Intent,
 * one page per item, with price, listing date, category, a shop block, and actions for image
 * search, item jump, download, goods detail and collecting. When the user nears the end of the
 * list, the next page is requested through one of two presenters chosen by the source string. The
 * results are appended, broadcast as a GoodsDetailPageSyncEvent, and the pager is rebuilt. Shop
 * info is fetched for the current page and cached by shop id, and follow state lives in a set fed
 * by both fetched info and EventBus events. Pages currently instantiated are tracked by position
 * so these updates can reach them. The current index, total count and next page number are pushed
 * back as the activity result after each change and on finish.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityTaobaoNewImageGalleryDetailBinding
import com.talravel.aidata.mvp.aidata.common.feature.GoodsDetailPageSyncEvent
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.piclib.impl.TaobaoNewImageGalleryContract
import com.talravel.aidata.mvp.aidata.piclib.impl.TaobaoNewImageGalleryDetailContract
import com.talravel.aidata.mvp.aidata.piclib.presenter.TaobaoNewImageGalleryDetailPresenter
import com.talravel.aidata.mvp.aidata.piclib.presenter.TaobaoNewImageGalleryPresenter
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.LoadingButton
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.ranges.coerceIn

/**
 * Implements both presenter contracts so that the injected detail presenter (shop info,
 * picture-shop pages) and the manually created list presenter (detail pages) can report back to
 * the same screen.
 */
class TaobaoNewImageGalleryDetailActivity : BaseInjectActivity<TaobaoNewImageGalleryDetailPresenter>(),
    TaobaoNewImageGalleryDetailContract.View,
    TaobaoNewImageGalleryContract.View,
    ViewPager.OnPageChangeListener {

    private val mBinding by viewBinding(ActivityTaobaoNewImageGalleryDetailBinding::inflate)
    /**
     * Created in initListPresenter rather than injected, and only after the empty-list check in
     * initWidget, so onDestroy must test isInitialized before detaching.
     */
    private lateinit var mListPresenter: TaobaoNewImageGalleryPresenter
    /**
     * Assigned in initViewPager; appendDetailPageData calls notifyDataSetChanged on it, which is
     * only reachable after initWidget has passed the empty-list check.
     */
    private lateinit var mPagerAdapter: PagerAdapter
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null
    private var mGuideGestureAnimator: ObjectAnimator? = null
    private var mGuideLineLeftAnimator: ObjectAnimator? = null
    private var mGuideLineRightAnimator: ObjectAnimator? = null

    /**
     * Pager positions map directly to indexes here; the list only grows, as later pages are
     * appended to the end.
     */
    private var mDataList = ArrayList<HomeMainGoodsBean>()
    private var mCurrentIndex = 0
    /**
     * Filter parameters of the originating list, reused for every next-page request; when empty,
     * tryLoadNextPage never fires.
     */
    private var mDetailRequestParams: LinkedHashMap<String, Any> = LinkedHashMap()
    /**
     * Selects which presenter loads further pages ("shopPictureGoods" uses the detail presenter)
     * and, for "imageSearchNewImage", hides the goods-detail button.
     */
    private var mDetailSource: String = "newImageGallery"
    /**
     * Zero or less means no further page is known, and tryLoadNextPage refuses to request one.
     */
    private var mNextPageNo = 0
    private var mHasMorePage = true
    /**
     * Prevents duplicate next-page requests; every success and error callback clears it.
     */
    private var mIsLoadingNextPage = false
    /**
     * Holds only the page views the adapter currently has alive, keyed by position, so shop-info
     * and subscription updates can refresh visible pages without rebuilding the pager.
     */
    private val mPageViewMap = LinkedHashMap<Int, View>()
    /**
     * Shop ids shown as followed; new pages read their button state from here, so it must be
     * updated before live pages are refreshed.
     */
    private val mSubscribedShopIds = hashSetOf<String>()
    /**
     * Fetched shop info by shop id; a cached id is never requested again during this activity's
     * life.
     */
    private val mShopInfoCache = LinkedHashMap<String, ShopInfoBean>()
    /**
     * Shop ids with a request in flight; removed on both success and error, so a failed id can be
     * retried.
     */
    private val mLoadingShopIds = hashSetOf<String>()

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
        // Needed for refreshShopMonitorStatus to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initVariables() {
        super.initVariables()
        // A missing extra becomes an empty string, and the ?: fallback below turns a null parse
        // result into an empty list, which initWidget then rejects.
        val dataListStr = intent.getStringExtra("goodsDetailDataList").orEmpty()
        val dataListType = object : TypeToken<ArrayList<HomeMainGoodsBean>>() {}.type
        mDataList = GsonUtil.mGson.fromJson(dataListStr, dataListType) ?: arrayListOf()
        val requestParamsStr = intent.getStringExtra("goodsDetailRequestParams").orEmpty()
        val requestParamsType = object : TypeToken<LinkedHashMap<String, Any>>() {}.type
        mDetailRequestParams = GsonUtil.mGson.fromJson(requestParamsStr, requestParamsType) ?: linkedMapOf()
        mDetailSource = intent.getStringExtra("goodsDetailSource") ?: "newImageGallery"
        mNextPageNo = intent.getIntExtra("goodsDetailRequestPageNo", 0)
        // Clamps the start index into the list; e.g. 5 items with an extra of 9 gives 4, and an
        // empty list gives the range 0..0, so 0.
        mCurrentIndex = intent.getIntExtra("goodsDetailInitialIndex", 0).coerceIn(0, (mDataList.size - 1).coerceAtLeast(0))
        // A first page shorter than 20 items is treated as the last one; e.g. 12 items with page
        // number 2 still disables paging.
        mHasMorePage = mNextPageNo > 0 && mDataList.size >= 20
        // Sets a result right away so the caller gets index and count even if initWidget finishes
        // at once on an empty list.
        syncResult()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_taobao_new_image_gallery_detail
    }

    override fun initWidget() {
        super.initWidget()
        // Leaves before any view setup, so the pager adapter and list presenter stay uninitialized
        // on this path.
        if (mDataList.isEmpty()) {
            ToastUtils.showToast(getString(R.string.system_error))
            finish()
            return
        }
        initViewPager()
        initActions()
        renderCurrentItem(mCurrentIndex)
        requestCurrentShopInfo()
        // Must run before tryLoadNextPage, whose non-shop-picture path calls the list presenter.
        initListPresenter()
        tryLoadNextPage(mCurrentIndex)
        maybeShowSwipeGuide()
    }

    private fun initViewPager() {
        mPagerAdapter = object : PagerAdapter() {
            // Reads the live list size, so appended items appear once notifyDataSetChanged runs.
            override fun getCount(): Int = mDataList.size

            override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = LayoutInflater.from(container.context)
                    .inflate(R.layout.item_taobao_new_image_gallery_detail_page, container, false)
                bindPageView(view, position)
                // Registered before returning so later shop-info or subscription updates can find
                // this page by position.
                mPageViewMap[position] = view
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Keeps the map limited to pages the adapter still holds.
                mPageViewMap.remove(position)
                container.removeView(`object` as View)
            }

            // Makes notifyDataSetChanged destroy and re-instantiate every live page, so each is
            // rebound from the current list and caches.
            override fun getItemPosition(`object`: Any): Int = POSITION_NONE
        }
        mBinding.mVpContent.adapter = mPagerAdapter
        mBinding.mVpContent.addOnPageChangeListener(this)
        // Set after the adapter is attached so the initial index is shown; onPageSelected ignores
        // it because the index already equals mCurrentIndex.
        mBinding.mVpContent.currentItem = mCurrentIndex
    }

    private fun initListPresenter() {
        mListPresenter = TaobaoNewImageGalleryPresenter(App.getInstance().mApiComponent.getRetrofitHelper())
        mListPresenter.attachView(this)
    }

    private fun bindPageView(pageView: View, position: Int) {
        // A position outside the list leaves the inflated layout unbound.
        val item = mDataList.getOrNull(position) ?: return
        val picImageView = pageView.findViewById<ImageView>(R.id.mIvPic)
        val titleTextView = pageView.findViewById<TextView>(R.id.mTvTitle)
        val priceTextView = pageView.findViewById<TextView>(R.id.mTvPrice)
        val originPriceTextView = pageView.findViewById<TextView>(R.id.mTvOriginPrice)
        val putOnTimeTextView = pageView.findViewById<TextView>(R.id.mTvPutOnTime)
        val categoryTextView = pageView.findViewById<TextView>(R.id.mTvCategory)
        val shopLogoImageView = pageView.findViewById<ImageView>(R.id.mIvShopLogo)
        val shopNameTextView = pageView.findViewById<TextView>(R.id.mTvShopName)
        val shopMonitorButton = pageView.findViewById<LoadingButton>(R.id.mBtnShopMonitor)
        val visitTaobaoButton = pageView.findViewById<View>(R.id.mBtnVisitTaobao)
        val shopLayout = pageView.findViewById<View>(R.id.mLayoutShop)
        pageView.findViewById<NestedScrollView>(R.id.mSvPageContent).scrollTo(0, 0)

        GlideUtil.loadImage(item.picUrl, picImageView)
        titleTextView.text = item.title.orEmpty()

        // The displayed price prefers cprice, then sprice, then price; the same order is used for
        // the collected price.
        val price = NumberUtils.getPrice(item.cprice ?: item.sprice ?: item.price)
        val priceText = SpannableString(" $price")
        // shrink the last two characters (the decimals)
        priceText.setSpan(
            RelativeSizeSpan(0.66f),
            priceText.length - 2,
            priceText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        priceTextView.text = priceText

        val originPrice = NumberUtils.getPrice(item.sprice ?: item.price)
        // The struck-through original price shows only when it is non-blank, not "0.00" and
        // different from the displayed price; e.g. cprice null and sprice "99" gives the same
        // value on both, so it stays hidden.
        if (!originPrice.isNullOrBlank() && originPrice != "0.00" && originPrice != price) {
            originPriceTextView.visibility = View.VISIBLE
            originPriceTextView.text = "¥$originPrice"
            originPriceTextView.paintFlags = originPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            originPriceTextView.visibility = View.GONE
        }

        // A null or blank insert time shows "--" instead of formatting.
        putOnTimeTextView.text = item.firstInsertTime
            ?.takeIf { it.isNotBlank() }
            ?.let { DateUtils.formatToYMD(it) }
            ?: "--"
        categoryTextView.text = item.categoryName?.takeIf { it.isNotBlank() } ?: "--"
        shopNameTextView.text = item.shopName ?: "--"
        bindShopSubTitle(pageView, item)

        // shopLogo wins over shopLogoUrl; the shop-detail intent below uses the same order.
        val shopLogo = item.shopLogo ?: item.shopLogoUrl
        if (shopLogo.isNullOrBlank()) {
            shopLogoImageView.visibility = View.GONE
        } else {
            shopLogoImageView.visibility = View.VISIBLE
            GlideUtil.loadRoundedImage(this, shopLogo, shopLogoImageView, AppUtils.dp2px(8f))
        }

        val shopId = item.shopId
        // Without a shop id the follow button is hidden, and contains(null) on the set yields the
        // unselected state.
        shopMonitorButton.visibility = if (shopId.isNullOrBlank()) View.GONE else View.VISIBLE
        updateShopMonitorButton(shopMonitorButton, mSubscribedShopIds.contains(shopId))
        shopMonitorButton.setOnClickListener {
            val subscribeShopId = item.shopId?.takeIf { it.isNotBlank() }
            if (subscribeShopId == null) {
                showSystemErrorToast()
                return@setOnClickListener
            }
            // The type string matches the one refreshShopMonitorStatus filters on, so the
            // resulting subscription event updates this screen.
            onBaseSubscribeItemClick("淘系店铺", subscribeShopId, false, javaClass.name)
        }
        val openShopDetailListener = View.OnClickListener {
            val detailShopId = item.shopId?.takeIf { it.isNotBlank() }
            if (detailShopId == null) {
                showSystemErrorToast()
                return@OnClickListener
            }
            // The subscribed set reflects both the fetched shop info and later subscription events.
            val isFollowed = mSubscribedShopIds.contains(detailShopId)
            // Positional constructor where only the follow flag, logo, shop name, shop id, style
            // and type are filled and the rest passed as null; it is serialized to JSON for the
            // shop detail screen.
            val shopMonitorItem = ShopMonitorItemBean(
                null, null, null, isFollowed, null, item.shopLogo ?: item.shopLogoUrl,
                null, null, null, null, null, null, null, null, null,
                item.shopName, null, null, detailShopId, item.shopName, item.shopStyle, item.shopType,
                null, null, null, null, null, null, null, null
            )
            startActivity(
                Intent(this, ShopDetailActivity::class.java)
                    .putExtra("shopInfo", GsonUtil.mGson.toJson(shopMonitorItem))
            )
        }
        // Both the button and the whole shop row open the shop detail screen through the same
        // listener.
        visitTaobaoButton.setOnClickListener(openShopDetailListener)
        shopLayout.setOnClickListener(openShopDetailListener)
    }

    private fun initActions() {
        mBinding.mIvBack.setOnClickListener { finish() }
        mBinding.mTvBack.setOnClickListener { finish() }
        mBinding.mIvMore.setOnClickListener { anchorView ->
            showMenuPopup(anchorView)
        }
        mBinding.mIvSearch.setOnClickListener {
            // A missing current item toasts inside getCurrentItemOrToast; a blank picture URL
            // returns silently.
            val imageUrl = getCurrentItemOrToast()?.picUrl?.takeIf { it.isNotBlank() } ?: return@setOnClickListener
            openImageSearch(imageUrl, 8)
        }
        mBinding.mBtnTaobao.setOnClickListener {
            val itemId = getCurrentItemOrToast()?.itemId?.takeIf { it.isNotBlank() }
            if (itemId == null) {
                showSystemErrorToast()
                return@setOnClickListener
            }
            // Jumps by item id; a missing or blank id shows the system-error toast instead.
            AppUtils.startJumpPage(this, itemId, true)
        }
        mBinding.mBtnDownload.setOnClickListener {
            val imageUrl = getCurrentItemOrToast()?.picUrl?.takeIf { it.isNotBlank() } ?: return@setOnClickListener
            AppUtils.downloadMainUrl(arrayListOf(imageUrl))
        }
        mBinding.mBtnDetail.setOnClickListener {
            val item = getCurrentItemOrToast() ?: return@setOnClickListener
            val itemId = item.itemId
            if (itemId.isNullOrBlank()) {
                showSystemErrorToast()
                return@setOnClickListener
            }
            startActivity(
                Intent(this, TaoBaoGoodsDetailActivity::class.java)
                    .putExtra("itemId", itemId)
            )
        }
        mBinding.mBtnCollect.setOnClickListener {
            collectCurrentItem()
        }
    }

    private fun getCurrentItem(): HomeMainGoodsBean? {
        return mDataList.getOrNull(mCurrentIndex)
    }

    /**
     * Shows the system-error toast when the current index is outside the list, then returns null.
     */
    private fun getCurrentItemOrToast(): HomeMainGoodsBean? {
        return getCurrentItem() ?: run {
            showSystemErrorToast()
            null
        }
    }

    private fun showSystemErrorToast() {
        ToastUtils.showToast(getString(R.string.system_error))
    }

    private fun showMenuPopup(anchorView: View) {
        // The popup manager is created on first use and reused afterwards, so the menu data is
        // bound once.
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(
                this,
                object : SimpleMenuPopupManager.OnMenuPopupCallback {
                    override fun onBindData(data: MutableList<String>) {
                        data.add(getString(R.string.back_to_home))
                    }

                    override fun onItemClickListener(item: String) {
                        // Matches by the displayed text, so the comparison uses the same string
                        // resource that onBindData added.
                        if (item == getString(R.string.back_to_home)) {
                            App.getInstance().backToFirstActivity()
                        }
                    }
                })
        }
        mSimpleMenuPopupManager?.showPopupWindow(anchorView)
    }

    private fun updateShopMonitorButton(button: LoadingButton, isSubscribed: Boolean) {
        if (isSubscribed) {
            button.changeStatus(LoadingButton.STATUS_SELECTED)
        } else {
            button.changeStatus(LoadingButton.STATUS_UNSELECTED)
        }
    }

    /**
     * Ignores events of other types or with a missing id or flag. It updates the set first, so
     * pages bound later read the new state, and then refreshes every live page whose item has this
     * shop id, since several items can share one shop.
     */
    @Subscribe
    fun refreshShopMonitorStatus(eventBean: SubscribeStatusChangeEventBean) {
        if (eventBean.type != "淘系店铺") return
        val shopId = eventBean.id ?: return
        val isSubscribed = eventBean.isSubscribed ?: return
        if (isSubscribed) {
            mSubscribedShopIds.add(shopId)
        } else {
            mSubscribedShopIds.remove(shopId)
        }
        mPageViewMap.forEach { (position, pageView) ->
            val item = mDataList.getOrNull(position) ?: return@forEach
            if (item.shopId != shopId) return@forEach
            val shopMonitorButton = pageView.findViewById<LoadingButton>(R.id.mBtnShopMonitor)
            updateShopMonitorButton(shopMonitorButton, isSubscribed)
        }
    }

    private fun collectCurrentItem() {
        // Drops repeated taps in quick succession so the collect flow is not started twice.
        if (AppUtils.isFastClick()) {
            return
        }
        val item = getCurrentItem() ?: return
        val itemId = item.itemId
        if (itemId.isNullOrBlank()) {
            showSystemErrorToast()
            return
        }
        val addIntoInspirationBlogData = AddIntoInspirationBlogBean(
            item.itemId.orEmpty(),
            8
        )
        val dataList = arrayListOf(addIntoInspirationBlogData)
        val additionalData = WhalePickBean().apply {
            this.mainUrl = item.picUrl
            this.itemName = item.title
            this.shopId = item.shopId
            this.shopName = item.shopName
            this.categoryId = item.categoryId
            this.price = item.cprice ?: item.sprice ?: item.price
            this.itemId = item.itemId
        }
        // The callback is registered before quickCollect is called. It posts the payload as a
        // sticky event before starting AddIntoInspirationActivity, so that screen can still
        // receive it after it registers.
        mQuickCollectManager.registerOnCollectByManualCallback {
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    16,
                    GsonUtil.mGson.toJson(dataList),
                    extra = GsonUtil.mGson.toJson(additionalData)
                )
            )
            val intent = Intent(this, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", item.picUrl)
            intent.putExtra("isItem", "0")
            startActivity(intent)
            overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        mQuickCollectManager.quickCollect(dataList)
        // Records the collect click with data-source and source labels for analytics.
        BuriedPointUtil.buriedPoint(
            this,
            "collect_click",
            "采集点击",
            hashMapOf(
                "dataSource" to "淘系",
                "source" to "新品图库看图模式"
            )
        )
    }

    private fun renderCurrentItem(position: Int) {
        // Updates the index before the lookup, so syncResult and other readers see the new
        // position even if no item is found.
        mCurrentIndex = position
        val item = getCurrentItem() ?: return
        // The progress counter is hidden when there is only one item.
        mBinding.mTvProgress.visibility = if (mDataList.size > 1) View.VISIBLE else View.GONE
        mBinding.mTvProgress.text = "${position + 1}/${mDataList.size}"
        mBinding.mBtnDetail.visibility = if (shouldShowGoodsDetail(item)) View.VISIBLE else View.GONE
    }

    private fun requestCurrentShopInfo() {
        val shopId = getCurrentItem()?.shopId?.takeIf { it.isNotBlank() } ?: return
        // Skips ids already cached, and add returns false for an id already in flight, which
        // blocks duplicate requests.
        if (mShopInfoCache.containsKey(shopId) || !mLoadingShopIds.add(shopId)) {
            return
        }
        mPresenter.getShopInfo(shopId)
    }

    private fun bindShopSubTitle(pageView: View, item: HomeMainGoodsBean) {
        val shopNameTextView = pageView.findViewById<TextView>(R.id.mTvShopName)
        val subTitleLayout = pageView.findViewById<LinearLayout>(R.id.mLayoutShopSubTitle)
        val fansTextView = pageView.findViewById<TextView>(R.id.mTvShopFans)
        val dividerView = pageView.findViewById<View>(R.id.mViewShopDivider)
        val industryTextView = pageView.findViewById<TextView>(R.id.mTvShopMainIndustry)

        // Fetched shop info wins over the item's own fields; the literal string "null" is treated
        // as missing.
        val shopInfo = item.shopId?.let { mShopInfoCache[it] }
        val fansText = shopInfo?.fansCount
            ?.takeIf { it.isNotBlank() && it != "null" }
            ?: item.shopFansNum
        val industryText = shopInfo?.labelIndustry
            ?.takeIf { it.isNotBlank() && it != "null" }
            ?: item.shopMainIndustry
        // Only the first industry is shown; e.g. " |A、B" gives "A".
        val industryValue = getPrimaryIndustry(industryText)
        // Fans "0" are hidden, and so is a formatted value ending in "-", which is the fallback
        // formatShopFansText returns for unusable input; e.g. "1.2w" becomes "粉丝:1.2W".
        val fansDisplayText = fansText
            ?.takeIf { it.isNotBlank() && it != "0" && it != "null" }
            ?.let { "粉丝:${formatShopFansText(it)}" }
            ?.takeIf { !it.endsWith("-") }
        val industryDisplayText = industryValue
            ?.takeIf { it.isNotBlank() && it != "0" && it != "null" }
            ?.let { "主营:$it" }
        // The layout params are mutated in place and reassigned, because the same page can be
        // rebound by onGetShopInfoSuccess and switch between the two layouts.
        val shopNameLayoutParams = shopNameTextView.layoutParams as ConstraintLayout.LayoutParams

        // no subtitle: center the shop name vertically on the logo
        if (fansDisplayText.isNullOrBlank() && industryDisplayText.isNullOrBlank()) {
            subTitleLayout.visibility = View.GONE
            // Clears the link to the subtitle left from an earlier bind that had a subtitle.
            shopNameLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            shopNameLayoutParams.topToTop = R.id.mIvShopLogo
            shopNameLayoutParams.bottomToBottom = R.id.mIvShopLogo
            shopNameTextView.layoutParams = shopNameLayoutParams
            return
        }

        subTitleLayout.visibility = View.VISIBLE
        fansTextView.visibility = if (fansDisplayText.isNullOrBlank()) View.GONE else View.VISIBLE
        fansTextView.text = fansDisplayText.orEmpty()
        industryTextView.visibility = if (industryDisplayText.isNullOrBlank()) View.GONE else View.VISIBLE
        industryTextView.text = industryDisplayText.orEmpty()
        // The divider shows only when both fans and industry are present.
        dividerView.visibility =
            if (fansDisplayText.isNullOrBlank() || industryDisplayText.isNullOrBlank()) View.GONE
            else View.VISIBLE

        shopNameLayoutParams.topToTop = R.id.mIvShopLogo
        // With a subtitle, the name sits between the logo top and the subtitle.
        shopNameLayoutParams.bottomToTop = R.id.mLayoutShopSubTitle
        shopNameTextView.layoutParams = shopNameLayoutParams
    }

    private fun getPrimaryIndustry(industryText: String?): String? {
        if (industryText.isNullOrBlank()) return null
        // Splits on ASCII and full-width commas, the enumeration comma and "|", trimming each part
        // and returning the first non-blank one, or null.
        return industryText.split("|", ",", "，", "、")
            .map { it.trim() }
            .firstOrNull { it.isNotBlank() }
    }

    private fun formatShopFansText(fansText: String): String {
        val trimmed = fansText.trim()
        if (trimmed.isBlank()) {
            return "-"
        }
        // Values that already carry a Chinese unit are kept as they are.
        if (trimmed.contains("万") || trimmed.contains("亿")) {
            return trimmed
        }
        // A trailing "w" is kept but uppercased, e.g. "3.5w" becomes "3.5W"; other values go to
        // the shared formatter with "-" as its fallback.
        if (trimmed.endsWith("w", ignoreCase = true)) {
            return trimmed.uppercase(Locale.ROOT)
        }
        return AppUtils.formatBloggerTotalNumber(trimmed, "-")
    }

    /**
     * Any followFlag other than true counts as not followed. The set is updated before live pages
     * of this shop get their button and subtitle rebound from the cache.
     */
    override fun onGetShopInfoSuccess(shopId: String, result: ShopInfoBean) {
        mLoadingShopIds.remove(shopId)
        mShopInfoCache[shopId] = result
        if (result.followFlag == true) {
            mSubscribedShopIds.add(shopId)
        } else {
            mSubscribedShopIds.remove(shopId)
        }
        mPageViewMap.forEach { (position, pageView) ->
            val item = mDataList.getOrNull(position) ?: return@forEach
            if (item.shopId != shopId) return@forEach
            val shopMonitorButton = pageView.findViewById<LoadingButton>(R.id.mBtnShopMonitor)
            updateShopMonitorButton(shopMonitorButton, result.followFlag == true)
            bindShopSubTitle(pageView, item)
        }
    }

    override fun onGetShopInfoError(shopId: String, errorDesc: String?) {
        // Only clears the in-flight mark, so selecting a page of this shop later retries the
        // request.
        mLoadingShopIds.remove(shopId)
    }

    override fun onGetDetailPageSuccess(pageNo: Int, resultList: MutableList<HomeMainGoodsBean>?) {
        appendDetailPageData(pageNo, resultList)
    }

    override fun onGetPictureShopGoodsPageSuccess(pageNo: Int, resultList: MutableList<HomeMainGoodsBean>?) {
        appendDetailPageData(pageNo, resultList)
    }

    /**
     * Shared by both presenters' page callbacks, so the next page number is derived the same way
     * for each source.
     */
    private fun appendDetailPageData(page: Int, detailList: List<HomeMainGoodsBean>?) {
        mIsLoadingNextPage = false
        val newList = detailList.orEmpty()
        // A page with fewer than 20 items ends paging; e.g. page 3 with 20 items sets the next
        // page to 4, and 15 items sets it to 0.
        mHasMorePage = newList.size >= 20
        mNextPageNo = if (mHasMorePage) page + 1 else 0
        if (newList.isEmpty()) {
            // An empty page still updates the result so the caller learns that paging stopped.
            syncResult()
            return
        }
        val previousSize = mDataList.size
        mDataList.addAll(newList)
        // Broadcasts the source, new total, next page number, the appended items and the current
        // shop id.
        EventBus.getDefault().post(
            GoodsDetailPageSyncEvent(
                mDetailSource,
                mDataList.size,
                mNextPageNo,
                newList,
                getCurrentItem()?.shopId
            )
        )
        // With POSITION_NONE this re-instantiates every live page, so the current item is set
        // again below.
        mPagerAdapter.notifyDataSetChanged()
        // Updated directly because renderCurrentItem is not called on this path.
        mBinding.mTvProgress.text = "${mCurrentIndex + 1}/${mDataList.size}"
        syncResult()
        val keepIndex = mCurrentIndex.coerceAtMost(mDataList.lastIndex)
        // Re-selects the current index only when it lay inside the data that existed before the
        // append.
        if (keepIndex < 0 || keepIndex >= previousSize) return
        mBinding.mVpContent.currentItem = keepIndex
    }

    override fun onGetDetailPageError(pageNo: Int, errorDesc: String?) {
        mIsLoadingNextPage = false
    }

    override fun onGetPictureShopGoodsPageError(pageNo: Int, errorDesc: String?) {
        mIsLoadingNextPage = false
    }

    private fun tryLoadNextPage(position: Int) {
        // A request is made only while more pages exist, none is in flight and a positive page
        // number is known.
        if (!mHasMorePage || mIsLoadingNextPage || mNextPageNo <= 0) return
        // Loading starts within the last three items; e.g. with 40 items the last index is 39, so
        // positions 37 to 39 trigger it.
        val triggerStart = (mDataList.lastIndex - 2).coerceAtLeast(0)
        if (position < triggerStart) return
        if (mDetailRequestParams.isEmpty()) return
        mIsLoadingNextPage = true
        // The shop-picture source sends the page number as a string plus a mode flag through the
        // detail presenter; others pass the int page number to the list presenter.
        if (mDetailSource == "shopPictureGoods") {
            val params = hashMapOf<String, Any>()
            params.putAll(normalizeRequestParams(mDetailRequestParams))
            params["pageNo"] = mNextPageNo.toString()
            params["shopDetailPictureMode"] = true
            mPresenter.getPictureShopGoodsPageData(params)
        } else {
            mListPresenter.getDetailPageData(
                mNextPageNo,
                normalizeRequestParams(mDetailRequestParams)
            )
        }
    }

    /**
     * Entries whose normalized value is null are dropped from the result.
     */
    private fun normalizeRequestParams(params: Map<String, Any?>): Map<String, Any> {
        val result = linkedMapOf<String, Any>()
        params.forEach { (key, value) ->
            normalizeRequestValue(value)?.let { result[key] = it }
        }
        return result
    }

    // whole-number Double/Float values become Int; null entries are dropped from lists and maps
    private fun normalizeRequestValue(value: Any?): Any? {
        // The parameters were parsed by Gson into a Map of Any, where numbers arrive as Double;
        // e.g. 20.0 is sent as 20 and 2.5 stays 2.5.
        return when (value) {
            null -> null
            is Double -> if (value == value.toInt().toDouble()) value.toInt() else value
            is Float -> if (value == value.toInt().toFloat()) value.toInt() else value
            is List<*> -> value.mapNotNull { normalizeRequestValue(it) }
            is Map<*, *> -> {
                val result = linkedMapOf<String, Any>()
                value.forEach { (key, nestedValue) ->
                    val keyText = key?.toString() ?: return@forEach
                    normalizeRequestValue(nestedValue)?.let { result[keyText] = it }
                }
                result
            }
            else -> value
        }
    }

    /**
     * Returns false for the "imageSearchNewImage" source or for a missing or "-1" item id.
     * Otherwise, an img_type tag without sale_type hides the button and a sale_type tag shows it.
     * Failing both, the button shows when either sales figure parses above zero; e.g. tags
     * ["img_type","sale_type"] give true.
     */
    private fun shouldShowGoodsDetail(item: HomeMainGoodsBean): Boolean {
        if (mDetailSource == "imageSearchNewImage") return false
        if (item.itemId.isNullOrBlank() || item.itemId == "-1") return false
        val tags = item.applyTags.orEmpty()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        val hasSaleTag = tags.contains("sale_type")
        val hasImageTag = tags.contains("img_type")
        if (hasImageTag && !hasSaleTag) return false
        if (hasSaleTag) return true
        return parseSaleValue(item.totalSaleVolume) > 0 || parseSaleValue(item.sale30day) > 0
    }

    private fun parseSaleValue(rawValue: String?): Double {
        // Lowercasing lets "W" match the "w" branch; e.g. "1.5万" gives 15000, "2W" gives 20000 and
        // "abc" gives 0.
        val value = rawValue?.trim()?.lowercase(Locale.ROOT).orEmpty()
        if (value.isBlank()) return 0.0
        return when {
            value.endsWith("亿") -> value.removeSuffix("亿").toDoubleOrNull()?.times(100_000_000) ?: 0.0
            value.endsWith("万") -> value.removeSuffix("万").toDoubleOrNull()?.times(10_000) ?: 0.0
            value.endsWith("w") -> value.removeSuffix("w").toDoubleOrNull()?.times(10_000) ?: 0.0
            else -> value.toDoubleOrNull() ?: 0.0
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Skips work when the index is unchanged, such as when it is set on startup or re-selected
        // after an append.
        if (position == mCurrentIndex) return
        // renderCurrentItem must run first, because syncResult and the later calls read
        // mCurrentIndex.
        renderCurrentItem(position)
        syncResult()
        requestCurrentShopInfo()
        tryLoadNextPage(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onGetGoodsListSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?) {
    }

    override fun onGetGoodsListError(pageNo: Int, errorDesc: String?) {
    }

    private fun maybeShowSwipeGuide() {
        val sharedPreferences = getSharedPreferences(
            "v283_guides",
            Context.MODE_PRIVATE
        )
        val key = "guideGoodsLibNewImagePictureDetail"
        // The flag is written only when the continue button is pressed, so the guide reappears
        // until the user confirms it.
        if (sharedPreferences.getBoolean(key, false)) {
            mBinding.mGuideOverlay.visibility = View.GONE
            return
        }
        mBinding.mGuideOverlay.visibility = View.VISIBLE
        startGuideAnimation()
        mBinding.mBtnGuideContinue.setOnClickListener {
            sharedPreferences.edit().putBoolean(key, true).apply()
            stopGuideAnimation()
            mBinding.mGuideOverlay.visibility = View.GONE
        }
        // consume clicks so they don't reach the pages below the overlay
        mBinding.mGuideOverlay.setOnClickListener { }
    }

    private fun startGuideAnimation() {
        // Cancels any running animators first so repeated calls never leave old ones running.
        stopGuideAnimation()
        // Posted so the width and height are measured before the pivot is set near the bottom
        // center, which the rotation swings around.
        mBinding.mGuideGesture.post {
            mBinding.mGuideGesture.pivotX = mBinding.mGuideGesture.width / 2f
            mBinding.mGuideGesture.pivotY = mBinding.mGuideGesture.height * 0.92f
        }
        // Swings between -12 and 12 degrees back and forth; the two lines fade in opposite phase
        // between the same alpha bounds.
        mGuideGestureAnimator = ObjectAnimator.ofFloat(mBinding.mGuideGesture, "rotation", -12f, 12f).apply {
            duration = 820L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
        mGuideLineLeftAnimator = ObjectAnimator.ofFloat(mBinding.mGuideLineLeft, "alpha", 0.18f, 0.92f).apply {
            duration = 900L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
        mGuideLineRightAnimator = ObjectAnimator.ofFloat(mBinding.mGuideLineRight, "alpha", 0.92f, 0.18f).apply {
            duration = 900L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    private fun stopGuideAnimation() {
        mGuideGestureAnimator?.cancel()
        mGuideLineLeftAnimator?.cancel()
        mGuideLineRightAnimator?.cancel()
        mGuideGestureAnimator = null
        mGuideLineLeftAnimator = null
        mGuideLineRightAnimator = null
    }

    override fun onDestroy() {
        stopGuideAnimation()
        // Guarded so unregistering never runs for a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The list presenter exists only if initWidget got past the empty-list check.
        if (::mListPresenter.isInitialized) {
            mListPresenter.detachView()
        }
        super.onDestroy()
    }

    override fun finish() {
        // Runs before super.finish so the result reflects the latest index and paging state
        // whichever way the screen is closed.
        syncResult()
        super.finish()
    }

    /**
     * The caller receives the current index, the possibly grown total and the next page number,
     * where 0 means no more pages.
     */
    private fun syncResult() {
        setResult(
            RESULT_OK,
            Intent()
                .putExtra("goodsDetailResultIndex", mCurrentIndex)
                .putExtra("goodsDetailResultTotalCount", mDataList.size)
                .putExtra("goodsDetailResultNextPageNo", mNextPageNo)
        )
    }
}
