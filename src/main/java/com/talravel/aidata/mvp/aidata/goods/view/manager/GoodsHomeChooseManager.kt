/*
 * Drives a slide-in goods filter panel: each filter section is a FilterItemView whose content area
 * gets an inflated list or input layout, and every choice is written as string entries into one
 * params map that the right button passes to the stored callback. The constructor copies the
 * incoming map, blurs a screenshot for the background, builds every section, wires the listeners
 * that keep one section open at a time, and plays the slide-in. Remote lists come from
 * GoodsBaseFilterPresenter and arrive through the contract's callback overrides. show() replaces
 * the map and refills every section from it, with the text watchers detached while the inputs are
 * set.
 */
package com.talravel.aidata.mvp.aidata.goods.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsCategoryFirstAdapter
import com.talravel.aidata.adapter.GoodsCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.layout_presell_day.view.*

// Sets up the choice lists of the goods filter: shop style, enter type, market type,
// Ju Hua Suan and market style, with their adapters and click handling.
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.utils.ToastUtils
import android.content.Intent
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import kotlinx.android.synthetic.main.layout_one_line_filter.view.*
import android.graphics.Canvas
import android.widget.EditText
import android.widget.ImageView
import com.talravel.aidata.utils.BlurBitmap
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.widget.LeftRightButton
import java.util.HashMap

import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import android.widget.TextView
import kotlinx.android.synthetic.main.layout_goods_property.view.*
import com.talravel.aidata.widget.NesRecyclerView
import android.os.Build
import com.talravel.aidata.widget.LoadingRootView

import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import android.text.Editable
import android.text.TextWatcher
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

// The empty view callbacks and the TextChangedListener inner class that keeps the
// price, sale count and follower count filter fields in step with each other.
// Members used here, declared elsewhere in the class:
//   private val mContentView: View
//   private fun saveFollowCount(minFollow: Int?, maxFollow: Int?)
//   private fun saveSaleCount(minSale: Int?, maxSale: Int?)
//   private fun savePrice(minPrice: Int?, maxPrice: Int?)

