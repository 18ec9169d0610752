/*
 * Builds a two-pane category screen: a left list of industry nodes driven by IndustryAdapter, and
 * a right list whose adapter, header and footer come from subclasses. initWidget sets up the left
 * list first, then the right one. A tap on a left row passes its ChildNode to
 * onLeftRvItemClickListener, where a subclass updates the right pane. mBinding must be assigned in
 * createViewByViewBinding before initWidget runs, since both setup methods read it.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.category

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentBaseCategoryListBinding
import com.talravel.aidata.mvp.aidata.selection.model.CategoryTreeBean
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.IndustryAdapter

abstract class BaseCategoryFragment<RDATA,T : BaseContract.BasePresenter<*>> : BaseInjectFragment<T>() {
    protected lateinit var mBinding: FragmentBaseCategoryListBinding
    protected lateinit var mIndustryAdapter: IndustryAdapter
    /**
     * Assigned only at the end of initRightRv, so reading it before initWidget fails as an
     * uninitialized lateinit.
     */
    protected lateinit var mRightAdapter: BaseQuickAdapter<RDATA, BaseViewHolder>
    protected var mSelectRootCategoryId = ""
    /**
     * Set only when getHeaderView returns non-null, so subclasses that supply no header must not
     * read it.
     */
    protected lateinit var mHeaderView:View
    override fun getLayoutId(): Int {
        return R.layout.fragment_base_category_list
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentBaseCategoryListBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        initIndustryRv()
        initRightRv()
    }

    private fun initIndustryRv() {
        mIndustryAdapter = IndustryAdapter()
        // With the animator removed, change notifications redraw rows without animation.
        mBinding.mRvLeft.itemAnimator = null
        mBinding.mRvLeft.layoutManager = LinearLayoutManager(activity)
        mBinding.mRvLeft.adapter = mIndustryAdapter
        mIndustryAdapter.bindToRecyclerView(mBinding.mRvLeft)
        mIndustryAdapter.setOnItemClickListener { adapter, view, position ->
            mIndustryAdapter.getItem(position)?.let {
                onLeftRvItemClickListener(it)
            }
        }
    }

    private fun initRightRv() {
        val rightAdapter = createRightAdapter()
        mBinding.mRvRight.adapter = rightAdapter

        // The header is configured through initHeaderView before it is attached, and only when a
        // subclass overrides getHeaderView to return a view.
        getHeaderView()?.let {
            initHeaderView(it)
            rightAdapter.setHeaderView(it)
            mHeaderView = it
        }

        getFooterView()?.let {
            initFooterView(it)
            rightAdapter.setFooterView(it)
        }

        mRightAdapter = rightAdapter
    }

    /**
     * Called once from initRightRv; the returned adapter becomes mRightAdapter.
     */
    abstract fun createRightAdapter() : BaseQuickAdapter<RDATA,BaseViewHolder>
    abstract fun onLeftRvItemClickListener(categoryBean: CategoryTreeBean.Category.ChildNode)

    open fun getHeaderView():View?{
        return null
    }

    open fun getFooterView():View?{
        return null
    }

    open fun initHeaderView(headerView: View){
    }

    open fun initFooterView(footerView: View){
    }
}
