/*
 * Shows an item's sales detail: summary figures, a trend chart chosen by a radio group and a date
 * tag selector, and a list of SKU value shares. The parent TaoBaoGoodsDetailFragment fetches the
 * trend and comment-based SKU data. The radio and tag listeners here ask it for that data. The
 * parent then sets mTrendData and calls showChartView, or passes SKU groups to setSkuData.
 * Stock-based SKU data comes from the presenter through onGetItemSkuOnStockSuc. Both SKU sources
 * feed setAddSkuData, which builds header and percentage rows. setDataView runs only after both
 * setGoodsInfo and loadData have been called. initGoodsView must run before SKU data arrives, or
 * the list updates go to a null adapter.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDetailSkuAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.MultiChartSettingModel
import com.talravel.aidata.chart.MultiLineChartManager
import com.talravel.aidata.chart.MultiLineChartUIOptionBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentGoodsDetailSellDetailBinding
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsSellDetailContract
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuItemBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.TrendTagBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSellDetailPresenter
import com.talravel.aidata.mvp.aidata.goods.view.adapter.TrendTagAdapter
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.TaoBaoDateAdjuster
import com.talravel.aidata.widget.TagSelector
import com.talravel.aidata.widget.changeVisibleState
import java.util.regex.Pattern

/**
 * Implements the presenter contract's View. The presenter is injected in initInject and attached
 * in initPresenter, so mPresenter can be used only after both have run.
 */
class GoodsSellDetailFragment :BaseInjectFragment<GoodsSellDetailPresenter>(),GoodsSellDetailContract.View {

    companion object{
        /**
         * Size pattern for the type "2" merge, passed to sizeSkuValue. It is used only when no
         * entry of array_length occurs in the value. At each start position the alternatives are
         * tried left to right, so multi-letter tokens such as XXS or XS win over the single-letter
         * class at the end.
         */
        private const val REG_LEN_1 = "[0-9]+cm|IT4[0246]|(UK(1[02468]+|[468]))|[2-5]XS|[2-9]X[L]*|X{1,6}L|BLL|XXS|BL|BM|SS|XS|([0-9]+码)|([a-z|A-Z]+码)|均码|[SML]"
        /**
         * Size pattern for the combined merge (type "3" and any other type). Unlike REG_LEN_1, the
         * code tokens allow only one digit, letter or 均 before 码.
         */
        private const val REG_LEN_2 = "[0-9]+cm|IT4[0246]|(UK(1[02468]+|[468]))|[2-5]XS|[2-9]X[L]*|X{1,6}L|BLL|XXS|BL|BM|SS|XS|[0-9a-zA-Z均]码|[SML]"
        /**
         * Greedy run of CJK characters that must end in one of the listed characters. The greedy
         * star backtracks to the last listed character in the run, so the whole run up to that
         * point becomes the colour name.
         */
        private const val REG_COLOR = "[\u4e00-\u9fa5]*[色杏兰桔棕灰白粉紫红绿蓝黄黑橙银金橘米]"
    }

    /**
     * Assigned in createViewByViewBinding. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentGoodsDetailSellDetailBinding

    /**
     * Set only by setGoodsInfo. setDataView reads it for the shelves state and summary numbers,
     * and showNotDailyDataView reads it to decide whether the daily-data hint is shown.
     */
    private var mData: GoodsDetailBean? = null

    /**
     * Replaced with a new manager on every single-series showChartView call.
     */
    private var mSaleChartManager: ChartManager? = null

    /**
     * Created in initSkuView. Every call made through it is skipped while it is null.
     */
    var mSkuAdapter: GoodsDetailSkuAdapter? = null
    /**
     * Comment-based SKU groups. Set to null when setSkuData receives null or an empty list.
     * setAddSkuData reads it while mRbComment is checked.
     */
    var mSkuData : ArrayList<GoodsSkuTrendBean>? = null
    /**
     * Stock-based SKU groups. onGetItemSkuOnStockSuc replaces its contents, and setAddSkuData
     * reads it while mRbComment is not checked.
     */
    var mStockSkuData : ArrayList<GoodsSkuTrendBean> = arrayListOf()

    /**
     * Start and end dates used by buildGoodsTrendParams when the first trend tag is selected. It
     * is public and is never assigned in this class.
     */
    var mSaleTime: Pair<String, String> = Pair("", "")

    /**
     * Read from the "itemId" argument in initWidget, or empty when that argument is absent. It is
     * sent with stock SKU requests and with the trend parameters.
     */
    var mItemId = ""

