/*
 * Builds and runs a slide-up filter panel for live hosts, with fifteen collapsible FilterItemView
 * sections such as category, style, fans count, host area, price and yes/no choices. Every section
 * writes its choice into mParamsMap and shows a short summary through its FilterItemView. The init
 * block copies the starting params, inflates each section, wires the accordion listeners, asks
 * TiktokBaseManagerPresenter for category and area lists, and slides the panel in. Presenter
 * callbacks fill the adapters later and restore selections from mParamsMap. show() reloads the
 * panel from a new params map, and the confirm button hands mParamsMap to the stored callback.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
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
 * The view must already hold every id looked up below (mFiCategory, mFiPrice, flRoot, mIvBlur and
 * so on), because each init and set method calls findViewById on it without a null check.
 * paramsMap is copied key by key, so later edits here do not reach the caller's map. function is
 * called with the panel's own map when the user confirms.
 */
class TiktokLibLiveHostChooseManager(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: (HashMap<String, String>) -> Unit) : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {
    /**
     * Holds every selected filter value for the panel, keyed by request parameter names. An empty
     * string and a missing key both count as no choice in the text builders, and both forms occur:
     * item clicks on 不限 store "", while several reset methods remove the key. show() replaces the
     * whole map, so keep no long-lived reference to it.
     */
    private var mParamsMap: HashMap<String, String> = hashMapOf()

    /**
     * Replaced on every show(), so the most recent caller gets the confirm result.
     */
    private var mFunction: (HashMap<String, String>) -> Unit = function
    var mActivity: Activity = activity
    /**
     * Maps the indexes 0 to 14 to the FilterItemViews. addStatusListener passes the same indexes
     * to collapseOtherItem, so the two sets of numbers must stay in step.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Blurred snapshot of the activity window shown behind the panel. dismiss() clears the
     * ImageView first and then recycles this bitmap.
     */
    var mBlur: Bitmap? = null
    private var mPresenter: TiktokBaseManagerPresenter? = null
    private lateinit var mContentView: View
    /**
     * Keeps the last non-empty area list from onFromAreaSuc. An empty reply leaves the previous
     * contents in place.
     */
    private var mAreaBean: ArrayList<TiktokFromAreaBean> = ArrayList()
    /**
     * Shown and hidden by the presenter through showLoading and hideLoading. It stays null if the
     * layout has no viewLoading.
     */
    private var mViewLoading: View? = null

    /**
     * Kept as fields so show() can detach these exact instances before refilling the EditTexts and
     * attach them again afterwards. The number picks the branch in afterTextChanged: 1 and 2 are
     * the fans bounds, 3 and 4 the price bounds.
     */
    private var mPriceMinTextListener = TextChangedListener(3)
    private var mPriceMaxTextListener = TextChangedListener(4)
    private var mFansCountMinTextListener = TextChangedListener(1)
    private var mFansCountMaxTextListener = TextChangedListener(2)

    /**
     * Stores empty strings instead of removing the keys. setHostScoreText then sees both bounds
     * blank, builds an empty title and clears the row highlight.
     */
    private fun resetHostScore() {
        mParamsMap["minScore"] = ""
        mParamsMap["maxScore"] = ""
        setHostScoreText()
    }

    private var mHostScoreData: ArrayList<PriceBean>? = null

    /**
     * The list order defines the row positions. initHostScore builds its labels from these titles,
     * and its click handler reads this list by the clicked position. The first entry has both
     * bounds empty, so choosing it clears the score range.
     */
    private fun initHostScoreData(): ArrayList<PriceBean> {
        return ArrayList<PriceBean>().apply {
            add(PriceBean("", "", "不限"))
            add(PriceBean("4.0", "", "4.0及以下"))
            add(PriceBean("4.2", "4.0", "4.0-4.2"))
            add(PriceBean("4.4", "4.2", "4.2-4.4"))
            add(PriceBean("4.6", "4.4", "4.4-4.6"))
            add(PriceBean("4.8", "4.6", "4.6-4.8"))
            add(PriceBean("5.0", "4.8", "4.8-5.0"))
        }
    }

    private var mHostScoreAdapter: BaseTypeAdapter? = null

