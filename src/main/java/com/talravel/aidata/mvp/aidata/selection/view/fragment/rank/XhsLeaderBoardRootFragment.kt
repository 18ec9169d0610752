/*
 * Hosts a leaderboard screen with three linked controls: a drop-down of top-level types, a
 * horizontal list of that type's sub-lists, and a pager that cannot be swiped and holds one child
 * page per type. The selected type is kept in mSelectLeaderBoardType and shared by the popup, the
 * list and the pager. Pages are looked up by the type's index in mLeaderBoardTypeList. In
 * initWidget, initSortPopupManager must read the "topType" argument before initListTypeViewPager
 * clears it. Gender changes arrive through EventBus, which is registered in initWidget and
 * unregistered in onDestroyView.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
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
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.BaseZkTopFragment
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.ZkTopPictureFragment1
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class XhsLeaderBoardRootFragment : BaseFragment() {

    private lateinit var mBinding: FragmentTaobaoLeaderBoardRootBinding

    /**
     * The order of this array sets the popup positions and the indices used to find pages in
     * mFragments.
     */
    private val mLeaderBoardTypeList = App.instance.resources.getStringArray(R.array.array_xhs_top).toList()

    /**
     * Keys must match entries of the type array, or updateListType gets a null sub-list. "热词" has
     * one fixed entry and no resource.
     */
    private val mListTypeMap = androidx.collection.ArrayMap<String, List<String>>().apply {
        this["帖子"] = App.instance.resources.getStringArray(R.array.array_xhs_top_picture).toList()
        this["博主"] = App.instance.resources.getStringArray(R.array.array_xhs_top_blogger).toList()
        this["品牌"] = App.instance.resources.getStringArray(R.array.array_xhs_top_brand).toList()
        this["热词"] = listOf("热词榜")
    }

    private lateinit var mLeaderBoardTypePopupManager: SimpleRankPopupManager

    /**
     * Filled only by initListTypeViewPager and read with getOrNull, so a type without a page
     * yields null rather than throwing.
     */
    private val mFragments: MutableList<Fragment> = mutableListOf()

    private lateinit var mListTypeAdapter: HomeGoodsLibTypeAdapter

    private val DEFAULT_LEADER_BOARD_TYPE = "帖子"

    private var mSelectLeaderBoardType = DEFAULT_LEADER_BOARD_TYPE

    /**
     * Cached so changeCategory can skip pushing an unchanged gender to the pages.
     */
    private var mGender = ""

    override fun getLayoutId() = R.layout.fragment_taobao_leader_board_root

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTaobaoLeaderBoardRootBinding::bind)
        mBinding = binding
    }

    override fun loadData() {
    }

    override fun initWidget() {
        EventBus.getDefault().register(this)
        super.initWidget()
        mBinding.mGroupTopType.visibility = View.GONE

        // Read before the pager is built, because each page receives the gender in its arguments.
        mGender = currentGender()

        initSortPopupManager()
        initListTypeRv()
        initListTypeViewPager()

        // An empty "subPage" makes updateListType fall back to the page's own mTopTitle.
        updateListType(mSelectLeaderBoardType, arguments?.getString("subPage").orEmpty())
    }

    private fun initSortPopupManager() {
        val rankList = mLeaderBoardTypeList
        // Throws if mContext is null, so this must run while the fragment is attached.
        mLeaderBoardTypePopupManager = SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                // A pick updates the popup, the sub-list and pager, the title and the stored type,
                // then posts the intro-support flag.
                mLeaderBoardTypePopupManager.setSelect(position)
                val type = rankList[position]
                updateListType(type)
                mBinding.mTvTypeTitle.text = type
                mSelectLeaderBoardType = type
                // The flag is false only for "热词".
                EventBus.getDefault().post(SupportIntroFunctionEvent(type != "热词"))
            }

            override fun configWindows(window: PopupWindow) {
                // Dismissing by any means turns the arrow back to its collapsed state.
                window.setOnDismissListener {
                    showExpandOrShrinkAnimation(mBinding.mTvTypeTitle, mBinding.mTvTypeDown, false)
                }
            }
        })
        val topType = arguments?.getString("topType")
        // A "topType" of "博主" that is in the array becomes the selection; an unknown or missing
        // value selects "帖子".
        mSelectLeaderBoardType = if (topType != null && topType in rankList) topType else DEFAULT_LEADER_BOARD_TYPE
        mLeaderBoardTypePopupManager.setAdapterData(rankList)
        mLeaderBoardTypePopupManager.setSelect(rankList.indexOf(mSelectLeaderBoardType))
        mBinding.mTvTypeTitle.text = mSelectLeaderBoardType
        mBinding.mViewType.run {
            setOnClickListener {
                // Resyncs the highlight before showing, since the popup may have closed earlier
                // without a pick.
                mLeaderBoardTypePopupManager.setSelect(rankList.indexOf(mSelectLeaderBoardType))
                mLeaderBoardTypePopupManager.showPopupWindow(it)
                // 修改指示剪头方向
                showExpandOrShrinkAnimation(mBinding.mTvTypeTitle, mBinding.mTvTypeDown, true)
            }
        }
    }

    private fun showExpandOrShrinkAnimation(tvTitle: TextView, tvDown: IconFontTextView, isExpand: Boolean) {
        AnimationUtil.setRankAnimation(tvTitle, tvDown, isExpand)
    }

    private fun initListTypeRv() {
        mListTypeAdapter = HomeGoodsLibTypeAdapter()
        mBinding.mRvListType.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRvListType.adapter = mListTypeAdapter
        // A null item is ignored. Otherwise the row is highlighted and the current page is told to
        // switch to that title and request data.
        mListTypeAdapter.setOnItemClickListener { _, _, position ->
            mListTypeAdapter.getItem(position)?.let {
                mListTypeAdapter.selectItem(position)
                showLeaderBoardPage(mSelectLeaderBoardType, it, true)
            }
        }
    }

    private fun initListTypeViewPager() {
        for (leaderBoardType in mLeaderBoardTypeList) {
            val topTitle: String
            var params: String
            // After the first match, "topType" is set to "", so at most one type restores from the
            // arguments.
            val isRecover = leaderBoardType == arguments?.getString("topType")
            if (isRecover) {
                // Uses "subPage" when present, otherwise the first sub-list title of that type.
                topTitle = arguments?.getString("subPage") ?: mListTypeMap[leaderBoardType]?.get(0).orEmpty()
                arguments?.putString("topType", "")
                params = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
            } else {
                topTitle = mListTypeMap[leaderBoardType]?.get(0).orEmpty()
                params = ""
            }
            // Only "帖子" builds a page. Other types add nothing, so mFragments can be shorter than
            // the type list.
            when (leaderBoardType) {
                "帖子" -> {
                    mFragments += ZkTopPictureFragment1().apply {
                        arguments = Bundle().apply {
                            putString("title", topTitle)
                            putString("gender", mGender)
                            putString(ApiConstants.REQUEST_PARAMS, params)
                            putInt("platformId", ApiConstants.PLATFORM_ID_XHS)
                        }
                    }
                }
            }
        }
        val adapter = FragmentAdapter(childFragmentManager, mFragments, false)
        // With swiping off, pages change only through setCurrentItem in updateListType.
        mBinding.mVp.isScrollEnabled(false)
        mBinding.mVp.canScrollHorizontally(false)
        // Keeps every page alive so switching types does not rebuild them.
        mBinding.mVp.offscreenPageLimit = mLeaderBoardTypeList.size
        mBinding.mVp.adapter = adapter
    }

    /**
     * Refills the sub-list for the type, passes any restore params to the page, picks the
     * highlighted sub-list, then moves the pager to the type's index.
     */
    fun updateListType(selectItem: String, selectTopTitle: String = "", requestParams: String = "") {
        val listType = mListTypeMap[selectItem]
        mListTypeAdapter.setNewData(listType)
        val index = mLeaderBoardTypeList.indexOf(selectItem)
        val baseFragment = mFragments.getOrNull(index)
        val recoverTopTitle = when (baseFragment) {
            is BaseTopPictureFragment<*> -> {
                baseFragment.setRecoverParams(requestParams)
                baseFragment.mTopTitle
            }
            is BaseZkTopFragment<*> -> {
                baseFragment.setRecoverParams(requestParams)
                baseFragment.mTopTitle
            }
            else -> ""
        }
        // An explicit title wins. If selectTopTitle is "" and the page's mTopTitle is "新帖榜", that
        // title is used.
        val topTitle = selectTopTitle.ifBlank { recoverTopTitle }


        // A title missing from the list, or a null list, selects position 0.
        val selectIndex = listType?.indexOf(topTitle)?.takeIf { it != -1 } ?: 0
        mListTypeAdapter.selectItem(selectIndex)
        mBinding.mRvListType.scrollToPosition(selectIndex)
        mBinding.mVp.setCurrentItem(index, false)
    }

    /**
     * 恢复维度
     */
    fun setLeaderBoardPage(selectLeaderBoardType: String, listType: String, requestParams: String = "") {
        // Falls back from the argument to the current selection, then to the first type in the
        // array.
        var selectType = selectLeaderBoardType.ifBlank { mSelectLeaderBoardType.ifBlank { mLeaderBoardTypeList.firstOrNull().orEmpty() } }
        mBinding.mTvTypeTitle.text = selectType
        mSelectLeaderBoardType = selectType
        val index = mLeaderBoardTypeList.indexOf(selectType)
        // The title text and stored type are already updated even when the type has no index.
        if (index < 0) return
        val baseFragment = mFragments.getOrNull(index) ?: return
        val recoverTopTitle = when (baseFragment) {
            is BaseTopPictureFragment<*> -> {
                baseFragment.mTopTitle
            }
            is BaseZkTopFragment<*> -> {
                baseFragment.mTopTitle
            }
            else -> ""
        }
        // The return inside ifBlank leaves the whole method. A blank listType on a page that
        // already has a title changes nothing more.
        var topTitle = listType.ifBlank {
            if (recoverTopTitle.isNotBlank()) return
            mListTypeMap[selectType]?.firstOrNull().orEmpty()
        }
        val fragment = mFragments[index]
        if (fragment is BaseTopPictureFragment<*>) {
            // Stored before showLeaderBoardPage so the page and updateListType agree on the title.
            fragment.mTopTitle = topTitle
        } else if (fragment is BaseZkTopFragment<*>) {
            fragment.mTopTitle = topTitle
        }
        // Data is requested only without restore params. With params, updateListType hands them to
        // the page through setRecoverParams.
        showLeaderBoardPage(selectType, topTitle, requestParams.isBlank())
        updateListType(selectType, topTitle, requestParams)

    }

    /**
     * Does nothing when the type has no page or the page does not implement ITopRankType.
     */
    private fun showLeaderBoardPage(selectLeaderBoardType: String, listType: String, requestData: Boolean) {
        val index = mLeaderBoardTypeList.indexOf(selectLeaderBoardType)
        val fragment = mFragments.getOrNull(index)
        if (fragment is ITopRankType) {
            fragment.setTitle(listType, requestData)
        }
    }

    /**
     * The current "zk" category name when it is one of the gender tabs; otherwise the pages fall
     * back to "女装".
     */
    private fun currentGender(): String = CategoryUtils.getCurrentCategoryName("zk")
        .takeIf { it in resources.getStringArray(R.array.array_zk_top_gender) } ?: "女装"

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        // Events from the "top" page pass only for the TikTok or Taobao platform ids. Events from
        // any other page always pass.
        if (eventBean.fromPageType == "top") {
            if (eventBean.platformId != ApiConstants.PLATFORM_ID_TIKTOK && eventBean.platformId != ApiConstants.PLATFORM_ID_TAOBAO) {
                return
            }
        }

        val gender = currentGender()
        // Skips when the resolved gender is unchanged, including when both fall back to "女装".
        if (gender == mGender) return
        mGender = gender

        mFragments.forEach {
            // Only ZkTopPictureFragment1 pages receive the new gender.
            if (it is ZkTopPictureFragment1) {
                it.setGender(mGender)
            }
        }
    }

    override fun getPagePath(): String {
        return "小红书"
    }

    fun getSelectTopType(): String = mSelectLeaderBoardType

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    fun showLeaderBoardIntro() {
        // Ignored unless resumed, so no dialog opens from a hidden page.
        if (!isResumed) {
            return
        }
        val dialogData = arrayListOf<TopInfoModel>()
        // Only "帖子" fills the data. Any other type shows the dialog with an empty list.
        when (mSelectLeaderBoardType) {
            "帖子" -> {
                dialogData.add(TopInfoModel("热门笔记榜", "计算笔记点赞量，取点赞量前1000的笔记"))
                dialogData.add(TopInfoModel("笔记飙升榜", "计算笔记点赞增量环比，取点赞增量环比前1000的笔记"))
                dialogData.add(TopInfoModel("赞粉比榜", "计算笔记的赞粉比，取点赞粉比前1000的笔记"))
                dialogData.add(TopInfoModel("新帖榜", "发布笔记的累计点赞，取点累计点赞前1000的笔记"))
            }
        }
        val dialog = TopInfoBottomDialog(requireActivity())
        // initInfo is called after show.
        dialog.show()
        dialog.initInfo("在筛选范围内", dialogData)
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Logs an analytics event each time the fragment becomes visible.
        BuriedPointUtil.buriedPoint(
            context, "xp_list", "选品-榜单", mapOf(
                "tab" to "小红书"
            )
        )
    }
}