class GoodsHomeChooseManager constructor(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: ((map: HashMap<String, String>) -> Unit)) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    /**
     * Root of the panel, assigned at the start of onViewCreate. Every section, input and loading
     * view is looked up under it with findViewById, so no init helper may run before onViewCreate
     * assigns it.
     */
    private lateinit var mContentView: View
    /**
     * Created and attached in initPresenter and detached in dismiss. Requests such as
     * getCategoryData, getProperty, getSeasonDate, getAgeData and getShopTypeList go through it,
     * and their results come back through this class's override callbacks.
     */
    private var mPresenter: GoodsBaseFilterPresenter? = null

    //一级分类
    private var mGoodsCategoryFirstAdapter: GoodsCategoryFirstAdapter? = null
    /**
     * Second-level category list for the selected first-level entry. Its click handler treats
     * position 0 as the entry that clears the category id and reads its name as the prefix of the
     * summary text.
     */
    private var mGoodsCategorySecondAdapter: GoodsCategorySecondAdapter? = null

    //商品一级属性
    private var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter? = null
    //商品二级属性
    private var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter? = null

    /**
     * Registry of collapsible sections keyed 1 to 21, with no 13. The keys must match the numbers
     * that addStatusListener passes to collapseOtherItem, and hide() walks this map to collapse
     * every expanded section once the panel is gone.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * Price adapter and its preset ranges from initPriceData. mPriceData also serves
     * isPriceExistList, which decides in show() whether a stored range is a preset, leaving the
     * inputs blank, or a typed range that is copied into them.
     */
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mPriceData: ArrayList<PriceBean>? = null

    //上市时间
    private var mGoodsDateAdapter: GoodsDateAdapter? = null
    //上柜时间
    private var mGoodsSaleDateAdapter: GoodsDateAdapter? = null

    //年份季度
    private var mGoodsYearSeaonAdapter: GoodsDateAdapter? = null
    /**
     * Season labels, empty until onGetYearDateSuccess fills them with a leading "不限". This list is
     * passed to the adapter, and the fiYearSeason click handler sends a request only while it is
     * still empty, so the data is loaded at most once per filled list.
     */
    private var mYearSeasonData = ArrayList<String>()
    //适用年龄
    private var mGoodsAgeAdapter: GoodsDateAdapter? =null
    /**
     * Age labels, loaded the same way as the season list: the fiFitAge click handler requests them
     * while the list is empty, and onGetAgeSuccess fills it.
     */
    private var mAgeData = ArrayList<String>()
    //长度
    private var mGoodsLengthAdapter: GoodsDateAdapter? = null
    /**
     * Length labels, filled synchronously by initLengthData from a string array before the adapter
     * is built, so no request is needed.
     */
    private var mLengthData = ArrayList<String>()
    //商品店铺属性
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    //商品店铺类型
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    //集市类型
    private var mGoodsMarketStyleAdapter: GoodsDateAdapter? = null
    //聚划算
    private var mGoodsJuHuaSuanAdapter: GoodsDateAdapter? = null
    //淘宝直播
    private var mGoodsTaobaoLiveAdapter: GoodsDateAdapter? = null
    //市场类型
    private var mGoodsMarketTypeAdapter: GoodsDateAdapter? = null
    //商品状态
    private var mGoodsStatusAdapter: GoodsDateAdapter? = null
    //商品销量区间数据
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    /**
     * Preset sales ranges from initSaleData. isSaleExistList checks a stored range against them.
     */
    private var mSaleCount: List<SaleBean>? = null
    //商品关注人数区间数据
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    /**
     * Preset follower ranges from initFollowData. isFollowExistList checks a stored range against
     * them.
     */
    private var mFollowCountData: List<FollowBean>? = null

    /**
     * Blurred screenshot shown behind the panel. It is kept so that dismiss can clear the
     * ImageView and recycle it.
     */
    var mBlur: Bitmap? = null

    private var mTypeData = ArrayList<String>()
    /**
     * Single store for every filter value, keyed by names such as rootCategoryId, categoryId,
     * minPrice, startDate, shopLabel and propertyValue. show() replaces it with a new map, so a
     * reference taken earlier will not see later edits. onRightClick passes this very object to
     * mFunction.
     */
    private var mParamsMap = HashMap<String, String>()
    /**
     * Callback that receives mParamsMap when the right button is pressed. It is set in init and
     * can be replaced through setFunction.
     */
    private lateinit var mFunction: ((map: HashMap<String, String>) -> Unit)

    lateinit var mActivity: Activity

    /**
     * show() plays the slide-in only while this is true. Otherwise it sets the flag back to true,
     * so a single false value skips exactly one animation.
     */
    private var isShowAnimation = true

    //价格、销量、关注人数的最小值与最大值输入监听
    private var mPriceMinTextListener = TextChangedListener(1)
    /**
     * Each watcher carries a type code that afterTextChanged dispatches on: 1 and 2 are the
     * minimum and maximum price, 3 and 4 the sales count, 5 and 6 the follower count. The same
     * instances are removed and re-added in show(), which is why they are kept as fields.
     */
    private var mPriceMaxTextListener = TextChangedListener(2)
    private var mSaleCountMinTextListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener = TextChangedListener(4)
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)

    /**
     * Remembers which picker was launched last. 204 is the statistics period (startDate/endDate)
     * and 205 the sale dates (saleStartDate/saleEndDate). onDatePickerResult writes the sale pair
     * only when this is 205 and the period pair for any other value.
     */
    private var mDateType = 204

    /**
     * Order matters: mActivity must be set before initRootView reads its window, and the params
     * must be copied before onViewCreate reads rootCategoryId and the other keys.
     * addStatusListener needs the FilterItemViews that exist by then, and showView runs last so
     * that the panel slides in already filled.
     */
    init {
        this.mFunction = function
        this.mActivity = activity
        // The entries are copied into this object's own map. A null map leaves it empty, so every
        // lookup returns null and the code below treats the root category as unset.
        if (paramsMap != null){
            for (entry in paramsMap.entries) {
                mParamsMap[entry.key] = entry.value
            }
        }
        initRootView(view)
        onViewCreate(contentView = view)
        addStatusListener()
        showView()
    }

    /**
     * Replaces the callback that onRightClick invokes. The current mParamsMap is untouched.
     */
    override fun setFunction(function: (map: HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    /**
     * Builds every section, then fixes visibility from rootCategoryId and Sell_type. The presenter
     * comes first because initShopType and getCategoryData call it. The final block overrides what
     * initRootCategoryId set. For example, with rootCategoryId "50008165" and another Sell_type,
     * shop style and shop type stay visible, age is hidden and length is shown. For "16", the
     * length row keeps the GONE that initRootCategoryId gave it.
     */
    private fun onViewCreate(contentView: View) {
        mContentView = contentView
        initPresenter()
        initCategory()
        initRootCategoryId()
        initProperty()
        initPrice()
        initDate()
        // The area section is hidden on every setup, and nothing in this class shows it again.
        mContentView.findViewById<FilterItemView>(R.id.fiArea).visibility = View.GONE
        initSaleDate()
        initYearSeason()
        initAge()
        initLength()
        initSaleCount()
        initFollowCount()
        initMarketStyle()
        // Shows the loading view and requests the category tree. onGetCategoryDataSuccess or
        // onGetCategoryDataError hides it again.
        getCategoryData()
        initJuHuaSuan()
        initTaobaoLive()
        initEnterType()
        initShopType()
        initShopStyle()
        initMarketType()
        initGoodsStatus()
        // An empty root id hides the shop-type section and clears its selection, and any non-empty
        // id shows it.
        initShopTypeVisity(mParamsMap["rootCategoryId"]?:"")
        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"]?:"")
        initYearSeasonVisity(mParamsMap["rootCategoryId"]?:"")
        // With no root category, every section that depends on the category is hidden and the
        // stored root name is cleared, so the callback never gets a stale name.
        if (mParamsMap["rootCategoryId"].isNullOrEmpty()) {
            setCategoryText("")
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
            mParamsMap["rootCategoryName"] = ""
            mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
        } else {
            initYearSeasonVisity(mParamsMap["rootCategoryId"]?:"")
            // This one Sell_type value hides shop style and shop type whatever the category is.
            // Any other value shows them, subject to the id check that follows.
            if (mParamsMap["Sell_type"] == "全款预售") {
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE
            }
            // Shop style is kept only for the root ids 16, 30 and 50008165. For any other id it is
            // hidden even when the Sell_type branch made it visible.
            if (mParamsMap["rootCategoryId"] != "16"&&mParamsMap["rootCategoryId"] != "30"&&mParamsMap["rootCategoryId"] != "50008165"){
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            }
            // Age shows only for root id 16 and length only for 50008165. The length row is
            // touched only in the else branch, so for 16 it keeps its earlier state.
            if (mParamsMap["rootCategoryId"] == "16") {
                mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                if( mParamsMap["rootCategoryId"] == "50008165"){
                    mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.VISIBLE
                }else{
                    mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE

                }
            }

        }
    }


    /**
     * Shows the loading view and asks for the shop types of the current root id, an empty string
     * when none is set. onGetShopTypeSuccess hides the loading view and builds the adapter on its
     * first call, so mGoodsShopTypeAdapter stays null until then and every use of it is null-safe.
     */
    private fun initShopType() {
        showLoading()
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"]?:"")

    }

    /**
     * Inflates the shared single-list layout into the shop-style section with an empty adapter
     * that onStyleSuc fills later. A click passes the label to select() and rebuilds the summary
     * from mSelectType. The joined value reaches mParamsMap["shopStyle"] only in onRightClick.
     */
    private fun initShopStyle() {
        val shopStyleContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).mView.findViewById<FrameLayout>(R.id.flContent))
        shopStyleContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
        val mData = arrayListOf<String>()

        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, mData)
        shopStyleContent.rvPresell.adapter = mGoodsShopStyleAdapter


        mGoodsShopStyleAdapter?.let { adapter ->
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    var data: String = baseQuickAdapter?.data!![position] as String

                    mGoodsShopStyleAdapter?.select(data)
                    setShopStyleText(data)

                }
            })
        }

    }

    private fun initEnterType() {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.VISIBLE
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsTime).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).visibility = View.GONE

    }

    /**
     * Market type list with three fixed labels. A click maps "天猫" to shopType "1", "淘宝" to "0" and
     * any other label, including the first one, to "". setMarketTypeText turns the stored code
     * back into the summary label.
     */
    private fun initMarketType() {
        val shopStyleContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiMarketType).mView.findViewById<FrameLayout>(R.id.flContent))
        shopStyleContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
        val mData = arrayListOf<String>()
        mData.add("不限")
        mData.add("淘宝")
        mData.add("天猫")

        mGoodsMarketTypeAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mData)
        shopStyleContent.rvPresell.adapter = mGoodsMarketTypeAdapter


        mGoodsMarketTypeAdapter?.let { adapter ->
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    var data: String = baseQuickAdapter?.data!![position] as String

                    if(data.equals(mParamsMap["shopType"])){
                        return
                    }

                    if(data.equals("天猫")){
                        mParamsMap.put("shopType","1")
                    }else if(data.equals("淘宝")){
                        mParamsMap.put("shopType","0")
                    }else{
                        mParamsMap.put("shopType","")
                    }

                    mGoodsMarketTypeAdapter?.select(data)
                    mGoodsMarketTypeAdapter?.notifyDataSetChanged()


                    setMarketTypeText()
                }
            })
        }

    }

    /**
     * Two flags encode three options, and at most one of them is ever "1": the second label sets
     * isJhsItem, the third sets isNotJhsItem and the first clears both. For example, picking the
     * third label stores isNotJhsItem="1" and isJhsItem="".
     */
    private fun initJuHuaSuan() {
        val shopStyleContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).mView.findViewById<FrameLayout>(R.id.flContent))
        shopStyleContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
        val mData = arrayListOf<String>()
        mData.add("不限")
        mData.add("参与过聚划算的商品")
        mData.add("未参与过聚划算的商品")

        mGoodsJuHuaSuanAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mData)
        shopStyleContent.rvPresell.adapter = mGoodsJuHuaSuanAdapter


        mGoodsJuHuaSuanAdapter?.let { adapter ->
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    var data: String = baseQuickAdapter?.data!![position] as String

                    // Nothing to do when the clicked option is already selected
                    if("1".equals(mParamsMap["isJhsItem"]) && data.equals("参与过聚划算的商品")){
                        return
                    }
                    if("1".equals(mParamsMap["isNotJhsItem"]) && data.equals("未参与过聚划算的商品")){
                        return
                    }


                    if(data.equals("参与过聚划算的商品")){
                        mParamsMap.put("isNotJhsItem","")
                        mParamsMap.put("isJhsItem","1")
                    }else if(data.equals("未参与过聚划算的商品")){
                        mParamsMap.put("isNotJhsItem","1")
                        mParamsMap.put("isJhsItem","")
                    }else{
                        mParamsMap.put("isNotJhsItem","")
                        mParamsMap.put("isJhsItem","")
                    }

                    mGoodsJuHuaSuanAdapter?.select(data)

                    setJUHUASUANText()

                }
            })
        }

    }

    /**
     * Same three-option, two-flag pattern as the Ju Hua Suan list, using isMallItem and
     * isNotMallItem. The early returns skip a click on a label whose flag is already "1".
     */
    private fun initMarketStyle() {
        val shopStyleContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).mView.findViewById<FrameLayout>(R.id.flContent))
        shopStyleContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)

        val mData = arrayListOf<String>()
        mData.add("不限")
        mData.add("与商场同款商品")
        mData.add("与商场不同款商品")

        mGoodsMarketStyleAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mData)
        shopStyleContent.rvPresell.adapter = mGoodsMarketStyleAdapter


        mGoodsMarketStyleAdapter?.let { adapter ->
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    var data: String = baseQuickAdapter?.data!![position] as String

                    // Nothing to do when the clicked option is already selected
                    if("1".equals(mParamsMap["isMallItem"]) && data.equals("与商场同款商品")){
                        return
                    }
                    if("1".equals(mParamsMap["isNotMallItem"]) && data.equals("与商场不同款商品")){
                        return
                    }


                    if(data.equals("与商场同款商品")){
                        mParamsMap.put("isNotMallItem","")
                        mParamsMap.put("isMallItem","1")

                    }else if(data.equals("与商场不同款商品")){
                        mParamsMap.put("isNotMallItem","1")
                        mParamsMap.put("isMallItem","")
                    }else{
                        mParamsMap.put("isNotMallItem","")
                        mParamsMap.put("isMallItem","")
                    }

                    mGoodsMarketStyleAdapter?.select(data)
                    mGoodsMarketStyleAdapter?.notifyDataSetChanged()

                    setMallStyleText()
                }
            })
        }
    }

    /**
     * Live-stream filter with the same two-flag pattern, using isLiveItem and isNotLiveItem, so at
     * most one flag is "1" after any click.
     */
    private fun initTaobaoLive(){
        val taobaoLiveView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).mView.findViewById<FrameLayout>(
            R.id.flContent))
        val taobaoLiveDaysRV = taobaoLiveView.findViewById<RecyclerView>(R.id.rvPresell)
        taobaoLiveDaysRV.layoutManager = LinearLayoutManager(mActivity)
        val taobaoLiveData = ArrayList<String>()
        taobaoLiveData.add("不限")
        taobaoLiveData.add("参与过淘宝直播的商品")
        taobaoLiveData.add("未参与过淘宝直播的商品")
        mGoodsTaobaoLiveAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, taobaoLiveData)
        taobaoLiveView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTaobaoLiveAdapter
        mGoodsTaobaoLiveAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val clickTitle = adapter.data[position] as String

                if (("1" == mParamsMap["isLiveItem"]) &&
                    clickTitle.equals("参与过淘宝直播的商品")) {
                    return
                }

                if (("1" == mParamsMap["isNotLiveItem"]) &&
                        clickTitle.equals("未参与过淘宝直播的商品")) {
                    return
                }

                if (clickTitle.equals("参与过淘宝直播的商品")){
                    mParamsMap.put("isNotLiveItem", "")
                    mParamsMap.put("isLiveItem", "1")
                }else if (clickTitle.equals("未参与过淘宝直播的商品")){
                    mParamsMap.put("isNotLiveItem", "1")
                    mParamsMap.put("isLiveItem", "")
                }else{
                    mParamsMap.put("isNotLiveItem", "")
                    mParamsMap.put("isLiveItem", "")

                }

                mGoodsTaobaoLiveAdapter?.select(clickTitle)
                mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
                setTaobaoLiveText()
            }
        }
    }

    /**
     * Goods status list. The second label stores saleTypeStatus "2", the third "3" and anything
     * else "". A click on the label that equals the adapter's mTitle returns early.
     */
    private fun initGoodsStatus(){

        val goodsStatusView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).mView.findViewById<FrameLayout>(
            R.id.flContent))
        val goodsStatusRV = goodsStatusView.findViewById<RecyclerView>(R.id.rvPresell)
        goodsStatusRV.layoutManager = LinearLayoutManager(mActivity)

        val goodsStatusData = ArrayList<String>()
        goodsStatusData.add("不限")
        goodsStatusData.add("在售")
        goodsStatusData.add("已下架")

        mGoodsStatusAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, goodsStatusData)
        goodsStatusView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter
        mGoodsStatusAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val clickTitle = adapter.data[position] as String
                if (clickTitle.equals(mGoodsStatusAdapter?.mTitle)){
                    return
                }

               // Example: a click on "已下架" writes "3", which setGoodsStatusText maps back to the
               // same label for the summary.
               val statusNumber = when(clickTitle){
                    "在售" ->"2"
                    "已下架" ->"3"
                   else -> ""

                }
                mParamsMap.put("saleTypeStatus", statusNumber)

                mGoodsStatusAdapter?.select(clickTitle)
                mGoodsStatusAdapter?.notifyDataSetChanged()
                setGoodsStatusText()
            }
        }

    }

    /**
     * Season grid with three columns, inside the layout_base_filter_zk container. It starts with
     * an empty list, and the data is requested when the section header is clicked.
     */
    private fun initYearSeason(){
        val yearSeasonView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).mView.findViewById<FrameLayout>(
            R.id.flContent))

        // Season data is loaded on demand once a root category has been chosen
        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).setOnClickListener(object : View.OnClickListener{
            // Once the list holds data, further clicks send no request. Without a root category
            // the user gets a prompt instead of a request, because the season list is fetched per
            // root id.
            override fun onClick(v: View?) {
                if(!mYearSeasonData.isEmpty()){
                    return
                }
                if (mParamsMap["rootCategoryId"].isNullOrBlank()){
                    ToastUtils.showCenterSingleLongToast(
                        mActivity.resources.getString(
                            R.string.selecet_category_begin
                        )
                    )
                    return
                }

                // The blank check above ensures the value is non-null here.
                val categoryId = mParamsMap["rootCategoryId"]!!
                mPresenter?.getSeasonDate(categoryId)
            }
        })

        yearSeasonView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsYearSeaonAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        yearSeasonView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
        mGoodsYearSeaonAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val clickTitle = adapter.data[position] as String
                // The stored yearSeason is compared with the clicked label. The first label is
                // stored as "", so clicking it again while "" is stored still runs the handler and
                // stores "" again.
                if (clickTitle.equals(mParamsMap["yearSeason"])){
                    return
                }

                val yearSeasons = if(clickTitle.equals("不限")) "" else clickTitle
                mParamsMap["yearSeason"] = yearSeasons

                mGoodsYearSeaonAdapter?.select(clickTitle)
                mGoodsYearSeaonAdapter?.notifyDataSetChanged()
                setYearSeasonText()
            }
        }

    }

    /**
     * Length grid. Its labels come from initLengthData before the adapter is built, so it is
     * usable at once, unlike age and season.
     */
    private fun initLength(){

        val lengthView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.fiFitLength).mView.findViewById<FrameLayout>(
            R.id.flContent))
        initLengthData()

        lengthView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsLengthAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mLengthData)
        lengthView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter
        mGoodsLengthAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val clickTitle = adapter.data[position] as String
                if (clickTitle.equals(mParamsMap["length"])){
                    return
                }

                // The first label means no limit and is stored as an empty string. Any other label
                // is stored as it is.
                val length = if(clickTitle.equals("不限")) "" else clickTitle

                mParamsMap["length"] = length

                mGoodsLengthAdapter?.select(clickTitle)
                mGoodsLengthAdapter?.notifyDataSetChanged()
                setLengthText()
            }
        }
    }

    /**
     * Age grid, loaded on demand like the season grid. Its duplicate-click check compares with the
     * adapter's mTitle rather than with mParamsMap["age"].
     */
    private fun initAge(){

        val ageView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.fiFitAge).mView.findViewById<FrameLayout>(
            R.id.flContent))

        // Age data is loaded on demand once a root category has been chosen
        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(!mAgeData.isEmpty()){
                    return
                }
                if (mParamsMap["rootCategoryId"].isNullOrBlank()){
                    ToastUtils.showCenterSingleLongToast(
                        mActivity.resources.getString(
                            R.string.selecet_category_begin
                        )
                    )
                    return
                }

                val categoryId = mParamsMap["rootCategoryId"]!!
                mPresenter?.getAgeData(categoryId)
            }
        })

        ageView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        mGoodsAgeAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, mAgeData)
        ageView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsAgeAdapter
        mGoodsAgeAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                val clickTitle = adapter.data[position] as String
                if (clickTitle.equals(mGoodsAgeAdapter?.mTitle)){
                    return
                }

                val age = if(clickTitle.equals("不限")) "" else clickTitle

                mParamsMap.put("age", age)

                mGoodsAgeAdapter?.select(clickTitle)
                mGoodsAgeAdapter?.notifyDataSetChanged()
                setAgeText()
            }
        }
    }

    /**
     * A null message shows nothing.
     */
    override fun showError(msg: String?) {
        if (msg!=null){
            ToastUtils.showCenterSingleLongToast(msg)
        }
    }

    /**
     * Statistics-period grid from R.array.zk_array_date, with its container set to 144 dp.
     * Position 0 gives the seven-days-before date through yesterday, 1 gives getDate(-15) through
     * yesterday, 2 gives last month's date through yesterday, and 3 opens DatePickerActivity with
     * request code 204. The result comes back through onDatePickerResult.
     */
    private fun initDate() {
        mContentView.findViewById<FilterItemView>(R.id.fiCountDate).visibility=View.VISIBLE
        val view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter,
                mContentView.findViewById<FilterItemView>(R.id.fiCountDate).mView.findViewById<FrameLayout>(R.id.flContent))
        (view.mCl.layoutParams as ViewGroup.LayoutParams).height = AppUtils.dp2px( 144 * 1f )
        view.mRvFliter.layoutManager = GridLayoutManager(mActivity, 3)
        val stringDates = ArrayList<String>()
        stringDates.addAll(AppUtils.resource.getStringArray(R.array.zk_array_date))
        mGoodsDateAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, stringDates)
        view.mRvFliter.adapter = mGoodsDateAdapter
        mGoodsDateAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val dateSelectText = adapter!!.data[position] as String

                val currentlySelect = mGoodsDateAdapter?.mTitle

                // A click on the selected preset does nothing, but position 3 always passes so
                // that the user can pick a new custom range.
                if (dateSelectText != currentlySelect || position == 3) {
                    //自定义时间，跳转日期选择
                    if (position == 3) {
                        // The section's status is changed before the picker starts, and mDateType
                        // is set to 204 so that the result lands in startDate/endDate.
                        mContentView.findViewById<FilterItemView>(R.id.fiCountDate).changeStatus()
                        val intent = Intent(mActivity, DatePickerActivity::class.java)
                        intent.putExtra("startDate", mParamsMap["startDate"])
                        intent.putExtra("endDate", mParamsMap["endDate"])
                        mActivity.startActivityForResult(intent, 204)
                        mDateType = 204
                        mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    } else if (position==2){
                        mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    }else if (position==1){
                        mParamsMap["startDate"] = DateUtils.getDate(-15)
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    }else{
                        mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    }

                    // setDateText works out which option to highlight from the stored dates, so
                    // the highlight follows the data rather than the clicked position.
                    setDateText()
                }
            }
        })

        // Every construction overwrites startDate/endDate with the default range of getDate(-30)
        // through yesterday, whatever the incoming map held. show() later restores the dates from
        // its own map.
        resetDate()
    }

    /**
     * Mirror of initDate for the sale dates. It writes saleStartDate/saleEndDate, uses request
     * code 205 and performs no default reset at setup.
     */
    private fun initSaleDate() {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter,
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).mView.findViewById<FrameLayout>(R.id.flContent))
        (view.mCl.layoutParams as ViewGroup.LayoutParams).height = AppUtils.dp2px( 144 * 1f )
        view.mRvFliter.layoutManager = GridLayoutManager(mActivity, 3)
        val stringDates = ArrayList<String>()
        stringDates.addAll(AppUtils.resource.getStringArray(R.array.zk_array_date))
        mGoodsSaleDateAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, stringDates)
        view.mRvFliter.adapter = mGoodsSaleDateAdapter
        mGoodsSaleDateAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val dateSelectText = adapter!!.data[position] as String
                val currentlySelect = mGoodsSaleDateAdapter?.mTitle

                if (dateSelectText != currentlySelect || position == 3) {
                    //自定义时间，跳转日期选择
                    if (position == 3) {
                        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).changeStatus()
                        val intent = Intent(mActivity, DatePickerActivity::class.java)
                        intent.putExtra("startDate", mParamsMap["saleStartDate"])
                        intent.putExtra("endDate", mParamsMap["saleEndDate"])
                        mActivity.startActivityForResult(intent, 205)
                        mDateType = 205
                        mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    } else if (position==2){
                        mParamsMap["saleStartDate"] = DateUtils.getLastMonthDate()
                        mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    }else if (position==1){
                        mParamsMap["saleStartDate"] = DateUtils.getDate(-15)
                        mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    }else{
                        mParamsMap["saleStartDate"] = DateUtils.getSevenBeforeDate()
                        mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    }
                    setSaleDateText()
                }
            }
        })
    }

    /**
     * 动画展示
     */
    private fun showView() {
        //进入动画
        val showAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f)
        // The animation starts one full view height below (Y from 1f to 0f relative to the view
        // itself) and runs for 500 ms. The view is made visible first so that the animation is
        // drawn.
        showAnim.duration = 500
        mContentView.visibility = View.VISIBLE
        showAnim.setAnimationListener(ShowViewListener())
        mContentView.startAnimation(showAnim)
    }

    /**
     * 动画关闭
     */
    override fun hide() {
        //退出动画
        val hideAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f)
        // The reverse slide, from 0f to one full height, over 500 ms. Only when it ends are the
        // expanded sections collapsed and the panel set to GONE, so the panel stays on screen for
        // the whole animation.
        hideAnim.duration = 500
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

                // Every registered section whose isCollapse() is false gets changeStatus, so the
                // next show starts with all sections folded.
                mFiItems?.entries?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        mContentView.startAnimation(hideAnim)
    }

    /**
     * The slide-out runs only when the panel is visible. The presenter is detached whatever the
     * visibility, so any later callback finds no attached view.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        //图片不为空且未回收则释放
        if (mBlur != null) {
            // The ImageView is cleared before recycle. Android throws when it draws a recycled
            // bitmap, so the order must be kept.
            val delBlur = mBlur
            if (!delBlur!!.isRecycled) {
                mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
                delBlur.recycle()
            }
        }
    }

    /**
     * Takes a screenshot of the activity's decor view at its current size. Bitmap.createBitmap
     * throws when the width or height is 0, so the panel must be built only after the window is
     * laid out.
     */
    private fun initRootView(view: View) {
        // Blurred snapshot of the current screen as the panel background
        val dView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(dView.width, dView.height, Bitmap.Config.ARGB_8888)
        dView.draw(Canvas(bitmap))
        // The blur uses a radius of 20. Only the blurred bitmap is kept in mBlur for release in
        // dismiss.
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        // The spacer takes the status bar height so that the content starts below the bar. The
        // safe call leaves layouts without the spacer alone.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        val params = view.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        params?.height = statusBarHeight
        // isFastClick drops rapid repeated taps before hide runs.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        // Keys match the numbers used in addStatusListener. A section missing here is neither
        // collapsed by others nor folded by hide.
        mFiItems = hashMapOf()
        mFiItems?.put(1, view.findViewById(R.id.fiGoodsCategory))
        mFiItems?.put(2, view.findViewById(R.id.fiGoodsProperty))
        mFiItems?.put(3, view.findViewById(R.id.fiGoodsPrice))
        mFiItems?.put(4, view.findViewById(R.id.fiGoodsDate))
        mFiItems?.put(5, view.findViewById(R.id.fiSaleCount))
        mFiItems?.put(6, view.findViewById(R.id.fiFollowCount))
        mFiItems?.put(7, view.findViewById(R.id.fiYearSeason))
        mFiItems?.put(8, view.findViewById(R.id.fiFitAge))
        mFiItems?.put(9, view.findViewById(R.id.fiFitLength))
        mFiItems?.put(10, view.findViewById(R.id.fiGoodsPreHotType))
        mFiItems?.put(11, view.findViewById(R.id.fiPreHotDate))
        mFiItems?.put(12, view.findViewById(R.id.fiGoodsTime))
        mFiItems?.put(14, view.findViewById(R.id.fiJuhuasuan))
        mFiItems?.put(15, view.findViewById(R.id.fiMarketStyle))
        mFiItems?.put(16, view.findViewById(R.id.fiTaobaoLive))
        mFiItems?.put(17, view.findViewById(R.id.fiGoodsStatus))
        mFiItems?.put(18, view.findViewById(R.id.fiMarketType))
        mFiItems?.put(19, view.findViewById(R.id.fiShopType))
        mFiItems?.put(20, view.findViewById(R.id.fiShopStyle))
        mFiItems?.put(21, view.findViewById(R.id.fiCountDate))
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onLeftClick() {
                // Reset restores every section to its empty or default state and hides the
                // category-dependent rows. It does not call mFunction or close the panel, so
                // nothing is applied until the right button is pressed.
                resetPrice()
                resetProperty()
                resetCategory()
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                resetYearSeason()
                // The main period returns to the default range of getDate(-30) through yesterday
                // rather than an empty one, while the sale dates are cleared.
                resetDate()
                resetSaleDate()
                resetAge()
                resetLength()
                resetFollowCount()
                resetSaleCount()
                resetShopType()
                resetShopStyle()
                resetJuHuaSuan()
                resetMarketStyle()
                resetTaobaoLive()
                resetGoodsStatus()
                resetMarketType()
                resetShopStyle()
                resetShopType()
            }

            override fun onRightClick() {
                // Applying joins the multi-select labels with commas. For example, selections "A"
                // and "B" give "A,B", and the substring drops the trailing comma. An empty
                // selection stores "".
                if (AppUtils.isFastClick()) return
                val shopStyle = mGoodsShopStyleAdapter?.mSelectType
                val shopStyleStr = if (shopStyle == null || shopStyle.isEmpty()) "" else {
                    val stringBuilder = StringBuilder()
                    for (item in mGoodsShopStyleAdapter?.mSelectType!!) {
                        stringBuilder.append(item + ",")
                    }
                    stringBuilder.toString().substring(0, stringBuilder.length - 1)
                }
                mParamsMap["shopStyle"] = shopStyleStr

                val shopType = mGoodsShopTypeAdapter?.mSelectType
                var shopTypeStyle = ""
                if (shopType != null && !shopType.isEmpty()) {
                    val stringBuilder = StringBuilder()
                    for (item in mGoodsShopTypeAdapter?.mSelectType!!) {
                        stringBuilder.append(item + ",")
                    }
                    shopTypeStyle = stringBuilder.toString().substring(0, stringBuilder.length - 1)
                }
                mParamsMap["shopLabel"] = shopTypeStyle
                // The property selections are serialized with Gson from the second adapter's
                // mSelectList. show() parses them back as a LinkedHashMap of String to
                // ArrayList<String>.
                mParamsMap["propertyValue"] = GsonUtil.mGson.toJson(mGoodsPropertySecondAdapter?.mSelectList)
                // The live map object is passed, not a copy, and the slide-out follows.
                mFunction(mParamsMap)
                hide()
            }

        })



    }

    /**
     * Both live flags are cleared and the adapter's selection is set to an empty label.
     */
    private fun resetTaobaoLive() {
        mParamsMap["isLiveItem"] = ""
        mParamsMap["isNotLiveItem"] = ""
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    private fun resetMarketType() {
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    /**
     * The status reset also clears itemStatus, a key that no click handler in this class writes.
     */
    private fun resetGoodsStatus() {
        mParamsMap["itemStatus"] = ""
        mParamsMap["saleTypeStatus"] = ""

        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    private fun resetJuHuaSuan() {
        mParamsMap["isNotJhsItem"] = ""
        mParamsMap["isJhsItem"] = ""
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    private fun resetMarketStyle() {
        mParamsMap["isNotMallItem"] = ""
        mParamsMap["isMallItem"] = ""
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    /**
     * The adapter may still be null before the first shop-type result, and the safe call covers
     * that. The summary then comes out empty.
     */
    private fun resetShopType() {
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    private fun resetShopStyle() {
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }

    /**
     * Clears both property levels and the stored JSON. The section is collapsed when it is open,
     * so the next click on it takes the path in initProperty that requests fresh data.
     */
    private fun resetProperty() {
        mParamsMap["propertyValue"] = ""
        mGoodsPropertySecondAdapter?.setNewData(null)
        mGoodsPropertyFirstAdapter?.setNewData(null)
        mGoodsPropertySecondAdapter?.clearList()
        if (!mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).isCollapse())
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
        setPropertyText("")
    }

    /**
     * Clearing the inputs fires the attached watchers, which call saveFollowCount(null, null) and
     * store the same empty values again, so the map ends up empty either way.
     */
    private fun resetFollowCount() {
        mParamsMap["minCollect"] = ""
        mParamsMap["maxCollect"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetSaleCount() {
        mParamsMap["minVolume"] = ""
        mParamsMap["maxVolume"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    /**
     * Clears both category levels with their names. The second list is emptied so that its empty
     * view prompts for a first-level choice.
     */
    private fun resetCategory(){
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["rootCategoryName"] = ""
        mParamsMap["categoryName"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * Default period. setDateText highlights a preset only when the dates equal one of its three
     * ranges; otherwise it shows "start至end" with the custom option selected.
     */
    private fun resetDate(){
        mParamsMap["startDate"] = DateUtils.getDate(-30)
        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        setDateText()
    }

    /**
     * Example: both dates become "", so setSaleDateText finds start equal to end, shows an empty
     * value and selects the fourth option.
     */
    private fun resetSaleDate(){
        mParamsMap["saleStartDate"] = ""
        mParamsMap["saleEndDate"] = ""
        setSaleDateText()
    }

    /**
     * The key is removed rather than set to "", so the callback map holds no yearSeason entry at
     * all, and the first label is selected in the grid.
     */
    private fun resetYearSeason(){
        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }

    private fun resetAge(){
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.select("不限")
        setAgeText()
    }

    private fun resetLength(){
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")
        setLengthText()
    }

    /**
     * The presets are recomputed on every call, so a range stored on an earlier day no longer
     * matches and shows as custom. Example: start equal to getDate(-15) and end equal to yesterday
     * highlight dateArray[1] and show its label. Otherwise equal dates show one date, and
     * differing dates show "start至end" with dateArray[3] selected.
     */
    private fun setDateText(){
        val startDate = mParamsMap["startDate"] ?: ""
        val endDate = mParamsMap["endDate"] ?: ""
        val dateArray = AppUtils.getResource().getStringArray(R.array.zk_array_date)
        val builder = StringBuilder()
        if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()){
            builder.append(dateArray[0])
            mGoodsDateAdapter?.select(dateArray[0])
        }else if (startDate == DateUtils.getDate(-15)
                && endDate == DateUtils.getYesterdayDate()) {
            builder.append(dateArray[1])
            mGoodsDateAdapter?.select(dateArray[1])
        }else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()){
            builder.append(dateArray[2])
            mGoodsDateAdapter?.select(dateArray[2])
        }else {
            if (startDate == endDate) {
                builder.append(startDate)
            } else {
                builder.append(startDate)
                        .append("至")
                        .append(endDate)
            }
            mGoodsDateAdapter?.select(dateArray[3])
        }
        mContentView.findViewById<FilterItemView>(R.id.fiCountDate).setValue(builder.toString())
    }

    /**
     * Same matching as setDateText, applied to the sale pair and shown in fiGoodsDate. Empty dates
     * end in the custom branch with an empty value.
     */
    private fun setSaleDateText(){
        val startDate = mParamsMap["saleStartDate"] ?: ""
        val endDate = mParamsMap["saleEndDate"] ?: ""
        val dateArray = AppUtils.getResource().getStringArray(R.array.zk_array_date)
        val builder = StringBuilder()
        if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()) {
            mGoodsSaleDateAdapter?.select(dateArray[0])
            builder.append(dateArray[0])
        }else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            mGoodsSaleDateAdapter?.select(dateArray[1])
            builder.append(dateArray[1])
        }else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            mGoodsSaleDateAdapter?.select(dateArray[2])
            builder.append(dateArray[2])
        }else {
            if (startDate == endDate) {
                builder.append(startDate)
            } else {
                builder.append(startDate)
                        .append("至")
                        .append(endDate)
            }
            mGoodsSaleDateAdapter?.select(dateArray[3])
        }
        val fiCountDate = mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate)
        fiCountDate.setValue(builder.toString())
    }

    /**
     * Clears both price keys and inputs. As with the other resets, clearing the inputs fires the
     * watchers, which write the same empty values.
     */
    private fun resetPrice(){
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("","")
        setPriceText()
    }

    override fun onGetPropertyDataError(errorDesc: String) {
        // errorDesc is non-null by type, so the message is always shown before the loading view is
        // hidden.
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }

    /**
     * Both branches do the same: set the list, including null, call changeStatus on the property
     * section and hide the loading view. This pairs with initProperty, whose click on a collapsed
     * section only sends the request and leaves the status change to this callback.
     */
    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        if (result == null) {
            mGoodsPropertyFirstAdapter?.setNewData(result)
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
            hideLoading()
            return
        }
        mGoodsPropertyFirstAdapter?.setNewData(result)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
        hideLoading()
    }

    /**
     * Fills the first-level list, re-selects the stored ids and rebuilds the summary "root name +
     * space + second name", writing rootCategoryName and categoryName along the way. Example: root
     * "16" and category "x" append the name of the first-level item with id 16, set its children
     * as the second list, then append " " and the name of the child whose id is "x".
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val list = mGoodsCategoryFirstAdapter?.data
        val builder = StringBuilder()
        list?.forEach {
            // Inside forEach, return@forEach only skips the current element. With a blank root id,
            // each element clears the second list and moves on.
            if (rootCategoryId.isBlank()){
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }else{
                val firstId = it.first?.id ?: ""
                if (!firstId.isBlank()) {
                    if (rootCategoryId.contentEquals(firstId)) {
                        builder.append(it.first?.name)
                        mParamsMap["rootCategoryName"] = it.first?.name ?: ""
                        mGoodsCategorySecondAdapter?.setNewData(it.second)
                    }
                }
            }
            // The child search runs over the children of every first-level entry, not only the
            // matching root, so a matching id under any root is appended.
            if (categoryId.isBlank()){
                return@forEach
            }else{
                it.second?.forEach { subIt ->
                    val secondId = subIt?.id ?: ""
                    if (!secondId.isBlank()) {
                        if (categoryId.contentEquals(secondId)) {
                            builder.append(" ")
                            mParamsMap["categoryName"] = subIt?.name ?: ""
                            builder.append(subIt?.name)
                        }
                    }
                }
            }
        }
        setCategoryText(builder.toString())
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }

    /**
     * Follower-count section: preset grid plus two inputs, each with its own watcher. The stored
     * minCollect/maxCollect are selected at once, so values passed to the constructor are
     * highlighted.
     */
    private fun initFollowCount(){
        mFollowCountData = initFollowData()
        val inflater = mActivity.layoutInflater
        val followLayout = inflater.inflate(R.layout.layout_goods_follow_count,
                mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))

        followLayout.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        followLayout.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        followLayout.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity,3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity,R.layout.item_goods_choose_text,mFollowCountData)
        followLayout.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        val minCollect = mParamsMap["minCollect"]
        val maxCollect = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(minCollect,maxCollect)

        mGoodsFollowCountAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // A click on the active range does nothing. Otherwise both inputs are cleared
                // first, and their watchers store empty values. Only then are the preset's values
                // written, so the preset wins. Reversing the order would let the watchers erase
                // the preset.
                val bean = adapter?.data?.get(position) as FollowBean
                // Selecting the range that is already active changes nothing
                if (bean.minFollow == mParamsMap["minCollect"] && bean.maxFollow == mParamsMap["maxCollect"]){
                }else{
                    followLayout.findViewById<EditText>(R.id.etMinFollow).setText("")
                    followLayout.findViewById<EditText>(R.id.etMaxFollow).setText("")
                    mParamsMap["minCollect"] = bean.minFollow ?: ""
                    mParamsMap["maxCollect"] = bean.maxFollow ?: ""
                    mGoodsFollowCountAdapter?.select(bean.minFollow,bean.maxFollow)
                    mGoodsFollowCountAdapter?.notifyDataSetChanged()
                    setFollowCountText()
                }
            }
        })
    }

    /**
     * Seven presets. The first has empty bounds and means no limit, and the others carry two
     * numeric strings and a display label. Labels and values must stay in step, because clicks
     * store the values while the grid shows the labels.
     */
    private fun initFollowData(): List<FollowBean> {
        val list = mutableListOf<FollowBean>()
        val followBean1 = FollowBean("", "", "不限")
        list.add(followBean1)
        val followBean2 = FollowBean("100", "", "100以下")
        list.add(followBean2)
        val followBean3 = FollowBean("200", "100", "100~200")
        list.add(followBean3)
        val followBean4 = FollowBean("1000", "200", "200~1000")
        list.add(followBean4)
        val followBean5 = FollowBean("5000", "1000", "1000~5000")
        list.add(followBean5)
        val followBean6 = FollowBean("10000", "5000", "5000~10000")
        list.add(followBean6)
        val followBean7 = FollowBean("", "10000", "10000以上")
        list.add(followBean7)
        return list
    }

    /**
     * Both bounds are typed numbers or null. When both are present and reversed they are swapped:
     * min 500 and max 100 store minCollect "100" and maxCollect "500". A null bound is stored as
     * "", meaning open on that side.
     */
    private fun saveFollowCount(minFollowCount: Int?, maxFollowCount: Int?) {
        var min = minFollowCount
        var max = maxFollowCount
        if (min != null && max != null) {
            if (min > max) {
                val cache = min
                min = max
                max = cache
            }
        }
        mParamsMap["minCollect"] = if (min != null) min!!.toString() else ""
        mParamsMap["maxCollect"] = if (max != null) max!!.toString() else ""
        mGoodsFollowCountAdapter?.select(min?.toString(), max?.toString())
        setFollowCountText()
    }

    /**
     * Example: "100" and "500" show "100~500", equal bounds show one number, min alone shows
     * "100以上", max alone "100以下", and neither shows an empty value.
     */
    private fun setFollowCountText() {
        val min = mParamsMap["minCollect"]
        val max = mParamsMap["maxCollect"]
        val sb = StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                sb.append(min)
            } else {
                sb.append(min)
                sb.append("~")
                sb.append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min)
            sb.append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).setValue(sb.toString())
    }

    /**
     * Sales-count section with the same structure as the follower section, writing
     * minVolume/maxVolume.
     */
    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val layoutInflater = mActivity!!.layoutInflater
        val saleContentView = layoutInflater.inflate(
            R.layout.layout_goods_sale_count, mContentView.findViewById
            <FilterItemView>(R.id.fiSaleCount).mView
            .findViewById<FrameLayout>(R.id.flContent)
        )
        saleContentView.findViewById<EditText>(R.id.etMinSale)
            .addTextChangedListener(mSaleCountMinTextListener)
        saleContentView.findViewById<EditText>(R.id.etMaxSale)
            .addTextChangedListener(mSaleCountMaxTextListener)
        saleContentView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter =
            GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        saleContentView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter =
            mGoodsSaleCountAdapter
        val min = mParamsMap["minVolume"]
        val max = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(min, max)
        mGoodsSaleCountAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val followBean = adapter.data[position] as SaleBean
                // Same clear-then-write order as the follower handler, so the watchers fired by
                // clearing the inputs cannot overwrite the chosen preset.
                if (followBean.minSale == mParamsMap["minVolume"] && followBean.maxSale == mParamsMap["maxVolume"]) {

                } else {
                    saleContentView.findViewById<EditText>(R.id.etMinSale).setText("")
                    saleContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
                    mParamsMap["minVolume"] = followBean.minSale ?: ""
                    mParamsMap["maxVolume"] = followBean.maxSale ?: ""
                    mGoodsSaleCountAdapter?.select(followBean.minSale, followBean.maxSale)
                    mGoodsSaleCountAdapter?.notifyDataSetChanged()
                    setSaleCountText()
                }
            }
    }

    /**
     * Seven sales presets with the same values and labels as the follower presets, the first one
     * meaning no limit.
     */
    private fun initSaleData(): List<SaleBean> {
        val list = mutableListOf<SaleBean>()
        val followBean1 = SaleBean("", "", "不限")
        list.add(followBean1)
        val followBean2 = SaleBean("100", "", "100以下")
        list.add(followBean2)
        val followBean3 = SaleBean("200", "100", "100~200")
        list.add(followBean3)
        val followBean4 = SaleBean("1000", "200", "200~1000")
        list.add(followBean4)
        val followBean5 = SaleBean("5000", "1000", "1000~5000")
        list.add(followBean5)
        val followBean6 = SaleBean("10000", "5000", "5000~10000")
        list.add(followBean6)
        val followBean7 = SaleBean("", "10000", "10000以上")
        list.add(followBean7)
        return list
    }

    /**
     * Example: typed min 900 and max 300 are swapped and stored as minVolume "300" and maxVolume
     * "900". Empty or non-numeric input arrives as null and is stored as "".
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        var min = minSale
        var max = maxSale
        if (min != null && max != null) {
            if (min > max) {
                val cache = min
                min = max
                max = cache
            }
        }
        mParamsMap["minVolume"] = if (min != null) min!!.toString() else ""
        mParamsMap["maxVolume"] = if (max != null) max!!.toString() else ""
        mGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setSaleCountText()
    }

    /**
     * Formats the sales range the same way as setFollowCountText, for example "200~1000" or
     * "1000以上".
     */
    private fun setSaleCountText() {
        val min = mParamsMap["minVolume"]
        val max = mParamsMap["maxVolume"]
        val sb = StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                sb.append(min)
            } else {
                sb.append(min)
                sb.append("~")
                sb.append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min)
            sb.append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).setValue(sb.toString())
    }

    /**
     * Price section: five presets plus two inputs. The stored minPrice/maxPrice are selected at
     * once.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val layoutInflater = mActivity!!.layoutInflater
        val priceContentView = layoutInflater.inflate(
            R.layout.layout_goods_price, mContentView.findViewById
            <FilterItemView>(R.id.fiGoodsPrice).mView
            .findViewById<FrameLayout>(R.id.flContent)
        )
        priceContentView.findViewById<EditText>(R.id.etMinPrice)
            .addTextChangedListener(mPriceMinTextListener)
        priceContentView.findViewById<EditText>(R.id.etMaxPrice)
            .addTextChangedListener(mPriceMaxTextListener)
        priceContentView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter =
            GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        priceContentView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val min = mParamsMap["minPrice"]
        val max = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(min, max)
        mGoodsPriceAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val priceBean = adapter.data[position] as PriceBean
                // Same clear-then-write order as the other preset handlers: the cleared inputs
                // write empty values through their watchers before the preset values are stored.
                if (priceBean.minPrice == mParamsMap["minPrice"] && priceBean.maxPrice == mParamsMap["maxPrice"]) {

                } else {
                    priceContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
                    priceContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
                    mParamsMap["minPrice"] = priceBean.minPrice ?: ""
                    mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""
                    mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
                    mGoodsPriceAdapter?.notifyDataSetChanged()
                    setPriceText()
                }
            }
    }

    /**
     * Example: typed min 300 and max 50 give minPrice "50" and maxPrice "300". A single typed
     * bound stores the other one as "".
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var min = minPrice
        var max = maxPrice
        if (min != null && max != null) {
            if (min > max) {
                val cache = min
                min = max
                max = cache
            }
        }
        mParamsMap["minPrice"] = if (min != null) min!!.toString() else ""
        mParamsMap["maxPrice"] = if (max != null) max!!.toString() else ""
        mGoodsPriceAdapter?.select(min?.toString(), max?.toString())
        setPriceText()
    }

    /**
     * Five price presets, the first with empty bounds meaning no limit. isPriceExistList tests
     * stored ranges against exactly this list.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        val priceBean1 = PriceBean("", "", "不限")
        list.add(priceBean1)
        val priceBean2 = PriceBean("50", "", "50以下")
        list.add(priceBean2)
        val priceBean3 = PriceBean("100", "50", "50~100")
        list.add(priceBean3)
        val priceBean4 = PriceBean("200", "100", "100~200")
        list.add(priceBean4)
        val priceBean5 = PriceBean("300", "200", "200~300")
        list.add(priceBean5)
        return list
    }

    /**
     * A missing key, as after resetYearSeason, shows an empty value.
     */
    private fun setYearSeasonText() {
        val res = mParamsMap["yearSeason"] ?:""
        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).setValue(res.toString())
    }

    /**
     * Writes Sell_type into the pre-heat type row, which initEnterType keeps hidden.
     */
    private fun setTypeText() {
        val res = mParamsMap["Sell_type"] ?:""
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).setValue(res.toString())
    }

    private fun setJUHUASUANText() {
        // Elvis binds tighter than ==, so this reads (value ?: "") == "1". isJhsItem is tested
        // first, so it wins should both flags be "1".
        if (mParamsMap["isJhsItem"] ?: "" == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan)
                .setValue("参与过聚划算的商品")
        } else if (mParamsMap["isNotJhsItem"] ?: "" == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan)
                .setValue("未参与过聚划算的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).setValue(null)
        }
    }


    /**
     * Maps the stored code back to its label: "1" and "0" give the two market labels, and anything
     * else clears the value.
     */
    private fun setMarketTypeText() {
        when {
            mParamsMap["shopType"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("天猫")
            }
            mParamsMap["shopType"] == "0" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("淘宝")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue(null)
            }
        }
    }

    private fun setTaobaoLiveText() {
        when {
            mParamsMap["isLiveItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue("参与过淘宝直播的商品")
            }
            mParamsMap["isNotLiveItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue("未参与过淘宝直播的商品")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue(null)
            }
        }
    }

    /**
     * "2" and "3" map back to the two status labels, and any other value, including the
     * itemStatus-only reset, shows nothing.
     */
    private fun setGoodsStatusText() {
        when {
            mParamsMap["saleTypeStatus"] == "2" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue("在售")
            }
            mParamsMap["saleTypeStatus"] == "3" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue("已下架")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue(null)
            }
        }
    }

    private fun setMallStyleText() {
        when {
            mParamsMap["isMallItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue("与商场同款商品")
            }
            mParamsMap["isNotMallItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue("与商场不同款商品")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue(null)
            }
        }
    }

    /**
     * Writes Sell_DAY_type into the pre-heat date row. A missing key shows "".
     */
    private fun setTypeDayText() {
        mContentView.findViewById<FilterItemView>(R.id.fiPreHotDate).setValue(mParamsMap["Sell_DAY_type"]?:"")
    }

    private fun setLengthText() {
        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).setValue(mParamsMap["length"]?:"")
    }

    private fun setAgeText() {
        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).setValue(mParamsMap["age"]?:"")
    }

    /**
     * Example: both blank gives "", min "50" alone gives "50以上", max "100" alone gives "100以下",
     * both "50" gives "50", and "50" with "100" gives "50~100".
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val stringBuilder = StringBuilder()
        if (minPrice.isNullOrBlank() || maxPrice.isNullOrBlank()) {
            if (!minPrice.isNullOrBlank()) {
                stringBuilder.append(minPrice)
                stringBuilder.append("以上")
            }
            if (!maxPrice.isNullOrBlank()) {
                stringBuilder.append(maxPrice)
                stringBuilder.append("以下")
            }
        } else if (minPrice == maxPrice) {
            stringBuilder.append(minPrice)
        } else {
            stringBuilder.append(minPrice)
            stringBuilder.append("~")
            stringBuilder.append(maxPrice)
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(stringBuilder.toString())
    }

    /**
     * Two-level property picker. A click on the collapsed section needs a second-level categoryId,
     * shows a prompt without one, and otherwise requests properties. The section expands in
     * onGetPropertyDataSuccess. A click on an open section folds it directly.
     */
    private fun initProperty() {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).setOnClickListener {
            if (mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).isCollapse()) {
                val categoryNodeId = mParamsMap["categoryId"]
                if (categoryNodeId.isNullOrBlank()) {
                    ToastUtils.showCenterSingleLongToast(mActivity.resources.getString(R.string.selecet_category_begin))
                } else {
                    // The blank check above ensures the value is non-null here.
                    val categoryId = mParamsMap["categoryId"]!!
                    mPresenter?.getProperty(categoryId)
                }
            } else {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
            }
        }
        val propertyLayout = mActivity.layoutInflater.inflate(R.layout.layout_goods_property,
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).mView.findViewById<FrameLayout>(R.id.flContent))
        propertyLayout.rvPropertyFirst.layoutManager = LinearLayoutManager(mActivity)
        propertyLayout.rvPropertySecond.layoutManager = LinearLayoutManager(mActivity)

        mGoodsPropertySecondAdapter = GoodsPropertySecondAdapter(mActivity, R.layout.item_goods_second)
        mGoodsPropertyFirstAdapter = GoodsPropertyFirstAdapter(mActivity, R.layout.item_goods_first)

        propertyLayout.rvPropertyFirst.adapter = mGoodsPropertyFirstAdapter
        propertyLayout.rvPropertySecond.adapter = mGoodsPropertySecondAdapter

        (mActivity.layoutInflater.inflate(R.layout.empty_category_list, propertyLayout.findViewById<RecyclerView>(R.id.rvCategorySecond)) as TextView).run {
            text = mActivity.resources.getString(R.string.selecet_property_first)
            mGoodsPropertySecondAdapter?.emptyView = this
        }

        // A click on the selected property, or on one without a name, changes nothing. Otherwise
        // the property is selected, its values are loaded into the second list and the list
        // returns to the top.
        mGoodsPropertyFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            if (item is PropertyBean) {
                val selectItem = mGoodsPropertyFirstAdapter?.selectItem ?: ""
                val propertyName = item.propertyName
                // a click on the already selected property changes nothing
                if (propertyName != null && !propertyName.contentEquals(selectItem)) {
                    mGoodsPropertyFirstAdapter?.selectItem(propertyName)
                    mGoodsPropertySecondAdapter?.newData(item.propertyName, item.propertyValue)
                    propertyLayout.rvPropertySecond.scrollToPosition(0)
                }
            }
        }

        mGoodsPropertyFirstAdapter?.setOnSelectedFirstListener(object : GoodsPropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mGoodsPropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }
        })


        // A value click records the pair (selected property, value) in the second adapter, and the
        // summary is then rebuilt from that adapter's mSelectList, which is also what onRightClick
        // serializes.
        mGoodsPropertySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position]
            if (data is String) {
                val firstName = mGoodsPropertyFirstAdapter?.selectItem ?: ""
                val secondName = data
                val hasSelectName = "$firstName $secondName"
                mGoodsPropertySecondAdapter?.selectId(firstName, secondName)
                setPropertyText(hasSelectName)
            }
        }

    }


    /**
     * The presenter is attached to this object as its contract view, so its results call the
     * override methods here.
     */
    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Shown by initShopType and getCategoryData and hidden by the success and error callbacks.
     */
    override fun showLoading() {
        mContentView.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.VISIBLE

    }

    /**
     * An empty result clears the second property list, so its empty view shows.
     */
    override fun showEmpty(message: String?) {
        mGoodsPropertySecondAdapter?.setNewData(mutableListOf())
    }

    override fun dismissLoading() {
    }

    override fun showMessage(message: String?) {
    }


    // Builds the goods category lists and wires their selection handling to the filter views.
    private fun initCategory() {
        // The first list is a NesRecyclerView and the second a plain RecyclerView, each with a
        // vertical LinearLayoutManager.
        val layoutInflater = mActivity.layoutInflater
        //分类弹框----------------------------------------------------------------
        val llCategory = layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).mView.findViewById<FrameLayout>(R.id.flContent))

        //分类选择框----------------------------------------------------------------
        llCategory.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)

        val recyclerView = llCategory.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = GoodsCategorySecondAdapter(mActivity, R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = GoodsCategoryFirstAdapter(mActivity, R.layout.item_goods_first)
        llCategory.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        llCategory.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        //为适配器添加对应的空视图
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyView.text = mActivity.resources.getString(R.string.selecet_type_first)
        mGoodsCategorySecondAdapter?.emptyView = emptyView

        // First-level click. A null bean or id, or the current root id, is ignored. Otherwise the
        // sections tied to the old root are reset, visibility follows the new id, the new root is
        // stored with the second level cleared, and the children are shown from the top.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val categoryBean = adapter.data[position] as? CategoryBean
            if (categoryBean != null) {
                val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
                val id = categoryBean.first?.id ?: return@setOnItemClickListener
                if (id.contentEquals(rootCategoryId)) {
                    return@setOnItemClickListener
                }
                resetProperty()
                resetShopType()
                resetYearSeason()
                resetAge()
                resetLength()
                resetShopStyle()
                // An empty id marks the entry with no root category, which hides every
                // category-dependent section as onViewCreate does.
                if (id.isEmpty()) {
                    setCategoryText("")
                    mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                    mParamsMap["rootCategoryName"] = ""
                    mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
                } else {
                    setCategoryText(categoryBean.first.name ?: "")
                    mParamsMap["rootCategoryName"] = categoryBean.first.name ?: ""
                    mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.VISIBLE
                    if (mParamsMap["Sell_type"] == "全款预售") {
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
                        mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE
                    }
                    // As in onViewCreate, shop style is kept only for the ids 16, 30 and 50008165.
                    if (id != "16" && id != "30" && id != "50008165") {
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                    }
                    // Example: id "16" shows age and hides length, "50008165" shows length and
                    // hides age, and any other id hides both.
                    if (categoryBean.first.id == "16") {
                        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.VISIBLE
                        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                        if (categoryBean.first.id == "50008165") {
                            mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.VISIBLE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                        }
                    }
                }
                // initYearSeasonVisity and initShopTypeVisity work only from their argument, so
                // calling them before or after storing the id gives the same result.
                initYearSeasonVisity(id)
                mParamsMap["rootCategoryId"] = id
                mParamsMap["categoryName"] = ""
                mParamsMap["categoryId"] = ""
                mPresenter?.getUserCustom(id)
                initShopTypeVisity(id)
                mGoodsCategoryFirstAdapter?.selectId(id)
                mGoodsCategorySecondAdapter?.newData(categoryBean.second)
                llCategory.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
                GoodsCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }

        })
        // Second-level click. Position 0 is the entry for the whole first level: it stores an
        // empty categoryId and hides the property section. Any other position stores its id and
        // shows the property section. The early return fires when the clicked id already equals
        // the stored one.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val second = adapter.data[position] as? CategoryBean.Second
            if (second == null) {
                return@setOnItemClickListener
            }
            val firstAllTypeSecond = adapter.data[0] as CategoryBean.Second
            val categoryId = mParamsMap["categoryId"] ?: ""
            val id = second.id ?: return@setOnItemClickListener
            if (id.contentEquals(categoryId)) {
                return@setOnItemClickListener
            }
            resetProperty()
            var text = ""
            // The first item means "all", so it clears the selected category id
            var categoryName2 = ""
            if (position == 0) {
                text = firstAllTypeSecond.name ?: ""
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
                mParamsMap["categoryName"] = ""
            } else {
                // Example: item 0 named "A" and a clicked item named "B" give the summary "A B",
                // and categoryName is set to "B".
                text = firstAllTypeSecond.name + " " + second.name
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility =
                        View.VISIBLE
                mParamsMap["categoryName"] = second.name ?: ""
                categoryName2 = id
            }
            mParamsMap["categoryId"] = categoryName2
            mGoodsCategorySecondAdapter?.selectId(categoryName2)
            setCategoryText(text)
        }

        // With a root id already stored, the selection and summary are rebuilt from whatever the
        // first list holds now. onGetCategoryDataSuccess repeats the same work once the list
        // arrives.
        val rootCategoryId = mParamsMap["rootCategoryId"]
        if (rootCategoryId.isNullOrBlank()) {
            return
        }
        val firstId = mParamsMap["rootCategoryId"] ?: ""
        val secondId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(firstId)
        mGoodsCategorySecondAdapter?.selectId(secondId)

        val firstList = mGoodsCategoryFirstAdapter?.data
        val stringBuilder = StringBuilder()
        // The fist@ label makes return@fist skip only the current element, as continue would.
        firstList?.forEach fist@{
            if (firstId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@fist
            }
            val first = it.first
            val first1Id = first?.id ?: ""
            if (first1Id.isNotBlank() && firstId.contentEquals(first1Id)) {
                stringBuilder.append(it.first?.name)
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            if (secondId.isBlank()) {
                return@fist
            }
            val second2 = it.second
            second2?.forEach second@{
                val second2Id = it?.id ?: ""
                if (second2Id.isBlank()) {
                    return@second
                }
                if (secondId.contentEquals(second2Id)) {
                    stringBuilder.append(" ${it?.name}")
                }
            }
        }

        setCategoryText(stringBuilder.toString())
    }

    /**
     * 设置年份季节选项的可见性
     */
    private fun initYearSeasonVisity(rootCategoryId: String) {
        // Seven root ids show the season row. Any other id, including "", hides it and removes
        // yearSeason, so a season chosen under one root is not sent under a root without the row.
        if (rootCategoryId == "16" ||
            rootCategoryId == "30" ||
            rootCategoryId == "50008165" ||
            rootCategoryId == "50011740" ||
            rootCategoryId == "50006843" ||
            rootCategoryId == "50022517" ||
            rootCategoryId == "50011699"){
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
            resetYearSeason()
        }
    }

    /**
     * 设置店铺类型的可见性
     */
    private fun initShopTypeVisity(shopId: String) {
        // Any non-empty id shows the shop-type row. An empty id hides it and clears shopLabel and
        // the selection.
        if(shopId != "" ){
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
            resetShopType()
        }
    }

    //设置 年份季节 适合年龄 适合身长一级目录的可见性
    private fun initRootCategoryId() {
        // Hides the five category-dependent rows, then shows season and shop style for any
        // non-blank root, age for 16, length for 50008165, and properties only when a second-level
        // categoryId is also set. Callers narrow shop style afterwards.
        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
        if(!mParamsMap["rootCategoryId"].isNullOrBlank()){
            when( mParamsMap["rootCategoryId"]){
                "16"-> {
                    mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.VISIBLE
                }
                "50008165"->{
                    mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.VISIBLE
                }
            }
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
            if(!mParamsMap["categoryId"].isNullOrBlank()){
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.VISIBLE
            }

        }
    }

    /**
     * 设置商品品类文字
     */
    private fun setCategoryText(selectedText:String){
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).setValue(selectedText)
    }

    /**
     * Joins every selected value of every property with commas. For example, {Color: [Red, Blue],
     * Size: [M]} gives "Red,Blue,M". Map.forEach with two parameters is the java.util.Map default
     * method, available from API 24, so older devices get an empty summary.
     */
    private fun setPropertyText(selectedText:String){
        val selectList =  mGoodsPropertySecondAdapter?.mSelectList

        val valueText = run {
            var text = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                selectList?.forEach { _, values ->
                    values.forEach {
                        text += "$it,"
                    }
                }
            }
            // 去掉末尾多余的逗号
            if(text.isNotEmpty()){
                text = text.subSequence(0,text.length-1).toString()
            }
            text
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).setValue(valueText)
    }

    /**
     * Shows the loading view before the request, and the category callbacks hide it.
     */
    private fun getCategoryData(){
        showLoading()
        mPresenter?.getCategoryData()
    }

    override fun hideLoading() {
        mContentView.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.GONE
    }

    /**
     * Each section reports its fold state. When one opens, collapseOtherItem folds all the others,
     * so at most one section stays open. Each number passed here must equal that section's key in
     * mFiItems.
     */
    private fun addStatusListener(){
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(1)
                }
            }

        })

     mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(2)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {

                if(!isCollapse){
                    collapseOtherItem(3)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(4)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(5)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(6)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(7)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {

                if(!isCollapse){
                    collapseOtherItem(8)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {

                if(!isCollapse){
                    collapseOtherItem(9)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {

                if(!isCollapse){
                    collapseOtherItem(10)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiPreHotDate).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(11)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsTime).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(12)
                }

            }

        })




        mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(14)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(15)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(16)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {

                if(!isCollapse){
                    collapseOtherItem(17)
                }

            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiMarketType).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(18)
                }

            }

        })
        mContentView.findViewById<FilterItemView>(R.id.fiShopType).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(19)
                }

            }

        })
        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(20)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.fiCountDate).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if(!isCollapse){
                    collapseOtherItem(21)
                }
            }
        })

    }

    /**
     * Clears first so that repeated calls do not duplicate entries, then puts the no-limit label
     * ahead of the array values.
     */
    private fun initLengthData() {
        mLengthData.clear()
        mLengthData.add("不限")
        mLengthData.addAll(AppUtils.resource.getStringArray(R.array.zk_body_length))
    }

    /**
     * Example: collapseOtherItem(3) calls changeStatus on every registered section except key 3
     * whose isCollapse() is false. Keys absent from mFiItems, such as 13, are never matched.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse()) {
                it.value.changeStatus()
            }
        }
    }

    /**
     * True when the pair equals a preset with at least one non-null bound. The no-limit preset has
     * two "" bounds, not null, so a pair of empty strings also counts as a preset, and show()
     * leaves the inputs blank.
     */
    private fun isPriceExistList(minPrice: String?, maxPrice: String?): Boolean {
        mPriceData?.forEach {
            if ((it.minPrice != null || it.maxPrice !=null) && it.minPrice == minPrice && it.maxPrice == maxPrice) {
                return true
            }
        }
        return false
    }

    /**
     * Same test against the sales presets. Example: "" and "100" match the second preset only if
     * that bean holds exactly those two strings in its min and max fields.
     */
    private fun isSaleExistList(minSale: String?, maxSale: String?): Boolean  {
        mSaleCount?.forEach {
            if ((it.minSale != null || it.maxSale != null) && it.minSale == minSale && it.maxSale == maxSale) {
                return true
            }
        }
        return false
    }

    private fun isFollowExistList(min: String?, max: String?): Boolean {
        mFollowCountData?.forEach {
            if ((it.minFollow != null || it.maxFollow != null) && it.minFollow == min && it.maxFollow == max){
                return true
            }
        }
        return false
    }

    /**
     * Routes the picked dates by mDateType. Two empty strings fall back to the reset: the default
     * 30-day range for the main period and empty values for the sale dates.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        if (mDateType == 205){
            mParamsMap["saleStartDate"] = startDate
            mParamsMap["saleEndDate"] = endDate

            if (startDate == "" && endDate == ""){
                resetSaleDate()
            }else{
                setSaleDateText()
            }
        }else{
            mParamsMap["startDate"] = startDate
            mParamsMap["endDate"] = endDate

            if (startDate == "" && endDate == ""){
                resetDate()
            }else{
                setDateText()
            }
        }


    }

    /**
     * Builds the shop-type list only on the first result and reuses it afterwards, so the click
     * listener is attached once. Every call then replaces the data. A click updates the selection
     * and summary, and the joined labels are written to shopLabel in onRightClick.
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        if (mGoodsShopTypeAdapter == null){
            val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                    mContentView.findViewById<FilterItemView>(R.id.fiShopType)
                            .mView
                            .findViewById<FrameLayout>(R.id.flContent))
            view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(data)
                setShopTypeText("")
            }
        }
        mGoodsShopTypeAdapter?.setNewData(result)

    }

    /**
     * Joins the selected labels with "、" and drops the last character. For example, A and B give
     * "A、B", and no selection or a null adapter shows "".
     */
    private fun setShopTypeText(allData: String) {
        val tag = mGoodsShopTypeAdapter?.mSelectType
        var content = ""
        if (tag != null && tag.size > 0){
            tag.forEach {
                content += "$it、"
            }
            content = content.substring(0, content.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.fiShopType).setValue(content)
    }

    /**
     * Same joining as setShopTypeText, but the adapter is dereferenced with !!, so this may run
     * only after initShopStyle has created it.
     */
    private fun setShopStyleText(allData: String) {
        val tag = mGoodsShopStyleAdapter!!.mSelectType
        var content = ""
        if (tag.size > 0){
            tag.forEach {
                content += "$it、"
            }
            content = content.substring(0, content.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).setValue(content)
    }

    /**
     * A null or empty result leaves the list empty, so the next header click requests it again.
     * Otherwise the list is rebuilt with the no-limit label first.
     */
    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        if (result == null || result.isEmpty()){
            return
        }
        mYearSeasonData.clear()
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }

    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.apply {
            showError(this)
        }
    }

    /**
     * Shop style is shown only for the root ids 16, 30 and 50008165. For other ids the section is
     * hidden and the data is ignored. A list of exactly one entry also hides the section, though
     * its data is still set.
     */
    override fun onStyleSuc(list: java.util.ArrayList<String>) {
        hideLoading()
        var catId = mParamsMap["rootCategoryId"]
        if (catId ==null){
            catId = ""
        }
        when (catId){
            "16" ,"30", "50008165"-> {
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE

            }
            else ->{
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                return
            }
        }

        if (list.size == 1){
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
        }
        mGoodsShopStyleAdapter?.setNewData(list)

    }

    /**
     * Same handling as the season result: empty results are ignored so that the next click
     * retries, and data starts with the no-limit label.
     */
    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        if (result == null || result.isEmpty()){
            return
        }
        mAgeData.clear()
        mAgeData.add("不限")
        mAgeData.addAll(result)
        mGoodsAgeAdapter?.setNewData(mAgeData)
    }

    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.apply {
            showError(this)
        }
    }

    // Fills the filter panel from the given parameters: restores each filter's selection,
    // the price, sales and follower inputs, and refreshes the summary texts.
    override fun show(paramsMap: HashMap<String, String>) {
        // Scrolls back to the top so that each opening starts at the first section.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        // A fresh map replaces the old one, so values from an earlier show cannot leak into this
        // one.
        mParamsMap = HashMap()
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // The watchers are removed before any input is filled. Otherwise each setText would call
        // save* with one new bound and one stale bound, rewriting or even swapping the stored
        // range while the panel is being restored.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)

        // Same category summary rebuild as onGetCategoryDataSuccess, but run against the data the
        // adapters already hold.
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val data1 = mGoodsCategoryFirstAdapter?.data
        val builder = StringBuilder()
        data1?.forEach { category ->
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            } else {
                val categoryFirst = category.first
                if ((categoryFirst?.id ?: "").isNotBlank() && rootCategoryId.contentEquals(categoryFirst?.id ?: "")) {
                    builder.append(categoryFirst?.name)
                    mParamsMap["rootCategoryName"] = categoryFirst?.name ?: ""
                    mGoodsCategorySecondAdapter?.setNewData(category.second)
                }
            }
            if (categoryId.isNotBlank()) {
                category.second?.forEach { categorySecond ->
                    if ((categorySecond?.id ?: "").isNotBlank() && categoryId.contentEquals(categorySecond?.id ?: "")) {
                        builder.append(" ")
                        mParamsMap["categoryName"] = categorySecond?.name ?: ""
                        builder.append(categorySecond?.name)
                    }
                }
            }
        }
        setCategoryText(builder.toString())

        // Recomputes the visibility of the category-dependent rows for the new root and
        // second-level ids.
        initRootCategoryId()

        //属性
        val propertyValue = mParamsMap["propertyValue"] ?: ""
        // propertyValue holds the JSON written in onRightClick. Properties with empty value lists
        // are dropped. Example: {"A":["x"],"B":[]} keeps only A. The whole map goes to selectList,
        // while only the first key drives the first-level selection and the second list's content.
        if (propertyValue != "") {
            val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val map= GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(propertyValue, type)
            val seclectMap = LinkedHashMap<String, ArrayList<String>>()
            map.entries.forEach {
                if (it.value.size != 0) {
                    seclectMap[it.key] = it.value
                }
            }
            if (seclectMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                var int = 0
                seclectMap.forEach { key, value ->
                    if (int == 0) {
                        mGoodsPropertyFirstAdapter?.selectItem(key)
                        mGoodsPropertySecondAdapter?.selectList(seclectMap)
                        val old = ArrayList<PropertyBean>()
                        // The first adapter's data is copied so that filter can pick out the bean
                        // whose name equals the first key. The second list is loaded only when
                        // exactly one bean matches.
                        old.addAll(mGoodsPropertyFirstAdapter?.data as ArrayList<PropertyBean>)
                        val findList = old.filter {
                            it.propertyName == key
                        }
                        if (findList.size == 1) {
                            mGoodsPropertySecondAdapter?.newData(key, findList[0].propertyValue)
                        }
                    }
                    int++
                }
            }
        } else {
            resetProperty()
        }
        // The summary is rebuilt from the adapter's current selection rather than from the parsed
        // map.
        setPropertyText("")
        //价格
        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)

        // A preset range leaves the inputs empty so that only the grid shows it. A typed range,
        // for example 120 to 180, is put back into the two inputs.
        val isExistPriceList = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (isExistPriceList) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (isExistPriceList) "" else maxPrice)
        setPriceText()

        //销量
        val minSaleCount = mParamsMap["minVolume"] ?: ""
        val maxSaleCount = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minSaleCount, maxSaleCount)
        val isExistSaleList = isSaleExistList(minSaleCount, maxSaleCount)
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isExistSaleList) "" else minSaleCount)
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isExistSaleList) "" else maxSaleCount)
        setSaleCountText()

        //关注数
        val minCollect = mParamsMap["minCollect"] ?: ""
        val maxCollect = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
        val isExistFollowList = isFollowExistList(minCollect, maxCollect)
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (isExistFollowList) "" else minCollect)
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (isExistFollowList) "" else maxCollect)
        setFollowCountText()

        //日期
        if (mParamsMap["startDate"]?.isNotBlank() == true && mParamsMap["endDate"]?.isNotBlank() == true) {
            setDateText()
        } else {
            resetDate()
        }

        //销售日期
        if (mParamsMap["saleStartDate"]?.isNotBlank() == true && mParamsMap["saleEndDate"]?.isNotBlank() == true) {
            setSaleDateText()
        } else {
            resetSaleDate()
        }

        //款式
        mTypeData.clear()
        setTypeText()

        //年龄
        if ("16" == mParamsMap["rootCategoryId"]) {
            mGoodsAgeAdapter?.select(mParamsMap["age"] ?: "不限")
        }
        setAgeText()

        //长度
        if ("50008165" == mParamsMap["rootCategoryId"]) {
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        setLengthText()

        //年份季节
        initYearSeasonVisity(rootCategoryId)
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()

        //是否有营销活动
        mGoodsJuHuaSuanAdapter?.select(
                when {
                    (mParamsMap["isJhsItem"] ?: "") == "1" -> {
                        "参与过聚划算的商品"
                    }
                    (mParamsMap["isNotJhsItem"] ?: "") == "1" -> {
                        "未参与过聚划算的商品"
                    }
                    else -> {
                        "不限"
                    }
                })
        setJUHUASUANText()

        //是否商场同款
        mGoodsMarketStyleAdapter?.select(
                when {
                    (mParamsMap["isMallItem"] ?: "") == "1" -> {
                        "与商场同款商品"
                    }
                    (mParamsMap["isNotMallItem"] ?: "") == "1" -> {
                        "与商场不同款商品"
                    }
                    else -> {
                        "不限"
                    }
                })
        setMallStyleText()

        //是否有淘宝直播
        mGoodsTaobaoLiveAdapter?.select(
                when {
                    (mParamsMap["isLiveItem"] ?: "") == "1" -> {
                        "参与过淘宝直播的商品"
                    }
                    (mParamsMap["isNotLiveItem"] ?: "") == "1" -> {
                        "未参与过淘宝直播的商品"
                    }
                    else -> {
                        "不限"
                    }
                })
        setTaobaoLiveText()

        //是否下架
        val data = ArrayList<String>()
        data.add("不限")
        data.add("在售")
        data.add("已下架")
        when {
            mParamsMap["saleTypeStatus"] == "2" -> {
                mGoodsStatusAdapter?.select("在售")
            }
            mParamsMap["saleTypeStatus"] == "3" -> {
                mGoodsStatusAdapter?.select("已下架")
            }
            else -> {
                mGoodsStatusAdapter?.select("不限")
            }
        }
        mGoodsStatusAdapter?.setNewData(data)
        setGoodsStatusText()

        //市场类型
        mGoodsMarketTypeAdapter?.select(
                when {
                    mParamsMap["shopType"] == "0" -> {
                        "淘宝"
                    }
                    mParamsMap["shopType"] == "1" -> {
                        "天猫"
                    }
                    else -> {
                        "不限"
                    }
                }
        )
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()
        setMarketTypeText()

        //店铺类型
        val filterShopLabel = mParamsMap["shopLabel"] ?: ""
        // Kotlin's split on "" returns one empty string, so the list is never empty and selectList
        // receives [""] when no label is stored. Example: "A,B" gives ["A","B"].
        val shopLabelList = filterShopLabel.split(",")
        if (shopLabelList.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(shopLabelList)
        }
        setShopTypeText("")
        // Shop-type visibility follows the new root id, and an empty id clears the selection just
        // restored.
        initShopTypeVisity(rootCategoryId)
        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")

        // Shop style is hidden for roots other than 16, 30 and 50008165. The elvis is evaluated
        // before !=.
        if (mParamsMap["rootCategoryId"] ?: "" != "16" && mParamsMap["rootCategoryId"] ?: "" != "30" && mParamsMap["rootCategoryId"] ?: "" != "50008165") {
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
        }

        //店铺风格
        val filterShopStyle = mParamsMap["shopStyle"] ?: ""
        // Same splitting as the shop labels. An empty shopStyle yields [""].
        val styleList = filterShopStyle.split(",")
        if (styleList.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(styleList)
        }
        setShopStyleText("")

        // The watchers are attached again only after every input holds its restored text, so
        // typing from now on updates the map.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        // Animates in by default. A false flag skips the slide once and is reset here.
        if (isShowAnimation) {
            showView()
        } else {
            isShowAnimation = true
        }
    }

    /**
     * The area, group, shop-type error, invalid-account and completion callbacks have empty
     * bodies, so those results change nothing in this panel.
     */
    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {

    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {

    }

    override fun onGetGroupDataError(errorDesc: String?) {

    }

    override fun onGetShopTypeError(errorDesc: String?) {

    }

    override fun showInvalidAccount(type: Int) {

    }

    override fun complete() {

    }

    /**
     * 动画监听
     */
    private inner class ShowViewListener : Animation.AnimationListener {
        /**
         * All three callbacks of the slide-in listener are empty, so the show animation ends
         * without side effects.
         */
        override fun onAnimationStart(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) {

        }

        override fun onAnimationRepeat(animation: Animation) {

        }
    }

    /**
     * One watcher per numeric input. mType selects which range and which bound the edited text
     * feeds, and the opposite bound is always read from its own input so that the full pair is
     * saved each time.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            //控制第一位不能为0
            s?.run {
                // Removes one leading zero from input longer than one character. Editing s inside
                // afterTextChanged calls the watcher again, so "007" becomes "07" and then "7",
                // while a lone "0" is kept.
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }
                when (mType) {
                    1 -> minPriceText(s)
                    2 -> maxPriceText(s)
                    3 -> minSaleCount(s)
                    4 -> maxSaleCount(s)
                    5 -> minFollowCount(s)
                    6 -> maxFollowCount(s)
                }
            }
        }

        /**
         * Non-numeric, empty or out-of-range text such as "3000000000" makes toIntOrNull return
         * null, which savePrice stores as "". Example: min "80" with max "20" in the other input
         * saves minPrice "20" and maxPrice "80".
         */
        private fun minPriceText(s: Editable) {
            val minPrice = s.toString().toIntOrNull()
            // Inside run, this is the parsed maximum from the other input, null when that input is
            // empty.
            mContentView.findViewById<EditText>(R.id.etMaxPrice)!!.text.toString().toIntOrNull().run {
                savePrice(minPrice, this)
            }
        }

        /**
         * Mirror of minPriceText: the edited text is the maximum and the minimum is read from
         * etMinPrice.
         */
        private fun maxPriceText(s: Editable) {
            val maxPrice = s.toString().toIntOrNull()
            mContentView.findViewById<EditText>(R.id.etMinPrice)!!.text.toString().toIntOrNull().run {
                savePrice(this, maxPrice)
            }

        }

        /**
         * Sales minimum. The maximum comes from etMaxSale, and saveSaleCount orders the pair.
         */
        private fun minSaleCount(s: Editable) {
            val minSale = s.toString().toIntOrNull()
            mContentView.findViewById<EditText>(R.id.etMaxSale)!!.text.toString().toIntOrNull().run {
                saveSaleCount(minSale, this)
            }

        }

        /**
         * Sales maximum. The minimum comes from etMinSale.
         */
        private fun maxSaleCount(s: Editable) {
            val maxSale = s.toString().toIntOrNull()
            mContentView.findViewById<EditText>(R.id.etMinSale)!!.text.toString().toIntOrNull().run {
                saveSaleCount(this, maxSale)
            }

        }

        /**
         * Follower minimum. The maximum comes from etMaxFollow, and saveFollowCount orders the
         * pair.
         */
        private fun minFollowCount(s: Editable) {
            val minFollow = s.toString().toIntOrNull()
            mContentView.findViewById<EditText>(R.id.etMaxFollow)!!.text.toString().toIntOrNull().run {
                saveFollowCount(minFollow, this)
            }

        }

        /**
         * Follower maximum. The minimum comes from etMinFollow.
         */
        private fun maxFollowCount(s: Editable) {
            val maxFollow = s.toString().toIntOrNull()
            mContentView.findViewById<EditText>(R.id.etMinFollow)!!.text.toString().toIntOrNull().run {
                saveFollowCount(this, maxFollow)
            }
        }


    }


}
