/*
 * Hosts the picture ("款式") search results for one platform, read from the "platformId" argument,
 * above a child list fragment. It feeds the outer filter controller three kinds of state:
 * "otherParams" (keyword, rankStatus, platformIdList, industry), "filter" (the filter dialog's
 * result) and the count badge. Choices come from the sort and industry chips, the filter dialog,
 * search text changes and category-change events. The platform picks the sort options, the
 * rankStatus codes and the dialog's register, fetcher, grouper and sorter. The filter layout
 * binding comes from a ViewStub, so it must be inflated before initWidget runs.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.baselist.filter

import android.os.Bundle
import android.util.Log
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterFragment
import com.talravel.aidata.databinding.LayoutSearchPicFilterBinding
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.presenter.ZkSearchPicPresenter
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.baselist.list.ZkSearchPicListFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.ZkSearchDataFetcher
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.ZkSearchPicParamsConvert
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.ZkSearchPinterestDataFetcher
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.group.ZkInsSearchEntityGrouper
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.group.ZkInsSearchEntitySort
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.group.ZkSearchEntityGrouper
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.group.ZkSearchEntitySort
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register.ZkSearchBrandFilterItemRegister
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register.ZkSearchDewuFilterItemRegister
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register.ZkSearchInsFilterItemRegister
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register.ZkSearchJiepaiFilterItemRegister
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register.ZkSearchPinterestFilterItemRegister
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register.ZkSearchPublishedFilterItemRegister
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register.ZkSearchSiteFilterItemRegister
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register.ZkSearchXhsFilterItemRegister
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItemListAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPackConfig
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterParentListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

/**
 * Acts as the search-text listener for the page and as the filter-parent listener handed to the
 * child list, which reports data back through onGetData.
 */
