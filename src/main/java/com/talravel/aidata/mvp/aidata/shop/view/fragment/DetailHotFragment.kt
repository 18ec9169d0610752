/*
 * Shows one shop's hot-selling goods in a two-column grid that loads page by page through the
 * presenter, with a popup for choosing the sort, a radio tab for "all" versus "new" items and a
 * filter dialog. initVariables reads the shop id and type, and initWidget wires the list, its
 * click and long-click actions, the tab, the sort popup and the back-to-top button. Every request
 * goes through getGoodsData, which does nothing until canShowShopData has stored a view permission
 * of 3. The request itself is built from the shared state mPageNo, mSortField/mSortType,
 * mListTypeStatus and mChooseResultParams, and its results return through onGetGoodsDataSuccess or
 * onGetGoodsDataError. The fragment registers with EventBus in initWidget and unregisters in
 * onDestroyView, and while registered it forwards received events to update the shield state of
 * listed items.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.Manifest
import android.content.Intent
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentShopDetailHotBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.NoGoodsViewAuthorityViewBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.shop.impl.DetailHotContract
import com.talravel.aidata.mvp.aidata.shop.presenter.DetailHotPresenter
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopDetailPresenter
import com.talravel.aidata.mvp.aidata.shop.view.fragment.base.BaseTaobaoShopDetailFragment
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.hotsale.TaoBaoShopDetailHotSaleDataFetcher
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.hotsale.TaoBaoShopDetailHotSaleItemRegister
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.hotsale.TaoBaoShopDetailHotSaleParamsConvert
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

/**
 * 店铺详情-热销
 */
