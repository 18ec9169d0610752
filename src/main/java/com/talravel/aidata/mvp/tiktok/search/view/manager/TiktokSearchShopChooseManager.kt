/*
 * Drives a slide-up filter panel for shop search with eight collapsible FilterItemView sections:
 * industry, price, yesterday's sale volume, yesterday's sale amount, ship-from area, record time,
 * live selling and work selling. Each section holds a RecyclerView of options, and every chosen
 * value is kept as a string in one working map, mParamsMap. An option click writes keys into that
 * map and then calls the matching set...Text method, which reads the map back to update the
 * adapter selection and the section's summary label. The constructor and show() copy the caller's
 * map in, the reset button clears each section, and the confirm button hides the panel and hands
 * mParamsMap to the stored callback. Expanding any section collapses the others through the keys
 * in mFiItems.
 */
package com.talravel.aidata.mvp.tiktok.search.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.mvp.tiktok.search.model.SaleAmountBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Serves as the presenter's view and as the manager interface. The view argument is the panel
 * root, paramsMap gives the starting filter values, which are copied and not kept, and mFunction
 * receives the filter map when the user confirms. All setup runs during construction, so the
 * Activity's decor view must already be laid out (see initRootView).
 */
class TiktokSearchShopChooseManager(var mActivity: Activity,view:View,paramsMap:HashMap<String, String>?=null,private var mFunction: (paramsMap:HashMap<String, String >) -> Unit):TiktokBaseManagerContract.View,TiktokBaseManagerImpl{

    private var  mPresenter: TiktokBaseManagerPresenter? =null
    private var mFromAreaAdapter:FromAreaAdapter?=null
    /**
     * Working filter state, with keys such as minSaleVolumeYesterday, shipAddress, minRecordTime
     * and isLiveShop mapped to strings. The set...Text methods treat a blank value and a missing
     * key alike through isNullOrBlank or the ?: "" fallback. show() replaces this field with a new
     * HashMap, so a map already handed to mFunction is not changed by a later session.
     */
    private var mParamsMap:HashMap<String,String> = HashMap()
    private var mGoodsSaleCountAdapter: BaseTypeAdapter?=null
    private var mGoodsSaleAmountAdapter: BaseTypeAdapter?=null
    private var mDateAdapter:BaseTypeAdapter?=null
    private var mGoodsPriceAdapter:BaseTypeAdapter?=null
    private var mIsLiveGoodsAdapter:BaseTypeAdapter?=null
    private var mIsVideoGoodsAdapter:BaseTypeAdapter?=null
    private var mMainIndustryAdapter:BaseTypeAdapter?=null
    /**
     * Blurred snapshot of the screen behind the panel, shown in mIvBlur and recycled by dismiss().
     */
    var  mBlur:Bitmap?=null
    private var mViewLoading:View?=null
    /**
     * Sections keyed 1 to 8 in initRootView; addStatusListener passes the same numbers to
     * collapseOtherItem, so adding a section needs an entry in both places.
     */
    private var mFiItems:HashMap<Int,FilterItemView>?=null
    /**
     * Read from the "enterType" key; the value "搜索" hides the industry and price sections.
     */
    private var mEnterType:String=""
    /**价格数据*/
    private var mPriceData:ArrayList<PriceBean>?=null
    /**销量数据*/
    private var  mSaleCount:List<SaleBean>?=null
    /**销售额数据*/
    private var  mSaleAmountData:ArrayList<SaleAmountBean>?=null

    /**
     * Order matters here. The presenter is attached first, and initRootView builds mFiItems and
     * the buttons. onViewCreate then sets the lateinit mContentView, which addStatusListener,
     * initEnterType and showView all read. getFromAreaList is requested only after initFromArea
     * has created the adapter that onFromAreaSuc fills.
     */
    init {
        this.mParamsMap= HashMap()
        // Entries are copied one by one, so later edits to mParamsMap never reach the caller's
        // map.
        paramsMap?.entries?.forEach {
            this.mParamsMap[it.key]=it.value
        }
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        mPresenter?.getFromAreaList()
        mEnterType=mParamsMap["enterType"]?:""
        initEnterType()
        showView()
    }

