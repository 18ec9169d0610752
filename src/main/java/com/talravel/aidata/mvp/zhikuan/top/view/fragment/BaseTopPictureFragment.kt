/*
 * Hosts a leaderboard picture screen that tracks a date range, a first-level date group, a board
 * title and gender, and caches filter choices per board title. initWidget wires two popups.
 * Picking a date writes the date fields and rebuilds the date label through getDateTitle, then
 * hands off to the subclass through onDateSelected and quickSyncParams. Picking a gender updates
 * the label and calls onUpdateGender. On load, lazyLoadData recovers request params before
 * presenters are mapped. Board title and gender also extend the page path used for sync recovery.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureLazyLoadFragment
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentZkTopPicture1Binding
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.taobao.sync.taobao.TopPageFactory
import com.talravel.aidata.mvp.aidata.top.view.manager.DateDropDownViewDelegate
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.top.model.ZkDate
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.sync.XhsLeaderBoardSyncRecover
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter
import com.talravel.aidata.widget.dropdown.multi.TwoGradeDropDownPopupManager

abstract class BaseTopPictureFragment<T : BasePicturePresenter<*>> : BasePictureLazyLoadFragment<T>() {
    protected open var mIsOnlyGoodPic = false

    /**
     * Passed to ZkDate both to build the date lists offered in the popup and to infer a
     * first-level group in getDateTitle.
     */
    protected var mDateType = 7

    var mTopTitle = ""

    protected var mStartDate = DateUtils.getYesterdayDate()

    protected var mEndDate = DateUtils.getYesterdayDate()

    /**
     * 日期选择的名称
     */
    protected var mDateModelTitle = ""

    /**
     * Labels ending in "榜" are shown as a prefix in the date title with "榜" removed, for example
     * "日榜" gives "日".
     */
    protected var mCurrentDateFirstType = "日榜"

    /**
     * Keyed by mTopTitle, each value is a snapshot of mChooseResultParams taken by saveCacheData.
     */
    protected var mChooseTitleCacheMap = HashMap<String, Map<String, Any>>()

    abstract fun getDefaultTopTitle(): String

    protected var isCustomDate = false

    protected lateinit var mBinding: FragmentZkTopPicture1Binding

    protected lateinit var mDateDropDownPopupManager: TwoGradeDropDownPopupManager

    protected lateinit var mGenderIndustryPopupManager: SimpleRankPopupManager

    override fun getLayoutId(): Int {
        return R.layout.fragment_zk_top_picture1
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentZkTopPicture1Binding::bind)
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        // Without arguments or without the key, the params become an empty string.
        mRequestParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
    }

    /**
     * Blank params are ignored. Clearing isRecovered allows the new params to be applied again. A
     * reload is requested only once the presenter exists; until then the params stay in
     * mRequestParams.
     */
    override fun setRecoverParams(requestParams: String) {
        if (requestParams.isBlank()) return
        mRequestParams = requestParams
        isRecovered = false
        if (isPresenterInitialized()) {
            notifyDataChanged()
        }
    }

    override fun lazyLoadData() {
        // Recovery runs before presenters are mapped and before the superclass load, so the first
        // request already sees the recovered params.
        recoverRequestParams()

        initPresenterMap()

        super.lazyLoadData()
    }

    open fun initPresenterMap() {}

    /**
     * If the entry for the current title is missing, null or empty, the filters are left as they
     * are. Otherwise they are replaced wholesale and pushed into the filter fragment.
     */
    protected fun readCacheData() {
        if (mChooseTitleCacheMap.containsKey(mTopTitle)) {
            val cacheMap = mChooseTitleCacheMap[mTopTitle]
            if (!cacheMap.isNullOrEmpty()) {
                mChooseResultParams.clear()
                mChooseResultParams.putAll(cacheMap)
                mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
            }
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Each time the fragment becomes visible, it re-applies any pending sync parameters.
        recoverSyncParams()
    }

    /**
     * Copies into a fresh map so that later edits to mChooseResultParams do not change the stored
     * snapshot. Any earlier entry for the same title is overwritten.
     */
    protected fun saveCacheData() {
        val cacheParams = LinkedHashMap<String, Any>().apply {
            putAll(mChooseResultParams)
        }
        mChooseTitleCacheMap[mTopTitle] = cacheParams
    }

    protected fun clearCacheData() {
        mChooseTitleCacheMap.clear()
    }

    override fun initWidget() {
        super.initWidget()

        initDateDropDownPopupManager()
        mBinding.mViewDate.setOnClickListener {
            showDateSelector(it)
        }

        initGenderIndustryPopupManager()
        mBinding.mViewCategoryType.setOnClickListener {
            val gender = getGender()
            mGenderIndustryPopupManager.adapterData = initGenderList()
            // indexOf gives -1 when the current gender is not in the list, and that value is
            // passed straight to setSelect.
            val position = mGenderIndustryPopupManager.adapterData.indexOf(gender)
            mGenderIndustryPopupManager.setSelect(position)
            mGenderIndustryPopupManager.showPopupWindow(mBinding.mViewCategoryType)
            showExpandOrShrinkAnimation(mBinding.mTvCategory, mBinding.mIvCategoryDown, true)
        }
    }

    /**
     * 显示日期选择
     */
    protected open fun showDateSelector(anchorView: View) {
        val mFirstDateList = ZkDate.getFirstDateList(mDateType)
        val mSecondDateListMap = ZkDate.getSecondDateListMap(mDateType)
        // Selection is derived from the current fields each time, so the popup reflects any change
        // made since it was last shown.
        val mFirstPosition = mFirstDateList.indexOf(mCurrentDateFirstType)
        val mSecondPosition =
            ZkDate.getSecondDatePosition(mCurrentDateFirstType, mStartDate, mEndDate)
        mDateDropDownPopupManager.setAdapterData(mFirstDateList, mSecondDateListMap)
        mDateDropDownPopupManager.setSelect(mFirstPosition, mSecondPosition)
        mDateDropDownPopupManager.showPopupWindow(anchorView)
        showExpandOrShrinkAnimation(mBinding.mTvDate, mBinding.mIvDateDown, true)
    }

    /**
     * Only the fields are reset. The date label is not rewritten here.
     */
    fun resetDate() {
        mCurrentDateFirstType = "日榜"
        mDateModelTitle = ""
        mStartDate = DateUtils.getDate(-1)
        mEndDate = DateUtils.getDate(-1)
    }

    private fun initDateDropDownPopupManager() {
        // Built once; later calls keep the first instance and its callback.
        if (!::mDateDropDownPopupManager.isInitialized) {
            val dropDownDelegate = DateDropDownViewDelegate()
            val onDropDownPopupCallback =
                object : TwoGradeDropDownPopupManager.OnDropDownPopupCallback {
                    override fun onSecondItemClickListener(
                        firstAdapter: BaseFirstAdapter,
                        secondAdapter: BaseSecondAdapter,
                        firstItemPosition: Int,
                        secondItemPosition: Int
                    ) {
                        val item = firstAdapter.getItem(firstItemPosition) ?: ""
                        val itemTitle: String
                        val startDate: String
                        val endDate: String
                        // The custom entry opens the date picker with request code 217 and returns
                        // before touching any date field.
                        if (item == "自定义") {
                            val myIntent = Intent(mActivity, DatePickerActivity::class.java)
                            myIntent.putExtra("startDate", mStartDate)
                            myIntent.putExtra("endDate", mEndDate)
                            startActivityForResult(myIntent, 217)
                            activity?.overridePendingTransition(
                                R.anim.activity_pop_open,
                                R.anim.activity_pop_stay
                            );
                            return
                        } else {
                            val saleTimeModel =
                                ZkDate.getSecondDate(item, secondItemPosition)
                            startDate = saleTimeModel?.startDate ?: ""
                            endDate = saleTimeModel?.endDate ?: ""
                            itemTitle = saleTimeModel?.title ?: ""
                        }
                        // Reselecting the same range under the same group does nothing, so no
                        // reload is triggered.
                        if (mStartDate == startDate && mEndDate == endDate && mCurrentDateFirstType == item) {
                            return
                        }
                        mStartDate = startDate
                        mEndDate = endDate
                        mCurrentDateFirstType = item
                        mDateModelTitle = itemTitle
                        // The label is rebuilt after all four fields change, because getDateTitle
                        // reads every one of them.
                        mBinding.mTvDate.text = getDateTitle()

                        // The subclass is notified first, then parameters are synced, then the
                        // rank view is scrolled horizontally to its maximum.
                        onDateSelected(startDate, endDate)
                        quickSyncParams()
                        mBinding.mNsvRank.scrollX = mBinding.mNsvRank.maxScrollAmount
                    }

                    override fun configWindows(window: PopupWindow) {
                        // Collapses the date arrow however the popup closes, including after a
                        // selection.
                        window.setOnDismissListener {
                            AnimationUtil.setRankAnimation(
                                mBinding.mTvDate,
                                mBinding.mIvDateDown,
                                false
                            )
                        }
                    }
                }
            // Throws if mContext is null at widget setup.
            mDateDropDownPopupManager = TwoGradeDropDownPopupManager(
                mContext!!,
                dropDownDelegate,
                onDropDownPopupCallback
            )
        }
    }

    /**
     * Empty hook, called after the gender label changes.
     */
    protected open fun onUpdateGender(gender: String) {}

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        super.onRecoverRequestParams(recoverParams)
        // After the superclass applies recovered params, they are stored as the cache for the
        // current title.
        saveCacheData()
    }

    /**
     * Empty by default; it runs after every effective date change.
     */
    open fun quickSyncParams() {}

    protected fun showExpandOrShrinkAnimation(
        tvTitle: TextView,
        tvDown: IconFontTextView,
        isExpand: Boolean
    ) {
        AnimationUtil.setRankAnimation(tvTitle, tvDown, isExpand)
    }

    private fun initGenderIndustryPopupManager() {
        val onDropDownPopupCallback =
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    val data = adapter.data
                    mGenderIndustryPopupManager.setSelect(position)
                    // The chosen text is used both as the label and as the value passed to
                    // onUpdateGender and CategoryUtils.
                    val gender = data[position]
                    mBinding.mTvCategory.text = gender
                    onUpdateGender(gender)
                    CategoryUtils.changeSavedId(gender, "zk")
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        showExpandOrShrinkAnimation(
                            mBinding.mTvCategory,
                            mBinding.mIvCategoryDown,
                            false
                        )
                    }
                }
            }
        mGenderIndustryPopupManager = SimpleRankPopupManager(mContext!!, onDropDownPopupCallback)
    }

    abstract fun getGender(): String

    abstract fun initGenderList(): List<String>

    protected open fun getDateTitle(): String {
        // Prefix shown before the date range, e.g. the list type without "榜"
        var firstType = ""
        if (mCurrentDateFirstType.contains("榜")) {
            firstType = mCurrentDateFirstType.replace("榜", "")
        } else {
            // When the current group has no "榜", the group is inferred from the range. A non-blank
            // result overwrites mCurrentDateFirstType and mDateModelTitle as a side effect.
            val pair = ZkDate.getFirstDateType(mDateType, mStartDate, mEndDate)
            val firstDateType = pair?.first
            val firstDateModel = pair?.second

            if (!firstDateType.isNullOrBlank()) {
                mCurrentDateFirstType = firstDateType
                mDateModelTitle = firstDateModel?.title ?: ""

                firstType = mCurrentDateFirstType.replace("榜", "")
            }
        }

        var formatStartDate = DateUtils.formatToYMDHM2(mStartDate, DateUtils.YMD_BREAK, "yy.MM.dd")
        val formatEndDate = DateUtils.formatToYMDHM2(mEndDate, DateUtils.YMD_BREAK, "yy.MM.dd")
        // On a single day, yesterday is matched against the raw start date. For a multi-day "日榜"
        // or "月榜" range, the model title replaces the dates. Any other multi-day range becomes
        // "start至end".
        val isYesterday = if (formatStartDate == formatEndDate) {
            (mStartDate == DateUtils.getYesterdayDate())
        } else if (mCurrentDateFirstType == "日榜" || mCurrentDateFirstType == "月榜") {
            formatStartDate = mDateModelTitle

            false
        } else {
            formatStartDate = formatStartDate + "至" + formatEndDate

            false
        }
        var dateTitle = formatStartDate
        // compareDate(end, start) is the gap in days. A gap of 6 under "近期" yields "近7天", and 14
        // or 29 give 15 or 30.
        val day = DateUtils.compareDate(mEndDate, mStartDate)
        // Priority runs from a recent-days label, to "昨日", to "prefix | text", to the bare text. A
        // single-day "日榜" on yesterday therefore shows "昨日" rather than "日 | date".
        if (mCurrentDateFirstType == "近期" && (day == 6 || day == 14 || day == 29)) {
            dateTitle = "近${day + 1}天"
        } else if (isYesterday) {
            dateTitle = "昨日"
        } else if (firstType.isNotBlank()) {
            dateTitle = "$firstType | $formatStartDate"
        }
        return dateTitle
    }

    /**
     * Sync recovery for these screens goes through XhsLeaderBoardSyncRecover.
     */
    override fun createPageSyncRecover(): BaseSyncRecover {
        return XhsLeaderBoardSyncRecover()
    }

    /**
     * With base path P, title T and gender G, the result is "P/T/G". A blank gender gives "P/T",
     * so each board and gender pair gets its own path.
     */
    override fun getAbsolutePagePath(): String {
        val pagePath = super.getAbsolutePagePath()
        val gender = getGender()
        // This local copies the field and shadows it for the string building below.
        val mTopTitle = this.mTopTitle
        val topPagePath = if (gender.isNotBlank()) {
            pagePath + "/${mTopTitle}" + "/$gender"
        } else {
            pagePath + "/${mTopTitle}"
        }
        return topPagePath
    }

    /**
     * 创建同步页面实例
     */
    override fun createSyncPage(): SyncPage {
        // The page is looked up by getSyncPageId through TopPageFactory's Xhs page factory.
        return TopPageFactory.getXhsSyncPage(getSyncPageId())
    }

    /**
     * Called only after a preset range actually changes, with the fields and label already
     * updated.
     */
    abstract fun onDateSelected(startDate: String, endDate: String)
}
