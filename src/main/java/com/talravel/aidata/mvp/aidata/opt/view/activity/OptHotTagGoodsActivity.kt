/*
 * Shows a two-column, paged list of goods for one root category and an optional sub-category, with
 * sort tabs, a price-sort toggle, a horizontal row of sub-category tags and a filter panel. Intent
 * extras set the starting category ids and the filter map mParamMap. A change of tab, price order,
 * tag, root category or filters sets mPageNo back to 1 and calls getGoodsData. getGoodsData merges
 * ids, filters, sort and paging into one request map, reshapes it in changeMap and passes it to
 * the presenter. The presenter answers through onGetGoodsDataSuccess or onGetGoodsDataError, which
 * replace the list on page 1 and append on later pages. The app bar offset switches the title
 * between the root name and the sub-category name.
 */
package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.HotCategoryTagAdapter
import com.talravel.aidata.base.BaseCollectDialog
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.opt.impl.OptHotTagGoodsContract
import com.talravel.aidata.mvp.aidata.opt.presenter.OptHotTagGoodsPresenter
import com.talravel.aidata.mvp.aidata.opt.view.manager.OptHotTagGoodsManager
import com.talravel.aidata.mvp.aidata.search.view.dialog.CategoryDialog
import com.talravel.aidata.mvp.aidata.search.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.aidata.worktab.view.activity.AiInspirationEditActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.popupwindow.HomeOptCategoryWindow
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager

import kotlinx.android.synthetic.main.acivity_opt_hot_tag_goods.*
import kotlinx.android.synthetic.main.item_def_empty_goods.view.*

import org.greenrobot.eventbus.EventBus

/**
 * 类目详情
 */
class OptHotTagGoodsActivity : BaseInjectActivity<OptHotTagGoodsPresenter>(), OptHotTagGoodsContract.View {

    /**
     * Created on the first title tap while expanded, then reused through reFresh on later taps.
     */
    var mCategoryDialog: CategoryDialog? = null

    /**
     * Built on the first showCategoryPop call and reused after that.
     */
    private var mCategoryWindow: HomeOptCategoryWindow? = null
    /**
     * Changes only when the app bar offset crosses the 70% threshold in initCategory. It decides
     * what the title shows and what a title tap does.
     */
    var mIsExpanded = true
    /**
     * Comes from the intent and is replaced when another root is picked. It is always sent, as an
     * empty string when unknown.
     */
    var mRootCategoryId = ""

    /**
     * A null value means no sub-category is picked, and it is sent as an empty string. It is reset
     * to null whenever the root changes.
     */
    var mCategoryId: String? = null

    /**
     * Set to 1 for every fresh query, raised by load-more, and lowered again when that load-more
     * fails.
     */
    private var mPageNo = 1

    private lateinit var mGoodsAdapter: HomeMainGoodsAdapter

    /**
     * Stays null when the root id is not found in mCategoryData, because initCategory returns
     * before building it.
     */
    private var mHotCategoryTagAdapter: HotCategoryTagAdapter? = null

    /**
     * Roots paired with their sub-category lists, built by the presenter from the "category"
     * extra. It is assigned in initCategory before any listener can read it.
     */
    lateinit var mCategoryData: ArrayList<CategoryBean>

    /**
     * Filter values kept as strings. They are seeded from the intent, replaced by
     * onChooseTypeResult and cleared on every category change.
     */
    val mParamMap = HashMap<String, String>()

    /**
     * The default order is newest sale date first.
     */
    private var mSortField = "saleDate"
    private var mSortType = "desc"

    /**
     * Height of the tag row, measured on the first offset callback. A value of 0 means it has not
     * been measured yet.
     */
    private var mRvTagHeight = 0

    /**
     * Assigned only when the root is found, so scrollToCenter does nothing otherwise.
     */
    private var mTagLayoutManager: LinearLayoutManager? = null

    /**
     * The filter panel, inflated on the first tap of viewChoose.
     */
    var mChooseLayout: GoodsMainManagerImpl? = null

