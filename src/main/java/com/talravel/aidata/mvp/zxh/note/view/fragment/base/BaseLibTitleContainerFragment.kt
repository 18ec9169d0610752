/*
 * Hosts a horizontal tab strip above a pager of child fragments for one template type, with
 * subclasses supplying the pinned tabs, the channel rules and the child fragments. The type comes
 * from the arguments in initVariables. initWidget registers for EventBus and builds the strip, and
 * lazyLoadData asks the presenter for the template list. onShowTabList puts the pinned tabs before
 * the fetched ones and then builds or refreshes the pager. Tab clicks and matching
 * ZoneSwitchEvents both go through switchToTargetPage, which keeps the pager page, the strip
 * scroll and the strip selection in step.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.FragmentLibTitleBinding
import com.talravel.aidata.mvp.zxh.note.impl.LibChannelContract
import com.talravel.aidata.mvp.zxh.note.model.ZoneSwitchEvent
import com.talravel.aidata.mvp.zxh.note.model.ZxhOfficialQueryTemplateBean
import com.talravel.aidata.mvp.zxh.note.presenter.LibChannelPresenter
import com.talravel.aidata.mvp.zxh.note.view.adapter.ZxhLibTabItem
import com.talravel.aidata.mvp.zxh.note.view.adapter.ZxhLibTabLayoutAdapter
import com.talravel.aidata.utils.ext.scrollToCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseLibTitleContainerFragment : BaseInjectLazyLoadFragment<LibChannelPresenter>(),
    LibChannelContract.View {

    companion object {
        /**
         * The value must be the name of a ZxhOfficialQueryTemplateType constant, because valueOf
         * throws for any other string.
         */
        const val EXTRA_TYPE_NAME = "extra_type_name"
    }

    protected lateinit var mBinding: FragmentLibTitleBinding
    private lateinit var mFragmentAdapter: FragmentAdapter

    protected lateinit var mZxhLibTabLayoutAdapter: ZxhLibTabLayoutAdapter<ZxhOfficialQueryTemplateBean>

    /**
     * Tabs in pager order: pinned first, then fetched. initViewPager reads titles and fragments
     * from it, so it must be filled first.
     */
    private val mChannelList: MutableList<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>> = mutableListOf()
    /**
     * Stays NOTE_LIB when no argument is given. It also decides which ZoneSwitchEvents this
     * fragment handles.
     */
    protected open var mTabType: ZxhOfficialQueryTemplateType = ZxhOfficialQueryTemplateType.NOTE_LIB

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentLibTitleBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        arguments?.getString(EXTRA_TYPE_NAME)?.let {
            mTabType = ZxhOfficialQueryTemplateType.valueOf(it)
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Registration here pairs with unregistering in onDestroyView, so subscription follows the
        // view's lifetime.
        EventBus.getDefault().apply {
            register(this@BaseLibTitleContainerFragment)
        }
        initTopTabSelector()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getZxhOfficialQueryTemplateList(mTabType)
    }

    override fun onShowTabList(lists: List<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>) {
        val tempDataList: MutableList<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>> =
            mutableListOf()
        // Pinned tabs go in while the list is empty, so they take the lowest pager indexes.
        injectPinChannelList(tempDataList)
        tempDataList.addAll(lists)
        mChannelList.clear()
        mChannelList.addAll(tempDataList)
        // Rules run on mChannelList, while the strip receives tempDataList. The two are separate
        // lists holding the same items.
        generateChannelRule(mChannelList)

        mZxhLibTabLayoutAdapter.setNewData(tempDataList)
        initViewPager()
        // Selects whatever page initViewPager left current, which may be a restored one.
        mZxhLibTabLayoutAdapter.select(mBinding.mVp.currentItem)
    }

    private fun initViewPager() {
        val tabLabels: MutableList<String> = mutableListOf()
        mChannelList.forEach {
            tabLabels.add(it.title)
        }
        val children: List<Fragment> = injectSubFragment(mChannelList)
        // Builds a new adapter on first load or if the pager has none, and otherwise refreshes the
        // existing one in place.
        if (!::mFragmentAdapter.isInitialized || mBinding.mVp.adapter == null) {
            val mInnerFragmentAdapter =
                FragmentAdapter(childFragmentManager, tabLabels.toTypedArray(), children)
            // The limit equals the tab count, so with 5 tabs every child stays alive.
            mBinding.mVp.offscreenPageLimit = tabLabels.size
            mBinding.mVp.adapter = mInnerFragmentAdapter
            mBinding.mVp.isScrollEnabled(false)
            mBinding.mVp.canScrollHorizontally(false)
            mFragmentAdapter = mInnerFragmentAdapter
        } else {
            val currentAdapter = mBinding.mVp.adapter as? FragmentAdapter
            // Remembers the current page's label so the same tab can be reselected after the
            // refresh. It is empty if no title exists at that index.
            val currentLabel =
                currentAdapter?.getTitle()
                    ?.getOrNull(mBinding.mVp.currentItem)
                    ?: ""
            //刷新
            currentAdapter.apply {
                this?.setTitle(tabLabels.toTypedArray())
                this?.setFragment(children)
                this?.notifyDataSetChanged()
            }
            // Labels [A,B,C] on B become [X,B]: B is found at index 1. If B is gone, index 0 is
            // used.
            var restoreLabelIndex = if (tabLabels.contains(currentLabel)) {
                tabLabels.indexOf(currentLabel)
            } else {
                0
            }
            mBinding.mVp.setCurrentItem(restoreLabelIndex)
        }
    }

    private fun initTopTabSelector() {
        mBinding.mRvFilter.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mZxhLibTabLayoutAdapter = ZxhLibTabLayoutAdapter()

        mBinding.mRvFilter.adapter = mZxhLibTabLayoutAdapter
        mZxhLibTabLayoutAdapter.setOnItemClickListener { _, view, position ->
            switchToTargetPage(position, view)
        }
    }

    open fun switchToTargetPage(position: Int, clickView: View? = null) {
        // mFragmentAdapter must already exist on the next line. The strip only gets items in
        // onShowTabList, just before the pager is built.
        if (mZxhLibTabLayoutAdapter.getItem(position) == null) return
        var targetFragment = mFragmentAdapter.getItem(position)
        if (targetFragment is ZxhBaseLibFilterFragment<*>) {
            // Lets the outgoing filter page react before the pager moves.
            targetFragment.onWillSwitchPage()
        }
        mBinding.mVp.currentItem = position
        (mBinding.mRvFilter.layoutManager as? LinearLayoutManager)?.scrollToCenter(position, clickView)
        mZxhLibTabLayoutAdapter.select(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Must return one fragment per channel, in the same order, since pages and tabs are matched by
     * position.
     */
    abstract fun injectSubFragment(channelList: List<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>): List<Fragment>

    abstract fun injectPinChannelList(dataList: MutableList<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>)

    abstract fun generateChannelRule(dataList: MutableList<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>)

    @Subscribe
    fun onZoneSwitchEvent(event: ZoneSwitchEvent) {
        // Ignores events for other types and any event arriving before the pager exists.
        if (event.libType != mTabType || !::mFragmentAdapter.isInitialized) return
        var targetFragment = mFragmentAdapter.getItem(0)
        if (targetFragment is ZxhBaseLibFilterFragment<*>) {
            // The filter params go to the first page as JSON before switching to it, so page 0 can
            // restore them.
            targetFragment.setRecoverParams(GsonUtil.mGson.toJson(event.pendingUpdateFilterParams))
        }
        switchToTargetPage(0)
    }

    override fun getLayoutId(): Int = R.layout.fragment_lib_title
}
