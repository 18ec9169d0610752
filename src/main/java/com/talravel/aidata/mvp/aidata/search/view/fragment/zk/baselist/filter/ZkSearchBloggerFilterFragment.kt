/*
 * Runs a global blogger search for one platform. A horizontal chip row holds a single sort chip,
 * and its popup lets the user pick a rank label. That choice and the search keyword are written
 * into the outer filter controller as "otherParams" for the list child built in createSubFragment.
 * The "platformId" argument decides both which rank labels are offered and which numeric codes are
 * sent. A keyword that arrives before the child list is ready is held in mKeyWord and applied
 * later in lazyLoadData. Result totals come back through onGetData and fill the count label.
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
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.presenter.ZkSearchBloggerPresenter
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.baselist.list.ZkSearchBloggerListFragment
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItemListAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterParentListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.network.support.ApiConstants

class ZkSearchBloggerFilterFragment : BaseOuterFilterFragment(), OnSearchTextChangeListener,
    OnZxhFilterParentListener {


    /**
     * Built in initChooseView, so the popup callbacks and onGetData-time code may use it only
     * after initWidget has run.
     */
    internal lateinit var mChooseItemListAdapter: ChooseItemListAdapter

    /**
     * Latest keyword from onTextChange; an empty string means none has arrived yet, and
     * lazyLoadData then sends nothing.
     */
    private var mKeyWord = ""
    /**
     * Created on the first showRankSelector call and reused afterwards, so its callbacks keep the
     * rank list captured on that first call.
     */
    internal var mSortRankPopupManager: SimpleRankPopupManager? = null

    /**
     * Assigned only in the view stub's inflate listener; any read before the stub inflates throws
     * because the property is lateinit.
     */
    private lateinit var mFilterBinding: LayoutSearchPicFilterBinding

    /**
     * Without arguments the platform falls back to PLATFORM_ID_INS, giving the three-label list.
     * The order matters: popup positions index into this list, and its first entry becomes the
     * default chip value.
     */
    private fun getRankList(): List<String> {
        val platformType = arguments?.getInt("platformId") ?: ApiConstants.PLATFORM_ID_INS
        return if(platformType == ApiConstants.PLATFORM_ID_PINTEREST){
            listOf(
                "综合",
                "最近更新",
                "月浏览最多",
                "粉丝最多",
                "收藏最多"
            )
        }else{
            listOf("综合", "粉丝最多", "最新收录")
        }


    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        mOutFilterController.mFilterViewStub.setOnInflateListener { stub, inflated ->
            mFilterBinding = LayoutSearchPicFilterBinding.bind(inflated)
        }
    }

    /**
     * The order is needed: the chip row is set up first, the filter panel is then hidden, and
     * finally the default rank and source params are written.
     */
    override fun initWidget() {
        super.initWidget()
        initChooseView()
        initFilterView()
        initDefaultValue()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        Log.d("lazyLoadData", "1")
        // Makes up for onTextChange returning early while the child was not initialised, so a
        // keyword typed earlier still reaches the request.
        if (mKeyWord != "") {
            mOutFilterController.setFilterResult {
                it["otherParams"] = mutableMapOf("keyword" to mKeyWord)
            }
        }
    }

    /**
     * Both rank lists start with "综合", so the default rankStatus works out to 110. With no
     * arguments the platformId defaults to 11, which falls to the else branch and gives sourceType
     * 1.
     */
    private fun initDefaultValue() {
        mOutFilterController.setFilterResult {
            it["otherParams"] = mutableMapOf(
                "rankStatus" to when (getRankList().firstOrNull()) {
                    "粉丝数降序" -> 1
                    "最新收录" -> 2
                    "综合" -> 110
                    else -> 110
                },
                "sourceType" to when (arguments?.getInt("platformId") ?: 11) {
                    50 -> 7
                    37 -> 5
                    else -> 1
                }
            )
        }
    }

    private fun initChooseView() {
        mFilterBinding.mRvChoose.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mFilterBinding.mRvChoose.itemAnimator = null
        mChooseItemListAdapter =
            ChooseItemListAdapter(R.layout.adapter_choose_item_normal).apply {
                bindToRecyclerView(mFilterBinding.mRvChoose)
            }

        mFilterBinding.mRvChoose.adapter = mChooseItemListAdapter
        val items = mutableListOf<ChooseItem>()
        if (getRankList().isNotEmpty()) {
            // The chip starts on the first rank label, which matches the default rankStatus from
            // initDefaultValue.
            items.add(ChooseItem("排序", ChooseItem.TYPE_SORT, getRankList().first()))
        }

        mChooseItemListAdapter.setNewData(items)
        mChooseItemListAdapter.setOnItemClickListener { _, _, position ->
            val item = mChooseItemListAdapter.getItem(position)
            when (item?.type) {
                ChooseItem.TYPE_SORT ->
                    showRankSelector()

            }
            // Keeps the tapped chip visible in the horizontal row after a tap.
            mFilterBinding.mRvChoose.scrollToPosition(position)
        }
    }

    private fun showRankSelector() {
        val rankList = getRankList()
        if (mSortRankPopupManager == null) {
            mSortRankPopupManager =
                SimpleRankPopupManager(mContext!!, null, true, false).apply {
                    setCallback(object : SimpleRankPopupManager.OnDropDownPopupCallback {
                        override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                            // The position comes from the adapter filled by
                            // setAdapterData(rankList), so it lines up with this same captured
                            // list.
                            val string = rankList[position]
                            mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_SORT, string)
                            mSortRankPopupManager!!.setSelect(position)
                            val platformType = arguments?.getInt("platformId") ?: ApiConstants.PLATFORM_ID_INS
                            // The rank label maps to a code. For example, "粉丝最多" sends 25 on
                            // PLATFORM_ID_PINTEREST and 1 on any other platform; an unknown label
                            // falls back to 110.
                            mOutFilterController.setFilterResult(
                                "otherParams", mapOf(
                                    "rankStatus" to when (string) {
                                        "综合" -> 110
                                        "最新收录" -> 2
                                        "月浏览最多" -> 23
                                        "粉丝最多" -> if(platformType==ApiConstants.PLATFORM_ID_PINTEREST) 25 else 1
                                        "最近更新" -> 5
                                        "收藏最多" -> 24
                                        else -> 110
                                    }
                                )
                            )

                        }

                        override fun configWindows(window: PopupWindow) {
                            // Closing the popup in any way folds the sort chip back to its
                            // collapsed look.
                            window.setOnDismissListener {
                                mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_SORT)
                            }
                        }
                    })
                    setAdapterData(rankList)
                }
        }
        mSortRankPopupManager!!.showPopupWindow(mFilterBinding.mRvChoose)
    }

    private fun initFilterView() {
        mFilterBinding.mFilterView.changeVisibleState(false)
    }

    override fun getFilterName(): String {
        // The name includes the platform name, using 11 as the platform id when no arguments are
        // set.
        return "全局搜索-博主-${AppUtils.transPlatformIdIntoName(arguments?.getInt("platformId") ?: 11)}"
    }

    override fun getFilterLayoutResId(): Int {
        return R.layout.layout_search_pic_filter
    }


    override fun createSubFragment(): BaseFragment {
        return ZkSearchBloggerListFragment().apply {
            setChildPresenter(ZkSearchBloggerPresenter())
            // Registering this fragment as the parent listener routes the child's data callbacks
            // to onGetData here.
            mOnZxhFilterParentListener = this@ZkSearchBloggerFilterFragment
            arguments = Bundle()
            setClickEvent {
            }
        }
    }

    override fun onTextChange(string: String) {
        mKeyWord = string
        Log.d("lazyLoadData", "2")
        // Until the child fragment exists, the keyword is only stored; lazyLoadData applies it
        // later.
        if (!mOutFilterController.checkChildFragmentInit()) {
            Log.d("lazyLoadData", "3")
            return
        }
        // The same keyword as the one already in otherParams is ignored, so a repeated text event
        // does not trigger another request.
        if (mOutFilterController.getOtherParams()?.get("keyword") == string) return
        mOutFilterController.setFilterResult(
            "otherParams", mapOf(
                "keyword" to string
            )
        )
    }

    override fun onGetData(map: Map<String, Any>) {
        // 总条数
        mFilterBinding.mTvTotalNum.changeVisibleState(true)
        // The count is taken from "data_total_count" in the result map and formatted by
        // NumberUtils before it is shown.
        mFilterBinding.mTvTotalNum.text = "共 ${NumberUtils.getNumber(map["data_total_count"].toString())} 条相关内容"
    }
}
