/*
 * Shows a blogger's posts as a two-column picture feed. It lets the user narrow the feed by
 * industry, sort order, a clothing-only switch and a filter dialog. It reads the blogger id and
 * source type from its arguments and copies them into BloggerPostPresenter. Every control writes
 * its choice into presenter fields such as mGender, mRankStatus, mIsOnlyShowCloth and mParam, then
 * calls getFirstPictureList(true) to reload. The source type decides which sort options, filter
 * register, converter and fetcher are used, and whether the sort and switch controls are shown.
 * Batch collect and download are built from the loaded data and the final request parameters.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentBloggerPostBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.HomePinterestParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.PinterestDataFetcher
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.blogger.function.RadiusBgChange
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerPostContract
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerDetailBatchPicListPresenter
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPostPresenter
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailSearchActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.ins.poster.InsPosterDataFetcher
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.ins.poster.InsPosterItemRegister
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.ins.poster.InsPosterParamsConvert
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.pinterest.poster.PinterestPosterItemRegister
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.xhs.XhsNoteDataFetcher
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.xhs.XhsNoteItemRegister
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.xhs.XhsNoteParamsConvert
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.base.IFilterItemRegister
import com.talravel.filter_ease.core.base.impl.IParamsConvert

class BloggerPostsFragment : BasePictureFragment<BloggerPostPresenter>(), BloggerPostContract.View, RadiusBgChange {
    /**
     * Assigned in createViewByViewBinding and read by every view handler below.
     */
    private lateinit var mBinding: FragmentBloggerPostBinding
    private var mId = ""
    /**
     * Defaults to 1 and is overwritten from the arguments in initPresenter. The value -1000 is
     * rewritten to 7 there, so later branches only see 1, 5, 7 or another code.
     */
    private var mSourceType = 1
    private lateinit var mGenderIndustryPopupManager: SimpleRankPopupManager
    private val GENDER_INDUSTRY_RANK_DEFAULT = "不限"
    /**
     * The first entry, "不限", equals GENDER_INDUSTRY_RANK_DEFAULT, so the default selection
     * resolves to index 0.
     */
    private val mGenderIndustryList by lazy { arrayListOf("不限", "女装", "男装", "男童", "女童", "童装", "鞋靴") }
    private lateinit var mSortPopupManager: SimpleRankPopupManager
    /**
     * Filled only by initSortPopupManager; it stays empty for source types without sorting.
     */
    private val mSortList = mutableListOf<String>()
    private val SORT_RANK_DEFAULT = "最新发布"
    /**
     * Mirrors the switch's selected state and is turned into mIsOnlyShowCloth as 1 or 0.
     */
    var isOnlyStyleSelected = false

    companion object {
        private const val ID = "id"
        private const val SOURCE_TYPE = "sourceType"

        /**
         * Stores id and sourceType in the arguments bundle, and initPresenter reads them back
         * under the same keys.
         */
        fun newInstance(
            id: String,
            sourceType: Int
        ): BloggerPostsFragment {
            val fragment = BloggerPostsFragment()
            val bundle = Bundle()
            bundle.putString(ID, id)
            bundle.putInt(SOURCE_TYPE, sourceType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    /**
     * initWidget reads mSourceType and isPinterestBoard, so both must be settled here first. The
     * -1000 marker becomes source type 7 with isPinterestBoard set to true, so a board is
     * otherwise handled like source 7.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        mId = arguments?.getString(ID) ?: ""
        // The key is the same one newInstance writes, so a fragment built through newInstance
        // always finds it.
        mSourceType = arguments?.getInt(SOURCE_TYPE) ?: 1
        mPresenter.mId = mId
        // -1000表示Pinterest画板
        if (mSourceType == -1000) {
            mSourceType = 7
            mPresenter.isPinterestBoard = true
        }
        mPresenter.mSourceType = mSourceType
    }

    /**
     * Wires the industry dropdown, the sort dropdown, the clothing-only switch, the filter button
     * and the search button. Each one either opens a popup or changes presenter state and reloads.
     */
    override fun initWidget() {
        super.initWidget()
        initChoose()
        initGenderIndustryPopupManager()
        mBinding.mViewTitle.setOnClickListener {
            val mTvTitle = mBinding.mTvTitle
            val mTvDown = mBinding.mTvDown
            mGenderIndustryPopupManager.showPopupWindow(mBinding.mViewTitle)
            showExpandOrShrinkAnimation(mTvTitle, mTvDown, true)
        }

        initSortPopupManager()

        mBinding.mViewSwitch.setOnClickListener {
            // Toggles the switch and reloads from the first page, so the list never mixes results
            // from both modes.
            mBinding.mSwitch.isSelected = !mBinding.mSwitch.isSelected
            isOnlyStyleSelected = mBinding.mSwitch.isSelected
            if (isOnlyStyleSelected) {
                mPresenter.mIsOnlyShowCloth = 1
            } else {
                mPresenter.mIsOnlyShowCloth = 0
            }
            mPresenter.getFirstPictureList(true)
        }

        // Pinterest画板不显示开关
        mBinding.groupSwitch.visibility = if (mPresenter.isPinterestBoard) View.GONE else View.VISIBLE

        mBinding.mViewSearch.setOnClickListener {
            // platformId is derived from the converted mSourceType: 1 gives 11, 7 gives 50, and
            // anything else gives 37. A Pinterest board, stored as 7, therefore also sends 50.
            BloggerDetailSearchActivity.start(
                mActivity!!,
                hashMapOf("bloggerId" to mPresenter.mId, "sourceType" to mPresenter.mSourceType, "platformId" to when (mSourceType) { 1 -> 11; 7 -> 50; else -> 37 })
            )
        }
    }

    /**
     * Builds the industry dropdown. It selects "不限" and sets the title before any click, so the
     * initial state matches the presenter's unfiltered request.
     */
    private fun initGenderIndustryPopupManager() {
        mGenderIndustryPopupManager = SimpleRankPopupManager(
            mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun configWindows(window: PopupWindow) {
                    // Collapses the arrow animation whenever the popup closes, whether by an item
                    // click or by an outside tap.
                    window.setOnDismissListener {
                        val mTvTitle = mBinding.mTvTitle
                        val mTvDown = mBinding.mTvDown
                        showExpandOrShrinkAnimation(mTvTitle, mTvDown, false)
                    }
                }

                // Marks the clicked row, reloads for that industry and updates the title. For
                // example, position 1 selects "女装", and the title then shows "女装".
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    mGenderIndustryPopupManager.setSelect(position)
                    requestBloggerPostsByGenderIndustry(mGenderIndustryList[position])
                    updateIndustryView(mGenderIndustryList[position])
                }
            })
        mGenderIndustryPopupManager.setAdapterData(mGenderIndustryList)
        mGenderIndustryPopupManager.setSelect(mGenderIndustryList.indexOf(GENDER_INDUSTRY_RANK_DEFAULT))
        updateIndustryView(GENDER_INDUSTRY_RANK_DEFAULT)
    }

    fun updateIndustryView(industry: String) {
        // When checkIsUnLimit accepts the value, the title shows the generic "行业" label instead of
        // the raw choice.
        mBinding.mTvTitle.text = if (checkIsUnLimit(industry)) "行业" else industry
    }

    /**
     * Only source types 5, 1 and 7 get a sort dropdown; for the rest the three sort views are
     * hidden. mSortPopupManager is only assigned on the else branch.
     */
    private fun initSortPopupManager() {
        if (mSourceType != 5 && mSourceType != 1 && mSourceType != 7) {
            mBinding.mViewSort.visibility = View.GONE
            mBinding.mTvSortDown.visibility = View.GONE
            mBinding.mTvSortTitle.visibility = View.GONE
        } else {
            mSortList.clear()
            mSortList.addAll(getSortList())
            mSortPopupManager = SimpleRankPopupManager(
                mContext!!,
                object : SimpleRankPopupManager.OnDropDownPopupCallback {
                    override fun configWindows(window: PopupWindow) {
                        window.setOnDismissListener {
                            val mTvSortTitle = mBinding.mTvSortTitle
                            val mTvSortDown = mBinding.mTvSortDown
                            showExpandOrShrinkAnimation(mTvSortTitle, mTvSortDown, false)
                        }
                    }

                    override fun onItemClickListener(
                        adapter: BaseRankAdapter,
                        position: Int
                    ) {
                        mSortPopupManager.setSelect(position)
                        requestBloggerPostsWithSort(mSortList[position])
                        mBinding.mTvSortTitle.text = mSortList[position]
                    }
                })
            mSortPopupManager.setAdapterData(mSortList)
            // "最新发布" is the first entry of every list from getSortList, and it maps to "1" for
            // types 1, 5 and 7. So the rank status set below agrees with the visible selection.
            mSortPopupManager.setSelect(mSortList.indexOf(SORT_RANK_DEFAULT))
            mBinding.mTvSortTitle.text = SORT_RANK_DEFAULT
            mPresenter.mRankStatus = "1"

            mBinding.mViewSort.setOnClickListener {
                val mTvSortTitle = mBinding.mTvSortTitle
                val mTvSortDown = mBinding.mTvSortDown
                mSortPopupManager.showPopupWindow(mBinding.mViewSort)
                showExpandOrShrinkAnimation(mTvSortTitle, mTvSortDown, true)
            }
        }

    }

    /**
     * Returns the sort labels for the current source type, in display order. Any type other than
     * 1, 5 or 7 gets an empty list.
     */
    private fun getSortList(): List<String> {
        val sortList = mutableListOf<String>()
        when (mSourceType) {
            1 -> {
                sortList.add("最新发布")
                sortList.add("点赞最多")
                sortList.add("评论最多")
            }

            5 -> {
                sortList.add("最新发布")
                sortList.add("点赞最多")
                sortList.add("评论最多")
                sortList.add("收藏最多")
            }

            7 -> {
                sortList.add("最新发布")
                sortList.add("收藏最多")
                sortList.add("点赞最多")
            }
        }
        return sortList
    }

    /**
     * Maps a sort label to the presenter's rank code for the current source type. For example,
     * type 5 with "收藏最多" gives "22", and type 7 with the same label gives "70". Labels it does not
     * know map to an empty string.
     */
    private fun requestBloggerPostsWithSort(rankName: String) {
        val type = when (mSourceType) {
            1 -> {
                when (rankName) {
                    "最新发布" -> "1"
                    "点赞最多" -> "2"
                    "评论最多" -> "3"
                    else -> ""
                }
            }

            5 -> {
                when (rankName) {
                    "最新发布" -> "1"
                    "点赞最多" -> "20"
                    "评论最多" -> "21"
                    "收藏最多" -> "22"
                    else -> ""
                }
            }

            7 -> {
                when (rankName) {
                    "最新发布" -> "1"
                    "点赞最多" -> "71"
                    "收藏最多" -> "70"
                    else -> ""
                }
            }

            else -> {
                ""
            }
        }
        // Picking the sort that is already active does nothing, which avoids a redundant reload.
        if (type == mPresenter.mRankStatus) {
            return
        }
        mPresenter.mRankStatus = type
        mPresenter.getFirstPictureList(true)
    }

    /**
     * Changing the industry resets the filter dialog, the stored choice map, the presenter params
     * and the sort to "最新发布" / "1". The new gender therefore starts from a clean request with one
     * reload.
     */
    private fun requestBloggerPostsByGenderIndustry(industry: String) {
        mPresenter.mGender = industry

        // 清除筛选项
        mFilterFragment.resetAllFilterItemValue()
        mChooseResultParams.clear()
        mPresenter.mParam.clear()
        // Refreshes the badge so it drops to hidden after the reset.
        setFilterNum()

        // 清除排序
        mSortPopupManager.setSelect(mSortList.indexOf(SORT_RANK_DEFAULT))
        mBinding.mTvSortTitle.text = SORT_RANK_DEFAULT
        mPresenter.mRankStatus = "1"

        mPresenter.getFirstPictureList(true)
    }

    private fun showExpandOrShrinkAnimation(
        tvTitle: TextView,
        tvDown: IconFontTextView,
        isExpand: Boolean
    ) {
        AnimationUtil.setRankAnimation(tvTitle, tvDown, isExpand)
    }

    /**
     * Picks the register, converter and fetcher as one set by source type: 1 uses the INS poster
     * classes, 7 uses the Pinterest classes, and every other value uses the Xhs note classes.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        val register: IFilterItemRegister
        val convert: IParamsConvert
        val fetcher: BaseDataFetcher
        when (mSourceType) {
            1 -> {
                register = InsPosterItemRegister(supportActivity)
                convert = InsPosterParamsConvert()
                fetcher = InsPosterDataFetcher()
            }
            7 -> {
                register = PinterestPosterItemRegister(supportActivity)
                convert = HomePinterestParamsConvert()
                fetcher = PinterestDataFetcher()
            }
            else -> {
                register = XhsNoteItemRegister(supportActivity)
                convert = XhsNoteParamsConvert()
                fetcher = XhsNoteDataFetcher()
            }
        }
        mFilterFragment.setFilterItemRegister(register)
            .setDataParamsConvert(convert)
            .setDataFetcher(fetcher)
    }

    /**
     * The returned label is also used as the fragment tag when the filter dialog is shown.
     */
    override fun getFilterName(): String {
        return when (mSourceType) {
            1 -> {
                "博主详情-INS贴子"
            }
            7 -> {
                "博主详情-Pinterest帖子"
            }
            else -> {
                "博主详情-小红书笔记"
            }
        }
    }

    /**
     * Opens the filter dialog seeded with the current gender; when the presenter's gender is "不限",
     * an empty string is passed instead. The callback acts only when the returned map differs from
     * the last accepted one, so confirming an unchanged filter does not reload.
     */
    private fun initChoose() {
        mBinding.mVChoose.setOnClickListener {
            val chooseFragment = mFilterFragment.setFilterData(linkedMapOf("gender" to (if (mPresenter.mGender == "不限") "" else mPresenter.mGender))) {
                if (it != mChooseResultParams) {
                    mPresenter.mParam.clear()
                    mChooseResultParams.clear()
                    mPresenter.mParam.putAll(it)
                    // mChooseResultParams keeps the raw dialog result, including category_datas,
                    // for the next equality check. mParam becomes the request form.
                    mChooseResultParams.putAll(it)

                    // 覆盖所有标签
                    val labelMatrix = arrayListOf<Any>()
                    QuickAccessExtraParamsUtils.convertDataToLabelMatrix(
                        labelMatrix,
                        mPresenter.mParam
                    )
                    // The label matrix is rebuilt from the new params each time, replacing any
                    // earlier one.
                    mPresenter.mParam["labelMatrix"] = labelMatrix

                    // 覆盖品类信息
                    mPresenter.mParam["categoryList"] = CategoryUtils.convertZkMultiCategoryToList(mChooseResultParams["category_datas"] as? Map<String, Any> ?: emptyMap())
                    // The raw category data is dropped from the request once its converted form is
                    // stored under categoryList.
                    mPresenter.mParam.remove("category_datas")

                    mPresenter.getFirstPictureList(true)
                    setFilterNum()
                }
            }
            chooseFragment.show(childFragmentManager, getFilterName())
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_blogger_post
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentBloggerPostBinding::bind)
        mBinding = binding
    }

    /**
     * Uses an empty view whose title is hidden and whose text is the recommend-empty tip;
     * isUseEmpty(true) lets the adapter show it when there is no data.
     */
    override fun createAdapter(): BasePictureAdapter {
        val adapter = ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture)
        val layoutBaseEmpty = layoutInflater.inflate(R.layout.layout_base_empty, null)
        val layoutBaseEmptyBinding = LayoutBaseEmptyBinding.bind(layoutBaseEmpty)
        layoutBaseEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
        layoutBaseEmptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(layoutBaseEmpty)
        adapter.isUseEmpty(true)
        return adapter
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns that scroll vertically, with items of uneven height.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Shows the filter-selection count as a badge. Before the filter dialog is initialised the
     * count is taken as 0, and a count of 0 hides the badge while its text is still set.
     */
    fun setFilterNum() {
        val num = if (isFilterInit())
            mFilterFragment.getFilterSelectedNum()
        else 0
        if (num == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = num.toString()
    }

    override fun onChange(showRadiusBg: Boolean) {
        // Ignored when mView is null, so calls that arrive before the view exists leave the
        // background alone.
        if (mView != null) {
            if (showRadiusBg) {
                mBinding.flRoot.setBackgroundResource(R.drawable.trend_tab_corners)
            } else {
                mBinding.flRoot.setBackgroundResource(R.drawable.shape_white)
            }
        }
    }

    /**
     * Packages what the batch list needs: the adapter's current items (empty if there is no
     * adapter), the first visible position, and the final request params. Collect and download are
     * each paired with their Zk transform.
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        val collectBeanTransform = ZkCollectBeanTransform()
        val downLoadBeanTransform = ZkDownLoadBeanTransform()
        return BatchOpDataPack(
            listFragmentClass = ZhiKuanPicListFragment::class.java,
            listFragmentPresenterClass = BloggerDetailBatchPicListPresenter::class.java,
            currentData = mPictureAdapter?.data ?: emptyList(),
            firstVisiblePosition = mRvList.getFirstVisibleItemPosition(),
            requestParams = getFinalRequestParams(),
            supportCommandTypes = listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            supportCommandRequestDataTransforms = mapOf(
                BatchCommandType.COLLECT to collectBeanTransform,
                BatchCommandType.DOWNLAND to downLoadBeanTransform
            )
        )
    }

    override fun enableBatchOp(): Boolean {
        return true
    }
}
