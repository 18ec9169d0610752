/*
 * Shows one goods list (a two-column grid) for the type, title, category and date range passed in
 * the fragment arguments, and lets the user sort it, filter it and open items. initWidget copies
 * the arguments into the presenter, builds the sort buttons for that type and wires the adapter.
 * Each sort, refresh, filter or paging action sets presenter fields and then asks the presenter
 * for a page. The presenter replies through onGetGoodsListSuccess or onGetGoodsListError, keyed by
 * the page start. mParamMap holds the filter state: it goes up to the parent
 * HomeGoodsLibrarySubFragment's chooser, comes back through initMap, and is copied into the
 * presenter's mMap.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.impl.HomeGoodsLibraryDetailContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeGoodsLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.activity.AiInspirationEditActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.HomeLoadMoreView
import com.talravel.aidata.widget.PriceRadioButtonView
import kotlinx.android.synthetic.main.fragment_goods_lib_detail.*
import org.greenrobot.eventbus.EventBus

class HomeGoodsLibraryDetailFragment : BaseInjectFragment<HomeGoodsLibraryDetailPresenter>(), HomeGoodsLibraryDetailContract.View {

    /**
     * Created in initWidget only after initRadioChildView has run. The sort listeners read it, but
     * none of them fire before it exists.
     */
    private lateinit var mMainGoodsAdapter: HomeMainGoodsAdapter

    /**
     * Filled from the "isFirst" argument. loadData reads it only for the "活动" type, where it
     * decides whether to fetch on first load.
     */
    var isFirstPage:Boolean=false

    /**
     * Filter parameters shared with the parent's chooser. They reach the presenter only when
     * copied into mPresenter.mMap by setRootCategoryId or initMap.
     */
    private val mParamMap: HashMap<String, String> = HashMap()

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_lib_detail
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        mSwList.isRefreshing = false
        mSwList.setColorSchemeColors(ContextCompat.getColor(activity!!, R.color.app_color))
        // A pull-to-refresh is the only fetch that passes isSwaping = true.
        mSwList.setOnRefreshListener {
            mPresenter.getGoodsData(isShowLoading = true, isSwaping = true)
        }
        // Missing string arguments become "". initRbVisity and the adapter type below branch on
        // mType and mTitle, so these must be set first.
        mPresenter.mType = arguments?.getString("type") ?: ""
        mPresenter.mTitle = arguments?.getString("title") ?: ""
        mPresenter.mRootCategoryId = arguments?.getString("id") ?: ""
        mPresenter.mCategoryId = arguments?.getString("categoryId") ?: ""
        mPresenter.mStyle = arguments?.getString("style")?:""
        // When no dates are given, both startDate and endDate default to yesterday.
        mPresenter.startDate=arguments?.getString("startDate")?:DateUtils.getYesterdayDate()
        mPresenter.endDate=arguments?.getString("endDate")?:DateUtils.getYesterdayDate()
        isFirstPage=arguments?.getBoolean("isFirst")?:false
        initRadioChildView()
        // && binds tighter than ||, so "1" is chosen whenever the type is "活动" or the title is not
        // "品牌热销". Example: type "热销" with title "全部" gives "1", while type "热销" with title "品牌热销"
        // gives "6". Types "新品" and "推荐" always give "3".
        val type = if (mPresenter.mType == "新品" || mPresenter.mType == "推荐") {
            "3"
        } else if ((mPresenter.mType == "活动") || mPresenter.mType=="热销" && mPresenter.mTitle!="品牌热销"||mPresenter.mTitle != "品牌热销") {
            "1"
        } else {
            "6"
        }
        mMainGoodsAdapter = HomeMainGoodsAdapter(activity!!, R.layout.item_aidata_goods, type)
        val loadMoreView = HomeLoadMoreView()
        // The alternate footer style applies only to "推荐", or to "新品" when the title is "精选".
        if (mPresenter.mType=="推荐"||(mPresenter.mType == "新品"&&mPresenter.mTitle=="精选")){
            loadMoreView.type=2
        }
        mMainGoodsAdapter.setLoadMoreView(loadMoreView)
        // The secondary button on a card adds that goods item to an inspiration board.
        mMainGoodsAdapter.setSubEvent { mainGoodsBean, isMain ->
            if (AppUtils.isFastClick()) {
                return@setSubEvent
            }
            // A null itemId is sent as "" inside the one-element id list.
            val mainList = arrayListOf(mainGoodsBean.itemId ?: "")
            val bean = WhalePickBean().apply {
                mainUrl = mainGoodsBean.picUrl
                itemName = mainGoodsBean.title
                shopId = mainGoodsBean.shopId
                shopName = mainGoodsBean.shopName
                categoryId =mainGoodsBean.categoryId
                price = mainGoodsBean.cprice
                itemId=mainGoodsBean.itemId
            }
            // Sent sticky so that a subscriber registering after this post, once the next activity
            // starts, still gets the id list and the WhalePickBean as JSON.
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    104,
                    GsonUtil.mGson.toJson(mainList),
                    eventSubObj = GsonUtil.mGson.toJson(bean)
                )
            )
            val intent = Intent(activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", mainGoodsBean.picUrl)
            // isMain selects "0" and otherwise "1".
            intent.putExtra("isItem", if (isMain) "0" else "1")
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        mRvList.layoutManager = GridLayoutManager(this.supportActivity, 2)
        mRvList.adapter = mMainGoodsAdapter
        // A tap on an item that a long press selected only clears the selection and does not open
        // the detail page.
        mMainGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as HomeMainGoodsBean
            if (bean.isSelected == true) {
                bean.isSelected = false
                adapter.notifyDataSetChanged()
                return@setOnItemClickListener
            }
            val imageId = bean.picUrl
            val favor = bean.collect
            val itemId = bean.itemId
            val price = bean.cprice
            val shopName = bean.shopName
            val title = bean.title
            val saleTime = bean.saleTime

            // Without an itemId the detail page cannot be opened, so a system error toast is shown
            // instead.
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val intent = Intent(activity, GoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", imageId)
            intent.putExtra("collect", favor)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }

        // Marks only the pressed item as selected and clears all others. Returning true consumes
        // the long press.
        mMainGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            adapter.data.forEachIndexed { index, any ->
                (any as? HomeMainGoodsBean)?.isSelected = (index == position)
            }
            mMainGoodsAdapter.notifyDataSetChanged()
            true
        }

        mRvList.addItemDecoration(RecyclerItemDecoration(8, AppUtils.dp2px(4f)))

        // Paging passes false, while sort changes use the wrapper's default of true.
        mMainGoodsAdapter.setOnLoadMoreListener({
            getGoodsData(false)
        }, mRvList)

        setEmptyView()

        // Opens the parent's filter chooser with the current categories and a Sell_type label
        // built from mType and mTitle. Example: type "热销" with title "高售罄率款" gives "高售罄率款热销", and
        // an unlisted title falls back to mType itself. Unlike the empty view's copy, "精选" under
        // "新品" maps to "精选".
        viewChoose.setOnClickListener {
            mParamMap["rootCategoryId"] = mPresenter.mRootCategoryId
            mParamMap["categoryId"] = mPresenter.mCategoryId
            mParamMap["Sell_type"] = when (mPresenter.mType) {
                "推荐" -> {
                    "推荐"
                }

                "新品" -> {
                    when (mPresenter.mTitle) {
                        "昨日上新"-> "昨日上新"
                        "当季新品" -> "当季新品"
                        "精选" -> "精选"
                        "高库存新品" -> "高库存新品"
                        else -> "新品"
                    }
                }
                "活动" -> {
                    "活动"
                }
                else -> {
                    when (mPresenter.mTitle) {
                        "首发热销" -> "首发热销"
                        "高售罄率款" -> "高售罄率款热销"
                        "经典款" -> "经典款热销"
                        "原创热销" -> "原创热销"
                        "全部" -> "全部热销"
                        "品牌热销" -> "品牌热销"
                        "小众店铺热销" -> "小众店铺热销"
                        else -> mPresenter.mType
                    }
                }
            }
            ((parentFragment as? HomeGoodsLibrarySubFragment)?.showGoodsChooseView(mParamMap))
        }

    }

    /**
     * Opens the inspiration editor, passing the given id string as the "idList" extra.
     */
    fun startInspirationEdit(id:String) {
        val intent = Intent(activity, AiInspirationEditActivity::class.java)
        intent.putExtra("idList", id)
        activity?.startActivity(intent)
    }

    /**
     * Fetches on first display only for the titles "昨日上新" and "全部", or for type "活动" when
     * isFirstPage is set. Every other list waits for setRootCategoryId, initMap, getData or a
     * refresh.
     */
    override fun loadData() {
        super.loadData()
        if (mPresenter.mTitle=="昨日上新"||mPresenter.mTitle=="全部"){
            mPresenter.getGoodsData(isShowLoading = true)
        }else{
            if (mPresenter.mType=="活动"&&isFirstPage){
                mPresenter.getGoodsData(isShowLoading = true)
            }
        }
    }

    /**
     * Switching category resets the property, age and length filters to blank. Only non-blank
     * entries are then copied to the presenter, so those keys drop out of mMap. Example: rootId
     * "12" with id "" leaves only rootCategoryId in mMap.
     */
    fun setRootCategoryId(rootId: String, id: String, isRefresh: Boolean) {
        mPresenter.mRootCategoryId = rootId
        mPresenter.mCategoryId = id

        mParamMap["rootCategoryId"] = rootId
        mParamMap["categoryId"] = id
        mParamMap["propertyValue"] = ""
        mParamMap["propertyName"] = ""
        mParamMap["age"]=""
        mParamMap["length"]=""
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mParamMap.filter { it.value.isNotBlank() })

        if (isRefresh) {
            mPresenter.getGoodsData(isShowLoading = true)
        }
    }

    /**
     * The eight buttons act as one hand-made radio group shared with the price view. Their
     * listeners are attached only after initRbVisity has set the default checked button, so that
     * default does not trigger a fetch.
     */
    private fun initRadioChildView() {
        val radios = ArrayList<RadioButton>()
        radios.add(rbComprehensive)
        radios.add(rbSellPriceNum)
        radios.add(rbDef)
        radios.add(rbSale)
        radios.add(rbNew)
        radios.add(rbAllSellNum)
        radios.add(rbFollow)
        radios.add(rbAddCart)
        initRbVisity()
        radios.forEach {
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked) return@setOnCheckedChangeListener
                changeStatus(it, radios)
                // Choosing a plain sort turns off an active price sort, which is any nonzero
                // imageStatus.
                if (viewPrice.imageStatus != 0) {
                    viewPrice.setTextNormal()
                    viewPrice.setTextColor(resources.getColor(R.color.gray_85))
                }
                when (buttonView!!.id) {
                    R.id.rbComprehensive -> {
                        mPresenter.mSortField = "favorNum"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbSellPriceNum -> {
                        // The sales-amount field differs by list: "新品", "推荐" and "活动" use the
                        // total, and the other types use the aggregate.
                        if (mPresenter.mType == "新品"||mPresenter.mType=="推荐"||mPresenter.mType=="活动") {
                            mPresenter.mSortField = "totalSaleAmount"
                            mPresenter.mSortType = "desc"
                        } else {
                            mPresenter.mSortField = "aggSaleAmount"
                            mPresenter.mSortType = "desc"
                        }
                    }
                    R.id.rbDef -> {
                        mPresenter.mSortField = "score"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbSale -> {
                        // Sales volume uses the total for "新品", "推荐" and the "品牌热销" title, and the
                        // aggregate for every other case.
                        if (mPresenter.mType == "新品"||mPresenter.mType=="推荐") {
                            mPresenter.mSortField = "totalSaleVolume"
                            mPresenter.mSortType = "desc"
                        } else {
                            if (mPresenter.mTitle=="品牌热销"){
                                mPresenter.mSortField = "totalSaleVolume"
                                mPresenter.mSortType = "desc"
                            }else{
                                mPresenter.mSortField = "aggSaleVolume"
                                mPresenter.mSortType = "desc"
                            }
                        }
                    }
                    R.id.rbFollow -> {
                        mPresenter.mSortField = "collect"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbAllSellNum -> {
                        mPresenter.mSortField = "totalSaleVolume"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbNew -> {
                        mPresenter.mSortField = "saleTime"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbAddCart -> {
                        mPresenter.mSortField = "addPurchaseNum"
                        mPresenter.mSortType = "desc"
                    }
                    else -> {
                    }

                }
                // Jumps back to the top only when rows exist, because the next page 1 replaces
                // them.
                if (mMainGoodsAdapter.data.size != 0) {
                    mRvList.scrollToPosition(0)
                }
                getGoodsData()
            }
        }

        viewPrice.setSelectedTextSize(14f)

        // Status 0 means the price sort was switched off and does nothing. Status 1 sorts price
        // descending, and any other nonzero status sorts ascending. Every radio button is
        // unchecked first, and those uncheck events are ignored by the listener above.
        viewPrice.setOnImageStatusChange(object : PriceRadioButtonView.OnImageStatusChange {
            override fun onChange(status: Int) {
                if (status == 0) {
                    return
                }
                radios.forEach {
                    it.isChecked = false
                    it.setTextColor(resources.getColor(R.color.gray_85))
                    it.paint.isFakeBoldText = false
                }
                viewPrice.setTextColor(resources.getColor(R.color.gray_1f))
                mPresenter.mSortField = "cPrice"
                if (status == 1) {
                    mPresenter.mSortType = "desc"
                } else {
                    mPresenter.mSortType = "asc"
                }
                getGoodsData(true)
            }
        })
    }

    /**
     * Unchecks and dims every button except selectorView, which is drawn in the dark colour and
     * bold. It does not check selectorView itself.
     */
    private fun changeStatus(selectorView: RadioButton, viewIds: List<RadioButton>) {
        for (j in viewIds.indices) {
            if (viewIds[j] != selectorView) {
                if (viewIds[j].isChecked) {
                    viewIds[j].isChecked = false
                }
                viewIds[j].setTextColor(resources.getColor(R.color.gray_85))
                viewIds[j].paint.isFakeBoldText = false
            } else {
                viewIds[j].setTextColor(resources.getColor(R.color.gray_1f))
                viewIds[j].paint.isFakeBoldText = true
            }
        }
    }

    /**
     * The empty view also opens the filter chooser, using the same Sell_type mapping except that
     * "精选" falls back to "新品".
     */
    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.empty_home_goods, mRvList, false)
        emptyView.findViewById<TextView>(R.id.mTvSubscribe).setOnClickListener {
            mParamMap["rootCategoryId"] = mPresenter.mRootCategoryId
            mParamMap["categoryId"] = mPresenter.mCategoryId
            mParamMap["Sell_type"] = when (mPresenter.mType) {
                "推荐" -> {
                    "推荐"
                }
                "新品" -> {
                    when (mPresenter.mTitle) {
                        "昨日上新"-> "昨日上新"
                        "当季新品" -> "当季新品"
                        "高库存新品" -> "高库存新品"
                        else -> "新品"
                    }
                }
                "活动" -> {
                    "活动"
                }
                else -> {
                    when (mPresenter.mTitle) {
                        "首发热销" -> "首发热销"
                        "高售罄率款" -> "高售罄率款热销"
                        "经典款" -> "经典款热销"
                        "原创热销" -> "原创热销"
                        "全部" -> "全部热销"
                        "品牌热销" -> "品牌热销"
                        "小众店铺热销"->"小众店铺热销"
                        else -> mPresenter.mType
                    }
                }
            }
            ((parentFragment as? HomeGoodsLibrarySubFragment)?.showGoodsChooseView(mParamMap))
        }
        mMainGoodsAdapter.emptyView = emptyView
        // Kept off so that the adapter, which starts with no rows, shows no empty view before the
        // first reply. onGetGoodsList* turn it on only when page 1 comes back empty.
        mMainGoodsAdapter.isUseEmpty(false)
    }

    /**
     * Hides every sort button, then shows the ones for this type and title, and sets the matching
     * default sort field, order and checked button.
     */
    private fun initRbVisity() {
        rbComprehensive.visibility = View.GONE
        rbSellPriceNum.visibility = View.GONE
        rbDef.visibility = View.GONE
        rbSale.visibility = View.GONE
        rbFollow.visibility = View.GONE
        rbNew.visibility = View.GONE
        rbAddCart.visibility = View.GONE
        rbAllSellNum.visibility = View.GONE
        // The label is reset here because some branches rename it to "本期销量".
        rbSale.text="销量"
        when (mPresenter.mType) {
            "推荐" -> {
                rbDef.visibility = View.VISIBLE
                rbSale.visibility = View.VISIBLE
                rbNew.visibility = View.VISIBLE
                mPresenter.mSortField = "score"
                mPresenter.mSortType = "desc"
                rbDef.setTextColor(resources.getColor(R.color.gray_1f))
                rbDef.paint.isFakeBoldText = true
                rbDef.isChecked = true
            }
            "新品" -> {
                mRgRank.visibility = View.VISIBLE
                mTvTitle.visibility = View.GONE
                // "精选" shows the title instead of the sort row. It clears mSortField and leaves
                // mSortType as it was.
                if (mPresenter.mTitle == "精选") {
                    mRgRank.visibility = View.INVISIBLE
                    mTvTitle.visibility = View.VISIBLE
                    mPresenter.mSortField = ""
                } else {
                    rbComprehensive.visibility = View.VISIBLE
                    rbSale.visibility = View.VISIBLE
                    rbFollow.visibility = View.VISIBLE
                    mPresenter.mSortField = "favorNum"
                    mPresenter.mSortType = "desc"
                    rbComprehensive.setTextColor(resources.getColor(R.color.gray_1f))
                    rbComprehensive.paint.isFakeBoldText = true
                    rbComprehensive.isChecked = true
                }
            }
            "热销" -> {
                if (mPresenter.mTitle == "品牌热销") {
                    rbFollow.visibility = View.VISIBLE
                    rbAddCart.visibility = View.VISIBLE
                    rbSale.visibility = View.VISIBLE
                    mPresenter.mSortField = "addPurchaseNum"
                    mPresenter.mSortType = "desc"
                    rbAddCart.setTextColor(resources.getColor(R.color.gray_1f))
                    rbAddCart.paint.isFakeBoldText = true
                    rbAddCart.isChecked = true
                }else if (mPresenter.mTitle == "首发热销") {
                    rbDef.visibility = View.VISIBLE
                    rbSale.visibility = View.VISIBLE
                    rbFollow.visibility = View.VISIBLE
                    mPresenter.mSortField = "score"
                    mPresenter.mSortType = "desc"
                    rbDef.setTextColor(resources.getColor(R.color.gray_1f))
                    rbDef.paint.isFakeBoldText = true
                    rbDef.isChecked = true
                } else {
                    rbSale.visibility = View.VISIBLE
                    rbFollow.visibility = View.VISIBLE
                    rbNew.visibility = View.VISIBLE
                    mPresenter.mSortField = "aggSaleVolume"
                    mPresenter.mSortType = "desc"
                    rbSale.text="本期销量"
                    rbSale.setTextColor(resources.getColor(R.color.gray_1f))
                    rbSale.paint.isFakeBoldText = true
                    rbSale.isChecked = true
                }
            }
            else -> {
                rbSellPriceNum.visibility = View.VISIBLE
                rbSale.visibility = View.VISIBLE
                rbNew.visibility = View.VISIBLE
                mPresenter.mSortField = "aggSaleVolume"
                mPresenter.mSortType = "desc"
                rbSale.isChecked = true
                rbSale.text="本期销量"
                rbSale.setTextColor(resources.getColor(R.color.gray_1f))
                rbSale.paint.isFakeBoldText = true
            }
        }
    }

    /**
     * Drops all filters, both locally and in the presenter, and reloads with only the category and
     * sort fields.
     */
    fun getData() {
        mParamMap.clear()
        mPresenter.mMap.clear()
        mPresenter.getGoodsData(isShowLoading = true)
    }

    /**
     * Forwards the flag positionally as the presenter's first argument.
     */
    private fun getGoodsData(shouldScrollToTop: Boolean = true) {
        mPresenter.getGoodsData(shouldScrollToTop)
    }

    /**
     * start == 1 marks the first page. An empty first page clears the list and shows the empty
     * view. An empty later page keeps the rows, and in both cases paging ends. A non-empty first
     * page replaces the rows, and a later page appends to them.
     */
    override fun onGetGoodsListSuccess(start: Int, resultList: List<HomeMainGoodsBean>?) {
        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
        if (resultList.isNullOrEmpty()) {
            if (start == 1) {
                mMainGoodsAdapter.setNewData(null)
                mMainGoodsAdapter.isUseEmpty(true)
            } else {
                mMainGoodsAdapter.isUseEmpty(false)
            }
            mMainGoodsAdapter.loadMoreEnd()
            return
        }

        if (start == 1) {
            if (!mMainGoodsAdapter.data.isNullOrEmpty()) {
                mRvList.scrollToPosition(0)
            }
            mMainGoodsAdapter.setNewData(resultList)
            mMainGoodsAdapter.loadMoreComplete()
        } else {
            mMainGoodsAdapter.addData(resultList)
            mMainGoodsAdapter.loadMoreComplete()
        }
    }

    /**
     * A failed first page wipes the list and shows the empty view, while a failed later page keeps
     * its rows. Either way paging stops until the next page-1 load, and a null error shows an
     * empty toast.
     */
    override fun onGetGoodsListError(start: Int, errorDesc: String?) {
        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
        if (start == 1) {
            if (!mMainGoodsAdapter.data.isNullOrEmpty()) {
                mRvList.scrollToPosition(0)
            }
            mMainGoodsAdapter.setNewData(null)
            mMainGoodsAdapter.isUseEmpty(true)
        }
        mMainGoodsAdapter.loadMoreEnd()
        ToastUtils.showToast(errorDesc ?: "")
    }

    /**
     * Takes the chooser's result. Blank values are dropped, but when the category changes,
     * property, age and length are added back as "". Because mMap gets all of mParamMap here, it
     * can hold those blank keys, unlike after setRootCategoryId. Example: a new categoryId "5"
     * leaves propertyName = "" in mMap.
     */
    fun initMap(map: HashMap<String, String>) {
        mParamMap.clear()
        mParamMap.putAll(map.filter { it.value.isNotBlank() })
        if (mPresenter.mRootCategoryId != (map["rootCategoryId"] ?: "")) {
            mPresenter.mRootCategoryId = map["rootCategoryId"] ?: ""
        }
        if (mPresenter.mCategoryId != (map["categoryId"] ?: "")) {
            mPresenter.mCategoryId = map["categoryId"] ?: ""
            mParamMap["propertyValue"] = ""
            mParamMap["propertyName"] = ""
            mParamMap["age"]=""
            mParamMap["length"]=""
        }

        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mParamMap)

        mPresenter.getGoodsData(isShowLoading = true)
    }

    /**
     * Needs this fragment to sit two levels below a HomeGoodsLibraryFragment; otherwise the cast
     * throws.
     */
    override fun showLoading() {
        (parentFragment?.parentFragment as HomeGoodsLibraryFragment).showLoading()
    }

    override fun hideLoading() {
        (parentFragment?.parentFragment as HomeGoodsLibraryFragment).hideLoading()
    }
}