    /**
     * Changes visibility only; values already in the map for the hidden industry and price
     * sections stay there and are still passed to mFunction on confirm.
     */
    private fun initEnterType() {
        if(mEnterType=="搜索"){
            mContentView.findViewById<FilterItemView>(R.id.mFiMainIndustry).visibility=View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPrice).visibility=View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiPrice).visibility=View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiMainIndustry).visibility=View.VISIBLE
        }
    }


    /**重置昨日销量*/
    private fun resetSaleCount(){
        // Clears the volume bounds by storing "" rather than removing the keys; setSaleCountText
        // then builds an empty label.
        mParamsMap["minSaleVolumeYesterday"]=""
        mParamsMap["maxSaleVolumeYesterday"]=""
        mGoodsSaleCountAdapter?.select("")
        setSaleCountText()
    }

    /**
     * Builds the label from the two map bounds, formatting each number with
     * NumberUtils.getNumberWithoutPoint. If both are set and equal, one number is shown; if both
     * are set and differ, the result is min, "-", max. Only a min appends "以上", only a max appends
     * "以下", and neither leaves the label empty. For example, a blank max with min "20000" gives
     * the formatted 20000 followed by "以上". The same string goes to the adapter's select and to
     * the section's setValue.
     */
    private fun setSaleCountText(){
        var minSaleAmount=mParamsMap["minSaleVolumeYesterday"]
        var maxSaleAmount=mParamsMap["maxSaleVolumeYesterday"]
        var stringBuilder=StringBuilder()
        when {
            !minSaleAmount.isNullOrBlank()&& !maxSaleAmount.isNullOrBlank() -> {
                //有最小销量和最大销量
                if(minSaleAmount==maxSaleAmount){
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(minSaleAmount))
                }else{
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(minSaleAmount))
                    stringBuilder.append("-")
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(maxSaleAmount))
                }
            }
            !minSaleAmount.isNullOrBlank() -> {
                //只有最小销量
                stringBuilder.append(NumberUtils.getNumberWithoutPoint(minSaleAmount))
                stringBuilder.append("以上")
            }
            !maxSaleAmount.isNullOrBlank() -> {
                //只有最大销量
                stringBuilder.append(NumberUtils.getNumberWithoutPoint(maxSaleAmount))
                stringBuilder.append("以下")
            }
        }
        mGoodsSaleCountAdapter?.select(stringBuilder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySale).setValue(stringBuilder.toString())
    }
    /**重置昨日销售额*/
    private fun resetViewNum(){
        // Same reset pattern as resetSaleCount, applied to the yesterday sale-amount keys.
        mParamsMap["minSaleAmountYesterday"]=""
        mParamsMap["maxSaleAmountYesterday"]=""
        mGoodsSaleAmountAdapter?.select("")
        setYesterdaySaleAmountText()
    }

    /**重置价格*/
    private fun resetPrice(){
        // While the price section is hidden (enter type "搜索"), reset leaves the price keys
        // untouched.
        if(mContentView.findViewById<FilterItemView>(R.id.mFiPrice).visibility==View.GONE){
            return
        }
        mParamsMap["minAveragePrice"]=""
        mParamsMap["maxAveragePrice"]=""
        mGoodsPriceAdapter?.select("")
        setPriceText()
    }

    /**
     * Option beans in the same order as the tiktok_array_search_shop_price strings shown in the
     * list. A click at position i reads entry i here, so both lists must stay aligned. The first
     * entry has both bounds blank.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        var result=ArrayList<PriceBean>()
        result.add(PriceBean("","","不限"))
        result.add(PriceBean("50","","50以下"))
        result.add(PriceBean("100","50","50-100"))
        result.add(PriceBean("200","100","100-200"))
        result.add(PriceBean("500","200","200-500"))
        result.add(PriceBean("","500","500以上"))
        return result
    }

    /**初始化价格*/
   private fun initPrice(){
       // Inflates the shared list layout into the price section's flContent, fills it with the
       // resource strings and starts with an empty selection.
       mPriceData=initPriceData()
        var inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiPrice).mView.findViewById(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=LinearLayoutManager(mActivity)
        var dataList=ArrayList<String>()
        dataList.addAll(AppUtils.resource.getStringArray(R.array.tiktok_array_search_shop_price))
        mGoodsPriceAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dataList)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter=mGoodsPriceAdapter
        mGoodsPriceAdapter?.select("")
       mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
           var item = mPriceData?.getOrNull(position)
           // Clicking the option whose bounds already match the map does nothing, so re-tapping
           // never deselects it.
           if(item?.minPrice==mParamsMap["minAveragePrice"]&&item?.maxPrice==mParamsMap["maxAveragePrice"]){
               return@setOnItemClickListener
           }
           mParamsMap["minAveragePrice"]=item?.minPrice?:""
           mParamsMap["maxAveragePrice"]=item?.maxPrice?:""

           // The adapter first receives the option text, but setPriceText then calls select again
           // with the label it rebuilds from the map.
           mGoodsPriceAdapter?.select(dataList[position])
           mGoodsPriceAdapter?.notifyDataSetChanged()
           setPriceText()
       }
    }

    /**
     * Same label rules as setSaleCountText, read from minAveragePrice and maxAveragePrice.
     */
    private fun setPriceText(){
        val minPrice=mParamsMap["minAveragePrice"]
        val maxPrice=mParamsMap["maxAveragePrice"]
        var stringBuilder=StringBuilder()
        when {
            !minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank() -> {
                //有最小价格和最大价格
                if(minPrice==maxPrice){
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(minPrice))
                }else{
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(minPrice))
                    stringBuilder.append("-")
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(maxPrice))
                }
            }
            !minPrice.isNullOrBlank() -> {
                //只有最小价格
                stringBuilder.append(NumberUtils.getNumberWithoutPoint(minPrice))
                stringBuilder.append("以上")
            }
            !maxPrice.isNullOrBlank() -> {
                //只有最大价格
                stringBuilder.append(NumberUtils.getNumberWithoutPoint(maxPrice))
                stringBuilder.append("以下")
            }
        }
        mGoodsPriceAdapter?.select(stringBuilder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).setValue(stringBuilder.toString())
    }

    /**初始化昨日销售额*/
    private fun initGoodsMonthViewNum() {
        // Mirrors initPrice for yesterday's sale amount, with its option text taken from
        // tiktok_array_search_shop_sale_amount.
        mSaleAmountData=initSaleAmountData()
        var inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySaleAmount).mView.findViewById(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager= LinearLayoutManager(mActivity)
        var dataList=ArrayList<String>()
        dataList .addAll(AppUtils.resource.getStringArray(R.array.tiktok_array_search_shop_sale_amount))
        mGoodsSaleAmountAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dataList)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter=mGoodsSaleAmountAdapter
        mGoodsSaleAmountAdapter?.setOnItemClickListener { adapter, view, position ->
            var item = mSaleAmountData!![position]
            if(item.minSaleAmount==mParamsMap["minSaleAmountYesterday"]&&item.maxSaleAmount==mParamsMap["maxSaleAmountYesterday"]){
                return@setOnItemClickListener
            }
            mParamsMap["minSaleAmountYesterday"]=item.minSaleAmount?:""
            mParamsMap["maxSaleAmountYesterday"]=item.maxSaleAmount?:""

            mGoodsSaleAmountAdapter?.select(dataList[position])
            mGoodsSaleAmountAdapter?.notifyDataSetChanged()
            setYesterdaySaleAmountText()
        }
    }

    /**
     * Same label rules as setSaleCountText, read from minSaleAmountYesterday and
     * maxSaleAmountYesterday.
     */
    private fun setYesterdaySaleAmountText(){
        var minSaleAmount=mParamsMap["minSaleAmountYesterday"]
        var maxSaleAmount=mParamsMap["maxSaleAmountYesterday"]
        var stringBuilder=StringBuilder()
        when {
            !minSaleAmount.isNullOrBlank()&& !maxSaleAmount.isNullOrBlank() -> {
                //有最小销售额和最大销售额
                if(minSaleAmount==maxSaleAmount){
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(minSaleAmount))
                }else{
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(minSaleAmount))
                    stringBuilder.append("-")
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(maxSaleAmount))
                }
            }
            !minSaleAmount.isNullOrBlank() -> {
                //只有最小销售额
                stringBuilder.append(NumberUtils.getNumberWithoutPoint(minSaleAmount))
                stringBuilder.append("以上")
            }
            !maxSaleAmount.isNullOrBlank() -> {
                //只有最大销售额
                stringBuilder.append(NumberUtils.getNumberWithoutPoint(maxSaleAmount))
                stringBuilder.append("以下")
            }
        }
        mGoodsSaleAmountAdapter?.select(stringBuilder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySaleAmount).setValue(stringBuilder.toString())
    }

    /**
     * Six volume options in list order; on click, a bean's minSale and maxSale are copied into the
     * map. For example, position 5 holds SaleBean("","50000","5万以上"), so exactly one bound is set
     * and setSaleCountText shows one number plus a suffix.
     */
    private fun initSaleData(): List<SaleBean> {
        var result=ArrayList<SaleBean>()
        result.add(SaleBean("","","不限"))
        result.add(SaleBean("5000","","5000以下"))
        result.add(SaleBean("10000","5000","5000-1万"))
        result.add(SaleBean("20000","10000","1万-2万"))
        result.add(SaleBean("50000","20000","2万-5万"))
        result.add(SaleBean("","50000","5万以上"))
        return result
    }

    /**
     * Sale-amount option beans, aligned by position with tiktok_array_search_shop_sale_amount; the
     * first entry has both bounds blank.
     */
    private fun initSaleAmountData(): ArrayList<SaleAmountBean> {
        var result= ArrayList<SaleAmountBean>()
        result.add(SaleAmountBean("","","不限"))
        result.add(SaleAmountBean("500000","","50万以下"))
        result.add(SaleAmountBean("1000000","500000","50万-100万"))
        result.add(SaleAmountBean("2000000","1000000","100万-200万"))
        result.add(SaleAmountBean("5000000","2000000","200万-500万"))
        result.add(SaleAmountBean("","5000000","500万以上"))
        return result
    }


    /**初始化销量*/
    private fun initSaleCount(){
        // Same construction as initPrice, with options from tiktok_array_search_shop_sale and an
        // initial empty selection.
        mSaleCount=initSaleData()
        var inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySale).mView.findViewById(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager=LinearLayoutManager(mActivity)
        var dataList=ArrayList<String>()
        dataList .addAll(AppUtils.resource.getStringArray(R.array.tiktok_array_search_shop_sale))
        mGoodsSaleCountAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dataList)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter=mGoodsSaleCountAdapter
        mGoodsSaleCountAdapter?.select("")
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            var item = mSaleCount!![position]
            if(item.minSale==mParamsMap["minSaleVolumeYesterday"]&&item.maxSale==mParamsMap["maxSaleVolumeYesterday"]){
                return@setOnItemClickListener
            }
            mParamsMap["minSaleVolumeYesterday"]=item.minSale?:""
            mParamsMap["maxSaleVolumeYesterday"]=item.maxSale?:""

            mGoodsSaleCountAdapter?.select(dataList[position])
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }
    }

    private fun initFromArea(){
        // The area adapter starts empty and gets its rows from onFromAreaSuc after the presenter's
        // getFromAreaList call.
        var inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).mView.findViewById(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager= LinearLayoutManager(mActivity)
        var dataList= ArrayList<String>()
        dataList.addAll(mActivity.resources.getStringArray(R.array.array_goods_resource))
        mFromAreaAdapter= FromAreaAdapter(R.layout.item_goods_choose_line_text)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter=mFromAreaAdapter
        mFromAreaAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view, position ->
            var bean=adapter.data[position]
            bean as TiktokFromAreaBean
            // Tapping the province that matches the adapter's current mSelectName is ignored.
            if(bean.province==mFromAreaAdapter?.mSelectName){
                return@setOnItemClickListener
            }
            // The "不限" row is stored as "", as is a null province, so both count as no area in the
            // map.
            var area=if(bean.province.equals("不限")) "" else bean.province?:""
            mParamsMap["shipAddress"]=area
            mFromAreaAdapter?.selectName(area)
            setFromArea(area)
        }
        setFromArea("")
    }

    private fun setFromArea(title:String){
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).setValue(title)
    }

    /**
     * Unlike a "不限" click, which stores "", reset removes the shipAddress key entirely.
     */
    private fun resetFromArea(){
        mParamsMap.remove("shipAddress")
        mFromAreaAdapter?.selectName("")
        setFromArea("")
    }

    private fun initDate(){
        // Date options use a three-column grid inside a layout whose mCl container is forced to
        // 144dp.
        var inflate = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiTime).mView.findViewById(R.id.flContent))
        var layoutParams = inflate.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        layoutParams.height=AppUtils.dp2px(144F)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager= GridLayoutManager(mActivity,3)
        var dataList=ArrayList<String>()
        dataList.addAll(AppUtils.resource.getStringArray(R.array.array_tiktok_search_shop_date_selector))
        mDateAdapter= BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, dataList)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter=mDateAdapter
        // Tapping the already-selected title clears the date range, except at position 3, which is
        // reapplied instead.
        mDateAdapter?.setOnItemClickListener { adapter, v, position ->
            var title=dataList[position]
            if(title==mDateAdapter?.mTitle&&position!=3){
                resetDate()
            }else{
                // Position 1 sets both bounds to yesterday. Position 2 starts at
                // getSevenBeforeDate and position 3 at getDate(-30), both ending yesterday.
                // Position 0 or any other index clears the range.
                when(position){
                    1->{
                        mParamsMap["minRecordTime"]= DateUtils.getYesterdayDate()
                        mParamsMap["maxRecordTime"]= DateUtils.getYesterdayDate()
                    }
                    2->{
                        mParamsMap["minRecordTime"]= DateUtils.getSevenBeforeDate()
                        mParamsMap["maxRecordTime"]= DateUtils.getYesterdayDate()
                    }
                    3->{
                        mParamsMap["minRecordTime"]= DateUtils.getDate(-30)
                        mParamsMap["maxRecordTime"]= DateUtils.getYesterdayDate()
                    }
                    else->{
                        resetDate()
                    }
                }
                setDateText()
            }
        }
        setDateText()
    }

    /**
     * Recognises a preset only when the stored bounds equal what DateUtils returns at the time of
     * the call. It checks, in order, yesterday to yesterday, getDate(-7) to yesterday, and
     * getLastMonthDate to yesterday, taking titles from the same array by index 1 to 3. Any other
     * range leaves the label empty and clears the grid selection, including one from
     * onDatePickerResult or a preset stored on an earlier day.
     */
    private fun setDateText(){
        var mInTime = mParamsMap["minRecordTime"] ?: ""
        var mOutTime = mParamsMap["maxRecordTime"] ?: ""
        var timeTypeArray= AppUtils.resource.getStringArray(R.array.array_tiktok_search_shop_date_selector)
        var stringBuilder=StringBuilder()
        if (mInTime == DateUtils.getYesterdayDate() && mOutTime == DateUtils.getYesterdayDate()) {
            stringBuilder.append(timeTypeArray[1])
            mDateAdapter?.select(timeTypeArray[1])
        }else if (mInTime == DateUtils.getDate(-7) && mOutTime == DateUtils.getYesterdayDate()) {
            stringBuilder.append(timeTypeArray[2])
            mDateAdapter?.select(timeTypeArray[2])
        }else if (mInTime == DateUtils.getLastMonthDate() && mOutTime == DateUtils.getYesterdayDate()) {
            stringBuilder.append(timeTypeArray[3])
            mDateAdapter?.select(timeTypeArray[3])
        }else{
            mDateAdapter?.select("")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiTime).setValue(stringBuilder.toString())
    }

    /**
     * Removes both record-time keys rather than storing "".
     */
    private fun resetDate(){
        mParamsMap.remove("minRecordTime")
        mParamsMap.remove("maxRecordTime")
        setDateText()
    }

    /**
     * Three fixed options, where the index picks the isVideoShop value: index 1 ("有作品带货") gives
     * "1", index 2 ("无作品带货") gives "0" and "不限" gives "". show() maps "1" and "0" back to these
     * titles.
     */
    private fun initIsVideoGoods(){
        var inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).mView.findViewById(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager= LinearLayoutManager(mActivity)
        var dataList= ArrayList<String>()
        dataList.add("不限")
        dataList.add("有作品带货")
        dataList.add("无作品带货")
        mIsVideoGoodsAdapter= BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text,dataList)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter=mIsVideoGoodsAdapter
        mIsVideoGoodsAdapter?.setOnItemClickListener { adapter, view, position ->
            var bean=adapter.data[position] as String
            // Re-tapping the currently selected option is ignored.
            if(bean==mIsVideoGoodsAdapter?.mTitle){
                return@setOnItemClickListener
            }
            // The label is blank for "不限", while the adapter still receives the raw option text.
            var title=if(bean=="不限") "" else bean
            var value=when(dataList.indexOf(bean)){
                1->"1"
                2->"0"
                else->""
            }
            mParamsMap.put("isVideoShop",value)
            mIsVideoGoodsAdapter?.select(bean)
            setIsVideoText(title)
        }
        setIsVideoText("")
    }

    private fun setIsVideoText(title:String){
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).setValue(title)
    }

    private fun resetIsVideo(){
        mParamsMap.remove("isVideoShop")
        mIsVideoGoodsAdapter?.select("")
        setIsVideoText("")
    }

    /**
     * Options are "不限" followed by the name of the first element of each
     * CategoryUtils.mTiktokCategory entry, skipping null names.
     */
    private fun initMainIndustry(){
        var inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMainIndustry).mView.findViewById(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager= LinearLayoutManager(mActivity)
        var dataList= ArrayList<String>()
        dataList.add("不限")
        CategoryUtils.mTiktokCategory.forEach {
            it.first?.name?.let { it1 -> dataList.add(it1) }
        }
        mMainIndustryAdapter= BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text,dataList)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter=mMainIndustryAdapter
        mMainIndustryAdapter?.setOnItemClickListener { adapter, view, position ->
            var bean=adapter.data[position] as String
            if(bean==mMainIndustryAdapter?.mTitle){
                return@setOnItemClickListener
            }
            // The chosen name itself becomes the labelIndustry value; "不限" stores "".
            var title=if(bean=="不限") "" else bean
            var value=title
            mParamsMap.put("labelIndustry",value)
            mMainIndustryAdapter?.select(title)
            setMainIndustryText(title)
        }
        setMainIndustryText("")
    }

    private fun setMainIndustryText(title:String){
        mContentView.findViewById<FilterItemView>(R.id.mFiMainIndustry).setValue(title)
    }

    private fun resetMainIndustry(){
        // While the section is hidden in "搜索" mode, reset keeps labelIndustry as it is.
        if(mContentView.findViewById<FilterItemView>(R.id.mFiMainIndustry).visibility==View.GONE){
            return
        }
        mParamsMap.remove("labelIndustry")
        mMainIndustryAdapter?.select("")
        setMainIndustryText("")
    }

    /**
     * Same index mapping as initIsVideoGoods, written to isLiveShop: index 1 gives "1", index 2
     * gives "0" and "不限" gives "".
     */
    private fun initIsLiveGoods(){
        var inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).mView.findViewById(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager= LinearLayoutManager(mActivity)
        var dataList= ArrayList<String>()
        dataList.add("不限")
        dataList.add("有直播带货")
        dataList.add("无直播带货")
        mIsLiveGoodsAdapter= BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text,dataList)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter=mIsLiveGoodsAdapter
        mIsLiveGoodsAdapter?.setOnItemClickListener { adapter, view, position ->
            var bean=adapter.data[position] as String
            if(bean==mIsLiveGoodsAdapter?.mTitle){
                return@setOnItemClickListener
            }
            var title=if(bean=="不限") "" else bean
            var value=when(dataList.indexOf(bean)){
                1->"1"
                2->"0"
                else->""
            }
            mParamsMap.put("isLiveShop",value)
            mIsLiveGoodsAdapter?.select(bean)
            setIsLiveText(title)
        }
        setIsLiveText("")
    }

    private fun setIsLiveText(title:String){
        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).setValue(title)
    }

    private fun resetIsLive(){
        mParamsMap.remove("isLiveShop")
        mIsLiveGoodsAdapter?.select("")
        setIsLiveText("")
    }

    /**
     * Assigned in onViewCreate; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View
    /**
     * Category, MCN and style results from the presenter are ignored by this panel.
     */
    override fun onCategoryDataSuc(data: ArrayList<CategoryBean>) {}
    override fun onMCNDataSuc(data: ArrayList<MCNBean>) {}

    /**
     * Slides the panel up over 500 ms, starting one full own-height below its resting place. Only
     * after the slide ends is flRoot given the black_1f_50 backdrop colour.
     */
    private fun showView(){
        val mShowAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        mShowAnim.duration = 500
        mContentView.visibility=View.VISIBLE
        mShowAnim.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
               mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        mContentView.startAnimation(mShowAnim)
    }
    /**
     * Stores the root as mContentView, then builds every section's list. It must run before
     * anything that calls findViewById on mContentView.
     */
    private fun onViewCreate(root:View){
        mContentView=root
        mViewLoading=root.findViewById<View>(R.id.viewLoading)
        initIsLiveGoods()
        initIsVideoGoods()
        initDate()
        initPrice()
        initMainIndustry()
        initSaleCount()
        initFromArea()
        initGoodsMonthViewNum()
    }

    /**
     * Collapses every expanded section except the one with the given key. changeStatus acts as a
     * toggle, so it is called only on sections that are not already collapsed.
     */
    fun collapseOtherItem(item:Int){
        mFiItems?.forEach {
            if(it.key!=item&&!it.value.isCollapse){
                it.value.changeStatus()
            }
        }
    }

    /**
     * Each section reports expand and collapse. On expand, it passes its mFiItems key so that
     * every other section folds; here time uses key 6 and area key 5, matching initRootView.
     */
    private fun addStatusListener() {
       mContentView.findViewById<FilterItemView>(R.id.mFiMainIndustry).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
           override fun onStatusChange(isCollapse:Boolean) {
               if(!isCollapse){
                   collapseOtherItem(1)
               }
           }
       })
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse:Boolean) {
                if(!isCollapse){
                    collapseOtherItem(2)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySale).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse:Boolean) {
                if(!isCollapse){
                    collapseOtherItem(3)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySaleAmount).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse:Boolean) {
                if(!isCollapse){
                    collapseOtherItem(4)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiTime).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse:Boolean) {
                if(!isCollapse){
                    collapseOtherItem(6)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse:Boolean) {
                if(!isCollapse){
                    collapseOtherItem(5)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiTime).addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse:Boolean) {
                if(!isCollapse){
                    collapseOtherItem(6)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).addOnImageStatusChangeListener(object  :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(7)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).addOnImageStatusChangeListener(object  :FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(8)
                }
            }
        })
    }

    /**
     * Draws the Activity's decor view into an ARGB_8888 bitmap and blurs it with radius 20F for
     * the panel background. Bitmap.createBitmap throws when the decor view's width or height is
     * zero, so construction needs a laid-out window.
     */
    private fun initRootView(root:View){
        var rootView1 = mActivity.window.decorView
        var bitmap = Bitmap.createBitmap(rootView1.width, rootView1.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        rootView1.draw(canvas)
        mBlur= BlurBitmap.blur(mActivity,bitmap,20F)
        root.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        var statusBarHeight= StatusBarUtil.getStatusBarHeight(mActivity)
        // Sizes the spacer to the status bar height; the ?. calls tolerate a layout without
        // mViewStatusBar.
        root.findViewById<View>(R.id.mViewStatusBar)?.layoutParams?.height=statusBarHeight
        root.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            // isFastClick rejects rapid repeated taps on close, as it does on confirm.
            if(AppUtils.isFastClick()){
                return@setOnClickListener
            }
            hide()
        }
        // These keys must match the numbers that addStatusListener passes to collapseOtherItem.
        mFiItems=HashMap()
        mFiItems?.put(1,root.findViewById(R.id.mFiMainIndustry))
        mFiItems?.put(2,root.findViewById(R.id.mFiPrice))
        mFiItems?.put(3,root.findViewById(R.id.mFiGoodsYesterDaySale))
        mFiItems?.put(4,root.findViewById(R.id.mFiGoodsYesterDaySaleAmount))
        mFiItems?.put(5,root.findViewById(R.id.mFiFromArea))
        mFiItems?.put(6,root.findViewById(R.id.mFiTime))
        mFiItems?.put(7,root.findViewById(R.id.mFiIsLiveGoods))
        mFiItems?.put(8,root.findViewById(R.id.mFiIsVideoGoods))
        root.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object :LeftRightButton.OnButtonClick{
            // The left button resets every section; the price and industry resets return early
            // while those sections are hidden.
            override fun onLeftClick() {
                resetIsVideo()
                resetIsLive()
                resetDate()
                resetFromArea()
                resetPrice()
                resetSaleCount()
                resetViewNum()
                resetMainIndustry()
            }

            // Starts the hide animation, then passes mParamsMap itself, not a copy, to mFunction.
            // The callback therefore runs before the animation has finished.
            override fun onRightClick() {
                if(AppUtils.isFastClick()){
                    return
                }
                hide()
                mFunction.invoke(mParamsMap)
            }
        })
    }

    /**
     * Attaches this manager as the presenter's view before any request is made; dismiss() detaches
     * it.
     */
    private fun initPresenter(){
        mPresenter=  TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Final teardown: starts hiding if the panel is visible, detaches the presenter and recycles
     * the blur bitmap. The bitmap is cleared from mIvBlur first, because an ImageView must not
     * draw a recycled bitmap; afterwards mIvBlur stays empty.
     */
    override fun dismiss() {
        if(mContentView.visibility==View.VISIBLE){
            hide()
        }
        mPresenter?.detachView()
        if(mBlur!=null&&!mBlur!!.isRecycled){
            mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(null)
            mBlur?.recycle()
        }
    }

    /**
     * Custom ranges are stored here, but setDateText names them only when they match a preset;
     * otherwise the time label stays empty.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["minRecordTime"]=startDate
        mParamsMap["maxRecordTime"]=endDate
        setDateText()
    }

    override fun showError(msg: String?) {}
    override fun showInvalidAccount(type: Int) {}
    /**
     * Loading views are toggled only when the layout has viewLoading.
     */
    override fun showLoading() {
        mViewLoading?.visibility=View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility=View.GONE
    }

    /**
     * Slides the panel down by its own height over 500 ms. The backdrop turns black_00_00 as the
     * slide starts. When it ends, every expanded section is collapsed and the root is set to GONE,
     * which show() and showView reverse.
     */
    override fun hide() {
        val mHideAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        mHideAnim.duration = 500
        mHideAnim.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(p0: Animation?) {
                mFiItems?.forEach {
                    if(!it.value.isCollapse){
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility=View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        mContentView.startAnimation(mHideAnim)
    }

    override fun onStyleDataSuc(data: ArrayList<String>) {}

    /**
     * Reopens the panel with new values: it replaces mParamsMap and the callback, reapplies the
     * enter type and scrolls to the top. It then rebuilds each section's selection and label from
     * the map before sliding in, with enterType read from the map.
     */
    override fun show(paramsMap: HashMap<String, String>,type:String, function: (paramsMap: HashMap<String, String>) -> Unit) {
        mParamsMap= HashMap()
        paramsMap?.entries?.forEach {
            mParamsMap[it.key]=it.value
        }
        mFunction=function
        mEnterType=mParamsMap["enterType"]?:""
        initEnterType()
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0,0)
        var industry=mParamsMap["labelIndustry"]?:""
        mMainIndustryAdapter?.select(industry)
        setMainIndustryText(industry)
        var isLiveDataString=mParamsMap["isLiveShop"]?:""
        // Reverses the index mapping of initIsLiveGoods: "1" and "0" give the option titles, and
        // anything else gives an empty selection.
        var isLiveDataTitle=if(isLiveDataString=="1") "有直播带货" else if(isLiveDataString=="0") "无直播带货" else ""
        mIsLiveGoodsAdapter?.select(isLiveDataTitle)
        setIsLiveText(isLiveDataTitle)
        var isVideoDataString=mParamsMap["isVideoShop"]?:""
        var isVideoDataTitle=if(isVideoDataString=="1") "有作品带货" else if(isVideoDataString=="0") "无作品带货" else ""
        mIsVideoGoodsAdapter?.select(isVideoDataTitle)
        setIsVideoText(isVideoDataTitle)
        // An absent or "" shipAddress selects nothing in the area list and leaves its label empty.
        val shipAddress=mParamsMap["shipAddress"]?:""
        mFromAreaAdapter?.selectName(shipAddress)
        setFromArea(shipAddress)
        setPriceText()
        setSaleCountText()
        setYesterdaySaleAmountText()
        setDateText()
        showView()
    }
    override fun complete() { }

    /**
     * Replaces the area rows. mFromAreaAdapter already exists, because the constructor runs
     * initFromArea before calling getFromAreaList.
     */
    override fun onFromAreaSuc(data: ArrayList<TiktokFromAreaBean>) {
        mFromAreaAdapter?.setNewData(data)
    }
}
