/*
 * Shows one shop's goods in a two-column grid, keeping the date range, sort order, shop id and
 * filter map on the injected presenter and reloading through its getGoodsList. The "title"
 * argument picks one of three modes. It decides the starting dates, the default sort field, the
 * visible radio buttons, the rank labels and the adapter type. inflateChooseInitParams sets dates
 * without loading, initWidget wires the controls, lazyLoadData asks for page one, and the
 * presenter answers through onGoodsDataSuc. Tapping an item opens a detail screen or an outside
 * page, and long-pressing opens a picture dialog for collecting, downloading or image search.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentTiktokBaseBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.defaults.DouyinEntryCategoryDefaults
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailGoodsSubContract
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostGoodsAdapter
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsList.HostDetailGoodsListDataFetcher
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsList.HostDetailGoodsListParamsConvert
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.shop.persenter.ShopDetailGoodsSubPresenter
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.filter.TiktokShopDetailGoodsFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.toplist.view.dialog.DesignCategoryDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.LinkedHashMap
import com.talravel.aidata.network.support.ApiConstants

/**
 * Acts as the presenter's view. Control comes back from the presenter through onGoodsDataSuc after
 * each getGoodsList request.
 */
class TiktokShopDetailGoodsSubFragment : BaseInjectLazyLoadFragment<ShopDetailGoodsSubPresenter>(),
    HostDetailGoodsSubContract.View {

    /**
     * Set in createViewByViewBinding; as a lateinit, any read before that assignment throws.
     */
    private lateinit var mBinding: FragmentTiktokBaseBinding
    /**
     * Taken from the "id" argument, or empty if there is none, and copied to the presenter's
     * mShopId in initWidget.
     */
    private var mId = ""
    private lateinit var mTopGoodsAdapter: HostGoodsAdapter
    /**
     * Mode key compared against literal titles throughout; a missing argument becomes "热销商品", and
     * any title other than "热销商品" or "上新商品", "全部商品" included, takes the third branch everywhere.
     */
    var mTitle = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_base
    }

    override fun createViewByViewBinding() {
        // The viewBinding delegate binds the fragment's root view to FragmentTiktokBaseBinding;
        // the result is kept in mBinding for all later view access.
        val binding by viewBinding(FragmentTiktokBaseBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()

        // Injection fills mPresenter, which initPresenter then attaches to this view.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()

        mPresenter.attachView(this)
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()

        // Copies the default category into both the filter's starting params and the presenter's
        // request map, so the first request already carries it.
        DouyinEntryCategoryDefaults.copyCategory(mChooseInitParams, mPresenter.mMap)
        mTitle = arguments?.getString("title") ?: "热销商品"

        // Dates by mode, passed with isNeedLoad false so nothing loads yet: "全部商品" gets two empty
        // strings, "热销商品" gets DateUtils.getDate(-30) through yesterday, and any other title gets
        // yesterday through yesterday. These match the radio buttons that initWidget checks.
        if (mTitle == "全部商品") {
            setDate("", "", false)
        } else {
            if (mTitle == "热销商品") {
                setDate(
                    DateUtils.getDate(-30),
                    DateUtils.getYesterdayDate(),
                    false
                )
            } else {
                setDate(
                    DateUtils.getYesterdayDate(),
                    DateUtils.getYesterdayDate(),
                    false
                )
            }
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Runs each time the fragment becomes visible, not only on the first show.
        recoverSyncParams()
    }

    override fun initWidget() {
        super.initWidget()
        mId = arguments?.getString("id") ?: ""
        mPresenter.mShopId = mId
        mBinding.mRvList.setBackgroundColor(
            resources.getColor(
                R.color.white
            )
        )
        mTitle = arguments?.getString("title") ?: "热销商品"
        mPresenter.mType = mTitle

        // Default sort field: "热销商品" gives "1", "上新商品" gives "4", anything else "8". initRank uses
        // the same mapping for its first two entries, so the first rank label agrees with this
        // default.
        mPresenter.mSortField = if (mTitle == "热销商品") "1" else if (mTitle == "上新商品") "4" else "8"

        // Radio defaults mirror the dates set in inflateChooseInitParams. These isChecked changes
        // happen before the listener below is attached, so they start no request.
        if (mTitle == "上新商品") {
            mBinding.mRbAll.isChecked = false
            mBinding.mRbAll.visibility = View.GONE
            mBinding.mRbMonth.isChecked = false
            mBinding.mRbYesterday.isChecked = true
        } else {
            if (mTitle == "热销商品") {
                mBinding.mRbAll.isChecked = false
                mBinding.mRbAll.visibility = View.GONE
                mBinding.mRbYesterday.isChecked = false
                mBinding.mRbMonth.isChecked = true
            } else {
                mBinding.mRbAll.visibility = View.VISIBLE
                mBinding.mRbAll.isChecked = true
                mBinding.mRbMonth.isChecked = false
                mBinding.mRbYesterday.isChecked = false
            }
        }

        // The 7-day and 90-day buttons are shown in every mode; only the all-time button depends
        // on the title.
        mBinding.mRgTime.findViewById<View>(R.id.mRb7Day).visibility = View.VISIBLE
        mBinding.mRgTime.findViewById<View>(R.id.mRb90Day).visibility = View.VISIBLE
        mBinding.mHSv.visibility = View.VISIBLE
        //选择时间范围改变
        mBinding.mRgTime.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                // Each choice writes both dates to the presenter and, through setDate's default
                // isNeedLoad of true, reloads page one; empty strings clear the range.
                R.id.mRbAll -> setDate("", "")
                R.id.mRbYesterday -> setDate(
                    DateUtils.getYesterdayDate(),
                    DateUtils.getYesterdayDate()
                )

                R.id.mRb7Day -> setDate(
                    DateUtils.getSevenBeforeDate(),
                    DateUtils.getYesterdayDate()
                )

                R.id.mRbMonth -> setDate(
                    DateUtils.getMonthBeforeDayDate(),
                    DateUtils.getYesterdayDate()
                )

                R.id.mRb90Day -> setDate(
                    DateUtils.getNinetyBeforeDate(),
                    DateUtils.getYesterdayDate()
                )
            }
        }

        //商品榜单
        initSearchGoodAdapter()

        initRank()

        //筛选按钮
        mBinding.mViewChoose.setOnClickListener {
            // The dialog opens with a new empty map; the callback receives the chosen result.
            val map: MutableMap<String, Any> = LinkedHashMap()
            mFilterFragment.setFilterData(
                map
            ) { resultMap: Map<String, Any> ->
                if (mChooseResultParams == resultMap) {
                    return@setFilterData
                }
                mChooseResultParams.clear()
                mChooseResultParams.putAll(resultMap)
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(resultMap)
                quickSyncParams()
                setFilterNum()
                mPresenter.getGoodsList(true)
            }
                .show(childFragmentManager, filterName)
        }

        // The presenter's map is posted as a sticky event before the search screen starts, so that
        // screen can read it when it registers.
        mBinding.mViewSearch.setOnClickListener {
            val intent =
                Intent(
                    activity,
                    TikTokSearchActivity::class.java
                )
            intent.putExtra("enterType", "shopDetailGoods")
            intent.putExtra("type", "goods")
            val event = ListSearchBaseMapEvent()
            event.anyMap = mPresenter.mMap
            EventBus.getDefault().postSticky(event)
            startActivity(intent)
        }
    }

    /**
     * Passes syncParams a new mutable copy of the chosen params rather than mChooseResultParams
     * itself.
     */
    fun quickSyncParams() {
        val map = mChooseResultParams.toMutableMap()
        syncParams(map)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        // First load, asking for page one with the dates, sort and map set during init.
        mPresenter.getGoodsList(true)
    }

    override fun getFilterName(): String {
        // The name includes the title, so each mode has its own filter name, e.g.
        // "抖音店铺详情商品列表-上新商品".
        return "抖音店铺详情商品列表-${mTitle}"
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Sets which filter items show, where their options come from, and how choices turn into
        // request params.
        mFilterFragment.setFilterItemRegister(TiktokShopDetailGoodsFilterItemRegister())
            .setDataFetcher(HostDetailGoodsListDataFetcher())
            .setDataParamsConvert(HostDetailGoodsListParamsConvert())
    }

    /**
     * 商品榜单 下拉
     */
    private lateinit var mRankTypeDialog: DesignCategoryDialog
    /**
     * Label list by mode. Each pair of indices shares a sort field and differs in the first
     * setSort argument ("1" for even, "0" for odd). For "上新商品", index 3 gives setSort("0", "5").
     * Indices 4 to 7 use the fixed fields "7" and "3" in every mode.
     */
    private fun initRank() {
        val rankTypeDatas = if (mTitle == "上新商品") {
            resources.getStringArray(R.array.array_tiktok_host_goods_new_rank)
                .toList()
        } else if (mTitle == "热销商品") {
            resources.getStringArray(R.array.array_tiktok_host_goods_hot_rank)
                .toList()
        } else {
            resources.getStringArray(R.array.array_tiktok_shop_goods_all_rank)
                .toList()
        }
        // The first label is shown at start and matches the default sort; an empty array resource
        // would throw here.
        mBinding.mTvRank.text = rankTypeDatas[0]
        mBinding.mViewRank.setOnClickListener {
            // A new dialog is built on every click, preselecting the label currently shown.
            mRankTypeDialog = DesignCategoryDialog(
                requireContext(),
                R.layout.dialog_sale_trend_type,
                rankTypeDatas,
                mBinding.mTvRank.text.toString()
            ) { str ->
                mBinding.mTvRank.text = str
                // Any index above 6, or -1 if the chosen string is not in the list, falls to
                // setSort("0", "3").
                val index = rankTypeDatas.indexOf(str)
                when (index) {
                    0 -> mPresenter.setSort(
                        "1",
                        if (mTitle == "热销商品") "1" else if (mTitle == "上新商品") "4" else "8"
                    )

                    1 -> mPresenter.setSort(
                        "0",
                        if (mTitle == "热销商品") "1" else if (mTitle == "上新商品") "4" else "8"
                    )

                    2 -> mPresenter.setSort(
                        "1",
                        if (mTitle == "热销商品") "2" else if (mTitle == "上新商品") "5" else "9"
                    )

                    3 -> mPresenter.setSort(
                        "0",
                        if (mTitle == "热销商品") "2" else if (mTitle == "上新商品") "5" else "9"
                    )

                    4 -> mPresenter.setSort("1", "7")

                    5 -> mPresenter.setSort("0", "7")

                    6 -> mPresenter.setSort("1", "3")

                    else -> mPresenter.setSort("0", "3")
                }
            }
            mRankTypeDialog.show()
        }
    }

    /**
     * 商品 adapter
     */
    private fun initSearchGoodAdapter() {
        // Adapter type by mode: "热销商品" gives "1", "上新商品" gives "2", anything else "3".
        mTopGoodsAdapter = HostGoodsAdapter()
        mTopGoodsAdapter.type = if (mTitle == "热销商品") "1" else if (mTitle == "上新商品") "2" else "3"
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvList
            .addItemDecoration(
                RecyclerItemDecoration(
                    73,
                    AppUtils.dp2px(5f)
                )
            )
        mBinding.mRvList.adapter = mTopGoodsAdapter
        // Long press builds a picture dialog for the pressed item and returns true so the press is
        // consumed.
        mTopGoodsAdapter.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val data = mTopGoodsAdapter.data[position] as HostGoodsModel
            // The stored "isWhalePick" flag, false by default, counts only for goodsType "101" or
            // "102"; the result is passed to the dialog.
            val isWhalePick by SpUserInfoUtils<Boolean>("isWhalePick", false)
            val isTrue = isWhalePick && (data.goodsType == "101" || data.goodsType == "102")
            val mPictureDialog = BasePictureDialog(requireContext(),
                {
                    // Fast repeat taps are ignored before any work is done.
                    if (AppUtils.isFastClick()) {
                        return@BasePictureDialog
                    }

                    val dataList = ArrayList<AddIntoInspirationBlogBean>()
                    // Platform id is 18 unless goodsType is "101" or "102", which gives 8; a null
                    // goodsType therefore gives 18.
                    val platformId = if (data.goodsType != "101" && data.goodsType != "102") 18 else 8
                    dataList.add(AddIntoInspirationBlogBean(data.itemId ?: "", platformId))

                    // An item whose isRecorded is false or null shows a toast and stops, so
                    // nothing is posted or opened.
                    if (data.isRecorded != true) {
                        ToastUtils.showToast("该商品暂时不支持采集")
                        return@BasePictureDialog
                    }

                    val whalePickBean = WhalePickBean()
                    whalePickBean.mainUrl = data.picUrl
                    whalePickBean.itemName = data.title
                    whalePickBean.shopId = data.shopId
                    whalePickBean.shopName = data.shopName
                    whalePickBean.categoryId = data.categoryId
                    whalePickBean.price = data.goodsPrice

                    // The manual callback is registered before quickCollect. It posts the item
                    // list and pick details as sticky JSON, then opens the inspiration screen with
                    // isItem "0". Whether it runs is up to mQuickCollectManager.
                    mQuickCollectManager.registerOnCollectByManualCallback {
                        EventBus.getDefault()
                            .postSticky(
                                BaseEventBean(
                                    16,
                                    GsonUtil.mGson.toJson(dataList),
                                    whalePick = GsonUtil.mGson.toJson(whalePickBean)
                                )
                            )

                        val intent =
                            Intent(
                                activity,
                                AddIntoInspirationActivity::class.java
                            )
                        intent.putExtra("url", data.picUrl)
                        intent.putExtra("isItem", "0")
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                        )
                    }
                    // The same single-item list is handed to the quick collect manager.
                    mQuickCollectManager.quickCollect(dataList)

                    // The collect click is logged after quickCollect on every pass that reaches
                    // this point.
                    mapOf("dataSource" to "抖音", "source" to "长按弹窗")
                        .let { BuriedPointUtil.buriedPoint(context, "collect_click","采集点击", it) }
                },
                {
                    // The download list holds at most the item's picture URL; with no URL the
                    // callback returns without asking for permissions.
                    val mainUrlList: MutableList<String> = ArrayList()
                    val picUrl = data.picUrl
                    if (picUrl != null) {
                        mainUrlList.add(picUrl)
                    }
                    if (mainUrlList.size == 0) {
                        return@BasePictureDialog
                    }
                    // requestEachCombined emits one combined result. Granted starts the download;
                    // a denial that may be asked again shows the first toast; any other denial
                    // points the user to system settings.
                    RxPermissions(this)
                        .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe { permission: Permission ->
                            if (permission.granted) {
                                AppUtils.downloadMainUrl(mainUrlList)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                },
                {},
                false,
                null,
                null,
                null,
                isTrue,
                null,
                true,
                null,
                true
            )
            // Image search also needs the camera permission. It opens the camera screen with the
            // TikTok platform id and the picture URL, or an empty string if there is none.
            mPictureDialog.setOnPicSearch {
                //图搜
                RxPermissions(this)
                    .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .subscribe { permission: Permission ->
                        if (permission.granted) {
                            val intent =
                                Intent(
                                    activity,
                                    CameraActivity::class.java
                                )
                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                            intent.putExtra("url", data.picUrl ?: "")
                            startActivity(intent)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
            }
            // Same checks and payload as the first dialog callback. It posts the sticky event
            // directly, opens the inspiration screen with isItem "1", and skips the quick collect
            // manager and the click logging.
            mPictureDialog.setShowCollectBuy {
                //采集商品
                if (AppUtils.isFastClick()) {
                    return@setShowCollectBuy
                }

                val dataList = ArrayList<AddIntoInspirationBlogBean>()
                val platformId = if (data.goodsType != "101" && data.goodsType != "102") 18 else 8
                dataList.add(AddIntoInspirationBlogBean(data.itemId ?: "", platformId))

                if (data.isRecorded != true) {
                    ToastUtils.showToast("该商品暂时不支持采集")
                    return@setShowCollectBuy
                }

                val whalePickBean = WhalePickBean()
                whalePickBean.mainUrl = data.picUrl
                whalePickBean.itemName = data.title
                whalePickBean.shopId = data.shopId
                whalePickBean.shopName = data.shopName
                whalePickBean.categoryId = data.categoryId
                whalePickBean.price = data.goodsPrice

                EventBus.getDefault()
                    .postSticky(
                        BaseEventBean(
                            16,
                            GsonUtil.mGson.toJson(dataList),
                            whalePick = GsonUtil.mGson.toJson(whalePickBean)
                        )
                    )

                //收集素材
                val intent =
                    Intent(
                        activity,
                        AddIntoInspirationActivity::class.java
                    )
                intent.putExtra("url", data.picUrl)
                intent.putExtra("isItem", "1")
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.activity_pop_open,
                    R.anim.activity_pop_stay
                )
            }
            mPictureDialog.show()
            // True tells the adapter the long press was handled.
            true
        }
        // Tap handling picks one of three routes: a toast, an outside page, or an in-app detail
        // screen.
        mTopGoodsAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val data = adapter.data[position] as HostGoodsModel
            val itemId = data.itemId
            val picUrl = data.picUrl
            val price = data.goodsPrice
            val shopName = data.shopName
            val title = data.title
            val saleTime = data.firstRecordTime
            // A null itemId stops with a system-error toast before any navigation.
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }

            val goodsType = data.goodsType ?: ""
            // Items not recorded leave the app's detail screens. goodsType "101" or "102" goes to
            // startJumpPage, and any other type gets a product URL built from itemId.
            if (data.isRecorded != true) {
                if (goodsType == "101" || goodsType == "102") {
                    AppUtils.startJumpPage(
                        requireActivity(),
                        itemId,
                        true
                    )
                } else {
                    val url =
                        "https://haohuo.jinritemai.com/views/product/item2?id=${itemId}"
                    AppUtils.startJumpToDouyinGoodsDetail(
                        requireActivity(),
                        url,
                        itemId
                    )
                }
                return@setOnItemClickListener
            }
            // The whole item is serialized and logged before navigation.
            val bean = GsonUtil.mGson.toJson(data)
            KhLog.e(bean)
            // Recorded items with goodsType "101" or "102" open TaoBaoGoodsDetailActivity and
            // others TiktokGoodsDetailActivity, both with the same six extras.
            val intent =
                if (goodsType == "101" || goodsType == "102") Intent(
                    activity,
                    TaoBaoGoodsDetailActivity::class.java
                ) else Intent(
                    activity,
                    TiktokGoodsDetailActivity::class.java
                )
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }

        // Called only after the adapter is created, because setFilterNum builds the empty view on
        // mTopGoodsAdapter.
        setFilterNum()

        // Scrolling to the end requests the next page through getGoodsList(false).
        mTopGoodsAdapter.setOnLoadMoreListener(
            { mPresenter.getGoodsList(false) },
            mBinding.mRvList
        )
    }

    /**
     * 通用空视图
     */
    private fun setEmptyView() {
        // The empty text depends on the filter badge. With the badge hidden it shows the recommend
        // tip alone; with filters applied it shows the filter title and detail. isUseEmpty(false)
        // keeps the view hidden until onGoodsDataSuc gets an empty result.
        val emptyView =
            layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        val binding = LayoutBaseEmptyBinding.bind(emptyView)
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            binding.mTvNoPictureTitle.visibility = View.GONE
            binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            binding.mTvNoPictureTitle.visibility = View.VISIBLE
            binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mTopGoodsAdapter.setEmptyView(emptyView)
        mTopGoodsAdapter.isUseEmpty(false)
    }

    fun setFilterNum() {
        // A zero count hides the badge, and setEmptyView reads that visibility, so the badge must
        // be updated first.
        val num = mFilterFragment.filterSelectedNum
        if (num == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = num.toString()

        setEmptyView()
    }

    /**
     * pageNo 1 replaces the list and later pages append; an empty or null list ends paging.
     */
    override fun onGoodsDataSuc(pageNo: Int, list: ArrayList<HostGoodsModel>?) {
        if (list.isNullOrEmpty()) {
            // An empty first page clears old items so the empty view can show.
            if (pageNo == 1) {
                mTopGoodsAdapter.setNewData(null)
            }

            // A placeholder is never shown on page one. On later pages it shows only when the
            // trial delegate exists and wraps. So an empty page 3 with no delegate calls
            // loadMoreEnd(false).
            val showPlaceholderView =
                if (pageNo == 1) false else mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false

            mTopGoodsAdapter.isUseEmpty(true)
            mTopGoodsAdapter.loadMoreEnd(showPlaceholderView)
        } else {
            if (pageNo == 1) {
                // A fresh first page resets the trial wrapper before its data is set.
                mTrialRestrictionViewDelegate?.resetWrapper()
                mTopGoodsAdapter.setNewData(list)
            } else {
                mTopGoodsAdapter.addData(list)
            }
            mTopGoodsAdapter.isUseEmpty(false)
            mTopGoodsAdapter.loadMoreComplete()
        }
    }

    /**
     * Writes both dates to the presenter and, unless isNeedLoad is false, reloads from page one;
     * init passes false so the load waits for lazyLoadData.
     */
    private fun setDate(startDate: String, endData: String, isNeedLoad: Boolean = true) {
        mPresenter.mStartDate = startDate
        mPresenter.mEndDate = endData
        if (isNeedLoad) {
            mPresenter.getGoodsList(true)
        }
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // Wraps the goods list, so any trial-limit view attaches to mRvList.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    /**
     * Turns off the page-level trial limit for this fragment.
     */
    override fun enablePageTrialLimit(): Boolean {
        return false
    }
}
