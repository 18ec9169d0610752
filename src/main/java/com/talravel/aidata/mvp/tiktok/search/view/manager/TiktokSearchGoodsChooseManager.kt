/*
 * Runs a slide-up filter panel for goods search. It fills fourteen collapsible FilterItemView
 * sections with option lists, preset ranges and typed number inputs, and stores each choice as a
 * string entry in mParamsMap. On construction it copies the caller's map, attaches a
 * TiktokBaseManagerPresenter and builds every section. It then asks the presenter for ship-from
 * areas, categories and styles, which come back through the on...Suc callbacks. show reloads a new
 * map into every section's adapters, labels and inputs, with the text watchers detached while it
 * writes. The right button hides the panel and passes mParamsMap to the stored function, and the
 * left button clears every filter.
 */
package com.talravel.aidata.mvp.tiktok.search.view.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.mvp.tiktok.search.model.ViewBean
import com.talravel.aidata.mvp.tiktok.search.view.adapter.GoodsViewAdapter
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * The activity supplies the inflater, resources and window used for the blurred backdrop. view is
 * the panel root that holds every FilterItemView id looked up below. paramsMap seeds the starting
 * filters and may be null. function receives the finished map when the user applies.
 */
class TiktokSearchGoodsChooseManager(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: (HashMap<String, String>) -> Unit) :
        TiktokBaseManagerContract.View,
        TiktokBaseManagerImpl{

    /**
     * Working filter state, keyed by request parameter name. In the label builders, an empty
     * string and a missing key both read as no filter. show replaces this map with a new one
     * instead of clearing it, so taps made after the next show do not edit a map already handed to
     * mFunction.
     */
    private var mParamsMap = hashMapOf<String, String>()

    /**
     * Apply callback. show replaces it each time, so the result goes to whoever opened the panel
     * last.
     */
    private var mFunction: (HashMap<String, String>) -> Unit = function

    private var mTiktokTopListAdapter: BaseTypeAdapter? = null
    /**
     * Sections keyed 1 to 14, filled in initRootView. collapseOtherItem and hide walk this map,
     * and each key must equal the number its section passes in addStatusListener.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mResourceAdapter: BaseTypeAdapter? = null
    private var mDateAdapter: BaseTypeAdapter? = null
    private var mIsVideoGoodsAdapter: BaseTypeAdapter? = null
    private var mIsLiveGoodsAdapter: BaseTypeAdapter? = null
    private var mIsTiktokSelectedAdapter: BaseTypeAdapter? = null
    private var mIsRecommendBloggerAdapter: BaseTypeAdapter? = null
    private var mIsBrandGoodsAdapter: BaseTypeAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsViewAdapter: GoodsViewAdapter? =null
    private var mFromAreaAdapter: FromAreaAdapter? = null
    private var mViewLoading: View? = null
    /**
     * The preset rows are kept in fields so that isPriceExistList, isSaleExistList and
     * isViewExistList can tell a preset range from a typed one when show restores a map.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mViewNumData: ArrayList<ViewBean>? =null
    private var mStyleAdapter: BaseTypeAdapter? = null
    /**
     * Copied from the enterType parameter. The value "搜索" hides the category and resource sections
     * in initEnterType.
     */
    private var mEnterType: String = ""



    var mActivity: Activity = activity
    /**
     * 输入框监听器
     */
    private val mPriceMinTextListener = TextChangedListener(1)
    private val mPriceMaxTextListener = TextChangedListener(2)
    private val mSaleCountMinTextListener = TextChangedListener(3)
    private val mSaleCountMaxTextListener = TextChangedListener(4)
    private val mViewMinTextListener = TextChangedListener(5)
    private val mViewMaxTextListener = TextChangedListener(6)
    /**
     * 页面背景的模糊
     */
    var mBlur: Bitmap? = null

    /**
     * Created and attached in initPresenter before any section is built, because initCategory
     * already calls it during construction. dismiss detaches it.
     */
    private var mPresenter: TiktokBaseManagerPresenter? = null

    /**
     * The panel root. It is assigned at the start of onViewCreate, so any access earlier in the
     * init order would throw for an uninitialized lateinit.
     */
    private lateinit var mContentView: View

    /**
     * The order matters. The presenter must exist before onViewCreate, because initCategory
     * fetches categories through it. mContentView is assigned inside onViewCreate, and
     * addStatusListener and initEnterType read it afterwards.
     */
    init {
        // Copies the entries instead of keeping the caller's map, so taps change only this
        // manager's copy until apply.
        paramsMap?.let {
            for ((key, value) in it) {
                mParamsMap[key] = value
            }
        }
        mEnterType = mParamsMap["enterType"] ?: ""
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initEnterType()

        // Ship-from areas arrive later in onFromAreaSuc, and the area list stays empty until then.
        mPresenter?.getFromAreaList()
        // Styles are requested per root category id, and only while the style section is showing.
        // An empty style response hides the section, and this check then skips later requests.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility == View.VISIBLE) {
            mPresenter?.getStyleData(mParamsMap["rootCategoryId"].orEmpty())
        }

        // Starts the slide-in. The dim backdrop colour is set only when the animation ends.
        showView()
    }

    /**
     * 上榜列表
     */
    private fun initTiktokTopList() {
        // The content is inflated straight into the section's flContent frame. Because inflate
        // with a parent attaches the layout and returns that parent, the findViewById calls below
        // search inside the frame.
        val presellDayContentView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).mView.findViewById<FrameLayout>(R.id.flContent)
            )
        presellDayContentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val tiktokList = arrayListOf<String>()
        tiktokList.add("不限")
        tiktokList.add("上榜过")
        tiktokList.add("未上榜过")
        mTiktokTopListAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, tiktokList)
        presellDayContentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mTiktokTopListAdapter
        // A tap on the row already recorded as the adapter's mTitle does nothing. Index 1 stores
        // isHotStyleRank "1", index 2 stores "0", and the "不限" row stores an empty value. The
        // label shows the row text, or nothing for "不限".
        mTiktokTopListAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentItem = adapter.data[position] as String
            if (currentItem == mTiktokTopListAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val tab = if (currentItem == "不限") {
                ""
            } else {
                currentItem
            }
            when(tiktokList.indexOf(currentItem)){
                1->mParamsMap["isHotStyleRank"] = "1"
                2->mParamsMap["isHotStyleRank"] = "0"
                else->mParamsMap["isHotStyleRank"] = ""
            }
            mTiktokTopListAdapter?.select(currentItem)
            setTiktokTopList(tab)
        }
        // Starts with an empty label. show later restores any stored choice.
        setTiktokTopList("")
    }

    private fun setTiktokTopList(mText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).setValue(mText)
    }

    /**
     * Removes the key entirely, whereas the click handler's "不限" branch stores an empty value.
     * Both read as no filter in the labels.
     */
    private fun resetTiktokTopList(){
        mParamsMap.remove("isHotStyleRank")
        mTiktokTopListAdapter?.select("")
        setTiktokTopList("")
    }
    /**
     * 月销量
     */
    private fun resetSaleCount() {
        // Blanks both bounds, then clears the inputs. Clearing the inputs also fires the sale
        // watchers, which call saveSaleCount with two nulls and so write the same empty values
        // again.
        mParamsMap["minWindowSaleVolume30day"] = ""
        mParamsMap["maxWindowSaleVolume30day"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    /**
     * Builds the section label from the stored bounds. Two equal bounds give one number, two
     * different bounds give "min~max", a lone minimum gets "以上", a lone maximum gets "以下", and no
     * bounds give an empty label. For example, 200 and 500 give "200~500", and a lone maximum of
     * 100 gives "100以下".
     */
    private fun setSaleCountText() {
        val minPrice = mParamsMap["minWindowSaleVolume30day"]
        val maxPrice = mParamsMap["maxWindowSaleVolume30day"]
        val builder = StringBuilder()
        when {
            minPrice.isNullOrBlank().not() && maxPrice.isNullOrBlank().not() -> {
                if (minPrice == maxPrice) {
                    builder.append(minPrice)
                } else {
                    builder.append(minPrice)
                    builder.append("~")
                    builder.append(maxPrice)
                }
            }
            minPrice.isNullOrBlank().not() -> {
                builder.append(minPrice)
                builder.append("以上")
            }
            maxPrice.isNullOrBlank().not() -> {
                builder.append(maxPrice)
                builder.append("以下")
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsMonthSale).setValue(builder.toString())
    }

    /**
     * 月浏览
     */

    private fun resetViewNum(){
        mParamsMap["minWindowViewNum30day"] = ""
        mParamsMap["maxWindowViewNum30day"] = ""
        mContentView.findViewById<EditText>(R.id.mEtMaxView).setText("")
        mContentView.findViewById<EditText>(R.id.mEtMinView).setText("")
        mGoodsViewAdapter?.select("","")
        setMonthViewText()
    }

    /**
     * 重置价格
     */
    private fun resetPrice() {
        // Follows the same steps for price. Clearing etMaxPrice and etMinPrice runs savePrice with
        // nulls before the adapter highlight is cleared and the label rebuilt.
        mParamsMap["priceStart"] = ""
        mParamsMap["priceEnd"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }
    /**
     * 价格区间
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        // Preset rows for the three-column price grid. The first row is the "不限" row, with both
        // bounds empty. The click handler and isPriceExistList compare the beans' minPrice and
        // maxPrice fields against priceStart and priceEnd.
        val priceData = ArrayList<PriceBean>()
        priceData.add(PriceBean("", "", "不限"))
        priceData.add(PriceBean("50", "", "50以下"))
        priceData.add(PriceBean("100", "50", "50~100"))
        priceData.add(PriceBean("200", "100", "100~200"))
        priceData.add(PriceBean("300", "200", "200~300"))
        priceData.add(PriceBean("", "300", "300以上"))
        return priceData
    }

    private fun initPrice() {
        // Stored in a field so that show can ask isPriceExistList whether a restored range is one
        // of these presets.
        mPriceData = initPriceData()
        val priceView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_price,
                mContentView.findViewById<FilterItemView>(R.id.mFiPrice).mView.findViewById(R.id.flContent)
            )
        // The watchers are attached here, so typing feeds savePrice from the first keystroke. show
        // detaches them briefly while it refills the inputs.
        priceView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        priceView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        priceView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        priceView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["priceStart"]
        val maxPrice = mParamsMap["priceEnd"]
        // Marks the preset that matches the starting bounds read from the map.
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // A tap on the preset already stored does nothing. Otherwise the inputs are cleared first.
        // That clearing fires the price watchers, which write empty bounds, and only after that
        // are the preset's bounds stored. Doing these steps in the other order would wipe the
        // chosen preset.
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentItem = adapter.data[position] as PriceBean
            if (!(currentItem.minPrice == mParamsMap["priceStart"] && currentItem.maxPrice == mParamsMap["priceEnd"])) {
                priceView.findViewById<EditText>(R.id.etMinPrice).setText("")
                priceView.findViewById<EditText>(R.id.etMaxPrice).setText("")
                mParamsMap["priceStart"] = currentItem.minPrice ?: ""
                mParamsMap["priceEnd"] = currentItem.maxPrice ?: ""
                mGoodsPriceAdapter?.select(currentItem.minPrice, currentItem.maxPrice)
                // Redraws the grid so the new highlight shows.
                mGoodsPriceAdapter?.notifyDataSetChanged()
                setPriceText()

            }
        }
    }

    /**
     * Uses the same label rules as setSaleCountText, applied to priceStart and priceEnd. For
     * example, priceStart "100" with an empty priceEnd gives "100以上", and "300" for both gives
     * "300".
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["priceStart"]
        val maxPrice = mParamsMap["priceEnd"]
        val builder = StringBuilder()
        when {
            minPrice.isNullOrBlank().not() && maxPrice.isNullOrBlank().not() -> {
                if (minPrice == maxPrice) {
                    builder.append(minPrice)
                } else {
                    builder.append(minPrice)
                    builder.append("~")
                    builder.append(maxPrice)
                }
            }
            minPrice.isNullOrBlank().not() -> {
                builder.append(minPrice)
                builder.append("以上")
            }
            maxPrice.isNullOrBlank().not() -> {
                builder.append(maxPrice)
                builder.append("以下")
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).setValue(builder.toString())
    }

    /**
     * 月浏览
     */
    private fun initGoodsMonthViewNum(){
        // Loads the preset rows first, because isViewExistList reads mViewNumData when show
        // restores a range.
        mViewNumData = initViewData()
        val viewView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_view,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsMonthView).mView.findViewById<FrameLayout>(R.id.flContent)
            )
        viewView.findViewById<EditText>(R.id.mEtMinView).addTextChangedListener(mViewMinTextListener)
        viewView.findViewById<EditText>(R.id.mEtMaxView).addTextChangedListener(mViewMaxTextListener)
        viewView.findViewById<RecyclerView>(R.id.mRvView).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsViewAdapter = GoodsViewAdapter(R.layout.item_goods_choose_text, mViewNumData)
        viewView.findViewById<RecyclerView>(R.id.mRvView).adapter = mGoodsViewAdapter
        val minView = mParamsMap["minWindowViewNum30day"]
        val maxView = mParamsMap["maxWindowViewNum30day"]
        mGoodsViewAdapter?.select(minView,maxView)
        // Follows the same order as the price grid: clearing the inputs fires the view watchers
        // and writes empty bounds, and then the tapped preset's bounds replace them. A tap on the
        // stored preset does nothing.
        mGoodsViewAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentItem = adapter.data[position] as ViewBean
            if (!(currentItem.minView == mParamsMap["minWindowViewNum30day"] && currentItem.maxView == mParamsMap["maxWindowViewNum30day"])) {
                viewView.findViewById<EditText>(R.id.mEtMinView).setText("")
                viewView.findViewById<EditText>(R.id.mEtMaxView).setText("")
                mParamsMap["minWindowViewNum30day"] = currentItem.minView?: ""
                mParamsMap["maxWindowViewNum30day"] = currentItem.maxView?: ""
                mGoodsViewAdapter?.select(currentItem.minView,currentItem.maxView)
                mGoodsViewAdapter?.notifyDataSetChanged()
                setMonthViewText()
            }
        }
    }

    /**
     * Uses the same label rules for the 30-day view bounds. For example, a minimum of 1000 and a
     * maximum of 1500 give "1000~1500".
     */
    private fun setMonthViewText() {
        val minView = mParamsMap["minWindowViewNum30day"]
        val maxView = mParamsMap["maxWindowViewNum30day"]
        val builder = StringBuilder()
        when {
            minView.isNullOrBlank().not() && maxView.isNullOrBlank().not() -> {
                if (minView == maxView) {
                    builder.append(minView)
                } else {
                    builder.append(minView)
                    builder.append("~")
                    builder.append(maxView)
                }
            }
            minView.isNullOrBlank().not() -> {
                builder.append(minView)
                builder.append("以上")
            }
            maxView.isNullOrBlank().not() -> {
                builder.append(maxView)
                builder.append("以下")
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsMonthView).setValue(builder.toString())
    }

    /**
     * 月销量
     */
    private fun initSaleData(): List<SaleBean>{
        // Unlike the price presets, these have no open-ended row. The top preset is 1000~1500, so
        // larger ranges have to be typed into the inputs.
        val saleData = ArrayList<SaleBean>()
        saleData.add(SaleBean("", "", "不限"))
        saleData.add(SaleBean("200", "100", "100~200"))
        saleData.add(SaleBean("500", "200", "200~500"))
        saleData.add(SaleBean("1000", "500", "500~1000"))
        saleData.add(SaleBean("1500", "1000", "1000~1500"))

        return saleData
    }

    /**
     * The same five rows as the sale presets. They feed GoodsViewAdapter and isViewExistList.
     */
    private fun initViewData(): ArrayList<ViewBean>{
        val viewData = ArrayList<ViewBean>()
        viewData.add(ViewBean("", "", "不限"))
        viewData.add(ViewBean("200", "100", "100~200"))
        viewData.add(ViewBean("500", "200", "200~500"))
        viewData.add(ViewBean("1000", "500", "500~1000"))
        viewData.add(ViewBean("1500", "1000", "1000~1500"))

        return viewData
    }

    private fun initSaleCount(){
        // Stored so that isSaleExistList can check a restored range against these presets.
        mSaleCount= initSaleData()
        val saleCountView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_sale_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsMonthSale).mView.findViewById(R.id.flContent)
            )
        saleCountView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        saleCountView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        saleCountView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        saleCountView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter
         val minSale = mParamsMap["minWindowSaleVolume30day"]
         val maxSale = mParamsMap["maxWindowSaleVolume30day"]
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        // A tap on the stored preset is ignored. Clearing etMinSale and etMaxSale runs the sale
        // watchers before the preset's bounds are written, so those bounds survive.
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentItem = adapter.data[position] as SaleBean
            if (!(currentItem.minSale == mParamsMap["minWindowSaleVolume30day"] && currentItem.maxSale == mParamsMap["maxWindowSaleVolume30day"])) {
                saleCountView.findViewById<EditText>(R.id.etMinSale).setText("")
                saleCountView.findViewById<EditText>(R.id.etMaxSale).setText("")
                mParamsMap["minWindowSaleVolume30day"] = currentItem.minSale ?: ""
                mParamsMap["maxWindowSaleVolume30day"] = currentItem.maxSale ?: ""
                mGoodsSaleCountAdapter?.select(currentItem.minSale, currentItem.maxSale)
                mGoodsSaleCountAdapter?.notifyDataSetChanged()
                setSaleCountText()
            }
        }
    }
    /**
     * 选择货源地
     */
    private fun initFromArea() {
        // The adapter starts without rows. onFromAreaSuc fills them once the presenter returns the
        // area list.
        val presellDayContentView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).mView.findViewById<FrameLayout>(R.id.flContent)
            )
        presellDayContentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val tiktokList = arrayListOf<String>()
        tiktokList.addAll(mActivity.resources.getStringArray(R.array.array_goods_resource).toList())
        mFromAreaAdapter = FromAreaAdapter(R.layout.item_goods_choose_line_text)
        presellDayContentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFromAreaAdapter
        // Compares the tapped row's province with the adapter's mSelectName, and a tap on the
        // current row does nothing. The "不限" row, or a null province, stores an empty shipAddress
        // and clears the label. Any other province is stored and shown as it is.
        mFromAreaAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentItem = adapter.data[position] as TiktokFromAreaBean
            if (currentItem.province == mFromAreaAdapter?.mSelectName) {
                return@setOnItemClickListener
            }
            val tab = if (currentItem.province == "不限") {
                ""
            } else {
                currentItem.province?: ""
            }
            mParamsMap["shipAddress"] = tab
            mFromAreaAdapter?.selectName(tab)
            setFromArea(tab)
        }
        setFromArea("")
    }

    private fun setFromArea(mText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).setValue(mText)
    }

    /**
     * Removes shipAddress, clears the adapter's selected name and blanks the label.
     */
    private fun resetFromArea() {
        mParamsMap.remove("shipAddress")
        mFromAreaAdapter?.selectName("")
        setFromArea("")
    }
    /**
     * 商品资源
     */
    private fun initResource() {
        // Rows come from the array_goods_resource string array, and the first row is compared
        // against "不限".
        val monthSalesView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).mView.findViewById<FrameLayout>(R.id.flContent)
            )
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val tiktokList = arrayListOf<String>()
        tiktokList.addAll(mActivity.resources.getStringArray(R.array.array_goods_resource).toList())
        mResourceAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, tiktokList)
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mResourceAdapter
        // Index 1 stores goodsType "101" and index 2 stores "100". Any other row, including "不限",
        // stores an empty value. show converts these codes back into row labels, so the row order
        // in array_goods_resource must stay in step with these codes.
        mResourceAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentItem = adapter.data[position] as String
            if (currentItem == mResourceAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val tab = if (currentItem == "不限") {
                ""
            } else {
                currentItem
            }

            when (tiktokList.indexOf(currentItem)) {
                1 -> mParamsMap["goodsType"] = "101"
                2 -> mParamsMap["goodsType"] = "100"
                else -> mParamsMap["goodsType"] = ""
            }

            mResourceAdapter?.select(currentItem)
            setResourceText(tab)
        }
        setResourceText("")
    }

    private fun setResourceText(mText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).setValue(mText)
    }

    /**
     * Does nothing while the section is hidden for the search entry, so any goodsType passed in by
     * the caller stays in the map.
     */
    private fun resetResource() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).visibility == View.GONE) {
            return
        }
        mParamsMap.remove("goodsType")
        mResourceAdapter?.select("")
        setResourceText("")
    }
    /**
     * 时间筛选
     */
    private fun initDate() {
        val dateView = mActivity.layoutInflater.inflate(
            R.layout.layout_one_line_filter,
            mContentView.findViewById<FilterItemView>(R.id.mFiTime).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        // Fixes the grid container at 144dp, and the date options are laid out three per row.
        dateView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(144f)
        dateView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val dateList = arrayListOf<String>()
        dateList.addAll(AppUtils.resource.getStringArray(R.array.array_tiktok_search_goods_date_selector).toList())
        mDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, dateList)
        dateView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDateAdapter
        // Handles the date grid by position. Position 1 is yesterday only, positions 2 and 3 are
        // ranges ending yesterday, position 4 opens the date picker, and any other position clears
        // the range.
        mDateAdapter?.setOnItemClickListener { _, _, position ->
            val currentItem = dateList[position]

            // Re-tapping the highlighted option clears the date filter. Index 4 is the exception:
            // it falls through and opens the date picker again.
            if (currentItem == mDateAdapter?.mTitle && position != 4) {
                resetDate()
                return@setOnItemClickListener
            }
            when (position) {
                1 -> {
                    mParamsMap["minRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["maxRecordDate"] = DateUtils.getYesterdayDate()
                }
                2 -> {
                    mParamsMap["minRecordDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["maxRecordDate"] = DateUtils.getYesterdayDate()
                }
                3 -> {
                    mParamsMap["minRecordDate"] = DateUtils.getDate(-30)
                    mParamsMap["maxRecordDate"] = DateUtils.getYesterdayDate()
                }
                4 -> {
                    // Toggles the time section before leaving for the picker screen.
                    mContentView.findViewById<FilterItemView>(R.id.mFiTime).changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["minRecordDate"])
                    intent.putExtra("endDate", mParamsMap["maxRecordDate"])
                    intent.putExtra("isTiktok",true)
                    // The chosen range comes back through onDatePickerResult. Until then the map
                    // keeps the old range, so the setDateText call below re-marks the previous
                    // choice.
                    mActivity.startActivityForResult(intent, ApiConstants.TIKTOK_SEARCH_GOODS_DATE_GET)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    resetDate()
                }
            }
            setDateText()
        }
        setDateText()
    }

    /**
     * Works backwards from the stored range to a label. A range equal to one of the presets shows
     * that preset's text. An empty range shows nothing. Anything else counts as custom and is
     * shown as one date or as "start至end", with the picker row marked. The comparison dates are
     * recomputed on each call, so a range saved on an earlier day shows as custom.
     */
    private fun setDateText() {
        val minDate = mParamsMap["minRecordDate"] ?: ""
        val maxDate = mParamsMap["maxRecordDate"] ?: ""
        val dateArray = AppUtils.resource.getStringArray(R.array.array_tiktok_search_goods_date_selector)
        val builder = StringBuilder()
        when {
            minDate == DateUtils.getYesterdayDate() && maxDate == DateUtils.getYesterdayDate() -> {
                builder.append(dateArray[1])
                mDateAdapter?.select(dateArray[1])
            }
            minDate == DateUtils.getDate(-7) && maxDate == DateUtils.getYesterdayDate() -> {
                builder.append(dateArray[2])
                mDateAdapter?.select(dateArray[2])
            }
            minDate == DateUtils.getLastMonthDate() && maxDate == DateUtils.getYesterdayDate() -> {
                builder.append(dateArray[3])
                mDateAdapter?.select(dateArray[3])
            }
            minDate == "" && maxDate == "" -> {
                mDateAdapter?.select("")
            }
            else -> {
                if (minDate == maxDate) {
                    builder.append(minDate)
                } else {
                    builder.append(minDate)
                    builder.append("至")
                    builder.append(maxDate)
                }
                mDateAdapter?.select(dateArray[4])
            }

        }
        mContentView.findViewById<FilterItemView>(R.id.mFiTime).setValue(builder.toString())
    }

    /**
     * Removes both date keys instead of blanking them. setDateText then sees two empty values and
     * clears both the highlight and the label.
     */
    private fun resetDate() {
        mParamsMap.remove("minRecordDate")
        mParamsMap.remove("maxRecordDate")
        setDateText()
    }
    /**
     * 是否有短视频商品
     */
    private fun initIsVideoGoods() {
        // Rows come from array_goods_type, and the same array also feeds the live-goods section.
        val monthSalesView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).mView.findViewById<FrameLayout>(R.id.flContent)
            )
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val tiktokList = arrayListOf<String>()
        tiktokList.addAll(mActivity.resources.getStringArray(R.array.array_goods_type).toList())
        mIsVideoGoodsAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, tiktokList)
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsVideoGoodsAdapter
        mIsVideoGoodsAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentItem = adapter.data[position] as String
            if (currentItem == mIsVideoGoodsAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val tab = if (currentItem == "不限") {
                ""
            } else {
                currentItem
            }
            // Index 1 stores isVideoItem "1" and index 2 stores "0". Any other row stores an empty
            // value. show converts these codes back into "参与过" and "未参与过".
            when(tiktokList.indexOf(currentItem)){
                1->mParamsMap["isVideoItem"] = "1"
                2->mParamsMap["isVideoItem"] = "0"
                else->mParamsMap["isVideoItem"] = ""
            }
            mIsVideoGoodsAdapter?.select(currentItem)
            setIsVideoText(tab)
        }
        setIsVideoText("")
    }

    private fun setIsVideoText(mText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).setValue(mText)
    }

    /**
     * Removes isVideoItem, clears the highlight and blanks the label.
     */
    private fun resetIsVideo() {
        mParamsMap.remove("isVideoItem")
        mIsVideoGoodsAdapter?.select("")
        setIsVideoText("")
    }
    /**
     * 直播商品
     */
    private fun initIsLiveGoods() {
        // Built from the same array_goods_type rows as the video section, but it writes
        // isLiveItem.
        val monthSalesView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).mView.findViewById<FrameLayout>(R.id.flContent)
            )
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val tiktokList = arrayListOf<String>()
        tiktokList.addAll(mActivity.resources.getStringArray(R.array.array_goods_type).toList())
        mIsLiveGoodsAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, tiktokList)
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsLiveGoodsAdapter
        mIsLiveGoodsAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentItem = adapter.data[position] as String
            if (currentItem == mIsLiveGoodsAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val tab = if (currentItem == "不限") {
                ""
            } else {
                currentItem
            }
            // Index 1 stores isLiveItem "1" and index 2 stores "0". The "不限" row stores an empty
            // value, which show treats as no choice.
            when(tiktokList.indexOf(currentItem)){
                1->mParamsMap["isLiveItem"] = "1"
                2->mParamsMap["isLiveItem"] = "0"
                else->mParamsMap["isLiveItem"] = ""
            }
            mIsLiveGoodsAdapter?.select(currentItem)
            setIsLiveText(tab)
        }
        setIsLiveText("")
    }

    private fun setIsLiveText(mText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).setValue(mText)
    }

    private fun resetIsLive() {
        mParamsMap.remove("isLiveItem")
        mIsLiveGoodsAdapter?.select("")
        setIsLiveText("")
    }
    /**
     * 品牌官方
     */
    private fun initIsBrandGoods() {
        // Two rows only. The second row stores isOfficialBrand "1", and the first stores an empty
        // value.
        val monthSalesView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).mView.findViewById<FrameLayout>(R.id.flContent)
            )
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val tiktokList = arrayListOf<String>()
        tiktokList.add("不限")
        tiktokList.add("只看品牌官方")
        mIsBrandGoodsAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, tiktokList)
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsBrandGoodsAdapter
        mIsBrandGoodsAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentItem = adapter.data[position] as String
            if (currentItem == mIsBrandGoodsAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val tab = if (currentItem == "不限") {
                ""
            } else {
                currentItem
            }
            // show restores this filter only when the stored value is "1". Any other value shows
            // as no choice.
            when(tiktokList.indexOf(currentItem)){
                1->mParamsMap["isOfficialBrand"] = "1"
                else->mParamsMap["isOfficialBrand"] = ""
            }
            mIsBrandGoodsAdapter?.select(currentItem)
            setIsBrandGoodsText(tab)
        }
        setIsBrandGoodsText("")
    }

    private fun setIsBrandGoodsText(mText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).setValue(mText)
    }

    private fun resetIsBrandGoods() {
        mParamsMap.remove("isOfficialBrand")
        mIsBrandGoodsAdapter?.select("")
        setIsBrandGoodsText("")
    }

    /**
     * 是否支持推荐达人
     */
    private fun initIsRecommendBlogger() {
        // Two rows only. The second row stores isRecommend "1", and the "不限" row stores an empty
        // value.
        val monthSalesView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsRecomendBlogger).mView.findViewById<FrameLayout>(R.id.flContent)
            )
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val tiktokList = arrayListOf<String>()
        tiktokList.add("不限")
        tiktokList.add("只看推荐达人")
        mIsRecommendBloggerAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, tiktokList)
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsRecommendBloggerAdapter
        mIsRecommendBloggerAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentItem = adapter.data[position] as String
            if (currentItem == mIsRecommendBloggerAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val tab = if (currentItem == "不限") {
                ""
            } else {
                currentItem
            }
            when(tiktokList.indexOf(currentItem)){
                1->mParamsMap["isRecommend"] = "1"
                else->mParamsMap["isRecommend"] = ""
            }
            mIsRecommendBloggerAdapter?.select(currentItem)
            setIsRecommendBloggerText(tab)
        }
        setIsRecommendBloggerText("")
    }

    private fun setIsRecommendBloggerText(mText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsRecomendBlogger).setValue(mText)
    }

    private fun resetIsRecommendBlogger() {
        mParamsMap.remove("isRecommend")
        mIsRecommendBloggerAdapter?.select("")
        setIsRecommendBloggerText("")
    }

    /**
     * 是否精选
     */
    private fun initIsTiktokSelected() {
        // Two rows only. The second row stores productTag "1", and the first stores an empty
        // value.
        val monthSalesView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsDyGoodsSelected).mView.findViewById<FrameLayout>(R.id.flContent)
            )
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val tiktokList = arrayListOf<String>()
        tiktokList.add("不限")
        tiktokList.add("只看精选好物")
        mIsTiktokSelectedAdapter = BaseTypeAdapter(mActivity , R.layout.item_goods_choose_line_text, tiktokList)
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsTiktokSelectedAdapter
        mIsTiktokSelectedAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentItem = adapter.data[position] as String
            if (currentItem == mIsTiktokSelectedAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val tab = if (currentItem == "不限") {
                ""
            } else {
                currentItem
            }
            when(tiktokList.indexOf(currentItem)){
                1->mParamsMap["productTag"] = "1"
                else->mParamsMap["productTag"] = ""
            }
            mIsTiktokSelectedAdapter?.select(currentItem)
            setIsTiktokSelectedText(tab)
        }
        setIsTiktokSelectedText("")
    }

    private fun setIsTiktokSelectedText(mText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsDyGoodsSelected).setValue(mText)
    }

    private fun resetIsTiktokSelected() {
        mParamsMap.remove("productTag")
        mIsTiktokSelectedAdapter?.select("")
        setIsTiktokSelectedText("")
    }

    /**
     * 品类
     */
    private fun initCategory() {
        // The first-level list and the second-level list sit side by side. A root tap refills the
        // second list, and the second list's tap builds the combined label.
        val categoryContentView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).mView.findViewById<FrameLayout>(R.id.flContent)
            )
        //二级类目
        categoryContentView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        //一级类目
        categoryContentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        //二级类目
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        //一级类目
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        categoryContentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        categoryContentView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        // Shown in the second-level list while it has no rows, for example before any root
        // category is chosen.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)
        // Taps on the stored root, or on a row without an id, are ignored. A new root first clears
        // the style filter, because styles are fetched per root. It then drops any second-level
        // choice, loads that root's children, requests that root's styles and scrolls the child
        // list back to the top.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentFirstItem = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val lastID = mParamsMap["rootCategoryId"] ?: ""
            var titleText = ""
            currentFirstItem.first?.id?.let {
                if (it.contentEquals(lastID)) return@setOnItemClickListener
                resetStyle()
                mParamsMap["rootCategoryId"] = it
                mParamsMap.remove("categoryId")
                mGoodsCategorySecondAdapter?.selectId("")
                mGoodsCategorySecondAdapter?.setNewData(currentFirstItem.second)
                mGoodsCategoryFirstAdapter?.selectId(it)
                mPresenter?.getStyleData(it)
                titleText = currentFirstItem.first?.name ?: ""
                setCategoryText(titleText)
                categoryContentView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }

        }

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentSecondItem = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            // Finds the root bean whose id equals the first adapter's selected id, to use as the
            // label prefix. When no root matches, the result is null and the prefix is empty.
            val firstBean = mGoodsCategoryFirstAdapter?.data?.filter { it.first?.id == mGoodsCategoryFirstAdapter?.id }?.getOrNull(0)
            val lastID = mParamsMap["categoryId"] ?: ""
            currentSecondItem.id?.let { its ->
                if (its.contentEquals(lastID)) return@setOnItemClickListener
                val selectID: String
                val selectText: String
                // Row 0 stands for the whole root category. It stores an empty categoryId and uses
                // the root name alone as the label. Any other row stores its own id and is
                // labelled as the root name, a space and the child name, so root "A" with child
                // "B" gives "A B".
                if (position == 0) {
                    selectID = ""
                    selectText = firstBean?.first?.name ?: ""
                } else {
                    selectID = its
                    selectText = "${firstBean?.first?.name ?: ""} ${currentSecondItem.name}"
                }
                mParamsMap["categoryId"] = selectID
                mGoodsCategorySecondAdapter?.selectId(selectID)
                setCategoryText(selectText)
            }
        }

        // Rows arrive through onCategoryDataSuc. Until then both category lists are empty.
        mPresenter?.getCategoryData()
    }

    /**
     * Returns to the first root in CategoryUtils.mTiktokCategory, or to the literal id when that
     * list is empty, with no second-level choice. Nothing happens while the section is hidden for
     * the search entry.
     */
    private fun resetCategory() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility == View.GONE){
            return
        }
        val defaultFirstID = CategoryUtils.mTiktokCategory.getOrNull(0)?.first?.id ?: "20005"
        mParamsMap["rootCategoryId"] = defaultFirstID
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId(defaultFirstID)
        val defaultBeans = mGoodsCategoryFirstAdapter?.data?.filter { it.first?.id == defaultFirstID }
        mGoodsCategorySecondAdapter?.newData(defaultBeans?.getOrNull(0)?.second)
        val selectText = defaultBeans?.getOrNull(0)?.first?.name
        setCategoryText(selectText)
    }

    private fun setCategoryText(selectText: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).setValue(selectText)
    }

    /**
     * 筛选页弹出动画
     */
    private fun showView() {
        // Slides the panel up over 500 ms, from one full panel height below its place to its
        // place. The dim colour is applied only when the slide ends, so the dim does not move
        // along with the panel.
        val openAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        openAnimation.duration = 500
        mContentView.visibility = View.VISIBLE
        openAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {
            }
            override fun onAnimationStart(animation: Animation?) {
            }
            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }
        })
        mContentView.startAnimation(openAnimation)
    }


    /**
     * Builds every section in turn. Each init inflates its content into its FilterItemView and
     * wires the adapter that writes to mParamsMap.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initCategory()
        initResource()
        initIsLiveGoods()
        initIsVideoGoods()
        initStyle()
        initDate()
        initTiktokTopList()
        initIsTiktokSelected()
        initIsBrandGoods()
        initIsRecommendBlogger()
        initPrice()
        initSaleCount()
        initFromArea()
        initGoodsMonthViewNum()
    }

    /**
     * Collapses every open section whose key differs from item, so opening one section closes the
     * rest. Passing a key that does not match the opener would also collapse the opener.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.let {
            for ((key, value) in it) {
                if (key != item && !value.isCollapse) {
                    value.changeStatus()
                }
            }
        }
    }

    /**
     * 添加状态监听器
     */
    private fun addStatusListener() {
        // Each listener fires on both expand and collapse. Only an expand (isCollapse false)
        // collapses the others, and it passes the section's own key from initRootView.
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiTime).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsDyGoodsSelected).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsRecomendBlogger).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(9)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsMonthSale).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsMonthView).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(12)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(13)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(14)
                }
            }
        })
    }

    /**
     * Draws the activity's current window into a bitmap, blurs it with radius 20 and shows it
     * behind the panel. The window must already have a non-zero size, because Bitmap.createBitmap
     * rejects a width or height of zero. The snapshot is taken only here, so later show calls
     * reuse this backdrop.
     */
    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        val backBitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val backCanvas = Canvas(backBitmap)
        decorView.draw(backCanvas)
        mBlur = BlurBitmap.blur(mActivity, backBitmap, 20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
            // Sets the spacer to the status bar height, so the panel content starts below the
            // status bar. The safe calls skip this when the layout has no spacer.
            view.findViewById<View>(R.id.mViewStatusBar)?.layoutParams?.height = statusBarHeight
        // isFastClick guards against repeated taps while the close animation runs.
        view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        // Keys 1 to 14 must match those used in addStatusListener, because collapseOtherItem
        // compares against them.
        mFiItems = hashMapOf()


        mFiItems!![1] = view.findViewById(R.id.mFiCategory)
        mFiItems!![2] = view.findViewById(R.id.mFiGoodsResource)
        mFiItems!![3] = view.findViewById(R.id.mFiIsLiveGoods)
        mFiItems!![4] = view.findViewById(R.id.mFiIsVideoGoods)
        mFiItems!![5] = view.findViewById(R.id.mFiStyle)
        mFiItems!![6] = view.findViewById(R.id.mFiTime)
        mFiItems!![7] = view.findViewById(R.id.mFiIsDyGoodsSelected)
        mFiItems!![8] = view.findViewById(R.id.mFiIsRecomendBlogger)
        mFiItems!![9] = view.findViewById(R.id.mFiIsBrandGoods)
        mFiItems!![10] = view.findViewById(R.id.mFiGoodsMonthSale)
        mFiItems!![11] = view.findViewById(R.id.mFiGoodsMonthView)
        mFiItems!![12] = view.findViewById(R.id.mFiPrice)
        mFiItems!![13] = view.findViewById(R.id.mFiFromArea)
        mFiItems!![14] = view.findViewById(R.id.mFiTiktokTopList)
        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {

            // Clears every section. resetCategory and resetResource do nothing while their
            // sections are hidden. The range resets also clear their inputs, which fires the
            // watchers with empty text.
            override fun onLeftClick() {
                resetCategory()
                resetIsVideo()
                resetIsLive()
                resetResource()
                resetDate()
                resetIsBrandGoods()
                resetIsRecommendBlogger()
                resetIsTiktokSelected()
                resetStyle()
                resetFromArea()
                resetPrice()
                resetSaleCount()
                resetViewNum()
                resetTiktokTopList()
            }

            // Hides the panel, then hands the live map to mFunction. show replaces mParamsMap with
            // a new map, so later edits after reopening do not reach the map given here.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                hide()
                mFunction(mParamsMap)
            }

        })
    }

    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter!!.attachView(this)
    }

    /**
     * Tear-down. It animates the panel out only if it is visible, detaches the presenter and
     * recycles the blurred bitmap. The run block yields null for an already recycled bitmap, so
     * recycle is not called twice.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mBlur?.run {
            if (!isRecycled) this
            else null
        }?.recycle()
    }

    /**
     * Stores the picker's range as given and relabels. setDateText then marks either a matching
     * preset or the picker row.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["minRecordDate"] = startDate
        mParamsMap["maxRecordDate"] = endDate
        setDateText()
    }

    /**
     * Slides the panel down by its own height over 500 ms. The dim is removed when the slide
     * starts. When it ends, every open section is collapsed and the panel is set to GONE, so the
     * next show starts with all sections closed.
     */
    override fun hide() {
        val closeAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )
        closeAnimation.duration = 500
        closeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.let {
                    for ((_, value) in it) {
                        if (!value.isCollapse) {
                            value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(closeAnimation)
    }

    override fun onMCNDataSuc(mcn: ArrayList<MCNBean>) {

    }

    /**
     * Fills the category lists, then requests styles for the selected root while the style section
     * is visible.
     */
    override fun onCategoryDataSuc(categoryList: ArrayList<CategoryBean>) {
        initCategoryData(categoryList)
        if (mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility == View.VISIBLE) {
            mPresenter?.getStyleData(mParamsMap["rootCategoryId"].orEmpty())
        }
    }

    /**
     * 品类数据返回后初始化品类的选择
     */
    private fun initCategoryData(categoryList: ArrayList<CategoryBean>?) {
        mGoodsCategoryFirstAdapter?.setNewData(categoryList)
        val lastFirstID = mParamsMap["rootCategoryId"] ?: ""
        val lastSecondID = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(lastFirstID)
        mGoodsCategorySecondAdapter?.selectId(lastSecondID)
        val resultBeans = mGoodsCategoryFirstAdapter?.data
        val selectText = StringBuilder()
        resultBeans?.forEach { categoryBean ->
            if (lastFirstID.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            } else {
                categoryBean.first?.id.orEmpty().let {
                    if (it.isNotBlank() && lastFirstID.contentEquals(it)) {
                        selectText.append(categoryBean.first?.name)
                        mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                    }
                }
            }
            if (lastSecondID.isBlank()) return@forEach
            categoryBean.second?.forEach { second ->
                second.id.orEmpty().let {
                    if (it.isNotBlank() && lastSecondID.contentEquals(it)) {
                        selectText.append(" ")
                        selectText.append(second.name)
                    }
                }
            }
        }
        setCategoryText(selectText.toString())
    }

    /**
     * Stores the typed view bounds and swaps them when the minimum exceeds the maximum. Typing 500
     * as the minimum and 100 as the maximum stores 100 and 500, while the inputs keep what was
     * typed. A null bound, from empty or non-numeric input, is stored as an empty value.
     */
    private fun saveViewNum(minViewNum: Int?, maxViewNum: Int?){
        var lastMinView = minViewNum
        var lastMaxView = maxViewNum
        if (lastMinView != null && lastMaxView != null && lastMinView > lastMaxView) {
            val temp = lastMinView
            lastMinView = lastMaxView
            lastMaxView = temp
        }
        mParamsMap["minWindowViewNum30day"] = lastMinView?.toString() ?: ""
        mParamsMap["maxWindowViewNum30day"] = lastMaxView?.toString() ?: ""
        mGoodsViewAdapter?.select(lastMinView?.toString(), lastMaxView?.toString())
        setMonthViewText()

    }

    // 保存价格输入值，最小值大于最大值时互换
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        // Each bound arrives as null when its input fails toIntOrNull, and is then stored as
        // empty. For example, a minimum of 300 and a maximum of 50 store priceStart "50" and
        // priceEnd "300".
        var lastMinPrice = minPrice
        var lastMaxPrice = maxPrice
        if (lastMinPrice != null && lastMaxPrice != null && lastMinPrice > lastMaxPrice) {
            val temp = lastMinPrice
            lastMinPrice = lastMaxPrice
            lastMaxPrice = temp
        }
        mParamsMap["priceStart"] = lastMinPrice?.toString() ?: ""
        mParamsMap["priceEnd"] = lastMaxPrice?.toString() ?: ""
        mGoodsPriceAdapter?.select(lastMinPrice?.toString(), lastMaxPrice?.toString())
        setPriceText()
    }

    /**
     * Hides the category and resource sections for enterType "搜索" and shows them for any other
     * value. resetCategory and resetResource skip sections that are hidden.
     */
    private fun initEnterType(){
        if("搜索" == mEnterType){
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).visibility = View.VISIBLE
        }
    }

    /**
     * Reopens the panel with a new map and callback and rebuilds every section from that map. The
     * text watchers are removed before the inputs are refilled and added back at the end. Without
     * that, writing into the inputs would run the save paths and overwrite the incoming bounds.
     */
    override fun show(paramsMap: HashMap<String, String>, type: String, function: (HashMap<String, String>) -> Unit) {
        // Uses a fresh map, so the map given to an earlier callback is not edited.
        mParamsMap = hashMapOf()
        paramsMap?.let {
            for ((key, value) in it) {
                mParamsMap[key] = value
            }
        }
        mFunction = function
        mEnterType = mParamsMap["enterType"] ?: ""
        initEnterType()
        // Scrolls the filter list back to the top for each new opening.
        mContentView.findViewById<ScrollView>(R.id.mScroll).run {
            smoothScrollTo(0, 0)
        }
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.mEtMaxView).removeTextChangedListener(mViewMaxTextListener)
        mContentView.findViewById<EditText>(R.id.mEtMinView).removeTextChangedListener(mViewMinTextListener)
        //品类初始化
        val lastFirstID = mParamsMap["rootCategoryId"] ?: ""
        val lastSecondID = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(lastFirstID)
        mGoodsCategorySecondAdapter?.selectId(lastSecondID)


        val resultBeans = mGoodsCategoryFirstAdapter?.data
        val selectText = StringBuilder()
        resultBeans?.forEach { categoryBean ->
            if (lastFirstID.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            } else {
                categoryBean.first?.id.orEmpty().let {
                    if (it.isNotBlank() && lastFirstID.contentEquals(it)) {
                        selectText.append(categoryBean.first?.name)
                        mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                    }
                }
            }
            if (lastSecondID.isBlank()) return@forEach
            categoryBean.second?.forEach { second ->
                second.id.orEmpty().let {
                    if (it.isNotBlank() && lastSecondID.contentEquals(it)) {
                        selectText.append(" ")
                        selectText.append(second.name)
                    }
                }
            }
        }
        setCategoryText(selectText.toString())

        //资源初始化
        val lastResource = mParamsMap["goodsType"] ?: ""
        // Converts the stored code back into the row label that the click handler passes to
        // select. Any other code shows no label.
        val resource = when(lastResource){
            "101" ->"淘宝"
            "100" ->"抖店"
            else -> ""
        }
        mResourceAdapter?.select(resource)
        setResourceText(resource)

        //直播商品初始化
        val lastIsLive = mParamsMap["isLiveItem"] ?: ""
        // Converts "1" and "0" into the two labelled rows. Any other value, including a missing
        // key, shows no label.
        val isLive = when(lastIsLive){
            "1" ->"参与过"
            "0" ->"未参与过"
            else -> ""
        }
        mIsLiveGoodsAdapter?.select(isLive)
        setIsLiveText(isLive)

        //有视频商品初始化
        val lastIsVideo = mParamsMap["isVideoItem"] ?: ""
        // Uses the same mapping as the live section, because both lists come from
        // array_goods_type.
        val isVideo = when(lastIsVideo){
            "1" ->"参与过"
            "0" ->"未参与过"
            else -> ""
        }
        mIsVideoGoodsAdapter?.select(isVideo)
        setIsVideoText(isVideo)
        //是否支持推荐达人
        val lastIsRecommendBlogger = mParamsMap["isRecommend"]
        // Only "1" counts as a choice. An empty or missing value shows nothing.
        val isRecommendBlogger = if (lastIsRecommendBlogger == "1") {
            "只看推荐达人"
        } else {
            ""
        }
        mIsRecommendBloggerAdapter?.select(isRecommendBlogger)
        setIsRecommendBloggerText(isRecommendBlogger)


        //是否品牌官方
        val lastIsBrandGoods = mParamsMap["isOfficialBrand"]
        val isBrandGoods = if (lastIsBrandGoods == "1") {
            "只看品牌官方"
        } else {
            ""
        }
        mIsBrandGoodsAdapter?.select(isBrandGoods)
        setIsBrandGoodsText(isBrandGoods)


        //只看精选
        val lastIsTiktokSelected = mParamsMap["productTag"]
        val isTiktokSelected = if (lastIsTiktokSelected == "1") {
            "只看精选好物"
        } else ""
        mIsTiktokSelectedAdapter?.select(isTiktokSelected)
        setIsTiktokSelectedText(isTiktokSelected)

        //风格
        val lastStyle = mParamsMap["styleTags"].orEmpty()
        // The style rows may be replaced by the response to the request below. onStyleDataSuc then
        // marks styleTags again on the new rows.
        mStyleAdapter?.select(lastStyle)
        if (mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility == View.VISIBLE) {
            mPresenter?.getStyleData(mParamsMap["rootCategoryId"].orEmpty())
        }
        setStyleText()
        //上榜列表
        val lastTopList = mParamsMap["isHotStyleRank"] ?: ""
        val topList = when(lastTopList){
            "1"->"上榜过"
            "0"->"未上榜过"
            else -> ""
        }
        // Converts isHotStyleRank back: "1" and "0" map to the two marked rows, and anything else
        // shows no label.
        mTiktokTopListAdapter?.select(topList)
        setTiktokTopList(topList)
        //货源地
        val lastFromArea = mParamsMap["shipAddress"] ?: ""
        // The area rows may not have arrived yet. selectName records the name, and the label is
        // set at once either way.
        mFromAreaAdapter?.selectName(lastFromArea)
        setFromArea(lastFromArea)
        //价格
        val lastMinPrice = mParamsMap["priceStart"] ?: ""
        val lastMaxPrice = mParamsMap["priceEnd"] ?: ""
        //价格选择器初始化
        mGoodsPriceAdapter?.select(lastMinPrice, lastMaxPrice)
        val isExistList = isPriceExistList(lastMinPrice, lastMaxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMinPrice)
            .setText(if (isExistList) "" else lastMinPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).findViewById<EditText>(R.id.etMaxPrice)
            .setText(if (isExistList) "" else lastMaxPrice)
        setPriceText()

        //月销量
        val lastMinSale = mParamsMap["minWindowSaleVolume30day"] ?: ""
        val lastMaxSale = mParamsMap["maxWindowSaleVolume30day"] ?: ""
        //月销量选择器初始化
        mGoodsSaleCountAdapter?.select(lastMinSale, lastMaxSale)
        val isSaleExist = isSaleExistList(lastMinSale, lastMaxSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsMonthSale).findViewById<EditText>(R.id.etMinSale)
            .setText(if (isSaleExist) "" else lastMinSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsMonthSale).findViewById<EditText>(R.id.etMaxSale)
            .setText(if (isSaleExist) "" else lastMaxSale)
        setSaleCountText()

        //月浏览
        val lastMinMonthView = mParamsMap["minWindowViewNum30day"]?: ""
        val lastMaxMonthView = mParamsMap["maxWindowViewNum30day"]?: ""
        // Uses the same rule for monthly views. Because the watchers are still detached, writing
        // these inputs does not call saveViewNum.
        mGoodsViewAdapter?.select(lastMinMonthView, lastMaxMonthView)
        val isViewExist = isViewExistList(lastMinMonthView, lastMaxMonthView)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsMonthView).findViewById<EditText>(R.id.mEtMinView)
            .setText(if (isViewExist) "" else lastMinMonthView)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsMonthView).findViewById<EditText>(R.id.mEtMaxView)
            .setText(if (isViewExist) "" else lastMaxMonthView)
        setMonthViewText()
        // The watchers are re-attached only after every input has been written.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.mEtMinView).addTextChangedListener(mViewMinTextListener)
        mContentView.findViewById<EditText>(R.id.mEtMaxView).addTextChangedListener(mViewMaxTextListener)
        showView()
    }

    /**
     * Starts from TiktokBaseManagerPresenter.mStyleList, and onStyleDataSuc replaces the rows. A
     * tap on the current row does nothing. The "不限" row stores an empty styleTags, and any other
     * row stores its own text, which also becomes the label.
     */
    private fun initStyle() {
        val monthSalesView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).mView.findViewById<FrameLayout>(R.id.flContent)
            )
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val tiktokList = TiktokBaseManagerPresenter.mStyleList
        mStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, tiktokList)
        monthSalesView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mStyleAdapter
        mStyleAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentItem = adapter.data[position] as String
            if (currentItem == mStyleAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val tab = if (currentItem == "不限") {
                ""
            } else {
                currentItem
            }
            mParamsMap["styleTags"] = tab
            mStyleAdapter?.select(currentItem)
            mStyleAdapter?.notifyDataSetChanged()
            setStyleText()
        }
    }

    /**
     * Returns true when a preset row has exactly this pair of bounds, compared as strings. Rows
     * whose bounds are both null are skipped. The empty pair matches the "不限" row, whose bounds
     * are empty strings.
     */
    private fun isViewExistList(minView: String, maxView: String): Boolean {
        mViewNumData?.forEach {
            if ((it.minView == null && it.maxView == null).not() && (it.minView == minView && it.maxView == maxView)) {
                return true
            }
        }
        return false
    }

    /**
     * The same check against the sale presets. For example, "200" and "100" match only when they
     * sit in the same fields as a preset row.
     */
    private fun isSaleExistList(minPrice: String, maxPrice: String): Boolean {
        mSaleCount?.forEach {
            if ((it.minSale == null && it.maxSale == null).not() && (it.minSale == minPrice && it.maxSale == maxPrice)) {
                return true
            }
        }
        return false
    }

    /**
     * The label is the raw styleTags value, or empty when the key is missing.
     */
    private fun setStyleText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiStyle).setValue(mParamsMap["styleTags"] ?: "")
    }

    /**
     * Removes styleTags. A root category change also calls this, because style options are tied to
     * the root.
     */
    private fun resetStyle() {
        mParamsMap.remove("styleTags")
        mStyleAdapter?.select("")
        setStyleText()
    }

    /**
     * An empty list hides the style section, and the visibility checks in init, show and
     * onCategoryDataSuc then skip the style request. Otherwise the "不限" row is placed first, and
     * the stored styleTags is marked again.
     */
    override fun onStyleDataSuc(styleList: ArrayList<String>) {
        if (styleList.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility = View.VISIBLE
        val realList = arrayListOf<String>()
        realList.add("不限")
        realList.addAll(styleList)
        mStyleAdapter?.setNewData(realList)

        mStyleAdapter?.select(mParamsMap["styleTags"])
        setStyleText()
    }

    /**
     * The same check against the price presets. show uses it to decide whether the restored bounds
     * go into the inputs.
     */
    private fun isPriceExistList(minPrice: String, maxPrice: String): Boolean {
        mPriceData?.forEach {
            if ((it.minPrice == null && it.maxPrice == null).not() && (it.minPrice == minPrice && it.maxPrice == maxPrice)) {
                return true
            }
        }
        return false
    }

    /**
     * Shown while the presenter reports a request in progress, through the view reference held by
     * the presenter.
     */
    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun showInvalidAccount(type: Int) {

    }

    override fun showError(msg: String?) {
    }

    override fun complete() {

    }

    /**
     * Fills the ship-from list. Any stored shipAddress was already passed to selectName by show.
     */
    override fun onFromAreaSuc(mFormList: ArrayList<TiktokFromAreaBean>) {
        mFromAreaAdapter?.setNewData(mFormList)
    }

    /**
     * Stores the typed sale bounds, swapping them when the minimum exceeds the maximum, so 1500
     * and 200 become 200 and 1500. A null bound is stored as empty, and the adapter highlight
     * follows the stored pair.
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?){
        var lastMinSale = minSale
        var lastMaxSale = maxSale
        if (lastMinSale != null && lastMaxSale != null && lastMinSale > lastMaxSale) {
            val temp = lastMinSale
            lastMinSale = lastMaxSale
            lastMaxSale = temp
        }
        mParamsMap["minWindowSaleVolume30day"] = lastMinSale?.toString() ?: ""
        mParamsMap["maxWindowSaleVolume30day"] = lastMaxSale?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(lastMinSale?.toString(), lastMaxSale?.toString())
        setSaleCountText()
    }

    /**
     * One watcher per range input. mType sends the edited text to the matching pair of bounds, and
     * each path re-reads the other input of the pair so that both bounds are saved together.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Drops one leading zero when the text is longer than one character. Editing the
                // Editable here notifies the watchers again, so "007" becomes "07" on this pass
                // and "7" on the next, and that later pass saves the trimmed value.
                if (it.length > 1 && it.startsWith("0")) {
                    it.delete(0, 1)
                }
                when(mType){
                    1 -> minPriceText(it)
                    2 -> maxPriceText(it)
                    3 -> minSaleCount(it)
                    4 -> maxSaleCount(it)
                    5 -> minViewText(it)
                    6 -> maxViewText(it)
                }
            }
        }

        private fun maxSaleCount(s: Editable) {
            // Empty or non-numeric text, or a value outside the Int range, becomes null and is
            // saved as an empty bound.
            val maxSale = s.toString().toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            this@TiktokSearchGoodsChooseManager.saveSaleCount(minSale, maxSale)
        }

        private fun minSaleCount(s: Editable) {
            val minSale = s.toString().toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            this@TiktokSearchGoodsChooseManager.saveSaleCount(minSale, maxSale)
        }
        private fun maxPriceText(s: Editable) {
            val maxPrice = s.toString().toIntOrNull()
            val minPrice = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            this@TiktokSearchGoodsChooseManager.savePrice(minPrice, maxPrice)
        }

        private fun minPriceText(s: Editable) {
            val minPrice = s.toString().toIntOrNull()
            val maxPrice = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            this@TiktokSearchGoodsChooseManager.savePrice(minPrice, maxPrice)
        }

        private fun maxViewText(s: Editable) {
            val maxView = s.toString().toIntOrNull()
            val minView = mContentView.findViewById<EditText>(R.id.mEtMinView).text.toString().toIntOrNull()
            this@TiktokSearchGoodsChooseManager.saveViewNum(minView, maxView)
        }

        private fun minViewText(s: Editable) {
            val minView = s.toString().toIntOrNull()
            val maxView = mContentView.findViewById<EditText>(R.id.mEtMaxView).text.toString().toIntOrNull()
            this@TiktokSearchGoodsChooseManager.saveViewNum(minView, maxView)
        }


        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }


    }

}
