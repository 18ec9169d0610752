/*
 * Shows a two-column grid of goods with paging, an empty view and filters. loadData adds
 * recommendFlag to the filter map, passes the map to the presenter and asks for the first page
 * using mType and the subType argument. The presenter answers through onNewListResult,
 * onAddListResult or the error callbacks, and the load-more listener requests each next page.
 * Filter changes go through the host activity's filter view and are pushed to the presenter.
 * EventBus is registered in initWidget and unregistered in onDestroyView, and event 66 reloads the
 * first page.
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
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperMineSubContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseSelectionCustomerBean
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperMineSubPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.view.activity.ChooseHelperMainActivity
import com.talravel.aidata.mvp.aidata.choosehelper.view.adapter.ChooseHelperGoodsAdapter
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChooseHelperMineBuySubFragment :
        BaseInjectFragment<ChooseHelperMineSubPresenter>(),
        ChooseHelperMineSubContract.View,
        ChooseHelperMineSubPageFragment.OnFilterClickListener {
    /**
     * Read from the "subType" argument in loadData, or empty when absent; sent with every
     * first-page request.
     */
    private var mSubType: String = ""
    /**
     * Not changed anywhere in this class, so every request uses type 1.
     */
    private var mType: Int = 1
    private var mGoodsAdapter: ChooseHelperGoodsAdapter? = null
    /**
     * Current filters; the same map is handed to the presenter in loadData and in onFilterClick,
     * and the filter view's result is compared against it.
     */
    var mFilterMap = HashMap<String, String>()


    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        getView()?.findViewById<RecyclerView>(R.id.mRvGoodsList)!!.layoutManager = GridLayoutManager(mContext, 2)
        mGoodsAdapter = ChooseHelperGoodsAdapter(requireActivity(), R.layout.item_aidata_goods, "3")
        val rootView = LayoutInflater.from(requireActivity()).inflate(R.layout.empty_goods, null)
        rootView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.empty_no_choose_helper_selection)
        // Bottom padding of 65 + 96 + 62 = 223 dp lifts the empty message up from the bottom.
        rootView.findViewById<LinearLayout>(R.id.mLl).setPadding(0, 0, 0, AppUtils.dp2px(65 + 96 + 62f))
        mGoodsAdapter?.setEmptyView(rootView)
        mGoodsAdapter?.isUseEmpty(true)

        getView()?.findViewById<RecyclerView>(R.id.mRvGoodsList)!!.adapter = mGoodsAdapter

        // A null itemId only shows a system-error toast; otherwise the item's fields go to
        // GoodsDetailActivity as extras under fixed keys.
        mGoodsAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data.get(position) as ChooseGoodsItemListBean
            val goodsPic = bean.picUrl
            val goodsCollected = bean.collect
            val goodsId = bean.itemId
            val goodsPrice = bean.cPrice
            val goodsShop = bean.shopName
            val goodsTitle = bean.title
            val goodsSale = bean.saleTime
            if (goodsId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
            } else {
                val intent = Intent(activity, GoodsDetailActivity::class.java)
                intent.putExtra("itemId", goodsId)
                intent.putExtra("picUrl", goodsPic)
                intent.putExtra("collect", goodsCollected)
                intent.putExtra("price", goodsPrice)
                intent.putExtra("shopName", goodsShop)
                intent.putExtra("title", goodsTitle)
                intent.putExtra("saleTime", goodsSale)
                startActivity(intent)
            }
        }
        // Assigns the same adapter again after the click listener is set.
        getView()?.findViewById<RecyclerView>(R.id.mRvGoodsList)!!.adapter = mGoodsAdapter
        // The load-more listener is bound to the RecyclerView, so reaching the list end calls
        // getNextCustomerGoodsList.
        setIsLoadMore()
        getView()?.findViewById<RecyclerView>(R.id.mRvGoodsList)!!.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        mGoodsAdapter?.closeLoadAnimation()
        // Paired with the unregister in onDestroyView; registering the same subscriber twice makes
        // EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun loadData() {
        super.loadData()
        // Set before initFilterMap, so the first request carries recommendFlag=1.
        mFilterMap["recommendFlag"] = "1"
        mPresenter.initFilterMap(mFilterMap)
        mSubType = arguments?.getString("subType") ?: ""
        mPresenter.getFirstCustomerGoodsList(mType, mSubType)
    }

    override fun onListResultEmptyError() {
        /*当第一次请求不到数据时*/
        mGoodsAdapter?.isUseEmpty(true)
        // A null list clears the items, so the empty view set in initWidget is shown.
        mGoodsAdapter?.setNewData(null)
    }

    /**
     * When a next page fails, the list is simply marked as ended.
     */
    override fun onListResultNextError() {
        /*加载更多时网络请求失败时显示*/
        mGoodsAdapter?.loadMoreEnd()
    }

    override fun showSelectionDialog(result: ChooseSelectionCustomerBean, itemId: String) {
    }

    /**
     * Replaces the whole list and scrolls to the top only when there are items; hasNotMore chooses
     * between ending and finishing the load-more state.
     */
    override fun onNewListResult(list: ArrayList<ChooseGoodsItemListBean>?, hasNotMore: Boolean, resultCount: Int) {
        mGoodsAdapter?.isUseEmpty(true)
        mGoodsAdapter?.setNewData(list)
        if (!list.isNullOrEmpty()) {
            getView()?.findViewById<RecyclerView>(R.id.mRvGoodsList)!!.scrollToPosition(0)
        }
        if (hasNotMore) {
            mGoodsAdapter?.loadMoreEnd()
        } else {
            mGoodsAdapter?.loadMoreComplete()
        }
    }

    /**
     * Appends only a non-empty list, but still updates the load-more state, so an empty page with
     * hasNotMore ends the list.
     */
    override fun onAddListResult(list: ArrayList<ChooseGoodsItemListBean>?, hasNotMore: Boolean) {
        if (!list.isNullOrEmpty()) {
            mGoodsAdapter?.addData(list)
        }
        if (hasNotMore) {
            mGoodsAdapter?.loadMoreEnd()
        } else {
            mGoodsAdapter?.loadMoreComplete()
        }
    }

    /**
     * After the base handling, only a message that is non-null and not blank becomes a toast.
     */
    override fun showError(msg: String?) {
        super.showError(msg)
        msg?.let {
            if (msg.isBlank()) {
                return
            } else {
                ToastUtils.showToast(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Event id 66 reloads the first page with the current type and subType; other ids are ignored.
     */
    @Subscribe
    fun onEventMainThread(event: BaseEventBean) {
        when (event.getEventId()) {
            66 -> {
                mPresenter.getFirstCustomerGoodsList(mType, mSubType)
            }
        }
    }

    /**
     * The host must be ChooseHelperMainActivity or the cast throws.
     */
    override fun onFilterClick() {
        (activity as ChooseHelperMainActivity).showBuyGoodsFilterView(mFilterMap) {
            // If the result equals the current filters, nothing is sent; otherwise the map is
            // replaced by the non-blank entries, e.g. {a=1, b=""} becomes {a=1}, so recommendFlag
            // stays only if the result holds it.
            if (AppUtils.strMapIsEquals(mFilterMap, it)) {
                return@showBuyGoodsFilterView
            } else {
                mFilterMap.clear()
                mFilterMap.putAll(it.filter { !it.value.isBlank() })
                mPresenter.updateGoodsFilterMap(mFilterMap)
            }
        }

    }

    private fun setIsLoadMore() {
        mGoodsAdapter?.setOnLoadMoreListener({
            mPresenter.getNextCustomerGoodsList()
        }, getView()?.findViewById<RecyclerView>(R.id.mRvGoodsList))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_helper_mine_buy_sub
    }
}
