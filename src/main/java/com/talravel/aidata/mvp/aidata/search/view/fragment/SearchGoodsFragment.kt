/*
 * Shows goods search results in a two-column grid and rebuilds the query whenever the search text,
 * sort tab, price order or filter panel changes. Each trigger first updates the presenter's sort
 * fields or mParamMap and then calls getData. getData merges the filters, reshapes them in
 * changeMap and passes the map to the presenter. Results come back through onSearchSuccess or
 * onSearchError, keyed by page number. A non-empty shopId argument switches to shop mode: the
 * filter controls and the comprehensive tab are hidden and the default sort becomes saleTime.
 * initWidget must set mPresenter.mShopId before setEmptyView and the tab setup read it.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseCollectDialog
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.search.impl.SearchGoodsContract
import com.talravel.aidata.mvp.aidata.search.presenter.SearchGoodsPresenter
import com.talravel.aidata.mvp.aidata.search.view.activity.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.worktab.view.activity.AiInspirationEditActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.PriceRadioButtonView
import kotlinx.android.synthetic.main.fragment_search_goods_recycler.*
import kotlinx.android.synthetic.main.layout_search_goods_empty.view.*
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the View of SearchGoodsContract and receives search text from the host activity through
 * OnSearchTextChangeListener.
 */
