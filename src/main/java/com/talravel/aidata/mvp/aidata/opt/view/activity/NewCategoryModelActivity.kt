package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.view.View
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.CreateHotTagAdapter
import com.talravel.aidata.adapter.GoodsCategoryFirstAdapter
import com.talravel.aidata.adapter.GoodsCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsFirstSaleAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.adapter.GoodsMonthSaleAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.adapter.GoodsStatusAdapter
import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.model.FirstDaySaleBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsStatusBean
import com.talravel.aidata.mvp.aidata.goods.model.MonthSaleBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.opt.impl.NewCategoryModelContract
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean
import com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter
import com.talravel.aidata.mvp.aidata.opt.view.dialog.ExitConfirmDialog
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.KhLog
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.FilterItemView

class NewCategoryModelActivity : BaseInjectActivity<NewCategoryModelPresenter>(), NewCategoryModelContract.View {


    private var mIsEdit = false    //是否是编辑选项
    private var mModelBean: OptCategoryModelBean? = null   //内容详情
    private var mGoodsStatusData: ArrayList<GoodsStatusBean>? = null         //存储状态筛选值
    private var mFiItems: HashMap<Int, FilterItemView>? = null               //存放所有筛选项

    internal var mConfirmDialog: ExitConfirmDialog? = null              //动作确认
    private var mParamsMap = HashMap<String, String>()
    private var mImageUrl: String? = null                                                   //封面图
    private var mIsShowToolBarBg = false

    private var mFilePath: String? = null
    private var mTagList = ArrayList<String>()                                  //TAG的集合
    private var mMyGroupData = ArrayList<TeamGroupBean>()
    private var mTeamGroupData = ArrayList<TeamGroupBean>()
    private var mAllGroupData = ArrayList<TeamGroupBean>()

    private var mFirstDaySaleData: List<FirstDaySaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null
    private var mMonthSaleData: List<MonthSaleBean>? = null
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null

    private lateinit var mCreateHotTagAdapter: CreateHotTagAdapter
    private lateinit var mGoodsCategoryFirstAdapter: GoodsCategoryFirstAdapter
    private lateinit var mGoodsCategorySecondAdapter: GoodsCategorySecondAdapter
    private lateinit var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter
    private lateinit var mGoodsFirstSaleAdapter: GoodsFirstSaleAdapter
    private lateinit var mGoodsFollowCountAdapter: GoodsFollowCountAdapter
    private lateinit var mGoodsMonthSaleAdapter: GoodsMonthSaleAdapter
    private lateinit var mGoodsPriceAdapter: GoodsPriceAdapter
    private lateinit var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter
    private lateinit var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter
    private lateinit var mGoodsSaleCountAdapter: GoodsSaleCountAdapter
    private lateinit var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter
    private lateinit var mGoodsShopTypeAdapter: GoodsShopTypeAdapter
    private lateinit var mGoodsStatusAdapter: GoodsStatusAdapter

    /**
     * Each listener carries an id from 1 to 10 that identifies its field; odd ids are the min
     * inputs and even ids the max inputs, in the pairs price, sale count, follow count, first-day
     * sale and month sale.
     */
    private val mPriceMinTextListener = TextChangedListener(1)
    private val mPriceMaxTextListener = TextChangedListener(2)
    private val mSaleCountMinTextListener = TextChangedListener(3)
    private val mSaleCountMaxTextListener = TextChangedListener(4)
    private val mFollowCountMinTextListener = TextChangedListener(5)
    private val mFollowCountMaxTextListener = TextChangedListener(6)
    private val mFirstSaleMinTextListener = TextChangedListener(7)
    private val mFirstSaleMaxTextListener = TextChangedListener(8)
    private val mMonthSaleMinTextListener = TextChangedListener(9)
    private val mMonthSaleMaxTextListener = TextChangedListener(10)


