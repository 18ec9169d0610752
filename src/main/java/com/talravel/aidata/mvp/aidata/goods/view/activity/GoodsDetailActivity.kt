/*
 * Shows one product's detail screen. A quick preview is drawn from the launching intent's extras,
 * then loadData asks the presenter for the full record. onGetGoodsDetailSuccess stores that record
 * in mGoodsDetailBean, builds the tab pager the first time, requests the image box and the
 * team-monitor count, and fills the header. onBoxSuc then hands the record to the tab fragments,
 * prepares the similar-style search maps and starts the SKU and sales or collection trend
 * requests. Presenter callbacks reach the fragments either by type or by fixed position in
 * mFragments (0 GoodsSellDetailFragment, 1 GoodsDataInfoFragment), and an EventBus status event
 * reloads the record.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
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
import com.talravel.aidata.common.utils.template.visibleStateChange
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsDetailContract
import com.talravel.aidata.mvp.aidata.goods.model.GoodItemInfoChangeBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSummaryBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsTrendBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsDetailPresenter
import com.talravel.aidata.mvp.aidata.goods.view.adapter.GoodsTagAdapter
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsDataInfoFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsPictureFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsSellDetailFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsVideoFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.tiktok.GoodsTiktokDetailFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.AllAuthGuideDialog
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopTypeDialog
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.brand.view.widget.TipPopupManager
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailSimilarStyleFragment
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BoxLabelRet
import com.talravel.aidata.utils.AppConfig
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.LoadingButton
import kotlinx.android.synthetic.main.activity_goods_detail.*
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

/**
 * Serves as the presenter's view through GoodsDetailContract.View. Its own OnPageChangeListener
 * methods serve only the picture/video banner registered in initPictureVp; the tab pager uses a
 * separate anonymous listener added in initViewPager.
 */
class GoodsDetailActivity : BaseInjectActivity<GoodsDetailPresenter>(), GoodsDetailContract.View, ViewPager.OnPageChangeListener {

    /**
     * Tab fragments in pager order. Several callbacks address entries by index, so the first two
     * entries must stay GoodsSellDetailFragment and GoodsDataInfoFragment. While this list is
     * empty, onGetGoodsDetailSuccess knows the pager has not been built yet.
     */
    private val mFragments = ArrayList<Fragment>()
    private var mCustomerCount = 0
    private var mFollowSettingDialog: FollowSettingDialog? = null
    private var mGoodsSettingDialog: FollowSettingDialog? = null
    var mShopGroupSettingDialog: ShopGroupSettingDialog? = null
    /**
     * Null until the first successful detail load. Click handlers for the monitor button and the
     * data tab return early while it is null, and it is replaced on every reload.
     */
    private var mGoodsDetailBean: GoodsDetailBean? = null
    private var mWindow: PopupWindow? = null

    /**
     * Assigned only when initViewPager adds the similar-style tab. onBoxSuc checks mFragments for
     * an instance of this type before calling setMap and setTbMap on it.
     */
    private lateinit var mStyleFragment: TikTokGoodsDetailSimilarStyleFragment
    /**
     * Replaced by a fresh adapter in initSystemAdapter the first time the popup menu is built;
     * that instance is the one attached to the popup's RecyclerView.
     */
    private var mSystemMenuAdapter = SystemMenuAdapter()
    private var mPictureFragment: GoodsPictureFragment? = null
    /**
     * Stays null unless initPictureVp received a non-blank video URL. switchMediaPage compares the
     * current banner page against it to decide whether the camera icon shows.
     */
    private var mVideoFragment: GoodsVideoFragment? = null
    /**
     * Holds the sub-type label picked in TopTypeDialog. initViewPager overwrites it with "抖音动态"
     * when that tab is added.
     */
    var mTiktokType: String = ""
    var mTiktokDialog: TopTypeDialog? = null
    lateinit var mTiktokFragment: GoodsTiktokDetailFragment

    /**
     * Mirrors the record's collectFlag and the collect/cancel callbacks. setAddButtonStatus copies
     * it onto mLlMonitor.isSelected, and click handlers read that flag to choose between
     * subscribing and opening the settings dialog.
     */
    private var mIsFollowed = false

    /**
     * Delegated to the user preference key "isWhalePick" with default false. Reading it in
     * initBottomMenuStatus chooses which bottom bar layout and listeners are installed.
     */
    private var mIsWhalePick by SpUserInfoUtils("isWhalePick", false)
    /**
     * Filled from the "itemId" intent extra in initGoodsView, or "" when the extra is missing.
     * Every presenter request and the EventBus id match use it.
     */
    var mItemId: String = ""
    private var mShopId = ""
    /**
     * Root category from the detail record. isShowPic matches it against
     * CategoryUtils.mTaobaoSupportIndustryList, and onBoxSuc uses the same match to choose the
     * search map.
     */
    private var mRootCategoryId = ""
    /**
     * First entry of the similar-source labels available to the user, in the order built in
     * initViewPager; it stays "" when none are granted.
     */
    private var mSimilarType = ""
    /**
     * Date pair from DateUtils.getMonthBeforeDayByDate for the record's saleTime. setGoodsInfo
     * copies it into GoodsSellDetailFragment before handing that fragment the record.
     */
    private var mSaleTime: Pair<String, String> = Pair("", "")
    /**
     * Read from the "isShowFinishAnimation" extra with default true. finish consults it to decide
     * whether to play the close animation.
     */
    private var mIsShowFinishAnimation = false
    /**
     * Tri-state. It is null before any detail arrives, and showRiskControlMonitorTips does nothing
     * in that state. After a load it is true or false, with false used when the record lacks the
     * flag.
     */
    private var mTeamItemFollowFlag: Boolean? = null
    private var mTeamItemFollowTime = ""
    /**
     * Created in initTipManager during initWidget. It must exist before onGetGoodsDetailSuccess
     * calls showRiskControlMonitorTips, which would otherwise touch an uninitialized lateinit.
     */
    private lateinit var mMonitorTipPopupManager: TipPopupManager

    /**
     * Status kinds passed to setTitleSpan. initTitleText derives them from the shelves code, and
     * each kind picks a status label, a badge background and the visibility of mClGoodsDetail.
     */
    companion object {
        const val TITLE_ITEM = 1
        const val SKU_ITEM = 2
        const val EXPAND_ITEM = 3
    }

    //获取数据绑定的id
    override fun getLayoutId(): Int {
        return R.layout.activity_goods_detail
    }

    //获取注入类
    override fun initInject() {
        getActivityComponent().inject(this)
    }

