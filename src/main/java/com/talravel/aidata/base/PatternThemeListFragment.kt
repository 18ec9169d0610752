/*
 * Shows a vertical list of pattern themes, each holding patterns, and scrolls to the theme that
 * contains a given pattern id when the adapter reports one. The injected presenter is attached to
 * this fragment in initPresenter. The base list fragment supplies mAdapter and mRvList and uses
 * the layout manager and adapter built here. There is no item decoration, and the click and
 * long-click hooks are empty.
 */
package com.talravel.aidata.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.base.presenter.ProxyPatternThemeListPresenter
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternThemeBean
import com.talravel.aidata.mvp.zhikuan.pattern.view.adapter.PatternThemeAdapter
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.utils.RecyclerItemDecoration

/**
 * @Description 款式列表
 */
class PatternThemeListFragment : ZxhBaseListFragment<PatternThemeBean, ProxyPatternThemeListPresenter>(), ZxhBaseListContract.View<PatternThemeBean> {
    /**
     * Created on first use, which is when createAdapter builds the adapter, and tied to this
     * fragment.
     */
    protected val mAvoidResultManager: AvoidResultManager by lazy {
        AvoidResultManager(this@PatternThemeListFragment)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this@PatternThemeListFragment)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this@PatternThemeListFragment)
    }

    override fun initVariables() {
        super.initVariables()
    }

    override fun initWidget() {
        super.initWidget()
    }

    override fun setAdapterListener() {

    }

    override fun setAdapterSubscribeClickListener() {

    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun createAdapter(): BaseQuickAdapter<PatternThemeBean, *> {
        // The adapter calls back with a pattern id, and the list then scrolls to the theme that
        // holds it.
        return PatternThemeAdapter(mAvoidResultManager) {
            locateToPatternItem(it)
        }
    }

    private fun locateToPatternItem(currentId: String) {
        // Finds the first theme whose contains list has a pattern with a matching
        // imageGroupEntityId. A null adapter, null data or null contains counts as no match. For
        // example, data [A{p1,p2}, B{p3}] with id p3 gives 1.
        val index = mAdapter?.data?.indexOfFirst { theme ->
            theme.contains?.any { pattern ->
                pattern.imageGroupEntityId == currentId
            } ?: false
        } ?: -1
        if (index == -1) {
            return
        }
        // This only brings the item into view; it does not align it to the top.
        mRvList.scrollToPosition(index)
    }

    override fun createItemDecoration(): RecyclerItemDecoration? {
        return null
    }

    override fun onItemLongClick(position: Int) {
    }
}
