/*
 * Shows duplicate-collected styles in a two-column grid with paged loading, and opens a dialog of
 * collect records for a tapped style. loadData asks the presenter for the first page, and reaching
 * the end of the list asks for the next. The presenter answers through the refresh and load-more
 * callbacks, which also tell the adapter whether paging has ended. The empty view stays off until
 * the first page arrives, so its message appears only after a real result.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.activity

import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityStyleDuplicateCheckBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.worktab.impl.StyleDuplicateCheckContract
import com.talravel.aidata.mvp.aidata.worktab.model.DuplicateStyleBean
import com.talravel.aidata.mvp.aidata.worktab.presenter.StyleDuplicateCheckPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.StyleDuplicateCheckingAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.StyleDuplicateDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport

/**
 * 款式查重：团队内被多人或多个灵感集重复采集的款式，点击查看采集记录
 */
class StyleDuplicateCheckingActivity : BaseInjectActivity<StyleDuplicateCheckPresenter>(),
    StyleDuplicateCheckContract.View {

    private val mBinding by viewBinding(ActivityStyleDuplicateCheckBinding::inflate)
    private lateinit var mAdapter: StyleDuplicateCheckingAdapter
    /**
     * Created on the first tap and reused afterwards, with new records set each time.
     */
    private var mDuplicateDialog: StyleDuplicateDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_style_duplicate_check

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .setTitle("款式查重")
            .build()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        mAdapter = StyleDuplicateCheckingAdapter()
        mBinding.mRvList.layoutManager = GridLayoutManager(this, 2)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(7, AppUtils.dp2px(4f)))
        mBinding.mRvList.adapter = mAdapter
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_base_empty, mBinding.mRvList, false)
        LayoutBaseEmptyBinding.bind(emptyView).mTvNoPicture.text = "暂无重复采集的款式"
        mAdapter.emptyView = emptyView
        // Kept off until onRefreshStyleListSuccess turns it on, so the "no duplicates" text does
        // not appear before the first load.
        mAdapter.isUseEmpty(false)
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // false marks a next-page request, unlike the first-page call in loadData.
            mPresenter.getDuplicateStyleList(false)
        }, mBinding.mRvList)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            showDuplicateDialog(item)
        }
    }

    override fun loadData() {
        mPresenter.getDuplicateStyleList(true)
    }

    private fun showDuplicateDialog(item: DuplicateStyleBean) {
        if (mDuplicateDialog == null) {
            mDuplicateDialog = StyleDuplicateDialog(this)
        }
        mDuplicateDialog?.setData(item.collectRecordList)
        mDuplicateDialog?.show()
    }

    override fun onRefreshStyleListSuccess(list: List<DuplicateStyleBean>, isNoMoreData: Boolean) {
        mAdapter.isUseEmpty(true)
        // A copy is handed over, so later addData calls never change the caller's list.
        mAdapter.setNewData(ArrayList(list))
        // loadMoreEnd stops further paging, while loadMoreComplete leaves the listener armed for
        // the next page.
        if (isNoMoreData) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
    }

    override fun onLoadMoreStyleListSuccess(list: List<DuplicateStyleBean>, isNoMoreData: Boolean) {
        mAdapter.addData(list)
        if (isNoMoreData) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
    }

    override fun onDestroy() {
        if (mDuplicateDialog?.isShowing == true) {
            mDuplicateDialog?.dismiss()
        }
        // The dialog is dismissed before super.onDestroy so it is not left showing over a
        // finishing activity.
        super.onDestroy()
    }
}
