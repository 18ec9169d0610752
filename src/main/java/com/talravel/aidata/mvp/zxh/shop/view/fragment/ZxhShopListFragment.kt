/*
 * Shows shops in a vertical list through the shared list fragment, using ZxhShopAdapter rows with
 * no item decoration. Tapping a row that has a shopId fires the optional click callback and then
 * opens the shop detail screen. Long presses are consumed and passed to an empty handler.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.shop.model.ZxhBaseShopBean
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopListPresenter
import com.talravel.aidata.mvp.zxh.shop.view.activity.ZxhShopDetailActivity
import com.talravel.aidata.mvp.zxh.shop.view.adapter.ZxhShopAdapter
import com.talravel.aidata.utils.RecyclerItemDecoration

class ZxhShopListFragment : ZxhBaseListFragment<ZxhBaseShopBean, ZxhShopListPresenter>(), ZxhBaseListContract.View<ZxhBaseShopBean> {

    /**
     * Base injection runs first, and then the fragment component injects this instance.
     */
    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun createItemDecoration(): RecyclerItemDecoration? {
        return null
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    override fun setAdapterListener() {
        mAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val shopId = mAdapter?.getItem(position)?.shopId
                // Rows whose shop has no shopId are ignored, so neither the click callback nor the
                // detail launch happens.
                shopId?:return@OnItemClickListener
                mClickEvent?.invoke()
                ZxhShopDetailActivity.launch(requireContext(), shopId)
            }
    }

    override fun createAdapter(): BaseQuickAdapter<ZxhBaseShopBean, *> {
        return ZxhShopAdapter()
    }

    override fun onItemLongClick(position: Int) {
    }

    override fun setAdapterLongListener() {
        super.setAdapterLongListener()
        mAdapter?.setOnItemLongClickListener { _, _, position ->
            onItemLongClick(position)
            // Returning true consumes the long press, so it does not also count as a click;
            // onItemLongClick has an empty body here.
            true
        }
    }

}
