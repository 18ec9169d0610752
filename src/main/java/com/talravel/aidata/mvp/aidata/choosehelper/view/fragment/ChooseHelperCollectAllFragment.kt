/*
 * Shows a two-column staggered grid of collected goods for the type passed in arguments, loads
 * pages through the presenter, and opens goods detail on tap. The presenter answers through
 * onGetCollectSuccess or onGetCollectError with a page number: page 1 replaces the list, later
 * pages append, and an empty or failed result ends load-more. EventBus registration in initWidget
 * is paired with unregistration in onDestroyView, so a broadcast event can trigger a reload only
 * while the view exists.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import android.content.Intent
import android.view.LayoutInflater

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.ChooseHelperTodayCollectAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperCollectAllContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseTodayCollectListBean
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperCollectAllPresenter
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity

import kotlinx.android.synthetic.main.empty_goods.view.*
import kotlinx.android.synthetic.main.fragment_choose_helper_collect_all.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChooseHelperCollectAllFragment : BaseInjectFragment<ChooseHelperCollectAllPresenter>(),
    ChooseHelperCollectAllContract.View {

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_choose_helper_collect_all

    override fun initWidget() {
        super.initWidget()
        initRecyclerView()
        EventBus.getDefault().register(this)
    }

    /**
     * Created with the fragment, so it exists before initRecyclerView wires it up; reloads reuse
     * this same instance.
     */
    private val mAdapter = ChooseHelperTodayCollectAdapter(R.layout.item_choose_collect)

    override fun initRecyclerView() {
        super.initRecyclerView()
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mRvCollect!!.layoutManager = manager

        // Load-more fires when 15 items remain, and asks for the next page with false, unlike the
        // true passed by loadData and the event reload.
        mAdapter!!.setPreLoadNumber(15)
        mAdapter!!.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
                mPresenter!!.getCollectList(false)
            }, mRvCollect
        )

        // Missing arguments default to type 1, and any type outside 1 to 4 gets the type-1 label
        // below.
        val type = arguments?.getInt("type") ?: 1
        mPresenter!!.initType(type)

        val emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.empty_goods, null)
        val typeText = when (type) {
            1 -> "选中"
            2 -> "采购"
            3 -> "精选"
            4 -> "采集"
            else -> "选中"
        }
        emptyView!!.mTvNoPicture.text = String.format(getString(R.string.today_not_collects),typeText)
        mAdapter!!.setEmptyView(emptyView)
        // The empty view stays hidden until a response arrives, so the list is not labelled empty
        // while the first request is still running.
        mAdapter!!.isUseEmpty(false)
        mRvCollect!!.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, GoodsDetailActivity::class.java)
            val bean = adapter!!.data[position] as ChooseTodayCollectListBean
            intent.putExtra("itemId", bean.itemId)
            intent.putExtra("picUrl", bean.mainUrl)
            startActivity(intent)
        }
    }

    override fun loadData() {
        super.loadData()
        mPresenter!!.getCollectList(true)
    }

    override fun onGetCollectSuccess(
        pageNo: Int,
        resultList: ArrayList<ChooseTodayCollectListBean>?
    ) {
        // For example, a null list for pageNo 1 clears the grid and shows the empty view, while an
        // empty list for pageNo 3 keeps the loaded items and only stops load-more.
        if (resultList == null || resultList.isEmpty()) {
            if (pageNo == 1) {
                mAdapter!!.setNewData(null)
                mAdapter!!.isUseEmpty(true)
            }
            mAdapter!!.loadMoreEnd()
            return
        } else {
            if (pageNo == 1) {
                mAdapter!!.setNewData(resultList)
                mAdapter!!.isUseEmpty(true)
            } else {
                mAdapter!!.addData(resultList)
            }
            mAdapter!!.loadMoreComplete()
        }
    }

    override fun onGetCollectError(pageNo: Int, errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        // Only a first-page failure clears the list; a later-page failure keeps the loaded items
        // but still ends load-more.
        if (pageNo == 1) {
            mAdapter!!.setNewData(null)
            mAdapter!!.isUseEmpty(true)
        }
        mAdapter!!.loadMoreEnd()
    }

    @Subscribe
    fun onMainThread(eventBean: BaseEventBean) {
        // Only eventId 83 is handled, and it reloads from the first page; every other event is
        // ignored.
        when (eventBean.eventId) {
            83 -> {
                mPresenter!!.getCollectList(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
