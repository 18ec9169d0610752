/*
 * Hosts the INS leaderboard screen: a hidden rank-type selector backed by a popup, a grid row of
 * sub-list titles, and a pager that cannot be swiped and holds one picture fragment per rank type
 * (only 帖子 here). initWidget builds the popup, the title grid and the pager in that order, then
 * calls updateListType so the grid highlight and the pager page match the "topType" and "subPage"
 * arguments. Popup taps, grid taps and outside calls to setLeaderBoardPage all pass through
 * updateListType and showLeaderBoardPage, which hand the chosen title to the child fragment.
 * mSelectLeaderBoardType holds the current type, and category-change events forward a new gender
 * to the children.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentTaobaoLeaderBoardRootBinding
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.selection.model.SupportIntroFunctionEvent
import com.talravel.aidata.mvp.aidata.top.model.TopInfoModel
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopInfoBottomDialog
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.top.impl.ITopRankType
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.BaseTopPictureFragment
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopPictureFragment1
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InsLeaderBoardRootFragment : BaseFragment() {

    private lateinit var mBinding: FragmentTaobaoLeaderBoardRootBinding

    private lateinit var mLeaderBoardTypePopupManager: SimpleRankPopupManager
    private lateinit var mListTypeAdapter: HomeGoodsLibTypeAdapter

    /**
     * Rank types; a type's index here must equal its fragment's index in mFragments, because the
     * pager is built by walking this list.
     */
    private val mLeaderBoardTypeList = arrayListOf("帖子")
    /**
     * Maps each rank type to its grid titles, loaded from resources; the first title is the
     * fallback when none is given.
     */
    private val mListTypeMap: MutableMap<String, List<String>> =
        ArrayMap<String, List<String>>().apply {
            put(
                "帖子",
                App.instance.resources.getStringArray(R.array.array_ins_top_picture).toList()
            )
        }
    /**
     * One child per rank type, in the same order as mLeaderBoardTypeList.
     */
    private val mFragments = ArrayList<BasePictureFragment<*>>()

    private val DEFAULT_LEADER_BOARD_TYPE = "帖子"
    private var mSelectLeaderBoardType = DEFAULT_LEADER_BOARD_TYPE

    /**
     * Gender passed to child fragments; empty until initWidget resolves it.
     */
    private var mGender = ""

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTaobaoLeaderBoardRootBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int = R.layout.fragment_taobao_leader_board_root

    override fun initWidget() {
        // Registered here and unregistered in onDestroyView, so each view lifetime holds exactly
        // one registration.
        EventBus.getDefault().register(this)
        super.initWidget()

        // 隐藏榜单类型分组
        mBinding.mGroupTopType.visibility = View.GONE

        // Any category name not found in the gender array falls back to "女装".
        mGender = CategoryUtils.getCurrentCategoryName("zk")
        val genderList = resources.getStringArray(R.array.array_zk_top_gender)
        if (!genderList.contains(mGender)) {
            mGender = "女装"
        }

        // Order matters: initSortPopupManager reads the "topType" argument before
        // initListTypeViewPager blanks it, and updateListType needs both the adapter and the
        // fragments to exist.
        initSortPopupManager()
        initListTypeRv()
        initListTypeViewPager()

        // With no "subPage", updateListType falls back to the fragment's own current title, then
        // to index 0.
        updateListType(mSelectLeaderBoardType, arguments?.getString("subPage") ?: "")
    }

    private fun initSortPopupManager() {
        val rankList = mLeaderBoardTypeList
        mLeaderBoardTypePopupManager = SimpleRankPopupManager(
            mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    // Popup click path: highlight the row, swap grid titles and pager page, update
                    // the header, then record the type.
                    mLeaderBoardTypePopupManager.setSelect(position)
                    val selectItem = rankList[position]
                    updateListType(selectItem)
                    mBinding.mTvTypeTitle.text = selectItem
                    mSelectLeaderBoardType = selectItem
                    // Sent after every type change picked from the popup.
                    EventBus.getDefault().post(SupportIntroFunctionEvent(true))
                }

                override fun configWindows(window: PopupWindow) {
                    // Dismissing the popup, by any means, reverses the expand animation started by
                    // the click below.
                    window.setOnDismissListener {
                        showExpandOrShrinkAnimation(mBinding.mTvTypeTitle, mBinding.mTvTypeDown, false)
                    }
                }
            })

        val selectLeaderBoardType = arguments?.getString("topType") ?: DEFAULT_LEADER_BOARD_TYPE
        // An unknown or missing "topType" falls back to the default; the popup highlight and
        // header below start at the default either way.
        mSelectLeaderBoardType = if (rankList.contains(selectLeaderBoardType)) {
            selectLeaderBoardType
        } else {
            DEFAULT_LEADER_BOARD_TYPE
        }

        mLeaderBoardTypePopupManager.setAdapterData(rankList)
        mLeaderBoardTypePopupManager.setSelect(rankList.indexOf(DEFAULT_LEADER_BOARD_TYPE))
        mBinding.mTvTypeTitle.text = DEFAULT_LEADER_BOARD_TYPE

        mBinding.mViewType.setOnClickListener {
            // Re-syncs the popup highlight to the current type before each show, since it may have
            // changed via setLeaderBoardPage.
            mLeaderBoardTypePopupManager.setSelect(rankList.indexOf(mSelectLeaderBoardType))
            mLeaderBoardTypePopupManager.showPopupWindow(it)
            showExpandOrShrinkAnimation(mBinding.mTvTypeTitle, mBinding.mTvTypeDown, true)
        }
    }

    /**
     * 显示展开或收起的动画
     */
    private fun showExpandOrShrinkAnimation(
        tvTitle: TextView,
        tvDown: IconFontTextView,
        isExpand: Boolean
    ) {
        AnimationUtil.setRankAnimation(tvTitle, tvDown, isExpand)
    }

    private fun initListTypeRv() {
        mListTypeAdapter = HomeGoodsLibTypeAdapter(R.layout.item_search_sub_title)
        mBinding.mRvListType.let {
            // Span count equals the number of 帖子 titles, so all titles share one row; 1 if the
            // entry is missing.
            it.layoutManager = GridLayoutManager(
                activity,
                if (mListTypeMap["帖子"]?.size != null) mListTypeMap["帖子"]!!.size else 1,
                GridLayoutManager.VERTICAL,
                false
            )
            it.adapter = mListTypeAdapter
        }
        mListTypeAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val selectTopTitle = mListTypeAdapter.getItem(position) ?: return@OnItemClickListener
                mListTypeAdapter.selectItem(position)
                // requestData is true so a grid tap makes the fragment fetch for the new title.
                showLeaderBoardPage(mSelectLeaderBoardType, selectTopTitle, true)
            }
    }

    private fun initListTypeViewPager() {
        mLeaderBoardTypeList.forEach {
            var requestParams = ""
            // Only the type matching the "topType" argument takes "subPage" and the request
            // params; the others start on their first title.
            val selectTopTitle = if (it == arguments?.getString("topType")) {
                (arguments?.getString("subPage") ?: mListTypeMap[it]?.get(0) ?: "").also {
                    // Blanked so no later comparison with "topType" matches again once it has been
                    // used.
                    arguments?.putString("topType", "")
                    requestParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
                }
            } else {
                mListTypeMap[it]?.get(0) ?: ""
            }

            // A type with no branch here adds no fragment, which would shift the indices that
            // updateListType and showLeaderBoardPage rely on.
            when(it) {
                "帖子" -> {
                    ZkTopPictureFragment1().apply {
                        mFragments.add(this)
                        arguments = Bundle().apply {
                            putString("title", selectTopTitle)
                            putString("gender", this@InsLeaderBoardRootFragment.mGender)
                            putInt("platformId", ApiConstants.PLATFORM_ID_INS)
                            putString(ApiConstants.REQUEST_PARAMS, requestParams)
                        }
                    }
                }
            }
        }

        val pagerAdapter = FragmentAdapter(childFragmentManager, mFragments, false)
        mBinding.mVp.isScrollEnabled(false)
        mBinding.mVp.canScrollHorizontally(false)
        // The limit equals the number of types, so every page stays attached and setCurrentItem
        // switches pages without rebuilding them.
        mBinding.mVp.offscreenPageLimit = mLeaderBoardTypeList.size
        mBinding.mVp.adapter = pagerAdapter
    }

    /**
     * 设置榜单类型和榜单子标题
     */
    fun setLeaderBoardPage(selectLeaderBoardType: String, listType: String, requestParams: String = "") {
        // Example: setLeaderBoardPage("", "X") keeps the current type (or the first in the list if
        // that is blank) and shows title "X".
        var selectType = selectLeaderBoardType
        if (selectType.isBlank()) {
            selectType = mSelectLeaderBoardType.ifBlank {
                mLeaderBoardTypeList.firstOrNull() ?: ""
            }
        }
        mBinding.mTvTypeTitle.text = selectType
        mSelectLeaderBoardType = selectType
        // The header and mSelectLeaderBoardType are updated even for an unknown type; only the
        // page switch is skipped.
        if (mLeaderBoardTypeList.indexOf(selectType) < 0) {
            return
        }
        // The fragment is told to request data only when no params are given; given params reach
        // it through setRecoverParams in updateListType.
        showLeaderBoardPage(selectType, listType, requestParams.isBlank())
        updateListType(selectType, listType, requestParams)
    }

    /**
     * Shared by init, popup clicks and setLeaderBoardPage: loads the grid titles for the type,
     * hands request params to its fragment, picks the highlighted title and turns the pager.
     */
    private fun updateListType(selectItem: String, selectTopTitle: String = "", requestParams: String = "") {
        val listTypeList = mListTypeMap[selectItem]
        mListTypeAdapter.setNewData(listTypeList)
        val fragmentIndex = mLeaderBoardTypeList.indexOf(selectItem)
        val fragment = mFragments.getOrNull(fragmentIndex) as? BaseTopPictureFragment
        fragment?.setRecoverParams(requestParams)
        val title = selectTopTitle.ifBlank { fragment?.mTopTitle ?: "" }
        // Example: title "X" missing from the grid data, or blank, highlights index 0.
        val selectIndex = if (title.isNotBlank() && mListTypeAdapter.data.indexOf(title) >= 0) {
            mListTypeAdapter.data.indexOf(title)
        } else {
            0
        }
        mListTypeAdapter.selectItem(selectIndex)
        val currentFragmentIndex = mLeaderBoardTypeList.indexOf(selectItem)
        // false switches pages without a scroll animation.
        mBinding.mVp.setCurrentItem(currentFragmentIndex, false)
    }

    private fun showLeaderBoardPage(selectLeaderBoardType: String, selectTopTitle: String, requestData: Boolean) {
        val index = mLeaderBoardTypeList.indexOf(selectLeaderBoardType)
        // Returns for an unknown type or a child that is not a BaseTopPictureFragment.
        val fragment = (if (index == -1) null else mFragments[index] as? BaseTopPictureFragment) ?: return
        // A blank title leaves a fragment that already has one untouched, so reopening keeps its
        // current list.
        if (selectTopTitle.isBlank() && !fragment.mTopTitle.isBlank()) {
            return
        }
        // A blank title on an untitled fragment falls back to the type's first grid title, or ""
        // if there is none.
        val title = selectTopTitle.ifBlank { mListTypeMap[selectLeaderBoardType]?.firstOrNull() ?: "" }
        if (fragment is ITopRankType) {
            (fragment as ITopRankType).setTitle(title, requestData)
        }
    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        // Compares the category id with the stored gender; only a changed value is pushed to
        // ZkTopPictureFragment1 children.
        val gender = CategoryUtils.getCurrentCategoryId("zk")
        if (gender == mGender) {
            return
        }
        mGender = gender
        mFragments.forEach {
            if (it is ZkTopPictureFragment1) {
                it.setGender(mGender)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    fun showLeaderBoardIntro() {
        // Does nothing unless the fragment is resumed, since the dialog needs the activity.
        if (!isResumed) return

        val topInfoList = ArrayList<TopInfoModel>()

        // Any other type leaves the list empty, so the dialog opens with no entries.
        if (mSelectLeaderBoardType == "帖子") {
            topInfoList.add(
                TopInfoModel(
                    "热门帖子榜",
                    "计算帖子点赞量，取点赞量前1000的帖子"
                )
            )
            topInfoList.add(
                TopInfoModel(
                    "帖子飙升榜",
                    "计算帖子点赞环比，取点赞环比前1000的帖子"
                )
            )
            topInfoList.add(
                TopInfoModel(
                    "赞粉比榜",
                    "计算帖子的赞粉比，取点赞粉比前1000的帖子"
                )
            )
        }

        TopInfoBottomDialog(requireActivity()).apply {
            show()
            initInfo("在筛选范围内", topInfoList)
        }
    }

    override fun getPagePath(): String = "INS"

    /**
     * Empty: this fragment fetches nothing itself.
     */
    override fun loadData() {
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Logs a "选品-榜单" event with tab "INS" each time the fragment becomes visible.
        BuriedPointUtil.buriedPoint(context, "xp_list", "选品-榜单", mapOf("tab" to "INS"))
    }
}