class ZkSearchPictureFilterFragment : BaseOuterFilterFragment(),
    OnSearchTextChangeListener,
    OnZxhFilterParentListener {
    /**
     * Assigned only in the ViewStub's inflate listener; every later access assumes the stub has
     * already inflated.
     */
    private lateinit var mFilterBinding: LayoutSearchPicFilterBinding
    /**
     * Holds the chip row. The chips are looked up by type, not by position, when their labels
     * change.
     */
    private lateinit var mChooseItemListAdapter: ChooseItemListAdapter
    /**
     * Both popup managers are created on the first tap of their chip and then reused, so their
     * adapter data and callbacks are fixed from that point on.
     */
    private  var mIndustryRankPopupManager : SimpleRankPopupManager?=null
    private  var mSortRankPopupManager : SimpleRankPopupManager?=null

    /**
     * Latest search text, kept even before the child fragment exists so lazyLoadData can apply it
     * later; empty means no keyword was entered.
     */
    private var mKeyWord = ""

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The binding cannot be built until the stub inflates, so it is captured here instead of
        // in initWidget.
        mOutFilterController.mFilterViewStub.setOnInflateListener { stub, inflated ->
            mFilterBinding = LayoutSearchPicFilterBinding.bind(inflated)
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Registration here is paired with the unregister in onDestroyView, so category events
        // arrive only while the view exists.
        EventBus.getDefault().register(this)
        // Order matters: initChooseView reads getRankList and needs the binding, and
        // initDefaultValue then sets the matching rankStatus and industry.
        initChooseView()
        initFilterView()
        initDefaultValue()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Applies a keyword typed before the child was ready; onTextChange stores it but returns
        // early in that case.
        if (mKeyWord != ""){
            mOutFilterController.setFilterResult {
                it.put("otherParams", mutableMapOf("keyword" to mKeyWord))
            }
        }
    }

    /**
     * Seeds otherParams from the first entry of the platform's rank list, so the request matches
     * the sort chip's initial label.
     */
    private fun initDefaultValue() {
        mOutFilterController.setFilterResult {
            val firstRank = getRankList().firstOrNull()
            // Bundle.getInt gives 0 when the key is missing, so the later INS fallback takes
            // effect only when arguments itself is null.
            val platformId = arguments?.getInt("platformId")
            // Some labels map to different codes per platform. For example, "点赞最多" gives 71 on
            // Pinterest, 20 on XHS and 2 elsewhere. A platform with an empty rank list has no
            // first entry and gets 0.
            val rankStatus =   when(firstRank){
                "精选"->30
                "点赞最多"->if(platformId==ApiConstants.PLATFORM_ID_PINTEREST) 71 else if(platformId==ApiConstants.PLATFORM_ID_XHS) 20 else 2
                "收藏最多"->70
                "最新发布"->if(platformId==ApiConstants.PLATFORM_ID_DEWU) 25 else 1
                "销量最多"->26
                "评价最多"->27
                "评论最多"-> if(platformId==ApiConstants.PLATFORM_ID_XHS) 21 else 3
                "赞粉比最多"-> if(platformId==ApiConstants.PLATFORM_ID_XHS) 33 else 44
                "综合"-> 110
                else->0
            }
            it.put("otherParams",
                mutableMapOf("rankStatus" to rankStatus,
                    "platformIdList" to listOf(platformId?:ApiConstants.PLATFORM_ID_INS),
                    "industry" to CategoryUtils.getCurrentCategoryId("zk")))
        }
    }

    // Choose item types: 9 is the sort item, 10 is the industry item
    private fun initChooseView() {
        mFilterBinding.mRvChoose.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mFilterBinding.mRvChoose.itemAnimator = null
        mChooseItemListAdapter = ChooseItemListAdapter(R.layout.adapter_choose_item_normal)
        mChooseItemListAdapter.bindToRecyclerView(mFilterBinding.mRvChoose)
        mFilterBinding.mRvChoose.adapter = mChooseItemListAdapter
        val listData = ArrayList<ChooseItem>()
        // Platforms without a rank list get no sort chip, so only the industry chip is shown.
        if (getRankList().isNotEmpty()){
            listData.add(ChooseItem("排序", ChooseItem.TYPE_SORT, getRankList().first()))
        }
        listData.add(ChooseItem("行业", ChooseItem.TYPE_GENDER))
        mChooseItemListAdapter.setNewData(listData)
        // Dispatch depends on the chip's type, so this works whether or not the sort chip is
        // present.
        mChooseItemListAdapter.setOnItemClickListener { _, _, position ->
            val chooseItem = mChooseItemListAdapter.getItem(position)
            when(chooseItem?.type){
                ChooseItem.TYPE_SORT->{
                    showRankSelector()
                }
                ChooseItem.TYPE_GENDER->{
                    showIndustrySelector()
                }
            }
            // Scrolls the tapped chip into view before its popup anchors to the row.
            mFilterBinding.mRvChoose.scrollToPosition(position)
        }
        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_GENDER, CategoryUtils.getCurrentCategoryId("zk"))
    }

    private fun showIndustrySelector() {
        // Index 0 "不限" stands for no industry: it is stored as "" and the chip shows the "行业"
        // placeholder.
        val list : List<String> = listOf("不限", "女装", "男装", "童装", "女童", "男童", "鞋靴")
        if (mIndustryRankPopupManager == null) {
            mIndustryRankPopupManager = SimpleRankPopupManager(mContext!!, null, true)
            mIndustryRankPopupManager?.setCallback(object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    val value =  list[position]
                    // The chip text changes before the request does, so the label and popup
                    // selection stay in step with the value sent.
                    mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_GENDER, if(value=="不限") "行业" else value)
                    mIndustryRankPopupManager?.setSelect(position)

                    // An industry change also replaces "filter" with an empty map and resets every
                    // dialog item. Stale filter choices from the previous industry are therefore
                    // not sent, and the badge count drops to match.
                    mOutFilterController.setFilterResult(mapOf("otherParams" to  mapOf("industry" to if(position==0)"" else value), "filter" to  mapOf()))
                    mFilterFragment.resetAllFilterItemValue()
                    mFilterBinding.mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
                    // Saves the choice under the "zk" key, the same key that initDefaultValue and
                    // initChooseView read back.
                    CategoryUtils.changeSavedId(if(position==0)"" else value, "zk")
                }

                override fun configWindows(window: PopupWindow) {
                    // Folding the chip on dismiss restores its collapsed look however the popup
                    // closes.
                    window.setOnDismissListener {
                        mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_GENDER)
                    }
                }
            })
            mIndustryRankPopupManager?.setAdapterData(list)

            // Preselects the saved category. For example, a saved "男装" selects index 2, and an id
            // that is not in the list falls back to 0 ("不限").
            var selectIndex = list.indexOf(CategoryUtils.getCurrentCategoryId("zk"))
            if (selectIndex < 0){
                selectIndex = 0
            }
            mIndustryRankPopupManager?.setSelect(selectIndex)
        }
        mIndustryRankPopupManager?.showPopupWindow(mFilterBinding.mRvChoose)
    }

    private fun showRankSelector() {
        // The list is captured by the callback on first creation. This holds because the platform
        // argument, and so the list, does not change.
        val list : List<String> = getRankList()
        if (mSortRankPopupManager == null) {
            mSortRankPopupManager = SimpleRankPopupManager(mContext!!, null, true)
            mSortRankPopupManager?.setCallback(object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    val value =  list[position]
                    mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_SORT, value)
                    mSortRankPopupManager?.setSelect(position)
                    // Only the rankStatus entry under otherParams is set here. The codes follow
                    // the same table as initDefaultValue, except that an unknown label gives 30
                    // here and 0 there.
                    mOutFilterController.setFilterResult("otherParams", mapOf(
                        "rankStatus" to when (value) {
                            "精选" -> 30
                            "点赞最多" -> if(arguments?.getInt("platformId")==ApiConstants.PLATFORM_ID_PINTEREST) 71 else if(arguments?.getInt("platformId")==ApiConstants.PLATFORM_ID_XHS) 20 else 2
                            "收藏最多" -> 70
                            "最新发布" -> if(arguments?.getInt("platformId")==ApiConstants.PLATFORM_ID_DEWU) 25 else 1
                            "销量最多" -> 26
                            "评价最多" -> 27
                            "评论最多" -> if(arguments?.getInt("platformId")==ApiConstants.PLATFORM_ID_XHS) 21 else 3
                            "赞粉比最多"->if(arguments?.getInt("platformId")==ApiConstants.PLATFORM_ID_XHS) 33 else 44
                            "综合"-> 110
                            else -> 30
                        }
                    ))
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_SORT)
                    }
                }
            })
            // No initial selection is set, unlike the industry popup.
            mSortRankPopupManager?.setAdapterData(list)
        }
        mSortRankPopupManager?.showPopupWindow(mFilterBinding.mRvChoose)
    }

    /**
     * The platform decides both the sort chip's options and its initial label. INS and XHS share
     * one five-entry list, and any platform not listed gets none.
     */
    private fun getRankList(): List<String>{
        return   when(arguments?.getInt("platformId")){
            ApiConstants.PLATFORM_ID_INS,ApiConstants.PLATFORM_ID_XHS-> listOf("综合","最新发布","点赞最多","评论最多","赞粉比最多")
            ApiConstants.PLATFORM_ID_DEWU->listOf("最新发布", "销量最多","评价最多")
            ApiConstants.PLATFORM_ID_PINTEREST ->listOf("精选","最新发布","收藏最多","点赞最多")
            else ->emptyList()
        }
    }

    private fun initFilterView() {
        // Each tap rebuilds the dialog input from the current industry, sent as "gender", and the
        // platform, falling back to INS when there are no arguments.
        mFilterBinding.mFilterView.setOnClickListener {
            mFilterFragment.setFilterData(mapOf(
                "gender" to ((mOutFilterController.getOtherParams()?.get("industry") as? String) ?: ""),
                "platformId" to (arguments?.getInt("platformId")?:ApiConstants.PLATFORM_ID_INS)
            )) { filterResult ->
                mOutFilterController.setFilterResult("filter", filterResult)
                // The badge is refreshed from the dialog after each confirmed result so it shows
                // the number of selected items.
                mFilterBinding.mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
            }.show(childFragmentManager, filterName)
        }
    }

    /**
     * Wires the dialog for the platform. Fashion shoots and brand share one register, which also
     * receives the platform id. Pinterest gets its own data fetcher, and INS its own grouper and
     * sorter.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
    val platformId = arguments?.getInt("platformId")
        mFilterFragment
            .setFilterItemRegister(when(platformId){
                ApiConstants.PLATFORM_ID_XHS -> ZkSearchXhsFilterItemRegister(requireActivity())
                ApiConstants.PLATFORM_ID_PINTEREST -> ZkSearchPinterestFilterItemRegister(requireActivity())
                ApiConstants.PLATFORM_ID_ALL_SITE -> ZkSearchSiteFilterItemRegister(requireActivity())
                ApiConstants.PLATFORM_ID_FASHION_SHOOTS,
                 ApiConstants.PLATFORM_ID_BRAND-> ZkSearchBrandFilterItemRegister(requireActivity(),platformId!!)
                ApiConstants.PLATFORM_ID_JIEPAI -> ZkSearchJiepaiFilterItemRegister(requireActivity())
                ApiConstants.PLATFORM_ID_PUBLISHED -> ZkSearchPublishedFilterItemRegister(requireActivity())
                ApiConstants.PLATFORM_ID_DEWU -> ZkSearchDewuFilterItemRegister(requireActivity())
                 else -> ZkSearchInsFilterItemRegister(requireActivity())
            })
            .setDataFetcher(if(platformId==ApiConstants.PLATFORM_ID_PINTEREST) ZkSearchPinterestDataFetcher() else ZkSearchDataFetcher())
            .setDataParamsConvert(ZkSearchPicParamsConvert())
            .setFilterEntityGrouper(if(platformId==ApiConstants.PLATFORM_ID_INS) ZkInsSearchEntityGrouper() else ZkSearchEntityGrouper())
            .setFilterEntitySorter(if(platformId==ApiConstants.PLATFORM_ID_INS) ZkInsSearchEntitySort() else ZkSearchEntitySort())
    }

    /**
     * Used as the dialog's tag when it is shown, and built from the platform's display name.
     */
    override fun getFilterName(): String {
        val platformId = arguments?.getInt("platformId")?:ApiConstants.PLATFORM_ID_INS
        return "全局搜索-款式-${AppUtils.transPlatformIdIntoName(platformId)}"
    }

    override fun getFilterLayoutResId(): Int {
        return R.layout.layout_search_pic_filter
    }

    /**
     * Builds the result list with its presenter, this fragment as the filter parent, a click
     * tracking event and a batch-operation config.
     */
    override fun createSubFragment(): BaseFragment {
        return ZkSearchPicListFragment().apply {
            setChildPresenter(ZkSearchPicPresenter())
            mOnZxhFilterParentListener = this@ZkSearchPictureFilterFragment
            val bundle = Bundle()
            // The child receives the platform under its own key, "target_platform_id", defaulting
            // to INS.
            bundle.putInt("target_platform_id", this@ZkSearchPictureFilterFragment.arguments?.getInt("platformId")?:ApiConstants.PLATFORM_ID_INS)
            setClickEvent{
                BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", mapOf("tab" to  "款式"))
            }
            val config = ZxhBaseListFragment.Config()
            val batchOpDataPackConfig = BatchOpDataPackConfig(ZkSearchPicListFragment::class.java, ZkSearchPicPresenter::class.java)
            config.batchOpDataPackConfig = batchOpDataPackConfig

            bundle.putParcelable("extra_key_config", config)
            // The bundle is assigned only after the config is added, so the child sees both
            // entries.
            arguments = bundle
        }
    }

    /**
     * Stores the text first so a later lazyLoadData can use it, then skips the update when the
     * child is not initialized or the keyword is unchanged, which avoids a redundant reload.
     */
    override fun onTextChange(string: String) {
        mKeyWord = string
        if (!mOutFilterController.checkChildFragmentInit()){
            return
        }
        val oldValue = mOutFilterController.getOtherParams()?.get("keyword")
        if (oldValue == string){
            return
        }
        mOutFilterController.setFilterResult("otherParams", mapOf("keyword" to string))
    }

    override fun onGetData(map: Map<String, Any>) {
        // The total label stays hidden until the first data callback; the count is formatted by
        // NumberUtils.
        mFilterBinding.mTvTotalNum.changeVisibleState(true)
        mFilterBinding.mTvTotalNum.text = "共 ${NumberUtils.getNumber(map["data_total_count"].toString())} 条相关内容"
    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        val id =   CategoryUtils.getCurrentCategoryName("zk", true)
        val gender = mOutFilterController.getOtherParams()?.get("industry")
        Log.d("changeCategory","id:$id gender:$gender")
        if (gender == id){
            return
        }
        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_GENDER, id)
        // The popup may not exist yet. If it does, a name missing from its list selects index 0
        // instead of -1.
        mIndustryRankPopupManager?.let {
            val index = it.getAdapterData().indexOf(id)
            it.setSelect(index.coerceAtLeast(0))
        }
        // Like a manual industry choice, this clears "filter" so stale dialog selections are not
        // sent with the new industry.
        mOutFilterController.setFilterResult(mapOf("otherParams" to  mapOf("industry" to id), "filter" to  mapOf()))
        // The dialog fragment is reset only once it has been set up; before that, only the request
        // parameters change.
        if (isFilterInit()){
            mFilterFragment.resetAllFilterItemValue()
            mFilterBinding.mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
        }
    }
}