    /**
     * colorSkuValue keeps a one-character SKU value unchanged when that character appears here.
     */
    private var mCOLORS = "兰桔棕灰白粉紫红绿蓝黄黑杏橙银金橘米"
    /**
     * Group titles (typeName) treated as colour dimensions. Their values are merged by colour in
     * type "1" and type "3".
     */
    private var mColorTitleList = listOf("颜色分类","颜色","主要颜色","发光颜色")
    /**
     * Group titles treated as size dimensions. Their values are merged by size in type "2" and
     * type "3".
     */
    private var mLengthTitleList = listOf("尺码","尺寸","参考身高","帽围","文胸尺码")

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate binds to the fragment's root view. Keeping it in mBinding lets every other
        // method use the views without the delegate.
        val binding by viewBinding(FragmentGoodsDetailSellDetailBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        mItemId = arguments?.getString("itemId")?:""
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * Sets the flag before checking mData. Either setGoodsInfo or this method can arrive first,
     * and whichever comes second renders the view.
     */
    override fun loadData() {
        super.loadData()
        mIsLoadData = true
        if (mData != null) {
            setDataView()
        }
    }


    /**
     * True once loadData has run. setGoodsInfo renders immediately only when it is set.
     */
    private var mIsLoadData = false
    /**
     * Trend points supplied from outside before showChartView. If the first element has
     * isMultiTrend set, the whole list is drawn as the two price series.
     */
    var mTrendData: List<GoodsTrendBean>? = null

    /**
     * "2" while the first SKU date tag is selected and "1" otherwise. It is sent as-is to
     * getItemSkuOnStock and becomes the boolean for getSkuTrend.
     */
    private var mSkuDataDateType = "2"
    /**
     * Comment-based entry point. A null or empty list clears both the field and the adapter.
     * Otherwise it stores the data, resets both adapter switch flags to false and rebuilds in type
     * "0" mode. The type argument is not read.
     */
    fun setSkuData(type: String,datas: ArrayList<GoodsSkuTrendBean>?){
        if(datas==null || datas.isEmpty()){
            mSkuData = null
            mSkuAdapter?.setNewData(null)
            return
        }
        mSkuData = datas
        mSkuAdapter?.mSwitchColor = false
        mSkuAdapter?.mSwitchLength = false
        setAddSkuData("0")
    }

    /**
     * Created lazily on the main looper and reused for every list update.
     */
    private var mHandler:Handler?=null

    /**
     * Builds the flattened SKU list from the checked source. For each group it adds a header row
     * (type 1) and then value rows (type 2) holding each value's percentage of the group's sales.
     * Type "0" keeps raw values. "1" merges colour groups, "2" merges size groups, and any other
     * type merges both. The values are then capped at 30 rows plus one "其他" row and renumbered
     * before the adapter is updated. The adapter's function callback passes its mode string back
     * into this method.
     */
    private fun setAddSkuData(type: String){
        val skuData = if(mBinding.mRbComment.isChecked) mSkuData else mStockSkuData
        if(skuData==null || skuData.isEmpty()){
            mSkuAdapter?.setNewData(null)
            return
        }
        val result = arrayListOf<GoodsSkuItemBean>()
        for ((key, value) in skuData.withIndex()){
            // Drops raw "其他" values and sorts the rest by sale in descending order. sortedBy puts
            // null sales first, so after the reversal they come last.
            val skuList = value.skuTrend?.filter { it.skuValue!="其他" }?.sortedBy { it.sale }?.asReversed()
            // A group with no usable values gets no header, but it still uses up its index key.
            if(skuList.isNullOrEmpty()){
                continue
            }
            val skuItemList = arrayListOf<GoodsSkuItemBean>()
            val title = value.typeName

            // The header's position is the group's index in the source list. Its isAdd is true
            // only when the current mode merges this group's dimension.
            skuItemList.add(GoodsSkuItemBean(1,key,title,isAdd = false))
            if(type=="0"){
                skuItemList[0].isAdd = false
            }
            if(type=="1" && mColorTitleList.contains(title)){
                skuItemList[0].isAdd = true
            }
            if(type=="2" && mLengthTitleList.contains(title)){
                skuItemList[0].isAdd = true
            }
            if(type=="3" && (mColorTitleList.contains(title) || mLengthTitleList.contains(title))){
                skuItemList[0].isAdd = true
            }

            val size = skuList.size
            // Guards the division below. With all sales null or zero, total becomes 1 and every
            // percentage is 0.
            val total = skuList.sumOf { it.sale?:0 }.toDouble().let { if (it == 0.0) 1.0 else it }
            when(type){
                "0" -> {
                    for (i in 0 until size) {
                        val skuTrend = skuList[i]
                        // Share of this value in the title's total sale, as a percentage. Sales of
                        // 30 and 10 give 75.0 and 25.0. If every sale is null or 0, total is taken
                        // as 1 and every share is 0.
                        val percent = (skuTrend.sale ?: 0) / total.toDouble() * 100
                        skuItemList.add(GoodsSkuItemBean(2,i + 1,skuTrend.skuValue,percent,i == size - 1))
                    }
                }
                "1" -> {
                    if(mColorTitleList.contains(title)){
                        val singleColors = resources.getStringArray(R.array.array_color_single)
                        val otherColors = resources.getStringArray(R.array.array_color)
                        for (i in 0 until size) {
                            val skuTrend = skuList[i]
                            val percent = (skuTrend.sale?:0)/total.toDouble()*100
                            // Values that normalise to the same colour share one row. For example,
                            // raw shares of 40 and 20 that both resolve to the same colour name
                            // give one row of 60. The row keeps the index of its first occurrence.
                            val name = colorSkuValue(skuTrend,otherColors)
                            accumulate(skuItemList,name,percent,i + 1,i == size - 1)
                        }
                    }else{
                        for (i in 0 until size) {
                            val skuTrend = skuList[i]
                            val percent = (skuTrend.sale ?: 0) / total.toDouble() * 100
                            skuItemList.add(GoodsSkuItemBean(2,i + 1,skuTrend.skuValue,percent,i == size - 1))
                        }
                    }
                }
                "2" -> {
                    if(mLengthTitleList.contains(title)){
                        val singleLength = resources.getStringArray(R.array.array_length_single)
                        val otherLength = resources.getStringArray(R.array.array_length)
                        for (i in 0 until size) {
                            val skuTrend = skuList[i]
                            val percent = (skuTrend.sale?:0)/total.toDouble()*100
                            // Logs every raw size value under the "matches" tag before it is
                            // normalised.
                            skuTrend.skuValue?.let { Log.d("matches", it) }
                            val otherName = sizeSkuValue(skuTrend,otherLength, REG_LEN_1)
                            accumulate(skuItemList,otherName,percent,i + 1,i == size - 1,true)
                        }
                    }else{
                        for (i in 0 until size) {
                            val skuTrend = skuList[i]
                            val percent = (skuTrend.sale ?: 0) / total.toDouble() * 100
                            skuItemList.add(GoodsSkuItemBean(2,i + 1,skuTrend.skuValue,percent,i == size - 1))
                        }
                    }
                }
                else -> {
                    if(mColorTitleList.contains(title)){
                        val singleColors = resources.getStringArray(R.array.array_color_single)
                        val otherColors = resources.getStringArray(R.array.array_color)
                        for (i in 0 until size) {
                            val skuTrend = skuList[i]
                            val percent = (skuTrend.sale ?: 0) / total.toDouble() * 100
                            val otherName = colorSkuValue(skuTrend,otherColors)
                            Log.d("title",otherName)
                            accumulate(skuItemList,otherName,percent,i + 1,i == size - 1,true)
                        }
                    }else if(mLengthTitleList.contains(title)){
                        val singleLength = resources.getStringArray(R.array.array_length_single)
                        val otherLength = resources.getStringArray(R.array.array_length)
                        for (i in 0 until size) {
                            val skuTrend = skuList[i]
                            val percent = (skuTrend.sale ?: 0) / total.toDouble() * 100
                            val otherName = sizeSkuValue(skuTrend,otherLength, REG_LEN_2)
                            accumulate(skuItemList,otherName,percent,i + 1,i == size - 1,true)
                        }
                    }else{
                        for (i in 0 until size) {
                            val skuTrend = skuList[i]
                            val percent = (skuTrend.sale ?: 0) / total.toDouble() * 100
                            skuItemList.add(GoodsSkuItemBean(2,i + 1,skuTrend.skuValue,percent,i == size - 1))
                        }
                    }
                }
            }
            // skuItemList holds the header at index 0, so a size above 31 means more than 30 value
            // rows. The rows are re-sorted in both branches because merging can make a later row
            // larger than earlier ones.
            if(skuItemList.size>31){
                //超过前30个，除了最后的其他有另外的，其他都累加到最后的其他里面
                val otherList = skuItemList.subList(0,31).filter { it.name == "其他" }
                // A "其他" row among the header and the first 30 values absorbs every row from index
                // 31 on. The result is the header, the other rows in that range sorted by value,
                // and then "其他" last. For example, header + 35 values with "其他" at index 10 adds
                // the 5 trailing rows into it, leaving header + 29 + 1.
                if(otherList.isNotEmpty()){
                    //有其他类型获取其他，不是其他的排序，前30条数据重新排列，最后一条是其他
                    val otherItem = otherList[0]
                    val leftList = skuItemList.subList(31,skuItemList.size)
                    for (item in leftList){
                        otherItem.value = otherItem.value?.plus(item.value!!)
                    }
                    val tempList = arrayListOf<GoodsSkuItemBean>()
                    tempList.add(skuItemList[0])
                    tempList.addAll(skuItemList.subList(0,31).filter { it.name != "其他" && it.type == 2 }.sortedBy { it.value }.asReversed())
                    tempList.add(otherItem)
                    skuItemList.clear()
                    skuItemList.addAll(tempList)
                }else{
                    //没有其他类型，新增其他
                    //排列前30个，然后新增其他
                    val otherItem = skuItemList.filter { it.name == "其他" }.getOrNull(0)
                        ?: GoodsSkuItemBean(2,30,"其他",0.0,true)
                    // Keeps the non-null assertions in the summing loop below from throwing.
                    if(otherItem.value==null){
                        otherItem.value = 0.0
                    }
                    val leftList = skuItemList.subList(30,skuItemList.size)
                    // The identity check stops a reused "其他" row from adding its own value to
                    // itself.
                    for (item in leftList.filter { it !== otherItem }){
                        otherItem.value = otherItem.value!!.plus(item.value!!)
                    }
                    val tempList = arrayListOf<GoodsSkuItemBean>()
                    tempList.add(skuItemList[0])
                    tempList.addAll(skuItemList.subList(0,30).filter { it.name != "其他" && it.type == 2 }.sortedBy { it.value }.asReversed())

                    skuItemList.clear()

                    skuItemList.addAll(tempList)
                    skuItemList.add(otherItem)
                }
            }else{
                //没有超过30个,其他放在最后，数据重新排列
                val tempList = arrayListOf<GoodsSkuItemBean>()
                tempList.add(skuItemList[0])
                tempList.addAll(skuItemList.filter { it.name != "其他" && it.type == 2 }.sortedBy { it.value }.asReversed())
                val otherList = skuItemList.filter { it.name == "其他" }
                if(otherList.isNotEmpty()){
                    tempList.add(otherList[0])
                }
                skuItemList.clear()
                skuItemList.addAll(tempList)
            }
            // positions restart after each title item
            var headPos = 0
            // Only index 0 is a header here, so the value rows get positions 1..n in their final
            // sorted order. This replaces the first-occurrence indexes set by accumulate.
            for((position,title) in skuItemList.withIndex()){
                if(title.type==1){
                    headPos = position
                }else{
                    title.position = position - headPos
                }
            }
            result.addAll(skuItemList)
        }
        if(mHandler==null){
            mHandler = Handler(Looper.getMainLooper())
        }
        // Posting defers setNewData to a later turn of the main loop, wherever this method was
        // called from.
        mHandler?.post {
            mSkuAdapter?.setNewData(result)
        }
    }

    /**
     * Resolves a colour name in a fixed order. Null or empty gives "其他". A single character listed
     * in mCOLORS is kept. Next comes the first array entry contained in the value, so array order
     * decides ties. Then the first REG_COLOR match is used, and "其他" if nothing matches. Callers
     * pass R.array.array_color as the array.
     */
    private fun colorSkuValue(skuTrend: GoodsSkuTrendBean.SkuTrend,singleColors: Array<String>): String{
        val otherName = skuTrend.skuValue
        if(otherName.isNullOrEmpty()){
            return "其他"
        }
        val color = if(otherName.length == 1 && mCOLORS.contains(otherName)){
            otherName
        }else{
            val list = singleColors.filter { otherName.contains(it) }
            if(list.isNotEmpty()){
                list[0]
            }else{
                val matcher = Pattern.compile(REG_COLOR).matcher(otherName)
                if(matcher.find()){
                    val group = matcher.group()
                    group
                }else{
                    "其他"
                }
            }
        }
        return color
    }

    /**
     * Resolves a size name in a fixed order. Null or empty gives "其他". Next comes the first array
     * entry contained in the value. Then the first match of the given regex is used. Otherwise the
     * text before the first space is taken, or the text before "(预童". A value with neither is
     * returned unchanged.
     */
    private fun sizeSkuValue(skuTrend: GoodsSkuTrendBean.SkuTrend,otherLength: Array<String>,regex: String): String{
        val otherName = skuTrend.skuValue
        if(otherName.isNullOrEmpty()){
            return "其他"
        }
        val length = run {
            val list = otherLength.filter { otherName.contains(it) }
            if(list.isNotEmpty()){
                list[0]
            }else{
                val matcher = Pattern.compile(regex).matcher(otherName)
                if(matcher.find()){
                    val group = matcher.group()
                    group
                }else{
                    if(otherName.contains(" ")){
                        otherName.split(" ").getOrNull(0) ?: "其他"
                    }else{
                        otherName.split("(预童").getOrNull(0) ?: "其他"
                    }
                }
            }
        }
        return length
    }

    /**
     * Merges by exact name. The first row with that name gets percent added to its value, which
     * stays null if it was null. Otherwise a new type 2 row is appended with the given index, last
     * flag and isAdd.
     */
    private fun accumulate(skuItemList: ArrayList<GoodsSkuItemBean>, name: String, percent: Double, index: Int, last:Boolean, isAdd: Boolean = true) {
        val otherList = skuItemList.filter { it.name == name }
        if(otherList.isNotEmpty()){
            val item = otherList[0]
            item.value = item.value?.plus(percent)
        }else{
            skuItemList.add(GoodsSkuItemBean(2,index,name,percent,last ,isAdd=isAdd))
        }
    }

    /**
     * Must be called before any SKU data is delivered. Until then mSkuAdapter is null and list
     * updates are lost.
     */
    fun initGoodsView() {
        initSkuView()
    }

    /**
     * Renders now if loadData has already run. Otherwise loadData renders when it runs.
     */
    fun setGoodsInfo(data: GoodsDetailBean) {
        mData = data
        if (mIsLoadData) {
            setDataView()
        }
    }

    /**
     * Installs the chart listener in initRadioButton before calling check(). The check therefore
     * fires the listener, which sets the subtitle and asks the parent for the trend. A shelves
     * value of "3" hides the chart and SKU sections and selects rbFollow; anything else shows them
     * and selects rbSale. RadioGroup.check does nothing for an id that is already checked, so a
     * repeated render with the same selection does not refetch.
     */
    private fun setDataView() {
        val data = mData
        initRadioButton()
        mBinding.mClTrendData.visibility = View.VISIBLE
        if (data?.itemShelvesDTO?.shelves == "3") {
            mBinding.rbSaleAmount.visibility = View.GONE
            mBinding.rbSale.visibility = View.GONE
            mBinding.rbFollow.visibility = View.GONE
            mBinding.rbPrice.visibility = View.GONE
            mBinding.rgChart.visibility = View.GONE
            mBinding.clDateGroup.visibility = View.GONE
            mBinding.rgChart.check(R.id.rbFollow)
            mBinding.rvSkuList.visibility = View.GONE
            mBinding.mSkuDayTagSelector.visibility = View.GONE
            mBinding.tvSkuTitle.visibility = View.GONE
        } else {
            mBinding.rgChart.visibility = View.VISIBLE
            mBinding.rbSaleAmount.visibility = View.VISIBLE
            mBinding.rbFollow.visibility = View.VISIBLE
            mBinding.rbPrice.visibility = View.VISIBLE
            mBinding.rbSale.visibility = View.VISIBLE
            mBinding.clDateGroup.visibility = View.VISIBLE
            mBinding.rvSkuList.visibility = View.VISIBLE
            mBinding.mSkuDayTagSelector.visibility = View.VISIBLE
            mBinding.tvSkuTitle.visibility = View.VISIBLE
            mBinding.rgChart.check(R.id.rbSale)
        }
        mBinding.mTvTotalSale.setText(NumberUtils.getNumber(data?.totalSalesVolume))
        mBinding.mTvAboutSaleAmount.setText(NumberUtils.getAmountNumber(data?.totalSale))
        mBinding.mTvMonthSale.setText(NumberUtils.getNumber(data?.salesVolume30))
        mBinding.mTvNewMonthSale.setText(NumberUtils.getNumber(data?.firstMonthSalesVolume))
        mBinding.mTvNewFirstDaySale.setText(NumberUtils.getNumber(data?.firstDaySalesVolume))
        mBinding.mTvSaleFirstDaySale.setText(NumberUtils.getNumber(data?.startSellVolume))
        mBinding.mTvNewFirstDaySaleTime.text = DateUtils.formatToYMD(data?.saleTime)
        mBinding.mTvSaleFirstDaySaleTime.text = DateUtils.formatToYMD(data?.startSellDate)
    }



    /**
     * Each new adapter replaces the selector's previous one. A click first records the date type.
     * It then asks the presenter for stock data, or asks the parent for comment-based data with
     * true for the first tag.
     */
    private fun initSkuTagSelector() {
        val adapter = object : TagSelector.Adapter<String>(
            listOf("全部", "上新30天")
        ) {
            override fun convertItem(rb: RadioButton, index: Int) {
                rb.text = getItem(index)
            }

            override fun onItemClick(rb: RadioButton, index: Int) {
                val item = getItem(index)
                mSkuDataDateType = if(index==0) "2" else "1"
                if(!mBinding.mRbComment.isChecked){
                    mPresenter.getItemSkuOnStock(mItemId,mSkuDataDateType)
                }else{
                    (parentFragment as TaoBaoGoodsDetailFragment).getSkuTrend(item == "全部")
                }
            }
        }
        mBinding.mSkuDayTagSelector.setAdapter(adapter)
    }

    /**
     * A date change re-requests whatever the chart group currently shows. Any id other than sale
     * amount, follow or price falls back to the sale-volume trend.
     */
    private fun initSaleTrendTagSelector() {
        val adapter = object : TagSelector.Adapter<String>(
            listOf("上新30天","近30天")
        ) {
            override fun convertItem(rb: RadioButton, index: Int) {
                rb.text = getItem(index)
            }

            override fun onItemClick(rb: RadioButton, index: Int) {
                val rgIndex = mBinding.rgChart.checkedRadioButtonId
                val parent = (parentFragment as TaoBaoGoodsDetailFragment)
                when(rgIndex){
                    R.id.rbSaleAmount -> parent.getSaleTrend(true)
                    R.id.rbFollow -> parent.getCollectTrend()
                    R.id.rbPrice -> parent.getGoodsPriceTrend()
                    else -> parent.getSaleTrend(false)
                }
            }
        }
        mBinding.mSaleTrendDayTagSelector.setAdapter(adapter)
    }

    /**
     * Calling this again replaces the previous group listener. Each change clears bold text and
     * the bottom indicator from all four buttons, styles the checked one and sets the subtitle
     * prefix. It then asks the parent for the matching trend.
     */
    private fun initRadioButton() {
        mBinding.mCv.setmBgColor(AppUtils.resource.getColor(R.color.blue_2f54eb))
        initSkuTagSelector()
        initSaleTrendTagSelector()
        mBinding.rgChart.setOnCheckedChangeListener { radioGroup, i ->
            val dateType = mBinding.mSaleTrendDayTagSelector.getSelectItem()?.toString()?:"上新30天"
            mBinding.rbSale.typeface = Typeface.DEFAULT
            mBinding.rbPrice.typeface = Typeface.DEFAULT
            mBinding.rbSaleAmount.typeface = Typeface.DEFAULT
            mBinding.rbFollow.typeface = Typeface.DEFAULT
            mBinding.rbSale.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mBinding.rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mBinding.rbSaleAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mBinding.rbFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            when (i) {
                R.id.rbSale -> {
                    mBinding.rbSale.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null,
                        resources.getDrawable(R.drawable.icon_rg_selected)
                    )
                    mBinding.rbSale.typeface = Typeface.DEFAULT_BOLD
                    setSubTitleText("${dateType}累计销量")
                    (parentFragment as TaoBaoGoodsDetailFragment).getSaleTrend(false)
                }
                R.id.rbSaleAmount -> {
                    mBinding.rbSaleAmount.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null,
                        resources.getDrawable(R.drawable.icon_rg_selected)
                    )
                    mBinding.rbSaleAmount.typeface = Typeface.DEFAULT_BOLD
                    setSubTitleText("${dateType}累计销售额")
                    (parentFragment as TaoBaoGoodsDetailFragment).getSaleTrend(true)
                }
                R.id.rbFollow -> {
                    mBinding.rbFollow.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null,
                        resources.getDrawable(R.drawable.icon_rg_selected)
                    )
                    mBinding.rbFollow.typeface = Typeface.DEFAULT_BOLD
                    setSubTitleText("${dateType}累计收藏量")
                    (parentFragment as TaoBaoGoodsDetailFragment).getCollectTrend()
                }
                R.id.rbPrice ->{
                    mBinding.rbPrice.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null,
                        resources.getDrawable(R.drawable.icon_rg_selected)
                    )
                    mBinding.rbPrice.typeface = Typeface.DEFAULT_BOLD
                    setSubTitleText(dateType)
                    (parentFragment as TaoBaoGoodsDetailFragment).getGoodsPriceTrend()
                }
            }
        }
    }



    /**
     * Shows the total for the selected chart in tvSubLabel and hides the price layout, or shows
     * the price layout when none of the three count buttons is checked. lowPrice and
     * promotionMinPrice are read only in price mode, where null values go to the formatter.
     */
    fun setSubTitleText(
        text: String,
        lowPrice: String? = null,
        promotionMinPrice: String? = null
    ) {
        mBinding.mLayoutPriceItem.root.visibility = View.GONE
        mBinding.mCv.visibility = View.VISIBLE
        mBinding.tvSubLabel.visibility = View.VISIBLE
        mBinding.mRvTag.visibility = View.GONE
        val dateType = mBinding.mSaleTrendDayTagSelector.getSelectItem()?.toString() ?: "上新30天"
        if (mBinding.rbSale.isChecked) {
            val subLabelText = "${dateType}累计销量 ${NumberUtils.getNumber(text)}"
            // The formatted number is the tail of the label, so its span runs from length minus
            // its length to the end. For example, a 20-character label ending in a 4-character
            // number gets colour and 1.166 scale on 16..20. A trailing 万 is then scaled again by
            // 0.857.
            val length = subLabelText.length
            val subTitleSpan = SpannableString(subLabelText)
            subTitleSpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        App.instance!!,
                        R.color.app_color
                    )
                ),
                length - NumberUtils.getNumber(text).length, length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            subTitleSpan.setSpan(
                RelativeSizeSpan(1.166f),
                length - NumberUtils.getNumber(text).length, length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            if (NumberUtils.getNumber(text).contains("万")) {
                subTitleSpan.setSpan(RelativeSizeSpan(0.857f), length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            mBinding.tvSubLabel.text = subTitleSpan
        } else if (mBinding.rbSaleAmount.isChecked) {
            val subLabelText =
                "${dateType}累计销售额 ${NumberUtils.getAmountNumber(text)}元"
            val length = subLabelText.length
            val subTitleSpan = SpannableString(subLabelText)
            subTitleSpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        App.instance!!,
                        R.color.app_color
                    )
                ),
                length - NumberUtils.getAmountNumber(text).length - 1, length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            subTitleSpan.setSpan(
                RelativeSizeSpan(1.166f),
                length - NumberUtils.getAmountNumber(text).length - 1, length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            if (NumberUtils.getNumber(text).contains("万元")) {
                subTitleSpan.setSpan(RelativeSizeSpan(0.857f), length - 2, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else if (NumberUtils.getNumber(text).contains("元")) {
                subTitleSpan.setSpan(RelativeSizeSpan(0.857f), length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            mBinding.tvSubLabel.text = subTitleSpan
        } else if (mBinding.rbFollow.isChecked) {
            val subLabelText = "${dateType}累计收藏量 ${NumberUtils.getNumber(text)}"
            val length = subLabelText.length
            val subTitleSpan = SpannableString(subLabelText)
            subTitleSpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        App.instance!!,
                        R.color.app_color
                    )
                ),
                length - NumberUtils.getNumber(text).length, length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            subTitleSpan.setSpan(
                RelativeSizeSpan(1.166f),
                length - NumberUtils.getNumber(text).length, length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            if (NumberUtils.getNumber(text).contains("万")) {
                subTitleSpan.setSpan(RelativeSizeSpan(0.857f), length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            mBinding.tvSubLabel.text = subTitleSpan
        } else {
            mBinding.mLayoutPriceItem.root.visibility = View.VISIBLE
            mBinding.mRvTag.visibility = View.VISIBLE
            mBinding.tvSubLabel.visibility = View.GONE
            mBinding.mCv.visibility = View.GONE
            mBinding.mLayoutPriceItem.mTvNewSaleMaxPrice.text =
                "¥${NumberUtils.getAmountNumber(text)}"
            mBinding.mLayoutPriceItem.mTvLowPrice.text =
                "¥${NumberUtils.getAmountNumber(lowPrice)}"
            mBinding.mLayoutPriceItem.mTvPromotionPrice.text =
                "¥${NumberUtils.getAmountNumber(promotionMinPrice)}"
        }
        mBinding.tvSubLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Hidden when there is no trend data. Otherwise it creates a horizontal adapter the first time
     * and reuses it afterwards. Each call replaces the click listener and the data. A click flips
     * the tag's isEnable and redraws the chart from the stored series and options, so those fields
     * must be set before a tag is clicked.
     */
    private fun initMultiChatRvTag(tagList: List<TrendTagBean>) {
        if (mTrendData.isNullOrEmpty()) {
            mBinding.mRvTag.visibility = View.GONE
        } else {
            val adapter: TrendTagAdapter =
                if (mBinding.mRvTag.adapter == null) {
                    mBinding.mRvTag.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false)
                    val tagAdapter = TrendTagAdapter(tagList.map { it.color})
                    mBinding.mRvTag.adapter = tagAdapter
                    tagAdapter
                } else mBinding.mRvTag.adapter as TrendTagAdapter
            adapter.setOnItemClickListener { adapter, view, position ->
                val trendTagBean = (adapter as BaseQuickAdapter<TrendTagBean, *>).data[position]
                trendTagBean.isEnable = !trendTagBean.isEnable
                adapter.notifyItemChanged(position)
                initMultiChartView(mMultiChartDataList?: emptyList(), mMultiChartUIOptionBeanList?: emptyList(),tagList)
            }
            adapter.setNewData(tagList)
        }
    }

    /**
     * Keeps a series only when its first entry carries a PriceTrendBean whose title matches an
     * enabled tag, so empty series are dropped. Option beans are filtered by index against
     * tagList, which relies on the tags being in the same order as the series. A new manager is
     * built on every redraw.
     */
    private fun initMultiChartView(
        dataList: List<ArrayList<Entry>>,
        uiOptionBeanList: List<MultiLineChartUIOptionBean>,
        tagList: List<TrendTagBean>
    ) {
        val currentDataList = dataList.filter {
            val trendTag = tagList.find { tag ->
                tag.title == (it.firstOrNull()?.data as? PriceTrendBean)?.title
            }
            trendTag != null && trendTag.isEnable
        }
        val filterSelectedList =
            tagList.filter { it.isEnable }.map { it.title }
        val currentOptionBeanList =
            uiOptionBeanList.filterIndexed { index, trendBean ->
                tagList.getOrNull(index)?.isEnable ?: false
            }
        val imageViewSpacer = mBinding.mIconChartSelected
        val viewSpacer = mBinding.mViewChartLine
        val multiChartSettingModel = MultiChartSettingModel(
            chart = mBinding.lcTrend,
            llContent = mBinding.llContent,
            viewSv = mBinding.viewSv,
            tvDate = mBinding.tvDate,
            llNoData = mBinding.llNoData,
            mRvListChartCount = mBinding.mRvListChartCount,
            mDataList = currentDataList,
            mFilterSelectedList = filterSelectedList,
            mUiOptionBeanList = currentOptionBeanList,
            context = requireContext(),
            viewSpacer = viewSpacer,
            imageViewSpacer = imageViewSpacer
        )
        val multiChartManager = MultiLineChartManager(multiChartSettingModel)
        multiChartManager.initChartView(multiChartSettingModel)
    }

    /**
     * Series and line options kept from showMultiChartView so that tag clicks can redraw the chart
     * without rebuilding them.
     */
    private var mMultiChartDataList: List<ArrayList<Entry>>? = null
    private var mMultiChartUIOptionBeanList: List<MultiLineChartUIOptionBean>? = null

    /**
     * Draws the sale-price and estimated-price series. The second series is green and every other
     * series is blue. Each tag takes its series' line colour, or 0 when that series is missing.
     */
    private fun showMultiChartView() {
        showMultiChartRelativeView(true)
        val listWithTitle = generatePriceList(mTrendData?.map { it } ?: emptyList())
        mMultiChartDataList = listWithTitle
        val optionBeanList = listWithTitle.mapIndexed { index, entries ->
            if (index == 1) {
                MultiLineChartUIOptionBean(
                    R.color.green_5fe1a4,
                    R.color.green_5fe1a4_80,
                    R.drawable.chart_fill_bg_green_5fe1a4
                )
            } else {
                MultiLineChartUIOptionBean(
                    R.color.blue_5eb2fc,
                    R.color.blue_5eb2fc_80,
                    R.drawable.chart_fill_bg_blue_5eb2fc
                )
            }
        }
        mMultiChartUIOptionBeanList = optionBeanList
        val trendTagList = ArrayList<TrendTagBean>()
        trendTagList.add(TrendTagBean("售价", optionBeanList.getOrNull(0)?.lineColor ?: 0))
        val foreCastTag = TrendTagBean("预估到手价", optionBeanList.getOrNull(1)?.lineColor ?: 0)
        trendTagList.add(foreCastTag)
        initMultiChatRvTag(trendTagList)
        initMultiChartView(
            listWithTitle,
            optionBeanList,
            trendTagList
        )
    }

    /**
     * Switches between the two-series layout, with tags, a legend list and a left-aligned date,
     * and the single-series layout, with a count text and a centred date.
     */
    fun showMultiChartRelativeView(isMultiChart: Boolean) {
        mBinding.llNoData.visibility = View.GONE
        mBinding.lcTrend.visibility = View.VISIBLE
        if (isMultiChart) {
            mBinding.mIconChartSelected.visibility = View.VISIBLE
            mBinding.mRvTag.visibility = View.VISIBLE
            mBinding.mViewChartLine.visibility = View.VISIBLE
            mBinding.tvCount.visibility = View.GONE
            mBinding.mRvListChartCount.visibility = View.VISIBLE
            val dateLayoutParams = mBinding.tvDate.layoutParams as? LinearLayout.LayoutParams
            dateLayoutParams?.leftMargin = AppUtils.dp2px(10f)
            dateLayoutParams?.gravity = Gravity.LEFT
        } else {
            mBinding.tvCount.visibility = View.VISIBLE
            mBinding.mRvTag.visibility = View.GONE
            mBinding.mRvListChartCount.visibility = View.GONE
            mBinding.mIconChartSelected.visibility = View.GONE
            mBinding.mViewChartLine.visibility = View.GONE
            val dateLayoutParams = mBinding.tvDate.layoutParams as? LinearLayout.LayoutParams
            dateLayoutParams?.leftMargin = AppUtils.dp2px(18f)
            dateLayoutParams?.gravity = Gravity.CENTER
        }
    }

    /**
     * Hands off to showMultiChartView when the first point is multi-trend. Otherwise it builds one
     * series with x set to the list index and each bean attached as the entry's data.
     */
    fun showChartView() {
        val lineEntries = arrayListOf<Entry>()
        val count = if (!mTrendData.isNullOrEmpty()) {
            mTrendData?.size!!
        } else {
            0
        }
        if (mBinding.rbSaleAmount == null) {
            return
        }
        val firstTrend = mTrendData?.firstOrNull()
        if (firstTrend?.isMultiTrend == true) {
            showMultiChartView()
            return
        }
        showMultiChartRelativeView(false)

        for (position in 0 until count) {
            val it = mTrendData?.get(position)
            // In sale-amount mode the bean's count is rewritten in place: "12345" becomes
            // "123.45". The same bean object is attached to the entry below.
            if (mBinding.rbSaleAmount?.isChecked == true && it != null) {
                it.count = String.format("%.2f", (it.count?.toFloat() ?: 0f).div(100))
            }
            lineEntries.add(
                Entry(
                    position.toFloat(),
                    if(it!=null && it.isPrice == true) it.count?.toFloat()?.div(100)?.let { it1 -> String.format("%.2f", it1) }?.toFloat() ?: 0f else it?.count?.toFloat() ?: 0f,
                    it
                )
            )
        }
        val chartSettingModel = ChartSettingModel(
            chartView = mBinding.lcTrend,
            markerLinear = mBinding.llContent,
            markerSv = mBinding.viewSv,
            tvDate = mBinding.tvDate,
            tvCount = mBinding.tvCount,
            llNoData = mBinding.llNoData
        )
        mSaleChartManager = ChartManager(chartSettingModel)
        chartSettingModel.dataList = lineEntries
        mSaleChartManager?.initChartView(chartSettingModel)
        mBinding.viewSv.visibility = View.GONE
    }


    /**
     * Configures the SKU list and routes the adapter's function callback into setAddSkuData. It
     * then decides whether the stock/comment source switch is shown. A missing publishTime
     * defaults to the cutoff itself, which compares as not earlier and hides the switch, leaving
     * comment-based data only.
     */
    private fun initSkuView(){
        if(mBinding.rvSkuList!=null){
            mBinding.rvSkuList.layoutManager = LinearLayoutManager(activity)
            mSkuAdapter = GoodsDetailSkuAdapter(null)
            mBinding.rvSkuList.adapter = mSkuAdapter
            mBinding.rvSkuList.addItemDecoration(
                RecyclerItemDecoration(
                    5,
                    AppUtils.dp2px(10f)
                )
            )
            val emptyView =
                layoutInflater.inflate(R.layout.layout_empty_data, mBinding.rvSkuList, false)
            mSkuAdapter?.setFunction {
                setAddSkuData(it)
            }
            mSkuAdapter?.setEmptyView(emptyView)
        }
        val publishTime = arguments?.getString("publishTime")?:"2024-02-01"
        if (DateUtils.compareDate(publishTime,"2024-02-01") < 0){
            mBinding.mTvSkuSubTitle.text ="数据来源:"
            // The stock button is checked before the listener is attached, so this initial
            // selection does not trigger a presenter request.
            mBinding.mRgSkuType.check(R.id.mRbStock)

            mBinding.mRgSkuType.setOnCheckedChangeListener { group, checkedId ->
                if(checkedId==R.id.mRbStock){
                    mBinding.mRbComment.typeface = Typeface.DEFAULT
                    mBinding.mRbStock.typeface = Typeface.DEFAULT_BOLD
                    mPresenter.getItemSkuOnStock(mItemId,mSkuDataDateType)
                }else{
                    mBinding.mRbComment.typeface = Typeface.DEFAULT_BOLD
                    mBinding.mRbStock.typeface = Typeface.DEFAULT
                    mSkuAdapter?.mSwitchColor = false
                    mSkuAdapter?.mSwitchLength = false
                    (parentFragment as TaoBaoGoodsDetailFragment).getSkuTrend(mSkuDataDateType=="2")
                }
            }
        }else{
            mBinding.mTvSkuSubTitle.text ="数据来源基于评论"
            mBinding.mRgSkuType.changeVisibleState(false)
        }
    }

    /**
     * With the second trend tag selected, the range is adjusted by TaoBaoDateAdjuster. A sale time
     * whose start and end are both yesterday sends empty dates. Otherwise an end of yesterday is
     * moved back one day; for example, (start, yesterday) gives an endDate of the day before
     * yesterday. The remaining parameters are constant per item.
     */
    fun buildGoodsTrendParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        val time = if(mBinding.mSaleTrendDayTagSelector.getSelectItem()=="近30天"){
            TaoBaoDateAdjuster.getDate(DateUtils.getMonthBeforeDayDate(), DateUtils.getYesterdayDate())
        } else if (mSaleTime.second == DateUtils.getDate(-1) && mSaleTime.first==mSaleTime.second){
            Pair("", "")
        }else{
            Pair(mSaleTime.first,if (mSaleTime.second == DateUtils.getDate(-1)) DateUtils.getDate(-2) else mSaleTime.second)
        }
        params["startDate"] = time.first
        params["endDate"] = time.second
        params["itemId"] = mItemId
        params["distribution"] = "1"
        return params
    }

    /**
     * Does nothing once the view is gone. A crawlImportantStatus of 0 switches to the
     * no-daily-data view and stops loading. Otherwise it restores the sections, requests SKU
     * trends with the parent's default argument and selects the chart. A null data value takes the
     * normal path with rbSale checked.
     */
    fun setDetailData(data: GoodsDetailBean?) {
        if(mView==null){
            return
        }
        if(data!=null && data.crawlImportantStatus==0){
            showNotDailyDataView()
            hideLoading()
            return
        }
        mBinding.llHasDailyData.visibility = View.GONE
        mBinding.llAuthority.visibility = View.GONE
        mBinding.mClTrendData.visibility = View.VISIBLE
        mBinding.rvSkuList.visibility = View.VISIBLE
        mBinding.mSkuDayTagSelector.visibility = View.VISIBLE
        mBinding.tvSkuTitle.visibility = View.VISIBLE
        mBinding.clDateGroup.visibility = View.VISIBLE
        (parentFragment as TaoBaoGoodsDetailFragment).getSkuTrend()
        if (data?.itemShelvesDTO?.shelves == "3") {
            mBinding.rgChart.check(R.id.rbFollow)
            mBinding.rgChart.visibility = View.GONE
        } else {
            mBinding.rgChart.visibility = View.VISIBLE
            mBinding.rgChart.check(R.id.rbSale)
        }
    }

    /**
     * The colour span starts at a fixed offset of 32 and covers the digits of the count. This
     * relies on the formatted resource string placing the count at exactly that character index.
     */
    private fun showFollowEmptyView() {
        val monitorCount = ShopMonitorPresenter.mCanMonitorCount
        val monitorLabel = String.format(
            resources.getString(R.string.no_daily_date_monitor_count),
            monitorCount
        )
        val length = monitorCount.toString().length
        val monitorSpan = SpannableString(monitorLabel)
        monitorSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    App.instance!!,
                    R.color.app_color
                )
            ),
            32, 32 + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.tvMonitor.text = monitorSpan
        mBinding.llHasDailyData.visibility = View.GONE
        mBinding.llAuthority.visibility = View.VISIBLE
        mBinding.mClTrendData.visibility = View.VISIBLE
        mBinding.rvSkuList.visibility = View.VISIBLE
        mBinding.mSkuDayTagSelector.visibility = View.VISIBLE
        mBinding.tvSkuTitle.visibility = View.VISIBLE
        mBinding.clDateGroup.visibility = View.VISIBLE
    }

    /**
     * The daily-data hint is hidden for shelves "3". All trend and SKU sections are hidden in
     * either case.
     */
    private fun showNotDailyDataView() {
        if (mData?.itemShelvesDTO?.shelves == "3") {
            mBinding.llHasDailyData.visibility = View.GONE
        } else {
            mBinding.llHasDailyData.visibility = View.VISIBLE
        }
        mBinding.llAuthority.visibility = View.GONE
        mBinding.mClTrendData.visibility = View.GONE
        mBinding.rvSkuList.visibility = View.GONE
        mBinding.mSkuDayTagSelector.visibility = View.GONE
        mBinding.tvSkuTitle.visibility = View.GONE
        mBinding.clDateGroup.visibility = View.GONE
    }

    fun onError() {
        mBinding.llContent?.visibility = View.GONE
        mBinding.llNoData?.visibility = View.VISIBLE
    }

    /**
     * Divides by 100 and rounds to two decimals, so "1999" gives 19.99. A null input gives 0, and
     * a string that is not a number makes toFloat throw.
     */
    private fun formatPrice(result: String?) = String.format("%.2f",(result?.toFloat()?:0f).div(100))?.toFloat() ?: 0f

    /**
     * Builds two series with the same x positions. The first is sale price from count, and the
     * second is the estimated price from promotionPriceMin, labelled with its own title. Their
     * order must match the tag order in showMultiChartView.
     */
    private fun generatePriceList(list: List<GoodsTrendBean>): MutableList<ArrayList<Entry>> {
        val result = mutableListOf<ArrayList<Entry>>()
        val saleList = ArrayList<Entry>()
        val foreCastList = ArrayList<Entry>()

        list.forEachIndexed { position, it ->

            saleList.add(
                Entry(
                    position.toFloat(), formatPrice(it.count),
                    PriceTrendBean(it)
                )
            )

            foreCastList.add(
                Entry(
                    position.toFloat(), formatPrice(it.promotionPriceMin), PriceTrendBean(it, "预估到手价")
                )
            )
        }
        result.add(saleList)
        result.add(foreCastList)
        return result
    }

    /**
     * Replaces the stock data, and a null result leaves it empty. The rebuild reads mSkuData
     * instead while the comment button is checked.
     */
    override fun onGetItemSkuOnStockSuc(result: List<GoodsSkuTrendBean>?) {
        mStockSkuData.clear()
        if(result!=null){
            mStockSkuData.addAll(result)
        }
        mSkuAdapter?.mSwitchColor = false
        mSkuAdapter?.mSwitchLength = false
        setAddSkuData("0")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_detail_sell_detail
    }


}