    private var mCollectDialog: BaseCollectDialog? = null

    private var mIsAdd = false

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.acivity_opt_hot_tag_goods
    }

    override fun initStatusBar() {
        // Makes the window draw under the status bar. The statusBar view is then sized to the
        // status bar height so the content below it is not covered.
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        val statusBar = findViewById<View>(R.id.statusBar)
        statusBar.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun initWidget() {
        super.initWidget()
        // The ids must be read before initCategory runs, because it looks up the root and
        // preselects the tag from them.
        mCategoryId = intent.getStringExtra("categoryId")?.toString()
        mRootCategoryId = intent.getStringExtra("rootCategoryId") ?: ""

        // A missing extra is stored as an empty string, so the key still reaches changeMap. There
        // a blank age or length is handled on its own.
        mParamMap.put("yearSeason", intent.getStringExtra("yearSeason") ?: "")
        mParamMap.put("age", intent.getStringExtra("age") ?: "")
        mParamMap.put("length", intent.getStringExtra("length") ?: "")
        mParamMap.put("startDate", intent.getStringExtra("startDate") ?: "")
        mParamMap.put("endDate", intent.getStringExtra("endDate") ?: "")

        TrackLogManager.changePage("categoryDetail")
        initCategory()
        initGoodsRecycler()
        initRadioChildView()
        initChooseView()
    }

    private fun initChooseView() {
        // The current ids are copied into mParamMap so the panel opens with the current category.
        // getGoodsData copies mParamMap after setting the ids, so these copies take precedence in
        // the request.
        viewChoose.setOnClickListener {
            this.mParamMap.put("rootCategoryId", mRootCategoryId)
            this.mParamMap.put("categoryId", mCategoryId ?: "")
            if (mChooseLayout == null) {
                // The first tap inflates the panel into flRoot. The manager reports applied
                // filters back through onChooseTypeResult, and later taps only show the panel
                // again.
                layoutInflater.inflate(R.layout.goods_choose_base_blur_view, flRoot)
                mChooseLayout = OptHotTagGoodsManager(
                        this,
                        flRoot,
                        mParamMap
                ) {
                    onChooseTypeResult(it)
                }
            } else {
                mChooseLayout?.show(mParamMap)
            }
        }
    }

    private fun initRadioChildView() {
        // rbDef starts out highlighted, with the new-sale label and saleDate ordering.
        val tabGoods = arrayListOf(rbDef, rbSale, rbFollow)
        rbDef.text = resources.getString(R.string.new_sell)
        changeStatus(rbDef, tabGoods)
        viewPrice.setTextColor(resources.getColor(R.color.gray_ad))
        for (tabModel in tabGoods) {
            tabModel.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    return@setOnCheckedChangeListener
                }
                changeStatus(tabModel, tabGoods)
                // A non-zero image status means price sorting is active, so choosing a tab resets
                // the price view to its normal state.
                if (viewPrice.getImageStatus() != 0) {
                    viewPrice.setTextNormal()
                    viewPrice.setTextColor(resources.getColor(R.color.gray_ad))
                }
                when (tabModel.id) {
                    R.id.rbFollow -> {
                        this.mPageNo = 1
                        this.mSortField = "collect"
                        this.mSortType = "desc"
                        getGoodsData()
                    }
                    R.id.rbSale -> {
                        this.mPageNo = 1
                        this.mSortField = "totalSaleVolume"
                        this.mSortType = "desc"
                        getGoodsData()
                    }
                    R.id.rbDef -> {
                        this.mPageNo = 1
                        this.mSortField = "saleDate"
                        this.mSortType = "desc"
                        getGoodsData()
                    }
                }
            }
        }
        viewPrice.setOnImageStatusChange {
            // Status 0 means no price sort, so it triggers nothing. Status 1 sorts cPrice in
            // descending order, and any other non-zero status sorts it in ascending order.
            if (it == 0) {
                return@setOnImageStatusChange
            }
            // Price sorting greys all tabs but leaves the checked radio button as it is.
            for (tabModel in tabGoods) {
                tabModel.textSize = 14f
                tabModel.setTextColor(resources.getColor(R.color.gray_ad))
            }
            viewPrice.setTextColor(resources.getColor(R.color.gray_1f))
            this.mPageNo = 1
            this.mSortField = "cPrice"
            this.mSortType = if (it == 1) "desc" else "asc"
            getGoodsData()
        }
    }

    /**
     * All tabs get the same 14sp size. Only selectorView gets the dark colour, and the price label
     * is always set back to grey.
     */
    private fun changeStatus(selectorView: RadioButton, viewIds: List<RadioButton>) {
        for (viewId in viewIds) {
            viewId.textSize = 14f
            if (viewId != selectorView) {
                viewId.setTextColor(resources.getColor(R.color.gray_ad))
            } else {
                viewId.setTextColor(resources.getColor(R.color.gray_1f))
            }
        }
        viewPrice.setTextColor(resources.getColor(R.color.gray_ad))
    }

    override fun setCategoryTitle(name: String?, isShowDown: Boolean) {
        // Visibility is written only when it differs from the wanted value.
        if (isShowDown) {
            if (ivDown.visibility != View.VISIBLE) {
                ivDown.visibility = View.VISIBLE
            }
        } else {
            if (ivDown.visibility != View.GONE) {
                ivDown.visibility = View.GONE
            }
        }
        tvCategoryTitle.text = name
    }

    private fun initCategory() {
        this.mCategoryData = mPresenter.initCategoryData(mRootCategoryId, intent.getStringExtra("category") ?: "")
        // i is the app bar offset: 0 when fully expanded and negative as it collapses. With a 100
        // px tag row, the threshold is -70. At an offset of -50 the bar counts as expanded, and at
        // -80 it counts as collapsed. changeTitle runs only when the state actually flips.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            if (mRvTagHeight == 0) {
                // If the row still measures 0 here, it is measured again on the next callback.
                mRvTagHeight = rvTags.height
            }
            //表示折叠的临界点
            if (i >= -mRvTagHeight * 0.7) {
                if (mIsExpanded) {
                    return@OnOffsetChangedListener
                }
                //展开状态
                mIsExpanded = true
                changeTitle()
            } else {
                if (!mIsExpanded) {
                    return@OnOffsetChangedListener
                }
                //缩小状态
                mIsExpanded = false
                changeTitle()
            }
        })

        llTitle.setOnClickListener {
            // When expanded, an empty list does nothing. A single root opens the limit tips
            // dialog, which links to the contact screen. Otherwise the category picker opens. When
            // collapsed, a tap only expands the app bar.
            if (mIsExpanded) {
                if (mCategoryData.isEmpty()) {
                    return@setOnClickListener
                }
                if (this.mCategoryData.size == 1) {
                    CategoryLimitTipsDialog(mCategoryData[0].first?.name ?: "", mContext!!) {
                        startActivity(Intent(this@OptHotTagGoodsActivity, ContractUsActivity::class.java))
                    }.show()
                    return@setOnClickListener
                }
                if (mCategoryDialog == null) {
                    mCategoryDialog = CategoryDialog(mContext!!, mCategoryData) {
                        // Picking the root that is already shown changes nothing.
                        if (mRootCategoryId == it.first?.id ?: "") {
                            return@CategoryDialog
                        }
                        mRootCategoryId = it.first?.id ?: ""
                        setCategoryTitle(it.first?.name)
                        changeCategoryTagData(it.second)
                        mParamMap.clear()
                        scrollToCenter(0, null)
                    }
                    mCategoryDialog?.initRv(mRootCategoryId)
                } else {
                    mCategoryDialog?.reFresh()
                }
                mCategoryDialog?.show()
            } else {
                appBarLayout.setExpanded(true)
            }
        }

        // If the root id is not in the list, no tag row is built and every tag-related call that
        // follows becomes a no-op.
        var index = -1
        for ((i, categoryBean) in mCategoryData.withIndex()) {
            if (categoryBean.first?.id == mRootCategoryId) {
                index = i
                break
            }
        }
        if (index == -1) {
            return
        }
        val categoryBean = mCategoryData[index]
        mTagLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvTags.layoutManager = mTagLayoutManager
        // Passing mCategoryId lets the adapter mark the tag chosen in the intent.
        mHotCategoryTagAdapter = HotCategoryTagAdapter(this, R.layout.item_hot_category_tag, categoryBean.second, mCategoryId)
        rvTags.adapter = mHotCategoryTagAdapter
        rvTags.addItemDecoration(
                RecyclerItemDecoration(
                        6,
                        AppUtils.dp2px(16f)
                )
        )
        // Tapping the selected tag is ignored. Any other tag drops the current filters, restarts
        // at page 1 and centres the tapped tag.
        mHotCategoryTagAdapter?.setOnItemClickListener { adapter, view, position ->
            val secondData = adapter.data[position] as CategoryBean.Second
            if (secondData.id == mCategoryId) {
                return@setOnItemClickListener
            }
            mParamMap.clear()
            mCategoryId = secondData.id
            mHotCategoryTagAdapter?.select(mCategoryId)
            mPageNo = 1
            getGoodsData()
            scrollToCenter(position, view)
        }
        // The scroll is posted so that it runs after the tag row has been laid out. defIndex stays
        // 0 when the root has no sub-category list. It is -1 when the list exists but holds no
        // matching id, and that -1 is passed on as it is.
        rvTags.post {
            var defIndex = 0
            categoryBean.second?.let {
                defIndex = -1
                for ((i, secondBean) in it.withIndex()) {
                    if (secondBean.id == mCategoryId) {
                        defIndex = i
                        break
                    }
                }
            }
            scrollToCenter(defIndex, null)
        }
    }

    private fun changeTitle() {
        var firstData: CategoryBean? = null
        // first throws when nothing matches. The catch leaves firstData null, so the title becomes
        // null instead of crashing.
        try {
            firstData = mCategoryData.first {
                it.first?.id == mRootCategoryId
            }
        } catch (e: Exception) {
        }
        // The expanded state shows the root name. The collapsed state shows the sub-category name
        // and hides the arrow. When the sub-category is named "不限", the root name is shown
        // instead.
        if (mIsExpanded) {
            setCategoryTitle(firstData?.first?.name)
        } else {
            var secondData: CategoryBean.Second? = null
            if (firstData != null) {
                try {
                    secondData = firstData.second?.first {
                        it.id == mCategoryId
                    }
                } catch (e: Exception) {
                }
            }
            setCategoryTitle(if (secondData?.name == "不限") firstData?.first?.name else secondData?.name, false)
        }
    }

    fun scrollToCenter(index: Int, view: View?) {
        // The offset puts the item's left edge at half the screen width minus half the item width,
        // which centres the item. On a 1080 px screen, a 200 px item gets offset 440. Without a
        // view, an 80dp width is assumed.
        val width = view?.width ?: AppUtils.dp2px(80f)
        val position = AppUtils.displayMetrics.widthPixels / 2 - width / 2
        mTagLayoutManager?.scrollToPositionWithOffset(index, position)
    }

    private fun initGoodsRecycler() {
        mClGoodsFilter.setBackgroundResource(R.drawable.bg_conner_16_gray_fb_shape)
        val layoutMangaer = GridLayoutManager(this, 2)
        rvGoodsList.layoutManager = layoutMangaer
        mGoodsAdapter = HomeMainGoodsAdapter(this, R.layout.item_aidata_goods, "3")
        // After the fast-click guard, the item is posted as a sticky event with code 104. The
        // event carries a one-item JSON id list and a JSON WhalePickBean. Because the event is
        // sticky, it is kept for subscribers that register after AddIntoInspirationActivity opens.
        mGoodsAdapter.subEvent = setSubEvent@{ item, isItem ->
            if (AppUtils.isFastClick()) {
                return@setSubEvent
            }
            val itemIdList = arrayListOf<String>()
            itemIdList.add(item.itemId ?: "")

            val pickBean = WhalePickBean()
            pickBean.mainUrl = item.picUrl
            pickBean.itemName = item.title
            pickBean.shopId = item.shopId
            pickBean.shopName = item.shopName
            pickBean.categoryId = item.categoryId
            pickBean.price = item.cprice
            pickBean.itemId = item.itemId

            EventBus.getDefault().postSticky(
                    BaseEventBean(
                            104,
                            msg = GsonUtil.mGson.toJson(itemIdList),
                            extraData = GsonUtil.mGson.toJson(pickBean)
                    )
            )

            val intent = Intent(this, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", item.picUrl)
            // A true isItem is sent as "0" and a false one as "1".
            intent.putExtra("isItem", if (isItem) "0" else "1")
            startActivity(intent)
            overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        rvGoodsList.adapter = mGoodsAdapter
        rvGoodsList.addItemDecoration(
                RecyclerItemDecoration(
                        8,
                        AppUtils.dp2px(4f)
                )
        )
        // The empty view is prepared but turned off until the first response, so the empty message
        // does not show before any data has loaded.
        mGoodsAdapter.setEmptyView(layoutInflater.inflate(R.layout.item_def_empty_goods, null).apply {
            tvError.text = resources.getString(R.string.no_goods)
        })
        mGoodsAdapter.isUseEmpty(false)
        // Load-more asks for the next page without the loading overlay.
        mGoodsAdapter.setOnLoadMoreListener({
            this.mPageNo += 1
            getGoodsData(false)
        }, rvGoodsList)
        mGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val goodsBean = adapter.data[position] as HomeMainGoodsBean
            // When an item is marked by a long press, a tap only clears that mark and opens
            // nothing.
            if (goodsBean.isSelected == true) {
                goodsBean.isSelected = false
                adapter.notifyDataSetChanged()
                return@setOnItemClickListener
            }
            val picUrl = goodsBean.picUrl
            val attentionNum = goodsBean.collect
            val itemId = goodsBean.itemId
            val priceStr = goodsBean.cprice
            val shopName = goodsBean.shopName
            val shopId = goodsBean.shopId
            val title = goodsBean.title
            val saleTime = goodsBean.saleTime
            // Without an itemId the detail screen cannot be opened, so a system-error toast is
            // shown instead.
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val intent = Intent(this, GoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", attentionNum)
            intent.putExtra("price", priceStr)
            intent.putExtra("shopName", shopName)
            intent.putExtra("shopId", shopId)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

        }
        mGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            adapter.data.forEachIndexed { index, any ->
                if (any is HomeMainGoodsBean) {
                    any.isSelected = index == position
                }
            }
            mGoodsAdapter.notifyDataSetChanged()
            //长按拦截点击事件
            return@setOnItemLongClickListener true
        }
        initTopButton(layoutMangaer)
    }

    private fun initTopButton(gridLayoutManager: GridLayoutManager) {
        fabTop.hide()
        fabTop.setOnClickListener {
            rvGoodsList.scrollToPosition(0)
        }
        rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val fabIsShow = fabTop.isShown
                // Work is skipped when scrolling down with the button already shown, or scrolling
                // up with it already hidden.
                if (dy > 0 && fabIsShow) {
                    return
                }
                if (dy < 0 && !fabIsShow) {
                    return
                }
                val lastVisPosition = gridLayoutManager.findLastVisibleItemPosition()
                // Position 20 is the first item of the second 20-item page. The button appears
                // once that item is reached.
                if (lastVisPosition >= 20) {
                    fabTop.show()
                } else {
                    fabTop.hide()
                }
            }

        })
    }

    override fun loadData() {
        super.loadData()
        // The first load starts at page 1 with the loading overlay.
        mPageNo = 1
        getGoodsData()
    }

    private fun showCategoryPop() {
        if (mCategoryWindow == null) {
            // Unlike the dialog callback, choosing the current root here still reloads it.
            mCategoryWindow = HomeOptCategoryWindow(this, llTitle, AppUtils.dp2px(59f), ivDown, mCategoryData, viewBg) {
                mRootCategoryId = it.first?.id ?: ""
                setCategoryTitle(it.first?.name)
                changeCategoryTagData(it.second)
                scrollToCenter(0, null)
            }
        }
        mCategoryWindow?.showPopWindow(mRootCategoryId)
    }

    fun changeCategoryTagData(agrs: ArrayList<CategoryBean.Second>?) {
        // The sub-category is cleared and the tags are refreshed with no selection. The filters
        // are dropped and page 1 is requested.
        mCategoryId = null
        mHotCategoryTagAdapter?.notifyData(agrs, null)
        mParamMap.clear()
        mPageNo = 1
        getGoodsData()
    }

    /**
     * @param isShowLoading 初始化和筛选加载进度
     */
    private fun getGoodsData(isShowLoading: Boolean = true) {
        if (isShowLoading) {
            showLoading()
        }
        // Order matters here. mParamMap is added after the ids, so its entries replace them. Sort
        // and paging are added last, so no filter entry can replace them. With the defaults and no
        // extras, the map holds empty ids and filters, saleDate, desc, pageSize 20 and pageNo 1.
        val map = HashMap<String, Any>()
        map["rootCategoryId"] = mRootCategoryId
        map["categoryId"] = mCategoryId ?: ""
        map.putAll(mParamMap)
        map["sortField"] = mSortField
        map["sortType"] = mSortType
        map["pageSize"] = "20"
        map["pageNo"] = mPageNo.toString()
        changeMap(map)
        mPresenter.getGoodsData(mPageNo, map)
    }

    private fun changeMap(mMap: HashMap<String, Any>) {
        val modelList = arrayListOf<PropertyModel>()
        // propertyValue is a JSON object mapping keys to string lists. Empty lists are dropped,
        // and the non-empty strings of each remaining list are joined with commas. For example,
        // {"a":["x","","y"],"b":[]} becomes PropertyModel("a","x,y"). A list holding only blanks
        // still adds a model with an empty value.
        if (mMap.containsKey("propertyValue")) {
            if (mMap["propertyValue"] != "") {
                val propertyJson = mMap["propertyValue"] as String
                val type1 = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
                val properties = GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(propertyJson, type1)

                val properties2 = LinkedHashMap<String, ArrayList<String>>()
                for (model in properties) {
                    if (model.value.size != 0) {
                        properties2[model.key] = model.value
                    }
                }
                for (property in properties2) {
                    val propertyKey = property.key
                    var propertyValue = ""
                    for (p in property.value) {
                        if (p == "") {
                            continue
                        }
                        if (propertyValue == "") {
                            propertyValue = p
                            continue
                        }
                        propertyValue += "," + p
                    }
                    modelList.add(PropertyModel(propertyKey, propertyValue))
                }

            }
            // The raw key is removed whether or not it held JSON, so only propertyList is sent.
            mMap.remove("propertyValue")
        }

        // Length is only looked at when the map has no filled age. A blank age stays in the
        // map, because only a filled value is moved into propertyList.
        if ((mMap["age"] as String?)?.isNotBlank() == true) {
            modelList.add(PropertyModel("适用年龄", mMap["age"] as String))
            mMap.remove("age")
        } else if (mMap.containsKey("length")) {
            if ((mMap["length"] as String).isNotBlank()) {
                modelList.add(PropertyModel("参考身高", mMap["length"] as String))
                mMap.remove("length")
            }
        }

        // The dates are also copied to the sale-prefixed keys. The original keys stay in the map,
        // so both pairs are sent.
        if (mMap.containsKey("startDate")) {
            mMap["saleStartDate"] = mMap["startDate"] ?: ""
        }
        if (mMap.containsKey("endDate")) {
            mMap["saleEndDate"] = mMap["endDate"] ?: ""
        }

        // propertyList is sent only when there is at least one model.
        if (modelList.isNotEmpty()) {
            mMap["propertyList"] = modelList
        }

        // A single style or label value is wrapped in a one-item list under the plural key, and
        // the singular key stays in the map.
        if (mMap.containsKey("shopStyle")) {
            mMap["shopStyleList"] = arrayListOf(mMap["shopStyle"] as String)
        }
        if (mMap.containsKey("shopLabel")) {
            mMap["shopLabelList"] = arrayListOf(mMap["shopLabel"] as String)
        }
    }

    override fun onGetGoodsDataSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?) {
        hideLoading()
        // The empty view is turned on only now, so a page-1 result with nothing in it shows the
        // no-goods message.
        this.mGoodsAdapter.isUseEmpty(true)
        // More than 10 items keeps load-more open. A full page of 20 can be followed by more,
        // while a page of 8 ends paging.
        if (resultList?.size ?: 0 > 10) {
            this.mGoodsAdapter.loadMoreComplete()
        } else {
            this.mGoodsAdapter.loadMoreEnd()
        }
        // Page 1 replaces the list, and later pages append. A null result on a later page adds
        // nothing.
        if (pageNo == 1) {
            this.mGoodsAdapter.setNewData(resultList)
        } else {
            if (resultList != null) {
                this.mGoodsAdapter.addData(resultList)
            }
        }
    }

    override fun onGetGoodsDataError(pageNo: Int, errorDesc: String?) {
        hideLoading()
        this.mGoodsAdapter.isUseEmpty(true)
        // A failed page 1 empties the list. A failed later page moves mPageNo back only if no
        // newer query has reset it, so a retry asks for the same page.
        if (pageNo == 1) {
            this.mGoodsAdapter.setNewData(null)
        } else {
            if (mPageNo == pageNo) mPageNo -= 1
            this.mGoodsAdapter.loadMoreFail()
        }
        showError(errorDesc)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Dates returned for request code 200 are handed to the filter panel, when one exists.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            data?.let {
                mChooseLayout?.onDatePickerResult(it.getStringExtra("startDate") ?: "", it.getStringExtra("endDate") ?: "")
            }
            return
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the filter panel is showing, Back closes the panel instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && flRoot.visibility == View.VISIBLE && mChooseLayout != null) {
            mChooseLayout?.hide()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The panel is dismissed when the activity is destroyed.
        mChooseLayout?.dismiss()
    }

    fun onChooseTypeResult(paramsMap: HashMap<String, String>) {
        // A result equal to the current filters triggers no reload. Otherwise blank values are
        // dropped, so {age:"", length:"x"} leaves only length in mParamMap.
        if (AppUtils.strMapIsEquals(this.mParamMap, paramsMap)) {
            return
        }
        mParamMap.clear()
        val resultMap = LinkedHashMap<String, String>()
        paramsMap.forEach {
            if (it.value.isBlank()) {
                return@forEach
            }
            resultMap[it.key] = it.value
        }
        mParamMap.putAll(resultMap)
        mPageNo = 1
        getGoodsData()
    }

    override fun onRestart() {
        super.onRestart()
        // Page tracking is set back to this screen when the user returns to it.
        TrackLogManager.changePage("categoryDetail")
    }

    override fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean) {
        // Results go to the collect dialog only when one is set.
        mCollectDialog?.addData(list)
    }

    override fun onChangeSuc(id: String, isAdd: Boolean) {
        // Posts event code 10 with an empty message and tells the dialog which id changed. mIsAdd
        // can only become true here.
        EventBus.getDefault().post(BaseEventBean(10, ""))
        mCollectDialog?.changeSuc(id)
        if (isAdd) mIsAdd = isAdd
    }

    fun startInspirationEdit(id: String) {
        val intent = Intent(this, AiInspirationEditActivity::class.java)
        // The single id is sent under the "idList" key.
        intent.putExtra("idList", id)
        startActivity(intent)
    }

}
