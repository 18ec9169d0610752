/*
 * Shows a live session's analysis as a list of chart cards for industry, category, price band,
 * partner shops and partner brands, with a metric switch and price and industry filters above
 * them. During lazy loading, the current metric and filters are serialised into one JSON body and
 * a cache key, and the presenter is asked once for each distribution type. Each result comes back
 * through onGetLiveDetailDataAnalyseSuc and is written into the card whose data type matches. The
 * metric buttons, the price popup and the industry popup all write shared fields and then call
 * notifyDataChanged. Every setup step uses requireView(), so widget setup must run only once the
 * layout view exists.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.detail

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.ZxhThemeStrategy
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.PricePopManager
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.home.view.manager.ZxhIndustryPopManager
import com.talravel.aidata.mvp.zxh.live.impl.ZxhLiveDetailAnalyseContract
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveDetailAnalysePresenter
import com.talravel.aidata.mvp.zxh.live.view.activity.ZxhLiveDetailActivity
import com.talravel.aidata.mvp.zxh.live.view.adapter.ZxhBaseBtnSelectAdapter
import com.talravel.aidata.mvp.zxh.live.view.adapter.ZxhLiveChartAdapter
import com.talravel.aidata.mvp.zxh.live.view.adapter.ZxhLiveChartBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.widget.DropDownView

class ZxhLiveDetailAnalyseFragment : BaseInjectLazyLoadFragment<ZxhLiveDetailAnalysePresenter>(), ZxhLiveDetailAnalyseContract.View {

    companion object {

        /**
         * Values sent as the request's metricField; mChartRankType always holds one of these
         * three.
         */
        const val DATA_TYPE_SALE_VOLUME = "aggLiveSaleVolume"//销量
        const val DATA_TYPE_SALE_AMOUNT = "aggLiveSaleAmount"//销售额
        const val DATA_TYPE_ON_SALE_ITEM_NUM = "aggLiveItemNum"//在售数

        //行业、品类、价格带、合作店铺、合作品牌
        const val TYPE_INDUSTRY = "行业分布"
        /**
         * Passed to the presenter as the type and handed back with each result, which is then
         * matched against each card's dataType desc.
         */
        const val TYPE_CATEGORY = "品类分布"
        const val TYPE_PRICE = "价格带分布"
        const val TYPE_SHOP = "合作店铺"
        const val TYPE_BRAND = "合作品牌"

    }

    /**
     * Created only inside the industry-list load callback, so it stays uninitialised until that
     * load finishes; the dropdown checks isInitialized before using it.
     */
    private lateinit var mGenderIndustryPopupManager: ZxhIndustryPopManager

    private lateinit var mPricePopManager: PricePopManager
    private lateinit var mZxhLiveChartAdapter: ZxhLiveChartAdapter

    /**
     * Current metric, shared by the request body, the cache key and every chart bean's rankType.
     */
    private var mChartRankType = DATA_TYPE_SALE_VOLUME

    /**
     * Root category ids taken from the first element of each selected industry path, without
     * duplicates.
     */
    val mRootCategoryIdList = arrayListOf<String>()
    val mCategoryList = arrayListOf<String>()
    /**
     * Price bounds as strings from the popup; an empty string means that side is unbounded and is
     * left out of the request.
     */
    private var mMinPrice = ""
    private var mMaxPrice = ""

    private val mIndustryList = arrayListOf<ZxhIndustryBean>()
    /**
     * Raw selected paths from the industry popup, kept so the popup can be reopened with the same
     * selection.
     */
    val mSelectIndustryList = arrayListOf<ArrayList<String>>()

    /**
     * One presenter request is made per entry. The order differs from the card order, which does
     * not matter because results are placed by type, not by position.
     */
    private val mTypeList = listOf(TYPE_CATEGORY, TYPE_INDUSTRY, TYPE_PRICE, TYPE_SHOP, TYPE_BRAND)

    override fun initPresenter() {
        super.initPresenter()
        // Attaches after the base setup so the presenter can call back into this view.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // The chart adapter is created before the sort buttons are set up, because their click
        // listener writes into mZxhLiveChartAdapter.
        initOtherChartInfoView()
        initSort()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // A missing argument gives an empty liveId, which is still sent.
        val liveId = arguments?.getString("liveId") ?: ""
        val jsonBody = NetworkUtils.buildJsonMediaType(
            GsonUtil.mGson.toJson(
                hashMapOf<String, Any>().apply {
                    put("liveId", liveId)
                    // Optional filters below are added only when set, so an unfiltered request
                    // carries just liveId and metricField.
                    put("metricField", mChartRankType)
                    if (mRootCategoryIdList.isNotEmpty()) {
                        put("rootCategoryIdList", mRootCategoryIdList)
                    }
                    if (mCategoryList.isNotEmpty()) {
                        put("categoryIdList", mCategoryList)
                    }

                    if (mMinPrice.isNotEmpty()) {
                        // Multiplies the price by 100 before sending, e.g. "50" becomes 5000.0.
                        put("minDisPrice", (mMinPrice.toFloat() * 100).toFloat())
                    }

                    if (mMaxPrice.isNotEmpty()) {
                        put("maxDisPrice", (mMaxPrice.toFloat() * 100).toFloat())
                    }
                }
            )
        )

        // Built from the same fields as the body, using each list's toString, so any change to the
        // metric or a filter gives a different key, e.g.
        // "liveId=1/metricField=aggLiveSaleVolume/mRootCategoryIdList=[]/…".
        val cacheKey = "liveId=$liveId" + "/metricField=$mChartRankType" + "/mRootCategoryIdList=$mRootCategoryIdList" +
                "/mCategoryList=$mCategoryList" + "/mMinPrice=$mMinPrice" + "/mMaxPrice=$mMaxPrice"

        // The same body and key are shared by all five requests; only the type argument differs.
        mTypeList.forEach {
            mPresenter.getLiveDetailDataAnalyse(jsonBody, cacheKey, it)
        }
    }

    private fun initSort() {
        requireView().findViewById<RecyclerView>(R.id.mRvPieType).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.mRvPieType).adapter = ZxhBaseBtnSelectAdapter().apply {
            // A null item at the clicked position ends the handler without changing the selection.
            setOnItemClickListener { _, _, position ->
                val itemName = getItem(position) ?: return@setOnItemClickListener
                setSelectName(itemName)
                // Maps the button position to a metric: 0 is sale volume, 1 is sale amount, and
                // any other position, such as 2, is on-sale item count.
                mChartRankType = when (position) {
                    0 -> DATA_TYPE_SALE_VOLUME
                    1 -> DATA_TYPE_SALE_AMOUNT
                    else -> {
                        DATA_TYPE_ON_SALE_ITEM_NUM
                    }
                }
                // Puts every card into loading state with the new metric before notifyDataChanged
                // runs; each card leaves loading state only when its result arrives.
                mZxhLiveChartAdapter.data.forEach {
                    if (it != null) {
                        it.rankType = mChartRankType
                        it.isLoading = true
                    }
                }
                notifyDataChanged()
            }
            setNewData(listOf("销量", "销售额", "在售商品数"))
        }

        initPricePopManager()
        requireView().findViewById<DropDownView>(R.id.mDvPrice).setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // Calls the host activity first, then waits 100 ms before opening the popup.
                scrollWhenManagerShow()
                AppUtils.runOnUIDelayed({ showPriceSelector() }, 100)
            }

            override fun onShrink() {}
        })

        initIndustry()
    }

    private fun initIndustry() {

        initGenderIndustryPopupManager()

        requireView().findViewById<DropDownView>(R.id.mDvIndustry).setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                scrollWhenManagerShow()
                AppUtils.runOnUIDelayed({
                    // If the industry list has not loaded yet, there is no popup to show, so the
                    // dropdown is collapsed again instead of staying expanded.
                    if (::mGenderIndustryPopupManager.isInitialized) {
                        mGenderIndustryPopupManager.setSelect(mSelectIndustryList)
                        mGenderIndustryPopupManager.showPopupWindow(requireView().findViewById(R.id.mDvIndustry))
                    } else {
                        view?.findViewById<DropDownView>(R.id.mDvIndustry)?.shrink()
                    }
                }, 100)
            }

            override fun onShrink() {

            }
        })
    }

    private fun initGenderIndustryPopupManager() {
        // The popup manager is built in this callback, after the load. A null result keeps any
        // earlier list, and the manager is still created.
        NetworkUtils.loadZxhGoodsIndustryList(this) {
            if (null != it) {
                mIndustryList.clear()
                mIndustryList.addAll(it)
            }
            mGenderIndustryPopupManager = ZxhIndustryPopManager(mContext!!, true, object : ZxhIndustryPopManager.OnDropDownPopupCallback {

                override fun onConfirmClickV2(data: List<ArrayList<String>>) {
                    // The badge count is the number of selected paths, not the number of distinct
                    // ids.
                    view?.findViewById<DropDownView>(R.id.mDvIndustry)?.setSelectNum(data.size)

                    mRootCategoryIdList.clear()
                    mCategoryList.clear()

                    mSelectIndustryList.clear()
                    mSelectIndustryList.addAll(data)

                    // Splits each path into its root and child ids, skipping duplicates. For
                    // example, [["A","a1"],["A","a2"]] gives roots [A] and categories [a1, a2]; a
                    // path with one element adds only a root.
                    data.forEach {
                        it.firstOrNull()?.let {
                            if (!mRootCategoryIdList.contains(it)) {
                                mRootCategoryIdList.add(it)
                            }
                        }

                        it.getOrNull(1)?.let {
                            if (!mCategoryList.contains(it)) {
                                mCategoryList.add(it)
                            }
                        }
                    }

                    notifyDataChanged()
                }

                override fun onConfirmClick(data: ArrayList<String>) {

                }

                override fun configWindows(window: PopupWindow) {
                    // Closing the popup by any means collapses the dropdown, so the arrow state
                    // follows the window.
                    window.setOnDismissListener {
                        requireView().findViewById<DropDownView>(R.id.mDvIndustry).shrink()
                    }
                }
            }, false).apply {
                setAdapterData(mIndustryList)
            }
        }
    }

    private fun showPriceSelector() {
        // Preloads the current bounds so the popup shows the existing selection.
        mPricePopManager.setPrice(mMinPrice, mMaxPrice)
        mPricePopManager.showPopupWindow(requireView().findViewById(R.id.mDvPrice))
    }

    private fun initOtherChartInfoView() {
        requireView().findViewById<RecyclerView>(R.id.mRvChartList).visibility = View.VISIBLE
        // Item animations are turned off, so per-row notifyItemChanged calls redraw the row in
        // place.
        requireView().findViewById<RecyclerView>(R.id.mRvChartList).itemAnimator = null
        mZxhLiveChartAdapter = ZxhLiveChartAdapter()
        requireView().findViewById<RecyclerView>(R.id.mRvChartList).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.mRvChartList).adapter = mZxhLiveChartAdapter
        initChartData()
    }

    private fun initChartData() {
        // Each card starts with the current metric and no data. The shop and brand cards also pass
        // null and false explicitly for the second and third arguments.
        val chartList = mutableListOf<ZxhLiveChartBean>()
        chartList.add(
            ZxhLiveChartBean(
                mChartRankType,
                dataType = ZxhLiveChartBean.DataType.TYPE_INDUSTRY
            )
        )
        chartList.add(
            ZxhLiveChartBean(
                mChartRankType,
                dataType = ZxhLiveChartBean.DataType.TYPE_CATEGORY
            )
        )
        chartList.add(
            ZxhLiveChartBean(
                mChartRankType,
                dataType = ZxhLiveChartBean.DataType.TYPE_PRICE
            )
        )
        chartList.add(
            ZxhLiveChartBean(
                mChartRankType, null,
                false,
                dataType = ZxhLiveChartBean.DataType.TYPE_COOP_SHOP
            )
        )

        chartList.add(
            ZxhLiveChartBean(
                mChartRankType, null,
                false,
                dataType = ZxhLiveChartBean.DataType.TYPE_COOP_BRAND
            )
        )

        mZxhLiveChartAdapter.setNewData(chartList)
    }

    override fun onGetLiveDetailDataAnalyseSuc(dataList: ArrayList<PieChartModel>?, type: String) {
        // Finds the card whose dataType desc equals the returned type; -1 when none matches, in
        // which case the result is dropped.
        val index = mZxhLiveChartAdapter.data.indexOfFirst {
            it.dataType?.desc == type
        }
        val model = if (index != -1) {
            mZxhLiveChartAdapter.getItem(index)
        } else {
            null
        }

        model?.let {
            mZxhLiveChartAdapter.getItem(index)?.let {
                it.dataList = dataList
                // Clearing isLoading together with the data ends the loading state started by the
                // metric switch, and only that row is redrawn.
                it.isLoading = false
                mZxhLiveChartAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_zxh_live_detail_analyse
    }

    private fun initPricePopManager() {
        val datas = ArrayList<PriceBean>()
        // The first entry has empty bounds and the label "不限". Selecting it clears both price
        // filters, so they are left out of the request.
        datas.add(PriceBean("", "", "不限"))
        datas.add(PriceBean("50", "", "¥50以下"))
        datas.add(PriceBean("100", "50", "¥50-100"))
        datas.add(PriceBean("200", "100", "¥100-200"))
        datas.add(PriceBean("300", "200", "¥200-300"))
        datas.add(PriceBean("400", "300", "¥300-400"))
        datas.add(PriceBean("500", "400", "¥400-500"))
        datas.add(PriceBean("600", "500", "¥500-600"))
        datas.add(PriceBean("700", "600", "¥600-700"))
        datas.add(PriceBean("800", "700", "¥700-800"))
        datas.add(PriceBean("900", "800", "¥800-900"))
        datas.add(PriceBean("1000", "900", "¥900-1000"))
        datas.add(PriceBean("1100", "1000", "¥1000-1100"))
        datas.add(PriceBean("1200", "1100", "¥1100-1200"))
        datas.add(PriceBean("1300", "1200", "¥1200-1300"))
        datas.add(PriceBean("1400", "1300", "¥1300-1400"))
        datas.add(PriceBean("1500", "1400", "¥1400-1500"))
        datas.add(PriceBean("", "1500", "¥1500以上"))

        // The manager and its callback are created once, while the price list is handed to it on
        // every call.
        if (!::mPricePopManager.isInitialized) {
            mPricePopManager = PricePopManager(requireActivity(), object : PricePopManager.OnPopManagerCallback {
                override fun onPriceSelected(startPrice: String, endPrice: String, name: String) {
                    // The popup's start and end prices become the lower and upper bounds used by
                    // lazyLoadData.
                    mMinPrice = startPrice
                    mMaxPrice = endPrice
                    requireView().findViewById<DropDownView>(R.id.mDvPrice).let {
                        // An empty name restores the default "价格带" label.
                        it.setContent(if (name == "") "价格带" else name)
                    }
                    notifyDataChanged()
                }

                override fun configWindows(window: PopupWindow) {
                    window.run {
                        setOnDismissListener {
                            requireView().findViewById<DropDownView>(R.id.mDvPrice).shrink()
                        }
                    }
                }

            }, ZxhThemeStrategy)
        }

        mPricePopManager.let {
            it.setAdapter(datas)
        }

    }

    private fun scrollWhenManagerShow(){
        (activity as ZxhLiveDetailActivity).setScorllAbl()
    }

}