    /**
     * Inflates a one-column list into the section's flContent frame. Clicking a row copies that
     * bean's bounds into minScore and maxScore. Unlike the sales sections, the labels here come
     * from the bean titles, so labels and beans cannot drift apart.
     */
    private fun initHostScore() {
        mHostScoreData = initHostScoreData()
        // inflate with a parent attaches the layout to flContent and returns flContent itself, so
        // the lookups below search inside that frame.
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiHostScore).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvDriver = rootView.findViewById<RecyclerView>(R.id.rvPresell)
        rvDriver.layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        mHostScoreData?.forEach {
            list.add(it.title)
        }
        mHostScoreAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mHostScoreAdapter
        // An empty selection means no row is highlighted until a range is stored.
        mHostScoreAdapter?.select("")
        mHostScoreAdapter?.setOnItemClickListener { adapter, _, position ->

            val bean = mHostScoreData!![position]

            // Clicking the range that is already stored does nothing, which avoids a needless
            // redraw and summary update.
            if (bean.minPrice == mParamsMap["minScore"] && bean.maxPrice == mParamsMap["maxScore"]) {
                return@setOnItemClickListener
            }
            // A null bound from the bean is stored as "", which matches the blank checks in
            // setHostScoreText.
            mParamsMap["minScore"] = bean.minPrice ?: ""
            mParamsMap["maxScore"] = bean.maxPrice ?: ""
            mHostScoreAdapter?.select(list[position])
            mHostScoreAdapter?.notifyDataSetChanged()
            setHostScoreText()
        }
    }


    /**
     * Builds the summary from the two stored bounds. Both blank gives "". Only max gives max+及以下.
     * Only min gives min+以上. Equal bounds give one value. Otherwise it gives min-max; for example
     * minScore 4.4 and maxScore 4.6 give 4.4-4.6. The same string is passed to the adapter, so a
     * row is highlighted only when its label equals this text exactly.
     */
    private fun setHostScoreText() {
        val min = mParamsMap["minScore"]
        val max = mParamsMap["maxScore"]
        val title = StringBuilder()
        if (min.isNullOrBlank()) {
            when {
                max.isNullOrBlank() -> {
                }
                else -> {
                    title.append(max).append("及以下")
                }
            }
        } else {
            when {
                max.isNullOrBlank() -> {
                    title.append(min).append("以上")
                }
                min == max -> {
                    title.append(min)
                }
                else -> {
                    title.append(min).append("-").append(max)
                }
            }
        }
        mHostScoreAdapter?.select(title.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiHostScore).setValue(title.toString())
    }

    /**
     * Empties both amount bounds and lets setLiveSaleAmountText clear the summary and the
     * highlight.
     */
    private fun resetLiveSaleAmount() {
        mParamsMap["minLiveSaleAmount"] = ""
        mParamsMap["maxLiveSaleAmount"] = ""
        setLiveSaleAmountText()
    }

    private var mLiveSaleAmountData: ArrayList<PriceBean>? = null

    /**
     * Amounts are stored as plain integer strings, so 5000000 goes into the request while the row
     * label shows 500万. The first row has both bounds empty.
     */
    private fun initLiveSaleAmountData(): ArrayList<PriceBean> {
        return ArrayList<PriceBean>().apply {
            add(PriceBean("", "", "不限"))
            add(PriceBean("5000000", "", "500万以下"))
            add(PriceBean("10000000", "5000000", "500万-1000万"))
            add(PriceBean("20000000", "10000000", "1000万-2000万"))
            add(PriceBean("50000000", "20000000", "2000万-5000万"))
            add(PriceBean("", "50000000", "5000万以上"))
        }
    }

    private var mLiveSaleAmountAdapter: BaseTypeAdapter? = null

    /**
     * Row labels come from the string array tiktok_array_host_live_sale_amount, but the click
     * handler reads bounds from mLiveSaleAmountData by the same position. The array must therefore
     * list the same ranges in the same order as initLiveSaleAmountData.
     */
    private fun initLiveSaleAmount() {
        mLiveSaleAmountData = initLiveSaleAmountData()
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleAmount).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvDriver = rootView.findViewById<RecyclerView>(R.id.rvPresell)
        rvDriver.layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.addAll(AppUtils.resource.getStringArray(R.array.tiktok_array_host_live_sale_amount))
        mLiveSaleAmountAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLiveSaleAmountAdapter
        mLiveSaleAmountAdapter?.select("")
        mLiveSaleAmountAdapter?.setOnItemClickListener { adapter, _, position ->

            val bean = mLiveSaleAmountData!![position]

            // Repeat clicks on the stored range return early.
            if (bean.minPrice == mParamsMap["minLiveSaleAmount"] && bean.maxPrice == mParamsMap["maxLiveSaleAmount"]) {
                return@setOnItemClickListener
            }
            mParamsMap["minLiveSaleAmount"] = bean.minPrice ?: ""
            mParamsMap["maxLiveSaleAmount"] = bean.maxPrice ?: ""
            // The highlight uses the clicked label, while setLiveSaleAmountText then selects the
            // text it builds from the stored numbers.
            mLiveSaleAmountAdapter?.select(list[position])
            mLiveSaleAmountAdapter?.notifyDataSetChanged()
            setLiveSaleAmountText()
        }
    }


    /**
     * Follows the same rules as setHostScoreText, except that each bound first goes through
     * NumberUtils.getNumberWithoutPoint and the max-only case ends in 以下 instead of 及以下. The
     * highlight only matches a row when the formatted text equals that row's label.
     */
    private fun setLiveSaleAmountText() {
        val min = mParamsMap["minLiveSaleAmount"]
        val max = mParamsMap["maxLiveSaleAmount"]
        val title = StringBuilder()
        if (min.isNullOrBlank()) {
            when {
                max.isNullOrBlank() -> {
                }
                else -> {
                    title.append(NumberUtils.getNumberWithoutPoint(max)).append("以下")
                }
            }
        } else {
            when {
                max.isNullOrBlank() -> {
                    title.append(NumberUtils.getNumberWithoutPoint(min)).append("以上")
                }
                min == max -> {
                    title.append(NumberUtils.getNumberWithoutPoint(min))
                }
                else -> {
                    title.append(NumberUtils.getNumberWithoutPoint(min)).append("-").append(NumberUtils.getNumberWithoutPoint(max))
                }
            }
        }
        mLiveSaleAmountAdapter?.select(title.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleAmount).setValue(title.toString())
    }

    /**
     * Clears both volume bounds with empty strings and refreshes the summary.
     */
    private fun resetLiveSale() {
        mParamsMap["minLiveSaleVolume"] = ""
        mParamsMap["maxLiveSaleVolume"] = ""
        setLiveSaleText()
    }

    private var mLiveSaleData: ArrayList<PriceBean>? = null

    /**
     * Volumes are plain integer strings. The row order must match the string array
     * tiktok_array_host_live_sale used for the labels.
     */
    private fun initLiveSaleData(): ArrayList<PriceBean> {
        return ArrayList<PriceBean>().apply {
            add(PriceBean("", "", "不限"))
            add(PriceBean("50000", "", "5万以下"))
            add(PriceBean("100000", "50000", "5万-10万"))
            add(PriceBean("200000", "100000", "10万-20万"))
            add(PriceBean("500000", "200000", "20万-50万"))
            add(PriceBean("", "500000", "50万以上"))
        }
    }

    private var mLiveSaleAdapter: BaseTypeAdapter? = null

    /**
     * Builds the live sales volume section in the same way as the amount section. A click stores
     * the bean bounds under minLiveSaleVolume and maxLiveSaleVolume.
     */
    private fun initLiveSale() {
        mLiveSaleData = initLiveSaleData()
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiLiveSale).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvDriver = rootView.findViewById<RecyclerView>(R.id.rvPresell)
        rvDriver.layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        // Position in this resource array and position in mLiveSaleData must point at the same
        // range.
        list.addAll(AppUtils.resource.getStringArray(R.array.tiktok_array_host_live_sale))
        mLiveSaleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLiveSaleAdapter
        mLiveSaleAdapter?.select("")
        mLiveSaleAdapter?.setOnItemClickListener { adapter, _, position ->

            val bean = mLiveSaleData!![position]

            if (bean.minPrice == mParamsMap["minLiveSaleVolume"] && bean.maxPrice == mParamsMap["maxLiveSaleVolume"]) {
                return@setOnItemClickListener
            }
            mParamsMap["minLiveSaleVolume"] = bean.minPrice ?: ""
            mParamsMap["maxLiveSaleVolume"] = bean.maxPrice ?: ""
            mLiveSaleAdapter?.select(list[position])
            mLiveSaleAdapter?.notifyDataSetChanged()
            setLiveSaleText()
        }
    }

    /**
     * Same four cases as the other range summaries, using minLiveSaleVolume and maxLiveSaleVolume,
     * with numbers formatted by NumberUtils.getNumberWithoutPoint.
     */
    private fun setLiveSaleText() {
        val min = mParamsMap["minLiveSaleVolume"]
        val max = mParamsMap["maxLiveSaleVolume"]
        val title = StringBuilder()
        if (min.isNullOrBlank()) {
            when {
                max.isNullOrBlank() -> {
                }
                else -> {
                    title.append(NumberUtils.getNumberWithoutPoint(max)).append("以下")
                }
            }
        } else {
            when {
                max.isNullOrBlank() -> {
                    title.append(NumberUtils.getNumberWithoutPoint(min)).append("以上")
                }
                min == max -> {
                    title.append(NumberUtils.getNumberWithoutPoint(min))
                }
                else -> {
                    title.append(NumberUtils.getNumberWithoutPoint(min)).append("-").append(NumberUtils.getNumberWithoutPoint(max))
                }
            }
        }
        mLiveSaleAdapter?.select(title.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiLiveSale).setValue(title.toString())
    }

    private var mGoodsPriceAdapter: BaseTypeAdapter? = null
    private var mPriceData: ArrayList<PriceBean>? = null

    /**
     * Only the stored bounds and the list highlight are cleared. The price EditTexts keep whatever
     * text they hold.
     */
    private fun resetPrice() {
        mParamsMap["pricePerCustMin"] = ""
        mParamsMap["pricePerCustMax"] = ""
        mGoodsPriceAdapter?.select("")
        setPriceText()
    }

    /**
     * Price ranges in whole yuan. The row order must follow the string array
     * tiktok_array_live_host_price that supplies the labels.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        return ArrayList<PriceBean>().apply {
            add(PriceBean("", "", "不限"))
            add(PriceBean("50", "", "¥50以下"))
            add(PriceBean("100", "50", "¥50-100"))
            add(PriceBean("200", "100", "¥100-200"))
            add(PriceBean("300", "200", "¥200-300"))
            add(PriceBean("", "300", "¥300以上"))
        }
    }

    /**
     * This section combines a preset list with two free-entry boxes. A preset click writes the
     * bounds directly. Typing goes through TextChangedListener into savePrice, which writes the
     * same pricePerCustMin and pricePerCustMax keys, so the later action wins.
     */
    private fun initPrice() {
        mPriceData = initPriceData()

        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiPrice).mView.findViewById<FrameLayout>(R.id.flContent))

        rootView.findViewById<EditText>(R.id.etMinPrice).hint = "最低"
        rootView.findViewById<EditText>(R.id.etMaxPrice).hint = "最高"
        // The watchers are attached here on first build. show() removes them and adds them again
        // around its own refresh.
        rootView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        rootView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)

        val rvDriver = rootView.findViewById<RecyclerView>(R.id.rvPrice)
        rvDriver.layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.addAll(AppUtils.resource.getStringArray(R.array.tiktok_array_live_host_price))
        mGoodsPriceAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        rootView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        mGoodsPriceAdapter?.select("")
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->

            val bean = mPriceData!![position]

            // Clicking the stored range again is ignored.
            if (bean.minPrice == mParamsMap["pricePerCustMin"] && bean.maxPrice == mParamsMap["pricePerCustMax"]) {
                return@setOnItemClickListener
            }
            mParamsMap["pricePerCustMin"] = bean.minPrice ?: ""
            mParamsMap["pricePerCustMax"] = bean.maxPrice ?: ""
            mGoodsPriceAdapter?.select(list[position])
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    /**
     * Only the lower bound carries the ¥ sign. A two-sided range reads ¥min-max, with the max
     * formatted by NumberUtils.getNumberWithoutPoint and no sign.
     */
    private fun setPriceText() {
        val min = mParamsMap["pricePerCustMin"]
        val max = mParamsMap["pricePerCustMax"]
        val title = StringBuilder()
        if (min.isNullOrBlank()) {
            when {
                max.isNullOrBlank() -> {
                }
                else -> {
                    title.append("¥" + NumberUtils.getNumberWithoutPoint(max)).append("以下")
                }
            }
        } else {
            when {
                max.isNullOrBlank() -> {
                    title.append("¥" + NumberUtils.getNumberWithoutPoint(min)).append("以上")
                }
                min == max -> {
                    title.append("¥" + NumberUtils.getNumberWithoutPoint(min))
                }
                else -> {
                    title.append("¥" + NumberUtils.getNumberWithoutPoint(min)).append("-").append(NumberUtils.getNumberWithoutPoint(max))
                }
            }
        }
        mGoodsPriceAdapter?.select(title.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).setValue(title.toString())
    }

    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null

    /**
     * Sets up the goods category section as a first-level list and a second-level list. The
     * first-level list is hidden, so normally only the second-level list is seen. It is filled in
     * onCategoryDataSuc or show() for the stored rootCategoryId.
     */
    private fun initCategory() {
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiCategory).mView.findViewById<FrameLayout>(R.id.flContent))


        val rvCategorySecond = rootView.findViewById<RecyclerView>(R.id.rvCategorySecond)
        rvCategorySecond.layoutManager = LinearLayoutManager(mActivity)
        val rvCategoryFirst = rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
        rvCategoryFirst.layoutManager = LinearLayoutManager(mActivity)

        rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        rootView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        // The empty view appears in the second-level list while it has no rows, which is the case
        // until a first level is chosen.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)
        // Choosing a first level stores rootCategoryId, drops any second-level categoryId because
        // it belonged to the old parent, loads the new children, and asks the presenter for style
        // tags. The style section also reads rootCategoryId, so a change here changes its options
        // too.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position]
            if (data !is CategoryBean) {
                return@setOnItemClickListener
            }
            val categoryId = mParamsMap["rootCategoryId"] ?: ""
            val firstId = data.first?.id ?: return@setOnItemClickListener
            // Re-clicking the current first level keeps the current second-level choice.
            if (firstId.contentEquals(categoryId)) {
                return@setOnItemClickListener
            }
            mParamsMap["rootCategoryId"] = firstId
            mParamsMap.remove("categoryId")
            mGoodsCategorySecondAdapter?.selectId("")
            mGoodsCategorySecondAdapter?.setNewData(data.second)
            mGoodsCategoryFirstAdapter?.selectId(firstId)
            mPresenter?.getStyleData(firstId)
            setCategoryText("")
            // Scrolls the second-level list back to the top so the new child list starts at its
            // first row.
            rvCategorySecond.scrollToPosition(0)
        }

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position]
            if (data !is CategoryBean.Second) {
                return@setOnItemClickListener
            }

            // The id already stored, compared below so that a repeat click is ignored.
            val categoryId = mParamsMap["categoryId"] ?: ""

            val first = mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.id }.first as CategoryBean.First

            val secondId = data.id ?: return@setOnItemClickListener
            if (secondId.contentEquals(categoryId)) {
                return@setOnItemClickListener
            }
            val secondNameSelect: String
            val newCategoryId: String
            // Position 0 in the second-level list stands for no restriction and stores an empty
            // categoryId and category. Any other position stores the id under both categoryId and category.
            if (position == 0) {
                secondNameSelect = ""
                newCategoryId = ""
                mParamsMap["category"] = ""
            }else {
                secondNameSelect = data.name ?: ""
                newCategoryId = secondId
                mParamsMap["category"] = secondId
            }
            // categoryId and category always end up equal here, either both "" or both the clicked
            // id.
            mParamsMap["categoryId"] = newCategoryId
            mGoodsCategorySecondAdapter?.selectId(newCategoryId)
            setCategoryText(secondNameSelect)
        }
    }


    /**
     * Clears the second-level choice but keeps rootCategoryId, which the style section also uses.
     */
    private fun resetCategory() {
        mParamsMap["category"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategorySecondAdapter?.selectId("")
        setCategoryText("")
    }

    /**
     * The category summary shows only a second-level name, or nothing.
     */
    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).setValue(selectedText)
    }

    private var mFansCount: List<SaleBean>? = null
    /**
     * SaleBean presets for fan counts, with plain integer strings as bounds. The first entry has
     * both bounds empty. isSaleExistList scans this list to decide whether stored bounds came from
     * a preset or from typed input.
     */
    private fun initFansCountData(): List<SaleBean> {
        return ArrayList<SaleBean>().apply {
            add(SaleBean("", "", "不限"))
            add(SaleBean("100000", "", "10万以下"))
            add(SaleBean("500000", "100000", "10-50(万)"))
            add(SaleBean("1000000", "500000", "50-100(万)"))
            add(SaleBean("5000000", "1000000", "100-500(万)"))
            add(SaleBean("10000000", "5000000", "500-1000(万)"))
            add(SaleBean("", "10000000", "1000万以上"))
        }
    }

    private var mFansCountAdapter: GoodsSaleCountAdapter? = null

    /**
     * Builds the fans count section with a three-column grid of presets plus min and max
     * EditTexts. Presets and typing both write fansLower and fansHigher.
     */
    private fun initFansCount() {
        mFansCount = initFansCountData()

        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_host_fans_count, mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).mView.findViewById<FrameLayout>(R.id.flContent))

        rootView.findViewById<EditText>(R.id.etMinFansNum).hint = "最低"
        rootView.findViewById<EditText>(R.id.etMaxFansNum).hint = "最高"
        rootView.findViewById<EditText>(R.id.etMinFansNum).addTextChangedListener(mFansCountMinTextListener)
        rootView.findViewById<EditText>(R.id.etMaxFansNum).addTextChangedListener(mFansCountMaxTextListener)


        val rvDriver = rootView.findViewById<RecyclerView>(R.id.rvFansNum)
        rvDriver.layoutManager = GridLayoutManager(mActivity, 3)
        mFansCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mFansCount)
        rootView.findViewById<RecyclerView>(R.id.rvFansNum).adapter = mFansCountAdapter
        // The grid height is fixed at 150dp. This cast requires the RecyclerView's parent in
        // layout_host_fans_count to be a ConstraintLayout.
        val layoutParams = rootView.findViewById<RecyclerView>(R.id.rvFansNum).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = AppUtils.dp2px(150f)
        mFansCountAdapter?.select("", "")
        mFansCountAdapter?.setOnItemClickListener { adapter, _, position ->

            val bean = mFansCount!![position]

            // A click on the stored range returns before the EditTexts are touched.
            if (bean.minSale == mParamsMap["fansLower"] && bean.maxSale == mParamsMap["fansHigher"]) {
                return@setOnItemClickListener
            }

            // Clearing the boxes fires the attached watchers, which run saveSaleCount with null
            // bounds and write empty strings. This has to happen before the preset bounds are
            // written below, or the watchers would overwrite them.
            rootView.findViewById<EditText>(R.id.etMinFansNum).setText("")
            rootView.findViewById<EditText>(R.id.etMaxFansNum).setText("")

            mParamsMap["fansLower"] = bean.minSale ?: ""
            mParamsMap["fansHigher"] = bean.maxSale ?: ""
            mFansCountAdapter?.select(bean.minSale ?: "", bean.maxSale ?: "")
            mFansCountAdapter?.notifyDataSetChanged()
            setFansCountText()
        }
    }

    /**
     * Normalises typed price bounds. When both are present and reversed, they are swapped; for
     * example min 300 and max 100 are stored as min 100 and max 300. A null bound, from an empty
     * box or text that toIntOrNull rejects, is stored as "".
     */
    private fun savePrice(min: Int?, max: Int?) {
        var minSalePrice: Int? = min
        var maxSalePrice: Int? = max
        if (minSalePrice != null && maxSalePrice != null) {
            if (minSalePrice > maxSalePrice) {
                val temp = minSalePrice
                minSalePrice = maxSalePrice
                maxSalePrice = temp
            }
        }
        mParamsMap["pricePerCustMin"] = minSalePrice?.toString() ?: ""
        mParamsMap["pricePerCustMax"] = maxSalePrice?.toString() ?: ""
        setPriceText()
    }

    /**
     * Same normalisation as savePrice, for fan counts. For example, typing 50000 in the min box
     * and 10000 in the max box stores fansLower 10000 and fansHigher 50000. It then passes the
     * bounds to the grid's select and rebuilds the summary.
     */
    private fun saveSaleCount(min: Int?, max: Int?) {
        var minSaleCount: Int? = min
        var maxSaleCount: Int? = max
        if (minSaleCount != null && maxSaleCount != null) {
            if (minSaleCount > maxSaleCount) {
                val temp = minSaleCount
                minSaleCount = maxSaleCount
                maxSaleCount = temp
            }
        }
        mParamsMap["fansLower"] = minSaleCount?.toString() ?: ""
        mParamsMap["fansHigher"] = maxSaleCount?.toString() ?: ""
        mFansCountAdapter?.select(minSaleCount.toString(), maxSaleCount.toString())
        setFansCountText()
    }

    /**
     * Follows the same blank and equal rules as the other ranges. A two-sided range also asks
     * NumberUtils for a (万) form, so that the unit appears only once. The grid highlight is set
     * from the raw stored strings, not from this text.
     */
    private fun setFansCountText() {
        val min = mParamsMap["fansLower"]
        val max = mParamsMap["fansHigher"]
        val title = StringBuilder()
        if (min.isNullOrBlank()) {
            when {
                max.isNullOrBlank() -> {
                }
                else -> {
                    title.append(NumberUtils.getNumberWithoutPoint(max)).append("以下")
                }
            }
        } else {
            when {
                max.isNullOrBlank() -> {
                    title.append(NumberUtils.getNumberWithoutPoint(min)).append("以上")
                }
                min == max -> {
                    title.append(NumberUtils.getNumberWithoutPoint(min))
                }
                else -> {
                    val minFansCountText = NumberUtils.getNumberWithoutPoint(min, "(万)")
                    val maxFansCountText = NumberUtils.getNumberWithoutPoint(max, "(万)")

                    // When both formatted bounds contain the three-character suffix (万), it is cut
                    // from the end of the lower one; for example, forms 10(万) and 50(万) give
                    // 10-50(万). If only the upper bound has it, the lower form is joined to the
                    // plain upper form. Otherwise both plain forms are used.
                    if (minFansCountText.contains("(万)") && maxFansCountText.contains("(万)")) {
                        title.append(minFansCountText.substring(0, minFansCountText.length - 3)).append("-").append(maxFansCountText)
                    } else if (!minFansCountText.contains("(万)") && maxFansCountText.contains("(万)")) {
                        title.append(minFansCountText).append("-").append(NumberUtils.getNumberWithoutPoint(max))
                    } else {
                        title.append(NumberUtils.getNumberWithoutPoint(min)).append("-").append(NumberUtils.getNumberWithoutPoint(max))
                    }
                }
            }
        }
        mFansCountAdapter?.select(min, max)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).setValue(title.toString())
    }

    /**
     * Both keys are removed first. Clearing the two boxes then fires the still-attached watchers,
     * so saveSaleCount writes empty strings back under fansLower and fansHigher before the summary
     * is rebuilt.
     */
    private fun resetFansCount() {
        mParamsMap.remove("fansLower")
        mParamsMap.remove("fansHigher")
        mContentView.findViewById<EditText>(R.id.etMaxFansNum).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFansNum).setText("")
        mFansCountAdapter?.select("", "")
        setFansCountText()
    }

    private var mFansFromAreaAdapter: FromAreaAdapter? = null

    /**
     * Builds the fans province list. Its rows arrive later through onFromAreaSuc, which passes the
     * same area list to the host area section. A click stores the province under fansProvince, or
     * "" for 不限.
     */
    private fun initFromArea() {
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvDriver = rootView.findViewById<RecyclerView>(R.id.rvPresell)
        rvDriver.layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.addAll(mActivity.resources.getStringArray(R.array.array_goods_resource))
        mFansFromAreaAdapter = FromAreaAdapter(R.layout.item_goods_choose_line_text)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansFromAreaAdapter
        mFansFromAreaAdapter?.setOnItemClickListener { adapter, itemView, position ->

            val bean = adapter.data[position] as TiktokFromAreaBean
            val area = bean.province

            // mSelectName holds the stored name, with "" for 不限. A repeat click on the same
            // province is ignored, but the 不限 row never equals "" and so runs again.
            if (area == mFansFromAreaAdapter?.mSelectName) {
                return@setOnItemClickListener
            }

            mParamsMap["fansProvince"] = if (bean.province.equals("不限")) {
                ""
            } else {
                bean.province ?: ""
            }

            // The adapter is given the stored value, not the clicked label, so choosing 不限 selects
            // "".
            mFansFromAreaAdapter?.selectName(mParamsMap["fansProvince"] ?: "")
            setFansFromArea(mParamsMap["fansProvince"] ?: "")
        }
        // Starts with an empty summary. Any stored fansProvince is shown only when show() runs.
        setFansFromArea("")
    }


    private fun setFansFromArea(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).setValue(title)
    }

    /**
     * Removes the key, unlike the item click, which stores "".
     */
    private fun resetFansFromArea() {
        mParamsMap.remove("fansProvince")
        mFansFromAreaAdapter?.selectName("")
        setFansFromArea("")
    }

    private var mIsShopHostAdapter: BaseTypeAdapter? = null

    /**
     * Three fixed rows. The chosen row's index becomes the stored code: index 1 gives "1", index 2
     * gives "0", and 不限 gives "". show() turns these codes back into the same labels, so the
     * wording here and there must match.
     */
    private fun initIsShopHost() {
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsShopHost).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvDriver = rootView.findViewById<RecyclerView>(R.id.rvPresell)
        rvDriver.layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("只看店播号")
        list.add("不看店播号")
        mIsShopHostAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsShopHostAdapter
        mIsShopHostAdapter?.setOnItemClickListener { adapter, itemView, position ->

            val select = adapter.data[position] as String

            // mTitle holds the selected label. A repeat click on it is ignored.
            if (select == mIsShopHostAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            val title = if (select.equals("不限")) {
                ""
            } else {
                select
            }
            // The index of the label, not the click position, picks the code; for example the
            // second row, 只看店播号, is index 1 and stores "1".
            val isShopHost: String = when (list.indexOf(select)) {
                1 -> {
                    "1"
                }
                2 -> {
                    "0"
                }
                else -> {
                    ""
                }
            }
            mParamsMap["isCoopShopUser"] = isShopHost

            mIsShopHostAdapter?.select(select)
            setIsShopHostText(title)
        }
        setIsShopHostText("")
    }

    private fun setIsShopHostText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsShopHost).setValue(title)
    }

    /**
     * Removes isCoopShopUser and clears the highlight and summary.
     */
    private fun resetIsShopHost() {
        mParamsMap.remove("isCoopShopUser")
        mIsShopHostAdapter?.select("")
        setIsShopHostText("")
    }

    private var mIsRecommendAdapter: BaseTypeAdapter? = null

    /**
     * Uses the same label-to-code scheme as initIsShopHost, but the labels come from
     * array_is_zhiyi_recommend. show() maps "1" and "0" back to 只看推荐达人 and 不看推荐达人, so these must
     * be entries 1 and 2 of that array for the highlight to return.
     */
    private fun initIsRecommend() {
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvDriver = rootView.findViewById<RecyclerView>(R.id.rvPresell)
        rvDriver.layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.addAll(mActivity.resources.getStringArray(R.array.array_is_zhiyi_recommend))
        mIsRecommendAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsRecommendAdapter
        mIsRecommendAdapter?.setOnItemClickListener { adapter, itemView, position ->

            val select = adapter.data[position] as String

            if (select == mIsRecommendAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            val title = if (select.equals("不限")) {
                ""
            } else {
                select
            }


            // Index 1 stores "1" and index 2 stores "0" under isRecommend. Any other row,
            // including 不限 at index 0, stores "".
            val isShopHost: String = when (list.indexOf(select)) {
                1 -> {
                    "1"
                }
                2 -> {
                    "0"
                }
                else -> ""
            }
            mParamsMap["isRecommend"] = isShopHost

            mIsRecommendAdapter?.select(select)
            setIsRecommend(title)
        }
        setIsRecommend("")
    }


    private fun setIsRecommend(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).setValue(title)
    }

    private fun resetIsRecommend() {
        mParamsMap.remove("isRecommend")
        mIsRecommendAdapter?.select("")
        setIsRecommend("")
    }

    private var mHostGenderAdapter: BaseTypeAdapter? = null

    /**
     * Fixed rows 不限, 男 and 女. Index 1 stores gender "1", index 2 stores "2", and 不限 stores "".
     */
    private fun initHostGender() {
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvDriver = rootView.findViewById<RecyclerView>(R.id.rvPresell)
        rvDriver.layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("男")
        list.add("女")
        mHostGenderAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mHostGenderAdapter
        mHostGenderAdapter?.setOnItemClickListener { adapter, itemView, position ->

            val select = adapter.data[position] as String

            if (select == mHostGenderAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            val title = if (select.equals("不限")) {
                ""
            } else {
                select
            }

            // The codes 1 and 2 are what show() reads back to restore 男 and 女.
            val gender: String = when (list.indexOf(select)) {
                1 -> {
                    "1"
                }
                2 -> {
                    "2"
                }
                else -> {
                    ""
                }
            }
            mParamsMap["gender"] = gender

            mHostGenderAdapter?.select(select)
            setHostGender(title)
        }
        setHostGender("")
    }

    private fun setHostGender(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGender).setValue(title)
    }

    /**
     * Removes gender and clears the highlight and summary.
     */
    private fun resetHostGender() {
        mParamsMap.remove("gender")
        mHostGenderAdapter?.select("")
        setHostGender("")
    }

    private var mFansGenderAdapter: BaseTypeAdapter? = null

    /**
     * Same pattern as host gender, under fansGender. Index 1 stores "1" and index 2 stores "2",
     * and show() maps these back to the two labels listed here.
     */
    private fun initFansGender() {
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvDriver = rootView.findViewById<RecyclerView>(R.id.rvPresell)
        rvDriver.layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("男性粉丝更多")
        list.add("女性粉丝更多")
        mFansGenderAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansGenderAdapter
        mFansGenderAdapter?.setOnItemClickListener { adapter, itemView, position ->

            val select = adapter.data[position] as String

            if (select == mFansGenderAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            val title = if (select.equals("不限")) {
                ""
            } else {
                select
            }


            val gender: String = when (list.indexOf(select)) {
                1 -> {
                    "1"
                }
                2 -> {
                    "2"
                }
                else -> {
                    ""
                }
            }
            mParamsMap["fansGender"] = gender

            mFansGenderAdapter?.select(select)
            setFansGender(title)
        }
        setFansGender("")
    }

    private fun setFansGender(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansGender).setValue(title)
    }

    /**
     * Removes fansGender and clears the highlight and summary.
     */
    private fun resetFansGender() {
        mParamsMap.remove("fansGender")
        mFansGenderAdapter?.select("")
        setFansGender("")
    }

    /**
     * Slides the panel up from one full panel height below its final place over 500 ms. The dimmed
     * background is applied only when the slide ends, so the overlay does not darken before the
     * panel arrives.
     */
    private fun showView() {
        val show = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f)
        show.duration = 500
        mContentView.visibility = View.VISIBLE

        show.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        mContentView.startAnimation(show)
    }

    /**
     * mContentView must be assigned first, because every init method looks up its FilterItemView
     * through it. Each init only builds its own section, so their order affects only which
     * sections exist when later steps run.
     */
    private fun onViewCreate(rootView: View) {
        mContentView = rootView
        mViewLoading = rootView.findViewById(R.id.viewLoading)
        initIsShopHost()
        initPrice()
        initLiveSale()
        initCategory()
        initHostScore()
        initLiveSaleAmount()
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

    private var mFansAgeAdapter: BaseTypeAdapter? = null

    /**
     * Labels come from tiktok_array_host_fans_age_range. Unlike the coded sections, the chosen
     * label text itself is stored under fansAgeName, and show() passes that text straight back to
     * select.
     */
    private fun initFansAgeRange() {
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvDriver = rootView.findViewById<RecyclerView>(R.id.rvPresell)
        rvDriver.layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.addAll(AppUtils.resource.getStringArray(R.array.tiktok_array_host_fans_age_range))
        mFansAgeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansAgeAdapter
        mFansAgeAdapter?.setOnItemClickListener { adapter, _, position ->

            var select = adapter.data[position] as String

            if (select == mFansAgeAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            // 不限 is stored as "", so the summary stays empty and show() later selects "" for it.
            if (select.equals("不限")) {
                select = ""
            }

            mParamsMap["fansAgeName"] = select
            mFansAgeAdapter?.select(select)
            setFansAgeRangeText(select)
        }

        setFansAgeRangeText("")
    }

    private fun setFansAgeRangeText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).setValue(title)
    }

    /**
     * Removes fansAgeName and clears the highlight and summary.
     */
    private fun resetFansAgeRange() {
        mParamsMap.remove("fansAgeName")
        mFansAgeAdapter?.select("")
        setFansAgeRangeText("")
    }

    private var mIsBrandGoodsAdapter: BaseTypeAdapter? = null

    /**
     * Follows the same three-row scheme as the shop host section, stored under hasOfficialBrand:
     * index 1 gives "1", index 2 gives "0", and 不限 gives "".
     */
    private fun initIsBrandGoods() {
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvDriver = rootView.findViewById<RecyclerView>(R.id.rvPresell)
        rvDriver.layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("只看品牌官方")
        list.add("不看品牌官方")
        mIsBrandGoodsAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsBrandGoodsAdapter
        mIsBrandGoodsAdapter?.setOnItemClickListener { adapter, itemView, position ->

            val select = adapter.data[position] as String

            if (select == mIsBrandGoodsAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            val title = if (select.equals("不限")) {
                ""
            } else {
                select
            }
            val isBrandGoods: String = when (list.indexOf(select)) {
                1 -> {
                    "1"
                }
                2 -> {
                    "0"
                }
                else -> {
                    ""
                }
            }
            mParamsMap["hasOfficialBrand"] = isBrandGoods

            mIsBrandGoodsAdapter?.select(select)
            setIsBrandGoodsText(title)
        }
        setIsBrandGoodsText("")
    }

    private fun setIsBrandGoodsText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).setValue(title)
    }

    /**
     * Removes hasOfficialBrand and clears the highlight and summary.
     */
    private fun resetIsBrandGoods() {
        mParamsMap.remove("hasOfficialBrand")
        mIsBrandGoodsAdapter?.select("")
        setIsBrandGoodsText("")
    }

    private var mHostAreaFirstAdapter: TiktokAreaFirstAdapter? = null
    private var mHostAreaSecondAdapter: TiktokAreaSecondAdapter? = null

    /**
     * Reuses the two-level category layout for province and city, with both lists visible.
     * Provinces arrive later through onFromAreaSuc. Choosing a province replaces the city list
     * with that province's cityArr and drops any stored city.
     */
    private fun initHostArea() {
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvCategorySecond = rootView.findViewById<RecyclerView>(R.id.rvCategorySecond)
        rvCategorySecond.layoutManager = LinearLayoutManager(mActivity)
        rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mHostAreaSecondAdapter = TiktokAreaSecondAdapter(R.layout.item_goods_second)
        mHostAreaFirstAdapter = TiktokAreaFirstAdapter(R.layout.item_goods_first)
        rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mHostAreaFirstAdapter
        rootView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mHostAreaSecondAdapter
        // The cast requires the root of empty_category_list to be a TextView. The text asks the
        // user to choose a province first.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyView.text = mActivity.resources.getString(R.string.select_province_first)
        mHostAreaSecondAdapter?.setEmptyView(emptyView)
        mHostAreaFirstAdapter?.setOnItemClickListener { adapter, view1, position ->
            val data = adapter.data[position]
            if (data !is TiktokFromAreaBean) {
                return@setOnItemClickListener
            }
            val area = mParamsMap["province"] ?: ""
            val province = data.province ?: return@setOnItemClickListener

            // 不限 clears both province and city through resetHostArea instead of being stored.
            if (province == "不限") {
                resetHostArea()
                return@setOnItemClickListener
            }

            if (province.contentEquals(area)) {
                return@setOnItemClickListener
            }
            // The old city belonged to another province, so it is removed before the new province
            // is stored.
            mParamsMap.remove("city")
            mParamsMap["province"] = province
            mHostAreaFirstAdapter?.selectName(province)
            setHostArea()
            mHostAreaSecondAdapter?.selectId("")
            rvCategorySecond.scrollToPosition(0)
            mHostAreaSecondAdapter?.setNewData(data.cityArr)
        }

        // City rows are plain strings. Row 0 stands for the whole province and is stored as "".
        // Any other row stores its text as city.
        mHostAreaSecondAdapter?.setOnItemClickListener { adapter, view1, position ->
            val data = adapter.data[position] as String
            val area = mParamsMap["city"] ?: ""
            // A repeat click on the stored city exits the listener straight from inside this
            // expression.
            val cityId = if (data.contentEquals(area)) {
                return@setOnItemClickListener
            } else {
                if (position == 0) {
                    ""
                } else {
                    data
                }
            }
            mParamsMap["city"] = cityId
            mHostAreaSecondAdapter?.selectId(cityId)
            setHostArea()
        }

        // Restores a province and city that were passed in at construction. No province means
        // there is nothing to restore. The province list may still be empty here, because it
        // arrives later through onFromAreaSuc.
        val area = if (mParamsMap["province"].isNullOrBlank()) {
            null
        } else {
            mParamsMap["province"] ?: ""
        }
        val city = mParamsMap["city"] ?: ""
        if (area == null) {
            return
        }
        mHostAreaFirstAdapter?.selectName(area)

        mHostAreaSecondAdapter?.selectId(city)
        setHostArea()
    }

    /**
     * Stores empty strings instead of removing the keys, and clears the city list so its empty
     * view shows again.
     */
    private fun resetHostArea() {
        mParamsMap["province"] = ""
        mParamsMap["city"] = ""
        mHostAreaFirstAdapter?.selectName("")
        mHostAreaSecondAdapter?.newData(mutableListOf())
        setHostArea()
    }

    /**
     * The summary shows the city if one is stored, otherwise the province, and otherwise "". For
     * example, a stored province with city "" shows the province.
     */
    private fun setHostArea() {
        var area = mParamsMap["city"]
        var title = area
        if (area.isNullOrEmpty()) {
            var city = mParamsMap["province"]
            if (city.isNullOrEmpty()) {
                title = ""
            } else {
                title = city
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).setValue(title ?: "")
    }

    private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mStyleSecondAdapter: BaseCategorySecondAdapter? = null

    /**
     * Builds the style section. Its hidden first-level list receives the category list with a 不限
     * header in onCategoryDataSuc, and its second-level list receives tags from onStyleDataSuc.
     * Both levels share rootCategoryId with the goods category section.
     */
    private fun initCategoryStyle() {
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvCategorySecond = rootView.findViewById<RecyclerView>(R.id.rvCategorySecond)
        rvCategorySecond.layoutManager = LinearLayoutManager(mActivity)
        val rvCategoryFirst = rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
        rvCategoryFirst.layoutManager = LinearLayoutManager(mActivity)

        mStyleSecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mStyleFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mStyleFirstAdapter
        rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        rootView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mStyleSecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyView.text = mActivity.resources.getString(R.string.selecet_category_first)
        mStyleSecondAdapter?.setEmptyView(emptyView)
        mStyleFirstAdapter?.setOnItemClickListener { adapter, view1, position ->
            val data = adapter.data[position]
            if (data !is CategoryBean) {
                return@setOnItemClickListener
            }
            val categoryId = mParamsMap["rootCategoryId"] ?: ""
            val name = data.first?.name
            // A first level named 不限 resets only the style tag, leaving rootCategoryId and
            // industry as they were.
            if (name == "不限") {
                resetCategoryStyle()
                return@setOnItemClickListener
            }
            val firstId = data.first?.id ?: return@setOnItemClickListener
            if (firstId.contentEquals(categoryId)) {
                return@setOnItemClickListener
            }
            mParamsMap["rootCategoryId"] = firstId
            // A tag from the previous parent does not apply to the new one, so it is dropped.
            mParamsMap.remove("styleTag")
            // industry receives a shortened name from changeName; for example, the name 女装/女士精品
            // becomes 女装.
            mParamsMap["industry"] = changeName(data.first?.name ?: "")
            mStyleFirstAdapter?.selectId(firstId)
            mPresenter?.getStyleData(firstId)
            setCategoryStyleText()
            rvCategorySecond.scrollToPosition(0)
            // The old tags are cleared at once so they cannot be picked. onStyleDataSuc refills
            // the list when the presenter replies.
            mStyleSecondAdapter?.setNewData(null)
        }

        // Style tags have no separate id. The tag name is both the stored styleTag value and the
        // selection key.
        mStyleSecondAdapter?.setOnItemClickListener { adapter, view1, position ->
            val data = adapter.data[position]
            if (data !is CategoryBean.Second) {
                return@setOnItemClickListener
            }
            val ctId = mParamsMap["styleTag"] ?: ""
            val secondId = data.name ?: return@setOnItemClickListener
            if (secondId.contentEquals(ctId)) {
                return@setOnItemClickListener
            }
            // Row 0 is the 不限 entry that onStyleDataSuc puts first, so it stores an empty tag.
            val newCteId = if (position == 0) {
                ""
            } else {
                secondId
            }
            mParamsMap["styleTag"] = newCteId
            mStyleSecondAdapter?.selectId(newCteId)
            setCategoryStyleText()
        }
    }

    /**
     * Stores an empty styleTag and clears the highlight. The tag list and rootCategoryId stay as
     * they are.
     */
    private fun resetCategoryStyle() {
        mParamsMap["styleTag"] = ""
        mStyleSecondAdapter?.selectId("")
        setCategoryStyleText()
    }

    /**
     * The summary is the stored tag name itself, or empty.
     */
    private fun setCategoryStyleText() {
        var title = mParamsMap["styleTag"] ?: ""
        if (title.isEmpty()) {
            title = ""
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).setValue(title)
    }

    /**
     * Gives accordion behaviour. Every section except the one at the given index is collapsed if
     * it is open. Sections already collapsed are left alone, because changeStatus toggles the
     * state.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item) {
                if (!it.value.isCollapse()) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * Each listener passes its section's key in mFiItems. Only an expand event (isCollapse false)
     * collapses the others, so the collapses made inside collapseOtherItem do not start another
     * round.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(0)
                }
            }
        })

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
        mContentView.findViewById<FilterItemView>(R.id.mFiPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiLiveSale).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiLiveSaleAmount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(12)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiHostScore).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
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
     * Maps four long first-level category names to the short forms stored as industry. Any other
     * name passes through unchanged.
     */
    private fun changeName(title: String): String {
        return when (title) {
            "童装/婴儿装/亲子装" -> {
                "童装"
            }
            "流行男鞋" -> {
                "男鞋"
            }
            "童鞋/婴儿鞋/亲子鞋" -> {
                "童鞋"
            }
            "女装/女士精品" -> {
                "女装"
            }
            else -> {
                title
            }
        }
    }

    /**
     * Snapshots the whole activity window into a bitmap and blurs it with radius 20 for the panel
     * background. Bitmap.createBitmap throws for a zero width or height, so this needs the decor
     * view to have been laid out already.
     */
    private fun initRootView(rootView: View) {
        val decorView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bitmap))
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20F)
        rootView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The spacer matching the status bar height keeps the panel content below the status bar.
        rootView.findViewById<View>(R.id.mViewStatusBar)?.layoutParams?.height = statusBarHeight

        rootView.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            // Taps that come too close together are dropped by AppUtils.isFastClick.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        // These keys must match the indexes passed to collapseOtherItem in addStatusListener.
        mFiItems = hashMapOf()
        mFiItems?.run {
            put(0, rootView.findViewById(R.id.mFiCategory))
            put(1, rootView.findViewById(R.id.mFiCategoryStyle))
            put(2, rootView.findViewById(R.id.mFiFansCount))
            put(3, rootView.findViewById(R.id.mFiHostArea))
            put(4, rootView.findViewById(R.id.mFiHostGender))
            put(5, rootView.findViewById(R.id.mFiFansArea))
            put(6, rootView.findViewById(R.id.mFiFansGender))
            put(7, rootView.findViewById(R.id.mFiIsBrandGoods))
            put(8, rootView.findViewById(R.id.mFiIsZhiyiRecommend))
            put(9, rootView.findViewById(R.id.mFiIsShopHost))
            put(10, rootView.findViewById(R.id.mFiPrice))
            put(11, rootView.findViewById(R.id.mFiLiveSale))
            put(12, rootView.findViewById(R.id.mFiLiveSaleAmount))
            put(13, rootView.findViewById(R.id.mFiHostScore))
            put(14, rootView.findViewById(R.id.mFiFansAge))
        }

        rootView.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Starts the slide-out and then passes the live mParamsMap, not a copy, to the
            // callback.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                hide()
                mFunction(mParamsMap)
            }

            // Calls the reset method of each of the fifteen sections. rootCategoryId, industry and
            // any keys the caller supplied that no section owns are left in the map.
            override fun onLeftClick() {
                resetIsShopHost()
                resetHostArea()
                resetCategory()
                resetPrice()
                resetLiveSale()
                resetCategoryStyle()
                resetIsRecommend()
                resetFansGender()
                resetHostGender()
                resetFansFromArea()
                resetIsBrandGoods()
                resetFansCount()
                resetLiveSaleAmount()
                resetHostScore()
                resetFansAgeRange()
            }
        })
    }

    /**
     * The panel is its own presenter view, so presenter results come back through the overridden
     * callbacks below.
     */
    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * The order matters. Params are copied before any init reads them, onViewCreate assigns
     * mContentView before addStatusListener uses it, and the presenter requests go out only after
     * the adapters they fill exist.
     */
    init {
        if (paramsMap != null) {
            for ((key, value) in paramsMap) {
                mParamsMap[key] = value
            }
        }
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        mPresenter?.getCategoryData()
        mPresenter?.getFromAreaList()
        showView()
    }

    /**
     * Hides the panel only if it is still showing, detaches from the presenter, and frees the blur
     * bitmap. The ImageView is cleared first so it never draws a recycled bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(null)
        mBlur?.takeIf { !it.isRecycled }?.recycle()
    }

    /**
     * 隐藏弹窗
     */
    override fun hide() {
        // Slides the panel down by its own height over 500 ms. The dim is removed as soon as the
        // slide starts. When it ends, every open section is collapsed and the panel is set to
        // GONE, so the next showView starts with all sections closed.
        val hidden = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f)
        hidden.duration = 500
        hidden.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.values?.forEach {
                    if (!it.isCollapse()) {
                        it.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(hidden)
    }

    /**
     * 具体显示
     */
    override fun show(paramsMap: HashMap<String, String>, type: String, function: ((HashMap<String, String>) -> Unit)) {

        // Starts from a fresh map filled from the caller's params, so values from the previous
        // session do not carry over.
        mParamsMap = hashMapOf()
        if (paramsMap != null) {
            for ((key, value) in paramsMap) {
                mParamsMap[key] = value
            }
        }
        mFunction = function
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        // The watchers are removed before the EditTexts are refilled. Otherwise setText would run
        // savePrice and saveSaleCount and overwrite the params just loaded. They are attached
        // again near the end of show().
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFansNum).removeTextChangedListener(mFansCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFansNum).removeTextChangedListener(mFansCountMaxTextListener)

        val categoryId = mParamsMap["rootCategoryId"] ?: ""
        val secondId = mParamsMap["categoryId"] ?: ""

        mGoodsCategoryFirstAdapter?.selectId(categoryId)
        mGoodsCategorySecondAdapter?.selectId(secondId)
        val categoryTitle = StringBuilder()
        // Rebuilds the goods category state from the stored ids. A blank rootCategoryId empties
        // the child list. Otherwise the matching first level supplies the children, and a child
        // whose id equals categoryId supplies the summary text and is copied into category.
        mGoodsCategoryFirstAdapter?.data?.forEach { data ->
            if (categoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }else {
                val firstId = data.first?.id ?: ""
                if (firstId.isNotBlank() && categoryId.contentEquals(firstId)) {
                    categoryTitle.append("")
                    mGoodsCategorySecondAdapter?.setNewData(data.second)
                }
            }


            if (secondId.isBlank()) {
                return@forEach
            }
            data.second?.forEach {
                val id = it.id ?: ""
                if (id.isNotBlank() && secondId.contentEquals(id)) {
                    mParamsMap["category"] = id
                    categoryTitle.append(it.name)
                }
            }
        }
        setCategoryText(categoryTitle.toString())


        // The style section follows the same rootCategoryId. Its tags are requested again, and
        // onStyleDataSuc refills them.
        mStyleFirstAdapter?.selectId(categoryId)
        mStyleSecondAdapter?.selectId(mParamsMap["styleTag"] ?: "")
        if (categoryId == "") {
            mStyleSecondAdapter?.setNewData(null)
        }else {
            mPresenter?.getStyleData(categoryId)
        }
        setCategoryStyleText()

        val minFans = mParamsMap["fansLower"] ?: ""
        val maxFans = mParamsMap["fansHigher"] ?: ""
        mFansCountAdapter?.select(minFans, maxFans)
        // If the stored fan bounds equal a preset, including the empty pair of the 不限 entry, the
        // boxes are left blank and only the grid shows the choice. Typed bounds are put back into
        // the boxes instead.
        val isSaleExistList = isSaleExistList(minFans, maxFans)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinFansNum).setText(if(isSaleExistList) "" else minFans)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxFansNum).setText(if(isSaleExistList) "" else maxFans)
        setFansCountText()

        var area = mParamsMap["province"] ?: ""
        var city = mParamsMap["city"] ?: ""


        mHostAreaFirstAdapter?.selectName(area)
        mHostAreaSecondAdapter?.selectId(city)
        // Without a stored province the city list is emptied. Otherwise it gets the cities of the
        // first province entry with a matching name, or null if the provinces have not arrived
        // yet.
        if (area == "") {
            mHostAreaSecondAdapter?.setNewData(null)
        }else {
            val list = mHostAreaFirstAdapter?.data?.filter { it.province == area }
            mHostAreaSecondAdapter?.setNewData(list?.getOrNull(0)?.cityArr)
        }
        setHostArea()

        val isBrandGoods = mParamsMap["hasOfficialBrand"] ?: ""
        // The stored code is turned back into the exact row label so the adapter can highlight it.
        // A code other than "1" or "0" shows no selection.
        val hostBrandTitle = when (isBrandGoods) {
            "1" -> "只看品牌官方"
            "0" -> "不看品牌官方"
            else -> ""
        }
        mIsBrandGoodsAdapter?.select(hostBrandTitle)
        setIsBrandGoodsText(hostBrandTitle)

        val isRecommend = mParamsMap["isRecommend"] ?: ""
        // These two labels must equal the entries in array_is_zhiyi_recommend, or the restored
        // choice will not be highlighted.
        val isRecommendTitle = when (isRecommend) {
            "1" -> "只看推荐达人"
            "0" -> "不看推荐达人"
            else -> ""
        }
        mIsRecommendAdapter?.select(isRecommendTitle)
        setIsRecommend(isRecommendTitle)

        val isShopHost = mParamsMap["isCoopShopUser"] ?: ""
        val isShopHostTitle = when (isShopHost) {
            "1" -> "只看店播号"
            "0" -> "不看店播号"
            else -> ""
        }
        mIsShopHostAdapter?.select(isShopHostTitle)
        setIsShopHostText(isShopHostTitle)

        val fansGender = mParamsMap["fansGender"] ?: ""
        val fansGenderTitle = when (fansGender) {
            "1" -> "男性粉丝更多"
            "2" -> "女性粉丝更多"
            else -> ""
        }
        mFansGenderAdapter?.select(fansGenderTitle)
        setFansGender(fansGenderTitle)

        val hostGender = mParamsMap["gender"] ?: ""
        val hostGenderTitle = when (hostGender) {
            "1" -> "男"
            "2" -> "女"
            else -> ""
        }
        mHostGenderAdapter?.select(hostGenderTitle)
        setHostGender(hostGenderTitle)

        // The fans province is stored as its display name, so it feeds both the highlight and the
        // summary directly.
        val fansArea = mParamsMap["fansProvince"] ?: ""
        mFansFromAreaAdapter?.selectName(fansArea)
        setFansFromArea(fansArea)

        // 直播销量
        setLiveSaleText()
        // 直播销售额
        setLiveSaleAmountText()
        // 主播评分
        setHostScoreText()
        // 客单价
        setPriceText()

        // The age range is stored as its label, so it is passed straight back to the adapter.
        val fansAgeName = mParamsMap["fansAgeName"]
        mFansAgeAdapter?.select(fansAgeName ?: "")
        setFansAgeRangeText(fansAgeName ?: "")

        // The watchers go back on only after every box has been refilled, so from here typing
        // updates mParamsMap again.
        mContentView.findViewById<EditText>(R.id.etMinFansNum).addTextChangedListener(mFansCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFansNum).addTextChangedListener(mFansCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)

        showView()
    }

    /**
     * An empty tag list hides the whole style section. Otherwise a 不限 row with an empty id goes
     * first, followed by one row per tag, using the tag text as both id and name.
     */
    override fun onStyleDataSuc(list: ArrayList<String>) {
        val dataList = ArrayList<CategoryBean.Second>()
        if (list.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.VISIBLE
        dataList.add(CategoryBean.Second("", "不限"))
        list.forEach {
            dataList.add(CategoryBean.Second(it, it))
        }
        mStyleSecondAdapter?.setNewData(dataList)
        val list1 = ArrayList<String>()
        if (!list.isNullOrEmpty()) {
            list1.add("不限")
        }
        list1.addAll(list)
        // The first-level highlight is refreshed in case the category list arrived after the
        // stored rootCategoryId was set.
        val categoryId = mParamsMap["rootCategoryId"] ?: ""
        mStyleFirstAdapter?.selectId(categoryId)
        setCategoryStyleText()
    }

    /**
     * Returns true when the pair exactly matches one preset in mFancyCount. Matching uses string
     * equality, so "100000" and "1e5" differ. The 不限 preset has two empty bounds, so an unset
     * range ("" and "") also returns true.
     */
    private fun isSaleExistList(minFans: String?, maxFans: String?): Boolean {
        mFansCount?.forEach {
            if (!(it.minSale == null && it.maxSale == null) && it.minSale == minFans && it.maxSale == maxFans) {
                return true
            }
        }
        return false
    }

    /**
     * The loading view is optional, so both calls do nothing when it is absent.
     */
    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun showError(msg: String?) {

    }

    override fun complete() {

    }

    /**
     * An empty list hides the style section and leaves both category adapters unfilled. Otherwise
     * the style first level gets the list with a 不限 header in front, while the goods category
     * first level gets the list as it stands. The loop below then restores the child list and
     * summary for the stored ids, in the same way show() does.
     */
    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {
        val list1 = ArrayList<CategoryBean>()
        if (list.isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.GONE
            return
        }else {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.VISIBLE
            list1.add(CategoryBean(true, CategoryBean.First("", "不限")))
            list1.addAll(list)
        }
        mStyleFirstAdapter?.setNewData(list1)

        val categoryId = mParamsMap["rootCategoryId"] ?: ""
        mStyleFirstAdapter?.selectId(categoryId)
        // Tags are fetched only when a first level is already stored. Otherwise the style list
        // waits for a first-level click.
        if (categoryId.isNotEmpty()) {
            mPresenter?.getStyleData(categoryId)
        }

        mGoodsCategoryFirstAdapter?.setNewData(list)
        val goodsCategoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(categoryId)
        mGoodsCategorySecondAdapter?.selectId(goodsCategoryId)
        val categoryTitle = StringBuilder()
        mGoodsCategoryFirstAdapter?.data?.forEach { data ->

            if (categoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }else {
                val firstId = data.first?.id ?: ""
                if (firstId.isNotBlank() && categoryId.contentEquals(firstId)) {
                    categoryTitle.append("")
                    mGoodsCategorySecondAdapter?.setNewData(data.second)
                }
            }

            if (goodsCategoryId.isBlank()) {
                return@forEach
            }
            data.second?.forEach {
                val id = it.id ?: ""
                if (id.isNotBlank() && goodsCategoryId.contentEquals(id)) {
                    categoryTitle.append(it.name)
                }
            }
        }

        setCategoryText(categoryTitle.toString())
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {
    }

    /**
     * Both area adapters always receive the reply, even an empty one, while mAreaBean is replaced
     * only when the reply has entries.
     */
    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>) {
        if (!list.isNullOrEmpty()) {
            mAreaBean.clear()
            mAreaBean.addAll(list)
        }
        mHostAreaFirstAdapter?.setNewData(list)
        mFansFromAreaAdapter?.setNewData(list)
    }

    override fun showInvalidAccount(type: Int) {

    }

    /**
     * One watcher class serves all four number boxes. mType picks which bound the edited text is,
     * and the opposite bound is read from the other box each time, so the pair is always saved
     * together.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            s?.run {
                // Drops a single leading zero when more than one character is present; for
                // example, 05 becomes 5. Editing the Editable inside afterTextChanged makes
                // Android call this method again with the shorter text, so 007 ends as 7.
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }
                when (mType) {
                    1 -> minSaleCount(this)
                    2 -> maxSaleCount(this)
                    3 -> minSalePrice(this)
                    4 -> maxSalePrice(this)
                }
            }
        }

        /**
         * The max price comes from the edited text and the min from etMinPrice. Text that
         * toIntOrNull rejects, such as an empty box or a value above Int.MAX_VALUE, becomes null
         * and is stored as "".
         */
        private fun maxSalePrice(s: Editable) {
            var minSalePrice: Int? = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            var maxSalePrice: Int? = s?.toString()?.toIntOrNull()
            savePrice(minSalePrice, maxSalePrice)
        }

        private fun minSalePrice(s: Editable) {
            var minSalePrice: Int? = s?.toString()?.toIntOrNull()
            var maxSalePrice: Int? = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minSalePrice, maxSalePrice)
        }

        /**
         * The max fans bound comes from the edited text and the min from etMinFansNum. Both then
         * go through saveSaleCount, which swaps them if they are reversed.
         */
        private fun maxSaleCount(s: Editable) {
            var minSaleCount: Int? = mContentView.findViewById<EditText>(R.id.etMinFansNum).text.toString().toIntOrNull()
            var maxSaleCount: Int? = s?.toString()?.toIntOrNull()

            saveSaleCount(minSaleCount, maxSaleCount)
        }

        private fun minSaleCount(s: Editable) {
            var minSaleCount: Int? = s?.toString()?.toIntOrNull()
            var maxSaleCount: Int? = mContentView.findViewById<EditText>(R.id.etMaxFansNum).text.toString().toIntOrNull()

            saveSaleCount(minSaleCount, maxSaleCount)
        }

    }

}
