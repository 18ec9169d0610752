/*
 * Shows one shop's goods list for a shelf type in a two-column paged grid, with a sort popup, a
 * filter dialog, summary counts and a press-and-hold picture menu. Every load goes through
 * getGoodsData, which is gated on the view permission set by canShowShopData, builds the request
 * from the shared page, sort and chosen-filter state, and hands it to the presenter. The presenter
 * answers through onGetGoodsDataSuccess, onGetGoodsDataError and onGetGoodsInfoSuccess. Sort
 * choices, filter results and load-more all change that shared state before calling getGoodsData.
 * EventBus registration spans initWidget to onDestroyView, and onEvent applies shield-state
 * changes to the loaded rows.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.Manifest
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentShopDetailNewBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.NoGoodsViewAuthorityViewBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.model.NewInfoBean
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.shop.impl.DetailNewContract
import com.talravel.aidata.mvp.aidata.shop.model.DetailNewBean
import com.talravel.aidata.mvp.aidata.shop.presenter.DetailNewPresenter
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopDetailPresenter
import com.talravel.aidata.mvp.aidata.shop.view.adapter.DetailNewAdapter
import com.talravel.aidata.mvp.aidata.shop.view.fragment.base.BaseTaobaoShopDetailFragment
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.new_.TaoBaoShopDetailNewDataFetcher
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.new_.TaoBaoShopDetailNewItemRegister
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.new_.TaoBaoShopDetailNewParamsConvert
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

/**
 * Holds the paging, sort, shelf-type and permission state that every request is built from; the
 * filter dialog's results live in the inherited mChooseResultParams.
 */
