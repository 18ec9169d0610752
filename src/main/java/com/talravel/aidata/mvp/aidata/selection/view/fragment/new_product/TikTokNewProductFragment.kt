/*
 * Shows a paged two-column grid of Douyin goods that the user narrows with a chip row (category,
 * style, price, a today-only toggle), a sort row with a "推荐" popup, and a more-filters dialog.
 * Each control writes its choice into fields here or into the presenter, then reloads through
 * notifyDataChanged or getGoodsData, and pages come back through onTiktokLibraryDetailSuc. The
 * first lazyLoadData loads the category tree, and its success or failure callback triggers the
 * first goods request. It may also open a category dialog that was tapped while loading. Choosing
 * a category resets price, style, the today toggle and the more-filters values, then reloads
 * styles for its root. The single selected category id survives recreation through the saved-state
 * bundle.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentNewProductBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.selection.impl.TikTokNewProductContract
import com.talravel.aidata.mvp.aidata.selection.presenter.TikTokNewProductPresenter
import com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.filter.tiktok.TiktokNewProductDataFetcher
import com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.filter.tiktok.TiktokNewProductParamsConvert
import com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.filter.tiktok.TiktokNewProductRegister
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItemListAdapter
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.SortItem
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.SortItemListAdapter
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.PricePopManager
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.SingleStyleManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryDefaults
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTreeMetrics
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryDialogFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

/**
 * 选品-上新-抖音
 */
class TikTokNewProductFragment : BaseNewProductFragment<TikTokNewProductPresenter>(), TikTokNewProductContract.View {

    /**
     * The bundle key restores the category selection in onCreate. The tag lets
     * showDouyinCategorySelector and openCategoryDialog find an open category dialog, so a second
     * tap closes it instead of stacking another.
     */
    companion object {
        private const val STATE_SELECTED_CATEGORY_IDS = "state_selected_category_ids"
        private const val CATEGORY_DIALOG_TAG = "NewProductDouyinCategoryDialogFragment"
    }

    private lateinit var mBinding: FragmentNewProductBinding
    lateinit var mChooseItemListAdapter: ChooseItemListAdapter
    lateinit var mSortItemListAdapter: SortItemListAdapter
    private lateinit var mPricePopManager: PricePopManager

    /**
     * Starts from whatever DouyinCategoryStore already holds and is replaced on a successful load.
     * While it is empty, a category tap is deferred until the tree arrives.
     */
    private var mCategoryRoots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    /**
     * Holds at most one id, because every assignment passes through take(1).
     */
    private var mSelectedCategoryIds: ArrayList<String> = ArrayList()

    lateinit var mOtherSortPopupManager: SimpleRankPopupManager
    /**
     * The default matches entry 0 of the sort popup list. The sort row also writes values such as
     * "今日热卖" here, which are not in that list.
     */
    var mOtherSort: String = "推荐"
    var mMinPrice: String = ""
    var mMaxPrice: String = ""
    /**
     * Stays false until the first lazyLoadData has started the category load. Later calls skip
     * that step and reload goods directly.
     */
    private var isAlreadyLoad = false

    /**
     * 风格列表
     */
    private val mStyleList = ArrayList<String>()
    /**
     * Cleared on every category change and handed to the presenter as styleList in lazyLoadData.
     */
    val mSelectStyleList = ArrayList<String>()
    private lateinit var mSingleStyleManager: SingleStyleManager

    lateinit var mAdapter: BaseTikTokGoodsAdapter

    /**
     * One-based. Load-more increments it, and getGoodsData with isRefresh sets it back to 1.
     */
    var mPageNo: Int = 1

