/*
 * Shows a two-column, paged grid of goods for one "mine" sub-type. Pages are requested from the
 * presenter and come back through the View callbacks. Tapping an item opens the goods detail
 * screen. The collect button posts a sticky event and then opens the inspiration screen. The
 * selection button either fetches customers for a bottom sheet or toggles the item's selection for
 * the adapter's current customer. Filter state lives in mFilterMap, which is handed to the
 * presenter. The EventBus subscription opened at the end of initWidget reloads or patches the list
 * and is closed in onDestroyView.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperMineSubContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseSelectionCustomerBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.UpdateCustomerCountBean
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperMineSubPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.view.activity.ChooseHelperMainActivity
import com.talravel.aidata.mvp.aidata.choosehelper.view.adapter.ChooseMineGoodsAdapter
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_helper_customer_sub_mine.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChooseHelperMineSubFragment : BaseInjectFragment<ChooseHelperMineSubPresenter>(),
    ChooseHelperMineSubContract.View,
    ChooseHelperMineSubPageFragment.OnFilterClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_helper_customer_sub_mine
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Created on the first showSelectionDialog call and reused afterwards, so its callback is the
     * one captured at that time.
     */
    private var mBottomSheetFragment: ChooseSelectionBottomSheetFragment? = null
    private var mChooseCustomerAdapter: ChooseMineGoodsAdapter? = null
    /**
     * Set in loadData to "mine" plus the sub-type, so subType "3" gives "mine3". It is sent with
     * selection calls and compared against event object ids.
     */
    private var mPageType: String = ""
    private var mSubType: String = ""
    /**
     * Passed unchanged as the first argument of every first-page load in this fragment.
     */
    private var mType = 2
    /**
     * The same instance goes to the presenter in loadData. onFilterClick clears and refills it in
     * place rather than reassigning it.
     */
    var mFilterMap: HashMap<String, String> = hashMapOf()

    override fun initWidget() {
        super.initWidget()
        mRvGoodsList.layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        mChooseCustomerAdapter = ChooseMineGoodsAdapter(this, R.layout.item_choose_customer_goods_list).apply {
            mRvGoodsList.adapter = this
            // Asks for the next page. Results return through onAddListResult or
            // onListResultNextError.
            setOnLoadMoreListener({
                mPresenter.getNextCustomerGoodsList()
            }, mRvGoodsList)
            setOnItemClickListener { adapter, view, position ->
                val bean = adapter.data[position] as ChooseGoodsItemListBean
                val picUrl = bean.picUrl
                val collect = bean.collect
                val itemId = bean.itemId
                val cPrice = bean.cPrice
                val shopName = bean.shopName
                val title = bean.title
                val saleTime = bean.saleTime
                // Only itemId is required. The other fields go into the extras even when null.
                if (itemId == null) {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return@setOnItemClickListener
                }
                val intent = Intent(activity, GoodsDetailActivity::class.java)
                intent.putExtra("itemId", itemId)
                intent.putExtra("picUrl", picUrl)
                intent.putExtra("collect", collect)
                intent.putExtra("price", cPrice)
                intent.putExtra("shopName", shopName)
                intent.putExtra("title", title)
                intent.putExtra("saleTime", saleTime)
                startActivity(intent)
            }
        }

        val emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.empty_goods, null)
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.empty_no_choose_helper_selection)
        // 223dp, converted to pixels, is added as bottom padding under the empty message.
        emptyView.findViewById<LinearLayout>(R.id.mLl).setPadding(0,0,0,AppUtils.dp2px(223f))
        mChooseCustomerAdapter?.emptyView = emptyView
        mRvGoodsList.itemAnimator = null
        // Kept off until the first result or empty error arrives, so the empty view is not shown
        // while the first page loads.
        mChooseCustomerAdapter?.isUseEmpty(false)
        mChooseCustomerAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ChooseGoodsItemListBean
            when (view.id) {
                R.id.mTvCollect ->{
                    // One-element list holding the item id (empty string if null) with a fixed
                    // type code.
                    val addList = arrayListOf(
                        AddIntoInspirationBlogBean(
                            bean.itemId ?: "",
                            8
                        )
                    )
                    val loadImageInfo = GsonUtil.mGson.toJson(
                        WhalePickBean().apply {
                            mainUrl = bean.picUrl
                            itemName = bean.title
                            shopId = bean.shopId
                            shopName = bean.shopName
                            price = bean.cPrice
                        }
                    )
                    // EventBus keeps sticky events and delivers them to subscribers that register
                    // later. The event is posted before the inspiration screen is started.
                    EventBus.getDefault()
                        .postSticky(
                            BaseEventBean(
                                16,
                                GsonUtil.mGson.toJson(addList),
                                null,
                                loadImageInfo
                            )
                        )
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", bean.picUrl)
                    intent.putExtra("isItem", "1")
                    val map = hashMapOf(
                        "dataSource" to "淘系",
                        "source" to "选款页列表项",
                    )
                    // Tracking event for the collect click, tagged with data source and list
                    // source.
                    BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击", map)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                R.id.mTvSelection -> {
                    // Selecting needs a non-blank item id, so the presenter is never called with a
                    // blank one.
                    if (bean.itemId.isNullOrBlank()) {
                        ToastUtils.showToast(getString(R.string.system_error))
                        return@setOnItemChildClickListener
                    }
                    val customer = mChooseCustomerAdapter?.customer
                    // With no customer set on the adapter, the presenter is asked for this item's
                    // customer list instead of selecting directly.
                    if (customer.isNullOrBlank()){
                        mPresenter.getSelectionCustomerList(bean.itemId)
                    }else{
                        //有了当前客户的选款列表情况下如果要取消选款则把当前的customer传过去
                        if (bean.isSelection == true){
                            mPresenter.cancelSelectionItem(customer, bean.itemId, mPageType)
                        }else{
                            mPresenter.selectionItem(customer, bean.itemId, mChooseCustomerAdapter?.customerName ?: "", mPageType)
                        }
                    }
                }
            }
        }

        // Registered last, after the adapter exists. It is paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun loadData() {
        super.loadData()
        // Set before the map reaches the presenter, so the first load carries it.
        mFilterMap["recommendFlag"] = "1"
        mPresenter.initFilterMap(mFilterMap)
        // A missing argument becomes "", which makes mPageType just "mine".
        mSubType = arguments?.getString("subType")?:""
        mPageType = "mine$mSubType"
        mPresenter.getFirstCustomerGoodsList(mType, mSubType)
    }

    override fun onListResultEmptyError() {
        // Enabling the empty view and clearing the data makes the empty message appear.
        mChooseCustomerAdapter?.isUseEmpty(true)
        mChooseCustomerAdapter?.setNewData(null)
    }

    override fun showSelectionDialog(result: ChooseSelectionCustomerBean, itemId: String) {
        if (mBottomSheetFragment == null) {
            mBottomSheetFragment = ChooseSelectionBottomSheetFragment { selectionIds, itemId ->
                mPresenter.updateListSelectionStatus(selectionIds, itemId)
            }
        }
        // Each call passes the newest result and itemId to the same sheet instance.
        mBottomSheetFragment?.show(childFragmentManager, result, itemId)
    }

    override fun onListResultNextError() {
        // A failed next page ends load-more, so the footer stops requesting.
        mChooseCustomerAdapter?.loadMoreEnd()
    }

    override fun onNewListResult(
        list: ArrayList<ChooseGoodsItemListBean>?,
        hasNotMore: Boolean,
        resultCount: Int
    ) {
        // Turned on here so that a null or empty first page shows the empty view.
        mChooseCustomerAdapter?.isUseEmpty(true)
        mChooseCustomerAdapter?.setNewData(list)
        // Scrolls back to the top only when there is something to show.
        if (!list.isNullOrEmpty()){
            mRvGoodsList.scrollToPosition(0)
        }
        // hasNotMore true stops paging. Otherwise loadMoreComplete lets the next scroll request
        // another page.
        if (hasNotMore) mChooseCustomerAdapter?.loadMoreEnd() else mChooseCustomerAdapter?.loadMoreComplete()
    }

    override fun onAddListResult(list: ArrayList<ChooseGoodsItemListBean>?, hasNotMore: Boolean) {
        // Empty pages add nothing, but the paging state below is still updated.
        if (!list.isNullOrEmpty()) {
            mChooseCustomerAdapter?.addData(list)
        }
        if (hasNotMore) mChooseCustomerAdapter?.loadMoreEnd() else mChooseCustomerAdapter?.loadMoreComplete()
    }

    override fun showError(msg: String?) {
        super.showError(msg)
        // Blank messages produce no toast.
        if (!msg.isNullOrBlank()) ToastUtils.showToast(msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventMainThread(event: BaseEventBean) {
        // This event reloads only the sub-type "3" list.
        if (event.getEventId() == 66 && mSubType == "3"){
            mPresenter.getFirstCustomerGoodsList(mType, mSubType)
        }
        if (event.getEventId() == 85 || event.getEventId() == 84){
            // Update the matching item in place when possible, otherwise reload the list
            if (!mFilterMap["customerTeamId"].isNullOrBlank() && mPageType == event.getEventObjId()){
                // An in-place patch needs a customerTeamId filter and a matching page type, e.g.
                // an event for "mine3" only patches the sub-type "3" list. The first bean with a
                // matching itemId takes the sub object as its selection flag (null if not a
                // Boolean) and is redrawn.
                mChooseCustomerAdapter?.data?.forEachIndexed { index, bean ->
                    if (bean.itemId == event.eventObj) {
                        bean.isSelection = event.getEventSubObj() as? Boolean
                        mChooseCustomerAdapter?.notifyItemChanged(index)
                        // Returns from onEventMainThread itself, skipping the reload. When no bean
                        // matches, the loop ends and the list reloads.
                        return
                    }
                }
            }
            mPresenter.getFirstCustomerGoodsList(mType, mSubType)
        }
    }

    @Subscribe(sticky = true)
    fun onStickyEvent(event: UpdateCustomerCountBean) {
        // Being sticky, an update posted before registration still triggers a reload when the
        // fragment registers in initWidget.
        mPresenter.getFirstCustomerGoodsList(mType, mSubType)
    }

    override fun onFilterClick() {
        (activity as ChooseHelperMainActivity).showGoodsFilterView(mFilterMap) { filterMap ->
            if (AppUtils.strMapIsEquals(mFilterMap, filterMap)) return@showGoodsFilterView
            // Blank values are dropped, so a picked filter of {"customerTeamId": ""} removes the
            // customer key entirely.
            mFilterMap.clear()
            mFilterMap.putAll(filterMap.filter { it.value.isNotBlank() })
            // With no customer in the filter the adapter receives null, which sends later
            // selection clicks down the customer-list path.
            mChooseCustomerAdapter?.setIsHasCustomer(mFilterMap["customerTeamId"], mFilterMap["customerTeamName"])
            mPresenter.updateGoodsFilterMap(mFilterMap)
        }
    }

}
