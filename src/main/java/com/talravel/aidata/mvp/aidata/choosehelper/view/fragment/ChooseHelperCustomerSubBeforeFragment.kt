/*
 * Shows one customer's goods as a two-column grid that loads page by page, asking the presenter
 * for data and drawing what comes back through the contract callbacks. loadData reads the type and
 * customer id from the arguments, builds mPageType and requests the first page. Scrolling to the
 * end requests the next page: onNewListResult replaces the rows and onAddListResult appends them.
 * Row taps open goods detail, the selection button toggles selection through the presenter, and
 * the collect icon posts a sticky event before opening the inspiration screen. EventBus
 * registration runs from initWidget to onDestroyView, and events 66 and 84 reload the list or
 * patch single rows.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperCustomerSubBeforeContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperCustomerSubBeforePresenter
import com.talravel.aidata.mvp.aidata.choosehelper.view.activity.ChooseHelperCustomerDetailActivity
import com.talravel.aidata.mvp.aidata.choosehelper.view.adapter.ChooseCustomerGoodsAdapter
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_helper_customer_sub_before.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChooseHelperCustomerSubBeforeFragment :
    BaseInjectFragment<ChooseHelperCustomerSubBeforePresenter>(),
    ChooseHelperCustomerSubBeforeContract.View {
    /**
     * Read in loadData from the "customerId" argument, or empty if it is missing, and passed to
     * every list and selection request.
     */
    private var mCustomerId: String = ""
    /**
     * Read from the "type" argument; event 66 reloads the list only when this is "5".
     */
    private var mType: String = ""

    /**
     * Holds the current filter with blank values removed; onFilterClick hands it to the filter
     * view and compares it with the new choice.
     */
    var mFilterMap = hashMapOf<String, String>()
    private var mChooseCustomerAdapter: ChooseCustomerGoodsAdapter? = null

    /**
     * Set in loadData to "customer" + mType, so type "5" gives "customer5". It is sent with
     * selection requests and compared with eventObjId in event 84.
     */
    var mPageType: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_helper_customer_sub_before
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        mRvGoodsList.layoutManager =
            GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        mChooseCustomerAdapter = ChooseCustomerGoodsAdapter(this, R.layout.item_choose_customer_goods_list)
        mRvGoodsList.adapter = mChooseCustomerAdapter

        // Load-more asks the presenter for the next page; the answer comes back through
        // onAddListResult or onListResultNextError.
        mChooseCustomerAdapter?.setOnLoadMoreListener({
            mPresenter.getNextCustomerGoodsList()
        }, mRvGoodsList)

        // A row without itemId gets a system error toast instead of opening the detail screen; the
        // extras copy the row's fields under the keys below.
        mChooseCustomerAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = (adapter.data as List<*>)[position] as ChooseGoodsItemListBean
            val picUrl = bean.picUrl
            val collect = bean.collect
            val itemId = bean.itemId
            val price = bean.cPrice
            val shopName = bean.shopName
            val title = bean.title
            val saleTime = bean.saleTime
            if (itemId != null) {
                val intent = Intent(activity, GoodsDetailActivity::class.java)
                intent.putExtra("itemId", itemId)
                intent.putExtra("picUrl", picUrl)
                intent.putExtra("collect", collect)
                intent.putExtra("price", price)
                intent.putExtra("shopName", shopName)
                intent.putExtra("title", title)
                intent.putExtra("saleTime", saleTime)
                startActivity(intent)
            } else {
                ToastUtils.showToast(resources.getString(R.string.system_error))
            }
        }

        val emptyView = LayoutInflater.from(requireActivity()).inflate(
            R.layout.empty_goods, null
        )
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text =
            getString(R.string.empty_no_choose_helper)

        // The 193dp bottom padding raises the empty message within the grid area.
        emptyView.findViewById<LinearLayout>(R.id.mLl)
            .setPadding(0, 0, 0, AppUtils.dp2px(193f))
        mChooseCustomerAdapter?.setEmptyView(emptyView)
        // With no item animator, the notifyItemChanged calls in onEventMainThread redraw the row
        // with no change animation.
        mRvGoodsList.itemAnimator = null
        // Keeps the empty view hidden until the first result or empty error turns it on, so no
        // "nothing here" message shows while the first page loads.
        mChooseCustomerAdapter?.isUseEmpty(false)

        // Read once here and captured by the child-click lambda; it is empty if the argument is
        // missing.
        val customerName = arguments?.getString("customerName") ?: ""

        mChooseCustomerAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = (adapter.data as List<*>)[position] as ChooseGoodsItemListBean
            when (view.id) {
                //选款
                R.id.mTvSelection -> {
                    // Selection needs an item id, so a blank id stops here with a toast.
                    if (bean.itemId.isNullOrBlank()) {
                        ToastUtils.showToast(getString(R.string.system_error))
                        return@setOnItemChildClickListener
                    }

                    // isSelection is nullable; null counts as not selected, so the tap sends a
                    // select request.
                    if (bean.isSelection == true) {
                        mPresenter.cancelSelectionItem(mCustomerId, bean.itemId, mPageType)
                    } else {
                        mPresenter.selectionItem(mCustomerId, bean.itemId, customerName, mPageType)
                    }
                }

                //收藏
                R.id.mIvCollect -> {
                    //新建物料
                    val addInfo = listOf(
                        AddIntoInspirationBlogBean(
                            bean.itemId ?: "", 8
                        )
                    )

                    // Carries the row's picture, title, shop and price to the inspiration screen
                    // as JSON.
                    val itemBean = WhalePickBean()

                    itemBean.mainUrl = bean.picUrl
                    itemBean.itemName = bean.title
                    itemBean.shopId = bean.shopId
                    itemBean.shopName = bean.shopName
                    itemBean.price = bean.cPrice


                    // Posted sticky before the activity starts, so a subscriber that registers
                    // later can still receive event 16.
                    EventBus.getDefault().postSticky(
                        BaseEventBean(
                            16, GsonUtil.mGson.toJson(addInfo),
                            itemInfo = GsonUtil.mGson.toJson(itemBean)
                        )
                    )
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", bean.picUrl)
                    intent.putExtra("isItem", "1")

                    // Tracking event for the collect tap, tagged with the data source and the page
                    // it came from.
                    val map = hashMapOf<String, String>()
                    map["dataSource"] = "淘系"
                    map["source"] = "选款页列表项"
                    BuriedPointUtil.buriedPoint(
                        activity,
                        "collect_click",
                        "采集点击",
                        map
                    )

                    // Nothing opens if the fragment is no longer attached to an activity.
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(
                        R.anim.activity_pop_open,
                        R.anim.activity_pop_stay
                    )
                }
            }
        }


        // Paired with unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this)
    }

    override fun loadData() {
        super.loadData()

        mType = arguments?.getString("type") ?: ""
        mPageType = "customer" + mType

        mCustomerId = arguments?.getString("customerId") ?: ""
        mPresenter.getFirstCustomerGoodsList(mType, mCustomerId)
    }

    /**
     * Turns on the empty view and clears the rows, so a failed or empty first page shows the empty
     * message.
     */
    override fun onListResultEmptyError() {
        mChooseCustomerAdapter?.isUseEmpty(true)
        mChooseCustomerAdapter?.setNewData(null)
    }

    /**
     * Ends load-more so the footer stops asking for further pages after a failed next-page
     * request.
     */
    override fun onListResultNextError() {
        mChooseCustomerAdapter?.loadMoreEnd()
    }

    override fun onNewListResult(
        list: ArrayList<ChooseGoodsItemListBean>?,
        hasNotMore: Boolean,
        resultCount: Int
    ) {
        // The empty view is turned on here, so an empty first page shows the message. The grid
        // scrolls to the top only when there are rows, and hasNotMore chooses between ending and
        // completing load-more.
        mChooseCustomerAdapter?.isUseEmpty(true)
        mChooseCustomerAdapter?.setNewData(list)
        if (!list.isNullOrEmpty()) {
            mRvGoodsList.scrollToPosition(0)
        }
        if (hasNotMore) {
            mChooseCustomerAdapter?.loadMoreEnd()
        } else {
            mChooseCustomerAdapter?.loadMoreComplete()
        }
    }

    override fun onAddListResult(
        list: ArrayList<ChooseGoodsItemListBean>?,
        hasNotMore: Boolean
    ) {
        // Empty pages add nothing but still update the load-more state.
        if (!list.isNullOrEmpty()) {
            mChooseCustomerAdapter?.addData(list)
        }
        if (hasNotMore) {
            mChooseCustomerAdapter?.loadMoreEnd()
        } else {
            mChooseCustomerAdapter?.loadMoreComplete()
        }
    }

    override fun showError(msg: String?) {
        super.showError(msg)
        //错误信息不为空时toast提示
        if (!msg.isNullOrBlank()) {
            ToastUtils.showToast(msg)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe
    fun onEventMainThread(event: BaseEventBean) {
        // Event 66 reloads only for type "5". For event 84 from another page type, such as
        // "customer1" while this page is "customer5", the first page reloads. From the same page
        // type, each row whose itemId equals eventObj gets isSelection from eventSubObj, which
        // becomes null if that value is not a Boolean, and only that row is redrawn.
        if (event.eventId == 66 && mType == "5") {
            mPresenter.getFirstCustomerGoodsList(mType, mCustomerId)
        } else if (event.eventId == 84) {
            if (event.eventObjId != mPageType) {
                mPresenter.getFirstCustomerGoodsList(mType, mCustomerId)
            } else {
                val adapterList = mChooseCustomerAdapter?.data
                adapterList?.forEachIndexed { index, bean ->
                    if (bean.itemId == event.eventObj) {
                        bean.isSelection = event.eventSubObj as? Boolean
                        mChooseCustomerAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }


    /**
     * The host activity must be ChooseHelperCustomerDetailActivity or the cast throws. An
     * unchanged filter returns without a request. Otherwise blank values are dropped, so {"price":
     * "", "shop": "a"} keeps only "shop". The same map object is then passed to the presenter.
     */
    fun onFilterClick() {
        (activity as ChooseHelperCustomerDetailActivity).showGoodsFilterView(
            mFilterMap
        ) { filterMap ->
            if (AppUtils.strMapIsEquals(mFilterMap, filterMap)) {
                return@showGoodsFilterView
            }
            mFilterMap.clear()
            mFilterMap.putAll(filterMap.filter {
                it.value.isNotBlank()
            })
            mPresenter.updateGoodsFilterMap(mFilterMap)
        }
    }
}
