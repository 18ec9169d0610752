/*
 * Hosts the Taobao leader board: a row of four board labels above a pager of child board fragments
 * that cannot be swiped. loadData asks the presenter for activities and categories. Both callbacks
 * lead into onGetDataFinished, which builds the pager once both results are in, using the saved
 * root category or else the first one. Tab taps, setLeaderBoardPage and the "topType" argument all
 * turn a label into its index in mLeaderBoardTypeList, and the same index is used for mFragments
 * and the pager. Category changes arrive through EventBus and are pushed to every child fragment.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTaobaoLeaderBoardRootBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.GoodsLibActiveBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.mvp.aidata.selection.impl.TaoBaoLeaderBoardRootContract
import com.talravel.aidata.mvp.aidata.selection.model.SupportIntroFunctionEvent
import com.talravel.aidata.mvp.aidata.selection.presenter.TaoBaoLeaderBoardRootPresenter
import com.talravel.aidata.mvp.aidata.selection.view.support.IListSearchable
import com.talravel.aidata.mvp.aidata.top.model.TopInfoModel
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopInfoBottomDialog
import com.talravel.aidata.mvp.aidata.top.view.fragment.BaseTaoBaoTopFragment
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopBrandsDetailFragmentV2
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopGoodsDetailFragmentV2
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopShopDetailFragmentV2
import com.talravel.aidata.mvp.aidata.top.view.fragment.TopWordsDetailFragmentV2
import com.talravel.aidata.mvp.tiktok.top.model.TopCategoryChangeEvent
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * View side of TaoBaoLeaderBoardRootContract; the injected presenter sends its results back
 * through onCategoryDataSuc and onGetActivities.
 */
