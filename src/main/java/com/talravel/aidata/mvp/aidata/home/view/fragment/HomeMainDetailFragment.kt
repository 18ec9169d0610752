/*
 * Shows one paged, two-column grid of goods for a tab chosen by the "title" and "type" arguments,
 * with radio-button sort tabs, a price sort toggle, a filter entry and pull-to-refresh. initWidget
 * fills the fragment's mParamMap and the presenter's mMap, builds the adapter and attaches
 * listeners, and setType then shows the tabs for this title and checks a default one. Each sort
 * choice writes mSortField/mSortType or mRankStatus on the presenter and calls getData; results
 * return through onGetGoodsListSuccess or onGetGoodsListError, which fill the adapter or reveal
 * the empty view that initEmptyView picked. A category event received over EventBus resets the
 * filters and reloads; the subscription starts in initWidget and ends in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment

import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseCollectDialog
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.findshop.view.activity.FindShopActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainDetailContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainDetailPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.activity.AiInspirationEditActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.SpUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.HomeLoadMoreView
import com.talravel.aidata.widget.PriceRadioButtonView
import kotlinx.android.synthetic.main.empty_monitor.view.*
import kotlinx.android.synthetic.main.fragment_home_main_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeMainDetailFragment : BaseInjectFragment<HomeMainDetailPresenter>(),
    HomeMainDetailContract.View {
    /**
     * Created in initWidget; being lateinit, any callback that reaches it before initWidget
     * throws.
     */
    internal lateinit var mMainGoodsAdapter: HomeMainGoodsAdapter
    /**
     * Set to true the first time onChangeSuc reports an add and never set back to false here.
     */
    private var mIsAdd = false
    /**
     * When null, onChangeSuc refreshes the list itself; otherwise results and changes are
     * forwarded to the dialog.
     */
    private var mCollectDialog: BaseCollectDialog? = null
    /**
     * True from a sort-tab check until the next success or error callback clears it.
     */
    var isChangeCheck = false
    /**
     * Written only by the three set*EmptyView methods; elsewhere it is only logged.
     */
    private var mEmptyType = "1"// 1 没有监控店铺 2 没有这个分组下没有监控店铺 3 商品筛选为空

    /**
     * Fragment-side request values (Sell_type, startDate/endDate, rootCategoryId), kept apart from
     * mPresenter.mMap; rootCategoryId must be written to both maps, and initEmptyView compares the
     * dates held here with yesterday.
     */
    val mParamMap = HashMap<String, String>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_main_detail
    }

    /**
     * The presenter must be attached before any getData call made by the listeners set up in
     * initWidget.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * setType checks a default sort tab, which fires that tab's checked-change listener if it was
     * not already checked.
     */
    override fun loadData() {
        super.loadData()
        setType()
    }

    /**
     * Fills the injected fields, mPresenter among them, through the fragment component.
     */
    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Registers for the @Subscribe handler changeCategory; onDestroy unregisters.
        EventBus.getDefault().register(this)
        // The default root category is stored under a key equal to the user id as a string, with
        // "" when nothing is stored.
        val userId: Int by SpUserInfoUtils("userId", 0)
        val defaultRootId: String by SpUtils("${userId}", "")
        Log.d("defaultRootId",defaultRootId)
        // A blank value leaves rootCategoryId out of both maps.
        if (defaultRootId.isNotBlank()) {
            mParamMap["rootCategoryId"] = defaultRootId
            mPresenter.mMap["rootCategoryId"] = defaultRootId
        }
        // The tab listeners read mPresenter.mTitle when they fire, not now, so attaching them
        // before the title is set works.
        initRadioChildView()
        // Missing arguments fall back to title "热销" and type "1".
        mPresenter.mTitle = arguments?.getString("title", "热销") ?: "热销"
        mPresenter.mType = arguments?.getString("type", "1") ?: "1"
        mSwList.isRefreshing = false
        mSwList.setColorSchemeColors(
            ContextCompat.getColor(activity!!,
                R.color.app_color)
        )
        // Pull-to-refresh reloads with getData(true, true); the first argument is true for reloads
        // and false only for load-more below.
        mSwList.setOnRefreshListener {
            mPresenter.getData(true, true)
        }

        // Picks the Sell_type label from title and type, and for "热销" and "新品" also sets the date
        // range to yesterday, which initEmptyView treats as the unfiltered case. Example: title
        // "新品" with type "2" gives "首日热卖"; an unknown type takes the last label of its group.
        mParamMap["Sell_type"] = when(mPresenter.mTitle){
            "热销"->{
                mParamMap["startDate"] = DateUtils.getYesterdayDate()
                mParamMap["endDate"] = DateUtils.getYesterdayDate()
                when(mPresenter.mType){
                    "1"->"热销商品"
                    "2"->"销量飙升"
                    "3"->"收藏最多"
                    else -> "收藏最多"
                }
            }
            "新品"->{
                mParamMap["startDate"] = DateUtils.getYesterdayDate()
                mParamMap["endDate"] = DateUtils.getYesterdayDate()
                when(mPresenter.mType){
                    "1"->"全部上新"
                    "2"->"首日热卖"
                    else -> "首日热卖"
                }
            }
            else -> {
                when(mPresenter.mType){
                    "1"->"新品预售"
                    "2"->"全款预售"
                    "3"->"定金预售"
                    else -> "定金预售"
                }
            }
        }
        // rootCategoryId is written to mMap again after initMap so the presenter map ends with the
        // default category whatever initMap puts there.
        mPresenter.initMap()
        if (defaultRootId.isNotBlank()) {
            mPresenter.mMap["rootCategoryId"] = defaultRootId
        }
        // Adapter type code: "热销" gives "1", "新品" gives "3", otherwise type "1" gives "4", "3"
        // gives "5" and anything else "3". Example: "预售" with type "2" gives "3". onChangeType
        // repeats this mapping, so both must change together.
        val type =when(mPresenter.mTitle){
            "热销"->"1"
            "新品"->"3"
            else -> {
                when(mPresenter.mType){
                    "1"->"4"
                    "3"->"5"
                    else -> "3"
                }
            }
        }
        mMainGoodsAdapter = HomeMainGoodsAdapter(
            activity!!,
            R.layout.item_aidata_goods,type

        )
        // The guide is shown only on the "热销" tab; sort changes and group changes turn it off
        // later.
        if(mPresenter.mTitle=="热销"){
            mMainGoodsAdapter.setIsShowGuide(true)
        }else{
            mMainGoodsAdapter.setIsShowGuide(false)
        }
        // Fast repeated taps are dropped. The item's id, in a one-element list, and a
        // WhalePickBean built from it are posted as sticky event 104 in JSON form, so the activity
        // started next can still receive them after it subscribes.
        mMainGoodsAdapter.setSubEvent { data, isChoose ->

            if (AppUtils.isFastClick()) {
                return@setSubEvent
            }

            val list = ArrayList<String>()
            // A null itemId is sent as an empty string.
            list.add(data.itemId ?: "")

            val bean = WhalePickBean()
            bean.mainUrl = data.picUrl
            bean.itemName = data.title
            bean.shopId = data.shopId
            bean.shopName = data.shopName
            bean.categoryId = data.categoryId
            bean.price = data.cprice
            bean.itemId = data.itemId

            EventBus.getDefault().postSticky(BaseEventBean(
                    104,
                    GsonUtil.mGson.toJson(list),
                    null,
                    GsonUtil.mGson.toJson(bean)))
            // "isItem" is "0" when isChoose is true and "1" otherwise.
            activity?.startActivity(Intent(activity, AddIntoInspirationActivity::class.java).putExtra("url", data.picUrl)
                    .putExtra("isItem", if (isChoose) "0" else "1"))
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        // Two columns per row.
        val layoutManager = GridLayoutManager(context!!, 2)
        mRvList.layoutManager = layoutManager
        mRvList.adapter = mMainGoodsAdapter
        mRvList.addItemDecoration(
                RecyclerItemDecoration(
                        8,
                        AppUtils.dp2px(4f)
                )
        )
        mMainGoodsAdapter.setLoadMoreView(HomeLoadMoreView())
        // A tap on an item left selected by a long press only clears that selection; any other tap
        // opens the goods detail.
        mMainGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val goods = mMainGoodsAdapter.data[position] as HomeMainGoodsBean
            if (goods.isSelected == true) {
                goods.isSelected = false
                adapter.notifyDataSetChanged()
                return@setOnItemClickListener
            }
            val picUrl = goods.picUrl
            val collect = goods.collect
            val itemId = goods.itemId
            val price = goods.cprice
            val shopName = goods.shopName
            val title = goods.title
            val saleTime = goods.saleTime

            // Without an itemId the detail screen cannot be opened, so a system-error toast is
            // shown instead.
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val intent = Intent(
                activity,
                GoodsDetailActivity::class.java
            )
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        // Marks exactly the pressed item as selected and clears every other one, then returns true
        // to consume the press. For adapter type "1" the guide flag is assigned true through the
        // SpUserInfoUtils delegate if it was still false.
        mMainGoodsAdapter.setOnItemLongClickListener { adapter, _, position ->
            var aiDataGoodsGuide: Boolean by SpUserInfoUtils("guide_ai_data_goods,", false)
            if (type == "1" && !aiDataGoodsGuide) {
                aiDataGoodsGuide = true
            }
            for ((index, value) in adapter.data.withIndex()) {
                (value as? HomeMainGoodsBean)?.isSelected = index == position
            }
            mMainGoodsAdapter.notifyDataSetChanged()
            true
        }
        // Load-more asks the presenter for the next page with getData(false).
        mMainGoodsAdapter.setOnLoadMoreListener(
                {
                    mPresenter.getData(false)
                },
                mRvList
        )

        // Installs the default empty view but keeps it hidden; it appears only after a first page
        // comes back empty or fails.
        setEmptyView()
    }

    /**
     * Rebuilds both parameter maps from scratch with the same defaults as initWidget (default
     * category, Sell_type, yesterday's date range), chooses the empty view and reloads the first
     * page. Changes to the Sell_type mapping must be made here and in initWidget alike.
     */
    fun reloadData() {
        mParamMap.clear()
        mPresenter.initMap()
        val userId: Int by SpUserInfoUtils("userId", 0)
        val defaultRootId: String by SpUtils("${userId}", "")
        Log.d("defaultRootId",defaultRootId)
        if (defaultRootId.isNotBlank()) {
            mParamMap["rootCategoryId"] = defaultRootId
            mPresenter.mMap["rootCategoryId"] = defaultRootId
        }
        mParamMap["Sell_type"] = when(mPresenter.mTitle){
            "热销"->{
                mParamMap["startDate"] = DateUtils.getYesterdayDate()
                mParamMap["endDate"] = DateUtils.getYesterdayDate()
                when(mPresenter.mType){
                    "1"->"热销商品"
                    "2"->"销量飙升"
                    "3"->"收藏最多"
                    else -> "收藏最多"
                }
            }
            "新品"->{
                mParamMap["startDate"] = DateUtils.getYesterdayDate()
                mParamMap["endDate"] = DateUtils.getYesterdayDate()
                when(mPresenter.mType){
                    "1"->"全部上新"
                    "2"->"首日热卖"
                    else -> "首日热卖"
                }
            }
            else -> {
                when(mPresenter.mType){
                    "1"->"新品预售"
                    "2"->"全款预售"
                    "3"->"定金预售"
                    else -> "定金预售"
                }
            }
        }
        // Runs after the maps are rebuilt because initEmptyView decides from their contents.
        initEmptyView()
        mPresenter.getData(true)
    }

    /**
     * Empty view for the default case, with a button that opens FindShopActivity; mEmptyType
     * becomes "1". isUseEmpty(false) keeps it hidden until a result enables it.
     */
    private fun setEmptyView() {
        val emptyView =
                layoutInflater.inflate(R.layout.empty_monitor, mRvList, false)
        emptyView.mTvSubscribe.setOnClickListener {
            startActivity(Intent(activity, FindShopActivity::class.java))
        }
        val tvTips = emptyView.findViewById<TextView>(R.id.mTvTips)
        tvTips.text = "还没有监控店铺哦"
        mEmptyType = "1"
        mMainGoodsAdapter.emptyView = emptyView
        mMainGoodsAdapter.isUseEmpty(false)
    }

    /**
     * Same layout and button as setEmptyView, but with the group tip text; mEmptyType becomes "2".
     */
    private fun setGroupEmptyView() {
        val emptyView =
                layoutInflater.inflate(R.layout.empty_monitor, mRvList, false)
        emptyView.mTvSubscribe.setOnClickListener {
            startActivity(Intent(activity, FindShopActivity::class.java))
        }
        val tvTips = emptyView.findViewById<TextView>(R.id.mTvTips)
        tvTips.text = "该分组下还没有监控的店铺哦"
        mEmptyType = "2"
        mMainGoodsAdapter.emptyView = emptyView
        mMainGoodsAdapter.isUseEmpty(false)
    }

    /**
     * Uses the empty_home_goods layout, which must hold a view with the mTvSubscribe id; its click
     * is handled by FilterEmptyClickListener with this fragment. mEmptyType becomes "3".
     */
    private fun setFilterEmptyView() {
        mEmptyType = "3"
        val emptyView = layoutInflater.inflate(
                R.layout.empty_home_goods,
                mRvList, false
        )
        emptyView.mTvSubscribe.setOnClickListener(FilterEmptyClickListener(this))
        mMainGoodsAdapter.emptyView = emptyView
        mMainGoodsAdapter.isUseEmpty(false)
    }

    /**
     * Styles the chosen tab bold and dark and every other tab grey; others that were checked are
     * unchecked and reset to the regular typeface. Unchecking fires their listeners with false,
     * and those return at once. The price toggle is always greyed.
     */
    private fun changeStatus(selectorView: RadioButton, viewIds: List<RadioButton>) {
        viewIds.forEach {
            if (it != selectorView) {
                if (it.isChecked) {
                    it.isChecked = false
                    it.typeface = Typeface.DEFAULT
                }
                it.setTextColor(resources.getColor(R.color.gray_85))
            } else {
                it.typeface = Typeface.DEFAULT_BOLD
                it.setTextColor(resources.getColor(R.color.gray_1f))
            }
        }
        viewPrice.setTextColor(resources.getColor(R.color.gray_85))
    }

    /**
     * The nine sort tabs share one checked-change listener. On a check it restyles the tabs,
     * resets the price toggle, writes the sort for that button and title to the presenter, and
     * reloads page one.
     */
    private fun initRadioChildView() {
        val textTabs = ArrayList<RadioButton>()
        textTabs.add(rbSale)
        textTabs.add(rbBookNum)
        textTabs.add(rbSellPriceNum)
        textTabs.add(rbPreHotTime)
        textTabs.add(rbSaleDate)
        textTabs.add(rbFollow)
        textTabs.add(rbDef)
        textTabs.add(rbAggFollow)
        textTabs.add(rbNewest)

        textTabs.forEach {
            it.setOnCheckedChangeListener { button, isChecked ->
                if (!isChecked) {
                    // Unchecks caused by changeStatus or the price toggle end here, so one user
                    // choice fetches only once.
                    return@setOnCheckedChangeListener
                }
                changeStatus(it, textTabs)
                // A non-zero imageStatus means a price sort is active; it is reset so only one
                // sort shows as chosen.
                if (viewPrice.imageStatus != 0) {
                    viewPrice.setTextNormal()
                }
                isChangeCheck = true
                // On "热销", rbSale, rbSellPriceNum and rbFollow set mRankStatus; on other titles
                // they set mSortField and mSortType. Example: title "新品", type "2", rbSale gives
                // sortField "firstDaySalesVolume", "desc". rbAggFollow sets mRankStatus on every
                // title.
                when (button.id) {
                    R.id.rbDef -> {
                        mPresenter.mSortField = "firstDaySalesVolume"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbSale -> {
                        if (mPresenter.mTitle == "热销") {
                            mPresenter.mRankStatus = "1"
                        } else if (mPresenter.mTitle == "新品") {
                            if (mPresenter.mType=="1") {
                                mPresenter.mSortField = "totalSaleVolume"
                                mPresenter.mSortType = "desc"
                            } else {
                                mPresenter.mSortField = "firstDaySalesVolume"
                                mPresenter.mSortType = "desc"
                            }
                        } else {
                            mPresenter.mSortField = "totalSaleVolume"
                            mPresenter.mSortType = "desc"
                        }
                    }
                    R.id.rbBookNum -> {
                        mPresenter.mSortField = "aggPreSaleVolume"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbSellPriceNum -> {
                        if (mPresenter.mTitle == "热销") {
                            mPresenter.mRankStatus = "17"
                        } else if (mPresenter.mTitle == "新品") {
                            mPresenter.mSortField = "totalSaleAmount"
                            mPresenter.mSortType = "desc"
                        } else {
                            mPresenter.mSortField = "totalSaleAmount"
                            mPresenter.mSortType = "desc"
                        }
                    }
                    R.id.rbPreHotTime -> {
                        mPresenter.mSortField = "preHeatDay"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbSaleDate -> {
                        mPresenter.mSortField = "saleTime"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbFollow -> {
                        if (mPresenter.mTitle == "热销") {
                            mPresenter.mRankStatus = "4"
                        } else if (mPresenter.mTitle == "新品") {
                            mPresenter.mSortField = "collect"
                            mPresenter.mSortType = "desc"
                        } else {
                            mPresenter.mSortField = "collect"
                            mPresenter.mSortType = "desc"
                        }
                    }
                    R.id.rbAggFollow -> {
                        mPresenter.mRankStatus = "12"
                    }

                    R.id.rbNewest -> {
                        mPresenter.mSortField = "saleTime"
                        mPresenter.mSortType = "desc"
                    }
                }
                // Any tab other than rbSale turns the guide off; rbSale leaves it as it is.
                if (button.id != R.id.rbSale && mMainGoodsAdapter.isShowGuide) {
                    mMainGoodsAdapter.setIsShowGuide(false)
                }
                mPresenter.getData(true)
            }
        }

        viewPrice.setSelectedTextSize(14f)
        // Status 0 is ignored. Any other status unchecks and greys every tab, whose listeners then
        // return early, and highlights the price view. On "热销" status 1 sets mRankStatus "8" and
        // any other status "9"; on other titles the sort field is "cPrice", "desc" for status 1
        // and "asc" otherwise.
        viewPrice.setOnImageStatusChange(object : PriceRadioButtonView.OnImageStatusChange {
            override fun onChange(status: Int) {
                if (status == 0) {
                    return
                }
                textTabs.forEach {
                    it.isChecked = false
                    it.typeface = Typeface.DEFAULT
                    it.setTextColor(resources.getColor(R.color.gray_85))
                }
                viewPrice.setTextColor(resources.getColor(R.color.gray_1f))
                if (mPresenter.mTitle == "热销") {
                    mPresenter.mRankStatus =
                            if (status == 1) "8"
                            else "9"
                } else {
                    mPresenter.mSortField = "cPrice"
                    if (status == 1) {
                        mPresenter.mSortType = "desc"
                    } else {
                        mPresenter.mSortType = "asc"
                    }
                }
                mMainGoodsAdapter.setIsShowGuide(false)
                mPresenter.getData(true)
            }
        })
        viewChoose.setOnClickListener(ChooseClickListener(this))
    }

    /**
     * Stops the refresh spinner and clears isChangeCheck. A null or empty first page clears the
     * list and reveals the empty view; an empty later page only ends load-more. A non-empty first
     * page scrolls to the top if old rows exist and replaces the data; later pages are appended,
     * and loadMoreComplete lets the next page load.
     */
    override fun onGetGoodsListSuccess(pageNo: Int, goodsList: ArrayList<HomeMainGoodsBean>?) {
        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
        isChangeCheck = false
        if (goodsList == null || goodsList.isEmpty()) {
            if (pageNo == 1) {
                mMainGoodsAdapter.setNewData(null)
                mMainGoodsAdapter.isUseEmpty(true)
                mMainGoodsAdapter.loadMoreEnd()
            } else {
                mMainGoodsAdapter.loadMoreEnd()
            }
            return
        }
        mMainGoodsAdapter.isUseEmpty(false)
        if (pageNo == 1) {
            if (!mMainGoodsAdapter.data.isNullOrEmpty()) {
                mRvList.scrollToPosition(0)
            }
            mMainGoodsAdapter.setNewData(goodsList)
        } else {
            mMainGoodsAdapter.addData(goodsList)
        }
        mMainGoodsAdapter.loadMoreComplete()
    }

    /**
     * A failed first page reveals the empty view and a failed later page hides it; both end
     * load-more, so paging stops until the next reload, and the message is toasted.
     */
    override fun onGetGoodsListError(pageNo: Int, messsage: String) {
        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
        isChangeCheck = false
        if (pageNo == 1) {
            mMainGoodsAdapter.isUseEmpty(true)
        } else {
            mMainGoodsAdapter.isUseEmpty(false)
        }
        mMainGoodsAdapter.loadMoreEnd()
        ToastUtils.showToast(messsage)
    }

    /**
     * Stores the group on the presenter, picks the empty view for the new state and reloads page
     * one. The guide stays only when groupId is "-4".
     */
    fun setGroupId(groupId: String) {
        mPresenter.setGroupId(groupId)
        initEmptyView()
        if(groupId!="-4"){
            if(mMainGoodsAdapter.isShowGuide){
                mMainGoodsAdapter.setIsShowGuide(false)
            }
        }
        mPresenter.getData(true)
    }

    /**
     * Hides all nine tabs and resets the shared labels, then shows the set for this title and type
     * and checks a default one. Example: "预售" with type "3" falls through to the last branch,
     * which shows rbBookNum, rbSale and rbSaleDate and checks rbBookNum. rbDef is never shown
     * here.
     */
    fun setType() {
        rbBookNum.visibility=View.GONE
        rbSale.visibility=View.GONE
        rbAggFollow.visibility=View.GONE
        rbNewest.visibility=View.GONE
        rbSaleDate.visibility=View.GONE
        rbFollow.visibility=View.GONE
        rbSellPriceNum.visibility=View.GONE
        rbPreHotTime.visibility=View.GONE
        rbDef.visibility=View.GONE
        rbSale.text = "销量"
        rbSellPriceNum.text = "销售额"
        rbFollow.text = "收藏"
            if (mPresenter.mTitle == "热销") {
                rbSale.text = "本期销量"
                rbAggFollow.visibility = View.VISIBLE
                rbSale.visibility = View.VISIBLE
                rbFollow.visibility = View.VISIBLE
                rbSale.isChecked=true
            } else if (mPresenter.mTitle == "新品") {
                if (mPresenter.mType=="1") {
                    rbNewest.visibility = View.VISIBLE
                    rbFollow.visibility = View.VISIBLE
                    rbSale.visibility = View.VISIBLE
                    rbNewest.isChecked=true
                } else {
                    rbSale.visibility = View.VISIBLE
                    rbFollow.visibility = View.VISIBLE
                    rbSaleDate.visibility = View.VISIBLE
                    rbSale.isChecked=true
                }
            } else if (mPresenter.mTitle == "预售" && mPresenter.mType == "1") {
                rbNewest.visibility = View.VISIBLE
                rbFollow.visibility = View.VISIBLE
                rbPreHotTime.visibility = View.VISIBLE
                rbNewest.isChecked=true
            } else if (mPresenter.mTitle == "预售" && mPresenter.mType == "2") {
                rbSale.visibility = View.VISIBLE
                rbFollow.visibility = View.VISIBLE
                rbSellPriceNum.visibility = View.VISIBLE
                rbSale.isChecked=true
            } else {
                rbBookNum.visibility = View.VISIBLE
                rbSale.visibility = View.VISIBLE
                rbSaleDate.visibility = View.VISIBLE
                rbBookNum.isChecked=true
            }
    }

    /**
     * Results are passed on only when a collect dialog exists.
     */
    override fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean) {
        mCollectDialog?.addData(list)
    }

    /**
     * Posts event 10, then either reloads page one with the guide hidden (no dialog) or tells the
     * dialog which id changed. mIsAdd only ever moves to true.
     */
    override fun onChangeSuc(id: String, isAdd: Boolean) {
        EventBus.getDefault().post(BaseEventBean(10, ""))
        if (mCollectDialog == null) {
            mMainGoodsAdapter.setIsShowGuide(false)
            mPresenter.getData(true)
        } else {
            mCollectDialog?.changeSuc(id)
        }
        if (isAdd) {
            mIsAdd = isAdd
        }
    }
    /**
     * Uses the same title/type mapping as the adapter construction in initWidget and pushes the
     * result to the adapter.
     */
    fun onChangeType(){
        val position=when(mPresenter.mTitle) {
            "热销" -> "1"
            "新品" -> "3"
            else -> when (mPresenter.mType) {
                "1" -> "4"
                "3" -> "5"
                else -> "3"
            }
        }
        mMainGoodsAdapter.setType(position)
    }

    fun startInspirationEdit(id: String) {
        activity?.startActivity(Intent(activity, AiInspirationEditActivity::class.java).putExtra("idList", id))
    }

    /**
     * Chooses which empty view a later empty result will show. Known non-filter keys in
     * mPresenter.mMap, plus a blank rootCategoryId, are counted in exceptSize; extra keys beyond 4
     * + exceptSize on "热销"/"新品", or beyond 1 + exceptSize on "预售", mean a filter is active.
     * Example: a "热销" map of 10 keys with 5 known ones gives 10 > 9, so the filter view is used.
     */
    fun initEmptyView() {
        val map = mPresenter.mMap
        Log.d("mPresenter.mMap",map.size.toString())
        // Keys that are not user filters; any entries beyond these count as an active filter
        var exceptSize = 0

        if (map.containsKey("Sell_type")) {
            exceptSize++
        }
        if (map.containsKey("propertyValue")) {
            exceptSize++
        }
        if (map.containsKey("search_date")) {
            exceptSize++
        }
        if (map.containsKey("pageNo")) {
            exceptSize++
        }
        if (map.containsKey("pageSize")) {
            exceptSize++
        }
        if (map.containsKey("rankStatus")) {
            exceptSize++
        }
        if (map.containsKey("type")) {
            exceptSize++
        }
        if (map.containsKey("sortField")) {
            exceptSize++
        }
        if (map.containsKey("sortType")) {
            exceptSize++
        }
        if (map.containsKey("saleEndDate")) {
            exceptSize++
        }
        if (map.containsKey("saleStartDate")) {
            exceptSize++
        }
        if (map.containsKey("rootCategoryId") && map["rootCategoryId"] == "") {
            exceptSize++
        }
        val title =mPresenter.mTitle
        if (map.size > 4 + exceptSize && (title == "热销"||title == "新品")) {
            setFilterEmptyView()
        } else if(title == "热销"||title == "新品"){
            // With no extra keys, a date range other than yesterday also counts as a filter;
            // otherwise the parent's isTeam decides between the group and default views.
            if(mParamMap["startDate"] == DateUtils.getYesterdayDate() && mParamMap["endDate"] == DateUtils.getYesterdayDate()){
                // The parent fragment must be a HomeMainSubFragment, or this cast throws.
                if ((parentFragment as HomeMainSubFragment).isTeam()) {
                    setGroupEmptyView()
                    Log.d("initEmptyView", "3")
                }else{
                    Log.d("initEmptyView", "2")
                    setEmptyView()
                }
            }else{
                setFilterEmptyView()
                Log.d("initEmptyView", "1")
            }
        }else if(map.size > 1 + exceptSize && title == "预售"){
            setFilterEmptyView()
            Log.d("initEmptyView", "1")
        } else {
            if ((parentFragment as HomeMainSubFragment).isTeam()) {
                setGroupEmptyView()
                Log.d("initEmptyView", "3")
            }else{
                Log.d("initEmptyView", "2")
                setEmptyView()
            }
        }
    }

    /**
     * Loading UI belongs to the parent, which must be a HomeMainSubFragment.
     */
    override fun showLoading() {
        (parentFragment as HomeMainSubFragment).showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the EventBus registration made in initWidget.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Same parent cast as showLoading.
     */
    override fun hideLoading() {
        (parentFragment as HomeMainSubFragment).hideLoading()
    }

    @Subscribe
    fun changeCategory(eventBean: BaseEventBean) {
        when(eventBean.eventId){
            87->{
                // A missing rootCategoryId counts as "", so an event carrying the current id
                // causes no reload.
                if ((mParamMap["rootCategoryId"] ?: "") == (eventBean.eventObj as String)) {
                    return
                }
                // Resets every filter to the tab defaults before applying the new category, then
                // reloads the first page.
                val sellType = mParamMap["Sell_type"]
                // Sell_type is read before the clear so it survives the reset; the date range is
                // rebuilt only for "热销" and "新品".
                mParamMap.clear()
                mPresenter.initMap()
                Log.d("mPresenter.initMap()",mEmptyType)
                if (sellType != null) {
                    mParamMap["Sell_type"] = sellType
                }
                if (mPresenter.mTitle == "热销" || mPresenter.mTitle == "新品") {
                    mParamMap["startDate"] = DateUtils.getYesterdayDate()
                    mParamMap["endDate"] = DateUtils.getYesterdayDate()
                }
                mParamMap["rootCategoryId"] = eventBean.eventObj as String
                // The new category goes into both maps, as in initWidget.
                mPresenter.mMap["rootCategoryId"] = eventBean.eventObj as String
                mPresenter.getData(true, false)
            }
        }

    }
}
