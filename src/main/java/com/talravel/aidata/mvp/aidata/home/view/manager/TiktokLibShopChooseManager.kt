/*
 * Drives a slide-up filter panel with a blurred background for searching shops. Each
 * FilterItemView section gets an inflated list whose clicks write min/max or flag entries into one
 * shared parameter map, and a matching set…Text method turns those entries back into the section's
 * label and list highlight. The constructor copies the starting parameters, attaches the
 * presenter, builds the blur and buttons, fills every section, wires the expand listeners and asks
 * for the shipping-area list before animating in. show reloads a fresh copy of the parameters and
 * rebuilds every label from it. The right button hides the panel and passes the map to the
 * callback, the left button clears all sections, and dismiss detaches the presenter and frees the
 * blur bitmap.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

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
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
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
import com.talravel.aidata.mvp.tiktok.search.model.SaleAmountBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Acts both as the presenter's view and as the manager the host drives through show, hide, dismiss
 * and onDatePickerResult; mFunction receives the finished parameter map when the user confirms.
 */
class TiktokLibShopChooseManager(
    var mActivity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    private var mFunction: ((paramsMap: HashMap<String, String>) -> Unit)
) : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {
    /**
     * 记录筛选框每个筛选子栏的状态
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Created and attached in initPresenter before any other init step, and detached in dismiss;
     * it delivers the shipping-area list through onFromAreaSuc.
     */
    private var mPresenter: TiktokBaseManagerPresenter? = null
    /**
     * Assigned in onViewCreate; addStatusListener, every set…Text method and the animations read
     * it, so none of them may run before onViewCreate.
     */
    private lateinit var mContentView: View
    private var mViewLoading: View? = null

    private var mIsVideoGoodsAdapter: BaseTypeAdapter? = null
    private var mIsLiveGoodsAdapter: BaseTypeAdapter? = null

    /**
     * Bean list read by row position in the price click handler, so its order and length must
     * match the tiktok_array_search_shop_price string array shown in the list.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mGoodsPriceAdapter: BaseTypeAdapter? = null
    private var mGoodsSaleAmountAdapter: BaseTypeAdapter? = null

    /**
     * Read by row position in the sales-count click handler; it must stay in step with the
     * tiktok_array_search_shop_sale string array, row for row.
     */
    private var mSaleCount: List<SaleBean>? = null
    private var mGoodsSaleCountAdapter: BaseTypeAdapter? = null

    private var mFromAreaAdapter: FromAreaAdapter? = null

    private var mDateAdapter: BaseTypeAdapter? = null
    /**
     * Read by row position in the sales-amount click handler; it must stay in step with the
     * tiktok_array_search_shop_sale_amount string array, row for row.
     */
    private var mSaleAmountData: ArrayList<SaleAmountBean>? = null

    /**
     * Blurred snapshot of the activity window, built in initRootView and recycled in dismiss after
     * the ImageView lets go of it.
     */
    var mBlur: Bitmap? = null

    /**
     * The one store of filter state: clicks write into it, the set…Text methods read from it, the
     * resets clear it, and the same map object is handed to mFunction on confirm.
     */
    private var mParamsMap = HashMap<String, String>()

    /**
     * Order matters: the presenter must exist before onFromAreaSuc can fire, mContentView is set
     * in onViewCreate before addStatusListener looks views up through it, and the area request
     * comes after initFromArea so the adapter is there to take the result.
     */
    init {
        if (paramsMap != null) {
            paramsMap.entries.forEach { mParamsMap[it.key] = it.value }
        }
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        mPresenter?.getFromAreaList()
        showView()
    }

    /**
     * Clears yesterday's sales-volume range to empty strings, not removing the keys, then rebuilds
     * the label, which comes out empty.
     */
    private fun resetSaleCount() {
        mParamsMap["minSaleVolumeYesterday"] = ""
        mParamsMap["maxSaleVolumeYesterday"] = ""
        mGoodsSaleCountAdapter?.select("")
        setSaleCountText()
    }

    /**
     * Builds the label from the two bounds formatted by NumberUtils.getNumberWithoutPoint: only
     * min "20000" gives "20000以上", only max "5000" gives "5000以下", both equal gives one number,
     * both set gives "min-max", and both blank gives "". The adapter highlight is matched by text,
     * so a row is marked only when its string equals this label.
     */
    private fun setSaleCountText() {
        val minAverage = mParamsMap["minSaleVolumeYesterday"]
        val maxAverage = mParamsMap["maxSaleVolumeYesterday"]

        val title = StringBuilder().also {
            when {
                minAverage.isNullOrBlank() || maxAverage.isNullOrBlank() -> {
                    when {
                        !minAverage.isNullOrBlank() -> {
                            it.append(NumberUtils.getNumberWithoutPoint(minAverage))
                            it.append("以上")
                        }
                        !maxAverage.isNullOrBlank() -> {
                            it.append(NumberUtils.getNumberWithoutPoint(maxAverage))
                            it.append("以下")
                        }
                    }
                }

                minAverage == maxAverage -> {
                    it.append(NumberUtils.getNumberWithoutPoint(minAverage))
                }

                else -> {
                    it.append(NumberUtils.getNumberWithoutPoint(minAverage))
                    it.append("-")
                    it.append(NumberUtils.getNumberWithoutPoint(maxAverage))
                }
            }
        }.toString()
        mGoodsSaleCountAdapter?.select(title)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySale).setValue(title)
    }

    /**
     * Clears yesterday's sales-amount range to empty strings and rebuilds its label, which comes
     * out empty.
     */
    private fun resetViewNum() {
        mParamsMap["minSaleAmountYesterday"] = ""
        mParamsMap["maxSaleAmountYesterday"] = ""
        mGoodsSaleAmountAdapter?.select("")
        setYesterdaySaleAmountText()
    }

    /**
     * Clears the average-price range to empty strings and rebuilds its label, which comes out
     * empty.
     */
    private fun resetPrice() {
        mParamsMap["minAveragePrice"] = ""
        mParamsMap["maxAveragePrice"] = ""
        mGoodsPriceAdapter?.select("")
        setPriceText()
    }

    /**
     * One bean per price row; the click handler copies each bean's minPrice and maxPrice into the
     * map, and an empty bound means no limit on that side.
     */
    private fun initPriceData() = arrayListOf<PriceBean>().apply {
        add(PriceBean("", "", "不限"))
        add(PriceBean("50", "", "50以下"))
        add(PriceBean("100", "50", "50-100"))
        add(PriceBean("200", "100", "100-200"))
        add(PriceBean("500", "200", "200-500"))
        add(PriceBean("", "500", "500以上"))
    }

    /**
     * Inflates the single-column list into the price section's flContent container; the rows shown
     * come from a string array, while the bounds come from mPriceData at the same position.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val inflater = mActivity.layoutInflater
        val view = inflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiPrice).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell)
            .layoutManager = LinearLayoutManager(mActivity)

        val dataList =
            arrayListOf<String>().apply { addAll(AppUtils.resource.getStringArray(R.array.tiktok_array_search_shop_price)) }
        mGoodsPriceAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPriceAdapter
        mGoodsPriceAdapter?.select("")
        // A tap on the range that is already stored returns early, so the map and label stay
        // unchanged; null bean bounds are stored as empty strings.
        mGoodsPriceAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mPriceData!![position]
            if (bean.minPrice == mParamsMap["minAveragePrice"] && bean.maxPrice == mParamsMap["maxAveragePrice"]) {
                return@setOnItemClickListener
            }
            mParamsMap["minAveragePrice"] = bean.minPrice ?: ""
            mParamsMap["maxAveragePrice"] = bean.maxPrice ?: ""
            mGoodsPriceAdapter?.select(dataList[position])
            mGoodsPriceAdapter?.notifyDataSetChanged()

            setPriceText()
        }
    }

    /**
     * Same rule as setSaleCountText, applied to minAveragePrice and maxAveragePrice: for example,
     * min "50" and max "100" give "50-100", and only max "50" gives "50以下".
     */
    private fun setPriceText() {
        val minAverage = mParamsMap["minAveragePrice"]
        val maxAverage = mParamsMap["maxAveragePrice"]

        val title = StringBuilder().also {
            when {
                minAverage.isNullOrBlank() || maxAverage.isNullOrBlank() -> {
                    when {
                        !minAverage.isNullOrBlank() -> {
                            it.append(NumberUtils.getNumberWithoutPoint(minAverage))
                            it.append("以上")
                        }
                        !maxAverage.isNullOrBlank() -> {
                            it.append(NumberUtils.getNumberWithoutPoint(maxAverage))
                            it.append("以下")
                        }
                    }
                }

                minAverage == maxAverage -> {
                    it.append(NumberUtils.getNumberWithoutPoint(minAverage))
                }

                else -> {
                    it.append(NumberUtils.getNumberWithoutPoint(minAverage))
                    it.append("-")
                    it.append(NumberUtils.getNumberWithoutPoint(maxAverage))
                }
            }
        }.toString()
        // Highlights the row whose text equals the built label, or none if no row matches.
        mGoodsPriceAdapter?.select(title)
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).setValue(title)
    }

    /**
     * Builds the yesterday sales-amount section the same way as the price section, pairing each
     * string-array row with the bean at the same index in mSaleAmountData.
     */
    private fun initGoodsMonthViewNum() {
        mSaleAmountData = initSaleAmountData()
        val inflater = mActivity.layoutInflater
        val view = inflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySaleAmount).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell)
            .layoutManager = LinearLayoutManager(mActivity)

        val dataList =
            arrayListOf<String>().apply { addAll(AppUtils.resource.getStringArray(R.array.tiktok_array_search_shop_sale_amount)) }
        mGoodsSaleAmountAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsSaleAmountAdapter
        // A tap on the stored range returns early; otherwise the bounds go into the map and the
        // label and highlight are rebuilt.
        mGoodsSaleAmountAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mSaleAmountData!![position]
            if (bean.minSaleAmount == mParamsMap["minSaleAmountYesterday"] && bean.maxSaleAmount == mParamsMap["maxSaleAmountYesterday"]) {
                return@setOnItemClickListener
            }
            mParamsMap["minSaleAmountYesterday"] = bean.minSaleAmount ?: ""
            mParamsMap["maxSaleAmountYesterday"] = bean.maxSaleAmount ?: ""
            mGoodsSaleAmountAdapter?.select(dataList[position])
            setYesterdaySaleAmountText()
        }
    }

    /**
     * Same label rule as the other range sections, applied to minSaleAmountYesterday and
     * maxSaleAmountYesterday; an empty result shows a blank value in the section header.
     */
    private fun setYesterdaySaleAmountText() {
        val minAverage = mParamsMap["minSaleAmountYesterday"]
        val maxAverage = mParamsMap["maxSaleAmountYesterday"]

        val title = StringBuilder().also {
            when {
                minAverage.isNullOrBlank() || maxAverage.isNullOrBlank() -> {
                    when {
                        !minAverage.isNullOrBlank() -> {
                            it.append(NumberUtils.getNumberWithoutPoint(minAverage))
                            it.append("以上")
                        }
                        !maxAverage.isNullOrBlank() -> {
                            it.append(NumberUtils.getNumberWithoutPoint(maxAverage))
                            it.append("以下")
                        }
                    }
                }

                minAverage == maxAverage -> {
                    it.append(NumberUtils.getNumberWithoutPoint(minAverage))
                }

                else -> {
                    it.append(NumberUtils.getNumberWithoutPoint(minAverage))
                    it.append("-")
                    it.append(NumberUtils.getNumberWithoutPoint(maxAverage))
                }
            }
        }.toString()
        mGoodsSaleAmountAdapter?.select(title)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySaleAmount).setValue(title)
    }

    /**
     * Sales-volume rows: each bean's minSale and maxSale go into the map, and an empty bound
     * leaves that side open.
     */
    private fun initSaleData() = arrayListOf<SaleBean>().apply {
        add(SaleBean("", "", "不限"))
        add(SaleBean("5000", "", "5000以下"))
        add(SaleBean("10000", "5000", "5000-1万"))
        add(SaleBean("20000", "10000", "1万-2万"))
        add(SaleBean("50000", "20000", "2万-5万"))
        add(SaleBean("", "50000", "5万以上"))
    }

    /**
     * Sales-amount rows in plain units; an empty bound leaves that side open.
     */
    private fun initSaleAmountData() = arrayListOf<SaleAmountBean>().apply {
        add(SaleAmountBean("", "", "不限"))
        add(SaleAmountBean("500000", "", "50万以下"))
        add(SaleAmountBean("1000000", "500000", "50万-100万"))
        add(SaleAmountBean("2000000", "1000000", "100万-200万"))
        add(SaleAmountBean("5000000", "2000000", "200万-500万"))
        add(SaleAmountBean("", "5000000", "500万以上"))
    }

    /**
     * Builds the yesterday sales-volume section and starts with no row highlighted; its click
     * handler keeps the map and the label in step.
     */
    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val inflater = mActivity.layoutInflater
        val view = inflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySale).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell)
            .layoutManager = LinearLayoutManager(mActivity)

        val dataList =
            arrayListOf<String>().apply { addAll(AppUtils.resource.getStringArray(R.array.tiktok_array_search_shop_sale)) }
        mGoodsSaleCountAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dataList)

        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsSaleCountAdapter
        mGoodsSaleCountAdapter?.select("")
        // Repeat taps on the stored range return early; otherwise both bounds are written, null
        // becoming an empty string, and the list is redrawn before the label is rebuilt.
        mGoodsSaleCountAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mSaleCount!![position]
            if (bean.minSale == mParamsMap["minSaleVolumeYesterday"] && bean.maxSale == mParamsMap["maxSaleVolumeYesterday"]) {
                return@setOnItemClickListener
            }
            mParamsMap["minSaleVolumeYesterday"] = bean.minSale ?: ""
            mParamsMap["maxSaleVolumeYesterday"] = bean.maxSale ?: ""
            mGoodsSaleCountAdapter?.select(dataList[position])
            mGoodsSaleCountAdapter?.notifyDataSetChanged()

            setSaleCountText()
        }
    }

    /**
     * Builds the shipping-area section; its rows are TiktokFromAreaBean items that arrive later
     * through onFromAreaSuc, so the list stays empty until the presenter answers.
     */
    private fun initFromArea() {
        val inflater = mActivity.layoutInflater
        val view = inflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell)
            .layoutManager = LinearLayoutManager(mActivity)

        val dataList =
            arrayListOf<String>().apply { addAll(mActivity.resources.getStringArray(R.array.array_goods_resource)) }
        mFromAreaAdapter = FromAreaAdapter(R.layout.item_goods_choose_line_text)

        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFromAreaAdapter
        // Tapping the row already selected does nothing; the "不限" row is stored as an empty
        // shipAddress, and any other province is stored by name and shown as the label.
        mFromAreaAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TiktokFromAreaBean
            val select = bean.province
            if (select == mFromAreaAdapter?.mSelectName) {
                return@setOnItemClickListener
            }

            val areaTag = if (bean.province.equals("不限")) "" else bean.province ?: ""
            mParamsMap["shipAddress"] = areaTag
            mFromAreaAdapter?.selectName(areaTag)

            setFromArea(areaTag)
        }
        setFromArea("")
    }

    /**
     * Writes the text into the shipping-area section header; an empty string leaves the value
     * blank.
     */
    private fun setFromArea(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).setValue(title)
    }

    /**
     * Removes shipAddress from the map entirely, unlike the range resets, which keep their keys as
     * empty strings.
     */
    private fun resetFromArea() {
        mParamsMap.remove("shipAddress")
        mFromAreaAdapter?.selectName("")
        setFromArea("")

    }

    /**
     * Builds a three-column grid of preset date ranges inside a 144dp-high container, with labels
     * from array_tiktok_lib_shop_date_selector.
     */
    private fun initDate() {
        val inflater = mActivity.layoutInflater
        val view = inflater.inflate(
            R.layout.layout_one_line_filter,
            mContentView.findViewById<FilterItemView>(R.id.mFiTime).mView.findViewById(R.id.flContent)
        )

        view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(144f)

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        val strArray = ArrayList<String>().apply { addAll(AppUtils.resource.getStringArray(R.array.array_tiktok_lib_shop_date_selector)) }

        mDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, strArray)

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDateAdapter

        // A repeat tap on the highlighted preset clears the range, except at position 3, where the
        // tap falls through and writes that preset's dates again.
        mDateAdapter?.setOnItemClickListener { _, _, position ->
            val select = strArray[position]
            if (select == mDateAdapter?.mTitle && position != 3) {
                resetDate()
                return@setOnItemClickListener
            }

            // Positions 1 to 5 store yesterday as the end date, with start dates of yesterday,
            // DateUtils.getDate(-3), getSevenBeforeDate(), getDate(-15) and getDate(-30); any
            // other position, such as 0, removes both dates.
            when (position) {
                1 -> {
                    mParamsMap["minRecordTime"] = DateUtils.getYesterdayDate()
                    mParamsMap["maxRecordTime"] = DateUtils.getYesterdayDate()
                }
                2 -> {
                    mParamsMap["minRecordTime"] = DateUtils.getDate(-3)
                    mParamsMap["maxRecordTime"] = DateUtils.getYesterdayDate()
                }
                3 -> {
                    mParamsMap["minRecordTime"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["maxRecordTime"] = DateUtils.getYesterdayDate()
                }
                4 -> {
                    mParamsMap["minRecordTime"] = DateUtils.getDate(-15)
                    mParamsMap["maxRecordTime"] = DateUtils.getYesterdayDate()
                }
                5 -> {
                    mParamsMap["minRecordTime"] = DateUtils.getDate(-30)
                    mParamsMap["maxRecordTime"] = DateUtils.getYesterdayDate()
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
     * Works out which preset is active by comparing the stored strings with dates computed now,
     * taking the first branch that matches; a range that matches no branch, such as one from
     * onDatePickerResult, clears the highlight and leaves the header text empty.
     */
    private fun setDateText() {
        val min = mParamsMap["minRecordTime"] ?: ""
        val max = mParamsMap["maxRecordTime"] ?: ""
        val strArray = AppUtils.resource.getStringArray(R.array.array_tiktok_lib_shop_date_selector)

        val text = StringBuilder().also {
            when {
                min == DateUtils.getYesterdayDate() && max == DateUtils.getYesterdayDate() -> {
                    it.append(strArray[1])
                    mDateAdapter?.select(strArray[1])
                }
                min == DateUtils.getDate(-3) && max == DateUtils.getYesterdayDate() -> {
                    it.append(strArray[2])
                    mDateAdapter?.select(strArray[2])
                }
                min == DateUtils.getDate(-7) && max == DateUtils.getYesterdayDate() -> {
                    it.append(strArray[3])
                    mDateAdapter?.select(strArray[3])
                }
                min == DateUtils.getDate(-15) && max == DateUtils.getYesterdayDate() -> {
                    it.append(strArray[4])
                    mDateAdapter?.select(strArray[4])
                }
                min == DateUtils.getLastMonthDate() && max == DateUtils.getYesterdayDate() -> {
                    it.append(strArray[5])
                    mDateAdapter?.select(strArray[5])
                }
                else -> {
                    mDateAdapter?.select("")
                }
            }
        }.toString()
        mContentView.findViewById<FilterItemView>(R.id.mFiTime).setValue(text)
    }

    /**
     * Removes both date keys rather than blanking them, so the map then holds no date range at
     * all.
     */
    private fun resetDate() {
        mParamsMap.remove("minRecordTime")
        mParamsMap.remove("maxRecordTime")
        setDateText()
    }

    /**
     * Builds the has-videos section from three fixed strings; row index 1 means yes and index 2
     * means no.
     */
    private fun initIsVideoGoods() {
        val inflater = mActivity.layoutInflater
        val view = inflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell)
            .layoutManager = LinearLayoutManager(mActivity)

        val dataList =
            arrayListOf<String>().apply {
                add("不限")
                add("有作品带货")
                add("无作品带货")
            }
        mIsVideoGoodsAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dataList)

        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsVideoGoodsAdapter
        // Ignores taps on the row already selected; otherwise it stores isVideoShop as "1" for
        // index 1, "0" for index 2, or "" for "不限", and the header shows an empty label in the
        // "不限" case.
        mIsVideoGoodsAdapter?.setOnItemClickListener { adapter, _, position ->
            val select = adapter.data[position] as String
            if (select == mIsVideoGoodsAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val title = if (select == "不限") {
                ""
            } else {
                select
            }
            val isVideoShop = when (dataList.indexOf(select)) {
                1 -> "1"
                2 -> "0"
                else -> ""
            }

            mParamsMap["isVideoShop"] = isVideoShop

            mIsVideoGoodsAdapter?.select(select)
            setIsVideoText(title)
        }
        setIsVideoText("")
    }

    private fun setIsVideoText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).setValue(title)
    }

    /**
     * Removes isVideoShop from the map and clears the highlight and label.
     */
    private fun resetIsVideo() {
        mParamsMap.remove("isVideoShop")
        mIsVideoGoodsAdapter?.select("")
        setIsVideoText("")
    }

    /**
     * Keeps the main-industry section hidden; show hides it again each time the panel opens.
     */
    private fun initMainIndustry() {
        mContentView.findViewById<FilterItemView>(R.id.mFiMainIndustry).visibility = View.GONE
    }

    /**
     * Builds the has-live-streams section from three fixed strings, following the same
     * index-to-flag scheme as the video section.
     */
    private fun initIsLiveGoods() {
        val inflater = mActivity.layoutInflater
        val view = inflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell)
            .layoutManager = LinearLayoutManager(mActivity)


        val dataList =
            arrayListOf<String>().apply {
                add("不限")
                add("有直播带货")
                add("无直播带货")
            }
        mIsLiveGoodsAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsLiveGoodsAdapter
        // Ignores taps on the row already selected; index 1 stores isLiveShop "1", index 2 stores
        // "0", and "不限" stores "" with an empty header label.
        mIsLiveGoodsAdapter?.setOnItemClickListener { adapter, _, position ->
            val select = adapter.data[position] as String
            if (select == mIsLiveGoodsAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val title = if (select == "不限") {
                ""
            } else {
                select
            }
            val isLiveShop = when (dataList.indexOf(select)) {
                1 -> "1"
                2 -> "0"
                else -> ""
            }

            mParamsMap["isLiveShop"] = isLiveShop

            mIsLiveGoodsAdapter?.select(select)
            setIsLiveText(title)
        }
        setIsLiveText("")
    }

    private fun setIsLiveText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).setValue(title)
    }

    /**
     * Removes isLiveShop from the map and clears the highlight and label.
     */
    private fun resetIsLive() {
        mParamsMap.remove("isLiveShop")
        mIsLiveGoodsAdapter?.select("")
        setIsLiveText("")
    }

    /**
     * Slides the panel up from one full height of itself below its final place to its place over
     * 500 ms, and darkens flRoot only when the slide ends, so the dim does not move with the
     * panel.
     */
    private fun showView() {
        //动画效果
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            1f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f
        )
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * Keeps mContentView and fills every section; the set…Text calls inside the init methods
     * depend on mContentView already being assigned here.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)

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
     * Collapses every open section except the one whose key is given, so only one section stays
     * expanded; keys are the ones mFiItems gets in initRootView.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.entries?.forEach {
            if (it.key != item) {
                if (!it.value.isCollapse()) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * Each listener passes its section's key from mFiItems, so expanding one section closes the
     * others; a collapse event changes nothing.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiMainIndustry)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(1)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiPrice)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(2)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySale)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(3)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySaleAmount)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(4)
                    }
                }

            })



        mContentView.findViewById<FilterItemView>(R.id.mFiTime)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(6)
                    }
                }

            })

        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(5)
                    }
                }

            })

        mContentView.findViewById<FilterItemView>(R.id.mFiTime)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(6)
                    }
                }

            })



        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(7)
                    }
                }

            })




        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(8)
                    }
                }

            })

    }

    /**
     * Screenshots the window decor view, blurs it with radius 20 and uses it as the background;
     * Bitmap.createBitmap throws if the decor view still has zero width or height, so this must
     * run after the window is laid out.
     */
    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bitmap))
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        val statusHeight = StatusBarUtil.getStatusBarHeight(mActivity)

        view.findViewById<View>(R.id.mViewStatusBar)?.layoutParams?.height = statusHeight
        view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            // Tapping close again within the fast-click window is ignored.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        // Keys 1 to 8 tie each section to the number its status listener passes to
        // collapseOtherItem; the two must be changed together.
        mFiItems = hashMapOf<Int, FilterItemView>().also {
            it[1] = view.findViewById<FilterItemView>(R.id.mFiMainIndustry)
            it[2] = view.findViewById<FilterItemView>(R.id.mFiPrice)
            it[3] = view.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySale)
            it[4] = view.findViewById<FilterItemView>(R.id.mFiGoodsYesterDaySaleAmount)
            it[5] = view.findViewById<FilterItemView>(R.id.mFiFromArea)
            it[6] = view.findViewById<FilterItemView>(R.id.mFiTime)
            it[7] = view.findViewById<FilterItemView>(R.id.mFiIsLiveGoods)
            it[8] = view.findViewById<FilterItemView>(R.id.mFiIsVideoGoods)
        }


        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Resets every section; the panel stays open and the callback is not called.
            override fun onLeftClick() {
                resetIsVideo()
                resetIsLive()
                resetDate()
                resetFromArea()
                resetPrice()
                resetSaleCount()
                resetViewNum()
            }

            // Hides the panel first and then hands over the live map itself, not a copy, so later
            // edits before the next show would change that same object.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                hide()
                mFunction.invoke(mParamsMap)
            }
        })
    }

    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * The blur is removed from the ImageView before it is recycled, so the view never draws a
     * recycled bitmap; the blur is recycled only once, as later calls see isRecycled.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }

        mPresenter?.detachView()

        if (mBlur?.isRecycled == false) {
            mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageDrawable(null)
            mBlur?.recycle()
        }
    }

    /**
     * Stores a picked custom range; unless it happens to equal a preset, setDateText leaves the
     * header and highlight empty.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["minRecordTime"] = startDate
        mParamsMap["maxRecordTime"] = endDate
        setDateText()
    }

    /**
     * Slides the panel down out of view over 500 ms, clearing the dim at the start; when the slide
     * ends it collapses any open section and sets the view to GONE, so dismiss only calls this
     * while the view is visible.
     */
    override fun hide() {
        //动画效果
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            1f
        )
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.entries?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * Replaces mParamsMap with a new copy of the given map, so changes made in the panel do not
     * reach the caller's map until confirm, and it scrolls the panel back to the top.
     */
    override fun show(
        paramsMap: HashMap<String, String>,
        type: String,
        function: ((HashMap<String, String>) -> Unit)
    ) {
        mParamsMap = HashMap()
        if (paramsMap != null) {
            paramsMap.entries.forEach {
                mParamsMap[it.key] = it.value
            }
        }
        mFunction = function
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0,0)


        mContentView.findViewById<FilterItemView>(R.id.mFiMainIndustry).visibility = View.GONE

        // Turns the stored flags back into row text: "1" and "0" pick the yes and no rows, and any
        // other value, missing included, selects nothing and shows an empty label.
        val liveFilter = mParamsMap["isLiveShop"] ?: ""
        val live = when (liveFilter) {
            "1" -> "有直播带货"
            "0" -> "无直播带货"
            else -> ""
        }
        mIsLiveGoodsAdapter?.select(live)
        setIsLiveText(live)


        val videoFilter = mParamsMap["isVideoShop"] ?: ""
        val video = when (videoFilter) {
            "1" -> "有作品带货"
            "0" -> "无作品带货"
            else -> ""
        }
        mIsVideoGoodsAdapter?.select(video)
        setIsVideoText(video)

        // A missing shipAddress is treated as empty, which clears the area highlight and label.
        val select = mParamsMap["shipAddress"] ?: ""
        mFromAreaAdapter?.selectName(select)
        setFromArea(select)


        // The range and date sections rebuild their highlights and labels straight from the new
        // map, so each section matches what show was given.
        setPriceText()
        setSaleCountText()
        setYesterdaySaleAmountText()
        setDateText()

        showView()
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Does nothing in this panel.
     */
    override fun complete() {
    }

    /**
     * Hands off to the interface's default behaviour.
     */
    override fun showCoopBrandList(list: List<HostCoopShopBean>) {
        super.showCoopBrandList(list)
    }

    override fun showCoopShopList(list: List<HostCoopShopBean>) {
        super.showCoopShopList(list)
    }

    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {
    }

    override fun onStyleDataSuc(list: ArrayList<String>) {
    }

    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {
    }

    /**
     * Fills the shipping-area list; the adapter's current selection is kept through mSelectName,
     * which show and the resets set.
     */
    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>) {
        mFromAreaAdapter?.setNewData(list)
    }

    /**
     * Errors are not shown here; the area list simply stays as it was.
     */
    override fun showError(msg: String?) {
    }

    override fun showInvalidAccount(type: Int) {
    }
}
