/*
 * Shows a list of quick-access entries in a RecyclerView. Tapping an entry logs a tracking event,
 * opens its target through QuickAccessManager and closes the host activity. The binding is
 * captured in createViewByViewBinding, and the list and empty view are built in initWidget.
 * lazyLoadData asks the presenter for entries, which come back through showQuickAccessPathList.
 * Both lateinit fields must be set before any list callback runs.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.recommend

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentQuickAccessBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.impl.QuickAccessContract
import com.talravel.aidata.mvp.aidata.home.presenter.QuickAccessPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.QuickAccessEntity
import com.talravel.aidata.mvp.aidata.home.view.adapter.QuickAccessMainAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.utils.BuriedPointUtil

class QuickAccessFragment : BaseInjectFragment<QuickAccessPresenter>(), QuickAccessContract.View {
    private lateinit var mBinding: FragmentQuickAccessBinding
    private lateinit var mQuickAccessMainAdapter: QuickAccessMainAdapter


    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate is read once into mBinding so later methods use a plain field.
        val binding: FragmentQuickAccessBinding by viewBinding(FragmentQuickAccessBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        initRv()
    }

    private fun initRv() {
        mBinding.mRvList.apply {
            layoutManager = LinearLayoutManager(context)
            // The click handler receives the tapped entry; the features value sent with the event
            // depends only on whether its type equals 1.
            mQuickAccessMainAdapter = QuickAccessMainAdapter {
                BuriedPointUtil.buriedPoint(
                    context,
                    "jx_ksfw",
                    "精选-快速访问",
                    mapOf("features" to if (it.type == 1) "经常" else "上次")
                )
                QuickAccessManager.jump(this@QuickAccessFragment.requireActivity(), it)
                // Finishes the host activity after the jump; a detached fragment skips this
                // because activity is null.
                this@QuickAccessFragment.activity?.finish()
            }
            adapter = mQuickAccessMainAdapter

        }
        // This must run after the adapter is assigned, since setEmptyView configures
        // mQuickAccessMainAdapter.
        setEmptyView()
    }

    private fun setEmptyView() {
        val emptyView =
            layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        val layoutBaseEmptyBinding = LayoutBaseEmptyBinding.bind(emptyView)
        with(layoutBaseEmptyBinding) {
            mTvNoPictureTitle.visibility = View.GONE
            mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        }
        with(mQuickAccessMainAdapter) {
            setEmptyView(emptyView)
            // The empty view stays hidden until data arrives, so no empty tips appear while
            // loading.
            isUseEmpty(false)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getQuickAccessPathList()
    }

    override fun showQuickAccessPathList(quickPathEntities: List<QuickAccessEntity>) {
        mQuickAccessMainAdapter.apply {
            // Enables the empty view so that an empty result shows the tips text instead of a
            // blank list.
            isUseEmpty(true)
            setNewData(quickPathEntities)
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_quick_access
}