class DetailHotFragment : BaseTaobaoShopDetailFragment<DetailHotPresenter>(),
    DetailHotContract.View, View.OnClickListener {
    /**
     * Assigned in createViewByViewBinding, so every view access here depends on that running
     * first.
     */
    internal lateinit var mBinding: FragmentShopDetailHotBinding
    private lateinit var mGoodsAdapter: HomeMainGoodsAdapter
    private lateinit var mPopWindowBinding: PopWindowRankMenuListBinding
    /**
     * Starts at 0, which blocks all requests until canShowShopData stores 3.
     */
    private var mViewPermission = 0
    private var mWindow: PopupWindow? = null
    /**
     * Set to "3" when rbNew is checked and "2" otherwise; buildParams turns it into newFlag.
     */
    private var mListTypeStatus: String = ""
    /**
     * One-based page index. Every sort, tab or filter change resets it to 1, load-more increments
     * it, and a failed load-more decrements it again.
     */
    internal var mPageNo = 1
    private var mShopId = ""

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate binds the inflated layout; it is copied into mBinding so the other methods
        // can reach the views.
        val binding: FragmentShopDetailHotBinding by viewBinding(
            FragmentShopDetailHotBinding::bind
        )
        mBinding = binding
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initVariables() {
        super.initVariables()
        getShopId()
        // Defaults to "1". The value is sent as the request "type", is part of the filter name,
        // and decides whether initFilterFragment installs the hot-sale filter parts.
        mType = arguments?.getString("type") ?: "1"
    }

    /**
     * The default sort aggSaleVolume/desc is the first rank entry, which initRankRv marks as
     * selected at index 0.
     */
    private var mSortField = "aggSaleVolume"
    private var mSortType = "desc"
    /**
     * 重置筛选器参数
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        mSortField = "aggSaleVolume"
        mSortType = "desc"
        //默认近7天
        mChooseInitParams["startDate"] = DateUtils.getDate(-7)
        mChooseInitParams["endDate"] = DateUtils.yesterdayDate
    }

    /**
     * 重置筛选器结果参数
     */
    override fun resetDefaultParams() {
        //默认近7天
        mChooseResultParams["startDate"] = DateUtils.getDate(-7)
        mChooseResultParams["endDate"] = DateUtils.yesterdayDate
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // initTopButton casts this layout manager back to GridLayoutManager, so changing its type
        // here would break that cast.
        mBinding.rvGoodsList.layoutManager = GridLayoutManager(mContext, 2)
        mGoodsAdapter = HomeMainGoodsAdapter(requireActivity(), R.layout.item_aidata_goods, "1")
        mBinding.rvGoodsList.adapter = mGoodsAdapter
        val divider = AppUtils.dp2px(5f)
        mBinding.rvGoodsList.addItemDecoration(
            RecyclerItemDecoration(73, divider)
        )
        initRadioChildView()
        // Load-more advances the page before requesting and shows no loading dialog;
        // onGetGoodsDataError rolls the page back if the request fails.
        mGoodsAdapter.setOnLoadMoreListener({
            mPageNo++
            getGoodsData(isShowLoading = false)
        }, mBinding.rvGoodsList)
        mBinding.viewChoose.setOnClickListener(this)
        // Items are cast to HomeMainGoodsBean. An item without itemId only shows a system-error
        // toast and opens no detail page.
        mGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as HomeMainGoodsBean
            val picUrl = bean.picUrl
            val collect = bean.collect
            val itemId = bean.itemId
            val price = bean.cprice
            val shopName = bean.shopName
            val title = bean.title
            val saleTime = bean.saleTime
            if (itemId == null) {
                val msg = resources.getString(R.string.system_error)
                ToastUtils.showToast(msg)
                return@setOnItemClickListener
            }
            val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }

        // A long press opens BasePictureDialog offering collect, download, shield, picture search
        // and collect-buy, and returns true so the press is consumed.
        mGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            val bean = mGoodsAdapter.data[position] as HomeMainGoodsBean
            // Read through the SpUserInfoUtils delegate with default false and passed on to the
            // dialog.
            var isWhalePick by SpUserInfoUtils("isWhalePick", false)
            // Ignored on fast repeat clicks. It builds a one-item collect list with code 8 plus a
            // WhalePickBean copied from the item, registers the manual-collect callback before
            // calling quickCollect, and then records a tracking point.
            val collect = {
                if (!AppUtils.isFastClick()) {
                    //加入采集点
                    val beans = ArrayList<AddIntoInspirationBlogBean>()
                    beans.add(AddIntoInspirationBlogBean(bean.itemId ?: "", 8))
                    //鲸选采集
                    val whalePickBean = WhalePickBean()
                    whalePickBean.mainUrl = bean.picUrl
                    whalePickBean.itemName = bean.title
                    whalePickBean.shopId = bean.shopId
                    whalePickBean.shopName = bean.shopName
                    whalePickBean.categoryId = bean.categoryId
                    whalePickBean.price = bean.cprice
                    whalePickBean.itemId = bean.itemId

                    // The callback posts the payload as a sticky event with code 16 before
                    // starting AddIntoInspirationActivity with isItem "0"; EventBus keeps sticky
                    // events for subscribers that register later.
                    mQuickCollectManager.registerOnCollectByManualCallback {
                        EventBus.getDefault().postSticky(
                            BaseEventBean(
                                16,
                                GsonUtil.mGson.toJson(beans),
                                whalePickBean = GsonUtil.mGson.toJson(whalePickBean)
                            )
                        )
                        val intent = Intent(
                            activity,
                            AddIntoInspirationActivity::class.java
                        )
                        intent.putExtra("url", bean.picUrl)
                        intent.putExtra("isItem", "0")
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                        )
                    }
                    mQuickCollectManager.quickCollect(beans)

                    val map = HashMap<String, String>()
                    map["dataSource"] = "淘系"
                    map["source"] = "长按弹窗"
                    BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击", map)
                }
            }
            // Does nothing when picUrl is null. Otherwise it asks for storage permissions together
            // and downloads only if they are granted; a denial shows one of two toasts, depending
            // on whether a rationale may still be shown.
            val download = {
                val images = ArrayList<String>()
                bean.picUrl?.let { images.add(it) }
                if (images.size != 0) {
                    RxPermissions(this)
                        .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).subscribe { permission ->
                            if (permission.granted) {
                                AppUtils.downloadMainUrl(images)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                }
            }
            val dialog = BasePictureDialog(
                requireContext(),
                collect,
                download,
                {},
                false,
                isWhalePick = isWhalePick,
                isShowShield = true,
                isShowPicSearch = true
            )
            // Passes itemId (or "" when it is null) and the current isShield to the shield dialog;
            // onEvent later updates shield state from received events.
            dialog.setShieldFunction(bean.isShield) { show ->
                GoodsShieldDelegate.showShieldOrUnmaskDialog(
                    childFragmentManager,
                    bean.itemId ?: "",
                    bean.isShield
                )
            }
            // Asks for the storage and camera permissions together, and on grant opens
            // CameraActivity for the Taobao platform with the item picture, or "" when it has
            // none.
            dialog.setOnPicSearch {
                val rxPermissions = RxPermissions(this)
                val observable = rxPermissions.requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                observable.subscribe { permission ->
                    if (permission.granted) {
                        val intent = Intent(activity, CameraActivity::class.java)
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
            // Builds the same payload as collect but skips quickCollect, posting the sticky event
            // directly and opening the activity with isItem "1".
            dialog.setShowCollectBuy {
                if (!AppUtils.isFastClick()) {
                    //加入采集点
                    val beans = ArrayList<AddIntoInspirationBlogBean>()
                    beans.add(AddIntoInspirationBlogBean(bean.itemId ?: "", 8))

                    //鲸选采集
                    val whalePickBean = WhalePickBean()
                    whalePickBean.mainUrl = bean.picUrl
                    whalePickBean.itemName = bean.title
                    whalePickBean.shopId = bean.shopId
                    whalePickBean.shopName = bean.shopName
                    whalePickBean.categoryId = bean.categoryId
                    whalePickBean.price = bean.cprice
                    whalePickBean.itemId = bean.itemId

                    EventBus.getDefault().postSticky(
                        BaseEventBean(
                            16,
                            GsonUtil.mGson.toJson(beans),
                            whalePickBean = GsonUtil.mGson.toJson(whalePickBean)
                        )
                    )
                    val intent = Intent(
                        activity,
                        AddIntoInspirationActivity::class.java
                    )
                    intent.putExtra("url", bean.picUrl)
                    intent.putExtra("isItem", "1")
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(
                        R.anim.activity_pop_open,
                        R.anim.activity_pop_stay
                    )
                }
            }
            dialog.show()
            true
        }
        // Attaches the back-to-top behaviour to the grid.
        initTopButton(mBinding.rvGoodsList.layoutManager as GridLayoutManager)
        // Restores the default sort that matches rank index 0.
        mSortField = "aggSaleVolume"
        mSortType = "desc"
    }

    /**
     * Starts with the button hidden. While scrolling down with the button already shown, or up
     * with it already hidden, nothing changes. Otherwise the button shows when the last visible
     * position is 20 or more and hides below that. Example: scrolling down with the button hidden
     * and position 21 visible shows it; scrolling up with it shown and position 15 visible hides
     * it.
     */
    private fun initTopButton(gridLayoutManager: GridLayoutManager) {
        mBinding.fabTop.hide()
        mBinding.fabTop.setOnClickListener {
            mBinding.rvGoodsList.scrollToPosition(0)
        }
        mBinding.rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val isShow = mBinding.fabTop.isShown

                if (dy > 0 && isShow) {
                    return
                }
                if (dy < 0 && !isShow) {
                    return
                }
                val firstPosition: Int = gridLayoutManager.findLastVisibleItemPosition()
                if (firstPosition >= 20) {
                    mBinding.fabTop.show()
                } else {
                    mBinding.fabTop.hide()
                }
            }
        })
    }

    /**
     * 弹出pop
     */
    private fun showPopWindow() {
        // The window is built lazily once and reused afterwards. mPopWindowBinding is only
        // assigned here, so touching it before the first show would throw for an uninitialised
        // lateinit.
        if (mWindow == null) {
            val rootView =
                layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mPopWindowBinding = PopWindowRankMenuListBinding.bind(rootView)
            mWindow = PopupWindow(
                rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Must run after mPopWindowBinding is assigned, since initRankRv uses it.
            initRankRv(rootView)
            mWindow?.setOnDismissListener {
                //设置关闭时旋转回去
                AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, false)
            }
            mPopWindowBinding.mRankCl.setOnClickListener { mWindow?.dismiss() }

            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        // Recomputed on every show: the top padding is mTvRank's screen y minus the status bar
        // height plus mTvRank's height, which puts the list just under the rank label. Example: y
        // 600, status bar 60 and height 100 give 640.
        val location = IntArray(2)
        mBinding.mTvRank.getLocationOnScreen(location)
        mPopWindowBinding.mRankCl.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext()) + mBinding.mTvRank.height,
            0,
            0
        )
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
        // The full-screen window is anchored at the top; the padding above positions the visible
        // list.
        mWindow?.showAtLocation(mBinding.mTvRank, Gravity.TOP, 0, 0)
    }

    /**
     * Filled by initRadioChildView, which runs in initWidget before the popup can open; the rank
     * adapter receives this same list.
     */
    private val mRankList = ArrayList<String>()

    private fun initRankRv(rootView: View) {
        mPopWindowBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        val mRankListAdapter = BaseRankAdapter()

        mPopWindowBinding.mRvRank.adapter = mRankListAdapter
        mPopWindowBinding.mRvRank.setBackgroundResource(R.drawable.bg_bottom_corner_8_gray_fafbfc_shape)

        // Dismisses the popup first and ignores a re-tap on the selected entry. Otherwise it
        // scrolls to the top when there is data, maps the label to a sort, and reloads from page
        // 1.
        mRankListAdapter.setOnItemClickListener { adapter, view, position ->
            mWindow?.dismiss()
            if (position == mRankListAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            //排序
            val s = mRankList[position]
            val data = mGoodsAdapter.data
            if (!data.isNullOrEmpty()) {
                mBinding.rvGoodsList.scrollToPosition(0)
            }
            // The two price entries share cPrice and differ only in sortType. A label matched by
            // no branch would still update the title and selection but would not fetch.
            when (s) {
                "本期销量降序" -> {
                    mPageNo = 1
                    mSortField = "aggSaleVolume"
                    mSortType = "desc"
                    getGoodsData()
                }
                "本期销售额降序" -> {
                    mPageNo = 1
                    mSortField = "aggSaleAmount"
                    mSortType = "desc"
                    getGoodsData()
                }
                "本期收藏量降序" -> {
                    mPageNo = 1
                    mSortField = "aggCollection"
                    mSortType = "desc"
                    getGoodsData()
                }
                "最新上架" -> {
                    mPageNo = 1
                    mSortField = "saleTime"
                    mSortType = "desc"
                    getGoodsData()
                }
                "价格降序" -> {
                    mPageNo = 1
                    mSortField = "cPrice"
                    mSortType = "desc"
                    getGoodsData()
                }
                "价格升序" -> {
                    mPageNo = 1
                    mSortField = "cPrice"
                    mSortType = "asc"
                    getGoodsData()
                }
            }

            // The title and selection are updated after the request is started, using the
            // adapter's copy of the labels.
            mBinding.mTvRank.text = mRankListAdapter.data[position]
            //刷新选中item
            mRankListAdapter.mSelectedPosition = position

            //刷新数据
            mRankListAdapter.notifyDataSetChanged()
        }
        // Initial selection 0 matches the default sort aggSaleVolume/desc.
        mRankListAdapter.mSelectedPosition = 0
        mRankListAdapter.setNewData(mRankList)

    }

    /**
     * 监听榜单切换
     */
    private fun initRadioChildView() {
        // Each change resets to page 1 and fetches. rbNew maps to "3" with rbNew bold; any other
        // checked id maps to "2" with rbAll bold.
        mBinding.rgGoodsType.run {
            setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rbNew) {
                    mPageNo = 1
                    mListTypeStatus = "3"
                    setRadioTextBold(false)
                    getGoodsData()
                } else {
                    mPageNo = 1
                    mListTypeStatus = "2"
                    setRadioTextBold(true)
                    getGoodsData()
                }
            }
            //初始化状态
            mListTypeStatus = if (checkedRadioButtonId == R.id.rbNew) {
                setRadioTextBold(false)
                "3"
            } else {
                setRadioTextBold(true)
                "2"
            }
        }

        mBinding.mTvRank.setOnClickListener {
            showPopWindow()
        }

        // Cleared first so repeated initialisation does not duplicate entries; each when branch in
        // initRankRv matches one of these labels.
        mRankList.clear()
        mRankList.add("本期销量降序")
        mRankList.add("本期销售额降序")
        mRankList.add("本期收藏量降序")
        mRankList.add("最新上架")
        mRankList.add("价格降序")
        mRankList.add("价格升序")
    }


    /**
     * Resets to page 1 and fetches; the fetch is dropped unless the permission is already 3.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mPageNo = 1
        getGoodsData()
    }

    /**
     * Exactly one of the two tabs is drawn bold: rbAll when isAll is true, rbNew otherwise.
     */
    private fun setRadioTextBold(isAll: Boolean) {
        mBinding.rbAll.paint.isFakeBoldText = isAll
        mBinding.rbNew.paint.isFakeBoldText = !isAll
    }

    /**
     * Only viewChoose is registered as a click source. The filter callback ignores a result equal
     * to the current parameters; otherwise it replaces them, resets to page 1, syncs the quick
     * filters and fetches.
     */
    override fun onClick(v: View) {
        mFilterFragment.setFilterData {
            if (it == mChooseResultParams) {
                return@setFilterData
            }
            mChooseResultParams.clear()
            mChooseResultParams.putAll(it)
            mPageNo = 1
            quickSyncParams()
            getGoodsData()
        }.show(childFragmentManager, getFilterName())
    }


    /**
     * Refreshes the filter badge and empty view before each request, so the empty text matches the
     * filters being sent.
     */
    private fun getGoodsData(isShowLoading: Boolean = true) {
        //没有权限 不进行请求
        if (mViewPermission != 3) {
            return
        }
        if (isShowLoading) {
            showLoading()
        }
        setEmptyNum()
        mPresenter.getGoodsData(buildParams())
    }

    /**
     * Page size is fixed at "200". Filter results are added after the base keys, so a filter key
     * with the same name overrides them.
     */
    private fun buildParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["limit"] = "200"
        map["pageNo"] = mPageNo.toString()
        map["sortField"] = mSortField
        map["sortType"] = mSortType
        map["shopId"] = mShopId
        map["type"] = mType
        map.putAll(mChooseResultParams)
        map.apply {
            // On the "new" tab the filter dates are copied into saleStartDate/saleEndDate, with ""
            // when a date is missing. On the other tab those keys are removed even if the filter
            // supplied them.
            if (mListTypeStatus == "3") {
                this["newFlag"] = "1"
                this["saleStartDate"] = this["startDate"] ?: ""
                this["saleEndDate"] = this["endDate"] ?: ""
            } else {
                this["newFlag"] = "0"
                remove("saleStartDate")
                remove("saleEndDate")
            }
        }
        return map
    }

    /**
     * More than 10 results keeps load-more open, while 10 or fewer ends it; for example, exactly
     * 10 items ends paging. Page 1 replaces the list and returns to the top, later pages append,
     * and a null result on a later page adds nothing.
     */
    override fun onGetGoodsDataSuccess(pageNo: Int?, result: List<HomeMainGoodsBean>?) {
        hideLoading()
        setEmptyNum()
        if (result?.size ?: 0 > 10) {
            mGoodsAdapter.loadMoreComplete()
        } else {
            mGoodsAdapter.loadMoreEnd()
        }
        if (pageNo == 1) {
            mGoodsAdapter.setNewData(result)
            if (!result.isNullOrEmpty()) {
                mBinding.rvGoodsList.scrollToPosition(0)
            }
        } else {
            result?.let {
                mGoodsAdapter.addData(it)
            }
        }
    }

    /**
     * A page-1 failure clears the list so the empty view shows. A later-page failure rolls mPageNo
     * back so the next load-more asks for the same page again.
     */
    override fun onGetGoodsDataError(pageNo: Int?, errorDesc: String?) {
        hideLoading()
        setEmptyNum()
        if (pageNo == 1) {
            mGoodsAdapter.setNewData(null)
        } else {
            mPageNo--
            mGoodsAdapter.loadMoreFail()
        }
        showError(errorDesc)
    }

    private fun getShopId() {
        mShopId = arguments?.getString("shopId") ?: ""
    }

    /**
     * A null message does nothing, and one specific server message is left without a toast.
     */
    override fun showError(msg: String?) {
        msg?.let {
            if (msg == "团队未监控该店铺，无权查看") {

            } else {
                ToastUtils.showToast(msg)
            }
        }
    }

    /**
     * The count is 0 until the filter fragment is initialised. The badge hides at 0, but its text
     * is always set, because setGoodsEmpty reads that text.
     */
    private fun setEmptyNum() {
        var num = if (isFilterInit()) mFilterFragment.filterSelectedNum else 0
        if (num == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = num.toString()
        //goods empty
        setGoodsEmpty()
    }

    /**
     * Inflates a new empty view on each call and picks the plain or the filtered wording by
     * whether the badge text is "0".
     */
    private fun setGoodsEmpty() {
        val root = layoutInflater.inflate(R.layout.layout_base_empty, null)
        val rootBinding = LayoutBaseEmptyBinding.bind(root)
        if (mBinding.mTvChooseNum.text == "0") {
            rootBinding.mTvNoPictureTitle.visibility = View.GONE
            rootBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            rootBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            rootBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            rootBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mGoodsAdapter.emptyView = root
    }

    /**
     * Formats can_monitor_count with ShopDetailPresenter.mCanMonitorCount and colours the span
     * that starts at index 28 and is as long as the count's digits; for example, a count of 15
     * colours indices 28 and 29.
     */
    private fun setAuthorityEmpty() {
        val root = layoutInflater.inflate(R.layout.no_goods_view_authority_view, null)
        val rootBinding = NoGoodsViewAuthorityViewBinding.bind(root)
        val str =
            String.format(mActivity?.resources?.getString(R.string.can_monitor_count).orEmpty(), ShopDetailPresenter.mCanMonitorCount)
        val length = "${ShopDetailPresenter.mCanMonitorCount}".length
        SpannableString(str).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(App.instance, R.color.app_color)), 28, 28 + length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            rootBinding.tvMonitor.text = this
        }
        mGoodsAdapter.emptyView = root
    }

    /**
     * Replaces the adapter's empty view with the no-daily-data layout.
     */
    private fun setNoDailyDataEmpty() {
        val root = layoutInflater.inflate(R.layout.layout_shop_no_daily_data, null)
        mGoodsAdapter.emptyView = root
    }

    /**
     * The value is stored first, so getGoodsData's check follows it. Values 1 and 2 each set their
     * own empty view, hide the tabs and clear the list. Any other value shows the tabs, refreshes
     * the empty view and calls notifyDataChanged, but requests stay blocked unless the value is 3;
     * for example, 0 shows the tabs with no fetch.
     */
    fun canShowShopData(viewPermission: Int) {
        mViewPermission = viewPermission
        //是否显示店铺数据
        when (viewPermission) {
            // 2 没有授权
            2 -> {
                setAuthorityEmpty()
                mBinding.rgGoodsType.visibility = View.GONE
                mBinding.clTab.visibility = View.GONE
                mGoodsAdapter.isUseEmpty(true)
                mGoodsAdapter.setNewData(null)
            }
            1 -> {
                setNoDailyDataEmpty()
                mBinding.rgGoodsType.visibility = View.GONE
                mBinding.clTab.visibility = View.GONE
                mGoodsAdapter.isUseEmpty(true)
                mGoodsAdapter.setNewData(null)
            }
            else -> {
                mBinding.rgGoodsType.visibility = View.VISIBLE
                mBinding.clTab.visibility = View.VISIBLE
                setEmptyNum()
                notifyDataChanged()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_detail_hot
    }

    /**
     * Fixed page name returned to the base class.
     */
    override fun getSamePageId(): String {
        return "淘系店铺详情-热销"
    }

    /**
     * Declared here but set in initVariables; "1" is the default until then.
     */
    private var mType = "1"
    /**
     * Including mType gives each type its own filter name, which onClick also uses as the dialog
     * tag.
     */
    override fun getFilterName(): String {
        return "淘系品牌详情-热销-${mType}"
    }

    /**
     * Installs the hot-sale item register, data fetcher and parameter converter only for type "1"
     * or "2"; any other type keeps what the base class set up.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        if (mType == "1" || mType == "2") {
            val itemRegister = TaoBaoShopDetailHotSaleItemRegister(activity = supportActivity)
            val taoBaoShopDetailParamsConvert = TaoBaoShopDetailHotSaleParamsConvert()
            val dataFetcher = TaoBaoShopDetailHotSaleDataFetcher()
            mFilterFragment.setFilterItemRegister(itemRegister)
                .setDataFetcher(dataFetcher)
                .setDataParamsConvert(taoBaoShopDetailParamsConvert)
        }
    }

    /**
     * Pairs with the register call in initWidget, so each view creation registers once and
     * releases on teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives every BaseEventBean posted on the default bus while the fragment is registered, and
     * lets GoodsShieldDelegate update shield flags in the current adapter data.
     */
    @Subscribe
    fun onEvent(eventBean: BaseEventBean) {
        GoodsShieldDelegate.updateItemShieldState(mGoodsAdapter.data, eventBean)
    }
}
