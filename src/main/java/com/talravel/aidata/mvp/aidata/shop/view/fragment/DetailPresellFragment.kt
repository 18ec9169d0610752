/*
 * Lists one shop's goods in a two-column grid, using the shop id and type key taken from the
 * fragment arguments. canShowShopData sets mViewPermission, and getGoodsData sends nothing unless
 * that value is 3. Once loading is allowed, the first load, the sort popup, the filter dialog and
 * load-more all reset or step mPageNo and then call getGoodsData. getGoodsData merges mPageNo,
 * mSortField, mSortType, mShopId and the filter params into one request. The presenter answers
 * through onGetGoodsDataSuccess or onGetGoodsDataError, which fill the adapter and settle the page
 * counter. A long press opens a picture dialog for collecting, saving, picture search and
 * shielding, and shield changes come back through the EventBus onEvent.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.Manifest
import android.content.Intent
import android.text.Spannable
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
import com.talravel.aidata.databinding.FragmentShopDetailPresellBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.NoGoodsViewAuthorityViewBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.shop.impl.DetailPresellContract
import com.talravel.aidata.mvp.aidata.shop.presenter.DetailPresellPresenter
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopDetailPresenter
import com.talravel.aidata.mvp.aidata.shop.view.fragment.base.BaseTaobaoShopDetailFragment
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.presale.TaoBaoShopDetailPreSaleDataFetcher
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.presale.TaoBaoShopDetailPreSaleItemRegister
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.presale.TaoBaoShopDetailPreSaleParamsConvert
import com.talravel.aidata.mvp.aidata.shop.view.fragment.sync.TaobaoShopDetailPageFactory
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 电商商品－预售－淘系店铺详情
 */
class DetailPresellFragment : BaseTaobaoShopDetailFragment<DetailPresellPresenter>(), DetailPresellContract.View, View.OnClickListener {

    /**
     * Set in createViewByViewBinding, so it is a lateinit that every widget method reads; touching
     * it before that call throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentShopDetailPresellBinding

    /**
     * Type key from the "type" argument, which defaults to "1". It chooses the adapter platform
     * id, the sort labels, the filter wiring and the filter name, and it goes to the presenter
     * with every request.
     */
    private var mType: String = "1"
    /**
     * One-based page to request next. Every sort change, filter change and permission change
     * resets it to 1, and load-more steps it forward.
     */
    var mPageNo: Int = 1
    /**
     * Sort labels for the rank popup, filled by initRadioChildView. The popup adapter gets this
     * same list, so a clicked position indexes both the labels and this list.
     */
    private val mRankList = arrayListOf<String>()
    private var mShopId: String = ""
    private lateinit var mPopWindowBinding: PopWindowRankMenuListBinding
    private var mWindow: PopupWindow? = null

    /**
     * Default sort that fits the first label "最新上架" for types other than "3". For type "3",
     * initRadioChildView changes it to aggPreSaleVolume so it matches that type's first label.
     */
    private var mSortField: String = "saleTime"
    private var mSortType: String = "desc"

