/*
 * Builds and drives a slide-up goods filter panel made of FilterItemView sections, all reading and
 * writing one shared request map, mParamsMap. Construction copies the incoming params, blurs a
 * snapshot of the activity window as the background, inflates each section's choice list or
 * min/max inputs, restores selections from the map and animates the panel in; show() later swaps
 * in a new map and re-syncs every section the same way. Single-choice lists write their keys as
 * soon as an item is tapped. Shop type, shop style and property picks stay in their adapters until
 * the confirm button joins them into the map and passes it to the callback. Remote lists come from
 * GoodsBaseFilterPresenter and return through the BaseGoodsFilterContract.View callbacks, which
 * fill adapters and hide the loading view; expanding a section collapses the others through
 * mFiItems.
 */
package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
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
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.widget.NesRecyclerView
import com.talravel.aidata.utils.AppUtils
import android.content.Intent
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.DateUtils
import android.graphics.Canvas
import android.widget.EditText
import android.widget.ImageView
import com.talravel.aidata.utils.BlurBitmap
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.widget.LeftRightButton

import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import android.widget.TextView
import java.util.HashMap
import android.os.Build
import com.talravel.aidata.widget.LoadingRootView

import kotlinx.android.synthetic.main.layout_presell_day.view.*
import android.content.Context
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import android.text.Editable
import android.text.TextWatcher
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

/**
 * 热门标签商品筛选面板
 */
