/*
 * Builds and runs a full-screen filter panel for a goods list. Every filter section is inflated
 * into a FilterItemView, and every choice lands in one shared parameter map that is handed to a
 * callback when the user confirms. The constructor copies the incoming parameters, inflates each
 * section and wires the accordion collapse. It then calls show, which rebuilds every section's
 * highlight and header text from the map and slides the panel in. Presenter callbacks for
 * category, style, ship-area and property data fill the list adapters later and re-apply the
 * stored selection; the left button resets every section and the right button serialises the
 * chosen properties and invokes the callback.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.widget.FilterItemView
import android.os.Build
import android.widget.Switch
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import android.widget.EditText
import com.talravel.aidata.utils.NumberUtils
import java.util.HashMap

import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.graphics.Canvas
import android.widget.ImageView
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.LeftRightButton

import android.util.Log
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref

/**
 * Filter panel of the Tiktok goods library: fills every filter view from the incoming parameters.
 */
import android.text.Editable
import android.text.TextWatcher
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.network.support.ApiConstants

/**
 * activity is used for inflation, resources, the date picker and the window snapshot. view is the
 * panel root and must already contain every FilterItemView id looked up below. paramsMap is copied
 * entry by entry and never kept, so the caller's map is not edited. function receives the working
 * map when the right button is pressed.
 */
