/*
 * Attaches an outer filter area and a filter child fragment to a host fragment, then relays filter
 * reads and writes to that child. initWidget must run once the host view exists: it inflates the
 * filter ViewStub a single time, then adds a child or reuses the one found by tag. The
 * setFilterResult and get methods read mChildFragment, so they throw before initWidget has run.
 * They do nothing or return null when the child does not implement OnZxhFilterChangeListener.
 */
package com.talravel.aidata.base.out_filter

import android.view.ViewStub
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.zxh.home.impl.OnExtendListener
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.utils.FragmentHelper

open class OutFilterController(private val hostFragment: BaseFragment) {

    protected lateinit var mChildFragment: BaseFragment

    /**
     * The cast only runs on first use, and it throws if the host does not implement
     * OutFilterFunction.
     */
    private val mOutFilterFunction by lazy {
        hostFragment as OutFilterFunction
    }


    val mFilterViewStub: ViewStub by lazy {
        hostFragment.requireView().findViewById(R.id.mFilterViewStub)
    }

    fun getFilterViewStub() = mFilterViewStub

    fun getSubFragment() = mChildFragment

    private fun inflateSubFragment() {
        val hostClassName = hostFragment.javaClass.simpleName
        // The tag includes the host's class name, so the same host type finds its existing child
        // again through childFragmentManager.
        val tag = "OutFilterController-$hostClassName"
        val childManager = hostFragment.childFragmentManager
        mChildFragment = FragmentHelper.addOrShowFragment(
            childManager,
            2131362966,
            tag,
            {
                //        其中 func1 用于提供不存在该 fragment 时创建 fragment 的入口
                mChildFragment = mOutFilterFunction.createSubFragment()
                // mChildFragment is assigned before this hook runs, so the hook can already reach
                // it through getSubFragment.
                onCreateSubFragment(mChildFragment)
                mChildFragment
            },
            {
                //        func2 用于提供原有 fragment 已存在的回调
                mChildFragment = it
                mOutFilterFunction.getDefaultBundle(it as? OnZxhFilterChangeListener)
            })
    }

    fun initWidget() {
        // The flag stops a second inflate of the same stub, which would fail because a ViewStub
        // leaves its parent once inflated.
        if (!isViewStubInflated) {
            inflateFilterLayout()
            isViewStubInflated = true
        }
        inflateSubFragment()
    }

    protected open fun onCreateSubFragment(childFragment: BaseFragment) {

    }

    private var isViewStubInflated = false

    protected open fun inflateFilterLayout() {
        val layoutResId = mOutFilterFunction.getFilterLayoutResId()
        // A resource id of 0 keeps whatever layout the stub already has.
        if (layoutResId != 0) {
            mFilterViewStub.layoutResource = layoutResId
        }
        setFilterViewStubHeight()

        // If neither the host nor the stub gives a layout, nothing is inflated and the filter area
        // stays empty.
        if (mFilterViewStub.layoutResource != 0) {
            mFilterViewStub.inflate()
        }
    }

    protected open fun setFilterViewStubHeight() {

    }

    /**
     * Call this before any filter method if initWidget may not have run yet.
     */
    fun checkChildFragmentInit() = this::mChildFragment.isInitialized

    /**
     * The sort type and order are stored under the "otherParams" key as sortField and sortOrder.
     */
    open fun onSortItemClick(item: TikTokGalleryChildItem) {
        (mChildFragment as? OnZxhFilterChangeListener)?.setFilterResult(
            "otherParams",
            mapOf("sortField" to item.type, "sortOrder" to item.order)
        )
    }

    open fun setFilterResult(key: String, paramsKey: String, value: Any?) {
        (mChildFragment as? OnZxhFilterChangeListener)?.setFilterResult(key, paramsKey, value)
    }

    open fun setFilterResult(map: Map<String, Map<String, Any?>>) {
        (mChildFragment as? OnZxhFilterChangeListener)?.setFilterResult(map)
    }

    open fun setFilterResult(key: String, map: Map<String, Any?>) {
        (mChildFragment as? OnZxhFilterChangeListener)?.setFilterResult(key, map)
    }

    /**
     * The caller fills a new empty map, which is then sent to the child in one call; the lambda is
     * skipped when the child is not a listener.
     */
    open fun setFilterResult(paramsFunc: (MutableMap<String, Map<String, Any?>>) -> Unit) {
        (mChildFragment as? OnZxhFilterChangeListener)?.run {
            val map = mutableMapOf<String, Map<String, Any?>>().apply {
                paramsFunc(this)
            }
            this.setFilterResult(map)
        }
    }

    fun getFilterParams() = (mChildFragment as? OnZxhFilterChangeListener)?.getFilterMap()

    /**
     * Entries whose value is null are dropped, and the result is null when the child is not a
     * listener.
     */
    fun getAllMap() = (mChildFragment as? OnZxhFilterChangeListener)?.getAllMap()
        ?.filter { it.value != null }

    fun getOtherParams() = (mChildFragment as? OnZxhFilterChangeListener)?.getOtherMap()


    fun forceShowEmptyView() {
        (mChildFragment as? OnExtendListener)?.forceShowEmptyView()
    }


    open fun getLayoutId() = R.layout.fragment_base_outer_filter_layer
}
