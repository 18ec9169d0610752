/*
 * Drives a slide-in filter panel for a goods list. One manager fills each collapsible
 * FilterItemView, records every choice as string entries in mParamsMap, and on confirm passes that
 * map to the callback given to the constructor or setFunction. The constructor runs setup in a
 * fixed order: a blurred snapshot of the window becomes the backdrop, onViewCreate builds every
 * filter item, expand listeners are added so only one item stays open, and the panel slides in.
 * The enter type in mEnterType (mirroring "Sell_type") and the "type", "rootCategoryId" and
 * "IS_SHOW_CATEGORY" params decide which items are visible, and each reset method skips an item
 * that is already GONE. Presenter callbacks later fill adapters and can change visibility again,
 * while show() refills the panel from a new map and the inner TextChangedListener writes typed
 * bounds back into it.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView
import android.widget.FrameLayout
import android.widget.TextView
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.utils.CategoryUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter
import android.content.Intent
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import android.graphics.Canvas
import android.widget.ImageView
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.widget.LeftRightButton

// Filter panel for the goods library; the chosen filters are written into mParamsMap.
import android.widget.EditText
import java.util.ArrayList
import java.util.HashMap

import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import kotlinx.android.synthetic.main.layout_goods_category.view.*
import android.util.Log
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import android.os.Build
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import android.text.Editable
import android.text.TextWatcher
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.network.support.ApiConstants

/**
 * 商品库筛选面板：创建各筛选项的适配器并处理点击，选中的参数保存在 mParamsMap 中。
 */
class GoodsLibChooseManagerV2 : BaseGoodsFilterContract.View,GoodsMainManagerImpl {

    /**
     * Callback that receives mParamsMap when the right button of mLrButton is pressed; the
     * constructor sets it, and setFunction can replace it later.
     */
    private var mFunction: (HashMap<String, String>) -> Unit
    private var mActivity: Activity
    /**
     * Assigned at the start of onViewCreate. Every findViewById in this class goes through it, so
     * no method that reads it may run before onViewCreate.
     */
    private lateinit var mContentView: View
    /**
     * The one store of request params. Every click handler, text watcher and reset writes here as
     * string values, where "" or a missing key means no filter. show() swaps in a fresh map built
     * from its argument.
     */
    private var mParamsMap = HashMap<String, String>()
    /**
     * Mirrors the "Sell_type" param. The constructor falls back to "" when the key is absent, and
     * show() falls back to "商品库热销". Visibility rules compare it with literals such as "推荐" and
     * "精选".
     */
    private var mEnterType: String
    /**
     * Created and attached in initPresenter. It is still null while initEnterType runs during
     * setup, so presenter calls reached from that first visibility pass do nothing.
     */
    private var mPresenter: GoodsBaseFilterPresenter? = null

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    /**
     * Watchers for the min and max inputs. The int passed to TextChangedListener selects the field
     * pair: 1/2 price, 3/4 sales and 5/6 follow count. They are built before any view exists so
     * show() can detach and reattach the same instances.
     */
    private var mPriceMinTextListener: TextChangedListener
    private var mPriceMaxTextListener: TextChangedListener

    private var mSaleCountMinTextListener: TextChangedListener
    private var mSaleCountMaxTextListener: TextChangedListener

    private var mFollowCountMinTextListener: TextChangedListener
    private var mFollowCountMaxTextListener: TextChangedListener

    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mSellSignAdapter: BaseTypeAdapter? = null

    private var mGoodsFirstSaleDateAdapter:BaseTypeAdapter?=null
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null
    private var mGoodsTimeAdapter: BaseTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    /**
     * Overlay shown by showLoading and hidden by hideLoading; onViewCreate looks it up before any
     * request starts.
     */
    private var mViewLoading: View? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null //店铺风格
    /**
     * Year/season options. The click handler of mFiYearSeason treats an empty list as "not loaded
     * yet" and fetches; onGetYearDateSuccess refills it with "不限" first, and show() clears it so
     * the next click fetches again.
     */
    private var mYearSeasonData: ArrayList<String> = ArrayList()
    private var mAgeData: ArrayList<String> = ArrayList()
    private var mLengthData: ArrayList<String> = ArrayList()
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    /**
     * Preset price ranges from initPriceData, read by isPriceExistList to tell a preset from typed
     * bounds.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mTypeData: ArrayList<String> = ArrayList<String>()
    private var mGoodsLibTypeAdapter: BaseTypeAdapter? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter:BaseTypeAdapter?=null

    //属性一级
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null

    //属性二级
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    /**
     * Maps a fixed int key to each collapsible item. The keys match the ones passed to
     * collapseOtherItem in addStatusListener, so an item added to one place must get the same key
     * in the other; key 13 appears in neither.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    private var mGoodsStatusAdapter: BaseTypeAdapter? = null

    /**
     * Blurred copy of the window made in initRootView and shown behind the panel; dismiss recycles
     * it.
     */
    private var mBlur: Bitmap? = null

    /**
     * Read by onStyleSuc to decide whether the shop style item may be shown. initGoodsLibsVisity
     * sets it to true at its start and then to false for some enter types.
     */
    private var isShowShopType: Boolean = false

    /**
     * 设置回调方法
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        // Replaces the confirm callback; later confirms pass mParamsMap to the new function.
        this.mFunction = function

    }

    /**
     * Builds the watchers, copies paramsMap entry by entry into a fresh map, and then runs the
     * view setup in an order the code depends on. paramsMap may be null, in which case the panel
     * starts with no params.
     */
    constructor(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: (HashMap<String, String>) -> Unit) {
        this.mFunction = function
        this.mActivity = activity
        mEnterType = ""
        mPriceMinTextListener = TextChangedListener(1)
        mPriceMaxTextListener = TextChangedListener(2)

        mSaleCountMinTextListener = TextChangedListener(3)
        mSaleCountMaxTextListener = TextChangedListener(4)
        mFollowCountMinTextListener = TextChangedListener(5)
        mFollowCountMaxTextListener = TextChangedListener(6)


        // Copying entries keeps later edits in mParamsMap out of the caller's map object.
        if (paramsMap != null) {
            paramsMap.forEach {
                this.mParamsMap[it.key] = it.value
            }
        }

        // Must be set before onViewCreate, because initEnterType, initDate and the visibility
        // rules all read mEnterType.
        mEnterType = this.mParamsMap["Sell_type"] ?: ""
        // Takes the blurred snapshot and registers mFiItems and the button handlers. It uses the
        // view passed in rather than mContentView, which is not assigned yet.
        initRootView(view)//初始化view
        onViewCreate(view)//初始化界面交互
        addStatusListener()
        // Slides the panel up from its own height; the dim backdrop color is applied when the
        // animation ends.
        showView()
        // isShowShopType keeps the value that initGoodsLibsVisity set during setup.

    }


    /**
     * Builds every filter item in sequence, and the order matters. initEnterType runs before
     * initPresenter and before most adapters exist, so the resets it triggers change only the map
     * and visibility, because the ?. calls on the still-null adapters do nothing.
     */
    private fun onViewCreate(view: View) {
        mContentView = view

        mViewLoading = view.findViewById(R.id.viewLoading)

        // Runs initGoodsLibsVisity for the first time, before the presenter and most adapters are
        // created.
        initEnterType()

        // From here on, presenter calls made by the init methods below reach
        // GoodsBaseFilterPresenter.
        initPresenter()

        initCategory()//三级分类

        initShopStyle() // 店铺风格

        // Applies the category-driven visibility again now that the presenter exists, so
        // getShopTypeList and getUserCustom are actually requested when a root category is already
        // set.
        initRootCategoryId()//一级分类


        initProperty() // 属性分类

        initPrice() // 价格区间

        initDate() // 日期

        initFirstSaleDate()//首发时间

        initYearSeason() // 年季

        initAge() // 年代

        initTime()

        initLength() // 长度

        initSaleCount() // 销售总数

        initFollowCount()

        initMarketStyle() // 款式风格

        // Shows the loading overlay and asks for category data; onGetCategoryDataSuccess or
        // onGetCategoryDataError hides it.
        getCategoryData()//获取分类数据

         initJuHuaSuan() // 聚划算

        initTaobaoLive()//淘宝直播

        initMarketType() // 市场分类

        initGoodsStatus() // 商品状态

        initArea()//区域筛选

        initSellSign()//上新标记：全部新品，首次上新，非首次上新

        // Runs last, so the list of type names it loads depends on the "type" param, and its
        // selection reflects mEnterType as set above.
        initGoodsLibType()
    }

