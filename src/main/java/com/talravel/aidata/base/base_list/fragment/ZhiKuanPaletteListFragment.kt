/*
 * Shows palette items in a vertical list on top of ZxhBaseListFragment, with
 * ProxyPaletteListPresenter attached as this view's presenter. A row tap goes through
 * startPaletteDetail, which checks AppUtils.checkHasZkAuth before opening PaletteDetailActivity.
 * Each page of results passes through onGetDataListSuc, which resets and later reapplies the
 * trial-restriction wrapper.
 */
package com.talravel.aidata.base.base_list.fragment

import android.content.Intent
import android.content.res.Configuration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.base.presenter.ProxyPaletteListPresenter
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.mvp.zhikuan.palette.view.adapter.PinterestPaletteAdapter
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.PaletteDetailActivity
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.AppUtils
import io.reactivex.disposables.Disposable

/**
 * 调色盘列表
 */
open class ZhiKuanPaletteListFragment : ZxhBaseListFragment<PinterestPaletteBean, ProxyPaletteListPresenter>() {

    var mDisposable: Disposable? = null

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    override fun setAdapterListener() {
        // Opens the detail for the tapped row, then fires mClickEvent even when the auth check
        // redirected to ContractUsActivity instead.
        mAdapter?.setOnItemClickListener { _, _, position ->
            startPaletteDetail(mAdapter?.data, position)
            mClickEvent?.invoke()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<PinterestPaletteBean, *> {
        return PinterestPaletteAdapter()
    }

    override fun setAdapterLongListener() {
        super.setAdapterLongListener()
        // Returning true consumes the long press, and onItemLongClick is empty here, so subclasses
        // decide what it does.
        mAdapter?.setOnItemLongClickListener { _, _, position ->
            onItemLongClick(position)
            true
        }
    }

    override fun onItemLongClick(position: Int) {}

    /**
     * Without auth this opens ContractUsActivity with a type extra and stops. Otherwise the bean
     * is read from mAdapter by position, and a missing item returns quietly. A null boardId is
     * sent as an empty string.
     */
    fun startPaletteDetail(data: MutableList<PinterestPaletteBean>?, position: Int) {
        if (!AppUtils.checkHasZkAuth()) {
            val intent = Intent(requireActivity(), ContractUsActivity::class.java)
            intent.putExtra("type", "知款")
            requireActivity().startActivity(intent)
            return
        }
        val bean = (mAdapter?.getItem(position) ?: return)
        PaletteDetailActivity.start(supportActivity, bean.boardId ?: "")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every row so item views are redrawn for the new configuration.
        mAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDisposable?.dispose()
        mDisposable = null

    }

    /**
     * On page 1 the trial-restriction wrapper is reset before the base class handles the rows. For
     * a null or empty page, wrapTrialRestrictionView's result goes to loadMoreEnd. For example, an
     * empty page 3 with no delegate calls loadMoreEnd(false).
     */
    override fun onGetDataListSuc(pageNo: Int, result: List<PinterestPaletteBean>?) {
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        super.onGetDataListSuc(pageNo, result)
        if (result.isNullOrEmpty()) {
            val isEnd = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter?.loadMoreEnd(isEnd)
        }
    }

}
