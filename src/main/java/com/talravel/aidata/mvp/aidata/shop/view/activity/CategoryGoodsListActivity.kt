/*
 * Shows one shop's goods in a chosen category as a two-column grid, loaded one page at a time,
 * with a category picker and a radio group that sets the date range. Setup reads the intent extras
 * into shared fields. Each request goes through getGoodsData to buildParams and then to the
 * presenter, which replies through onGetGoodsDataSuccess or onGetGoodsDataError. mPageNo,
 * mStartDate, mCategoryId, mShopId and mRootCategoryId feed every request, so the init steps and
 * loadData must set them first. When the "isFollow" extra is false, no request is made and a
 * prompt about the monitoring quota fills the list.
 */
package com.talravel.aidata.mvp.aidata.shop.view.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.CategoryGoodsAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityCategoryGoodsListBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.NoGoodsViewAuthorityViewBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.shop.impl.CategoryGoodsListContract
import com.talravel.aidata.mvp.aidata.shop.model.CategoryGoodsBean
import com.talravel.aidata.mvp.aidata.shop.model.TrendCategoryBean
import com.talravel.aidata.mvp.aidata.shop.presenter.CategoryGoodsListPresenter
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter
import com.talravel.aidata.mvp.aidata.shop.view.dialog.CategoryTypeDialog
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants
import com.talravel.aidata.network.support.ApiConstants

class CategoryGoodsListActivity : BaseInjectActivity<CategoryGoodsListPresenter>(), CategoryGoodsListContract.View {


    /**
     * Created on first use by the viewBinding delegate. All view access in this activity goes
     * through it.
     */
    private val mBinding: ActivityCategoryGoodsListBinding by viewBinding(ActivityCategoryGoodsListBinding::inflate)

    /**
     * Set only in initTypeView, from the JSON "categoryList" extra. showDialog reads it, so it
     * must be set before the picker is first opened.
     */
    private lateinit var mCategoryList: List<TrendCategoryBean>

    private var mCategoryTypeDialog: CategoryTypeDialog? = null

    /**
     * Holds 0 when the "followNum" extra is missing. getGoodsData then falls back to the
     * presenter's shared count.
     */
    private var mFollowNum = 0

    /**
     * Empty string when no category is chosen. buildParams sends it as is.
     */
    var mCategoryId = ""

    /**
     * Start of the query range, taken from DateUtils. It is changed only by the radio group.
     */
    private var mStartDate = ""

    /**
     * Built with the activity, so initRadioButton can set its time type before initRecycler
     * attaches it to the list.
     */
    private val mGoodsAdapter = CategoryGoodsAdapter(this, R.layout.item_aidata_goods)

    private var mRootCategoryId = ""

    private var mShopId = ""

