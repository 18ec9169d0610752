/*
 * Shows a paged two-column goods grid for new products, narrowed by a chip row (category, style,
 * price, release time), a sort row and a filter dialog. The fragment keeps the filter state in its
 * own fields and copies it into the presenter whenever the set of choices is reset
 * (changedSortAndChooseViewState) and on each lazy load. The presenter fetches the data and calls
 * back through the onGet* methods. The first lazy load starts a chain: the category fetch, then
 * the style properties, then the default title and the first goods page. Later loads only refetch
 * goods. The presenter's mTitle decides which chips and sorts appear and whether viewed item ids
 * are reported.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentNewProductBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.new_pro.TaoBaoLibNewParamsConvert
import com.talravel.aidata.mvp.aidata.selection.impl.TaoBaoNewProductContract
import com.talravel.aidata.mvp.aidata.selection.presenter.TaoBaoNewProductPresenter
import com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.filter.taobao.TaoBaoNewProductFetcher
import com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.filter.taobao.TaoBaoNewProductRegister
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItemListAdapter
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.SortItem
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.SortItemListAdapter
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.DatePopManager
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.PricePopManager
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.SingleStyleManager
import com.talravel.aidata.mvp.aidata.top.view.manager.IndustryCategoryDropDownViewDelegate
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.dropdown.multi.TwoGradeDropDownPopupManager
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The presenter comes from initInject and is attached in initPresenter. It keeps its own copies of
 * the sort, price, date, style and filter-map values, so a change here reaches a request only
 * after it is copied over.
 */