    private var includeToday = false
    /**
     * Set while a category request is in flight so showDouyinCategorySelector does not start a
     * second one. Both category callbacks clear it.
     */
    private var mIsCategoryLoading = false
    /**
     * Records a category tap made while the tree was empty, so the dialog opens once data arrives.
     * Tapping again while it is pending only cancels the request.
     */
    private var mPendingCategoryDialog = false

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentNewProductBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved list, or null on first creation, goes through
        // DouyinCategoryDefaults.initialSelection and is cut to one id before the presenter sees
        // it.
        mSelectedCategoryIds = ArrayList(
            DouyinCategoryDefaults.initialSelection(
                savedInstanceState?.getStringArrayList(STATE_SELECTED_CATEGORY_IDS)
            ).take(1)
        )
    }

    override fun initWidget() {
        // Order matters: initSortView must run before initSortPopupManager, which calls
        // mSortItemListAdapter.selectItem(0) on a lateinit field. The category result listener is
        // registered before any dialog can be shown.
        super.initWidget()
        registerCategoryResult()
        initChooseView()
        initMoreChooseView()
        initPricePopManager()
        initSortView()
        initSortPopupManager()
        initMonitorAdapter()
        initSingleStyleManager()
    }

    private fun initSingleStyleManager() {
        // The isInitialized guard reuses an existing manager if initWidget runs again.
        if (!::mSingleStyleManager.isInitialized) {
            mSingleStyleManager = SingleStyleManager(requireActivity(), SingleStyleCallback(this))
        }
    }

    private fun initMonitorAdapter() {
        mAdapter = BaseTikTokGoodsAdapter(requireActivity(), R.layout.item_tiktok_goods, "推荐2")
        // A null itemId only shows an error toast. Recorded goods open an in-app detail screen
        // with the item's fields as extras. Unrecorded goods open externally: types "101"/"102"
        // through startJumpPage, and any other type through a Douyin goods URL built from itemId.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data: MonitorTiktokGoodsBean = adapter.data[position] as MonitorTiktokGoodsBean
            val picUrl = data.picUrl
            val itemId = data.itemId
            val goodsPrice = data.goodsPrice
            val shopName = data.shopName
            val title = data.title
            val saleTime = data.latestSaleDate
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
            } else {
                // A null goodsType becomes "", so it never matches "101"/"102" and takes the
                // Douyin path.
                val type: String? = data.goodsType ?: ""
                if (data.isRecorded == true) {
                    // The whole item is serialized to JSON and logged at error level before
                    // navigating.
                    val gson = GsonUtil.mGson.toJson(data)
                    KhLog.e(gson)
                    val intent: Intent = if (type == "101" || type == "102") {
                        Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                    } else {
                        Intent(activity, TiktokGoodsDetailActivity::class.java)
                    }
                    intent.apply {
                        putExtra("itemId", itemId)
                        putExtra("picUrl", picUrl)
                        putExtra("price", goodsPrice)
                        putExtra("shopName", shopName)
                        putExtra("title", title)
                        putExtra("saleTime", saleTime)
                    }
                    startActivity(intent)
                } else {
                    if (type == "101" || type == "102") {
                        AppUtils.startJumpPage(requireActivity(), itemId, true)
                    } else {
                        val url = "https://haohuo.jinritemai.com/views/product/item2?id=${itemId}"
                        AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), url, itemId)
                    }
                }
            }
        }

        // Opens a picture dialog with link creation, copy, picture search and download. The
        // collect-buy entry appears only when the isWhalePick preference is true and the goods
        // type is "101" or "102". Returning true consumes the long press.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val data: MonitorTiktokGoodsBean = mAdapter.data[position] as MonitorTiktokGoodsBean
            // Read through the SpUserInfoUtils delegate under the key "isWhalePick", defaulting to
            // false.
            val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
            val showBuy = isWhalePick && (data.goodsType == "101" || data.goodsType == "102")
            val dialog = BasePictureDialog(requireContext(),
                { AppUtils.createLink(data, this) },
                { AppUtils.copyLinkValue(data, this) },
                { },
                isShowRemove = false,
                isShowCollectBuy = showBuy,
                isShowDownload = true,
                isGoodsDownload = true
            )
            dialog.setOnPicSearch { AppUtils.getPicSearch(data, requireActivity()) }
            dialog.setShowCollectBuy { AppUtils.jumpLinkValue(data, this) }
            dialog.show()
            true
        }
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        // Five dp converted to pixels for the grid decoration spacing.
        val spacing = AppUtils.dp2px(5f)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, spacing))
        mBinding.mRvList.adapter = mAdapter
        // Each load-more advances the page, records the last item's id (or "" if it is null) on
        // the presenter, and fetches without a loading indicator. isRefresh stays false, so the
        // incremented page number is kept.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPageNo++
            mPresenter.mLastItemId = mAdapter.data.last().itemId ?: ""
            getGoodsData(false)
        }, mBinding.mRvList)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Wires the shared filter dialog with the Douyin register, data fetcher and params
        // converter. Its confirmed values come back through refreshListener.
        mFilterFragment.setFilterItemRegister(TiktokNewProductRegister(supportActivity as AppCompatActivity))
                .setDataFetcher(TiktokNewProductDataFetcher())
                .setDataParamsConvert(TiktokNewProductParamsConvert())
    }

    override fun getFilterName(): String = "选品上新抖音商品列表"

    override fun getLayoutId(): Int = R.layout.fragment_new_product

    /**
     * 更多筛选
     */
    private fun initMoreChooseView() {
        mBinding.mViewChoose.setOnClickListener {
            // The current category is encoded into the map first, so the filter dialog receives it
            // along with its own values.
            val map: MutableMap<String, Any> = mutableMapOf()
            DouyinCategoryRequestEncoder.applyTo(map, mCategoryRoots, mSelectedCategoryIds)
            val chooseFragment = mFilterFragment
                .setFilterData(map) {
                    refreshListener(it)
                }
            chooseFragment.show(childFragmentManager, filterName)
        }
    }

    private fun initChooseView() {
        mBinding.mRvChoose.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.mRvChoose.itemAnimator = null
        mChooseItemListAdapter = ChooseItemListAdapter()
        mChooseItemListAdapter.bindToRecyclerView(mBinding.mRvChoose)
        mBinding.mRvChoose.adapter = mChooseItemListAdapter

        val dataList = ArrayList<ChooseItem>()
        dataList.add(ChooseItem("品类", ChooseItem.TYPE_CATEGORY))
        dataList.add(ChooseItem("风格", ChooseItem.TYPE_STYLE))
        dataList.add(ChooseItem("价格", ChooseItem.TYPE_PRICE))
        // The today toggle starts with an empty value. An empty value means off, and a non-empty
        // value means on.
        dataList.add(ChooseItem("今日收录", ChooseItem.TYPE_INCLUDE_TODAY, "", false, false))

        mChooseItemListAdapter.setNewData(dataList)

        mChooseItemListAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            val item: ChooseItem? = mChooseItemListAdapter.getItem(position)
            item?.let {
                when (it.type) {
                    ChooseItem.TYPE_CATEGORY -> showDouyinCategorySelector()
                    ChooseItem.TYPE_STYLE -> showStyleSelector()
                    ChooseItem.TYPE_PRICE -> showPriceSelector()
                    ChooseItem.TYPE_INCLUDE_TODAY -> {
                        // Turning it on stores the chip's own name as its value, e.g. "今日收录".
                        // Turning it off stores "" again. Either way the flag flips and the list
                        // reloads.
                        if (it.value == "") {
                            mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_INCLUDE_TODAY, it.name)
                            includeToday = true
                        } else {
                            mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_INCLUDE_TODAY, "")
                            includeToday = false
                        }
                        notifyDataChanged()
                    }
                }
            }
            // Keeps the tapped chip visible in the horizontal row.
            mBinding.mRvChoose.scrollToPosition(position)
        }

    }

    /**
     * 设置选择的item数量
     */
    fun setFilterNum() {
        val num = mFilterFragment.getFilterSelectedNum()
        if (mBinding.mTvChooseNum == null) {
            return
        }
        // The badge is hidden at zero. setEmptyView then picks its message from the visibility set
        // here, so it must run after this.
        if (num == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
            mBinding.mTvChooseNum.text = num.toString()
        }

        setEmptyView()
    }

    private fun showPriceSelector() {
        // The popup opens pre-filled with the current bounds, "" meaning unbounded.
        mPricePopManager.setPrice(mMinPrice, mMaxPrice)
        mPricePopManager.showPopupWindow(mBinding.mRvChoose)
    }

    private fun showStyleSelector() {
        mSingleStyleManager.showPopupWindow(mBinding.mRvChoose)
        mSingleStyleManager.setAdapterData(mStyleList)
        mSingleStyleManager.setSelect(mSelectStyleList)
    }

    private fun showDouyinCategorySelector() {
        // Acts as a toggle. An open dialog is dismissed. A pending deferred open is cancelled. An
        // empty tree starts a load if none is running and marks the open as pending. Only
        // otherwise does the dialog open.
        val existing = childFragmentManager.findFragmentByTag(CATEGORY_DIALOG_TAG) as? DouyinCategoryDialogFragment
        if (existing != null) {
            existing.dismiss()
            return
        }
        if (mPendingCategoryDialog) {
            mPendingCategoryDialog = false
            return
        }
        if (mCategoryRoots.isEmpty()) {
            mPendingCategoryDialog = true
            if (!mIsCategoryLoading) {
                loadDouyinCategories()
            }
            ToastUtils.showToast(getString(R.string.douyin_category_loading))
            return
        }
        openCategoryDialog()
    }

    private fun openCategoryDialog() {
        // Guards against a second dialog when both a tap and the category-load callback reach
        // here.
        if (childFragmentManager.findFragmentByTag(CATEGORY_DIALOG_TAG) != null) return

        // The dialog's top is anchored to the bottom of the chip row in screen coordinates. For
        // example, a row at y=300 with height 120 gives anchorTop 420.
        val location = IntArray(2)
        mBinding.mRvChoose.getLocationOnScreen(location)
        val anchorY = location[1] + mBinding.mRvChoose.height
        val dialog = DouyinCategoryDialogFragment.newInstance(
            selectedIds = mSelectedCategoryIds,
            singleSelection = true,
            anchorTop = anchorY
        )
        // Folds the category chip back when the dialog closes by any means.
        dialog.setMOnDismissCallback {
            mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_CATEGORY)
        }
        // showNow commits synchronously, so findFragmentByTag finds the dialog immediately
        // afterwards.
        dialog.showNow(childFragmentManager, CATEGORY_DIALOG_TAG)
    }

    private fun registerCategoryResult() {
        childFragmentManager.setFragmentResultListener(
            "douyin_category_selection_result",
            this
        ) { _, bundle ->
            val ids = bundle.getStringArrayList("douyin_category_selected_ids") ?: emptyList()
            val validIds = ids.filter { DouyinCategoryTree.pathTo(mCategoryRoots, it) != null }.take(1)
            if (validIds == mSelectedCategoryIds) return@setFragmentResultListener
            applyCategorySelection(validIds)
        }
    }

    private fun applyCategorySelection(selectedIds: Collection<String>) {
        // Price, style, today toggle and more-filters state are all cleared, because they depend
        // on the category. The style refresh runs after the new id is stored, since it reads
        // mSelectedCategoryIds. setFilterNum follows resetAllFilterItemValue so the badge and
        // empty view reflect the reset.
        mSelectedCategoryIds = ArrayList(selectedIds.take(1))
        mPresenter.setDouyinCategorySelection(mSelectedCategoryIds)
        updateCategoryTitle()

        mMaxPrice = ""
        mMinPrice = ""
        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_PRICE, "")

        mSelectStyleList.clear()
        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_STYLE, "")
        refreshStyleDataForCategorySelection()

        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        mFilterFragment.resetAllFilterItemValue()

        setFilterNum()
        includeToday = false
        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_INCLUDE_TODAY, "")
        notifyDataChanged()
    }

    private fun updateCategoryTitle() {
        val id = mSelectedCategoryIds.firstOrNull()
        // The label is "" when nothing is selected or when selectedLabel finds nothing for the id.
        val label = id?.let { DouyinCategoryTree.selectedLabel(mCategoryRoots, it) }.orEmpty()
        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_CATEGORY, label)
    }

    private fun refreshStyleDataForCategorySelection() {
        // Styles are keyed by the selection's root category. With no root id, the style chip is
        // hidden directly through onStyleDataSuc(null) without a request. Otherwise the presenter
        // fetches styles for that root.
        val fields = DouyinCategoryRequestEncoder.fields(mCategoryRoots, mSelectedCategoryIds)
        val categoryId = fields.rootCategoryId
        if (categoryId == null) {
            onStyleDataSuc(null)
        } else {
            mPresenter.getStyleData(categoryId)
        }
    }

    private fun initSortView() {
        mBinding.mRvSort.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mSortItemListAdapter = SortItemListAdapter()
        mBinding.mRvSort.adapter = mSortItemListAdapter
        mBinding.mRvSort.itemAnimator = null
        mSortItemListAdapter.bindToRecyclerView(mBinding.mRvSort)
        val dataList = ArrayList<SortItem>()
        dataList.add(SortItem("推荐", SortItem.TYPE_OTHER_SORT))
        dataList.add(SortItem("今日浏览", SortItem.TYPE_VIEW_TODAY))
        dataList.add(SortItem("今日热卖", SortItem.TYPE_SALE_TODAY))
        dataList.add(SortItem("带货达人", SortItem.TYPE_HOST))
        dataList.add(SortItem("价格", SortItem.TYPE_PRICE))
        mSortItemListAdapter.setNewData(dataList)
        // Every item except "推荐" sets mOtherSort and the goods adapter's mType label. It then
        // clears the "推荐" item's value and reloads. Price sorts descending when the item's value
        // is "desc" and ascending otherwise.
        mSortItemListAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view, position: Int ->
            val item = mSortItemListAdapter.getItem(position)
            item?.let {
                when (it.type) {
                    SortItem.TYPE_OTHER_SORT -> {
                        // This only opens the popup; the return skips the reload and the scroll
                        // below.
                        showOtherSortList(view)
                        return@setOnItemClickListener
                    }
                    SortItem.TYPE_PRICE -> {
                        if (it.value == "desc") {
                            mOtherSort = "价格降序"
                            mAdapter.mType = "价格降序"
                        } else {
                            mOtherSort = "价格升序"
                            mAdapter.mType = "价格升序"
                        }
                    }
                    SortItem.TYPE_VIEW_TODAY -> {
                        mOtherSort = "今日浏览"
                        mAdapter.mType = "今日浏览量降序"
                    }
                    SortItem.TYPE_SALE_TODAY -> {
                        mOtherSort = "今日热卖"
                        mAdapter.mType = "今日热卖"
                    }
                    SortItem.TYPE_HOST -> {
                        mOtherSort = "带货达人"
                        mAdapter.mType = "带货达人"
                    }
                }
                mSortItemListAdapter.updateSortItemValue(SortItem.TYPE_OTHER_SORT, "")
                notifyDataChanged()
            }
            mBinding.mRvSort.scrollToPosition(position)
        }
    }

    private fun showOtherSortList(view: View) {
        // indexOf gives -1 when mOtherSort came from the sort row, e.g. "今日浏览". That -1 is passed
        // to setSelect as is.
        val index: Int = mOtherSortPopupManager.getAdapterData().indexOf(mOtherSort)
        mOtherSortPopupManager.setSelect(index)
        mOtherSortPopupManager.showPopupWindow(view)
    }

    private fun initSortPopupManager() {
        val typeList = ArrayList<String>()
        typeList.add("推荐")
        typeList.add("总浏览最多")
        typeList.add("总销量最多")
        typeList.add("总销售额最多")
        typeList.add("最早收录")
        typeList.add("最新收录")
        // On setup, popup entry 0 ("推荐") is preselected, mOtherSort is reset to it, and the first
        // sort-row item is highlighted.
        mOtherSortPopupManager = SimpleRankPopupManager(mContext!!, TikTokNewProductSortPopupCallback(this, typeList))
        mOtherSortPopupManager.setAdapterData(typeList)
        mOtherSortPopupManager.setSelect(0)
        mOtherSort = mOtherSortPopupManager.getAdapterData()[0]
        mSortItemListAdapter.selectItem(0)
    }


    private fun initPricePopManager() {
        // Judging by the labels, the first PriceBean argument is the upper bound and the second
        // the lower, with "" leaving a side open. For example, "¥1500以上" is ("", "1500"). The list
        // is rebuilt on each call, but the manager is created only once.
        val priceList = ArrayList<PriceBean>()
        priceList.add(PriceBean("", "", "不限"))
        priceList.add(PriceBean("50", "", "¥50以下"))
        priceList.add(PriceBean("100", "50", "¥50-100"))
        priceList.add(PriceBean("200", "100", "¥100-200"))
        priceList.add(PriceBean("300", "200", "¥200-300"))
        priceList.add(PriceBean("500", "300", "¥300-500"))
        priceList.add(PriceBean("1000", "500", "¥500-1000"))
        priceList.add(PriceBean("1500", "1000", "¥1000-1500"))
        priceList.add(PriceBean("", "1500", "¥1500以上"))
        if (!::mPricePopManager.isInitialized) {
            mPricePopManager = PricePopManager(requireActivity(), PricePopCallback(this))
        }
        mPricePopManager.setAdapter(priceList)
    }

    private fun setEmptyView() {
        // Inflates a fresh empty layout on every call. With no more-filters badge showing, only
        // the recommend tip appears. Otherwise the filter title and its detail tip appear.
        val emptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mAdapter.emptyView = emptyBinding.root
    }

    override fun onTiktokLibraryDetailSuc(mPageNo: Int, list: ArrayList<Any>?) {
        // Page 1 resets the trial-restriction wrapper. An empty page 1 clears the grid to show the
        // empty view. An empty later page asks the delegate to wrap its restriction view and
        // passes the result to loadMoreEnd, which in BaseQuickAdapter decides whether the end
        // footer is hidden.
        if (mPageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        if (list.isNullOrEmpty()) {
            var wrapped = false
            if (mPageNo == 1) {
                mAdapter.setNewData(null)
            } else {
                wrapped = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mAdapter.isUseEmpty(true)
            mAdapter.loadMoreEnd(wrapped)
        } else {
            val goodsList = list as ArrayList<MonitorTiktokGoodsBean>
            // A non-empty page 1 replaces the data and scrolls to the top. Later pages append and
            // finish the load-more state.
            if (mPageNo == 1) {
                mAdapter.setNewData(goodsList)
                mAdapter.notifyDataSetChanged()
                mBinding.mRvList.scrollToPosition(0)
            } else {
                mAdapter.addData(goodsList)
            }
            mAdapter.isUseEmpty(false)
            mAdapter.loadMoreComplete()
        }
    }

    override fun onGetDouyinCategoryDataSuccess(result: List<DouyinCategoryNode>, metrics: DouyinCategoryTreeMetrics) {
        // Selected ids missing from the new tree are dropped before the presenter, title and
        // styles are updated. An open dialog gets the new tree. Page 1 then loads with a loading
        // indicator, and a tap made during loading finally opens the dialog.
        mIsCategoryLoading = false
        mCategoryRoots = result
        val validSelection = mSelectedCategoryIds.filter { DouyinCategoryTree.pathTo(result, it) != null }
        mSelectedCategoryIds = ArrayList(validSelection.take(1))
        mPresenter.setDouyinCategorySelection(mSelectedCategoryIds)
        updateCategoryTitle()
        refreshStyleDataForCategorySelection()
        (childFragmentManager.findFragmentByTag(CATEGORY_DIALOG_TAG) as? DouyinCategoryDialogFragment)
            ?.updateCategoryTree(result)
        getGoodsData(true, true)
        if (mPendingCategoryDialog) {
            mPendingCategoryDialog = false
            openCategoryDialog()
        }
    }

    override fun onGetDouyinCategoryDataFailure(message: String) {
        // The error is shown only if the user was waiting for the dialog. Goods still load with
        // the current selection.
        mIsCategoryLoading = false
        if (mPendingCategoryDialog) {
            ToastUtils.showToast(message)
        }
        mPendingCategoryDialog = false
        getGoodsData(true, true)
    }

    override fun onStyleDataSuc(list: ArrayList<String>?) {
        // Without styles the style chip is hidden. With styles it is shown with its value cleared,
        // and the list is replaced.
        if (list.isNullOrEmpty()) {
            mStyleList.clear()
            mChooseItemListAdapter.hideChooseItem(ChooseItem.TYPE_STYLE)
        } else {
            mChooseItemListAdapter.showChooseItem(ChooseItem.TYPE_STYLE)
            mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_STYLE, "")
            mStyleList.clear()
            mStyleList.addAll(list)
        }
    }

    /**
     * The confirmed filter result replaces the page's and the presenter's params, then page 1
     * reloads.
     */
    private fun refreshListener(result: Map<String, Any>) {
        mChooseResultParams.clear()
        mChooseResultParams.putAll(result)
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(result)
        // Updates the badge count and the empty-view text before the reload starts.
        setFilterNum()
        getGoodsData(true, true)
    }

    private fun getGoodsData(isShowLoading: Boolean, isRefresh: Boolean = false) {
        // A refresh restarts at page 1. Otherwise the caller's current mPageNo is requested, as
        // load-more does after incrementing it.
        if (isRefresh) {
            mPageNo = 1
        }
        mPresenter.getTiktokLibraryDetail(mPageNo, isShowLoading)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Pushes every local filter value to the presenter before any request. On the first call
        // only the category tree is requested, and the goods request follows from its callback.
        // Later calls reload page 1 directly.
        mPresenter.mMinPrice = mMinPrice
        mPresenter.mMaxPrice = mMaxPrice
        mPresenter.setDouyinCategorySelection(mSelectedCategoryIds)
        mPresenter.mOtherSort = mOtherSort
        mPresenter.includeToday = includeToday
        mPresenter.styleList = mSelectStyleList

        updateCategoryTitle()
        setFilterNum()
        if (isAlreadyLoad) {
            getGoodsData(true, true)
        } else {
            loadDouyinCategories()
            isAlreadyLoad = true
        }
    }

    private fun loadDouyinCategories() {
        mIsCategoryLoading = true
        mPresenter.getDouyinCategoryData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores a copy of the at-most-one selected id for onCreate to restore.
        outState.putStringArrayList(STATE_SELECTED_CATEGORY_IDS, ArrayList(mSelectedCategoryIds))
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Clears the pending flag so a category load finishing after the view is gone does not
        // call openCategoryDialog.
        mPendingCategoryDialog = false
        super.onDestroyView()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Sends a "xp_new" analytics event with tab "抖音" each time the fragment becomes visible.
        mapOf("tab" to "抖音").let {
            BuriedPointUtil.buriedPoint(context, "xp_new", "选品-上新", it)
        }
    }
}
