/*
 * Hosts one analysis sub-page: a header with date tags and a three-column overview grid, a
 * drop-down date picker, and a pager of child fragments that subclasses supply. A date tag click
 * asks the presenter for overview data, which comes back through onShowDataProfile; a drop-down
 * date choice goes to the subclass through onTabDateItemSelected. initViewPager fills mTitleList
 * and mFragmentList in the same order, so one index points to a matching title and page in both
 * lists. navigate, getSubFragment and the filter handlers all rely on that pairing. The filter
 * button and its badge count are handled by the current page when it implements
 * IChooseControlAbility.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.databinding.FragmentTiktokHostGoodsV2Binding
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.host.impl.BaseTikTokHostDataAnalysisSubContract
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.BaseTikTokHostDataAnalysisSubPresenter
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.tiktok.host.view.adapter.DateTagSelectorAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.tiktok.host.view.support.INavigate
import com.talravel.aidata.mvp.tiktok.host.view.support.TikTokDataInfoDecoration
import com.talravel.aidata.utils.adapter.OnPageChangeListenerAdapter
import com.talravel.aidata.utils.ext.select
import com.talravel.aidata.widget.DropDownView
import org.greenrobot.eventbus.EventBus

abstract class BaseTikTokHostDataAnalysisSubFragment<T : BaseTikTokHostDataAnalysisSubPresenter<out BaseTikTokHostDataAnalysisSubContract.View>>
    : BaseInjectFragment<T>(), INavigate, BaseTikTokHostDataAnalysisSubContract.View {
    /**
     * Assigned in createViewByViewBinding; every init method reads it, so that call must come
     * first.
     */
    protected lateinit var mBinding: FragmentTiktokHostGoodsV2Binding

    /**
     * Read from the "id" argument in initVariables and passed to every overview request.
     */
    protected var mId: String = ""

    protected val mFragmentList = mutableListOf<Fragment>()
    protected val mTitleList = mutableListOf<String>()
    /**
     * Looked up by its description in TikTokHostDateModel and may be null, which is why the
     * selector label has a fallback.
     */
    protected val mDefaultDate: DateBean? = TikTokHostDateModel.getDateByDesc("近30天")

    @JvmField
    val mDateList: List<DateBean> = TikTokHostDateModel.dateList
    private lateinit var mDatePopupManager: SimpleRankPopupManager
    private lateinit var mOverViewAdapter: HostDataInfoAdapter

    override fun createViewByViewBinding() {
        // Reading the delegate once stores the current binding in mBinding.
        val binding by viewBinding(FragmentTiktokHostGoodsV2Binding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_host_goods_v2
    }

    override fun initVariables() {
        super.initVariables()
        mId = arguments?.getString("id") ?: ""
    }

    override fun initWidget() {
        super.initWidget()
        initOverViewInfo()
        initViewPager()
        initDateSelectorView()
        // The click is handed to the visible page only if that page implements
        // IChooseControlAbility; otherwise nothing happens.
        mBinding.mFilerView.setOnClickListener {
            val currentItem = mBinding.mVp.currentItem
            val chooseControl = mFragmentList[currentItem] as? IChooseControlAbility
            chooseControl?.showFilter()
        }
    }

    private fun initOverViewInfo() {
        mOverViewAdapter = HostDataInfoAdapter()
        mBinding.mHeader.mTvTitTokHostTitle.text = getOverViewInfoTitle()
        val mTagSelectorAdapter = DateTagSelectorAdapter(mDateList)
        // Each tag click asks for the overview of mId over the tag's date range.
        mTagSelectorAdapter.setOnItemClickListener { _, _, item ->
            mPresenter.getOverViewInfo(mId, item.startDate, item.endDate)
        }

        // The tag for mDefaultDate starts out selected.
        mBinding.mHeader.mTagSelector.setAdapter(mTagSelectorAdapter, TikTokHostDateModel.getDateIndex(mDefaultDate))

        mBinding.mRvGoodsOverView.layoutManager = GridLayoutManager(activity, 3)
        mBinding.mRvGoodsOverView.addItemDecoration(TikTokDataInfoDecoration())
        mBinding.mRvGoodsOverView.adapter = mOverViewAdapter
        mOverViewAdapter.setOnItemClickListener { _, _, position ->
            val overViewInfoBean = mOverViewAdapter.getItem(position)
            // Only items that show the next icon and carry an event navigate.
            if (overViewInfoBean != null && overViewInfoBean.showNextIcon && overViewInfoBean.navigateEvent != null) {
                // With no selected tag the click is dropped.
                val selectItem = mTagSelectorAdapter.getSelectItem()
                    ?: return@setOnItemClickListener
                // The selected tag's range is put into the event params before posting, so the
                // receiver gets the same range as the overview.
                overViewInfoBean.navigateEvent?.params?.put("startDate", selectItem.startDate)
                overViewInfoBean.navigateEvent?.params?.put("endDate", selectItem.endDate)
                EventBus.getDefault().post(overViewInfoBean.navigateEvent)
            }
        }
    }

    private fun initDateSelectorView() {
        // Descriptions stay in the same order as mDateList, so one popup position picks both the
        // label and the DateBean.
        val mDate = mDateList.map { it.desc }
        mDatePopupManager = SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                val date = mDate[position]
                // Highlights the entry, updates the label, then notifies the subclass, in that
                // order.
                mDatePopupManager.setSelect(position)
                mBinding.mDateSelectorView.setContent(date)
                onTabDateItemSelected(mDateList[position])
            }

            override fun configWindows(window: PopupWindow) {
                // Dismissing the popup also collapses the drop-down view.
                window.setOnDismissListener {
                    mBinding.mDateSelectorView.shrink()
                }
            }
        })

        mBinding.mDateSelectorView.setContent(mDefaultDate?.desc ?: "统计时间")
        mDatePopupManager.setAdapterData(mDate)
        mBinding.mDateSelectorView.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                val date = mBinding.mDateSelectorView.content
                // The highlight is recomputed from the label on each expand; a label that matches
                // no entry, such as after onUpdateDateByManual, gives -1.
                val position = mDate.indexOfFirst { it == date }
                mDatePopupManager.setSelect(position)
                mDatePopupManager.showPopupWindow(mBinding.mDateSelectorView)
            }

            override fun onShrink() {

            }

        })

    }

    /**
     * Receives drop-down date choices only; header tag clicks go straight to the presenter.
     */
    abstract fun onTabDateItemSelected(dateBean: DateBean)

    private fun initViewPager() {
        // Both lists are appended in matching order; a second call would duplicate the entries.
        mTitleList.addAll(getSubTitleList())
        mFragmentList.addAll(getSubFragmentList())
        // Swiping is off, so pages change only through the tab strip or navigate.
        mBinding.mVp.isScrollEnabled(false)
        mBinding.mVp.canScrollHorizontally(false)
        mBinding.mVp.adapter = FragmentAdapter(childFragmentManager, mTitleList.toTypedArray(), mFragmentList)
        mBinding.mStl.setViewPager(mBinding.mVp)
        mBinding.mStl.select(0, 14f)
        mBinding.mVp.addOnPageChangeListener(object : OnPageChangeListenerAdapter() {
            override fun onPageSelected(position: Int) {
                onSubPageSelect(position)
            }
        })
    }

    abstract fun getOverViewInfoTitle(): String

    abstract fun getSubTitleList(): List<String>

    abstract fun getSubFragmentList(): List<Fragment>

    abstract fun onSubPageSelect(position: Int)

    /**
     * Presenter callback; replaces the whole grid.
     */
    override fun onShowDataProfile(list: MutableList<HostDataInfoBean>) {
        mOverViewAdapter.setNewData(list)
    }


    override fun navigate(event: TikTokHostDetailJumpEvent) {
        // Events that arrive before the presenter is ready are ignored.
        if (!isPresenterInitialized()) return
        // Collapses the header so the pager is in view.
        mBinding.mRootNestScrolledLinearLayout.collapsed()
        // The page is found by matching event.subType to a title; a subType that matches no title
        // does nothing.
        val index = mTitleList.indexOfFirst { it == event.subType }
        if (index != -1) {
            mBinding.mVp.currentItem = index
            (mFragmentList.getOrNull(index) as? INavigate)?.navigate(event)
        }
    }


    /**
     * Badge shows the current page's filter count, or 0 if that page has no filter control.
     */
    fun onUpdateFilterCount() {
        val currentItem = mBinding.mVp.currentItem
        val chooseControl = mFragmentList[currentItem] as? IChooseControlAbility
        val filterSelectCount = chooseControl?.getFilterSelectCount() ?: 0
        mBinding.mFilerView.setNum(filterSelectCount)
    }

    fun onUpdateDateByManual() {
        // Puts back the generic label once a date is set elsewhere; the popup then finds no
        // matching entry on expand.
        mBinding.mDateSelectorView.setContent("统计时间")
    }

    /**
     * Maps a title to its page through the shared index; returns null when the title is absent.
     */
    protected fun getSubFragment(pageTitle: String): Fragment? {
        val index = mTitleList.indexOf(pageTitle)
        if (index == -1) return null
        return mFragmentList.getOrNull(index)
    }
}
