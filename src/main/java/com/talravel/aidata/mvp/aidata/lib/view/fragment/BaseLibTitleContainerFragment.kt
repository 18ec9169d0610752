/*
 * Builds a tabbed container: initWidget calls initViewPager, which clears the tab list, lets the
 * subclass fill it, builds a FragmentAdapter from the titles and fragments, and binds the sliding
 * tab strip. navigatePage then runs last. mStl and mVp read through the lateinit binding, so using
 * them before createViewByViewBinding has run throws.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment

import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentFindBloggerRootBinding
import com.talravel.aidata.mvp.zxh.note.model.FragmentTab
import com.talravel.aidata.widget.SelectAnimationSlidingTabLayout

/**
 * A library page made of titled tabs over a pager. Subclasses add their tabs in
 * [injectFragmentTabs] and may pick the first page in [navigatePage].
 */
abstract class BaseLibTitleContainerFragment : BaseFragment() {

    private lateinit var mBinding: FragmentFindBloggerRootBinding

    protected val mFragmentTabs: MutableList<FragmentTab> = mutableListOf()

    protected val mStl: SelectAnimationSlidingTabLayout
        get() = mBinding.mStl

    protected val mVp: ViewPager
        get() = mBinding.mVp

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegated binding is copied into the lateinit field so that the getters below can
        // reach it.
        val binding by viewBinding(FragmentFindBloggerRootBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_blogger_root
    }

    override fun initWidget() {
        super.initWidget()
        initViewPager()
    }

    protected open fun initViewPager() {
        // Clearing first keeps a repeated call from adding the tabs twice.
        mFragmentTabs.clear()
        injectFragmentTabs(mFragmentTabs)
        // Titles and fragments are both mapped from the same list, so tab i always matches page i.
        val titles = mFragmentTabs.map { it.title }.toTypedArray()
        mVp.adapter = FragmentAdapter(childFragmentManager, titles, mFragmentTabs.map { it.fragment }, false)
        // Every page stays alive, so switching tabs does not rebuild them.
        mVp.offscreenPageLimit = mFragmentTabs.size
        mStl.setCustomTabLayout(R.layout.custom_layout_select_sliding_tab)
        mStl.setIsShowAnimation(false)
        mStl.setSelectTextsize(14.0f)
        mStl.setTextsize(14.0f)
        // The adapter must already be set on the pager before the strip is attached to it.
        mStl.setViewPager(mVp, titles)
        // Called last, so a subclass can select a page once the adapter and the strip both exist.
        navigatePage()
    }

    abstract fun injectFragmentTabs(tabs: MutableList<FragmentTab>)

    /**
     * The default does nothing, so the pager stays on its first page.
     */
    open fun navigatePage() {
    }
}
