/*
 * Shows a two-column grid of goods that a presenter loads page by page, and reacts to taps on its
 * items. The "type" argument is copied into the presenter. The first page is requested through
 * refresh, and later pages through the adapter's load-more listener. Results come back through the
 * View callbacks, which replace, append or clear the adapter data and set its load-more footer
 * state. Tapping an item opens the goods detail screen. The adapter's sub event posts a sticky
 * event and opens the screen for adding the item to an inspiration.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperSubContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseHelperItemBean
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperSubPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.view.adapter.ChooseHelperGoodsAdapter
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.worktab.view.activity.AiInspirationEditActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.HomeLoadMoreView

import org.greenrobot.eventbus.EventBus

class ChooseHelperSubFragment : BaseInjectFragment<ChooseHelperSubPresenter>(),ChooseHelperSubContract.View {

    private lateinit var mGoodsAdapter: ChooseHelperGoodsAdapter

    override fun getLayoutId(): Int = R.layout.layout_circle_recycler

    override fun initWidget() {
        super.initWidget()
        // Falls back to "1" when the arguments bundle is null or has no "type" entry.
        mPresenter.mType = arguments?.getString("type") ?:"1"
        initRecycler()
    }

    /**
     * Public entry point for reloading the first page; the page arrives later through
     * onNewListResult or onListResultEmptyError.
     */
    fun refresh(){
        mPresenter.getFirstGoodsList(true)
    }

    private fun initRecycler() {
        requireView().findViewById<RecyclerView>(R.id.mRvList).layoutManager =
            GridLayoutManager(mContext, 2)
        mGoodsAdapter = ChooseHelperGoodsAdapter(activity!!, R.layout.item_aidata_goods, "3")
        val emptyView = LayoutInflater.from(activity!!).inflate(R.layout.empty_goods, null)
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text=
                "还没有相关款式"
        // The large bottom padding pushes the empty-state message up from the bottom of the list
        // area.
        emptyView.findViewById<LinearLayout>(R.id.mLl).setPadding(0,0,0, AppUtils.dp2px(300F))
        mGoodsAdapter.setEmptyView(emptyView)
        mGoodsAdapter.isUseEmpty(true)
        requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mGoodsAdapter
        mGoodsAdapter.setOnItemClickListener{ adapter, _, position ->
            startPictureDetail(adapter.data as MutableList<ChooseHelperItemBean>, position)
        }
        // The handler gets the tapped item as t and a flag isUrl, which is only used to choose the
        // "isItem" extra.
        mGoodsAdapter.setSubEvent { t, isUrl ->
            if (AppUtils.isFastClick()) {
                // Repeated rapid taps are dropped, so the event is not posted twice and the screen
                // is not opened twice.
                return@setSubEvent
            }
            val idList = ArrayList<String>()
            // A null itemId becomes an empty string, so the list always holds exactly one entry.
            idList.add(t.itemId ?:"")
            val bean = WhalePickBean()
            bean.mainUrl=t.picUrl
            bean.itemName=t.title
            bean.shopId=t.shopId
            bean.shopName=t.shopName
            bean.price=t.cPrice
            bean.itemId=t.itemId
            // Posted as sticky before the activity starts, because EventBus keeps sticky events
            // for subscribers that register later. Code 104 carries the JSON id list and the JSON
            // WhalePickBean.
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    104, GsonUtil.getMGson().toJson(idList), bean = GsonUtil.getMGson().toJson(bean)
                )
            )

            val intent = Intent(activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", t.picUrl)
            // For example, isUrl true sends "0" and isUrl false sends "1".
            intent.putExtra("isItem", if (isUrl) "0" else "1")
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mGoodsAdapter
        setIsLoadMore()
        requireView().findViewById<RecyclerView>(R.id.mRvList)
            .addItemDecoration(RecyclerItemDecoration(33, AppUtils.dp2px(4F)))
        mGoodsAdapter.closeLoadAnimation()
        setLongClick()
        setAdapterOnItemClickListener()
    }

    /**
     * Does nothing for a null or empty list. If the tapped item is selected, the tap only clears
     * its selection and redraws the whole list. Otherwise, a missing itemId shows a toast, and a
     * present one opens the detail screen with saleTime but without shopId.
     */
    private fun startGoodsDetail(data: MutableList<ChooseHelperItemBean>?, position: Int) {
        if (data.isNullOrEmpty()) return
        val bean = data[position]
        if (bean.isSelected == true) {
            bean.isSelected = false
            mGoodsAdapter.notifyDataSetChanged()
            return
        }
        val picUrl = bean.picUrl
        val collect = bean.collect
        val itemId = bean.itemId
        val price = bean.cPrice
        val shopName = bean.shopName
        val title = bean.title
        val saleTime = bean.saleTime
        if (itemId == null) {
            ToastUtils.showToast(resources.getString(R.string.system_error))
            return
        }
        val intent = Intent(activity, GoodsDetailActivity::class.java)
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

    /**
     * Unlike startGoodsDetail, it does no empty, selection or itemId check. It passes shopId but
     * not saleTime, and any null bean field becomes a null extra.
     */
    private fun startPictureDetail(data: MutableList<ChooseHelperItemBean>?, position: Int) {
        val bean = data?.get(position)

        val intent = Intent(activity, GoodsDetailActivity::class.java)
        intent.putExtra("itemId", bean?.itemId)
        intent.putExtra("picUrl", bean?.picUrl)
        intent.putExtra("collect", bean?.collect)
        intent.putExtra("price", bean?.cPrice)
        intent.putExtra("shopName", bean?.shopName)
        intent.putExtra("shopId", bean?.shopId)
        intent.putExtra("title", bean?.title)

        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }

    private fun startInspirationEdit(idList: String?) {
        val intent = Intent(activity, AiInspirationEditActivity::class.java)
        intent.putExtra("idList", idList)
        startActivity(intent)
    }

    /**
     * Item taps are handled here by startGoodsDetail, using the adapter's current data.
     */
    private fun setAdapterOnItemClickListener() {
        mGoodsAdapter.setOnItemClickListener { _, _, position ->
            startGoodsDetail(mGoodsAdapter.data, position)
        }
    }

    private fun setIsLoadMore() {
        mGoodsAdapter.setLoadMoreView(HomeLoadMoreView())
        //上拉加载
        mGoodsAdapter.setOnLoadMoreListener({ mPresenter.getNextGoodsList() }, requireView().findViewById<RecyclerView>(R.id.mRvList))
    }

    override fun onListResultEmptyError() {
        mGoodsAdapter.isUseEmpty(true)
        // Clearing the data with null leaves the list empty, so the empty view set up in
        // initRecycler is shown.
        mGoodsAdapter.setNewData(null)
    }

    /**
     * Replaces the whole list. When noMore is true, loadMoreEnd stops further load-more requests;
     * otherwise loadMoreComplete lets the next scroll trigger one.
     */
    override fun onNewListResult(data: MutableList<ChooseHelperItemBean>?, noMore: Boolean) {
        mGoodsAdapter.isUseEmpty(true)
        mGoodsAdapter.setNewData(data)
        if (noMore){
            mGoodsAdapter.loadMoreEnd()
        }else{
            mGoodsAdapter.loadMoreComplete()
        }
    }

    /**
     * Appends only when data is non-null, but the footer state is updated in both cases, so a null
     * page still ends the pending load.
     */
    override fun onAddListResult(data: MutableList<ChooseHelperItemBean>?, noMore: Boolean) {
        if (data!=null){
            mGoodsAdapter.isUseEmpty(true)
            mGoodsAdapter.addData(data)
        }

        if (noMore){
            mGoodsAdapter.loadMoreEnd()
        }else{
            mGoodsAdapter.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        // Puts the footer into its failed state instead of leaving the load pending.
        mGoodsAdapter.loadMoreFail()
    }

    override fun initPresenter() {
        // Registers this fragment as the target of the presenter's result callbacks.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    private fun setLongClick() {
    }

}
