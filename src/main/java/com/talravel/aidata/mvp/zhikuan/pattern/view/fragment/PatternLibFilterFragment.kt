/*
 * Pattern-library list screen whose behaviour depends on a category label passed as the "type"
 * argument. That label picks the extra source parameter, the rank source, whether sorting is
 * shown, and whether the hot-word strip is used. Hot words appear both in a horizontal
 * RecyclerView and in a drop-down popup. A selection in either one turns the word's mappingWord
 * into a keyword, which onTextChange writes into the outer filter controller under "otherParams".
 * mFilterBinding is assigned only when the filter view stub inflates, and the hot-word adapter
 * only in initHotWords, so both must exist before setHotWordsData is called.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.fragment

import android.util.Log
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BasePatternListFragment
import com.talravel.aidata.base.BaseRankModel
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.databinding.LayoutPatternLibFilterBinding
import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPatternListPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.lib.view.adapter.CategoryTagAdapter
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.SimpleStylePopupManager
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternHotWordsBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternLibRankModel
import com.talravel.aidata.mvp.zhikuan.pattern.view.activity.PatternLibActivity
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter.PatternLibFilterDataFetcher
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter.PatternLibFilterItemGrouper
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter.PatternLibFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter.PatternLibFilterItemSorter
import com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter.PatternLibFilterParamsConvert
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment

class PatternLibFilterFragment : BasePatternLibFragment(), OnSearchTextChangeListener {

    private lateinit var mFilterBinding: LayoutPatternLibFilterBinding
    /**
     * Category label, compared against literal labels throughout; "全部" is the only type that shows
     * hot words.
     */
    private var mType: String = "全部"
    /**
     * Holds the full beans so a clicked display word can be mapped back to its mappingWord.
     */
    private val mHotWordsList = arrayListOf<PatternHotWordsBean>()

    /**
     * 热词下拉弹窗
     */
    private lateinit var mHotWordsPopupManager: SimpleStylePopupManager


    override fun initWidget() {
        // Set before super.initWidget so overrides that read mType during base setup see the
        // argument rather than the default.
        mType = arguments?.getString("type","全部")?:"全部"
        super.initWidget()
        initHotWords()
    }

    /**
     * 通过外部的 Filter map设置 PatternLibFilterFragment 的筛选参数
     *
     * @param map Filter的参数
     */
    fun setFilterMap(map: Map<String, Any>,keyword: String) {
        mSubFragmentFirstLazyLoadDataCondition.update(true)

        // The keyword goes under "otherParams" and the remaining entries under "filter". For
        // example, map {keyword:"a", color:"red"} gives filter {color:"red"} and otherParams
        // {keyword: the keyword argument}.
        mOutFilterController.setFilterResult(
            mapOf(
                "otherParams" to mapOf("keyword" to keyword),
                "filter" to map.filter { it.key != "keyword" }
            )
        )

        // The dialog receives the whole map, keyword included, and setFilterNum then refreshes the
        // shown count from it.
        mFilterFragment.forceBatchUpdateFilterValue(map)
        setFilterNum()
    }




    private fun initHotWords() {
        mFilterBinding.mRvList.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)

        mHotKeyAdapter = HomeGoodsLibTypeAdapter()
        mFilterBinding.mRvList.adapter = mHotKeyAdapter
        // Clicking an unselected word selects it in both the strip and the popup, then searches by
        // its mappingWord. If no bean or no mappingWord is found, the selection still changes but
        // no search is sent. Clicking the already selected word clears both selections and sends
        // an empty keyword.
        mHotKeyAdapter.setOnItemClickListener { _, _, position ->
            val item: String = mHotKeyAdapter.getItem(position) ?: return@setOnItemClickListener

            if (mHotKeyAdapter.mSelectTitle != item) {

                mHotWordsPopupManager.setSelect(item)
                mHotKeyAdapter.selectItem(position)

                val bean: PatternHotWordsBean = mHotWordsList.firstOrNull { it.word == item } ?: return@setOnItemClickListener
                //使用 mappingWord 作为搜索关键词
                val keyword = bean.mappingWord ?: return@setOnItemClickListener
                onTextChange(keyword)

            } else {
                mHotKeyAdapter.clearSelect()
                // Same value that initStylePopupManager passes to start the popup with no
                // selection.
                mHotWordsPopupManager.setSelect("2147483647")

                onTextChange("")
            }

        }

        mFilterBinding.mIconDown.setOnClickListener {
            //出现弹窗
            if (this::mHotWordsPopupManager.isInitialized) {
                mHotWordsPopupManager.showPopupWindow(mFilterBinding.root)

                AnimationUtil.animateExpand(mFilterBinding.mIconDown)
            }
        }
    }

    fun setHotWordsData(list: List<PatternHotWordsBean>?) {
        // Other types return before clearing, so mHotWordsList and the strip keep whatever they
        // held.
        if (mType != "全部"){
            // 当前分类不需要热词
            return
        }
        mHotWordsList.clear()

        // A null or empty list collapses the bar to 0 height; a non-empty list restores it to
        // 44dp.
        if (list.isNullOrEmpty()) {
            // 隐藏整个布局
            mFilterBinding.root.layoutParams.height = AppUtils.dp2px(0f)

        } else {
            // 设置布局原来的高度
            mFilterBinding.root.layoutParams.height = AppUtils.dp2px(44f)
            mHotWordsList.addAll(list)

            // Null words are dropped. This list, not the bean list, is what both the adapter and
            // the popup index by position.
            val strList = list.map { it.word }.filterNotNull()

            mHotKeyAdapter.setNewData(strList)
            // 设置下拉弹窗的数据
            initStylePopupManager(strList)
        }
    }

    /**
     * 创建下拉弹窗相关
     */
    private fun initStylePopupManager(keyList: List<String>) {
        // Each call builds a new popup that replaces the previous one.
        mHotWordsPopupManager = SimpleStylePopupManager(
            mContext!!,
            object : SimpleStylePopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: CategoryTagAdapter, position: Int) {
                    // keyList is the same list given to the strip adapter, so this position
                    // selects the matching chip.
                    val item: String = keyList[position]
                    // Unlike the strip handler, this path does not call setSelect on the popup
                    // itself.
                    if (mHotKeyAdapter.mSelectTitle != item) {
                        mHotKeyAdapter.selectItem(position)

                        val bean: PatternHotWordsBean = mHotWordsList.firstOrNull { it.word == item } ?: return
                        //使用 mappingWord 作为搜索关键词
                        val keyword = bean.mappingWord ?: return
                        onTextChange(keyword)

                    } else {
                        mHotKeyAdapter.clearSelect()
                        onTextChange("")
                    }
                }


                override fun configWindows(window: PopupWindow) {
                    //设置 popupwindow 窗口收起的监听
                    window.setOnDismissListener { AnimationUtil.animateCollapse(mFilterBinding.mIconDown) }
                }
            },
        )
        mHotWordsPopupManager.setAdapterData(keyList)
        mHotWordsPopupManager.setSelect("2147483647")
    }


    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        // Only the three named categories add a sourceType; "全部" and any other label leave
        // otherParams without it.
        val sourceType = when (mType) {
            "Pin图案" -> "popular"
            "跨境图案" -> "abroad"
            "品牌图案" -> "brand"
            else -> null
        }
        sourceType?.let {
            fragment?.setFilterResult("otherParams", mutableMapOf<String, Any>().apply { put("sourceType", it) })
        }
    }

    override fun setDefaultSortParams(defaultParams: MutableMap<String, Any?>, sortItem: TikTokGalleryChildItem) {
        // Brand and cross-border types get no rankStatus, matching the hidden sort view for those
        // types.
        if (mType != "品牌图案" && mType != "跨境图案") {
            defaultParams["rankStatus"] = sortItem.type
        }
    }

    override fun getRankDataSourceType(): String {
        // Sets defaultSort as a side effect each time it is called, including every call from
        // isSupportSort. The brand types leave defaultSort as it was.
        return when (mType) {
            "Pin图案" -> {
                defaultSort = "最新收录"
                "type_pin"
            }
            "品牌图案", "跨境图案" -> {
                "type_brand"
            }
            else -> {
                defaultSort = "精选"
                "type_all"
            }
        }
    }

    override fun initSortView() {
        super.initSortView()
        mBinding.mDvSort.changeVisibleState(isSupportSort())
    }

    /**
     * False for "品牌图案" and "跨境图案", which both map to "type_brand"; true for all other types.
     */
    private fun isSupportSort() = getRankDataSourceType() != "type_brand"
            && getRankDataSourceType() != "type_cross_board"

    override fun getRankModel(): BaseRankModel {
        return PatternLibRankModel
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The only place mFilterBinding is assigned, so anything using it must run after the stub
        // inflates.
        mBinding.mFilterViewStub.setOnInflateListener { _, inflated ->
            mFilterBinding = LayoutPatternLibFilterBinding.bind(inflated)
        }
    }


    override fun onFragmentVisible() {
        super.onFragmentVisible()
        Log.d("onFragmentVisible", "$mType")

        // Tracking fires only when hosted in PatternLibActivity, so other hosts of this fragment
        // send no page-visit event.
        if (activity is PatternLibActivity) {
            BuriedPointUtil.buriedPoint(
                context,
                "patternhouse",
                "图案库_页面访问",
                mapOf(
                    "dataSource" to mType
                )
            )
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The condition becomes true only when the host is PatternLibActivity.
        mSubFragmentFirstLazyLoadDataCondition.update((requireActivity() is PatternLibActivity))
    }

    override fun createSubFragment(): BaseFragment {
        return (super.createSubFragment() as BasePatternListFragment).apply {
            // Content-click tracking, again limited to PatternLibActivity hosts.
            setClickEvent {
                if (requireActivity() is PatternLibActivity) {
                    BuriedPointUtil.buriedPoint(
                        context,
                        "patternhouse_click",
                        "图案库_内容点击",
                        mapOf(
                            "dataSource" to mType
                        )
                    )
                }
            }
        }
    }

    override fun getPresenter(): ZxhBaseListPresenter<BasePatternBean, ZxhBaseListContract.View<BasePatternBean>> {
        return HomeMainPatternListPresenter()
    }

    override fun getFilterName(): String {
        return "图案库-${mType}"
    }

    override fun getFilterLayoutResId(): Int {
        return R.layout.layout_pattern_lib_filter
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Registers the pattern-library register, fetcher, params converter, sorter and grouper on
        // the dialog fragment created by the base class.
        mFilterFragment.setFilterItemRegister(PatternLibFilterItemRegister(requireActivity()))
            .setDataFetcher(PatternLibFilterDataFetcher())
            .setDataParamsConvert(PatternLibFilterParamsConvert())
            .setFilterEntitySorter(PatternLibFilterItemSorter)
            .setFilterEntityGrouper(PatternLibFilterItemGrouper)
    }

    /**
     * 热词变化监听
     */
    override fun onTextChange(string: String) {
        // Called with "" when a word is deselected, which sends an empty keyword.
        mSubFragmentFirstLazyLoadDataCondition.update(true)
        mOutFilterController.setFilterResult(
            "otherParams",
            mutableMapOf<String, Any>().apply { put("keyword", string) }
        )
    }

    override fun onGetData(data: Map<String, Any>) {
        // Sortable types hide the info line. Brand types show the total count, and a missing or
        // non-numeric "data_total_count" is shown as 0.
        if (isSupportSort()) {
            if (mBinding.mTvInfo.visibility == View.VISIBLE) {
                mBinding.mTvInfo.changeVisibleState(false)
            }
        } else {
            val total = data.getStringValue("data_total_count").toLongOrNull() ?: 0L
            val string = NumberUtils.formatWithCommas(total)

            mBinding.mTvInfo.changeVisibleState(true)
            mBinding.mTvInfo.text = "${string}条相关内容"
        }
    }

    fun getFilterMap(): Map<String, Any?> {
        // A null controller result becomes an empty map, so callers never get null.
        return mOutFilterController.getFilterParams() ?: emptyMap()
    }

    /**
     * Created in initHotWords; calling setHotWordsData before that would touch an uninitialized
     * lateinit.
     */
    private lateinit var mHotKeyAdapter: HomeGoodsLibTypeAdapter
}