    override fun initInject() {
        getActivityComponent().inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this as BaseContract.BaseView)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        // The window is made transparent, so content draws under the status bar; this placeholder
        // view is sized to the status bar height to push the layout below it.
        findViewById<View>(R.id.viewStatus).layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initWidget() {
        super.initWidget()
        TrackLogManager.sendAiDataTrackLog(5100006)
        // initData must run before the check on mIsEdit below, since it is what sets edit or
        // create mode.
        initData()
        initView()
        initFilterViews()

        // The tracked page name depends on whether an existing template is being edited or a new
        // one created.
        if (mIsEdit)
            TrackLogManager.changePage("categoryChooseTemplateEdit")
        else
            TrackLogManager.changePage("categoryChooseTemplateCreate")
    }

    /**
     * 初始化数据
     * 如果获取到传来的数据
     * 解析一遍，给mParamsMap赋值
     */
    private fun initData() {
        val dataStr = intent.getStringExtra("data")
        // A null or blank "data" extra means a new template is being created; any other value is
        // taken as the JSON of an existing OptCategoryModelBean, and the screen opens in edit
        // mode.
        if (dataStr.isNullOrBlank()) {
            mIsEdit = false
        } else {
            mIsEdit = true
            mModelBean = GsonUtil.mGson.fromJson(dataStr, OptCategoryModelBean::class.java)
            // In edit mode the cover image starts from the saved template's frontCoverImg.
            mImageUrl = mModelBean?.frontCoverImg
            //先解析template_content内容
            val templateContent = mModelBean?.templateContent
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            // templateContent is a flat map of string to string, so nested values such as tagList
            // and propertyMap arrive as JSON strings of their own and need a second parse.
            val params = GsonUtil.mGson.fromJson<HashMap<String, String>>(templateContent, type)
            //获取TAG内容
            val tagList = params["tagList"]
            if (!tagList.isNullOrBlank()) {
                val tagType = object : TypeToken<ArrayList<String>>() {}.type
                // The parsed list replaces the default empty list only when tagList has content;
                // otherwise mTagList stays empty.
                mTagList = GsonUtil.mGson.fromJson<ArrayList<String>>(tagList, tagType)
            }

            //获取筛选项
            val propertyMap = params["propertyMap"]
            // propertyMap is stored only when it has content, so an empty one leaves the key out
            // of mParamsMap instead of storing "".
            if (!propertyMap.isNullOrBlank()) {
                mParamsMap["propertyMap"] = propertyMap
            }
            // Every other filter key is always written, with "" for anything missing, so later
            // reads of these keys find a value, possibly empty, rather than no entry.
            mParamsMap["rootCategoryId"] = params["rootCategoryId"] ?: ""
            mParamsMap["categoryId"] = params["categoryId"] ?: ""
            mParamsMap["minPrice"] = params["minPrice"] ?: ""
            mParamsMap["maxPrice"] = params["maxPrice"] ?: ""
            mParamsMap["startDate"] = params["startDate"] ?: ""
            mParamsMap["endDate"] = params["endDate"] ?: ""
            mParamsMap["minVolume"] = params["minVolume"] ?: ""
            mParamsMap["maxVolume"] = params["maxVolume"] ?: ""
            mParamsMap["minCollect"] = params["minCollect"] ?: ""
            mParamsMap["maxCollect"] = params["maxCollect"] ?: ""
            mParamsMap["groupId"] = params["groupId"] ?: ""
            mParamsMap["shopType"] = params["shopType"] ?: ""
            mParamsMap["saleTypeStatus"] = params["saleTypeStatus"] ?: ""
            mParamsMap["firstDayMinVolume"] = params["firstDayMinVolume"] ?: ""
            mParamsMap["firstDayMaxVolume"] = params["firstDayMaxVolume"] ?: ""
            mParamsMap["monthMinVolume"] = params["monthMinVolume"] ?: ""
            mParamsMap["monthMaxVolume"] = params["monthMaxVolume"] ?: ""
            KhLog.e("解析后的值是： " + GsonUtil.mGson.toJson(mParamsMap))
        }

    }

    private fun initFilterViews() {
        addStatusListener()
        initCategory()
        initProperty()
        initPrice()
        initSaleTime()
        initSaleCount()
        initFollowCount()
        initShopType()
        initGoodsStatus()
        initFirstDaySale()
        initMonthSale()
        showShopGroupView()

    }

}
