/*
 * Builds and drives a slide-up filter panel that collects search conditions into a string map and
 * hands that map to a caller-supplied callback when the right-hand button is pressed. Each filter
 * section is a FilterItemView whose body is inflated in code and backed by a RecyclerView adapter,
 * while two sections also take typed numeric ranges through TextWatchers. Every click handler,
 * watcher and reset writes into the shared mParamsMap and then refreshes the section's summary
 * text from that map. Category and area lists arrive asynchronously through the presenter
 * callbacks, and show() reloads the whole panel from a fresh map. Expanding one section collapses
 * every other section.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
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
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaFirstAdapter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * The constructor's paramsMap is copied entry by entry, so later edits here do not reach the
 * caller's map. The view passed in must already hold every FilterItemView id used below, because
 * the init block looks them all up right away.
 */
class TiktokLibVideoHostChooseManager(private val activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: (HashMap<String, String>) -> Unit) : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {

    /**
     * Called with mParamsMap on confirm; show() swaps in a new callback each time the panel is
     * reopened.
     */
    private var mFunction = function
    private lateinit var mContentView: View
    /**
     * Working set of filter values shared by all handlers. A key is absent, or holds an empty
     * string, when its filter is unset. The same instance is passed to mFunction, not a copy.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mViewLoading: View? = null
    private var mPresenter: TiktokBaseManagerPresenter? = null
    private var mHostAreaFirstAdapter: TiktokAreaFirstAdapter? = null
    private var mHostAreaSecondAdapter: TiktokAreaSecondAdapter? = null
    private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null

    private var mStyleSecondAdapter: BaseCategorySecondAdapter? = null
    /**
     * Maps the integer keys used by collapseOtherItem to their sections. The keys must match the
     * numbers passed in addStatusListener; 12 is not used.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mFansCountAdapter: GoodsSaleCountAdapter? = null
    private var mFansCount: MutableList<SaleBean>? = null
    /**
     * Holds the last non-empty area list from onFromAreaSuc. An empty or null result leaves the
     * previous contents in place.
     */
    private var mAreaBean = arrayListOf<TiktokFromAreaBean>()
    private var mFansFromAreaAdapter: FromAreaAdapter? = null
    private var mIsBrandGoodsAdapter: BaseTypeAdapter? = null
    private var mIsRecommendAdapter: BaseTypeAdapter? = null
    private var mHostGenderAdapter: BaseTypeAdapter? = null
    private var mFansGenderAdapter: BaseTypeAdapter? = null
    private var mIsShopHostAdapter: BaseTypeAdapter? = null
    private var mMonthVideoNumAdapter: BaseTypeAdapter? = null
    /**
     * Rows are indexed by adapter position, so the click handler reads the bean at the clicked
     * position from this list. The list and the adapter titles must stay in the same order.
     */
    private var mMonthVideoNumData: ArrayList<PriceBean>? = null
    private var mMonthLikeNumAdapter: BaseTypeAdapter? = null
    private var mMonthLikeNumData: ArrayList<PriceBean>? = null
    private var mHostScoreAdapter: BaseTypeAdapter? = null
    private var mHostScoreData: ArrayList<PriceBean>? = null
    private var mFansAgeAdapter: BaseTypeAdapter? = null

    /**
     * The integer selects the branch in afterTextChanged: 1 and 2 feed saveSaleCount, 3 and 4 feed
     * savePrice.
     */
    private val mSaleCountMinTextListener = TextChangedListener(1) // 粉丝数
    private val mSaleCountMaxTextListener = TextChangedListener(2) // 粉丝数
    private val mMonthVideoNumMinTextListener = TextChangedListener(3) // 月视频数量
    private val mMonthVideoNumMaxTextListener = TextChangedListener(4) // 月视频数量

    /**
     * Blurred snapshot of the activity window shown behind the panel; dismiss() recycles it.
     */
    private var mBlur: Bitmap? = null

    /**
     * The steps run in a fixed order. The presenter is attached before any request is made,
     * mFiItems is filled in initRootView before addStatusListener can use it, and onViewCreate
     * assigns the lateinit mContentView before any code reads it.
     */
    init {
        if (paramsMap != null) {
            for (entry in paramsMap.entries) {
                mParamsMap[entry.key] = entry.value
            }
        }

        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        // These requests go out only after onViewCreate has created the adapters, so
        // onCategoryDataSuc and onFromAreaSuc find them non-null.
        mPresenter?.getCategoryData()
        mPresenter?.getFromAreaList()
        showView()
    }

    /**
     * 重置评分
     */
    private fun resetHostScore() {
        // Both keys are set to empty strings rather than removed, and setHostScoreText treats the
        // two states the same.
        mParamsMap["minScore"] = ""
        mParamsMap["maxScore"] = ""
        setHostScoreText()
    }