    //初始化上新标记
    private fun initSellSign() {
          // Builds the three-option new-arrival filter and writes its choice to
          // "onlyFirstNewFlag": "1" for first launch, "0" for not first, "" for all.
          val inflater = mActivity.layoutInflater
          // The inflated layout is attached under the item's flContent frame; each single-choice
          // filter in this class follows this pattern.
          val view = inflater.inflate(R.layout.layout_presell_day,mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).mView.findViewById(R.id.flContent))
          val rvPresell = view.findViewById<RecyclerView>(R.id.rvPresell)
          rvPresell.layoutManager = LinearLayoutManager(mActivity)
          val dataTemp = mutableListOf<String>().apply {
              add("全部新品")
              add("首次上新")
              add("非首次上新")
          }
          mSellSignAdapter = com.talravel.aidata.adapter.BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dataTemp)
          rvPresell.adapter = mSellSignAdapter
          // Restores the adapter selection from the incoming flag, so "1" selects 首次上新 and
          // anything other than "1" or "0" selects 全部新品.
          mSellSignAdapter?.select(when (mParamsMap["onlyFirstNewFlag"]) {
              "1" -> "首次上新"
              "0" -> "非首次上新"
              else -> "全部新品"
          })
          // Keeps any onlyFirstNewFlag passed in through paramsMap; a missing flag becomes "",
          // meaning "全部新品".
          mParamsMap["onlyFirstNewFlag"] = mParamsMap["onlyFirstNewFlag"] ?: ""

          // A click on the option already marked as the title is ignored. Otherwise the flag is
          // rewritten, the adapter selection moves, and the summary text follows.
          mSellSignAdapter?.setOnItemClickListener { adapter, _, position ->
              val text = adapter.data[position] as String
              if (text == mSellSignAdapter?.mTitle) {
                  return@setOnItemClickListener
              }
              if (text == "首次上新" ) {
                  mParamsMap["onlyFirstNewFlag"] = "1"
              }else if( text == "非首次上新" ) {
                  mParamsMap["onlyFirstNewFlag"] = "0"
              }else{
                  mParamsMap["onlyFirstNewFlag"] = ""
              }

              mSellSignAdapter?.select(text)
              setIsOnlyNewText()
          }

        // Shows the restored flag as the item's summary before any click happens.
        setIsOnlyNewText()
    }

    /**
     * Turns the flag back into the label shown on mFiSellSign, with "" or a missing key shown as
     * 全部新品.
     */
    private fun setIsOnlyNewText() {
        if (mParamsMap["onlyFirstNewFlag"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).setValue("首次上新")
        }else if (mParamsMap["onlyFirstNewFlag"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).setValue("非首次上新")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).setValue("全部新品")
        }
    }


    /**
     * Two-level province and city picker. Province data arrives later through getCityTree and
     * onGetAreaSuc, and picks are written to "province" and "city".
     */
    private fun initArea() {
        val inflater = mActivity.layoutInflater
        val view = inflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiArea).mView.findViewById(R.id.flContent))

        // Under 推荐 or 精选 the visibility stays as the layout or initGoodsLibsVisity left it; any
        // other enter type makes the area item visible.
        if (mEnterType == "推荐" || mEnterType == "精选"){
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE
        }


        val rvCategorySecond = view.findViewById<RecyclerView>(R.id.rvCategorySecond)
        rvCategorySecond.layoutManager = LinearLayoutManager(mActivity)
        val rvCategoryFirst = view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
        rvCategoryFirst.layoutManager = LinearLayoutManager(mActivity)

        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)
        rvCategoryFirst.adapter = mGoodsAreaFirstAdapter
        rvCategorySecond.adapter = mGoodsAreaSecondAdapter

        // Clicking the selected province does nothing. Position 0 is handled as "no region" and
        // clears both keys through resetArea.
        mGoodsAreaFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mGoodsAreaFirstAdapter?.mSelectPosition == position) {
                return@setOnItemClickListener
            }
            if (position == 0) {
                resetArea()
                return@setOnItemClickListener
            }

            // Choosing a province always clears "city", so a city from another province cannot
            // stay in the params.
            val mData = mGoodsAreaFirstAdapter?.data?.get(position)
            mGoodsAreaFirstAdapter?.selectPosition(position)
            mParamsMap["province"] = mData?.province ?: ""
            mParamsMap["city"] = ""

            // A province with a null or empty cityArr empties the city list instead of leaving the
            // previous province's cities on screen.
            val subList = mData?.cityArr
            if (subList.isNullOrEmpty()) {
                mGoodsAreaSecondAdapter?.newData(arrayListOf())
            } else {
                mGoodsAreaSecondAdapter?.newData(subList)

            }


            setAreaText()

        }

        // The city is read from the province selected in the first list, defaulting to position 0
        // when that adapter is null. getOrNull gives "" for an out-of-range position.
        mGoodsAreaSecondAdapter?.setOnItemClickListener { adapter, view, position1 ->

            val mData = mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition ?: 0)

            // Clicking the city already chosen does nothing.
            val mSelectName = mGoodsAreaSecondAdapter?.mSelectName
            val cityName = mData?.cityArr?.getOrNull(position1) ?:""

            if (mSelectName == cityName
            ) {
                return@setOnItemClickListener
            }

            mParamsMap["city"] = mData?.cityArr?.getOrNull(position1) ?: ""

            mGoodsAreaSecondAdapter?.selectPosition(mData?.cityArr?.getOrNull(position1) ?: "")
            setAreaText()


        }
        // Starts the area request; onGetAreaSuc places the province list in the first adapter.
        mPresenter?.getCityTree()

    }

    /**
     * Clears province and city, selects the first province entry, and empties the city list. A
     * hidden area item keeps its params untouched.
     */
    private fun resetArea () {
        //区域筛选项隐藏时不处理
        if (mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility == View.GONE) {
            return
        }

        mParamsMap["province"] = ""
        mParamsMap["city"] = ""
        // Position 0 is the same entry that the province click handler treats as "no region".
        mGoodsAreaFirstAdapter?.selectPosition(0)
        mGoodsAreaSecondAdapter?.newData(arrayListOf())
        setAreaText()
    }

    /**
     * 初始化界面显示
     */
    private fun initEnterType() {
        //隐藏预售热度类型筛选项
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
        // After the preheat item is hidden, this applies the full visibility rules for the current
        // enter type and params.
        initGoodsLibsVisity()

    }


    //重置店铺风格
    private fun resetShopStyle() {
        // Clears the shop style param and the multi-selection. When the item is hidden this does
        // nothing, so its param survives.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility == View.GONE) {
            return
        }

        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }

    /**
     * Property filter with property names on the left and their values on the right. Values are
     * fetched per category when the item is tapped open, and picks are kept in the second
     * adapter's mSelectList.
     */
    private fun initProperty() {

        // A tap on an expanded item collapses it. A tap on a collapsed item only sends the
        // request; the item is expanded later by onGetPropertyDataSuccess when the result is not
        // empty.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setOnClickListener {
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            } else {
                // Without a root category no request is made, so tapping the collapsed item leaves
                // it closed.
                val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""

                // With a root but no "categoryId", the root's property tags are requested if the
                // root is in mTaobaoSupportIndustryPropertyTagList and no "categoryIdList" is set.
                // Otherwise the list of subcategories is used. If neither applies, no request is
                // sent.
                if (rootCategoryId.isEmpty()) {
                    // 用户没有选择品类不能搜索属性
                } else if (mParamsMap["categoryId"].isNullOrBlank()) {
                    // 用户选择的是大分类
                    if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootCategoryId)
                        && mParamsMap["categoryId"].isNullOrBlank()
                        && mParamsMap["categoryIdList"].isNullOrBlank()
                    ) {
                        // 淘宝支持行业的属性标签
                        mPresenter?.getProperty(mParamsMap["rootCategoryId"] ?: "", "")
                    } else if (!mParamsMap["categoryIdList"].isNullOrBlank()){
                        // The !! is guarded by the isNullOrBlank check just above.
                        mPresenter?.getProperty("", mParamsMap["categoryIdList"]!!)
                    }
                } else {
                    // 用户选择的是小分类
                    val categoryId = mParamsMap["categoryId"]!!
                    // A chosen subcategory takes precedence and its own properties are requested.
                    if (categoryId.isNotBlank()) {
                        mPresenter?.getProperty(categoryId)
                    }
                }
            }
        }

        // 属性
        val propertyContainer: View =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_property,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )

        // Both lists get vertical linear layouts before their adapters are set.
        propertyContainer.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)
        propertyContainer.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity)

        mBasePropertySecondAdapter =
            BasePropertySecondAdapter(R.layout.item_goods_second)

        mBasePropertyFirstAdapter =
            BasePropertyFirstAdapter(R.layout.item_goods_first)

        propertyContainer.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mBasePropertyFirstAdapter
        propertyContainer.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mBasePropertySecondAdapter

        val emptyView: TextView = mActivity.layoutInflater
            .inflate(R.layout.empty_category_list, propertyContainer.findViewById<RecyclerView>(R.id.rvCategorySecond)) as TextView
        // The empty view is inflated with an rvCategorySecond lookup on the property layout as its
        // parent. Its text asks the user to pick a property name first, and the second adapter
        // shows it while it has no values.
        emptyView.text = mActivity.resources.getString(R.string.selecet_property_first)

        // Shown while the right list is empty, for example before any property name is picked.
        mBasePropertySecondAdapter?.setEmptyView(emptyView)

        // Picking a property name fills the right list with that name's values and scrolls back to
        // the top. A click on the name already selected, or on an item without a name, is ignored.
        mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            //点击事件
            val propertyBean = adapter.data[position] as? PropertyBean ?: return@setOnItemClickListener

            // selectItem holds the name of the current left-hand pick, and "" is used when none is
            // chosen.
            val selectedItem = mBasePropertyFirstAdapter?.selectItem ?: ""
            val propertyName = propertyBean.propertyName ?: return@setOnItemClickListener
            // Same name means the right list already shows these values.
            if (propertyName.contentEquals(selectedItem)) {
                return@setOnItemClickListener
            } else {
                mBasePropertyFirstAdapter?.selectItem(propertyName)
                // newData receives the property name together with its values, so the selections
                // made later can be stored under that name.
                mBasePropertySecondAdapter?.newData(
                    propertyName,
                    propertyBean.propertyValue
                )
                propertyContainer.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
            }

        }

        // Lets the first adapter push the values of whatever it selects on its own into the second
        // list.
        mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object :
            BasePropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }

        })

        // Each value click toggles it under the current property name through selectId, and the
        // summary is rebuilt from all stored picks.
        mBasePropertySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val propertyValue = adapter.data[position] as? String ?: return@setOnItemClickListener
            val propertyName = mBasePropertyFirstAdapter?.selectItem ?: ""
            // Built for the call below, but setPropertyText builds its text from mSelectList and
            // does not read this argument.
            val selectedText = "$propertyName $propertyValue"
            mBasePropertySecondAdapter?.selectId(propertyName, propertyValue)
            setPropertyText(selectedText)
        }
    }

    /**
     * 根据入口类型和品类控制季节、年份选择的显示
     */
    private fun initYearSeasonVisity(rootCategoryId: String) {
        // Year/season is hidden and its param cleared for 推荐 and 精选. Otherwise it is shown only
        // when the root id is in mTaobaoSuppportSeasonYearIndustryList.
        if (mEnterType == "推荐" || mEnterType == "精选") {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            resetYearSeason()
        } else {
            // The hiding branches call resetYearSeason after setting GONE, and that reset returns
            // early for a hidden item, so "yearSeason" is removed only when the item was already
            // hidden before.
            if (CategoryUtils.mTaobaoSuppportSeasonYearIndustryList.contains(rootCategoryId)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                resetYearSeason()
            }
        }
    }

    /**
     * 市场类型初始化 不限、淘宝、天猫
     */
    private fun initMarketType() {
        // Single choice among 不限, 淘宝 and 天猫, stored in "shopType" as "0" for 淘宝, "1" for 天猫 and ""
        // for any.
        val mLayoutPresell =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        mLayoutPresell.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>().apply {
            add("不限")
            add("淘宝")
            add("天猫")
        }
        //创建并设置Adapter
        mGoodsMarketTypeAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        mLayoutPresell.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketTypeAdapter

        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val selectData = adapter.data[position] as String
            // Compares the clicked label with the stored code. Since "shopType" holds "0", "1" or
            // "" and never a label, this early return does not fire for these labels.
            if (selectData == mParamsMap["shopType"]) {
                return@setOnItemClickListener
            }
            // Any label other than the two named ones, here only 不限, clears the filter.
            when (selectData) {
                "天猫" -> {
                    mParamsMap["shopType"] = "1"
                }
                "淘宝" -> {
                    mParamsMap["shopType"] = "0"
                }
                else -> {
                    mParamsMap["shopType"] = ""
                }
            }
            mGoodsMarketTypeAdapter?.select(selectData)
            setMarketTypeText()
        }
    }

    /**
     * 参与聚划算初始化
     */
    private fun initJuHuaSuan() {
        // Three-way choice kept in two flags, "isJhsItem" and "isNotJhsItem". At most one of them
        // is "1" at a time, and both "" means no filter.
        val juHuaSuanContentView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        juHuaSuanContentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>().apply {
            add("不限")
            add("参与过聚划算的商品")
            add("未参与过聚划算的商品")
        }
        //创建并设置Adapter
        mGoodsJuHuaSuanAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        juHuaSuanContentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsJuHuaSuanAdapter

        mGoodsJuHuaSuanAdapter?.setOnItemClickListener { adapter, _, position ->
            val selectData = adapter.data[position] as String
            // Ignores a click on the option that is already active, judged from the flags rather
            // than from the adapter's selection.
            if ("1" == mParamsMap["isJhsItem"]) {
                if (selectData == "参与过聚划算的商品") {
                    return@setOnItemClickListener
                }
            }
            if ("1" == mParamsMap["isNotJhsItem"]) {
                if (selectData == "未参与过聚划算的商品") {
                    return@setOnItemClickListener
                }
            }

            when {
                // Each branch writes both flags, so switching options never leaves both set.
                selectData == "参与过聚划算的商品" -> {
                    mParamsMap["isNotJhsItem"] = ""
                    mParamsMap["isJhsItem"] = "1"
                }
                selectData == "未参与过聚划算的商品" -> {
                    mParamsMap["isNotJhsItem"] = "1"
                    mParamsMap["isJhsItem"] = ""
                }
                else -> {
                    mParamsMap["isNotJhsItem"] = ""
                    mParamsMap["isJhsItem"] = ""
                }
            }

            mGoodsJuHuaSuanAdapter?.select(selectData)
            setJUHUASUANText()
        }
    }

    /**
     * Same three-way pattern as the other flag filters, but with "isMallItem" and "isNotMallItem".
     * Unlike the others, these keys are removed rather than set to "".
     */
    private fun initMarketStyle() {
        val tempView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).mView.findViewById(R.id.flContent))
        tempView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        var microDayData = ArrayList<String>()
        microDayData.add("不限")
        microDayData.add("与商场同款商品")
        microDayData.add("与商场不同款商品")
        mGoodsMarketStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, microDayData)
        tempView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            var selectText = adapter.data[position] as String
            // Clicking the option that is already active does nothing
            if("1" == mParamsMap["isMallItem"] ) {
                if(selectText == "与商场同款商品") {
                    return@setOnItemClickListener
                }
            }
            if("1" == mParamsMap["isNotMallItem"]) {
                if(selectText == "与商场不同款商品") {
                    return@setOnItemClickListener
                }
            }
            // Selecting one option removes the opposite key, so at most one of the two keys is in
            // the map.
            if(selectText == "与商场同款商品") {
                mParamsMap.remove("isNotMallItem")
                mParamsMap["isMallItem"] = "1"
            } else if(selectText == "与商场不同款商品"){
                mParamsMap["isNotMallItem"] = "1"
                mParamsMap.remove("isMallItem")
            } else {
                mParamsMap.remove("isNotMallItem")
                mParamsMap.remove("isMallItem")
            }
            mGoodsMarketStyleAdapter?.select(selectText)
            setMallStyleText()
        }
    }

    /**
     * Three-way filter over "isLiveItem" and "isNotLiveItem". Its text comes from
     * setTaobaoLiveText and it is cleared by resetTaobaoLive.
     */
    private fun initTaobaoLive() {

        val tempView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).mView.findViewById(R.id.flContent))
        tempView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        var microDayData = ArrayList<String>()
        microDayData.add("不限")
        microDayData.add("参与过淘宝直播的商品")
        microDayData.add("未参与过淘宝直播的商品")
        mGoodsTaobaoLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, microDayData)
        tempView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTaobaoLiveAdapter
        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, view, position ->
            var selectText = adapter.data[position] as String
            // Clicking the option that is already active does nothing
            if("1" == mParamsMap["isLiveItem"] ) {
                if(selectText == "参与过淘宝直播的商品") {
                    return@setOnItemClickListener
                }
            }
            if("1" == mParamsMap["isNotLiveItem"]) {
                if(selectText == "未参与过淘宝直播的商品") {
                    return@setOnItemClickListener
                }
            }
            // Each option writes both keys, "1" or "", so an earlier opposite choice is cleared.
            if(selectText == "参与过淘宝直播的商品") {
                mParamsMap["isNotLiveItem"] = ""
                mParamsMap["isLiveItem"] = "1"
            } else if(selectText == "未参与过淘宝直播的商品"){
                mParamsMap["isNotLiveItem"] = "1"
                mParamsMap["isLiveItem"] = ""
            } else {
                mParamsMap["isNotLiveItem"] = ""
                mParamsMap["isLiveItem"] = ""
            }
            mGoodsTaobaoLiveAdapter?.select(selectText)
            setTaobaoLiveText()
        }
    }

    /**
     * Goods status choice stored in "saleTypeStatus": "2" for on sale, "3" for delisted, "" for
     * any.
     */
    private fun initGoodsStatus() {
        val tempView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById(R.id.flContent))
        tempView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        var microDayData = ArrayList<String>()
        microDayData.add("不限")
        microDayData.add("在售")
        microDayData.add("已下架")
        mGoodsStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, microDayData)
        tempView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            var selectText = adapter.data[position] as String
            // A click on the current title is ignored.
            if(selectText == mGoodsStatusAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // Any label other than 在售 or 已下架, here only 不限, stores "".
            var value = ""
            if(selectText == "在售") {
                value = "2"
            } else if(selectText == "已下架"){
                value = "3"
            }
            mParamsMap["saleTypeStatus"] = value
            mGoodsStatusAdapter?.select(selectText)
            setGoodsStatusText()
        }
    }

    /**
     * Grid of sub type names for the current list type. The clicked name becomes both "Sell_type"
     * and mEnterType, and the visibility rules are applied again.
     */
    private fun initGoodsLibType() {

        val tempView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).mView.findViewById(R.id.flContent))
        tempView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        mGoodsLibTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, null)
        tempView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLibTypeAdapter
        mGoodsLibTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            var clickText = adapter.data[position] as String
            // Re-clicking the active sub type does nothing.
            if(clickText == mParamsMap["Sell_type"]) {
                return@setOnItemClickListener
            }
            // mEnterType must change together with "Sell_type", because initGoodsLibsVisity below
            // reads the field rather than the map.
            mParamsMap["Sell_type"] = clickText
            mEnterType = clickText
            mGoodsLibTypeAdapter?.select(clickText)
            // Any sub type outside the listed ones turns on the shop type filter
            if("上新" == mParamsMap["type"]) {
                // Under the "上新" type the four listed names leave "isShowShopType" as it was; they
                // do not remove it.
                when(mEnterType) {
                    "当季新品",
                    "精选",
                    "高库存新品",
                    "昨日上新" -> {}
                    else -> mParamsMap["isShowShopType"] = "1"
                }
            } else if("热销" == mParamsMap["type"]) {
                // Under "热销" the listed names remove the flag and every other name sets it to "1".
                // initGoodsLibsVisity then hides shop style and defaults the dates to yesterday
                // when the flag is "1".
                when(mEnterType) {
                    "全部" ,
                    "小众店铺热销",
                    "原创热销",
                    "经典款",
                    "首发热销",
                    "高售罄率款" -> mParamsMap.remove("isShowShopType")
                    else -> mParamsMap["isShowShopType"] = "1"
                }
            }
            setGoodsLibTypeText()
            // Applies the visibility rules for the new sub type right away.
            initGoodsLibsVisity()
        }
        // Selects the stored sub type before the list data is set below, so the highlight is in
        // place when the items bind.
        mGoodsLibTypeAdapter?.select(mEnterType)
        setGoodsLibTypeText()
        // Picks the name list by the "type" param. For "活动", each activity's name is used, with ""
        // for a missing name. Any other type leaves the adapter with the null data it was created
        // with.
        when(mParamsMap["type"]) {
            "新品" -> {
                mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mNewTitleList)
            }
            "热销" -> {
                mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mHotTitleList)
            }
            "活动" -> {
                var activityNameList = ArrayList<String>()
                for(activityBean in HomeGoodsLibraryPresenter.mGoodsLibActiveBeanList) {
                    activityNameList.add(activityBean.activityName ?: "")
                }
                mGoodsLibTypeAdapter?.setNewData(activityNameList)
            }

        }

    }

    /**
     * Three-column grid of year/season values. "不限" clears the filter and any other value is
     * stored as-is in "yearSeason".
     */
    private fun initYearSeason() {
        val tempView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).mView.findViewById(R.id.flContent))
        // Year/season options are loaded on first click once a root category is set
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            // Returning when the list already has data means the season request is sent at most
            // once until show() clears mYearSeasonData.
            if(!mYearSeasonData.isEmpty()) {
                return@setOnClickListener
            }
            if(mParamsMap["rootCategoryId"].isNullOrBlank()) {
                return@setOnClickListener
            }
            // The !! is guarded by the blank check above; the result arrives in
            // onGetYearDateSuccess.
            mPresenter?.getSeasonDate(mParamsMap["rootCategoryId"]!!)
        }
        tempView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsYearSeaonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        tempView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, view, position ->
            var clickText = adapter.data[position] as String
            // Comparing with the stored value means "不限" is not treated as a repeat, since it is
            // stored as "", so clicking it again still rewrites "" and reselects it.
            if(clickText == mParamsMap["yearSeason"]) {
                return@setOnItemClickListener
            }
            var value = clickText
            if(clickText == "不限")  {
                value = ""
            }
            mParamsMap["yearSeason"] = value
            mGoodsYearSeaonAdapter?.select(clickText)
            setYearSeasonText()
        }
    }

    /**
     * Length grid filled from "不限" plus the zk_body_length array. The pick goes to "length", with
     * "不限" stored as "".
     */
    private fun initLength() {
        val length = mContentView.findViewById<FilterItemView>(R.id.mFiFitLength)

        /*布局初始化*/
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, length.mView.findViewById<FrameLayout>(R.id.flContent))

        /*数据初始化*/
        initLengthData()

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        mGoodsLengthAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mLengthData)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter

        mGoodsLengthAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String

            // A repeat click on the stored length is ignored. "不限" is stored as "", so it never
            // matches here.
            if (s == mParamsMap["length"]) {
                return@setOnItemClickListener
            }

            // "不限" maps to "", meaning no length filter.
            val s1 = if (s == "不限") {
                ""
            } else {
                s
            }
            mParamsMap["length"] = s1
            mGoodsLengthAdapter?.select(s)

            setLengthText()
        }
    }

    /**
     * Multi-choice age list built once with five fixed ranges. Later calls only reset its data,
     * and onGetAgeSuccess may replace it with server values headed by "不限".
     */
    private fun initAge() {
        val list = arrayListOf("0-18岁", "19-23岁", "24-30岁", "31-40岁", "41岁及以上")

        // The null check keeps a second call from inflating the layout again into the same
        // flContent.
        if (null == mGoodsAgeAdapter) {
            val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).mView.findViewById<FrameLayout>(R.id.flContent))

            view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

            mGoodsAgeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, list)

            view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsAgeAdapter

            // select toggles the value in the adapter's mSelectType. Nothing is written to the map
            // here; onRightClick joins the picks into "age" on confirm.
            mGoodsAgeAdapter?.setOnItemClickListener { adapter, view, position ->
                val s = adapter.data[position] as String

                mGoodsAgeAdapter?.select(s)

                setAgeText()
            }
        }

        // Runs on every call, so the fixed five ranges replace whatever data the adapter held.
        mGoodsAgeAdapter?.setNewData(list)
    }

    /**
     * First-launch date filter with fixed windows that end yesterday, plus a custom range picked
     * in DatePickerActivity. It writes "saleStartDate" and "saleEndDate".
     */
    private fun initFirstSaleDate() {
        //商品首发日期
        val goodsFirstSaleDate = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate)

        val view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, goodsFirstSaleDate.mView.findViewById<FrameLayout>(R.id.flContent))

        //设置View高度
        val layoutParams = view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        // Fixes the grid height at 144dp.
        layoutParams.height = AppUtils.dp2px(144F)

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = arrayListOf<String>()
        list.addAll(AppUtils.getResource().getStringArray(R.array.tb_array_sale_date))

        mGoodsFirstSaleDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsFirstSaleDateAdapter

        // Positions index into tb_array_sale_date. Position 0 clears the range, 1–3 are preset
        // windows, and 4 opens the picker.
        mGoodsFirstSaleDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String

            // Position 4 is let through even when it is already the title, so the custom picker
            // can be reopened to change a custom range.
            if (s == mGoodsFirstSaleDateAdapter?.mTitle && position != 4) {
                return@setOnItemClickListener
            }

            // Each preset ends yesterday. For example, position 2 stores DateUtils.getDate(-15)
            // through yesterday, and setFirstSaleDateText later matches that pair back to index 2.
            when (position) {
                1 -> {
                    mParamsMap["saleStartDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                }
                2 -> {
                    mParamsMap["saleStartDate"] = DateUtils.getDate(-15)
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                }
                3 -> {
                    mParamsMap["saleStartDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                }
                4 -> {
                    // The current range goes to the picker. The result comes back through
                    // onDatePickerResult, which writes these keys only while this item is visible
                    // and expanded.
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate",
                            mParamsMap["saleStartDate"])
                    intent.putExtra("endDate", mParamsMap["saleEndDate"])
                    // The request code TAOBAO_LIB_GOODS_SALE_DATE_GET comes back to the activity's
                    // result handler.
                    mActivity.startActivityForResult(intent, ApiConstants.TAOBAO_LIB_GOODS_SALE_DATE_GET)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    // Any other position clears the range. Returning here skips the text update
                    // below, because resetFirstSaleDate already sets it.
                    resetFirstSaleDate()
                    return@setOnItemClickListener
                }
            }

            // For the picker case this runs before any result exists, so it shows the range as
            // stored when the picker was opened.
            setFirstSaleDateText()
        }

        // Applies the initial selection and summary from any dates passed in.
        setFirstSaleDateText()
    }

    /**
     * Listing date filter writing "startDate" and "endDate". Under 推荐 it uses
     * home_tb_recommend_goods_array_date, which has a one-year option; otherwise it uses
     * zk_array_date.
     */
    private fun initDate() {
        val goodsDate = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate)

        val view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, goodsDate.mView.findViewById<FrameLayout>(R.id.flContent))
        //设置View高度
        val layoutParams = view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        layoutParams.height = AppUtils.dp2px(144F)

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = arrayListOf<String>()

        // The same array choice is repeated in setDateText, so both must stay in step or the
        // indexes used there will point at the wrong labels.
        if (mEnterType == "推荐") {
            list.addAll(AppUtils.getResource().getStringArray(R.array.home_tb_recommend_goods_array_date))
        } else {
            list.addAll(AppUtils.getResource().getStringArray(R.array.zk_array_date))
        }

        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter

        // Clicking the current title (except 自定义) runs resetDate instead of doing nothing. 自定义
        // collapses the item and opens the picker, and the other entries are matched by text or
        // position.
        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String

            // The reset makes a repeat tap return to the enter type's default, removing the keys
            // or restoring the 推荐 default window.
            if (s == mGoodsDateAdapter?.mTitle && s != "自定义") {
                resetDate()
                return@setOnItemClickListener
            }

            if (s == "自定义") {
                // The item is collapsed before the picker opens, so onDatePickerResult does not
                // mistake this range for the expanded first-date item's range.
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                val intent = Intent(mActivity, DatePickerActivity::class.java)
                intent.putExtra("startDate", mParamsMap["startDate"])
                intent.putExtra("endDate", mParamsMap["endDate"])
                mActivity.startActivityForResult(intent, ApiConstants.HOME_GOODS_DATE_GET)
                mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                return@setOnItemClickListener
            }

            // "近一年" is matched by text because its position differs between the two arrays.
            // Position 2 is last month and 1 is 15 days.
            if (s == "近一年") {
                mParamsMap["startDate"] = DateUtils.getOneYearBefore()
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
            } else if (position == 2) {
                mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
            } else if (position == 1) {
                mParamsMap["startDate"] = DateUtils.getDate(-15)
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
            } else {
                // All remaining positions, including 0, store the seven-day window ending
                // yesterday.
                mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
            }

            setDateText()
        }

        // Applies the initial selection and summary from the incoming dates.
        setDateText()
    }

    /**
     * Makes the panel visible and slides it up from one full height below (Y from 1.0 to 0.0 of
     * its own size) over 500 ms.
     */
    private fun showView() {
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F,
                Animation.RELATIVE_TO_SELF, 0F)
        // 设置动画时常
        translateAnimation.duration = 500L
        mContentView.visibility = View.VISIBLE

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                // The 50% black backdrop is set only when the slide ends, so it does not cover the
                // screen while the panel is still moving.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(p0: Animation?) {
            }

        })

        mContentView.startAnimation(translateAnimation)
    }

    /**
     * Slides the panel down by its own height over 500 ms. It does not notify the callback.
     */
    override fun hide() {
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F)
        // 设置动画时常
        translateAnimation.duration = 500L
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            // Every expanded item is collapsed before the panel is hidden, so the next show starts
            // with all items closed.
            override fun onAnimationEnd(p0: Animation?) {
                val iterator = mFiItems?.iterator()

                iterator?.let {
                    while (it.hasNext()) {
                        val next = it.next()

                        if (!next.value.isCollapse()) {
                            next.value.changeStatus()
                        }
                    }
                }

                // GONE is set only after the animation ends; dismiss relies on VISIBLE to decide
                // whether to animate.
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {
                // The backdrop is cleared at the start of the slide so the dim layer does not stay
                // behind the moving panel.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(translateAnimation)

    }

    /**
     * Tears down the panel: hides it if visible, detaches the presenter and frees the blur bitmap.
     * The ImageView is emptied before recycle so it no longer holds the bitmap when it is freed.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mBlur?.run {
            // Recycling twice would throw, so an already recycled bitmap maps to null and is
            // skipped.
            val bitmap = if (isRecycled) {
                null
            } else {
                this
            }
            mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(null)
            bitmap?.recycle()
        }
    }

    /**
     * A null message shows nothing; otherwise it is shown as a centered long toast.
     */
    override fun showError(msg: String?) {
        msg?.run {
            ToastUtils.showCenterSingleLongToast(this)
        }
    }

    /**
     * Multi-choice shop style list. It starts empty and is filled by onStyleSuc; the picks are
     * joined into "shopStyle" on confirm.
     */
    private fun initShopStyle() {
        var rootCategoryId = mParamsMap.get("rootCategoryId") ?: ""

        // Shop style is only offered for industries that support it
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(rootCategoryId)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        val layoutInflater = mActivity.layoutInflater
        val rvLayout =
            layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        val rvPresell = rvLayout.findViewById<RecyclerView>(R.id.rvPresell)
        rvPresell.layoutManager = LinearLayoutManager(mActivity)

        val list = ArrayList<String>()
        // The empty list is only the starting data; onStyleSuc replaces it through setNewData.
        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, list)
        rvPresell.adapter = mGoodsShopStyleAdapter
        // Toggles the style in mSelectType and refreshes the comma-joined summary. The map is
        // updated only on confirm or reset.
        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            mGoodsShopStyleAdapter?.select(data)
            setShopStyleText(data)
        }

    }

    /**
     * Draws the whole window into an ARGB_8888 bitmap, blurs it with radius 20 and shows it behind
     * the panel. The decor view must already be laid out, because Bitmap.createBitmap rejects a
     * zero width or height.
     */
    private fun initRootView(rootLayout: View) {
        val rootView = mActivity.window.decorView
        val rootBitmap = Bitmap.createBitmap(
            rootView.width,
            rootView.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(rootBitmap)
        rootView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, rootBitmap, 20f)
        rootLayout.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)

        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The status bar spacer takes the real status bar height; a missing view or missing layout
        // params is skipped by ?..
        rootLayout.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        // isFastClick drops rapid repeat taps, so hide is not started twice while its animation
        // runs.
        rootLayout.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        // Keys must match the indexes used by addStatusListener; hide and collapseOtherItem walk
        // this map.
        mFiItems = HashMap()
        mFiItems?.put(0, rootLayout.findViewById(R.id.mFiGoodsLibType))
        mFiItems?.put(1, rootLayout.findViewById(R.id.mFiGoodsCategory))
        mFiItems?.put(2, rootLayout.findViewById(R.id.mFiGoodsProperty))
        mFiItems?.put(3, rootLayout.findViewById(R.id.mFiGoodsPrice))
        mFiItems?.put(4, rootLayout.findViewById(R.id.mFiGoodsDate))
        mFiItems?.put(5, rootLayout.findViewById(R.id.mFiSaleCount))
        mFiItems?.put(6, rootLayout.findViewById(R.id.mFiFollowCount))
        mFiItems?.put(7, rootLayout.findViewById(R.id.mFiYearSeason))
        mFiItems?.put(8, rootLayout.findViewById(R.id.mFiFitAge))
        mFiItems?.put(9, rootLayout.findViewById(R.id.mFiFitLength))
        mFiItems?.put(10, rootLayout.findViewById(R.id.mFiGoodsPreHotType))
        mFiItems?.put(11, rootLayout.findViewById(R.id.mFiPreHotDate))
        mFiItems?.put(12, rootLayout.findViewById(R.id.mFiGoodsTime))
        mFiItems?.put(14, rootLayout.findViewById(R.id.mFiJuhuasuan))
        mFiItems?.put(15, rootLayout.findViewById(R.id.mFiMarketStyle))
        mFiItems?.put(16, rootLayout.findViewById(R.id.mFiTaobaoLive))
        mFiItems?.put(17, rootLayout.findViewById(R.id.mFiGoodsStatus))
        mFiItems?.put(18, rootLayout.findViewById(R.id.mFiMarketType))
        mFiItems?.put(19, rootLayout.findViewById(R.id.mFiShopType))
        mFiItems?.put(20, rootLayout.findViewById(R.id.mFiShopStyle))
        mFiItems?.put(21, rootLayout.findViewById(R.id.mFiArea))
        mFiItems?.put(22, rootLayout.findViewById(R.id.mFiGoodsFirstDate))
        mFiItems?.put(23, rootLayout.findViewById(R.id.mFiSellSign))


        // The left button clears every filter in place, and the right button applies the filters
        // and closes the panel.
        rootLayout.findViewById<LeftRightButton>(R.id.mLrButton)
            .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Resets each filter group. Every reset that checks visibility skips hidden items, so
            // their params stay as they are. Nothing is sent to the callback until the right
            // button is pressed.
            override fun onLeftClick() {
                resetPrice()
                resetProperty()
                resetCategory()

                resetSellSign()

                resetYearSeason()
                resetDate()
                resetFirstSaleDate()

                resetAge()
                resetSaleCount()

                resetLength()
                resetFollowCount()

                resetShopStyle()

                resetJuHuaSuan()
                resetMarketStyle()
                resetTaobaoLive()
                resetGoodsStatus()

                resetMarketType()
                resetShopType()
                resetHotSellTime()

                resetArea()
                resetGoodsLibType()
            }

            // Before hiding, this folds the multi-choice adapters and property picks into
            // mParamsMap and then invokes mFunction with mParamsMap.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                // Multi-selections are sent as comma separated values
                val shopStyle = mGoodsShopStyleAdapter?.mSelectType
                // For example, picks [a, b] build "a,b," and the trailing comma is cut to "a,b".
                // With no picks the key is set to "".
                var paramsShopStyle = ""
                if (shopStyle != null && shopStyle.isNotEmpty()) {
                    for (data in shopStyle) {
                        paramsShopStyle += "$data,"
                    }
                    // Only reached when at least one value was appended, so length - 1 is never
                    // negative.
                    paramsShopStyle = paramsShopStyle.substring(0, paramsShopStyle.length - 1)
                }
                mParamsMap["shopStyle"] = paramsShopStyle

                // The shop type picks go under the "shopLabel" key.
                val shopType = mGoodsShopTypeAdapter?.mSelectType
                var paramsShopType = ""
                if (shopType != null && shopType.isNotEmpty()) {
                    for (data in shopType) {
                        paramsShopType += "$data,"
                    }
                    paramsShopType = paramsShopType.substring(0, paramsShopType.length - 1)
                }
                mParamsMap["shopLabel"] = paramsShopType

                // Age picks are joined with commas here, while setAgeText shows them joined with
                // 、.
                val ageData = mGoodsAgeAdapter?.mSelectType
                var paramsAge = ""
                if (ageData != null && ageData.isNotEmpty()) {
                    for (data in ageData) {
                        paramsAge += "$data,"
                    }
                    paramsAge = paramsAge.substring(0, paramsAge.length - 1)
                }
                mParamsMap["age"] = paramsAge

                // Property picks are sent as JSON of mSelectList. show() parses this back into a
                // LinkedHashMap of name to value list. The key is removed when nothing is picked.
                val propertyValueList = mBasePropertySecondAdapter?.mSelectList
                if (propertyValueList != null && propertyValueList.isNotEmpty()) {
                    mParamsMap["propertyValue"] =
                        GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.mSelectList)
                } else {
                    mParamsMap.remove("propertyValue")
                }

                // The panel is hidden before the callback runs, and the map passed is mParamsMap
                // itself.
                hide()
                mFunction.invoke(mParamsMap)
            }
        })
    }

    /**
     * Resets the new-arrival flag to "" and selects 全部新品, unless the item is hidden.
     */
    private fun resetSellSign() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility == View.GONE) {
            return
        }
        mParamsMap["onlyFirstNewFlag"] = ""
        mSellSignAdapter?.select("全部新品")
        setIsOnlyNewText()
    }

    /**
     * Clears both live-stream flags and the adapter selection, unless the item is hidden.
     */
    private fun resetTaobaoLive() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility == View.GONE) {
            return
        }
        mParamsMap["isLiveItem"] = ""
        mParamsMap["isNotLiveItem"] = ""
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    /**
     * Sets "shopType" to "" and clears the selection, so the summary shows nothing.
     */
    private fun resetMarketType() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).visibility == View.GONE) {
            return
        }
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    /**
     * 清空商品状态
     * */
    private fun resetGoodsStatus(){
        // Also writes "itemStatus" as "", a key that no click handler in this class sets.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility==View.GONE){
            return
        }
        mParamsMap.put("itemStatus","")
        mParamsMap.put("saleTypeStatus","")
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    /**
     * 清空聚花算
     * */
    private fun resetJuHuaSuan(){
        // Sets both group-buy flags to "" and clears the adapter selection; setJUHUASUANText then
        // shows no value.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility==View.GONE){
            return
        }
        mParamsMap.put("isNotJhsItem","")
        mParamsMap.put("isJhsItem","")
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    /**
     * 清空市场款
     * */
    private fun resetMarketStyle(){
        // Sets both mall-item keys to "", while the click handler removes them instead;
        // setMallStyleText treats both the same.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility==View.GONE){
            return
        }
        mParamsMap.put("isNotMallItem","")
        mParamsMap.put("isMallItem","")
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    /**
     * 清空店铺类型
     * */
    private fun resetShopType(){
        // Clears "shopLabel" and the shop type multi-selection, unless the item is hidden.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility==View.GONE){
            return
        }
        mParamsMap.put("shopLabel","")
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    /**
     * 店铺类型
     * */
    private fun setShopTypeText(selectedText: String = "") {
        // Builds the summary from mSelectType joined with commas, for example [x, y] gives "x,y".
        // The argument is not read.
        var value = ""
        val mSelectShopType = mGoodsShopTypeAdapter?.mSelectType
        mSelectShopType?.let {
            if (it.size>0){
                it.forEach {text->
                    value+="$text,"
                }
                // Cuts the trailing comma left by the loop; only reached when at least one item
                // was appended.
                value = value.substring(0,value.length-1)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(value)
    }

    /**
     * Like setShopTypeText, it joins the shop style picks with commas and ignores its argument. A
     * null adapter gives an empty list and so an empty summary.
     */
    private fun setShopStyleText(selectedText: String = "") {
        //店铺风格选中文本
        var mSelectShopStyles = mGoodsShopStyleAdapter?.mSelectType ?: ArrayList<String>()
        var value = ""
        if (mSelectShopStyles.size > 0) {
            mSelectShopStyles.forEach {
                value += "$it,"
            }
            // Runs only when the size is above zero, so the cut never goes below zero.
            value = value.substring(0, value.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(value)
    }

    /**
     * 清空属性
     * */
    private fun resetProperty(){
        // Does nothing while the property item is hidden.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility==View.GONE){
            return
        }
        // Both keys are set to "". onRightClick later removes "propertyValue" again if nothing is
        // picked.
        mParamsMap.put("propertyName","")
        mParamsMap.put("propertyValue","")
        // Empties both lists and the stored picks, so values from the previous category cannot be
        // sent.
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        // An expanded property item is collapsed, since its lists are now empty.
        if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }

    /**
     * 清空关注度
     * */
    private fun resetFollowCount(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility==View.GONE){
            return
        }

        mParamsMap.put("minCollect","")
        mParamsMap.put("maxCollect","")
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")
        mGoodsFollowCountAdapter?.select("","")
        setFollowCountText()
    }

    /**
     * 清空品类
     * */
    private fun resetCategory(){
        // Clears only the subcategory. The root category stays selected and the second list is
        // refilled from the first entry whose id matches "rootCategoryId", or set to null when
        // none matches.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility==View.GONE){
            return
        }

        mParamsMap.put("categoryId","")
        val data = mGoodsCategoryFirstAdapter?.data
        // Filters the first adapter's data by the root id and takes the second level of the first
        // match.
        mGoodsCategorySecondAdapter?.setNewData(data?.filter {
            it?.first?.id == mParamsMap["rootCategoryId"]
        }?.getOrNull(0)?.second)
        mGoodsCategorySecondAdapter?.selectId("")
        // Properties depend on the subcategory, so they are cleared and the item hidden. The reset
        // runs before GONE is set, because resetProperty does nothing for a hidden item.
        resetProperty()
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility=View.GONE
        setCategoryText("")
    }

    /**
     * 清空上新日期
     * */
    private fun resetDate(){
        // Returns for a hidden date item or for one escaped enter type literal. For the other
        // escaped literal it stores a window from getDate(-365) to getDate(-1); for every other
        // enter type it removes both keys, meaning no date filter.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility == View.GONE || mEnterType == "\u7cbe\u9009") {
            return
        }
        // Compared against mEnterType, which comes from the "Sell_type" param.
        when (mEnterType) {
            "\u63a8\u8350" -> {
                mParamsMap.put("startDate", DateUtils.getDate(-365))
                mParamsMap.put("endDate", DateUtils.getDate(-1))
            }
            else -> {
                mParamsMap.remove("startDate")
                mParamsMap.remove("endDate")
            }
        }
        setDateText()
    }

    /**
     * Removes the first-launch range so setFirstSaleDateText falls to its empty case and selects
     * the first preset.
     */
    private fun resetFirstSaleDate(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility==View.GONE){
            return
        }

        mParamsMap.remove("saleStartDate")
        mParamsMap.remove("saleEndDate")
        setFirstSaleDateText()
    }

    /**
     * 清空货品库type
     * */
    private fun resetGoodsLibType(){
        // Resets the sub type to the first name in the current list, or "" when it is empty, and
        // applies the visibility rules again.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility==View.GONE){
            return
        }

        // mEnterType and "Sell_type" are updated together here too, because initGoodsLibsVisity
        // reads the field.
        mEnterType = mGoodsLibTypeAdapter?.data?.getOrNull(0) ?: ""
        mParamsMap.remove("isShowShopType")
        mParamsMap.put("Sell_type", mEnterType)
        mGoodsLibTypeAdapter?.select(mEnterType)

        setGoodsLibTypeText()
        // Running the visibility rules after the reset can itself reset or hide other items for
        // the new sub type.
        initGoodsLibsVisity()
    }

    /**
     * 清空年份季节
     * */
    private fun resetYearSeason(){
        // Removes "yearSeason" and selects 不限, unless the item is hidden.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility==View.GONE){
            return
        }

        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")
         setYearSeasonText()
    }

    /**
     * 清空适用年龄
     * */
    private fun resetAge(){
        // Removes "age" and clears the multi-selection; setAgeText then shows an empty summary.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility==View.GONE){
            return
        }

        mParamsMap.remove("age")
        mGoodsAgeAdapter?.clearList()
        setAgeText()
    }

    /**
     * 清空长度
     * */
    private fun resetLength(){
        // Removes "length" and selects 不限, unless the item is hidden.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility==View.GONE){
            return
        }

        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")
        setLengthText()
    }

    /**
     * Maps the stored sale range back to a preset. Both empty selects index 0 with no text; seven
     * days, 15 days or last month, each ending yesterday, select 1–3 and show their labels;
     * anything else selects index 4 and shows the raw range.
     */
    private fun setFirstSaleDateText(){
        val startDate = mParamsMap["saleStartDate"] ?: ""
        val endDate = mParamsMap["saleEndDate"] ?: ""
        val defaultDates = AppUtils.getResource().getStringArray(R.array.tb_array_sale_date)
        val date = StringBuilder()

        // Empty start and end both mean no filter; the summary stays blank while preset 0 is
        // highlighted.
        if (startDate=="" && endDate==""){
            mGoodsFirstSaleDateAdapter?.select(defaultDates[0])
        }else if (startDate==DateUtils.getSevenBeforeDate() && endDate ==DateUtils.getYesterdayDate()){
            date.append(defaultDates[1])
            mGoodsFirstSaleDateAdapter?.select(defaultDates[1])
        }else if (startDate==DateUtils.getDate(-15) && endDate ==DateUtils.getYesterdayDate()){
            date.append(defaultDates[2])
            mGoodsFirstSaleDateAdapter?.select(defaultDates[2])
        }else if (startDate==DateUtils.getLastMonthDate() && endDate ==DateUtils.getYesterdayDate()){
            date.append(defaultDates[3])
            mGoodsFirstSaleDateAdapter?.select(defaultDates[3])
        }else{
            // A one-day custom range shows a single date, for example start and end both
            // "2020-01-01" shows just that date rather than a "至" range.
            if (startDate==endDate){
                date.append(startDate)
            }else{
                date.append(startDate)
                date.append("至")
                date.append(endDate)
            }
            // The custom entry at index 4 is highlighted for any range that is not a preset.
            mGoodsFirstSaleDateAdapter?.select(defaultDates[4])
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).setValue(date.toString())
    }

    /**
     * 设置日期文本
     */
    private fun setDateText() {
        // Only a visible date item is updated; the custom branch below selects date[4] under 推荐
        // and date[3] otherwise.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility == View.GONE) {
            return
        }

        val inputStartDate = mParamsMap["startDate"] ?: ""
        val inputEndDate = mParamsMap["endDate"] ?: ""
        // The array must be the same one initDate loaded, or the indexes below point at the wrong
        // labels.
        val date = ArrayList<String>()
        if (mEnterType == "推荐") {
            date.addAll(AppUtils.resource.getStringArray(R.array.home_tb_recommend_goods_array_date))
        } else {
            date.addAll(AppUtils.resource.getStringArray(R.array.zk_array_date))
        }

        val buffer = StringBuilder()
        // Each preset ends yesterday: seven days is index 0, 15 days index 1 and last month index
        // 2. The one-year window at index 3 is recognized only under 推荐.
        if (inputStartDate == DateUtils.sevenBeforeDate && inputEndDate == DateUtils.yesterdayDate) {
            buffer.append(date[0])
            mGoodsDateAdapter?.select(date[0])
        } else if (inputStartDate == DateUtils.getDate(-15) && inputEndDate == DateUtils.yesterdayDate) {
            buffer.append(date[1])
            mGoodsDateAdapter?.select(date[1])
        }else if (inputStartDate == DateUtils.lastMonthDate && inputEndDate == DateUtils.yesterdayDate) {
            buffer.append(date[2])
            mGoodsDateAdapter?.select(date[2])
        } else if (inputStartDate == DateUtils.oneYearBefore && inputEndDate == DateUtils.yesterdayDate && mEnterType == "推荐") {
            buffer.append(date[3])
            mGoodsDateAdapter?.select(date[3])
        } else {
            // A custom range shows one date when start equals end, otherwise "start至end". With
            // both keys missing this shows an empty text.
            if (inputStartDate == inputEndDate){
                buffer.append(inputStartDate)
            }else{
                buffer.append(inputStartDate).append("至").append(inputEndDate)
            }
            // 如果是商品推荐
            if (mEnterType == "推荐") {
                mGoodsDateAdapter?.select(date[4])
            }else{
                mGoodsDateAdapter?.select(date[3])
            }
        }
        // Resets the adapter data to the array just built, so a change of enter type also changes
        // the options.
        mGoodsDateAdapter?.setNewData(date)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(buffer.toString())
    }

    /**
     * 重置价格
     */
    private fun resetPrice() {
        // Clears both price keys and the two input fields, then the preset highlight and the
        // summary.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility == View.GONE) {
            return
        }

        // The watchers on the fields are still attached, so each setText("") also runs savePrice,
        // which writes "" for both keys again.
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")

        mGoodsPriceAdapter?.select("", "")

        setPriceText()
    }

    /**
     * Shows the message and always hides the loading overlay.
     */
    override fun onGetPropertyDataError(errorDesc: String) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        // 如果有风格属性，则去除
        val stylePropertyIndex = result?.indexOfFirst { it.propertyName == "风格" } ?: -1
        // -1 means no "风格" entry; only the first match is removed, since style has its own filter.
        if (stylePropertyIndex != -1) {
            result?.removeAt(stylePropertyIndex)
        }
        // A null or empty result empties the left list, keeps the item collapsed and shows a
        // toast. The request was started from a tap on the collapsed item, so this is where that
        // tap ends.
        if (result.isNullOrEmpty()) {
            mBasePropertyFirstAdapter?.setNewData(result)

            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            }
            ToastUtils.showToast(mActivity.getString(R.string.tips_no_property_choose))
            hideLoading()
            return
        }
        // Only a non-empty result expands the item, which completes the tap handled in
        // initProperty.
        mBasePropertyFirstAdapter?.setNewData(result)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        hideLoading()

    }

    /**
     * 分类数据加载成功
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        // The full category tree goes into the first adapter each time.
        mGoodsCategoryFirstAdapter?.setNewData(result)

        // 重置状态
        if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
            // With no saved root, the first entry is selected and its subcategories shown with
            // none selected. An empty result gives "" and a null second list.
            val firstAreaId = result.getOrNull(0)?.first?.id ?: ""
            mGoodsCategoryFirstAdapter?.selectId(firstAreaId)
            // 拿出第一分类的二级数据
            mGoodsCategorySecondAdapter?.setNewData(result.getOrNull(0)?.second)
            mGoodsCategorySecondAdapter?.selectId("")
            setCategoryText("")
        }else{
            // With a saved root, both the root and the saved subcategory are reselected.
            mGoodsCategoryFirstAdapter?.selectId(mParamsMap["rootCategoryId"] ?: "")
            result.forEach {
                if (it.first?.id == (mParamsMap["rootCategoryId"] ?: "")) {
                    // 每次进来，刷新二级分类
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                    mGoodsCategorySecondAdapter?.selectId(mParamsMap["categoryId"] ?: "")
                    val secondNames = it.second?.filter {
                        it.id == (mParamsMap["categoryId"] ?: "")
                    } ?: ArrayList()
                    // The subcategory name becomes the summary unless it equals its root's name,
                    // which keeps a root-named entry out of the summary.
                    for (second in secondNames) {
                        if (it.first?.name!= second.name)
                        setCategoryText(second.name ?: "")
                    }
                }
            }
        }

        // Category visibility depends on this data, so the rules are applied again once it has
        // arrived.
        initRootCategoryId()
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    /**
     * 初始化粉丝
     */
    private fun initFollowCount() {
        // Follow count filter with preset ranges and two free-text bounds. Presets write
        // "minCollect" and "maxCollect" directly, and typed bounds pass through saveFollowCount.
        mFollowCountData = initFollowData()

        val view = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_follow_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        // Watchers 5 and 6 report to saveFollowCount.
        view.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)

        view.findViewById<RecyclerView>(R.id.rvFollowCount).apply {
            layoutManager = GridLayoutManager(mActivity,3)
            mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
            adapter = mGoodsFollowCountAdapter
        }
        // Highlights the preset matching the incoming bounds, if any.
        val inputMinFollow = mParamsMap["minCollect"]
        val inputMaxFollow = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(inputMinFollow, inputMaxFollow)

        // A click on the preset already stored is ignored. Otherwise the fields are cleared before
        // the preset is written, because clearing them runs the watchers, which would otherwise
        // overwrite the preset with "".
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as FollowBean
            if (item.minFollow == mParamsMap["minCollect"] && item.maxFollow == mParamsMap["maxCollect"]){
                return@setOnItemClickListener
            }
            view.findViewById<EditText>(R.id.etMinFollow).setText("")
            view.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollect"] = item.minFollow ?: ""
            mParamsMap["maxCollect"] = item.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(item.minFollow, item.maxFollow)
            setFollowCountText()
        }
    }

    /**
     * 初始化粉丝数据
     */
    private fun initFollowData(): List<FollowBean> {
        // Each entry passes the upper bound, then the lower bound, then the label, as the labels
        // read: "200", "100" is shown as 100-200. An empty bound leaves that side open.
        val temData = mutableListOf<FollowBean>()
        temData.add(FollowBean( "", "", "不限"))
        temData.add(FollowBean( "100", "", "100以下"))
        temData.add(FollowBean("200", "100",  "100-200"))
        temData.add(FollowBean("1000", "200",  "200-1000"))
        temData.add(FollowBean("5000", "1000", "1000-5000"))
        temData.add(FollowBean("10000", "5000",  "5000-10000"))
        temData.add(FollowBean("", "10000", "10000以上"))

        return temData
    }

    /**
     * 保存粉丝
     */
    private fun saveFollowCount(minFollow: Int?, maxFollow: Int?) {
        // Stores typed bounds, swapping them when both are present and min is greater than max.
        // For example min 5000 and max 100 are saved as 100 and 5000; a missing side is stored as
        // "".
        var tempMin = minFollow
        var tempMax = maxFollow

        // Swapping only when both are present keeps a single open bound on the side the user
        // typed.
        if (minFollow != null && maxFollow != null && minFollow > maxFollow) {
            tempMin = maxFollow
            tempMax = minFollow
        }

        mParamsMap["minCollect"] = tempMin?.toString() ?: ""
        mParamsMap["maxCollect"] = tempMax?.toString() ?: ""

        mGoodsFollowCountAdapter?.select(tempMin?.toString(), tempMax?.toString())
        setFollowCountText()
    }

    /**
     * Shows "min-max", a single number when they are equal, "min以上" with only a minimum, "max以下"
     * with only a maximum, and nothing when both are blank.
     */
    private fun setFollowCountText() {
        val min = mParamsMap["minCollect"]
        val max = mParamsMap["maxCollect"]

        val content = StringBuilder()

        when {
            // For example min "100" and max "200" gives "100-200", while min "100" alone gives
            // "100以上".
            min.isNullOrBlank().not() && max.isNullOrBlank().not() -> if (min == max) {
                content.append(min)
            } else {
                content.append(min).append("-").append(max)
            }

            min.isNullOrBlank().not() -> content.append(min).append("以上")
            max.isNullOrBlank().not() -> content.append(max).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).value = content.toString()
    }

    /**
     * Sales count filter built like the follow count filter, writing "minVolume" and "maxVolume".
     */
    private fun initSaleCount() {

        mSaleCount = initSaleData()

        val contentView = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_sale_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        // Watchers 3 and 4 pass typed values to saveSaleCount.
        contentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        contentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)


        contentView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)

        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        contentView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        val minSale = mParamsMap["minVolume"]
        val maxSale = mParamsMap["maxVolume"]

        // Highlights the preset that matches the incoming bounds.
        mGoodsSaleCountAdapter?.select(minSale, maxSale)

        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as SaleBean

            // The empty branch makes a repeat click on the stored preset do nothing.
            if (bean.minSale == mParamsMap["minVolume"] && bean.maxSale == mParamsMap["maxVolume"]) {

            } else {
                contentView.findViewById<EditText>(R.id.etMinSale).setText("")
                contentView.findViewById<EditText>(R.id.etMaxSale).setText("")
                mParamsMap["minVolume"] = bean.minSale ?: ""
                mParamsMap["maxVolume"] = bean.maxSale ?: ""
                mGoodsSaleCountAdapter?.select(bean.minSale, bean.maxSale)
                setSaleCountText()
            }
        }
    }

    /**
     * Same layout as initFollowData: upper bound, lower bound, label, with "" meaning open on that
     * side.
     */
    private fun initSaleData(): MutableList<SaleBean> {
        val temp = mutableListOf<SaleBean>()
        temp.add(SaleBean("", "", "不限"))
        temp.add(SaleBean("100", "", "100以下"))
        temp.add(SaleBean("200", "100", "100-200"))
        temp.add(SaleBean("1000", "200", "200-1000"))
        temp.add(SaleBean("5000", "1000", "1000-5000"))
        temp.add(SaleBean("10000", "5000", "5000-10000"))
        temp.add(SaleBean("", "10000", "10000以上"))
        return temp
    }

    /**
     * Stores typed sales bounds in order. Values that toIntOrNull could not parse, including
     * blanks and numbers beyond Int range, arrive as null and are stored as "".
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        val realMinSale: Int?
        val realMaxSale: Int?

        if (minSale != null && maxSale != null) {
            // For example min 1000 and max 200 are stored as "200" and "1000".
            if (minSale > maxSale) {
                realMinSale = maxSale
                realMaxSale = minSale
            } else {
                realMinSale = minSale
                realMaxSale = maxSale
            }
        } else {
            realMinSale = minSale
            realMaxSale = maxSale
        }

        // The preset highlight and summary are refreshed from the same values just stored.
        mParamsMap["minVolume"] = realMinSale?.toString() ?: ""
        mParamsMap["maxVolume"] = realMaxSale?.toString() ?: ""

        mGoodsSaleCountAdapter?.select(realMinSale?.toString(), realMaxSale?.toString())
        setSaleCountText()
    }

    /**
     * Same text rules as setFollowCountText, applied to "minVolume" and "maxVolume".
     */
    private fun setSaleCountText() {
        val min = mParamsMap["minVolume"]
        val max = mParamsMap["maxVolume"]

        val content = StringBuilder()
        when {
            min.isNullOrBlank().not() && max.isNullOrBlank().not() -> if (min == max) {
                content.append(min)
            } else {
                content.append(min).append("-").append(max)
            }

            min.isNullOrBlank().not() -> content.append(min).append("以上")
            max.isNullOrBlank().not() -> content.append(max).append("以下")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).value = content.toString()
    }

    /**
     * Price filter built like sales and follow count. initGoodsLibsVisity and show() keep this
     * item hidden in the paths shown.
     */
    private fun initPrice() {
        mPriceData = initPriceData()

        val contentView = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_price,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        // Watchers 1 and 2 pass typed prices to savePrice.
        contentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        contentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)


        contentView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)

        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        contentView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter

        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]

        // Highlights the preset matching any incoming price bounds.
        mGoodsPriceAdapter?.select(minPrice, maxPrice)

        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as PriceBean

            // The empty branch ignores a repeat click on the stored preset.
            if (bean.minPrice == mParamsMap["minPrice"] && bean.maxPrice == mParamsMap["maxPrice"]) {

            } else {
                // Clearing the fields first lets the watcher writes happen before the preset
                // values are stored, so the preset wins.
                contentView.findViewById<EditText>(R.id.etMinPrice).setText("")
                contentView.findViewById<EditText>(R.id.etMaxPrice).setText("")

                mParamsMap["minPrice"] = bean.minPrice ?: ""
                mParamsMap["maxPrice"] = bean.maxPrice ?: ""
                mGoodsPriceAdapter?.select(bean.minPrice, bean.maxPrice)
                setPriceText()
            }
        }
    }

    /**
     * Orders the two typed prices before storing. For example 300 and 100 become "100" and "300";
     * null for a blank, non-numeric or overflowing entry is stored as "".
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        val realMinPrice: Int?
        val realMaxPrice: Int?

        if (minPrice != null && maxPrice != null) {
            if (minPrice > maxPrice) {
                realMinPrice = maxPrice
                realMaxPrice = minPrice
            } else {
                realMinPrice = minPrice
                realMaxPrice = maxPrice
            }
        } else {
            realMinPrice = minPrice
            realMaxPrice = maxPrice
        }


        // The preset highlight and summary follow the stored pair.
        mParamsMap["minPrice"] = realMinPrice?.toString() ?: ""
        mParamsMap["maxPrice"] = realMaxPrice?.toString() ?: ""
        mGoodsPriceAdapter?.select(realMinPrice?.toString(), realMaxPrice?.toString())
        setPriceText()
    }

    /**
     * Upper bound, lower bound, label, as the labels show; both empty means any price.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val temp = arrayListOf<PriceBean>()
        temp.add(PriceBean("", "", "不限"))
        temp.add(PriceBean("50", "", "50以下"))
        temp.add(PriceBean("100", "50", "50-100"))
        temp.add(PriceBean("200", "100", "100-200"))
        temp.add(PriceBean("300", "200", "200-300"))

        return temp
    }

    /**
     * Shows the stored season value, or blank when it is absent or cleared by "不限".
     */
    private fun setYearSeasonText() {
        val text = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).value = text
    }

    /**
     * Shows the current sub type on the lib type item.
     */
    private fun setGoodsLibTypeText() {
        val text = mParamsMap["Sell_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).value = text
    }

    /**
     * Writes the same "Sell_type" value onto the preheat type item, which initEnterType hides.
     */
    private fun setTypeText() {
        val text = mParamsMap["Sell_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).value = text
    }

    /**
     * isJhsItem is checked first, so if both flags were "1" the participated label would show.
     */
    private fun setJUHUASUANText() {
        when {
            mParamsMap["isJhsItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).value = "参与过聚划算的商品"
            }
            mParamsMap["isNotJhsItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).value = "未参与过聚划算的商品"
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue(null)
            }
        }
    }

    /**
     * Maps "1" to 天猫 and "0" to 淘宝; anything else clears the summary.
     */
    private fun setMarketTypeText() {
        when {
            mParamsMap["shopType"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).value = "天猫"
            mParamsMap["shopType"] == "0" -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).value = "淘宝"
            else -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue(null)
        }
    }

    /**
     * Shows the label for whichever live-stream flag is "1", checking isLiveItem first.
     */
    private fun setTaobaoLiveText() {
        when {
            mParamsMap["isLiveItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).value = "参与过淘宝直播的商品"
            }
            mParamsMap["isNotLiveItem"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).value = "未参与过淘宝直播的商品"
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue(null)
            }
        }
    }

    /**
     * Maps status codes "2" and "3" back to their labels; any other value shows no text.
     */
    private fun setGoodsStatusText() {
        when {
            mParamsMap["saleTypeStatus"] == "2" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).value = "在售"
            }
            mParamsMap["saleTypeStatus"] == "3" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).value = "已下架"
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
            }
        }
    }

    /**
     * 设置商场同款文本
     */
    private fun setMallStyleText() {
        // Checks isMallItem before isNotMallItem; a missing key and "" both fall through to null.
        if (mParamsMap["isMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue("与商场同款商品")
        } else if (mParamsMap["isNotMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue("与商场不同款商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue(null)
        }
    }

    /**
     * Shows "Sell_DAY_type" on the preheat date item, or blank when absent.
     */
    private fun setTypeDayText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).setValue("${mParamsMap["Sell_DAY_type"] ?: ""}")
    }

    /**
     * Removes the preheat day type and its day bounds, then selects 不限 and refreshes the summary.
     */
    private fun resetTypeDay() {
        mParamsMap.remove("Sell_DAY_type")
        mParamsMap.remove("preHeatMaxDay")
        mParamsMap.remove("preHeatMinDay")

        mGoodsPreSellDateAdapter?.select("不限")

        setTypeDayText()
    }

    /**
     * Unlike most resets, this one does not check visibility, so it always clears the sales keys
     * and both fields.
     */
    private fun resetSaleCount() {
        mParamsMap.put("minVolume", "")
        mParamsMap.put("maxVolume", "")

        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")

        mGoodsSaleCountAdapter?.select("", "")

        setSaleCountText()
    }

    private fun setLengthText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setValue("${mParamsMap["length"] ?: ""}")
    }

    private fun setAgeText() {
        // Joins the age picks with 、; for example [0-18岁, 19-23岁] shows "0-18岁、19-23岁". With no
        // picks or no adapter the text is empty.
        val value = if (mGoodsAgeAdapter?.mSelectType?.size ?: 0 > 0) {
            val result = StringBuilder()
            for (item in mGoodsAgeAdapter?.mSelectType!!) {
                result.append("$item、")
            }
            // Cuts the trailing separator left by the loop.
            result.substring(0, result.length - 1)
        } else {
            ""
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setValue(value)
    }

    /**
     * Same text rules as the sales and follow summaries, applied to "minPrice" and "maxPrice".
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]

        val priceText = StringBuilder()

        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                priceText.append(minPrice)
            } else {
                priceText.append(minPrice)
                priceText.append("-")
                priceText.append(maxPrice)
            }
        } else if (!minPrice.isNullOrBlank()) {
            priceText.append(minPrice)
            priceText.append("以上")
        } else if (!maxPrice.isNullOrBlank()) {
            priceText.append(maxPrice)
            priceText.append("以下")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(priceText.toString())
    }

    /**
     * Attaches this manager as the view, so presenter results come back through the override
     * methods below.
     */
    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Span-of-time filter for hot items, also writing "startDate" and "endDate". It shares those
     * keys with the listing date filter, so a change in one changes the other.
     */
    private fun initTime() {
        val timeView = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).mView.findViewById<FrameLayout>(R.id.flContent))

        val clParams = timeView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        // Sets the grid height to three rows of 48dp, 144dp in all.
        clParams.height = AppUtils.dp2px(48F * 3)
        timeView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val viewData = ArrayList<String>()
        viewData.addAll(AppUtils.resource.getStringArray(R.array.monitor_goods_array_date))

        mGoodsTimeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, viewData)
        timeView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsTimeAdapter

        // A repeat tap on the title (except 自定义) runs resetDate. 自定义 opens the picker, and the
        // remaining options pick a window by position.
        mGoodsTimeAdapter?.setOnItemClickListener { adapter, view, position ->
            var item = adapter.data[position] as String

            if (item == mGoodsTimeAdapter?.mTitle && item != "自定义") {
                resetDate()
                return@setOnItemClickListener
            }

            if ("自定义" == item) {
                // The listing date item is collapsed here, not the time item, so
                // onDatePickerResult handles the result as a range for these shared keys.
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()

                val intent = Intent(mActivity, DatePickerActivity::class.java)
                intent.putExtra("startDate", mParamsMap["startDate"])
                intent.putExtra("endDate", mParamsMap["endDate"])
                mActivity.startActivityForResult(intent, ApiConstants.HOME_GOODS_DATE_GET)
                mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

                return@setOnItemClickListener
            }

            // Position 1 is seven days and 2 is 15 days, both ending yesterday; 3 is last month to
            // yesterday.
            when (position) {
                1 -> {
                    mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                2 -> {
                    mParamsMap["startDate"] = DateUtils.getDate(-15)
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                3 -> {
                    mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                else -> {
                    // Any other position, including 0, becomes yesterday alone.
                    mParamsMap["startDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
            }
            setHotSellTimeText()
        }
        setHotSellTimeText()
    }

    /**
     * Shows the city when one is set, otherwise the province, otherwise blank.
     */
    private fun setAreaText() {
        val text = if (mParamsMap["city"].isNullOrEmpty()) {
            mParamsMap["province"] ?: ""
        } else {
            mParamsMap["city"] ?: ""
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiArea).setValue(text)
    }

    /**
     * Does nothing unless the time item is VISIBLE. It matches the stored range against yesterday,
     * seven, 15 days and last month, and highlights index 4 for any other range.
     */
    private fun setHotSellTimeText() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility != View.VISIBLE) {
            return
        }

        var startTime = mParamsMap["startDate"] ?: ""
        var endTime = mParamsMap["endDate"] ?: ""

        var timeText = ArrayList<String>()
        timeText.addAll(AppUtils.resource.getStringArray(R.array.monitor_goods_array_date))

        val selectTimeText = StringBuilder()

        // The check for index 1 uses DateUtils.getDate(-7), while the click handler stores
        // getSevenBeforeDate; index 1 is recognized only when those give the same date.
        if (startTime == DateUtils.getYesterdayDate() && endTime == DateUtils.getYesterdayDate()) {
            selectTimeText.append(timeText[0])
            mGoodsTimeAdapter?.select(timeText[0])
        } else if (startTime == DateUtils.getDate(-7) && endTime == DateUtils.getYesterdayDate()) {
            // Index 1 is recognized when getDate(-7) through yesterday is stored.
            selectTimeText.append(timeText[1])
            mGoodsTimeAdapter?.select(timeText[1])
        } else if (startTime == DateUtils.getDate(-15) && endTime == DateUtils.getYesterdayDate()) {
            selectTimeText.append(timeText[2])
            mGoodsTimeAdapter?.select(timeText[2])
        } else if (startTime == DateUtils.getLastMonthDate() && endTime == DateUtils.getYesterdayDate()) {
            selectTimeText.append(timeText[3])
            mGoodsTimeAdapter?.select(timeText[3])
        } else {
            if (startTime == endTime) {
                selectTimeText.append(startTime)
            } else {
                selectTimeText.append(startTime).append("至").append(endTime)
            }
            // Index 4 is the custom entry; the text shows the raw range, with one date when start
            // equals end.
            mGoodsTimeAdapter?.select(timeText[0 + 4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).setValue(selectTimeText.toString())
    }

    /**
     * Sets the range back to yesterday alone when the time item is visible; a hidden or invisible
     * item leaves the keys unchanged.
     */
    private fun resetHotSellTime() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility != View.VISIBLE) {
            return
        }

        // Because this writes the keys shared with the listing date filter, calling it after
        // resetDate puts yesterday back into the params.
        mParamsMap["startDate"] = DateUtils.getYesterdayDate()
        mParamsMap["endDate"] = DateUtils.getYesterdayDate()

        mGoodsTimeAdapter?.select("昨日")

        setHotSellTimeText()
    }

    /**
     * Two-level category picker. A first-level pick sets "rootCategoryId", resets the dependent
     * filters and requests shop types and styles; a second-level pick sets "categoryId" and
     * decides whether the property item shows.
     */
    private fun initCategory() {
        val mLayoutInflater = mActivity.layoutInflater

        val inflate = mLayoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )

        // The first-level list is hidden. The root stays selectable through the saved param and
        // the adapter's own selection callback, while only second-level entries are visible.
        inflate.rvCategoryFirst.visibility = View.GONE

        // Load the category data lazily on first open
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setOnClickListener {
            // Returning Unit keeps the lambda's type fixed; the data comes back through
            // onGetCategoryDataSuccess.
            if (mGoodsCategoryFirstAdapter?.data?.size ?: 0 == 0) {
                mPresenter?.getCategoryData()
            }
            Unit
        }

        inflate.rvCategorySecond.layoutManager = LinearLayoutManager(mActivity)
        inflate.rvCategoryFirst.layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)

        inflate.rvCategoryFirst.adapter = mGoodsCategoryFirstAdapter
        inflate.rvCategorySecond.adapter = mGoodsCategorySecondAdapter
        // Inflated without a parent and used as the second list's empty view.
        val view = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)

        mGoodsCategorySecondAdapter?.setEmptyView(view)


        //一级分类选择
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->

            val data = (adapter.data[position] as? CategoryBean) ?: return@setOnItemClickListener

            //获取一级分类id
            var rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            // A null id or the id already stored does nothing.
            val id = data.first?.id

            // id相同，代表不需要刷新分类
            if (id != null && !id.contentEquals(rootCategoryId)) {

                // Every filter that depends on the root is reset while the items are still
                // visible, because each reset skips hidden items.
                resetProperty()
                resetYearSeason()
                resetAge()
                resetLength()
                resetShopStyle()
                resetShopType()

                // An empty id clears the summary and hides all five category-dependent items.
                if (id.isEmpty()) {
                    setCategoryText("")
                    mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                } else {
                    setCategoryText("")
                    // Age and length visibility follow the industry lists, but not under 推荐, where
                    // those items keep their current visibility.
                    if (mEnterType != "推荐") {
                        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(id)) {
                            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                        }
                        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(id)) {
                            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                        }
                    }
                }
                // The root param is written after this call, so the visibility is decided from the
                // new id passed in.
                initYearSeasonVisity(id)
                rootCategoryId = id
                mParamsMap["rootCategoryId"] = rootCategoryId
                // These requests return through onGetShopTypeSuccess and onStyleSuc, which fill
                // the shop type and style lists for the new root.
                mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
                mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
                // A new root always clears the subcategory.
                var categoryId = ""
                mParamsMap["categoryId"] = categoryId
                mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
                // Shows the new root's subcategories and scrolls back to the top.
                mGoodsCategorySecondAdapter?.newData(data.second)
                inflate.rvCategorySecond.scrollToPosition(0)
            }
        }

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->

            val data =
                (adapter.data[position] as? CategoryBean.Second)
                    ?: return@setOnItemClickListener

            //获取选中一级分类
            val selectedFirst =
                mGoodsCategoryFirstAdapter!!.data.first { (it.first?.id == mGoodsCategoryFirstAdapter!!.id) }
                    .first as CategoryBean.First

            //获取选中二级分类
            val categoryId = mParamsMap["categoryId"] ?: ""

            // selectedFirst uses first{}, which throws NoSuchElementException when no first-level
            // entry has the adapter's id, so a root must be selected before a subcategory click.
            val id = data.id

            // A null id or the subcategory already stored does nothing.
            if (id != null && !id.contentEquals(categoryId)) {
                var mCategoryId = ""
                var mSelectedCategoryText = ""
                //选择默认
                resetProperty()
                // Position 0 works as the "all" entry: it stores "" and hides the property item.
                // resetProperty runs first while the item is still visible.
                if (position == 0) {

                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                } else {
                    //选择二级分类
                    mSelectedCategoryText = data.name.orEmpty()
                    // Under 推荐 the property item stays as it is, even for a real subcategory.
                    if (mEnterType != "推荐")
                        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
                    mCategoryId = id
                }
                // Only a real subcategory id is stored; the "all" entry stores "".
                mParamsMap["categoryId"] = mCategoryId
                mGoodsCategorySecondAdapter?.selectId(
                    mCategoryId
                )
                setCategoryText(mSelectedCategoryText)
            }
        }

        // When the first adapter changes its selection on its own, the second list follows.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.newData(categoryBean.second)
            }
        })

        // Restore the previously selected categories and their text
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            // Reselects the saved root and subcategory and builds the summary from the saved
            // subcategory's name, using whatever data the first adapter holds at this point.
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = mParamsMap["categoryId"] ?: ""

            mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
            mGoodsCategorySecondAdapter?.selectId(categoryId)
            val dataList = mGoodsCategoryFirstAdapter?.data
            val builder = StringBuilder()
            // The summary takes names whose id equals the saved subcategory and differs from the
            // root id.
            dataList?.forEach {
                if (rootCategoryId.isBlank())
                    mGoodsCategorySecondAdapter?.setNewData(null)
                else {
                    if (it.first?.id.orEmpty().isNotBlank()) {
                        if (rootCategoryId.contentEquals(it.first?.id.orEmpty())) {
                            mGoodsCategorySecondAdapter?.setNewData(it.second)
                            if (categoryId.isNotBlank()) {
                                it.second?.forEach {
                                    if (!it.id.orEmpty()
                                            .isBlank() && categoryId.contentEquals(it.id.orEmpty())
                                        && it.id.orEmpty() != rootCategoryId
                                    ) {
                                        builder.append(it.name)
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // An empty builder leaves the summary blank.
            setCategoryText(builder.toString())
        }
    }

    /**
     * 根据根品类控制筛选项的显示
     */
    private fun initRootCategoryId(){
        // Hides the five category-dependent items, then shows the ones allowed for the saved root.
        // Under 推荐 and 精选 they all stay hidden.
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility= View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility= View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
        // This return also skips the shop type and style requests below.
        if (mEnterType=="推荐"||mEnterType=="精选"){
            return
        }
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()){
            // Only the listed root ids turn on age or length here; any other root leaves both
            // hidden.
            when(mParamsMap["rootCategoryId"]){
                "16","30" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                }
                "50008165" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                }
            }
            // Shop style is made visible for any saved root, and the requests below can hide it
            // again through onStyleSuc.
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"]?:"")
            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"]?:"")

            // The property item shows for roots in the tag list. For other roots it stays hidden
            // when a subcategory list is set, and shows when a single subcategory is set.
            if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(mParamsMap["rootCategoryId"])){
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }else if (!CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(mParamsMap["rootCategoryId"])&&!mParamsMap["categoryIdList"].isNullOrBlank()){
                //根品类不在支持列表且选择了细分品类时，不显示商品属性筛选
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            }else if ((!mParamsMap["categoryId"].isNullOrBlank() || !mParamsMap["categoryIdList"].isNullOrBlank())){
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置父品类
     */
    private fun setCategoryText(selectedText: String) {
        // The category summary receives the given text as-is.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(selectedText)
    }

    /**
     * 遍历mSelectList获取选中的属性
     */
    private fun setPropertyText(selectedText: String) {
        // Joins every selected value across all property names with 、; for example {颜色: [红, 蓝]}
        // shows "红、蓝". The argument is not read.
        var propertyName = ""
        mBasePropertySecondAdapter?.mSelectList?.forEach {
            it.value.forEach {
                propertyName += "$it、"
            }
        }
        // Cuts the trailing 、 when anything was added.
        if (propertyName.length>0){
            propertyName = propertyName.subSequence(0,propertyName.length-1).toString()
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setValue(propertyName)
    }

    /**
     * 获取品类数据
     */
    private fun getCategoryData(){
        // Shows the overlay before the request, and both category callbacks hide it.
        showLoading()
        mPresenter?.getCategoryData()
    }

    /**
     * Null-safe on the overlay.
     */
    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * 添加状态改变监听器，展开时收起其他筛选项
     */
    private fun addStatusListener() {
        // Every item gets a listener that collapses all the others when it expands, so at most one
        // item is open. The key passed matches the item's key in mFiItems.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(0)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(9)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(12)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(14)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(15)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(16)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(17)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(18)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(19)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(20)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiArea).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(21)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(22)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(23)
                }
            }
        })
    }

    /**
     * Clears and refills mLengthData, so a second call does not duplicate entries.
     */
    private fun initLengthData() {
        mLengthData.clear()
        mLengthData.add("不限")
        val mArrayLength = AppUtils.resource.getStringArray(R.array.zk_body_length)
        mLengthData.addAll(mArrayLength)
    }

    /**
     * 折叠除了item之外的所有项
     */
    fun collapseOtherItem(item: Int) {
        // Every item except the given key that is currently expanded is toggled closed. A key with
        // no entry collapses them all.
        mFiItems?.run {
            this.forEach { 
                if (it.key != item && !it.value.isCollapse()) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * 价格是否已经存在数组中
     */
    private fun isPriceExistList(minKey: String?, maxKey: String?): Boolean {
        // True when a preset, whose bounds are not both null, has exactly these bounds. For
        // example "" and "" matches the 不限 entry, while "150" and "180" matches nothing.
        mPriceData?.run {
            this.forEach {
                // Equality is on the stored strings, so "050" would not match a preset "50".
                if (!(it.minPrice == null && it.maxPrice == null) && it.minPrice == minKey && it.maxPrice == maxKey) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 销量是否已经存在数组中
     */
    private fun isSaleExistList(minKey: String?, maxKey: String?): Boolean {
        // Used by show() to decide whether the incoming sales bounds are a preset, which leaves
        // the input fields empty, or typed values, which are put back into the fields.
        mSaleCount?.run {
            this.forEach {
                if (!(it.minSale == null && it.maxSale == null) && it.minSale == minKey && it.maxSale == maxKey) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 关注数是否已经存在数组中
     */
    private fun isFollowExistList(minKey: String?, maxKey: String?): Boolean {
        // Same check for follow bounds; a pair matching no preset is restored into the input
        // fields.
        mFollowCountData?.run {
            this.forEach {
                if (!((it.minFollow == null && it.maxFollow == null)) && it.minFollow == minKey && it.maxFollow == maxKey) {
                    return true
                }
            }
        }
        return false
    }

    /**
     *日期选择器回调
     * @param startDate 开始日期
     * @param endDate 结束日期
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        // Logs the raw dates, then routes them: to the first-launch range when that item is
        // visible and expanded, otherwise to the shared listing and time range.
        Log.d("startDate", startDate)
        Log.d("endDate", endDate)
        //如果是上新时间回调
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility == View.VISIBLE
                && !mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).isCollapse()
        ) {
            // Both empty means the picker returned no range, which is treated as a reset.
            mParamsMap.put("saleStartDate", startDate)
            mParamsMap.put("saleEndDate", endDate)
            if (startDate == "" && endDate == "") {
                resetFirstSaleDate()
            } else {
                setFirstSaleDateText()
            }
        } else {
            // Any other case writes the shared keys used by both the date and time filters.
            mParamsMap.put("startDate", startDate)
            mParamsMap.put("endDate", endDate)
            // resetHotSellTime runs after resetDate, so for a visible time item the shared keys
            // end at yesterday alone.
            if (startDate == "" && endDate == "") {
                resetDate()
                resetHotSellTime()
            } else {
                setDateText()
                setHotSellTimeText()
            }
        }
    }

    /**
     * 获取店铺类型成功
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        // Hides the overlay, and on the first success builds the shop type list and its click
        // handler.
        hideLoading()
        // The layout is inflated only once, and later results just replace the data.
        if (mGoodsShopTypeAdapter == null) {
            val view = mActivity.layoutInflater.inflate(
                    R.layout.layout_presell_day,
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(R.id.flContent)
            )
            val rvPresell = view.findViewById<RecyclerView>(R.id.rvPresell)
            rvPresell.layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            rvPresell.adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(bean)
                setShopTypeText("")
            }
        }
        // Each new result replaces the options; stored picks are compared against them in
        // selectList.
        mGoodsShopTypeAdapter?.setNewData(result)
    }

    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        // A null or empty result keeps the current options.
        if (result.isNullOrEmpty()) return
        mYearSeasonData.clear()
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }

    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.run { showError(this) }
    }

    //风格数据成功
    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()
        // The root id decides support below; under 推荐 and 精选 only the data is replaced.
        val categoryID = mParamsMap.get("rootCategoryId") ?: ""
        if (mEnterType == "推荐" || mEnterType == "精选") {

        } else {
            //隐藏风格
            if (list.size == 1) {
                // A list of exactly one style hides the item, since there is nothing to choose.
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            } else if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(categoryID)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            } else if (isShowShopType) {
                // Visible only for a supported root and when isShowShopType is still true after
                // the last visibility pass.
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            }
        }

        // The data is set even when the item is hidden.
        mGoodsShopStyleAdapter?.setNewData(list)
    }

    //获取地区成功
    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
        // Replaces the province list; a null list is passed as-is.
        mGoodsAreaFirstAdapter?.setNewData(list)
    }

    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        // A null or empty result keeps the fixed age ranges from initAge.
        if (result.isNullOrEmpty()) return
        mAgeData.clear()
        mAgeData.add("不限")
        mAgeData.addAll(result)
        mGoodsAgeAdapter?.setNewData(mAgeData)
    }

    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.run { showError(this) }
    }

    // Fills the goods filter panel from the parameter map; the text watchers are detached
    // while the inputs are filled and attached again afterwards.
    override fun show(paramsMap: HashMap<String, String>) {
        // The previous map is dropped and rebuilt from the argument, so keys absent from paramsMap
        // no longer apply.
        mParamsMap = HashMap()
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // Scrolls back to the top for each new showing.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)
        // Read before the visibility pass, which can change or clear keys through its resets.
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        // The default differs from the constructor's "" when "Sell_type" is missing.
        mEnterType = mParamsMap["Sell_type"] ?: "商品库热销"

        // Visibility is set first, so the restore steps below see the right items as visible or
        // hidden.
        initGoodsLibsVisity()

        // Emptying the list makes the next year/season click fetch fresh values.
        mYearSeasonData.clear()
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val dataFirst = mGoodsCategoryFirstAdapter?.data
        val secondName = StringBuilder()
        // With a blank root every pass empties the second list and moves on; otherwise the second
        // list of the matching root is shown.
        dataFirst?.forEach { item ->
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            // The subcategory name is searched in every first-level entry, not only the matching
            // root.
            val firstId = item.first?.id ?: ""
            if (!firstId.isBlank() && rootCategoryId.contentEquals(firstId)) {
                mGoodsCategorySecondAdapter?.setNewData(item.second)
            }
            // Without a subcategory no name is collected.
            if (categoryId.isBlank()) {
                return@forEach
            }
            item.second?.forEach { data ->
                if ((data.id ?: "").isNotBlank() && categoryId.contentEquals(data.id ?: "")
                        && (data.id ?: "") != firstId) {
                    // A name equal to the saved id that differs from its root id is appended to
                    // the summary.
                    secondName.append(data.name)
                }
            }
        }
        setCategoryText(secondName.toString())
        // Reapplies the root-dependent visibility, which also requests shop types and styles for
        // the saved root.
        initRootCategoryId()


        // Restores property picks from the JSON written on confirm; a missing or empty value
        // resets the property filter.
        val propertyValue = mParamsMap["propertyValue"] ?: ""
        if (propertyValue != "") {
            // The JSON is read as a LinkedHashMap of name to values, keeping the names in their
            // stored order.
            val type: Type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val map: LinkedHashMap<String, ArrayList<String>> =
                    GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(propertyValue, type)
            val linkHashMap = LinkedHashMap<String, ArrayList<String>>()
            // Names with no values are dropped before restoring.
            map.forEach {
                if (it.value.size != 0)
                    linkHashMap[it.key] = it.value
            }
            if (linkHashMap.isNotEmpty()) {
                // selectList is called only on API level N or higher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mBasePropertySecondAdapter?.selectList(linkHashMap)
                }
            }
        } else {
            resetProperty()
        }
        // Refreshes the summary from whatever picks remain after the restore.
        setPropertyText("")


        // The price item is hidden on every show.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE

        val minVolume = mParamsMap["minVolume"] ?: ""
        val maxVolume = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
        // A preset pair leaves the fields empty, while a typed pair is shown in them. The watchers
        // are detached, so setText does not save anything.
        val saleExistList = isSaleExistList(minVolume, maxVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (saleExistList) "" else minVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (saleExistList) "" else maxVolume)
        setSaleCountText()

        val minCollect = mParamsMap["minCollect"] ?: ""
        val maxCollect = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
        val followExistList = isFollowExistList(minCollect, maxCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (followExistList) "" else minCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (followExistList) "" else maxCollect)
        setFollowCountText()

        // Both dates present restore both summaries. Otherwise the reset defaults apply, and the
        // later time reset can set yesterday alone.
        if ((mParamsMap["startDate"] ?: "").isNotBlank() && (mParamsMap["endDate"] ?: "").isNotBlank()) {
            setDateText()
            setHotSellTimeText()
        } else {
            resetDate()
            resetHotSellTime()
        }
        // Clears the type list, then refreshes both summaries that show "Sell_type".
        mTypeData.clear()
        setGoodsLibTypeText()
        setTypeText()

        // The preheat day type falls back to 不限.
        mGoodsPreSellDateAdapter?.select(mParamsMap["Sell_DAY_type"] ?: "不限")
        setTypeDayText()

        // Age picks are cleared and restored only for roots in the age list. An empty "age" splits
        // into [""], so selectList always receives at least one element.
        mGoodsAgeAdapter?.clearList()
        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(mParamsMap["rootCategoryId"])) {
            val mAge = (mParamsMap["age"] ?: "").split(",")
            if (mAge.isNotEmpty()) {
                mGoodsAgeAdapter?.selectList(mAge)
            }

        }
        setAgeText()

        // Length is restored only for roots that support it; otherwise 不限 is selected while
        // "length" stays in the map.
        if (!CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            mGoodsLengthAdapter?.select("不限")
        } else {
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        
        setLengthText()

        // Cleared again here, and the season value is reselected by name.
        mYearSeasonData.clear()
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()

        // Each flag filter is reselected from its keys: "1" on the positive key wins, then the
        // negative key, then 不限.
        if (mGoodsJuHuaSuanAdapter != null) {
            val isJhsItem = (mParamsMap["isJhsItem"] ?: "")
            mGoodsJuHuaSuanAdapter?.select(if(isJhsItem=="1") "参与过聚划算的商品"
            else {
                if ((mParamsMap["isNotJhsItem"] ?: "")=="1") "未参与过聚划算的商品"
                else "不限"
            })
        }
        setJUHUASUANText()

        if (mGoodsMarketStyleAdapter != null) {
            val isMallItem = (mParamsMap["isMallItem"] ?: "")
            mGoodsMarketStyleAdapter?.select(if(isMallItem=="1") "与商场同款商品"
            else {
                if ((mParamsMap["isNotMallItem"] ?: "")=="1") "与商场不同款商品"
                else "不限"
            })
        }
        setMallStyleText()

        if (mGoodsTaobaoLiveAdapter != null) {
            val isLiveItem = (mParamsMap["isLiveItem"] ?: "")
            mGoodsTaobaoLiveAdapter?.select(if(isLiveItem=="1") "参与过淘宝直播的商品"
            else {
                if ((mParamsMap["isNotLiveItem"] ?: "")=="1") "未参与过淘宝直播的商品"
                else "不限"
            })
        }
        setTaobaoLiveText()

        // The status options are reset to the fixed three each time, after the matching one is
        // selected.
        val mStatusType = arrayListOf("不限", "在售", "已下架")
        when (mParamsMap["saleTypeStatus"]) {
            "2" -> {
                mGoodsStatusAdapter?.select("在售")
            }
            "3" -> {
                mGoodsStatusAdapter?.select("已下架")
            }
            else -> {
                mGoodsStatusAdapter?.select("不限")
            }
        }
        mGoodsStatusAdapter?.setNewData(mStatusType)
        setGoodsStatusText()

        // Maps "0" to 淘宝 and "1" to 天猫, and any other value to 不限.
        mGoodsMarketTypeAdapter?.select(
                when (mParamsMap["shopType"] ?: "") {
                    "0" -> "淘宝"
                    "1" -> "天猫"
                    else -> "不限"
                }
        )
        setMarketTypeText()

        // Shop style is hidden for roots outside the supported list.
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(mParamsMap["rootCategoryId"] ?: "")) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        // Comma-separated labels from the confirm step are split back into picks. As with age, an
        // empty value splits into [""].
        val mShopType = (mParamsMap["shopLabel"] ?: "").split(",")
        if (mShopType.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(mShopType)
        }
        setShopTypeText("")
        val mShopStyle = (mParamsMap["shopStyle"] ?: "").split(",")
        if (mShopStyle.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(mShopStyle)
        }
        setShopStyleText("")

        (mParamsMap["province"] ?: "").let { province ->
            if (province.isEmpty()) {
                // An empty province is cleared through resetArea, which does nothing while the
                // area item is hidden.
                resetArea()
            } else {
                // The province is found by name, and its cities are loaded before the saved city
                // is reselected.
                mGoodsAreaFirstAdapter?.selectPositionByString(province)
                val position: BaseAreaBean? = mGoodsAreaFirstAdapter?.let { adapter ->
                    adapter.data?.get(adapter.mSelectPosition)
                }
                position?.cityArr?.let { city ->
                    if (city.isNotEmpty()) {
                        // Cities are replaced only when the province has any, and a saved city is
                        // reselected by name.
                        mGoodsAreaSecondAdapter?.newData(city)
                        (mParamsMap["city"] ?: "").let { city ->
                            if (city.isNotEmpty()) {
                                mGoodsAreaSecondAdapter?.selectPosition(city)
                            }
                        }
                    }
                }
                setAreaText()
            }
        }

        // The new-arrival flag item is shown only for the "新品" type and is reselected from
        // "onlyFirstNewFlag". For other types it is reset while still visible and then hidden.
        if ((mParamsMap["type"] ?: "") == "新品") {
            (mParamsMap["onlyFirstNewFlag"] ?: "").let { flag ->
                mSellSignAdapter?.select(when {
                    flag == "0" -> {
                        "非首次上新"
                    }
                    flag == "1" -> {
                        "首次上新"
                    }
                    else -> {
                        "全部新品"
                    }
                })
            }
            setIsOnlyNewText()
            // VISIBLE is set after the reselect, overriding whatever the visibility pass decided.
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
        } else {
            // The reset runs before GONE is set, because resetSellSign skips a hidden item.
            resetSellSign()
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.GONE
        }

        // Refreshes the first-launch summary from the restored range.
        setFirstSaleDateText()

        // The watchers are reattached only after every field was filled, so later typing saves
        // again.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        // Slides the refilled panel in.
        showView()
    }

    // Only the first call applies the chosen property to the adapters; later calls just count.
    private fun onPropertyChosen(
        index: Ref.IntRef,
        manager: GoodsLibChooseManagerV2,
        filterMap: Map<String, ArrayList<String>>,
        t: String,
        u: ArrayList<*>
    ) {
        // index counts the calls. The first call selects property name t, restores all picks from
        // filterMap and, when exactly one PropertyBean is named t, shows its values.
        if (index.element == 0) {
            manager.mBasePropertyFirstAdapter?.selectItem(t)
            // The cast requires filterMap to be a LinkedHashMap at runtime.
            manager.mBasePropertySecondAdapter?.selectList(filterMap as LinkedHashMap<String, ArrayList<String>>)

            val mFilteredPropertyDataList2 = ArrayList<PropertyBean>()

            // A null data list throws here with this message, instead of failing at the cast
            // below.
            val mData = manager.mBasePropertyFirstAdapter?.data
                ?: throw NullPointerException("null cannot be cast to non-null type java.util.ArrayList<com.talravel.aidata.mvp.aidata.goods.model.PropertyBean>{ kotlin.collections.TypeAliasesKt.ArrayList<com.talravel.aidata.mvp.aidata.goods.model.PropertyBean> }")
            mFilteredPropertyDataList2.addAll(mData as ArrayList<PropertyBean>)

            // Exactly one match is needed to fill the right list; none or duplicates leave it
            // unchanged.
            val mPropertyDataList = mFilteredPropertyDataList2.filter { it.propertyName == t }
            if (mPropertyDataList.size == 1) {
                manager.mBasePropertySecondAdapter?.newData(t, mPropertyDataList[0].propertyValue)
            }
        }
        // Incremented on every call, so only the first call in a sequence applies the selection.
        index.element++
    }

    // Shows or hides the filter items for the current enter type and request params
    private fun initGoodsLibsVisity()
    {
        // isShowShopType starts true on each pass, and the rules below set it false where shop
        // style must stay off.
        isShowShopType=true
        val rootCategoryId = mParamsMap["rootCategoryId"]?:""

        // 精选 resets and hides most items. Each reset runs just before its GONE, while the item is
        // still visible, so the matching params are cleared.
        if(mEnterType == "精选"){
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
            // Year/season is reset here without being hidden; initYearSeasonVisity below hides it
            // for 精选.
            resetYearSeason()
            mContentView.findViewById<TextView>(R.id.mTvGoodsSign).visibility = View.GONE
            mContentView.findViewById<TextView>(R.id.mTvGoodsMarketSign).visibility = View.GONE
            resetDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            resetProperty()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility =
                View.GONE
            resetPrice()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE
            resetSaleCount()
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.GONE
            resetFollowCount()
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility =
                View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
            resetHotSellTime()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            resetJuHuaSuan()
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.GONE
            resetMarketStyle()
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility = View.GONE
            //淘宝后台特殊款
            resetTaobaoLive()
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = View.GONE
            resetShopType()
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            resetShopStyle()
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            resetArea()
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.GONE
            resetGoodsStatus()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
        }else{
            // Every other enter type shows the common items, keeps price hidden, and hides the
            // new-arrival flag until the type branches below decide.
            mContentView.findViewById<TextView>(R.id.mTvGoodsSign).visibility = View.VISIBLE
            mContentView.findViewById<TextView>(R.id.mTvGoodsMarketSign).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            //销售价格
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
            // Shop style shows only for supported roots whose style list has already arrived; with
            // no data its visibility is left unchanged.
            if(CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == rootCategoryId }) {
                // The check is written as == false so that a null adapter or null data also counts
                // as no data.
                if(mGoodsShopStyleAdapter?.data?.isEmpty()== false) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                }
            }else{
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.GONE
        }
        // "IS_SHOW_CATEGORY" "1" swaps the sub type grid for the category picker; any other value
        // does the reverse.
        if(mParamsMap["IS_SHOW_CATEGORY"]== "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility = View.VISIBLE
        }else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility = View.VISIBLE
        }
        // Keeps the sub type highlight in step with mEnterType.
        mGoodsLibTypeAdapter?.select(mEnterType)

        //初始化年份
        initYearSeasonVisity(rootCategoryId)

        // Reapplies the root-dependent visibility after the common rules.
        initRootCategoryId()
        val enterParamsType=mParamsMap["type"]?:""
        // The first-launch item is shown by default, and the listing date item is retitled; the
        // type branches below may hide both.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.VISIBLE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("上架时间")
        // 热销 swaps in the hot sub type names, shows the time span instead of listing dates, and
        // treats 首发热销 separately.
        if(enterParamsType == "热销"){
            mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mHotTitleList)
            //跨度时间
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            // 首发热销 keeps shop style visible and clears and hides the first-launch range.
            if(mEnterType == "首发热销") {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                resetFirstSaleDate()
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            }else{
                // When "isShowShopType" is "1", an empty start date defaults both dates to
                // yesterday, and shop style is turned off and reset before being hidden.
                if(mParamsMap["isShowShopType"]=="1") {
                    val startDate=mParamsMap["startDate"]?:""
                    // Only the start date is checked, so a map with a start date but no end date
                    // is left unchanged.
                    if(startDate==""){
                        mParamsMap["startDate"]=DateUtils.getYesterdayDate()
                        mParamsMap["endDate"]=DateUtils.getYesterdayDate()
                        setDateText()
                    }
                    // Setting the field false also makes later onStyleSuc calls keep shop style
                    // hidden.
                    isShowShopType=false
                    resetShopStyle()
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility =
                        View.GONE
                }else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                }
            }
        }else if(enterParamsType == "推荐"){
            // 推荐 hides nearly everything and keeps only the listing date and market type items
            // visible.
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility = View.GONE
            mContentView.findViewById<TextView>(R.id.mTvGoodsSign).visibility = View.GONE
            mContentView.findViewById<TextView>(R.id.mTvGoodsMarketSign).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            //属性
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
            //跨度时间
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility = View.GONE
            //淘宝后台特殊款
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).visibility = View.VISIBLE
            //店铺情况
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            //地区
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.GONE
        }else if(enterParamsType == "活动"){
            //活动
            val list= arrayListOf<String>()
            // The sub type names come from the activity list, with "" for a missing name.
            HomeGoodsLibraryPresenter.mGoodsLibActiveBeanList.forEach {
                list.add(it.activityName?:"")
            }
            mGoodsLibTypeAdapter?.setNewData(list)
            //跨度时间
            resetHotSellTime()
            // The time span is reset before it is hidden, and the listing date likewise, so
            // neither range remains in the params.
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            resetDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            //店铺情况
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        } else if(mEnterType == "精选"){
            // Reached only when "type" is none of 热销, 推荐 or 活动 and the enter type is 精选.
            resetFirstSaleDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
        }else{  //新品上架
            // Any other type is handled as new arrivals: it shows the flag filter, loads the new
            // sub type names, and resets and hides status, listing date, time span and
            // first-launch date.
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
            mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mNewTitleList)
            //商品状态
            resetGoodsStatus()
            // Each reset in this branch runs before its GONE, while the item is still visible.
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
            //店铺情况
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            //上新时间
            resetDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            //跨度时间
            resetHotSellTime()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            resetFirstSaleDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            //新品不展示全部店铺
            if(mEnterType!="昨日上新"&&mEnterType!="当季新品"&&mEnterType!="高库存新品"){
                // Only the three listed new-arrival sub types keep shop style; every other one
                // turns it off and clears it.
                isShowShopType=false
                resetShopStyle()
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            }
        }
    }

    /**
     * These presenter callbacks have empty bodies; the matching results are ignored by this panel.
     */
    override fun complete() {
    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun onGetShopTypeError(errorDesc: String?) {
    }

    override fun showInvalidAccount(code: Int) {
    }

    // Reads the edited min/max filter field together with its counterpart and saves the pair.
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        /**
         * Only afterTextChanged does work; the other two callbacks are empty.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * A null Editable is ignored. The field is first cleaned, then the value and its
         * counterpart field are read and saved through the matching save method.
         */
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Drop a single leading zero when more digits follow
                if (it.length > 1 && it.startsWith("0")) {
                    // Deleting from the Editable runs the watchers again with the shorter text, so
                    // "007" becomes "07" and then "7" through nested calls before the outer call
                    // goes on.
                    it.delete(0, 1)
                }
                // mType picks the field pair and side; any other number does nothing.
                when (mType) {
                    1 -> minPriceText(it)
                    2 -> maxPriceText(it)
                    3 -> minSaleCount(it)
                    4 -> maxSaleCount(it)
                    5 -> minFollowCount(it)
                    6 -> maxFollowCount(it)
                }
            }
        }

        /**
         * Pairs the typed minimum with the current maximum field. Blank or non-numeric text, or a
         * value beyond Int range, gives null, which is stored as "".
         */
        private fun minPriceText(it: Editable) {
            val minPrice = it.toString().toIntOrNull()
            // The counterpart is read from the view each time, so both bounds are always saved
            // together.
            val maxPrice = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun maxPriceText(it: Editable) {
            val maxPrice = it.toString().toIntOrNull()
            val minPrice = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minSaleCount(it: Editable) {
            val minSale = it.toString().toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun maxSaleCount(it: Editable) {
            val maxSale = it.toString().toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun minFollowCount(it: Editable) {
            val minFollow = it.toString().toIntOrNull()
            val maxFollow = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        private fun maxFollowCount(it: Editable) {
            val maxFollow = it.toString().toIntOrNull()
            val minFollow = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }
    }
}
