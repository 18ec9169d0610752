/*
 * A base fragment that shows a presenter-driven goods list in the RecyclerView mRvList and
 * implements the goods view contract. initWidget wires the list: subclasses supply the layout
 * manager and adapter, and the base adds an optional decoration, load-more, tap, long-press and
 * subscribe handlers, and an empty view. loadData then asks the presenter for the first page.
 * Presenter callbacks replace or append adapter data and mark load-more as complete, ended or
 * failed. A long press selects one item, and tapping a selected item clears it instead of opening
 * details.
 */
package com.talravel.aidata.base

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.worktab.view.activity.AiInspirationEditActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils

import io.reactivex.disposables.Disposable

import java.util.UUID

import org.greenrobot.eventbus.EventBus

abstract class BaseGoodsFragment<T : BaseGoodsPresenter<*>> : BaseInjectFragment<T>(), BaseGoodsContract.View {

    private var isAdd = false
    open var mDisposable: Disposable? = null
    /**
     * A random UUID joined with the class name, so each fragment instance gets a distinct
     * source-page string.
     */
    var mSourcePage = (UUID.randomUUID().toString() + javaClass.name)
    /**
     * When this is null, onChangeSuc reloads the list instead of forwarding the change to the
     * dialog.
     */
    var mCollectDialog: BaseCollectDialog? = null
    var mInspirationEditFragment: InspirationEditFragment? = null
    var mLayoutManager: RecyclerView.LayoutManager? = null

    open var mGoodsAdapter: BaseGoodsAdapter? = null

    override fun initWidget() {
        super.initWidget()
        initRecycler()
    }

    override fun loadData() {
        super.loadData()
        // Requests the first page with the loading flag set; the reload from onChangeSuc passes
        // false instead.
        mPresenter.getFirstGoodsList(true)
    }