class DetailNewFragment : BaseTaobaoShopDetailFragment<DetailNewPresenter>(), DetailNewContract.View,
    View.OnClickListener {

    /**
     * Assigned in createViewByViewBinding and used by nearly every member, so nothing may touch it
     * before that call.
     */
    lateinit var mBinding: FragmentShopDetailNewBinding
    private lateinit var mGoodsAdapter: DetailNewAdapter
    /**
     * Stays 0 until canShowShopData runs; getGoodsData sends nothing unless this is 3.
     */
    private var mViewPermission = 0
    private var mShopId: String = ""
    /**
     * One-based page number. Load-more increments it, and any sort or filter change resets it to
     * 1. A failed later page rolls it back so the same page is asked for again.
     */
    var mPageNo = 1
    /**
     * The defaults saleTime/desc match the first rank label "最新上架", which initRankRv marks as
     * selected at position 0.
     */
    private var mSortField = "saleTime"
    private var mSortType = "desc"
    /**
     * Read from the "type" argument. It is sent as shelfType, appended to the filter name, and
     * only "1" or "2" get the shop-detail filter setup.
     */
    private var mType = "1"
    /**
     * Built once on the first showPopWindow call and reused on later calls.
     */
    private var mWindow: PopupWindow? = null
    /**
     * Rank labels whose order defines the popup positions. initRankRv matches them by exact text,
     * so a label with no matching branch there still changes the title and selection but not the
     * sort.
     */
    private val mRankList = ArrayList<String>()
    /**
     * Bound only inside showPopWindow's first call, before initRankRv reads it.
     */
    private lateinit var mPopWindowBinding: PopWindowRankMenuListBinding

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // mBinding is assigned by reading this delegate on the next line; the rest of the class
        // uses the stored field.
        val binding: FragmentShopDetailNewBinding by viewBinding {
            FragmentShopDetailNewBinding.bind(it)
        }
        this.mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_detail_new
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
        // The getString default and the elvis together give "1" both for a missing key and for
        // missing arguments.
        mType = arguments?.getString("type", "1") ?: "1"

    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // Start and end are both yesterday, so the initial filter range is a single day.
        mChooseInitParams["startDate"] = DateUtils.getYesterdayDate()
        mChooseInitParams["endDate"] = DateUtils.getYesterdayDate()
    }

    override fun resetDefaultParams() {
        // Only the two date keys are reset here; any other chosen keys stay in
        // mChooseResultParams.
        mChooseResultParams["startDate"] = DateUtils.getYesterdayDate()
        mChooseResultParams["endDate"] = DateUtils.getYesterdayDate()
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        // Fills mRankList and wires the rank trigger before the adapter exists; the popup list
        // built later reads mRankList.
        initRadioChildView()

        initAdapter()

        mBinding.viewChoose.setOnClickListener(this)
    }

    private fun initAdapter() {
        val manager = GridLayoutManager(mContext, 2)
        mBinding.rvGoodsList.layoutManager = manager

        // The callback gets an item and a flag. Either way it serialises a one-element inspiration
        // list and a WhalePickBean built from the item, posts them, and prepares
        // AddIntoInspirationActivity. With the flag set, it logs a collect event, marks isItem "0"
        // and leaves opening the screen to the quick-collect callback. Without it, it marks isItem
        // "1" and opens the screen directly.
        mGoodsAdapter = DetailNewAdapter(this, null, R.layout.item_aidata_goods) { item, always ->
            if (AppUtils.isFastClick()) return@DetailNewAdapter

            val listData = ArrayList<AddIntoInspirationBlogBean>()
            val inspirationBean = AddIntoInspirationBlogBean(
                item.itemId ?: "", 8
            )
            listData.add(inspirationBean)

            val whalePickBean = WhalePickBean()
            whalePickBean.mainUrl = item.picUrl
            whalePickBean.itemName = item.title
            whalePickBean.shopId = item.shopId
            whalePickBean.shopName = item.shopName ?: ""
            whalePickBean.categoryId = item.categoryId
            whalePickBean.price = item.cprice
            whalePickBean.itemId = item.itemId
            // Posted sticky so a subscriber that registers later, such as the screen started
            // below, still receives it.
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    16, GsonUtil.mGson.toJson(listData), null,
                    GsonUtil.mGson.toJson(whalePickBean)
                )
            )

            val intent = Intent(activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", item.picUrl)
            val buried: String
            if (always) {
                buried = "0"
                val param: MutableMap<String, String> = HashMap()
                param["dataSource"] = "淘系"
                param["source"] = "长按弹窗"
                BuriedPointUtil.buriedPoint(
                    context,
                    "collect_click",
                    "采集点击",
                    param
                )
            } else {
                buried = "1"
            }
            intent.putExtra("isItem", buried)
            if (always) {
                // The callback is registered before quickCollect is called, so in this branch
                // starting the activity is left to the manager's callback.
                mQuickCollectManager.registerOnCollectByManualCallback {
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(
                        R.anim.activity_pop_open, R.anim.activity_pop_stay
                    )
                }
                mQuickCollectManager.quickCollect(listData)
            } else {
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.activity_pop_open, R.anim.activity_pop_stay
                )
            }

        }
        mBinding.rvGoodsList.adapter = mGoodsAdapter
        mBinding.rvGoodsList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // Load-more passes false, so only the goods request is sent; the summary-info request and
        // the loading dialog are skipped.
        mGoodsAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPageNo += 1
            getGoodsData(false)
        }, mBinding.rvGoodsList)
        // A row without itemId only shows a system-error toast. Otherwise its fields go to the
        // detail screen, with shopName always sent as an empty string.
        mGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as DetailNewBean
            val fullUrl = bean.picUrl
            val collect = bean.collect
            val itemId = bean.itemId
            val cprice = bean.cprice
            val title = bean.title
            val saleTime = bean.saleTime
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }

            val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)

            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", fullUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", cprice)
            intent.putExtra("shopName", "")
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }
        // Opens the picture menu for the held row, with collect, download, shield, picture-search
        // and collect-buy actions. The isWhalePick flag comes from the stored user preference.
        // Returning true consumes the long press.
        mGoodsAdapter.setOnItemLongClickListener { _, _, position ->
            val bean = mGoodsAdapter.data[position] as DetailNewBean
            val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
            val context = requireContext()
            val dialog = BasePictureDialog(
                context,
                onCollect = {
                    if (AppUtils.isFastClick()) return@BasePictureDialog
                    val listData = ArrayList<AddIntoInspirationBlogBean>()
                    val inspirationBean = AddIntoInspirationBlogBean(
                        bean.itemId ?: "", 8
                    )
                    listData.add(inspirationBean)

                    val whalePickBean = WhalePickBean()
                    whalePickBean.mainUrl = bean.picUrl
                    whalePickBean.itemName = bean.title
                    whalePickBean.shopId = bean.shopId
                    whalePickBean.shopName = bean.shopName
                    whalePickBean.categoryId = bean.categoryId
                    whalePickBean.price = bean.cprice
                    whalePickBean.itemId = bean.itemId

                    mQuickCollectManager.registerOnCollectByManualCallback {
                        // In this path the sticky post and the screen start both run inside the
                        // manual-collect callback, while the logging below runs at once.
                        // setShowCollectBuy instead posts and opens immediately.
                        EventBus.getDefault().postSticky(
                            BaseEventBean(
                                16,
                                GsonUtil.mGson.toJson(listData), null,
                                GsonUtil.mGson.toJson(whalePickBean)
                            )
                        )
                        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                        intent.putExtra("url", bean.picUrl)
                        intent.putExtra("isItem", "0")
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                        )
                    }
                    mQuickCollectManager.quickCollect(listData)

                    val param: MutableMap<String, String> = HashMap()
                    param["dataSource"] = "淘系"
                    param["source"] = "长按弹窗"
                    BuriedPointUtil.buriedPoint(
                        this@DetailNewFragment.context,
                        "collect_click",
                        "采集点击",
                        param
                    )
                }, onDownLoad = {
                    val urlList = ArrayList<String>()
                    bean.picUrl?.let { urlList.add(it) }
                    if (urlList.size == 0) return@BasePictureDialog
                    val rxPermissions = RxPermissions(this@DetailNewFragment)
                    rxPermissions.requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe { permission ->
                        if (permission.granted) {
                            // requestEachCombined emits one combined result, and granted is true
                            // only when both storage permissions are granted.
                            AppUtils.downloadMainUrl(urlList)
                        } else {
                            // A rationale result means the user denied but can be asked again.
                            // Otherwise the toast points to system settings, because the dialog
                            // will not be shown again.
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    }

                }, onRemove = {

                },
                isShowRemove = false,
                isWhalePick = isWhalePick,
                isShowShield = true,
                isShowPicSearch = true
            )
            // The current shield state is passed in; picking the action opens the shield or unmask
            // dialog for this item id, with an empty id when itemId is null.
            dialog.setShieldFunction(bean.isShield) {
                GoodsShieldDelegate.showShieldOrUnmaskDialog(
                    childFragmentManager, bean.itemId ?: "", bean.isShield
                )
            }
            // Picture search needs the camera as well as storage. orEmpty keeps the url extra
            // non-null.
            dialog.setOnPicSearch {
                val permissionObservable = RxPermissions(this@DetailNewFragment)
                    .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                permissionObservable.subscribe { permission ->
                    if (permission.granted) {
                        val intent = Intent(activity, CameraActivity::class.java)
                        intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                        intent.putExtra("url", bean.picUrl.orEmpty())
                        startActivity(intent)
                    } else {
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }

            }
            // Unlike onCollect, this posts the sticky event and opens the screen straight away,
            // with isItem "1".
            dialog.setShowCollectBuy {
                if (AppUtils.isFastClick()) return@setShowCollectBuy
                val listData = ArrayList<AddIntoInspirationBlogBean>()
                val inspirationBean = AddIntoInspirationBlogBean(
                    bean.itemId ?: "", 8
                )
                listData.add(inspirationBean)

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
                        GsonUtil.mGson.toJson(listData), null,
                        GsonUtil.mGson.toJson(whalePickBean)
                    )
                )
                val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", bean.picUrl)
                intent.putExtra("isItem", "1")
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.activity_pop_open, R.anim.activity_pop_stay
                )
            }
            dialog.show()
            // Returning true consumes the long press, so the normal item click does not also fire.
            return@setOnItemLongClickListener true
        }
        initTopButton(manager)
    }

    /**
     * The button starts hidden. On scroll it is re-evaluated only when the direction could change
     * it: scrolling down while shown, or up while hidden, returns early. Otherwise it is shown
     * once the last visible position reaches 20, the first row after a 20-item page. For example,
     * scrolling down to position 25 shows it, and scrolling back up to 12 hides it. A zero dy
     * always re-evaluates.
     */
    private fun initTopButton(gridLayoutManager: GridLayoutManager) {
        mBinding.fabTop.hide()
        mBinding.fabTop.setOnClickListener { mBinding.rvGoodsList.scrollToPosition(0) }
        mBinding.rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val shown = mBinding.fabTop.isShown
                if (dy > 0) {
                    if (shown) {
                        return
                    }
                } else if (dy < 0) {
                    if (!shown) {
                        return
                    }
                }
                val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
                if (lastVisibleItemPosition >= 20) {
                    mBinding.fabTop.show()
                } else {
                    mBinding.fabTop.hide()
                }
            }
        })
    }

    /**
     * The window is created once. On dismiss the rank arrow animation is reversed, and tapping the
     * full-screen backdrop mRankCl dismisses it. On every show, the top padding is recomputed as
     * the label's screen y minus the status bar height plus the label height, so the list sits
     * just under the label. For example, y 300, status bar 60 and height 40 give a padding of 280.
     */
    private fun showPopWindow() {
        if (mWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mPopWindowBinding = PopWindowRankMenuListBinding.bind(view)
            mWindow = PopupWindow(
                view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            initRankRv(view)
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, false)
            }
            mPopWindowBinding.mRankCl.setOnClickListener { v ->
                mWindow?.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true

        }
        val location = IntArray(2)//获取当前view在屏幕中的位置
        mBinding.mTvRank.getLocationOnScreen(location)
        mPopWindowBinding.mRankCl.setPadding(
            0, location[1] - StatusBarUtil.getStatusBarHeight(
                requireContext()
            ) + mBinding.mTvRank.height, 0, 0
        )
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
        mWindow?.showAtLocation(mBinding.mTvRank, Gravity.TOP, 0, 0)
    }

    /**
     * A tap on the current selection only closes the popup. A new choice scrolls a non-empty list
     * to the top, maps the label to a sort field and direction, resets to page 1 and reloads with
     * the loading dialog. It then shows the label and moves the highlight.
     */
    private fun initRankRv(view: View?) {
        mPopWindowBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        val adapter = BaseRankAdapter()
        mPopWindowBinding.mRvRank.adapter = adapter
        mPopWindowBinding.mRvRank.setBackgroundResource(R.drawable.bg_bottom_corner_8_gray_fafbfc_shape)
        adapter.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()
            if (position == adapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            val data = mRankList[position]
            val adapterData = mGoodsAdapter.data
            if (adapterData != null && !adapterData.isEmpty()) {
                mBinding.rvGoodsList.scrollToPosition(0)
            }
            when (data) {
                "收藏量降序" -> {
                    mPageNo = 1
                    mSortField = "collect"
                    mSortType = "desc"
                    getGoodsData()
                }
                "价格升序" -> {
                    mPageNo = 1
                    mSortField = "cPrice"
                    mSortType = "asc"
                    getGoodsData()
                }
                "价格降序" -> {
                    mPageNo = 1
                    mSortField = "cPrice"
                    mSortType = "desc"
                    getGoodsData()
                }
                "最新上架" -> {
                    mPageNo = 1
                    mSortField = "saleTime"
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

            }
            mBinding.mTvRank.text = adapter.data[position] as String
            adapter.mSelectedPosition = position
            adapter.notifyDataSetChanged()
        }
        // Position 0 is "最新上架", which matches the default saleTime/desc sort fields.
        adapter.mSelectedPosition = 0
        adapter.setNewData(mRankList)
    }


    /**
     * The add order below fixes each label's position in the popup.
     */
    private fun initRadioChildView() {
        mBinding.mViewRank.setOnClickListener {
            showPopWindow()
        }

        mRankList.clear()
        mRankList.add("最新上架")
        mRankList.add("销量降序")
        mRankList.add("销售额降序")
        mRankList.add("收藏量降序")
        mRankList.add("价格降序")
        mRankList.add("价格升序")

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // It does nothing until canShowShopData has set permission 3.
        getGoodsData()
    }

    /**
     * Unchecks every other button and styles it grey and regular weight; the selected button is
     * styled black with fake bold.
     */
    private fun changeStatus(selectorView: RadioButton, viewIds: List<RadioButton>) {
        for (viewId in viewIds) {
            if (viewId != selectorView) {
                if (viewId.isChecked) {
                    viewId.isChecked = false
                }
                viewId.setTextColor(resources.getColor(R.color.gray_85))
                viewId.paint.isFakeBoldText = false
            } else {
                viewId.setTextColor(resources.getColor(R.color.black_21))
                viewId.paint.isFakeBoldText = true
            }
        }
    }

    override fun getFilterName(): String {
        // The shelf type is part of the name, so each type gets a distinct name, which onClick
        // also uses as the dialog tag.
        return "淘系店铺详情-上新-$mType"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Any other type keeps only what the inherited setup configures.
        if (mType == "1" || mType == "2") {
            mFilterFragment
                .setFilterItemRegister(TaoBaoShopDetailNewItemRegister(supportActivity))
                .setDataFetcher(TaoBaoShopDetailNewDataFetcher())
                .setDataParamsConvert(TaoBaoShopDetailNewParamsConvert())


        }

    }



    /**
     * Only viewChoose is given this listener, so any click opens the filter dialog. An identical
     * result map does nothing. A changed one replaces all chosen params, returns to page 1, calls
     * quickSyncParams and reloads.
     */
    override fun onClick(v: View) {
        mFilterFragment.setFilterData {
            if (it == mChooseResultParams) return@setFilterData
            mChooseResultParams.clear()
            mChooseResultParams.putAll(it)
            mPageNo = 1
            quickSyncParams()
            getGoodsData()
        }.show(childFragmentManager, getFilterName())
    }

    /**
     * Before each request it refreshes the filter badge and the empty view. The summary-info
     * request goes out only with the loading dialog; the goods request always goes out.
     */
    private fun getGoodsData(isShowLoading: Boolean = true) {
        if (mViewPermission != 3) return

        setEmptyNum()
        val params = buildParams()
        if (isShowLoading) {
            showLoading()
            mPresenter.getShopDetailNewInfo(params)
        }
        mPresenter.getGoodsData(params)
    }

    /**
     * Fixed keys go in first and the chosen filter params are merged last, so a filter key with
     * the same name replaces a fixed one. If either date is missing, both are reset to yesterday.
     * For example, page 2 sends pageNo "2" with pageSize "20".
     */
    private fun buildParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["pageNo"] = mPageNo.toString()
        params["sortField"] = mSortField
        params["sortType"] = mSortType
        params["shopId"] = mShopId
        params["pageSize"] = "20"
        params["shelfType"] = mType
        params["distribution"] = "1"
        if (!mChooseResultParams.containsKey("startDate") || !mChooseResultParams.containsKey("endDate")) {
            mChooseResultParams["startDate"] = DateUtils.getYesterdayDate()
            mChooseResultParams["endDate"] = DateUtils.getYesterdayDate()
        }
        params.putAll(mChooseResultParams)
        return params
    }

    /**
     * Load-more ends when the result is null or has ten rows or fewer; otherwise it stays open.
     * Page 1 replaces the list and scrolls to the top when non-empty. Any other pageNo, null
     * included, is appended. For example, page 3 with 8 rows is appended and ends load-more.
     */
    override fun onGetGoodsDataSuccess(pageNo: Int?, result: ArrayList<DetailNewBean>?) {
        hideLoading()
        setGoodsEmpty()
        if (result == null || result.size <= 10) {
            mGoodsAdapter.loadMoreEnd()
        } else {
            mGoodsAdapter.loadMoreComplete()
        }
        if (pageNo == 1) {
            mGoodsAdapter.setNewData(result)
            if (result != null && !result.isEmpty()) {
                mBinding.rvGoodsList.scrollToPosition(0)
            }

        } else {
            result?.let { mGoodsAdapter.addData(it) }
        }
    }

    private fun setEmptyNum() {
        // The count is 0 until the filter dialog has been set up.
        val filterSelectedNum = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0

        if (filterSelectedNum == 0) {
            mBinding.mTvChooseNum?.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum?.visibility = View.VISIBLE
        }
        // The badge text must be set before setGoodsEmpty, which reads it to pick the empty
        // message.
        mBinding.mTvChooseNum?.text = "$filterSelectedNum"

        setGoodsEmpty()
    }

    /**
     * A fresh empty view is inflated on each call. Badge text "0" shows the no-result hint with no
     * title; anything else, including a missing badge view, shows the filter-empty title and
     * detail.
     */
    private fun setGoodsEmpty() {
        val emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_base_empty, null)
        val emptyViewBinding = LayoutBaseEmptyBinding.bind(emptyView)
        if (mBinding.mTvChooseNum?.text == "0") {
            emptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            emptyViewBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyViewBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyViewBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mGoodsAdapter.emptyView = emptyView
    }

    /**
     * A failed page 1 clears the list. For a later page, mPageNo is rolled back only if the failed
     * page is still the current one, so the next load-more asks for it again. For example, page 4
     * failing sets mPageNo to 3, and load-more then requests 4 again.
     */
    override fun onGetGoodsDataError(pageNo: Int?, errorDesc: String?) {
        hideLoading()
        setGoodsEmpty()
        if (pageNo == 1) {
            mGoodsAdapter.setNewData(null)
        } else {
            if (pageNo == mPageNo) mPageNo -= 1
            mGoodsAdapter.loadMoreFail()
        }
        showError(errorDesc)
    }

    /**
     * The monitor count is formatted into the string resource, and its digits are coloured from
     * index 28 for as many characters as the count has. For example, a count of 15 colours indexes
     * 28 to 29.
     */
    private fun setAuthorityEmpty() {
        val emptyView = layoutInflater.inflate(R.layout.no_goods_view_authority_view, null)
        val emptyViewBinding = NoGoodsViewAuthorityViewBinding.bind(emptyView)
        val canMonitorString = String.format(
            mActivity?.resources?.getString(R.string.can_monitor_count) ?: "",
            ShopDetailPresenter.mCanMonitorCount
        )
        val canMonitorCountLength = ShopDetailPresenter.mCanMonitorCount.toString().length

        val planStr = SpannableString(canMonitorString)
        planStr.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    App.instance, R.color.app_color
                )
            ), 28, 28 + canMonitorCountLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        emptyViewBinding.tvMonitor.text = planStr
        mGoodsAdapter.emptyView = emptyView
    }

    private fun setNoDailyDataEmpty() {
        val emptyView = layoutInflater.inflate(R.layout.layout_shop_no_daily_data, null)
        mGoodsAdapter.emptyView = emptyView
    }

    private fun getShopId() {
        mShopId = arguments?.getString("shopId") ?: ""
    }

    override fun showError(msg: String?) {
        // A null message is dropped, and this one exact message never produces a toast.
        if (msg == null) return
        if (msg != "团队未监控该店铺，无权查看") {
            ToastUtils.showToast(msg)
        }
    }

    /**
     * The permission is stored first, so later getGoodsData calls go through only for 3. Values 1
     * and 2 each install their own empty view, hide the detail and tab areas and clear the list.
     * Any other value restores both areas with the normal empty view and calls notifyDataChanged.
     */
    fun canShowShopData(viewPermission: Int) {
        mViewPermission = viewPermission
        when (viewPermission) {
            1 -> {
                setNoDailyDataEmpty()
                mBinding.mClDetail.visibility = View.GONE
                mBinding.clTab.visibility = View.GONE
                mGoodsAdapter.isUseEmpty(true)
                mGoodsAdapter.setNewData(null)
            }
            2 -> {
                setAuthorityEmpty()
                mBinding.mClDetail.visibility = View.GONE
                mBinding.clTab.visibility = View.GONE
                mGoodsAdapter.isUseEmpty(true)
                mGoodsAdapter.setNewData(null)
            }
            else -> {
                setGoodsEmpty()
                mBinding.mClDetail.visibility = View.VISIBLE
                mBinding.clTab.visibility = View.VISIBLE
                notifyDataChanged()
            }
        }

    }

    /**
     * Fills the summary counts. The count event is posted (not sticky) only for shelf type "1"
     * while the chosen start date is yesterday. The sale amount falls back to 0.0 when missing or
     * not numeric before formatting and the unit is appended.
     */
    override fun onGetGoodsInfoSuccess(result: NewInfoBean?) {
        mBinding.tvNewGoodsValue.text = result?.newItemCount
        if (mType == "1" && mChooseResultParams["startDate"] == DateUtils.getYesterdayDate()) {
            EventBus.getDefault()
                .post(
                    BaseEventBean(
                        23,
                        result?.newItemCount, mShopId
                    )
                )
        }
        mBinding.tvNewGoodsSaleValue.text = result?.newItemSalesVolume
        mBinding.tvNewGoodsSaleAmountValue.text =
            NumberUtils.getAmountNumber((result?.newItemSale?.toDoubleOrNull() ?: 0.0).toString()) + "元"

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in initWidget, so no events reach this fragment after its view is
        // gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives every BaseEventBean posted while registered, including the ones this fragment posts
     * itself; GoodsShieldDelegate decides whether an event changes any loaded row.
     */
    @Subscribe
    fun onEvent(event: BaseEventBean) {
        GoodsShieldDelegate.updateItemShieldState(mGoodsAdapter.data, event)
    }

    override fun getSamePageId(): String {
        // Unlike getFilterName, this id does not include the shelf type.
        return "淘系店铺详情-上新"
    }

}
