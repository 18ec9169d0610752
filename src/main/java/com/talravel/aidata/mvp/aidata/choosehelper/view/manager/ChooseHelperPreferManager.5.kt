package com.talravel.aidata.mvp.aidata.choosehelper.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

class ChooseHelperPreferManager(private var mActivity: Activity)
    : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mFollowCountData: List<FollowBean> = ArrayList()

    private var mMonthSaleCount: List<SaleBean> = ArrayList()
    private var mGoodsDateAdapter: BaseTypeAdapter? = null

    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mMonthGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    private fun setDateText() {
        val startDate = mParamsMap["startDate"] ?: ""
        val endDate = mParamsMap["endDate"] ?: ""
        val dates = AppUtils.resource.getStringArray(R.array.zk_array_date)
        val text = StringBuilder()
        // The presets are checked in a fixed order, and each one needs its own start date with
        // yesterday as the end. Any other pair counts as a custom range, which selects dates[3].
        // The array must hold at least four entries.
        when {
            startDate == DateUtils.sevenBeforeDate && endDate == DateUtils.yesterdayDate -> {
                text.append(dates[0])
                mGoodsDateAdapter?.select(dates[0])
            }
            startDate == DateUtils.getDate(-(15)) && endDate == DateUtils.yesterdayDate -> {
                text.append(dates[1])
                mGoodsDateAdapter?.select(dates[1])
            }
            startDate == DateUtils.lastMonthDate && endDate == DateUtils.yesterdayDate -> {
                text.append(dates[2])
                mGoodsDateAdapter?.select(dates[2])
            }
            else -> {
                // A single-day range shows its date once rather than as "d至d".
                if (!startDate.contentEquals(endDate)) {
                    text.append(startDate)
                    text.append("至")
                    text.append(endDate)
                } else {
                    text.append(startDate)
                }
                mGoodsDateAdapter?.select(dates[3])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).setValue(text.toString())
    }

    private fun setSeasonText() {
        val yearSeason = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.fiSeason).setValue(yearSeason)
    }

    /**
     * Both price bounds are reset to empty strings rather than removed, and the preset selection
     * and label are reset to match.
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
     * A null description shows no message, but loading is still hidden.
     */
    override fun onGetPropertyDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    /**
     * The saved ids are re-selected after the new list is set, because setNewData replaces the
     * adapter's data.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        val cateId = mParamsMap["rootCategoryId"] ?: ""
        val productCateId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(cateId)
        mGoodsCategorySecondAdapter?.selectId(productCateId)

        val categoryData = mGoodsCategoryFirstAdapter?.data
        val categoryName = StringBuilder()
        if (categoryData != null) {
            for (first in categoryData) {
                // With no root id, the second-level list is emptied and no name is built.
                if (cateId.isNullOrBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                } else {
                    val firstId = first.first?.id ?: ""
                    if (!firstId.isBlank() && cateId.contentEquals(firstId)) {
                        categoryName.append(first.first?.rootCategoryShortName
                                ?: first.first?.name)
                        // The short name is preferred, then the full name, then an empty string,
                        // so the map never holds null here.
                        mParamsMap["rootCategoryName"] = first.first?.rootCategoryShortName
                                ?: first.first?.name ?: ""
                        mGoodsCategorySecondAdapter?.setNewData(first.second)
                    }
                    // Every first-level group is searched for the second-level id, not only the
                    // matching root. The name ends up as "root second", for example "R S", and
                    // either part may be absent.
                    if (!productCateId.isBlank()) {
                        first.second?.let {
                            for (secondCategoryBean in it) {
                                val secondId = secondCategoryBean.id ?: ""
                                if (!secondId.isBlank() && productCateId.contentEquals(secondId)) {
                                    categoryName.append(" ")
                                    mParamsMap["categoryName"] = secondCategoryBean.name ?: ""
                                    categoryName.append(secondCategoryBean.name)
                                }
                            }
                        }
                    }
                }
            }
        }
        setCategoryText(categoryName.toString())

        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    private var mFollowCountMinTextListener: TextChangedListener? = null
    private var mFollowCountMaxTextListener: TextChangedListener? = null

    private fun initFollowCount() {
        mFollowCountData = initFollowData()
        // With a non-null root, inflate attaches the layout and returns the root FrameLayout. The
        // lookups below therefore search that container.
        val map = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_follow_count,
                mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))

        map.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        map.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)

        // The presets are laid out in a three-column grid.
        map.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        map.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter

        // The preset matching the saved bounds is highlighted. When the bounds were typed by hand,
        // no preset may match.
        val minSelect = mParamsMap["minCollect"]
        val maxSelect = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(minSelect, maxSelect)

        // Tapping the preset that is already selected does nothing, so no redraw or text update
        // happens.
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as FollowBean
            if (item.minFollow == mParamsMap["minCollect"] && item.maxFollow == mParamsMap["maxCollect"]) {
                return@setOnItemClickListener
            }
            // The fields are cleared before the map is written because setText fires the text
            // listeners. Whatever they store is then replaced by the preset's bounds.
            map.findViewById<EditText>(R.id.etMinFollow).setText("")
            map.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollect"] = item.minFollow ?: ""
            mParamsMap["maxCollect"] = item.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(item.minFollow, item.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }
    }

    /**
     * The labels show the argument order: the first value is the upper bound and the second the
     * lower, so "100以下" is (100, empty) and "100-200" is (200, 100). An empty string leaves that
     * side open, and "不限" leaves both open.
     */
    private fun initFollowData(): List<FollowBean> {
        val data = arrayListOf<FollowBean>()
        data.add(FollowBean("", "", "不限"))
        data.add(FollowBean("100", "", "100以下"))
        data.add(FollowBean("200", "100", "100-200"))
        data.add(FollowBean("1000", "200", "200-1000"))
        data.add(FollowBean("5000", "1000", "1000-5000"))
        data.add(FollowBean("10000", "5000", "5000-10000"))
        data.add(FollowBean("", "10000", "10000以上"))
        return data
    }

    /**
     * Either bound may be null, which leaves that side open. When both are present they are put in
     * order, so (500, 100) is stored as min 100, max 500.
     */
    private fun saveFollowCount(min: Int?, max: Int?) {
        var minFollow = min
        var maxFollow = max

        if (minFollow != null && maxFollow != null) {
            if (minFollow > maxFollow) {
                val temp = minFollow
                minFollow = maxFollow
                maxFollow = temp
            }
        }

        mParamsMap["minCollect"] = minFollow?.toString() ?: ""
        mParamsMap["maxCollect"] = maxFollow?.toString() ?: ""
        mGoodsFollowCountAdapter?.select(minFollow?.toString(), maxFollow?.toString())
        setFollowCountText()
    }

    private fun setFollowCountText() {
        val minFollowCount = mParamsMap["minCollect"]
        val maxFollowCount = mParamsMap["maxCollect"]

        val builder: StringBuilder = StringBuilder()
        // The label comes from the stored bounds. Equal bounds show one number ("300"), both
        // bounds show "100-200", only a min shows "200以上", only a max shows "100以下", and neither
        // leaves the label empty.
        if (!minFollowCount.isNullOrBlank() && !maxFollowCount.isNullOrBlank()) {
            if (minFollowCount.contentEquals(maxFollowCount)) {
                builder.append("$minFollowCount")
            } else {
                builder.append("${minFollowCount}-${maxFollowCount}")
            }
        } else if (!minFollowCount.isNullOrBlank()) {
            builder.append("${minFollowCount}以上")
        } else if (!maxFollowCount.isNullOrBlank()) {
            builder.append("${maxFollowCount}以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).setValue(builder.toString())
    }

    private var mMonthSaleCountMinTextListener: TextChangedListener? = null
    private var mMonthSaleCountMaxTextListener: TextChangedListener? = null

    private fun initMonthSaleCount() {
        mMonthSaleCount = initMonthSaleData()
        val map = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_month_sale_count,
                mContentView.findViewById<FilterItemView>(R.id.fiMonthSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))

        map.findViewById<EditText>(R.id.etMinMonthSale).addTextChangedListener(mMonthSaleCountMinTextListener)
        map.findViewById<EditText>(R.id.etMaxMonthSale).addTextChangedListener(mMonthSaleCountMaxTextListener)

        map.findViewById<RecyclerView>(R.id.rvMonthSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mMonthGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mMonthSaleCount)
        map.findViewById<RecyclerView>(R.id.rvMonthSaleCount).adapter = mMonthGoodsSaleCountAdapter

        val minSelect = mParamsMap["minMonthSaleCount"]
        val maxSelect = mParamsMap["maxMonthSaleCount"]
        mMonthGoodsSaleCountAdapter?.select(minSelect, maxSelect)

        // The click handling for the month sale items lives with the other month sale members
        mMonthGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            initMonthSaleCountClick(map, adapter, view, position)
        }
    }

}