    private fun initRecycler() {
        // The adapter must exist before setIsLoadMore runs, because that method registers the
        // load-more listener on mGoodsAdapter and would register nothing while it is null.
        mLayoutManager = createLayoutManager()
        view!!.findViewById<RecyclerView>(R.id.mRvList).layoutManager = mLayoutManager
        mGoodsAdapter = createAdapter()
        view!!.findViewById<RecyclerView>(R.id.mRvList).adapter= mGoodsAdapter
        setIsLoadMore()
        val create = createItemDecoration()
        if (null != create) {
            view!!.findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(create)
        }
        // The subscribe handler posts sticky event 104 with the item id list and a WhalePickBean
        // as JSON, then opens AddIntoInspirationActivity. The event is sticky, so a subscriber
        // that registers after the post still receives it.
        mGoodsAdapter?.subEvent = { t: HomeMainGoodsBean, b: Boolean ->
            if (!AppUtils.isFastClick()) {
                val whalePickList = ArrayList<String>()
                // A null itemId is sent as an empty string, so the list always holds exactly one
                // entry.
                whalePickList.add(t.itemId?:"")
                val info = WhalePickBean()
                info.mainUrl = t.picUrl
                info.itemName = t.title
                info.shopId = t.shopId
                info.shopName = t.shopName
                info.categoryId = t.categoryId
                info.price = t.cprice
                EventBus.getDefault().postSticky(BaseEventBean(104, GsonUtil.mGson.toJson(whalePickList), null, GsonUtil.mGson.toJson(info)))
                val intent = Intent(activity,AddIntoInspirationActivity::class.java)
                intent.putExtra("url",t.picUrl)
                // isItem is "0" when the adapter passes true and "1" otherwise.
                intent.putExtra("isItem",if (b) "0" else "1")
                activity?.startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
        }
        mGoodsAdapter?.closeLoadAnimation()
        setLongClick()
        setEmptyView()
        setAdapterOnItemClickListener()
    }

    /**
     * The adapter shows this view while the list is empty, once isUseEmpty(true) has been set as
     * in the result callbacks.
     */
    open fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.item_def_empty_goods, null)
        emptyView.findViewById<TextView>(R.id.tvError).text = resources.getString(R.string.no_goods)
        mGoodsAdapter?.emptyView = emptyView
    }

    /**
     * Returns early on null or empty data. The index is not range-checked, so it must be a valid
     * position. An item with a null itemId shows a system-error toast and opens nothing.
     */
    open fun startGoodsDetail(data: MutableList<HomeMainGoodsBean>?, index: Int) {
        if (null == data || data.isEmpty()) {
            return
        }
        val goodsModel = data[index]
        val selected = goodsModel.isSelected ?: false
        if (selected) {
            // a selected item is only deselected, not opened
            goodsModel.isSelected = false
            mGoodsAdapter?.notifyDataSetChanged()

        } else {
            val picUrl = goodsModel.picUrl
            val collect = goodsModel.collect
            val itemId = goodsModel.itemId
            val cprice = goodsModel.cprice
            val shopName = goodsModel.shopName
            val title = goodsModel.title
            val saleTime = goodsModel.saleTime
            if (null == itemId) {
                val string = resources.getString(R.string.system_error)
                ToastUtils.showToast(string)
                return
            }

            val intent = Intent(activity, GoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", cprice)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
    }

    open fun startInspirationEdit(id: String) {
        val intent = Intent(activity,AiInspirationEditActivity::class.java)
        intent.putExtra("idList",id)
        startActivity(intent)
    }

    open fun setAdapterOnItemClickListener() {
        mGoodsAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->

            startGoodsDetail(mGoodsAdapter?.data, position)
        }
    }

    open fun setIsLoadMore() {
        // When the adapter reaches the end of mRvList, the presenter is asked for the next page;
        // onAddListResult and onListResultNextError then settle the load-more state.
        mGoodsAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { mPresenter.getNextGoodsList() }, view!!.findViewById(R.id.mRvList))
    }

    open fun setLongClick() {
        mGoodsAdapter?.setOnItemLongClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            // only the long-pressed item stays selected
            val data = mGoodsAdapter?.data as ArrayList<HomeMainGoodsBean>
            data.forEachIndexed { index, homeMainGoodsBean ->
                homeMainGoodsBean.isSelected = position == index
            }
            mGoodsAdapter?.notifyDataSetChanged()
            // Returning true consumes the long press, so no item click follows it.
            true
        }
    }

    /**
     * Returns null by default, and in that case no decoration is added.
     */
    open fun createItemDecoration(): RecyclerItemDecoration? {
        return null
    }

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun createAdapter():BaseGoodsAdapter

    override fun onListResultEmptyError() {
        mGoodsAdapter?.isUseEmpty(true)
        // Clears the list, so the empty view from setEmptyView is shown.
        mGoodsAdapter?.setNewData(null)
    }

    override fun onNewListResult(data: List<HomeMainGoodsBean>?, noMore: Boolean) {
        mGoodsAdapter?.isUseEmpty(true)
        mGoodsAdapter?.setNewData(data)
        // When noMore is true, load-more is ended and the adapter stops requesting pages;
        // otherwise it is re-armed for the next page.
        if (noMore) {
            mGoodsAdapter?.loadMoreEnd()
        } else {
            mGoodsAdapter?.loadMoreComplete()
        }
    }

    override fun onAddListResult(data: List<HomeMainGoodsBean>?, noMore: Boolean) {
        // A null page adds nothing but still updates the load-more state below.
        data?.let {
            mGoodsAdapter?.isUseEmpty(true)
            mGoodsAdapter?.addData(data)
        }
        if (noMore) {
            mGoodsAdapter?.loadMoreEnd()
        } else {
            mGoodsAdapter?.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        // Marks the pending load-more as failed; items already loaded stay in place.
        mGoodsAdapter?.loadMoreFail()
    }

    override fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean) {
        // Inspiration pages go only to the collect dialog and are ignored while it is null; noMore
        // is not used.
        mCollectDialog?.addData(list)
    }

    override fun onChangeSuc(id: String) {
        // Posts event code 10 with an empty payload to other subscribers before the change is
        // handled here.
        EventBus.getDefault().post(BaseEventBean(10, ""))
        if (mCollectDialog == null) {
            // With no dialog, the list is reloaded without the loading indicator; with a dialog,
            // only the dialog is told which id changed.
            mPresenter.getFirstGoodsList(false)
        } else {
            mCollectDialog?.changeSuc(id)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the collect dialog only while it is showing, then disposes mDisposable
        // together with the view.
        if (mCollectDialog != null && mCollectDialog?.isShowing == true) {
            mCollectDialog?.dismiss()
        }
        mDisposable?.dispose()
    }

    open fun onOnDialogStatusChanged(isShow: Boolean) {}

    /**
     * Scrolls the item to the top with zero offset for grid and staggered layouts; any other
     * layout manager does not scroll.
     */
    fun onScrollToPosition(position: Int) {
        val layoutManager = view!!.findViewById<RecyclerView>(R.id.mRvList).layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        } else if (layoutManager is StaggeredGridLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
        // load the next page when scrolled to ten items before the end
        if (position == ((mGoodsAdapter?.data?.size) ?: 0) - 10) {
            // For example, with 30 items only position 20 triggers this request, and every other
            // position leaves paging to the load-more listener.
            mPresenter.getNextGoodsList()
        }
    }
}
