/*
 * Runs a slide-up filter panel in which each FilterItemView section (time, category, style,
 * category-plus-style, video sales, goods source, yesterday sales, price, top list, shipAddress)
 * edits one shared string map, and the confirm button hands that map to a callback. Construction
 * seeds the map, attaches a TiktokBaseManagerPresenter, blurs a screenshot of the activity as
 * backdrop, inflates every section, wires accordion listeners, requests the area list and calls
 * show(). show() copies the map, reapplies the type rules and pushes each stored value back into
 * adapters, edit texts and captions before sliding in. Category and style lists arrive later
 * through presenter callbacks, which repeat that restore.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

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
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils.getDate
import com.talravel.aidata.utils.DateUtils.sevenBeforeDate
import com.talravel.aidata.utils.DateUtils.yesterdayDate
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * The type argument picks captions and visible sections, paramsMap seeds the filter state, and
 * function receives the map on confirm. The init block at the bottom runs after every property
 * initializer, so creating an instance builds the whole panel and also opens it.
 */
class MonitorTiktokShopChooseManager(activity: Activity, view: View, type: String, paramsMap: HashMap<String, String>? = null, function: (HashMap<String, String>) -> Unit) :
    TiktokBaseManagerImpl, TiktokBaseManagerContract.View {

    /**
     * Used for inflating every section, taking the screenshot, reading resources and launching the
     * date picker; assigned in init before any of those steps run.
     */
    private lateinit var  mActivity:Activity

    /**
     * Filter state keyed by request parameter name: startDate, endDate, date_type, rootCategoryId,
     * categoryId, industry, style, hasSaleGoods, goodsType, isHotStyleRank, shipAddress, minPrice,
     * maxPrice, saleVolumeMin and saleVolumeMax. Depending on the section a cleared filter is
     * either removed or stored as "", which is why readers use ?: "". show() swaps in a fresh copy
     * on every opening.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()

    /**
     * Run by the confirm button with mParamsMap itself, not a copy; replaced by each show() call.
     */
    private var mFunction: (HashMap<String, String>) -> Unit

    /**
     * Single-choice section adapters; the top-list, goods-source, video and style click handlers
     * compare the tapped title with the adapter's mTitle to ignore a repeat tap.
     */
    private var mDateAdapter: BaseTypeAdapter? = null
    private var mFromAreaAdapter: FromAreaAdapter? = null
    private var mGoodsResourceAdapter: BaseTypeAdapter? = null
    private var mIsHasGoodsVideoAdapter: BaseTypeAdapter? = null
    private var mStyleAdapter: BaseTypeAdapter? = null
    private var mTiktokTopListAdapter: BaseTypeAdapter? = null

    /**
     * Two independent two-level pickers: the mGoodsCategory pair picks root and subcategory
     * (rootCategoryId, categoryId), the mStyle pair picks root and style (rootCategoryId, style).
     * onCategoryDataSuc gives both first levels the same list, and both write the same
     * rootCategoryId.
     */
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mStyleSecondAdapter: BaseCategorySecondAdapter? = null
    /**
     * Preset range grids for price and yesterday sales; whenever the stored bounds change they are
     * passed as strings to select(min, max).
     */
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null


    /**
     * Loading overlay that showLoading and hideLoading switch between VISIBLE and GONE.
     */
    private var mViewLoading: View? = null
    private var mPresenter: TiktokBaseManagerPresenter? = null
    private lateinit var mContentView: View
    /**
     * One watcher per range edit text, created once in init so show() can remove and re-add these
     * exact instances; the number given to the constructor decides which field afterTextChanged
     * saves (1 min price, 2 max price, 3 min sales, 4 max sales).
     */
    private val mPriceMinTextListener: TextChangedListener
    private val mPriceMaxTextListener: TextChangedListener
    private val mSaleCountMinTextListener: TextChangedListener
    private val mSaleCountMaxTextListener: TextChangedListener
    /**
     * Sections keyed 1 to 10 as registered in initRootView; collapseOtherItem and hide() iterate
     * it and addStatusListener passes the same keys.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Blurred screenshot shown behind the panel; recycled in dismiss().
     */
    private var mBlur: Bitmap? = null
    /**
     * Screen type compared by exact string in initType, initDate, resetDate, show() and
     * onStyleDataSuc.
     */
    private lateinit var mType: String


    /**
     * Built in initSaleCount and initPrice; isSaleExistList and isPriceExistList iterate them, so
     * show() may only run after those init methods, which init guarantees.
     */
    private lateinit var mSaleCount: List<SaleBean>
    private lateinit var mPriceData: ArrayList<PriceBean>

    /**
     * Both overrides only forward to the interface's default; no section here shows brand or shop
     * data.
     */
    override fun showCoopBrandList(list: List<HostCoopShopBean>) {
        super.showCoopBrandList(list)
    }

    override fun showCoopShopList(list: List<HostCoopShopBean>) {
        super.showCoopShopList(list)
    }

    /**
     * Applies the per-type layout: time caption, which category and style sections are visible,
     * and the goods-only sections. It runs on every show(), and a type missing from the second
     * when keeps whatever visibility the layout or a previous call left.
     */
    private fun initType(){
        // Matches either case, so shopGoodsHot and shopGoodsNew count here, whereas the lowercase
        // contains("goods") checks further down match only goodsHot and goodsNew.
        val isGoodType = mType.contains("goods")||mType.contains("Goods")


        // An unlisted type only logs and keeps the caption already shown.
        when(mType){
            "host"->mContentView.findViewById<FilterItemView>(R.id.mFiTime).setTitle("统计时间")
            "live"->mContentView.findViewById<FilterItemView>(R.id.mFiTime).setTitle("开播时间")
            "shop"->mContentView.findViewById<FilterItemView>(R.id.mFiTime).setTitle("统计时间")
            "shopGoodsHot"->mContentView.findViewById<FilterItemView>(R.id.mFiTime).setTitle("统计时间")
            "shopGoodsNew"->mContentView.findViewById<FilterItemView>(R.id.mFiTime).setTitle("收录时间")
            "videoHot"->mContentView.findViewById<FilterItemView>(R.id.mFiTime).setTitle("发布时间")
            "videoNew"->mContentView.findViewById<FilterItemView>(R.id.mFiTime).setTitle("发布时间")
            "monitorLive"->mContentView.findViewById<FilterItemView>(R.id.mFiTime).setTitle("统计时间")
            "goodsHot"->mContentView.findViewById<FilterItemView>(R.id.mFiTime).setTitle("统计时间")
            "goodsNew"->mContentView.findViewById<FilterItemView>(R.id.mFiTime).setTitle("收录时间")
            else->Log.d("mType", mType)
        }
        // For every listed type at most one of mFiCategory and mFiCategoryStyle is visible (shop
        // shows neither); mFiStyle is visible only for goodsHot and goodsNew, and onStyleDataSuc
        // may hide it again for them when no styles come back.
        when(mType){
            "host"->{
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility=View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiIsHasGoodsVideo).visibility=View.GONE
            }
            "live"->{
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility=View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiIsHasGoodsVideo).visibility=View.GONE
            }
            "shop"->{
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiIsHasGoodsVideo).visibility=View.GONE
            }
            "shopGoodsHot"->{
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility=View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiIsHasGoodsVideo).visibility=View.GONE
            }
            "shopGoodsNew"->{
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility=View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiIsHasGoodsVideo).visibility=View.GONE
            }
            "videoHot"->{
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility=View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiIsHasGoodsVideo).visibility=View.VISIBLE
            }
            "videoNew"->{
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility=View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiIsHasGoodsVideo).visibility=View.VISIBLE
            }
            "monitorLive"->{
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility=View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiIsHasGoodsVideo).visibility=View.GONE
            }
            "goodsHot"->{
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility=View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility=View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiIsHasGoodsVideo).visibility=View.GONE
            }
            "goodsNew"->{
                mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility=View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility=View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility=View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiIsHasGoodsVideo).visibility=View.GONE
            }

        }

        // Example: for shopGoodsNew contains("goods") is false, so goods source and price stay
        // hidden while yesterday sales, top list and mFiFromArea are shown.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).visibility=if (mType.contains("goods")){View.VISIBLE} else {View.GONE}
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).visibility=if (mType.contains("goods")){View.VISIBLE} else {View.GONE}
        // Yesterday sales appear only for the two New goods types.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterdaySale).visibility=if (mType=="shopGoodsNew"||mType=="goodsNew"){View.VISIBLE} else {View.GONE}
        mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).visibility=if (isGoodType){View.VISIBLE} else {View.GONE}
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).visibility=if (isGoodType){View.VISIBLE} else {View.GONE}

    }


    /**
     * Builds the top-list section from three fixed titles and maps the tapped index to
     * isHotStyleRank: index 1 stores "1", index 2 stores "0", the first entry stores "". show()
     * maps those codes back to the same literal titles, so a title changed here has to change
     * there too.
     */
    private fun initTiktokTopList() {
        val view =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).mView.findViewById(
                    R.id.flContent
                )
            )
        view.findViewById<RecyclerView>(R.id.rvPresell)
            .setLayoutManager(LinearLayoutManager(mActivity))

        // Order matters: the code is chosen by index into this list, not by text.
        val data = ArrayList<String>()
        data.add("不限")
        data.add("上榜过")
        data.add("未上榜过")

        mTiktokTopListAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        view.findViewById<RecyclerView>(R.id.rvPresell).setAdapter(mTiktokTopListAdapter)
        mTiktokTopListAdapter?.setOnItemClickListener { adapter, view, position ->
            val title = adapter.data[position] as String
            // A tap on the already selected title changes nothing.
            if (title == mTiktokTopListAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // The first entry means no filter, so the caption is cleared instead of showing its
            // title.
            val showTitle = if (title == "不限") {
                ""
            } else {
                title
            }
            var code = ""
            when (data.indexOf(title)) {
                1 -> {
                    code = "1"
                }
                2 -> {
                    code = "0"
                }
            }
            // Choosing the first entry stores "", while resetTiktokTopList removes the key; show()
            // treats both as no filter.
            mParamsMap["isHotStyleRank"] = code

            mTiktokTopListAdapter?.select(title)
            setTiktokTopList(showTitle)
        }
        // Starts with an empty caption; show() sets the real one from the map.
        setTiktokTopList("")
    }

    private fun setTiktokTopList(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).setValue(title)
    }

    /**
     * Removes the key rather than storing "", then clears highlight and caption.
     */
    private fun resetTiktokTopList() {
        mParamsMap.remove("isHotStyleRank")
        mTiktokTopListAdapter?.select("")
        setTiktokTopList("")
    }

    /**
     * Clears both sale bounds. Setting the edit texts fires the attached watchers, which call
     * saveSaleCount with whatever is in the fields at that moment; the last of those calls sees
     * both fields empty, so the map ends with both bounds "".
     */
    private fun resetSaleCount() {
        mParamsMap["saleVolumeMin"] = ""
        mParamsMap["saleVolumeMax"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    /**
     * Same sequence as resetSaleCount for the price bounds: the watcher calls triggered by setText
     * finish with both fields empty, leaving minPrice and maxPrice "".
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
     * Inflates the price section: two edit texts for typed bounds, each with its price watcher,
     * and a three-column grid over mPriceData. Grid taps write preset bounds to minPrice/maxPrice;
     * typing goes through savePrice.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_price,
            mContentView.findViewById<FilterItemView>(R.id.mFiPrice).mView.findViewById(R.id.flContent)
        )
        view.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        view.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvPrice)
            .setLayoutManager(GridLayoutManager(mActivity, 3))
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        view.findViewById<RecyclerView>(R.id.rvPrice).setAdapter(mGoodsPriceAdapter)
        // Highlights the stored range at build time; show() repeats this every time the panel
        // opens.
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view1, position ->
            val priceBean = adapter.data[position] as PriceBean
            // An entry titled 自定义 does nothing here; typed values come only from the edit texts.
            if (priceBean.title == "自定义") {
                return@setOnItemClickListener
            }
            // Tapping the preset that already holds the stored bounds changes nothing.
            if (priceBean.minPrice == mParamsMap["minPrice"] && priceBean.maxPrice == mParamsMap["maxPrice"]) {
                return@setOnItemClickListener
            }
            // The edit texts are cleared before the preset is stored: clearing fires the watchers,
            // which call savePrice and overwrite minPrice/maxPrice, so writing the preset
            // afterwards is what keeps it.
            view.findViewById<EditText>(R.id.etMinPrice).setText("")
            view.findViewById<EditText>(R.id.etMaxPrice).setText("")
            // A null preset bound is stored as "", meaning open on that side; setPriceText then
            // shows the other bound with 以上 or 以下.
            mParamsMap["minPrice"] = priceBean.minPrice ?: ""
            mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""
            mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    /**
     * Mirrors initPrice for yesterday sales: typed bounds go through saveSaleCount, a tap on a
     * preset from mSaleCount writes saleVolumeMin and saleVolumeMax directly.
     */
    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_sale_count,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterdaySale).mView.findViewById(
                R.id.flContent
            )
        )
        view.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).setLayoutManager(GridLayoutManager(mActivity, 3))
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).setAdapter(mGoodsSaleCountAdapter)
        val minSale = mParamsMap["saleVolumeMin"]
        val maxSale = mParamsMap["saleVolumeMax"]
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view1, position ->
            val saleBean = adapter.data[position] as SaleBean
            if (saleBean.title == "自定义") {
                return@setOnItemClickListener
            }
            // Tapping the preset that already holds the stored bounds changes nothing.
            if (saleBean.minSale == mParamsMap["saleVolumeMin"] && saleBean.maxSale == mParamsMap["saleVolumeMax"]) {
                return@setOnItemClickListener
            }
            // Cleared first for the same reason as in initPrice: the watchers fired by setText
            // rewrite the sale bounds, and the preset written next must be the last write.
            view.findViewById<EditText>(R.id.etMinSale).setText("")
            view.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["saleVolumeMin"] = saleBean.minSale ?: ""
            mParamsMap["saleVolumeMax"] = saleBean.maxSale ?: ""
            mGoodsSaleCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }
    }

    /**
     * Builds the shipAddress section. Its entries are TiktokFromAreaBean items, and the list stays
     * empty until onFromAreaSuc delivers the result of the getFromAreaList request made in init.
     */
    private fun initFromArea() {
        val view =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).mView.findViewById(
                    R.id.flContent
                )
            )
        view.findViewById<RecyclerView>(R.id.rvPresell)
            .setLayoutManager(LinearLayoutManager(mActivity))

        val data = ArrayList<String>()
        data.addAll(mActivity.resources.getStringArray(R.array.array_goods_resource))

        mFromAreaAdapter =
            FromAreaAdapter( R.layout.item_goods_choose_line_text)
        view.findViewById<RecyclerView>(R.id.rvPresell).setAdapter(mFromAreaAdapter)
        mFromAreaAdapter?.setOnItemClickListener { adapter, view, position ->
            val title = (adapter.data[position] as TiktokFromAreaBean).province
            // mSelectName is compared with the raw province of the tapped entry.
            if (title == mFromAreaAdapter?.mSelectName) {
                return@setOnItemClickListener
            }
            // The 不限 entry clears the filter; a null province is stored as "".
            val showTitle = if ((adapter.data[position] as TiktokFromAreaBean).province.equals("不限")) {
                ""
            } else {
                (adapter.data[position] as TiktokFromAreaBean).province ?: ""
            }
            // Stores the shown province name itself, not a code, so show() restores it by passing
            // the same string to selectName.
            mParamsMap["shipAddress"] = showTitle

            mFromAreaAdapter?.selectName(showTitle)
            setFromArea(showTitle)
        }
        setFromArea("")
    }

    private fun setFromArea(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).setValue(title)
    }

    /**
     * Removes shipAddress, then clears highlight and caption.
     */
    private fun resetFromArea() {
        mParamsMap.remove("shipAddress")
        mFromAreaAdapter?.selectName("")
        setFromArea("")
    }

    /**
     * Builds the goods-source section from array_goods_resource; index 1 stores goodsType "101",
     * index 2 stores "100", the first entry stores "". show() turns those codes back into literal
     * titles, so the caption after reopening matches the one a tap produces only while the array's
     * entries equal those literals.
     */
    private fun initGoodsResource() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).mView.findViewById(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).setLayoutManager(LinearLayoutManager(mActivity))

        val data = ArrayList<String>()
        data.addAll(mActivity.resources.getStringArray(R.array.array_goods_resource))

        mGoodsResourceAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        view.findViewById<RecyclerView>(R.id.rvPresell).setAdapter(mGoodsResourceAdapter)
        mGoodsResourceAdapter?.setOnItemClickListener { adapter, view, position ->
            val title = adapter.data[position] as String
            if (title == mGoodsResourceAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val showTitle = if (title == "不限") {
                ""
            } else {
                title
            }

            // Chosen by position in the array, so reordering the resource changes the stored
            // codes.
            var code = ""
            when (data.indexOf(title)) {
                1 -> {
                    code = "101"
                }
                2 -> {
                    code = "100"
                }
            }
            // Storing "" for the first entry differs from resetGoodsResource, which removes the
            // key; show() handles both as no filter.
            mParamsMap["goodsType"] = code

            mGoodsResourceAdapter?.select(title)
            setGoodsResource(showTitle)
        }
        setGoodsResource("")
    }

    private fun setGoodsResource(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).setValue(title)
    }

    private fun resetGoodsResource() {
        mParamsMap.remove("goodsType")
        mGoodsResourceAdapter?.select("")
        setGoodsResource("")
    }

    /**
     * Builds the video section from array_has_sale_goods; index 1 stores hasSaleGoods "1", index 2
     * stores "0", the first entry stores "". show() maps "1" and "0" back to literal titles, which
     * must equal the array's entries for caption and highlight to agree with a tap.
     */
    private fun initIsGoodsVideo() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsHasGoodsVideo).mView.findViewById(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).setLayoutManager(LinearLayoutManager(mActivity))

        val data = ArrayList<String>()
        data.addAll(mActivity.resources.getStringArray(R.array.array_has_sale_goods))

        mIsHasGoodsVideoAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        view.findViewById<RecyclerView>(R.id.rvPresell).setAdapter(mIsHasGoodsVideoAdapter)
        mIsHasGoodsVideoAdapter?.setOnItemClickListener { adapter, view, position ->
            val title = adapter.data[position] as String
            if (title == mIsHasGoodsVideoAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val showTitle = if (title == "不限") {
                ""
            } else {
                title
            }

            var code = ""
            when (data.indexOf(title)) {
                1 -> {
                    code = "1"
                }
                2 -> {
                    code = "0"
                }
            }
            // Stored as "" for the first entry, while resetIsGoodsVideo removes the key.
            mParamsMap["hasSaleGoods"] = code

            mIsHasGoodsVideoAdapter?.select(title)
            setIsGoodsVideo(showTitle)
        }
        setIsGoodsVideo("")
    }

    private fun setIsGoodsVideo(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsHasGoodsVideo).setValue(title)
    }

    private fun resetIsGoodsVideo() {
        mParamsMap.remove("hasSaleGoods")
        mIsHasGoodsVideoAdapter?.select("")
        setIsGoodsVideo("")
    }

    /**
     * Plain style list, first filled from TiktokBaseManagerPresenter.mStyleList. onStyleDataSuc
     * later replaces it with 不限 plus the styles of the chosen category, and a category tap in
     * initCategory empties it. A tap stores the title as style, or "" for 不限.
     */
    private fun initStyle() {
        val view =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).mView.findViewById(R.id.flContent)
            )
        view.findViewById<RecyclerView>(R.id.rvPresell)
            .setLayoutManager(LinearLayoutManager(mActivity))

        mStyleAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, TiktokBaseManagerPresenter.mStyleList)
        view.findViewById<RecyclerView>(R.id.rvPresell).setAdapter(mStyleAdapter)
        mStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val title = adapter.data[position] as String
            if (title == mStyleAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val code = if (title == "不限") {
                ""
            } else {
                title
            }
            mParamsMap["style"] = code
            mStyleAdapter?.select(title)
            // Redraws every row so the previous highlight disappears.
            mStyleAdapter?.notifyDataSetChanged()
            setStyleText()
        }
    }

    /**
     * Shows the stored style as is; an empty or absent style clears the caption.
     */
    private fun setStyleText() {
        val selectedText = mParamsMap["style"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiStyle).setValue(selectedText)
    }

    /**
     * Caption for the category-plus-style section: the stored style when one exists, otherwise the
     * selected root's rootCategoryShortName, falling back to its name. Example: style "" and
     * rootCategoryId "12" with an entry whose id is "12" and whose short name is null shows that
     * entry's name.
     */
    private fun setCategoryStyleText() {
        var selectedText = mParamsMap["style"] ?: ""
        if (selectedText.isEmpty()) {
            val rootCode = mParamsMap["rootCategoryId"] ?: ""
            if (rootCode.isNotEmpty()) {
                // Reads mStyleFirstAdapter's data, so before onCategoryDataSuc fills it the
                // caption stays empty.
                val filter = mStyleFirstAdapter?.data?.filter { rootCode == it.first?.id }
                selectedText = filter?.getOrNull(0)?.first?.rootCategoryShortName
                    ?: (filter?.getOrNull(0)?.first?.name ?: "")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).setValue(selectedText)
    }

    /**
     * Builds the category-plus-style picker: the first level is the category list shared with
     * initCategory, the second level is the style list of the chosen root, requested through
     * getStyleData and delivered by onStyleDataSuc.
     */
    private fun initCategoryStyle() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).setLayoutManager(LinearLayoutManager(mActivity))
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).setLayoutManager(LinearLayoutManager(mActivity))
        mStyleSecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mStyleFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).setAdapter(mStyleFirstAdapter)
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).setAdapter(mStyleSecondAdapter)
        // Inflated without a parent and cast to TextView, so the layout's root has to be a
        // TextView or a ClassCastException follows.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        (emptyView as TextView).text = mActivity.resources.getString(R.string.selecet_category_first)
        // Shown while the style list is empty, which is the case until a root is chosen and its
        // styles arrive.
        mStyleSecondAdapter?.emptyView = emptyView
        mStyleFirstAdapter?.setOnItemClickListener { adapter, view1, position ->
            val categoryBean = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val oldRootId = mParamsMap["rootCategoryId"] ?: ""
            categoryBean.first?.run {
                // A root named 不限 clears category and style through resetCategory instead of being
                // stored.
                if (name == "不限") {
                    resetCategory()
                    return@setOnItemClickListener
                }
                // Tapping the root already stored as rootCategoryId changes nothing.
                id?.run {
                    if (contentEquals(oldRootId)) {
                        return@setOnItemClickListener
                    }
                    // Changing root drops categoryId and the style, and stores industry as the
                    // shortened name from changeName.
                    mParamsMap["rootCategoryId"] = this
                    mParamsMap.remove("categoryId")
                    mParamsMap["industry"] = changeName(name ?: "")
                    resetStyle()

                    mStyleFirstAdapter?.selectId(this)
                    // Requests the new root's styles; the second list is emptied a few lines below
                    // and refilled only by onStyleDataSuc.
                    mPresenter?.getStyleData(this)
                    setCategoryStyleText()
                    view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)

                    mStyleSecondAdapter?.setNewData(null)
                }
            }
        }

        // Position 0 is the 不限 entry that onStyleDataSuc always puts first, so tapping it stores
        // an empty style.
        mStyleSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val subCategoryBean = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            val oldStyle = mParamsMap["style"] ?: ""
            subCategoryBean.name?.run {
                // A tap on the style already stored changes nothing.
                if (this.contentEquals(oldStyle)) return@setOnItemClickListener
                // the first entry clears the style filter
                val styleName = if (position == 0) "" else this
                mParamsMap["style"] = styleName
                mStyleSecondAdapter?.selectId(styleName)
                setCategoryStyleText()
            }
        }


        // Restores highlights at build time when a root is already stored; show() repeats this on
        // every opening.
        val rootId = mParamsMap["rootCategoryId"] ?: ""
        if (rootId.isNotBlank()) {
            val style = mParamsMap["style"] ?: ""
            mStyleFirstAdapter?.selectId(rootId)
            mStyleSecondAdapter?.selectId(style)
            setStyleText()
        }
    }

    /**
     * Root-then-subcategory picker. A root tap stores rootCategoryId and industry, drops
     * categoryId and the style, shows that root's children from the bean, empties the plain style
     * list and requests new styles; a child tap stores categoryId. getCategoryData at the end
     * starts the load that fills both first levels.
     */
    private fun initCategory() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).setLayoutManager(LinearLayoutManager(mActivity))
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).setLayoutManager(LinearLayoutManager(mActivity))
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).setAdapter(mGoodsCategoryFirstAdapter)
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).setAdapter(mGoodsCategorySecondAdapter)
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = emptyView
        // Tapping the root already stored as rootCategoryId changes nothing.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view1, position ->
            val categoryBean = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val oldRootId = mParamsMap["rootCategoryId"] ?: ""
            categoryBean.first?.run {
                id?.run {
                    if (contentEquals(oldRootId)) {
                        return@setOnItemClickListener
                    }
                    mParamsMap["rootCategoryId"] = this
                    mParamsMap.remove("categoryId")
                    mGoodsCategorySecondAdapter?.selectId("")
                    mParamsMap["industry"] = changeName(name ?: "")
                    resetStyle()
                    // Children come straight from the tapped bean; no request is needed for this
                    // level.
                    mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                    // The plain style list stays empty until onStyleDataSuc answers the
                    // getStyleData call below.
                    mStyleAdapter?.setNewData(null)
                    mGoodsCategoryFirstAdapter?.selectId(this)
                    mPresenter?.getStyleData(this)
                    setCategoryText(name ?: "")
                    view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                }
            }
        }

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val subCategoryBean = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            // The parent entry is found by comparing each root's id with the first-level adapter's
            // id property.
            val oldRoot = (mGoodsCategoryFirstAdapter?.data?.filter {
                it.first?.id == mGoodsCategoryFirstAdapter?.id
            })?.getOrNull(0)
            val oldSecond = mParamsMap["categoryId"] ?: ""
            subCategoryBean.id?.run {
                if (contentEquals(oldSecond)) return@setOnItemClickListener
                // Example: parent with short name null and name "Shoes", child "Boots" at position
                // 2 gives caption "Shoes Boots" and categoryId set to the child's id; position 0
                // gives "Shoes" and categoryId "".
                val title = if (position == 0) {
                    oldRoot?.first?.rootCategoryShortName ?: (oldRoot?.first?.name ?: "")
                } else {
                    "${oldRoot?.first?.rootCategoryShortName ?: (oldRoot?.first?.name ?: "")} ${subCategoryBean.name}"
                }
                val secondId = if (position == 0) "" else this
                mParamsMap["categoryId"] = secondId
                mGoodsCategorySecondAdapter?.selectId(secondId)
                setCategoryText(title)
            }
        }
        // Both first-level lists stay empty until onCategoryDataSuc delivers this result.
        mPresenter?.getCategoryData()
    }

    /**
     * Writes "" instead of removing the three keys, clears both root highlights and both
     * second-level lists, then calls resetStyle, so one call clears the category and
     * category-plus-style sections together.
     */
    private fun resetCategory() {
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["industry"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        mStyleFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        mStyleSecondAdapter?.newData(null)
        setCategoryText("")
        resetStyle()
    }

    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).setValue(selectedText)
    }

    /**
     * Time section: a fixed-height three-column grid over tiktok_array_monitor_date. Positions 0
     * to 3 store a preset range ending yesterday with date_type as its day count; position 4 opens
     * DatePickerActivity, whose answer arrives through onDatePickerResult.
     */
    private fun initDate() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_one_line_filter,
            mContentView.findViewById<FilterItemView>(R.id.mFiTime).mView.findViewById(R.id.flContent)
        )
        // The grid area is forced to 144dp regardless of its content.
        view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(144f)
        view.findViewById<RecyclerView>(R.id.mRvFliter).setLayoutManager(GridLayoutManager(mActivity, 3))

        val data = ArrayList<String>()
        data.addAll(AppUtils.getResource().getStringArray(R.array.tiktok_array_monitor_date))

        mDateAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        view.findViewById<RecyclerView>(R.id.mRvFliter).setAdapter(mDateAdapter)
        mDateAdapter?.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    mParamsMap["startDate"] = yesterdayDate
                    mParamsMap["endDate"] = yesterdayDate
                    mParamsMap["date_type"] = "1"
                }
                1 -> {
                    mParamsMap["startDate"] = sevenBeforeDate
                    mParamsMap["endDate"] = yesterdayDate
                    mParamsMap["date_type"] = "7"
                }
                2 -> {
                    mParamsMap["startDate"] = getDate(-15)
                    mParamsMap["endDate"] = yesterdayDate
                    mParamsMap["date_type"] = "15"
                }
                3 -> {
                    mParamsMap["startDate"] = getDate(-30)
                    mParamsMap["endDate"] = yesterdayDate
                    mParamsMap["date_type"] = "30"
                }
                4 -> {
                    // Toggles the time section's collapsed state before leaving for the picker.
                    mContentView.findViewById<FilterItemView>(R.id.mFiTime).changeStatus()
                    // Request code 300; the stored dates are passed so the picker opens on the
                    // current range.
                    mActivity.startActivityForResult(Intent(mActivity, DatePickerActivity::class.java).apply {
                        putExtra("startDate", mParamsMap["startDate"])
                        putExtra("endDate", mParamsMap["endDate"])
                        putExtra("isTiktok", true)
                        putExtra("isUnCancelAble", true)
                        // Only the two video types allow a range that includes today.
                        if (mType == "videoNew" || mType == "videoHot") {
                            putExtra("isContainToday", true)
                        }
                    }, 300)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    mParamsMap["startDate"] = yesterdayDate
                    mParamsMap["endDate"] = yesterdayDate
                    mParamsMap["date_type"] = "1"
                }
            }
            // Runs for every position; for position 4 the map is still unchanged at this point, so
            // the caption stays as it was until the picker answers.
            setDateText()
        }
        // Sets caption and highlight from the dates already in the map.
        setDateText()
    }

    /**
     * Derives both the caption and the highlighted grid entry from startDate and endDate, so any
     * code that changes dates only has to call this. Checks run in order and the first match wins:
     * yesterday only, then 7, 15 and 30 days back to yesterday, then both empty, else a custom
     * range. Dates are compared as formatted strings, so a picked range equal to a preset is shown
     * as that preset.
     */
    private fun setDateText() {
        val startDate = mParamsMap["startDate"] ?: ""
        val endDate = mParamsMap["endDate"] ?: ""
        val titleList = AppUtils.getResource().getStringArray(R.array.tiktok_array_monitor_date)
        val selectedText = StringBuilder()
        when {
            startDate == yesterdayDate && endDate == yesterdayDate -> {
                selectedText.append(titleList[0])
                mDateAdapter?.select(titleList[0])
            }
            startDate == getDate(-7) && endDate == yesterdayDate -> {
                selectedText.append(titleList[1])
                mDateAdapter?.select(titleList[1])
            }
            startDate == getDate(-15) && endDate == yesterdayDate -> {
                selectedText.append(titleList[2])
                mDateAdapter?.select(titleList[2])
            }
            startDate == getDate(-30) && endDate == yesterdayDate -> {
                selectedText.append(titleList[3])
                mDateAdapter?.select(titleList[3])
            }
            // No dates at all: nothing highlighted and an empty caption.
            startDate == "" && endDate == "" -> {
                mDateAdapter?.select("")
            }
            else -> {
                // A single-day range shows one date; otherwise start and end joined by 至. Either
                // way entry 4 is highlighted.
                if (startDate == endDate) {
                    selectedText.append(startDate)
                } else {
                    selectedText.append(startDate)
                    selectedText.append("至")
                    selectedText.append(endDate)
                }
                mDateAdapter?.select(titleList[4])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiTime).setValue(selectedText.toString())
    }

    /**
     * goodsHot, shopGoodsHot and videoHot reset to the 30-day preset with date_type "30"; every
     * other type resets to yesterday only with date_type "1". endDate is yesterday in both cases.
     */
    private fun resetDate() {
        when (mType) {
            "goodsHot", "shopGoodsHot", "videoHot" -> {
                mParamsMap["startDate"] = getDate(-30)
                mParamsMap["date_type"] = "30"
            }
            else -> {
                mParamsMap["startDate"] = yesterdayDate
                mParamsMap["date_type"] = "1"
            }
        }
        mParamsMap["endDate"] = yesterdayDate
        setDateText()
    }

    /**
     * Slides the content up from one own height below into place over 500 ms. The content is made
     * VISIBLE before the animation starts, and the dim background is applied only once it ends.
     */
    private fun showView() {
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // Dims the backdrop only after the slide, so the panel does not appear over an already
            // darkened screen.
            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        mContentView.startAnimation(animation)
    }

    /**
     * Inflates every section into its FilterItemView once. initCategory calls the presenter, so
     * initPresenter must run first, which init guarantees.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initDate()
        initStyle()
        initCategoryStyle()
        initCategory()
        initIsGoodsVideo()
        initGoodsResource()
        initSaleCount()
        initPrice()
        initFromArea()
        // Runs after every section has been built, so its visibility settings apply to finished
        // sections.
        initType()
        initTiktokTopList()
    }

    /**
     * Collapses every registered section except the given key, toggling only the open ones because
     * changeStatus flips the state. Example: opening price (key 8) while time (key 1) is open
     * collapses time and leaves the rest alone. Does nothing while mFiItems is null.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.run {
            for (entry in this.entries) {
                if (entry.key == item) {
                    continue
                }
                if (!entry.value.isCollapse()) {
                    entry.value.changeStatus()
                }
            }
        }
    }

    /**
     * Gives the panel accordion behaviour: when a section expands, every other one collapses. Each
     * section must pass its own key from mFiItems; a wrong key would leave the wrong section open.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiTime)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(1)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(2)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiStyle)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(3)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(4)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsHasGoodsVideo)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(5)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(6)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterdaySale)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(7)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(8)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList)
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
    }

    /**
     * Prepares the panel backdrop and chrome: blurred screenshot, status bar spacer, close button,
     * the mFiItems registry and the reset/confirm buttons.
     */
    private fun initRootView(view: View) {
        val rootView = mActivity.window.decorView
        // Needs a laid-out decor view: Bitmap.createBitmap throws for a zero width or height, so
        // the panel cannot be built before the activity has been measured.
        val screenShot = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        rootView.draw(Canvas(screenShot))
        // Blurs the screenshot with BlurBitmap at 20f.
        mBlur = BlurBitmap.blur(mActivity, screenShot, 20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The spacer gets the status bar height; a missing view or missing layout params are
        // skipped.
        view.findViewById<View>(R.id.mViewStatusBar)?.apply {
            layoutParams?.run {
                height = statusBarHeight
            }
        }
        // isFastClick drops rapid repeat taps before hide() starts another slide.
        view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        // The keys 1 to 10 here must match the keys addStatusListener passes to collapseOtherItem.
        mFiItems = HashMap()
        mFiItems?.run {
            put(1, view.findViewById(R.id.mFiTime))
            put(2, view.findViewById(R.id.mFiCategory))
            put(3, view.findViewById(R.id.mFiStyle))
            put(4, view.findViewById(R.id.mFiCategoryStyle))
            put(5, view.findViewById(R.id.mFiIsHasGoodsVideo))
            put(6, view.findViewById(R.id.mFiGoodsResource))
            put(7, view.findViewById(R.id.mFiGoodsYesterdaySale))
            put(8, view.findViewById(R.id.mFiPrice))
            put(9, view.findViewById(R.id.mFiTiktokTopList))
            put(10, view.findViewById(R.id.mFiFromArea))
        }
        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Resets every section to its default without closing the panel or calling the
            // callback. resetCategory already calls resetStyle, so the style is cleared twice.
            override fun onLeftClick() {
                resetDate()
                resetCategory()
                resetStyle()
                resetIsGoodsVideo()
                resetFromArea()
                resetGoodsResource()
                resetSaleCount()
                resetPrice()
                resetTiktokTopList()
                // Reloads the style list for no category, since resetCategory left the style lists
                // empty.
                mPresenter?.getStyleData("")
            }

            // Confirm: ignores rapid repeat taps, slides the panel out and hands the current map
            // to the callback.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                hide()
                // The callback gets mParamsMap itself; the next show() replaces the field with a
                // new copy, so the panel stops writing to the map delivered here.
                mFunction(mParamsMap)
            }
        })
    }

    /**
     * Attached before any section is built, since initCategory and later steps request data
     * through it.
     */
    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Final teardown: starts hide() if the panel is showing, detaches the presenter, then frees
     * the blur bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // The ImageView is cleared first because drawing a recycled bitmap throws; the isRecycled
        // check keeps a second dismiss() from recycling again.
        if (mBlur != null && !mBlur!!.isRecycled) {
            mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageDrawable(null)
            mBlur!!.recycle()
        }
    }

    override fun complete() {
    }

    /**
     * Removes the style key, clears the highlight in both style lists and refreshes both captions
     * that can show a style.
     */
    private fun resetStyle() {

        mParamsMap.remove("style")

        mStyleAdapter?.select("")
        mStyleSecondAdapter?.selectId("")
        setStyleText()
        setCategoryStyleText()
    }

    /**
     * Stores the picked range and removes date_type, since a custom range has no preset day count;
     * setDateText then highlights entry 4 unless the range equals a preset.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["startDate"] = startDate
        mParamsMap["endDate"] = endDate
        mParamsMap.remove("date_type")
        setDateText()
    }

    /**
     * Reverse of showView over 500 ms: the dim is removed as the slide starts, and at the end
     * every open section is collapsed and the content set GONE, so the next show() starts with all
     * sections closed.
     */
    override fun hide() {
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f
        )
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.run {
                    for (entry in this.entries) {
                        if (!entry.value.isCollapse()) {
                            entry.value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(animation)
    }

    /**
     * Reopens the panel with a given filter state, type and callback: copies the map, reapplies
     * initType, restores each section from the map and slides in. Category and style lists may
     * still be empty on the first call; onCategoryDataSuc and onStyleDataSuc redo those parts when
     * data arrives.
     */
    override fun show(paramsMap: HashMap<String, String>, type: String, function: ((HashMap<String, String>) -> Unit)) {
        // Copying means edits in the panel never touch the caller's paramsMap; the caller sees
        // them only through the confirm callback.
        mParamsMap = HashMap()
        paramsMap?.run {
            for (entry in this.entries) {
                mParamsMap[entry.key] = entry.value
            }
        }
        mFunction = function
        mType = type
        // Runs again because the type can differ between openings.
        initType()

        // Every opening starts at the top of the scroll view.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        // Watchers are detached while the edit texts are filled below: otherwise setText would
        // call savePrice or saveSaleCount with one field new and the other still old, rewriting
        // the map midway. They are re-attached at the end.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        // Derives the time caption and highlight from the copied dates.
        setDateText()

        val firstCode = mParamsMap["rootCategoryId"] ?: ""
        val secondCode = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(firstCode)
        mGoodsCategorySecondAdapter?.selectId(secondCode)
        // Rebuilds the category caption by scanning the loaded roots: a root whose id matches adds
        // its name and supplies the child list, and a matching child id in any root adds a space
        // and the child's name. Example: rootCategoryId "12" and categoryId "34" give "RootName
        // ChildName". This uses first.name, while a child tap prefers rootCategoryShortName.
        val data = mGoodsCategoryFirstAdapter?.data
        val builder = StringBuilder()
        // No root stored: the child list is emptied instead of showing stale children.
        if (firstCode.isEmpty()) {
            mGoodsCategorySecondAdapter?.setNewData(null)
        }
        data?.run {
            for (categoryBean in this) {
                val rootId = categoryBean.first?.id ?: ""
                if (rootId.isNotBlank() && firstCode.contentEquals(rootId)) {
                    val rootText = categoryBean.first?.name
                    builder.append(rootText)
                    mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                }
                // With no child stored, only the root name is collected.
                if (secondCode.isBlank()) {
                    continue
                }
                categoryBean.second?.run {
                    for (subCategoryBean in this) {
                        val subId = subCategoryBean.id ?: ""
                        if (subId.isNotBlank() && secondCode.contentEquals(subId)) {
                            val subText = subCategoryBean.name
                            builder.append(" ")
                            builder.append(subText)
                        }
                    }
                }
            }
        }
        setCategoryText(builder.toString())

        // The plain style list and the style level of the category-plus-style picker both
        // highlight the same stored style.
        mStyleAdapter?.select(mParamsMap["style"] ?: "")
        mStyleFirstAdapter?.selectId(firstCode)
        mStyleSecondAdapter?.selectId(mParamsMap["style"] ?: "")
        // With no root, the style level of the two-level picker is emptied; only goodsNew and
        // goodsHot still request styles for an empty id, while other types request them only once
        // a root is set.
        if (firstCode == "") {
            mStyleSecondAdapter?.setNewData(null)
            if (mType == "goodsNew" || mType == "goodsHot") {
                mPresenter?.getStyleData(firstCode)
            }
        } else
            mPresenter?.getStyleData(firstCode)
        setCategoryStyleText()
        setStyleText()


        // Codes are mapped back to literal titles; any other value, absence included, selects and
        // shows nothing.
        val hasVideoText = when (mParamsMap["hasSaleGoods"]) {
            "1" -> {
                "带货"
            }
            "0" -> {
                "未带货"
            }
            else -> {
                ""
            }
        }
        mIsHasGoodsVideoAdapter?.select(hasVideoText)
        setIsGoodsVideo(hasVideoText)

        val topListText = when (mParamsMap["isHotStyleRank"]) {
            "1" -> {
                "上榜过"
            }
            "0" -> {
                "未上榜过"
            }
            else -> {
                ""
            }
        }
        mTiktokTopListAdapter?.select(topListText)
        setTiktokTopList(topListText)


        val goodsTypeText = when (mParamsMap["goodsType"]) {
            "101" -> {
                "淘宝"
            }
            "100" -> {
                "抖店"
            }
            else -> {
                ""
            }
        }
        mGoodsResourceAdapter?.select(goodsTypeText)
        setGoodsResource(goodsTypeText)
        // shipAddress holds the display name itself, so it restores the selection directly.
        val shipAddress = mParamsMap["shipAddress"] ?: ""
        mFromAreaAdapter?.selectName(shipAddress)
        setFromArea(shipAddress)

        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // If the stored bounds equal a preset, that preset shows them and the edit texts stay
        // empty; otherwise they count as typed values and go into the edit texts. Example: min
        // "37" and max "" match no preset, so the min field shows 37.
        val filter = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice)
            .findViewById<EditText>(R.id.etMinPrice).setText(if (filter) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice)
            .findViewById<EditText>(R.id.etMaxPrice).setText(if (filter) "" else maxPrice)
        setPriceText()

        val minSaleCount = mParamsMap["saleVolumeMin"] ?: ""
        val maxSaleCount = mParamsMap["saleVolumeMax"] ?: ""
        mGoodsSaleCountAdapter?.select(minSaleCount, maxSaleCount)
        val saleFilter = isSaleExistList(minSaleCount, maxSaleCount)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterdaySale)
            .findViewById<EditText>(R.id.etMinSale).setText(if (saleFilter) "" else minSaleCount)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterdaySale)
            .findViewById<EditText>(R.id.etMaxSale).setText(if (saleFilter) "" else maxSaleCount)
        setSaleCountText()

        // Re-attached only now, after all programmatic setText calls, so later typing updates the
        // map again.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        // Slides in only after every section shows the restored state.
        showView()
    }

    /**
     * Receives the category tree, gives one new list to both root-level pickers, restores
     * highlights and the category caption from the map, then asks for the styles of the stored
     * root, or of "" when none is stored.
     */
    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {

        // The same list instance goes to both first-level adapters below.
        val categoryList = ArrayList<CategoryBean>()
        list?.run {
            categoryList.addAll(this)
        }

        mGoodsCategoryFirstAdapter?.setNewData(categoryList)
        mStyleFirstAdapter?.setNewData(categoryList)

        // Same restore as in show(), repeated because the first show() usually runs before this
        // data exists.
        val firstCode = mParamsMap["rootCategoryId"] ?: ""
        val secondCode = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(firstCode)
        mStyleFirstAdapter?.selectId(firstCode)
        mGoodsCategorySecondAdapter?.selectId(secondCode)
        val datas = mGoodsCategoryFirstAdapter?.data
        val builder = StringBuilder()
        datas?.run {
            for (categoryBean in this) {
                // With no root stored, the child list is emptied on each pass and no caption text
                // is collected.
                if (firstCode.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    continue
                }
                val rootId = categoryBean.first?.id ?: ""
                if (rootId.isNotBlank() && firstCode.contentEquals(rootId)) {
                    val rootText = categoryBean.first?.name
                    builder.append(rootText)
                    mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                }
                if (secondCode.isBlank()) {
                    continue
                }
                // Children of every root are searched, not only those of the matching root.
                categoryBean.second?.run {
                    for (subCategoryBean in this) {
                        val subId = subCategoryBean.id ?: ""
                        if (subId.isNotBlank() && secondCode.contentEquals(subId)) {
                            val subText = subCategoryBean.name
                            builder.append(" ")
                            builder.append(subText)
                        }
                    }
                }
            }
        }
        setCategoryText(builder.toString())

        // The answer arrives in onStyleDataSuc, which refills both style lists.
        mPresenter?.getStyleData(mParamsMap["rootCategoryId"] ?: "")
    }

    /**
     * Fills both style lists from the presenter's names. Non-empty: each gets 不限 first, followed
     * by every name; for goods types the plain style section is made visible again; highlight and
     * captions are refreshed. Empty: non-goods types get a list with only 不限, while goodsNew and
     * goodsHot hide the plain style section instead.
     */
    override fun onStyleDataSuc(list: ArrayList<String>) {
        val secondList = ArrayList<CategoryBean.Second>()
        // On an empty result the method returns here, so no highlight or caption is refreshed.
        if (list.isNullOrEmpty()) {
            if (mType != "goodsNew" && mType != "goodsHot") {
                secondList.add(CategoryBean.Second("", "不限"))
                mStyleSecondAdapter?.setNewData(secondList)
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility = View.GONE
            }
            return
        }
        // Undoes a hide from an earlier empty result for the same goods types.
        if (mType == "goodsNew" || mType == "goodsHot") {
            mContentView.findViewById<FilterItemView>(R.id.mFiStyle).visibility = View.VISIBLE
        }
        // Keeps 不限 at position 0, which the style click handlers treat as clearing the style.
        secondList.add(CategoryBean.Second("", "不限"))
        for (style in list) {
            // Both values are the style name, the same string that a tap stores as style.
            secondList.add(CategoryBean.Second(style, style))
        }
        mStyleSecondAdapter?.setNewData(secondList)
        // The plain list holds bare titles, with 不限 first as well.
        val titleList = ArrayList<String>()
        titleList.add("不限")
        titleList.addAll(list)
        mStyleAdapter?.setNewData(titleList)

        val rootId = mParamsMap["rootCategoryId"] ?: ""
        mStyleFirstAdapter?.selectId(rootId)
        setCategoryStyleText()
        setStyleText()
    }

    /**
     * Only replaces the list; highlight and caption of this section are set by show() and by taps.
     */
    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>) {
        mFromAreaAdapter?.setNewData(list)
    }

    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {
    }

    override fun showLoading() {
        mViewLoading?.run {
            visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        mViewLoading?.run {
            visibility = View.GONE
        }
    }

    override fun showError(msg: String?) {
    }

    override fun showInvalidAccount(type: Int) {
    }

    /**
     * True when a preset in mPriceData has exactly these two bounds as strings; presets with both
     * bounds null are skipped. Example: min "37" and max "" find no preset and return false.
     */
    private fun isPriceExistList(minPrice: String, maxPrice: String): Boolean {
        for (priceBean in mPriceData) {
            if ((priceBean.minPrice == null && priceBean.maxPrice == null)
                || (priceBean.minPrice != minPrice || priceBean.maxPrice != maxPrice)
            ) {
                continue
            }
            return true
        }
        return false
    }

    /**
     * Fixed price presets: the first with both bounds empty, then four ranges; the third argument
     * is the label shown on the chip. Bounds are strings so they compare directly with the map
     * values.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val priceData = ArrayList<PriceBean>()
        priceData.add(PriceBean("", "", "不限"))
        priceData.add(PriceBean("50", "", "50以下"))
        priceData.add(PriceBean("100", "50", "50~100"))
        priceData.add(PriceBean("200", "100", "100~200"))
        priceData.add(PriceBean("300", "200", "200~300"))
        return priceData
    }

    /**
     * Stores typed sale bounds: swaps them when both are set and min exceeds max, so the map
     * always holds an ordered pair, and stores null as "". Example: min 500 and max 200 store
     * saleVolumeMin "200" and saleVolumeMax "500"; the edit texts keep what was typed.
     */
    private fun saveSaleCount(min: Int?, max: Int?) {
        var minSale = min
        var maxSale = max
        if (minSale != null && maxSale != null) {
            if (minSale > maxSale) {
                val tmp = minSale
                minSale = maxSale
                maxSale = tmp
            }
        }
        mParamsMap["saleVolumeMin"] = if (minSale == null) "" else minSale.toString()
        mParamsMap["saleVolumeMax"] = if (maxSale == null) "" else maxSale.toString()
        mGoodsSaleCountAdapter?.select(minSale?.toString(), maxSale?.toString())
        setSaleCountText()
    }

    /**
     * Caption rules: both set and equal gives one number, both set gives min~max, only min gives
     * min followed by 以上, only max gives max followed by 以下, neither gives an empty caption.
     * Example: "200" and "" give 200以上.
     */
    private fun setSaleCountText() {
        val minSale = mParamsMap["saleVolumeMin"]
        val maxSale = mParamsMap["saleVolumeMax"]
        val builder = StringBuilder()
        if (!minSale.isNullOrBlank() && !maxSale.isNullOrBlank()) {
            if (minSale == maxSale) {
                builder.append(minSale)
            } else {
                builder.append(minSale)
                builder.append("~")
                builder.append(maxSale)
            }
        } else if (!minSale.isNullOrBlank()) {
            builder.append(minSale)
            builder.append("以上")
        } else if (!maxSale.isNullOrBlank()) {
            builder.append(maxSale)
            builder.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterdaySale).setValue(builder.toString())
    }

    /**
     * True when a preset in mSaleCount has exactly these two bounds as strings; presets with both
     * bounds null are skipped.
     */
    private fun isSaleExistList(minSale: String, maxSale: String): Boolean {
        for (saleBean in mSaleCount) {
            if ((saleBean.minSale == null && saleBean.maxSale == null)
                || (saleBean.minSale != minSale || saleBean.maxSale != maxSale)
            ) {
                continue
            }
            return true
        }
        return false
    }

    /**
     * Same as saveSaleCount for price: orders the pair, stores null as "", highlights the matching
     * preset and refreshes the caption. Example: min 300 and max 100 store minPrice "100" and
     * maxPrice "300".
     */
    private fun savePrice(min: Int?, max: Int?) {
        var minPrice = min
        var maxPrice = max
        if (minPrice != null && maxPrice != null) {
            if (minPrice > maxPrice) {
                val tmp = minPrice
                minPrice = maxPrice
                maxPrice = tmp
            }
        }
        mParamsMap["minPrice"] = if (minPrice == null) "" else minPrice.toString()
        mParamsMap["maxPrice"] = if (maxPrice == null) "" else maxPrice.toString()
        mGoodsPriceAdapter?.select(minPrice?.toString(), maxPrice?.toString())
        setPriceText()
    }

    /**
     * Same caption rules as setSaleCountText, applied to minPrice and maxPrice.
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val builder = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                builder.append(minPrice)
            } else {
                builder.append(minPrice)
                builder.append("~")
                builder.append(maxPrice)
            }
        } else if (!minPrice.isNullOrBlank()) {
            builder.append(minPrice)
            builder.append("以上")
        } else if (!maxPrice.isNullOrBlank()) {
            builder.append(maxPrice)
            builder.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).setValue(builder.toString())
    }

    /**
     * Fixed sales presets: the first with both bounds empty, then four ranges; the third argument
     * is the label shown on the chip.
     */
    private fun initSaleData(): List<SaleBean> {
        val saleCount = ArrayList<SaleBean>()
        saleCount.add(SaleBean("", "", "不限"))
        saleCount.add(SaleBean("200", "100", "100~200"))
        saleCount.add(SaleBean("500", "200", "200~500"))
        saleCount.add(SaleBean("1000", "500", "500~1000"))
        saleCount.add(SaleBean("1500", "1000", "1000~1500"))
        return saleCount
    }

    /**
     * Maps four specific root names to shorter forms for the industry parameter; any other name,
     * empty included, is returned unchanged.
     */
    private fun changeName(industry: String): String {
        return when (industry) {
            "童装/婴儿装/亲子装" -> "童装"
            "流行男鞋" -> "男鞋"
            "童鞋/婴儿鞋/亲子鞋" -> "童鞋"
            "女装/女士精品" -> "女装"
            else -> industry
        }
    }

    /**
     * Watches one of the four range edit texts; inner so it can read the other field through
     * mContentView and call savePrice or saveSaleCount. Only afterTextChanged does any work.
     */
    inner class TextChangedListener : TextWatcher {
        private val mType: Int

        constructor(type: Int) {
            mType = type
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (null != s) {
                // Removes one leading zero when more text follows. Editing s here calls the
                // watcher again, so "007" becomes "07" and then, in the nested call, "7", with a
                // save on each call; a lone "0" is kept.
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }
                // A type number other than 1 to 4 changes nothing.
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
                }
            }
        }

        /**
         * Reads the other bound from its edit text, not from the map, so the saved pair matches
         * what both fields show; toIntOrNull gives null for empty, non-numeric or out-of-Int-range
         * text such as "99999999999", which is saved as "".
         */
        private fun minPriceText(s: Editable) {
            val minPrice = s.toString().toIntOrNull()
            val maxPrice = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun maxPriceText(s: Editable) {
            val maxPrice = s.toString().toIntOrNull()
            val minPrice = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minSaleCount(s: Editable) {
            val minSale = s.toString().toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun maxSaleCount(s: Editable) {
            val maxSale = s.toString().toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }
    }

    /**
     * Runs after every property initializer. Order matters: fields and watchers first, then the
     * map copy, the presenter (needed by initCategory), the root view and mFiItems (needed by
     * addStatusListener and hide), the sections, the accordion listeners, the area request, and
     * finally show(), which needs every adapter and watcher in place.
     */
    init {
        mFunction = function
        mActivity = activity
        mType = type
        mPriceMinTextListener = TextChangedListener(1)
        mPriceMaxTextListener = TextChangedListener(2)
        mSaleCountMinTextListener = TextChangedListener(3)
        mSaleCountMaxTextListener = TextChangedListener(4)
        // A null paramsMap leaves the map empty, so every section starts unset until a reset or a
        // tap.
        if (paramsMap != null) {
            for (entry in paramsMap.entries) {
                mParamsMap[entry.key] = entry.value
            }
        }
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        mPresenter?.getFromAreaList()
        // show() builds a new map from the entries of mParamsMap, so passing the field itself only
        // carries over the current entries.
        show(mParamsMap, mType, mFunction)
    }
}
