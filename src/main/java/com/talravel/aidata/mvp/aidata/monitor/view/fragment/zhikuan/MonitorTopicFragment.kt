/*
 * Shows a two-column grid of monitored topic pictures and drives its presenter from four controls:
 * a sort popup, a scope popup ("我的监控" or "团队监控"), a filter dialog and a clothing-only switch. Each
 * control writes its choice into presenter fields (rankStatus, mSubscribeType, mIsOnlyShowCloth,
 * mParamsMap) and then asks the presenter to reload from the first page. onChooseTypeResult is the
 * shared path that turns filter output into request parameters, and the recovery callbacks replay
 * saved values through the same fields. EventBus registration in initWidget is paired with
 * unregistration in onDestroyView, and quickSyncParams publishes the current choices for page
 * sync.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentMonitorTopicBinding
import com.talravel.aidata.databinding.LayoutMonitorCenterEmptyBinding
import com.talravel.aidata.databinding.PopwindowMonitorSingleListGroupBinding
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.SubscribeInsContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTopicPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BasePictureMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.topic.MonitorTopicDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.topic.MonitorTopicParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.topic.register.MonitorTopicFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTopicAllRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.topic.MonitorTopicPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.topic.recover.MonitorTopicAllSyncRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.filter_ease.core.base.FilterDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MonitorTopicFragment : BasePictureMonitorFragment<MonitorTopicPresenter>(), SubscribeInsContract.View {

    /**
     * Read from arguments in inflateChooseInitParams and 0 when the key is absent. It picks which
     * rankStatus codes the sort popup writes, whether a quick-access recover is created, and which
     * ChooseManagerEvent.eventType this fragment accepts.
     */
    private var platformId: Int = 0

    /**
     * Scope popup. It is created on the first showPopWindow call and reused after that.
     */
    private var mWindow: PopupWindow? = null

    /**
     * Sort popup. It is created on the first showRankPopWindow call and reused after that.
     */
    private var mRankWindow: PopupWindow? = null

    /**
     * Assigned only inside the creation branch of showRankPopWindow, so it must not be read before
     * the sort popup has been opened once.
     */
    private lateinit var mRankWindowBinding:PopwindowMonitorSingleListGroupBinding

    /**
     * Assigned only inside the creation branch of showPopWindow; the same first-open precondition
     * applies.
     */
    private lateinit var mGroupWindowBinding: PopwindowMonitorSingleListGroupBinding

    /**
     * Only reset to 0 here, in onStop, when the inline rank list is hidden.
     */
    var mType = 0

    private lateinit var mBinding: FragmentMonitorTopicBinding

    override fun createViewByViewBinding() {
        // The delegate is read once and kept in mBinding, so every other method uses this single
        // binding.
        val binding by viewBinding(FragmentMonitorTopicBinding::bind)
        mBinding = binding
    }

    fun scrollToTop(){
        // Scrolls only when the adapter exists and holds items; with a null or empty list the
        // position is left as is.
        if (mPictureAdapter?.data?.isNotEmpty() == true) {
            mBinding.mRvList?.scrollToPosition(0)
        }
    }

    override fun getLayoutId() = R.layout.fragment_monitor_topic

    override fun initPresenter() {
        super.initPresenter()
        // The view is attached before parameters are read. Subscribe type 1 is the default scope,
        // matching the "我的监控" label set in initWidget.
        mPresenter?.attachView(this)
        mPresenter?.initParams(arguments)
        mPresenter?.setSubscribeTypeAndGroupId(1)
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Needed so the @Subscribe methods refreshSubUiStatus and showChoose receive events; it is
        // undone in onDestroyView.
        EventBus.getDefault().register(this)
        // The clothing-only switch also hides the inline rank list and its shadow. It toggles the
        // selected state, maps it to 1 or 0 on the presenter, marks the path to be saved and
        // reloads from page one.
        mBinding.mViewSwitch.setOnClickListener {
            mBinding.mRvRank.visibility = View.GONE
            mBinding.mViewMonitorShadow.visibility = View.GONE
            mBinding.mSwitch.isSelected = !mBinding.mSwitch.isSelected
            if (mBinding.mSwitch.isSelected) {
                mPresenter.mIsOnlyShowCloth = 1
            } else {
                mPresenter.mIsOnlyShowCloth = 0
            }
            mPresenter.mShouldSavePath = true
            mPresenter.getFirstPictureList(true)
        }
        mBinding.mTvType.text = "我的监控"
        mBinding.mViewRank.setOnClickListener {
            showRankPopWindow()
        }
        mBinding.mViewChoose.setOnClickListener {
            // The dialog's initial params always carry the INS platform id, whatever platformId
            // holds.
            val initParams = mutableMapOf<String, Any>(
                "platformId" to ApiConstants.PLATFORM_ID_INS
            )
            mFilterFragment.setFilterData(initParams) {
                // The result is applied only when it differs from the current choice, so
                // confirming unchanged filters causes no refetch.
                if (it != mChooseResultParams) {
                    onChooseTypeResult(it)
                }
            }.show(childFragmentManager, filterName)
        }
        mBinding.mVDown.setOnClickListener { showPopWindow() }
        // Sets the initial empty view; at this point the filter badge state decides which tips it
        // shows.
        setEmptyView()
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // The !! requires arguments to be present; a missing "platformId" key yields 0.
        platformId = arguments?.getInt("platformId", 0)!!
        val initGender = arguments?.getString("gender", "") ?: ""
        // A blank gender is ignored. A non-blank one seeds both the filter dialog's initial values
        // and the presenter's request params.
        if (initGender != "") {
            mChooseInitParams["gender"] = initGender
            mPresenter.mParamsMap["gender"] = initGender
        }
    }

    private fun showRankPopWindow() {
        // The popup and its list are built only once. The branch below runs on every open.
        if (mRankWindow == null) {
            val binding = PopwindowMonitorSingleListGroupBinding.inflate(layoutInflater, null, false)
            this.mRankWindowBinding = binding
            initRank(binding)
            mRankWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIvDown, false)
            }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }
        (this.mRankWindowBinding.mRvRank.adapter as? BaseRankAdapter)?.select(mBinding.mTvRank.text.toString())
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIvDown, true)
        val array = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(array)
        (this.mRankWindowBinding.mViewTop.layoutParams as ConstraintLayout.LayoutParams).height = array[1] - StatusBarUtil.getStatusBarHeight(requireContext())
        // Full-screen popup anchored at the top; the spacer and shadow views stand in for the
        // uncovered area.
        mRankWindow?.showAtLocation(mBinding.mViewRank, Gravity.TOP, 0, 0);
    }

    private fun initRank(binding: PopwindowMonitorSingleListGroupBinding) {
        binding.mRvRank.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val adapter = BaseRankAdapter()
        val list = mutableListOf<String>()
        // Sort options come from the string array resource, so the labels compared below must
        // match its entries.
        list.addAll(resources.getStringArray(R.array.array_monitor_blogger_topic))
        // Taps on the spacer or the shadow only close the popup and change nothing.
        binding.mViewTop.setOnClickListener {
            mRankWindow?.dismiss()
        }
        binding.mViewShadow.setOnClickListener {
            mRankWindow?.dismiss()
        }
        adapter.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            if(position == adapter.mSelectedPosition){
                return@setOnItemClickListener
            }
            val tag = adapter.data[position]
            adapter.select(tag)
            // Codes depend on platformId. For example, "点赞最多" sets 2 on INS and 20 on XHS, and
            // "收藏最多" sets a value only on XHS. On any other platform rankStatus keeps its previous
            // value, yet the label still changes and a reload still runs.
            when (adapter.data[position]) {
                "收藏最多" -> {
                    if (platformId == ApiConstants.PLATFORM_ID_XHS) {
                        mPresenter.rankStatus = 22
                    }
                }
                "最新发布" -> {
                    mPresenter.rankStatus = 1
                }
                "点赞最多" -> {
                    if (platformId == ApiConstants.PLATFORM_ID_INS) {
                        mPresenter.rankStatus = 2
                    } else if (platformId == ApiConstants.PLATFORM_ID_XHS) {
                        mPresenter.rankStatus = 20
                    }
                }
                "赞粉比最多" -> {
                    if (platformId == ApiConstants.PLATFORM_ID_INS) {
                        mPresenter.rankStatus = 31
                    } else if (platformId == ApiConstants.PLATFORM_ID_XHS) {
                        mPresenter.rankStatus = 33
                    }
                }
                "评论最多" -> {
                    if (platformId == ApiConstants.PLATFORM_ID_INS) {
                        mPresenter.rankStatus = 3
                    } else if (platformId == ApiConstants.PLATFORM_ID_XHS) {
                        mPresenter.rankStatus = 21
                    }
                }
            }
            // The label is what the next open uses to re-highlight the entry.
            mBinding.mTvRank.text = adapter.data[position]
            mPresenter.getFirstPictureList(true)
        }
        binding.mRvRank.adapter = adapter
        adapter.setNewData(list)
    }

    private fun showPopWindow() {
        // Built once, like the sort popup. The branch below re-syncs the label and highlight on
        // every open.
        if (mWindow == null) {
            val binding = PopwindowMonitorSingleListGroupBinding.inflate(layoutInflater, null, false)
            this.mGroupWindowBinding = binding
            initGroup(binding)
            mWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvType, mBinding.mIvTypeDown, false)
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        (this.mGroupWindowBinding.mRvRank.adapter as? BaseRankAdapter)?.select(mBinding.mTvType.text.toString())
        AnimationUtil.setRankAnimation(mBinding.mTvType, mBinding.mIvTypeDown, true)
        val array = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(array)
        (this.mGroupWindowBinding.mViewTop.layoutParams as ConstraintLayout.LayoutParams).height = array[1] - StatusBarUtil.getStatusBarHeight(requireContext())
        // The label and highlight are re-derived from mSubscribeType on each open, so any value
        // other than 1 shows "团队监控".
        if (mPresenter.mSubscribeType == 1) {
            (this.mGroupWindowBinding.mRvRank.adapter as? BaseRankAdapter)?.select("我的监控")
            mBinding.mTvType.text = "我的监控"
        } else {
            (this.mGroupWindowBinding.mRvRank.adapter as? BaseRankAdapter)?.select("团队监控")
            mBinding.mTvType.text = "团队监控"
        }
        mWindow?.showAtLocation(mBinding.mVDown, Gravity.TOP, 0, 0);
    }

    private fun initGroup(binding: PopwindowMonitorSingleListGroupBinding) {
        binding.mRvRank.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val adapter = BaseRankAdapter()
        val list = mutableListOf<String>()
        // Two fixed entries; their text is compared below and also written to mTvType.
        list.add("我的监控")
        list.add("团队监控")
        binding.mViewTop.setOnClickListener {
            mWindow?.dismiss()
        }
        binding.mViewShadow.setOnClickListener {
            mWindow?.dismiss()
        }
        adapter.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()
            if(position == adapter.mSelectedPosition){
                return@setOnItemClickListener
            }
            val tag = adapter.data[position]
            adapter.select(tag)
            // Maps the choice to subscribe type 1 or 2. The label is set before quickSyncParams,
            // which reads the label text as zy_group_name.
            if (adapter.data[position] == "我的监控") {
                mPresenter.mSubscribeType = 1
            } else {
                mPresenter.mSubscribeType = 2
            }
            mBinding.mTvType.text = adapter.data[position]
            mPresenter.mShouldSavePath = true
            mPresenter.getFirstPictureList(true)
            // Publishes the new scope so page sync sees the updated zy_group_name and
            // subscribeType.
            quickSyncParams()
        }
        binding.mRvRank.adapter = adapter
        adapter.setNewData(list)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Sets the item register, data fetcher and params converter that define the filter
        // dialog's items, their data and how its output maps to params.
        mFilterFragment
            .setFilterItemRegister(MonitorTopicFilterItemRegister(supportActivity))
            .setDataFetcher(MonitorTopicDataFetcher())
            .setDataParamsConvert(MonitorTopicParamsConvert())
    }

    override fun onBloggerGroupListSuc(bean: BloggerGroupListBean) {
        val allBloggerGroup = BloggerGroupListBean.Self(groupType = 1, groupName = "全部监控", groupId = "-1")
        val selfList = mutableListOf<BloggerGroupListBean.Self>()
        selfList.add(allBloggerGroup)
        if (bean != null) {
            bean.selfList?.forEach {
                it.groupType = 1
                selfList.add(it)
            }
        }
    }

    override fun onBloggerGroupListError() {
        ToastUtils.showToast(R.string.get_blogger_list_error)
    }

    override fun onGetRecentUpdateBloggerListError() {

    }

    override fun showRecentUpdateBloggerList(bean: MutableList<RecentUpdateBloggerBean.Result>) {

    }

    override fun onMonitorBloggerNumber(number: Int) {
        // Only a zero count swaps the empty view. It hides the title, fills the tip with "话题", and
        // turns on the empty view that createAdapter turned off; other counts leave it unchanged.
        if (0 == number) {
            val emptyBinding = LayoutMonitorCenterEmptyBinding.inflate(
                    LayoutInflater.from(activity), null, false
            )
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = String.format(
                AppUtils.getString(R.string.not_monitor_somethings_empty_tips),
                "话题"
            )
            mPictureAdapter?.setEmptyView(emptyBinding.root)
            mPictureAdapter?.isUseEmpty(true)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Refreshes the filter badge, and through it the empty view, once data loading starts.
        setFilterNum()
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? {
        // A quick-access recover exists only for the INS platform; other platforms return null.
        return if (platformId == ApiConstants.PLATFORM_ID_INS){
            MonitorTopicAllRecover()
        }else{
            null
        }
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        // Saved values are read as strings. A missing or non-numeric rankStatus falls back to 1;
        // the sort label is taken from "rank_name".
        val rankStatus = recoverParams.getStringValue("rankStatus")
        val rankName = recoverParams.getStringValue("rank_name")
        mPresenter.rankStatus = rankStatus?.toIntOrNull() ?: 1
        mBinding.mTvRank.text = rankName
        val subscribeType = recoverParams.getStringValue("subscribeType")
        // Only "2" gives the team label; a missing or non-numeric value gives subscribe type 1.
        mBinding.mTvType.text = if (subscribeType == "2") "团队监控" else "我的监控"
        mPresenter.mSubscribeType = subscribeType?.toIntOrNull() ?: 1
        val onlyClothes = recoverParams.getStringValue("onlyClothes")
        // The switch is selected only for "1", and the presenter flag follows the switch.
        mBinding.mSwitch.isSelected = onlyClothes == "1"
        mPresenter.mIsOnlyShowCloth = if (mBinding.mSwitch.isSelected) 1 else 0
        // requestData=false applies the saved filters without fetching; a missing choice map
        // applies empty filters.
        onChooseTypeResult(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?> ?: emptyMap(), false)
        // Pushes the recovered choice into the dialog so it shows the same selections; the badge
        // count that follows comes from the dialog.
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams);
        setFilterNum()
        (recoverParams["recover_extra_params"] as? Map<String, Any?>)?.run {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(this)
        }
        quickSyncParams()
    }

    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        // Restores only scope and extra params after the base class; the sort choice and clothing
        // switch are left as they are.
        super.onSyncRecoverParams(params)
        val subscribeType = params.getStringValue("subscribeType")
        mBinding.mTvType.text = if (subscribeType == "2") "团队监控" else "我的监控"
        mPresenter.mSubscribeType = subscribeType?.toIntOrNull() ?: 1
        (params["recover_extra_params"] as? Map<String, Any?>)?.run {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(this)
        }
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only subscription changes of type "话题" trigger a reload.
        if (event.type != "话题") {
            return
        }
        mPresenter.getFirstPictureList(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun createAdapter(): BasePictureAdapter {
        // The empty view starts disabled, so no empty state shows until onMonitorBloggerNumber
        // reports zero monitored items.
        return ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture).apply {
            isUseEmpty(false)
        }
    }

    private fun setEmptyView() {
        val emptyBinding = LayoutMonitorCenterEmptyBinding.inflate(
                layoutInflater, null, false
        )
        // The badge's visibility stands for whether any filter is active. With none, a plain
        // monitor tip shows; otherwise a filter-empty title and detail show. setFilterNum sets the
        // visibility before calling this.
        if (mBinding.mTvLibChooseNum.visibility == View.GONE) {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.monitor_empty_tips)
        } else {
            emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mPictureAdapter?.setEmptyView(emptyBinding.root)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns, scrolling vertically.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(2 * 36, AppUtils.dp2px(5f))
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        val intent = Intent(activity, PictureDetailPageActivity::class.java)
        // The list is posted as a sticky event before the activity starts, so the detail page can
        // still receive it when it registers later.
        EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data, index))
        startActivity(intent)
    }

    @Subscribe
    fun showChoose(eventBean: ChooseManagerEvent) {
        // Accepts only eventId 40 events whose eventType equals platformId. eventObj must be a
        // HashMap, or the cast throws.
        if (eventBean.eventId == 40) {
            if (eventBean.eventType == platformId) {
                val map = eventBean.eventObj as HashMap<String, Any?>
                onChooseTypeResult(map)
            }
        }
    }

    fun onChooseTypeResult(paramsMap: Map<String, Any?>,requestData: Boolean = true) {
        // Replaces the current choice wholesale, so keys missing from paramsMap are dropped.
        mChooseResultParams.clear()
        paramsMap.forEach {
            (mChooseResultParams as MutableMap<String, Any?>)[it.key] = it.value
        }
        // "不限" and blank count as no gender (null).
        val gender = (mChooseResultParams["gender"] as? String)?.takeIf { it != "不限" && it.isNotBlank() }
        // Compares against the presenter's old gender, treating null as "", so this must run
        // before mParamsMap is cleared. Example: old "女", new "不限" posts the event with "".
        if((mPresenter.mParamsMap["gender"] ?: "") != (gender ?: "")){
            EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("", gender ?: ""))
        }
        mPresenter.mParamsMap.clear()
        mPresenter.mParamsMap.putAll(mChooseResultParams)
        // With no gender, the key is removed so the request carries no gender at all.
        if (gender == null) mPresenter.mParamsMap.remove("gender")
        QuickAccessExtraParamsUtils.replaceOtherParams(mPresenter.mOtherParams, mPresenter.mParamsMap, listOf("onlySuit"))
        // category_datas is turned into categoryList and then removed; a missing map gives the
        // converter an empty map.
        mPresenter.mParamsMap["categoryList"] = CategoryUtils.convertZkMultiCategoryToList(mChooseResultParams["category_datas"] as? Map<String, Any?> ?: emptyMap())
        mPresenter.mParamsMap.remove("category_datas")
        val labelMatrixList = mutableListOf<Any>()
        // The label matrix is built from the params assembled so far, so it must come after the
        // category conversion.
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(labelMatrixList, mPresenter.mParamsMap)
        mPresenter.mParamsMap["labelMatrix"] = labelMatrixList
        // Recovery passes false so that it can finish restoring state before any fetch.
        if(requestData){
            mPresenter.mShouldSavePath = true
            mPresenter.getFirstPictureList(true)
        }
        setFilterNum()
    }

    override fun onStop() {
        super.onStop()
        // If the inline rank list is open, it is closed and both arrows are reset. Loading
        // indicators are hidden in every case.
        if(mBinding.mRvRank.visibility == View.VISIBLE){
            mBinding.mRvRank.visibility = View.GONE
            mBinding.mViewMonitorShadow.visibility = View.GONE
            AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIvDown, false)
            AnimationUtil.setRankAnimation(mBinding.mTvType, mBinding.mIvTypeDown, false)
            mType = 0
        }
        hideFragmentLoadingAll()
    }

    private fun setFilterNum() {
        // The badge shows only for a non-zero count, but its text is always set, including "0".
        val selectNum = mFilterFragment.getFilterSelectedNum()
        if (selectNum != 0) {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        }
        mBinding.mTvLibChooseNum.text = "$selectNum"
        // Must run after the visibility update, because setEmptyView picks its tips from the badge
        // visibility.
        setEmptyView()
    }


    fun setGender(gender: String) {
        // Returns early when the gender is unchanged; a missing gender is compared as "".
        if(mChooseResultParams["gender"] ?:"" == gender){
            return
        }
        // Clears every other filter, leaving gender as the only choice in both the fragment and
        // the presenter.
        mChooseResultParams.clear()
        mPresenter.mParamsMap.clear()
        mChooseResultParams["gender"] = gender
        mPresenter.mParamsMap["gender"] = gender
        // The full reset and gender update run only once the dialog is initialised; the
        // ZhiKuan_item_gender update below runs either way.
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue("gender", mapOf("gender" to gender))
        }
        mFilterFragment.updateFilterItemValue("ZhiKuan_item_gender",mapOf("gender" to gender))
        // Unlike the other reload paths, this one does not set mShouldSavePath.
        mPresenter.getFirstPictureList(true)
        setFilterNum()
    }

    override fun getFilterName(): String {
        return "监控台话题监控"
    }

    override fun enableBatchOp(): Boolean {
        return true
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun getAbsolutePagePath(): String {
        // A missing or empty gender becomes "不限", so the path always gets a gender segment, e.g.
        // base + "/女".
        val gender = (mChooseResultParams["gender"] as? String)?.takeIf { it.isNotEmpty() } ?: "不限"
        return if(gender.isNotEmpty()){
            super.getAbsolutePagePath() + "/$gender"
        }else{
            super.getAbsolutePagePath()
        }
    }

    override fun getPagePath(): String {
        return "全部"
    }

    override fun getSyncModuleId(): String {
        return "monitor_topic"
    }

    override fun createSyncPage(): SyncPage {
        // The sync page is built from this fragment's sync page id.
        return MonitorTopicPageFactory.getMonitorTopicAllPage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover? {
        return MonitorTopicAllSyncRecover()
    }

    override fun quickSyncParams() {
        super.quickSyncParams()
        // Put order sets precedence: filter choices first, then the scope label and subscribeType,
        // then non-null mOtherParams entries, which override any same-named key put earlier.
        val params = mutableMapOf<String,Any?>()
        params.putAll(mChooseResultParams)
        params["zy_group_name"] = mBinding.mTvType.text.toString()
        params["subscribeType"] = mPresenter.mSubscribeType
        params.putAll(mPresenter.mOtherParams.toNotNullValueMap())
        syncParams(params)
    }
}