class TaoBaoNewProductFragment : BaseNewProductFragment<TaoBaoNewProductPresenter>(),
    TaoBaoNewProductContract.View {

    override fun getLayoutId(): Int = R.layout.fragment_new_product

    override fun getFilterName(): String = "上新-淘系"

    /**
     * Every init method and callback below reads mBinding, so this lateinit has to be assigned
     * here before any of them runs.
     */
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentNewProductBinding::bind)
        mBinding = binding
    }

    lateinit var mBinding: FragmentNewProductBinding
    lateinit var mChooseItemListAdapter: ChooseItemListAdapter
    private lateinit var mDatePopManager: DatePopManager
    private lateinit var mIndustryDropDownPopupManager: TwoGradeDropDownPopupManager
    private lateinit var mPricePopManager: PricePopManager
    private lateinit var mSingleStyleManager: SingleStyleManager
    lateinit var mOtherSortPopupManager: SimpleRankPopupManager
    lateinit var mSortItemListAdapter: SortItemListAdapter

    // 主列表数据适配器
    var mMainGoodsAdapter: HomeMainGoodsAdapter? = null
    /**
     * Together with mMinLastPosition, this bounds the adapter positions that view-history
     * reporting covers. A report walks from min to max inclusive and then moves min up to max.
     * mMaxLastPosition is public so code outside this class can read it.
     */
    var mMaxLastPosition = 0
    private var mMinLastPosition = 0

    /**
     * fragmentComponent fills the injected members, the presenter among them, so this runs before
     * initPresenter uses mPresenter.
     */
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // The presenter needs the view attached before any of its callbacks can reach
        // onGetGoodsListSuccess and the other onGet* methods.
        mPresenter.attachView(this)
    }

    /**
     * The order matters. initSortView creates mSortItemListAdapter, and initSortPopupManager
     * selects an item on it. initChooseView creates mChooseItemListAdapter, which later callbacks
     * update.
     */
    override fun initWidget() {
        super.initWidget()
        // Registered on each initWidget and unregistered in onDestroyView, so changeCategory and
        // onBaseEvent only run while a view exists.
        EventBus.getDefault().register(this@TaoBaoNewProductFragment)
        initChooseView()
        initMoreChooseView()

        initIndustryDropDownPopupManager()
        initPricePopManager()
        initSortView()
        initSortPopupManager()

        initRvList()

        initMultiStylePopManager()
        initDatePopManager()
    }

    private fun initDatePopManager() {
        // The manager outlives a recreated view. It is built only once, and its callback keeps
        // this fragment instance.
        if (!::mDatePopManager.isInitialized) {
            mDatePopManager = DatePopManager(this, TaoBaoDatePopCallback(this))
        }
    }

    private fun initPricePopManager() {
        // Each entry holds two bound strings and a label. The label "50-100" goes with "100" then
        // "50", so the larger bound comes first. An empty string leaves that side open, and the
        // first entry leaves both sides open.
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("50", "", "50以下"))
        list.add(PriceBean("100", "50", "50-100"))
        list.add(PriceBean("200", "100", "100-200"))
        list.add(PriceBean("300", "200", "200-300"))

        if (!::mPricePopManager.isInitialized) {
            mPricePopManager = PricePopManager(requireActivity(), TaoBaoPricePopCallback(this))
        }

        // The price list is handed to the manager again on every initWidget, even when the manager
        // itself is reused.
        mPricePopManager.setAdapter(list)
    }

    private fun initMultiStylePopManager() {
        if (!::mSingleStyleManager.isInitialized) {
            mSingleStyleManager = SingleStyleManager(requireActivity(), TaoBaoMultiStyleCallback(this))
        }
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // The register supplies the dialog's filter items, the fetcher loads their options, and
        // the convert step turns the selections into request parameters.
        chooseFragment.setFilterItemRegister(TaoBaoNewProductRegister(requireActivity()))
            .setDataFetcher(TaoBaoNewProductFetcher())
            .setDataParamsConvert(TaoBaoLibNewParamsConvert())
    }

    private fun initMoreChooseView() {
        // The dialog is seeded with the current root and category ids so its options match the
        // category chip. MoreChooseResultHandler receives the confirmed choices.
        mBinding.mViewChoose.setOnClickListener {
            val map = LinkedHashMap<String, String>()
            map["rootCategoryId"] = mRootId
            map["categoryId"] = mCategoryId
            mFilterFragment.setFilterData(map, MoreChooseResultHandler(this@TaoBaoNewProductFragment))
                .show(childFragmentManager, filterName)
        }
    }

    /**
     * These hold the selected root category id, sub-category id and the chip label. An empty id
     * means none is chosen.
     */
    private var mRootId = ""
    private var mCategoryId = ""
    private var mIndustry = ""
    /**
     * Item ids already sent by view-history reporting. Both reporting paths skip any id found
     * here, so a repeat pass over the same positions sends nothing new.
     */
    private val mViewIdHistory = ArrayList<String>()

    /**
     * Resets the sort to "推荐" and shows the release-time and price chips, plus the style chip when
     * styles are loaded. It then narrows the choices by title. "精选" clears the sort, price, dates
     * and styles, and hides the sort row and all three chips. "当季新品" clears only the dates and
     * hides the release-time chip. For example, under "当季新品" a chosen price of 50-100 survives,
     * but any date range is dropped.
     */
    private fun changedSortAndChooseViewState() {
        mBinding.mRvSort.visibility = View.VISIBLE
        mOtherSort = "推荐"
        mChooseItemListAdapter.showChooseItem(ChooseItem.TYPE_RELEASE_TIME)
        mChooseItemListAdapter.showChooseItem(ChooseItem.TYPE_PRICE)
        if (mStyleList.isNotEmpty()) {
            mChooseItemListAdapter.showChooseItem(ChooseItem.TYPE_STYLE)
        }
        if (mPresenter.mTitle == "精选") {
            mOtherSort = ""
            mMaxPrice = ""
            mMinPrice = ""
            mPublishEndDate = ""
            mPublishStartDate = ""
            mSelectStyleList.clear()
            mBinding.mRvSort.visibility = View.GONE
            mChooseItemListAdapter.hideChooseItem(ChooseItem.TYPE_RELEASE_TIME)
            mChooseItemListAdapter.hideChooseItem(ChooseItem.TYPE_PRICE)
            mChooseItemListAdapter.hideChooseItem(ChooseItem.TYPE_STYLE)
        } else if (mPresenter.mTitle == "当季新品") {
            mPublishEndDate = ""
            mPublishStartDate = ""
            mChooseItemListAdapter.hideChooseItem(ChooseItem.TYPE_RELEASE_TIME)
        }
        // The presenter builds its request from its own fields, so the values just reset are
        // pushed across here.
        mPresenter.mMinPrice = mMinPrice
        mPresenter.mMaxPrice = mMaxPrice
        mPresenter.mPublishStartDate = mPublishStartDate
        mPresenter.mPublishEndDate = mPublishEndDate
        mPresenter.mSelectStyleList = mSelectStyleList
        mPresenter.mOtherSort = mOtherSort
        // Puts the highlight back on the first sort item and shows the current other-sort label on
        // it.
        mSortItemListAdapter.selectItem(0)
        mSortItemListAdapter.updateSortItemValue(SortItem.TYPE_OTHER_SORT, mOtherSort)
        (mMainGoodsAdapter)?.setType("3")
    }

    /**
     * Replaces the filter parameters with the given map and loads the first page. The choices are
     * reset only when the map's "title" differs from the current one, and a missing title counts
     * as "昨日上新". The presenter gets the map without its "title" key. For example, {title: "精选", k:
     * v} while on "昨日上新" hides the sort row and sends {k: v}.
     */
    fun initMap(map: Map<String, Any>) {
        if (mPresenter.mTitle != map["title"]) {
            mPresenter.mTitle = map["title"]?.toString() ?: "昨日上新"
            changedSortAndChooseViewState()
        }
        mChooseResultParams.clear()
        mChooseResultParams.putAll(map)
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mChooseResultParams)
        mPresenter.mMap.remove("title")
        getGoodsData(true)
    }

    private fun initChooseView() {
        mBinding.mRvChoose.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, chip label updates redraw without change animations.
        mBinding.mRvChoose.itemAnimator = null
        mChooseItemListAdapter = ChooseItemListAdapter()
        mChooseItemListAdapter.bindToRecyclerView(mBinding.mRvChoose)
        mBinding.mRvChoose.adapter = mChooseItemListAdapter
        val list = ArrayList<ChooseItem>()
        //一级品类
        list.add(ChooseItem("品类", ChooseItem.TYPE_CATEGORY))
        //风格
        list.add(ChooseItem("风格", ChooseItem.TYPE_STYLE))
        //价格
        list.add(ChooseItem("价格", ChooseItem.TYPE_PRICE))
        //上架时间
        list.add(ChooseItem("上架时间", ChooseItem.TYPE_RELEASE_TIME))
        mChooseItemListAdapter.setNewData(list)
        // The click is dispatched on the item's type, not its position, because chips can be shown
        // and hidden.
        mChooseItemListAdapter.setOnItemClickListener { _, _, position ->
            val chooseItem = mChooseItemListAdapter.getItem(position)
            when (chooseItem?.type) {
                ChooseItem.TYPE_CATEGORY -> {
                    showIndustryCategorySelector()
                }
                ChooseItem.TYPE_STYLE -> {
                    showStyleSelector()
                }
                ChooseItem.TYPE_PRICE -> {
                    showPriceSelector()
                }
                ChooseItem.TYPE_RELEASE_TIME -> {
                    showDateSelector()
                }
            }
            mBinding.mRvChoose.scrollToPosition(position)
        }
    }

    private fun showDateSelector() {
        // The popup is seeded with the current range so it opens on the active selection.
        mDatePopManager.setDate(mPublishStartDate, mPublishEndDate)
        mDatePopManager.showPopupWindow(mBinding.mRvChoose)
    }

    private fun showPriceSelector() {
        mPricePopManager.setPrice(mMinPrice, mMaxPrice)
        mPricePopManager.showPopupWindow(mBinding.mRvChoose)
    }

    private fun showStyleSelector() {
        // The popup receives the loaded style values and the current selection each time it opens.
        mSingleStyleManager.showPopupWindow(mBinding.mRvChoose)
        mSingleStyleManager.setAdapterData(mStyleList)
        mSingleStyleManager.setSelect(mSelectStyleList)
    }

    private fun showIndustryCategorySelector() {
        // With no categories loaded there is nothing to pick, so the click does nothing.
        if (mCategoryList.isEmpty()) return
        mIndustryDropDownPopupManager.setAdapterData(mIndustryNameList, mCategoryMap)
        // A chosen root is matched to its index in mCategoryList, and the sub-category by id
        // within that entry. If the sub id is not found, the index falls back to 0. For example,
        // mCategoryId "" with no child of id "" selects the root's first child.
        if (mRootId.isNotBlank()) {
            val category = mCategoryList.filter {
                it.first?.id == mRootId
            }.getOrNull(0)
            if (category != null) {
                val indexCategory = mCategoryList.indexOf(category)
                val indexSubCategory = category.second?.filter {
                    it.id == mCategoryId
                }?.getOrNull(0)?.let {
                    category.second?.indexOf(it)
                } ?: 0
                mIndustryDropDownPopupManager.setSelect(indexCategory, indexSubCategory)
            }
        }
        mIndustryDropDownPopupManager.showPopupWindow(mBinding.mRvChoose)
    }

    private fun initIndustryDropDownPopupManager() {

        // mContext!! requires the fragment to have a context when initWidget runs.
        mIndustryDropDownPopupManager = TwoGradeDropDownPopupManager(
            mContext!!, IndustryCategoryDropDownViewDelegate(),
            TaoBaoIndustryDropDownCallback(this)
        )
    }

    /**
     * Parent category labels in list order, and a map from each label to its child labels.
     * processCategoryList rebuilds both for the two-level popup.
     */
    private val mIndustryNameList = ArrayList<String>()
    private val mCategoryMap: MutableMap<String, ArrayList<String>> = HashMap()

    /**
     * Called when a new category is chosen. It clears price, dates, the filter dialog's selections
     * and the presenter map, and puts the title back to "昨日上新". The style list is emptied before
     * the state reset, so the style chip stays hidden until getProperty's response refills it. No
     * goods request is made here.
     */
    fun onIndustryOrCategoryChange(rootId: String, categoryId: String, title: String) {
        mIndustry = title
        mRootId = rootId
        mCategoryId = categoryId
        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_CATEGORY, title)
        mMaxPrice = ""
        mMinPrice = ""
        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_PRICE, "")
        mPublishStartDate = ""
        mPublishEndDate = ""
        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_RELEASE_TIME, "")
        // 筛选项也需要重置
        mChooseResultParams.clear()
        mFilterFragment.resetAllFilterItemValue()
        mPresenter.mMap.clear()
        // 刷新标题等
        mPresenter.mTitle = "昨日上新"
        setFilterNum()

        mSelectStyleList.clear()
        mStyleList.clear()

        changedSortAndChooseViewState()

        getProperty(rootId, categoryId)
        mOtherSort = "推荐"
        mSortItemListAdapter.selectItem(0)
        mSortItemListAdapter.updateSortItemValue(SortItem.TYPE_OTHER_SORT, mOtherSort)
        (mMainGoodsAdapter)?.setType("3")

        // The filter reset and badge refresh are repeated when the filter dialog reports itself as
        // set up.
        if (isFilterInit()) {
            mChooseResultParams.clear()
            mPresenter.mMap.clear()
            mFilterFragment.resetAllFilterItemValue()
            setFilterNum()
        }
    }

    /**
     * Current sort label and style lists. mStyleList holds the options, and mSelectStyleList the
     * chosen ones. Empty price strings mean no bound.
     */
    var mOtherSort = "推荐"
    private val mStyleList = ArrayList<String>()
    val mSelectStyleList = ArrayList<String>()
    var mMinPrice = ""
    var mMaxPrice = ""

    private fun initSortView() {
        mBinding.mRvSort.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mSortItemListAdapter = SortItemListAdapter()
        mBinding.mRvSort.adapter = mSortItemListAdapter
        mBinding.mRvSort.itemAnimator = null
        mSortItemListAdapter.bindToRecyclerView(mBinding.mRvSort)
        val list = ArrayList<SortItem>()
        //推荐
        list.add(SortItem("推荐", SortItem.TYPE_OTHER_SORT))
        //收藏量
        list.add(SortItem("收藏量", SortItem.TYPE_COLLECT))
        //销量
        list.add(SortItem("销量", SortItem.TYPE_SALE_NUM))
        //销售额
        list.add(SortItem("销售额", SortItem.TYPE_SALE_AMOUNT))
        //价格
        list.add(SortItem("价格", SortItem.TYPE_PRICE))
        mSortItemListAdapter.setNewData(list)
        // "推荐" opens the other-sort popup and returns without reloading. Every other item sets
        // mOtherSort to its label and picks the adapter type, then reloads. The price item reads
        // "desc" as descending, and any other value, null included, as ascending.
        mSortItemListAdapter.setOnItemClickListener { _, view, position ->
            val sortItem = mSortItemListAdapter.getItem(position)
            if (sortItem != null) {
                when (sortItem.type) {
                    SortItem.TYPE_OTHER_SORT -> {
                        showOtherSortList(view)
                        return@setOnItemClickListener
                    }
                    SortItem.TYPE_COLLECT -> {
                        mOtherSort = "收藏量"
                        (mMainGoodsAdapter)?.setType("3")
                    }
                    SortItem.TYPE_SALE_NUM -> {
                        mOtherSort = "销量"
                        (mMainGoodsAdapter)?.setType("3")
                    }
                    SortItem.TYPE_SALE_AMOUNT -> {
                        mOtherSort = "销售额"
                        (mMainGoodsAdapter)?.setType("10")
                    }
                    SortItem.TYPE_PRICE -> {
                        mOtherSort = if (sortItem.value == "desc") {
                            "价格降序"
                        } else {
                            "价格升序"
                        }
                        (mMainGoodsAdapter)?.setType("3")
                    }
                }
                // Clears the text on the "推荐" item so only the active row sort shows a value.
                mSortItemListAdapter.updateSortItemValue(SortItem.TYPE_OTHER_SORT, "")
                notifyDataChanged()
            }
            mBinding.mRvSort.scrollToPosition(position)
        }
    }

    private fun showOtherSortList(view: View) {
        // When the active sort came from the row, such as "销量", indexOf returns -1, and that value
        // is what setSelect receives.
        val index = mOtherSortPopupManager.adapterData.indexOf(mOtherSort)
        mOtherSortPopupManager.setSelect(index)
        mOtherSortPopupManager.showPopupWindow(view)
    }

    /**
     * The popup's first label, "推荐", becomes the starting sort. This relies on initSortView having
     * already created mSortItemListAdapter.
     */
    private fun initSortPopupManager() {
        val sortList = ArrayList<String>()
        sortList.add("推荐")
        sortList.add("上新7日销量最多")
        sortList.add("上新7日收藏最多")
        sortList.add("上新14日收藏最多")
        sortList.add("上新14日销量最多")
        sortList.add("上新30日销量最多")
        sortList.add("上新30日收藏最多")

        mOtherSortPopupManager = SimpleRankPopupManager(mContext!!, SortPopupCallback(this, sortList))
        mOtherSortPopupManager.adapterData = sortList
        mOtherSortPopupManager.setSelect(0)
        mOtherSort = mOtherSortPopupManager.adapterData[0]
        mSortItemListAdapter.selectItem(0)
    }

    private fun initRvList() {
        // The adapter and its item click listeners are made only once. A recreated view reuses the
        // existing adapter, binds it to the new list and resets its type.
        val firstBind = mMainGoodsAdapter == null
        // Pull-to-refresh calls the presenter directly, bypassing getGoodsData, so the badge and
        // scroll position are updated only when the response arrives.
        mBinding.mSw.setOnRefreshListener {
            mPresenter.getGoodsData(true, true)
        }
        mBinding.mSw.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        if (firstBind) {
            mMainGoodsAdapter = HomeMainGoodsAdapter(requireActivity(),
                R.layout.item_aidata_goods, "3")
            (mMainGoodsAdapter)?.setOnItemClickListener { adapter, _, position ->
                //item点击
                val listBean = adapter.data[position] as HomeMainGoodsBean
                val picUrl = listBean.picUrl
                val collectCount = listBean.collect
                val itemId = listBean.itemId
                val cprice = listBean.cprice
                val shopName = listBean.shopName
                val title = listBean.title
                val saleTime = listBean.saleTime
                // A goods detail needs an item id. Without one, only the system-error toast is
                // shown.
                if (itemId == null) {
                    val msg = resources.getString(R.string.system_error)
                    ToastUtils.showToast(msg)
                } else {
                    val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                    intent.putExtra("itemId", itemId)
                    intent.putExtra("picUrl", picUrl)
                    intent.putExtra("collect", collectCount)
                    intent.putExtra("price", cprice)
                    intent.putExtra("shopName", shopName)
                    intent.putExtra("title", title)
                    intent.putExtra("saleTime", saleTime)
                    startActivity(intent)
                }

            }
            // A long press opens the picture dialog with actions bound to this item and this
            // fragment. Returning true consumes the press so the normal click does not fire.
            mMainGoodsAdapter!!.setOnItemLongClickListener { _, _, position ->
                val data = mMainGoodsAdapter!!.data[position] as HomeMainGoodsBean
                val isWhalePick by SpUserInfoUtils("isWhalePick", false)
                BasePictureDialog(requireContext(),
                    onCollect = CollectPictureAction(data, this@TaoBaoNewProductFragment),
                    onDownLoad = DownloadPictureAction(data, this@TaoBaoNewProductFragment),
                    onRemove = EmptyPictureAction,
                    false,
                    isShowShield = true,
                    isShowCollectBuy = true).apply {
                    setShieldFunction(data.isShield, ShieldToggleCallback(this@TaoBaoNewProductFragment, data))
                    setOnPicSearch(CameraPermissionAction(this@TaoBaoNewProductFragment, data))
                    setShowCollectBuy(AddIntoInspirationAction(data, this@TaoBaoNewProductFragment))
                }.show()
                true
            }
        }
        // Each recreated view gets a new two-column layout manager and scroll listener, while the
        // adapter is shared across views.
        mBinding.mRvList.layoutManager = GridLayoutManager(supportActivity, 2)
        mBinding.mRvList.adapter = mMainGoodsAdapter
        mBinding.mRvList.addOnScrollListener(TaoBaoRvScrollListener(this))
        (mMainGoodsAdapter)?.setOnLoadMoreListener({
            mPresenter.mLastItemId = mMainGoodsAdapter!!.data.last().itemId ?: ""
            getGoodsData(false)
        }, mBinding.mRvList)
        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(
                73, AppUtils.dp2px(5f)
            )
        )
        // The trial-restriction delegate is created once with the adapter. A rebind only resets
        // the adapter's type.
        if (firstBind) {
            if (isTrialLimitEnable()) {
                mTrialRestrictionViewDelegate = createTrialRestrictionViewDelegate()
            }
        } else {
            (mMainGoodsAdapter)?.setType("3")
        }
    }

    /**
     * The badge and empty view are refreshed first. Only a request that shows loading jumps back
     * to the top, and only when the list already has items.
     */
    private fun getGoodsData(showLoading: Boolean = true) {
        setFilterNum()
        if (showLoading && !mMainGoodsAdapter?.data.isNullOrEmpty()) {
            mBinding.mRvList.scrollToPosition(0)
        }
        mPresenter.getGoodsData(showLoading)
    }

    /**
     * start == 1 means the first page. An empty first page resets the reporting window and clears
     * the list. An empty later page asks the trial delegate to wrap, and its answer is passed to
     * loadMoreEnd. isUseEmpty(true) comes after setFilterNum has turned it off, so the empty
     * layout only shows once a response has arrived.
     */
    override fun onGetGoodsListSuccess(start: Int, resultList: MutableList<HomeMainGoodsBean>?) {
        setFilterNum()
        (mMainGoodsAdapter)?.isUseEmpty(true)
        if (start == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        if (mBinding.mSw.isRefreshing) {
            mBinding.mSw.isRefreshing = false
        }
        if (resultList.isNullOrEmpty()) {
            var hasMoreWrapped = false
            if (start == 1) {
                mMaxLastPosition = 0
                mMinLastPosition = 0
                //数据清空
                (mMainGoodsAdapter)?.setNewData(null)
            } else {
                hasMoreWrapped = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            (mMainGoodsAdapter)?.loadMoreEnd(hasMoreWrapped)
        } else {
            // A non-empty first page replaces the data. Under "精选", it reports the items that are
            // fully visible right away.
            if (start == 1) {
                //刷新
                if (!mMainGoodsAdapter?.data.isNullOrEmpty()) {
                    mBinding.mRvList.scrollToPosition(0)
                }
                (mMainGoodsAdapter)?.setNewData(resultList)
                (mMainGoodsAdapter)?.loadMoreComplete()
                // 仅精选时上报首屏可见商品的浏览记录
                if ("精选" != mPresenter.mTitle) {
                    return
                }
                mMinLastPosition = 0
                val layoutManager = mBinding.mRvList.layoutManager as GridLayoutManager
                // findLastCompletelyVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when
                // no item is completely visible, and nothing is reported then.
                val newFirstVisibleItemPosition = layoutManager
                    .findLastCompletelyVisibleItemPosition()
                if (0 > newFirstVisibleItemPosition) {
                    return
                }
                mMaxLastPosition = newFirstVisibleItemPosition
                val itemIdList = ArrayList<String>()
                // The loop reads data indices from mMinLastPosition up to mMaxLastPosition
                // inclusive. For example, with a last visible position of 5 it reads data[0] to
                // data[5], keeps the ids not yet in mViewIdHistory, and joins them as "a,b,c"
                // after trimming the final comma.
                val newMaxSize = mMaxLastPosition + 1
                if (mMainGoodsAdapter != null) {
                    var pos = mMinLastPosition
                    while (pos < newMaxSize) {
                        pos++
                        if (mMainGoodsAdapter!!.data.size > pos - 1) {
                            val itemId = mMainGoodsAdapter!!.data[pos - 1].itemId
                            if (!mViewIdHistory.contains(itemId) && itemId != null) {
                                itemIdList.add(itemId)
                            }
                        }
                    }
                }
                if (itemIdList.size > 0) {
                    var itemIds = ""
                    for (id in itemIdList) {
                        itemIds += "$id,"
                    }
                    itemIds = itemIds.substring(0, itemIds.length - 1)
                    mPresenter.sendViewHistory(itemIds, "1")
                    mViewIdHistory.addAll(itemIdList)
                    mMinLastPosition = mMaxLastPosition
                }

            } else {
                //加载更多
                (mMainGoodsAdapter)?.addData(resultList)
                (mMainGoodsAdapter)?.loadMoreComplete()
            }
        }
    }

    var mCategoryList = ArrayList<CategoryBean>()

    /**
     * Copies the categories, and stops without loading goods when the list is empty. Otherwise it
     * takes the root id stored under "taobao". The chip is labelled with the root's short name,
     * falling back to its name and then to "". Styles are requested next, and onGetCustom then
     * sets the title and loads the first page.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mCategoryList.clear()
        result?.also {
            mCategoryList.addAll(it)
        }
        if (mCategoryList.size == 0) return
        processCategoryList()

        mRootId = CategoryUtils.getCurrentCategoryId("taobao")
        mCategoryList.filter {
            it.first?.id == mRootId
        }.getOrNull(0)?.also {
            mIndustry = it.first?.rootCategoryShortName ?: (it.first?.name ?: "")
            mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_CATEGORY, mIndustry)
        }
        getProperty(mRootId, mCategoryId)
        onGetCustom()
    }

    override fun onGetPropertyDataSuccess(list: List<PropertyBean>?) {
        // Takes the values of the first property named "风格" and drops null or blank values. With
        // no values left, the style chip is hidden. Otherwise its label is cleared and it is shown
        // with the new options.
        val styleListN = list?.filter {
            it.propertyName.equals("风格")
        }?.getOrNull(0)?.propertyValue
        val styleList = styleListN?.filter {
            !it.isNullOrBlank()
        } ?: emptyList()
        mStyleList.clear()
        if (styleList.isEmpty()) {
            mChooseItemListAdapter.hideChooseItem(ChooseItem.TYPE_STYLE)
        } else {
            mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_STYLE, "")
            mChooseItemListAdapter.showChooseItem(ChooseItem.TYPE_STYLE)
            mStyleList.addAll(styleList)
        }
    }

    /**
     * Publishes the title list into HomeGoodsLibraryPresenter.mNewTitleList, a list shared outside
     * this fragment. The first entry becomes the current title, and the choices are reset before
     * the first page loads.
     */
    private fun onGetCustom() {
        val list = ArrayList<String>()
        list.add("昨日上新")
        list.add("当季新品")
        list.add("抖音新品")
        list.add("历史新品")
        mPresenter.mTitle = list[0]
        HomeGoodsLibraryPresenter.mNewTitleList.clear()
        HomeGoodsLibraryPresenter.mNewTitleList.addAll(list)
        // 状态一些的相关设置
        changedSortAndChooseViewState()
        getGoodsData(true)
    }

    /**
     * Parents with a blank label are skipped. Children with a blank name are dropped, and a child
     * with a blank id is shown as "不限". For example, children [{id "", name "X"}, {id "12", name
     * "Y"}] give ["不限", "Y"].
     */
    private fun processCategoryList() {
        mIndustryNameList.clear()
        mCategoryMap.clear()
        mCategoryList.forEach {
            val parentName = it.first?.rootCategoryShortName ?: it.first?.name
            if (parentName.isNullOrBlank()) return@forEach
            mIndustryNameList.add(parentName)
            val subList = ArrayList<String>()
            mCategoryMap[parentName] = subList
            it.second?.forEach lit@{ second ->
                if (second.name.isNullOrBlank()) return@lit
                if (second.id.isNullOrBlank()) {
                    subList.add("不限")
                } else {
                    subList.add(second.name!!)
                }
            }
        }
    }

    /**
     * Copies all filter state, including both category ids, into the presenter on every lazy load.
     * The first call fetches categories, which leads to the goods load. Later calls reload goods
     * directly.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.mOtherSort = mOtherSort
        mPresenter.mMinPrice = mMinPrice
        mPresenter.mMaxPrice = mMaxPrice
        mPresenter.mPublishStartDate = mPublishStartDate
        mPresenter.mPublishEndDate = mPublishEndDate
        mPresenter.mSelectStyleList = mSelectStyleList
        mPresenter.mRootCategoryId = mRootId
        mPresenter.mCategoryId = mCategoryId
        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_CATEGORY, mIndustry)
        if (!isAlreadyLoad) {
            mPresenter.getCategoryData()
            isAlreadyLoad = true
        } else {
            getGoodsData(true)
        }
    }

    /**
     * Only later pages mark load-more as failed. The refresh spinner is stopped and the message is
     * shown for every page.
     */
    override fun onGetGoodsListError(start: Int, errorDesc: String?) {
        mBinding.mSw.isRefreshing = false
        if (start != 1) {
            (mMainGoodsAdapter)?.loadMoreFail()
        }
        showError(errorDesc)
    }

    override fun onGetPropertyDataError(errorDesc: String?) {
    }

    private var isAlreadyLoad = false

    var mPublishStartDate = ""
    var mPublishEndDate = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 220 with RESULT_OK is handled. Missing date extras become "" before
        // they reach the date manager.
        if (requestCode == 220 && resultCode == Activity.RESULT_OK) {
            data ?: return
            val startDate = data.getStringExtra("startDate") ?: ""
            val endDate = data.getStringExtra("endDate") ?: ""
            mDatePopManager.onDatePickerResult(startDate, endDate)
        }
    }

    // 更新筛选数量角标，并刷新空布局
    private fun setFilterNum() {
        // Does nothing until the presenter is set up. The badge count comes from the filter
        // dialog, or 0 if it is not set up, and is shown only when it is not zero. The empty
        // layout is rebuilt on every call.
        if (!mIsInitPresenter) {
            return
        }
        var num = 0
        if (isFilterInit()) {
            num = mFilterFragment.getFilterSelectedNum()
        }
        if (num != 0) {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mTvChooseNum.text = num.toString()
        setEmptyView()
    }

    // 根据筛选状态设置空布局提示
    private fun setEmptyView() {
        // With no badge, the recommendation tip is shown without a title. The same tip is shown
        // when the badge reads "1" and both dates equal DateUtils.getDate(-1). Any other filtered
        // state gets the filter-empty title and detail. isUseEmpty(false) keeps this layout hidden
        // until onGetGoodsListSuccess turns it on.
        val emptyView = LayoutBaseEmptyBinding.inflate(layoutInflater)
        when {
            mBinding.mTvChooseNum.visibility == View.GONE -> {
                emptyView.mTvNoPictureTitle.visibility = View.GONE
                emptyView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            }
            mBinding.mTvChooseNum.text == "1"
                    && mPublishStartDate == DateUtils.getDate(-1)
                    && mPublishEndDate == DateUtils.getDate(-1)-> {
                emptyView.mTvNoPictureTitle.visibility = View.GONE
                emptyView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            }
            else-> {
                emptyView.mTvNoPictureTitle.visibility = View.VISIBLE
                emptyView.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                emptyView.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
        }
        mMainGoodsAdapter?.setEmptyView(emptyView.root)
        mMainGoodsAdapter?.isUseEmpty(false)
    }

    // 只有出了精选之外，才可以展示风格的选择项
    fun isSupportStyleChooseItem(): Boolean {
        return mPresenter.mTitle != "精选"
    }

    /**
     * The selected styles are always cleared. Styles are refetched only when the title allows the
     * style chip.
     */
    fun getProperty(rootCategoryId: String, categoryId: String) {
        mSelectStyleList.clear()
        if (isSupportStyleChooseItem()) {
            mPresenter.getProperty(rootCategoryId, categoryId)
        }
    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        val rootCategoryId = CategoryUtils.getCurrentCategoryId("taobao")
        if (rootCategoryId == mRootId) {
            return
        }
        mRootId = rootCategoryId
        mCategoryId = ""
        val category = CategoryUtils.mTaobaoCategory.filter {
            it.first?.id == mRootId
        }.getOrNull(0)
        mIndustry = category?.first?.rootCategoryShortName ?: (category?.first?.name ?: "")
        onIndustryOrCategoryChange(mRootId, mCategoryId, mIndustry)
        notifyDataChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initWidget.
        EventBus.getDefault().unregister(this)
    }

    // 精选时上报已浏览商品的记录
    fun sendViewHistory() {
        // Moves the reporting window's upper end up to the last completely visible position, never
        // down. It then reports positions min through max inclusive and moves min up to max. For
        // example, with min 5 and a visible end of 11, data[5] to data[11] are checked, and ids
        // already sent, such as the one at 5, are skipped.
        if (mPresenter.mTitle != "精选") {
            return
        }
        val layoutManager = mBinding.mRvList.layoutManager as GridLayoutManager
        val newFirstVisibleItemPosition = layoutManager
            .findLastCompletelyVisibleItemPosition()
        if (mMaxLastPosition < newFirstVisibleItemPosition) {
            mMaxLastPosition = newFirstVisibleItemPosition
        }
        // Returns before reporting if the lower end is already past the upper end.
        if (mMinLastPosition > mMaxLastPosition) {
            return
        }
        val itemIdList = ArrayList<String>()
        var pos = mMinLastPosition
        val newMaxSize = mMaxLastPosition + 1
        while (pos < newMaxSize) {
            pos++
            if (mMainGoodsAdapter != null && mMainGoodsAdapter!!.data.size > pos - 1) {
                val itemId = mMainGoodsAdapter!!.data[pos - 1].itemId
                if (!mViewIdHistory.contains(itemId) && itemId != null) {
                    itemIdList.add(itemId)
                }
            }
        }

        if (itemIdList.size > 0) {
            var itemIds = ""
            for (id in itemIdList) {
                itemIds += "$id,"
            }
            itemIds = itemIds.substring(0, itemIds.length - 1)
            mPresenter.sendViewHistory(itemIds, "1")
            mViewIdHistory.addAll(itemIdList)
        }

        mMinLastPosition = mMaxLastPosition
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Logs the tracking event "xp_new" with the tab set to "淘系" each time the fragment becomes
        // visible.
        BuriedPointUtil.buriedPoint(context, "xp_new", "选品-上新", mapOf("tab" to "淘系"))
    }

    @Subscribe
    fun onBaseEvent(eventBean: BaseEventBean) {
        // Updates the shield flag of matching items in the current list. When the adapter is not
        // yet created, null is passed.
        GoodsShieldDelegate.updateItemShieldState(mMainGoodsAdapter?.data, eventBean)
    }
}