class TaoBaoLeaderBoardRootFragment : BaseInjectFragment<TaoBaoLeaderBoardRootPresenter>(),
    TaoBaoLeaderBoardRootContract.View {
    private lateinit var mBinding: FragmentTaobaoLeaderBoardRootBinding
    private lateinit var mListTypeAdapter: HomeGoodsLibTypeAdapter
    /**
     * The order of these labels sets the tab order, the grid's column count, the order of
     * mFragments and the pager positions. Every lookup uses indexOf on this list, so a label that
     * is not in it gives -1.
     */
    private val mLeaderBoardTypeList = arrayListOf("商品榜", "店铺榜", "品牌榜", "热词榜")
    /**
     * Filled by initListTypeViewPager in the same order as mLeaderBoardTypeList, and empty until
     * both data requests have finished; setLeaderBoardPage checks for that.
     */
    private val mFragments = ArrayList<BaseTaoBaoTopFragment<*>>()
    private val DEFAULT_LEADER_BOARD_TYPE = "商品榜"
    /**
     * Holds a label, not an index; it is turned into a position with indexOf each time it is
     * applied.
     */
    private var mSelectLeaderBoardType = DEFAULT_LEADER_BOARD_TYPE

    //分类列表
    private var mCategoryList = ArrayList<CategoryBean>()
    /**
     * The same list instance is handed to every child fragment in initListTypeViewPager.
     */
    private var mActivitiesList = ArrayList<SaleTimeModel>()
    /**
     * Set by onGetActivities even when it receives null, so a missing activity list does not stop
     * the pager from being built.
     */
    private var mActivitiesLoaded = false

    //一级分类id
    private var mRootId = ""

    //当前分类id（一级分类/二级分类）
    private var mId = ""

    override fun createViewByViewBinding() {
        // The delegate is read once here, and later code uses mBinding directly.
        val binding by viewBinding(FragmentTaobaoLeaderBoardRootBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int = R.layout.fragment_taobao_leader_board_root

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching this fragment as the view is what routes the presenter's results to
        // onCategoryDataSuc and onGetActivities.
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        // Paired with unregister in onDestroyView; both @Subscribe methods receive events only
        // while registered.
        EventBus.getDefault().register(this)
        super.initWidget()
        initLeaderBoardTypeRv()
        mBinding.topTypeBg.setBackgroundColor(Color.WHITE)
    }

    private fun initLeaderBoardTypeRv() {
        mListTypeAdapter = HomeGoodsLibTypeAdapter(R.layout.item_search_sub_title)
        // The span count equals the number of labels, so with four labels they sit in a single
        // row, one per column.
        val manager = GridLayoutManager(activity, mLeaderBoardTypeList.size, RecyclerView.VERTICAL, false)
        mBinding.mRvListType.layoutManager = manager
        mBinding.mRvListType.adapter = mListTypeAdapter
        // On a tap, the tapped label is highlighted, updateListType switches the pager, the label
        // is recorded and SupportIntroFunctionEvent(true) is posted.
        mListTypeAdapter.setOnItemClickListener { _, _, position ->
            mListTypeAdapter.getItem(position).let {
                // A null item for the tapped position ends the handler before any state changes.
                if (it == null) {
                    return@setOnItemClickListener
                }

                mListTypeAdapter.selectItem(position)

                updateListType(it)
                mSelectLeaderBoardType = it
                EventBus.getDefault().post(SupportIntroFunctionEvent(true))
            }
        }
        mListTypeAdapter.setNewData(mLeaderBoardTypeList)
        // Only a "topType" argument that matches one of the labels is used; a missing or unknown
        // value falls back to "商品榜". The pager does not exist yet, so this only records the
        // choice, and onGetDataFinished applies it later.
        if (mLeaderBoardTypeList.contains(arguments?.getString("topType"))) {
            mSelectLeaderBoardType = arguments?.getString("topType") ?: DEFAULT_LEADER_BOARD_TYPE
        } else {
            mSelectLeaderBoardType = DEFAULT_LEADER_BOARD_TYPE
        }

    }

    /**
     * Creates one child per label, in list order. All children get the same rootId, categoryId and
     * categoryTitle, plus the shared category and activity lists.
     */
    private fun initListTypeViewPager(
        rootId: String,
        categoryId: String,
        categoryTitle: String
    ) {
        mLeaderBoardTypeList.forEach {
            var subPage = ""
            var title = ""
            // Only the board named by the "topType" argument receives the incoming "subPage" and
            // REQUEST_PARAMS values; every other board gets empty strings.
            if (it == arguments?.getString("topType")) {
                subPage = arguments?.getString("subPage") ?: ""
                // Clearing "topType" as soon as it is read means these incoming values go to this
                // one fragment only and do not match again in later iterations or later builds.
                arguments?.putString("topType", "")
                title = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
            }
            // The branches differ only in the fragment class. A label with no branch here adds no
            // fragment, and the later pager positions would then no longer line up with
            // mLeaderBoardTypeList.
            when (it) {
                "商品榜" -> {
                    TopGoodsDetailFragmentV2().let { fragment ->
                        mFragments.add(fragment)
                        fragment.arguments = Bundle().apply {
                            putString(
                                "rootId",
                                rootId,
                            )
                            putString(
                                "id",
                                categoryId,
                            )
                            putString(
                                "categoryTitle",
                                categoryTitle
                            )
                            // The sub-page value is stored under the key "title", while the local
                            // variable named title holds the REQUEST_PARAMS value.
                            putString("title" , subPage)
                            putString(ApiConstants.REQUEST_PARAMS , title)
                        }
                        fragment.setCategoryList(mCategoryList)
                        fragment.setActivityList(mActivitiesList)
                    }
                }
                "店铺榜" -> {
                    TopShopDetailFragmentV2().let { fragment ->
                        mFragments.add(fragment)
                        fragment.arguments = Bundle().apply {
                            putString(
                                "rootId",
                                rootId,
                            )
                            putString(
                                "id",
                                categoryId,
                            )
                            putString(
                                "categoryTitle",
                                categoryTitle
                            )
                            putString("title" , subPage)
                            putString(ApiConstants.REQUEST_PARAMS , title)
                        }
                        fragment.setCategoryList(mCategoryList)
                        fragment.setActivityList(mActivitiesList)
                    }
                }
                "品牌榜" -> {
                    TopBrandsDetailFragmentV2().let { fragment ->
                        mFragments.add(fragment)
                        fragment.arguments = Bundle().apply {
                            putString(
                                "rootId",
                                rootId,
                            )
                            putString(
                                "id",
                                categoryId,
                            )
                            putString(
                                "categoryTitle",
                                categoryTitle
                            )
                            putString("title" , subPage)
                            putString(ApiConstants.REQUEST_PARAMS , title)
                        }
                        fragment.setCategoryList(mCategoryList)
                        fragment.setActivityList(mActivitiesList)
                    }
                }
                "热词榜" -> {
                    TopWordsDetailFragmentV2().let { fragment ->
                        mFragments.add(fragment)
                        fragment.arguments = Bundle().apply {
                            putString(
                                "rootId",
                                rootId,
                            )
                            putString(
                                "id",
                                categoryId,
                            )
                            putString(
                                "categoryTitle",
                                categoryTitle
                            )
                            putString("title" , subPage)
                            putString(ApiConstants.REQUEST_PARAMS , title)
                        }
                        fragment.setCategoryList(mCategoryList)
                        fragment.setActivityList(mActivitiesList)
                    }
                }

            }
        }
        mBinding.mVp.let {
            val adapter = FragmentAdapter(childFragmentManager, mFragments, false)
            it.isScrollEnabled(false)
            it.canScrollHorizontally(false)
            // Setting the limit to the number of boards keeps every page within four positions of
            // the current one, which covers all four, so switching tabs does not recreate the
            // children.
            it.offscreenPageLimit = mLeaderBoardTypeList.size
            it.adapter = adapter
        }
    }

    /**
     * Lets outside callers jump to a board and optionally to a sub-board. A blank label falls back
     * to the current selection and then to the first label. The title and the selection are
     * updated even when the label is unknown or the pager is not built yet; in those cases the
     * method stops there. Example: calling it with "" while "店铺榜" is selected re-applies index 1
     * and hands requestParams to that child.
     */
    fun setLeaderBoardPage(selectLeaderBoardType: String, listType: String , requestParams: String  = "") {
        var selectType = selectLeaderBoardType.ifBlank {
            mSelectLeaderBoardType.ifBlank { mLeaderBoardTypeList.firstOrNull() ?: "" }
        }
        mBinding.mTvTypeTitle.text = selectType
        mSelectLeaderBoardType = selectType
        val index = mLeaderBoardTypeList.indexOf(selectType)
        if (index < 0) {
            return
        }
        // Before the data arrives mFragments is empty. The stored selection is applied later by
        // onGetDataFinished, but this call's listType and requestParams are not kept.
        if (mFragments.size == 0) {
            return
        }
        showLeaderBoardPage(selectType, listType)
        updateListType(selectType , requestParams)
    }

    /**
     * Turns the label into one index that is used for the fragment list, the tab adapter and the
     * pager. getOrNull means a position with no fragment just skips setRecoverParams.
     */
    private fun updateListType(selectItem: String, requestParams: String  = "") {
        val position = mLeaderBoardTypeList.indexOf(selectItem)

        val fragment = mFragments.getOrNull(position)
        // requestParams defaults to empty, so a tab tap passes "" to setRecoverParams.
        fragment?.setRecoverParams(requestParams)

        mListTypeAdapter.selectItem(position)
        Log.d("aaaa", "${mListTypeAdapter.mSelectTitle}/${selectItem}")
        mBinding.mRvListType.scrollToPosition(position)

        // false switches to the page without a smooth scroll.
        mBinding.mVp.setCurrentItem(position, false)
    }

    /**
     * Chooses which sub-board, if any, to push to the child. A non-blank listType is passed on
     * unchanged. For a blank one: if the child's mTopTitle is non-blank, subType becomes null and
     * no call is made; otherwise "" is sent. Example: a blank listType with mTopTitle "热销" makes
     * no call, and with mTopTitle null it sends "".
     */
    private fun showLeaderBoardPage(selectLeaderBoardType: String, listType: String) {
        val index = mLeaderBoardTypeList.indexOf(selectLeaderBoardType)
        val fragment = mFragments.getOrNull(index)
        // 未指定子榜单且页面已有标题时保持不变
        var subType = listType.ifBlank {
            if (fragment != null && fragment.mTopTitle != null && fragment.mTopTitle!!.isNotBlank()) {
                null
            } else {
                ""
            }
        }
        subType?.let {
            fragment?.notifyLeaderBoardSubTypeChanged(it)
        }
    }

    /**
     * The two requests are independent; their callbacks may come back in either order and are
     * joined in onGetDataFinished.
     */
    override fun loadData() {
        mPresenter.getActivities()
        mPresenter.getCategoryData()
    }

    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {
        mCategoryList.clear()
        // An empty server list is replaced by the built-in CategoryUtils.mTaobaoCategory. If that
        // is empty too, the return below means the pager is never built from this callback.
        if (list.isNullOrEmpty()) {
            mCategoryList.addAll(CategoryUtils.mTaobaoCategory)
        } else {
            mCategoryList.addAll(list)
        }
        if (mCategoryList.size == 0) {
            return
        }
        onGetDataFinished()
    }

    /**
     * Entries are appended without clearing. A null or empty list leaves mActivitiesList empty.
     */
    override fun onGetActivities(list: List<GoodsLibActiveBean>?) {
        list?.forEach {
            mActivitiesList.add(
                SaleTimeModel(
                    it.endTime?.changeDate() ?: "",
                    0,
                    it.startTime?.changeDate() ?: "",
                    it.activityName,
                )
            )
        }
        mActivitiesLoaded = true
        onGetDataFinished()
    }

    /**
     * Both callbacks end here, so the pager is built by whichever of the two results arrives
     * second. Nothing is built until the activities have arrived and the category list is not empty.
     */
    private fun onGetDataFinished() {
        if (mActivitiesLoaded && mCategoryList.isNotEmpty()) {

            // Prefers the category whose id matches the saved Taobao id, and otherwise takes the
            // first category. Its id becomes mRootId; the title uses rootCategoryShortName, then
            // name, then "".
            var currentId = CategoryUtils.getCurrentCategoryId("taobao")
            var selectCategoryList = mCategoryList.find { it.first?.id == currentId }
            if (selectCategoryList == null) {
                selectCategoryList = mCategoryList.firstOrNull()
            }

            var selectCategoryTitle = ""
            selectCategoryList?.let {
                mRootId = it.first?.id ?: ""
                selectCategoryTitle =
                    it.first?.rootCategoryShortName ?: it.first?.name
                            ?: ""
            }

            // categoryId is passed empty, so every child starts at the root category with no
            // sub-category.
            initListTypeViewPager(
                rootId = mRootId,
                categoryId = "",
                categoryTitle = selectCategoryTitle,
            )
            // Applies the selection stored by initLeaderBoardTypeRv or setLeaderBoardPage now that
            // the pages exist.
            updateListType(mSelectLeaderBoardType)
        }
    }

    /**
     * Example: "a b" splits on spaces into ["a", "b"] and returns "a"; a string with no space
     * comes back as it is.
     */
    private fun String.changeDate(): String {
        return if (this.contains(" ")) {
            this.split(" ")[0]
        } else {
            this
        }
    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        //榜单页自身发出的分类切换不处理
        if (eventBean.fromPageType == "top" && eventBean.platformId == ApiConstants.PLATFORM_ID_TAOBAO) return
        // If the saved id already equals mRootId, nothing changes. An empty saved id stands for
        // the first category. When no category matches, both the title and mRootId come from the
        // first category. Example: saved id "12" with a list whose first id is "3" gives mRootId
        // "3" and that category's short name or name.
        val tempRootId = CategoryUtils.getCurrentCategoryId("taobao")
        if (tempRootId == mRootId) return
        val currentId = if (tempRootId.isEmpty()) mCategoryList.getOrNull(0)?.first?.id ?: "" else tempRootId
        val currentCategoryBeanList = mCategoryList.filter { it.first?.id == currentId }
        // Clearing the sub-category id means the children receive only the new root, with no
        // sub-category.
        mId = ""
        val currentCategory = if (currentCategoryBeanList.isEmpty()) mCategoryList else currentCategoryBeanList
        val rootCategoryShortName = currentCategory.getOrNull(0)?.first?.rootCategoryShortName
            ?: currentCategory.getOrNull(0)?.first?.name ?: ""
        mRootId =
            if (currentCategoryBeanList.isEmpty()) mCategoryList.getOrNull(0)?.first?.id
                ?: "" else currentId

        mFragments.forEach {
            it.setRootCategoryId(rootCategoryShortName, mRootId, mId)
        }
    }


    /**
     * Accepts only Taobao events. It stores the root and sub-category ids, pushes them with the
     * event's title to every child, and saves the root id through CategoryUtils.changeSavedId with
     * "top" as the page type.
     */
    @Subscribe
    fun onTopCategoryChangeEvent(event: TopCategoryChangeEvent) {
        if (event.fromPlatformId != ApiConstants.PLATFORM_ID_TAOBAO) {
            return
        }
        mRootId = event.rootId
        mId = event.categoryId
        mFragments.forEach {
            it.setRootCategoryId(event.title, mRootId, mId)
        }
        CategoryUtils.changeSavedId(mRootId, "taobao", false, "top", 8, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here matches the register call in initWidget, so no events are delivered
        // once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    fun showLeaderBoardIntro() {
        //防止引导提示在不相关页面也展示
        if (!isResumed) return
        // Entries are chosen by the selected label. A label that matches no branch leaves the list
        // empty, and the dialog is still shown.
        val topInfoList = ArrayList<TopInfoModel>()
        when (mSelectLeaderBoardType) {
            "商品榜" -> {
                topInfoList.add(
                    TopInfoModel(
                        "销量榜",
                        "热销：所选范围内销量较高的商品榜单\n飙升：所选范围内销量环比较高的商品榜单\n" +
                                "新品：所选范围内上架的商品且首日销量较高的商品榜单"
                    )
                )

                topInfoList.add(
                    TopInfoModel(
                        "销售额榜",
                        "热销：所选范围内销售额较高的商品榜单\n飙升：所选范围内销售额环比较高的商品榜单\n" +
                                "新品：所选范围内上架的商品且首日销售额较高的商品榜单"
                    )
                )

                topInfoList.add(
                    TopInfoModel(
                        "收藏榜",
                        "热门：所选范围内本期收藏较高的商品榜单\n飙升：所选范围内本期收藏环比较高的商品榜单"
                    )
                )
                topInfoList.add(
                    TopInfoModel(
                        "定金榜",
                        "定金预售：所选范围内本期预定件数较高的商品榜单"
                    )
                )
                topInfoList.add(TopInfoModel("爆款榜", "爆款：基于全网热度指数及商品热度综合计算得出爆款排名"))

                topInfoList.add(
                    TopInfoModel(
                        "访客榜",
                        "热门：所选范围内访客数较高的商品榜单\n飙升：所选范围内访客数排名上升较多的商品榜单"
                    )
                )

                topInfoList.add(
                    TopInfoModel(
                        "加购榜",
                        "热门：所选范围内加购人数较高的商品榜单\n飙升：所选范围内加购排名上升较多的商品榜单"
                    )
                )
            }
            "品牌榜" -> {
                topInfoList.add(
                    TopInfoModel(
                        "销量榜",
                        "热销品牌：所选范围内销量较高的品牌榜单\n" +
                                "热销商品：所选范围内销量较高的品牌下销量较高的商品榜单\n" +
                                "飙升品牌：所选范围内销量环比较高的品牌榜单\n" +
                                "飙升商品：所选范围内销量环比较高的品牌下销量环比较高的商品榜单\n" +
                                "上新商品：所选范围内上新商品首日销量较高的品牌下首日销量较高的商品榜单"
                    )
                )

                topInfoList.add(
                    TopInfoModel(
                        "销售额榜",
                        "热销品牌：所选范围内销售额较高的品牌榜单\n" +
                                "热销商品：所选范围内销售额较高的品牌下销售额较高的商品榜单\n" +
                                "飙升品牌：所选范围内销售额环比较高的品牌榜单\n" +
                                "飙升商品：所选范围内销售额环比较高的品牌下销售额环比较高的商品榜单\n" +
                                "上新商品：所选范围内上新商品首日销售额较高的品牌下首日销售额较高的商品榜单"
                    )
                )
                topInfoList.add(
                    TopInfoModel(
                        "定金榜",
                        "定金预售：所选范围内本期预定件数较高的品牌榜单"
                    )
                )
            }

            "店铺榜" -> {
                topInfoList.add(
                    TopInfoModel(
                        "销量榜",
                        "热销：所选范围内销量较高的店铺榜单\n" + "飙升：所选范围内销量环比较高的店铺榜单\n" + "新品：所选范围内上架的商品且首日销量较高的店铺榜单"
                    )
                )
                topInfoList.add(
                    TopInfoModel(
                        "销售额榜",
                        "热销：所选范围内销售额较高的店铺榜单\n" + "飙升：所选范围内销售额环比较高的商品榜单\n" + "新品：所选范围内上架的商品且首日销售额较高的店铺榜单"
                    )
                )
                topInfoList.add(
                    TopInfoModel(
                        "新品榜",
                        "上新款式榜：展示店铺新上的款式数量，并展示新上款式最多的店铺"
                    )
                )
                topInfoList.add(
                    TopInfoModel(
                        "收藏榜",
                        "热门：所选范围内本期收藏较高的店铺榜单\n飙升：所选范围内本期收藏环比较高的店铺榜单"
                    )
                )
                topInfoList.add(
                    TopInfoModel(
                        "定金榜",
                        "定金预售：所选范围内本期预定件数较高的店铺榜单"
                    )
                )
            }

            "热词榜" -> {
                topInfoList.add(
                    TopInfoModel(
                        "热词榜",
                        "基于淘宝/天猫直通车的TOP20万关键词词典，从用户搜索热度较高的词中提取关键词"
                    )
                )

                topInfoList.add(
                    TopInfoModel(
                        "热搜榜",
                        "基于淘宝/基于淘宝/天猫直通车的TOP20万关键词词典，展示用户搜索热度较高的词"
                    )
                )
                topInfoList.add(
                    TopInfoModel(
                        "飙升榜",
                        "基于淘宝/天猫直通车的TOP20万关键词词典，展示用户搜索热度本期上升幅度大的词"
                    )
                )
                topInfoList.add(
                    TopInfoModel(
                        "新增词",
                        "基于淘宝/天猫直通车的TOP20万关键词词典，展示本期新入榜的热词"
                    )
                )

            }
            else -> {}
        }

        // show() is called before initInfo fills in the content. The header line is set only when
        // the pager is at index 3, which is "热词榜" in the order of mLeaderBoardTypeList.
        TopInfoBottomDialog(requireActivity()).let {
            it.show()
            it.initInfo(
                if (mBinding.mVp.currentItem == 3) "基于淘宝/天猫直通车关键词词典，由无线端TOP20万热词表生成" else "",
                topInfoList
            )
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Sends an analytics event each time this page becomes visible, tagged with the tab "淘系".
        BuriedPointUtil.buriedPoint(context ,"xp_list", "选品-榜单" , mapOf("tab" to "淘系"))
    }

    fun navigateToSearch() {
        (mFragments.getOrNull(mBinding.mVp.currentItem) as? IListSearchable)?.navigateToSearch()
    }

    override fun getPagePath(): String = "淘系"
}