    /**
     * 初始化 p
     */
    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Dark status-bar icons on a white bar, with alpha 0, so the bar blends into the white
        // header.
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
    }

    //初始化 View
    override fun initWidget() {
        super.initWidget()
        // Registration here is paired with unregister in onDestroy. It makes onEventMainThread
        // receive subscription changes for the whole life of the screen.
        EventBus.getDefault().register(this)
        initGoodsView()
        initTipManager()
        // mViewLoading comes from the base activity. It is made non-clickable here so touches on
        // the loading view are not consumed as clicks.
        mViewLoading?.isClickable = false
        val buriedMap = hashMapOf<String, String>()
        buriedMap["dataSource"] = "淘系"
        BuriedPointUtil.buriedPoint(this, "style_detail_page", "商品+款式详情页", buriedMap)
    }

    /**
     * Opens the metric-explanation bubble under the given anchor view. Type "1" and "2" choose two
     * texts, and any other value falls to the third. The overlay mView is shown too, so a tap on
     * it (or on the bubble) closes everything, through listeners installed in setGoodsInfo.
     */
    fun initTiktokQuestion(view: View, type: String) {
        mView.visibility = View.VISIBLE
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        mTvDetailTiktok.text = if (type == "1") {
            "指标说明:\n" + "近30天浏览量: 指商品在过去30天内的新增浏览量\n" + "昨日浏览量: 指商品在昨日的新增浏览量"
        } else if (type == "2") {
            "指标说明:\n" + "近30天销量: 指商品在过去30天内的新增销量\n" + "昨日销量: 指商品在昨日的新增销量"
        } else {
            "指标说明:\n" + "近30天作品数: 指商品在过去30天合作过的带货作品数\n" + "近30天作品点赞: 指商品合作过的带货作品过去30天的新增点赞"
        }
        val params = mClQuestionTiktok.layoutParams as ConstraintLayout.LayoutParams
        // Places the bubble just under the anchor. For example, an anchor at screen y 800 px with
        // height 60 px gives a top margin of 860 px plus 5 dp, so it lines up with the anchor's
        // on-screen position.
        params.topMargin = location[1] + view.height + AppUtils.dp2px(5F)
        svUp.initPaint(AppUtils.getColor(R.color.gray_2f_88))
        val paramsLeft = mViewLeft.layoutParams as ConstraintLayout.LayoutParams
        // Width of the spacer left of the arrow, which moves the arrow under the tapped metric. On
        // a 1080 px screen at 3 px per dp, type "1" gives (1080 − 120) / 3 − 90 = 230 px, type "2"
        // gives 540 + 30 = 570 px and any other type gives 1080 − 210 = 870 px.
        paramsLeft.width = if (type == "1") {
            (AppUtils.getScreenWidth() - AppUtils.dp2px(40F)) / 3 - AppUtils.dp2px(30F)
        } else if (type == "2") {
            AppUtils.getScreenWidth() / 2 + AppUtils.dp2px(10F)
        } else {
            AppUtils.getScreenWidth() - AppUtils.dp2px(70F)
        }
        mViewLeft.invalidate()
        mClQuestionTiktok.visibility = View.VISIBLE
    }

    /**
     * 开始加载数据
     */
    override fun loadData() {
        super.loadData()
        // Requests the full record, whose result arrives in onGetGoodsDetailSuccess or
        // onGetGoodsDetailError, and records a browsing-history entry for the item with type code
        // "8".
        mPresenter.getGoodsInfo(mItemId)
        mPresenter.addNewHistory(mItemId, "8")
        //全权限引导弹窗只展示一次
        val spCooperationType: String by SpUserInfoUtils("cooperationType", "")
        if (spCooperationType == "4") {
            var guide: String by SpUserInfoUtils("guide", "")
            val guideKey = "GUIDE_GOODE_DETAIL_ALL_AUTH,"
            if (!guide.contains(guideKey)) {
                AllAuthGuideDialog(this, "商品详情").show()
                guide += guideKey
            }
        }
    }

    /**
     * 打开淘宝获取跳转淘宝
     */
    private fun initGoodsView() {
        // Installed before mItemId is read from the intent, but it only runs on a later click. By
        // then mItemId is set, and the empty check covers a launch without the extra.
        tvJumpTb.setOnClickListener {
            if (mItemId.isEmpty()) {
                return@setOnClickListener
            }
            AppUtils.startJumpPage(this@GoodsDetailActivity, mItemId, true)
        }
        mItemId = intent.getStringExtra("itemId") ?: ""
        Log.d("mItemId", "" + mItemId)
        TrackLogManager.changePage("itemDetail", mItemId)
        val imageUrl = intent.getStringExtra("picUrl")
        val collect = intent.getStringExtra("collect")
        // A missing "price" extra becomes "", which skips the preview price span below. A present
        // one is formatted by NumberUtils.getPrice before display.
        val price = intent.getStringExtra("price")?.let { NumberUtils.getPrice(it) } ?: ""
        val shopName = intent.getStringExtra("shopName")
        val comment = intent.getStringExtra("comment")
        val title = intent.getStringExtra("title")

        mIsShowFinishAnimation = intent.getBooleanExtra("isShowFinishAnimation", true)

        // The data-tab header is wired only when checkTiktokAuth passes. The three sub-type labels
        // feed TopTypeDialog, and the first one becomes the initial mTiktokType.
        if (AppUtils.checkTiktokAuth()) {
            val typeList = arrayListOf<String>()
            typeList.add("抖音概览")
            typeList.add("作品分析")
            typeList.add("达人分析")
            mTiktokType = typeList[0]
            // Three cases. If the data tab is already checked, a tap opens the sub-type dialog. If
            // the tab reads "抖音动态", the dialog's pick also checks the tab. Otherwise the tab is
            // just checked. The dialog is built once, so the callback of whichever branch built it
            // first is the one kept.
            mViewClickTiktokData.setOnClickListener {
                if (mGoodsDetailBean == null) return@setOnClickListener
                if (mRbTiktokData.isChecked) {
                    if (mTiktokDialog == null) {
                        mTiktokDialog = TopTypeDialog(this@GoodsDetailActivity, mTiktokType, typeList) { type ->
                            mTiktokType = type
                        }
                    }
                    mTiktokDialog?.initData()
                    mTiktokDialog?.show()
                } else if (mRbTiktokData.text == "抖音动态") {
                    if (mTiktokDialog == null) {
                        mTiktokDialog = TopTypeDialog(this@GoodsDetailActivity, "", typeList) { type ->
                            mTiktokType = type
                            mRgGoodsTab.check(R.id.mRbTiktokData)
                        }
                    }
                    mTiktokDialog?.initData()
                    mTiktokDialog?.show()
                } else {
                    mRgGoodsTab.check(R.id.mRbTiktokData)
                }
            }
        }
        //标题
        setTitleSpan(title, TITLE_ITEM)
        //店铺名
        tvShopName.text = shopName
        //价格
        if (price != "") {
            val s = SpannableString(price)
            // Draws the last two characters at 66% size. For the preview extra "128.00", the
            // trailing "00" is drawn smaller while "128." keeps full size.
            s.setSpan(RelativeSizeSpan(0.66f), s.length - 2, s.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            tvPrice.text = s
        }

        // Uses the picture currently shown in the banner, or index 0 when no picture fragment
        // exists. Nothing happens until the record's picUrlList holds a non-empty URL at that
        // index.
        mIconCamera.setOnClickListener {
            var s: String? = null
            mGoodsDetailBean?.picUrlList?.let {
                s = it.getOrNull(mPictureFragment?.getSelectImagePosition() ?: 0)
            }
            if (s.isNullOrEmpty()) return@setOnClickListener

            val rxPermission = RxPermissions(this)
            // requestEachCombined reports one combined result for storage read, storage write and
            // camera. Full grant opens CameraActivity with the picture URL and the platform id, a
            // denial that can still be asked again shows a short toast, and a permanent denial
            // points the user to system settings.
            rxPermission.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe {
                        if (it.granted) {
                            //获取权限
                            val intent = Intent(this@GoodsDetailActivity, CameraActivity::class.java)
                            intent.putExtra("url", s)
                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                            startActivity(intent)
                        } else if (it.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            //用户拒绝权限
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
        }

        val imgList = arrayListOf<String?>()
        imgList.add(imageUrl)

        //返回
        ivClose.setOnClickListener {
            finish()
        }
        //点进监控
        mLlMonitor.setOnClickListener {
            if (!AppUtils.checkHasAiDataAuth()) {
                ToastUtils.showToast("暂无淘系数据源监控权限，如需开通请联系销售或客服。")
                return@setOnClickListener

            }
            if (mGoodsDetailBean == null) return@setOnClickListener
            if (!mLlMonitor.isSelected) {
                BuriedPointUtil.buriedPoint(this, "monitoring_click", "监控点击", hashMapOf<String, String>().apply {
                    put("monitored_entity", "淘系商品")
                })
                mPresenter.getTeamGoodsMonitors()
                onBaseSubscribeItemClick("淘系商品", mItemId, false, javaClass.name)
            } else {
                if (mGoodsSettingDialog?.isShowing == true) return@setOnClickListener
                // Both dialog callbacks reload the record, so the monitor button and the header
                // reflect whatever the dialog changed.
                mGoodsSettingDialog = FollowSettingDialog(this@GoodsDetailActivity, mItemId, {
                    mPresenter.getGoodsInfo(mItemId)
                }, {
                    mPresenter.getGoodsInfo(mItemId)
                })
                mGoodsSettingDialog?.show()
            }
        }
        //初始化商品ViewPager
        initPictureVp(imageUrl)

        //折叠监听
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val state = abs(verticalOffset) >= mAbl.totalScrollRange - 5
            visibleStateChange(
                state,
                mTvGoodsTitle,
                itvMonitorTip,
            )
            visibleStateChange(
                !state,
                fvMonitorTip,
            )
        })

        //导航
        mIvMenu.setOnClickListener {
            // mLoadingCount comes from the base activity. The menu stays closed while a request is
            // in flight, because its entries depend on bottom-bar visibility that the response may
            // still change.
            if (mLoadingCount > 0) return@setOnClickListener
            showPopWindow()
        }
    }

    private fun initTipManager() {
        // The isInitialized guard keeps an existing manager if this runs again. Both tip views
        // call showRiskControlMonitorTips with autoShow false, so a tap shows the popup regardless
        // of the usage counter.
        if (!::mMonitorTipPopupManager.isInitialized) {
            mMonitorTipPopupManager = TipPopupManager(this)
        }
        val onClickListener = View.OnClickListener { view ->
            showRiskControlMonitorTips()
        }
        fvMonitorTip.setOnClickListener(onClickListener)
        itvMonitorTip.setOnClickListener(onClickListener)

    }

    /**
     * 显示系统菜单导航按钮
     */
    private fun showPopWindow() {
        // The popup is built lazily once and reused. The -1 sizes fill the width and height,
        // outside touches and focus allow dismissal, and tapping the root layout mCl dismisses it
        // as well.
        if (mWindow == null) {
            val view = layoutInflater.inflate(R.layout.system_menu_list, null)
            initSystemAdapter(view)
            mWindow = PopupWindow(view, -1, -1)
            mWindow!!.setOnDismissListener {
            }
            view.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener { mWindow!!.dismiss() }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
            val paramsMenu = mIvMenu.layoutParams as ConstraintLayout.LayoutParams
            val paramsTriangle = view.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams
            paramsTriangle.topMargin = mIvMenu.height + AppUtils.dp2px(10F)
        }
        // The entry list is rebuilt on each opening from current view state. "采集款式" appears only
        // while the bottom collect button is hidden, and the monitor entry appears only while
        // mLlCollectBuy is visible, with its label following mLlMonitor.isSelected.
        val list = mutableListOf<String>()
        list.add("返回首页")
        if (mLlCollect.visibility == View.GONE) {
            list.add("采集款式")
        }
        if (mLlCollectBuy.visibility == View.VISIBLE) {
            if (mLlMonitor.isSelected) {
                list.add("取消监控")
            } else {
                list.add("监控商品")
            }
        }
        mSystemMenuAdapter.setNewData(list)
        mWindow?.showAtLocation(mIvMenu, Gravity.TOP, 0, 0)

    }

    /**
     * 初始化系统菜单
     */
    private fun initSystemAdapter(view: View) {
        mSystemMenuAdapter = SystemMenuAdapter()
        view.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(this)
        view.findViewById<RecyclerView>(R.id.mRvList).adapter = mSystemMenuAdapter
        val list = mutableListOf<String>()
        list.add("返回首页")
        if (mLlCollect.visibility == View.GONE) {
            list.add("采集款式")
        }
        if (mLlCollectBuy.visibility == View.VISIBLE) {
            if (mLlMonitor.isSelected) {
                list.add("取消监控")
            } else {
                list.add("监控商品")
            }
        }
        val paramsLlContent = view.findViewById<LinearLayout>(R.id.mLlContent).layoutParams as ConstraintLayout.LayoutParams
        // Sizes the panel at 50 dp per entry plus 20 dp padding. Three entries give 170 dp.
        paramsLlContent.height = AppUtils.dp2px(50F) * list.size + AppUtils.dp2px(20F)
        // Dispatches on the entry's label text. Each branch falls through to dismissing the popup,
        // except those that return early on a fast click or a missing permission.
        mSystemMenuAdapter.setOnItemClickListener { adapter, view, position ->
            when (list[position]) {
                "返回首页" -> {
                    App.instance.backToFirstActivity()
                }
                "采集款式" -> {

                    // Reads the record at click time, so fields are null-safe and become "null"
                    // strings through toString when no record has loaded yet.
                    val bean = mGoodsDetailBean
                    BuriedPointUtil.buriedPoint(this, "collect_click", "采集点击", hashMapOf<String, String>().apply {
                        put("dataSource", "淘系")
                        put("source", "详情页底栏")
                    })
                    val bean1 = WhalePickBean()
                    bean1.mainUrl = bean?.picUrl
                    bean1.itemName = bean?.title
                    bean1.shopId = mShopId
                    bean1.shopName = bean?.shopName
                    bean1.price = bean?.curCprice.toString()
                    bean1.itemId = bean?.itemId.toString()

                    if (AppUtils.isFastClick()) return@setOnItemClickListener

                    val itemList = arrayListOf<AddIntoInspirationBlogBean>()
                    itemList.add(AddIntoInspirationBlogBean(bean?.itemId ?: "", 8))
                    // The manual callback posts the item list and bean as a sticky event, so the
                    // next screen can still read them after it subscribes, and then opens
                    // AddIntoInspirationActivity. It is registered before quickCollect so that
                    // path can invoke it.
                    mQuickCollectManager.registerOnCollectByManualCallback {
                        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(itemList), null, GsonUtil.mGson.toJson(bean1)))
                        val intent = Intent(this, AddIntoInspirationActivity::class.java)
                        intent.putExtra("url", bean?.picUrl)
                        intent.putExtra("isItem", "1")
                        startActivity(intent)
                        overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    }
                    mQuickCollectManager.quickCollect(itemList)
                }
                "监控商品" -> {
                    // Same permission gate and branching as the bottom monitor button. An
                    // unmonitored item fetches team monitors and subscribes, and a monitored one
                    // opens the settings dialog.
                    if (!AppUtils.checkHasAiDataAuth()) {
                        ToastUtils.showToast("暂无淘系数据源监控权限，如需开通请联系销售或客服。")
                        return@setOnItemClickListener
                    }
                    if (!mLlMonitor.isSelected) {
                        mPresenter.getTeamGoodsMonitors()
                        BuriedPointUtil.buriedPoint(this, "monitoring_click", "监控点击", hashMapOf<String, String>().apply {
                            put("monitored_entity", "淘系商品")
                        })
                        onBaseSubscribeItemClick("淘系商品", mItemId, false, javaClass.name)
                    } else {
                        if (mGoodsSettingDialog?.isShowing == true) return@setOnItemClickListener
                        mGoodsSettingDialog = FollowSettingDialog(this@GoodsDetailActivity, mItemId, {
                            mPresenter.getGoodsInfo(mItemId)
                        }, {
                            mPresenter.getGoodsInfo(mItemId)
                        })
                        mGoodsSettingDialog?.show()
                    }
                }
                "取消监控" -> {
                    if (!AppUtils.checkHasAiDataAuth()) {
                        ToastUtils.showToast("暂无淘系数据源监控权限，如需开通请联系销售或客服。")
                        return@setOnItemClickListener
                    }
                    if (!mLlMonitor.isSelected) {
                        BuriedPointUtil.buriedPoint(this, "monitoring_click", "监控点击", hashMapOf<String, String>().apply {
                            put("monitored_entity", "淘系商品")
                        })
                        onBaseSubscribeItemClick("淘系商品", mItemId, false, javaClass.name)
                    } else {
                        if (mGoodsSettingDialog?.isShowing == true) return@setOnItemClickListener
                        mGoodsSettingDialog = FollowSettingDialog(this@GoodsDetailActivity, mItemId, {
                            mPresenter.getGoodsInfo(mItemId)
                        }, {
                            mPresenter.getGoodsInfo(mItemId)
                        })
                        mGoodsSettingDialog?.show()
                    }
                }
            }
            mWindow?.dismiss()
        }

    }

    /**
     * 初始化商品详情ViewPager
     */
    private fun initViewPager(isAddPic: Boolean) {
        // Clearing first keeps the positional layout, 0 for sales and 1 for analysis, then the
        // optional data tab and the optional similar tab. All tab fragments share one bundle that
        // carries itemId.
        mFragments.clear()
        val tabList = mutableListOf<String>()
        tabList.add("销售概况")
        tabList.add("商品分析")


        //商品详情
        val bundle = Bundle()
        bundle.putString("itemId", mItemId)
        val goodsSellDetailFragment = GoodsSellDetailFragment()
        goodsSellDetailFragment.arguments = bundle
        mFragments.add(goodsSellDetailFragment)
        val goodsDataInfoFragment = GoodsDataInfoFragment()
        goodsDataInfoFragment.arguments = bundle
        mFragments.add(goodsDataInfoFragment)
        // The data tab needs both the "dl_mobile_platform_dy" permission and dyStatus "1" on the
        // record. Its radio button, arrow and click area are shown only then.
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            if (mGoodsDetailBean?.dyStatus == "1") {
                tabList.add("抖音动态")
            }
            if (mGoodsDetailBean?.dyStatus == "1") {
                mRbTiktokData.visibility = View.VISIBLE
                mTvTiktokDown.visibility = View.VISIBLE
                mViewClickTiktokData.visibility = View.VISIBLE
                mTiktokFragment = GoodsTiktokDetailFragment()
                mTiktokType = "抖音动态"
                mTiktokFragment.arguments = bundle
                mFragments.add(mTiktokFragment)
            }
        }
        // The similar-style tab and its fragment are added when this combined permission condition
        // holds. Its "subTab" argument picks the first matching label in the order shown.
        if (isAddPic && (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_wb")
                        || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_xhs") || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) ||
                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")
        ) {
            tabList.add("相似款式")
            mStyleFragment = TikTokGoodsDetailSimilarStyleFragment()
            val bundle1 = Bundle()
            bundle1.putString("itemId", mItemId)
            bundle1.putString("subTab", if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) "淘系商品" else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) "抖音商品" else "相似灵感")
            mStyleFragment.arguments = bundle1
            mFragments.add(mStyleFragment)
        }
        val fragmentAdapter = RemoveableFragmentAdapter(supportFragmentManager, tabList.toTypedArray(), mFragments, false)
        mVp.adapter = fragmentAdapter
        // Setting the limit to the tab count keeps every tab fragment alive. The index-based
        // callbacks below rely on the fragments staying attached.
        mVp.offscreenPageLimit = tabList.size
        // Keeps the radio group in step with swipes, mapping the page's tab label back to its
        // radio button; getOrNull ignores positions outside tabList.
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                when (tabList.getOrNull(position)) {
                    "销售概况" -> mRgGoodsTab.check(R.id.mRbGoodsData)
                    "商品分析" -> mRgGoodsTab.check(R.id.mRbGoodsInfo)
                    "抖音动态" -> mRgGoodsTab.check(R.id.mRbTiktokData)
                    "相似款式" -> mRgGoodsTab.check(R.id.mRbSimilar)
                }
            }
        })
        //点击RadioButton切换页面
        mRgGoodsTab.setOnCheckedChangeListener { compoundButton, b ->
            when (compoundButton.id) {
                R.id.mRbGoodsData -> {
                    radioTextBold(0)
                    mVp.currentItem = 0
                }
                R.id.mRbGoodsInfo -> {
                    radioTextBold(1)
                    mVp.currentItem = 1
                }
                R.id.mRbSimilar -> {
                    radioTextBold(3)
                    // Index of the similar tab. It is 3 when the data tab sits at 2, and 2
                    // otherwise. For bolding, the similar radio always uses slot 3.
                    mVp.currentItem = if (tabList.contains("抖音动态")) 3 else 2
                }
                R.id.mRbTiktokData -> {
                    radioTextBold(2)
                    mVp.currentItem = 2
                }
            }
        }
        // Checking the first button fires the listener above, which bolds it and selects page 0
        // before the page-tracking call.
        mRgGoodsTab.check(R.id.mRbGoodsData)
        TrackLogManager.changePage("goodsDetailSalesSituation")
        // Priority order for the default similar source: the two product sources first, then
        // "相似灵感" when isAddPic is set and any image-source permission is granted.
        val similarLabel = arrayListOf<String>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            similarLabel.add("淘系商品")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            similarLabel.add("抖音商品")
        }
        if (isAddPic) {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
                    || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_xhs")
                    || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")
                    || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")
                    || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
                similarLabel.add("相似灵感")
            }
        }
        if (similarLabel.size > 0) {
            mSimilarType = similarLabel[0]
        }

    }

    /**
     * Exactly one label is bolded. Position 2 also selects the data tab's arrow, and any other
     * value unbolds all four.
     */
    private fun radioTextBold(position: Int) {
        mRbGoodsData.paint.isFakeBoldText = position == 0
        mRbGoodsInfo.paint.isFakeBoldText = position == 1
        mRbTiktokData.paint.isFakeBoldText = position == 2
        mTvTiktokDown.isSelected = position == 2
        mRbSimilar.paint.isFakeBoldText = position == 3
    }

    /**
     * 初始化商品图片、视频Vp
     */
    private fun initPictureVp(defaultPicUrl: String?, videoUrl: String? = null) {
        // Returns early only once both media fragments exist. The first call, with no video,
        // builds a picture-only banner, and the call from setGoodsInfo with a video URL rebuilds
        // the banner with both pages.
        if (null != mVideoFragment && null != mPictureFragment) return
        val mediaFragmentList = mutableListOf<Fragment>()
        val mediaTabList = mutableListOf<String>()
        // The default picture URL reaches GoodsPictureFragment as the "extra_default_pic_url"
        // argument only when it is not blank.
        val params = (if (defaultPicUrl.isNullOrBlank()) emptyMap() else mapOf("extra_default_pic_url" to defaultPicUrl))
        mediaFragmentList.add(FragmentHelper.newInstance(GoodsPictureFragment::class.java, "", params).also { mPictureFragment = it })
        mediaTabList.add("图片")
        if (!videoUrl.isNullOrBlank()) {
            mediaTabList.add("视频")
            mediaFragmentList.add(GoodsVideoFragment().also { mVideoFragment = it })
        }
        val mediaFragmentAdapter = RemoveableFragmentAdapter(supportFragmentManager, mediaTabList.toTypedArray(), mediaFragmentList, false)
        mViewBanner.adapter = mediaFragmentAdapter
        mViewBanner.offscreenPageLimit = mediaFragmentList.size
        mViewBanner.addOnPageChangeListener(this@GoodsDetailActivity)
        // With a single picture page the tab strip hides, because there is nothing to switch to.
        mMediaTabLayout.visibility = if (mediaFragmentList.size == 1) View.GONE else View.VISIBLE
        mMediaTabLayout.setTabData(mediaTabList.toTypedArray())
        mMediaTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                switchMediaPage(position)
            }

            override fun onTabReselect(position: Int) {}
        })

        // Kept so switchMediaPage can tell which fragment sits at a position after a rebuild.
        mMediaFragmentList.clear()
        mMediaFragmentList.addAll(mediaFragmentList)
    }

    private val mMediaFragmentList = mutableListOf<Fragment>()

    /**
     * Shared by tab selection and banner swipes so both stay aligned. The camera icon hides on the
     * video page, since the camera flow only takes a picture URL.
     */
    fun switchMediaPage(position: Int) {
        mMediaTabLayout.currentTab = position
        mViewBanner.setCurrentItem(position, false)
        mIconCamera.visibility = if (mMediaFragmentList.getOrNull(position) == mVideoFragment) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        switchMediaPage(position)
    }


    /**
     * 设置标题/状态标签
     *
     * @param position 商品状态类型
     */
    private fun setTitleSpan(title: String?, position: Int) {
        if (title.isNullOrBlank()) return

        // SKU_ITEM shows "已下架" and uses two more leading spaces than the other cases. EXPAND_ITEM
        // shows "预售" and hides mClGoodsDetail. Any other value shows "在售".
        val statusText: Pair<String, Int> = when (position) {
            SKU_ITEM -> {
                tvTitle.text = "            $title"
                mClGoodsDetail.visibility = View.VISIBLE
                Pair("已下架", R.drawable.goods_detail_title_lost_shape)
            }
            EXPAND_ITEM -> {
                tvTitle.text = "          $title"
                mClGoodsDetail.visibility = View.GONE
                Pair("预售", R.drawable.goods_detail_title_presell_shape)
            }
            else -> {
                tvTitle.text = "          $title"
                mClGoodsDetail.visibility = View.VISIBLE
                Pair("在售", R.drawable.goods_detail_title_shape)
            }
        }
        mTvGoodsTitle.text = title
        tvStatus.text = statusText.first
        tvStatus.background = ContextCompat.getDrawable(this, statusText.second)
    }

    private fun isShowPic() {
        // Shows the similar tab and builds the pager with isAddPic true only when the root
        // category is in the supported list. Otherwise the radio hides and isAddPic is false.
        val spuCategoryId = CategoryUtils.mTaobaoSupportIndustryList.filter { it == mRootCategoryId }
        if (spuCategoryId.isNotEmpty()) {
            mRbSimilar.visibility = View.VISIBLE
            initViewPager(true)
        } else {
            mRbSimilar.visibility = View.GONE
            initViewPager(false)
        }
    }

    override fun onGetInfoSuccess(result: ShopInfoBean) {
        // Only the shop's 30-day sales volume is used from the shop-info response.
        mTvShopType.text = "近30天销量：" + NumberUtils.getNumber(result.monthSalesVolume)
    }


    /**
     * 淘系商品信息详情
     */
    override fun onGetGoodsDetailSuccess(data: GoodsDetailBean?) {
        // The follow flag and time are stored before showRiskControlMonitorTips runs, because that
        // method reads them. A null record makes the flag false, not null, so the tip still shows.
        mTeamItemFollowFlag = data?.teamItemFollowFlag ?: false
        mTeamItemFollowTime = data?.teamItemFollowTime ?: ""
        showRiskControlMonitorTips(true)

        mGoodsDetailBean = data
        mRootCategoryId = data?.rootCategoryId ?: ""

        // The pager is built only on the first successful load. Later reloads after dialogs or
        // subscription events reuse the fragments, and the updated record reaches them through
        // onBoxSuc.
        if (mFragments.size == 0) {
            isShowPic()
        }
        mPresenter.initTeamMonitorNumber(mGoodsDetailBean?.shopId ?: "")
        // The box request's result arrives in onBoxSuc, which pushes the record into the tab
        // fragments and starts the trend requests. showFindItem(0) then builds the bottom bar from
        // the stored record.
        mPresenter.getBox(data?.picUrl ?: "", data?.rootCategoryId ?: "")
        showFindItem(0)
        setGoodsInfo(data!!)
    }

    /**
     * With autoShow true the popup appears only while the usage counter allows the key, and each
     * showing consumes one use. With autoShow false, from a tap, it always appears once the flag
     * is known.
     */
    private fun showRiskControlMonitorTips(autoShow: Boolean = false) {
        if (mTeamItemFollowFlag == null) return
        val tip: String = when (mTeamItemFollowFlag) {
            true -> getString(R.string.taobao_monitor_tip, DateUtils.formatToYMD(mTeamItemFollowTime))
            else -> getString(R.string.taobao_not_monitor_tip)
        }
        fvMonitorTip.setContent(
                if (mTeamItemFollowFlag == true) "监控时间：${DateUtils.formatToYMD(mTeamItemFollowTime)}"
                else "监控说明"
        )
        mMonitorTipPopupManager.setTip(tip)
        // Kotlin binds && before ||. The test is (autoShow and the key is accepted) or not
        // autoShow.
        if (autoShow && AppConfig.mCountManager.isAccept("taobao_risk_control_monitor_tip") || !autoShow) {
            mMonitorTipPopupManager.showPopupWindow(fvMonitorTip)

            if (autoShow) {
                AppConfig.mCountManager.useKey("taobao_risk_control_monitor_tip")
            }
        }
    }


    /**
     * 展示无日常数据View
     */
    private fun showNotDailyDataView() {
        // Hides the monitor button when the item has no daily crawled data but the user or team
        // already follows the shop.
        mLlMonitor.visibility = View.GONE
    }

    /**
     * Hides the monitor button when the item has no daily crawled data and neither the user nor
     * the team follows the shop.
     */
    private fun showFollowEmptyView() {
        //展示监控数据空页面
        mLlMonitor.visibility = View.GONE
    }

    //赋值
    private fun setGoodsInfo(data: GoodsDetailBean) {
        //标签
        mRvTags.visibility = View.VISIBLE
        mRvTags.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // The tag adapter's click callback opens the tag explanation bubble together with the
        // dimming overlay.
        val adapter = GoodsTagAdapter {
            mClQuestion.visibility = View.VISIBLE
            mView.visibility = View.VISIBLE
        }
        mRvTags.adapter = adapter
        val list = mutableListOf<String>()
        val collect = "收藏 " + NumberUtils.getNumber(data?.collect)
        list.add(collect)
        val comment = "评价 " + NumberUtils.getNumber(data?.commentCount)
        // Presale items show only the collect count. The comment count is added when perSaleFlag
        // is false or null.
        if (!(mGoodsDetailBean?.perSaleFlag ?: false)) {
            list.add(comment)
        }

        // Tapping the overlay closes every bubble it might be covering: the tag explanation, both
        // guide tips and the data-metric bubble.
        mView.setOnClickListener {
            mClQuestion.visibility = View.GONE
            mView.visibility = View.GONE
            mClCollectTips.visibility = View.GONE
            mClMonitorTips.visibility = View.GONE
            mClQuestionTiktok.visibility = View.GONE
        }
        mClQuestionTiktok.setOnClickListener {
            mView.visibility = View.GONE
            mClQuestionTiktok.visibility = View.GONE
        }
        adapter.setNewData(list)

        if (!mGoodsDetailBean?.orderedItemVolume.isNullOrEmpty()) {
            val s = SpannableString(
                    NumberUtils.getNumber(
                            mGoodsDetailBean?.orderedItemVolume
                    )
                            + "件"
            )
            // Shrinks the unit suffix. For "1.2万件" the last two characters "万件" are reduced, and
            // for "356件" only "件" is reduced.
            s.setSpan(RelativeSizeSpan(0.66f), s.length - if (s.contains("万") || s.contains("亿")) 2 else 1, s.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            s.setSpan(StyleSpan(Typeface.NORMAL), s.length - if (s.contains("万") || s.contains("亿")) 2 else 1, s.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            mTvPreSale.text = s
            mTvPreSale.movementMethod = LinkMovementMethod.getInstance()
        }
        // Shows one struck-through price when the current and maximum list prices are equal, and a
        // "min-max" range otherwise.
        mTvHistoryPrice.text = if (data.curSprice == data.maxSprice) ("¥" + NumberUtils.getPrice(data.curSprice)) else "¥" + NumberUtils.getPrice(data.curSprice) + "-" + NumberUtils.getPrice(data.maxSprice)
        mTvHistoryPrice.paint.isAntiAlias = true
        // Adds the strike-through flag by OR-ing it into the existing paint flags, so the other
        // paint flags are preserved.
        mTvHistoryPrice.paint.flags = mTvHistoryPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        mShopId = data.shopId ?: ""
        // The shop-info response arrives in onGetInfoSuccess and fills the 30-day shop sales line.
        mPresenter.getShopInfo(mShopId)
        //赋值
        initTitleText(data)

        // The leading space pads the price. The last two characters, the decimals in a
        // "0.00"-style value, are drawn at 66% as in the preview.
        val price = " " + NumberUtils.getPrice(data.curCprice)

        val s = SpannableString(price)
        s.setSpan(RelativeSizeSpan(0.66f), s.length - 2, s.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tvPrice.text = s

        val saleTime = DateUtils.formatToYMD(data.saleTime)
        mSaleTime = DateUtils.getMonthBeforeDayByDate(data.saleTime)
        // Passes the date window before the record, because the fragment's setGoodsInfo may read
        // mSaleTime.
        for (fragment in mFragments) {
            if (fragment is GoodsSellDetailFragment) {
                fragment.mSaleTime = mSaleTime
                fragment.setGoodsInfo(data)
            }
        }

        llTopSale.visibility = View.GONE
        if (saleTime.isNotBlank()) {
            tvTopSale.text = saleTime
            llTopSale.visibility = View.VISIBLE
        }

        llBrandName.visibility = View.GONE
        if (!data.brandName.isNullOrBlank()) {
            llBrandName.visibility = View.VISIBLE
            mTvBrandName.text = "${data.brandName}${if (!data.articleNo.isNullOrBlank()) "(货号 ${data.articleNo})" else ""}"
        }

        // A formatted historic low of "0.00" is treated as no data and hides the line.
        if (NumberUtils.getPrice(data.historyMinLeftCprice) != "0.00") {
            mTvLowPrice.visibility = View.VISIBLE
            mTvLowPrice.text = "历史最低价 ¥${NumberUtils.getPrice(data.historyMinLeftCprice)}（${DateUtils.formatToYMD(data.historyMinCpriceDate)}）"
        } else {
            mTvLowPrice.visibility = View.GONE
        }

        mTvEstimatedFinalPrice.visibility = View.GONE
        // The estimated price line needs a minimum promotion price. Equal min and max print one
        // price, and different ones print "min-max".
        if (data.promotionDTO?.promotionPriceMin != null) {
            mTvEstimatedFinalPrice.visibility = View.VISIBLE
            mTvEstimatedFinalPrice.text = "预估到手价 ¥${if (data.promotionDTO.promotionPriceMin == data.promotionDTO.promotionPriceMax) NumberUtils.getPrice(data.promotionDTO.promotionPriceMin) else "${NumberUtils.getPrice(data.promotionDTO.promotionPriceMin)}-${NumberUtils.getPrice(data.promotionDTO.promotionPriceMax)}"}"
        }

        mPriceLayout.autoFeed()

        // The view named for yesterday is filled from recent7daySaleVolume, with "-" when the
        // value is null.
        if (mGoodsDetailBean?.recent7daySaleVolume != null) {
            mTvYesterdaySale.setText(NumberUtils.getNumber(mGoodsDetailBean?.recent7daySaleVolume))
        } else {
            mTvYesterdaySale.setText("-")
        }

        // A daily peak of "0" counts as missing, the same as null, and shows "-".
        if (mGoodsDetailBean?.dailyTopSaleVolume != null && mGoodsDetailBean?.dailyTopSaleVolume != "0") {
            mTvDaySale.setText(NumberUtils.getNumber(mGoodsDetailBean?.dailyTopSaleVolume))
        } else {
            mTvDaySale.setText("-")
        }

        mTvDaySaleTime.text = DateUtils.formatToYMD(data.dailyTopSaleDate)
        tvShopName.text = data.shopName
        GlideUtil.loadRoundedImage(this, data.logoUrl, ivAvatar, AppUtils.dp2px(4F), R.drawable.home_shop_banner_def)
        if (data.isTmall == true) mIconTmall.visibility = View.VISIBLE else mIconTmall.visibility = View.GONE
        // The shop follow button mirrors the record. The click handler captures this record's
        // shopId and flag, and the next setGoodsInfo call reinstalls it.
        mBtnShopSub.changeStatus(if (data.shopFollowFlag == true) LoadingButton.STATUS_SELECTED else LoadingButton.STATUS_UNSELECTED)
        mBtnShopSub.setOnClickListener {
            requestShopSubscribe(data.shopId, data.shopFollowFlag)
        }

        // Opens the shop screen with a JSON-serialized ShopMonitorItemBean under "shopInfo", built
        // from this record.
        mViewBg.setOnClickListener {
            val intent = Intent(this, ShopDetailActivity::class.java)
            val bean = ShopMonitorItemBean(
                    shopId = mShopId,
                    shopName = data.shopName,
                    sellerName = data.sellerName,
                    logoUrl = data.logoUrl,
                    shopStyle = data.style,
            )
            intent.putExtra("shopInfo", GsonUtil.mGson.toJson(bean))
            startActivity(intent)
        }
        // A null collectFlag counts as not followed. setAddButtonStatus then updates the monitor
        // button and the analysis fragment.
        mIsFollowed = data.collectFlag ?: false
        setAddButtonStatus()
        //图片
        val picList = data.picUrlList?.filterNotNull()?.let { ArrayList(it) } ?: arrayListOf()
        // The record's main picture replaces the first gallery entry when both are present, so the
        // banner opens on the same image as the preview.
        if (data.picUrl != null && data.picUrl.isNotEmpty() && picList.isNotEmpty()) picList[0] = data.picUrl

        // May rebuild the banner to add the video page. The refreshed fragments then receive the
        // picture list and the video URL, with "" when the URL is absent.
        initPictureVp(data.picUrl, data.videoUrl)
        mPictureFragment?.refreshPictureList(data, picList)
        mVideoFragment?.setVideoUrl(data.videoUrl ?: "")
        // Presale block for presaleStatus "2". The deposit line shows only for a non-zero amount,
        // and the promotion line shows when a promotion text exists.
        if (mGoodsDetailBean?.presaleStatus == "2") {
            val preSalePrice = NumberUtils.getAmountNumber(mGoodsDetailBean?.presalePrice)
            val hasDeposit = preSalePrice.isNotEmpty() && preSalePrice != "0.00" && preSalePrice != "0"
            if (hasDeposit) {
                mTvPreSalePrice.text = "预定金额¥" + preSalePrice
                mTvPreSalePrice.visibility = View.VISIBLE
            }
            if (!(mGoodsDetailBean?.presalePromotion.isNullOrEmpty())) {
                mTvPreSaleOff.text = mGoodsDetailBean?.presalePromotion ?: ""
                // Re-applies deposit visibility inside the promotion branch, so the deposit line
                // stays hidden when there is no deposit.
                mTvPreSalePrice.visibility = if (hasDeposit) View.VISIBLE else View.GONE
                mTvPreSaleOff.visibility = View.VISIBLE
            }
            mClPreSale.visibility = View.VISIBLE
        } else {
            mClPreSale.visibility = View.GONE
            mTvPreSalePrice.visibility = View.GONE
            mTvPreSaleOff.visibility = View.GONE

        }


    }

    /**
     * Fast clicks and a missing shopId are ignored before the permission check. A followed shop
     * opens FollowSettingDialog, whose callbacks reload the record, and an unfollowed shop is
     * tracked and then subscribed through onBaseSubscribeItemClick.
     */
    private fun requestShopSubscribe(shopId: String?, shopFollowFlag: Boolean?) {
        if (shopId == null || AppUtils.isFastClick()) return
        if (!AppUtils.checkHasAiDataAuth()) {
            ToastUtils.showToast("暂无淘系数据源监控权限，如需开通请联系销售或客服。")
            return
        }
        if (shopFollowFlag == true) {
            if (mShopGroupSettingDialog?.isShowing == true) return
            mFollowSettingDialog = FollowSettingDialog(this, shopId, {
                mPresenter.getGoodsInfo(mItemId)
            }, {
                mPresenter.getGoodsInfo(mItemId)
            })
            if (mFollowSettingDialog!!.isShowing) return
            mFollowSettingDialog?.show()
        } else {
            BuriedPointUtil.buriedPoint(this, "monitoring_click", "监控点击", hashMapOf<String, String>().apply {
                put("monitored_entity", "淘系店铺")
            })
            TrackLogManager.sendZhiyiNewTrackLog(5400011, "shopDetail", null, null, "淘系店铺")
            onBaseSubscribeItemClick("淘系店铺", shopId, false, javaClass.name)
        }

    }

    /**
     * 初始化底部菜单功能
     */
    private fun initBottomMenuStatus(data: GoodsDetailBean) {
        // The "isWhalePick" user path shows only mLlCollectBuy. Its click posts the sticky
        // inspiration event and opens AddIntoInspirationActivity directly, without
        // mQuickCollectManager.
        if (mIsWhalePick) {
            mLlCollectBuy.setOnClickListener {
                val bean = WhalePickBean()
                bean.mainUrl = data.picUrl
                bean.itemName = data.title
                bean.shopId = mShopId
                bean.shopName = data.shopName
                bean.price = data.curCprice.toString()
                bean.itemId = data.itemId.toString()

                if (AppUtils.isFastClick()) return@setOnClickListener

                val itemList = arrayListOf<AddIntoInspirationBlogBean>()
                itemList.add(AddIntoInspirationBlogBean(data.itemId ?: "", 8))
                EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(itemList), null, GsonUtil.mGson.toJson(bean)))

                val intent = Intent(this, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", data.picUrl)
                intent.putExtra("isItem", "1")
                startActivity(intent)
                overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
            mLlCollectBuy.visibility = View.VISIBLE
            mLlMonitor.visibility = View.GONE
            mLlCollect.visibility = View.GONE
            mLlSelect.visibility = View.GONE
            // This second setOnClickListener call replaces the listener set above, so this one is
            // the handler that runs.
            mLlCollectBuy.setOnClickListener {
                val bean = WhalePickBean()
                bean.mainUrl = data.picUrl
                bean.itemName = data.title
                bean.shopId = mShopId
                bean.shopName = data.shopName
                bean.price = data.curCprice.toString()
                bean.itemId = data.itemId.toString()

                if (AppUtils.isFastClick()) return@setOnClickListener

                val itemList = arrayListOf<AddIntoInspirationBlogBean>()
                itemList.add(AddIntoInspirationBlogBean(data.itemId ?: "", 8))
                EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(itemList), null, GsonUtil.mGson.toJson(bean)))

                val intent = Intent(this, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", data.picUrl)
                intent.putExtra("isItem", "1")
                startActivity(intent)
                overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }

        } else {
            // The default path shows the monitor and collect buttons, each with its one-time guide
            // tip. Collecting goes through mQuickCollectManager, with the same manual callback as
            // the popup menu.
            mLlCollectBuy.visibility = View.GONE
            mLlSelect.visibility = View.GONE
            mLlMonitor.visibility = View.VISIBLE
            showMonitorTips()
            mLlCollect.visibility = View.VISIBLE
            showCollectTips()
            mLlCollect.setOnClickListener {
                BuriedPointUtil.buriedPoint(this, "collect_click", "采集点击", hashMapOf<String, String>().apply {
                    put("dataSource", "淘系")
                    put("source", "详情页底栏")
                })
                val bean = WhalePickBean()
                bean.mainUrl = data.picUrl
                bean.itemName = data.title
                bean.shopId = mShopId
                bean.shopName = data.shopName
                bean.price = data.curCprice.toString()
                bean.itemId = data.itemId.toString()

                if (AppUtils.isFastClick()) return@setOnClickListener

                val itemList = arrayListOf<AddIntoInspirationBlogBean>()
                itemList.add(AddIntoInspirationBlogBean(data.itemId ?: "", 8))
                mQuickCollectManager.registerOnCollectByManualCallback {
                    EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(itemList), null, GsonUtil.mGson.toJson(bean)))
                    val intent = Intent(this, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", data.picUrl)
                    intent.putExtra("isItem", "1")
                    startActivity(intent)
                    overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                mQuickCollectManager.quickCollect(itemList)
            }
        }


    }

    /**
     * The record is built only after a successful load. Before that this stores the count and
     * leaves the bottom bar untouched.
     */
    override fun showFindItem(customerCount: Int) {
        mCustomerCount = customerCount
        mGoodsDetailBean?.let { initBottomMenuStatus(it) }
    }

    override fun onGoodsPropertyInfoSuc(itemId: String?, result: ArrayList<GoodsPropertyBean>?) {
        // Delivers only when position 1 holds GoodsDataInfoFragment, which initViewPager
        // guarantees once built. Before the pager exists the loop has nothing to visit.
        for ((index, fragment) in mFragments.withIndex()) {
            if (index == 1 && mFragments[index] is GoodsDataInfoFragment) {
                (mFragments[index] as GoodsDataInfoFragment).setGoodsPropertyData(result)
            }
        }
    }

    override fun onGoodsSummaryInfoSuc(result: GoodsSummaryBean?) {
        for ((index, fragment) in mFragments.withIndex()) {
            if (index == 1 && mFragments[index] is GoodsDataInfoFragment) {
                (mFragments[index] as GoodsDataInfoFragment).setGoodsSummaryData(result)
            }
        }
    }

    override fun onShopNumSuc(result: Int?) {
        // The analysis fragment receives the shop follow state from the current record together
        // with the count, with null counted as 0.
        for ((index, fragment) in mFragments.withIndex()) {
            if (index == 1 && mFragments[index] is GoodsDataInfoFragment) {
                (mFragments[index] as GoodsDataInfoFragment).setShopAuth(mGoodsDetailBean?.shopFollowFlag == true, result ?: 0)
            }
        }
    }

    override fun onFollowShopError(errorDesc: String?) {
        // Falls back to a generic failure text when the error description is null or empty, and
        // passes that emptiness as the toast's last argument.
        ToastUtils.showCenterToast(TipsToastUtils.FAIL, errorDesc.takeUnless { it.isNullOrEmpty() } ?: "监控失败，请稍后再试", errorDesc.isNullOrEmpty())
    }

    private fun initTitleText(data: GoodsDetailBean) {
        // Shelves code "3" maps to EXPAND_ITEM, "2" and "0" to SKU_ITEM, and any other value, null
        // included, to TITLE_ITEM.
        val textItem: Int = when (data.itemShelvesDTO?.shelves) {
            "3" -> EXPAND_ITEM
            "2" -> SKU_ITEM
            "0" -> SKU_ITEM
            else -> TITLE_ITEM
        }
        setTitleSpan(data.title, textItem)
    }


    /**
     * 获取收藏走势
     */
    fun getCollectTrend() {
        // Asks the sales fragment for its current trend parameters, sets "distribution" to "30"
        // and requests the collection trend.
        for ((index, fragment) in mFragments.withIndex()) {
            if (fragment is GoodsSellDetailFragment) {
                val buildGoodsTrendParams = fragment.buildGoodsTrendParams()
                buildGoodsTrendParams["distribution"] = "30"
                mPresenter.getGoodsCollectTrend(buildGoodsTrendParams)
            }
        }
    }


    /**
     * 获取销量/销售额走势
     */
    fun getSaleTrend(isAmount: Boolean) {
        for ((index, fragment) in mFragments.withIndex()) {
            if (fragment is GoodsSellDetailFragment) {
                val buildGoodsTrendParams = fragment.buildGoodsTrendParams()
                if (isAmount) {
                    // Only the amount variant overrides "distribution", to "2". The volume variant
                    // keeps the fragment's own parameters.
                    buildGoodsTrendParams["distribution"] = "2"
                }
                mPresenter.getGoodsSaleTrend(buildGoodsTrendParams, isAmount)
            }
        }
    }

    /**
     * 获取商品价格走势
     */
    fun getGoodsPriceTrend() {
        for ((index, fragment) in mFragments.withIndex()) {
            if (fragment is GoodsSellDetailFragment) {
                val buildGoodsTrendParams = fragment.buildGoodsTrendParams()
                mPresenter.getGoodsPriceTrend(buildGoodsTrendParams)
            }
        }
    }

    /**
     * 获取SKU走势
     */
    fun getSkuTrend(isAll: Boolean = true) {
        for ((index, fragment) in mFragments.withIndex()) {
            if (fragment is GoodsSellDetailFragment) {
                // isAll true requests SKU type "2", false requests "1". Results return through
                // onGetSkuTrendSuccess or onGetSkuTrendError with the same type.
                val type = if (isAll) "2" else "1"
                mPresenter.getSkuList(mItemId, type)
            }
        }
    }

    override fun onGetTrendSuccess(data: List<GoodsTrendBean>?) {
        for ((index, fragment) in mFragments.withIndex()) {
            if (fragment is GoodsSellDetailFragment) {
                // The data is stored on the fragment before showChartView, which draws from
                // mTrendData.
                fragment.mTrendData = data
                fragment.showChartView()
            }
        }
    }

    override fun onGetTrendError(errorDesc: String?) {
        // Shows the toast once, then lets the sales fragment reset its chart state.
        showError(errorDesc)
        for ((index, fragment) in mFragments.withIndex()) {
            if (fragment is GoodsSellDetailFragment) {
                fragment.onError()
            }
        }
    }


    private fun setAddButtonStatus() {
        // Keeps the button's selected state, the analysis fragment and the button text in step.
        // The click handlers read mLlMonitor.isSelected to pick their branch.
        mLlMonitor.isSelected = mIsFollowed
        for ((index, fragment) in mFragments.withIndex()) {
            if (fragment is GoodsDataInfoFragment) {
                fragment.setIsFollowed(mIsFollowed)
            }
        }
        if (mLlMonitor.isSelected) {
            mTvMonitor.setTextColor(AppUtils.getColor(R.color.gray_85))
            mTvMonitor.text = getString(R.string.added_monitor)
        } else {
            mTvMonitor.setTextColor(AppUtils.getColor(R.color.app_color))
            mTvMonitor.text = "监控商品"
        }
    }

    override fun onFollowShopSuccess(isSuccess: Boolean) {
        // A successful shop follow posts the list-refresh event with this shop's id.
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_SHOP_LIST, mShopId))
    }

    /**
     * Calls must follow onGetGoodsDetailSuccess, because the fragments read mGoodsDetailBean here.
     * The sales fragment gets the id and the record, the analysis fragment gets the record, and
     * setGoodsInfo repaints the header.
     */
    override fun onBoxSuc(result: ArrayList<ImgBoxBean>?, url: String, rootCategoryId: String?) {
        for ((index, fragment) in mFragments.withIndex()) {
            if (index == 0 && mFragments[index] is GoodsSellDetailFragment) {
                (mFragments[index] as GoodsSellDetailFragment).mItemId = mItemId
                (mFragments[index] as GoodsSellDetailFragment).initGoodsView()
                (mFragments[index] as GoodsSellDetailFragment).setDetailData(mGoodsDetailBean)
            } else if (index == 1 && mFragments[index] is GoodsDataInfoFragment) {
                (mFragments[index] as GoodsDataInfoFragment).setGoodData(mGoodsDetailBean)
            }
        }
        mGoodsDetailBean?.let { setGoodsInfo(it) }


        val map = hashMapOf<String, Any>()
        // An empty or null detection result gets a fallback box with both maxima "1" and both
        // minima "0". Otherwise the first box's coordinates and categories are turned into
        // strings.
        val coord =
                if (result.isNullOrEmpty()) BoxLabelRet(null, null, "1", "0", "1", "0", null, null)
                else BoxLabelRet(
                        null,
                        null,
                        "${result[0].xmax}",
                        "${result[0].xmin}",
                        "${result[0].ymax}",
                        "${result[0].ymin}",
                        result[0].rootCategory,
                        result[0].category
                )
        map["box"] = coord
        map["mainUrl"] = url

        // Each granted image-source permission adds its platform id to the search map, and
        // "dl_mobile_platform_market" adds two ids.
        val brandArr = arrayListOf<String>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) brandArr.add("11")
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_xhs")) brandArr.add("37")
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) brandArr.add("9")
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) brandArr.add("2")
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
            brandArr.add("7")
            brandArr.add("6")
        }
        map["platformIdList"] = brandArr


        val styleFragmentList = mFragments.filterIsInstance<TikTokGoodsDetailSimilarStyleFragment>()
        if (styleFragmentList.isNotEmpty()) {
            mStyleFragment.setMap(map)
            val tbMap = hashMapOf<String, Any>()
            // A supported root category, or a blank rootCategoryId from the box response, gives an
            // image search with the box and a one-element platform list holding 8. Otherwise the
            // search goes by item id, picture and category.
            val resultList = CategoryUtils.mTaobaoSupportIndustryList.filter { it == mRootCategoryId }
            if (resultList.isNotEmpty()) {
                tbMap["mainUrl"] = url
                tbMap["box"] = coord
                val arr = arrayListOf<Int>(8)
                tbMap["platformIdList"] = arr
            } else {
                if (rootCategoryId.isNullOrBlank()) {
                    tbMap["mainUrl"] = url
                    tbMap["box"] = coord
                    val arr = arrayListOf<Int>(8)
                    tbMap["platformIdList"] = arr
                } else {
                    tbMap["itemId"] = mItemId
                    tbMap["mainUrl"] = url
                    tbMap["rootCategoryId"] = rootCategoryId
                }
            }
            mStyleFragment.setTbMap(tbMap)
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            val dyMap = hashMapOf<String, Any>()
            dyMap["mainUrl"] = url
            dyMap["box"] = coord
            mStyleFragment.setDyMap(dyMap)
        }

        // A crawl status of 0 hides the monitor button and skips all trend requests. Any other
        // status loads the full SKU list, then the collection trend for presale items or the
        // volume trend for the rest.
        if (mGoodsDetailBean?.crawlImportantStatus == 0) {
            if (mGoodsDetailBean?.shopFollowFlag != true && mGoodsDetailBean?.teamShopFollowFlag != true) {
                showFollowEmptyView()
            } else {
                showNotDailyDataView()
            }
        } else {
            getSkuTrend()
            if (mGoodsDetailBean?.perSaleFlag == true) {
                getCollectTrend()
            } else {
                getSaleTrend(false)
            }
        }
    }

    override fun onNumSuc(result: Int?) {
        for ((index, fragment) in mFragments.withIndex()) {
            if (index == 1 && mFragments[index] is GoodsDataInfoFragment) {
                (mFragments[index] as GoodsDataInfoFragment).setNum(result)
            }
        }
    }

    override fun onGetGoodsDetailError(error: String?) {
        showError(error)
    }

    override fun onGetSkuTrendError(type: String, errorDesc: String?) {
        // The sales fragment gets a null list for the failed type so it can clear that view. A
        // toast appears only when there is an error text.
        for ((index, fragment) in mFragments.withIndex()) {
            if (index == 0 && mFragments[index] is GoodsSellDetailFragment) {
                (mFragments[index] as GoodsSellDetailFragment).setSkuData(type, null)
            }
        }
        if (!errorDesc.isNullOrEmpty()) {
            showError(errorDesc)
        }
    }

    override fun onGetSkuTrendSuccess(type: String, result: ArrayList<GoodsSkuTrendBean>?) {
        for ((index, fragment) in mFragments.withIndex()) {
            if (index == 0 && mFragments[index] is GoodsSellDetailFragment) {
                (mFragments[index] as GoodsSellDetailFragment).setSkuData(type, result)
            }
        }
    }

    override fun onGetGoodsChangeInfoSuccess(result: ArrayList<GoodItemInfoChangeBean>?) {
        for ((index, fragment) in mFragments.withIndex()) {
            if (index == 1 && mFragments[index] is GoodsDataInfoFragment) {
                (mFragments[index] as GoodsDataInfoFragment).setGoodChangeData(result)
            }
        }
    }

    override fun collectSuccess() {
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_GOODS_LIST))
        mIsFollowed = true
        setAddButtonStatus()
    }

    override fun collectError(errorDesc: String?) {
        showError(errorDesc)
    }

    override fun cancelCollectSuccess() {
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_GOODS_LIST))
        mIsFollowed = false
        setAddButtonStatus()
    }

    override fun onGetTrendTextSuc(maxPrice: String, minPrice: String, promotionMinPrice: String?) {
        for ((index, fragment) in mFragments.withIndex()) {
            // Price summary texts for the trend chart go to the sales fragment at position 0.
            if (index == 0 && mFragments[index] is GoodsSellDetailFragment) {
                (mFragments[0] as GoodsSellDetailFragment).setSubTitleText(maxPrice, minPrice, promotionMinPrice)
            }
        }
    }

    override fun cancelCollectError(errorDesc: String?) {
        showError(errorDesc)
    }

    override fun showError(msg: String?) {
        // A null message becomes "", and the emptiness flag is passed along.
        ToastUtils.showCenterToast(TipsToastUtils.FAIL, msg ?: "", msg.isNullOrEmpty())
    }


    @Subscribe
    public fun onEventMainThread(event: SubscribeStatusChangeEventBean) {
        // Reloads the record only when the event is for a "淘系店铺" or "淘系商品" subscription and its id
        // matches this item or its shop. Events for other entities are ignored.
        if ((event.type == "淘系店铺" || event.type == "淘系商品") && (event.id == mItemId || event.id == mShopId)) {
            mPresenter.getGoodsInfo(mItemId)
        }
    }

    override fun finish() {
        super.finish()
        // The transition override must follow super.finish to apply. An enter animation of 0 keeps
        // the previous screen still while this one closes.
        if (mIsShowFinishAnimation) {
            overridePendingTransition(0, R.anim.activity_pop_close)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Re-reports the tracking page for the visible tab when the user returns, keyed by pager
        // index.
        when (mVp.currentItem) {
            0 -> TrackLogManager.changePage("goodsDetailSalesSituation")
            1 -> TrackLogManager.changePage("goodsDetailGoodsInfo")
            2 -> TrackLogManager.changePage("goodsDetailSimilarGoods")
            3 -> TrackLogManager.changePage("goodsDetailSimilarPic")
        }
    }


    override fun onBackPressed() {
        // Routing Back through finish ensures the close animation choice applies.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration from initWidget, so no further events are delivered to this
        // destroyed screen.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 获取商品属性
     */
    fun getGoodsInfo() {
        // Requests the item's properties. The result reaches the analysis fragment through
        // onGoodsPropertyInfoSuc.
        mPresenter.getGoodsPropertyInfo(mItemId)
    }

    private fun showMonitorTips() {
        // A preference-backed flag, so the monitor guide shows once per stored preferences. It is
        // set true at the end, after the tip is shown.
        var monitorGuide by SpUtils("DETAIL_GOODS_MONITOR_GUIDE", false)
        if (monitorGuide) return
        mSvMonitor?.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
        mClMonitorTips?.visibility = View.VISIBLE
        val ssb = resources.getString(R.string.tips_add_goods_into_monitor)
        val sp = SpannableString(ssb)
        // Bolds the first occurrence of "监控", two characters from its index, within the guide
        // string resource.
        sp.setSpan(StyleSpan(Typeface.BOLD), sp.indexOf("监控", 0, false), sp.indexOf("监控", 0, false) + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mTvMonitorTips?.text = sp
        mTvMonitorTips?.movementMethod = LinkMovementMethod.getInstance()
        mSvMonitor?.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
        // After 3000 ms the overlay is armed to dismiss the tips. Until then the tip stays up
        // without a tap-to-close layer.
        AppUtils.runOnUIDelayed({
            showMonitorTipsDelayed()
        }, 3000)
        mClMonitorTips.visibility = View.VISIBLE
        monitorGuide = true
    }

    private fun showMonitorTipsDelayed() {
        mView.visibility = View.VISIBLE
        // Any touch on the overlay hides it and both guide tips. Returning false leaves the touch
        // unconsumed, so it is not treated as handled here.
        mView.setOnTouchListener { view, motionEvent ->
            mView.visibility = View.GONE
            mClCollectTips.visibility = View.GONE
            mClMonitorTips.visibility = View.GONE
            return@setOnTouchListener false
        }
    }

    private fun showCollectTips() {
        // Works like showMonitorTips for the collect guide, with its own one-time preference key
        // and a bolded "采集".
        var collectGuide by SpUtils("DETAIL_GOODS_COLLECT_GUIDE", false)
        if (collectGuide) return
        mSvCollect?.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
        mClCollectTips?.visibility = View.VISIBLE
        val ssb = resources.getString(R.string.collect_tips)
        val sp = SpannableString(ssb)
        sp.setSpan(StyleSpan(Typeface.BOLD), sp.indexOf("采集", 0, false), sp.indexOf("采集", 0, false) + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mTvCollectTips?.text = sp
        mTvCollectTips?.movementMethod = LinkMovementMethod.getInstance()
        AppUtils.runOnUIDelayed({
            showCollectTipsDelayed()
        }, 3000)
        mClCollectTips.visibility = View.VISIBLE
        collectGuide = true
    }

    private fun showCollectTipsDelayed() {
        mView.visibility = View.VISIBLE
        mView.setOnTouchListener { view, motionEvent ->
            mView.visibility = View.GONE
            mClCollectTips.visibility = View.GONE
            mClMonitorTips.visibility = View.GONE
            return@setOnTouchListener false
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the overlay and both guide tips when the screen stops, so they are not still
        // showing when the user comes back.
        if (mView.isVisible) {
            mView.visibility = View.GONE
            mClCollectTips.visibility = View.GONE
            mClMonitorTips.visibility = View.GONE
        }
    }


}