class OptHotTagGoodsManager(var mActivity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: (HashMap<String, String>) -> Unit) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    /**
     * 模糊后的背景图
     */
    var mBlur: Bitmap? = null

    /**
     * 根布局
     */
    private lateinit var mContentView: View

    /**
     * 年份季节数据
     */
    private var mYearSeasonData = ArrayList<String>()

    /**
     * 年龄数据
     */
    private var mAgeData = ArrayList<String>()

    /**
     * Length choices: "不限" followed by the R.array.zk_body_length entries, filled by
     * initLengthData just before mGoodsLengthAdapter is built from this list.
     */
    private var mLengthData = ArrayList<String>()

    /**
     * Labels of the type section, rebuilt from mEnterType by initPreSellData before
     * initPreSellType hands the list to mGoodsPreSellAdapter.
     */
    private var mTypeData = ArrayList<String>()

    /**
     * Day-range labels appended from R.array.zk_array_pre_hot_sell in initPreSellDayNum; each
     * label is turned into preHeatMinDay/preHeatMaxDay when tapped.
     */
    private var mPreHotDateData=ArrayList<String>()

    /**
     * presenter
     */
    private var mPresenter: GoodsBaseFilterPresenter? = null

    /**
     * 请求参数
     */
    private var mParamsMap = HashMap<String, String>()

    /**
     * Adapter of the fiPreHotDate section; it is only created when initEnterType reaches
     * initPreSellData, so every use goes through ?. .
     */
    private var mGoodsPreSellDateAdapter: GoodsDateAdapter?=null

    /**
     * 回调
     */
    private var mFunction: ((HashMap<String, String>) -> Unit) = function

    /**
     * 存放所有的筛选项
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * 分类适配器
     */
    private var mGoodsCategoryFirstAdapter: GoodsCategoryFirstAdapter? = null
    /**
     * Second-level list of the chosen first-level category; in its click handler row 0 stands for
     * the whole first-level category and clears categoryId.
     */
    private var mGoodsCategorySecondAdapter: GoodsCategorySecondAdapter? = null

    /**
     * 属性适配器
     */
    private var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter? = null
    /**
     * Keeps the chosen property values in mSelectList, a map whose values are lists, which
     * onRightClick stores as JSON under propertyValue and setPropertyText joins for display.
     */
    private var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter? = null


    /**
     * 价格适配器
     */

    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null

    /**
     * 时间适配器
     */
    private var mGoodsDateAdapter: GoodsDateAdapter? = null


    /**
     * 店铺类型
     */
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null

    /**
     * 店铺风格
     */
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    /**
     * 商品状态适配器
     */
    private var mGoodsStatusAdapter: GoodsDateAdapter? = null
    /**
     * 销量区间适配器
     */
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    /**
     * 关注数量适配器
     */
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    /**
     * 聚划算适配器
     */
    private var mGoodsJuHuaSuanAdapter: GoodsDateAdapter? = null

    /**
     * 地域适配器
     */
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    /**
     * City column of the area picker; its data is the cityArr of the selected province, and
     * tapping a city is what writes both province and city into the map.
     */
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    /**
     * 季节适配器
     */
    private var mGoodsYearSeaonAdapter: GoodsDateAdapter? = null

    /**
     * 年龄适配器
     */
    private var mGoodsAgeAdapter: GoodsDateAdapter? = null

    /**
     * Length choices; the incoming length is re-selected only when rootCategoryId is "50008165",
     * the same id for which fiFitLength is shown.
     */
    private var mGoodsLengthAdapter: GoodsDateAdapter? = null

    /**
     * 市场风格
     */
    private var mGoodsMarketStyleAdapter: GoodsDateAdapter? = null

    /**
     * 市场类型
     */
    private var mGoodsMarketTypeAdapter: GoodsDateAdapter? = null

    /**
     * 预售
     */
    private var mGoodsPreSellAdapter: GoodsDateAdapter? = null
    /**
     * 进店类型
     */
    private var mEnterType: String = ""

    /**
     * Single-choice list for the isLiveItem/isNotLiveItem pair, with "不限" clearing both keys.
     */
    private var mGoodsTaobaoLiveAdapter: GoodsDateAdapter?=null

    /**
     * Price presets kept so isPriceExistList can tell a stored range that matches a preset from
     * one typed into the inputs.
     */
    private var mPriceData: ArrayList<PriceBean>?=null

    /**
     * Sale presets, used the same way by isSaleExistList.
     */
    private var mSaleCount: List<SaleBean>?=null

    /**
     * Follow-count presets, used the same way by isFollowExistList.
     */
    private var mFollowCountData: List<FollowBean>?=null



    /**
     * The number passed in chooses the branch in afterTextChanged: 1 and 2 are price min and max,
     * 3 and 4 sale count, 5 and 6 follow count. These same instances are removed and re-added in
     * show(), so a newly created listener object would not be detached there.
     */
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)
    private var mSaleCountMinTextListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener = TextChangedListener(4)
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)

    /**
     * Order matters: the params are copied first because mEnterType and every init step read
     * mParamsMap; onViewCreate assigns mContentView, which addStatusListener and showView then
     * use; initRootView works on the passed view directly and fills mFiItems.
     */
    init {
        // A null paramsMap leaves mParamsMap empty, so the sections start from their cleared
        // state.
        if (paramsMap != null) {
            paramsMap.entries.forEach {
                mParamsMap[it.key] = it.value
            }
        }

        // A missing Sell_type becomes "", which initEnterType treats as its own case that shows
        // the date section without the type section.
        mEnterType=mParamsMap["Sell_type"]?:""

        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()
    }

    /**
     * Replaces the callback that onRightClick invokes with mParamsMap; nothing else in the panel
     * changes.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        this.mFunction = function
    }

    /**
     * Sets mContentView, which every later lookup depends on, then builds each section. The
     * presenter is attached first because getCategoryData, initShopType and initArea call it right
     * away. initRootCategoryId runs after initCategory so visibility follows the incoming
     * rootCategoryId and categoryId, and initYearSeason later calls initYearSeasonVisity, which
     * can hide fiYearSeason again for root ids outside its list.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        //初始化Presenter
        initPresenter()

        //初始化分类
        initCategory()

        //隐藏主营分类
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).visibility = View.GONE
        //初始化默认主营分类
        initRootCategoryId()

        //初始化属性
        initProperty()

        //初始化价格
        initPrice()

        //初始化归属日期
        initDate()
        //初始化年份季节
        initYearSeason()


        //初始化年龄
        initAge()
        //初始化长度
        initLength()
        //初始化销量区间

        initSaleCount()

        //初始化关注数
        initFollowCount()

        //市场风格
        initMarketStyle()
        // Shows the loading view and asks for first-level categories; onGetCategoryDataSuccess or
        // onGetCategoryDataError hides it again.
        getCategoryData()
        //初始化聚划算
        initJuHuaSuan()
        initTaobaoLive()
        initEnterType()
        initShopType()
        initShopStyle()
        //市场类型
        initMarketType()
        initGoodsStatus()
        initArea()
        //按请求参数初始化选中
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        // setYearSeasonText reads the map, not the adapter, so the header shows the stored season
        // even while the season list is still empty.
        setYearSeasonText()
        // Age is re-selected only for root "16", where fiFitAge is visible; a missing age falls
        // back to "不限".
        if ("16" == mParamsMap["rootCategoryId"]) {
            mGoodsAgeAdapter?.select(mParamsMap["age"] ?: "不限")
        }
        setAgeText()
        if ("50008165" == mParamsMap["rootCategoryId"]) {
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }

        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
        setLengthText()

        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
    }




    /**
     * 初始化店铺类型
     */

    private fun initShopType() {

        // onGetShopTypeSuccess builds mGoodsShopTypeAdapter on its first call, so the fiShopType
        // section has no list until this request succeeds.
        showLoading()
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")

    }

    /**
     * 重置店铺类型
     */
    private fun resetShopType() {
        // Clears the key, the adapter selection and the header; onRightClick rebuilds shopLabel
        // from the adapter's mSelectType, so on confirm the adapter state is what counts.
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    /**
     * 初始化店铺风格
     */
    private fun initShopStyle() {

        // A header tap re-requests the user custom data for the current root category, which
        // onStyleSuc turns into the shop-style list; without a root category only a toast is
        // shown.
        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).setOnClickListener {

            if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
                ToastUtils.showCenterSingleLongToast(mActivity.resources.getString(R.string.selecet_category_begin))
                return@setOnClickListener
            }else{
                showLoading()
                mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            }
        }
    }

    /**
     * Three cases by mEnterType: "商品库热销" swaps fiGoodsDate for fiGoodsTime; "" shows fiGoodsDate
     * alone; any other value also shows the type section, builds it through initPreSellData and
     * retitles the date section. Example: "销量飙升" titles it "统计时间", while "全款预售" gets "上架时间" after
     * initPreSellData has hidden fiGoodsDate for that group.
     */
    private fun initEnterType(){
        // The type section is hidden first and only re-shown in the last branch, so the first two
        // entry types never expose it.
        val lineTimeItemView: FilterItemView = mContentView.findViewById(R.id.fiGoodsPreHotType)
        lineTimeItemView.visibility = View.GONE
        if (mEnterType == "商品库热销") {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility= View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsTime).visibility= View.VISIBLE
        }else if (mEnterType == "") {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility= View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsTime).visibility= View.GONE
        }
        else {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility= View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsTime).visibility= View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).visibility= View.VISIBLE
            initPreSellData();
            if (mEnterType =="热销商品"||mEnterType =="销量飙升"){
                (mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate)).setTitle("统计时间")
            }else{
                (mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate)).setTitle("上架时间")
            }
        }
    }

    /**
     * Single-choice list in fiMarketType that stores a code, not the label: "天猫" becomes shopType
     * "1", "淘宝" becomes "0", and "不限" becomes "".
     */
    private fun initMarketType() {
        val inflater: LayoutInflater = mActivity.layoutInflater
        val marketType: View = mContentView.findViewById<FilterItemView>(R.id.fiMarketType).mView
        val layout: View = inflater.inflate(R.layout.layout_presell_day, marketType.findViewById(R.id.flContent) as FrameLayout)
        val dateList: RecyclerView = layout.findViewById(R.id.rvPresell)
        dateList.layoutManager=LinearLayoutManager(mActivity)
        val data: MutableList<String> = ArrayList()
        data.add("不限")
        data.add("淘宝")
        data.add("天猫")
        mGoodsMarketTypeAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        layout.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsMarketTypeAdapter
        mGoodsMarketTypeAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // The adapter was built from a String list, which is what this cast relies on.
                val item = adapter.data[position] as String

                if (item == mParamsMap["shopType"]) {
                    return
                }
                if (item=="天猫"){
                    mParamsMap["shopType"] ="1"
                }else if(item=="淘宝"){
                    mParamsMap["shopType"] ="0"
                }else{
                    mParamsMap["shopType"] =""
                }

                // setMarketTypeText maps the code back to a label, so the header and the list
                // follow mParamsMap.
                mGoodsMarketTypeAdapter?.select(item)
                mGoodsMarketTypeAdapter?.notifyDataSetChanged()

                setMarketTypeText()
            }

        })

    }

    /**
     * isJhsItem and isNotJhsItem are kept mutually exclusive: choosing one sets it to "1" and the
     * other to "", and "不限" clears both, so a tap never leaves both at "1".
     */
    private fun initJuHuaSuan() {
        val inflater: LayoutInflater = mActivity.layoutInflater
        val marketType: View = mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).mView
        val layout: View = inflater.inflate(R.layout.layout_presell_day, marketType.findViewById(R.id.flContent) as FrameLayout)
        val dateList: RecyclerView = layout.findViewById(R.id.rvPresell)
        dateList.layoutManager=LinearLayoutManager(mActivity)
        val data: MutableList<String> = ArrayList()
        data.add("不限")
        data.add("参与过聚划算的商品")
        data.add("未参与过聚划算的商品")
        mGoodsJuHuaSuanAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        layout.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsJuHuaSuanAdapter
        mGoodsJuHuaSuanAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val item = adapter.data[position] as String

                // the item already chosen is ignored
                if ("1" == mParamsMap["isJhsItem"]&&item == "参与过聚划算的商品") {
                    return
                }
                if ("1" == mParamsMap["isNotJhsItem"]&&item == "未参与过聚划算的商品") {
                    return
                }
                // Example: tapping "未参与过聚划算的商品" after "参与过聚划算的商品" turns isJhsItem "1" /
                // isNotJhsItem "" into "" / "1".
                if (item == "参与过聚划算的商品") {
                    mParamsMap["isNotJhsItem"] =""
                    mParamsMap["isJhsItem"] ="1"

                }
                else if (item == "未参与过聚划算的商品") {
                    mParamsMap["isNotJhsItem"] ="1"
                    mParamsMap["isJhsItem"] =""
                }
                else{
                    mParamsMap["isNotJhsItem"] =""
                    mParamsMap["isJhsItem"] =""
                }

                mGoodsJuHuaSuanAdapter?.select(item)

                setJUHUASUANText()
            }

        })

    }

    /**
     * Shows fiYearSeason only for the seven listed root category ids; any other id, "" included,
     * hides it and also drops yearSeason from the map through resetYearSeason, so a hidden section
     * does not keep a season in the request.
     */
    private fun initYearSeasonVisity(cateId: String?) {
        if (cateId =="16" ||cateId =="30"||cateId =="50008165"||cateId =="50011740"||cateId == "50006843"||cateId == "50022517"||cateId == "50011699") {
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason)
                .visibility = View.VISIBLE
        }
        else {
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason)
                .visibility = View.GONE
            resetYearSeason()

        }

    }

    /**
     * Same exclusive-pair pattern as initJuHuaSuan, for isMallItem and isNotMallItem, with "不限"
     * clearing both.
     */
    private fun initMarketStyle() {
        val inflater: LayoutInflater = mActivity.layoutInflater
        val marketType: View = mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).mView
        val layout: View = inflater.inflate(R.layout.layout_presell_day, marketType.findViewById(R.id.flContent) as FrameLayout)
        val dateList: RecyclerView = layout.findViewById(R.id.rvPresell)
        dateList.layoutManager=LinearLayoutManager(mActivity)
        val data: MutableList<String> = ArrayList()
        data.add("不限")
        data.add("与商场同款商品")
        data.add("与商场不同款商品")
        mGoodsMarketStyleAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        layout.findViewById<RecyclerView>(R.id.rvPresell).adapter= mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val item = adapter.data[position] as String

                // the item already chosen is ignored
                if ("1" == mParamsMap["isMallItem"]&&item == "与商场同款商品") {
                    return
                }
                if ("1" == mParamsMap["isNotMallItem"]&&item == "与商场不同款商品") {
                    return
                }
                if (item == "与商场同款商品") {
                    mParamsMap["isNotMallItem"] =""
                    mParamsMap["isMallItem"] ="1"

                }
                else if (item == "与商场不同款商品") {
                    mParamsMap["isNotMallItem"] ="1"
                    mParamsMap["isMallItem"] =""
                }
                else{
                    mParamsMap["isNotMallItem"] =""
                    mParamsMap["isMallItem"] =""
                }

                mGoodsMarketStyleAdapter?.select(item)
                mGoodsMarketStyleAdapter?.notifyDataSetChanged()

                setMallStyleText()
            }

        })

    }

    /**
     * Same exclusive-pair pattern again, for isLiveItem and isNotLiveItem, written as a when whose
     * first two branches return early.
     */
    private fun initTaobaoLive() {
        //淘宝直播
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val taobaoList = ArrayList<String>()
        taobaoList.add("不限")
        taobaoList.add("参与过淘宝直播的商品")
        taobaoList.add("未参与过淘宝直播的商品")
        mGoodsTaobaoLiveAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, taobaoList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTaobaoLiveAdapter
        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, _, position ->
            val title = adapter.data[position] as String
            // Branch order matters: the re-pick checks come before the assignments, so tapping the
            // active choice a second time leaves the map and the adapter untouched.
            when {
                ("1" == mParamsMap["isLiveItem"] && title == "参与过淘宝直播的商品") -> return@setOnItemClickListener
                ("1" == mParamsMap["isNotLiveItem"] && title == "未参与过淘宝直播的商品") -> return@setOnItemClickListener
                title == "参与过淘宝直播的商品" -> {
                    mParamsMap["isNotLiveItem"] = ""
                    mParamsMap["isLiveItem"] = "1"
                }
                title == "未参与过淘宝直播的商品" -> {
                    mParamsMap["isNotLiveItem"] = "1"
                    mParamsMap["isLiveItem"] = ""
                }
                else -> {
                    mParamsMap["isNotLiveItem"] = ""
                    mParamsMap["isLiveItem"] = ""
                }
            }
            mGoodsTaobaoLiveAdapter?.select(title)
            mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
            setTaobaoLiveText()
        }
    }

    /**
     * Province/city picker inflated from layout_time_selector; the province list is empty until
     * getCityTree answers through onGetAreaSuc.
     */
    private fun initArea() {
        //地区
        val view = mActivity.layoutInflater.inflate(R.layout.layout_time_selector,
                mContentView.findViewById<FilterItemView>(R.id.fiArea).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsAreaFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsAreaSecondAdapter
        mGoodsAreaFirstAdapter?.setOnItemClickListener { _, _, position ->
            if (mGoodsAreaFirstAdapter != null && mGoodsAreaFirstAdapter!!.mSelectPosition == position) {
                return@setOnItemClickListener
            }
            // Row 0 is treated as the reset row: it clears province and city and empties the city
            // column instead of loading one.
            if (0 == position) {
                resetArea()
            } else {
                // Choosing a province only selects it and loads its cities; mParamsMap is not
                // touched until a city is tapped.
                val bean = mGoodsAreaFirstAdapter?.data?.get(position)
                mGoodsAreaFirstAdapter?.selectPosition(position)
                mGoodsAreaSecondAdapter?.setNewData(bean?.cityArr)
            }
        }

        mGoodsAreaSecondAdapter?.setOnItemClickListener { _, _, position ->
            if (mGoodsAreaSecondAdapter != null && mGoodsAreaSecondAdapter!!.mSelectPosition == position) {
                return@setOnItemClickListener
            }
            // The province is read from the first column's current selection (row 0 if none), so
            // both keys are written together; getOrNull turns a position past the end of cityArr
            // into "".
            val bean = mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition
                    ?: 0)
            mParamsMap["province"] = bean?.province ?: ""
            mParamsMap["city"] = bean?.cityArr?.getOrNull(position) ?: ""
            mGoodsAreaSecondAdapter?.selectPosition(position)
            setAreaText()
        }

        // Requests the province tree; the result lands in onGetAreaSuc.
        mPresenter?.getCityTree()
    }

    /**
     * Selecting row 0 of the province column matches the click handler, which treats position 0 as
     * the reset row.
     */
    private fun resetArea() {
        mParamsMap["province"] = ""
        mParamsMap["city"] = ""
        mGoodsAreaFirstAdapter?.selectPosition(0)
        mGoodsAreaSecondAdapter?.setNewData(null)
        setAreaText()
    }

    /**
     * Province and city are joined with no separator: province "A" and city "B" show "AB"; with
     * both "" the value is empty.
     */
    private fun setAreaText() {
        mContentView.findViewById<FilterItemView>(R.id.fiArea).setValue("${mParamsMap["province"]
                ?: ""}${mParamsMap["city"] ?: ""}")
    }

    /**
     * The labels and the map key depend on mEnterType: the three pre-sale types offer "预售中"/"已结束",
     * stored in itemStatus as "2"/"1"; every other type offers "在售"/"已下架", stored in
     * saleTypeStatus as "2"/"3"; "不限" stores "". Example: entry "全款预售", tap "已结束", itemStatus
     * becomes "1".
     */
    private fun initGoodsStatus() {
        //商品状态
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val goodsList = ArrayList<String>()
        goodsList.add("不限")
        when (mEnterType) {
            "新品预售", "全款预售", "定金预售" -> {
                goodsList.add("预售中")
                goodsList.add("已结束")
            }
            else -> {
                goodsList.add("在售")
                goodsList.add("已下架")
            }
        }
        mGoodsStatusAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, goodsList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, _, position ->
            val status = adapter.data[position] as String
            // A tap on the label the adapter already holds as its title is ignored.
            if (status == mGoodsStatusAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            when (mEnterType) {
                "新品预售", "全款预售", "定金预售" -> {
                    when (status) {
                        "预售中" -> mParamsMap["itemStatus"] = "2"
                        "已结束" -> mParamsMap["itemStatus"] = "1"
                        else -> mParamsMap["itemStatus"] = ""
                    }
                }
                else -> {
                    when (status) {
                        "在售" -> mParamsMap["saleTypeStatus"] = "2"
                        "已下架" -> mParamsMap["saleTypeStatus"] = "3"
                        else -> mParamsMap["saleTypeStatus"] = ""
                    }
                }
            }
            mGoodsStatusAdapter?.select(status)
            mGoodsStatusAdapter?.notifyDataSetChanged()
            setGoodsStatusText()
        }
    }

    private fun initVisity(rootClass: String, subType: String) {
        if (rootClass.isNotBlank()) {
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.VISIBLE

            if (rootClass == "女装") {
                mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                if (rootClass == "童装") {
                    mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.VISIBLE
                } else {
                    mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                }
            }

            if (subType.isNotBlank()) {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
            }
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
        }
    }

    /**
     * Must run after initPreSellData has filled mTypeData. The adapter title and Sell_type are
     * seeded with mEnterType so the entry type shows as chosen, then initPreSellDayNum builds the
     * day-range section.
     */
    private fun initPreSellType() {
        val inflater = mActivity.layoutInflater
        val contentView = mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType)
        var view: View = inflater.inflate(R.layout.layout_presell_day, contentView.mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsPreSellAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mTypeData).apply {
            mTitle = mEnterType ?: ""
        }

        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPreSellAdapter
        mParamsMap["Sell_type"] = mEnterType ?: ""
        setTypeText()
        // Only a label different from the stored Sell_type rewrites the key, reselects and
        // refreshes the header.
        mGoodsPreSellAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data != mParamsMap["Sell_type"]) {
                mParamsMap["Sell_type"] = data
                mGoodsPreSellAdapter?.select(data)
                mGoodsPreSellAdapter?.notifyDataSetChanged()
                setTypeText()
            }
        }

        initPreSellDayNum()
    }

    /**
     * Day-range section for fiPreHotDate; its labels come from R.array.zk_array_pre_hot_sell and
     * its adapter title also starts as mEnterType.
     */
    private fun initPreSellDayNum() {
        val inflater = mActivity.layoutInflater
        val contentView = mContentView.findViewById<FilterItemView>(R.id.fiPreHotDate)

        var view: View = inflater.inflate(R.layout.layout_presell_day, contentView.mView.findViewById<FrameLayout>(R.id.flContent))
        mPreHotDateData.addAll(AppUtils.resource.getStringArray(R.array.zk_array_pre_hot_sell))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsPreSellDateAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mPreHotDateData).apply {
            mTitle = mEnterType ?: ""
        }
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPreSellDateAdapter
        mGoodsPreSellDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data != mParamsMap["Sell_DAY_type"]) {
                // Maps the label to a day window: "3天", "7天" and "14天" set both bounds to that
                // number, "不限" removes both keys, and any other label keeps only preHeatMinDay
                // "14" with no upper bound.
                when (data) {
                    "不限" -> {
                        mParamsMap.remove("preHeatMaxDay")
                        mParamsMap.remove("preHeatMinDay")
                    }
                    "3天" -> {
                        mParamsMap["preHeatMaxDay"] = "3"
                        mParamsMap["preHeatMinDay"] = "3"
                    }
                    "7天" -> {
                        mParamsMap["preHeatMaxDay"] = "7"
                        mParamsMap["preHeatMinDay"] = "7"
                    }
                    "14天" -> {
                        mParamsMap["preHeatMaxDay"] = "14"
                        mParamsMap["preHeatMinDay"] = "14"
                    }
                    else -> {
                        mParamsMap.remove("preHeatMaxDay")
                        mParamsMap["preHeatMinDay"] = "14"
                    }
                }
                // The label itself goes into Sell_DAY_type so the next tap can be compared against
                // it and setTypeDayText can show it.
                mParamsMap["Sell_DAY_type"] = data
                mGoodsPreSellDateAdapter?.select(data)
                setTypeDayText()
            }
        }
    }

    /**
     * Clears and rebuilds mTypeData in one of three groups keyed on mEnterType and retitles the
     * type section; the pre-sale group hides fiGoodsDate, the other two show it. Example: "收藏最多"
     * yields the three hot-sale labels under "热销类型".
     */
    private fun initPreSellData() {
        mTypeData.clear()
        when (mEnterType) {
            "新品预售", "全款预售", "定金预售" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).setTitle("预售类型")
                mTypeData.add("新品预售")
                mTypeData.add("全款预售")
                mTypeData.add("定金预售")
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.GONE
            }
            "热销商品", "销量飙升", "收藏最多" -> {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).setTitle("热销类型")
                mTypeData.add("热销商品")
                mTypeData.add("销量飙升")
                mTypeData.add("收藏最多")
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.VISIBLE
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).setTitle("上新类型")
                mTypeData.add("全部上新")
                mTypeData.add("首日热卖")
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.VISIBLE
            }
        }
        initPreSellType()
    }

    private fun resetType() {
        mParamsMap["Sell_type"] = mTypeData[0]
        mGoodsPreSellAdapter?.mTitle = mTypeData[0]
        setTypeText()
    }

  /**
   * The season list starts empty; a header tap fetches it for the current root category, but only
   * while mYearSeasonData is still empty, so the request goes out once per loaded list.
   * onGetYearDateSuccess fills it with "不限" first.
   */
  private fun initYearSeason() {
    val inflater = mActivity.layoutInflater
    val contentView = inflater.inflate(R.layout.layout_base_filter_zk,
        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).mView.findViewById<FrameLayout>(R.id.flContent))
    mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).setOnClickListener {
      if (!mYearSeasonData.isEmpty()) {
        return@setOnClickListener
      }
      if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
        ToastUtils.showCenterSingleLongToast(mActivity.resources.getString(R.string.selecet_category_begin))
        return@setOnClickListener
      }
      // The blank check above ensures rootCategoryId is present before the !!.
      mPresenter?.getSeasonDate(mParamsMap["rootCategoryId"]!!)
    }
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
    mGoodsYearSeaonAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
    mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, _, position ->
      val title = (adapter.data[position] as String)
      // The map stores "" for "不限", so a second tap on "不限" passes this check and simply stores ""
      // again.
      if (title == mParamsMap["yearSeason"]) {
        return@setOnItemClickListener
      }
      mParamsMap["yearSeason"] = if (title == "不限") {
        ""
      } else {
        title
      }
      mGoodsYearSeaonAdapter?.select(title)
      mGoodsYearSeaonAdapter?.notifyDataSetChanged()
      setYearSeasonText()
    }
    // Runs last, so a root id outside the season list hides the section and clears yearSeason
    // before onViewCreate re-selects from the map.
    initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")
  }

  /**
   * Length choices come from resources, not from the presenter, and are shown in a three-column
   * grid.
   */
  private fun initLength() {
    val inflater = mActivity.layoutInflater
    val contentView = inflater.inflate(R.layout.layout_base_filter_zk,
        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).mView.findViewById<FrameLayout>(R.id.flContent))
    initLengthData()
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
    mGoodsLengthAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, mLengthData)
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter
    mGoodsLengthAdapter?.setOnItemClickListener { adapter, _, position ->
      val title = (adapter.data[position] as String)
      if (title == mParamsMap["length"]) {
        return@setOnItemClickListener
      }
      mParamsMap["length"] = if (title == "不限") {
        ""
      } else {
        title
      }
      mGoodsLengthAdapter?.select(title)
      mGoodsLengthAdapter?.notifyDataSetChanged()
      setLengthText()
    }
  }

  /**
   * Works like initYearSeason, but the fetch is getAgeData and the re-tap check compares with the
   * adapter's mTitle instead of the map.
   */
  private fun initAge() {
    val inflater = mActivity.layoutInflater
    val contentView = inflater.inflate(R.layout.layout_base_filter_zk,
        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).mView.findViewById<FrameLayout>(R.id.flContent))
    mContentView.findViewById<FilterItemView>(R.id.fiFitAge).setOnClickListener {
      if (!mAgeData.isEmpty()) {
        return@setOnClickListener
      }
      if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
        ToastUtils.showCenterSingleLongToast(mActivity.resources.getString(R.string.selecet_category_begin))
        return@setOnClickListener
      }
      mPresenter?.getAgeData(mParamsMap["rootCategoryId"]!!)
    }
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
    mGoodsAgeAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, mAgeData)
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsAgeAdapter
    mGoodsAgeAdapter?.setOnItemClickListener { adapter, _, position ->
      val title = (adapter.data[position] as String)
      if (title == mGoodsAgeAdapter?.mTitle) {
        return@setOnItemClickListener
      }
      mParamsMap["age"] = if (title == "不限") {
        ""
      } else {
        title
      }
      mGoodsAgeAdapter?.select(title)
      mGoodsAgeAdapter?.notifyDataSetChanged()
      setAgeText()
    }
  }

  /**
   * Four entries from R.array.zk_array_date in a three-column grid whose container is fixed at
   * 144dp: presets at positions 0 to 2 and a custom range at 3.
   */
  private fun initDate() {
    val inflater = mActivity.layoutInflater
    val contentView: View = inflater.inflate(R.layout.layout_one_line_filter,
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).mView.findViewById<FrameLayout>(R.id.flContent))
    (contentView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams as ViewGroup.LayoutParams).height =
        AppUtils.dp2px(144f)
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
    val dates = ArrayList<String>()
    dates.addAll(AppUtils.resource.getStringArray(R.array.zk_array_date))
    mGoodsDateAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_text, dates)
    contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
    mGoodsDateAdapter?.setOnItemClickListener { _, _, position ->
      if (dates[position] == mGoodsDateAdapter?.mTitle && position != 3) {
        resetDate()
        return@setOnItemClickListener
      }
      // Position 3 opens the custom date picker; the others set a preset range ending yesterday
      if (position == 3) {
        // Toggles the section before DatePickerActivity starts with request code 200 and the
        // current range as extras; onDatePickerResult is where a picked range is written into the
        // map.
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).changeStatus()
        val intent = Intent(mActivity, DatePickerActivity::class.java)
        intent.putExtra("startDate", mParamsMap["startDate"])
        intent.putExtra("endDate", mParamsMap["endDate"])
        mActivity.startActivityForResult(intent, 200)
        mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
      } else {
        // Position 2 starts at getLastMonthDate, 1 at getDate(-15) and 0 at getSevenBeforeDate,
        // all ending at getYesterdayDate; setDateText recognises exactly these pairs to reselect
        // the preset.
        if (position == 2) {
          mParamsMap["startDate"] = DateUtils.getLastMonthDate()
          mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        } else if (position == 1) {
          mParamsMap["startDate"] = DateUtils.getDate(-15)
          mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        } else {
          mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
          mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        }
      }
      setDateText()
    }
    // Shows the range carried in by the incoming params, or an empty value when there is none.
    setDateText()
  }

  /**
   * Slides the panel up from one own height below its place (fromY 1.0 relative to itself) to its
   * place in 500 ms; visibility is set first so the animation is drawn.
   */
  private fun showView() {
    val translateAnimation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 1.0f,
        Animation.RELATIVE_TO_SELF, 0f)
    translateAnimation.duration = 500
    mContentView.visibility = View.VISIBLE
    translateAnimation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {
      }

      override fun onAnimationEnd(animation: Animation?) {
      }

      override fun onAnimationRepeat(animation: Animation?) {
      }
    })
    mContentView.startAnimation(translateAnimation)
  }

    /**
     * Reverse slide from its place to one own height down in 500 ms. Only when it ends are
     * expanded sections collapsed and the view set GONE, so the next showView starts with all
     * sections in mFiItems collapsed.
     */
    override fun hide() {
        val outAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )

        outAnim.duration = 500

        outAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {

                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }

                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation) {}
        })

        mContentView.startAnimation(outAnim)
    }

    /**
     * Hides the panel if it is showing and detaches the presenter, then unhooks the blurred bitmap
     * from ivBlur before recycling it so the ImageView no longer points at a recycled bitmap;
     * takeUnless skips a bitmap that is already recycled.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
        mBlur?.takeUnless { it.isRecycled }?.recycle()
    }

    /**
     * A null message is ignored.
     */
    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showCenterSingleLongToast(it)
        }
    }

    /**
     * Draws the current decor view into an ARGB_8888 bitmap of the same size, blurs it with radius
     * 20 and sets it as the panel background. Bitmap.createBitmap throws on zero width or height,
     * so the window must already be laid out.
     */
    private fun initRootView(view: View) {
        val window = mActivity.window
        val decorView = window.decorView
        val dbmp = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(dbmp)
        decorView.draw(canvas)
        // 进行毛玻璃处理
        mBlur = BlurBitmap.blur(mActivity, dbmp, 20f)

        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)

        // ?. lets a layout without viewStatusBar skip the status-bar spacer.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // isFastClick filters repeated taps on the close button.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        // The integer keys are the ids that addStatusListener passes to collapseOtherItem, so both
        // must stay in step; the numbering skips 13.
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
        // 是否为聚划算单品
        mFiItems?.put(14, view.findViewById(R.id.fiJuhuasuan))
        // 是否为商场单品
        mFiItems?.put(15, view.findViewById(R.id.fiMarketStyle))
        // 是否为淘宝直播单品
        mFiItems?.put(16, view.findViewById(R.id.fiTaobaoLive))
        // 商品状态
        mFiItems?.put(17, view.findViewById(R.id.fiGoodsStatus))
        // 场景类型
        mFiItems?.put(18, view.findViewById(R.id.fiMarketType))

        mFiItems?.put(19, view.findViewById(R.id.fiShopType))
        mFiItems?.put(20, view.findViewById(R.id.fiShopStyle))
        mFiItems?.put(21, view.findViewById(R.id.fiArea))

        //重置和确认按钮的点击事件
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object :
            LeftRightButton.OnButtonClick {
            // Confirm: the multi-select shop style and shop label are joined with "," only here
            // (selected ["A","B"] gives "A,B", none gives ""), property picks are stored as JSON,
            // then the map goes to the callback and the panel slides away.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return

                val styles = mGoodsShopStyleAdapter?.mSelectType
                var style = ""
                if (!styles.isNullOrEmpty()) {
                    for (item in mGoodsShopStyleAdapter?.mSelectType!!) {
                        style += (item + ",")
                    }
                    // Drops the trailing comma left by the loop.
                    style = style.substring(0, style.length - 1)
                }
                mParamsMap.put("shopStyle", style)
                val labels = mGoodsShopTypeAdapter?.mSelectType
                var label = ""
                if (!labels.isNullOrEmpty()) {
                    for (item in mGoodsShopTypeAdapter?.mSelectType!!) {
                        label += (item + ",")
                    }
                    label = label.substring(0, label.length - 1)
                }
                mParamsMap.put("shopLabel", label)

                // show() parses this JSON back under the same key as a LinkedHashMap of string
                // lists.
                mParamsMap.put(
                    "propertyValue",
                    GsonUtil.mGson.toJson(mGoodsPropertySecondAdapter?.mSelectList)
                )
                mFunction.invoke(mParamsMap)
                hide()
            }

            // Reset clears each section's keys and display but neither calls the callback nor
            // hides the panel; rootCategoryId, categoryId, Sell_type and the pre-heat day keys are
            // left as they are.
            override fun onLeftClick() {
                resetPrice()
                resetProperty()
                resetYearSeason()
                resetDate()
                resetAge()
                resetSaleCount()
                resetLength()
                resetFollowCount()
                resetShopType()
                resetShopStyle()
                resetJuHuaSuan()
                resetMarketStyle()
                resetTaobaoLive()
                resetGoodsStatus()
                resetMarketType()
                resetArea()
            }
        })
    }

    //重置销量的方法
    private fun resetSaleCount() {
        // The keys are set to "" before the inputs are cleared; clearing the max input fires its
        // watcher while the old min is still present, and clearing the min input then writes "" to
        // both through saveSaleCount(null, null), so the final map matches.
        mParamsMap.put("minVolume", "")
        mParamsMap.put("maxVolume", "")
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    /**
     * Clears both flags of the pair so setTaobaoLiveText passes null and the header is blank; the
     * resets of the other exclusive pairs work the same way.
     */
    private fun resetTaobaoLive() {
        mParamsMap.put("isLiveItem", "")
        mParamsMap.put("isNotLiveItem", "")
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    private fun resetMarketType() {
        mParamsMap.put("shopType", "")
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    private fun resetGoodsStatus() {
        // Both status keys are cleared because which one is used depends on mEnterType.
        mParamsMap.put("itemStatus", "")
        mParamsMap.put("saleTypeStatus", "")
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    private fun resetJuHuaSuan() {
        mParamsMap.put("isNotJhsItem", "")
        mParamsMap.put("isJhsItem", "")
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    private fun resetMarketStyle() {
        mParamsMap.put("isNotMallItem", "")
        mParamsMap.put("isMallItem", "")
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    /**
     * Also empties both property columns and collapses the section, so the next header tap
     * requests the properties again for the current categoryId.
     */
    private fun resetProperty() {
        mParamsMap.put("propertyName", "")
        mParamsMap.put("propertyValue", "")
        mGoodsPropertyFirstAdapter?.setNewData(null)
        mGoodsPropertySecondAdapter?.setNewData(null)
        mGoodsPropertySecondAdapter?.clearList()
        if (!mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).isCollapse()) {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }

    /**
     * 重置收藏数
     */
    private fun resetFollowCount() {
        // Same ordering as resetSaleCount: the follow watchers fire while the inputs are cleared
        // and end with saveFollowCount(null, null).
        mParamsMap["minCollect"]=""
        mParamsMap["maxCollect"]=""

        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")

        mGoodsFollowCountAdapter?.select("","")

        setFollowCountText()
    }

    /**
     * 重置类目
     */
    private fun resetCategory() {
        mParamsMap["rootCategoryId"]=""
        mParamsMap["categoryId"]=""
        //一级类目和二级类目都同时恢复成默认状态
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)

        setCategoryText("")
    }

    private fun resetDate(){
        // The keys are removed rather than blanked, so setDateText falls through to its last
        // branch and shows "".
        mParamsMap.remove("startDate")
        mParamsMap.remove("endDate")

        setDateText()
    }

    private fun resetYearSeason(){
        // Removes the key and reselects "不限", which onGetYearDateSuccess puts first in the list.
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
     * Compares the stored range with the three presets as computed today; a match selects that
     * preset, while any other range shows the raw dates (a single date when start equals end,
     * otherwise "S至E" for start S and end E) and selects entry 3. R.array.zk_array_date therefore
     * needs at least four entries.
     */
    private fun setDateText(){
        var startDate = mParamsMap["startDate"] ?: ""
        var endDate = mParamsMap["endDate"] ?: ""
        val strArray = AppUtils.getResource().getStringArray(R.array.zk_array_date)
        val stringBuilder = StringBuilder()
        when{
            startDate==DateUtils.getSevenBeforeDate()&&endDate==DateUtils.getYesterdayDate()->{
                stringBuilder.append(strArray[0])
                mGoodsDateAdapter?.select(strArray[0])
            }
            startDate==DateUtils.getDate(-15)&&endDate==DateUtils.getYesterdayDate()->{
                stringBuilder.append(strArray[1])
                mGoodsDateAdapter?.select(strArray[1])
            }
            startDate==DateUtils.getLastMonthDate()&&endDate==DateUtils.getYesterdayDate()->{
                stringBuilder.append(strArray[2])
                mGoodsDateAdapter?.select(strArray[2])
            }
            else->{
                if (startDate==endDate){
                    stringBuilder.append(startDate)
                }else{
                    stringBuilder.append(startDate).append("至").append(endDate)
                }
                mGoodsDateAdapter?.select(strArray[3])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate)
            .setValue(stringBuilder.toString())
    }

    /**
     * Same ordering as resetSaleCount, with the price watchers ending at savePrice(null, null).
     */
    private fun resetPrice() {
        mParamsMap["minPrice"]=""
        mParamsMap["maxPrice"]=""

        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")

        mGoodsPriceAdapter?.select("","")

        setPriceText()
    }

    /**
     * Hides the loading view on failure as well, so it does not stay up after the error toast.
     */
    override fun onGetPropertyDataError(errorDesc: String) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        mGoodsPropertyFirstAdapter?.setNewData(result)
        // The header tap only requests data while the section is collapsed, so this toggle opens
        // it once the first column is filled.
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
        hideLoading()
    }

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        // For "商品库热销" the first entry is dropped and a first-level category is marked: the stored
        // rootCategoryId if present, otherwise the first remaining entry; initRootCategoryId then
        // re-applies visibility. selectId only marks the adapter; rootCategoryId in the map is not
        // written here.
        if(mEnterType == "商品库热销"){
            result.removeAt(0)
            mGoodsCategoryFirstAdapter?.setNewData(result)
            if(mParamsMap["rootCategoryId"].isNullOrBlank()){
                mGoodsCategoryFirstAdapter?.selectId(result[0].first?.id?:"")
            }else{
                mGoodsCategoryFirstAdapter?.selectId(mParamsMap["rootCategoryId"]?:"")
            }
            initRootCategoryId()
        }else{
            mGoodsCategoryFirstAdapter?.setNewData(result)
        }
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    /**
     * Same layout as initSaleCount, for the minCollect/maxCollect pair.
     */
    private fun initFollowCount() {
        mFollowCountData=initFollowData()

        val followLayout = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count,
                mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))

        followLayout.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        followLayout.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)

        followLayout.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager= GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter= GoodsFollowCountAdapter(mActivity,R.layout.item_goods_choose_text, mFollowCountData)
        followLayout.findViewById<RecyclerView>(R.id.rvFollowCount).adapter=mGoodsFollowCountAdapter

        val min = mParamsMap["minCollect"]
        val max = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(min,max)

        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as FollowBean
            // Tapping the preset whose bounds already match the stored ones does nothing.
            if (bean.minFollow==mParamsMap["minCollect"]&&bean.maxFollow== mParamsMap["maxCollect"]){
                //同一个条件不做任何处理
                return@setOnItemClickListener
            }
            // The inputs are cleared before the map is written: their watchers fire on the clear
            // and would otherwise overwrite the preset bounds with "".
            followLayout.findViewById<EditText>(R.id.etMinFollow).setText("")
            followLayout.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollect"]=bean.minFollow?:""
            mParamsMap["maxCollect"]=bean.maxFollow?:""

            mGoodsFollowCountAdapter?.select(bean.minFollow,bean.maxFollow)

            mGoodsFollowCountAdapter?.notifyDataSetChanged()

            setFollowCountText()

        }
    }

    /**
     * Seven presets: both bounds "" as "不限", five closed ranges and an open-ended top one.
     */
    private fun initFollowData(): List<FollowBean> {
        val childList=ArrayList<FollowBean>()
        childList.add(FollowBean("","","不限"))
        childList.add(FollowBean("100","","100以下"))
        childList.add(FollowBean("200","100","100~200"))
        childList.add(FollowBean("1000","200","200~1000"))
        childList.add(FollowBean("5000","1000","1000~5000"))
        childList.add(FollowBean("10000","5000","5000~10000"))
        childList.add(FollowBean("","10000","10000以上"))
        return  childList
    }

    /**
     * Swaps reversed bounds so min is not above max: 500 typed as min and 100 as max store min
     * "100" and max "500". A null on either side stores "" for that side, meaning no bound; the
     * inputs keep what was typed.
     */
    private fun saveFollowCount(
        minFollow: Int?,
        maxFollow: Int?
    ) {
        var min=minFollow
        var max=maxFollow

        if(min!=null&&max!=null){
            if (min>max){
                val exchange=min
                min=max
                max=exchange
            }
        }

        mParamsMap["minCollect"]= min?.toString() ?: ""
        mParamsMap["maxCollect"]= max?.toString() ?: ""

        mGoodsFollowCountAdapter?.select(min?.toString(),max?.toString())

        setFollowCountText()
    }

    /**
     * Builds the header from the bounds: none gives "", equal bounds give one number, two bounds
     * give "min~max" (100 and 200 give "100~200"), only min gives "min以上" and only max gives
     * "max以下".
     */
    private fun setFollowCountText() {
        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]
        val valueBuilder=StringBuilder()

        when{
            (minFollow.isNullOrBlank()||minFollow.isNullOrEmpty())&&(maxFollow.isNullOrBlank()||maxFollow.isNullOrEmpty())->{//不限
            }
            !minFollow.isNullOrBlank()&&!maxFollow.isNullOrBlank()->{
                when{
                    minFollow==maxFollow->{
                        valueBuilder.append(minFollow)
                    }
                    else->{
                        valueBuilder.append(minFollow).append("~").append(maxFollow)
                    }
                }
            }
            !minFollow.isNullOrBlank()->{
                //说明大于某个分数
                valueBuilder.append(minFollow).append("以上")
            }
            !maxFollow.isNullOrBlank()->{
                //说明小于某个分数
                valueBuilder.append(maxFollow).append("以下")
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).setValue(valueBuilder.toString())
    }

    /**
     *  销量
     */
    private fun initSaleCount(){
        // Preset sale ranges in a three-column grid plus two inputs for a typed range; the adapter
        // is selected from minVolume/maxVolume on entry.
        mSaleCount = initSaleData()
        val saleLayout = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))
        saleLayout.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        saleLayout.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        saleLayout.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        saleLayout.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter
        val minVolume = mParamsMap["minVolume"]
        val maxVolume = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as SaleBean
            // A tap on the preset already stored is ignored.
            if (bean.minSale == mParamsMap["minVolume"] && bean.maxSale == mParamsMap["maxVolume"]){
                return@setOnItemClickListener
            }
            //将输入框的数据清除
            saleLayout.findViewById<EditText>(R.id.etMinSale).setText("")
            saleLayout.findViewById<EditText>(R.id.etMaxSale).setText("")
            // The map is written after the clears above because the watchers those clears fire
            // would otherwise replace the preset bounds with "".
            mParamsMap["minVolume"] = bean.minSale?: ""
            mParamsMap["maxVolume"] = bean.maxSale?: ""
            mGoodsSaleCountAdapter?.select(bean.minSale, bean.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }
    }

    /**
     * 设置销量筛选项数据
     */
    private fun initSaleData(): List<SaleBean> {
        // Seven presets laid out like the follow-count ones.
        val saleCount = ArrayList<SaleBean>()
        saleCount.add(SaleBean("","", "不限"))
        saleCount.add(SaleBean("100","", "100以下"))
        saleCount.add(SaleBean("200","100", "100~200"))
        saleCount.add(SaleBean("1000","200", "200~1000"))
        saleCount.add(SaleBean("5000","1000", "1000~5000"))
        saleCount.add(SaleBean("10000","5000", "5000~10000"))
        saleCount.add(SaleBean("","10000", "10000以上"))
        return saleCount
    }

    /**
     * 处理具体销量
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?){
        // Example: min 800 and max 300 are swapped into minVolume "300" and maxVolume "800".
        var min = minSale
        var max = maxSale
        if (min != null && max != null && min > max){
            val temp = min
            min = max
            max = temp
        }
        mParamsMap["minVolume"] = min?.toString()?:""
        mParamsMap["maxVolume"] = max?.toString()?:""
        mGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setSaleCountText()
    }

    /**
     *  设置销量标题
     */
    private fun setSaleCountText(){
        // Example: "1000" and "" give "1000以上"; "" and "100" give "100以下"; "5000" twice gives
        // "5000".
        val c1 = mParamsMap["minVolume"]
        val c2 = mParamsMap["maxVolume"]
        val text : StringBuilder = java.lang.StringBuilder()
        if (!c1.isNullOrBlank() && !c2.isNullOrBlank()){
            if (c1 == c2){//某一个阶段
                text.append(c1)
            }else{   //两个阶段
                text.append(c1)
                text.append("~")
                text.append(c2)
            }
        }else if(!c1.isNullOrBlank()){  //大于c1以上
            text.append(c1)
            text.append("以上")
        }else if(!c2.isNullOrBlank()){  //小于c2以下
            text.append(c2)
            text.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).setValue(text.toString())
    }

    /**
     *  价格
     */
    private fun initPrice(){
        // Same arrangement as initSaleCount, for minPrice/maxPrice.
        mPriceData = initPriceData()
        val priceLayout = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        priceLayout.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        priceLayout.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        priceLayout.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        priceLayout.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as PriceBean
            if (bean.minPrice == mParamsMap["minPrice"] && bean.maxPrice == mParamsMap["maxPrice"]){
                return@setOnItemClickListener
            }
            //将输入框的数据清除
            priceLayout.findViewById<EditText>(R.id.etMinPrice).setText("")
            priceLayout.findViewById<EditText>(R.id.etMaxPrice).setText("")
            // Written after the inputs are cleared, for the same reason as in initSaleCount.
            mParamsMap["minPrice"] = bean.minPrice?: ""
            mParamsMap["maxPrice"] = bean.maxPrice?: ""
            mGoodsPriceAdapter?.select(bean.minPrice, bean.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    /**
     * 处理具体价格
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?){
        // Example: min 200 and max 50 become minPrice "50" and maxPrice "200".
        var min = minPrice
        var max = maxPrice
        if (min != null && max != null && min > max){
            val temp = min
            min = max
            max = temp
        }
        mParamsMap["minPrice"] = min?.toString()?:""
        mParamsMap["maxPrice"] = max?.toString()?:""
        mGoodsPriceAdapter?.select(min?.toString(), max?.toString())
        setPriceText()
    }

    /**
     * 设置价格筛选项数据
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        // Five presets; nothing above 300 is offered, so larger prices need the inputs.
        val priceData = ArrayList<PriceBean>()
        priceData.add(PriceBean("","", "不限"))
        priceData.add(PriceBean("50","", "50以下"))
        priceData.add(PriceBean("100","50", "50~100"))
        priceData.add(PriceBean("200","100", "100~200"))
        priceData.add(PriceBean("300","200", "200~300"))
        return priceData
    }

    /**
     *  设置年份季节
     */
    private fun setYearSeasonText(){
        // "不限" is stored as "", so the header is blank when the season is unrestricted.
        val text = mParamsMap["yearSeason"]?:""
        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).setValue(text)
    }

    /**
     *  设置货品类型
     */
    private fun setTypeText(){
        val text = mParamsMap["Sell_type"]?:""
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).setValue(text)
    }

    /**
     *  设置聚划算
     */
    private fun setJUHUASUANText(){
        // isJhsItem is checked first; the click handler never sets both to "1", so the order only
        // matters for maps passed in from outside.
        if(mParamsMap["isJhsItem"] == "1")
        {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).setValue("参与过聚划算的商品")
        }
        else if(mParamsMap["isNotJhsItem"] == "1")
        {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).setValue("未参与过聚划算的商品")
        }
        else
        {
            mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).setValue(null)
        }
    }

    /**
     *  设置市场类型
     */
    private fun setMarketTypeText(){
        // Maps the code back to a label; any code other than "1" or "0" clears the header.
        if(mParamsMap["shopType"] == "1")
        {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("天猫")
        }
        else if(mParamsMap["shopType"] == "0")
        {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("淘宝")
        }
        else
        {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue(null)
        }
    }

    /**
     * 设置是否参与过淘宝直播
     */
    private fun setTaobaoLiveText() {
        when {
            mParamsMap["isLiveItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue("参与过淘宝直播的商品")
            mParamsMap["isNotLiveItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue("未参与过淘宝直播的商品")
            else -> mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue(null)
        }
    }

    /**
     * 设置商品状态
     */
    private fun setGoodsStatusText() {
        // Reads the same key that initGoodsStatus writes for this mEnterType group.
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            when {
                mParamsMap["itemStatus"] == "2" -> mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue("预售中")
                mParamsMap["itemStatus"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue("已结束")
                else -> mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue(null)
            }
        } else {
            when {
                mParamsMap["saleTypeStatus"] == "2" -> mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue("在售")
                mParamsMap["saleTypeStatus"] == "3" -> mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue("已下架")
                else -> mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue(null)
            }
        }
    }

    /**
     * 设置商场款式
     */
    private fun setMallStyleText() {
        when {
            mParamsMap["isMallItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue("与商场同款商品")
            mParamsMap["isNotMallItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue("与商场不同款商品")
            else -> mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue(null)
        }
    }

    /**
     * 设置类型天数
     */
    private fun setTypeDayText() {
        // Shows the stored day label as it is, or "" when none is stored.
        mContentView.findViewById<FilterItemView>(R.id.fiPreHotDate).setValue("${mParamsMap["Sell_DAY_type"] ?: ""}")
    }

    private fun resetTypeDay() {
        mParamsMap.remove("Sell_DAY_type")
        mParamsMap.remove("preHeatMaxDay")
        mParamsMap.remove("preHeatMinDay")
        mGoodsPreSellDateAdapter?.select("不限")
        setTypeDayText()
    }

    /**
     * 商品属性
     */
    private fun initProperty() {
        // Header tap: an open section is closed; a closed one needs categoryId, then requests
        // properties, and onGetPropertyDataSuccess opens it.
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).setOnClickListener { _ ->

            if (!mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).isCollapse()) {
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
                return@setOnClickListener
            }
            if (mParamsMap["categoryId"].isNullOrBlank()) {
                ToastUtils.showCenterSingleLongToast(mActivity.resources.getString(R.string.selecet_category_begin))
                return@setOnClickListener
            }
            mPresenter?.getProperty(mParamsMap["categoryId"]!!)
        }
        var propertyLayout = mActivity.layoutInflater.inflate(R.layout.layout_goods_property, mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).mView.findViewById<FrameLayout>(R.id.flContent))
        propertyLayout.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)

        propertyLayout.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity)

        mGoodsPropertySecondAdapter = GoodsPropertySecondAdapter(mActivity, R.layout.item_goods_second)
        mGoodsPropertyFirstAdapter = GoodsPropertyFirstAdapter(mActivity, R.layout.item_goods_first)

        propertyLayout.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mGoodsPropertyFirstAdapter
        propertyLayout.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mGoodsPropertySecondAdapter

        // The empty view of the value column asks for a property to be chosen first.
        mGoodsPropertySecondAdapter?.emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, propertyLayout.findViewById<RecyclerView>(R.id.rvCategorySecond)).apply {
            (this as TextView).text = mActivity.resources.getString(R.string.selecet_property_first)
        }

        mGoodsPropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as? PropertyBean)?.run {
                // Re-tapping the selected property is ignored.
                var lastSelect = mGoodsPropertyFirstAdapter?.selectItem ?: ""
                propertyName?.let { name ->
                    if (name.contentEquals(lastSelect)) {
                        return@setOnItemClickListener
                    }
                    mGoodsPropertyFirstAdapter?.selectItem(name)
                    // Loads that property's values into the second column, tagged with the
                    // property name, and scrolls back to the top.
                    mGoodsPropertySecondAdapter?.newData(propertyName, this.propertyValue as MutableList<String>)
                    propertyLayout.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
                }
            }
        }

        mGoodsPropertyFirstAdapter?.setOnSelectedFirstListener(object : GoodsPropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mGoodsPropertySecondAdapter?.setNewData(propertyBean.propertyValue as MutableList<String>)
            }
        })

        // Hands the property/value pair to the adapter, then redraws the header from all
        // selections.
        mGoodsPropertySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? String
            item?.run {
                val selectFirst = mGoodsPropertyFirstAdapter?.selectItem ?: ""
                mGoodsPropertySecondAdapter?.selectId(selectFirst, item)
               val selectedText = "$selectFirst $item"
                setPropertyText(selectedText)
            }
        }
    }

    private fun setLengthText() {

        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).setValue("${mParamsMap["length"] ?: ""}")

    }

    private fun setAgeText() {
        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).setValue("${mParamsMap["age"] ?: ""}")
    }

    private fun setPriceText() {

        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]


        val priceBuilder = StringBuilder()
        when {

            !minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank() -> {
                if (minPrice == maxPrice) {
                    priceBuilder.append(minPrice)
                } else {
                    priceBuilder.append(minPrice)
                            .append("~")
                            .append(maxPrice)

                }

            }
            !minPrice.isNullOrBlank() -> priceBuilder.append(minPrice).append("以上")
            !maxPrice.isNullOrBlank() -> priceBuilder.append(maxPrice).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(priceBuilder.toString())

    }

    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * 初始化分类列表
     */
    private fun initCategory() {
        // Two-column category picker; its section is hidden in onViewCreate, so the category
        // mostly arrives through the initial params and the selection made in
        // onGetCategoryDataSuccess.
        val categoryFilterContentView = mActivity.layoutInflater
            .inflate(
                R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory)
                    .mView.findViewById<FrameLayout>(R.id.flContent)
            )
        categoryFilterContentView.findViewById<RecyclerView>(R.id.rvCategorySecond)
            .layoutManager = LinearLayoutManager(mActivity)
        categoryFilterContentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
            .layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = GoodsCategorySecondAdapter(mActivity, R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = GoodsCategoryFirstAdapter(mActivity, R.layout.item_goods_first)


        val categoryFirstList = categoryFilterContentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
        categoryFirstList.adapter = mGoodsCategoryFirstAdapter
        val categorySecondList = categoryFilterContentView.findViewById<RecyclerView>(R.id.rvCategorySecond)
        categorySecondList.adapter = mGoodsCategorySecondAdapter
        // The empty view tells the user to choose a first-level category before the second column
        // has items.
        val tvEmpty = mActivity.layoutInflater
            .inflate(R.layout.empty_category_list, null) as TextView
        tvEmpty.text = mActivity.resources.getString(R.string.selecet_type_first)
        mGoodsCategorySecondAdapter?.setEmptyView(tvEmpty)

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->

            val firstBean = adapter.data[position] as? CategoryBean
            if (firstBean != null) {
                //刷新二级分类列表
                val itemId = mParamsMap["rootCategoryId"] ?: ""
                val firstId = firstBean.first?.id ?: return@setOnItemClickListener
                if (firstId.contentEquals(itemId)) {
                    return@setOnItemClickListener
                }

                // Sections that depend on the root category are reset before the new id is
                // written, so values chosen under the old root are dropped.
                resetProperty()
                resetYearSeason()
                resetAge()
                resetLength()
                resetShopStyle()

                // An empty first-level id clears the text and hides the five dependent sections;
                // any other id shows year season and shop style, plus age for "16" or length for
                // "50008165".
                when (firstId.isEmpty()) {
                    true -> {
                        setCategoryText("")
                        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
                    }
                    else -> {
                        setCategoryText(firstBean.first.name ?: "")
                        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.VISIBLE
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
                        if (firstBean.first.id == "16") {
                            //一级分类 16 显示适合年龄筛选
                            mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.VISIBLE
                            mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                            //一级分类 50008165 显示长度筛选
                            if (firstBean.first.id == "50008165") {
                                mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.VISIBLE
                            } else {
                                mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
                            }
                        }
                    }
                }

                // categoryId is cleared because any second-level pick belonged to the previous
                // root.
                mParamsMap["rootCategoryId"] = firstId
                mParamsMap["categoryId"] = ""

                // Refreshes the shop-style list for the new root through onStyleSuc.
                mPresenter?.getUserCustom(mParamsMap["rootCategoryId"]?: "")

                mGoodsCategoryFirstAdapter?.selectId(firstId)
                mGoodsCategorySecondAdapter?.newData(firstBean.second)
                categoryFilterContentView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }

        }

        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : GoodsCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                // 一级分类变化时，用其二级分类刷新二级列表
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val secondBean = adapter.data[position] as? CategoryBean.Second
            if (secondBean != null) {
                // Row 0 of the second list supplies the parent name used in the header text.
                val firstBean = adapter.data[0] as CategoryBean.Second
                val itemId = mParamsMap["categoryId"] ?: ""
                val secondId = secondBean.id ?: return@setOnItemClickListener
                if (secondId.contentEquals(itemId)) {

                    return@setOnItemClickListener
                }

                resetProperty()
                val categoryText: String
                val categoryId: String
                if (position == 0) {
                    //点击第一项时不限定二级分类
                    categoryText = firstBean.name ?: ""
                    categoryId = ""
                    mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
                } else {
                    categoryId = secondId
                    // Example: with row 0 named "N0" and the tapped row named "N2", the header
                    // shows "N0 N2" and categoryId becomes the tapped row's id.
                    categoryText = firstBean.name + " " + secondBean.name
                    mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.VISIBLE
                }

                mParamsMap["categoryId"] = categoryId
                mGoodsCategorySecondAdapter?.selectId(categoryId)
                setCategoryText(categoryText)
            }
        }

        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            //已选一级分类时，回显选中状态和分类文本
            val selectFirstId = mParamsMap["rootCategoryId"] ?: ""
            val selectSecondId = mParamsMap["categoryId"] ?: ""
            mGoodsCategoryFirstAdapter?.selectId(selectFirstId)
            mGoodsCategorySecondAdapter?.selectId(selectSecondId)

            val data = mGoodsCategoryFirstAdapter?.data
            val categoryTextBuilder = StringBuilder()
            // For each first-level entry, a matching root id appends its name and loads its
            // second-level list; the second-level id is searched in every entry and appended after
            // a space, so root "A" and category "B" give "A B".
            data?.forEach { categoryBean ->
                if (selectFirstId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                }
                if (!(categoryBean.first?.id ?: "").isBlank()) {
                    if (selectFirstId.contentEquals(categoryBean.first?.id!!)) {
                        //找到对应的一级分类
                        categoryTextBuilder.append(categoryBean.first?.name)
                        mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                    }
                }
                if (selectSecondId.isBlank()) {
                    return@forEach
                }
                categoryBean.second?.forEach { second ->
                    if (!(second?.id ?: "").isBlank()) {
                        if (selectSecondId.contentEquals(second?.id!!)) {
                            //找到对应的二级分类
                            categoryTextBuilder.append(" ")
                            categoryTextBuilder.append(second.name)

                        }
                    }
                }
            }

            setCategoryText(categoryTextBuilder.toString())
        }

    }

 /**
  * The argument is not read; the header is rebuilt from all values in mSelectList joined with ",":
  * {"A": ["x","y"], "B": ["z"]} gives "x,y,z". Map.forEach with two parameters needs API 24, so
  * older releases show "".
  */
 private fun setPropertyText(selectedText: String) {
        val selectList = mGoodsPropertySecondAdapter?.mSelectList
        var text = ""

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            selectList?.forEach { _, values ->
                values.forEach { text += "$it," }
            }
        }

        // 去掉末尾多余的逗号
        if (text.isNotEmpty()){
            // Example: "x,y,z," becomes "x,y,z".
            text = text.subSequence(0,text.length - 1).toString()
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).setValue(text)
    }

 /**
  * Hides the five category-dependent sections, then for a non-blank rootCategoryId re-shows year
  * season and shop style, age for "16", length for "50008165", and property only when categoryId
  * is set too. It reads only the map.
  */
 private fun initRootCategoryId(){
        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE

        mParamsMap["rootCategoryId"]?.run {
            if (!this.isBlank()){
                when(mParamsMap["rootCategoryId"]) {
                    "16" -> {
                        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.VISIBLE
                    }
                    "50008165" -> mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.VISIBLE
                }
                mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE

                if (!mParamsMap["categoryId"].isNullOrBlank()){
                    mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setCategoryText(selectedText:String){
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).setValue(selectedText)
    }

    //获取商品分类第一级数据
    private fun getCategoryData() {
        showLoading()
        mPresenter?.getCategoryData()
    }

    /**
     * Each request that shows viewLoading relies on its success or error callback to call
     * hideLoading.
     */
    override fun showLoading() {
            mContentView.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
            mContentView.findViewById<LoadingRootView>(R.id.viewLoading).visibility = View.GONE
    }

    /**
     * Registers one listener per section: when a section opens, collapseOtherItem gets that
     * section's mFiItems key and closes the rest, keeping a single section open.
     */
    private fun addStatusListener(){
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(1)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(2)
                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(3)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(4)
                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(5)
                }
            }

        })
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(6)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(7)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiFitAge).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(8)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiFitLength).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(9)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPreHotType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(10)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiPreHotDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(11)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsTime).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(12)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(14)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(15)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(16)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(17)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiMarketType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(18)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(19)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(20)
                }
            }

        })

        mContentView.findViewById<FilterItemView>(R.id.fiArea).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse){
                    collapseOtherItem(21)
                }
            }

        })
    }

    //初始化长度筛选数据
    private fun initLengthData(){
        // Clears first so repeated calls do not duplicate entries.
        mLengthData.clear()
        mLengthData.add("不限")
        val lengthData = AppUtils.resource.getStringArray(R.array.zk_body_length)
        mLengthData.addAll(lengthData)
    }

    /**
     * Description : 收起其他展开项
     * <p>
     */
    fun collapseOtherItem(item: Int) {
        // Toggles every expanded section except the given key. Example: with keys 3 and 5 open,
        // collapseOtherItem(3) closes 5 and leaves 3 open.
        mFiItems?.let { it ->
            it.entries.forEach { entry ->
                run {
                    if (entry.key != item && !entry.value.isCollapse()) {
                        entry.value.changeStatus()
                    }
                }
            }
        }
    }

    /**
     * 价格是否存在于集合中
     */
    private fun isPriceExistList(minPrice: String?, maxPrice: String?): Boolean {
        // True when the pair equals a preset; a preset is skipped only when both of its bounds are
        // null. show() passes "" for missing keys, so an empty pair matches the "不限" preset and
        // the inputs stay empty, while a typed pair such as "30" and "80" matches nothing and is
        // put back into the inputs.
        mPriceData?.forEach {
            if (!(it.minPrice == null && it.maxPrice == null)
                    && it.minPrice == minPrice && it.maxPrice == maxPrice) {
                return true
            }
        }

        return false
    }

    /**
     * 销量是否存在于集合中
     */
    private fun isSaleExistList(minPrice: String?, maxPrice: String?): Boolean {
        // Same test against the sale presets.
        mSaleCount?.forEach {
            if (!(it.minSale == null && it.maxSale == null)
                    && it.minSale == minPrice && it.maxSale == maxPrice) {
                return true
            }
        }

        return false
    }

    /**
     * 粉丝量是否存在于集合中
     */
    private fun isFollowExistList(minPrice: String?, maxPrice: String?): Boolean {

        // Same test against the follow-count presets.
        mFollowCountData?.forEach {
            if (!(it.minFollow == null && it.maxFollow == null)
                    && it.minFollow == minPrice && it.maxFollow == maxPrice) {
                return true
            }
        }

        return false
    }

    /**
     * Stores the given range and lets setDateText decide whether it equals a preset or is shown as
     * raw dates.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["startDate"] = startDate
        mParamsMap["endDate"] = endDate
        setDateText()
    }

    /**
     * 获取店铺类型下拉
     *
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        // Hides the loading view, builds the shop-type list inside fiShopType on the first success
        // only (view.rvPresell is the synthetic lookup into layout_presell_day), and on every call
        // replaces its data.
        hideLoading()

        if (mGoodsShopTypeAdapter == null) {
            val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                    mContentView.findViewById<FilterItemView>(R.id.fiShopType).mView.findViewById<FrameLayout>(R.id.flContent))
            val mRvPresell = view.rvPresell
            mRvPresell.layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            view.rvPresell.adapter = mGoodsShopTypeAdapter

            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->

                val select = adapter.data[position] as String
                // The tap only changes the adapter's selection and the header; shopLabel is
                // written in onRightClick.
                mGoodsShopTypeAdapter?.select(select)
                setShopTypeText("")

            }
        }
        mGoodsShopTypeAdapter?.setNewData(result)

    }

    /**
     * 设置店铺类型筛选显示，多个选项以“、”连接
     *
     */
    private fun setShopTypeText(shopType: String) {

        // Joins the selected labels with "、": ["A","B"] gives "A、B". The argument is not read.
        val selectType = mGoodsShopTypeAdapter?.mSelectType

        var typeStr = ""

        if ((selectType?.size ?: 0) > 0) {
            selectType!!.forEach {
                typeStr = "$typeStr$it、"
            }

            typeStr = typeStr.substring(0, typeStr.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.fiShopType).setValue(typeStr)
    }

    /**
     * 设置店铺定位
     *
     */
    private fun setShopStyleText(shopStyle: String) {

        // Shows only the label it is given, blank for "不限" and for "".
        val shopText = if (shopStyle == "不限") "" else shopStyle
        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).setValue(shopText)

    }

    /**
     * 获取年份季节筛选
     *
     */
    override fun onGetYearDateSuccess(result: ArrayList<String>?) {

        // A null or empty result leaves the current list in place; otherwise "不限" is put first.
        if (result.isNullOrEmpty()) {
            return
        }

        mYearSeasonData.clear()
        mYearSeasonData.add("不限")

        mYearSeasonData.addAll(result)


        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)

    }

    override fun onGetYearDateError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
    }

    /**
     * 获取店铺定位
     *
     */
    override fun onStyleSuc(list: ArrayList<String>) {

        // Shop style applies only to roots "16", "30" and "50008165"; the list is built on the
        // first success, and a result with one entry hides the section.
        hideLoading()

        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""


        if (rootCategoryId == "16" || rootCategoryId == "30" || rootCategoryId == "50008165") {
            //显示
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE

            if (mGoodsShopStyleAdapter == null) {
                val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).mView.findViewById<FrameLayout>(R.id.flContent))
                view.rvPresell.layoutManager = LinearLayoutManager(mActivity)
                val datas = ArrayList<String>()
                mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, datas)
                view.rvPresell.adapter = mGoodsShopStyleAdapter
                mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, view, position ->

                    val select = adapter.data[position] as String
                    mGoodsShopStyleAdapter?.select(select)
                    setShopStyleText(select)
                }

            }
            mGoodsShopStyleAdapter?.setNewData(list)

            //只有一个选项时隐藏店铺定位筛选
            if (list.size == 1) {
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
            }

        } else {

            val fIShopStyle = mContentView.findViewById<FilterItemView>(R.id.fiShopStyle)
            fIShopStyle.visibility = View.GONE
        }

    }

    /**
     * 重置shopStyle筛选
     *
     */
    private fun resetShopStyle() {
        //重置参数
        mParamsMap["shopStyle"] = ""

        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }

    /**
     * Same handling as onGetYearDateSuccess, for ages.
     */
    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        if (result.isNullOrEmpty()) {
            return
        }

        mAgeData.clear()

        mAgeData.add("不限")

        mAgeData.addAll(result)

        mGoodsAgeAdapter?.setNewData(mAgeData)

    }

    override fun onGetAgeError(errorDesc: String?) {

        if (errorDesc != null) {
            showError(errorDesc)
        }
    }

    /**
     * Replaces the old map with a copy of the new one and detaches the six watchers, so the
     * setText calls below do not run savePrice, saveSaleCount or saveFollowCount and rewrite the
     * map. Then it re-syncs every section, re-attaches the watchers, scrolls to the top and slides
     * in.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        mParamsMap = HashMap()

        paramsMap?.let {
            val iterator = paramsMap.iterator()
            while (iterator.hasNext()) {
                val map = iterator.next()
                mParamsMap.put(map.key, map.value)
            }
        }

        with(mContentView) {
            findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
            findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)

            findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
            findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)

            findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
            findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)
        }

        // Visibility comes first: initYearSeasonVisity may clear yearSeason for roots outside its
        // list before that key is restored below.
        initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")
        initRootCategoryId()

        // propertyValue holds the JSON written by onRightClick; an empty value resets the property
        // section instead.
        val propertyValueMap = mParamsMap["propertyValue"] ?: ""
        if (propertyValueMap != "") {
            val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val targetMap = GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(propertyValueMap, type)
            // Properties with no chosen values are dropped.
            val selectPropertyMap = targetMap.filterValues { it.size != 0 }
            if (selectPropertyMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Only the first remaining property is acted on: it becomes the selected
                // first-column item, all selections go to the second adapter, and its values load
                // when exactly one PropertyBean in the first adapter has that name.
                selectPropertyMap.forEach { t: String, u: ArrayList<String> ->
                    if (selectPropertyMap.keys.indexOf(t) == 0) {
                        //默认选中第一个
                        mGoodsPropertyFirstAdapter?.selectItem(t)
                        mGoodsPropertySecondAdapter?.selectList(selectPropertyMap as LinkedHashMap<String, ArrayList<String>>)
                        val list = mutableListOf<PropertyBean>()
                        list.addAll(mGoodsPropertyFirstAdapter?.data as ArrayList<PropertyBean>)
                        list.filter { it.propertyName == t }.let {
                            if (it.size == 1) {
                                mGoodsPropertySecondAdapter?.newData(t, it[0].propertyValue)
                            }
                        }
                    }
                }
            }

        } else {
            resetProperty()
        }
        setPropertyText("")
        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // A pair that matches a preset is shown by the list and leaves the inputs empty; any other
        // pair is written back into the inputs. The watchers are detached, so this does not reach
        // savePrice.
        val existMinMax = isPriceExistList(minPrice, maxPrice)
        with(mContentView) {
            findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (existMinMax) "" else minPrice)
            findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (existMinMax) "" else maxPrice)
        }
        setPriceText()

        val minSale = mParamsMap["minVolume"] ?: ""
        val maxSale = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        val existSaleMinMax = isSaleExistList(minSale, maxSale)
        with(mContentView) {
            findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (existSaleMinMax) "" else minSale)
            findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (existSaleMinMax) "" else maxSale)
        }
        setSaleCountText()

        val minCollect = mParamsMap["minCollect"] ?: ""
        val maxCollect = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
        val existFollowMinMax = isFollowExistList(minCollect, maxCollect)
        with(mContentView) {
            findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (existFollowMinMax) "" else minCollect)
            findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (existFollowMinMax) "" else maxCollect)
        }
        setFollowCountText()

        setDateText()

        // Same root-specific restore as in onViewCreate.
        if ("16" == mParamsMap["rootCategoryId"]) {
            mGoodsAgeAdapter?.select(mParamsMap["age"] ?: "不限")
        }
        setAgeText()

        if ("50008165" == mParamsMap["rootCategoryId"]) {
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
        setLengthText()

        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()

        mGoodsJuHuaSuanAdapter?.select(if ((mParamsMap["isJhsItem"] ?: "") == "1") {
            "参与过聚划算的商品"
        } else {
            if ((mParamsMap["isNotJhsItem"] ?: "") == "1") {
                "未参与过聚划算的商品"
            } else {
                "不限"
            }
        })
        setJUHUASUANText()

        mGoodsMarketStyleAdapter?.select(if ((mParamsMap["isMallItem"] ?: "") == "1") {
            "与商场同款商品"
        } else {
            if ((mParamsMap["isNotMallItem"] ?: "") == "1") {
                "与商场不同款商品"
            } else {
                "不限"
            }
        })
        setMallStyleText()

        mGoodsTaobaoLiveAdapter?.select(if ((mParamsMap["isLiveItem"] ?: "") == "1") {
            "参与过淘宝直播的商品"
        } else {
            if ((mParamsMap["isNotLiveItem"] ?: "") == "1") {
                "未参与过淘宝直播的商品"
            } else {
                "不限"
            }
        })
        setTaobaoLiveText()

        // Rebuilt with the same groups as initGoodsStatus, and the stored code is turned back into
        // its label for this mEnterType.
        val goodsStatusList = mutableListOf<String>()
        goodsStatusList.add("不限")

        if (this.mEnterType == "新品预售" || this.mEnterType == "全款预售" || this.mEnterType == "定金预售") {
            goodsStatusList.add("预售中")
            goodsStatusList.add("已结束")
            when (mParamsMap["itemStatus"]) {
                "2" -> {//预售中
                    mGoodsStatusAdapter?.select("预售中")
                }
                "1" -> {//已结束
                    mGoodsStatusAdapter?.select("已结束")
                }
                else -> {
                    mGoodsStatusAdapter?.select("不限")
                }
            }
        } else {
            goodsStatusList.add("在售")
            goodsStatusList.add("已下架")
            when (mParamsMap["saleTypeStatus"]) {
                "2" -> {//在售
                    mGoodsStatusAdapter?.select("在售")
                }
                "3" -> {//已下架
                    mGoodsStatusAdapter?.select("已下架")
                }
                else -> {
                    mGoodsStatusAdapter?.select("不限")
                }
            }
        }
        mGoodsStatusAdapter?.setNewData(goodsStatusList)
        setGoodsStatusText()

        // Turns the stored code back into its label: "0" is "淘宝", "1" is "天猫", anything else is
        // "不限".
        val shopType = when (mParamsMap["shopType"] ?: "") {
            "0" -> "淘宝"
            "1" -> "天猫"
            else -> "不限"
        }
        mGoodsMarketTypeAdapter?.select(shopType)
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()
        setMarketTypeText()

        //店铺标签
        var shopLabelLists = (mParamsMap["shopLabel"] ?: "").split(",")
        if (shopLabelLists.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(shopLabelLists)
        }
        setShopTypeText("")

        //风格
        var shopStyleLists = (mParamsMap["shopStyle"] ?: "").split(",")
        if (shopStyleLists.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(shopStyleLists)
        }
        setShopStyleText("")

        //地区
        val province = mParamsMap["province"] ?: ""
        val city = mParamsMap["city"] ?: ""
        // With a province, its row is found by name, its cities load and the stored city is
        // selected by index; indexOf gives -1 for a city not in that list. Without a province the
        // area is reset.
        if (province.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(province)
            mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition ?: 0).let {
                val secondList = it?.cityArr
                if (!secondList.isNullOrEmpty()) {
                    mGoodsAreaSecondAdapter?.newData(secondList)
                    if (city.isNotEmpty()) {
                        mGoodsAreaSecondAdapter?.selectPosition(secondList.indexOf(city))
                    }
                }
            }
            setAreaText()
        }

        // Re-attached only after every input has been rewritten.
        with(mContentView) {
            findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
            findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)

            findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
            findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)

            findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
            findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        }

        // Scrolls to the top so the reopened panel starts at its first section.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        showView()
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
        mGoodsAreaFirstAdapter?.setNewData(list)
    }

    override fun onGetShopTypeError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    override fun showInvalidAccount(requestCode: Int) {
    }

    override fun complete() {
    }

    // Watches one min or max filter input and saves it together with the
    // current value of its counterpart field.
    inner class TextChangedListener(private val mType: Int) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Strips one leading zero from input longer than one character, so "05" becomes "5" while
         * "0" stays; the delete changes the Editable, which calls this method again, so "007" ends
         * as "7". The type number then picks the handler.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                if (s.length > 1 && s.startsWith("0")) s.delete(0, 1)
                when (mType) {
                    1 -> {
                        minPriceText(s)
                    }
                    2 -> {
                        maxPriceText(s)
                    }
                    3 -> {
                        minSaleCount(s)
                    }
                    4 -> {
                        maxSaleCount(s)
                    }
                    5 -> {
                        minFollowCount(s)
                    }
                    6 -> {
                        maxFollowCount(s)
                    }
                }
            }
        }

        /**
         * Each handler pairs the changed field with its counterpart's current text. toIntOrNull
         * gives null for "", non-digits or numbers beyond Int range such as "99999999999", and
         * null means no bound on that side.
         */
        private fun maxFollowCount(s: Editable) {
            val maxFollow = s.toString().toIntOrNull()
            val minFollow =
                mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString()
                    .toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        private fun minFollowCount(s: Editable) {
            val minFollow = s.toString().toIntOrNull()
            val maxFollow =
                mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString()
                    .toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        private fun maxSaleCount(s: Editable) {
            val maxSale = s.toString().toIntOrNull()
            val minSale =
                mContentView.findViewById<EditText>(R.id.etMinSale).text.toString()
                    .toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun minSaleCount(s: Editable) {
            val minSale = s.toString().toIntOrNull()
            val maxSale =
                mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString()
                    .toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun maxPriceText(s: Editable) {
            val maxPrice = s.toString().toIntOrNull()
            val minPrice =
                mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString()
                    .toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minPriceText(s: Editable) {
            val minPrice = s.toString().toIntOrNull()
            val maxPrice =
                mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString()
                    .toIntOrNull()
            savePrice(minPrice, maxPrice)
        }
    }

}
