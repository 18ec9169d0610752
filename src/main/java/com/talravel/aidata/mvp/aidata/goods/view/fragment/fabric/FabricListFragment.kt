/*
 * Lists fabric items in a two-column grid on top of ZxhBaseListFragment. It supplies the layout
 * manager, adapter and item decoration to the base list fragment, and the presenter is injected
 * and then attached to this view. The ENABLE_TAG boolean argument is copied into the adapter's
 * mIsEnableTag flag. Tapping an item opens FabricDetailActivity with that item's fields.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FabricBean
import com.talravel.aidata.mvp.aidata.goods.presenter.ProxyFabricListPresenter
import com.talravel.aidata.mvp.aidata.goods.view.activity.FabricDetailActivity
import com.talravel.aidata.mvp.aidata.goods.view.adapter.FabricAdapter
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

//面辅料列表
class FabricListFragment : ZxhBaseListFragment<FabricBean, ProxyFabricListPresenter>() {

    companion object {
        /**
         * Argument key read in createAdapter; callers put a Boolean under it, and a missing key
         * means false.
         */
        const val ENABLE_TAG = "enableTag"
    }

    /**
     * Empty body: long presses on items do nothing.
     */
    override fun onItemLongClick(position: Int) {
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter?.attachView(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(supportActivity, 2)
    }

    override fun setAdapterListener() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter?.getItem(position) ?: return@setOnItemClickListener
            // A null fabricId or source channel becomes an empty string; the other fields are
            // passed through unchanged.
            FabricDetailActivity.launch(requireContext()
                    , item.fabricId ?: ""
                    , item.localSourceChannel ?: ""
                    , item.localEntityId
                    , item.deliveryType
                    , item.projectId,item.wechatQrCode)
        }
    }

    override fun createAdapter(): BaseQuickAdapter<FabricBean, *> {
        val fabricAdapter = FabricAdapter()
        fabricAdapter.mIsEnableTag = arguments?.getBoolean(ENABLE_TAG) ?: false
        return fabricAdapter
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return RecyclerItemDecoration(73, AppUtils.dp2px(5f))
    }

}
