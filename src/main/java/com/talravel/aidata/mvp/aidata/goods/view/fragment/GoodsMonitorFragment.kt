/*
 * Shows the user's monitored goods as a paged two-column grid, with a second grid of recommended
 * goods that takes its place when the presenter reports recommendations. The query lives in
 * mParamMap, mSortField, mSortType and mPageNo. Every refresh, sort change, filter change,
 * load-more or EventBus event updates those fields and then calls getGoodsData, which adds default
 * dates and hands the map to the presenter. The presenter answers through the Contract callbacks,
 * which stop the spinner, pick the visible layout, and replace or append adapter data by page
 * number. Tapping the title fetches groups and opens a popup; picking a group stores teamType,
 * groupId and groupName, updates HomePresenter's shared group id and posts event 1, which makes
 * this fragment reload.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.findshop.view.activity.FindShopActivity
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsMonitorContract
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsMonitorPresenter
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeShopActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabRankAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.PriceRadioButtonView

import kotlinx.android.synthetic.main.fragment_home_goods_monitor.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//爱打单:商品 -> 我的监控
class GoodsMonitorFragment : BaseInjectFragment<GoodsMonitorPresenter>(), GoodsMonitorContract.View, View.OnClickListener {

    /**
     * Filter map sent with every goods request. It starts empty, so getGoodsData adds startDate
     * and endDate; the filter sheet in onClick replaces its whole content.
     */
    private val mParamMap: HashMap<String, String> = HashMap()//查询条件
    /**
     * Sort key of the request, reset by the radio buttons, the sales dropdown and the price
     * toggle.
     */
    private var mSortField = "collectTime"//排序字段，上新时间、关注人数、全部销量
    private var mSortType = "desc"//排序规则，升序、降序
    /**
     * 1-based page index. Every new query sets it to 1 and only the load-more listener raises it,
     * so onGetGoodsListSuccess replaces data for page 1 and appends for later pages.
     */
    private var mPageNo = 1//第几页数据
    private lateinit var mHomeGoodsAdapter: HomeMainGoodsAdapter
    /**
     * Adapter of the recommended list, shown in layoutGoodsRecommend instead of the monitored
     * grid.
     */
    private lateinit var mHomeRecommendShopAdapter: HomeMainGoodsAdapter

    /**
     * Group picker popup, built on the first showPopWindow call and reused after that.
     */
    private var mWindow: PopupWindow? = null

    override fun getLayoutId(): Int = R.layout.fragment_home_goods_monitor

    override fun initInject() = getFragmentComponent().inject(this)

    override fun initPresenter() = mPresenter.attachView(this)

    /**
     * Registers with EventBus before any view setup so events posted while the fragment lives
     * reach onEventMainThread; onDestroy unregisters it.
     */
    override fun initWidget() {
        EventBus.getDefault().register(this)
        initTeamName()
        // The monitored layout starts visible; the recommend layout appears only through
        // showRecommendLayout.
        layoutGoods.visibility = View.VISIBLE
        initGoodsView()
        initGoodsRecommend()

    }

    /**
     * Wires the recommend screen: back button, bold collapsing title, pull-to-refresh, and a grid
     * with the same tap, long-press and add-to-inspiration handling as the monitored grid.
     */
    private fun initGoodsRecommend() {
        mViewRecommendBack.setOnClickListener { activity?.finish() }
        cltGoods.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)
        cltGoods.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        //设置下拉刷新
        swRecommendList.setColorSchemeColors(ContextCompat.getColor(activity!!, R.color.app_color))
        swRecommendList.isRefreshing = false
        // Pull-to-refresh here requests the monitored goods list again from page 1, without the
        // loading dialog because the spinner already shows progress.
        swRecommendList.setOnRefreshListener {
            mPageNo = 1
            getGoodsData(false)
        }
        //商品列表的adapter
        mHomeRecommendShopAdapter = HomeMainGoodsAdapter(activity!!, R.layout.item_aidata_goods, "8")
        rvRecommendList.layoutManager = GridLayoutManager(supportActivity, 2)
        rvRecommendList.adapter = mHomeRecommendShopAdapter
        // The load-more callback does nothing; onGetRecommendListSuccess ends paging for this list
        // with loadMoreEnd.
        mHomeRecommendShopAdapter.setOnLoadMoreListener({}, rvRecommendList)
        // Tapping a card that a long press left selected only clears that state; tapping an
        // unselected card opens the detail screen.
        mHomeRecommendShopAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as HomeMainGoodsBean
            if (bean.isSelected == true) {
                bean.isSelected = false
                adapter.notifyDataSetChanged()
            } else {
                startDetailActivity(bean)
            }
        }
        // A long press leaves exactly one card selected. Each item whose flag differs from (index
        // == position) is flipped and only that row is redrawn, so pressing position 2 while
        // position 0 was selected redraws rows 0 and 2. Returning true consumes the press so no
        // tap follows.
        mHomeRecommendShopAdapter.setOnItemLongClickListener { adapter, _, position ->
            /**
             * 根据每个子布局是否长按选中,设置active值
             */
            for ((mIndex, value) in adapter.data.withIndex()) {
                val bean = value as? HomeMainGoodsBean
                if (bean?.isSelected != (mIndex == position)) {
                    bean?.isSelected = mIndex == position
                    adapter.notifyItemChanged(mIndex)
                }
            }
            true
        }
        // Ignores rapid repeat taps, then posts sticky event 104 with a JSON list holding the one
        // item id and a JSON WhalePickBean built from the card. Because the event is sticky, a
        // subscriber that registers after AddIntoInspirationActivity opens still receives it.
        mHomeRecommendShopAdapter.setSubEvent { it, isCps ->
            if (AppUtils.isFastClick()) return@setSubEvent
            val stringIdList = ArrayList<String>()
            // A null item id is sent as an empty string, so the list always has one entry.
            stringIdList.add(it.itemId ?: "")
            EventBus.getDefault().postSticky(BaseEventBean(
                    104, GsonUtil.mGson.toJson(stringIdList), null,
                    GsonUtil.mGson.toJson(
                            WhalePickBean().apply {
                                mainUrl = it.picUrl
                                itemName = it.title
                                shopId = it.shopId
                                shopName = it.shopName
                                categoryId = it.categoryId
                                price = it.price
                                itemId = it.itemId
                            })))
            val intent = Intent(activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", it.picUrl)
            // isItem is "0" for CPS items and "1" for all others.
            intent.putExtra("isItem", if (isCps) "0" else "1")
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

        }
        rvRecommendList.addItemDecoration(RecyclerItemDecoration(8, AppUtils.dp2px(4f)))
    }

    /**
     * Wires the monitored screen: navigation, the add-monitor entry, pull-to-refresh, the grid
     * adapter, sort controls, paging, the filter button, the title popup and the back-to-top
     * button.
     */
    private fun initGoodsView() {
        //返回监控
        mViewBack.setOnClickListener {
            (activity as HomeShopActivity).finish()
        }
        //添加监控
        tvIconAddMonitor.setOnClickListener {
            // The add-monitor button opens the search screen with type "2".
            val intent = Intent(mContext, SearchActivity::class.java)
            intent.putExtra("type", "2")
            startActivity(intent)
        }

        //设置下拉刷新
        swGoodsList.isRefreshing = false
        swGoodsList.setColorSchemeColors(ContextCompat.getColor(activity!!, R.color.app_color))
        // Pull-to-refresh restarts at page 1 without the loading dialog.
        swGoodsList.setOnRefreshListener {
            mPageNo = 1
            getGoodsData(false)
        }

        //商品列表的adapter
        val gridLayoutManager = GridLayoutManager(supportActivity, 2)
        rvGoodsList.layoutManager = gridLayoutManager
        mHomeGoodsAdapter = HomeMainGoodsAdapter(activity!!, R.layout.item_aidata_goods, "1")
        rvGoodsList.adapter = mHomeGoodsAdapter

        // Same tap rule as the recommend grid: a selected card is only cleared; otherwise the
        // detail screen opens.
        mHomeGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as HomeMainGoodsBean
            if (bean.isSelected == true) {
                bean.isSelected = false
                adapter.notifyDataSetChanged()
            } else {
                startDetailActivity(bean)
            }
        }
        // Same single-selection long press as the recommend grid; only rows whose flag changes are
        // redrawn.
        mHomeGoodsAdapter.setOnItemLongClickListener { adapter, _, position ->
            /**
             * 根据每个子布局是否长按选中,设置active值
             */
            for ((mIndex, value) in adapter.data.withIndex()) {
                val bean = value as? HomeMainGoodsBean
                if (bean?.isSelected != (mIndex == position)) {
                    bean?.isSelected = mIndex == position
                    adapter.notifyItemChanged(mIndex)
                }
            }
            true
        }
        rvGoodsList.addItemDecoration(RecyclerItemDecoration(8, AppUtils.dp2px(4f)))

        //初始化右上角Rg联动、视图
        initRadioChildView()
        mHomeGoodsAdapter.setSubEvent { it, isCps ->
            if (AppUtils.isFastClick()) return@setSubEvent
            val stringIdList = ArrayList<String>()
            stringIdList.add(it.itemId ?: "")
            EventBus.getDefault().postSticky(BaseEventBean(
                    104, GsonUtil.mGson.toJson(stringIdList), null,
                    GsonUtil.mGson.toJson(
                            WhalePickBean().apply {
                                mainUrl = it.picUrl
                                itemName = it.title
                                shopId = it.shopId
                                shopName = it.shopName
                                categoryId = it.categoryId
                                // Unlike the recommend grid, the price sent from this list is
                                // cprice, not price.
                                price = it.cprice
                                itemId = it.itemId
                            })))
            val intent = Intent(activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", it.picUrl)
            intent.putExtra("isItem", if (isCps) "0" else "1")
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }


        // Load-more raises the page before requesting. If that page fails, onGetGoodsListError
        // steps mPageNo back, so the next attempt asks for the same page again.
        mHomeGoodsAdapter.setOnLoadMoreListener({
            mPageNo++
            getGoodsData(false)
        }, rvGoodsList)
        //右上角的筛选按钮
        viewChoose.setOnClickListener(this)
        //点击标题，切换监控分组
        llTitle.setOnClickListener {
            // Only shows loading and asks for the group list; the popup opens later in
            // onGetGroupDataSuccess.
            showLoading()
            mPresenter.getTeamList()
        }
        // The grid manager is passed on so the scroll listener can read the last visible position.
        initTopButton(gridLayoutManager)
    }

    private fun initTopButton(gridLayoutManager: GridLayoutManager) {
        fabTop.hide()
        // Scrolling to position 0 is immediate, not animated.
        fabTop.setOnClickListener { rvGoodsList.scrollToPosition(0) }
        rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val isShow = fabTop.isShown
                // Nothing changes when scrolling down with the button shown or up with it hidden.
                // Otherwise the button shows when the last visible position is 20 or more and
                // hides below that. Example: scrolling up while shown with last visible 15 hides
                // it; scrolling down while hidden with last visible 21 shows it.
                if ((dy > 0 && isShow) || (dy < 0 && !isShow)) {//按钮状态已与滚动方向一致，无需处理

                } else if (gridLayoutManager.findLastVisibleItemPosition() >= 20) {
                    fabTop.show()
                } else {
                    fabTop.hide()
                }
            }
        })
    }

    /**
     * Copies the card's fields into intent extras for GoodsDetailActivity. itemId is the only
     * field checked: when it is null, a system-error toast shows and nothing opens.
     */
    private fun startDetailActivity(bean: HomeMainGoodsBean) {
        val picUrl = bean.picUrl
        val collect = bean.collect
        val itemId = bean.itemId
        val cprice = bean.cprice
        val shopName = bean.shopName
        val shopId = bean.shopId
        val comment = bean.commentCount
        val title = bean.title
        val saleTime: String? = bean.saleTime
        if (itemId == null) {
            ToastUtils.showToast(resources.getString(R.string.system_error))
            return
        }
        val intent = Intent(supportActivity, GoodsDetailActivity::class.java)
        intent.putExtra("itemId", itemId)
        intent.putExtra("picUrl", picUrl)
        intent.putExtra("collect", collect)
        // cprice travels under the key "price".
        intent.putExtra("price", cprice)
        intent.putExtra("shopName", shopName)
        intent.putExtra("shopId", shopId)
        intent.putExtra("comment", comment)
        intent.putExtra("title", title)
        intent.putExtra("saleTime", saleTime)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }

    override fun loadData() {
        // teamType is read from preferences through the SpUserInfoUtils delegate. When it is "3",
        // the presenter checks the group id first and the list loads in onCheckGroupIdEnd;
        // otherwise page 1 loads at once.
        var teamType: String by SpUserInfoUtils("teamType", "")
        if (teamType == "3") {
            mPresenter.checkGroupId()
        } else {
            mPageNo = 1
            getGoodsData()
        }
    }



    /**
     * Called by the presenter after checkGroupId. It refreshes the title from the stored group
     * name, then loads page 1.
     */
    override fun onCheckGroupIdEnd() {
        initTeamName()
        mPageNo = 1
        getGoodsData()
    }

    /**
     * 右上角Rg联动、视图
     */
    private fun initRadioChildView() {
        // The sales dropdown is built before the listeners that show and hide it.
        initRv()
        //添加
        val textTabs = ArrayList<RadioButton>()
        textTabs.add(rbDef)
        textTabs.add(rbSale)
        textTabs.add(rbFollow)
        //设置默认
        rbDef.isChecked = true
        // rbDef is checked before any listener is attached, so this default sends no request of
        // its own.
        changeStatus(rbDef, textTabs)


        // A touch on rbSale while a sales sort is already active opens the dropdown and returns
        // true, consuming the touch so the button is not re-checked and no request is sent.
        // Otherwise it returns false and normal checking goes ahead.
        rbSale.setOnTouchListener { _, _ ->
            if (mSortField == "aggSaleVolume" || mSortField == "totalSaleVolume") {
                if (mViewShadow.visibility == View.GONE) {
                    mRvRank.visibility = View.VISIBLE
                    mViewShadow.visibility = View.VISIBLE
                }
                true
            } else {
                false
            }
        }
        for (it in textTabs) {
            // Only the newly checked button acts; the unchecked callback from the previous button
            // returns early. The handler hides the dropdown, restyles the buttons, resets the
            // price toggle if it was active, then sets the sort by button id.
            it.setOnCheckedChangeListener { button, isChecked ->
                if (!isChecked) return@setOnCheckedChangeListener
                mRvRank.visibility = View.GONE
                mViewShadow.visibility = View.GONE
                changeStatus(it, textTabs)
                if (viewPrice.imageStatus != 0) {
                    viewPrice.setTextNormal()
                }
                when (button.id) {
                    R.id.rbDef -> {
                        mPageNo = 1
                        mSortField = "collectTime"
                        mSortType = "desc"
                        getGoodsData()
                    }
                //关注时间
                    R.id.rbFollow -> {
                        mPageNo = 1
                        mSortField = "collectTime"
                        mSortType = "desc"
                        getGoodsData()
                    }
                //关注人数
                    R.id.rbFollowNum -> {
                        mPageNo = 1
                        mSortField = "collect"
                        mSortType = "desc"
                        getGoodsData()
                    }
                //销量
                    R.id.rbSale -> {
                        mPageNo = 1
                        // The sales key follows rbSale's current label, so after the second
                        // dropdown entry is picked, later taps keep sorting by totalSaleVolume.
                        mSortField = if (rbSale.text == "本期销量") {
                            "aggSaleVolume"
                        } else {
                            "totalSaleVolume"
                        }
                        mSortType = "desc"
                        getGoodsData()
                    }
                }

            }
        }
        //价格升降序
        viewPrice.setOnImageStatusChange(object : PriceRadioButtonView.OnImageStatusChange {
            // Status 0 is the neutral state and is ignored. Status 1 sorts by cPrice descending
            // and any other value ascending. Example: status 2 gives sortType "asc".
            override fun onChange(status: Int) {
                if (status == 0) {
                    return
                }
                // Unchecks and un-bolds every radio button so price is the only active sort. The
                // checked listener returns early when a button is unchecked, so this sends no
                // extra request.
                for (it in textTabs) {
                    it.isChecked = false
                    it.textSize = 14f
                    it.paint.isFakeBoldText = false
                }
                mPageNo = 1
                mSortField = "cPrice"
                mSortType = if (status == 1) {
                    "desc"
                } else {
                    "asc"
                }
                getGoodsData()
            }
        })
    }

    /**
     * 初始化销量排序的下拉列表
     */
    private fun initRv() {
        // The dropdown has two labels from resources; index 0 maps to aggSaleVolume and index 1 to
        // totalSaleVolume.
        mRvRank.layoutManager = LinearLayoutManager(activity)
        val adapter = WorkTabRankAdapter()
        val mChartTab = mutableListOf<String>()
        mChartTab.add(resources.getString(R.string.current_sale_num))
        mChartTab.add(resources.getString(R.string.total_sale))
        adapter.setOnItemClickListener { _, _, position ->
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
            // Picking the entry that is already selected only closes the dropdown.
            if (position == adapter.position) return@setOnItemClickListener
            adapter.position = position
            adapter.notifyDataSetChanged()
            rbSale.text = adapter.data[position]
            rbSale.text = mChartTab[position]
            // The chosen index picks the sort key; the label written to rbSale also drives the key
            // chosen when rbSale is checked later.
            when (position) {
                0 -> mSortField = "aggSaleVolume"//当前销量
                1 -> mSortField = "totalSaleVolume"//总销量
            }
            mPageNo = 1
            mSortType = "desc"
            getGoodsData()
        }
        mRvRank.adapter = adapter

        // Tapping the shadow closes the dropdown without changing the sort.
        mViewShadow.setOnClickListener {
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
        }
        adapter.setNewData(mChartTab)
    }

    /**
     * The selected button gets a bold, dark label. Any other button that is still checked is
     * unchecked and set to the default typeface, and every other button is grayed. The price view
     * is always grayed here.
     */
    private fun changeStatus(selectorView: RadioButton, viewIds: List<RadioButton>) {
        viewIds.forEach {
            if (it == selectorView) {
                it.typeface = Typeface.DEFAULT_BOLD
                it.setTextColor(resources.getColor(R.color.gray_1f))
            } else {
                if (it.isChecked) {
                    it.isChecked = false
                    it.typeface = Typeface.DEFAULT
                }
                it.setTextColor(resources.getColor(R.color.gray_85))
            }
        }
        viewPrice.setTextColor(resources.getColor(R.color.gray_85))
    }

    /**
     * 获取我的监控下的商品数据
     */
    private fun getGoodsData(isShowLoading: Boolean = true) {
        // The loading dialog shows by default; refresh and load-more pass false because their own
        // spinner or footer shows progress.
        if (isShowLoading) {
            showLoading()
        }
        // Default dates cover 30 days back through yesterday, as computed by DateUtils. They are
        // added only when the keys are missing, so dates chosen in the filter sheet are kept. The
        // sort fields are overwritten on every call.
        if (!mParamMap.containsKey("startDate")) {
            mParamMap["startDate"] = DateUtils.getDate(-30)
        }
        if (!mParamMap.containsKey("endDate")) {
            mParamMap["endDate"] = DateUtils.getYesterdayDate()
        }
        mParamMap["sortField"] = mSortField
        mParamMap["sortType"] = mSortType
        mPresenter.getGoodsData(mPageNo, mParamMap)
    }

    /**
     * Passes the current map to the host's filter sheet. If the returned map equals the current
     * one, nothing is sent; otherwise the map is replaced and page 1 reloads. Dates missing from
     * the new map are filled with defaults again by getGoodsData.
     */
    override fun onClick(v: View?) {
        (activity as? HomeShopActivity)?.showChooseView(mParamMap) {
            if (AppUtils.strMapIsEquals(mParamMap, it)) {
                return@showChooseView
            }
            mParamMap.clear()
            mParamMap.putAll(it)
            mPageNo = 1
            getGoodsData()
        }
    }

    /**
     * 获取全部商品数据成功
     */
    override fun onGetGoodsListSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?) {
        // Stops the pull spinner only when it is running.
        if (swGoodsList.isRefreshing) {
            swGoodsList.isRefreshing = false
        }
        // Any goods response switches back to the monitored layout.
        showGoodsLayout()
        hideLoading()
        setGoodsEmptyView()
        // More than 10 results keeps load-more open; 10 or fewer ends it, and null counts as 0.
        // Example: 12 results call loadMoreComplete, while exactly 10 call loadMoreEnd.
        if (resultList?.size ?: 0 > 10) {
            mHomeGoodsAdapter.loadMoreComplete()
        } else {
            mHomeGoodsAdapter.loadMoreEnd()
        }
        // Page 1 replaces the list; later pages append, and a null result on a later page adds
        // nothing.
        if (pageNo == 1) {
            mHomeGoodsAdapter.setNewData(resultList)
        } else {
            resultList?.let { mHomeGoodsAdapter.addData(it) }
        }
    }

    /**
     * 获取全部商品数据失败
     */
    override fun onGetGoodsListError(pageNo: Int, errorDesc: String?) {
        if (swGoodsList.isRefreshing) {
            swGoodsList.isRefreshing = false
        }
        showGoodsLayout()
        hideLoading()
        setGoodsEmptyView()
        // A failure on page 1 clears the list.
        if (pageNo == 1) {
            mHomeGoodsAdapter.setNewData(null)
        } else {
            // mPageNo steps back only while it still equals the failed page, so a newer query that
            // already reset it to 1 is left alone; loadMoreFail then lets the user retry from the
            // footer.
            if (mPageNo == pageNo) mPageNo--
            mHomeGoodsAdapter.loadMoreFail()
        }
        // Reuses the fragment's showError, which also shows a toast.
        showError(errorDesc)
    }

    private fun showRecommendLayout() {
        // Shows the recommend layout and hides the monitored one; the checks skip writes when the
        // visibility is already right.
        if (layoutGoods.visibility != View.GONE) {
            layoutGoods.visibility = View.GONE
        }
        if (layoutGoodsRecommend.visibility != View.VISIBLE) {
            layoutGoodsRecommend.visibility = View.VISIBLE
        }
    }

    private fun showGoodsLayout() {
        // Opposite of showRecommendLayout: shows the monitored layout and hides the recommend one.
        if (layoutGoods.visibility != View.VISIBLE) {
            layoutGoods.visibility = View.VISIBLE
        }
        if (layoutGoodsRecommend.visibility != View.GONE) {
            layoutGoodsRecommend.visibility = View.GONE
        }
    }

    /**
     * 获取推荐列表成功
     */
    override fun onGetRecommendListSuccess(resultList: List<HomeMainGoodsBean>?) {
        // Shows the recommend layout and replaces its whole list, since this list has a single
        // page.
        if (swRecommendList.isRefreshing) {
            swRecommendList.isRefreshing = false
        }
        hideLoading()
        showRecommendLayout()
        setRecommendGoodsEmptyView()
        mHomeRecommendShopAdapter.setNewData(resultList)
        //推荐列表不支持加载更多
        mHomeRecommendShopAdapter.loadMoreEnd()
    }

    /**
     * 获取推荐列表失败
     */
    override fun onGetRecommendListError(errorDesc: String?) {
        // On failure the recommend layout still shows, with the list cleared so its empty view
        // appears.
        if (swRecommendList.isRefreshing) {
            swRecommendList.isRefreshing = false
        }
        hideLoading()
        showRecommendLayout()
        setRecommendGoodsEmptyView()
        mHomeRecommendShopAdapter.setNewData(null)
    }


    /**
     * 设置我的监控商品空数据视图
     */
    private fun setGoodsEmptyView() {
        // Builds a new empty view on every response. Its subscribe button opens FindShopActivity,
        // and the tip text is fixed.
        val view1 = layoutInflater.inflate(R.layout.empty_monitor, null)
        view1.findViewById<TextView>(R.id.mTvSubscribe).setOnClickListener {
            startActivity(Intent(activity, FindShopActivity::class.java))
        }
        val txtView = view1.findViewById<TextView>(R.id.mTvTips)
        txtView.text = "还没有监控店铺哦"
        mHomeGoodsAdapter.setEmptyView(view1)
    }

    /**
     * 设置推荐商品空数据视图
     */
    private fun setRecommendGoodsEmptyView() {
        // Empty view of the recommend list, with the no-goods text from resources.
        val view1 = layoutInflater.inflate(R.layout.item_def_empty_goods, null)
        val txtView = view1.findViewById<TextView>(R.id.tvError)
        txtView.text = resources.getString(R.string.no_goods)
        mHomeRecommendShopAdapter.setEmptyView(view1)
    }


    /**
     * Adds a toast on top of the base handling, but only when a message is present.
     */
    override fun showError(msg: String?) {
        super.showError(msg)
        msg?.let {
            ToastUtils.showToast(msg)
        }
    }


    /**
     * When the fragment is shown again and any filter value is non-blank, every filter, dates
     * included, is cleared and page 1 reloads; getGoodsData then adds the default dates back.
     * Because the default dates are stored in the map, non-blank dates alone are enough to trigger
     * this.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            //页面重新显示时,若存在非空的筛选条件,则清空条件并刷新
            val validParamMap = mParamMap.filterValues { value -> value.isNotBlank() }
            if (validParamMap.isNotEmpty()) {
                mPageNo = 1
                mParamMap.clear()
                getGoodsData()
            }
        }
    }

    //--------------------top part----------------------------
    override fun onGetGroupDataSuccess(result: MutableList<GroupTypeBean>) {
        // The result itself is not read here; the popup takes its group lists from HomePresenter's
        // shared fields.
        hideLoading()
        showPopWindow()
    }

    /**
     * The popup is built once, and its dismiss listener collapses the ivDown arrow. Each show
     * expands the arrow and places the popup at the top of the window that holds llTitle.
     */
    fun showPopWindow() {
        if (mWindow == null) {
            val windowContentView = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(windowContentView)
            mWindow = PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mWindow?.setOnDismissListener {
                val ivDown = requireView().findViewById<ImageView>(R.id.ivDown)
                AnimationUtil.animateCollapse(ivDown)
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        val ivDown = requireView().findViewById<ImageView>(R.id.ivDown)
        AnimationUtil.animateExpand(ivDown)
        mWindow?.showAtLocation(llTitle, Gravity.TOP, 0, 0)
    }

    /**
     * Builds a two-level picker. The first list has two fixed categories; the second list shows
     * HomePresenter.mMyList for index 0 and mTeamList for index 1.
     */
    private fun initGroup(windowContentView: View?) {
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val firstAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.adapter = firstAdapter
        val secondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        firstAdapter.setOnItemClickListener { _, _, position ->
            firstAdapter.mPosition = position
            if (position == 0) {
                // toList gives the adapter its own copy of the shared list.
                secondAdapter.setNewData(HomePresenter.mMyList.toList())
            } else {
                if (HomePresenter.mTeamList.isNotEmpty()) {
                    secondAdapter.setNewData(HomePresenter.mTeamList.toList())
                } else {
                    secondAdapter.setNewData(null)
                    // The empty view is turned on only when the team category has no groups.
                    secondAdapter.isUseEmpty(true)
                }
            }
            firstAdapter.notifyDataSetChanged()
        }
        windowContentView?.findViewById<View>(R.id.mViewTop)?.setOnClickListener {
            mWindow?.dismiss()
        }
        windowContentView?.findViewById<View>(R.id.mVShadow)?.setOnClickListener {
            mWindow?.dismiss()
        }
        val mTypeString = ArrayList<String>()
        mTypeString.add("我的监控")
        mTypeString.add("团队监控")
        firstAdapter.setNewData(mTypeString)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter = secondAdapter
        secondAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_team_group, windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond), false))
        // The empty view starts off, so the first display never shows it.
        secondAdapter.isUseEmpty(false)
        secondAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TeamGroupBean
            // Picking the group that is already active only closes the popup.
            if (item.groupId == HomePresenter.mGroupId) {
                mWindow?.dismiss()
                return@setOnItemClickListener
            }
            secondAdapter.mGroupName = item.groupName ?: ""
            HomePresenter.mGroupId = item.groupId ?: ""
            secondAdapter.notifyDataSetChanged()
            var teamType: String by SpUserInfoUtils("teamType", "")
            // teamType comes from the category and row. Category 0 gives "2" for the first row and
            // "4" otherwise; category 1 gives "1" for the first row and "3" otherwise. Example:
            // the third row of category 1 stores "3".
            when (firstAdapter.mPosition) {
                0 -> teamType = if (position == 0) "2" else "4"
                1 -> teamType = if (position == 0) "1" else "3"
            }
            var group: String by SpUserInfoUtils("groupId", "")
            group = item.groupId ?: ""
            var teamName: String by SpUserInfoUtils("groupName", "")
            teamName = item.groupName ?: ""
            //团队监控，请求埋点接口
            if (teamType == "3" && group.isNotBlank()) {
                TrackLogManager.sendGroupTrackLog(teamName)
            }
            // After saving, the presenter's group params are rebuilt and event 1 is posted; this
            // fragment's own subscriber then refreshes the title and reloads page 1.
            HomePresenter.initGroupParam()
            EventBus.getDefault().post(BaseEventBean(1))
            mWindow?.dismiss()
        }
        // The initial category follows HomePresenter.mTeamFilterStatus: "1" or "3" opens the team
        // category, and any other value opens the first one.
        if (HomePresenter.mTeamFilterStatus == "1" || HomePresenter.mTeamFilterStatus == "3") {
            firstAdapter.mPosition = 1
            secondAdapter.setNewData(HomePresenter.mTeamList)
        } else {
            firstAdapter.mPosition = 0
            secondAdapter.setNewData(HomePresenter.mMyList)
        }
        firstAdapter.notifyDataSetChanged()
    }

    override fun onGetGroupDataError(errorDesc: String?) {
        // Only hides loading and toasts the message; no popup is shown.
        hideLoading()
        errorDesc?.let {
            ToastUtils.showCenterLongToast(errorDesc)
        }
    }

    /**
     * No threadMode is given, so EventBus calls this on the thread that posts the event.
     */
    @Subscribe
    fun onEventMainThread(baseEvent: BaseEventBean) {
        // Event 1 refreshes the title and reloads page 1, event 2 only reloads, event 8 only
        // refreshes the title; any other id is ignored.
        if (baseEvent.eventId == 1) {
            initTeamName()
            mPageNo = 1
            getGoodsData()
        } else if (baseEvent.eventId == 2) {
            mPageNo = 1
            getGoodsData()
        } else if (baseEvent.eventId == 8) {
            initTeamName()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy, matching the register call in initWidget.
        EventBus.getDefault().unregister(this)
    }

    private fun initTeamName() {
        var teamName: String by SpUserInfoUtils("groupName", "")
        val groupId = HomePresenter.mGroupId
        // The stored value "全部店铺" is replaced by one of two labels, chosen by whether
        // HomePresenter.mGroupId is "-3". The label is assigned through the same delegate before
        // it is shown.
        if (teamName == "全部店铺") {
            teamName = if (groupId == "-3") {
                "团队监控"
            } else {
                "我的监控"
            }
        }
        tvGroupTitle.text = teamName
    }
}