class TiktokLibGoodsChooseManager(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    function: (params: HashMap<String, String>) -> Unit
) : TiktokBaseManagerContractExt.View, GoodsMainManagerImpl {

    /**
     * Keys written into the parameter map by some option lists. The list for IS_HOT_STYLE_RANK and
     * the list for IS_MONITOR_SHOP store "1", "0" or an empty string for "不限". The list for
     * IS_LIVE_ITEM removes its key instead. IS_ENABLE_PROPERTY_FILTER names the same key that
     * changePropertyFilterEnable reads as a literal.
     */
    companion object {
        const val IS_ENABLE_PROPERTY_FILTER = "enablePropertyFilter"
        /**
         * 最低成本综合比
         */
        const val MIN_COS = "minCosRatio"
        /**
         * 最高成本综合比
         */
        const val MAX_COS = "maxCosRatio"
        const val IS_HOT_STYLE_RANK = "isHotStyleRank"
        const val IS_MONITOR_SHOP = "isMonitorShop"
        const val IS_LIVE_ITEM = "isLiveItem"
    }

    /**
     * Delegates to the body in TiktokBaseManagerContractExt.View; the qualified super call names
     * that supertype explicitly.
     */
    override fun showCoopBrandList(shopList: List<HostCoopShopBean>) {
        super<TiktokBaseManagerContractExt.View>.showCoopBrandList(shopList)
    }

    /**
     * Same explicit delegation as showCoopBrandList, for the shop list.
     */
    override fun showCoopShopList(shopList: List<HostCoopShopBean>) {
        super<TiktokBaseManagerContractExt.View>.showCoopShopList(shopList)
    }
    /**
     * Assigned in init before any section is built. All inflation, resource lookups and the
     * date-picker launch go through it.
     */
    var mActivity: Activity
    /**
     * Set first thing in onViewCreate. Every init*, reset* and set*Text method reads it, so none
     * may run earlier, or the lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View
    /**
     * Created and attached in initPresenter and detached in dismiss. Its asynchronous results come
     * back through onCategoryDataSuc, onStyleDataSuc, onFromAreaSuc and onGetPropertyDataSuccess.
     * While it is null, every ?. call on it is skipped.
     */
    private var mPresenter: TiktokBaseManagerPresenter? = null
    /**
     * Hook set by the owner. mOnChooseItemClick forwards each filter change to it, and nothing is
     * forwarded while it is null.
     */
    var mChooseItemClickListener: OnChooseItemClick? = null
    /**
     * Working filter state keyed by request-parameter names. Click handlers and text watchers
     * write here, and every set*Text method reads from here. show assigns a fresh map copied from
     * its argument, so a map handed to mFunction before that call is no longer written to
     * afterwards.
     */
    private var mParamsMap = HashMap<String,String>()
    /**
     * Receives mParamsMap itself, not a copy, when the right button confirms. setFunction swaps it
     * for later confirmations.
     */
    private var mFunction: (params: HashMap<String,String>) -> Unit
    /**
     * Blurred snapshot of the activity window shown behind the panel. dismiss recycles it unless
     * it is already recycled.
     */
    var mBlur: Bitmap? = null
    private var mViewLoading: View? = null
    /**
     * Read from the "Sell_type" parameter in init and again in show. initEnterType switches item
     * visibility and titles on it, and an absent key takes the else branch.
     */
    private var mEnterType: String = ""

    /**
     * The first list holds property names and the second holds their values. The second adapter's
     * mSelectList keeps the chosen values per name; setPropertyText and onRightClick both read it.
     */
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private var mCosAdapter: BaseTypeAdapter? = null
    /**
     * COS presets from initCosData. Their order matches the row titles in mCosAdapter, so a click
     * position indexes both.
     */
    private var mCosData: ArrayList<PriceBean>? = null
    /**
     * Assigned in initCountDate, which onViewCreate runs before any reset or show can read it.
     */
    private lateinit var mCountDateAdapter: BaseTypeAdapter
    /**
     * Tells onDatePickerResult which range the picker was opened for. True means the sort dates
     * (sortStartDate, sortEndDate); false means the first-record dates.
     */
    private var mCountDateFlag = false
    /**
     * The current-period count and amount grids. Their free-entry boxes reuse the ids of the total
     * sections, so lookups for them go through their own FilterItemView.
     */
    private var mCurrentSaleAmountAdapter: GoodsSaleCountAdapter? = null
    private var mCurrentSaleCountAdapter: GoodsSaleCountAdapter? = null
    /**
     * Accordion registry from key to filter item, filled in initRootView. collapseOtherItem and
     * hide iterate it. Keys run from 1 to 23 with 5 unused, and each listener in addStatusListener
     * passes its own item's key.
     */
    private lateinit var mFiItems: HashMap<Int, FilterItemView>
    private var mFromAreaAdapter: FromAreaAdapter? = null
    /**
     * Goods category adapters. The first list is hidden in initCategory, but its data, filled by
     * onCategoryDataSuc, still backs the second list and the name lookup in show.
     */
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    /**
     * Host-group picker adapters, both created once in showShopGroupView. The first holds the two
     * fixed sides and the second holds the groups of the chosen side.
     */
    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter? = null
    /**
     * Single-choice option lists whose rows are plain strings. A click compares the row with the
     * adapter's mTitle to ignore the highlighted row, and reset methods pass an empty string to
     * select.
     */
    private var mIsLiveAdapter: BaseTypeAdapter? = null
    private var mIsMonitorHostAdapter: BaseTypeAdapter? = null
    private var mIsMonitorShopAdapter: BaseTypeAdapter? = null
    private var mIsRecommendAdapter: BaseTypeAdapter? = null
    private var mIsVideoAdapter: BaseTypeAdapter? = null
    /**
     * Price presets. isPriceExistList matches restored bounds against them to decide whether the
     * custom boxes stay blank.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mRecordDateAdapter: BaseTypeAdapter? = null
    /**
     * Host-count grid and its presets. isHostNumExistList reads the presets when show restores the
     * boxes.
     */
    private var mRelatedHostNumAdapter: GoodsPriceAdapter? = null
    private var mRelatedHostNumData: ArrayList<PriceBean>? = null
    private var mResourceAdapter: BaseTypeAdapter? = null
    private var mShopScoreAdapter: BaseTypeAdapter? = null
    /**
     * Reputation presets. Their index matches mScoreNames in initShopScore, so a click position
     * indexes both.
     */
    private var mShopScoreData: ArrayList<PriceBean>? = null
    /**
     * Style section adapters. The first gets the same category list as the goods category section,
     * and the second gets rows from onStyleDataSuc.
     */
    private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mStyleSecondAdapter: BaseCategorySecondAdapter? = null
    private var mTiktokTopListAdapter: BaseTypeAdapter? = null
    /**
     * Amount presets. initCurrentSaleAmount replaces this with a fresh list holding the same
     * entries, and isTotalSaleAmountExistList checks both the total and the current amount
     * sections against it.
     */
    private var mTotalSaleAmount: List<SaleBean>? = null
    private var mTotalSaleAmountAdapter: GoodsSaleCountAdapter? = null
    /**
     * Count presets. initCurrentSaleCount replaces this with a fresh list holding the same
     * entries, and isTotalSaleCountExistList serves both count sections from it.
     */
    private var mTotalSaleCount: List<SaleBean>? = null
    private var mTotalSaleCountAdapter: GoodsSaleCountAdapter? = null

    /**
     * Each watcher carries the type number that TextChangedListener.afterTextChanged dispatches
     * on. Types 1 to 4 are the total count and amount boxes, 5 to 8 the current ones, 9 and 10 the
     * price, and 11 and 12 the related host count. Odd numbers are min boxes and even numbers are
     * max boxes. show removes and re-adds these same instances around its restore.
     */
    private var mTotalCountMinTextListener= TextChangedListener(1)
    private var mTotalCountMaxTextListener= TextChangedListener(2)
    private var mTotalAmountMinTextListener= TextChangedListener(3)
    private var mTotalAmountMaxTextListener= TextChangedListener(4)
    private var mCurrentCountMinTextListener= TextChangedListener(5)
    private var mCurrentCountMaxTextListener= TextChangedListener(6)
    private var mCurrentAmountMinTextListener= TextChangedListener(7)
    private var mCurrentAmountMaxTextListener= TextChangedListener(8)
    private var mPriceMinTextListener= TextChangedListener(9)
    private var mPriceMaxTextListener= TextChangedListener(10)
    private var mRelatedHostMinTextListener= TextChangedListener(11)
    private var mRelatedHostMaxTextListener= TextChangedListener(12)

    /**
     * Group lists for the "我的监控" and "团队监控" sides. They are taken from HomePresenter's static
     * lists in showShopGroupView, and again in show when the monitor-host code is "1".
     */
    private var mMyGroupData = ArrayList<TeamGroupBean>()
    private var mTeamGroupData = ArrayList<TeamGroupBean>()
    /**
     * Single point every section reports through, passing the item's title and its header value as
     * it is after the change. It logs the pair and forwards it to mChooseItemClickListener.
     */
    private var mOnChooseItemClick: OnChooseItemClick = object : OnChooseItemClick {
        override fun onClick(chooseName: String, chooseValue: String) {
            KhLog.d("chooseItemClick $chooseName $chooseValue")
            mChooseItemClickListener?.onClick(chooseName, chooseValue)
        }
    }

    /**
     * Only the callback used by the next right-button click changes; nothing already delivered is
     * affected.
     */
    override fun setFunction(function: (params: HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    /**
     * Order matters here. mFunction and mActivity are set before any section inflates.
     * initRootView builds mFiItems and the button handlers, onViewCreate sets mContentView and
     * builds every section, and only then can show restore state and animate the panel in.
     */
    init {
        mFunction = function
        mActivity = activity
        // A null argument leaves the map empty, and show below still runs with an empty map.
        if(paramsMap != null){
            for((k,v) in paramsMap){
                mParamsMap[k] = v
            }
        }
        // Read from the copied map so that initEnterType and the init* methods see the caller's
        // entry type.
        mEnterType = mParamsMap["Sell_type"] ?: ""
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initEnterType()
        // Both lists arrive asynchronously. onCategoryDataSuc and onFromAreaSuc fill the adapters
        // when they land, and onCategoryDataSuc re-applies the category selection from mParamsMap.
        mPresenter?.getCategoryData()
        mPresenter?.getFromAreaList()
        // show replaces mParamsMap with another copy of the same argument, so the copy made above
        // serves only the init* methods.
        show(paramsMap ?: HashMap())
    }

    /**
     * Builds every section in a fixed order. mContentView and the presenter come first because
     * every init* uses them, and showShopGroupView runs last. Each init* reads mParamsMap for its
     * first highlight, and show re-applies most of those afterwards.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initPresenter()
        initCountDate()
        initSaleDate()
        initGoodsResource()
        initTotalSaleCount()
        initTotalSaleAmount()
        initCurrentSaleCount()
        initCurrentSaleAmount()
        initPrice()
        initFromArea()
        initShopScore()
        initCos()
        initTiktokTopList()
        initMonitorShopList()
        initIsLiveGoodsList()
        initIsVideoGoodsList()
        initRelatedHostNum()
        initIsRecommend()
        initMonitorHostList()
        initCategoryStyle()
        initIsToday()
        initCategory()
        initProperty()
        showShopGroupView()

    }

    /**
     * Clears both property keys and both property lists, plus the second adapter's selection. It
     * collapses the item if it is open and blanks its header. It runs when the second-level
     * category changes, on the left button, and from show when no propertyValue is stored.
     */
    private fun resetProperty(){
        mParamsMap["propertyName"] = ""
        mParamsMap["propertyValue"] = ""
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        if(!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }
    /**
     * 属性
     */
    private fun initProperty() {
        // The item starts hidden unless a second-level category is already stored and
        // enablePropertyFilter holds a value; see changePropertyFilterEnable.
        changePropertyFilterEnable(!mParamsMap["categoryId"].isNullOrBlank())
        // This click listener replaces the item's expand-on-click behaviour. Clicking an open item
        // only collapses it. Clicking a closed one requests the properties of the stored category,
        // and onGetPropertyDataSuccess expands the item once they arrive.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty)
            .setOnClickListener {
                if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
                    return@setOnClickListener
                }
                // Either category id missing means there is nothing to request, so the click does
                // nothing.
                val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
                if(rootCategoryId.isEmpty()) return@setOnClickListener
                if(mParamsMap["categoryId"].isNullOrBlank()) return@setOnClickListener
                val categoryId = mParamsMap["categoryId"]!!
                mPresenter?.getProperty(rootCategoryId, categoryId)
            }
        val layoutInflater = mActivity.layoutInflater
        // Inflated straight into the item's content frame, which it then holds for good.
        val view = layoutInflater.inflate(
            R.layout.layout_goods_property,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty)
                .mView.findViewById<FrameLayout>(R.id.flContent)
        )
        view.let {
            it.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).run {
                layoutManager = LinearLayoutManager(mActivity)
            }
            it.findViewById<RecyclerView>(R.id.rvPropertySecond).run {
                layoutManager = LinearLayoutManager(mActivity)
            }

            mBasePropertySecondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)

            mBasePropertyFirstAdapter = BasePropertyFirstAdapter(R.layout.item_goods_first)

            it.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter =
                mBasePropertyFirstAdapter
            it.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter =
                mBasePropertySecondAdapter

            var emptyView: TextView? = null
            emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, view.findViewById<RecyclerView>(R.id.rvCategorySecond)) as TextView
            // Shown in the value list until a property name has been picked.
            emptyView.text = mActivity.resources.getString(R.string.selecet_property_first)
            mBasePropertySecondAdapter?.emptyView = emptyView

            // Picking a name loads its values into the second list and scrolls that list back to
            // the top. Picking the name that is already selected is ignored, as are rows that are
            // not a PropertyBean or have no name.
            mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, _, position ->
                val bean = (adapter.data[position] as? PropertyBean) ?: return@setOnItemClickListener
                val selectItem = mBasePropertyFirstAdapter?.selectItem ?: ""
                bean.propertyName?.let { propertyName ->
                    if (propertyName.contentEquals(selectItem)) {
                        return@setOnItemClickListener
                    }
                    mBasePropertyFirstAdapter?.selectItem(propertyName)
                    mBasePropertySecondAdapter?.newData(bean.propertyName, bean.propertyValue)
                    it.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
                }
            }
            // When the first adapter reports a selection by itself, the second list is replaced
            // with that property's values.
            mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object :
                BasePropertyFirstAdapter.OnSelectedFirstListener {
                override fun onSelected(propertyBean: PropertyBean) {
                    mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)
                }

            })
            mBasePropertySecondAdapter?.setOnItemClickListener { adapter, view, position ->
                onPropertyItemClick(adapter, view, position)
            }
        }
    }

    /**
     * Only String rows are values. The value is selected under the current property name, the
     * header is rebuilt from the adapter's whole selection, and the change is reported. Selecting
     * a value does not write propertyValue; onRightClick serialises the selection later.
     */
    private fun onPropertyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item: Any = adapter.data[position]
            if (item is String) {
                val firstSelectId = mBasePropertyFirstAdapter?.selectItem.orEmpty()
                val piId = "$firstSelectId $item"

                mBasePropertySecondAdapter?.selectId(firstSelectId, item)
                setPropertyText(piId)

                mOnChooseItemClick.onClick(
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).value
                )
            }

    }

    /**
     * Builds the header from every value in the second adapter's mSelectList, across all names,
     * joined with "、" with the trailing separator dropped. For example, a, b under one name and c
     * under another give "a、b、c". Below API 24 the header stays empty, because the two-parameter
     * lambda binds to java.util.Map.forEach, which Android only has from N on.
     */
    private fun setPropertyText(text: String) {
        val selectList = mBasePropertySecondAdapter?.mSelectList
        var value = ""
        if (selectList != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            selectList.forEach { _, value2 -> value2.forEach { value += "$it、" } }
        }
        value = if (value.isNotEmpty()) value.subSequence(0, value.length - 1).toString() else value
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).value = value
    }

    //初始化商品类目
    private fun initCategory() {
        // The first-level list is hidden, so its click handler runs only if the list is shown
        // again. The visible second list is filled by onCategoryDataSuc and show from the entry
        // whose id equals rootCategoryId, and the style section writes that key too.
        val mGoodsCategoryView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        mGoodsCategoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        mGoodsCategoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        mGoodsCategoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        mGoodsCategoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        // Shown while the second list is null, which onCategoryDataSuc and show set whenever no
        // root category is stored.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)

        // Switching the root clears categoryId and the second list's highlight, loads the new
        // children and requests the styles for that root. Re-selecting the stored root is ignored,
        // as is a row without a first entry or id.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val data: Any = adapter.data[position]
            if (data !is CategoryBean) return@setOnItemClickListener

            val oldFirstId = mParamsMap["rootCategoryId"] ?: ""
            val newFirst = data.first ?: return@setOnItemClickListener
            val newFirstId = newFirst.id ?: return@setOnItemClickListener
            if (newFirstId.contentEquals(oldFirstId)) return@setOnItemClickListener

            mParamsMap["rootCategoryId"] = newFirstId
            mParamsMap.remove("categoryId")

            mGoodsCategorySecondAdapter?.selectId("")
            mGoodsCategorySecondAdapter?.setNewData(data.second)
            mGoodsCategoryFirstAdapter?.selectId(newFirstId)
            mPresenter?.getStyleData(newFirstId)
            setCategoryText(newFirst.name.orEmpty())

            mGoodsCategoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }

        // Row 0 clears the second-level choice and any other row stores its id. Clicking the
        // stored category again does nothing.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val data: Any = adapter.data[position]
            if (data !is CategoryBean.Second) return@setOnItemClickListener
            val categoryIdParams = mParamsMap["categoryId"] ?: ""
            var categoryId = ""
            var categoryName = ""
            // The lookup uses first, which throws NoSuchElementException when no loaded entry's id
            // equals the first adapter's id. A root must therefore be selected and loaded before a
            // second-level row can be clicked.
            val checkFirstCategory = mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.id }

            checkFirstCategory.let {
                it.first as CategoryBean.First
                val secondId = data.id
                if (secondId != null) {
                    if (secondId.contentEquals(categoryIdParams)) return@setOnItemClickListener
                    // The first entry clears the second-level category
                    if (position == 0) {
                        categoryId = ""
                        categoryName = ""
                    } else {
                        categoryId = secondId
                        categoryName = data.name ?: ""
                    }
                    mParamsMap["categoryId"] = categoryId
                    mGoodsCategorySecondAdapter?.selectId(categoryId)
                    setCategoryText(categoryName)
                    // A new second-level category makes the chosen properties meaningless, so they
                    // are cleared. The property item is hidden again when no category is left.
                    resetProperty()
                    changePropertyFilterEnable(categoryId.isNotBlank())
                }
            }
            // This report runs even when the clicked row has no id and nothing was stored.
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).value
            )
        }
        //加载类目数据
        mPresenter?.getCategoryData()
    }

    /**
     * Keeps rootCategoryId and the loaded second list; only the second-level id, its highlight and
     * the header are cleared. The key is stored as an empty string, which initProperty and show
     * treat as absent.
     */
    private fun resetCategory() {
        mParamsMap["categoryId"] = ""
        mGoodsCategorySecondAdapter?.selectId("")
        setCategoryText("")
    }

    private fun setCategoryText(text: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).value = text
    }

    /**
     * "isToday" is present only while the switch is on, with value "1", while the report sends "1"
     * or "0". Setting isChecked from show or the left button fires this listener whenever the
     * state changes.
     */
    private fun initIsToday() {
        mContentView.findViewById<Switch>(R.id.mSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mParamsMap["isToday"] = "1"
            } else {
                mParamsMap.remove("isToday")
            }
            mOnChooseItemClick.onClick(
                mContentView.findViewById<CardView>(R.id.mFiOnlyToday).findViewById<TextView>(R.id.tvTitle).text.toString(),
                if (isChecked) "1" else "0"
            )
        }
    }

    /**
     * Resets the four affected items to defaults before applying the entry type, so a later call
     * from show does not keep the previous type's layout. "推荐" and "实时" hide both current-sale
     * items. "今日" shows the only-today switch, and "热销" shows the count-date item. Every other
     * value, including empty, only retitles the current items.
     */
    private fun initEnterType() {
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).visibility = View.VISIBLE
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).visibility = View.VISIBLE
        mContentView.findViewById<CardView>(R.id.mFiOnlyToday).visibility = View.GONE
        when (mEnterType) {
            "热销" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).setTitle("昨日销量")
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).setTitle("昨日销售额")
                mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility = View.VISIBLE
            }
            "推荐" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).visibility = View.GONE
            }
            "实时" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).visibility = View.GONE
            }
            "今日" -> {
                mContentView.findViewById<CardView>(R.id.mFiOnlyToday).visibility = View.VISIBLE

                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).setTitle("今日销量")
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).setTitle("今日销售额")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).setTitle("昨日销量")
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).setTitle("昨日销售额")
            }
        }
        // The category item appears only when the caller passes IS_SHOW_CATEGORY as exactly "1".
        if (mParamsMap["IS_SHOW_CATEGORY"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility = View.GONE
        }
    }

    /**
     * Builds the host-group picker once; the null check on the first adapter keeps later calls
     * from inflating a second copy. The left list has two fixed sides, the right list shows the
     * chosen side's groups, and streamerGroupIds holds the chosen group id.
     */
    private fun showShopGroupView() {
        if (mGoodsFirstGroupAdapter == null) {
            val contentView = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).mView.findViewById<FrameLayout>(R.id.flContent))
            mGoodsFirstGroupAdapter = GoodsGroupFirstAdapter(mActivity, R.layout.item_goods_first)
            contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsFirstGroupAdapter
            mGoodsFirstGroupAdapter?.selectId("")
            val firstGroupData = arrayListOf<String>()
            firstGroupData.add("我的监控")
            firstGroupData.add("团队监控")
            // These assignments point at HomePresenter's list objects as they are at build time;
            // show reads the static lists again for restored filters.
            mMyGroupData = HomePresenter.mTiktokHostMyList
            mTeamGroupData = HomePresenter.mTiktokHostTeamList
            mGoodsFirstGroupAdapter?.setNewData(firstGroupData)
            mGoodsFirstGroupAdapter?.selectId("我的监控")
            // Row 0 switches to the "我的监控" side with group id "-4". Row 1 switches to "团队监控" and
            // preselects its first group, or shows the empty view and leaves streamerGroupIds
            // unchanged when there are none. Re-selecting the current side is ignored, and neither
            // branch reports through mOnChooseItemClick.
            mGoodsFirstGroupAdapter?.setOnItemClickListener { _, _, position ->
                when(position){
                    0 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
                        // The header comes from the first group entry, not from "-4". An entry
                        // whose groupId is "-4" shows "我的监控", and an empty list shows nothing.
                        setHostGroupText(mMyGroupData.getOrNull(0))
                        mParamsMap["streamerGroupIds"] = "-4"
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                    }
                    1 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "团队监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        // When the team side has groups, its first group becomes the stored choice
                        // at once, so the request filters by a team group even before a
                        // second-level click.
                        if (mTeamGroupData.size > 0) {
                            setHostGroupText(mTeamGroupData[0])
                            mGoodsSecondGroupAdapter?.newData(
                                mTeamGroupData,
                                mTeamGroupData[0].groupId ?: ""
                            )
                            mParamsMap["streamerGroupIds"] = mTeamGroupData[0].groupId ?: ""
                        } else {
                            mGoodsSecondGroupAdapter?.newData(
                                mTeamGroupData,
                                mGoodsSecondGroupAdapter?.mSelectId ?: ""
                            )
                            mGoodsSecondGroupAdapter?.isUseEmpty(true)
                        }

                    }
                }
            }
            // Created after the first-level listener is registered. That listener only runs on a
            // later click, and resetHostGroup at the end needs this adapter to exist.
            mGoodsSecondGroupAdapter =
                GoodsGroupSecondAdapter(mActivity, R.layout.item_goods_second)
            contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
                mGoodsSecondGroupAdapter
            contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
                LinearLayoutManager(mActivity)
            contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
                LinearLayoutManager(mActivity)
            // Stores the clicked group's id, highlights it and reports the change; clicking the
            // stored group again does nothing. Rows must be TeamGroupBean, or the cast throws
            // ClassCastException.
            mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as TeamGroupBean
                if (item.groupId != mParamsMap["streamerGroupIds"]) {
                    mParamsMap["streamerGroupIds"] = item.groupId ?: ""
                    mGoodsSecondGroupAdapter?.selectId(item.groupId ?: "")
                    setHostGroupText(item)

                    mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).getValue())
                }
            }
            val mView = mActivity.layoutInflater.inflate(R.layout.empty_team_group, null)
            mGoodsSecondGroupAdapter?.setEmptyView(mView)
            resetHostGroup()
        }
    }

    /**
     * Blank ids show nothing, the two reserved ids show their side's name, and other ids show the
     * group's own name; a null entry counts as a blank id. For example, groupId "-3" shows "团队监控"
     * whatever groupName holds.
     */
    private fun setHostGroupText(data: TeamGroupBean?) {
        val groupConfig = if (data?.groupId.isNullOrBlank()) {
            ""
        } else if (data?.groupId == "-3") {
            "团队监控"
        } else if (data?.groupId == "-4") {
            "我的监控"
        } else {
            data?.groupName
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).setValue(groupConfig)
    }

    /**
     * Always removes streamerGroupIds first. Only when the host-group item is visible does it fall
     * back to the "我的监控" side with "-4", so a caller that wants that default must make the item
     * visible first, as show does.
     */
    private fun resetHostGroup() {
        mParamsMap.remove("streamerGroupIds")
        if (mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility == View.GONE) {
            return
        }
        mGoodsFirstGroupAdapter?.selectId("我的监控")
        setHostGroupText(mMyGroupData.getOrNull(0))
        mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
        mParamsMap["streamerGroupIds"] = "-4"
    }

    /*************************************************         统计日期流程    *********************************************/

    /**
     * 初始化统计日期选择布局
     */
    private fun initCountDate() {
        // The header is filled at the end from whatever sortStartDate and sortEndDate hold. At
        // construction they are usually absent, so both read as empty, the else branch builds an
        // empty header and the custom label is highlighted.
        val mCountDateInflate =
                mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter,
                        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).mView.findViewById<FrameLayout>(R.id.flContent))
        mCountDateInflate.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(144f)
        mCountDateInflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val countDateList = arrayListOf<String>()
        countDateList.addAll(AppUtils.getResource().getStringArray(R.array.array_tiktok_lib_goods_count_date))
        mCountDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, countDateList)
        mCountDateInflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mCountDateAdapter

        // Positions follow R.array.array_tiktok_lib_goods_count_date. Position 0 is yesterday; 1
        // to 3 end yesterday and start 3, 7 and 15 days back; 4 starts at getLastMonthDate; 5
        // opens the picker. sort_date_type mirrors the day count, and setCountDateText then
        // derives the header and highlight from the dates alone.
        mCountDateAdapter?.setOnItemClickListener { adapter, view, position ->
            when (position) {
                1 -> {
                    // 近三天
                    mParamsMap["sortStartDate"] = DateUtils.getDate(-3)
                    mParamsMap["sortEndDate"]   = DateUtils.getYesterdayDate()
                    mParamsMap["sort_date_type"]   = "3"
                }
                2 -> {
                    // 近7天
                    mParamsMap["sortStartDate"] = DateUtils.getDate(-7)
                    mParamsMap["sortEndDate"]   = DateUtils.getYesterdayDate()
                    mParamsMap["sort_date_type"]   = "7"
                }
                3 -> {
                    // 近15天
                    mParamsMap["sortStartDate"] = DateUtils.getDate(-15)
                    mParamsMap["sortEndDate"]   = DateUtils.getYesterdayDate()
                    mParamsMap["sort_date_type"]   = "15"
                }
                4 -> {
                    // 近30天
                    mParamsMap["sortStartDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["sortEndDate"]   = DateUtils.getYesterdayDate()
                    mParamsMap["sort_date_type"]   = "30"
                }
                5 -> {
                    // 自定义
                    mCountDateFlag = true
                    mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("isTiktok",true)
                    intent.putExtra("startDate", mParamsMap["sortStartDate"])
                    intent.putExtra("endDate", mParamsMap["sortEndDate"])
                    mActivity.startActivityForResult(intent, ApiConstants.TIKTOK_LIB_GOODS_COUNT_DATE_GET)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    // 昨天
                    mParamsMap["sortStartDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["sortEndDate"]   = DateUtils.getYesterdayDate()
                    mParamsMap["sort_date_type"]   = "1"
                }
            }
            // Runs for position 5 too, before the picker returns, so the header first shows the
            // unchanged range.
            setCountDateText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).value)
        }
        setCountDateText()
    }

    /**
     * 统计时间重置
     */
    private fun resetCountDate(){
        // Does nothing while the item is hidden, which initEnterType does for every entry type
        // except "热销", so the caller's sort keys survive a reset. Otherwise the default is
        // getLastMonthDate to yesterday with type "30".
        if (mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility == View.GONE) return
        mParamsMap["sortStartDate"]   = DateUtils.getLastMonthDate()
        mParamsMap["sortEndDate"]     = DateUtils.getYesterdayDate()
        mParamsMap["sort_date_type"]   = "30"
        setCountDateText()
    }

    /**
     * 设置标题上统计时间文字
     */
    private fun setCountDateText(){
        // Compares the stored dates with each preset, recomputed from today's date, in order, and
        // highlights the first label that matches. Any other pair counts as custom: a single date
        // when start equals end, otherwise "start至end", with label 5 highlighted. A preset range
        // stored on an earlier day no longer matches after the date rolls over, so it shows as
        // custom. The array needs at least six entries.
        val mStartDate = mParamsMap["sortStartDate"] ?: ""
        val mEndDate   = mParamsMap["sortEndDate"] ?: ""
        val mArray = AppUtils.getResource().getStringArray(R.array.array_tiktok_lib_goods_count_date)
        val mDateBuilder = StringBuilder()
        when {
            mStartDate == DateUtils.getYesterdayDate() && mEndDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[0])
                mCountDateAdapter?.select(mArray[0])
            }
            mStartDate == DateUtils.getDate(-3) && mEndDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[1])
                mCountDateAdapter?.select(mArray[1])
            }
            mStartDate == DateUtils.getDate(-7) && mEndDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[2])
                mCountDateAdapter?.select(mArray[2])
            }
            mStartDate == DateUtils.getDate(-15) && mEndDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[3])
                mCountDateAdapter?.select(mArray[3])
            }
            mStartDate == DateUtils.getLastMonthDate() && mEndDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[4])
                mCountDateAdapter?.select(mArray[4])
            }
            else -> {
                // Two empty dates also take this branch and give an empty header.
                if (mStartDate == mEndDate) {
                    mDateBuilder.append(mStartDate)
                } else {
                    mDateBuilder.append(mStartDate)
                    mDateBuilder.append("至")
                    mDateBuilder.append(mEndDate)
                }
                mCountDateAdapter?.select(mArray[5])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).value = mDateBuilder.toString()
    }

    /*************************************************         统计时间流程  end   *****************************************************/



    /*************************************************         销售时间流程    *********************************************/

    /**
     * 初始化销售日期布局
     */
    private fun initSaleDate() {
        // The record-date item is hidden and the method returns here, so resetRecordDate and
        // setRecordDateText both stop at their visibility checks.
        mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).visibility = View.GONE // 隐藏销售日期
        return
        val mRecordDateInflate =
            mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter,
                    mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).mView.findViewById<FrameLayout>(R.id.flContent))
        mRecordDateInflate.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(192f)
        mRecordDateInflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val recordDateList = arrayListOf<String>()
        recordDateList.addAll(AppUtils.getResource().getStringArray(R.array.array_tiktok_lib_goods_record_date))
        mRecordDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, recordDateList)
        mRecordDateInflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mRecordDateAdapter

        mRecordDateAdapter?.setOnItemClickListener { adapter, view, position ->
            when (position) {
                1 -> {
                    // 昨天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["first_record_type"]    = "1"
                }
                2 -> {
                    // 近三天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getDate(-3)
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["first_record_type"]    = "3"
                }
                3 -> {
                    // 近7天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getDate(-7)
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["first_record_type"]    = "7"
                }
                4 -> {
                    // 近15天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getDate(-15)
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["first_record_type"]    = "15"
                }
                5 -> {
                    // 近30天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["first_record_type"]    = "30"
                }
                6 -> {
                    // 自定义
                    mCountDateFlag = false
                    mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("isTiktok", true)
                    intent.putExtra("startDate", mParamsMap["minFirstRecordDate"])
                    intent.putExtra("endDate", mParamsMap["maxFirstRecordDate"])
                    mActivity.startActivityForResult(intent, ApiConstants.TIKTOK_LIB_GOODS_RECORD_DATE_GET)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    resetRecordDate()
                }
            }
            setRecordDateText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).value)
        }
    }

    /**
     * 重置销售时间
     */
    private fun resetRecordDate(){
        // Removes the three record-date keys only while the item is visible; otherwise a
        // caller-supplied record range survives a reset.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).visibility == View.GONE) return
        mParamsMap.remove("minFirstRecordDate")
        mParamsMap.remove("maxFirstRecordDate")
        mParamsMap.remove("first_record_type")
        setRecordDateText()
    }

    /**
     * 设置销售时间文字
     */
    private fun setRecordDateText(){
        // Uses the same matching scheme as setCountDateText, with two differences: empty dates
        // mean no selection, and the labels are shifted by one index. Label 0 is therefore never
        // highlighted by a date, and label 6 is the custom one.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).visibility == View.GONE) return
        val mMinDate = mParamsMap["minFirstRecordDate"] ?: ""
        val mMaxDate = mParamsMap["maxFirstRecordDate"] ?: ""
        val mArray = AppUtils.getResource().getStringArray(R.array.array_tiktok_lib_goods_record_date)
        val mDateBuilder = StringBuilder()
        when {
            mMinDate == "" && mMaxDate == "" -> {
                mRecordDateAdapter?.select("")
            }
            mMinDate == DateUtils.getYesterdayDate() && mMaxDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[1])
                mRecordDateAdapter?.select(mArray[1])
            }
            mMinDate == DateUtils.getDate(-3) && mMaxDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[2])
                mRecordDateAdapter?.select(mArray[2])
            }
            mMinDate == DateUtils.getDate(-7) && mMaxDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[3])
                mRecordDateAdapter?.select(mArray[3])
            }
            mMinDate == DateUtils.getDate(-15) && mMaxDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[4])
                mRecordDateAdapter?.select(mArray[4])
            }
            mMinDate == DateUtils.getLastMonthDate() && mMaxDate == DateUtils.getYesterdayDate() -> {
                mDateBuilder.append(mArray[5])
                mRecordDateAdapter?.select(mArray[5])
            }
            else -> {
                if (mMinDate == mMaxDate) {
                    mDateBuilder.append(mMinDate)
                } else {
                    mDateBuilder.append(mMinDate)
                    mDateBuilder.append("至")
                    mDateBuilder.append(mMaxDate)
                }
                mRecordDateAdapter?.select(mArray[6])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).value = mDateBuilder.toString()
    }

    /**
     * Three fixed options. The click maps position 1 to "100" and 2 to "101", and
     * setGoodsResourceText maps those codes back to the labels, so both tables must change
     * together.
     */
    private fun initGoodsResource(){

        val layoutInflate = mActivity.layoutInflater.inflate(R.layout.layout_type_base,mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).mView.findViewById<FrameLayout>(R.id.flContent))

        layoutInflate.findViewById<RecyclerView>(R.id.rvTypeChoose).layoutManager = GridLayoutManager(mActivity,3)

        mResourceAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, arrayListOf("不限", "抖音", "淘宝"))

        layoutInflate.findViewById<RecyclerView>(R.id.rvTypeChoose).run {

            adapter = mResourceAdapter

            setHasFixedSize(true)
        }

        setGoodsResourceText()

        mResourceAdapter!!.run {

            setOnItemClickListener { adapter, _, position ->

                var mTitle = adapter.data[position] as String

                // Clicking the highlighted option does nothing. Otherwise only the position
                // decides the stored code, and the header is rebuilt from that code rather than
                // from the row text.
                if (mTitle == mResourceAdapter?.mTitle){
                    return@setOnItemClickListener
                }else {
                    // "不限" means no restriction, which is selected as an empty title
                    if (mTitle == "不限") {
                        mTitle = ""
                    }
                    // Position 0, "不限", stores an empty goodsType instead of removing the key; the
                    // header treats both the same.
                    mParamsMap["goodsType"] = when(position){
                        1 -> {"100"}
                        2 -> {"101"}
                        else -> {""}
                    }
                    mResourceAdapter?.select(mTitle)

                    setGoodsResourceText()

                    mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).title,mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).value)

                }
            }
        }
    }

    /**
     * Unknown, empty or absent codes all give a blank header.
     */
    private fun setGoodsResourceText(){

        val resource = when (mParamsMap["goodsType"].orEmpty()){

            "101" -> {"淘宝"}

            "100" -> {"抖音"}

            else -> {""}
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).value = resource
    }

    private fun resetGoodsResource(){

        mParamsMap.remove("goodsType")

        mResourceAdapter?.select("")

        setGoodsResourceText()
    }

    /**
     * Count presets shared by the total and current count grids. Each entry pairs its two bounds
     * with the label shown in its cell, and the first entry, "不限", has both bounds empty.
     */
    private fun initSaleData():MutableList<SaleBean>{

        return mutableListOf<SaleBean>().apply {
            add(SaleBean("","","不限"))
            add(SaleBean("100","","100以下"))
            add(SaleBean("200","100","100-200"))
            add(SaleBean("500","200","200-500"))
            add(SaleBean("1000","500","500-1000"))
            add(SaleBean("5000","1000","1000-5000"))
            add(SaleBean("10000","5000","5000-1万"))
            add(SaleBean("50000","10000","1万-5万"))
            add(SaleBean("","50000","5万以上"))
        }
    }

    /**
     * A preset grid plus two free-entry boxes for the total count. A preset click writes both
     * bounds, while typing goes through watchers 1 and 2 to saveSaleCount.
     */
    private fun initTotalSaleCount(){

        mTotalSaleCount = initSaleData()

        val layoutInflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count,mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))

        layoutInflate.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mTotalCountMinTextListener)

        layoutInflate.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mTotalCountMaxTextListener)

        layoutInflate.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity,3)

        mTotalSaleCountAdapter = GoodsSaleCountAdapter(mActivity,R.layout.item_goods_choose_text,mTotalSaleCount)

        layoutInflate.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mTotalSaleCountAdapter

        val minSale = mParamsMap["minSaleVolumeTotal"]
        val maxSale = mParamsMap["maxSaleVolumeTotal"]

        // First highlight from the map; show applies it again with the values it restores.
        mTotalSaleCountAdapter?.select(minSale, maxSale)

        mTotalSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->

            val sale = adapter.data[position] as SaleBean

            // Clicking the preset whose bounds equal the stored ones does nothing.
            if (sale.minSale == mParamsMap["minSaleVolumeTotal"] && sale.maxSale == mParamsMap["maxSaleVolumeTotal"]){

                return@setOnItemClickListener
            }else {
                // The boxes are cleared before the preset bounds are written. Clearing fires their
                // attached watchers, which store whatever the boxes parse to; writing afterwards
                // lets the preset win. For example, with "300" in the max box, clearing the min
                // box first stores "" and "300", then the preset replaces both.
                layoutInflate.findViewById<EditText>(R.id.etMinSale).setText("")
                layoutInflate.findViewById<EditText>(R.id.etMaxSale).setText("")

                mParamsMap["minSaleVolumeTotal"] = sale.minSale ?: ""

                mParamsMap["maxSaleVolumeTotal"] = sale.maxSale ?: ""

                mTotalSaleCountAdapter?.select(sale.minSale,sale.maxSale)
                mTotalSaleCountAdapter?.notifyDataSetChanged()

                setTotalSaleCountText()

                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).title,mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).value)
            }
        }
    }

    /**
     * Both keys become empty strings rather than being removed, and setTotalSaleCountText treats
     * blank like absent. Clearing the boxes runs their watchers as well.
     */
    private fun resetTotalSaleCount(){

        mParamsMap["minSaleVolumeTotal"] = ""
        mParamsMap["maxSaleVolumeTotal"] = ""

        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")

        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")

        mTotalSaleCountAdapter?.select("","")

        setTotalSaleCountText()
    }

    /**
     * Header rules. Both bounds set and equal give one number, and different bounds give
     * "min-max". Only a min gives "min以上", only a max gives "max以下", and neither gives an empty
     * header. Each number is formatted by NumberUtils.getNumberWithoutPoint before joining, so min
     * "100" with an empty max builds the formatted 100 followed by "以上".
     */
    private fun setTotalSaleCountText(){

        val minAmount = mParamsMap["minSaleVolumeTotal"]
        val maxAmount = mParamsMap["maxSaleVolumeTotal"]

        val saleCount = buildString {

            if (minAmount.isNullOrBlank() || maxAmount.isNullOrBlank()){

                if (!minAmount.isNullOrBlank()) {

                    append(NumberUtils.getNumberWithoutPoint(minAmount))

                    append("以上")

                }else if (!maxAmount.isNullOrBlank()){

                    append(NumberUtils.getNumberWithoutPoint(maxAmount))

                    append("以下")
                }
            }else {

                if (minAmount == maxAmount){

                    append(NumberUtils.getNumberWithoutPoint(minAmount))

                }else {

                    append(NumberUtils.getNumberWithoutPoint(minAmount))

                    append("-")

                    append(NumberUtils.getNumberWithoutPoint(maxAmount))
                }
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).value = saleCount

    }

    /**
     * Amount presets shared by the total and current amount grids. They are laid out like
     * initSaleData with larger steps, and the first entry has both bounds empty for "不限".
     */
    private fun initSaleAmountData():MutableList<SaleBean>{

        return mutableListOf<SaleBean>().apply {
            add(SaleBean("","","不限"))
            add(SaleBean("1000","","1000以下"))
            add(SaleBean("2000","1000","1000-2000"))
            add(SaleBean("5000","2000","2000-5000"))
            add(SaleBean("10000","5000","5000-1万"))
            add(SaleBean("50000","10000","1万-5万"))
            add(SaleBean("100000","50000","5万-10万"))
            add(SaleBean("500000","100000","10万-50万"))
            add(SaleBean("","500000","50万以上"))
        }
    }

    /**
     * Mirrors initTotalSaleCount for the minSaleAmountTotal and maxSaleAmountTotal keys, with
     * watchers 3 and 4 feeding saveSaleAmount.
     */
    private fun initTotalSaleAmount(){

        mTotalSaleAmount = initSaleAmountData()

        val layoutInflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_amount,mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).mView.findViewById<FrameLayout>(R.id.flContent))

        layoutInflate.findViewById<EditText>(R.id.etMinSaleAmount).addTextChangedListener(mTotalAmountMinTextListener)

        layoutInflate.findViewById<EditText>(R.id.etMaxSaleAmount).addTextChangedListener(mTotalAmountMaxTextListener)

        layoutInflate.findViewById<RecyclerView>(R.id.rvSaleAmount).layoutManager = GridLayoutManager(mActivity,3)

        mTotalSaleAmountAdapter = GoodsSaleCountAdapter(mActivity,R.layout.item_goods_choose_text,mTotalSaleAmount)

        layoutInflate.findViewById<RecyclerView>(R.id.rvSaleAmount).adapter = mTotalSaleAmountAdapter

        val minSale = mParamsMap["minSaleAmountTotal"]
        val maxSale = mParamsMap["maxSaleAmountTotal"]

        mTotalSaleAmountAdapter?.select(minSale, maxSale)

        mTotalSaleAmountAdapter?.setOnItemClickListener { adapter, _, position ->

            val sale = adapter.data[position] as SaleBean

            if (sale.minSale == mParamsMap["minSaleAmountTotal"] && sale.maxSale == mParamsMap["maxSaleAmountTotal"]){

                return@setOnItemClickListener
            }else {
                // Cleared first for the same reason as in the count section. The watchers fire on
                // clear, and the preset written after them is what remains.
                layoutInflate.findViewById<EditText>(R.id.etMinSaleAmount).setText("")
                layoutInflate.findViewById<EditText>(R.id.etMaxSaleAmount).setText("")

                mParamsMap["minSaleAmountTotal"] = sale.minSale ?: ""

                mParamsMap["maxSaleAmountTotal"] = sale.maxSale ?: ""

                mTotalSaleAmountAdapter?.select(sale.minSale,sale.maxSale)
                mTotalSaleAmountAdapter?.notifyDataSetChanged()

                setTotalSaleAmountText()

                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).title,mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).value)
            }
        }
    }

    /**
     * Stores empty strings for both amount bounds and clears both boxes, the highlight and the
     * header.
     */
    private fun resetTotalSaleAmount(){

        mParamsMap["minSaleAmountTotal"] = ""
        mParamsMap["maxSaleAmountTotal"] = ""

        mContentView.findViewById<EditText>(R.id.etMaxSaleAmount).setText("")

        mContentView.findViewById<EditText>(R.id.etMinSaleAmount).setText("")

        mTotalSaleAmountAdapter?.select("","")

        setTotalSaleAmountText()
    }

    /**
     * Same header rules as setTotalSaleCountText, written as a when. The both-set branch must come
     * first, or a full range would show only its lower bound with "以上".
     */
    private fun setTotalSaleAmountText() {
        var minSale=mParamsMap["minSaleAmountTotal"]
        var maxSale=mParamsMap["maxSaleAmountTotal"]
        val sb = StringBuilder()
        when {
            !minSale.isNullOrBlank()&&!maxSale.isNullOrBlank() -> {
                if (minSale==maxSale) {
                    sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                } else {
                    sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                    sb.append("-")
                    sb.append(NumberUtils.getNumberWithoutPoint(maxSale))
                }
            }
            !minSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                sb.append("以上")
            }
            !maxSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(maxSale))
                sb.append("以下")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).value =
            sb.toString()
    }

    /**
     * Reuses the count presets and layout but stores into minSaleVolume and maxSaleVolume. This
     * section is hidden for the "推荐" and "实时" entry types and retitled for the others.
     */
    private fun initCurrentSaleCount() {
        mTotalSaleCount = initSaleData()
        // The inflated layout repeats the ids etMinSale, etMaxSale and rvSaleCount of the total
        // section. Views are therefore looked up from this inflated view to stay inside this
        // section.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_sale_count,
            mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).mView.findViewById(R.id.flContent)
        )

        view.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mCurrentCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mCurrentCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mCurrentSaleCountAdapter = GoodsSaleCountAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            mTotalSaleCount
        )
        view.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mCurrentSaleCountAdapter
        val minSale = mParamsMap["minSaleVolume"]
        val maxSale = mParamsMap["maxSaleVolume"]
        mCurrentSaleCountAdapter?.select(minSale, maxSale)
        mCurrentSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->

            val item = adapter.data[position] as SaleBean
            if (item.minSale == mParamsMap["minSaleVolume"] && item.maxSale == mParamsMap["maxSaleVolume"]) {
                return@setOnItemClickListener
            }
            // Same clear-then-write order as the total section, so the watchers of these boxes
            // cannot overwrite the preset.
            view.findViewById<EditText>(R.id.etMinSale).setText("")
            view.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["minSaleVolume"] = item.minSale ?: ""
            mParamsMap["maxSaleVolume"] = item.maxSale ?: ""
            mCurrentSaleCountAdapter?.select(item.minSale, item.maxSale)
            setCurrentSaleCountText()

            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).getTitle(),
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).value
            )
        }
    }

    /**
     * The boxes are looked up through this section's FilterItemView, so the identically named
     * boxes of the total section are left alone.
     */
    private fun resetCurrentSaleCount() {
        mParamsMap["minSaleVolume"] = ""
        mParamsMap["maxSaleVolume"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMaxSale)
            .setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMinSale)
            .setText("")
        mCurrentSaleCountAdapter?.select("", "")
        setCurrentSaleCountText()
    }

    /**
     * Same header rules as setTotalSaleAmountText, reading minSaleVolume and maxSaleVolume.
     */
    private fun setCurrentSaleCountText() {
        val minSale = mParamsMap["minSaleVolume"]
        val maxSale = mParamsMap["maxSaleVolume"]
        val sb = StringBuilder()
        when {
            !minSale.isNullOrBlank()&&!maxSale.isNullOrBlank() -> {
                if (minSale==maxSale) {
                    sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                } else {
                    sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                    sb.append("-")
                    sb.append(NumberUtils.getNumberWithoutPoint(maxSale))
                }
            }
            !minSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                sb.append("以上")
            }
            !maxSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(maxSale))
                sb.append("以下")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).value =
            sb.toString()
    }

    /**
     * Amount counterpart of initCurrentSaleCount. It stores into minSaleAmount and maxSaleAmount,
     * with watchers 7 and 8 feeding saveCurrentSaleAmount.
     */
    private fun initCurrentSaleAmount() {
        mTotalSaleAmount = initSaleAmountData()
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_sale_amount,
            mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).mView.findViewById(R.id.flContent)
        )
        view.findViewById<EditText>(R.id.etMinSaleAmount).addTextChangedListener(mCurrentAmountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSaleAmount).addTextChangedListener(mCurrentAmountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvSaleAmount).layoutManager = GridLayoutManager(mActivity, 3)
        mCurrentSaleAmountAdapter =
            GoodsSaleCountAdapter(
                mActivity,
                R.layout.item_goods_choose_text,
                mTotalSaleAmount
            )
        view.findViewById<RecyclerView>(R.id.rvSaleAmount).adapter = mCurrentSaleAmountAdapter
        val minSale = mParamsMap["minSaleAmount"]
        val maxSale = mParamsMap["maxSaleAmount"]
        mCurrentSaleAmountAdapter?.select(minSale, maxSale)
        mCurrentSaleAmountAdapter?.setOnItemClickListener { adapter, _, position ->

            val item = adapter.data[position] as SaleBean
            if (item.minSale == mParamsMap["minSaleAmount"] && item.maxSale == mParamsMap["maxSaleAmount"]) {
                return@setOnItemClickListener
            }
            // Boxes cleared before the preset bounds are written, so the watcher results are
            // replaced by the preset.
            view.findViewById<EditText>(R.id.etMinSaleAmount).setText("")
            view.findViewById<EditText>(R.id.etMaxSaleAmount).setText("")
            mParamsMap["minSaleAmount"] = item.minSale ?: ""
            mParamsMap["maxSaleAmount"] = item.maxSale ?: ""
            mCurrentSaleAmountAdapter?.select(item.minSale, item.maxSale)
            setCurrentSaleAmountText()

            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).getTitle(),
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).value
            )
        }
    }

    /**
     * Scoped through this section's item for the same id-sharing reason as resetCurrentSaleCount.
     */
    private fun resetCurrentSaleAmount() {
        mParamsMap["minSaleAmount"] = ""
        mParamsMap["maxSaleAmount"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount)
            .setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount)
            .setText("")
        mCurrentSaleAmountAdapter?.select("", "")
        setCurrentSaleAmountText()
    }

    /**
     * Same header rules as the other sale sections, reading minSaleAmount and maxSaleAmount.
     */
    private fun setCurrentSaleAmountText() {
        val minSale = mParamsMap["minSaleAmount"]
        val maxSale = mParamsMap["maxSaleAmount"]
        val sb = StringBuilder()
        when {
            !minSale.isNullOrBlank()&&!maxSale.isNullOrBlank() -> {
                if (minSale==maxSale) {
                    sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                } else {
                    sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                    sb.append("-")
                    sb.append(NumberUtils.getNumberWithoutPoint(maxSale))
                }
            }
            !minSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(minSale))
                sb.append("以上")
            }
            !maxSale.isNullOrBlank() -> {
                sb.append(NumberUtils.getNumberWithoutPoint(maxSale))
                sb.append("以下")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).value =
            sb.toString()
    }

    /**
     * Empties both price keys and boxes, then clears the highlight and the header.
     */
    private fun resetPrice() {
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * A preset price grid plus free-entry boxes whose watchers 9 and 10 feed savePrice. Its box
     * ids appear only in this section, so the reset can find them from the panel root.
     */
    private fun initPrice(){
        mPriceData = initPriceData()
        val priceView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_price,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        priceView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        priceView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)

        priceView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        priceView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter


        val minPriceStr = mParamsMap["minPrice"]
        val maxPriceStr = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPriceStr, maxPriceStr)

        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            val priceBean = adapter.data[position] as PriceBean
            // Only a preset whose bounds differ from the stored ones is applied. The boxes are
            // cleared first, their watchers run savePrice, and the preset written afterwards
            // replaces that result.
            if (priceBean.minPrice != mParamsMap["minPrice"] || priceBean.maxPrice != mParamsMap["maxPrice"]) {

                priceView.findViewById<EditText>(R.id.etMinPrice).setText("")
                priceView.findViewById<EditText>(R.id.etMaxPrice).setText("")

                mParamsMap["minPrice"] = priceBean.minPrice ?: ""
                mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""
                mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
                setPriceText()
                mOnChooseItemClick.onClick(
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).value
                )
            }
        }
    }

    /**
     * Same header rules as the sale sections. The preset labels carry "¥", but the header built
     * here does not.
     */
    private fun setPriceText(){
        val minPriceStr = mParamsMap["minPrice"]
        val maxPriceStr = mParamsMap["maxPrice"]
        val builder = StringBuilder()
        if (minPriceStr.isNullOrBlank() || maxPriceStr.isNullOrBlank()) {
            if (!minPriceStr.isNullOrBlank()) {
                builder.append(NumberUtils.getNumberWithoutPoint(minPriceStr))
                builder.append("以上")
            } else if (!maxPriceStr.isNullOrBlank()) {
                builder.append(NumberUtils.getNumberWithoutPoint(maxPriceStr))
                builder.append("以下")
            }
        } else {
            if (minPriceStr == maxPriceStr) {
                builder.append(NumberUtils.getNumberWithoutPoint(minPriceStr))
            } else {
                builder.append(NumberUtils.getNumberWithoutPoint(minPriceStr))
                builder.append("-")
                builder.append(NumberUtils.getNumberWithoutPoint(maxPriceStr))
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).value = builder.toString()
    }

    /**
     * Nine price presets; the first has empty bounds and the label "不限".
     */
    private fun initPriceData():ArrayList<PriceBean>{
        val mData = arrayListOf<PriceBean>()
        mData.add(
            PriceBean(
                "",
                "",
                "不限"
            )
        )

        mData.add(
            PriceBean(
                "50",
                "",
                "¥50以下"
            )
        )

        mData.add(
            PriceBean(
                "100",
                "50",
                "¥50-100"
            )
        )

        mData.add(
            PriceBean(
                "200",
                "100",
                "¥100-200"
            )
        )

        mData.add(
            PriceBean(
                "300",
                "200",
                "¥200-300"
            )
        )

        mData.add(
            PriceBean(
                "500",
                "300",
                "¥300-500"
            )
        )

        mData.add(
            PriceBean(
                "1000",
                "500",
                "¥500-1000"
            )
        )

        mData.add(
            PriceBean(
                "1500",
                "1000",
                "¥1000-1500"
            )
        )


        mData.add(
            PriceBean(
                "",
                "1500",
                "¥1500以上"
            )
        )

        return mData
    }

    /**
     * The list starts empty and is filled by onFromAreaSuc after the presenter's getFromAreaList
     * call. The header shows the stored address text itself.
     */
    private fun initFromArea(){
        val fromAreaView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        fromAreaView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mFromAreaAdapter = FromAreaAdapter(R.layout.item_goods_choose_line_text)
        fromAreaView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFromAreaAdapter

        mFromAreaAdapter?.setOnItemClickListener { adapter, view, position ->
            val tiktokFromAreaBean = adapter.data[position] as TiktokFromAreaBean
            if (tiktokFromAreaBean.province == mFromAreaAdapter?.mSelectName){
                return@setOnItemClickListener
            }

            // "不限" stores an empty shipAddress; any other row stores its province text, or an
            // empty one when the province is null.
            val shipAddress = if (tiktokFromAreaBean.province == "不限"){
                ""
            }else
                tiktokFromAreaBean.province ?: ""

            mParamsMap["shipAddress"] = shipAddress

            mFromAreaAdapter?.selectName(shipAddress)

            setFromArea(shipAddress)

            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).value
            )
        }

        // Blank at construction; show sets the stored address later.
        setFromArea("")
    }

    private fun setFromArea(name:String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).value = name
    }

    /**
     * Removes the key instead of storing an empty string, unlike the "不限" click, but both leave
     * the header blank.
     */
    private fun resetFromArea(){
        mParamsMap.remove("shipAddress")
        mFromAreaAdapter?.selectName("")
        setFromArea("")

    }

    /**
     * Clears the shop-reputation bounds to empty strings. setShopScoreText then rebuilds the
     * header and highlight from them.
     */
    private fun resetHostScore(){
        mParamsMap.put("minShopReputation", "")
        mParamsMap.put("maxShopReputation", "")

        setShopScoreText()
    }

    /**
     * Seven reputation presets whose titles become the list rows in initShopScore.
     */
    private fun initShopScoreData():ArrayList<PriceBean>{
        val mData = arrayListOf<PriceBean>()
        mData.add(
            PriceBean(
                "",
                "",
                "不限"
            )
        )

        mData.add(
            PriceBean(
                "4.0",
                "",
                "4.0及以下"
            )
        )

        mData.add(
            PriceBean(
                "4.2",
                "4.0",
                "4.0-4.2"
            )
        )

        mData.add(
            PriceBean(
                "4.4",
                "4.2",
                "4.2-4.4"
            )
        )

        mData.add(
            PriceBean(
                "4.6",
                "4.4",
                "4.4-4.6"
            )
        )

        mData.add(
            PriceBean(
                "4.8",
                "4.6",
                "4.6-4.8"
            )
        )

        mData.add(
            PriceBean(
                "5.0",
                "4.8",
                "4.8-5.0"
            )
        )

        return mData
    }

    /**
     * Rows are the preset titles, so a row position indexes mShopScoreData directly. A click
     * stores that preset's two bounds, highlights its title and rebuilds the header.
     */
    private fun initShopScore(){
        mShopScoreData = initShopScoreData()
        val freeShipView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiShopScore).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        freeShipView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val mScoreNames = arrayListOf<String>()
        mShopScoreData?.forEach {
            mScoreNames.add(it.title)
        }
        mShopScoreAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, mScoreNames)
        freeShipView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mShopScoreAdapter
        mShopScoreAdapter?.select("")
        mShopScoreAdapter?.setOnItemClickListener { adapter, view, position ->
            val priceBean = mShopScoreData!![position]
            // A preset whose bounds both equal the stored ones is ignored.
            if (priceBean.minPrice == mParamsMap["minShopReputation"] && priceBean.maxPrice == mParamsMap["maxShopReputation"]) {
                return@setOnItemClickListener
            }

            mParamsMap["minShopReputation"] = priceBean.minPrice ?: ""
            mParamsMap["maxShopReputation"] = priceBean.maxPrice ?: ""

            mShopScoreAdapter?.select(mScoreNames[position])
            setShopScoreText()

            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiShopScore).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiShopScore).value
            )
        }
    }

    /**
     * Builds the header from the raw bound strings without number formatting; a lone upper bound
     * ends in "及以下" rather than "以下".
     */
    private fun setShopScoreText() {
        val minStr = mParamsMap["minShopReputation"]
        val maxStr = mParamsMap["maxShopReputation"]
        val builder = StringBuilder()
        if (minStr.isNullOrBlank() || maxStr.isNullOrBlank()) {
            if (!minStr.isNullOrBlank()) {
                builder.append(minStr)
                builder.append("以上")
            } else if (!maxStr.isNullOrBlank()) {
                builder.append(maxStr)
                builder.append("及以下")
            }
        } else {
            if (minStr == maxStr) {
                builder.append(minStr)
            } else {
                builder.append(minStr)
                builder.append("-")
                builder.append(maxStr)
            }
        }

        // The highlight is chosen by this built text, so a row lights up only when its title
        // equals the text exactly.
        mShopScoreAdapter?.select(builder.toString())

        mContentView.findViewById<FilterItemView>(R.id.mFiShopScore).value =  builder.toString()
    }

    //佣金比例，取值为百分比乘以100
    private fun initCosData():ArrayList<PriceBean>{
        // As a worked case, the row "2-5%" carries 200 and 500, and the last row carries only 3000
        // for "30%以上".
        val mData = arrayListOf<PriceBean>()
        mData.add(
            PriceBean(
                "",
                "",
                "不限"
            )
        )

        mData.add(
            PriceBean(
                "200",
                "0",
                "0-2%"
            )
        )

        mData.add(
            PriceBean(
                "500",
                "200",
                "2-5%"
            )
        )

        mData.add(
            PriceBean(
                "1000",
                "500",
                "5-10%"
            )
        )

        mData.add(
            PriceBean(
                "1500",
                "1000",
                "10-15%"
            )
        )

        mData.add(
            PriceBean(
                "2000",
                "1500",
                "15-20%"
            )
        )

        mData.add(
            PriceBean(
                "3000",
                "2000",
                "20-30%"
            )
        )

        mData.add(
            PriceBean(
                "",
                "3000",
                "30%以上"
            )
        )

        return mData
    }

    /**
     * Stores empty strings for both COS bounds; setCosText then looks for the preset with those
     * bounds to decide the highlight and header.
     */
    private fun resetCos(){
        mParamsMap["minCosRatio"] = ""
        mParamsMap["maxCosRatio"] = ""

        setCosText()
    }

    /**
     * =================================================成本综合比=====================================================================
     */

    private fun initCos() {
        // Rows are the preset titles, so a position indexes both mCosData and list. A click stores
        // that preset's bounds under MIN_COS and MAX_COS, highlights its title and refreshes the
        // header.
        mCosData = initCosData()
        mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiCos).mView.findViewById(R.id.flContent))
                .apply {
                    findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
                    val list: ArrayList<String> = arrayListOf()
                    mCosData?.apply {
                        forEach {
                            list.add(it.title)
                        }
                    }

                    mCosAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
                    findViewById<RecyclerView>(R.id.rvPresell).adapter = mCosAdapter
                    mCosAdapter?.select("")
                    mCosAdapter?.setOnItemClickListener { _, _, position ->
                        mCosData!![position].apply {
                            if (minPrice == mParamsMap[MIN_COS] && maxPrice == mParamsMap[MAX_COS]) {
                                return@setOnItemClickListener
                            }

                            mParamsMap[MIN_COS] = minPrice?:""
                            mParamsMap[MAX_COS] = maxPrice?:""

                            mCosAdapter?.select(list[position])
                            setCosText()
                            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiCos).title, mContentView.findViewById<FilterItemView>(R.id.mFiCos).value)
                        }
                    }
                }
    }

    /**
     * The header is the title of the first preset whose bounds both equal the stored ones, or
     * empty when none matches. Caller-supplied bounds outside the presets therefore show as no
     * selection.
     */
    private fun setCosText() {
        var params = mCosData?.filter { it.maxPrice == mParamsMap[MAX_COS] && it.minPrice == mParamsMap[MIN_COS] }
        var select = if (params.isNullOrEmpty()) {
            ""
        } else {
            params.getOrNull(0)?.title?:""
        }
        mCosAdapter?.select(select)
        mContentView.findViewById<FilterItemView>(R.id.mFiCos).value = select
    }

    /**
     * TikTok热卖榜单
     */
    private fun initTiktokTopList() {
        // The row index decides the stored IS_HOT_STYLE_RANK code: 1 gives "1", 2 gives "0", and
        // "不限" gives an empty string. show maps the codes back to these same labels, so both must
        // change together.
        mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).mView.findViewById(R.id.flContent))
                .apply {
                    findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
                    val list: ArrayList<String> = arrayListOf()
                    list.add("不限")
                    list.add("上榜过")
                    list.add("未上榜过")

                    mTiktokTopListAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
                    findViewById<RecyclerView>(R.id.rvPresell).adapter = mTiktokTopListAdapter

                    mTiktokTopListAdapter?.setOnItemClickListener { adapter, _, position ->
                        val select = adapter.data[position] as String
                        if (select == mTiktokTopListAdapter?.mTitle) {
                            return@setOnItemClickListener
                        }
                        val value = if (select == "不限") "" else select
                        // indexOf searches by text, so the row labels must stay distinct.
                        mParamsMap[IS_HOT_STYLE_RANK] = when (list.indexOf(select)) {
                            1 -> "1"
                            2 -> "0"
                            else -> ""
                        }
                        mTiktokTopListAdapter?.select(select)
                        setTiktokTopList(value)
                        mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).title, mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).value)
                    }
                }
    }

    private fun setTiktokTopList(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).value = title
    }

    private fun resetTiktokTopList() {
        mParamsMap.remove(IS_HOT_STYLE_RANK)
        mTiktokTopListAdapter?.select("")
        setTiktokTopList("")
    }

    /**
     * 是否为监控店铺
     */
    private fun initMonitorShopList() {
        // Same scheme as the hot-rank list, applied to IS_MONITOR_SHOP: "只看监控店铺" stores "1",
        // "不看监控店铺" stores "0", and "不限" stores an empty string.
        mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop).mView.findViewById(R.id.flContent))
                .apply {
                    findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
                    val list: ArrayList<String> = arrayListOf()
                    list.add("不限")
                    list.add("只看监控店铺")
                    list.add("不看监控店铺")

                    mIsMonitorShopAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
                    findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsMonitorShopAdapter
                    mIsMonitorShopAdapter?.setOnItemClickListener { adapter, _, position ->
                        val select = adapter.data[position] as String
                        if (select == mIsMonitorShopAdapter?.mTitle) {
                            return@setOnItemClickListener
                        }
                        val value = if (select == "不限") "" else select
                        mParamsMap[IS_MONITOR_SHOP] = when (list.indexOf(select)) {
                            1 -> "1"
                            2 -> "0"
                            else -> ""
                        }
                        mIsMonitorShopAdapter?.select(select)
                        setIsMonitorShopText(value)
                        mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop).title, mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop).value)
                    }
                }
    }

    private fun setIsMonitorShopText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop).value = title
    }

    private fun resetIsMonitorShop() {
        mParamsMap.remove(IS_MONITOR_SHOP)
        mIsMonitorShopAdapter?.select("")
        setIsMonitorShopText("")
    }

    /**
     * Unlike the lists above, "不限" removes IS_LIVE_ITEM through resetIsLiveGoods instead of
     * storing an empty string. The other two rows store "1" and "0".
     */
    private fun initIsLiveGoodsList() {
        mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).mView.findViewById(R.id.flContent))
                .apply {
                    findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
                    val list: ArrayList<String> = arrayListOf()
                    list.add("不限")
                    list.add("参与过")
                    list.add("未参与过")

                    mIsLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
                    findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsLiveAdapter
                    mIsLiveAdapter?.setOnItemClickListener { adapter, _, position ->
                        var select = adapter.data[position] as String
                        if (select == mIsLiveAdapter?.mTitle) {
                            return@setOnItemClickListener
                        }
                        if (select == "不限") {
                            select = ""
                        }
                        if (select == "参与过") {
                            mParamsMap[IS_LIVE_ITEM] = "1"
                            mIsLiveAdapter?.select(select)
                            setIsLiveGoods(select)
                        } else if (select == "未参与过") {
                            mParamsMap[IS_LIVE_ITEM] = "0"
                            mIsLiveAdapter?.select(select)
                            setIsLiveGoods(select)
                        } else {
                            resetIsLiveGoods()
                        }
                        mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).title, mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).value)
                    }
                }
    }

    private fun setIsLiveGoods(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).value = title
    }

    private fun resetIsLiveGoods() {
        mParamsMap.remove(IS_LIVE_ITEM)
        mIsLiveAdapter?.select("")
        setIsLiveGoods("")
    }

    /**带货视频*/
    private fun initIsVideoGoodsList() {
        // Same three rows and behaviour as the live-goods list, stored under "isVideoItem"; "不限"
        // removes the key.
        val mContentLayout =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        mContentLayout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("参与过")
        list.add("未参与过")

        mIsVideoAdapter =
            BaseTypeAdapter(
                mActivity,
                R.layout.item_goods_choose_line_text,
                list
            )
        mContentLayout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsVideoAdapter
        //带货视频item点击事件
        mIsVideoAdapter?.setOnItemClickListener { adapter, _, position ->
            var title = adapter.data[position] as String
            if (title == mIsVideoAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            if (title == "不限") {
                title = ""
            }
            when (title) {
                "参与过" -> {
                    mParamsMap["isVideoItem"] = "1"
                    mIsVideoAdapter?.select(title)
                    setIsVideoGoods(title)
                }
                "未参与过" -> {
                    mParamsMap["isVideoItem"] = "0"
                    mIsVideoAdapter?.select(title)
                    setIsVideoGoods(title)
                }
                else -> {
                    resetIsVideoGoods()
                }
            }
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).value
            )
        }
    }

    private fun setIsVideoGoods(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).value = title
    }

    private fun resetIsVideoGoods() {
        mParamsMap.remove("isVideoItem")
        mIsVideoAdapter?.select("")
        setIsVideoGoods("")
    }

    //endregion

    //region 商品相关主播数
    /**商品相关主播数*/
    private fun resetRelatedHostNum() {
        // The boxes are looked up through this section's item; both bounds become empty strings.
        mParamsMap["minHasGoodsStreamerNum"] = ""
        mParamsMap["maxHasGoodsStreamerNum"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
            .findViewById<EditText>(R.id.etMaxHost).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
            .findViewById<EditText>(R.id.etMinHost).setText("")
        mRelatedHostNumAdapter?.select("", "")
        setRelatedHostNumText()
    }

    /**商品相关主播数*/
    private fun initRelatedHostNum() {
        // A preset host-count grid with boxes whose watchers 11 and 12 feed saveHostCount.
        mRelatedHostNumData = initRelatedHostNumData()
        val mContentLayout =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_host,
                mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )

        //region 自定义主播数
        mContentLayout.findViewById<EditText>(R.id.etMinHost).addTextChangedListener(mRelatedHostMinTextListener)
        mContentLayout.findViewById<EditText>(R.id.etMaxHost).addTextChangedListener(mRelatedHostMaxTextListener)
        //endregion

        mContentLayout.findViewById<RecyclerView>(R.id.rvHost).layoutManager = GridLayoutManager(mActivity, 3)
        mRelatedHostNumAdapter =
            GoodsPriceAdapter(
                mActivity, R.layout.item_goods_choose_text, mRelatedHostNumData
            )
        mContentLayout.findViewById<RecyclerView>(R.id.rvHost).adapter = mRelatedHostNumAdapter

        var minPrice: String? = mParamsMap["minHasGoodsStreamerNum"]
        var maxPrice: String? = mParamsMap["maxHasGoodsStreamerNum"]
        mRelatedHostNumAdapter?.select(minPrice, maxPrice)

        //主播数item点击事件
        mRelatedHostNumAdapter?.setOnItemClickListener { adapter, _, position ->
            val priceBean: PriceBean = adapter.data[position] as PriceBean
            if (priceBean.minPrice == mParamsMap["minHasGoodsStreamerNum"] && priceBean.maxPrice == mParamsMap["maxHasGoodsStreamerNum"]) {
                return@setOnItemClickListener
            }

            // The boxes are cleared before the preset is stored, so the values their watchers
            // store are overwritten by the preset's bounds.
            mContentLayout.findViewById<EditText>(R.id.etMinHost).setText("")
            mContentLayout.findViewById<EditText>(R.id.etMaxHost).setText("")

            minPrice = priceBean.minPrice
            mParamsMap["minHasGoodsStreamerNum"] = minPrice ?: ""
            maxPrice = priceBean.maxPrice
            mParamsMap["maxHasGoodsStreamerNum"] = maxPrice ?: ""
            mRelatedHostNumAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
            setRelatedHostNumText()
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).value
            )
        }
    }

    /**
     * Same header rules as the sale sections, except the bound strings are used as they are,
     * without NumberUtils formatting.
     */
    private fun setRelatedHostNumText() {
        val minPrice: String? = mParamsMap["minHasGoodsStreamerNum"]
        val maxPrice: String? = mParamsMap["maxHasGoodsStreamerNum"]
        val value = StringBuilder()

        val min = !minPrice.isNullOrBlank()
        val max = !maxPrice.isNullOrBlank()
        if (min && max) {
            if (minPrice == maxPrice) {
                value.append(minPrice)
            } else {
                value.append(minPrice)
                value.append("-")
                value.append(maxPrice)
            }
        } else if (min) {
            value.append(minPrice)
            value.append("以上")
        } else if (max) {
            value.append(maxPrice)
            value.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).value = value.toString()
    }

    /**商品相关主播数*/
    private fun initRelatedHostNumData(): ArrayList<PriceBean> {
        // Six presets; the first has empty bounds for "不限".
        val mData = ArrayList<PriceBean>()

        mData.add(PriceBean("", "", "不限"))
        mData.add(PriceBean("5", "", "5以下"))
        mData.add(PriceBean("10", "5", "5-10"))
        mData.add(PriceBean("20", "10", "10-20"))
        mData.add(PriceBean("50", "20", "20-50"))
        mData.add(PriceBean("", "50", "50以上"))

        return mData
    }

    //endregion

    //region 是否推荐
    private fun initIsRecommend() {
        // Rows come from R.array.array_is_zhiyi_recommend, whose first entry must be "不限" for the
        // blank-header case below to apply. show maps the stored code back through the same array.
        val mContentLayout =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        mContentLayout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        val stringArray = mActivity.resources.getStringArray(R.array.array_is_zhiyi_recommend)
        list.addAll(stringArray)

        mIsRecommendAdapter =
            BaseTypeAdapter(
                mActivity,
                R.layout.item_goods_choose_line_text,
                list
            )
        mContentLayout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsRecommendAdapter
        //推荐item点击事件
        mIsRecommendAdapter?.setOnItemClickListener { adapter, _, position ->
            val title = adapter.data[position] as String
            if (title == mIsRecommendAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val showValue = if (title == "不限") "" else title
            // position 1 means recommended, position 2 means not recommended
            val index = list.indexOf(title)
            var choose = ""
            if (index == 1) {
                choose = "1"
            } else if (index == 2) {
                choose = "0"
            }

            mParamsMap["isStreamerRecommend"] = choose
            mIsRecommendAdapter?.select(title)
            setIsRecommend(showValue)

            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).value
            )
        }
        // Blank header at construction; show re-applies the stored choice.
        setIsRecommend("")
    }

    private fun setIsRecommend(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).value = title
    }

    private fun resetIsRecommend() {
        mParamsMap.remove("isStreamerRecommend")
        mIsRecommendAdapter?.select("")
        setIsRecommend("")
    }
    //endregion

    /**
     * 达人风格
     * */
    private fun initCategoryStyle() {
        // The first list is hidden, so this section's rootCategoryId normally comes from the
        // caller or the goods category section. The second list shows tvEmpty until onStyleDataSuc
        // fills it with "不限" followed by the style names.
        val layout = mActivity.layoutInflater.inflate(R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).mView.findViewById(R.id.flContent))

        layout.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        layout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        layout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        mStyleSecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mStyleFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        layout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mStyleFirstAdapter
        layout.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mStyleSecondAdapter

        val tvEmpty = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        tvEmpty.text = mActivity.resources.getString(R.string.selecet_category_first)
        mStyleSecondAdapter?.setEmptyView(tvEmpty)
        // Shares rootCategoryId with the goods category section, so switching root here also
        // changes the root sent with the request. A "不限" first row clears only the style tag.
        mStyleFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val currentId = mParamsMap["rootCategoryId"] ?: ""
            val first = item.first ?: return@setOnItemClickListener
            if (first.name == "不限") {
                resetCategoryStyle()
                return@setOnItemClickListener
            }
            val id = first.id ?: return@setOnItemClickListener
            if (id.contentEquals(currentId)) {
                return@setOnItemClickListener
            }
            mParamsMap["rootCategoryId"] = id
            mParamsMap.remove("streamerStyleTag")
            mStyleFirstAdapter?.selectId(id)
            mPresenter?.getStyleData(id)
            setCategoryStyleText()
            layout.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            // The old root's styles disappear at once; the new ones arrive through onStyleDataSuc.
            mStyleSecondAdapter?.setNewData(null)
        }
        // Row 0 is the "不限" entry added by onStyleDataSuc; any other row stores its own name as
        // the tag. The report runs even for a row without a name.
        mStyleSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            val currentTag = mParamsMap["streamerStyleTag"]?: ""
            val tag = item.name
            if (tag != null) {
                if (tag.contentEquals(currentTag)) {
                    return@setOnItemClickListener
                }
                // Row 0 stores an empty tag rather than its "不限" text.
                val st = if (position == 0) "" else tag
                mParamsMap["streamerStyleTag"] = st
                mStyleSecondAdapter?.selectId(st)
                setCategoryStyleText()
            }

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).title,mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).value)
        }

        // At construction the style list is still empty, so this only presets highlights that
        // onStyleDataSuc and show apply again later.
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            mStyleFirstAdapter?.selectId(mParamsMap["rootCategoryId"] ?:"")
            mStyleSecondAdapter?.selectId(mParamsMap["streamerStyleTag"] ?:"")
            setCategoryStyleText()
        }
    }

    private fun changeName(name:String):String{

        when(name){
            "童装/婴儿装/亲子装"->{
                return "童装"
            }
            "流行男鞋"->{
                return "男鞋"
            }
            "童鞋/婴儿鞋/亲子鞋"->{
                return "童鞋"
            }
            "女装/女士精品"->{
                return "女装"
            }
            else ->{

            }
        }
        return name
    }

    /**
     * Keeps rootCategoryId and the loaded style rows; only the tag, its highlight and the header
     * are cleared.
     */
    private fun resetCategoryStyle() {
        mParamsMap["streamerStyleTag"] = ""
        mStyleSecondAdapter?.selectId("")
        setCategoryStyleText()
    }

    /**
     * The header is the stored tag itself, or empty when the tag is absent or empty.
     */
    private fun setCategoryStyleText() {
        val tag = if (mParamsMap["streamerStyleTag"].isNullOrEmpty()) "" else mParamsMap["streamerStyleTag"]
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).value = tag ?:""
    }

    /**
     * Stores "isMonitorStreamer" as "1", "0", or an empty string for "不限". setIsMonitorHostText
     * then shows or hides the host-group item.
     */
    private fun initMonitorHostList() {
        val layout = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).mView.findViewById(R.id.flContent))

        layout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = mutableListOf("不限","只看监控达人","不看监控达人")
        mIsMonitorHostAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text,
            list)
        layout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsMonitorHostAdapter
        mIsMonitorHostAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            if (item == mIsMonitorHostAdapter?.mTitle) return@setOnItemClickListener
            when(item){
                "只看监控达人"->{
                    mParamsMap["isMonitorStreamer"] = "1"
                }
                "不看监控达人"->{
                    mParamsMap["isMonitorStreamer"] = "0"
                }
                else ->{
                    mParamsMap["isMonitorStreamer"] = ""
                }
            }
            val title = if (item == "不限") "" else item
            mIsMonitorHostAdapter?.select(item)
            // The true flag lets setIsMonitorHostText reset the group choice when the selection
            // changes into "只看监控达人".
            setIsMonitorHostText(title,true)

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).title,mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).value)
        }
    }

    /**
     * The header is updated last on purpose: the comparison below still sees the previous choice,
     * so the group resets to "我的监控" only when the choice changes into "只看监控达人" and the caller
     * passed true. Any other title hides the group item and drops streamerGroupIds. show passes
     * the default false, so a restored group is kept.
     */
    private fun setIsMonitorHostText(title: String,isNeedResetHostGroup:Boolean? = false) {
        if (title == "只看监控达人"){
            mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility = View.VISIBLE
            if (mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).value != "只看监控达人"&&isNeedResetHostGroup == true) {
                resetHostGroup()
            }
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility = View.GONE
            mParamsMap.remove("streamerGroupIds")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).value = title
    }

    /**
     * The empty title hides the host-group item and removes streamerGroupIds as well.
     */
    private fun resetIsMonitorHost() {
        mParamsMap.remove("isMonitorStreamer")
        mIsMonitorHostAdapter?.select("")
        setIsMonitorHostText("",true)
    }

    /**
     * Slides the panel up from one own height below its resting place over 500 ms. The root is
     * made visible before the animation starts, and the dim background colour is set only when it
     * ends.
     */
    private fun showView() {
        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f)
        anim.duration = 500

        mContentView.visibility = View.VISIBLE
        anim.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        mContentView.startAnimation(anim)
    }

    /**
     * Slides the panel down by its own height over 500 ms and clears the dim background as it
     * starts. When it ends, every open item in mFiItems is collapsed and the panel goes GONE.
     * Callers such as onRightClick continue at once, before the animation finishes.
     */
    override fun hide() {
        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f)
        anim.duration = 500

        anim.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // changeStatus toggles, so it is called only on items that are open, leaving every
                // section closed for the next show.
                mFiItems?.forEach {
                    if (!it.value.isCollapse()){
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(anim)
    }

    /**
     * Hides only a visible panel, then detaches the presenter and recycles the blur bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        if (mBlur != null && !mBlur!!.isRecycled){
            mBlur!!.recycle()
        }
    }

    /**
     * Feeds the same list to the style section and the goods category section. The style section
     * requests styles again for a stored root. In the category section, the second list gets the
     * children of the entry whose id equals rootCategoryId, or null when no root is stored. The
     * header collects the names of children whose id equals categoryId.
     */
    override fun onCategoryDataSuc(categoryList: ArrayList<CategoryBean>) {
        val categoryBeans = ArrayList<CategoryBean>()
        if (categoryList != null) {
            categoryBeans += categoryList
        }
        mStyleFirstAdapter?.setNewData(categoryBeans)
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        mStyleFirstAdapter?.selectId(rootCategoryId)
        if (rootCategoryId.isNotEmpty()) {
            mPresenter?.getStyleData(mParamsMap["rootCategoryId"] ?: "")
        }

        mGoodsCategoryFirstAdapter?.setNewData(categoryList)
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        var selectedText = ""
        val firstList = mGoodsCategoryFirstAdapter?.data
        firstList?.forEach {
            // Without a root every iteration clears the second list and skips the name search, so
            // the header ends up empty.
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            if (!it.first?.id.isNullOrBlank() && rootCategoryId.contentEquals(
                    it.first?.id
                )
            ) {
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            if (categoryId.isNotBlank()) {
                it.second?.forEach { second ->
                    if (!second.id.isNullOrBlank() && categoryId.contentEquals(second.id)) {
                        // Each match is appended with a leading space; a single child named X
                        // gives " X".
                        selectedText = "$selectedText ${second.name}"
                    }
                }
            }
        }
        setCategoryText(selectedText)
    }

    /**
     * An empty list hides the style item entirely. Otherwise the item is shown, and the second
     * list gets a "不限" row followed by one row per style, each built from the style text in both
     * arguments.
     */
    override fun onStyleDataSuc(styleList: ArrayList<String>) {
        if (styleList.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.VISIBLE
        val list = java.util.ArrayList<CategoryBean.Second>()
        list.add(CategoryBean.Second("", "不限"))
        styleList.forEach {
            list.add(CategoryBean.Second(it, it))
        }
        mStyleSecondAdapter?.setNewData(list)
        val security = ArrayList<String>()
        if (styleList.isNotEmpty()) {
            security.add("不限")
            security.addAll(styleList)
        }
        val categoryStyle = mParamsMap["rootCategoryId"] ?: ""
        mStyleFirstAdapter?.selectId(
            categoryStyle
        )
        setCategoryStyleText()
    }

    /**
     * Replaces the ship-area rows shown in the list built by initFromArea.
     */
    override fun onFromAreaSuc(fromAreaList: ArrayList<TiktokFromAreaBean>) {
        mFromAreaAdapter?.setNewData(fromAreaList)
    }

    /**
     * Null messages are dropped; others show as a centred long toast.
     */
    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showCenterSingleLongToast(it) }
    }

    /**
     * Snapshots the activity's decor view into a bitmap of its current size. Bitmap.createBitmap
     * throws when either size is zero, so the window must already be laid out when the manager is
     * constructed. The snapshot is passed with 20f to BlurBitmap.blur, and the result is kept in
     * mBlur and shown in ivBlur.
     */
    private fun initRootView(view: View) {
        // 添加高斯模糊背景
        val contentView: View = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(
            contentView.width,
            contentView.height,
            Bitmap.Config.ARGB_8888
        )
        val c = Canvas(bitmap)
        contentView.draw(c)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)

        val ivBlur = view.findViewById<ImageView>(R.id.ivBlur)
        ivBlur.setImageBitmap(mBlur)

        // 添加状态栏高度
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The status-bar spacer may be absent; then the height is left unchanged.
        val layoutParams = view.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        layoutParams?.height = statusBarHeight

        // 关闭窗口
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Taps that AppUtils.isFastClick reports as too quick are ignored, so one close starts
            // only one hide animation.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }

        // Keys must match the numbers passed to collapseOtherItem in addStatusListener.
        // mFiGoodsProperty is registered under 23, so other items can collapse it, but it has no
        // status listener of its own.
        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById<FilterItemView>(R.id.mFiCountDate))
        mFiItems?.put(2, view.findViewById<FilterItemView>(R.id.mFiRecordDate))
        mFiItems?.put(3, view.findViewById<FilterItemView>(R.id.mFiGoodsResource))
        mFiItems?.put(4, view.findViewById<FilterItemView>(R.id.mFiSaleCount))
        mFiItems?.put(6, view.findViewById<FilterItemView>(R.id.mFiSaleAmount))
        mFiItems?.put(7, view.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount))
        mFiItems?.put(8, view.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount))
        mFiItems?.put(9, view.findViewById<FilterItemView>(R.id.mFiGoodsPrice))
        mFiItems?.put(10, view.findViewById<FilterItemView>(R.id.mFiFromArea))
        mFiItems?.put(11, view.findViewById<FilterItemView>(R.id.mFiShopScore))
        mFiItems?.put(12, view.findViewById<FilterItemView>(R.id.mFiCos))
        mFiItems?.put(13, view.findViewById<FilterItemView>(R.id.mFiTiktokTopList))
        mFiItems?.put(14, view.findViewById<FilterItemView>(R.id.mFiIsMonitorShop))
        mFiItems?.put(15, view.findViewById<FilterItemView>(R.id.mFiIsLiveGoods))
        mFiItems?.put(16, view.findViewById<FilterItemView>(R.id.mFiIsVideoGoods))
        mFiItems?.put(17, view.findViewById<FilterItemView>(R.id.mFiRelatedHostNum))
        mFiItems?.put(18, view.findViewById<FilterItemView>(R.id.mFiCategoryStyle))
        mFiItems?.put(19, view.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend))
        mFiItems?.put(20, view.findViewById<FilterItemView>(R.id.mFiIsMonitorHost))
        mFiItems?.put(21, view.findViewById<FilterItemView>(R.id.mFiHostGroup))
        mFiItems?.put(22, view.findViewById<FilterItemView>(R.id.mFiCategory))
        mFiItems?.put(23, view.findViewById<FilterItemView>(R.id.mFiGoodsProperty))

        // Left resets every section and right applies them. A reset alone sends nothing; the
        // caller only sees the map after the right button.
        view.findViewById<LeftRightButton>(R.id.lrButton)
            .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
                // None of these resets clears rootCategoryId. At the end, clearing the switch
                // fires its listener when it was on, which removes isToday and reports the change;
                // the explicit remove below covers a switch that was already off.
                override fun onLeftClick() {
                    resetCountDate()
                    resetRecordDate()
                    resetGoodsResource()
                    resetTotalSaleCount()
                    resetTotalSaleAmount()
                    resetCurrentSaleCount()
                    resetCurrentSaleAmount()
                    resetPrice()
                    resetFromArea()
                    resetHostScore()
                    resetCategory()
                    resetCategoryStyle()
                    resetCos()
                    resetTiktokTopList()
                    resetIsMonitorShop()
                    resetIsLiveGoods()
                    resetIsVideoGoods()
                    resetRelatedHostNum()
                    resetIsRecommend()
                    resetIsMonitorHost()
                    resetProperty()
                    // This setter triggers the switch listener only when the state actually
                    // changes.
                    mContentView.findViewById<Switch>(R.id.mSwitch).isChecked = false
                    mParamsMap.remove("isToday")
                }

                // Taps that AppUtils.isFastClick reports as too quick are dropped, so one
                // confirmation invokes mFunction once.
                override fun onRightClick() {
                    if (AppUtils.isFastClick()) {
                        return
                    }
                    mParamsMap.remove("enablePropertyFilter")
                    // The selection is stored as JSON under propertyValue, in the
                    // name-to-value-list shape that show parses back; with nothing selected the
                    // key is removed.
                    if (!mBasePropertySecondAdapter?.mSelectList.isNullOrEmpty()) {
                        mParamsMap["propertyValue"] =
                            mBasePropertySecondAdapter?.mSelectList.let { GsonUtil.mGson.toJson(it) }
                    } else {
                        mParamsMap.remove("propertyValue")
                    }
                    hide()
                    // Hands over the live map, not a copy, while the hide animation is still
                    // running.
                    mFunction.invoke(mParamsMap)
                }
            })
    }

    /**
     * Attaches this manager as the presenter's view before any init* method calls mPresenter;
     * until then those calls are skipped through ?..
     */
    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter().apply {
            attachView(this@TiktokLibGoodsChooseManager)
        }
    }

    /**
     * mViewLoading may be absent, and then both loading callbacks do nothing.
     */
    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE

    }

    /**
     * Makes the items an accordion: whenever one item expands, every other expanded item in
     * mFiItems collapses. Each listener passes the key its item has in mFiItems.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(1)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(2)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(3)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(4)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(6)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(7)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(8)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(9)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(10)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopScore)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(11)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiCos)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(12)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(13)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(14)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(15)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(16)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(17)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(18)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(19)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(20)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(21)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(22)
                        }
                    }

                })
    }

    // Collapses every expanded filter item except the one with the given key.
    fun collapseOtherItem(item: Int) {
        // A key missing from the map, such as 5, matches no item and so collapses every open one.
        mFiItems?.let { map ->
            for ((k, v) in map) {
                if (k != item && !v.isCollapse()) {
                    v.changeStatus()
                }
            }
        }
    }

    /**
     * Both arguments come from the watchers parsing the two boxes with toIntOrNull, so empty text,
     * decimals such as "12.5" and values beyond Int range arrive as null and are stored as empty
     * strings. Reversed bounds are swapped before storing: min 500 and max 200 store "200" and
     * "500", while the boxes keep what was typed.
     */
    private fun saveCurrentSaleAmount(min: Int?, max: Int?) {
        var minSale = min
        var maxSale = max
        if (minSale != null && maxSale != null) {
            if (minSale > maxSale) {
                val temp = minSale
                minSale = maxSale
                maxSale = temp
            }
        }
        mParamsMap.put("minSaleAmount", minSale?.toString() ?: "")
        mParamsMap.put("maxSaleAmount", maxSale?.toString() ?: "")
        mCurrentSaleAmountAdapter?.select(minSale?.toString(), maxSale?.toString())
        setCurrentSaleAmountText()
    }

    /**
     * Same swap-and-store steps as saveCurrentSaleAmount, for minSaleVolume and maxSaleVolume.
     */
    private fun saveCurrentSaleCount(min: Int?, max: Int?) {
        var minSale = min
        var maxSale = max
        if (minSale != null && maxSale != null) {
            if (minSale > maxSale) {
                val temp = minSale
                minSale = maxSale
                maxSale = temp
            }
        }
        mParamsMap.put("minSaleVolume", minSale?.toString() ?: "")
        mParamsMap.put("maxSaleVolume", maxSale?.toString() ?: "")
        mCurrentSaleCountAdapter?.select(minSale?.toString(), maxSale?.toString())
        setCurrentSaleCountText()
    }

    /**
     * Same swap-and-store steps, for the total amount keys.
     */
    private fun saveSaleAmount(min: Int?, max: Int?) {
        var minSale = min
        var maxSale = max
        if (minSale != null && maxSale != null) {
            if (minSale > maxSale) {
                val temp = minSale
                minSale = maxSale
                maxSale = temp
            }
        }
        mParamsMap.put("minSaleAmountTotal", minSale?.toString() ?: "")
        mParamsMap.put("maxSaleAmountTotal", maxSale?.toString() ?: "")
        mTotalSaleAmountAdapter?.select(minSale?.toString(), maxSale?.toString())
        setTotalSaleAmountText()
    }

    /**
     * Same swap-and-store steps, for minPrice and maxPrice; prices are parsed as whole numbers
     * only.
     */
    private fun savePrice(min: Int?, max: Int?) {
        var minPrice = min
        var maxPrice = max
        if (minPrice != null && maxPrice != null) {
            if (minPrice > maxPrice) {
                val temp = minPrice
                minPrice = maxPrice
                maxPrice = temp
            }
        }
        mParamsMap.put("minPrice", minPrice?.toString() ?: "")
        mParamsMap.put("maxPrice", maxPrice?.toString() ?: "")
        mGoodsPriceAdapter?.select(minPrice?.toString(), maxPrice?.toString())
        setPriceText()
    }

    /**
     * Same swap-and-store steps, for the related host count keys.
     */
    private fun saveHostCount(min: Int?, max: Int?) {
        var minSale = min
        var maxSale = max
        if (minSale != null && maxSale != null) {
            if (minSale > maxSale) {
                val temp = minSale
                minSale = maxSale
                maxSale = temp
            }
        }
        mParamsMap.put("minHasGoodsStreamerNum", minSale?.toString() ?: "")
        mParamsMap.put("maxHasGoodsStreamerNum", maxSale?.toString() ?: "")
        mRelatedHostNumAdapter?.select(minSale?.toString(), maxSale?.toString())
        setRelatedHostNumText()
    }

    /**
     * Same swap-and-store steps, for the total count keys.
     */
    private fun saveSaleCount(min: Int?, max: Int?) {
        var minSale = min
        var maxSale = max
        if (minSale != null && maxSale != null) {
            if (minSale > maxSale) {
                val temp = minSale
                minSale = maxSale
                maxSale = temp
            }
        }
        mParamsMap.put("minSaleVolumeTotal", minSale?.toString() ?: "")
        mParamsMap.put("maxSaleVolumeTotal", maxSale?.toString() ?: "")
        mTotalSaleCountAdapter?.select(minSale?.toString(), maxSale?.toString())
        setTotalSaleCountText()
    }

    /**
     * mCountDateFlag picks which range to write. The type key is removed because a picked range
     * has no preset type. The header is then matched against presets by date, so a picked range
     * equal to a preset shows as that preset.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        if (mCountDateFlag) {
            mParamsMap.put("sortStartDate", startDate)
            mParamsMap.put("sortEndDate", endDate)
            mParamsMap.remove("sort_date_type")
            setCountDateText()
        } else {
            mParamsMap.put("minFirstRecordDate", startDate)
            mParamsMap.put("maxFirstRecordDate", endDate)
            mParamsMap.remove("first_record_type")
            setRecordDateText()
        }
    }

    /**
     * Rebuilds all state from paramsMap and animates the panel in. The text watchers are detached
     * first: the restore steps call setText on the custom boxes, and a live watcher would rewrite
     * the bounds it parses from them. They are reattached at the end, just before showView.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        // A new map instance, so a map delivered to mFunction earlier is not changed by this
        // session.
        mParamsMap = hashMapOf()
        paramsMap?.let {
            mParamsMap.putAll(it)
        }
        mEnterType = mParamsMap["Sell_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mTotalCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mTotalCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).removeTextChangedListener(mTotalAmountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).removeTextChangedListener(mTotalAmountMaxTextListener)

        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mCurrentCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mCurrentCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).removeTextChangedListener(mCurrentAmountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).removeTextChangedListener(mCurrentAmountMaxTextListener)

        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMinHost).removeTextChangedListener(mRelatedHostMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMaxHost).removeTextChangedListener(mRelatedHostMaxTextListener)

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        // Scrolls back to the top so each opening starts at the first item.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        //入口类型
        initEnterType()
        //一级分类和二级分类
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        //一级分类和二级分类
        val categoryNameBuilder = StringBuilder()
        // Walks the loaded first-level categories. Before onCategoryDataSuc has run the list is
        // empty and nothing is restored here; that callback repeats the work when the data
        // arrives.
        mGoodsCategoryFirstAdapter?.data?.forEach { item ->
            //判断是否存在已选中的一级分类
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            //该一级分类被选中，更新对应的二级分类列表，存放该一级分类名
            if (item.first?.id.orEmpty().let { rootCategoryId.isNotBlank() && rootCategoryId.contentEquals(it) }) {
                // On a match, rootCategoryName is written, preferring the short name, and the
                // second list gets that entry's children.
                val name = item.first?.rootCategoryShortName ?: item.first?.name.orEmpty()
                //存放一级分类名
                mParamsMap["rootCategoryName"] = name
                mGoodsCategorySecondAdapter?.setNewData(item.second)
            }
            //判断是否存在已选中的二级分类
            if (categoryId.isBlank()) {
                return@forEach
            }
            item.second?.forEach { item2 ->
                //拼接选中的二级分类名字
                if (item2.id.orEmpty().let { categoryId.isNotBlank() && categoryId.contentEquals(it) }) {
                    // Also writes categoryName for the matched child; a categoryId matched under
                    // two roots keeps the last name found.
                    categoryNameBuilder.append(" ")
                    mParamsMap["categoryName"] = item2.name.orEmpty()
                    categoryNameBuilder.append(item2.name)
                }
            }
        }
        // The header is the matched children's names, each preceded by a space.
        setCategoryText(categoryNameBuilder.toString())
        setCountDateText()
        setRecordDateText()
        //是否能够操作属性
        changePropertyFilterEnable(categoryId.isNullOrBlank().not())
        //属性
        val propertyJson = mParamsMap["propertyValue"] ?: ""
        // A non-empty propertyValue is parsed back into a map from property name to chosen values,
        // and names with no values are dropped before the selection is restored.
        if (propertyJson != "") {
            val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val mPropertyMap = GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(propertyJson, type)
            val realMap = linkedMapOf<String, ArrayList<String>>()
            mPropertyMap.forEach {
                if (it.value.size != 0) {
                    realMap[it.key] = it.value
                }
            }
            if (realMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // One counter shared by every entry, so only the first property is applied.
                val index = Ref.IntRef()
                realMap.forEach { (propertyName, values) -> onPropertyFilterSelected(index, realMap, propertyName, values) }
            }
        } else {
            resetProperty()
        }
        // The header is rebuilt from the second adapter's selection, which the restore above has
        // just replaced.
        setPropertyText("")
        //商品来源
        val resourceKey = mParamsMap["goodsType"] ?: ""
        // This code-to-label table must match the click mapping in initGoodsResource.
        val resource = when (resourceKey) {
            "101" -> {
                "淘宝"
            }
            "100" -> {
                "抖音"
            }
            else -> {
                ""
            }
        }
        mResourceAdapter?.select(resource)
        setGoodsResourceText()

        //商品销量(总)
        val minSaleVolumeTotal = mParamsMap["minSaleVolumeTotal"] ?: ""
        val maxSaleVolumeTotal = mParamsMap["maxSaleVolumeTotal"] ?: ""
        mTotalSaleCountAdapter?.select(minSaleVolumeTotal, maxSaleVolumeTotal)
        // A pair equal to one of the presets' bounds leaves both boxes blank, since the grid
        // highlight already shows it. A pair that no preset carries, such as "150" and "", is
        // written into the boxes instead.
        val isInList = isTotalSaleCountExistList(minSaleVolumeTotal, maxSaleVolumeTotal)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isInList) "" else minSaleVolumeTotal)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isInList) "" else maxSaleVolumeTotal)
        setTotalSaleCountText()

        //商品销售额(总)
        val minSaleAmountTotal = mParamsMap["minSaleAmountTotal"] ?: ""
        val maxSaleAmountTotal = mParamsMap["maxSaleAmountTotal"] ?: ""
        mTotalSaleAmountAdapter?.select(minSaleAmountTotal, maxSaleAmountTotal)
        val isInList1 = isTotalSaleAmountExistList(minSaleAmountTotal, maxSaleAmountTotal)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount)
            .setText(if (isInList1) "" else minSaleAmountTotal)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount)
            .setText(if (isInList1) "" else maxSaleAmountTotal)
        setTotalSaleAmountText()

        //商品销量（期间）
        val minSaleVolume = mParamsMap["minSaleVolume"] ?: ""
        val maxSaleVolume = mParamsMap["maxSaleVolume"] ?: ""
        mCurrentSaleCountAdapter?.select(minSaleVolume, maxSaleVolume)
        // The current count is checked against the same count presets, which initCurrentSaleCount
        // placed in mTotalSaleCount.
        val isInList2 = isTotalSaleCountExistList(minSaleVolume, maxSaleVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isInList2) "" else minSaleVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isInList2) "" else maxSaleVolume)
        setCurrentSaleCountText()


        //商品销售额（期间）
        val minSaleAmount = mParamsMap["minSaleAmount"] ?: ""
        val maxSaleAmount = mParamsMap["maxSaleAmount"] ?: ""
        mCurrentSaleAmountAdapter?.select(minSaleAmount, maxSaleAmount)
        // The current amount is checked against the amount presets in mTotalSaleAmount.
        val isInList3 = isTotalSaleAmountExistList(minSaleAmount, maxSaleAmount)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).setText(if (isInList3) "" else minSaleAmount)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).setText(if (isInList3) "" else maxSaleAmount)
        setCurrentSaleAmountText()


        //价格区间
        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // Price pairs that match a preset leave the price boxes blank; others are shown as stored.
        val isInList4 = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (isInList4) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (isInList4) "" else maxPrice)
        setPriceText()

        //发货地
        val shipAddress = mParamsMap["shipAddress"] ?: ""
        mFromAreaAdapter?.selectName(shipAddress)
        setFromArea(shipAddress)

        //店铺评分
        setShopScoreText()

        //COS
        setCosText()

        //抖音热推状态
        val isHotStyleRankKey = mParamsMap["isHotStyleRank"] ?: ""
        // Codes map back to the labels of initTiktokTopList. Any other value, including an empty
        // string, clears the highlight and header.
        val isHotStyleRank = when (isHotStyleRankKey) {
            "1" -> {
                "上榜过"
            }
            "0" -> {
                "未上榜过"
            }
            else -> ""
        }
        mTiktokTopListAdapter?.select(isHotStyleRank)
        setTiktokTopList(isHotStyleRank)

        //监控店铺
        val isMonitorShopKey = mParamsMap["isMonitorShop"] ?: ""
        // Codes map back to the labels of initMonitorShopList; anything else shows no choice.
        val isMonitorShop = when (isMonitorShopKey) {
            "1" -> {
                "只看监控店铺"
            }
            "0" -> {
                "不看监控店铺"
            }
            else -> ""
        }
        mIsMonitorShopAdapter?.select(isMonitorShop)
        setIsMonitorShopText(isMonitorShop)

        // 直播商品
        val isLiveItemKey = mParamsMap["isLiveItem"] == "1"
        // Only "1" and "0" give a label; an absent or other value shows no choice.
        val isLiveItem = when {
            isLiveItemKey -> {
                "参与过"
            }
            mParamsMap["isLiveItem"] == "0" -> {
                "未参与过"
            }
            else -> ""
        }
        mIsLiveAdapter?.select(isLiveItem)
        setIsLiveGoods(isLiveItem)

        // 短视频商品
        val isVideoItemKey = mParamsMap["isVideoItem"] == "1"
        val isVideoItem = when {
            isVideoItemKey -> {
                "参与过"
            }
            mParamsMap["isVideoItem"] == "0" -> {
                "未参与过"
            }
            else -> ""
        }
        mIsVideoAdapter?.select(isVideoItem)
        setIsVideoGoods(isVideoItem)

        //关联达人数(总)
        val minHasGoodsStreamerNum = mParamsMap["minHasGoodsStreamerNum"] ?: ""
        val maxHasGoodsStreamerNum = mParamsMap["maxHasGoodsStreamerNum"] ?: ""
        mRelatedHostNumAdapter?.select(minHasGoodsStreamerNum, maxHasGoodsStreamerNum)
        val isInList5 = isHostNumExistList(minHasGoodsStreamerNum, maxHasGoodsStreamerNum)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMinHost).setText(if (isInList5) "" else minHasGoodsStreamerNum)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMaxHost).setText(if (isInList5) "" else maxHasGoodsStreamerNum)
        setRelatedHostNumText()

        //监控达人
        val isMonitorStreamerKey = mParamsMap["isMonitorStreamer"] ?: ""
        // For "1", the group lists are re-read from HomePresenter and streamerGroupIds is resolved
        // in this order. An empty id falls back to the default group, and the two reserved ids
        // select their side. Any other id is searched in the user's groups and then in the team
        // groups. Both searches run, so an id found in both ends with the team side selected; an
        // id found in neither leaves the picker as it was.
        val isMonitorStreamer = when (isMonitorStreamerKey) {
            "1" -> {
                //我的监控和团队监控分组
                mMyGroupData = HomePresenter.mTiktokHostMyList
                mTeamGroupData = HomePresenter.mTiktokHostTeamList
                val streamerGroupIds = mParamsMap["streamerGroupIds"] ?: ""
                Log.d("STREAMER_GROUP_IDS", streamerGroupIds)
                run groupParams@{
                    //未选择过分组
                    if (streamerGroupIds == "") {
                        // Made visible first because resetHostGroup returns early while the item
                        // is hidden.
                        mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility = View.VISIBLE
                        resetHostGroup()
                        return@groupParams
                    }
                    if (streamerGroupIds == "-4") {//我的监控
                        //修改左侧分组
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        //更新右侧分组
                        mGoodsSecondGroupAdapter?.newData(mMyGroupData, streamerGroupIds)
                        //更新顶部显示数据
                        if (mMyGroupData.isNotEmpty()) {
                            setHostGroupText(mMyGroupData.getOrNull(0))
                        }
                        return@groupParams
                    } else if (streamerGroupIds == "-3") {//团队监控
                        //修改左侧分组
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        //更新右侧分组
                        mGoodsSecondGroupAdapter?.newData(mTeamGroupData, streamerGroupIds)
                        //更新顶部显示数据
                        if (mTeamGroupData.isNotEmpty()) {
                            setHostGroupText(mTeamGroupData.get(0))
                        }
                        return@groupParams
                    }
                    //我的监控创建的分组
                    for (item in mMyGroupData) {
                        // An id found in the user's groups selects the "我的监控" side with that group
                        // highlighted.
                        if (item.groupId == streamerGroupIds) {
                            //修改左侧分组
                            mGoodsFirstGroupAdapter?.selectId("我的监控")
                            //更新右侧分组
                            mGoodsSecondGroupAdapter?.newData(mMyGroupData, streamerGroupIds)
                            Log.d("STREAMER_GROUP_IDS", "我的监控")
                            //更新顶部显示数据
                            setHostGroupText(item)
                            break
                        }
                    }
                    //团队监控创建的分组
                    for (item in mTeamGroupData) {
                        // An id found in the team groups selects the "团队监控" side; this runs after
                        // the first search even when that one matched.
                        if (item.groupId == streamerGroupIds) {
                            //更新顶部显示数据
                            setHostGroupText(item)
                            Log.d("STREAMER_GROUP_IDS", "团队监控")
                            //修改左侧分组
                            mGoodsFirstGroupAdapter?.selectId("团队监控")
                            //更新右侧分组
                            mGoodsSecondGroupAdapter?.newData(mTeamGroupData, streamerGroupIds)
                            break
                        }
                    }
                }
                "只看监控达人"
            }
            "0" -> {
                //清空选中分组
                mParamsMap.remove("streamerGroupIds")
                "不看监控达人"
            }
            else -> {
                //清空选中分组
                mParamsMap.remove("streamerGroupIds")
                ""
            }
        }
        mIsMonitorHostAdapter?.select(isMonitorStreamer)
        // Called without the reset flag, so the group restored above is kept. For "1" this also
        // shows the group item; for the other values it hides it.
        setIsMonitorHostText(isMonitorStreamer)

        //达人款式
        mStyleFirstAdapter?.selectId(rootCategoryId)
        //款式回显
        mStyleSecondAdapter?.selectId(mParamsMap["streamerStyleTag"] ?: "")
        // Requests the styles for the stored root again, so the style rows match the restored
        // root.
        mPresenter?.getStyleData(rootCategoryId)
        setCategoryStyleText()

        //知衣推荐
        val isStreamerRecommendKey = mParamsMap["isStreamerRecommend"] ?: ""
        // The codes are read back by position in the same array initIsRecommend's click handler
        // uses: "1" is its second entry and "0" its third.
        val recommendLabels = mActivity.resources.getStringArray(R.array.array_is_zhiyi_recommend)
        val isStreamerRecommend = when (isStreamerRecommendKey) {
            "1" -> recommendLabels[1]
            "0" -> recommendLabels[2]
            else -> ""
        }
        mIsRecommendAdapter?.select(isStreamerRecommend)
        setIsRecommend(isStreamerRecommend)


        val isToday = mParamsMap["isToday"] ?: ""
        // Setting the switch fires its listener when the state changes, which reports through
        // mOnChooseItemClick.
        mContentView.findViewById<Switch>(R.id.mSwitch).isChecked = isToday == "1"

        // Watchers go back on only after every box has been filled.
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMinHost).addTextChangedListener(mRelatedHostMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMaxHost).addTextChangedListener(mRelatedHostMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).addTextChangedListener(mTotalAmountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).addTextChangedListener(mTotalAmountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mTotalCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mTotalCountMaxTextListener)

        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mCurrentCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mCurrentCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).addTextChangedListener(mCurrentAmountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).addTextChangedListener(mCurrentAmountMaxTextListener)

        // Starts the slide-in only after all state has been restored.
        showView()
    }

    // Only the first call selects the property and loads its values into the second adapter
    private fun onPropertyFilterSelected(i: Ref.IntRef, filterMap: Map<String, ArrayList<String>>, propertyName: String, values: ArrayList<String>) {
        // On that first call the whole filter map becomes the second adapter's selection. The
        // value list is loaded only when exactly one loaded property has this name, so before the
        // property data is loaded no values appear.
        if (i.element == 0) {
            mBasePropertyFirstAdapter?.selectItem(propertyName)
            mBasePropertySecondAdapter?.selectList(filterMap as LinkedHashMap<String, ArrayList<String>>)
            val list = ArrayList<PropertyBean>()
            list.addAll(mBasePropertyFirstAdapter?.data as ArrayList<PropertyBean>)
            val filterList = list.filter { bean -> bean.propertyName == propertyName }
            if (filterList.size == 1) {
                mBasePropertySecondAdapter?.newData(propertyName, filterList[0].propertyValue)
            }
        }
        i.element++
    }

    /**
     * The property item shows only when the argument is true and enablePropertyFilter holds a
     * non-blank value. onRightClick removes that key from the map it hands out, so the key must be
     * in the map given to show for the item to appear again.
     */
    private fun changePropertyFilterEnable(isEnable: Boolean) {
        val filterMap = !mParamsMap["enablePropertyFilter"].isNullOrBlank()
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = if (isEnable && filterMap) View.VISIBLE else View.GONE
    }

    override fun complete() {

    }

    override fun showInvalidAccount(code: Int) {

    }

    /**
     * True when the pair equals the bounds of a preset that has at least one non-null bound. show
     * uses it to leave the custom boxes blank for preset ranges.
     */
    private fun isTotalSaleAmountExistList(min:String?, max:String?):Boolean{
        mTotalSaleAmount?.let {
            for (saleBean in it) {
                if (!(saleBean.minSale == null && saleBean.maxSale ==null)&&(saleBean.minSale == min&&saleBean.maxSale == max)){
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same check against the host-count presets.
     */
    private fun isHostNumExistList(min:String?, max:String?):Boolean{
        mRelatedHostNumData?.let {
            for (priceBean in it) {
                if (!(priceBean.minPrice == null&&priceBean.maxPrice == null)&&(priceBean.minPrice == min&&priceBean.maxPrice == max)){
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same check against the price presets.
     */
    private fun isPriceExistList(min:String?, max:String?):Boolean{
        mPriceData?.let {
            for (priceBean in it) {
                if (!(priceBean.minPrice == null&&priceBean.maxPrice == null)&&(priceBean.minPrice == min&&priceBean.maxPrice == max)){
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same check against the count presets, used for both the total and the current count
     * sections.
     */
    private fun isTotalSaleCountExistList(min: String?, max:String?): Boolean {
        mTotalSaleCount?.let {
            for (saleBean in it) {
                if (!(saleBean.minSale == null&&saleBean.maxSale == null)&&(saleBean.minSale == min&&saleBean.maxSale == max)){
                    return true
                }
            }
        }
        return false
    }

    /**
     * With data, the previously chosen name (mSelect) is looked up. When it is present, mSelect is
     * cleared and the first adapter's own click listener runs for that row with a null view,
     * loading its values as a user click would. An empty list collapses the item and shows a
     * toast. Loading is hidden in both cases.
     */
    override fun onGetPropertyDataSuccess(list: ArrayList<PropertyBean>) {
        if (list.isNotEmpty()){
            mBasePropertyFirstAdapter?.setNewData(list)
            mBasePropertyFirstAdapter?.let { firstAdapter ->
                val index = firstAdapter.data.indexOfFirst {bean->
                    bean.propertyName == firstAdapter.mSelect
                }
                if (index != -1){
                    // Cleared before the replayed click so the click is not treated as a repeat of
                    // the current choice.
                    firstAdapter.mSelect = ""
                    firstAdapter.onItemClickListener.onItemClick(firstAdapter,null,index)
                }
            }
            // Expands the item, because the click handler in initProperty only requested the data
            // while the item was collapsed.
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }else{
            mBasePropertyFirstAdapter?.setNewData(list)
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()){
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            }
            ToastUtils.showToast(mActivity.getString(R.string.tips_no_property_choose))
        }
        hideLoading()
    }

    /**
     * Shows the error text and hides the loading view; the property item stays as it was.
     */
    override fun onGetPropertyDataError(errorDesc: String) {
        errorDesc?.let { msg ->
            showError(msg)
        }
        hideLoading()
    }

    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {

    }

    /**
     * One watcher class serves all twelve boxes. mType selects which box pair it belongs to and
     * which save method stores the result. Each handler parses the edited box and reads its
     * partner box, so both bounds are always saved together.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Runs for every edit, including setText calls from reset methods and preset clicks,
         * whenever the watcher is attached.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // Strips one leading zero from input longer than one character. Editing s here
                // makes the framework call this method again with the shorter text, so "007"
                // becomes "07" and then "7", and the save runs again at each level.
                if (s.length > 1 && s.startsWith("0")){
                    s.delete(0,1)
                }
                when(mType){
                    //销量类型
                    1 -> {
                        minSaleCount(s)
                    }
                    2 -> {
                        maxSaleCount(s)
                    }
                    3 -> {
                        minSaleAmount(s)
                    }
                    4 -> {
                        maxSaleAmount(s)
                    }
                    //当前销量类型
                    5 -> {
                        minCurrentSaleCount(s)
                    }
                    6 -> {
                        maxCurrentSaleCount(s)
                    }
                    7 -> {
                        minCurrentSaleAmount(s)
                    }
                    8 -> {
                        maxCurrentSaleAmount(s)
                    }
                    // 价格
                    9 -> {
                        minPrice(s)
                    }
                    10 -> {
                        maxPrice(s)
                    }
                    // 关联达人数量
                    11 -> {
                        minHostCount(s)
                    }
                    12 -> {
                        maxHostCount(s)
                    }
                }
            }
        }

        /**
         * The edited box supplies the max; the partner is read through this section's item.
         */
        private fun maxHostCount(s: Editable) {
            mContentView.run {
                val maxHost = s.toString().toIntOrNull()
                val minHost = findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMinHost).text.toString().toIntOrNull()
                saveHostCount(minHost,maxHost)
            }
        }

        /**
         * The edited box supplies the min; the partner max is read through the same section.
         */
        private fun minHostCount(s: Editable) {
            mContentView.run {
                val minHost = s.toString().toIntOrNull()
                val maxHost = findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMaxHost).text.toString().toIntOrNull()
                saveHostCount(minHost,maxHost)
            }
        }

        /**
         * The ids etMinSale and etMaxSale also exist in the total count section, so the partner is
         * found through mFiCurrentSaleCount to read this section's box.
         */
        private fun maxCurrentSaleCount(s: Editable) {
            mContentView.run {
                val maxSale = s.toString().toIntOrNull()
                val minSale = findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
                saveCurrentSaleCount(minSale, maxSale)
            }
        }

        private fun minCurrentSaleCount(s: Editable) {
            mContentView.run {
                val minSale = s.toString().toIntOrNull()
                val maxSale = findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
                saveCurrentSaleCount(minSale, maxSale)
            }
        }

        /**
         * Looks through mFiCurrentSaleAmount for the same reason, since the total amount section
         * repeats these box ids.
         */
        private fun maxCurrentSaleAmount(s: Editable) {
            mContentView.run {
                val maxPrice = s.toString().toIntOrNull()
                val minPrice = findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).text.toString().toIntOrNull()
                saveCurrentSaleAmount(minPrice, maxPrice)
            }
        }

        private fun minCurrentSaleAmount(s: Editable) {
            mContentView.run {
                val minPrice = s.toString().toIntOrNull()
                val maxPrice = findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).text.toString().toIntOrNull()
                saveCurrentSaleAmount(minPrice, maxPrice)
            }
        }

        /**
         * Looks through mFiSaleAmount so the partner comes from the total amount section, not the
         * current one.
         */
        private fun maxSaleAmount(s: Editable) {
            mContentView.run {
                val maxPrice = s.toString().toIntOrNull()
                val minPrice = findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).text.toString().toIntOrNull()
                saveSaleAmount(minPrice, maxPrice)
            }
        }

        private fun minSaleAmount(s: Editable) {
            mContentView.run {
                val minPrice = s.toString().toIntOrNull()
                val maxPrice = findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).text.toString().toIntOrNull()
                saveSaleAmount(minPrice, maxPrice)
            }
        }

        /**
         * Price boxes exist only in this section; the lookup still goes through its item like the
         * others.
         */
        private fun maxPrice(s: Editable) {
            mContentView.run {
                val maxPrice = s.toString().toIntOrNull()
                val minPrice = findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
                savePrice(minPrice, maxPrice)
            }
        }

        private fun minPrice(s: Editable) {
            mContentView.run {
                val minPrice = s.toString().toIntOrNull()
                val maxPrice = findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
                savePrice(minPrice, maxPrice)
            }
        }

        /**
         * Looks through mFiSaleCount so the partner comes from the total count section, not the
         * current one.
         */
        private fun maxSaleCount(s: Editable) {
            mContentView.run {
                val maxSale = s.toString().toIntOrNull()
                val minSale = findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
                saveSaleCount(minSale, maxSale)
            }
        }

        private fun minSaleCount(s: Editable) {
            mContentView.run {
                val minSale = s.toString().toIntOrNull()
                val maxSale = findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
                saveSaleCount(minSale, maxSale)
            }
        }
    }
}
