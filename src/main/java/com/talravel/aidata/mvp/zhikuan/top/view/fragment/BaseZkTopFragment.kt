/*
 * Base fragment for a ranking page that holds the selected date range and a gender/industry
 * choice, and turns them into a display title and a page path. initInject reads the request params
 * from the arguments, and initWidget builds both popups and their click listeners. Picking a
 * second-level date item writes the start date, end date and first-level type fields, clears the
 * rank-time keys on the presenter, refreshes the title, then calls onDateSelected and
 * quickSyncParams. Picking "自定义" instead opens DatePickerActivity with request code 217.
 * Subclasses supply the gender, the gender list, the reaction to a new date and a default title.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseTopPresenter
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.taobao.sync.taobao.TopPageFactory
import com.talravel.aidata.mvp.aidata.top.view.fragment.BaseTopFragment
import com.talravel.aidata.mvp.aidata.top.view.manager.DateDropDownViewDelegate
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.top.model.ZkDate
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.sync.XhsLeaderBoardSyncRecover
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter
import com.talravel.aidata.widget.dropdown.multi.TwoGradeDropDownPopupManager

import kotlinx.android.synthetic.main.fragment_zk_top_picture1.*

abstract class BaseZkTopFragment<T : BaseTopPresenter<*>> : BaseTopFragment<T>() {
    // Created only once because of the isInitialized guard in initDateDropDownPopupManager;
    // showDateSelector uses it, so initWidget must run before the date view is clicked.
    protected lateinit var mDateDropDownPopupManager: TwoGradeDropDownPopupManager
    // Unlike the date manager, a new instance is built on every initGenderIndustryPopupManager
    // call.
    protected lateinit var mGenderIndustryPopupManager: SimpleRankPopupManager

    // Passed unchanged to ZkDate to build the first-level list and second-level map, and to look
    // up the first-level type in getDateTitle.
    protected var mDateType = 7

    var mTopTitle: String = ""

    // Start and end begin equal, so until a selection is made getDateTitle takes its single-day
    // branch.
    protected var mStartDate = DateUtils.getYesterdayDate()
    protected var mEndDate = DateUtils.getYesterdayDate()
    protected var mDateModelTitle = ""
    // First-level date type; it sets the selected popup row and decides whether a range title uses
    // mDateModelTitle or "start至end".
    protected var mCurrentDateFirstType = "日榜"

    // Reloads only when the presenter is ready and the params are non-empty, so early or empty
    // calls do not trigger notifyDataChanged.
    override fun setRecoverParams(requestParams: String) {
        super.setRecoverParams(requestParams)
        if (isPresenterInitialized() && !requestParams.isNullOrEmpty()) {
            notifyDataChanged()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_zk_top_picture1

    // Appends the title and, if not blank, the gender: base "/a", title "T", gender "" gives
    // "/a/T"; with gender "女" it gives "/a/T/女".
    override fun getAbsolutePagePath(): String {
        val absolutePagePath = super.getAbsolutePagePath()
        val gender = getGender()
        val mTopTitle = mTopTitle
        return if (gender.isNotBlank()) {
            "${absolutePagePath}/${mTopTitle}/${gender}"
        } else {
            "${absolutePagePath}/${mTopTitle}"
        }
    }

    // Sync params are recovered each time the fragment becomes visible, not only on first load.
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        recoverSyncParams()
    }

    override fun initInject() {
        super.initInject()
        // Falls back to an empty string when there are no arguments or the key is absent.
        mRequestParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
    }

    override fun initWidget() {
        super.initWidget()
        initDateDropDownPopupManager()

        mViewDate.setOnClickListener {
            showDateSelector(it)
        }

        initGenderIndustryPopupManager()
        // The list is rebuilt from initGenderList on every click, then the current gender is
        // selected; indexOf yields -1 when the gender is not in the list.
        mViewCategoryType.setOnClickListener {
            val gender = getGender()
            mGenderIndustryPopupManager.setAdapterData(initGenderList())
            val index = mGenderIndustryPopupManager.adapterData.indexOf(gender)
            mGenderIndustryPopupManager.setSelect(index)
            mGenderIndustryPopupManager.showPopupWindow(mViewCategoryType)
            // 动画
            showExpandOrShrinkAnimation(mTvCategory, mIvCategoryDown, true)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        recoverRequestParams()
    }

    abstract fun getGender(): String

    // Every subclass shares this sync module id unless it overrides the method.
    override fun getSyncModuleId(): String {
        return "leader_board_xhs"
    }

    open fun quickSyncParams() {}

    abstract fun initGenderList(): List<String>

    override fun createSyncPage(): SyncPage {
        return TopPageFactory.getXhsSyncPage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover? {
        return XhsLeaderBoardSyncRecover()
    }

    // Popup data is rebuilt on each open, so the highlighted rows follow the current type and
    // dates; firstPosition is -1 when the type is not in the list.
    protected open fun showDateSelector(anchorView: View) {
        val firstDateList = ZkDate.getFirstDateList(mDateType)
        val secondDateListMap = ZkDate.getSecondDateListMap(mDateType)

        val firstPosition = firstDateList.indexOf(mCurrentDateFirstType)
        val secondPosition = ZkDate.getSecondDatePosition(
            mCurrentDateFirstType,
            mStartDate,
            mEndDate
        )
        mDateDropDownPopupManager.setAdapterData(firstDateList, secondDateListMap)
        mDateDropDownPopupManager.setSelect(firstPosition, secondPosition)
        mDateDropDownPopupManager.showPopupWindow(anchorView)

        showExpandOrShrinkAnimation(mTvDate, mIvDateDown, true)
    }

    // Uses getDate(-1) for both ends and leaves mTvDate and the presenter untouched, so the caller
    // must refresh the title and reload.
    fun resetDate() {
        mCurrentDateFirstType = "日榜"
        mDateModelTitle = ""
        mStartDate = DateUtils.getDate(-1)
        mEndDate = DateUtils.getDate(-1)
    }

    private fun initDateDropDownPopupManager() {
        if (!this::mDateDropDownPopupManager.isInitialized) {
            mDateDropDownPopupManager = TwoGradeDropDownPopupManager(
                mContext!!,
                DateDropDownViewDelegate(),
                object : TwoGradeDropDownPopupManager.OnDropDownPopupCallback {
                    override fun onSecondItemClickListener(
                        firstAdapter: BaseFirstAdapter,
                        secondAdapter: BaseSecondAdapter,
                        firstItemPosition: Int,
                        secondItemPosition: Int
                    ) {
                        // A null item becomes "", which takes the normal branch rather than the
                        // custom picker.
                        val firstItem = firstAdapter.getItem(firstItemPosition) ?: ""
                        if (firstItem == "自定义") {
                            // No fields change here; the picker receives the current dates as
                            // extras, and its result comes back under request code 217.
                            val intent = Intent(mActivity, DatePickerActivity::class.java)
                            intent.putExtra("startDate", mStartDate)
                            intent.putExtra("endDate", mEndDate)
                            startActivityForResult(intent, 217)
                            activity?.overridePendingTransition(
                                R.anim.activity_pop_open,
                                R.anim.activity_pop_stay
                            )
                        } else {
                            val secondItem = ZkDate.getSecondDate(firstItem, secondItemPosition)
                            val startDate = secondItem?.startDate ?: ""
                            val endDate = secondItem?.endDate ?: ""
                            // An identical selection returns early, so no params are cleared and
                            // no reload happens.
                            if (mStartDate == startDate && mEndDate == endDate && mCurrentDateFirstType == firstItem) return
                            // Both rank-time keys are dropped from mOtherParams; only "日榜" then
                            // writes "zy_rank_time_v2" again, into mChooseInitParams.
                            mPresenter.mOtherParams.remove("zy_rank_time")
                            mPresenter.mOtherParams.remove("zy_rank_time_v2")
                            if (firstItem == "日榜") {
                                QuickAccessExtraParamsUtils.disposeExtraDateMessage(
                                    mChooseInitParams,
                                    "zy_rank_time_v2",
                                    startDate,
                                    endDate,
                                    secondItem?.title ?: ""
                                )
                            }
                            // The fields must be set before getDateTitle, because it reads them to
                            // build the label.
                            mStartDate = startDate
                            mEndDate = endDate
                            mCurrentDateFirstType = firstItem
                            mDateModelTitle = secondItem?.title ?: ""
                            mTvDate.text = getDateTitle()

                            // The path is marked for saving before the subclass handles the new
                            // dates and the sync runs.
                            mPresenter.mShouldSavePath = true
                            onDateSelected(mStartDate, mEndDate)
                            quickSyncParams()

                            // Posting defers the scroll until after layout, then moves the rank
                            // view to maxScrollAmount.
                            mNsvRank.post {
                                mNsvRank.scrollX = mNsvRank.maxScrollAmount
                            }
                        }
                    }

                    override fun configWindows(window: PopupWindow) {
                        //还原动画
                        window.setOnDismissListener {
                            // The arrow animation is reversed whenever the popup closes, however
                            // it was dismissed.
                            AnimationUtil.setRankAnimation(
                                mTvDate,
                                mIvDateDown,
                                false
                            )
                        }
                    }

                })
        }
    }

    protected fun showExpandOrShrinkAnimation(
        tvTitle: TextView,
        tvDown: IconFontTextView,
        isExpand: Boolean
    ) {
        AnimationUtil.setRankAnimation(tvTitle, tvDown, isExpand)
    }

    abstract fun onDateSelected(startDate: String, endDate: String)

    private fun initGenderIndustryPopupManager() {
        mGenderIndustryPopupManager =
            SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(
                    adapter: BaseRankAdapter,
                    position: Int
                ) {
                    // Updates the label and the saved id under "zk"; no reload is started here.
                    val list = adapter.data
                    mGenderIndustryPopupManager.setSelect(position)
                    list[position].let {
                        mTvCategory.text = it
                        CategoryUtils.changeSavedId(it, "zk")
                    }
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        showExpandOrShrinkAnimation(mTvCategory, mIvCategoryDown, false)
                    }
                }

            })
    }

    // This method has side effects as well as building a label. A type containing "榜" gives a
    // prefix without it, so "月榜" becomes "月". For any other type, ZkDate looks up a matching type,
    // and when one is found mCurrentDateFirstType and mDateModelTitle are overwritten.
    protected open fun getDateTitle(): String {
        var dateModelTitle = ""
        if (mCurrentDateFirstType.contains("榜")) {
            dateModelTitle = mCurrentDateFirstType.replace("榜", "")
        } else {
            val firstAndData = ZkDate.getFirstDateType(mDateType, mStartDate, mEndDate)
            if (!firstAndData?.first.isNullOrBlank()) {
                mCurrentDateFirstType = firstAndData?.first!!
                mDateModelTitle = firstAndData.second?.title ?: ""
                dateModelTitle = mCurrentDateFirstType.replace("榜", "")
            }
        }

        // Both ends are formatted as "yy.MM.dd", so equal strings mean a single-day range.
        val startDateStr = DateUtils.formatToYMDHM2(mStartDate, DateUtils.YMD_BREAK, "yy.MM.dd")
        val endDateStr = DateUtils.formatToYMDHM2(mEndDate, DateUtils.YMD_BREAK, "yy.MM.dd")
        var yesterday = false
        // For a single day the title is the date, and the yesterday flag is set when it equals
        // DateUtils.yesterdayDate.
        val title = if (startDateStr == endDateStr) {
            if (mStartDate == DateUtils.yesterdayDate) {
                yesterday = true
            }
            startDateStr
        } else {
            // For ranges, types other than "日榜" and "月榜" show "start至end"; those two show
            // mDateModelTitle.
            if (mCurrentDateFirstType != "日榜" && mCurrentDateFirstType != "月榜") {
                "${startDateStr}至$endDateStr"
            } else {
                mDateModelTitle
            }
        }

        var dateTitle = title
        // For "近期", a compareDate result of 6, 14 or 29 gives "近7天", "近15天" or "近30天". Otherwise
        // yesterday shows "昨日", and any other case with a prefix shows it before the title, e.g.
        // "月 | " plus the title.
        val distanceDays = DateUtils.compareDate(mEndDate, mStartDate)
        if (mCurrentDateFirstType == "近期" && (distanceDays == 6 || distanceDays == 14 || distanceDays == 29)) {
            dateTitle = "近${distanceDays + 1}天"
        } else if (yesterday) {
            dateTitle = "昨日"
        } else if (!dateModelTitle.isNullOrBlank()) {
            dateTitle = "${dateModelTitle} | $title"
        }

        return dateTitle
    }

    // Abstract; each subclass must supply its own default title.
    abstract fun getDefaultTopTitle(): String
}
