/*
 * Shows a ranked list of popular posts in a two-column staggered grid for the INS or XHS platform,
 * chosen by the platformId argument, and keeps the presenter's request state in step with the
 * controls on screen. Changes to gender, date range, filter result and the quality switch update
 * presenter fields such as mMap, mOtherParams, mGoodPicStatus and the blog time bounds, then call
 * getFirstPictureList(true) to reload from the first page. mChooseResultParams mirrors the filter
 * dialog's last accepted result and feeds the filter badge, the cache and the parameters pushed by
 * quickSyncParams. Saved state returns through onRecoverRequestParams or onSyncRecoverParams,
 * which restore dates, labels and parameters; the recover path sets title and gender with
 * updateDataList false.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.base_list.fragment.ZhiKuanLeaderBoardPicListFragment
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.top.impl.ITopRankType
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopDetailContract
import com.talravel.aidata.mvp.zhikuan.top.model.ZkDate
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopDetailPresenter
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopPicBatchListPresenter
import com.talravel.aidata.mvp.zhikuan.top.view.adapter.ZkTopPostsAdapter
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.filter.ins.InsTopPicDataFetcher
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.filter.ins.InsTopPicItemRegister
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.filter.ins.InsTopPicParamsConvert
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.filter.xhs.XhsTopPicDataFetcher
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.filter.xhs.XhsTopPicItemRegister
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.filter.xhs.XhsTopPicParamsConvert
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.recover.InsTopPostRecover
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.recover.XhsTopPostRecover
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus

class ZkTopPictureFragment1 : BaseTopPictureFragment<ZkTopDetailPresenter>(), ZkTopDetailContract.View, ITopRankType {

    /**
     * Subtracted from the list's on-screen y in showDatePopWindow, so the popup's top padding is
     * measured below the status bar.
     */
    protected val statusBarOffset = StatusBarUtil.getStatusBarHeight(App.instance)

    /**
     * Filled only once, when the date popup is first built in initDateRv, from the platform's date
     * string array; item positions in the popup index into it.
     */
    private val mDateList = mutableListOf<String>()
    private var mDateWindow: PopupWindow? = null
    private lateinit var mDateAdapter: BaseRankAdapter
    /**
     * Date label restored before the popup exists; initDateRv uses it once to preselect that row
     * and then clears it, so later popups keep the user's own choice.
     */
    private var mRecoverInsDate = ""

    /**
     * Starts switched on whenever the platform supports the quality-only switch, because the
     * initial value is simply the support flag.
     */
    override var mIsOnlyGoodPic = isSupportOnlyGoodPic()

    protected open fun isSupportOnlyGoodPic(): Boolean {

        // 默认都支持
        return true
    }

    /**
     * When unsupported, the switch group is hidden and the method returns before wiring the click
     * or writing "qualityStatus", so the presenter keeps whatever it held. When supported, the
     * same "1"/"0" value goes to mGoodPicStatus and to mOtherParams.
     */
    protected fun initOnlyGoodPic() {

        val isSupport = isSupportOnlyGoodPic()
        mBinding.mGroupSwitch.changeVisibleState(isSupport)
        if (!isSupportOnlyGoodPic()) return
        mBinding.mViewSwitch.setOnClickListener {
            setOnlyGoodPic()
        }
        mBinding.mSwitch.isSelected = mIsOnlyGoodPic
        mPresenter.mGoodPicStatus = if (mIsOnlyGoodPic) "1" else "0"
        mPresenter.mOtherParams["qualityStatus"] = if (mIsOnlyGoodPic) "1" else "0"
    }

    /**
     * Toggles the flag, mirrors it on the switch view and in mGoodPicStatus as "1"/"0", marks the
     * path to be saved and reloads the first page.
     */
    protected fun setOnlyGoodPic() {

        mIsOnlyGoodPic = !mIsOnlyGoodPic
        mBinding.mSwitch.isSelected = mIsOnlyGoodPic
        mPresenter.mGoodPicStatus = if (mIsOnlyGoodPic) "1" else "0"
        mPresenter.mShouldSavePath = true
        mPresenter.getFirstPictureList(true)
    }

    override fun initInject() {
        super.initInject()

        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()

        mPresenter.attachView(this)
    }

    override fun loadData() {

        super.loadData()
        setFilterNum()
    }

    /**
     * Runs against a cleared map, so the presenter starts from exactly the filter values already
     * chosen and nothing left over.
     */
    override fun initPresenterMap() {
        mPresenter.mMap.clear()
        // 初始化时候存在初始化的值，就先注入进去
        mPresenter.mMap.putAll(mChooseResultParams)
    }

    /**
     * Only INS and XHS have a recover object; any other platform id yields null.
     */
    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return when (mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_INS -> InsTopPostRecover()
            ApiConstants.PLATFORM_ID_XHS -> XhsTopPostRecover()
            else -> null
        }
    }

    /**
     * The order matters: dates are read first because both the INS label and the XHS date type are
     * derived from them, and the choose parameters are applied before the quality flag is read
     * back from them.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {

        setTitle(recoverParams.getStringValue("title"), false)
        setGender(recoverParams.getStringValue("gender"), false)
        mStartDate = recoverParams.getStringValue("blogTimeStart")
        mEndDate = recoverParams.getStringValue("blogTimeEnd")
        if (mPresenter.mPlatformId != ApiConstants.PLATFORM_ID_XHS) {
            // The day count plus one picks the INS label: if getDateDays returns 6, the sum 7
            // selects "近7日"; any count other than 1, 7 or 15 falls back to "昨日".
            val dateDays = DateUtils.getDateDays(mStartDate, mEndDate) + 1
            mRecoverInsDate = when (dateDays) {
                1 -> "昨日"
                7 -> "近7日"
                15 -> "近15日"
                else -> "昨日"
            }
            mBinding.mTvDate.text = mRecoverInsDate
        } else {
            // For XHS the date type and model title change only when getFirstDateType returns a
            // pair with a non-blank first value and a non-null second; otherwise the previous type
            // and title stay.
            ZkDate.getFirstDateType(mDateType, mStartDate, mEndDate)?.let {
                if (!it.first.isNullOrBlank() && it.second != null) {
                    mCurrentDateFirstType = it.first!!
                    mDateModelTitle = it.second!!.title ?: ""
                }
            }
            mBinding.mTvDate.text = getDateTitle()
        }

        mPresenter.mOtherParams.clear()
        mPresenter.mBlogTimeStart = mStartDate
        mPresenter.mBlogTimeEnd = mEndDate
        (recoverParams["recover_extra_params"] as? MutableMap<String, Any>)?.let {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(it)
        }

        // Synced here, before mChooseResultParams is replaced below, so the pushed parameters
        // still reflect the choose state held before this recovery.
        quickSyncParams()

        // 初始化其他特殊参数
        val otherParams = (recoverParams["recover_extra_params"] as? MutableMap<String, Any>)
                ?: mutableMapOf()
        mPresenter.mOtherParams.putAll(otherParams)

        // 回显选择参数
        val chooseParams = (recoverParams[ApiConstants.CHOOSE_PARAMS] as? MutableMap<String, Any>) ?: mutableMapOf()
        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        mChooseResultParams.putAll(chooseParams)
        mPresenter.mMap.putAll(chooseParams)
        mFilterFragment.forceBatchUpdateFilterValue(chooseParams)

        setFilterNum()

        // 仅当值为 "1" 时开启只看优质图
        if ((chooseParams["qualityStatus"] as? String) == "1") {
            mIsOnlyGoodPic = true
            mPresenter.mOtherParams["qualityStatus"] = "1"
            mChooseResultParams["qualityStatus"] = "1"
        } else {
            mIsOnlyGoodPic = false
            mPresenter.mOtherParams["qualityStatus"] = "0"
            mChooseResultParams["qualityStatus"] = "0"
        }
        mBinding.mSwitch.isSelected = mIsOnlyGoodPic

        CategoryUtils.changeSavedId(mPresenter.mGender, "zk")
        // 放在最后，在上面的赋值完成后再调用
        super.onRecoverRequestParams(recoverParams)
    }

    override fun getGender(): String {
        return mPresenter.mGender
    }

    override fun onUpdateGender(gender: String) {

    }

    /**
     * Returns early when the gender is unchanged, so filters are not reset. An unknown gender, not
     * in the platform's array, falls back to "女装". A real change wipes the filter selection,
     * scrolls to the top only when the list already has items, optionally reloads and clears the
     * cached data.
     */
    fun setGender(gender: String, updateDataList: Boolean = true) {
        if (mPresenter.mGender == gender) {
            return
        }
        val stringArray: Array<String> = if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            resources.getStringArray(R.array.array_xhs_top_gender)
        } else {
            resources.getStringArray(R.array.array_zk_top_gender)
        }
        mPresenter.mGender = if (stringArray.contains(gender)) gender else "女装"

        mBinding.mTvCategory.text = mPresenter.mGender

        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        mFilterFragment.resetAllFilterItemValue()
        setFilterNum()
        if (!mPictureAdapter?.data.isNullOrEmpty()) {
            mRvList?.scrollToPosition(0)
        }
        if (updateDataList) {
            mPresenter.getFirstPictureList(true)
        }
        clearCacheData()
    }

    override fun initVariables() {
        super.initVariables()
        // The platformId default of 11 applies only when arguments is null; Bundle.getInt returns
        // 0 for a missing key.
        mPresenter.mGender = arguments?.getString("gender") ?: "女装"
        mPresenter.mPlatformId = arguments?.getInt("platformId") ?: 11
        mPresenter.mTitle = arguments?.getString("title") ?: getDefaultTopTitle()

        mTopTitle = mPresenter.mTitle
    }

    override fun initWidget() {
        super.initWidget()
        initTitle()

        mBinding.mViewChoose.setOnClickListener {
            val params = mutableMapOf<String, Any>()
            params["gender"] = mPresenter.mGender
            // The callback receives the dialog's result map; an identical result is ignored, so no
            // reload or cache write happens.
            mFilterFragment.setFilterData(params) {
                if (it == mChooseResultParams) {
                    return@setFilterData
                }
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(it)
                val startDate = (it["blogPublishTimeStart"] as? String)
                val endDate = (it["blogPublishTimeEnd"] as? String)
                // Date-only bounds are widened to whole days in the presenter map: a start value D
                // becomes "D 00:00:00" and an end value D becomes "D 23:59:59", while
                // mChooseResultParams keeps the plain dates for redisplaying the dialog.
                if (!startDate.isNullOrEmpty()) {
                    mPresenter.mMap["blogPublishTimeStart"] = "$startDate 00:00:00"
                }
                if (!endDate.isNullOrEmpty()) {
                    mPresenter.mMap["blogPublishTimeEnd"] = "$endDate 23:59:59"
                }
                mChooseResultParams.clear()
                mChooseResultParams.putAll(it)
                // Called after mMap is filled, so the extra parameters are replaced against the
                // new filter values before the cache is saved and the list reloads.
                QuickAccessExtraParamsUtils.replaceOtherParams(mPresenter.mOtherParams, mPresenter.mMap)
                saveCacheData()
                setFilterNum()
                mPresenter.mShouldSavePath = true
                mPresenter.getFirstPictureList(true)
            }.show(childFragmentManager, getFilterName())
        }

        initOnlyGoodPic()

    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Each known platform gets its own item register, data fetcher and params converter; only
        // XHS also gets default selections from mChooseInitParams, and other platforms get nothing
        // beyond the base setup.
        when (mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_INS -> {
                mFilterFragment
                        .setFilterItemRegister(InsTopPicItemRegister(requireActivity()))
                        .setDataFetcher(InsTopPicDataFetcher())
                        .setDataParamsConvert(InsTopPicParamsConvert())
            }

            ApiConstants.PLATFORM_ID_XHS -> {
                mFilterFragment.setDefaultSelectParams(mChooseInitParams)
                mFilterFragment
                        .setFilterItemRegister(XhsTopPicItemRegister(requireActivity()))
                        .setDataFetcher(XhsTopPicDataFetcher())
                        .setDataParamsConvert(XhsTopPicParamsConvert())
            }

            else -> {

            }
        }
    }

    /**
     * The window and its list are built only on first use; later calls reuse it and only recompute
     * the padding. For example, if the list's top is at 300 px on screen and the status bar is 60
     * px, the menu is padded by 240 px so it opens below the title area.
     */
    private fun showDatePopWindow() {
        if (mDateWindow == null) {
            val window = PopWindowRankMenuListBinding.inflate(layoutInflater, null, false)
            mDateWindow = PopupWindow(window.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initDateRv(window)
            // Dismissing by any route, whether by item click, outside touch or tapping the
            // backdrop, reverses the arrow animation started in showDatePopWindow.
            mDateWindow?.setOnDismissListener { AnimationUtil.setRankAnimation(mBinding.mTvDate, mBinding.mIvDateDown, false) }
            window.mRankCl.setOnClickListener { mDateWindow?.dismiss() }
            mDateWindow?.isOutsideTouchable = true
            mDateWindow?.isFocusable = true
        }
        val menuListBinding = PopWindowRankMenuListBinding.bind(mDateWindow?.contentView!!)
        val top = IntArray(2)
        mRvList.getLocationOnScreen(top)
        menuListBinding.mRankCl.setPadding(0, top[1] - statusBarOffset, 0, 0)
        AnimationUtil.setRankAnimation(mBinding.mTvDate, mBinding.mIvDateDown, true)
        mDateWindow?.showAtLocation(mBinding.mLlTitle, Gravity.TOP, 0, 0)
    }

    private fun initDateRv(view: PopWindowRankMenuListBinding) {
        view.mRvRank.layoutManager = LinearLayoutManager(context)
        mDateAdapter = BaseRankAdapter()
        view.mRvRank.adapter = mDateAdapter
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            mDateList.addAll(resources.getStringArray(R.array.array_xhs_top_picture_date))
        } else {
            mDateList.addAll(resources.getStringArray(R.array.array_ins_top_picture_date))
        }
        // The window is dismissed first, even when the tapped row is already selected, in which
        // case nothing else changes and no reload happens.
        mDateAdapter.setOnItemClickListener { _, _, position ->
            mDateWindow?.dismiss()
            if (position == mDateAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            mBinding.mTvDate.text = mDateList[position]
            mDateAdapter.setPosition(position)
            // End is always offset -1, and start is offset by -1, -7 or -15 for "昨日", "近7日" or
            // "近15日"; any other label keeps the start at -1.
            var startDate = DateUtils.getDate(-1)
            var endDate = DateUtils.getDate(-1)
            when (mDateList[position]) {

                "昨日" -> {
                    startDate = DateUtils.getDate(-1)
                }

                "近7日" -> {
                    startDate = DateUtils.getDate(-7)
                }

                "近15日" -> {
                    startDate = DateUtils.getDate(-15)
                }
            }
            mPresenter.mBlogTimeStart = startDate
            mPresenter.mBlogTimeEnd = endDate
            // The rank time sent with the request is derived from the same start and end, so it
            // always matches the chosen range.
            mPresenter.mOtherParams["zy_rank_time"] = DateParseHelper.getDateType(startDate, endDate)
            mPresenter.mShouldSavePath = true
            mPresenter.getFirstPictureList(true)
        }
        mDateAdapter.setNewData(mDateList)
        if (mRecoverInsDate.isNotEmpty()) {
            // indexOf yields -1 when the restored label is absent from the date array.
            mDateAdapter.setPosition(mDateList.indexOf(mRecoverInsDate))
            mRecoverInsDate = ""
        }
    }

    /**
     * Does nothing until the presenter is initialised. The cast relies on createAdapter returning
     * a ZkTopPostsAdapter. Cached filter data for the new title is read before it is merged into
     * mMap.
     */
    override fun setTitle(title: String, updateDataList: Boolean) {
        if (!mIsInitPresenter) {
            return
        }
        mTopTitle = title
        (mPictureAdapter as ZkTopPostsAdapter).mTitle = title
        mPresenter.mTitle = title
        readCacheData()
        mPresenter.mMap.putAll(mChooseResultParams)
        setFilterNum()
        if (updateDataList) {
            mPresenter.getFirstPictureList(true)
        }
    }

    /**
     * The badge is hidden for zero selections, or when the filter is not yet initialised, and its
     * visibility must be set before setEmptyView, which reads it to pick the message.
     */
    fun setFilterNum() {
        val selectNum = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        if (selectNum == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        setEmptyView(mPictureAdapter!!)
        mBinding.mTvChooseNum.text = "$selectNum"
    }

    override fun createAdapter(): BasePictureAdapter {
        val posts = ZkTopPostsAdapter(requireActivity(), R.layout.item_zhikuan_posts)
        setEmptyView(posts)
        // The adapter title comes from the "title" argument; without one it is "热门帖子榜" for both
        // platforms.
        posts.mTitle = arguments?.getString("title") ?: "热门帖子榜"
        return posts
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    /**
     * A fresh empty view is inflated on each call. A hidden badge means no filters are set, so the
     * general recommendation tip shows; a visible badge shows the filter title and detail tips
     * instead.
     */
    private fun setEmptyView(adapter: BasePictureAdapter) {
        val emptyViewBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            emptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            emptyViewBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyViewBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyViewBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        adapter.setEmptyView(emptyViewBinding.root)
        adapter.isUseEmpty(false)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        val intent = Intent(activity, PictureDetailPageActivity::class.java)
        // The event is posted sticky before the activity starts, so the detail page can still
        // receive the list and index after it registers with EventBus.
        EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data, index))
        startActivity(intent)
    }

    private fun initTitle() {
        val stringArray: Array<String> = if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            resources.getStringArray(R.array.array_xhs_top_gender)
        } else {
            resources.getStringArray(R.array.array_zk_top_gender)
        }
        // The saved category name is used only when it appears in the platform's gender array;
        // otherwise the gender falls back to "女装".
        val names = stringArray.filter { it == CategoryUtils.getCurrentCategoryName("zk") }
        if (names.isEmpty()) {
            mPresenter.mGender = "女装"
        } else {
            mPresenter.mGender = CategoryUtils.getCurrentCategoryName("zk")
        }

        mBinding.mTvCategory.text = mPresenter.mGender

        // Both platforms start on the same single-day range with rank time "1", but only INS gets
        // a click listener that opens the date popup.
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) {
            mPresenter.mBlogTimeStart = DateUtils.getYesterdayDate()
            mPresenter.mBlogTimeEnd = DateUtils.getYesterdayDate()
            mPresenter.mOtherParams["zy_rank_time"] = "1"
            mBinding.mViewDate.setOnClickListener {
                showDatePopWindow()
            }
        }
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            mPresenter.mBlogTimeStart = DateUtils.getYesterdayDate()
            mPresenter.mBlogTimeEnd = DateUtils.getYesterdayDate()
            mPresenter.mOtherParams["zy_rank_time"] = "1"
        }
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {

        return TopTrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    override fun initGenderList(): List<String> {
        val stringArray: Array<String> = if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            resources.getStringArray(R.array.array_xhs_top_gender)
        } else {
            resources.getStringArray(R.array.array_zk_top_gender)
        }
        return stringArray.toList()
    }

    /**
     * The old rank time is always removed, and a new one is added only for the "日榜" type when
     * DateParseHelper returns a non-null value; other types send no rank time.
     */
    override fun onDateSelected(startDate: String, endDate: String) {
        mPresenter.mOtherParams.remove("zy_rank_time")
        if (mCurrentDateFirstType == "日榜") {
            DateParseHelper.getDateType(startDate, endDate)?.apply {
                mPresenter.mOtherParams["zy_rank_time"] = this
            }
        }
        mPresenter.mBlogTimeStart = startDate
        mPresenter.mBlogTimeEnd = endDate
        mPresenter.mShouldSavePath = true
        mPresenter.getFirstPictureList(true)
    }

    override fun getDefaultTopTitle(): String {

        return when (mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_INS -> "热门帖子榜"
            else -> "热门笔记榜"
        }
    }

    override fun getFilterName(): String {

        return when (mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_INS -> "榜单-INS-帖子"
            else -> "榜单-INS-小红书"
        }
    }

    override fun getPagePath(): String {
        return "帖子"
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun getSyncModuleId(): String {
        return when (mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_INS -> "leader_board_ins"
            else -> "leader_board_xhs"
        }
    }

    /**
     * Sends a copy of the filter result plus the current blog time bounds, with the date message
     * written under "zy_rank_time_v2" from the same bounds and the current date title.
     */
    override fun quickSyncParams() {
        super.quickSyncParams()
        val lastParams = mChooseResultParams.toMutableMap()
        lastParams["blogTimeStart"] = mPresenter.mBlogTimeStart
        lastParams["blogTimeEnd"] = mPresenter.mBlogTimeEnd
        QuickAccessExtraParamsUtils.disposeExtraDateMessage(lastParams, "zy_rank_time_v2",
                mPresenter.mBlogTimeStart, mPresenter.mBlogTimeEnd, getDateTitle())
        syncParams(lastParams)
    }

    /**
     * Missing start or end dates default to yesterday's date, and both rank time keys are copied
     * into mChooseResultParams and mOtherParams only when present.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        val startDate = params["blogTimeStart"] as? String
        val endDate = params["blogTimeEnd"] as? String
        mStartDate = startDate ?: DateUtils.getYesterdayDate()
        mEndDate = endDate ?: DateUtils.getYesterdayDate()

        mPresenter.mBlogTimeStart = mStartDate
        mPresenter.mBlogTimeEnd = mEndDate
        params["zy_rank_time"]?.apply {
            mChooseResultParams["zy_rank_time"] = this
            mPresenter.mOtherParams["zy_rank_time"] = this
        }
        params["zy_rank_time_v2"]?.apply {
            mChooseResultParams["zy_rank_time_v2"] = this
            mPresenter.mOtherParams["zy_rank_time_v2"] = this
        }
        mBinding.mTvDate.text = getDateTitle()
    }

    /**
     * Packages the items currently loaded, the first visible position and the final request
     * parameters, with the current title added, so the batch list page can show the same ranking.
     * Collect and download are the two commands offered, each paired with its bean transform.
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {

        val batchCurrentList = mPictureAdapter?.data ?: emptyList()

        val collectBeanTransform = ZkCollectBeanTransform()
        val downloadBeanTransform = ZkDownLoadBeanTransform()
        val firstVisiblePosition = mRvList.getFirstVisibleItemPosition()
        val finalRequestParams = getFinalRequestParams().toMutableMap()
        finalRequestParams["title"] = mTopTitle
        return BatchOpDataPack(
                ZhiKuanLeaderBoardPicListFragment::class.java,
                ZkTopPicBatchListPresenter::class.java,
                batchCurrentList,
                firstVisiblePosition,
                finalRequestParams,
                listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
                mapOf(BatchCommandType.COLLECT to collectBeanTransform,
                        BatchCommandType.DOWNLAND to downloadBeanTransform),
                true
        )
    }

    override fun enableBatchOp(): Boolean {
        return true
    }
}
