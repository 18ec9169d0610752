/*
 * Shows a ranked list of hot words and keeps the category, date and filter choices in step with a
 * TopWordsPresenter that loads the words. The category list is narrowed to the industries in
 * CategoryUtils.mTaobaoTopSupportWordsIndustryList. Any selection outside it is swapped for the
 * first supported entry. Loading runs in a chain: lazyLoadData asks the presenter for word dates,
 * onWordsDateSuc picks a date range and calls getWordsData(true), and onWordsDataSuc fills the
 * adapter and applies the trial restriction. The fragment's mStartDate, mEndDate and
 * mCurrentDateFirstType are copied into the presenter's mLastUpdateDate, mUpdateDate and
 * mDateRange before each load, and the "category" entry of mChooseResultParams is copied into
 * mPresenter.mCategory.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import com.talravel.aidata.common.ext.toNotNullValueMap
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.top.impl.TopWordsDetailContract
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.mvp.aidata.top.presenter.TopWordsPresenter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopWordsAdapter
import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.words.TaoBaoWordsDataFetcher
import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.words.TaoBaoWordsParamsConvert
import com.talravel.aidata.mvp.aidata.top.view.fragment.filter.words.TopWordsItemRegister
import com.talravel.aidata.mvp.aidata.top.view.fragment.recover.TaoBaoTopWordsRecover
import com.talravel.aidata.mvp.aidata.top.view.manager.TaoBaoWordsDate
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.aidata.widget.LineDividerItemDecoration
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter
import com.talravel.filter_ease.core.base.FilterDialogFragment

class TopWordsDetailFragmentV2 : BaseTaoBaoTopFragment<TopWordsPresenter>(), TopWordsDetailContract.View {

    /**
     * Holds the start date read by onRecoverRequestParams until the next onWordsDateSuc applies
     * it. A range is applied only when both recovered dates are non-blank, and both are cleared
     * once used.
     */
    private var mRecoverStartDate: String = ""
    private var mRecoverEndDate: String= ""

    override fun initVariables() {
        super.initVariables()
        resetUnsupportedCategorySelectionIfNeeded()
    }

    /**
     * Keeps an entry only when its first element's id equals one of the supported industry ids.
     * The current selection is then checked again, because its root category may have just been
     * removed.
     */
    override fun setCategoryList(list: List<CategoryBean>) {
        // keep only the industries that support the words ranking
        super.setCategoryList(
            list.filterTo(arrayListOf()) {
                CategoryUtils.mTaobaoTopSupportWordsIndustryList.any { id ->
                    id == it.first?.id
                }
            }
        )
        resetUnsupportedCategorySelectionIfNeeded()
    }

    /**
     * Swaps the requested selection for a supported one before the base class stores it, using the
     * same fallback as resetUnsupportedCategorySelectionIfNeeded.
     */
    override fun setRootCategoryId(title: String, rootCategory: String, category: String) {
        val resolved = resolveSupportedCategorySelection(title, rootCategory, category)
        super.setRootCategoryId(resolved.first, resolved.second, resolved.third)
    }

    /**
     * The presenter type comes from item.type, but the adapter type comes from item.name: "热搜榜"
     * and "热词榜" both give "1". A name outside these four leaves mTopWordsAdapter.mType unchanged.
     */
    override fun onSubLeaderBoardTypeItemClick(item: TikTokGalleryChildItem) {
        super.onSubLeaderBoardTypeItemClick(item)
        mPresenter.mWordType = item.type
        when(item.name){
            "热搜榜", "热词榜" -> mTopWordsAdapter.mType = "1"
            "飙升榜" -> mTopWordsAdapter.mType = "2"
            "新增词" -> mTopWordsAdapter.mType = "3"
        }
    }

    /**
     * Sets both types from the page title instead of a clicked item. "热搜榜" and "热词榜" differ for
     * the presenter ("0" and "1") but share adapter type "1", and an unmatched title changes
     * nothing.
     */
    override fun setTopTypeByTopTitle() {
        when (mTopTitle) {
            "热搜榜" -> {
                mPresenter.mWordType ="0"
                mTopWordsAdapter.mType = "1"
            }
            "热词榜" -> {
                mPresenter.mWordType ="1"
                mTopWordsAdapter.mType = "1"
            }
            "飙升榜" -> {
                mPresenter.mWordType ="2"
                mTopWordsAdapter.mType = "2"
            }
            "新增词" -> {
                mPresenter.mWordType ="3"
                mTopWordsAdapter.mType = "3"
            }
        }
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }
    override fun getPagePath() = "热词榜"

    override fun getFilterName(): String = "榜单-淘系-热词"

    override fun getSubLeaderBoardModelType(): String {
        return "enter_type_words"
    }

    override fun onHotWordsDateSuc(
        dataRange: String,
        list: ArrayList<WordsDateModel>?
    ) {
    }

    /**
     * The chooser hands the filter dialog the presenter's current root and category ids, dropping
     * null values.
     */
    override fun initWidget() {
        super.initWidget()
        mBinding.mGroupType.visibility = View.GONE
        mBinding.mViewChoose.setOnClickListener {
            mFilterFragment.setFilterData(
                mutableMapOf<String, Any?>(
                    "rootCategoryId" to mPresenter.mRootCategoryId,
                    "categoryId" to mPresenter.mCategoryId
                ).toNotNullValueMap()
            ) {
                // Returning the same selection does nothing, so an unchanged dialog result causes
                // no reload.
                if (it == mChooseResultParams)
                    return@setFilterData
                mChooseResultParams.clear()
                mChooseResultParams.putAll(it)
                // A missing "category" key becomes an empty string. The words are then reloaded
                // from the first page and the badge count is refreshed.
                mPresenter.mCategory = mChooseResultParams["category"]?.toString() ?: ""
                mPresenter.mShouldSavePath = true
                mPresenter.getWordsData(true)
                setFilterNum()
            }.show(childFragmentManager, getFilterName())
        }
        // initAdapter must run before setTopTypeByTopTitle, because that method writes
        // mTopWordsAdapter.mType on the lateinit adapter.
        initAdapter()


        setTopTypeByTopTitle()
        initData()
    }

    /**
     * Assigned only in initAdapter. Calling setEmptyView, setTopTypeByTopTitle or the data
     * callbacks before initWidget throws UninitializedPropertyAccessException.
     */
    private lateinit var mTopWordsAdapter: TopWordsAdapter

    /**
     * Maps the chosen group tag and row to a date model and stores the range both here and on the
     * presenter. It always returns true, and returns before any reload when the dates and tag
     * match the current ones.
     */
    override fun onDateSecondItemClick(
        firstAdapter: BaseFirstAdapter,
        secondAdapter: BaseSecondAdapter,
        firstItemPosition: Int,
        secondItemPosition: Int
    ): Boolean {
        // A null group item becomes an empty tag, and a missing model gives empty dates and an
        // empty title.
        val firstTag = firstAdapter.getItem(firstItemPosition) ?: ""
        val model = TaoBaoWordsDate.getSecondDate(firstTag, secondItemPosition)
        val startDate = model?.startDate ?: ""
        val endDate = model?.endDate ?: ""
        if (mPresenter.mLastUpdateDate == startDate && mPresenter.mUpdateDate == endDate && mCurrentDateFirstType == firstTag)
            return true
        mStartDate = startDate
        mEndDate = endDate
        mCurrentDateFirstType = firstTag
        mPresenter.mLastUpdateDate = startDate
        mPresenter.mUpdateDate = endDate
        // For example, "月榜" gives range "3" and "季榜" gives "4". "周榜", or any other tag, gives "2".
        mPresenter.mDateRange = when (firstTag) {
            "月榜" -> "3"
            "季榜" -> "4"
            else -> "2"
        }
        mDateModelTitle = model?.title ?: ""

        // Scrolls the rank strip by its maxScrollAmount before the date label is rewritten and the
        // words are reloaded from the first page.
        mBinding.mNsvRank.scrollX = mBinding.mNsvRank.maxScrollAmount
        mBinding.mTvDate.text = getDateTitle()
        mPresenter.mShouldSavePath = true
        mPresenter.getWordsData(true)
        return true
    }

    /**
     * Shows no popup at all while TaoBaoWordsDate.mWeekList is null or empty.
     */
    override fun showDateSelector(anchorView: View) {
        val list = TaoBaoWordsDate.mWeekList
        if (list.isNullOrEmpty()) {
            return
        }

        val firstDateList = TaoBaoWordsDate.getFirstDateList(mDateType)
        val secondDateListMap = TaoBaoWordsDate.getSecondDateListMap(mDateType)
        // indexOf returns -1 when the current tag is not among the first-level entries, and that
        // value is passed to setSelect unchanged.
        val firstDatePosition = firstDateList.indexOf(mCurrentDateFirstType)
        val secondDatePosition =
            TaoBaoWordsDate.getSecondDatePosition(mCurrentDateFirstType, mStartDate, mEndDate)
        mDateDropDownPopupManager.setAdapterData(firstDateList, secondDateListMap)
        mDateDropDownPopupManager.setSelect(firstDatePosition, secondDatePosition)
        mDateDropDownPopupManager.showPopupWindow(anchorView)

        showExpandOrShrinkAnimation(mBinding.mTvDate, mBinding.mIvDateDown, true)
    }

    /**
     * The item click casts the row to HotWordsModel and opens SearchActivity with the Taobao
     * platform id and the row's keyword. A row of any other type would throw ClassCastException.
     */
    private fun initAdapter() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.mRvList.addItemDecoration(
            LineDividerItemDecoration(
                AppUtils.getColor(R.color.gray_f0),
                0,
                AppUtils.dp2px(16f),
                AppUtils.dp2px(16f)
            )
        )

        mTopWordsAdapter = TopWordsAdapter(this, mPresenter.mWordType)
        mTopWordsAdapter.setOnItemClickListener { _, _, position ->
            val data = mTopWordsAdapter.data[position] as HotWordsModel
            val intent = Intent(requireContext(), SearchActivity::class.java)
            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
            intent.putExtra("keywords", data.keyWord)
            startActivity(intent)
        }

        mBinding.mRvList.adapter = mTopWordsAdapter
        // setEmptyView must come after the adapter is assigned, since it calls
        // mTopWordsAdapter.setEmptyView.
        setEmptyView()
        mTopWordsAdapter.setOnLoadMoreListener({

        }, mBinding.mRvList)
    }

    /**
     * The category arrow is shown only while the category list is non-empty. getWordsDate("2")
     * starts the load chain: its reply arrives in onWordsDateSuc, which requests the words.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()

        if (mCategoryList.isEmpty()) {
            mBinding.mIvCategoryDown?.visibility = View.GONE
        } else {
            mBinding.mIvCategoryDown?.visibility = View.VISIBLE
        }

        initData()
        setFilterNum()
        mPresenter.getWordsDate("2")
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return TaoBaoTopWordsRecover()
    }

    /**
     * Restores the title, ids and industry label from saved params. The label is rebuilt only when
     * the id lookup returns a pair, and a null category name counts as empty.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        mTopTitle = getStringValue(recoverParams, "title")
        mRootCategoryId = getStringValue(recoverParams, "rootCategoryId")
        mCategoryId = getStringValue(recoverParams, "categoryId")
        CategoryUtils.getIndustryAndCategoryNameById(
            mRootCategoryId,
            mCategoryId
        )?.let { (industryName, categoryName) ->
            mIndustry = generateIndustry(industryName, categoryName?:"")
        }
        // The version keys take priority. The update-date keys are read only when
        // "lastKeyWordVersion" is empty, and then both dates come from them.
        mRecoverStartDate= getStringValue(recoverParams, "lastKeyWordVersion")
        mRecoverEndDate= getStringValue(recoverParams, "keyWordVersion")
        if(mRecoverStartDate.isEmpty()){
            mRecoverStartDate= getStringValue(recoverParams, "lastUpdateDate")
            mRecoverEndDate= getStringValue(recoverParams, "updateDate")
        }
        // Default dates are set now and are later replaced in onWordsDateSuc by the pending
        // recovered dates.
        resetDefaultDateRange(mTopTitle)
        mChooseResultParams.clear()
        // A value that is not a map gives an empty selection. The same non-null map fills
        // mChooseResultParams, the presenter category and the filter dialog, so all three agree.
        @Suppress("UNCHECKED_CAST")
        val params =
            recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?> ?: emptyMap()
        mChooseResultParams.putAll(params.toNotNullValueMap())
        mPresenter.mCategory = mChooseResultParams["category"]?.toString() ?: ""
        mFilterFragment.forceBatchUpdateFilterValue(params.toNotNullValueMap())
    }

    /**
     * Returns at once before the presenter is ready. Every filter value is cleared, and only "热词榜"
     * keeps the current category.
     */
    override fun onUpdateTopTitle(typeName: String) {
        if (!isPresenterInitialized()) return
        mChooseResultParams.clear()
        mFilterFragment.resetAllFilterItemValue()

        if (typeName == "热词榜") {
            // The "category" key is set even when blank, but the filter item
            // "item_taobao_words_dim" is updated only for a non-blank category.
            mChooseResultParams["category"] = mPresenter.mCategory
            if (mPresenter.mCategory.isNotBlank()) {
                mFilterFragment.updateFilterItemValue(
                    "item_taobao_words_dim",
                    mapOf("category" to mPresenter.mCategory)
                )
            }
        }
        readCacheData()
    }

    /**
     * 14 for "热词榜" and 6 for every other title. This value selects the lists returned by the
     * TaoBaoWordsDate lookups.
     */
    override fun setDateType(typeName: String) {
        mDateType = when (typeName) {
            "热词榜" -> 14
            else -> 6
        }
    }

    /**
     * The default is always the first entry (position 0) under "周榜". A missing entry leaves the
     * start date, end date and title empty.
     */
    override fun resetDefaultDateRange(topTitle: String) {
        super.resetDefaultDateRange(topTitle)
        mCurrentDateFirstType = "周榜"
        setDateType(topTitle)
        TaoBaoWordsDate.getSecondDate(mCurrentDateFirstType, 0).apply {
            mStartDate = this?.startDate ?: ""
            mEndDate = this?.endDate ?: ""
            mDateModelTitle = this?.title ?: ""
        }
    }

    /**
     * The choose group appears only for "热词榜". There the badge is shown when its text is not "0",
     * and is otherwise left as it is.
     */
    private fun initChooseView() {
        if (mTopTitle != "热词榜") {
            mBinding.mGroupChoose.visibility = View.GONE
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mGroupChoose.visibility = View.VISIBLE
            if (mBinding.mTvChooseNum.text != "0")
                mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the source-type and type controls and caps the category label at 100dp before setting
     * the chooser's visibility.
     */
    private fun initData() {
        mBinding.mGroupType.visibility = View.GONE
        mBinding.mTvSourceType.visibility = View.GONE
        mBinding.mIvSourceDown.visibility = View.GONE
        mBinding.mViewSourceType.visibility = View.GONE
        mBinding.mTvCategory.maxWidth = AppUtils.dp2px(100f)

        initChooseView()

    }

    /**
     * The count is 0 while the filter fragment is not yet initialized, and a count of 0 hides the
     * badge.
     */
    internal fun setFilterNum() {
        val num = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            0
        }
        if (num == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = num.toString()
        // setEmptyView reads the badge visibility, so it must run after the visibility above is
        // set. initChooseView may then hide the badge again when the title is not "热词榜".
        setEmptyView()
        initChooseView()
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * Inflates a fresh empty layout on each call. A hidden badge gives the generic recommendation
     * text, and a visible badge gives the filter-specific title and detail.
     */
    private fun setEmptyView(){
        val bind = LayoutBaseEmptyBinding.inflate(layoutInflater)
        if(mBinding.mTvChooseNum.visibility == View.GONE){
            bind.mTvNoPictureTitle.visibility = View.GONE
            bind.mTvNoPicture.text= resources.getString(R.string.recommend_empty_tips)
        }else{
            bind.mTvNoPictureTitle.visibility = View.VISIBLE
            bind.mTvNoPictureTitle.text= resources.getString(R.string.filter_empty_tips)
            bind.mTvNoPicture.text= resources.getString(R.string.filter_empty_detail_tips)
        }
        mTopWordsAdapter.setEmptyView(bind.root)
    }

    /**
     * The trial wrapper is reset before each result. An empty or null list clears the rows, ends
     * load-more and shows the empty view.
     */
    override fun onWordsDataSuc(list: ArrayList<HotWordsModel>?) {
        mTrialRestrictionViewDelegate?.resetWrapper()
        if (list.isNullOrEmpty()) {
            mTopWordsAdapter.setNewData(null)
            mTopWordsAdapter.loadMoreEnd()
            mTopWordsAdapter.isUseEmpty(true)
            return
        }
        mTopWordsAdapter.isUseEmpty(true)
        mTopWordsAdapter.setNewData(list)
        if (!mTopWordsAdapter.data.isNullOrEmpty()) mBinding.mRvList?.scrollToPosition(0)
        // A null delegate counts as no restriction. The flag returned by wrapTrialRestrictionView
        // is passed to loadMoreEnd.
        val shouldPreformTrial =
            mTrialRestrictionViewDelegate?.wrapTrialRestrictionView()?:false
        mTopWordsAdapter.loadMoreEnd(shouldPreformTrial)
    }

    /**
     * Neither argument is read. When recovered dates are pending, the group tag, title and range
     * come from the matching entry for mDateType. The dates themselves are applied even if no
     * entry matches.
     */
    override fun onWordsDateSuc(
        dataRange: String,
        list: ArrayList<WordsDateModel>?
    ) {
        if (mRecoverEndDate.isNotBlank() && mRecoverStartDate.isNotBlank()) {
            TaoBaoWordsDate.getFirstDateType(mDateType, mRecoverStartDate, mRecoverEndDate).apply {
                val dateModel = this?.second
                val dateType = this?.first
                if (dateModel != null && !dateType.isNullOrBlank()) {
                    mCurrentDateFirstType = dateType
                    mDateModelTitle = dateModel.title ?: ""
                    mPresenter.mDateRange = when (dateType) {
                        "季榜" -> "4" // 季度
                        "月榜" -> "3" // 月
                        else -> "2" // 周
                    }
                }
            }
            // Clearing the pending dates makes any later date response fall back to the default
            // weekly range. For example, recovered dates found under "季榜" set range "4" here.
            mStartDate = mRecoverStartDate
            mEndDate = mRecoverEndDate
            mRecoverEndDate=""
            mRecoverStartDate=""
        } else {
            resetDefaultDateRange(mTopTitle)
            mPresenter.mDateRange = "2"
        }
        // The chosen dates are copied to the presenter before getWordsData(true), so the request
        // uses the range picked above.
        mBinding.mTvDate.text = getDateTitle()
        mPresenter.mLastUpdateDate = mStartDate
        mPresenter.mUpdateDate = mEndDate
        mPresenter.getWordsData(true)
    }

    /**
     * If the resolved root exists, its ids are adopted. An empty name is rebuilt from the short
     * name, or the name, plus "-category" when a child matches: short name "A" with child "B"
     * gives "A-B".
     */
    override fun onUpdateRootCategoryId(title: String, rootCategory: String, category: String) {
        val resolved = resolveSupportedCategorySelection(title, rootCategory, category)
        var industryNameResolved = resolved.first
        val rootCategoryIdResolved = resolved.second
        val categoryIdResolved = resolved.third
        val categoryList = mCategoryList.filter {
            it.first?.id == rootCategoryIdResolved
        }
        if (categoryList.isNotEmpty()) {
            mRootCategoryId = rootCategoryIdResolved
            mCategoryId = categoryIdResolved
            if (industryNameResolved == "") {
                val categoryName = categoryList[0].second?.firstOrNull {
                    it.id == categoryIdResolved
                }?.name ?: ""
                industryNameResolved = (categoryList[0].first?.rootCategoryShortName
                    ?: categoryList[0].first?.name ?: "") +
                        (if (categoryName == "") "" else "-$categoryName")
            }
            mIndustry = industryNameResolved
        } else {
            mRootCategoryId = mCategoryList.getOrNull(0)?.first?.id ?: ""
            mCategoryId = ""
            mIndustry = mCategoryList.getOrNull(0)?.first?.rootCategoryShortName
                ?: mCategoryList.getOrNull(0)?.first?.name ?: "类目"
        }
        mChooseResultParams.clear()
        // The presenter category and the filter values are reset only once the presenter exists.
        // The choose params are cleared in every case.
        if (mIsInitPresenter) {
            mPresenter.mCategory = ""
            mFilterFragment.resetAllFilterItemValue()
        }
    }

    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        resetUnsupportedCategorySelectionIfNeeded()
    }

    /**
     * Does nothing when the resolved selection equals the current one. The fields are updated even
     * before the presenter exists, but the label and the presenter ids change only after it is
     * initialized.
     */
    private fun resetUnsupportedCategorySelectionIfNeeded() {
        val resolved = resolveSupportedCategorySelection(mIndustry, mRootCategoryId, mCategoryId)
        val defaultIndustryName = resolved.first
        val defaultRootCategoryId = resolved.second
        val defaultCategoryId = resolved.third
        if (defaultIndustryName == mIndustry &&
            defaultRootCategoryId == mRootCategoryId &&
            defaultCategoryId == mCategoryId
        ) {
            return
        }
        mIndustry = defaultIndustryName
        mRootCategoryId = defaultRootCategoryId
        mCategoryId = defaultCategoryId
        if (!isPresenterInitialized()) return
        mBinding.mTvCategory.text = mIndustry
        mPresenter.mRootCategoryId = mRootCategoryId
        mPresenter.mCategoryId = mCategoryId
    }

    // falls back to the first supported industry when the selected one is not in the list
    private fun resolveSupportedCategorySelection(
        industryName: String,
        rootCategoryId: String,
        categoryId: String
    ): Triple<String, String, String> {
        // With an empty list the selection passes through unchanged. With a list where no root id
        // matches, the first entry's short name or name and id are used, and the category id
        // becomes "". If that entry has no first element, the input is returned unchanged.
        if (mCategoryList.isNotEmpty() && mCategoryList.none { item ->
                item.first?.id == rootCategoryId
            }
        ) {
            return mCategoryList.firstOrNull()?.let { item ->
                Triple(
                    item.first?.rootCategoryShortName ?: item.first?.name ?: industryName,
                    item.first?.id ?: rootCategoryId,
                    ""
                )
            } ?: Triple(industryName, rootCategoryId, categoryId)
        }
        return Triple(industryName, rootCategoryId, categoryId)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    /**
     * The trial restriction view is built on the activity context and wraps mRvList, which
     * onWordsDataSuc later wraps and resets.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        return TopTrialRestrictionViewDelegate(getSupportActivity() as Context,mBinding.mRvList)
    }

    /**
     * Sets up mFilterFragment with the words item register, params converter and data fetcher used
     * by the chooser dialog opened in initWidget.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment.setFilterItemRegister(TopWordsItemRegister())
                .setDataParamsConvert(TaoBaoWordsParamsConvert())
                .setDataFetcher(TaoBaoWordsDataFetcher())
    }

    override fun createSyncPage(): SyncPage? {
        return null
    }

    /**
     * "热词榜" is the default title, and with it setDateType selects 14 and initChooseView shows the
     * filter chooser.
     */
    override fun getDefaultTopTitle(): String {
        return "热词榜"
    }


}
