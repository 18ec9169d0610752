/*
 * Shows a vertical list of BloggerPackBean items, and tapping one opens
 * CompilationAlbumDetailActivity for that item. ZxhBaseListFragment drives the setup through its
 * init hooks, and this class supplies the layout manager, the adapter and the click listener. The
 * presenter is handed in from outside and is tied to this fragment once the base presenter setup
 * has run.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zhikuan.findblogger.present.BaseCompilationAblumListPresenter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.activity.CompilationAlbumDetailActivity
import com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter.CompilationAlbumAdapter
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract

class BaseCompilationAlbumListFragment : ZxhBaseListFragment<BloggerPackBean, BaseCompilationAblumListPresenter>(), ZxhBaseListContract.View<BloggerPackBean> {
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        mRvList.setBackgroundColor(resources.getColor(android.R.color.white))
    }

    override fun initPresenter() {
        super.initPresenter()
        // Registers this fragment, which implements ZxhBaseListContract.View, as the presenter's
        // view. The presenter comes from setChildPresenter before this runs.
        mPresenter.attachView(this)
    }

    override fun setAdapterListener() {
        // Read once, when the listener is set, so every click uses the same type. It falls back to
        // "0" when no "type" argument was given.
        val type = arguments?.getString("type") ?: "0"
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter?.getItem(position) ?: return@setOnItemClickListener
            // A null id or pack name is passed on as an empty string, so the launch is never
            // skipped for missing fields.
            CompilationAlbumDetailActivity.launch(requireContext(), type, item.id ?: "", item.packName?:"")
        }
    }

    override fun createAdapter(): BaseQuickAdapter<BloggerPackBean, out BaseViewHolder> {
        return CompilationAlbumAdapter()
    }

    override fun onItemLongClick(position: Int) {

    }
}
