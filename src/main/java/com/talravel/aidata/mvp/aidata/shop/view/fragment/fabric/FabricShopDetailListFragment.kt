/*
 * Builds the fabric list tab of a shop detail screen. It pairs a child FabricListFragment driven
 * by FabricShopDetailListPresenter with a horizontal row of three choose chips (sort, fabric
 * category, main color) and a filter button that opens a filter dialog. Each chip opens its own
 * popup, which is created on the first tap and reused after that. A choice in a popup updates the
 * chip's label and pushes parameters into mOutFilterController under "otherParams"; the filter
 * dialog pushes its result under "filter". getDefaultBundle seeds the starting otherParams, and
 * lazyLoadData fills the color list that the color popup shows later.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.fabric

import android.os.Bundle
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric.FabricListFragment
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItemListAdapter
import com.talravel.aidata.mvp.aidata.shop.presenter.FabricFilterDataSource
import com.talravel.aidata.mvp.aidata.shop.presenter.FabricShopDetailListPresenter
import com.talravel.aidata.mvp.aidata.shop.view.activity.FabricShopDetailActivity
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.fabric.TaoBaoFabricShopDetailDataFetcher
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.fabric.TaoBaoFabricShopDetailItemRegister
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.fabric.TaoBaoFabricShopDetailParamsConvert
import com.talravel.aidata.mvp.aidata.shop.view.manager.ColorPopManager
import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.SelectorManager
import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.TwoLevelAreaSelectorManager
import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy.TwoLevelMultiSelectedStrategy
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ColorsBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment
import kotlinx.android.synthetic.main.layout_shop_detail_fabric_list_filter.*

class FabricShopDetailListFragment : BaseOuterFilterFragment() {

    // Assigned only in initChooseView, so every popup callback that touches it depends on
    // initWidget having run first.
    private lateinit var mChooseItemListAdapter: ChooseItemListAdapter

    // Created on the first showRankSelector call and reused for later taps.
    var mSortRankPopupManager: SimpleRankPopupManager? = null

    // Names of the top-level colors picked last time; handed back to the color popup on each show
    // so it reopens with them selected.
    private val mSelectColorList = ArrayList<String>()
    // Stays empty if lazyLoadData finds no color node or the node has no children, in which case
    // the color popup gets an empty list.
    private val mColorList = ArrayList<ColorsBean>()
    private var mFabricSelector: TwoLevelAreaSelectorManager? = null
    private var mColorPopManager: ColorPopManager? = null
    // Last selection from the fabric selector, keyed by first-level id with the chosen
    // second-level ids as values; restored into the selector every time it opens.
    private var mSelectedRegionIds: Map<String, List<String>>? = null


    // The child list gets "enableTag" set to true and its presenter injected before it is returned
    // to the base class.
    override fun createSubFragment(): BaseFragment = FabricListFragment().also {
        val bundle = Bundle().apply {
            putBoolean("enableTag", true)
        }
        it.arguments = bundle
        it.setChildPresenter(FabricShopDetailListPresenter())
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Looks up the node named "色系" inside the resource string; a null result leaves mColorList
        // untouched.
        val colorNode = NetworkUtils.getItemName(AppUtils.getString(R.string.cloth_design_consideration), "色系")
        colorNode?.let {
            // Serializing to JSON and parsing it back converts whatever type getItemName returns
            // into an ItemColorTreeValueBean.
            val nodeJson = GsonUtil.mGson.toJson(colorNode)
            val json = GsonUtil.mGson.fromJson(nodeJson, ItemColorTreeValueBean::class.java)
            val colorList = json.children
            colorList?.let {
                // Clearing before adding keeps repeated lazy loads from duplicating colors.
                mColorList.clear()
                mColorList.addAll(ArrayList(colorList))
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
        initChooseView()
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        // A missing "shopId" argument is sent as a null teamId.
        val shopId = arguments?.getString("shopId")
        fragment?.setFilterResult("otherParams", hashMapOf<String, String?>().apply {
            put("teamId", shopId)
            // An empty sortField with "desc" is the same pair showRankSelector sends for "最新",
            // which is the first rank item and the chip's default label.
            put("sortField", "")
            put("sortOrder", "desc")
        })
    }


    // Order matters: popup positions index this list, and its first entry is the sort chip's
    // initial value.
    private fun getRankList(): List<String> {
        return arrayListOf("最新", "价格降序", "价格升序")
    }

    private fun initChooseView() {
        mRvChoose.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mRvChoose.itemAnimator = null
        mChooseItemListAdapter = ChooseItemListAdapter().apply {
            bindToRecyclerView(mRvChoose)
        }
        mRvChoose.adapter = mChooseItemListAdapter

        val chooseList = arrayListOf<ChooseItem>()
        chooseList.add(ChooseItem("排序", ChooseItem.TYPE_SORT, getRankList().first()))
        chooseList.add(ChooseItem("面料", ChooseItem.TYPE_FABRIC))
        chooseList.add(ChooseItem("主推色", ChooseItem.TYPE_COLOR))

        mChooseItemListAdapter.setNewData(chooseList)
        // Dispatches on the chip's type rather than its position, then scrolls the row so the
        // tapped chip is visible.
        mChooseItemListAdapter.setOnItemClickListener { _, _, position ->
            val item = mChooseItemListAdapter.getItem(position)
            item?.let {
                when (it.type) {
                    ChooseItem.TYPE_SORT -> showRankSelector()
                    ChooseItem.TYPE_FABRIC -> showFabricDropDownPopupManager(it.type)
                    ChooseItem.TYPE_COLOR -> showColorDropDownPopupManager()
                }
            }
            mRvChoose.scrollToPosition(position)
        }

        // Every tap re-installs the result callback, which stores the dialog result under "filter"
        // and refreshes the count badge, then shows the dialog tagged with filterName.
        mFilterView.setOnClickListener {
            (mFilterFragment as BaseFilterDialogFragment<*, *, *>).apply {
                setFilterData {
                    mOutFilterController.setFilterResult("filter", it)
                    mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
                }
            }.also { it.show(childFragmentManager, filterName) }
        }

    }

    private fun showFabricDropDownPopupManager(type: Int) {
        // Built only once, so the dismiss listener keeps the `type` passed on the first call.
        if (mFabricSelector == null) {
            mFabricSelector = TwoLevelAreaSelectorManager(mContext!!, SelectorManager(arrayListOf(), TwoLevelMultiSelectedStrategy()))
            mFabricSelector!!.setOnAreaSelectedListener(object : TwoLevelAreaSelectorManager.OnAreaSelectedListener {
                // The map is flattened into category ids. A first-level id with no children stands
                // for itself; otherwise its child ids are used. Example: {"A": [], "B":
                // ["b1","b2"]} gives ["A","b1","b2"] and the label "面料(3)". An empty map gives an
                // empty label and an empty category list.
                override fun onSelect(ids: Map<String, List<String>>) {
                    mSelectedRegionIds = ids
                    val fIdsList: MutableList<String> = mutableListOf()
                    ids.keys.forEach {
                        val sIds: List<String>? = ids[it]
                        if (sIds == null || sIds.isEmpty()) {
                            fIdsList.add(it)
                        } else {
                            sIds.forEach { sid ->
                                fIdsList.add(sid)
                            }
                        }
                    }
                    val desc = if (fIdsList.size == 0) "" else "面料(${fIdsList.size})"
                    mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_FABRIC, desc)
                    mOutFilterController.setFilterResult("otherParams", hashMapOf<String, Any>().apply {
                        put("category", fIdsList)
                    })
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        // Closing the popup folds the chip back, however the popup was dismissed.
                        mChooseItemListAdapter.foldChooseItem(type)
                    }
                }
            })
            // Options come from the data source entry labelled "品类".
            mFabricSelector!!.setAdapterData(FabricFilterDataSource.getFilterDataByLabelName("品类"))

        }

        // If the host is FabricShopDetailActivity and scrollToBottom returns true, the popup shows
        // at once. Otherwise it waits 500 ms before anchoring under mRvChoose.
        val shopDetailActivity = activity as? FabricShopDetailActivity
        AppUtils.runOnUIDelayed({
            mFabricSelector!!.showPopupWindow(mRvChoose)
            // The previous selection is applied after the window is shown; on the first open it is
            // an empty map.
            mFabricSelector!!.setSelectIds(mSelectedRegionIds ?: emptyMap())
        }, (shopDetailActivity?.scrollToBottom() ?: false).let { if (it) 0L else 500L })
    }

    private fun showColorDropDownPopupManager() {
        if (mColorPopManager == null) {
            mColorPopManager = ColorPopManager(requireActivity(), object : ColorPopManager.OnPopManagerCallback {
                // With two parent colors picked, the chip reads "<name>(2)" and mSelectColorList
                // gets their non-null names. "fabricSpecificationPics" receives only the
                // children's names, never the parents'. A null or empty list blanks the label and
                // sends an empty list.
                override fun onColorSelected(data: List<ColorsBean>?) {
                    mChooseItemListAdapter.getChooseItemByType(ChooseItem.TYPE_COLOR)?.let { chooseItem ->
                        val desc = if (data == null || data.isEmpty()) {
                            ""
                        } else {
                            "${chooseItem.name}(${data.size})"
                        }
                        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_COLOR, desc)
                    }
                    mSelectColorList.clear()
                    val selectColors = data?.map { it.name }?.filterNotNull()
                    mSelectColorList.addAll(selectColors ?: emptyList())

                    val otherSelectColors = arrayListOf<String>()
                    data?.forEach {
                        val children = it.children
                        children?.forEach { subColorNode ->
                            val name = subColorNode.name ?: return@forEach
                            otherSelectColors.add(name)
                        }
                    }
                    mOutFilterController.setFilterResult("otherParams", hashMapOf<String, Any>().apply {
                        put("fabricSpecificationPics", otherSelectColors)
                    })
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_COLOR)
                    }
                }
            })
        }

        val shopDetailActivity = activity as? FabricShopDetailActivity
        AppUtils.runOnUIDelayed({
            mColorPopManager!!.showPopupWindow(mRvChoose)
            // The adapter data and the previous selection are set again on every show, after the
            // window opens; the fallback delay here is 300 ms.
            mColorPopManager!!.setAdapter(mColorList)
            mColorPopManager!!.setColor(mSelectColorList)
        }, (shopDetailActivity?.scrollToBottom() ?: false).let { if (it) 0L else 300L })
    }


    private fun showRankSelector() {
        val rankList = getRankList()
        // The callback captures rankList from the first call; each call builds the same three
        // entries, so positions still line up.
        if (mSortRankPopupManager == null) {
            mSortRankPopupManager = SimpleRankPopupManager(mContext!!, null, true)
            mSortRankPopupManager!!.setCallback(object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    // Mapping: "最新" sends "" and "desc", "价格降序" sends "priceMin" and "desc", and
                    // "价格升序" sends "priceMin" and "asc".
                    val selectorRank = rankList[position]
                    mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_SORT, selectorRank)
                    mSortRankPopupManager!!.setSelect(position)
                    mOutFilterController.setFilterResult("otherParams", mapOf(
                            "sortField" to if (selectorRank == "最新") "" else "priceMin",
                            "sortOrder" to if (selectorRank == "价格升序") "asc" else "desc"
                    ))
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_SORT)
                    }
                }

            })
            mSortRankPopupManager!!.setAdapterData(rankList)
        }
        // Unlike the other two popups, this one shows immediately without waiting on the host's
        // scroll.
        mSortRankPopupManager!!.showPopupWindow(mRvChoose)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Runs after super so mFilterFragment is set. The dialog is wired with this page's item
        // register, params converter and data fetcher.
        mFilterFragment.setFilterItemRegister(TaoBaoFabricShopDetailItemRegister(supportActivity))
            .setDataParamsConvert(TaoBaoFabricShopDetailParamsConvert())
            .setDataFetcher(TaoBaoFabricShopDetailDataFetcher())

    }

    override fun getFilterLayoutResId(): Int = R.layout.layout_shop_detail_fabric_list_filter
    // Used as the fragment tag when the filter dialog is shown.
    override fun getFilterName(): String = "面料店铺详情"
}
