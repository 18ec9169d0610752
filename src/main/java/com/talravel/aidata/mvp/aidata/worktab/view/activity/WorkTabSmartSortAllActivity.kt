/*
 * Shows a two-pane smart sort screen: a list of section titles beside a list of sections, kept in
 * step by taps and by tracking scroll position. loadData asks the presenter for the sort detail,
 * all inspirations and the member list. onGetSmartSortDataSuc builds the titles from whichever
 * lists are non-empty and feeds the same list to both adapters. Filter choices go from the dialog
 * through setChoose into mChooseResultParams and the presenter's mParam, then the detail is
 * fetched again. EventBus is registered in initWidget and unregistered in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.activity

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivitySmartSortDetailBinding
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabSmartSortContract
import com.talravel.aidata.mvp.aidata.worktab.model.JumpSmartSortResultBean
import com.talravel.aidata.mvp.aidata.worktab.model.SmartSortEventBean
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabSmartSortSubAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabSmartSortTitleAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.all.InspirationPicBaseDataFetcher
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.all.InspirationPicBaseParamsConvert
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.smartsort.SmartSortAllFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class WorkTabSmartSortAllActivity : BaseInjectActivity<WorkTabSmartSortPresenter>(), WorkTabSmartSortContract.View {

    /**
     * Last non-empty detail result; it is sent inside SmartSortEventBean when a category is
     * tapped.
     */
    private var mData :WorkTabSmartSortBean?=null
    internal lateinit var mCategoryAdapter:WorkTabSmartSortSubAdapter

    companion object {
        var TYPE_SOURCE=1
        var TYPE_CATEGORY=2
        var TYPE_DESIGN_ELEMENT=3
        var TYPE_COLOR=4
        var TYPE_TIME_LIST=5
    }
    /**
     * Its selectPosition marks the highlighted title, and is written both by title taps and by the
     * scroll listener.
     */
    internal var mTitleAdapter: WorkTabSmartSortTitleAdapter? = null
    private var mAllInspirationBean:AllInspirationBean?=null
    /**
     * -1 means no tap-driven scroll is running; while it holds a tapped index, the scroll listener
     * leaves the title selection alone.
     */
    internal var mTargetPosition = -1
    private val mBinding by viewBinding(ActivitySmartSortDetailBinding::inflate)
    private var mMemberInfoList= ArrayList<MemberInfoBean>()

    override fun loadData() {
        super.loadData()
        mPresenter.getSmartSortDetail()
        mPresenter.getAllInspiration()
        mPresenter.getMemberList()
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        val layoutParams = mBinding.viewStatus.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        chooseFragment.setFilterItemRegister(SmartSortAllFilterItemRegister())
                .setDataFetcher(InspirationPicBaseDataFetcher())
                .setDataParamsConvert(InspirationPicBaseParamsConvert())
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        // Seeds the same default gender into the filter result map and into the presenter's
        // request params.
        mChooseResultParams.put("gender","女装")
        mPresenter.mParam.put("gender","女装")
        initAdapter()
        // The dialog's callback routes the chosen map to setChoose; the cast fixes the generic
        // type so setFilterData accepts that lambda.
        mBinding.mViewChoose.setOnClickListener {
            (mFilterFragment as BaseFilterDialogFragment<Any, *, *>).setFilterData { setChoose(it) }
                    .show(supportFragmentManager, getFilterName())
        }
        BuriedPointUtil.buriedPoint(this, "meinian_Intelligent_classification_page", "美念_智能分类")
    }

    private fun initAdapter() {
        var manager=LinearLayoutManager(this)
        mBinding.mRvTypeList.layoutManager = manager
        // manager is reassigned, and both listeners below capture the variable, so they scroll and
        // read the section list (mRvList), not the title list.
        manager=LinearLayoutManager(this)
        mBinding.mRvList.layoutManager = manager
        mTitleAdapter = WorkTabSmartSortTitleAdapter(this)
        // Tapping the title already selected does nothing; otherwise the section at the same index
        // is scrolled to the top. mTargetPosition blocks scroll updates for 500 ms so intermediate
        // positions don't move the highlight off the tapped title.
        mTitleAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (mTitleAdapter != null && position == mTitleAdapter!!.selectPosition)
                return@setOnItemClickListener
            mTitleAdapter?.selectPosition = position
            mTargetPosition = position
            manager.scrollToPositionWithOffset(position, 0)
            AppUtils.runOnUIDelayed(Runnable { mTargetPosition = -1 }, 500)
        }
        mBinding.mRvTypeList.adapter = mTitleAdapter
        // Both events are sticky, so the result screen can read them after it starts. The map
        // copies only gender, userIdList and inspirationIdList, and only when present with a
        // non-null value.
        mCategoryAdapter=WorkTabSmartSortSubAdapter(R.layout.item_work_tab_category) { type,position->
            EventBus.getDefault().postSticky(SmartSortEventBean(type,mData,position))
            val intent=Intent(this,WorkTabSmartSortResultActivity::class.java)
            val map= HashMap<String,Any>()
            if (mChooseResultParams.containsKey("gender")) {
                mChooseResultParams["gender"]?.let { map.put("gender", it) }
                intent.putExtra("gender", mChooseResultParams["gender"] as String)
            }
            if (mChooseResultParams.containsKey("userIdList")) {
                    mChooseResultParams["userIdList"]?.let { map.put("userIdList", it) }
                }
            if (mChooseResultParams.containsKey("inspirationIdList")) {
                mChooseResultParams["inspirationIdList"]?.let { map.put("inspirationIdList", it) }
            }
            EventBus.getDefault().postSticky(JumpSmartSortResultBean(map))
            startActivity(intent)

        }
        mBinding.mRvList.adapter = mCategoryAdapter
        // Sections arrive in one response, so load-more has an empty handler and is ended here and
        // after each result.
        mCategoryAdapter.setOnLoadMoreListener({
        },mBinding.mRvList)
        mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Titles and sections share indices, so positions map directly. With 5 sections,
                // lastPosition 5 is a row past the data and selects title 4. lastPosition 4 also
                // selects title 4, so the last section is highlighted even though it can't reach
                // the top. Otherwise the first visible section is highlighted.
                val firstPosition = manager.findFirstVisibleItemPosition()
                val lastPosition = manager.findLastCompletelyVisibleItemPosition()
                if (mTargetPosition == -1) {
                    if (lastPosition > mCategoryAdapter.data.size - 1) {
                        mTitleAdapter?.selectPosition = lastPosition-1
                    } else if (lastPosition == mCategoryAdapter.data.size - 1) {  //如果是最后一个，需要选中文本
                        mTitleAdapter?.selectPosition = lastPosition
                    } else if (mTitleAdapter?.selectPosition != firstPosition) {
                        mTitleAdapter?.selectPosition = firstPosition
                    }
                } else if (mTargetPosition == firstPosition || lastPosition > mCategoryAdapter.data.size - 1) {
                    mTargetPosition = -1
                }
            }
        })
        mCategoryAdapter.loadMoreEnd()
        // The empty view is attached but turned off until a response with no sections.
        val empty=layoutInflater.inflate(R.layout.empty_smart_sort,mBinding.mRvList,false)
        mCategoryAdapter.setEmptyView(empty)
        mCategoryAdapter.isUseEmpty(false)
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Ignored while no sections are shown. Otherwise both lists return to the top before the
     * detail is fetched again, so the positions match the new data.
     */
    @Subscribe
    fun refresh(eventBean:BaseEventBean){
        if (eventBean.eventId==Constants.EVENT_REFRESH_INSPIRATION){
            if (mCategoryAdapter.data.size==0)
                return
            mBinding.mRvList?.scrollToPosition(0)
            mBinding.mRvTypeList?.scrollToPosition(0)
            mPresenter.getSmartSortDetail()
        }
    }
    override fun getLayoutId() =R.layout.activity_smart_sort_detail

    override fun onGetSmartSortDataSuc(bean: WorkTabSmartSortBean?) {
        // Only these three lists decide the empty state: a result with just monthList filled still
        // shows the empty view.
        if (bean?.categoryList.isNullOrEmpty()&&bean?.designList.isNullOrEmpty()&&bean?.sourceList.isNullOrEmpty()){
            mBinding.mRvTypeList.visibility=View.GONE
            mCategoryAdapter.setNewData(null)
            mCategoryAdapter.isUseEmpty(true)
            return
        }
        mBinding.mRvTypeList.visibility=View.VISIBLE
        mCategoryAdapter.mBean=bean
        mCategoryAdapter.isUseEmpty(false)
        mData=bean

        // Title order is source, category, design, colour, time. The same list goes to both
        // adapters, which keeps index i aligned in the two lists.
        val titleList=ArrayList<String>()
        if (!mData!!.sourceList.isNullOrEmpty()){
            titleList.add("来源")
        }
        if (!mData!!.categoryList.isNullOrEmpty())
            titleList.add("品类")
        // For the "鞋靴" gender, the design and colour sections are left out.
        if (mChooseResultParams["gender"]!="鞋靴"){
            if (!mData!!.designList.isNullOrEmpty())
                titleList.add("设计要素")
            if (!mData!!.color.isNullOrEmpty())
                titleList.add("色系")
        }

        // One time section covers both the month and the year lists.
        if (!mData!!.monthList.isNullOrEmpty()||!mData!!.yearList.isNullOrEmpty())
            titleList.add("时间")

        // Possible when, for example, only designList is filled and the gender is "鞋靴": the result
        // passes the empty check but yields no titles.
        if (titleList.size==0){
            mBinding.mRvTypeList.visibility=View.GONE
        }else{
            mBinding.mRvTypeList.visibility=View.VISIBLE
        }
        mCategoryAdapter.setNewData(titleList)
        mTitleAdapter?.setNewData(titleList)
        mCategoryAdapter.loadMoreEnd()
    }

    override fun onAllInspirationResultSuc(bean: AllInspirationBean?) {
        mAllInspirationBean=bean
    }

    override fun OnMemberListSuc(bean: BasePageResponse<MemberInfoBean>?) {
        // Each successful page is appended; nothing in the screen clears the list or removes
        // repeats.
        if (bean?.resultList.isNullOrEmpty())
            return
        mMemberInfoList.addAll(bean?.resultList!!)
    }

    /**
     * Values "不限" and "" are dropped, and both maps are replaced rather than merged. For example,
     * {gender:"男装", userIdList:"不限"} leaves only gender. A dialog without gender therefore removes
     * the default gender, which affects the "鞋靴" check and the result screen.
     */
    private fun setChoose(paramMap: Map<String, Any>) {
        val tempMap=paramMap.filter {
            it.value!="不限"&&it.value!=""
        }
        mPresenter.mParam.clear()
        mChooseResultParams.clear()
        tempMap.forEach {
            mChooseResultParams.put(it.key,it.value)
        }
        mPresenter.mParam.putAll(mChooseResultParams)
        // The badge shows the dialog's own selected count, not the size of the filtered map.
        mBinding.mTvChooseNum.text = mFilterFragment.getFilterSelectedNum().toString()
        mPresenter.getSmartSortDetail()
    }
    /**
     * Also used as the fragment tag when the filter dialog is shown.
     */
    override fun getFilterName() ="美念智能分类列表"
}