class SearchGoodsFragment : BaseInjectFragment<SearchGoodsPresenter>(), SearchGoodsContract.View, OnSearchTextChangeListener {
    /**
     * Holds the last applied search text, which onTextChange compares against to skip repeats;
     * getData sends it as an empty string while it is still null.
     */
    var mSearchStr: String? = null
    private lateinit var mGoodsAdapter: HomeMainGoodsAdapter
    private var mCollectDialog: BaseCollectDialog? = null
    private var mIsAdd = false
    /**
     * Holds filter values chosen in the filter panel, with blank values dropped; it is cleared on
     * every new search text so old filters never carry over.
     */
    private var mParamMap = HashMap<String, String>()
    /**
     * Holds the four sort tabs, filled in initRadioChildView, so they can be highlighted or
     * unchecked as a group.
     */
    val mTextTabs = ArrayList<RadioButton>()

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_goods_recycler
    }

    override fun initWidget() {
        super.initWidget()
        // An empty shopId means a general search; any other value scopes the search to one shop
        // and hides the filter entry and the comprehensive tab.
        mPresenter.mShopId = arguments?.getString("shopId") ?: ""
        if (mPresenter.mShopId != ""){
            mViewChoose.visibility = View.GONE
            tvIconChoose.visibility = View.GONE
            tvChoose.visibility = View.GONE
            rbComprehensive.visibility = View.GONE
        }
        mGoodsAdapter = HomeMainGoodsAdapter(activity!!, R.layout.item_aidata_goods ,"3")
        // Posts a sticky event with code 104 that carries the item id list and a WhalePickBean as
        // JSON, before starting AddIntoInspirationActivity; because it is sticky, the new activity
        // can still receive it after it registers.
        mGoodsAdapter.subEvent = subEvent@{bean,isItem->
            if (AppUtils.isFastClick()) return@subEvent
            val list = ArrayList<String>()
            list.add(bean.itemId ?: "")
            val mBean = WhalePickBean()
            mBean.mainUrl = bean.picUrl
            mBean.itemName = bean.title
            mBean.shopId = bean.shopId
            mBean.shopName = bean.shopName
            mBean.categoryId = bean.categoryId
            mBean.price = bean.cprice
            mBean.itemId = bean.itemId
            EventBus.getDefault().postSticky(BaseEventBean(104, GsonUtil.mGson.toJson(list),content= GsonUtil.mGson.toJson(mBean)))
            val intent = Intent(activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", bean.picUrl)
            // Passes "0" when isItem is true and "1" when it is false.
            intent.putExtra("isItem",if(isItem) "0" else "1")
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        // Marks only the long-pressed item as selected and clears all others; returning true
        // consumes the event, so the normal item click does not also fire.
        mGoodsAdapter.setOnItemLongClickListener { _, _, position ->
            for ((i,node) in mGoodsAdapter.data.withIndex()){
                node.isSelected = position == i
            }
            mGoodsAdapter.notifyDataSetChanged()
            true
        }
        rvSearch.layoutManager = GridLayoutManager(mContext, 2)
        rvSearch.adapter = mGoodsAdapter

        // Paging requests skip the loading overlay; onSearchSuccess appends the results whenever
        // the returned pageNo is above 1.
        mGoodsAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                getData(false)
            }
        }, rvSearch)

        rvSearch.addItemDecoration(RecyclerItemDecoration(8, AppUtils.dp2px(4f)))
        setEmptyView()
        // The empty view stays disabled until the first response arrives, so the empty message
        // never shows before any search has run.
        mGoodsAdapter.isUseEmpty(false)
        mGoodsAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The cast assumes every adapter item is a HomeMainGoodsBean.
                val bean = adapter.data[position] as HomeMainGoodsBean
                val intent = Intent(activity, GoodsDetailActivity::class.java)
                intent.putExtra("itemId", bean.itemId)
                intent.putExtra("picUrl", bean.picUrl)
                intent.putExtra("price", bean.cprice)
                intent.putExtra("shopId", bean.shopId)
                intent.putExtra("title", bean.title)
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
        }
        initRadioChildView()
    }

    /**
     * Builds a fresh map on each call so that mParamMap stays a plain string map and is not
     * changed by changeMap's reshaping.
     */
    internal fun getData(isShowLoading: Boolean) {
        val map = HashMap<String, Any>()
        map.putAll(mParamMap.filter { it.value.isNotBlank() })
        changeMap(map)
        map["itemLikeName"] = mSearchStr ?: ""

        if (isShowLoading) {
            showLoading()
        }
        mPresenter.getGoodsData(map, isShowLoading)
    }

    /**
     * Rewrites flat filter strings into the structured keys the request uses. For example,
     * propertyValue {"color":["red","","blue"],"size":[]} becomes a single
     * PropertyModel("color","red,blue"): the empty list is dropped and the blank entry is skipped.
     */
    private fun changeMap(mMap: HashMap<String, Any>) {
        val list = ArrayList<PropertyModel>()
        if (mMap.containsKey("propertyValue")) {
            if (mMap["propertyValue"] != "") {
                // The propertyValue string is expected to be JSON mapping each property name to a
                // list of values.
                val propertyValueMap = GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(mMap["propertyValue"] as String, object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type)
                val propertyValue = propertyValueMap.filter { it.value.size != 0 }
                propertyValue.forEach {
                    var propertyValue = ""
                    // Joins the non-empty values with commas, so no leading or doubled commas
                    // appear; a key whose values are all blank still produces a model with an
                    // empty value.
                    it.value.forEach { item ->
                        if (item != "") {
                            if (propertyValue == "") {
                                propertyValue = item
                            } else {
                                propertyValue += ",$item"
                            }
                        }
                    }
                    list.add(PropertyModel(it.key, propertyValue))
                }
            }
            mMap.remove("propertyValue")
        }
        // Only one of age or length is added. If both are present, age wins and length stays in
        // the map under its plain key.
        if (mMap.containsKey("age")) {
            list.add(PropertyModel("适用年龄", mMap.get("age") as String))
            mMap.remove("age")
        } else if (mMap.containsKey("length")) {
            list.add(PropertyModel("参考身高", mMap.get("length") as String))
            mMap.remove("length")
        }
        // propertyList is set only when at least one property was collected.
        if (list.isNotEmpty()) {
            mMap["propertyList"] = list
        }
        // The single-value keys are kept, and list forms of shopStyle and shopLabel are added
        // beside them; the start and end dates are likewise copied to new keys, not renamed.
        if (mMap.containsKey("shopStyle")) {
            mMap["shopStyleList"] = arrayListOf(mMap["shopStyle"] as String)
        }
        if (mMap.containsKey("shopLabel")) {
            mMap["shopLabelList"] = arrayListOf(mMap["shopLabel"] as String)
        }
        if (mMap.containsKey("startDate")) {
            mMap["saleStartDate"] = mMap.get("startDate") ?: ""
        }
        if (mMap.containsKey("endDate")) {
            mMap["saleEndDate"] = mMap.get("endDate") ?: ""
        }
    }

    /**
     * Clears the filters for each new text. If the default tab for the current mode is not
     * checked, checking it fires that tab's listener, which itself calls getData(true), so the
     * early return avoids a second request. mSearchStr is set first so that this request uses the
     * new text.
     */
    override fun onTextChange(string: String) {
        if (string == mSearchStr) {
            return
        }
        mSearchStr = string
        mParamMap.clear()
        if (mPresenter.mShopId == ""){
            if (!rbComprehensive.isChecked) {
                mRgRank.check(R.id.rbComprehensive)
                return
            }
        }

        if (mPresenter.mShopId != ""){
            if (!rbNew.isChecked) {
                mRgRank.check(R.id.rbNew)
                return
            }
        }

        // Scrolls back to the top only when there are items to scroll.
        if (mGoodsAdapter.data.size != 0) {
            rvSearch.scrollToPosition(0)
        }
        getData(true)
    }

    private fun initRadioChildView() {
        mTextTabs.add(rbComprehensive)
        mTextTabs.add(rbSale)
        mTextTabs.add(rbFollow)
        mTextTabs.add(rbNew)
        // Reads the same shopId argument that initWidget stored in the presenter.
        val shopId = arguments?.getString("shopId") ?: ""
        if (shopId == ""){
            // The default tab is checked before the listeners below are attached, so setup does
            // not send a request.
            rbComprehensive.isChecked = true
            mPresenter.mSortField = "score"
            mPresenter.mSortType = "desc"
            changeStatus(R.id.rbComprehensive, mTextTabs)
        }else{
            Log.d("rbSale","rbSale")
            rbNew.isChecked = true
            mPresenter.mSortField = "saleTime"
            mPresenter.mSortType = "desc"
            changeStatus(R.id.rbNew, mTextTabs)
        }


        // Listeners ignore uncheck events, which changeStatus and the price handler cause when
        // they uncheck the other tabs.
        mTextTabs.forEach {
            it.setOnCheckedChangeListener({ _, isChecked ->
                if (!isChecked) {
                    return@setOnCheckedChangeListener
                }
                changeStatus(it.id, mTextTabs)
                // Choosing a text tab resets the price toggle if it had an active status.
                if (viewPrice.imageStatus != 0) {
                    viewPrice.setTextNormal()
                    viewPrice.setTextColor(resources.getColor(R.color.gray_85))
                }
                when (it.id) {
                    R.id.rbComprehensive -> {
                        mPresenter.mSortField = "score"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbSale -> {
                        mPresenter.mSortField = "totalSaleVolume"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbNew -> {
                        mPresenter.mSortField = "saleTime"
                        mPresenter.mSortType = "desc"
                    }
                    R.id.rbFollow -> {
                        mPresenter.mSortField = "collect"
                        mPresenter.mSortType = "desc"
                    }
                }
                if (mGoodsAdapter.data.size != 0) {
                    rvSearch.scrollToPosition(0)
                }
                getData(true)
            })
        }

        viewPrice.setSelectedTextSize(14F)
        // Status 0 is ignored, status 1 sorts by price in descending order, and any other status
        // sorts in ascending order.
        viewPrice.setOnImageStatusChange(object : PriceRadioButtonView.OnImageStatusChange {
            override fun onChange(status: Int) {
                if (status == 0) {
                    return
                }

                // Unchecking every tab only fires their listeners with false, so no extra request
                // is made.
                mTextTabs.forEach({
                    it.isChecked = false
                    it.setTextColor(resources.getColor(R.color.gray_85))
                })
                viewPrice.setTextColor(resources.getColor(R.color.black_21))

                mPresenter.mSortField = "cPrice"
                if (status == 1) {//降序
                    mPresenter.mSortType = "desc"

                } else {//升序
                    mPresenter.mSortType = "asc"
                }
                if (mGoodsAdapter.data.size != 0) {
                    rvSearch.scrollToPosition(0)
                }
                getData(true)
            }
        })

        // The panel is handed the current filters; an unchanged result does nothing. Otherwise
        // Sell_type is removed, blank values are dropped and a new search runs.
        mViewChoose.setOnClickListener({
            (activity as SearchActivity).showChooseView(mParamMap, {
                if(AppUtils.strMapIsEquals(mParamMap,it)){//过滤条件未变化
                    return@showChooseView
                }
                if(it.containsKey("Sell_type"))it.remove("Sell_type")
                mParamMap.clear()
                mParamMap.putAll(it.filter { i->i.value.isNotBlank()})
                getData(true)
            })
        })
    }

    /**
     * Unchecks and greys out every tab except the one with id i, which is highlighted; it does not
     * check that tab itself.
     */
    private fun changeStatus(i: Int, viewIds: List<RadioButton>) {
        viewIds.forEach {
            if (it.id != i) {
                if (it.isChecked) it.isChecked = false
                it.setTextColor(resources.getColor(R.color.gray_85))
            } else {
                it.setTextColor(resources.getColor(R.color.black_21))
            }
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. An empty page 1 clears the list and
     * shows the empty view, while an empty later page only ends loading.
     */
    override fun onSearchSuccess(pageNo: Int, result: MutableList<HomeMainGoodsBean>) {
        hideLoading()
        if (result.isNullOrEmpty()) {
            //只有当是第一页刷新时才使用空数据显示
            if (pageNo == 1) {
                mGoodsAdapter.setNewData(null)
                mGoodsAdapter.isUseEmpty(true)
            }
            mGoodsAdapter.loadMoreEnd()
        } else {
            mGoodsAdapter.isUseEmpty(true)
            if (pageNo == 1) {
                mGoodsAdapter.setNewData(result)
            } else {
                mGoodsAdapter.addData(result)
            }
            mGoodsAdapter.loadMoreComplete()
        }
    }

    /**
     * Load-more failure is reported only for pages after the first; a first-page error instead
     * leaves the empty view enabled.
     */
    override fun onSearchError(pageNo: Int, errorDesc: String?) {
        mGoodsAdapter.isUseEmpty(true)
        if (pageNo > 1) {
            mGoodsAdapter.loadMoreFail()
        }
        showError(errorDesc)
        hideLoading()
    }

    /**
     * Changes visibility only when it differs, so repeated calls do nothing.
     */
    override fun showLoading() {
        if (viewLoading.visibility != View.VISIBLE) {
            viewLoading.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (viewLoading.visibility != View.GONE) {
            viewLoading.visibility = View.GONE
        }
    }


    /**
     * In shop mode the empty view's description text is hidden.
     */
    private fun setEmptyView() {
        val mEmptyView = layoutInflater.inflate(R.layout.layout_search_goods_empty, rvSearch, false)
        if (mPresenter.mShopId != "") {
            mEmptyView.tvDes.visibility = View.GONE
        } else {
            mEmptyView.tvDes.visibility = View.VISIBLE
        }
        mGoodsAdapter.setEmptyView(mEmptyView)
    }

    /**
     * Passes the list to the collect dialog if one exists; nothing happens while mCollectDialog is
     * null.
     */
    override fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean) {
        mCollectDialog?.addData(list)
    }

    /**
     * Posts an event with code 10 and empty content before updating the dialog; mIsAdd is only
     * ever set to true here, never reset.
     */
    override fun onChangeSuc(id: String, isAdd: Boolean) {
        EventBus.getDefault().post(BaseEventBean(10,""))
        mCollectDialog?.changeSuc(id)
        if (isAdd) {
            mIsAdd = true
        }
    }

    /**
     * Opens the edit screen with a single id passed under the "idList" extra.
     */
    fun startInspirationEdit(id: String) {
        val intent = Intent(context,AiInspirationEditActivity::class.java)
        intent.putExtra("idList",id)
        startActivity(intent)
    }

}