    /**
     * 评分
     */
    private fun initHostScoreData(): ArrayList<PriceBean> {
        // Each row pairs a display title with a minPrice/maxPrice pair. The first row has both
        // values empty and stands for no limit.
        val data = ArrayList<PriceBean>()
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("4.0", "", "4.0及以下"))
        data.add(PriceBean("4.2", "4.0", "4.0-4.2"))
        data.add(PriceBean("4.4", "4.2", "4.2-4.4"))
        data.add(PriceBean("4.6", "4.4", "4.4-4.6"))
        data.add(PriceBean("4.8", "4.6", "4.6-4.8"))
        data.add(PriceBean("5.0", "4.8", "4.8-5.0"))
        return data
    }

    private fun initHostScore() {
        mHostScoreData = initHostScoreData()
        val inflater = activity.layoutInflater
        // The layout is attached to the section's flContent container, so the returned view is
        // that container and the lookups below search within it.
        val include = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiHostScore).mView.findViewById<ViewGroup>(R.id.flContent))
        include.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(activity)
        val data = arrayListOf<String>()
        mHostScoreData?.forEach {
            data.add(it.title)
        }
        mHostScoreAdapter = BaseTypeAdapter(activity, R.layout.item_goods_choose_line_text, data)
        include.findViewById<RecyclerView>(R.id.rvPresell).adapter = mHostScoreAdapter
        // Starts with the empty label selected; setHostScoreText later selects the label rebuilt
        // from the map.
        mHostScoreAdapter?.select("")
        mHostScoreAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mHostScoreData!![position]
            val lastMinPrice = mParamsMap["minScore"]
            val lastMaxPrice = mParamsMap["maxScore"]
            // A click on the range already in the map does nothing, so re-tapping the selected row
            // does not redraw.
            if (bean.minPrice == lastMinPrice && bean.maxPrice == lastMaxPrice) {
                return@setOnItemClickListener
            }
            mParamsMap["minScore"] = bean.minPrice ?: ""
            mParamsMap["maxScore"] = bean.maxPrice ?: ""
            // The row is selected by its title, then setHostScoreText selects the rebuilt text
            // again. When the map values come from a row, that text equals a title.
            mHostScoreAdapter?.select(data[position])
            mHostScoreAdapter?.notifyDataSetChanged()

            setHostScoreText()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setHostScoreText() {
        // Rebuilds the summary from the map alone. With minScore "4.0" and maxScore "4.2" the text
        // is "4.0-4.2". With only maxScore "4.0" it is "4.0及以下", matching that row's title. With
        // both empty it is an empty string.
        val minPrice = mParamsMap["minScore"]
        val maxPrice = mParamsMap["maxScore"]
        val builder = StringBuilder()
        // Reached when at least one bound is blank. Only one of the two inner branches can append,
        // so the text shows a single open-ended bound or nothing.
        if (minPrice.isNullOrBlank() || maxPrice.isNullOrBlank()) {
            if (!minPrice.isNullOrBlank()) {
                builder.append("${minPrice}")
                builder.append("以上")
            } else if (!maxPrice.isNullOrBlank()) {
                builder.append("${maxPrice}")
                builder.append("及以下")
            }
        } else {
            if (minPrice == maxPrice) {
                builder.append(minPrice)
            } else {
                builder.append(minPrice)
                builder.append("-")
                builder.append(maxPrice)
            }
        }
        // Selection follows the rebuilt text, so a label that matches no title leaves no row
        // highlighted.
        mHostScoreAdapter?.select(builder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiHostScore).setValue(builder.toString())
    }


    /**
     * 重置点赞数
     */
    private fun resetLikeNumText() {
        // Like resetHostScore, the keys are set to empty strings, and the summary and selection
        // are rebuilt from them.
        mParamsMap["likeNumMin"] = ""
        mParamsMap["likeNumMax"] = ""
        setLikeNumText()
    }

    /**
     * 点赞数
     */
    private fun initMonthLikeData(): ArrayList<PriceBean> {
        // Same row layout as the score table. The last row has an empty max bound and the first
        // has both bounds empty.
        val data = ArrayList<PriceBean>()
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("5000", "", "5000以下"))
        data.add(PriceBean("10000", "5000", "5000-1万"))
        data.add(PriceBean("50000", "10000", "1万-5万"))
        data.add(PriceBean("100000", "50000", "5万-10万"))
        data.add(PriceBean("500000", "100000", "10万-50万"))
        data.add(PriceBean("1000000", "500000", "50万-100万"))
        data.add(PriceBean("", "1000000", "100万以上"))
        return data
    }

    private fun initLikeNum() {
        mMonthLikeNumData = initMonthLikeData()
        val inflater = activity.layoutInflater
        val include = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMonthLikeNum).mView.findViewById<ViewGroup>(R.id.flContent))
        include.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(activity)
        val data = arrayListOf<String>()
        mMonthLikeNumData?.forEach {
            data.add(it.title)
        }
        mMonthLikeNumAdapter = BaseTypeAdapter(activity, R.layout.item_goods_choose_line_text, data)
        include.findViewById<RecyclerView>(R.id.rvPresell).adapter = mMonthLikeNumAdapter
        mMonthLikeNumAdapter?.select("")
        // Works like the score handler: an unchanged range is ignored, otherwise both keys are
        // written and the summary is rebuilt.
        mMonthLikeNumAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mMonthLikeNumData!![position]
            val lastMinPrice = mParamsMap["likeNumMin"]
            val lastMaxPrice = mParamsMap["likeNumMax"]
            if (bean.minPrice == lastMinPrice && bean.maxPrice == lastMaxPrice) {
                return@setOnItemClickListener
            }
            mParamsMap["likeNumMin"] = bean.minPrice ?: ""
            mParamsMap["likeNumMax"] = bean.maxPrice ?: ""
            mMonthLikeNumAdapter?.select(data[position])
            mMonthLikeNumAdapter?.notifyDataSetChanged()

            setLikeNumText()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLikeNumText() {
        // Follows the same branching as setHostScoreText, but every number passes through
        // NumberUtils.getNumberWithoutPoint and the suffix for a lone max bound is "以下".
        val minPrice = mParamsMap["likeNumMin"]
        val maxPrice = mParamsMap["likeNumMax"]
        val builder = StringBuilder()
        if (minPrice.isNullOrBlank() || maxPrice.isNullOrBlank()) {
            if (!minPrice.isNullOrBlank()) {
                builder.append("${NumberUtils.getNumberWithoutPoint(minPrice)}")
                builder.append("以上")
            } else if (!maxPrice.isNullOrBlank()) {
                builder.append("${NumberUtils.getNumberWithoutPoint(maxPrice)}")
                builder.append("以下")
            }
        } else {
            if (minPrice == maxPrice) {
                builder.append(NumberUtils.getNumberWithoutPoint(minPrice))
            } else {
                builder.append(NumberUtils.getNumberWithoutPoint(minPrice))
                builder.append("-")
                builder.append(NumberUtils.getNumberWithoutPoint(maxPrice))
            }
        }
        mMonthLikeNumAdapter?.select(builder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiMonthLikeNum).setValue(builder.toString())
    }

    /**
     * 重置视频数量
     */
    private fun resetVideoNumText() {
        // The setText calls below also run the attached watchers, which call savePrice with the
        // parsed field values. Clearing both fields therefore leaves both keys empty.
        mParamsMap["productNumMin"] = ""
        mParamsMap["productNumMax"] = ""
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")

        // The selection is cleared before setMonthVideoNumText recomputes it from the now-empty
        // keys.
        mMonthVideoNumAdapter?.select("")
        setMonthVideoNumText()
    }

    /**
     * 视频数量
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        // Rows for the monthly video count section. Their position matches the titles handed to
        // mMonthVideoNumAdapter in initPrice.
        val data = ArrayList<PriceBean>()
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("50", "", "50以下"))
        data.add(PriceBean("100", "50", "50-100"))
        data.add(PriceBean("200", "100", "100-200"))
        data.add(PriceBean("300", "200", "200-300"))
        data.add(PriceBean("", "300", "300以上"))
        return data
    }

    private fun initPrice() {
        mMonthVideoNumData = initPriceData()
        val inflater = activity.layoutInflater
        // Unlike the other list sections, this layout also has two EditTexts for a custom range
        // next to the preset list.
        val include = inflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiMonthVideoNum).mView.findViewById<ViewGroup>(R.id.flContent))
        include.findViewById<EditText>(R.id.etMinPrice).hint = "最低"
        include.findViewById<EditText>(R.id.etMaxPrice).hint = "最高"
        // The watchers go on at init, so typing in either field updates
        // productNumMin/productNumMax through savePrice.
        include.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mMonthVideoNumMinTextListener)
        include.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mMonthVideoNumMaxTextListener)
        include.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = LinearLayoutManager(activity)
        val data = arrayListOf<String>()
        mMonthVideoNumData?.forEach {
            data.add(it.title)
        }
        mMonthVideoNumAdapter = BaseTypeAdapter(activity, R.layout.item_goods_choose_line_text, data)
        include.findViewById<RecyclerView>(R.id.rvPrice).adapter = mMonthVideoNumAdapter
        mMonthVideoNumAdapter?.select("")
        // Picking a preset writes its bounds straight to the map. The typed fields are left as
        // they are.
        mMonthVideoNumAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mMonthVideoNumData!![position]
            val lastMinPrice = mParamsMap["productNumMin"]
            val lastMaxPrice = mParamsMap["productNumMax"]
            if (bean.minPrice == lastMinPrice && bean.maxPrice == lastMaxPrice) {
                return@setOnItemClickListener
            }
            mParamsMap["productNumMin"] = bean.minPrice ?: ""
            mParamsMap["productNumMax"] = bean.maxPrice ?: ""
            mMonthVideoNumAdapter?.select(data[position])
            mMonthVideoNumAdapter?.notifyDataSetChanged()

            setMonthVideoNumText()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMonthVideoNumText() {
        // Uses the same formatting rules as setLikeNumText, applied to the
        // productNumMin/productNumMax keys.
        val minPrice = mParamsMap["productNumMin"]
        val maxPrice = mParamsMap["productNumMax"]
        val builder = StringBuilder()
        if (minPrice.isNullOrBlank() || maxPrice.isNullOrBlank()) {
            if (!minPrice.isNullOrBlank()) {
                builder.append("${NumberUtils.getNumberWithoutPoint(minPrice)}")
                builder.append("以上")
            } else if (!maxPrice.isNullOrBlank()) {
                builder.append("${NumberUtils.getNumberWithoutPoint(maxPrice)}")
                builder.append("以下")
            }
        } else {
            if (minPrice == maxPrice) {
                builder.append(NumberUtils.getNumberWithoutPoint(minPrice))
            } else {
                builder.append(NumberUtils.getNumberWithoutPoint(minPrice))
                builder.append("-")
                builder.append(NumberUtils.getNumberWithoutPoint(maxPrice))
            }
        }
        mMonthVideoNumAdapter?.select(builder.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiMonthVideoNum).setValue(builder.toString())
    }

    /**
     * 粉丝数
     */
    private fun initFansCountData(): MutableList<SaleBean> {
        // SaleBean rows for the follower count grid. As in the other tables, the first row uses
        // empty strings for both bounds to mean no limit.
        val data = ArrayList<SaleBean>()
        data.add(SaleBean("", "", "不限"))
        data.add(SaleBean("100000", "", "10万以下"))
        data.add(SaleBean("500000", "100000", "10-50(万)"))
        data.add(SaleBean("1000000", "500000", "50-100(万)"))
        data.add(SaleBean("5000000", "1000000", "100-500(万)"))
        data.add(SaleBean("10000000", "5000000", "500-1000(万)"))
        data.add(SaleBean("", "10000000", "1000万以上"))
        return data
    }

    private fun initFansCount() {
        mFansCount = initFansCountData()
        val inflater = activity.layoutInflater
        val include = inflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).mView.findViewById<ViewGroup>(R.id.flContent))
        include.findViewById<EditText>(R.id.etMinSale).hint = "最低"
        include.findViewById<EditText>(R.id.etMaxSale).hint = "最高"
        include.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        include.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        // Three-column grid with a fixed height of 150dp, converted by AppUtils.dp2px.
        include.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(activity, 3)
        mFansCountAdapter = GoodsSaleCountAdapter(activity, R.layout.item_goods_choose_text, mFansCount)
        include.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mFansCountAdapter
        val layoutParams = include.findViewById<RecyclerView>(R.id.rvSaleCount).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = AppUtils.dp2px(150f)
        // Starts with the empty-bounds pair selected, which matches the first row.
        mFansCountAdapter?.select("", "")
        mFansCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mFansCount!![position]
            val lastMinSale = mParamsMap["fansLower"]
            val lastMaxSale = mParamsMap["fansHigher"]
            // Returns early when the clicked row's bounds already equal the stored ones.
            if (bean.minSale == lastMinSale && bean.maxSale == lastMaxSale) {
                return@setOnItemClickListener
            }
            // The fields are cleared before the map is written because clearing them runs the
            // watchers, which call saveSaleCount and overwrite fansLower/fansHigher. Writing the
            // preset bounds afterwards makes the preset win.
            include.findViewById<EditText>(R.id.etMinSale).setText("")
            include.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["fansLower"] = bean.minSale ?: ""
            mParamsMap["fansHigher"] = bean.maxSale ?: ""
            // The adapter is selected by the bound pair, not by title, so a typed pair equal to a
            // preset also highlights it.
            mFansCountAdapter?.select(bean.minSale ?: "", bean.maxSale ?: "")
            mFansCountAdapter?.notifyDataSetChanged()

            setFansCountText()
        }
    }

    /**
     * 月视频数量
     */
    private fun savePrice(min: Int?, max: Int?) {
        // Orders the typed bounds so the lower one is stored as the minimum. For example, min 300
        // and max 100 are saved as productNumMin "100" and productNumMax "300". The swap needs
        // both bounds; a single bound is stored as given.
        var minSaleCount = min
        var maxSaleCount = max
        if (minSaleCount != null && maxSaleCount != null) {
            if (minSaleCount > maxSaleCount) {
                val temp = minSaleCount
                minSaleCount = maxSaleCount
                maxSaleCount = temp
            }
        }
        // A null bound, from an empty or non-integer field, is stored as an empty string through
        // the elvis operator before toString.
        mParamsMap["productNumMin"] = (minSaleCount ?: "").toString()
        mParamsMap["productNumMax"] = (maxSaleCount ?: "").toString()
        setMonthVideoNumText()
    }

    /**
     * 粉丝数量
     */
    private fun saveSaleCount(min: Int?, max: Int?) {
        // Same ordering rule as savePrice, applied to follower counts typed into
        // etMinSale/etMaxSale.
        var minSaleCount = min
        var maxSaleCount = max
        if (minSaleCount != null && maxSaleCount != null) {
            if (minSaleCount > maxSaleCount) {
                val temp = minSaleCount
                minSaleCount = maxSaleCount
                maxSaleCount = temp
            }
        }
        // Stores blank strings for missing bounds, then refreshes the grid selection and the
        // summary.
        mParamsMap["fansLower"] = (minSaleCount ?: "").toString()
        mParamsMap["fansHigher"] = (maxSaleCount ?: "").toString()
        mFansCountAdapter?.select(minSaleCount.toString(), maxSaleCount.toString())
        setFansCountText()
    }

    @SuppressLint("SetTextI18n")
    private fun setFansCountText() {
        val minSale = mParamsMap["fansLower"]
        val maxSale = mParamsMap["fansHigher"]
        val builder = StringBuilder()
        // When both bounds are present and differ, each is formatted with the "(万)" suffix
        // argument. If both come back with the suffix, for instance "10(万)" and "50(万)", the
        // suffix is dropped from the lower one, giving "10-50(万)".
        if (minSale.isNullOrBlank() || maxSale.isNullOrBlank()) {
            if (!minSale.isNullOrBlank()) {
                builder.append("${NumberUtils.getNumberWithoutPoint(minSale)}")
                builder.append("以上")
            } else if (!maxSale.isNullOrBlank()) {
                builder.append("${NumberUtils.getNumberWithoutPoint(maxSale)}")
                builder.append("以下")
            }
        } else {
            if (minSale == maxSale) {
                builder.append(NumberUtils.getNumberWithoutPoint(minSale))
            } else {
                val minSale1 = NumberUtils.getNumberWithoutPoint(minSale, "(万)")
                val maxSale1 = NumberUtils.getNumberWithoutPoint(maxSale, "(万)")
                if (minSale1.contains("(万)") && maxSale1.contains("(万)")) {
                    val afterName = minSale1.substring(0, minSale1.length - "(万)".length)
                    builder.append(afterName)
                    builder.append("-")
                    builder.append(maxSale1)
                } else if (!minSale1.contains("(万)") && maxSale1.contains("(万)")) {
                    builder.append(minSale1)
                    builder.append("-")
                    builder.append(NumberUtils.getNumberWithoutPoint(maxSale))
                } else {
                    builder.append(NumberUtils.getNumberWithoutPoint(minSale))
                    builder.append("-")
                    builder.append(NumberUtils.getNumberWithoutPoint(maxSale))
                }
            }
        }
        // Re-selects the grid from the raw map values, so the highlight follows the stored pair
        // whichever branch built the text.
        mFansCountAdapter?.select(minSale, maxSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).setValue(builder.toString())
    }

    private fun resetFansCount() {
        // The keys are removed, but the setText calls that follow run the watchers, which put both
        // keys back as empty strings through saveSaleCount.
        mParamsMap.remove("fansLower")
        mParamsMap.remove("fansHigher")
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mFansCountAdapter?.select("", "")
        setFansCountText()
    }

    /**
     * 粉丝来源
     */
    private fun initFromArea() {
        val inflater = activity.layoutInflater
        // Rows for this list come from onFromAreaSuc, which supplies the same area list used for
        // the host province column.
        val include = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).mView.findViewById<ViewGroup>(R.id.flContent))
        include.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(activity)
        val data = arrayListOf<String>()
        val array = activity.resources.getStringArray(R.array.array_goods_resource)
        data.addAll(array)
        mFansFromAreaAdapter = FromAreaAdapter(R.layout.item_goods_choose_line_text)
        include.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansFromAreaAdapter
        mFansFromAreaAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as TiktokFromAreaBean
            val lastProvince = bean.province
            val lastName = mFansFromAreaAdapter?.mSelectName
            // Compares the clicked province with the adapter's current selected name, so tapping
            // the selected row is ignored.
            if (lastProvince == lastName) {
                return@setOnItemClickListener
            }
            // The "不限" row is stored as an empty fansProvince, and the empty name also clears the
            // summary text.
            val realName = if (bean.province.equals("不限")) "" else bean.province ?: ""
            mParamsMap["fansProvince"] = realName
            mFansFromAreaAdapter?.selectName(realName)

            setFansFromArea(realName)
        }
        // The summary starts empty; show() sets it again from the map when the panel is reopened.
        setFansFromArea("")
    }

    private fun setFansFromArea(name: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).setValue(name)
    }

    private fun resetFansFromArea() {
        // Removes the key, unlike resetHostArea, which stores empty strings.
        mParamsMap.remove("fansProvince")

        mFansFromAreaAdapter?.selectName("")
        setFansFromArea("")
    }

    /**
     * 是否为店播号
     */
    private fun initIsShopHost() {
        val inflater = activity.layoutInflater
        val include = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsShopHost).mView.findViewById<ViewGroup>(R.id.flContent))
        include.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(activity)
        // The row order sets the codes below: position 1 is sent as "1" and position 2 as "0".
        // show() maps those codes back to these exact labels.
        val data = arrayListOf<String>()
        data.add("不限")
        data.add("只看店播号")
        data.add("不看店播号")
        mIsShopHostAdapter = BaseTypeAdapter(activity, R.layout.item_goods_choose_line_text, data)
        include.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsShopHostAdapter
        mIsShopHostAdapter?.setOnItemClickListener { adapter, view, position ->
            val name = adapter.data[position] as String
            // mTitle is the adapter's currently selected label; repeating it is a no-op.
            val lastName = mIsShopHostAdapter?.mTitle
            if (name == lastName) {
                return@setOnItemClickListener
            }

            val realName = if (name == "不限") "" else name
            // Looks the position up by label in the local list. The "不限" row, index 0, and any
            // unknown label give an empty code.
            val key = when (data.indexOf(name)) {
                1 -> "1"
                2 -> "0"
                else -> ""
            }
            mParamsMap["isCoopShopUser"] = key

            // The adapter is selected with the full label, "不限" included, while the summary shows
            // an empty string for that row.
            mIsShopHostAdapter?.select(name)

            setIsShopHostText(realName)
        }
        setIsShopHostText("")
    }

    private fun setIsShopHostText(name: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsShopHost).setValue(name)
    }

    private fun resetIsShopHost() {
        mParamsMap.remove("isCoopShopUser")

        mIsShopHostAdapter?.select("")
        setIsShopHostText("")
    }

    /**
     * 是否知衣推荐
     */
    private fun initIsRecommend() {
        val inflater = activity.layoutInflater
        // Options come from a string resource array, so the codes below depend on that array's
        // order.
        val include = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).mView.findViewById<ViewGroup>(R.id.flContent))
        include.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(activity)
        val data = arrayListOf<String>()
        val array = activity.resources.getStringArray(R.array.array_is_zhiyi_recommend)
        data.addAll(array)
        mIsRecommendAdapter = BaseTypeAdapter(activity, R.layout.item_goods_choose_line_text, data)
        include.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsRecommendAdapter
        mIsRecommendAdapter?.setOnItemClickListener { adapter, view, position ->
            val name = adapter.data[position] as String
            val lastName = mIsRecommendAdapter?.mTitle
            if (name == lastName) {
                return@setOnItemClickListener
            }

            val realName = if (name == "不限") "" else name
            // The codes follow the order of the resource array: its second entry is sent as "1"
            // and its third as "0". show() turns them back into the same entries of the array.
            val key = when (data.indexOf(name)) {
                1 -> "1"
                2 -> "0"
                else -> ""
            }
            mParamsMap["isRecommend"] = key

            mIsRecommendAdapter?.select(name)

            setIsRecommend(realName)
        }
        setIsRecommend("")
    }

    private fun setIsRecommend(name: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).setValue(name)
    }

    private fun resetIsRecommend() {
        mParamsMap.remove("isRecommend")

        mIsRecommendAdapter?.select("")
        setIsRecommend("")
    }

    /**
     * 主播性别
     */
    private fun initHostGender() {
        val inflater = activity.layoutInflater
        val include = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).mView.findViewById<ViewGroup>(R.id.flContent))
        include.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(activity)
        // Gender codes differ from the yes/no sections: position 1 becomes "1" and position 2
        // becomes "2".
        val data = arrayListOf<String>()
        data.add("不限")
        data.add("男")
        data.add("女")
        mHostGenderAdapter = BaseTypeAdapter(activity, R.layout.item_goods_choose_line_text, data)
        include.findViewById<RecyclerView>(R.id.rvPresell).adapter = mHostGenderAdapter
        mHostGenderAdapter?.setOnItemClickListener { adapter, view, position ->
            val name = mHostGenderAdapter?.data?.get(position) as String
            val lastName = mHostGenderAdapter?.mTitle
            if (name == lastName) {
                return@setOnItemClickListener
            }

            val realName = if (name == "不限") "" else name
            val key = when (data.indexOf(name)) {
                1 -> "1"
                2 -> "2"
                else -> ""
            }
            // An empty code means no gender filter. show() maps "1" and "2" back to these labels.
            mParamsMap["gender"] = key

            mHostGenderAdapter?.select(name)

            setHostGender(realName)
        }
        setHostGender("")
    }

    private fun setHostGender(name: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).setValue(name)
    }

    private fun resetHostGender() {
        mParamsMap.remove("gender")

        mHostGenderAdapter?.select("")
        setHostGender("")
    }

    /**
     * 粉丝性别偏好
     */
    private fun initFansGender() {
        val inflater = activity.layoutInflater
        val include = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).mView.findViewById<ViewGroup>(R.id.flContent))
        include.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(activity)
        // Uses the same 1/2 code scheme as host gender but stores it under fansGender.
        val data = arrayListOf<String>()
        data.add("不限")
        data.add("男性粉丝更多")
        data.add("女性粉丝更多")
        mFansGenderAdapter = BaseTypeAdapter(activity, R.layout.item_goods_choose_line_text, data)
        include.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansGenderAdapter
        mFansGenderAdapter?.setOnItemClickListener { adapter, view, position ->
            val name = adapter.data[position] as String
            val lastName = mFansGenderAdapter?.mTitle
            if (name == lastName) {
                return@setOnItemClickListener
            }

            val realName = if (name == "不限") "" else name
            // Index lookup by label. The "不限" row gives an empty string, which show() turns back
            // into no selection.
            val key = when (data.indexOf(name)) {
                1 -> "1"
                2 -> "2"
                else -> ""
            }
            mParamsMap["fansGender"] = key

            mFansGenderAdapter?.select(name)

            setFansGender(realName)
        }
        setFansGender("")
    }

    private fun setFansGender(name: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).setValue(name)
    }

    private fun resetFansGender() {
        mParamsMap.remove("fansGender")

        mFansGenderAdapter?.select("")
        setFansGender("")
    }

    private fun showView() {
        // Slides the panel up from one full height below its own position to rest, over 500 ms.
        val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f)
        animation.duration = 500
        // The view is made visible before the animation starts so the slide can be seen. The
        // dimmed background appears only once the slide has finished.
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Sets the semi-transparent backdrop, which hide() clears again at the start of
                // its own animation.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        mContentView.startAnimation(animation)
    }


    /**
     * mContentView must be assigned first because every init method below finds its section
     * through it.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
        initIsShopHost()
        initPrice()
        initLikeNum()
        initHostScore()
        initCategoryStyle()
        initFansCount()
        initFromArea()
        initFansGender()
        initHostGender()
        initIsRecommend()
        initHostArea()
        initIsBrandGoods()
        initFansAgeRange()
    }

    private fun initFansAgeRange() {
        val inflater = activity.layoutInflater
        val include = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).mView.findViewById<ViewGroup>(R.id.flContent))
        include.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(activity)
        val data = arrayListOf<String>()
        // Labels come from a resource array. Unlike the other sections, the label itself is stored
        // rather than a code.
        val array = AppUtils.resource.getStringArray(R.array.tiktok_array_host_fans_age_range)
        data.addAll(array)
        mFansAgeAdapter = BaseTypeAdapter(activity, R.layout.item_goods_choose_line_text, data)
        include.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansAgeAdapter
        mFansAgeAdapter?.setOnItemClickListener { adapter, view, position ->
            val name = adapter.data[position] as String
            val lastName = mFansAgeAdapter?.mTitle
            if (name == lastName) {
                return@setOnItemClickListener
            }
            // The "不限" row stores an empty fansAgeName and selects the empty label, while other
            // rows store and select their own text.
            val realName = if (name == "不限") "" else name
            mParamsMap["fansAgeName"] = realName
            mFansAgeAdapter?.select(realName)

            setFansAgeRangeText(realName)
        }
        // show() restores the selection and summary straight from fansAgeName, since the stored
        // value is the label itself.
        setFansAgeRangeText("")
    }

    private fun setFansAgeRangeText(name: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).setValue(name)
    }

    private fun resetFansAgeRange() {
        mParamsMap.remove("fansAgeName")
        mFansAgeAdapter?.select("")
        setFansAgeRangeText("")
    }


    /**
     * 是否品牌商品
     */
    private fun initIsBrandGoods() {
        val inflater = activity.layoutInflater
        val include = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).mView.findViewById<ViewGroup>(R.id.flContent))
        include.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(activity)
        // Codes follow the same 1/0 scheme as the shop-host section; show() holds the reverse
        // mapping under hasOfficialBrand.
        val data = arrayListOf<String>()
        data.add("不限")
        data.add("只看品牌官方")
        data.add("不看品牌官方")
        mIsBrandGoodsAdapter = BaseTypeAdapter(activity, R.layout.item_goods_choose_line_text, data)
        include.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsBrandGoodsAdapter
        mIsBrandGoodsAdapter?.setOnItemClickListener { adapter, view, position ->
            val name = adapter.data[position] as String
            val lastName = mIsBrandGoodsAdapter?.mTitle
            if (name == lastName) {
                return@setOnItemClickListener
            }

            val realName = if (name == "不限") "" else name
            // Position 1 sends "1" and position 2 sends "0". Any other index, including "不限",
            // clears the filter to an empty string.
            val key = when (data.indexOf(name)) {
                1 -> "1"
                2 -> "0"
                else -> ""
            }

            mParamsMap["hasOfficialBrand"] = key
            mIsBrandGoodsAdapter?.select(name)
            setIsBrandGoodsText(realName)
        }
        setIsBrandGoodsText("")
    }

    private fun setIsBrandGoodsText(name: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).setValue(name)
    }

    private fun resetIsBrandGoods() {
        mParamsMap.remove("hasOfficialBrand")
        mIsBrandGoodsAdapter?.select("")
        setIsBrandGoodsText("")
    }

    /**
     * 主播地址
     */
    private fun initHostArea() {
        val inflater = activity.layoutInflater
        // Uses the two-column category layout: provinces on the left and cities of the selected
        // province on the right.
        val include = inflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).mView.findViewById<ViewGroup>(R.id.flContent))
        include.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(activity)
        include.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(activity)
        mHostAreaSecondAdapter = TiktokAreaSecondAdapter(R.layout.item_goods_second)
        mHostAreaFirstAdapter = TiktokAreaFirstAdapter(R.layout.item_goods_first)
        include.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mHostAreaFirstAdapter
        include.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mHostAreaSecondAdapter
        // Shown in the city column while it has no rows, which is the case until a province is
        // chosen.
        val empty = activity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        empty.text = activity.resources.getString(R.string.select_province_first)
        mHostAreaSecondAdapter?.emptyView = empty
        mHostAreaFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as? TiktokFromAreaBean ?: return@setOnItemClickListener
            val lastProvince = mParamsMap["province"] ?: ""
            val firstName = bean.province ?: return@setOnItemClickListener
            // The "不限" province clears both province and city instead of being stored.
            if (firstName == "不限") {
                resetHostArea()
                return@setOnItemClickListener
            }
            // Re-clicking the current province does nothing, which keeps the chosen city.
            if (firstName.contentEquals(lastProvince)) {
                return@setOnItemClickListener
            }
            // A new province drops the old city before the city column is reloaded with this
            // province's cityArr, and the list is scrolled back to the top.
            mParamsMap.remove("city")
            mParamsMap["province"] = firstName
            mHostAreaFirstAdapter?.selectName(firstName)
            setHostArea()

            mHostAreaSecondAdapter?.selectId("")
            include.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            mHostAreaSecondAdapter?.setNewData(bean.cityArr)
        }
        mHostAreaSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as String
            val lastCity = mParamsMap["city"] ?: ""
            if (bean == lastCity) {
                return@setOnItemClickListener
            }
            // The first city row counts as "all cities" and is stored as an empty city. Any other
            // row stores its own text.
            val realCity = if (position == 0) "" else bean
            mParamsMap["city"] = realCity
            mHostAreaSecondAdapter?.selectId(realCity)
            setHostArea()
        }

        // Restores the constructor's province/city selection. The province list itself is filled
        // later, by onFromAreaSuc.
        if (!mParamsMap["province"].isNullOrBlank()) {
            val province = mParamsMap["province"] ?: ""
            val city = mParamsMap["city"] ?: ""
            mHostAreaFirstAdapter?.selectName(province)
            mHostAreaSecondAdapter?.selectId(city)
            setHostArea()
        }
    }

    private fun resetHostArea() {
        // Stores empty strings rather than removing the keys, and empties the city column.
        mParamsMap["province"] = ""
        mParamsMap["city"] = ""
        mHostAreaFirstAdapter?.selectName("")
        mHostAreaSecondAdapter?.newData(mutableListOf())
        setHostArea()
    }

    private fun setHostArea() {
        val city = mParamsMap["city"]
        // City takes priority in the summary. For example, province "A" with city "B" shows "B",
        // and province "A" alone shows "A".
        var content = if (city.isNullOrEmpty()) {
            val province = mParamsMap["province"]
            if (province.isNullOrEmpty()) "" else province
        } else city
        mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).setValue(content)
    }

    /**
     * 内容风格
     */
    private fun initCategoryStyle() {
        // Builds the style section. Its first column is fed by onCategoryDataSuc and its second
        // column by onStyleDataSuc.
        val inflater = activity.layoutInflater
        val include = inflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).mView.findViewById<ViewGroup>(R.id.flContent))
        include.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(activity)
        include.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(activity)
        mStyleSecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mStyleFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        include.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mStyleFirstAdapter
        // The first column is hidden, so in this panel only the style list is visible. It still
        // keeps its selection and data.
        include.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        include.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mStyleSecondAdapter
        val empty = activity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        empty.text = activity.resources.getString(R.string.selecet_category_first)
        mStyleSecondAdapter?.emptyView = empty
        mStyleFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val lastFirstId = mParamsMap["rootCategoryId"] ?: ""
            val lastFirstName = bean.first?.name
            // A root category named "不限" clears only the style tag and leaves rootCategoryId as it
            // is.
            if (lastFirstName == "不限") {
                resetCategoryStyle()
                return@setOnItemClickListener
            }
            val firstId = bean.first?.id ?: return@setOnItemClickListener
            if (firstId.contentEquals(lastFirstId)) {
                return@setOnItemClickListener
            }
            // A new root category removes the previous styleTag and sets industry to the shortened
            // name from changeName.
            mParamsMap["rootCategoryId"] = firstId
            mParamsMap.remove("styleTag")
            mParamsMap["industry"] = changeName(bean.first?.name ?: "")

            mStyleFirstAdapter?.selectId(firstId)
            // The style list is cleared now and refilled when the presenter calls onStyleDataSuc
            // for this id.
            mPresenter?.getStyleData(firstId)
            setCategoryStyleText()
            include.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            mStyleSecondAdapter?.setNewData(null)
        }
        mStyleSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            val lastTag = mParamsMap["styleTag"] ?: ""
            bean.name?.let {
                if (it.contentEquals(lastTag)) {
                    return@setOnItemClickListener
                }
                // Position 0 is the "不限" row prepended in onStyleDataSuc and is stored as an empty
                // tag. Other rows store their name as the tag.
                val realSecondId = if (position == 0) "" else it
                mParamsMap["styleTag"] = realSecondId

                mStyleSecondAdapter?.selectId(realSecondId)
                setCategoryStyleText()
            }
        }
    }

    private fun resetCategoryStyle() {
        // Leaves rootCategoryId and industry in the map; only the style tag and its selection are
        // cleared.
        mParamsMap["styleTag"] = ""

        mStyleSecondAdapter?.selectId("")
        setCategoryStyleText()
    }

    private fun setCategoryStyleText() {
        // The summary is just the style tag, or empty when none is set.
        val styleTag = mParamsMap["styleTag"]
        val content = if (styleTag.isNullOrEmpty()) {
            ""
        } else styleTag

        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).setValue(content)
    }

    /**
     * Collapses every expanded section except the one with the given key, so only one section
     * stays open at a time.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse()) {
                it.value.changeStatus()
            }
        }
    }

    /**
     * Each listener passes its section's key from mFiItems. A key that is missing from that map
     * would leave every section open to collapse, the expanding one included.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsShopHost).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(9)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiMonthVideoNum).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiMonthLikeNum).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiHostScore).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    // Key 13 goes with mFiHostScore in mFiItems; 12 is not used.
                    collapseOtherItem(13)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(14)
                }
            }
        })

    }

    /**
     * Maps four long category names to shorter forms for the industry parameter. Any other name
     * passes through unchanged.
     */
    private fun changeName(name: String): String {
        return when (name) {
            "童装/婴儿装/亲子装" -> "童装"
            "流行男鞋" -> "男鞋"
            "童鞋/婴儿鞋/亲子鞋" -> "童鞋"
            "女装/女士精品" -> "女装"
            else -> name
        }
    }

    private fun initRootView(view: View) {
        // Draws the current window into a bitmap to use as the blurred backdrop.
        // Bitmap.createBitmap throws if the decor view's width or height is 0, so this needs the
        // window to have been laid out.
        val dectorView = activity.window.decorView
        val cacheBmp = Bitmap.createBitmap(dectorView.width, dectorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(cacheBmp)
        dectorView.draw(canvas)
        // Blurred with radius 20. The result is kept in mBlur so dismiss() can recycle it.
        mBlur = BlurBitmap.blur(activity, cacheBmp, 20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        val height = StatusBarUtil.getStatusBarHeight(activity)

        val viewStatusBar = view.findViewById<View>(R.id.mViewStatusBar)
        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar.
        val params = viewStatusBar?.layoutParams
        if (params != null) {
            params.height = height
        }
        view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            // Double taps inside the AppUtils.isFastClick window are ignored.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        // Section keys for collapseOtherItem; they must match the numbers passed in
        // addStatusListener.
        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById(R.id.mFiCategoryStyle))
        mFiItems?.put(2, view.findViewById(R.id.mFiFansCount))
        mFiItems?.put(3, view.findViewById(R.id.mFiHostArea))
        mFiItems?.put(4, view.findViewById(R.id.mFiHostGender))
        mFiItems?.put(5, view.findViewById(R.id.mFiFansArea))
        mFiItems?.put(6, view.findViewById(R.id.mFiFansGender))
        mFiItems?.put(7, view.findViewById(R.id.mFiIsBrandGoods))
        mFiItems?.put(8, view.findViewById(R.id.mFiIsZhiyiRecommend))
        mFiItems?.put(9, view.findViewById(R.id.mFiIsShopHost))
        mFiItems?.put(10, view.findViewById(R.id.mFiMonthVideoNum))
        mFiItems?.put(11, view.findViewById(R.id.mFiMonthLikeNum))
        mFiItems?.put(13, view.findViewById(R.id.mFiHostScore))
        mFiItems?.put(14, view.findViewById(R.id.mFiFansAge))

        view.findViewById<LeftRightButton>(R.id.mLrButton)
                .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
                    // Confirm: the panel starts hiding, then the callback gets the live
                    // mParamsMap.
                    override fun onRightClick() {
                        if (AppUtils.isFastClick()) {
                            return
                        }
                        hide()
                        mFunction(mParamsMap)
                    }

                    override fun onLeftClick() {
                        // Reset: each section clears its own keys and its UI. Some sections remove
                        // their keys and others store empty strings, and the field-clearing
                        // sections also run their watchers.
                        resetIsShopHost()
                        resetHostArea()

                        resetVideoNumText()
                        resetLikeNumText()

                        resetCategoryStyle()
                        resetIsRecommend()

                        resetFansGender()
                        resetHostGender()
                        resetFansFromArea()
                        resetIsBrandGoods()

                        resetFansCount()

                        resetHostScore()

                        resetFansAgeRange()
                    }
                })
    }


    private fun initPresenter() {
        // The presenter delivers its results through this class's View callbacks, such as
        // onCategoryDataSuc and onFromAreaSuc.
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    override fun dismiss() {
        // The slide-out starts only when the panel is showing; the presenter is detached and the
        // blur released right away, without waiting for the animation.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // The blur image is cleared before its bitmap is recycled, so it is not drawn afterwards.
        mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageDrawable(null)
        // The bitmap is recycled only once, guarded by isRecycled.
        mBlur?.apply {
            if (!isRecycled) {
                recycle()
            }
        }
    }

    override fun hide() {
        // Mirror of showView: slides from rest down by one full height over 500 ms.
        val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Clears the backdrop as the slide begins, so the dimming does not stay while the
                // panel moves away.
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Every expanded section is collapsed before the view is hidden, so the panel
                // reopens with all sections closed.
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        mContentView.startAnimation(animation)
    }

    override fun show(paramsMap: HashMap<String, String>, type: String, function: ((HashMap<String, String>) -> Unit)) {
        // A new map replaces mParamsMap, so the map handed to an earlier callback is no longer
        // changed by this panel.
        mParamsMap = HashMap()
        if (paramsMap != null) {
            for (entry in paramsMap.entries) {
                mParamsMap[entry.key] = entry.value
            }
        }
        mFunction = function
        // Returns the scroll position to the top for each opening.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)

        // The watchers are removed before the fields are filled from the map below; otherwise each
        // setText would run savePrice or saveSaleCount and overwrite the loaded values. They are
        // added back at the end.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mMonthVideoNumMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mMonthVideoNumMaxTextListener)

        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)

        // With no root category the style list is cleared; otherwise it is requested again and
        // arrives through onStyleDataSuc.
        val firstId = mParamsMap["rootCategoryId"] ?: ""
        mStyleFirstAdapter?.selectId(firstId)
        mStyleSecondAdapter?.selectId(mParamsMap["styleTag"] ?: "")
        if (firstId == "") {
            mStyleSecondAdapter?.setNewData(null)
        } else {
            mPresenter?.getStyleData(firstId)
        }
        setCategoryStyleText()

        val lastMinSale = mParamsMap["fansLower"] ?: ""
        val lastMaxSale = mParamsMap["fansHigher"] ?: ""
        mFansCountAdapter?.select(lastMinSale, lastMaxSale)
        // If the stored pair matches a preset row, the typed fields are left empty and the grid
        // highlights the preset. Otherwise the values go into the fields. Empty bounds match the
        // first row, so the fields stay blank.
        val exist = isSaleExistList(lastMinSale, lastMaxSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinSale).setText(if (exist) "" else lastMinSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxSale).setText(if (exist) "" else lastMaxSale)
        setFansCountText()

        val lastProvince = mParamsMap["province"] ?: ""
        mHostAreaFirstAdapter?.selectName(lastProvince)
        mHostAreaSecondAdapter?.selectId(mParamsMap["city"] ?: "")
        if (lastProvince == "") {
            mHostAreaSecondAdapter?.setNewData(null)
        } else {
            // City rows come from the province list already loaded; if it is not loaded yet, or
            // the province is not found, the city column gets null.
            val list = mHostAreaFirstAdapter?.data?.filter { it?.province == lastProvince }?.getOrNull(0)?.cityArr
            mHostAreaSecondAdapter?.setNewData(list)
        }
        setHostArea()

        val hasOfficialBrand = mParamsMap["hasOfficialBrand"] ?: ""
        // Codes are turned back into the labels used by initIsBrandGoods; unknown codes give no
        // selection.
        val hasOfficialBrandName = when (hasOfficialBrand) {
            "1" -> "只看品牌官方"
            "0" -> "不看品牌官方"
            else -> ""
        }
        mIsBrandGoodsAdapter?.select(hasOfficialBrandName)
        setIsBrandGoodsText(hasOfficialBrandName)

        val isRecommend = mParamsMap["isRecommend"] ?: ""
        // Read back by position in the same array initIsRecommend's click handler uses.
        val recommendNames = activity.resources.getStringArray(R.array.array_is_zhiyi_recommend)
        val isRecommendName = when (isRecommend) {
            "1" -> recommendNames[1]
            "0" -> recommendNames[2]
            else -> ""
        }
        mIsRecommendAdapter?.select(isRecommendName)
        setIsRecommend(isRecommendName)

        val isCoopShopUser = mParamsMap["isCoopShopUser"] ?: ""
        val isCoopShopUserName = when (isCoopShopUser) {
            "1" -> "只看店播号"
            "0" -> "不看店播号"
            else -> ""
        }
        mIsShopHostAdapter?.select(isCoopShopUserName)
        setIsShopHostText(isCoopShopUserName)

        val fansGender = mParamsMap["fansGender"] ?: ""
        val fansGenderName = when (fansGender) {
            "1" -> "男性粉丝更多"
            "2" -> "女性粉丝更多"
            else -> ""
        }
        mFansGenderAdapter?.select(fansGenderName)
        setFansGender(fansGenderName)

        val gender = mParamsMap["gender"] ?: ""
        val genderName = when (gender) {
            "1" -> "男"
            "2" -> "女"
            else -> ""
        }
        mHostGenderAdapter?.select(genderName)
        setHostGender(genderName)

        val fansProvince = mParamsMap["fansProvince"] ?: ""
        mFansFromAreaAdapter?.selectName(fansProvince)
        setFansFromArea(fansProvince)

        //月点赞数
        setLikeNumText()
        //评分
        setHostScoreText()
        //月视频数量
        val lastMinVideoNum = mParamsMap["productNumMin"] ?: ""
        val lastMaxVideoNum = mParamsMap["productNumMax"] ?: ""
        // Same rule as the follower fields: a pair that equals a preset row leaves the typed
        // fields empty, and any other pair is shown in them.
        val videoNumExist = mMonthVideoNumData?.any { it.minPrice == lastMinVideoNum && it.maxPrice == lastMaxVideoNum } ?: false
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText(if (videoNumExist) "" else lastMinVideoNum)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText(if (videoNumExist) "" else lastMaxVideoNum)
        setMonthVideoNumText()

        mFansAgeAdapter?.select(mParamsMap["fansAgeName"] ?: "")
        //粉丝年龄段
        val fansAgeRangeName = mParamsMap["fansAgeName"]
        setFansAgeRangeText(fansAgeRangeName ?: "")


        //最后监听
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        // The watchers go back on only after every field has been filled, so later user edits
        // update the map again.
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mMonthVideoNumMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mMonthVideoNumMaxTextListener)


        // The slide-in runs last, after the whole panel reflects the new map.
        showView()
    }

    /**
     * One class serves all four range fields; mType picks which bound is read from the edited text
     * and which save method runs.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // With a null Editable there is nothing to parse.
            if (s == null) {
                return
            }
            //去掉首位的数字0
            if (s.length > 1 && s.startsWith("0")) {
                // Strips one leading zero, for example "05" becomes "5". Editing the Editable runs
                // this watcher again, so repeated zeros are removed one per pass; a lone "0" is
                // kept.
                s.delete(0, 1)
            }

            // Types other than 1 to 4 fall through without effect.
            when (mType) {
                1 -> minSaleCount(s)
                2 -> maxSaleCount(s)
                3 -> minSalePrice(s)
                4 -> maxSalePrice(s)
            }
        }

        /**
         * The edited field gives one bound and the other is read from its sibling EditText. Text
         * that is not an integer counts as null.
         */
        private fun maxSalePrice(s: Editable) {
            val maxPrice = s.toString().toIntOrNull()
            val minPrice = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minSalePrice(s: Editable) {
            val minPrice = s.toString().toIntOrNull()
            val maxPrice = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun maxSaleCount(s: Editable) {
            val maxSale = s.toString().toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun minSaleCount(s: Editable) {
            val minSale = s.toString().toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {

    }

    /**
     * An empty or null result hides the whole style section and leaves the previous list in place;
     * otherwise the section is shown.
     */
    override fun onStyleDataSuc(list: ArrayList<String>) {
        val secondList = arrayListOf<CategoryBean.Second>()
        val thirdList = list
        if (thirdList.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.VISIBLE
        // A "不限" row with an empty id is prepended, so position 0 in the style list always means
        // no tag. Each style string serves as both the id and the name of its row.
        secondList.add(CategoryBean.Second("", "不限"))
        thirdList.forEach {
            secondList.add(CategoryBean.Second(it, it))
        }
        mStyleSecondAdapter?.setNewData(secondList)

        val data = arrayListOf<String>()
        if (thirdList.isNotEmpty()) {
            data.add("不限")
            data.addAll(thirdList)
        }

        // Re-applies the stored root category selection after the list is replaced.
        mStyleFirstAdapter?.selectId(mParamsMap["rootCategoryId"] ?: "")
        setCategoryStyleText()
    }

    /**
     * Fills the category column and, when a root category is stored, requests its styles so the
     * style list can be restored.
     */
    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {
        val firstList = arrayListOf<CategoryBean>()
        list?.let {
            firstList.addAll(it)
        }
        mStyleFirstAdapter?.setNewData(firstList)
        val id = mParamsMap["rootCategoryId"] ?: ""
        mStyleFirstAdapter?.selectId(id)
        if (id.isNotEmpty()) {
            mPresenter?.getStyleData(id)
        }
    }

    /**
     * The same list feeds both the host province column and the fans source list, even when it is
     * empty.
     */
    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>) {
        if (!list.isNullOrEmpty()) {
            mAreaBean.clear()
            mAreaBean.addAll(list)
        }
        mHostAreaFirstAdapter?.setNewData(list)
        mFansFromAreaAdapter?.setNewData(list)
    }

    /**
     * True when both bounds equal those of a preset row. With "" and "", the first row matches.
     */
    private fun isSaleExistList(min: String, max: String): Boolean {
        mFansCount?.forEach {
            if ((it.minSale != null || it.maxSale != null) && it.minSale == min && it.maxSale == max) {
                return true
            }
        }
        return false
    }

    /**
     * Only toggles the viewLoading view, if the layout has one.
     */
    override fun showLoading() {
        mViewLoading?.apply {
            visibility = View.VISIBLE
        }
    }

    override fun complete() {

    }

    /**
     * Hides the same loading view that showLoading shows.
     */
    override fun hideLoading() {
        mViewLoading?.apply {
            visibility = View.GONE
        }
    }

    override fun showInvalidAccount(type: Int) {

    }

    override fun showError(msg: String?) {

    }

    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

}
