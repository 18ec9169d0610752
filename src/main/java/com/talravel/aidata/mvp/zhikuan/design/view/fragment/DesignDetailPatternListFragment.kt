/*
 * Shows a pattern list below a one-row outer filter bar, preset from the "designType" and "name"
 * arguments. When the filter stub inflates, its binding is captured. initWidget then uses that
 * binding to show the more-filter button and its count. Tapping the button opens the filter dialog
 * set up in initFilterFragment. The dialog's result is passed to the controller under "filter" and
 * the badge count is refreshed. getDefaultBundle adds "otherParams", which narrow the list to the
 * named pattern type or colour. The list itself is a BasePatternListFragment backed by
 * HomeMainPatternListPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment

import android.os.Bundle

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BasePatternListFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterFragment
import com.talravel.aidata.base.out_filter.OutFilterController
import com.talravel.aidata.databinding.FragmentDesignDetailPatternOuterFilterLayerBinding
import com.talravel.aidata.databinding.LayoutFilterDesignDetailBinding
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPatternListPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPackConfig
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter.PatternLibFilterDataFetcher
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter.PatternLibFilterItemGrouper
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter.PatternLibFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter.PatternLibFilterItemSorter
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter.PatternLibFilterParamsConvert
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment

class DesignDetailPatternListFragment : BaseOuterFilterFragment() {
    override fun createOutFilterController(): OutFilterController {
        return object : OutFilterController(this) {

            override fun setFilterViewStubHeight() {
                // The height is written into the stub's existing layoutParams, fixing the bar at
                // 44dp converted to pixels.
                val layoutParams = mFilterViewStub.layoutParams
                layoutParams.height = AppUtils.dp2px(44f)
            }

            override fun getLayoutId(): Int {
                return R.layout.fragment_design_detail_pattern_outer_filter_layer
            }

        }
    }
    protected lateinit var mBinding: FragmentDesignDetailPatternOuterFilterLayerBinding
    /**
     * Assigned only in the stub's inflate listener. Reading it before the stub inflates throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mFilterBinding: LayoutFilterDesignDetailBinding

    override fun createViewByViewBinding() {
        mBinding = FragmentDesignDetailPatternOuterFilterLayerBinding.bind(requireView())
        // The listener has to be registered before the stub inflates, or mFilterBinding is never
        // assigned.
        mBinding.mFilterViewStub.setOnInflateListener { _, inflated ->
            mFilterBinding = LayoutFilterDesignDetailBinding.bind(inflated)
        }
    }

    private fun initMoreFilterView() {
        // getFilterName returns a fixed non-blank name, so here the button is always made visible
        // and gets its click handler.
        if (filterName.isBlank()) {
            mFilterBinding.mFilterView.changeVisibleState(false)
            return
        }
        mFilterBinding.mFilterView.changeVisibleState(true)
        mFilterBinding.mFilterView.setOnClickListener {
            onShowMoreFilterFragment()
        }
        setFilterNum()
    }

    private fun setFilterNum() {
        // The badge shows how many items are currently chosen in the filter dialog.
        val filterSelectedNum = mFilterFragment.getFilterSelectedNum()
        mFilterBinding.mFilterView.setNum(filterSelectedNum)
    }


    override fun getFilterLayoutResId(): Int {
        return R.layout.layout_filter_design_detail
    }

    override fun getFilterName(): String {
        return "设计要素-图案"
    }

    protected fun onShowMoreFilterFragment() {
        // The callback receives the dialog's result. Storing it under "filter" hands it to the
        // controller, and the badge is refreshed to match. The filter name doubles as the fragment
        // tag.
        mFilterFragment.setFilterData {
            mOutFilterController.setFilterResult("filter", it)
            mFilterBinding.mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
        }.show(childFragmentManager, filterName)
    }


    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // A missing "designType" argument becomes "". The register receives it through
        // setHideType.
        val designType = arguments?.getString("designType")?:""
        mFilterFragment.setFilterItemRegister(
            PatternLibFilterItemRegister(requireActivity()).apply {
                setHideType(designType)
            }
        ).setDataFetcher(
            PatternLibFilterDataFetcher()
        ).setDataParamsConvert(
            PatternLibFilterParamsConvert()
        ).setFilterEntityGrouper(
            PatternLibFilterItemGrouper
        ).setFilterEntitySorter(
            PatternLibFilterItemSorter
        )
    }

    override fun createSubFragment(): BaseFragment {
        // The sub-fragment is created with these settings: the trial limit is on, the top padding
        // value is -1, and batch operations are bound to this list fragment and presenter class
        // pair. The presenter is attached directly rather than through arguments.
        return BasePatternListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("enable_trial_limit", true)
                putParcelable(
                    "extra_key_config", ZxhBaseListFragment.Config().apply {
                        rvTopDpPadding = -1
                        batchOpDataPackConfig = BatchOpDataPackConfig(
                            BasePatternListFragment::class.java,
                            HomeMainPatternListPresenter::class.java
                        )
                    })
            }
            setChildPresenter(HomeMainPatternListPresenter())
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Runs after the base setup, which is expected to have inflated the stub and created
        // mFilterFragment that initMoreFilterView reads.
        initMoreFilterView()
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)


        // Example: designType "色系" and name N give {"patternColorList": [N]}. Any designType other
        // than "图案" or "色系" still sends an empty map. A missing name yields a list holding null.
        mOutFilterController.setFilterResult("otherParams", mutableMapOf<String, Any?>().apply {


            val enName = arguments?.getString("name")
            when (
                arguments?.getString("designType")
            ) {
                "图案" -> {
                    this["patternTypeList"] = listOf(enName)
                }
                "色系" -> {
                    this["patternColorList"] = listOf(enName)
                }
            }
        })
    }
}
