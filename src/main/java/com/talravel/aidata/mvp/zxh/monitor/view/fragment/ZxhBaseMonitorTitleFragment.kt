/*
 * Builds the shared filter bar for monitor list screens: group, industry and sort drop-downs plus
 * a filter-dialog button, each writing its choice into the out-filter controller under the
 * "otherParams" or "filter" key. The group and sort popups are wired in initWidget. The industry
 * popup is only built after lazyLoadData fetches the industry list, so it stays unset until that
 * callback runs. getDefaultBundle seeds a child with the default sort and group before the user
 * picks anything. Subclasses supply the default sort name and the data source type that selects
 * the sort options, and every label change rechecks the overflow shadow.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment

import android.view.View
import android.widget.PopupWindow
import com.talravel.aidata.R
import com.talravel.aidata.base.ZxhThemeStrategy
import com.talravel.aidata.base.out_filter.BaseOuterFilterInjectFragment
import com.talravel.aidata.base.out_filter.OutFilterController
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.zxh.base.support.ZxhRankManagerDelegate
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.home.view.manager.ZxhIndustryPopManager
import com.talravel.aidata.mvp.zxh.monitor.impl.ZxhMonitorBaseContract
import com.talravel.aidata.mvp.zxh.monitor.model.ZxhMonitorRankModel
import com.talravel.aidata.mvp.zxh.monitor.presenter.ZxhMonitorBasePresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import kotlinx.android.synthetic.main.layout_filter_monitor.*

abstract class ZxhBaseMonitorTitleFragment :
    BaseOuterFilterInjectFragment<ZxhMonitorBasePresenter>(), ZxhMonitorBaseContract.View {


    // The controller fixes the filter stub height at 52dp to fit this layout.
    override fun createOutFilterController(): OutFilterController {
        return object : OutFilterController(this@ZxhBaseMonitorTitleFragment) {
            override fun setFilterViewStubHeight() {
                mFilterViewStub.layoutParams.apply {
                    height = AppUtils.dp2px(52f)
                }
            }
        }
    }

    // Must equal an entry of mGroupList, or the indexOf in initGroupPopupManager returns -1 and
    // setSelect receives -1.
    private val GROUP_RANK_DEFAULT = "我的监控"

    // Used as the initial sort label and matched by name against the rank items in
    // getDefaultBundle, so it should equal one item's name for the default sort to be sent.
    abstract fun getDefaultRankName():String

    // Key passed to ZxhMonitorRankModel.getRankList to choose which sort options this screen
    // offers.
    abstract fun getRankDataSourceType():String

    private lateinit var mGroupPopupManager: SimpleRankPopupManager

    /**
     * 进入页面类型
     */
    protected var mEnterType: String = ""

    // Cached industries; once non-empty, initIndustry skips the network load.
    private val  mIndustryList = ArrayList<ZxhIndustryBean>()

    // Last confirmed industry selection, pushed back into the popup on every expand so it reopens
    // with the previous choice.
    internal val mSelectIndustryList = ArrayList<String>()

    override fun getFilterLayoutResId(): Int {
        return R.layout.layout_filter_monitor
    }

    override fun initVariables() {
        super.initVariables()
        arguments?.getString(EXTRA_ENTER_TYPE)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The industry list is fetched on first lazy load rather than during widget setup.
        initIndustry()
    }

    /**
     * 分组
     */
    private val mGroupList by lazy {
        // Order matters: popup clicks map back by index, and "我的监控" maps to group id "-4" while
        // any other entry maps to "-3".
        arrayListOf(
            "我的监控",
            "团队监控"
        )
    }

    // Assigned only inside the initIndustry network callback; reading it before that throws
    // UninitializedPropertyAccessException.
    internal lateinit var mGenderIndustryPopupManager: ZxhIndustryPopManager

    override fun initWidget() {
        super.initWidget()
        // 初始化分组
        initGroup()
        // 初始化排序
        initSort()

        // The dialog's result is stored under "filter", and the badge shows the fragment's
        // selected-item count.
        mFilterView.setOnClickListener {
            (mFilterFragment as BaseFilterDialogFragment<Any, *, *>).setFilterData {
                mOutFilterController.setFilterResult("filter", it)
                mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
                checkScrollViewStatus()
            }.show(childFragmentManager, getFilterName())
        }

        // If the filter is already initialised, the badge count and shadow are restored without
        // opening the dialog.
        if(isFilterInit()){
            mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
            checkScrollViewStatus()
        }
    }

    private fun initGroup() {
        initGroupPopupManager()
        //分组
        mDvGroup.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // The popup is anchored to mClFilter, and its dismiss listener collapses mDvGroup
                // again.
                mGroupPopupManager.showPopupWindow(mClFilter)
            }

            override fun onShrink() {
            }
        })
    }

    protected open fun initIndustry(){
        // A null or empty network result leaves the list empty, so a later call loads again.
        if (mIndustryList.size > 0) return
        NetworkUtils.loadZxhIndustryList(this) {
            if (it != null) {
                mIndustryList.addAll(it)
            }
            // Same list object as mIndustryList, not a copy.
            val industryData = mIndustryList

            mGenderIndustryPopupManager =
                ZxhIndustryPopManager(mContext!!, true, object :
                    ZxhIndustryPopManager.OnDropDownPopupCallback {
                    // The badge is updated first, then the selection is stored and forwarded as a
                    // filter parameter.
                    override fun onConfirmClick(list: ArrayList<String>) {
                        updateIndustryView(list)
                        mSelectIndustryList.clear()
                        mSelectIndustryList.addAll(list)
                        updateSubFragmentByIndustry(list)
                    }

                    override fun onConfirmClickV2(list: List<ArrayList<String>>) {

                    }

                    override fun configWindows(window: PopupWindow) {
                        window.setOnDismissListener {
                            mDvIndustry.shrink()
                        }
                    }
                })
            mGenderIndustryPopupManager.setAdapterData(industryData)
            // Starts the badge from an empty selection.
            updateIndustryView(arrayListOf())
            mDvIndustry.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
                override fun onExpand() {
                    mGenderIndustryPopupManager.showPopupWindow(mClFilter)
                    // Called after showing so the popup reflects mSelectIndustryList.
                    mGenderIndustryPopupManager.setSelect(mSelectIndustryList)
                }

                override fun onShrink() {
                }
            })
            mDvIndustry.enableSelectNum(true)
        }
    }

    fun updateIndustryView(industry:ArrayList<String>){
        mSelectIndustryList.clear()
        this.mSelectIndustryList.addAll(industry)
        // The badge uses the CategoryUtils count instead of the raw list size.
        mDvIndustry.setSelectNum(CategoryUtils.getZxhIndustryCategorySize(industry))
        checkScrollViewStatus()
    }
    private val mZxhRankManagerDelegate by lazy {
        ZxhRankManagerDelegate()
    }

    // Builds the sort popup from this screen's rank lists; an item click updates the label and the
    // sort params, and a dismiss collapses mDvSort.
    protected open fun initSort() {
        //排序
        mZxhRankManagerDelegate.generateRank(
            requireContext(),
            ZxhMonitorRankModel.getRankList(getRankDataSourceType())
        )
            .setOnRankStateCallback(object : ZxhRankManagerDelegate.OnRankStateCallback {
                override fun onItemClick(item: TikTokGalleryChildItem) {
                    requestRankListByRankName(item)
                }

                override fun onRankListDismiss() {
                    mDvSort.shrink()
                }

            })
        mDvSort.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // Passes the default rank name on every expand.
                mZxhRankManagerDelegate.showRank(mClFilter,getDefaultRankName())
            }

            override fun onShrink() {
            }
        })
        mDvSort.setContent(getDefaultRankName())
    }

    // The default implementation sends the industry list under "otherParams" with the key
    // "industry"; subclasses may change this.
    open fun updateSubFragmentByIndustry(list:ArrayList<String>){
        mOutFilterController.setFilterResult("otherParams", hashMapOf<String,Any>().apply {
            put("industry",list)
        })
    }

    private fun initGroupPopupManager() {
        val rankList = mGroupList
        // On click, the popup marks the position, sends the matching group id and updates the
        // label; rankList is the same list as mGroupList.
        mGroupPopupManager = SimpleRankPopupManager(
            mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    mGroupPopupManager.setSelect(position)
                    requestMonitorListByGroupName(rankList[position])
                    updateGroupView(rankList[position])
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mDvGroup.shrink()
                    }
                }

            }, themeStrategy = ZxhThemeStrategy)
        val rankName = GROUP_RANK_DEFAULT
        mGroupPopupManager.setAdapterData(rankList)
        // With GROUP_RANK_DEFAULT equal to "我的监控", this selects index 0.
        mGroupPopupManager.setSelect(rankList.indexOf(rankName))
        updateGroupView(rankName)
    }

    // Sets the child's initial state: "otherParams" gets the default sortField/sortOrder and
    // groupIdList ["-4"], and "filter" gets a copy of mChooseInitParams.
    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        fragment?.setFilterResult("otherParams", hashMapOf<String,Any>().apply {
            // Scans every rank group. return@breaking leaves only the run block for one item, so
            // the loop keeps going, and if two groups both hold an item with the default name, the
            // later one's type and order overwrite the first.
            ZxhMonitorRankModel.getRankList(getRankDataSourceType()).forEach{
                val list  = ZxhMonitorRankModel.getRankList(getRankDataSourceType())[it.key]
                list?.forEach { item ->
                    run breaking@{
                        if (item.name  == getDefaultRankName()){
                            put("sortField", item.type)
                            put("sortOrder", item.order)
                            return@breaking
                        }
                    }
                }
            }
            // Same id that requestMonitorListByGroupName sends for "我的监控", so the default request
            // matches the default label.
            put("groupIdList",listOf("-4"))
        })

        fragment?.setFilterResult("filter",  HashMap<String,Any>().apply {
            putAll(mChooseInitParams)
        })
    }

    // The label is set first, then sortField and sortOrder are sent under "otherParams".
    open fun requestRankListByRankName(item: TikTokGalleryChildItem){
        updateRankView(item.name)
        mOutFilterController.setFilterResult("otherParams", hashMapOf<String,Any>().apply {
            put("sortField", item.type)
            put("sortOrder", item.order)
        })
    }

    open fun requestMonitorListByGroupName(groupName: String){
        // Exact string comparison: "团队监控", or any other name, yields "-3".
        val groupIdList = if (groupName == "我的监控") "-4" else "-3"
        mOutFilterController.setFilterResult("otherParams", "groupIdList", listOf(groupIdList))
    }

    fun updateGroupView(groupName: String) {
        // Names that count as unlimited by checkIsUnLimit show the label "我的分组" instead.
        mDvGroup.setContent(if (groupName.checkIsUnLimit()) "我的分组" else groupName)
        checkScrollViewStatus()
    }

    fun updateRankView(groupName: String){
        mDvSort.setContent(groupName)
        checkScrollViewStatus()
    }

    internal fun checkScrollViewStatus() {
        // Delayed 100 ms so the layout pass after a content change has run before the widths are
        // read.
        AppUtils.runOnUIDelayed({
            // 内容宽度超出滚动区域时显示阴影
            val scrollW = mHsv?.measuredWidth ?: 0
            val contentW = mHsv?.getChildAt(0)?.measuredWidth ?: 0

            // Example: a scroll width of 360px and a content width of 420px shows the shadow; a
            // missing mHsv gives 0 and 0, which hides it.
            if (scrollW >= contentW) {
                mViewShadow?.visibility = View.GONE
            } else {
                mViewShadow?.visibility = View.VISIBLE
            }
        }, 100)
    }



    // EXTRA_ENTER_TYPE is the argument key read in initVariables.
    companion object {

        /**
         * 进入页面类型
         */
        const val EXTRA_ENTER_TYPE = "extra_enter_type"

    }


}
