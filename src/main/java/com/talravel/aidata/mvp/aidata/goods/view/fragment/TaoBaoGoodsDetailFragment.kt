/*
 * Shows the detail screen for one Taobao-sourced goods item inside a host activity: it reads the
 * item id and preview fields from the activity's intent, then asks the presenter for full detail.
 * When detail arrives, onGetGoodsDetailSuccess builds the tab pager once, fills header, price and
 * shop views, and requests an image box; onBoxSuc then pushes the detail into the child pages,
 * builds similar-style search maps and fires trend requests. Trend, SKU and property results come
 * back through the contract callbacks and are routed to child pages by type and by index in
 * mFragments. An EventBus subscription, registered in initWidget and removed in onDestroyView,
 * refetches detail when a matching subscription change is posted.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityGoodsDetailBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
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
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.goods.view.adapter.GoodsTagAdapter
import com.talravel.aidata.mvp.aidata.goods.view.fragment.tiktok.GoodsTiktokDetailFragment
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class TaoBaoGoodsDetailFragment : BaseInjectFragment<GoodsDetailPresenter>(), GoodsDetailContract.View, ViewPager.OnPageChangeListener {

    /**
     * Persisted flag delegated to SpUserInfoUtils under "isWhalePick", default false;
     * initBottomMenuStatus reads it to choose between the collect-buy bar and the monitor plus
     * collect bar.
     */
    private var mIsWhalePick by SpUserInfoUtils("isWhalePick", false)

    /**
     * Empty until setGoodsInfo copies it from the detail; used for the shop detail intent, the
     * whale-pick beans and matching subscription events.
     */
    private var mShopId: String = ""

    /**
     * Taken from the host intent extra "itemId" in initGoodsView, or "" when absent; the jump
     * button refuses to act while it is empty.
     */
    var mItemId: String = ""

    /**
     * Copied from the detail's rootCategoryId; compared against
     * CategoryUtils.mTaobaoSupportIndustryList to decide whether the similar tab shows pictures
     * and which Taobao search map is built.
     */
    private var mRootCategoryId: String = ""

    /**
     * Set at the end of initViewPager to the first granted sub-list entry, in the order taobao,
     * dy, similar inspiration; keeps its previous value when no entry is granted.
     */
    private var mSimilarType = ""

    /**
     * First and second values come from DateUtils.getMonthBeforeDayByDate(saleTime) and are copied
     * into every GoodsSellDetailFragment before it receives the detail.
     */
    private var mSaleTime = Pair("", "")

    /**
     * Null until the first detail response; showRiskControlMonitorTips returns early while it is
     * null, so the monitor tip cannot appear before detail has loaded.
     */
    private var mTeamItemFollowFlag: Boolean? = null
    private var mTeamItemFollowTime: String = ""

    /**
     * Read from the intent extra "isShowFinishAnimation", defaulting to true when the extra or the
     * activity is missing.
     */
    private var mIsShowFinishAnimation = false

    lateinit var mBinding: ActivityGoodsDetailBinding

    /**
     * Both media fragments are created once by initPictureVp and only refreshed afterwards; the
     * video one stays null when the item has no video URL.
     */
    private var mPictureFragment: GoodsPictureFragment? = null
    private var mVideoFragment: GoodsVideoFragment? = null

    /**
     * Pager pages in tab order: index 0 is GoodsSellDetailFragment, index 1 GoodsDataInfoFragment,
     * then the optional Douyin page and the optional similar-style page. Several callbacks route
     * results by these indexes, so the order built in initViewPager must be kept.
     */
    private val mFragments = ArrayList<Fragment>()

    /**
     * Stored by showFindItem.
     */
    private var mCustomerCount: Int = 0

    /**
     * Shop-level and goods-level follow settings dialogs are kept apart so each can be checked for
     * isShowing before a new one is created.
     */
    private var mFollowSettingDialog: FollowSettingDialog? = null
    private var mGoodsSettingDialog: FollowSettingDialog? = null

    /**
     * Initialized only when initViewPager adds the similar-style page.
     */
    private lateinit var mStyleFragment: TikTokGoodsDetailSimilarStyleFragment

    /**
     * Null until the first detail response; click handlers that need item data return early while
     * it is null.
     */
    private var mGoodsDetailBean: GoodsDetailBean? = null

    /**
     * Mirrors the detail's collectFlag and is updated by the collect and cancel callbacks;
     * setAddButtonStatus turns it into the monitor button's selected state.
     */
    private var mIsFollowed = false

    var mShopGroupSettingDialog: ShopGroupSettingDialog? = null

    //    tip
    private lateinit var mMonitorTipPopupManager: TipPopupManager

    /**
     * Created in initViewPager only when Douyin platform auth is held and the item's dyStatus is
     * "1".
     */
    lateinit var mTiktokFragment: GoodsTiktokDetailFragment
    /**
     * Built lazily on the first tap of the Douyin tab overlay and reused afterwards, so its
     * initial selection is fixed by whichever branch creates it first.
     */
    var mTiktokDialog: TopTypeDialog? = null
    /**
     * Label of the current Douyin sub-page: starts as the first dropdown entry, is reset to "抖音动态"
     * when the Douyin page is built, and then follows the dialog's choice.
     */
    var mTiktokType = ""


    /**
     * Bound the first time showMenuPopWindow builds the popup.
     */
    private lateinit var mSystemMenuListBinding: SystemMenuListBinding;

    /**
     * Null until the first showMenuPopWindow call; the same window is reused for later calls.
     */
    private var mWindow: PopupWindow? = null

    /**
     * Replaced by a fresh adapter in initSystemAdapter when the popup is first built.
     */
    private var mSystemMenuAdapter = SystemMenuAdapter()

    override fun initPresenter() {
        // Attaching this view is what lets presenter responses reach the on...Suc and on...Success
        // callbacks below.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun createViewByViewBinding() {
        // Binds the inflated layout and keeps it in mBinding; every other method reads views
        // through it, so this must run before initWidget and loadData.
        super.createViewByViewBinding()
        val binding by viewBinding(ActivityGoodsDetailBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with unregister in onDestroyView; onEventMainThread only receives events while
        // the view exists.
        EventBus.getDefault().register(this)
        initGoodsView()
        // The tip manager must exist before the first detail response, because
        // onGetGoodsDetailSuccess calls showRiskControlMonitorTips, which uses it without a check.
        initTipManager()
        mBinding.mLlConsult.setOnClickListener {
            activity?.startActivity(Intent(supportActivity, ContractZxbActivity::class.java))
        }
        mViewLoading?.isClickable = false
    }

    /**
     * Shows the Douyin metric explanation popover under the tapped view, behind a mask. Type "1"
     * explains views, "2" explains sales, and any other value explains works and likes. The
     * popover's vertical position comes from the view's screen location; the width of mViewLeft is
     * picked per type, which shifts the content that follows it horizontally.
     */
    fun initTiktokQuestion(view: View, type: String) {
        mBinding.mViewMask.visibility = View.VISIBLE
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        mBinding.mTvDetailTiktok.text = when (type) {
            "1" -> {
                "指标说明:\n近30天浏览量: 指商品在过去30天内的新增浏览量\n昨日浏览量: 指商品在昨日的新增浏览量"
            }
            "2" -> {
                "指标说明:\n近30天销量: 指商品在过去30天内的新增销量\n昨日销量: 指商品在昨日的新增销量"
            }
            else -> {
                "指标说明:\n近30天作品数: 指商品在过去30天合作过的带货作品数\n近30天作品点赞: 指商品合作过的带货作品过去30天的新增点赞"
            }
        }
        // Converts the view's screen y into a margin inside this layout by subtracting 44dp and
        // the status bar height; with y 600px, 44dp as 132px and a 72px status bar, top is 396,
        // and the margin becomes 396 plus the view height plus 5dp.
        var top = location[1] - AppUtils.dp2px(44f)
        //状态栏高度
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(requireActivity())
        top -= statusBarHeight
        val layoutParams = mBinding.mClQuestionTiktok.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = top + view.height + AppUtils.dp2px(5f)

        mBinding.svUp.initPaint(AppUtils.getColor(R.color.gray_2f_88))
        val params = mBinding.mViewLeft.layoutParams as ConstraintLayout.LayoutParams
        // At 3x density on a 1080px screen, type "1" gives (1080 - 120) / 3 - 90 = 230px, type "2"
        // gives 540 + 30 = 570px, and any other type gives 1080 - 210 = 870px.
        params.width = when (type) {
            "1" -> {
                (AppUtils.screenWidth - AppUtils.dp2px(40f)) / 3 - AppUtils.dp2px(30f)
            }
            "2" -> {
                AppUtils.screenWidth / 2 + AppUtils.dp2px(10f)
            }
            else -> {
                AppUtils.screenWidth - AppUtils.dp2px(70f)
            }
        }
        mBinding.mViewLeft.invalidate()
        mBinding.mClQuestionTiktok.visibility = View.VISIBLE
    }

    /**
     * Requests the goods detail and records a history entry with source "8"; the detail request is
     * the start of the whole loading chain through onGetGoodsDetailSuccess and onBoxSuc.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.getGoodsInfo(mItemId)
        mPresenter.addNewHistory(mItemId, "8")

        val cooperationType by SpUserInfoUtils("cooperationType", "")
        // Only accounts with cooperationType "4" see the all-auth guide dialog, and only once: the
        // persisted "guide" string collects comma-terminated markers, and the += writes the new
        // marker back through the delegate.
        if (cooperationType == "4") {
            var guide by SpUserInfoUtils("guide", "")
            if (!guide.contains("GUIDE_GOODE_DETAIL_ALL_AUTH,")) {
                AllAuthGuideDialog(supportActivity, "商品详情").show()
                guide += "GUIDE_GOODE_DETAIL_ALL_AUTH,"
            }
        }
    }

    /**
     * Reads the launch extras, wires the jump, consult, Douyin tab and monitor clicks, and paints
     * a preview title and price from the intent so the header is filled before the detail request
     * returns.
     */
    private fun initGoodsView() {
        mBinding.tvJumpTb.setOnClickListener {
            if (mItemId.isEmpty()) return@setOnClickListener
            AppUtils.startJumpPage(supportActivity, mItemId, true)
        }

        mBinding.mLlConsult.setOnClickListener {
            startActivity(Intent(supportActivity, ContractZxbActivity::class.java))
        }

        mItemId = hostActivityIntent?.getStringExtra("itemId") ?: ""
        Log.d("mItemId", mItemId)
        TrackLogManager.changePage("itemDetail", mItemId)
        val picUrl = hostActivityIntent?.getStringExtra("picUrl")
        val collect = hostActivityIntent?.getStringExtra("collect")
        // Formatted by NumberUtils.getPrice when present, otherwise "", which skips the preview
        // price span below.
        val price = hostActivityIntent?.getStringExtra("price")?.let { NumberUtils.getPrice(it) } ?: ""
        val shopName = hostActivityIntent?.getStringExtra("shopName")
        val comment = hostActivityIntent?.getStringExtra("comment")
        val title = hostActivityIntent?.getStringExtra("title")
        mIsShowFinishAnimation = hostActivityIntent?.getBooleanExtra("isShowFinishAnimation", true) ?: true

        // The Douyin dropdown is only wired when checkTiktokAuth passes; without it, taps on the
        // overlay view do nothing.
        if (AppUtils.checkTiktokAuth()) {
            val list = ArrayList<String>()
            list.add("抖音概览")
            list.add("作品分析")
            list.add("达人分析")
            mTiktokType = list[0]
            // Ignored until detail has loaded. When the Douyin tab is already checked, it opens
            // the sub-page dialog. When it is not checked but the label is still "抖音动态" (no
            // sub-page chosen yet), it opens the dialog with nothing preselected. Otherwise it
            // only switches to the tab.
            mBinding.mViewClickTiktokData.setOnClickListener {
                if (mGoodsDetailBean == null)
                    return@setOnClickListener
                if (mBinding.mRbTiktokData.isChecked) {
                    if (mTiktokDialog == null) {
                        // The callback relabels the radio button, stores the choice, updates the
                        // indicator and header texts for that sub-page, and then asks
                        // mTiktokFragment to switch its content.
                        mTiktokDialog = TopTypeDialog(supportActivity, mTiktokType, list) { type ->
                            mBinding.mRbTiktokData.text = type
                            mTiktokType = type
                            when (type) {
                                "抖音概览" -> {
                                    mBinding.svUp.initPaint(AppUtils.getColor(R.color.gray_2f_88))
                                    mBinding.mTvDataIntroduce.text = "数据详情指标说明"
                                    mBinding.mTvAllData.text = "全部"

                                }
                                "作品分析" -> {
                                    mBinding.svUp.initPaint(AppUtils.getColor(R.color.gray_2f_88))
                                    mBinding.mTvDataIntroduce.text = "数据详情指标说明"
                                    mBinding.mTvAllData.text = "全部"

                                }
                                else -> {
                                    // Only the talent-analysis sub-page passes the extra 0f and
                                    // 180f arguments to initPaint and uses the
                                    // cooperation-specific header texts.
                                    mBinding.svUp.initPaint(AppUtils.getColor(R.color.gray_2f_88), 0.0f, 180.0f)
                                    mBinding.mTvDataIntroduce.text = "达人合作数据详情指标说明"
                                    mBinding.mTvAllData.text = "全部合作达人"

                                }
                            }
                            mTiktokFragment.changeSubPage(type)
                        }
                    }
                    // initData runs before every show, not only after creation, so the reused
                    // dialog is refreshed each time it opens.
                    mTiktokDialog?.initData()

                    mTiktokDialog?.show()
                } else {
                    if (mBinding.mRbTiktokData.text == "抖音动态") {
                        if (mTiktokDialog == null) {
                            mTiktokDialog = TopTypeDialog(supportActivity, "", list) { type ->
                                mBinding.mRbTiktokData.text = type
                                mTiktokType = type
                                when (type) {
                                    "抖音概览" -> {
                                        mBinding.svUp.initPaint(AppUtils.getColor(R.color.gray_2f_88))
                                        mBinding.mTvDataIntroduce.text = "数据详情指标说明"
                                        mBinding.mTvAllData.text = "全部"

                                    }
                                    "作品分析" -> {
                                        mBinding.svUp.initPaint(AppUtils.getColor(R.color.gray_2f_88))
                                        mBinding.mTvDataIntroduce.text = "数据详情指标说明"
                                        mBinding.mTvAllData.text = "全部"

                                    }
                                    else -> {
                                        mBinding.svUp.initPaint(AppUtils.getColor(R.color.gray_2f_88), 0.0f, 180.0f)
                                        mBinding.mTvDataIntroduce.text = "达人合作数据详情指标说明"
                                        mBinding.mTvAllData.text = "全部合作达人"
                                    }
                                }
                                mTiktokFragment.changeSubPage(type)
                            }
                        }
                        mTiktokDialog?.initData()

                        mTiktokDialog?.show()
                    } else {
                        // Checking the radio button fires the group listener set in initViewPager,
                        // which moves the pager to page 2.
                        mBinding.mRgGoodsTab.check(R.id.mRbTiktokData)
                    }
                }

            }


        }
        // The preview is always drawn with the on-sale badge; initTitleText replaces it once the
        // shelves status arrives in the detail.
        setTitleSpan(title, TITLE_ITEM)
        mBinding.tvShopName.text = shopName
        // The last two characters are shrunk to 66% size, so "129.90" draws "90" smaller; the
        // price must be at least two characters long or setSpan throws.
        if (price != "") {
            val somethingSpannableString = SpannableString(price)
            val sizeSpan = RelativeSizeSpan(0.66f)
            somethingSpannableString.setSpan(sizeSpan, somethingSpannableString.length - 2, somethingSpannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            mBinding.tvPrice.text = somethingSpannableString
        }
        val picList = ArrayList<String?>()
        picList.add(picUrl)



        // The data-source auth check comes first, then loaded detail is required. A selected
        // button opens the settings dialog, whose callbacks either refetch detail or cancel
        // collection. An unselected button logs the click, requests team monitors and starts the
        // base subscribe flow for "淘系商品".
        mBinding.mLlMonitor.setOnClickListener {
            if (!AppUtils.checkHasAiDataAuth()) {
                ToastUtils.showToast("暂无淘系数据源监控权限，如需开通请联系销售或客服。")
                return@setOnClickListener
            }
            if (mGoodsDetailBean == null)
                return@setOnClickListener
            if (mBinding.mLlMonitor.isSelected) {
                // Prevents a second settings dialog from stacking on one that is already showing.
                if (mGoodsSettingDialog?.isShowing == true)
                    return@setOnClickListener
                mGoodsSettingDialog = FollowSettingDialog(supportActivity, mItemId, {
                    mPresenter.getGoodsInfo(mItemId)
                }, {
                    mPresenter.cancelCollect(mItemId)
                }).apply { show() }
            } else {
                val map = HashMap<String, String>()
                map["monitored_entity"] = "淘系商品"
                BuriedPointUtil.buriedPoint(supportActivity, "monitoring_click", "监控点击", map)
                mPresenter.getTeamGoodsMonitors()
                this.javaClass.name.let {
                    onBaseSubscribeItemClick("淘系商品", mItemId, false, it)
                }
            }
        }

    }

    /**
     * Uses the picture at the picture fragment's selected position, falling back to position 0;
     * getOrNull turns an out-of-range index into null, and a null or empty URL makes it return
     * without searching.
     */
    fun openCameraSearch() {
        val url = mGoodsDetailBean?.picUrlList?.getOrNull(mPictureFragment?.getSelectImagePosition() ?: 0)
        if (url.isNullOrEmpty()) return
        (activity as? BaseActivity)?.openImageSearch(url, 8)
    }

    private fun initTipManager() {
        // Created once; later calls keep the existing manager and the tip text set on it.
        if (!::mMonitorTipPopupManager.isInitialized) {
            mMonitorTipPopupManager = TipPopupManager(supportActivity)
        }
    }

    /**
     * Does nothing while a request is loading or when the host is not TaoBaoGoodsDetailActivity.
     * The window and its layout are built on the first call only, but the item list is rebuilt on
     * every call from the current bottom-bar state.
     */
    fun showMenuPopWindow() {
        if (mLoadingCount > 0) return
        val anchor = (activity as? TaoBaoGoodsDetailActivity)?.getMenuAnchorView() ?: return
        if (mWindow == null) {
            val conentView = layoutInflater.inflate(R.layout.system_menu_list, null)
            mSystemMenuListBinding = SystemMenuListBinding.bind(conentView)
            initSystemAdapter(mSystemMenuListBinding)
            mWindow = PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mWindow?.setOnDismissListener {

            }
            mSystemMenuListBinding.mCl.setOnClickListener {
                // Tapping the full-screen background closes the menu.
                mWindow!!.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
            val layoutParams = mSystemMenuListBinding.svUp.layoutParams as ConstraintLayout.LayoutParams
            // Places the menu's pointer 10dp below the anchor's height, because the window is
            // shown at the top of the screen.
            layoutParams.topMargin = anchor.height + AppUtils.dp2px(10f)
        }
        var list = ArrayList<String>()
        list.add("返回首页")
        // The bottom bar decides the options: "采集款式" is offered when the collect button is hidden,
        // and a monitor entry is offered only while the collect-buy bar is visible, labelled
        // according to the monitor button's selected state.
        if (mBinding.mLlCollect.visibility == View.GONE) {
            list.add("采集款式")
        }
        if (mBinding.mLlCollectBuy.visibility == View.VISIBLE) {
            if (mBinding.mLlMonitor.isSelected) {
                list.add("取消监控")
            } else {
                list.add("监控商品")
            }
        }
        mSystemMenuAdapter.setNewData(list)
        mWindow?.showAtLocation(anchor, Gravity.TOP, 0, 0)
    }


    /**
     * Attaches a fresh adapter and sizes the content box from the options known when the popup is
     * first built, then maps each tapped position to its label through that same list.
     */
    private fun initSystemAdapter(view: SystemMenuListBinding) {
        mSystemMenuAdapter = SystemMenuAdapter()
        view.mRvList.layoutManager = LinearLayoutManager(context)
        view.mRvList.adapter = mSystemMenuAdapter
        var list = ArrayList<String>()
        list.add("返回首页")
        if (mBinding.mLlCollect.visibility == View.GONE) {
            list.add("采集款式")
        }
        if (mBinding.mLlCollectBuy.visibility == View.VISIBLE) {
            if (mBinding.mLlMonitor.isSelected) {
                list.add("取消监控")
            } else {
                list.add("监控商品")
            }
        }
        val layoutParams = view.mLlContent.layoutParams as ConstraintLayout.LayoutParams
        // 50dp per row plus 20dp of padding; three rows at 3x density give 450 + 60 = 510px.
        layoutParams.height = AppUtils.dp2px(50f) * list.size + AppUtils.dp2px(20f)
        mSystemMenuAdapter.setOnItemClickListener { _, _, position ->
            when (list[position]) {
                "取消监控" -> {
                    if (!AppUtils.checkHasAiDataAuth()) {
                        ToastUtils.showToast("暂无淘系数据源监控权限，如需开通请联系销售或客服。")
                        return@setOnItemClickListener
                    }
                    if (mBinding.mLlMonitor.isSelected) {
                        if (mGoodsSettingDialog?.isShowing == true)
                            return@setOnItemClickListener
                        mGoodsSettingDialog = FollowSettingDialog(supportActivity, mItemId, {
                            mPresenter.getGoodsInfo(mItemId)
                        }, {
                            mPresenter.cancelCollect(mItemId)
                        }).apply { show() }
                    } else {
                        val map = HashMap<String, String>()
                        map["monitored_entity"] = "淘系商品"
                        BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击", map)
                        this.javaClass.name.let {
                            onBaseSubscribeItemClick("淘系商品", mItemId, false, it)
                        }
                    }
                }
                "监控商品" -> {
                    if (!AppUtils.checkHasAiDataAuth()) {
                        ToastUtils.showToast("暂无淘系数据源监控权限，如需开通请联系销售或客服。")
                        return@setOnItemClickListener
                    }
                    if (mBinding.mLlMonitor.isSelected) {
                        if (mGoodsSettingDialog?.isShowing == true)
                            return@setOnItemClickListener
                        mGoodsSettingDialog = FollowSettingDialog(supportActivity, mItemId, {
                            mPresenter.getGoodsInfo(mItemId)
                        }, {
                            mPresenter.cancelCollect(mItemId)
                        }).apply { show() }
                    } else {
                        val map = HashMap<String, String>()
                        map["monitored_entity"] = "淘系商品"
                        mPresenter.getTeamGoodsMonitors()
                        BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击", map)
                        this.javaClass.name.let {
                            onBaseSubscribeItemClick("淘系商品", mItemId, false, it)
                        }
                    }
                }
                "采集款式" -> {
                    val detailData = mGoodsDetailBean
                    val map = HashMap<String, String>()
                    map["dataSource"] = "淘系"
                    map["source"] = "详情页底栏"
                    BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击", map)

                    val whalePickBean = WhalePickBean().apply {
                        mainUrl = detailData?.picUrl
                        itemName = detailData?.title
                        shopId = mShopId
                        shopName = detailData?.shopName
                        price = detailData?.curCprice.toString()
                        itemId = detailData?.itemId.toString()
                    }

                    // The fast-click guard comes after the click has already been logged, so
                    // repeated taps are still counted but do not start a second collect.
                    if (AppUtils.isFastClick()) return@setOnItemClickListener
                    val inspirationList = ArrayList<AddIntoInspirationBlogBean>()
                    inspirationList.add(AddIntoInspirationBlogBean(detailData?.itemId ?: "", 8))
                    mQuickCollectManager.registerOnCollectByManualCallback {
                        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(inspirationList), null, GsonUtil.mGson.toJson(whalePickBean)))
                        val intent = Intent(context, AddIntoInspirationActivity::class.java)
                        intent.putExtra("url", detailData?.picUrl)
                        intent.putExtra("isItem", "1")
                        startActivity(intent)
                        activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    }
                    mQuickCollectManager.quickCollect(inspirationList)
                }
                "返回首页" -> {
                    App.getInstance().backToFirstActivity()
                }
            }
            // Runs after any handled label; the early auth and dialog returns above exit the
            // listener first and leave the window open.
            mWindow?.dismiss()
        }
    }


    /**
     * Rebuilds mFragments and the tab pager. The sell and info pages are always present; a Douyin
     * page and a similar-style page are added depending on platform auth and item data. It then
     * links the pager and the radio group in both directions and selects the first tab.
     */
    private fun initViewPager(isAddPic: Boolean) {
        mFragments.clear()
        val titleList = ArrayList<String>()
        titleList.add("销售概况")
        titleList.add("商品分析")
        // One Bundle object is shared by the sell, info and Douyin pages, so "publishTime" put
        // after the sell page's arguments are set still reaches all of them.
        val bundle = Bundle()
        bundle.putString("itemId", mItemId)
        val sellDetailFragment = GoodsSellDetailFragment()
        sellDetailFragment.arguments = bundle
        bundle.putString("publishTime", mGoodsDetailBean?.saleTime)
        mFragments.add(sellDetailFragment)
        val infoFragment = GoodsDataInfoFragment()
        infoFragment.arguments = bundle
        mFragments.add(infoFragment)

        // The Douyin page needs both the dy platform auth and dyStatus "1"; its tab title "抖音动态"
        // is also what later checks look for to know the page exists.
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            if (mGoodsDetailBean?.dyStatus == "1") {
                titleList.add("抖音动态")

            }
            if (mGoodsDetailBean?.dyStatus == "1") {
                mBinding.mRbTiktokData.visibility = View.VISIBLE
                mBinding.mTvTiktokDown.visibility = View.VISIBLE
                mBinding.mViewClickTiktokData.visibility = View.VISIBLE

                mTiktokFragment = GoodsTiktokDetailFragment()
                mTiktokType = "抖音动态"
                mTiktokFragment.arguments = bundle
                mFragments.add(mTiktokFragment)
            }
        }
        // Because && binds tighter than ||, this reads as (isAddPic and one of the five
        // inspiration auths) or taobao auth or dy auth; with taobao auth alone, the similar page
        // is added even when isAddPic is false.
        if (isAddPic && (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") ||
                        AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_wb") ||
                        AppUtils.checkHasVisibleXhsAuth() ||
                        AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") ||
                        AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected"))
                || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")
                || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            titleList.add("相似款式")
            mStyleFragment = TikTokGoodsDetailSimilarStyleFragment()
            val bd = Bundle()
            bd.putString("itemId", mItemId)
            // The sub-tab follows priority: taobao auth gives "淘系商品", otherwise dy auth gives
            // "抖音商品", otherwise "相似灵感".
            bd.putString("subTab",
                    when {
                        AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") -> {
                            "淘系商品"
                        }
                        AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy") -> {
                            "抖音商品"
                        }
                        else -> {
                            "相似灵感"
                        }
                    }
            )
            mStyleFragment.arguments = bd
            mFragments.add(mStyleFragment)
        }
        val mTitles = titleList.toTypedArray()

        val pagerAdapter = RemoveableFragmentAdapter(childFragmentManager, mTitles, mFragments, false)
        mBinding.mVp.adapter = pagerAdapter
        // Keeps every page retained, so later index-based callbacks find the same fragment
        // instances with their views intact.
        mBinding.mVp.offscreenPageLimit = titleList.size
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The selected page's title is matched against the radio buttons' current texts to set
            // bold, the add button and the tracked page, and the position is then mapped to a
            // checked radio button. Position 2 is the Douyin tab only when that page exists;
            // otherwise it is the similar tab.
            override fun onPageSelected(position: Int) {

                when (titleList[position]) {
                    mBinding.mRbGoodsData.text -> {
                        radioTextBold(0)
                        mBinding.mCvAdd.show()
                        TrackLogManager.changePage("goodsDetailSalesSituation")
                    }
                    mBinding.mRbGoodsInfo.text -> {
                        radioTextBold(1)
                        mBinding.mCvAdd.hide()
                        TrackLogManager.changePage("goodsDetailMonitorData")
                    }
                    mBinding.mRbTiktokData.text -> {
                        radioTextBold(2)
                        mBinding.mCvAdd.hide()
                        TrackLogManager.changePage("goodsDetailTiktokSituation")
                    }
                    mBinding.mRbSimilar.text -> {
                        radioTextBold(3)
                        mBinding.mCvAdd.hide()
                    }
                }

                when (position) {
                    0 -> {
                        mBinding.mRbGoodsData.isChecked = true
                    }
                    1 -> {
                        mBinding.mRbGoodsInfo.isChecked = true
                    }
                    2 -> {
                        if (titleList.contains("抖音动态")) {
                            mBinding.mRbTiktokData.isChecked = true
                        } else {
                            mBinding.mRbSimilar.isChecked = true
                        }
                    }
                    3 -> {
                        mBinding.mRbSimilar.isChecked = true
                    }
                }
            }

        })
        // Maps radio buttons back to pages; the similar tab is page 3 when the Douyin page exists,
        // otherwise page 2.
        mBinding.mRgGoodsTab.setOnCheckedChangeListener { group, id ->
            when (id) {
                R.id.mRbGoodsData -> {
                    radioTextBold(0)
                    mBinding.mVp.currentItem = 0
                }

                R.id.mRbGoodsInfo -> {
                    radioTextBold(1)
                    mBinding.mVp.currentItem = 1
                }
                R.id.mRbSimilar -> {
                    radioTextBold(3)
                    mBinding.mVp.currentItem = if (titleList.contains("抖音动态")) 3 else 2
                }
                R.id.mRbTiktokData -> {
                    radioTextBold(2)
                    mBinding.mVp.currentItem = 2
                }
            }
        }
        // Checking the first button fires the listener above, which bolds it and shows page 0.
        mBinding.mRgGoodsTab.check(R.id.mRbGoodsData)

        TrackLogManager.changePage("goodsDetailSalesSituation")


        // Granted sources are listed in the order taobao, dy, inspiration; the inspiration check
        // uses a different auth set from the page condition above.
        val mSubList = ArrayList<String>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            mSubList.add("淘系商品")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            mSubList.add("抖音商品")
        }
        if (isAddPic && (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") ||
                        AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_xhs") ||
                        AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") ||
                        AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") ||
                        AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market"))) {
            mSubList.add("相似灵感")
        }

        if (mSubList.size > 0) {
            mSimilarType = mSubList[0]
        }

    }

    //切换样式
    private fun radioTextBold(position: Int) {
        mBinding.mRbGoodsData.paint.isFakeBoldText = position == 0
        mBinding.mRbGoodsInfo.paint.isFakeBoldText = position == 1
        mBinding.mRbTiktokData.paint.isFakeBoldText = position == 2
        mBinding.mTvTiktokDown.isSelected = position == 2
        mBinding.mRbSimilar.paint.isFakeBoldText = position == 3

    }

    /**
     * Builds the media pager only on the first call, when both media fragments are still null. The
     * picture page always comes first and receives the default picture URL when it is non-blank; a
     * video page follows only for a non-blank video URL. With a single page, the tab strip is
     * hidden.
     */
    private fun initPictureVp(pictureUrl: String?, video: String? = null) {
        if (mVideoFragment == null && mPictureFragment == null) {
            val mediaFragments = ArrayList<Fragment>()
            val mediaTitleList = ArrayList<String>()
            val params =
                    if (pictureUrl.isNullOrBlank()) emptyMap()
                    else mapOf("extra_default_pic_url" to pictureUrl)
            val pictureFragment = FragmentHelper.newInstance(
                    GoodsPictureFragment::class.java,
                    "",
                    params
            )
            mediaFragments.add(pictureFragment)
            mPictureFragment = pictureFragment
            mediaTitleList.add("图片")

            if (!video.isNullOrBlank()) {
                mediaTitleList.add("视频")
                val videoFragment = GoodsVideoFragment()
                mediaFragments.add(videoFragment)
                mVideoFragment = videoFragment
            }
            val mediaAdapter = RemoveableFragmentAdapter(childFragmentManager, mediaTitleList.toTypedArray(), mediaFragments, false)
            mBinding.mViewBanner.adapter = mediaAdapter
            mBinding.mViewBanner.offscreenPageLimit = mediaFragments.size
            // This fragment is the banner's page listener, so swiping the banner reaches
            // onPageSelected below and keeps the tabs in step.
            mBinding.mViewBanner.addOnPageChangeListener(this)

            mBinding.mMediaTabLayout.apply {
                visibility = if (mediaFragments.size == 1) View.GONE else View.VISIBLE
                setTabData(mediaTitleList.toTypedArray())
                setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        switchMediaPage(position)
                    }

                    override fun onTabReselect(position: Int) {
                        switchMediaPage(position)
                    }
                })
            }
            // Copies the page order so switchMediaPage can tell whether a position holds the video
            // page.
            mMediaFragmentList.apply {
                clear()
                addAll(mediaFragments)
            }
        }
    }

    /**
     * Same order as the pages in mViewBanner; empty until initPictureVp has built them.
     */
    private val mMediaFragmentList = mutableListOf<Fragment>()

    /**
     * Used both by tab taps and by banner swipes to keep the tab, the pager (switched without
     * animation) and the host's image-search view in step; image search is hidden only while the
     * video page is current.
     */
    fun switchMediaPage(position: Int) {
        mBinding.mMediaTabLayout.setCurrentTab(position)
        mBinding.mViewBanner.setCurrentItem(position, false)
        (activity as? TaoBaoGoodsDetailActivity)?.getImageSearchView()?.visibility =
                if (mMediaFragmentList.getOrNull(position) == mVideoFragment) View.GONE else View.VISIBLE
    }

    override fun onPageSelected(position: Int) {
        switchMediaPage(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * A blank title leaves the title and badge untouched. The leading spaces leave room for the
     * status badge drawn at the start of the title: twelve spaces go with the three-character
     * "已下架" and ten with the two-character labels. A presale title also hides mClGoodsDetail.
     */
    private fun setTitleSpan(title: String?, goodsType: Int) {
        if (title.isNullOrBlank()) {
            return
        }
        val pair: Pair<String, Int> = when (goodsType) {
            SKU_ITEM -> {
                mBinding.tvTitle.text = "            $title"
                mBinding.mClGoodsDetail.visibility = View.VISIBLE
                Pair("已下架", R.drawable.goods_detail_title_lost_shape)
            }
            EXPAND_ITEM -> {
                mBinding.tvTitle.text = "          $title"
                mBinding.mClGoodsDetail.visibility = View.GONE
                Pair("预售", R.drawable.goods_detail_title_presell_shape)
            }
            else -> {
                mBinding.tvTitle.text = "          $title"
                mBinding.mClGoodsDetail.visibility = View.VISIBLE
                Pair("在售", R.drawable.goods_detail_title_shape)
            }
        }
        mBinding.tvStatus.text = pair.first
        mBinding.tvStatus.background = ContextCompat.getDrawable(supportActivity, pair.second)
    }

    /**
     * Items whose root category is in the supported Taobao industry list get the similar tab and
     * picture-based similar searches; all others get the pager built without pictures.
     */
    private fun isShowPic() {
        if (CategoryUtils.mTaobaoSupportIndustryList.any { it == mRootCategoryId }) {
            mBinding.mRbSimilar.visibility = View.VISIBLE
            initViewPager(true)
        } else {
            mBinding.mRbSimilar.visibility = View.GONE
            initViewPager(false)
        }
    }

    override fun onGetInfoSuccess(result: ShopInfoBean) {
        // Shows the shop's 30-day sales from the shop info response requested in setGoodsInfo.
        mBinding.mTvShopType.text = "近30天销量：" + NumberUtils.getNumber(result.monthSalesVolume)
    }

    /**
     * Handles each detail response, including refetches after subscription changes. The follow
     * flag must be stored before the tip call reads it. The pager is built only the first time
     * mFragments is empty, so refreshes reuse the existing pages. getBox starts the second stage
     * in onBoxSuc. data must be non-null, because the last call dereferences it with !! even
     * though earlier lines tolerate null.
     */
    override fun onGetGoodsDetailSuccess(data: GoodsDetailBean?) {
        // A null response still sets the flag to false rather than null, which makes the
        // not-monitored tip eligible to show.
        mTeamItemFollowFlag = data?.teamItemFollowFlag ?: false

        mTeamItemFollowTime = data?.teamItemFollowTime ?: ""
        showRiskControlMonitorTips(true)
        mGoodsDetailBean = data
        mRootCategoryId = data?.rootCategoryId ?: ""
        if (mFragments.size == 0) {
            isShowPic()
        }
        mPresenter.initTeamMonitorNumber(mGoodsDetailBean?.shopId ?: "")

        mPresenter.getBox(data?.picUrl ?: "", data?.rootCategoryId ?: "")
        // Passing 0 also rebuilds the bottom bar, because mGoodsDetailBean has been set just
        // above.
        showFindItem(0)
        setGoodsInfo(data!!)
    }


    //tips
    fun showRiskControlMonitorTips(autoShow: Boolean = false) {
        if (mTeamItemFollowFlag == null) return
        val anchorView = (activity as? TaoBaoGoodsDetailActivity)?.getMonitorTipAnchorView() ?: return
        val text = if (mTeamItemFollowFlag == true) {
            getString(R.string.taobao_monitor_tip, DateUtils.formatToYMD(mTeamItemFollowTime))
        } else getString(R.string.taobao_not_monitor_tip)
        mMonitorTipPopupManager.setTip(text)
        if ((autoShow && AppConfig.mCountManager.isAccept("taobao_risk_control_monitor_tip")) || !autoShow) {
            mMonitorTipPopupManager.showPopupWindow(anchorView)
            if (autoShow) AppConfig.mCountManager.useKey("taobao_risk_control_monitor_tip")
        }
    }


    private fun showNotDailyDataView() {
        mBinding.mLlMonitor.visibility = View.GONE
    }

    private fun showFollowEmptyView() {
        mBinding.mLlMonitor.visibility = View.GONE
    }

    /**
     * Fills every header, price, sales, shop, media and presale view from one detail object. It
     * runs once from onGetGoodsDetailSuccess and again from onBoxSuc, so rows that depend on
     * optional data are reset to GONE before being shown; each call also requests shop info again.
     */
    private fun setGoodsInfo(data: GoodsDetailBean) {
        mBinding.mRvTags.visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.mRvTags.layoutManager = layoutManager
        // A tag tap shows the tag explanation just above the tapped tag. The background is chosen
        // by whether the tag view's context is a ContextThemeWrapper, and the margin uses the same
        // screen-to-layout conversion as initTiktokQuestion, minus one more dp.
        val adapter = GoodsTagAdapter { view ->
            mBinding.mViewMask.visibility = View.VISIBLE
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            if (view.context is ContextThemeWrapper) {
                mBinding.mClQuestion.setBackgroundResource(R.mipmap.tag_tips_gj_bg)
            } else {
                mBinding.mClQuestion.setBackgroundResource(R.mipmap.tag_tips_bg)
            }
            var top = location[1] - AppUtils.dp2px(44f)
            //状态栏高度
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(requireActivity())
            top -= statusBarHeight
            val layoutParams = mBinding.mClQuestion.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = top - AppUtils.dp2px(1f)

            mBinding.mClQuestion.visibility = View.VISIBLE
        }
        mBinding.mRvTags.adapter = adapter
        val list = ArrayList<String?>()
        list.add("收藏 ${NumberUtils.getNumber(data.collect)}")
        // Presale items (perSaleFlag true) show only the favourites tag, without a review count.
        if (mGoodsDetailBean?.perSaleFlag != true) {
            list.add("评价 ${NumberUtils.getNumber(data.commentCount)}")
        }
        // Tapping the mask closes every popover and guide this screen can show.
        mBinding.mViewMask.setOnClickListener {
            mBinding.mClQuestion.visibility = View.GONE
            mBinding.mViewMask.visibility = View.GONE
            mBinding.mClCollectTips.visibility = View.GONE
            mBinding.mClMonitorTips.visibility = View.GONE
            mBinding.mClQuestionTiktok.visibility = View.GONE

        }
        mBinding.mClQuestionTiktok.setOnClickListener {
            mBinding.mViewMask.visibility = View.GONE
            mBinding.mClQuestionTiktok.visibility = View.GONE

        }
        adapter.setNewData(list)
        if (mGoodsDetailBean?.orderedItemVolume.isNullOrEmpty().not()) {
            val somethingSpannableString = SpannableString("${NumberUtils.getNumber(mGoodsDetailBean?.orderedItemVolume)}件")
            val sizeSpan = RelativeSizeSpan(0.66f)
            // Shrinks the unit suffix: just "件", or the last two characters when the formatted
            // number contains 万 or 亿, so a formatted "1.2万件" shrinks "万件".
            somethingSpannableString.setSpan(sizeSpan, somethingSpannableString.length - if (somethingSpannableString.contains("万") || somethingSpannableString.contains("亿")) 2 else 1, somethingSpannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            val styleSpan = StyleSpan(Typeface.NORMAL)
            somethingSpannableString.setSpan(styleSpan, somethingSpannableString.length - if (somethingSpannableString.contains("万") || somethingSpannableString.contains("亿")) 2 else 1, somethingSpannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            mBinding.mTvPreSale.text = somethingSpannableString
            mBinding.mTvPreSale.movementMethod = LinkMovementMethod.getInstance()
        }

        // A single price when the current and max list prices match, otherwise a "¥low-high"
        // range; OR-ing the strike-through flag keeps the paint's existing flags.
        mBinding.mTvHistoryPrice.text = if (data.curSprice == data.maxSprice) "¥" + NumberUtils.getPrice(data.curSprice) else "¥" + NumberUtils.getPrice(data.curSprice) + "-" + NumberUtils.getPrice(data.maxSprice)
        mBinding.mTvHistoryPrice.paint.isAntiAlias = true
        mBinding.mTvHistoryPrice.paint.flags = mBinding.mTvHistoryPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        mShopId = data.shopId ?: ""
        mPresenter.getShopInfo(mShopId)
        initTitleText(data)

        // The leading space separates the value from what precedes it; as in the preview, the last
        // two characters are drawn at 66% size.
        val priceSpannableString = SpannableString(" " + NumberUtils.getPrice(data.curCprice))
        priceSpannableString.setSpan(RelativeSizeSpan(0.66f), priceSpannableString.length - 2, priceSpannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        mBinding.tvPrice.text = priceSpannableString

        val saleDate = DateUtils.formatToYMD(data.saleTime)
        mSaleTime = DateUtils.getMonthBeforeDayByDate(data.saleTime)
        // Each sell page receives the sale window before the detail, so whatever it derives from
        // the detail can use that window.
        mFragments.forEach {
            if (it is GoodsSellDetailFragment) {
                it.mSaleTime = mSaleTime
                it.setGoodsInfo(data)
            }
        }
        mBinding.llTopSale.visibility = View.GONE
        // The first-sale row stays hidden when the formatted sale time is blank.
        if (saleDate.isNotBlank()) {
            mBinding.tvTopSale.text = saleDate
            mBinding.llTopSale.visibility = View.VISIBLE
        }

        mBinding.llBrandName.visibility = View.GONE
        if (!data.brandName.isNullOrBlank()) {
            mBinding.llBrandName.visibility = View.VISIBLE
            // The article number is appended in parentheses only when present, for example
            // "Brand(货号 A123)".
            mBinding.mTvBrandName.text = data.brandName + if (!data.articleNo.isNullOrBlank()) "(货号 ${data.articleNo})" else ""
        }
        // Hidden when the formatted historic minimum equals "0.00"; otherwise the date is appended
        // in full-width parentheses when it formats to a non-blank string.
        if (NumberUtils.getPrice(data.historyMinLeftCprice) != "0.00") {
            mBinding.mTvLowPrice.visibility = View.VISIBLE
            val historyDate = DateUtils.formatToYMD(data.historyMinCpriceDate)
            mBinding.mTvLowPrice.text = "历史最低价 ¥${NumberUtils.getPrice(data.historyMinLeftCprice)}" + if (historyDate.isNotBlank()) "（$historyDate）" else ""
        } else {
            mBinding.mTvLowPrice.visibility = View.GONE
        }

        mBinding.mTvEstimatedFinalPrice.visibility = View.GONE
        // A single estimated price when the promotion's min and max are equal, otherwise a range.
        if (data.promotionDTO?.promotionPriceMin != null) {
            mBinding.mTvEstimatedFinalPrice.visibility = View.VISIBLE
            mBinding.mTvEstimatedFinalPrice.text =
                    if (data.promotionDTO.promotionPriceMin == data.promotionDTO.promotionPriceMax) {
                        "预估到手价 ¥${NumberUtils.getPrice(data.promotionDTO.promotionPriceMin)}"
                    } else {
                        "预估到手价 ¥${NumberUtils.getPrice(data.promotionDTO.promotionPriceMin)}-${NumberUtils.getPrice(data.promotionDTO.promotionPriceMax)}"
                    }
        }

        mBinding.mPriceLayout.autoFeed()

        if (mGoodsDetailBean?.recent7daySaleVolume != null) {
            mBinding.mTvYesterdaySale.setText(NumberUtils.getNumber(mGoodsDetailBean?.recent7daySaleVolume))
        } else {
            mBinding.mTvYesterdaySale.setText("-")
        }
        // A missing or "0" daily peak shows "-" instead of a number.
        if (mGoodsDetailBean?.dailyTopSaleVolume == null || mGoodsDetailBean?.dailyTopSaleVolume == "0") {
            mBinding.mTvDaySale.setText("-")
        } else {
            mBinding.mTvDaySale.setText(NumberUtils.getNumber(mGoodsDetailBean?.dailyTopSaleVolume))
        }
        mBinding.mTvDaySaleTime.text = DateUtils.formatToYMD(data.dailyTopSaleDate)
        mBinding.tvShopName.text = data.shopName
        GlideUtil.loadRoundedImage(this@TaoBaoGoodsDetailFragment, data.logoUrl, mBinding.ivAvatar, AppUtils.dp2px(4f), R.drawable.home_shop_banner_def)
        if (data.isTmall == true) {
            mBinding.mIconTmall.visibility = View.VISIBLE
        } else {
            mBinding.mIconTmall.visibility = View.GONE
        }
        // The click captures the follow flag from this detail; the next setGoodsInfo call replaces
        // the listener with fresh values.
        mBinding.mBtnShopSub.changeStatus(if (data.shopFollowFlag == true) LoadingButton.STATUS_SELECTED else LoadingButton.STATUS_UNSELECTED)
        mBinding.mBtnShopSub.setOnClickListener {
            requestShopSubscribe(data.shopId, data.shopFollowFlag)
        }
        mBinding.mViewBg.setOnClickListener {
            val intent = Intent(supportActivity, ShopDetailActivity::class.java)
            val shopInfo = ShopMonitorItemBean(
                    shopName = data.shopName,
                    sellerName = data.sellerName,
                    shopStyle = data.style,
                    shopId = mShopId,
                    logoUrl = data.logoUrl
            )
            intent.putExtra("shopInfo", GsonUtil.mGson.toJson(shopInfo))
            startActivity(intent)
        }
        mIsFollowed = data.collectFlag ?: false
        setAddButtonStatus()
        // Nulls are dropped, and the first picture is replaced by the main picture when both
        // exist, so [a, b, c] with main m becomes [m, b, c]; an empty list stays empty even when a
        // main picture exists.
        val picList = data.picUrlList?.filterNotNull() ?: ArrayList()
        val mainPicUrl = data.picUrl
        val picUrlList = ArrayList(picList)
        if (!mainPicUrl.isNullOrEmpty() && picUrlList.isNotEmpty()) {
            picUrlList[0] = mainPicUrl
        }

        // After the first call, initPictureVp does nothing, so refreshes only update the picture
        // list and the video URL.
        initPictureVp(data.picUrl, data.videoUrl)
        mPictureFragment?.refreshPictureList(data, picUrlList)
        mVideoFragment?.setVideoUrl(data.videoUrl ?: "")

        // Only presale status "2" shows the presale box. The deposit line needs an amount other
        // than "", "0.00" and "0", and the promotion line needs non-empty text. The box itself
        // becomes visible even when neither line does.
        if (mGoodsDetailBean?.presaleStatus == "2") {
            val depositStr = NumberUtils.getAmountNumber(mGoodsDetailBean?.presalePrice)
            val hasDeposit = depositStr.isNotEmpty() && depositStr != "0.00" && depositStr != "0"
            if (hasDeposit) {
                mBinding.mTvPreSalePrice.text = "预定金额¥${depositStr}"
                mBinding.mTvPreSalePrice.visibility = View.VISIBLE
            }
            val balanceStr = mGoodsDetailBean?.presalePromotion
            if (balanceStr.isNullOrEmpty().not()) {
                mBinding.mTvPreSaleOff.text = mGoodsDetailBean?.presalePromotion
                mBinding.mTvPreSalePrice.visibility = if (hasDeposit) View.VISIBLE else View.GONE
                mBinding.mTvPreSaleOff.visibility = View.VISIBLE
            }
            mBinding.mClPreSale.visibility = View.VISIBLE
        } else {
            mBinding.mClPreSale.visibility = View.GONE
            mBinding.mTvPreSalePrice.visibility = View.GONE
            mBinding.mTvPreSaleOff.visibility = View.GONE

        }
    }

    /**
     * Null shop ids and rapid repeat taps are ignored, and the data-source auth check comes next.
     * A shop that is already followed opens the follow settings dialog, whose callbacks refetch
     * detail or unfollow. An unfollowed shop logs the click and starts the base subscribe flow for
     * "淘系店铺".
     */
    private fun requestShopSubscribe(shopId: String?, shopFollowFlag: Boolean?) {
        if (shopId == null || AppUtils.isFastClick()) return
        if (!AppUtils.checkHasAiDataAuth()) {
            ToastUtils.showToast("暂无淘系数据源监控权限，如需开通请联系销售或客服。")
            return
        }
        if (shopFollowFlag == true) {
            if (mShopGroupSettingDialog?.isShowing == true)
                return
            mFollowSettingDialog = FollowSettingDialog(supportActivity, shopId, {
                mPresenter.getGoodsInfo(mItemId)
            }, {
                mPresenter.followFindShop(shopId, false)
            })
            if (mFollowSettingDialog?.isShowing == true)
                return
            mFollowSettingDialog?.show()
        } else {
            val map = HashMap<String, String>()
            map["monitored_entity"] = "淘系店铺"
            BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击", map)
            TrackLogManager.sendZhiyiNewTrackLog(
                    5400011,
                    "shopDetail",
                    null,
                    null,
                    "淘系店铺"
            )
            this.javaClass.name.let {
                onBaseSubscribeItemClick("淘系店铺", shopId, false, it)
            }


        }
    }

    /**
     * Whale-pick accounts get only the collect-buy bar, whose tap posts the sticky inspiration
     * event and opens AddIntoInspirationActivity directly. Everyone else gets the monitor and
     * collect buttons with their one-time guides, and collecting goes through
     * mQuickCollectManager. showMenuPopWindow reads these visibilities to choose its options.
     */
    private fun initBottomMenuStatus(data: GoodsDetailBean) {
        if (mIsWhalePick) {
            mBinding.mLlCollectBuy.setOnClickListener {

                val whalePickBean = WhalePickBean().apply {
                    mainUrl = data.picUrl
                    itemName = data.title
                    shopId = mShopId
                    shopName = data.shopName
                    price = data.curCprice.toString()
                    itemId = data.itemId.toString()
                }
                if (AppUtils.isFastClick()) return@setOnClickListener
                val inspirationList = ArrayList<AddIntoInspirationBlogBean>()
                val item = AddIntoInspirationBlogBean(data.itemId
                        ?: "", 8)
                inspirationList.add(item)
                EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(inspirationList), null, GsonUtil.mGson.toJson(whalePickBean)))
                val intent = Intent(context, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", data.picUrl)
                intent.putExtra("isItem", "1")
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
            mBinding.mLlCollectBuy.visibility = View.VISIBLE
            mBinding.mLlMonitor.visibility = View.GONE
            mBinding.mLlCollect.visibility = View.GONE
            mBinding.mLlSelect.visibility = View.GONE

            mBinding.mLlCollectBuy.setOnClickListener {

                val whalePickBean = WhalePickBean().apply {
                    mainUrl = data.picUrl
                    itemName = data.title
                    shopId = mShopId
                    shopName = data.shopName
                    price = data.curCprice.toString()
                    itemId = data.itemId.toString()
                }

                if (AppUtils.isFastClick()) return@setOnClickListener
                val inspirationList = ArrayList<AddIntoInspirationBlogBean>()
                val item = AddIntoInspirationBlogBean(data.itemId
                        ?: "", 8)
                inspirationList.add(item)
                EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(inspirationList), null, GsonUtil.mGson.toJson(whalePickBean)))
                val intent = Intent(context, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", data.picUrl)
                intent.putExtra("isItem", "1")
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
        } else {
            mBinding.mLlCollectBuy.visibility = View.GONE
            mBinding.mLlSelect.visibility = View.GONE
            mBinding.mLlMonitor.visibility = View.VISIBLE

            // Each guide appears only once per install, controlled by a persisted flag inside the
            // called method.
            showMonitorTips()

            mBinding.mLlCollect.visibility = View.VISIBLE
            showCollectTips()
            mBinding.mLlCollect.setOnClickListener {

                val map = HashMap<String, String>()
                map["dataSource"] = "淘系"
                map["source"] = "详情页底栏"
                BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击", map)

                val whalePickBean = WhalePickBean().apply {
                    mainUrl = data.picUrl
                    itemName = data.title
                    shopId = mShopId
                    shopName = data.shopName
                    price = data.curCprice.toString()
                    itemId = data.itemId.toString()
                }

                if (AppUtils.isFastClick()) return@setOnClickListener
                val inspirationList = ArrayList<AddIntoInspirationBlogBean>()
                val item = AddIntoInspirationBlogBean(data.itemId
                        ?: "", 8)
                inspirationList.add(item)
                // The manual-collect callback only opens the inspiration screen when the collect
                // manager invokes it; quickCollect below starts the request.
                mQuickCollectManager.registerOnCollectByManualCallback {
                    EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(inspirationList), null, GsonUtil.mGson.toJson(whalePickBean)))
                    val intent = Intent(context, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", data.picUrl)
                    intent.putExtra("isItem", "1")
                    startActivity(intent)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                mQuickCollectManager.quickCollect(inspirationList)
            }

        }

    }

    /**
     * Stores the count and rebuilds the bottom bar when detail is present; before the first detail
     * it only stores the count.
     */
    override fun showFindItem(customerCount: Int) {
        this.mCustomerCount = customerCount
        mGoodsDetailBean?.let { initBottomMenuStatus(it) }
    }

    /**
     * Property results go only to page 1 and only when it is GoodsDataInfoFragment; before the
     * pager exists, the result is dropped.
     */
    override fun onGoodsPropertyInfoSuc(itemId: String?, result: ArrayList<GoodsPropertyBean>?) {
        mFragments.forEachIndexed { index, fragment ->
            if (index == 1 && fragment is GoodsDataInfoFragment) {
                fragment.setGoodsPropertyData(result)
            }
        }


    }

    /**
     * Routed like the property results, to the analysis page at index 1.
     */
    override fun onGoodsSummaryInfoSuc(result: GoodsSummaryBean?) {
        mFragments.forEachIndexed { index, fragment ->
            if (index == 1 && fragment is GoodsDataInfoFragment) {
                fragment.setGoodsSummaryData(result)
            }
        }
    }

    override fun onShopNumSuc(result: Int?) {
        mFragments.forEachIndexed { index, fragment ->
            if (index == 1 && fragment is GoodsDataInfoFragment) {
                // Passes the shop follow flag together with the count, with a null count treated
                // as 0.
                fragment.setShopAuth(mGoodsDetailBean?.shopFollowFlag == true, result ?: 0)
            }
        }
    }

    /**
     * An empty or null error falls back to a generic failure text, and the third argument is true
     * in exactly that case.
     */
    override fun onFollowShopError(errorDesc: String?) {
        ToastUtils.showCenterToast(
                TipsToastUtils.FAIL,
                errorDesc.takeUnless { it.isNullOrEmpty() } ?: "监控失败，请稍后再试",
                errorDesc.isNullOrEmpty()
        )
    }

    /**
     * Shelves "3" selects the presale badge, "2" or "0" the off-shelf badge, and any other value,
     * null included, the on-sale badge.
     */
    private fun initTitleText(data: GoodsDetailBean) {
        val type = when (data.itemShelvesDTO?.shelves) {
            "3" -> EXPAND_ITEM
            "2", "0" -> SKU_ITEM
            else -> TITLE_ITEM
        }
        setTitleSpan(data.title, type)
    }

    /**
     * Each sell page supplies its current trend parameters; "distribution" "30" is added before
     * the collect trend request. initViewPager adds exactly one sell page, so one request goes
     * out.
     */
    fun getCollectTrend() {
        mFragments.forEach {
            if (it is GoodsSellDetailFragment) {
                it.buildGoodsTrendParams().apply {
                    put("distribution", "30")
                }.let { params ->
                    mPresenter.getGoodsCollectTrend(params)
                }
            }
        }
    }

    /**
     * "distribution" "2" is added only for the amount trend; the volume trend uses the page's
     * parameters unchanged.
     */
    fun getSaleTrend(isAmount: Boolean) {
        mFragments.forEach {
            if (it is GoodsSellDetailFragment) {
                it.buildGoodsTrendParams().apply {
                    if (isAmount) {
                        put("distribution", "2")
                    }
                }.let { params ->
                    mPresenter.getGoodsSaleTrend(params, isAmount)
                }
            }
        }
    }

    /**
     * Sends the sell page's trend parameters without changes.
     */
    fun getGoodsPriceTrend() {
        mFragments.forEach {
            if (it is GoodsSellDetailFragment) {
                it.buildGoodsTrendParams().let { params ->
                    mPresenter.getGoodsPriceTrend(params)
                }
            }
        }
    }

    /**
     * Sends "2" for all SKUs (the default) and "1" otherwise, once per sell page in mFragments.
     */
    fun getSkuTrend(isAll: Boolean = true) {
        mFragments.forEach {
            if (it is GoodsSellDetailFragment) {
                mPresenter.getSkuList(mItemId, if (!isAll) "1" else "2")
            }
        }
    }

    /**
     * The data must be set before showChartView so the chart draws the new series.
     */
    override fun onGetTrendSuccess(data: List<GoodsTrendBean>?) {
        mFragments.forEach {
            if (it is GoodsSellDetailFragment) {
                it.mTrendData = data
                it.showChartView()
            }
        }
    }

    /**
     * Shows the error toast and lets each sell page show its own error state.
     */
    override fun onGetTrendError(errorDesc: String?) {
        showError(errorDesc)
        mFragments.forEach {
            if (it is GoodsSellDetailFragment) {
                it.onError()
            }
        }
    }


    /**
     * The selected state set here is what the monitor click handlers and the popup menu branch on.
     * The analysis page gets the same flag, and the label switches between the added text and
     * "监控商品".
     */
    private fun setAddButtonStatus() {
        mBinding.mLlMonitor.isSelected = mIsFollowed
        mFragments.forEachIndexed { index, fragment ->
            if (fragment is GoodsDataInfoFragment) {
                fragment.setIsFollowed(mIsFollowed)
            }
        }
        if (mBinding.mLlMonitor.isSelected) {
            mBinding.mTvMonitor.setTextColor(AppUtils.getColor(R.color.gray_85))
            mBinding.mTvMonitor.text = getString(R.string.added_monitor)
        } else {
            mBinding.mTvMonitor.setTextColor(AppUtils.getColor(R.color.app_color))
            mBinding.mTvMonitor.text = "监控商品"
        }
    }

    /**
     * Posts the refresh event with the shop id whatever isSuccess holds.
     */
    override fun onFollowShopSuccess(isSuccess: Boolean) {
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_SHOP_LIST, mShopId))
    }

    /**
     * Second stage of loading. It feeds the detail into the sales and analysis pages and reapplies
     * the header, then builds a box from the first detected result and the search maps for the
     * similar-style page. It ends by either hiding the monitor button or requesting SKU and sales
     * or collect trends.
     */
    override fun onBoxSuc(result: ArrayList<ImgBoxBean>?, url: String, rootCategoryId: String?) {
        mFragments.forEachIndexed { index, fragment ->
            if (index == 0 && fragment is GoodsSellDetailFragment) {
                fragment.mItemId = mItemId
                fragment.initGoodsView()
                fragment.setDetailData(mGoodsDetailBean)
            }
            if (index == 1 && fragment is GoodsDataInfoFragment) {
                fragment.setGoodData(mGoodsDetailBean)
            }
        }
        mGoodsDetailBean?.let { setGoodsInfo(it) }


        val map = HashMap<String, Any>()
        // With no results, the box fields in the xmax, xmin, ymax, ymin order used below are "1",
        // "0", "1", "0"; otherwise they come from the first result.
        val box = if (result.isNullOrEmpty()) {
            BoxLabelRet(null, null, "1", "0", "1", "0", null, null)
        } else {
            BoxLabelRet(
                null,
                null,
                result[0].xmax.toString(),
                result[0].xmin.toString(),
                result[0].ymax.toString(),
                result[0].ymin.toString(),
                result[0].rootCategory,
                result[0].category
            )
        }


        map["box"] = box
        map["mainUrl"] = url

        // Each granted source adds its platform id string; the market auth adds two.
        val platformId = ArrayList<String>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            platformId.add("11")
        }
        if (AppUtils.checkHasVisibleXhsAuth()) {
            platformId.add("37")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            platformId.add("9")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            platformId.add("2")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
            platformId.add("7")
            platformId.add("6")
        }
        map["platformIdList"] = platformId

        // The general, Taobao and Douyin maps are only handed over when the similar-style page
        // exists. Taobao uses the image and box with platform 8 for supported industries or a
        // blank root category, and otherwise an item-based query with itemId and rootCategoryId.
        if (mFragments.any { it is TikTokGoodsDetailSimilarStyleFragment }) {
            mStyleFragment.setMap(map)

            val tbMap = HashMap<String, Any>()
            if (CategoryUtils.mTaobaoSupportIndustryList.any { it == mRootCategoryId }) {
                tbMap["mainUrl"] = url
                tbMap["box"] = box
                val taobaoList = arrayListOf<Any>()
                taobaoList.add(8)
                tbMap["platformIdList"] = taobaoList
            } else {
                if (rootCategoryId.isNullOrBlank()) {
                    tbMap["mainUrl"] = url
                    tbMap["box"] = box
                    val taobaoList = arrayListOf<Any>()
                    taobaoList.add(8)
                    tbMap["platformIdList"] = taobaoList
                } else {
                    tbMap["itemId"] = mItemId
                    tbMap["mainUrl"] = url
                    tbMap["rootCategoryId"] = rootCategoryId
                }
            }

            mStyleFragment.setTbMap(tbMap)
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            val dyMap = HashMap<String, Any>()
            dyMap["mainUrl"] = url
            dyMap["box"] = box
            mStyleFragment.setDyMap(dyMap)
        }
        // Status 0 hides the monitor button in both branches and requests no trends. Any other
        // status requests the full SKU trend plus the collect trend for presale items or the
        // volume sales trend for the rest.
        if (mGoodsDetailBean?.crawlImportantStatus == 0) {
            if (mGoodsDetailBean!!.shopFollowFlag != true && mGoodsDetailBean!!.teamShopFollowFlag != true) {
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
        // Routed to the analysis page at index 1, like the other analysis results.
        mFragments.forEachIndexed { index, fragment ->
            if (index == 1 && fragment is GoodsDataInfoFragment) {
                fragment.setNum(result)
            }
        }
    }

    override fun onGetGoodsDetailError(error: String?) {
        showError(error)
    }

    override fun onGetSkuTrendError(type: String, errorDesc: String?) {
        // Clears the sales page's SKU data for this type on failure; a toast is shown only when a
        // message exists.
        mFragments.forEachIndexed { index, fragment ->
            if (index == 0 && fragment is GoodsSellDetailFragment) {
                fragment.setSkuData(type, null)
            }
        }
        if (!errorDesc.isNullOrEmpty()) {
            showError(errorDesc)
        }
    }

    override fun onGetSkuTrendSuccess(type: String, result: ArrayList<GoodsSkuTrendBean>?) {
        mFragments.forEachIndexed { index, fragment ->
            if (index == 0 && fragment is GoodsSellDetailFragment) {
                fragment.setSkuData(type, result)
            }
        }
    }

    /**
     * Change history goes to the analysis page at index 1.
     */
    override fun onGetGoodsChangeInfoSuccess(result: java.util.ArrayList<GoodItemInfoChangeBean>?) {
        mFragments.forEachIndexed { index, fragment ->
            if (index == 1 && fragment is GoodsDataInfoFragment) {
                fragment.setGoodChangeData(result)
            }
        }
    }

    /**
     * Besides posting the list refresh, it flips the local flag so the monitor button updates
     * without refetching detail.
     */
    override fun collectSuccess() {
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_GOODS_LIST))
        mIsFollowed = true
        setAddButtonStatus()
    }

    override fun collectError(errorDesc: String?) {
        showError(errorDesc)
    }

    /**
     * Mirrors collectSuccess with the flag cleared.
     */
    override fun cancelCollectSuccess() {
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_GOODS_LIST))
        mIsFollowed = false
        setAddButtonStatus()
    }

    /**
     * The index check already guarantees the cast on mFragments[0] succeeds.
     */
    override fun onGetTrendTextSuc(maxPrice: String, minPrice: String, promotionMinPrice: String?) {
        mFragments.forEachIndexed { index, fragment ->
            if (index == 0 && fragment is GoodsSellDetailFragment) {
                (mFragments[0] as GoodsSellDetailFragment).setSubTitleText(maxPrice, minPrice, promotionMinPrice)
            }
        }
    }

    override fun cancelCollectError(errorDesc: String?) {
        showError(errorDesc)
    }

    override fun showError(msg: String?) {
        // A null message is shown as "", and the third argument is true when the message is null
        // or empty.
        ToastUtils.showCenterToast(
                TipsToastUtils.FAIL,
                msg ?: "",
                msg.isNullOrEmpty()
        )
    }

    /**
     * Reacts only to Taobao shop or goods changes whose id matches this item or its shop, and
     * refetches detail, which repeats the whole loading chain.
     */
    @Subscribe
    fun onEventMainThread(event: SubscribeStatusChangeEventBean) {
        if (event.type == "淘系店铺" || event.type == "淘系商品") {
            if (event.id == mItemId || event.id == mShopId) {
                mPresenter.getGoodsInfo(mItemId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in initWidget, so events stop once the view is gone.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Requests property data, which comes back through onGoodsPropertyInfoSuc to the analysis
     * page.
     */
    fun getGoodsInfo() {
        mPresenter.getGoodsPropertyInfo(mItemId)
    }

    /**
     * Shows the monitor guide once: the persisted flag is set at the end whether or not the user
     * dismisses it. The word "监控" in the tip string is made bold, so the string must contain it or
     * setSpan fails. After 3000ms the mask appears, and a touch on it hides the mask and both
     * guides; returning false leaves the touch unconsumed.
     */
    private fun showMonitorTips() {
        var guided by SpUtils("DETAIL_GOODS_MONITOR_GUIDE", false)
        if (guided) return
        mBinding.mSvMonitor.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
        mBinding.mClMonitorTips?.visibility = View.VISIBLE
        val tipsString = resources.getString(R.string.tips_add_goods_into_monitor)

        val somethingSpannableString =
                SpannableString(tipsString)
        val boldSpan = StyleSpan(Typeface.BOLD)
        somethingSpannableString.setSpan(
                boldSpan,
                tipsString.indexOf("监控"),
                tipsString.indexOf("监控") + 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        mBinding.mTvMonitorTips?.text = somethingSpannableString
        mBinding.mTvMonitorTips?.movementMethod = LinkMovementMethod.getInstance()
        mBinding.mSvMonitor?.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
        AppUtils.runOnUIDelayed({

            mBinding.mViewMask.visibility = View.VISIBLE
            mBinding.mViewMask.setOnTouchListener { _, _ ->
                mBinding.mViewMask.visibility = View.GONE
                mBinding.mClCollectTips.visibility = View.GONE
                mBinding.mClMonitorTips.visibility = View.GONE
                false
            }
        }, 3000)
        mBinding.mClMonitorTips.visibility = View.VISIBLE
        guided = true
    }

    /**
     * Same one-time flow as showMonitorTips, with its own persisted flag, for the collect guide,
     * bolding "采集".
     */
    private fun showCollectTips() {
        var guided by SpUtils("DETAIL_GOODS_COLLECT_GUIDE", false)
        if (guided) return
        mBinding.mSvCollect.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
        mBinding.mClCollectTips?.visibility = View.VISIBLE
        val tipsString = resources.getString(R.string.collect_tips)

        val somethingSpannableString =
                SpannableString(tipsString)
        val boldSpan = StyleSpan(Typeface.BOLD)
        somethingSpannableString.setSpan(
                boldSpan,
                tipsString.indexOf("采集"),
                tipsString.indexOf("采集") + 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        mBinding.mTvCollectTips?.text = somethingSpannableString
        mBinding.mTvCollectTips?.movementMethod = LinkMovementMethod.getInstance()

        AppUtils.runOnUIDelayed({

            mBinding.mViewMask.visibility = View.VISIBLE
            mBinding.mViewMask.setOnTouchListener { _, _ ->
                mBinding.mViewMask.visibility = View.GONE
                mBinding.mClCollectTips.visibility = View.GONE
                mBinding.mClMonitorTips.visibility = View.GONE
                false
            }
        }, 3000)
        mBinding.mClCollectTips.visibility = View.VISIBLE
        guided = true
    }

    /**
     * Hides the mask and both guides when the screen stops, so they are not still showing when the
     * user returns.
     */
    override fun onStop() {
        super.onStop()
        if (mBinding.mViewMask.visibility == View.VISIBLE) {
            mBinding.mViewMask.visibility = View.GONE
            mBinding.mClCollectTips.visibility = View.GONE
            mBinding.mClMonitorTips.visibility = View.GONE
        }
    }

    /**
     * Null whenever the fragment is not attached to an activity; callers fall back to defaults in
     * that case.
     */
    val hostActivityIntent get() = activity?.intent

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_detail
    }

    companion object {


        /**
         * TYPE 左侧状态 在售、下架
         */
        const val TITLE_ITEM = 1
        /**
         * Badge types for setTitleSpan, chosen from the shelves status by initTitleText: SKU_ITEM
         * draws the off-shelf badge and EXPAND_ITEM the presale badge.
         */
        const val SKU_ITEM = 2
        const val EXPAND_ITEM = 3

    }


}