    private lateinit var mGoodsAdapter: HomeMainGoodsAdapter
    /**
     * Last value given to canShowShopData. It starts at 0, and getGoodsData returns at once unless
     * it is exactly 3, so no data is requested before that call.
     */
    private var mViewPermission = 0

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate is read right away and kept in mBinding, which every later method uses
        // instead of the delegate.
        val binding by viewBinding(FragmentShopDetailPresellBinding::bind)
        mBinding = binding
    }

    override fun getSamePageId(): String {
        return "淘系店铺详情-预售"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_detail_presell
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
        // If there are no arguments, or no "type" entry, the key falls back to "1".
        mType = arguments?.getString("type", "1") ?: "1"
    }

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroyView, so onEvent only runs while this view
        // exists.
        EventBus.getDefault().register(this)
        val layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvGoodsList.layoutManager = layoutManager
        // Maps the type key to the id given to the adapter: "1" gives "8", "3" gives "5", and "2"
        // or any other key gives "3".
        val platformId = when (mType) {
            "1" -> "8"
            "3" -> "5"
            else -> "3"
        }
        mGoodsAdapter = HomeMainGoodsAdapter(requireActivity(), R.layout.item_aidata_goods, platformId)
        mBinding.rvGoodsList.adapter = mGoodsAdapter

        val divider = RecyclerItemDecoration(
            73,
            AppUtils.dp2px(5f)
        )
        mBinding.rvGoodsList.addItemDecoration(divider)
        // Must run before any sorting or popup. It fills mRankList and, for type "3", replaces the
        // default sort field that the first request will use.
        initRadioChildView()
        // The page number advances before the request and is rolled back on failure. A retried
        // load-more therefore asks for the failed page again.
        mGoodsAdapter.setOnLoadMoreListener({
            ++mPageNo
            getGoodsData(false)
        }, mBinding.rvGoodsList)

        // This fragment is only set as the click listener of viewChoose, so onClick does not check
        // which view was tapped.
        mBinding.viewChoose.setOnClickListener(this)

        mGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as HomeMainGoodsBean
            val url = item.picUrl
            val collect = item.collect
            val itemId = item.itemId
            val price = item.cprice
            val shopName = item.shopName
            val title = item.title
            val saleTime = item.saleTime
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", url)
            intent.putExtra("collect", collect)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }

        mGoodsAdapter.setOnItemLongClickListener { _, _, position ->
            val data = mGoodsAdapter.data[position] as HomeMainGoodsBean
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            BasePictureDialog(
                requireContext(),  // 收集
                {
                    // Repeat taps that come too fast are dropped before anything is built or
                    // collected.
                    if (AppUtils.isFastClick()) {
                        return@BasePictureDialog
                    }
                    val list = ArrayList<AddIntoInspirationBlogBean>()
                    val bean = AddIntoInspirationBlogBean(
                        data.itemId ?: "",
                        8
                    )
                    list.add(bean)
                    val beanWhalePick = WhalePickBean()
                    beanWhalePick.mainUrl = data.picUrl
                    beanWhalePick.itemName = data.title
                    beanWhalePick.shopId = data.shopId
                    beanWhalePick.shopName = data.shopName
                    beanWhalePick.categoryId = data.categoryId
                    beanWhalePick.price = data.cprice
                    beanWhalePick.itemId = data.itemId
                    // When mQuickCollectManager invokes this callback, it posts the item list and
                    // pick bean as a sticky event and then opens AddIntoInspirationActivity with
                    // isItem "0". Because the event is sticky, a subscriber that registers later
                    // still gets it.
                    mQuickCollectManager.registerOnCollectByManualCallback {
                        EventBus.getDefault().postSticky(
                            BaseEventBean(
                                16,
                                GsonUtil.mGson.toJson(list),
                                whalePick = GsonUtil.mGson
                                    .toJson(beanWhalePick)
                            )
                        )
                        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                        intent.putExtra("url", data.picUrl)
                        intent.putExtra("isItem", "0")
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                        )
                    }
                    // Gets the same one-entry list that the callback above turns into JSON.
                    mQuickCollectManager.quickCollect(list)

                    // Analytics event for collect clicks from the long-press dialog, with two
                    // fixed properties.
                    val properties = hashMapOf<String, String>()
                    properties["dataSource"] = "淘系"
                    properties["source"] = "长按弹窗"
                    BuriedPointUtil.buriedPoint(
                        context,
                        "collect_click",
                        "采集点击",
                        properties
                    )
                },  // 保存图片
                {
                    val list = ArrayList<String>()
                    // A null picUrl leaves the list empty, so the handler returns before asking
                    // for any permission.
                    data.picUrl?.let { list.add(it) }
                    if (list.size == 0) {
                        return@BasePictureDialog
                    }
                    val rxPermissions = RxPermissions(this@DetailPresellFragment)
                    // requestEachCombined gives one result for all permissions. It is granted only
                    // when every permission is granted. shouldShowRequestPermissionRationale holds
                    // when a denial can still be asked again; otherwise the last branch handles
                    // permanent denial.
                    rxPermissions.requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe { permission ->
                        if (permission.granted) {
                            AppUtils.downloadMainUrl(list)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                },
                {

                }, false, null, null, null,
                isWhalePick, null, true, null, true
            ).apply {
                // The shield dialog gets the isShield value captured at the moment of the long
                // press, so it reflects the item's state when the dialog opened.
                setShieldFunction(data.isShield) { _ ->
                    GoodsShieldDelegate.showShieldOrUnmaskDialog(
                        childFragmentManager,
                        data.itemId ?: "",
                        data.isShield
                    )
                }
                setOnPicSearch {
                    // Picture search also needs the camera permission on top of the two storage
                    // permissions. CameraActivity gets platform id 8, and the picUrl, or "" when
                    // it is null.
                    RxPermissions(this@DetailPresellFragment).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).subscribe { permission ->
                        if (permission.granted) {
                            val intent = Intent(activity, CameraActivity::class.java)
                            intent.putExtra(
                                "platformId",
                                8
                            )
                            intent.putExtra("url", data.picUrl ?: "")
                            startActivity(intent)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
                setShowCollectBuy showCollectBuy@{
                    if (AppUtils.isFastClick()) {
                        return@showCollectBuy
                    }
                    val list = ArrayList<AddIntoInspirationBlogBean>()
                    val bean = AddIntoInspirationBlogBean(
                        data.itemId ?: "",
                        8
                    )
                    list.add(bean)
                    val beanWhalePick = WhalePickBean()
                    beanWhalePick.mainUrl = data.picUrl
                    beanWhalePick.itemName = data.title
                    beanWhalePick.shopId = data.shopId
                    beanWhalePick.shopName = data.shopName
                    beanWhalePick.categoryId = data.categoryId
                    beanWhalePick.price = data.cprice
                    beanWhalePick.itemId = data.itemId
                    // Unlike the collect path, this posts the sticky event at once and opens the
                    // activity with isItem "1". postSticky also delivers to subscribers already
                    // registered, so this fragment's own onEvent receives the event too.
                    EventBus.getDefault().postSticky(
                        BaseEventBean(
                            16,
                            GsonUtil.mGson.toJson(list),
                            whalePick = GsonUtil.mGson
                                .toJson(beanWhalePick)
                        )
                    )
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", data.picUrl)
                    intent.putExtra("isItem", "1")
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(
                        R.anim.activity_pop_open,
                        R.anim.activity_pop_stay
                    )
                }
                show()
            }
            // Returning true marks the long press as handled.
            true
        }

        // Gets the grid's own layout manager, so the scroll-position check reads this list.
        initTopButton(layoutManager)
    }

    private fun setEmptyNum() {
        // When isFilterInit() is false the filter dialog has not been set up yet, and the count is
        // taken as 0.
        val filterSelectNum = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        if (filterSelectNum == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        // The count text is set even while the badge is hidden.
        mBinding.mTvChooseNum.text = filterSelectNum.toString()
        // Must come after the visibility update, because setGoodsEmpty decides which empty text to
        // show from the badge visibility.
        setGoodsEmpty()
    }

    private fun setGoodsEmpty() {
        // A fresh empty view is inflated on each call. It replaces any authority or no-data empty
        // view set earlier, so every fetch result brings back the plain goods empty state.
        val inflate = layoutInflater.inflate(R.layout.layout_base_empty, null)
        val bindEmpty = LayoutBaseEmptyBinding.bind(inflate)
        // A hidden badge means no filter is selected, so the generic tip shows. Otherwise the
        // title and detail ask the user to change the filters.
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            bindEmpty.mTvNoPictureTitle.visibility = View.GONE
            bindEmpty.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            bindEmpty.mTvNoPictureTitle.visibility = View.VISIBLE
            bindEmpty.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            bindEmpty.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mGoodsAdapter.emptyView = inflate
    }

    private fun initTopButton(gridLayoutManager: GridLayoutManager) {
        // Starts hidden. The scroll listener below decides when to show it.
        mBinding.fabTop.hide()
        mBinding.fabTop.setOnClickListener {
            mBinding.rvGoodsList.scrollToPosition(0)
        }
        mBinding.rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down never hides a shown button, and scrolling up never shows a hidden
                // one. Every other case compares the last visible item with 20. For example,
                // scrolling down until item 25 is visible shows the button, and scrolling back up
                // until item 19 is the last visible one hides it.
                when {
                    mBinding.fabTop.isShown && dy > 0 -> {
                        return
                    }
                    !mBinding.fabTop.isShown && dy < 0 -> {
                        return
                    }
                    else -> {
                        if (gridLayoutManager.findLastVisibleItemPosition() < 20) {
                            mBinding.fabTop.hide()
                        } else {
                            mBinding.fabTop.show()
                        }
                    }
                }
            }
        })
    }

    private fun showPopWindow() {
        // The window, its binding and the rank list are built once, on first open. Later opens
        // reuse them and only redo the padding and the animation.
        if (mWindow == null) {
            val contentView: View =
                layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mPopWindowBinding = PopWindowRankMenuListBinding.bind(contentView)
            mWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(contentView)
            // Dismissing by any means reverses the rank arrow animation that was started when the
            // window opened.
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    mBinding.mTvRank,
                    mBinding.mIconRank,
                    false
                )
            }
            // The content fills the whole window, so a tap outside the menu list lands on mRankCl
            // and closes it.
            mPopWindowBinding.mRankCl.setOnClickListener {
                mWindow?.dismiss()
            }
            mWindow?.isOutsideTouchable = true // 设置popupwindow外部可点击
            mWindow?.isFocusable = true // 让popupwindow获取焦点
        }
        val position = IntArray(2)
        mBinding.rvGoodsList.getLocationOnScreen(position)
        // Pushes the menu down to where the goods list starts. For example, a list at screen y 600
        // with an 80px status bar gives a top padding of 520. It is recomputed on every open.
        mPopWindowBinding.mRankCl.setPadding(0, position[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
        mWindow?.showAtLocation(mBinding.rvGoodsList, Gravity.TOP, 0, 0)
    }

    private fun initRankRv(view: View?) {
        mPopWindowBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        val adapter = BaseRankAdapter()
        mPopWindowBinding.mRvRank.adapter = adapter
        mPopWindowBinding.mRvRank.setBackgroundResource(R.drawable.bg_bottom_corner_8_gray_fafbfc_shape)
        adapter.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()
            // Choosing the label that is already selected only closes the menu, with no new
            // request.
            if (position == adapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            // The list jumps to the top before the first page under the new sort arrives.
            if (!mGoodsAdapter.data.isNullOrEmpty()) {
                mBinding.rvGoodsList.scrollToPosition(0)
            }
            // Each label sets a sort field and direction, restarts at page 1 and fetches. Both
            // price labels use cPrice and differ only in asc or desc.
            when (mRankList[position]) {
                "最新上架" -> {
                    mPageNo = 1
                    mSortField = "saleTime"
                    mSortType = "desc"
                    getGoodsData()
                }
                "预定量降序" -> {
                    mPageNo = 1
                    mSortField = "aggPreSaleVolume"
                    mSortType = "desc"
                    getGoodsData()
                }
                "销量降序" -> {
                    mPageNo = 1
                    mSortField = "totalSaleVolume"
                    mSortType = "desc"
                    getGoodsData()
                }
                "销售额降序" -> {
                    mPageNo = 1
                    mSortField = "totalSaleAmount"
                    mSortType = "desc"
                    getGoodsData()
                }
                "收藏量降序" -> {
                    mPageNo = 1
                    mSortField = "collect"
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
            // The header label and the highlighted row follow the chosen position. This runs after
            // the request has started.
            mBinding.mTvRank.text = adapter.data[position]
            adapter.mSelectedPosition = position
            adapter.notifyDataSetChanged()
        }
        // Position 0 matches the header text that initRadioChildView sets from mRankList[0].
        adapter.mSelectedPosition = 0
        adapter.setNewData(mRankList)
    }

    private fun initRadioChildView() {
        mBinding.mViewRank.setOnClickListener {
            showPopWindow()
        }
        when {
            // Type "3" has no "最新上架" label, so its default sort moves to aggPreSaleVolume to match
            // the label that is shown first.
            mType == "3" -> {
                mSortField = "aggPreSaleVolume"
                mRankList.add("预定量降序")
                mRankList.add("销量降序")
                mRankList.add("销售额降序")
                mRankList.add("收藏量降序")
                mRankList.add("价格降序")
                mRankList.add("价格升序")
            }
            mType == "2" -> {
                mRankList.add("最新上架")
                mRankList.add("销量降序")
                mRankList.add("销售额降序")
                mRankList.add("收藏量降序")
                mRankList.add("价格降序")
                mRankList.add("价格升序")
            }
            else -> {
                mRankList.add("最新上架")
                mRankList.add("收藏量降序")
                mRankList.add("价格降序")
                mRankList.add("价格升序")
            }
        }
        // The header shows the first label. That label agrees with the default sort fields and the
        // popup's initial selected position of 0.
        mBinding.mTvRank.text = mRankList[0]
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // This first fetch only sends a request if canShowShopData(3) has already run. Otherwise
        // getGoodsData returns without doing anything.
        getGoodsData()
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        super.initFilterFragment(chooseFragment)
        // Types "1", "2" and "3" each get a new register, params converter and data fetcher of the
        // same three classes. Any other type gets nothing beyond the super call.
        when (mType) {
            "1" -> {
                val fuctionRegister = TaoBaoShopDetailPreSaleItemRegister()
                val paramsConvert = TaoBaoShopDetailPreSaleParamsConvert()
                val dataFetcher = TaoBaoShopDetailPreSaleDataFetcher()
                mFilterFragment.setFilterItemRegister(fuctionRegister)
                    .setDataFetcher(dataFetcher)
                    .setDataParamsConvert(paramsConvert)
            }
            "2" -> {
                val fuctionRegister = TaoBaoShopDetailPreSaleItemRegister()
                val paramsConvert = TaoBaoShopDetailPreSaleParamsConvert()
                val dataFetcher = TaoBaoShopDetailPreSaleDataFetcher()
                mFilterFragment.setFilterItemRegister(fuctionRegister)
                    .setDataFetcher(dataFetcher)
                    .setDataParamsConvert(paramsConvert)
            }
            "3" -> {
                val fuctionRegister = TaoBaoShopDetailPreSaleItemRegister()
                val paramsConvert = TaoBaoShopDetailPreSaleParamsConvert()
                val dataFetcher = TaoBaoShopDetailPreSaleDataFetcher()
                mFilterFragment.setFilterItemRegister(fuctionRegister)
                    .setDataFetcher(dataFetcher)
                    .setDataParamsConvert(paramsConvert)
            }
        }
    }

    override fun onClick(v: View?) {
        mFilterFragment.setFilterData {
            // A selection equal to the current params changes nothing and triggers no request.
            if (it == mChooseResultParams) {
                return@setFilterData
            }
            mChooseResultParams.clear()
            mChooseResultParams.putAll(it)
            mPageNo = 1
            // quickSyncParams runs after the new params are stored and the page is reset, and
            // before the request.
            quickSyncParams()
            getGoodsData()
        }.show(childFragmentManager, getFilterName())
    }

    private fun getGoodsData(isShowLoading: Boolean = true) {
        // Only permission value 3 allows loading. Calls made before canShowShopData, or after it
        // set another value, are dropped with no loading shown.
        if(mViewPermission != 3){
            return
        }
        // Refreshes the filter badge and the matching empty view before each request.
        setEmptyNum()
        if(isShowLoading){
            showLoading()
        }
        // The type key goes beside the params map rather than inside it.
        mPresenter.getGoodsData(buildParams(), mType)
    }

    private fun buildParams(): HashMap<String, Any> {
        val params = hashMapOf<String, Any>()
        // Sent as a string. For example, mPageNo 3 becomes "3".
        params["pageNo"] = mPageNo.toString()
        params["sortField"] = mSortField
        params["sortType"] = mSortType
        params["shopId"] = mShopId
        // Filter params are added last, so a filter key with the same name as pageNo, sortField,
        // sortType or shopId replaces that value.
        params.putAll(mChooseResultParams)
        return params
    }

    override fun onGetGoodsDataSuccess(
        pageNo: Int?,
        result: MutableList<HomeMainGoodsBean>?
    ) {
        hideLoading()
        setGoodsEmpty()
        // Page 1 replaces the list and resets the trial-restriction wrapper. It scrolls to the top
        // only when there are items to show.
        if (pageNo != null && pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mGoodsAdapter.setNewData(result)
            if (!result.isNullOrEmpty()) {
                mBinding.rvGoodsList.scrollToPosition(0)
            }
        } else {
            result?.let { mGoodsAdapter.addData(it) }
        }
        // More than 10 items means more pages may follow. Exactly 10, fewer, or a null result ends
        // load-more. For example, 11 items calls loadMoreComplete and 10 calls loadMoreEnd, and
        // whether the trial-restriction view was wrapped is passed along.
        if (result?.size ?: 0 > 10) {
            mGoodsAdapter.loadMoreComplete()
        } else {
            val wrapTrialRestrictionView =
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mGoodsAdapter.loadMoreEnd(wrapTrialRestrictionView)
        }
    }

    override fun onGetGoodsDataError(pageNo: Int?, errorDesc: String?) {
        hideLoading()
        setGoodsEmpty()
        // A null pageNo takes the load-more failure path. A failure on page 1 clears the list
        // instead, so the empty view shows.
        if (pageNo == null || pageNo != 1) {
            if (mPageNo > 1) {
                mPageNo--
            }
            mGoodsAdapter.loadMoreFail()
        } else {
            mGoodsAdapter.setNewData(null)
        }
        showError(errorDesc)
    }

    private fun getShopId() {
        // A missing shopId becomes "", and that empty value is still sent with each request.
        mShopId = arguments?.getString("shopId") ?: ""
    }

    private fun setAuthorityEmpty() {
        val emptyView: View =
            layoutInflater.inflate(R.layout.no_goods_view_authority_view, null)
        val emptyBinding = NoGoodsViewAuthorityViewBinding.bind(emptyView)
        // Null when mActivity is null. It is then replaced by "" before the span is built.
        var canRequestNum =
            mActivity?.resources?.getString(R.string.can_monitor_count)?.let {
                String.format(
                    it,
                    ShopDetailPresenter.mCanMonitorCount
                )
            }
        val monitorCanNum: String =
            ShopDetailPresenter.mCanMonitorCount.toString()
        val monitorCanNumLength = monitorCanNum.length
        canRequestNum = canRequestNum ?: ""
        val stringBuilder = SpannableString(canRequestNum)
        // The colour span covers the count's digits, starting at index 28. For example, a count of
        // 15 colours indices 28 and 29.
        stringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    App.instance,
                    R.color.app_color
                )
            ), 28,
            monitorCanNumLength + 28, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        emptyBinding.tvMonitor.text = stringBuilder
        mGoodsAdapter.emptyView = emptyView
    }

    /**
     * Inflated fresh on each call and not bound to any fields.
     */
    private fun setNoDailyDataEmpty() {
        val emptyView: View =
            layoutInflater.inflate(R.layout.layout_shop_no_daily_data, null)
        mGoodsAdapter.emptyView = emptyView
    }

    override fun showError(msg: String?) {
        if (msg != null) {
            // Null messages and this one exact server message produce no toast. Every other
            // message is shown.
            if (msg == "团队未监控该店铺，无权查看") {
                return
            }
            ToastUtils.showToast(msg)
        }
    }

    fun canShowShopData(viewPermission: Int) {
        mViewPermission = viewPermission
        // Value 2 shows the monitor-count empty view and value 1 shows the no-data view. Both hide
        // the tab bar and clear the list, and neither triggers a fetch, since getGoodsData needs
        // 3.
        when(viewPermission){
            2->{
                //无权限
                setAuthorityEmpty()
                mBinding.clTab.visibility = View.GONE
                mGoodsAdapter.isUseEmpty(true)
                mGoodsAdapter.setNewData(null)
            }
            1->{
                //当前店铺无相关数据
                setNoDailyDataEmpty()
                mBinding.clTab.visibility = View.GONE
                mGoodsAdapter.isUseEmpty(true)
                mGoodsAdapter.setNewData(null)
            }
            else->{
                // Any value other than 1 or 2, including 0, lands here. It restores the tab bar
                // and restarts at page 1, but only 3 lets getGoodsData send a request.
                setGoodsEmpty()
                mBinding.clTab.visibility = View.VISIBLE
                mPageNo = 1
                notifyDataChanged()
            }
        }
    }

    override fun getFilterName(): String {
        // Includes the type key, so each type gets its own name. For example, type "2" gives
        // "淘系店铺详情-预售-2".
        return "淘系店铺详情-预售-$mType"
    }

    override fun createSyncPage(): SyncPage {
        return TaobaoShopDetailPageFactory.getTaobaoPreSellShopSyncPage(getSyncPageId())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initWidget.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // Gets every BaseEventBean posted while registered, including the type-16 events this
        // fragment posts itself. The whole adapter list goes to
        // GoodsShieldDelegate.updateItemShieldState.
        GoodsShieldDelegate.updateItemShieldState(
            mGoodsAdapter.data,
            event
        )
    }
}
