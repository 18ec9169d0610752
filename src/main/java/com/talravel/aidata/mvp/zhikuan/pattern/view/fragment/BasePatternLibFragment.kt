/*
 * Hosts a pattern list child fragment beneath an outer filter bar that has a "more filter" button
 * and a sort drop-down. createSubFragment builds the child with the subclass's presenter and
 * registers this fragment as its filter parent. Sort picks reach the child as "otherParams" with a
 * rankStatus, and dialog filters pass to the outer controller under "filter". getDefaultBundle
 * seeds the child with the rankStatus of the rank item named defaultSort. Subclasses supply the
 * presenter and the rank data source type, and may override the default sort, the rank model and
 * the sort handling.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.fragment

import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BasePatternListFragment
import com.talravel.aidata.base.BaseRankModel
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.base.out_filter.BaseOuterFilterFragment
import com.talravel.aidata.base.out_filter.OutFilterController
import com.talravel.aidata.databinding.FragmentBasePatternLibFilterLayerBinding
import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPatternListPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPackConfig
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternLibRankModel
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.base.support.ZxhRankManagerDelegate
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterParentListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment

abstract class BasePatternLibFragment: BaseOuterFilterFragment(), OnZxhFilterParentListener {

    /**
     * Assigned in createViewByViewBinding from requireView(), so reading it before that runs
     * throws; the widget setup and click handlers all depend on it.
     */
    protected lateinit var mBinding: FragmentBasePatternLibFilterLayerBinding

    /**
     * Created on the first sort expansion; the isInitialized check in showSortSelector keeps one
     * delegate, so later expansions reuse the same rank list, callbacks and selection.
     */
    protected lateinit var mRankManagerDelegate: ZxhRankManagerDelegate

    /**
     * Must equal a rank item's name for getDefaultBundle to add a rankStatus; otherwise the child
     * receives an empty otherParams map. It is also the drop-down's first label and the delegate's
     * preselected item.
     */
    protected open var defaultSort = "最新发布"

    override fun createViewByViewBinding() {
        mBinding = FragmentBasePatternLibFilterLayerBinding.bind(requireView())
    }

    override fun createOutFilterController()= object : OutFilterController(this) {

        // The outer filter stub takes no space in this layout
        override fun setFilterViewStubHeight() {
            mFilterViewStub.layoutParams.height = AppUtils.dp2px(0f)
        }

        override fun getLayoutId(): Int = R.layout.fragment_base_pattern_lib_filter_layer

        // Only a child that implements OnZxhFilterChangeListener gets the new rankStatus; for any
        // other child the click just changes the label.
        override fun onSortItemClick(item: TikTokGalleryChildItem) {
            (mChildFragment as? OnZxhFilterChangeListener)?.setFilterResult("otherParams", mapOf("rankStatus" to item.type))
        }
    }

    private fun initMoreFilterView() {
        // A blank filter name hides the button, so neither the dialog nor the selected-count badge
        // is offered.
        if (getFilterName().isBlank()) {
            mBinding.mFilterView.changeVisibleState(false)
        } else {
            mBinding.mFilterView.changeVisibleState(true)
            mBinding.mFilterView.setOnClickListener {
                onShowMoreFilterFragment()
            }
            setFilterNum()
        }
    }

    protected fun setFilterNum() {
        mBinding.mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
    }

    /**
     * Assumes mFilterFragment is a BaseFilterDialogFragment; when the dialog returns params they
     * go to the outer controller under "filter" and the badge count is refreshed.
     */
    protected open fun onShowMoreFilterFragment() {
        (mFilterFragment as BaseFilterDialogFragment<*, *, *>)
            .setFilterData { params ->
            mOutFilterController.setFilterResult("filter", params)
            mBinding.mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
        }.show(childFragmentManager, getFilterName())
    }

    override fun initWidget() {
        super.initWidget()
        initMoreFilterView()
        initSortView()
    }

    override fun createSubFragment(): BaseFragment {
        return BasePatternListFragment().apply {
            // With a null presenter the child is created without one being set here.
            this@BasePatternLibFragment.getPresenter()?.let {
                setChildPresenter(it)
            }
            val config = ZxhBaseListFragment.Config()
            config.rvTopDpPadding = -1
            // Hands the child the same condition object held in
            // mSubFragmentFirstLazyLoadDataCondition, so code holding that field affects the
            // child's first lazy load.
            config.firstLazyLoadDataCondition = mSubFragmentFirstLazyLoadDataCondition
            config.batchOpDataPackConfig = BatchOpDataPackConfig(BasePatternListFragment::class.java, HomeMainPatternListPresenter::class.java)
            val bundle = Bundle()
            bundle.putBoolean("enable_trial_limit", true)
            bundle.putParcelable("extra_key_config", config)
            setArguments(bundle)
            // Links the child back to this fragment through OnZxhFilterParentListener.
            mOnZxhFilterParentListener = this@BasePatternLibFragment
        }
    }

    abstract fun getPresenter(): ZxhBaseListPresenter<BasePatternBean, ZxhBaseListContract.View<BasePatternBean>>?

    abstract fun getRankDataSourceType(): String

    /**
     * Initialized when this fragment is constructed, so it already exists when createSubFragment
     * reads it.
     */
    protected val mSubFragmentFirstLazyLoadDataCondition = ZxhBaseListFragment.Config.ParamsFirstLazyLoadDataCondition(false)

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        fragment?.let {
            val defaultBundle = HashMap<String, Any?>()
            // Every group is scanned and each match overwrites rankStatus, so the last match wins:
            // two items named defaultSort with types 1 then 3 leave rankStatus 3.
            getRankModel().getRankList(getRankDataSourceType()).forEach {
                it.value.forEach{ item ->
                    if (item.name == defaultSort) {
                        setDefaultSortParams(defaultBundle, item)
                    }
                }
            }
            // Sent even when empty, under the same "otherParams" key the sort click uses.
            fragment.setFilterResult("otherParams", defaultBundle)
        }
    }

    /**
     * Subclasses can override this to add other keys for the default sort.
     */
    protected open fun setDefaultSortParams(map: MutableMap<String, Any?>, it: TikTokGalleryChildItem) {
        map["rankStatus"] = it.type

    }

    protected open fun initSortView() {
        mBinding.mDvSort.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                showSortSelector(mBinding.mDvSort)
            }

            override fun onShrink() {
            }
        })
        // Shows the default sort before any item is picked.
        mBinding.mDvSort.setContent(defaultSort)
    }

    protected open fun showSortSelector(filterAnchorView: View) {
        if (!::mRankManagerDelegate.isInitialized) {
            mRankManagerDelegate = ZxhRankManagerDelegate()
            mRankManagerDelegate
                .generateRank(requireContext(), getRankModel().getRankList(getRankDataSourceType()))
                .setOnRankStateCallback(object : ZxhRankManagerDelegate.OnRankStateCallback {
                    override fun onItemClick(item: TikTokGalleryChildItem) {
                        // Updates the label before forwarding the choice, so the shown name always
                        // matches the sent rankStatus.
                        setSortItemName(item)
                        mOutFilterController.onSortItemClick(item)
                    }

                    override fun onRankListDismiss() {
                        // Collapses the drop-down whenever the list closes, keeping its expanded
                        // state in step with the popup.
                        mBinding.mDvSort.shrink()
                    }

                })
            mRankManagerDelegate.setThemeStrategy(ZhiYiThemeStrategy)
            mRankManagerDelegate.setSelectItemName(defaultSort)
        }
        mRankManagerDelegate.showRank(filterAnchorView)
    }

    protected open fun setSortItemName(item: TikTokGalleryChildItem) {
        mBinding.mDvSort.setContent(item.name)
    }

    /**
     * Supplies the rank lists for both the default bundle and the selector; overriding it changes
     * both together.
     */
    protected open fun getRankModel(): BaseRankModel = PatternLibRankModel

}
