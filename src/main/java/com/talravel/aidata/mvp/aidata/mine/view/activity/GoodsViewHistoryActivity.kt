/*
 * Shows the user's recently viewed goods as a paged two-column grid and lets them monitor or
 * unmonitor an item, delete one, clear all, or open an item's detail screen. The activity is the
 * View side of GoodsViewHistoryContract: UI events call the presenter, and the presenter answers
 * through the callbacks below, which update the adapter. mPageNo is shared by the load-more
 * listener, loadData and the list callbacks, so it must stay in step with the last page requested.
 * A long press marks one item as selected, and later actions clear that mark.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.HistoryViewGoodsAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.mine.impl.GoodsViewHistoryContract
import com.talravel.aidata.mvp.aidata.mine.model.HistoryGoodsBean
import com.talravel.aidata.mvp.aidata.mine.presenter.GoodsViewHistoryPresenter
import com.talravel.aidata.mvp.aidata.mine.view.dialog.ClearHistoryDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.KhLog
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import kotlinx.android.synthetic.main.activity_goods_view_history.*

class GoodsViewHistoryActivity : BaseInjectActivity<GoodsViewHistoryPresenter>(), GoodsViewHistoryContract.View {
    // The next page to request, starting at 1. Load-more raises it before asking, a failed later
    // page rolls it back, and clearSuccess resets it.
    private var mPageNo=1
    private var mGoodsAdapter: HistoryViewGoodsAdapter? = null
    //清空浏览历史
    var mClearHistoryDialog:ClearHistoryDialog?=null
    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_view_history
    }

    override fun initWidget() {
        super.initWidget()

        TrackLogManager.sendAiDataTrackLog(5100009)
        TrackLogManager.changePage("itemsViewedRecently")
        cltGoods.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)
        cltGoods.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        tv_back.setOnClickListener {
            finish()
        }
        // The three lambdas handle monitor, cancel monitor and delete. Monitor and cancel monitor
        // show a toast and skip the request when itemId is null, so no loading indicator is left
        // hanging. Delete passes the whole bean, which onDeleteSuccess later removes.
        mGoodsAdapter = HistoryViewGoodsAdapter(this,R.layout.item_history_goods,{
            //监测商品
            if(it.itemId==null){
                ToastUtils.showToast(R.string.system_error)
                return@HistoryViewGoodsAdapter
            }else{
                showLoading()
                mPresenter.collectGoods(it.itemId)
            }
        },{
            //取消监测商品
            if(it.itemId==null){
                ToastUtils.showToast(R.string.system_error)
                return@HistoryViewGoodsAdapter
            }else{
                showLoading()
                mPresenter.cancelCollectGoods(it.itemId)
            }
        },{
            showLoading()
            mPresenter.deleteGoods(it)
        })
        llClear.setOnClickListener {
            //清空历史浏览
            mClearHistoryDialog = ClearHistoryDialog(this) {
                showLoading()
                mPresenter.clearAllHistory()
                mClearHistoryDialog?.dismiss()
            }
            mClearHistoryDialog?.show()
        }
        val gridLayoutManager = GridLayoutManager(this, 2)
        rvGoodsList.layoutManager= gridLayoutManager
        rvGoodsList.adapter = mGoodsAdapter
        // Raises the page before the request, so a request for page 3 leaves mPageNo at 3 until
        // onGetGoodsListError rolls it back.
        mGoodsAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                mPageNo++
                mPresenter.getViewGoodsList(mPageNo)
            }

        },rvGoodsList)
        rvGoodsList.addItemDecoration(RecyclerItemDecoration(2, AppUtils.dp2px(12.0f)))
        mGoodsAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as HistoryGoodsBean
            // A click on a long-press-selected item only clears the selection instead of opening
            // the detail screen.
            if(bean.isSelected==true){
                bean.isSelected=false
                adapter.notifyDataSetChanged()
            }else{
                val itemId = bean.itemId
                val price = bean.price
                val shopName = bean.shopName
                val title = bean.itemName
                val saleTime = bean.saleTime
                val picUrl = bean.picUrl
                val collect = bean.collect

                if (itemId == null) {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                } else {
                    val intent = Intent(this, GoodsDetailActivity::class.java)
                    intent.putExtra("itemId",itemId)
                    intent.putExtra("picUrl",picUrl)
                    intent.putExtra("collect",collect)
                    intent.putExtra("price",price)
                    intent.putExtra("shopName",shopName)
                    intent.putExtra("title",title)
                    intent.putExtra("saleTime",saleTime)
                    startActivity(intent)
                    overridePendingTransition(R.anim.activity_pop_open,R.anim.activity_pop_stay)
                }
            }
        }

        // Marks only the pressed item as selected and clears all others. It then appends the
        // guide_history_item marker to the value held through the SpUserInfoUtils delegate, and
        // returns true to consume the press.
        mGoodsAdapter?.setOnItemLongClickListener { adapter, _, position ->
            adapter.data.forEachIndexed { index, any ->
                (any as? HistoryGoodsBean)?.let {
                    it.isSelected=index==position
                }
            }
            var guide: String by SpUserInfoUtils("guide","")
            guide+="guide_history_item,"
            adapter.notifyDataSetChanged()
            true
        }
        //初始化回到顶部按钮
        initTopButton(gridLayoutManager)
    }
    /**
     * 初始化回到顶部按钮
     */
    private fun initTopButton(gridLayoutManager: GridLayoutManager) {
        fabTop.hide()
        fabTop.setOnClickListener {
            rvGoodsList.scrollToPosition(0)
        }
        // While scrolling down with the button shown, or up with it hidden, nothing changes.
        // Otherwise the button appears once the last visible position reaches 20, for example 25,
        // and hides below that.
        rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibility = fabTop.isShown

                if (dy > 0 && visibility) {
                } else if (dy < 0 && !visibility) {
                } else {
                    if (gridLayoutManager.findLastVisibleItemPosition() >= 20) {
                        fabTop.show()
                    } else {
                        fabTop.hide()
                    }
                }
            }

        })
    }
    override fun loadData() {
        super.loadData()
        showLoading()
        // Asks for mPageNo, which is 1 on first load.
        mPresenter.getViewGoodsList(mPageNo)
    }

    // The unpaged answers count as page 1.
    override fun onGetGoodsListSuccess(result: List<HistoryGoodsBean>) = onGetGoodsListSuccess(1, result.toMutableList())
    override fun onGetGoodsListError(error: String) = onGetGoodsListError(1, error)

    // A failed first page empties the list so the empty view shows. For a later page, mPageNo is
    // rolled back only if it still equals the failed page. If page 3 fails, it returns to 2, and
    // the next load-more asks for 3 again.
    override fun onGetGoodsListError(pageNo: Int, error: String?) {
        hideLoading()
        setGoodsEmptyView()
        if(pageNo==1){
            mGoodsAdapter?.setNewData(null)
        }else{
            if (mPageNo == pageNo) mPageNo--
            mGoodsAdapter?.loadMoreFail()
        }
        showError(error)
    }

    override fun onGetGoodsListSuccess(pageNo: Int, result: MutableList<HistoryGoodsBean>?) {
        hideLoading()
        setGoodsEmptyView()
        // The Elvis operator binds tighter than the comparison, so a null result counts as 0. More
        // than 10 items, such as 20, allow further load-more, while 10 or fewer end paging.
        if(result?.size ?:0 > 10){
            mGoodsAdapter?.loadMoreComplete()
        }else{
            mGoodsAdapter?.loadMoreEnd()
        }
        // Page 1 replaces the data and later pages append. A null later page adds nothing.
        if(pageNo==1){
            mGoodsAdapter?.setNewData(result)
            KhLog.e("调用了设置新数据的方法")
        }else{
            if (result != null) {
                KhLog.e("调用了添加的方法")
                mGoodsAdapter?.addData(result)
            }
        }

    }
    // Inflated with no parent and set again on every list callback, so an empty list always shows
    // the no-goods message.
    private fun setGoodsEmptyView() {
        //设置空布局
        val emptyView = layoutInflater.inflate(R.layout.item_def_empty_goods, null)
        emptyView.findViewById<TextView>(R.id.tvError).text=resources.getString(R.string.no_goods)
        mGoodsAdapter?.setEmptyView(emptyView)
    }

    // Reloads from page 1 after clearing. The loading indicator from the clear request is hidden
    // by the list callback.
    override fun clearSuccess() {
        mPageNo=1
        mPresenter.getViewGoodsList(mPageNo)
    }

    override fun clearError(errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }

    // Sets the monitored flag only on the matching item, but clears the long-press selection on
    // every item.
    override fun collectSuccess(itemId: String) {
        hideLoading()
        mGoodsAdapter?.data?.forEach {
            if (it?.itemId == itemId) {
                it?.collectFlag=true
            }
            it.isSelected=false
        }
        ToastUtils.showToast(resources.getString(R.string.monitor_success))
        mGoodsAdapter?.notifyDataSetChanged()
    }

    override fun collectError(errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }

    // Mirrors collectSuccess: unsets the flag on the matching item and clears every selection.
    override fun cancelCollectSuccess(itemId: String) {
        hideLoading()
        mGoodsAdapter?.data?.forEach {
            if (it?.itemId == itemId) {
                it?.collectFlag=false
            }
            it.isSelected=false
        }
        ToastUtils.showToast(resources.getString(R.string.cancel_monitor_success))
        mGoodsAdapter?.notifyDataSetChanged()
    }

    override fun cancelCollectError(errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }

    override fun onDeleteError(errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }

    override fun onDeleteSuccess(item: HistoryGoodsBean) {
        hideLoading()
        // Removes the bean passed to the delete lambda, then redraws the whole list.
        mGoodsAdapter?.data?.remove(item)
        ToastUtils.showToast(resources.getString(R.string.delete_success))
        mGoodsAdapter?.notifyDataSetChanged()
    }

    // After the base handling, a non-null message is also shown as a toast. A null message
    // produces no toast.
    override fun showError(msg: String?) {
        super.showError(msg)
        if(msg!=null){
            ToastUtils.showToast(msg)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reports the page name again when the user returns to this screen.
        TrackLogManager.changePage("itemsViewedRecently")
    }
    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog that is still showing so that its window does not outlive the
        // activity.
        if(mClearHistoryDialog!=null){
            if(mClearHistoryDialog!!.isShowing){
                mClearHistoryDialog!!.dismiss()
            }
        }
    }
}
