/*
 * Shows the shop packages in a two-column grid. It loads them through the presenter and keeps its
 * own copy, mPackageList, with each package's viewed flag. Every load result, whether from the
 * lazy load or from preloadPackageList, arrives in onPackageListSuc. That method stores the list,
 * fills the adapter and passes the list to the parent FindShopFragment's badge. Opening a package
 * or dismissing unread ones makes the presenter call back onPackageViewed or onPackagesDismissed.
 * Those callbacks update only mPackageList and the badge; the adapter's data is left as it is.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentFindShopPackageBinding
import com.talravel.aidata.mvp.aidata.findshop.impl.FindShopPackageContract
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageBean
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageShopBean
import com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopPackagePresenter
import com.talravel.aidata.mvp.aidata.findshop.view.activity.FindShopPackageDetailActivity
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopPackageAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

/**
 * 找店铺 → 合集: the shop packages, two to a row. Opening one marks it viewed and shows its shops;
 * the unread marks of the tab are cleared while the tab is shown.
 */
class FindShopPackageFragment : BaseInjectLazyLoadFragment<FindShopPackagePresenter>(), FindShopPackageContract.View {

    private lateinit var mBinding: FragmentFindShopPackageBinding

    private val mAdapter = FindShopPackageAdapter()

    /**
     * Starts empty, so dismissUnreadPackagesIfNeed before any load sends an empty id list.
     */
    private var mPackageList: List<FindShopPackageBean> = emptyList()

    /**
     * Set only in onPackageListSuc, so a load that never succeeds lets lazyLoadData retry each
     * time it runs.
     */
    private var mHasLoaded = false

    override fun getLayoutId(): Int = R.layout.fragment_find_shop_package

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentFindShopPackageBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Two columns: for example, five packages fill three rows, with the last row holding one.
        mBinding.mRvList.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        mBinding.mRvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            // The viewed mark is sent only for packages with a realPackageId, but the detail
            // screen opens either way.
            bean.realPackageId?.let { mPresenter.viewPackage(it) }
            FindShopPackageDetailActivity.start(requireContext(), bean)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        if (!mHasLoaded) {
            // A successful preload also sets mHasLoaded, so after one the tab's first lazy load
            // does not fetch the list again.
            mPresenter.getPackageList(true)
        }
    }

    /**
     * Loads the packages before the tab is opened, so the tab badge can be shown.
     */
    fun preloadPackageList() {
        // Returns early if the presenter has not been initialized yet, so a call that comes too
        // early does nothing and is not queued.
        if (!isPresenterInitialized()) return
        mPresenter.getPackageList(false)
    }

    /**
     * Marks every unread package as read on the server.
     */
    fun dismissUnreadPackagesIfNeed() {
        if (!isPresenterInitialized()) return
        // Only an explicit false counts as unread, so a null viewedByUser is skipped. Ids that are
        // null or not numeric are dropped, so "12" gives 12 and "a1" is left out.
        val ids = mPackageList.filter { it.viewedByUser == false }
            .mapNotNull { it.realPackageId?.toLongOrNull() }
        // Called even when ids is empty.
        mPresenter.dismissPackageView(ids)
    }

    override fun onPackageListSuc(list: ArrayList<FindShopPackageBean>?) {
        mHasLoaded = true
        // The adapter gets the list as received, which may be null, while mPackageList stores an
        // empty list in that case.
        mPackageList = list ?: emptyList()
        mAdapter.setNewData(list)
        (parentFragment as? FindShopFragment)?.updateCollectionTabBadge(list)
    }

    override fun onPackageShopDataSuc(pageNo: Int, list: ArrayList<FindShopPackageShopBean>?) {
    }

    override fun onPackagesDismissed(packageIds: List<Long>) {
        // The Long ids are turned back into strings to compare with realPackageId. 12 matches "12"
        // but not "012", so such a package keeps its unread flag.
        val dismissed = packageIds.map { it.toString() }.toSet()
        mPackageList = mPackageList.map {
            // copy builds a new bean, so the adapter's data keeps its old objects with their old
            // flags.
            if (dismissed.contains(it.realPackageId)) it.copy(viewedByUser = true) else it
        }
        (parentFragment as? FindShopFragment)?.updateCollectionTabBadge(mPackageList)
    }

    override fun onPackageViewed(packageId: String) {
        mPackageList = mPackageList.map {
            // Matches by exact string, and every package with that id is marked viewed.
            if (it.realPackageId == packageId) it.copy(viewedByUser = true) else it
        }
        (parentFragment as? FindShopFragment)?.updateCollectionTabBadge(mPackageList)
    }
}