    /**
     * One-based page index. getGoodsData resets or advances it, and onGetGoodsDataError steps it
     * back.
     */
    private var mPageNo = 1

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Uses the same page name as onRestart, so tracking stays on this screen each time it is
        // shown.
        TrackLogManager.changePage("shopDetailCategoryHot")
        // initRadioButton must run before the first request, because it sets mStartDate.
        // initTypeView sets mCategoryId.
        initTitleView()
        initRadioButton()
        initTypeView()
        initRecycler()
    }

    private fun initTitleView() {
        // A missing extra stays 0, which later selects the fallback count in getGoodsData.
        mFollowNum = intent?.getIntExtra("followNum", 0) ?: 0
        val shopName = intent?.getStringExtra("shopName") ?: ""
        mBinding.tvTitle.text = shopName
        mBinding.ivClose.setOnClickListener {
            finish()
        }
    }

    private fun initTypeView() {
        val categoryListResult = intent?.getStringExtra("categoryList")
        val listType = object : TypeToken<List<TrendCategoryBean>>() {}.type
        // Gson returns null for a null JSON string, so a missing extra ends as an empty list
        // instead of failing lateinit access.
        mCategoryList = GsonUtil.mGson.fromJson<List<TrendCategoryBean>>(categoryListResult, listType) ?: emptyList()
        mCategoryId = intent?.getStringExtra("categoryId") ?: ""
        // first() throws when no entry matches, including an empty list or an empty id. The catch
        // turns that into null, and the label is then cleared.
        val categoryBean = try {
            mCategoryList.first { it.getCategoryId() == mCategoryId }
        } catch (e: Exception) {
            null
        }
        mBinding.tvCategoryAll.text = categoryBean?.getSecondCategoryName()
        mBinding.llCategoryType.setOnClickListener {
            showDialog()
        }
    }

    private fun showDialog() {
        // The dialog is built once and reused. Its callback stores the picked id, updates the
        // label and reloads from page 1. A null pick clears the id to "".
        if (mCategoryTypeDialog == null) {
            mCategoryTypeDialog = CategoryTypeDialog(this, R.layout.dialog_sale_trend_type, mCategoryList) { categoryBean ->
                mCategoryId = categoryBean?.getCategoryId() ?: ""
                mBinding.tvCategoryAll.text = categoryBean?.getSecondCategoryName()
                getGoodsData()
            }
        }
        mCategoryTypeDialog?.show()
        // Called after show() on every opening, so the dialog marks the current mCategoryId even
        // after earlier picks.
        mCategoryTypeDialog?.setSelectedCategoryId(mCategoryId)
    }

    private fun initRadioButton() {
        // The extra is a day count. Exactly 30 selects the month button and time type "2". Any
        // other value, including the default 7, selects seven days and type "1".
        val startDay = intent?.getIntExtra("startDate", 7) ?: 7
        mStartDate = if (startDay == 30) {
            mBinding.rgCategory.check(R.id.rbMonth)
            mBinding.rbMonth.paint.apply {
                isFakeBoldText = true
            }
            mGoodsAdapter.setTimeType("2")
            DateUtils.getMonthBeforeDayDate()
        } else {
            mBinding.rbSevenDay.paint.apply {
                isFakeBoldText = true
            }
            mBinding.rgCategory.check(R.id.rbSevenDay)
            mGoodsAdapter.setTimeType("1")
            DateUtils.getSevenBeforeDate()
        }
        // The listener is attached after the initial check(). Because of that, setup does not
        // start a request of its own, and loadData makes the first one.
        mBinding.rgCategory.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbSevenDay -> {
                    changeRadioTextBold(false, true, false)
                    mGoodsAdapter.setTimeType("1")
                    mStartDate = DateUtils.getSevenBeforeDate()
                    getGoodsData()
                }
                R.id.rbMonth -> {
                    changeRadioTextBold(true, false, false)
                    mGoodsAdapter.setTimeType("2")
                    mStartDate = DateUtils.getMonthBeforeDayDate()
                    getGoodsData()
                }
                // Only the range changes here. The adapter keeps whichever time type it was last
                // given.
                R.id.rbNinety -> {
                    changeRadioTextBold(false, false, true)
                    mStartDate = DateUtils.getNinetyBeforeDate()
                    getGoodsData()
                }
            }
        }
    }

    /**
     * The arguments go in the order month, seven-day, ninety. Exactly one should be true, so only
     * the checked button shows bold.
     */
    private fun changeRadioTextBold(month: Boolean, sevenDay: Boolean, ninetyDay: Boolean) {
        mBinding.rbMonth.paint.apply {
            isFakeBoldText = month
        }
        mBinding.rbSevenDay.paint.apply {
            isFakeBoldText = sevenDay
        }
        mBinding.rbNinety.paint.apply {
            isFakeBoldText = ninetyDay
        }
    }

    private fun initRecycler() {
        val manager = GridLayoutManager(mContext, 2)
        mBinding.rvCategoryList.layoutManager = manager
        mBinding.rvCategoryList.adapter = mGoodsAdapter
        mBinding.rvCategoryList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // The clicked row must have an itemId. If it is null, a toast appears and nothing opens.
        // The other fields go into the detail screen's extras even when they are null.
        mGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as CategoryGoodsBean
            val saleVolume: String? = data.firstDayCollect
            val price: String? = data.cprice
            val itemId = data.itemId
            val imageUrl = data.picUrl
            val shopName = data.shopName
            val shopId = data.shopId
            val title = data.title
            val saleTime = data.saleTime

            if (itemId == null) {
                val msg = resources.getString(R.string.system_error)
                ToastUtils.showToast(msg)
                return@setOnItemClickListener
            }
            val intent = Intent(this, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", imageUrl)
            intent.putExtra("collect", saleVolume)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("shopId", shopId)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }
        // A long press opens a picture dialog. It offers collect, download, picture search and
        // collect-and-buy actions, all for the pressed row.
        mGoodsAdapter.setOnItemLongClickListener { _, _, position ->
            val bean = mGoodsAdapter.data[position] as CategoryGoodsBean
            // Read through a delegate keyed "isWhalePick" with default false. It is passed to the
            // dialog to choose what it shows.
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            BasePictureDialog(
                    this,
                    onCollect = {
                        if (AppUtils.isFastClick()) return@BasePictureDialog
                        val list = ArrayList<AddIntoInspirationBlogBean>()
                        list.add(AddIntoInspirationBlogBean(bean.itemId ?: "", 8))
                        val whalePickBean = WhalePickBean()
                        bean.apply {
                            // Inside bean.apply, picUrl, shopId and the other names resolve to the
                            // pressed row's fields, not the activity's, so the pick object mirrors
                            // that row.
                            whalePickBean.mainUrl = picUrl
                            whalePickBean.itemName = title
                            whalePickBean.shopId = shopId
                            whalePickBean.shopName = shopName
                            whalePickBean.categoryId = categoryId
                            whalePickBean.price = cprice
                            whalePickBean.itemId = itemId
                        }
                        mQuickCollectManager.registerOnCollectByManualCallback {
                            EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(list), null, GsonUtil.mGson.toJson(whalePickBean)))
                            val intent = Intent(this, AddIntoInspirationActivity::class.java)
                            intent.putExtra("url", bean.picUrl)
                            intent.putExtra("isItem", "0")
                            startActivity(intent)
                            overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                        }
                        mQuickCollectManager.quickCollect(list)
                        val map = HashMap<String, String>()
                        map["dataSource"] = "淘系"
                        map["source"] = "长按弹窗"
                        BuriedPointUtil.buriedPoint(this, "collect_click", "采集点击", map)
                    },
                    onDownLoad = {
                        val array = ArrayList<String>()
                        bean.picUrl?.let { array.add(it) }
                        if (array.size == 0) {
                            // A row without a picture URL has nothing to download, so the
                            // permission request is skipped.
                            return@BasePictureDialog
                        }
                        val rxPermission = RxPermissions(this)
                        rxPermission.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { permission: Permission ->
                            if (permission.granted) {
                                // requestEachCombined emits one combined result, which counts as
                                // granted only when all listed permissions are granted.
                                AppUtils.downloadMainUrl(array)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // At least one permission was denied but can still be asked again,
                                // so a toast asks the user to grant it.
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                // The permission can no longer be requested, so the toast points
                                // the user to the system settings.
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    },
                    onRemove = {
                    },
                    isShowRemove = false,
                    isWhalePick = isWhalePick,
                    isShowPicSearch = true
            ).apply {
                // Picture search also needs the camera. It opens the camera screen with the Taobao
                // platform id and the row's image URL, or an empty string if there is none.
                this.setOnPicSearch {
                    val rxPermission = RxPermissions(this@CategoryGoodsListActivity)
                    rxPermission.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe { permission: Permission ->
                        if (permission.granted) {
                            val intent = Intent(this@CategoryGoodsListActivity, CameraActivity::class.java)
                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                            intent.putExtra("url", bean.picUrl ?: "")
                            startActivity(intent)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
                // This builds the same payload as collect but skips the quick-collect manager. It
                // posts the event and opens the inspiration screen at once, with isItem "1".
                this.setShowCollectBuy {
                    if (AppUtils.isFastClick()) return@setShowCollectBuy
                    val list = ArrayList<AddIntoInspirationBlogBean>()
                    list.add(AddIntoInspirationBlogBean(bean.itemId ?: "", 8))
                    val whalePickBean = WhalePickBean()
                    bean.apply {
                        whalePickBean.mainUrl = picUrl
                        whalePickBean.itemName = title
                        whalePickBean.shopId = shopId
                        whalePickBean.shopName = shopName
                        whalePickBean.categoryId = categoryId
                        whalePickBean.price = cprice
                        whalePickBean.itemId = itemId
                    }
                    EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(list), null, GsonUtil.mGson.toJson(whalePickBean)))
                    val intent = Intent(this@CategoryGoodsListActivity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", bean.picUrl)
                    intent.putExtra("isItem", "1")
                    startActivity(intent)
                    overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                show()
            }
            // Returning true consumes the long press, so no normal click follows it.
            true
        }
        // Scrolling to the end requests the next page without the loading dialog.
        mGoodsAdapter.setOnLoadMoreListener({
            getGoodsData(false)
        }, mBinding.rvCategoryList)
        initTopButton(manager)
    }

    private fun initTopButton(gridLayoutManager: GridLayoutManager) {
        // The button starts hidden. The scroll listener below decides when it appears.
        mBinding.fabTop.hide()
        mBinding.fabTop.setOnClickListener {
            mBinding.rvCategoryList.scrollToPosition(0)
        }
        mBinding.rvCategoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val isVisible = mBinding.fabTop.visibility == View.VISIBLE
                // This skips the lookup when the button is already in the state the scroll
                // direction leads to. Scrolling down can only show it and scrolling up can only
                // hide it. A dy of 0 always checks.
                if (dy > 0 && isVisible) return
                if (dy < 0 && !isVisible) return
                //获取最后一个可见的ItemPosition
                val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
                // For example, a last visible position of 25 shows the button, and 12 hides it.
                if (lastVisibleItemPosition >= 20) {
                    mBinding.fabTop.show()
                } else {
                    mBinding.fabTop.hide()
                }
            }
        })
    }

    override fun loadData() {
        super.loadData()
        // Shop and root category ids are read here, just before the first request, because
        // buildParams sends them.
        mRootCategoryId = intent?.getStringExtra("rootCategoryId") ?: ""
        mShopId = intent?.getStringExtra("shopId") ?: ""
        getGoodsData()
    }

    /**
     * With true, the list reloads from page 1 and the loading dialog shows. With false, the page
     * advances by one, for example from 2 to 3.
     */
    private fun getGoodsData(isShowLoading: Boolean = true) {
        // The extra is read again on every call, so a non-follower never reaches the presenter.
        val isFollow = intent?.getBooleanExtra("isFollow", false) ?: false
        if (isFollow) {
            mBinding.llCategoryType.visibility = View.VISIBLE
            mBinding.rgCategory.visibility = View.VISIBLE
            if (isShowLoading) {
                mPageNo = 1
                showLoading()
            } else {
                mPageNo++
            }
            val params = buildParams()
            mPresenter.getGoodsData(params)
        } else {

            // INVISIBLE hides the filters but keeps their space in the layout.
            mBinding.llCategoryType.visibility = View.INVISIBLE
            mBinding.rgCategory.visibility = View.INVISIBLE
            val noGoodsViewAuthorityViewBinding = NoGoodsViewAuthorityViewBinding.bind(layoutInflater.inflate(R.layout.no_goods_view_authority_view, null))
            val string = resources.getString(R.string.can_monitor_count)
            // A "followNum" of 0 or a missing one uses ShopMonitorPresenter.mCanMonitorCount
            // instead.
            val followCount = if (mFollowNum == 0) ShopMonitorPresenter.mCanMonitorCount else mFollowNum
            val secondCategoryMsg = String.format(string, followCount)
            val followCountString = followCount.toString()
            //设置标签的前景色
            val spannableString = SpannableString(secondCategoryMsg)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(App.instance, R.color.app_color))
            // The colour covers as many characters as the count has digits, starting at a fixed
            // offset of 28. A count of 15 colours characters 28 to 29.
            spannableString.setSpan(colorSpan, 28, 28 + followCountString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            noGoodsViewAuthorityViewBinding.tvMonitor.text = spannableString
            mGoodsAdapter.setEmptyView(noGoodsViewAuthorityViewBinding.root)
            // Clearing the data makes the adapter show the prompt above as its empty view.
            mGoodsAdapter.setNewData(null)
        }
    }

    /**
     * Every value is a string. The range runs from mStartDate to yesterday, and page size and
     * limit are both 20. With mPageNo 3, "pageNo" is "3".
     */
    private fun buildParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["pageSize"] = "20"
        params["pageNo"] = mPageNo.toString()
        params["rootCategoryId"] = mRootCategoryId
        params["startDate"] = mStartDate
        params["endDate"] = DateUtils.getYesterdayDate()
        params["distribution"] = "1"
        params["shopId"] = mShopId
        params["categoryId"] = mCategoryId
        params["queryType"] = "monitor"
        params["sortField"] = "aggSaleVolume"
        params["sortType"] = "desc"
        params["entrance"] = "1"
        params["limit"] = "20"
        return params
    }

    override fun onGetGoodsDataSuccess(isShowLoading: Boolean, result: List<CategoryGoodsBean>?) {
        hideLoading()
        // A new empty view is inflated on every response. It shows only when the list has no rows.
        val binding = LayoutBaseEmptyBinding.bind(layoutInflater.inflate(R.layout.layout_base_empty, null))
        binding.mTvNoPictureTitle.visibility = View.GONE
        binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mGoodsAdapter.setEmptyView(binding.root)
        if (isShowLoading) {
            mGoodsAdapter.setNewData(result)
            mGoodsAdapter.loadMoreComplete()
            // Only a non-empty refresh scrolls back to the top, so a new category or period starts
            // at its first item.
            if (result.isNullOrEmpty().not()) {
                mBinding.rvCategoryList.scrollToPosition(0)
            }
        } else {
            // When a later page comes back null or empty, loadMoreEnd stops further load-more
            // calls until the next refresh.
            result?.let { mGoodsAdapter.addData(result) }
            if (result.isNullOrEmpty()) {
                mGoodsAdapter.loadMoreEnd()
            } else {
                mGoodsAdapter.loadMoreComplete()
            }
        }
    }

    override fun onGetGoodsDataError(errorDesc: String?) {
        hideLoading()
        // A failed later page goes back one page, so the next load-more asks for the same page
        // again. For example, if page 3 fails, mPageNo goes back to 2 and the retry fetches 3. The
        // rows already shown are kept.
        if (mPageNo > 1) {
            mPageNo--
            mGoodsAdapter.loadMoreFail()
            showError(errorDesc)
            return
        }
        // A failed first page uses the same empty view as a successful empty result.
        val binding = LayoutBaseEmptyBinding.bind(layoutInflater.inflate(R.layout.layout_base_empty, null))
        binding.mTvNoPictureTitle.visibility = View.GONE
        binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mGoodsAdapter.setEmptyView(binding.root)
        // A first-page failure clears the list. The toast only appears when a message is present.
        mGoodsAdapter.setNewData(null)
        showError(errorDesc)
    }

    /**
     * A null message produces no toast. Both error paths above depend on this.
     */
    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showToast(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the reused picker's window from outliving the activity.
        mCategoryTypeDialog?.dismiss()
    }

    override fun finish() {
        super.finish()
        // The custom exit animation is set after super.finish(), so every way of closing this
        // screen uses it.
        overridePendingTransition(0, R.anim.activity_pop_close)
    }

    override fun onRestart() {
        super.onRestart()
        // Sets the tracking page again when returning from the detail, inspiration or camera
        // screens.
        TrackLogManager.changePage("shopDetailCategoryHot")
    }

    override fun getLayoutId(): Int = R.layout.activity_category_goods_list


}
