package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsFirstSaleAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Filter panel manager for the industry pre-sale screen. Filter state lives in mParamsMap, where
 * an empty string marks a bound as unset, and each FilterItemView shows a text summary of its
 * range.
 */
class IndustryPreSaleChooseManager:BaseGoodsFilterContract.View,GoodsMainManagerImpl {

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Makes the filter items behave as an accordion: when one item expands (isCollapse is false),
     * every other item is collapsed. Each number passed to collapseOtherItem must equal that
     * item's key in mFiItems, or the item will collapse itself or stay open beside another.
     */
    private fun addStatusListener() {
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
        mContentView.findViewById<FilterItemView>(R.id.mFiIsAggPreSale).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(11)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(12)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiArea)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(13)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsTodaySale)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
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
    }

    /**
     * Clearing first keeps repeated calls from duplicating entries. "不限" always sits at index 0,
     * ahead of the resource array.
     */
    private fun initLengthData() {
        mLengthData.clear()
        mLengthData.add("不限")
        mLengthData.addAll(AppUtils.resource.getStringArray(R.array.zk_body_length))
    }

    private lateinit var mContentView: View

    /**
     * Holds the values of every filter. The save* methods write "" rather than removing a key, and
     * the set*Text methods read blank as "no bound".
     */
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mActivity: Activity
    /**
     * Keyed by the numbers passed to collapseOtherItem. While this is null, collapseOtherItem does
     * nothing.
     */
    private var mFiItems: HashMap<Int,FilterItemView>? = null
    /**
     * 价格
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    /**
     * 上架数
     */
    private var mBookCount: List<SaleBean>? = null
    /**
     * 销量
     */
    private var mSaleCount: List<SaleBean>? = null
    /**
     * 关注人数
     */
    private var mFollowCountData: List<FollowBean>? = null
    private var mLengthData: ArrayList<String> = ArrayList()

    /**
     * ============================店铺类型start ================================
     */
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    /**
     * ============================店铺类型end ================================
     */
    private var mViewLoading: View? = null
    /**
     * Entries with both bounds null are skipped, so the "不限" entry never counts as a match. The
     * comparison is on strings, so it must use the same form as Double.toString: a pick of 10.0
     * matches "10.0", not "10".
     */
    private fun isPriceExistList(min: String?, max: String?): Boolean {
        mPriceData?.forEach {
            if (it.minPrice != null || it.maxPrice != null){
                if (it.minPrice == min && it.maxPrice == max){
                    return true
                }
            }
        }
        return false

    }

    /**
     * Same rule as isPriceExistList, applied to mBookCount. Returns false while the list is null.
     */
    private fun isBookExistList(min: String?, max: String?): Boolean {
        mBookCount?.forEach {
            if (it.minSale != null || it.maxSale != null){
                if (it.minSale == min && it.maxSale == max){
                    return true
                }
            }
        }
        return false
    }

    private fun isSaleExistList(min: String?, max: String?): Boolean {
        mSaleCount?.forEach {
            if (it.minSale != null || it.maxSale != null){
                if (it.minSale == min && it.maxSale == max){
                    return true
                }
            }
        }
        return false
    }

    private fun isFollowExistList(min: String?, max: String?): Boolean {
        mFollowCountData?.forEach {
            if (it.minFollow != null || it.maxFollow != null){
                if (it.minFollow == min && it.maxFollow == max){
                    return true
                }
            }
        }
        return false
    }

    inner class OnPriceSelectListener : PriceView.OnPickListener {
        /**
         * Params are saved before the list is checked, so setPriceText always shows the new pick.
         * When both bounds are null, the list is reset to a single unbounded PriceBean.
         */
        override fun onPick(min: Double?, max: Double?) {
            savePriceParams(min, max)
            if (min == null && max==null){
                mPriceData?.clear()
                mPriceData?.add(PriceBean(null,null))
            }
            // A custom range is added to the list only if no entry with the same bounds is already
            // there.
            var isExist = isPriceExistList(min?.toString(), max?.toString())
            val priceBean = PriceBean(min?.toString(), max?.toString())
            if (!isExist){
                mPriceData?.add(priceBean)
            }
            setPriceText()
        }

    }

    /**
     * Null is stored as "" and not removed, so a later read gets a blank value instead of the
     * previous bound.
     */
    private fun savePriceParams(min: Double?, max: Double?){
        mParamsMap["minPrice"] = min?.toString() ?: ""
        mParamsMap["maxPrice"] = max?.toString() ?: ""
    }

    private fun setPriceText() {
        val mDialogPrice = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val valueBuilder = StringBuilder()
        if (minPrice.isNullOrBlank() && maxPrice.isNullOrBlank()) {
            valueBuilder.append("不限")
        } else {
            if (!minPrice.isNullOrBlank() && maxPrice.isNullOrBlank()) {
                // Any bound that parses to zero, such as "0.0", is shown as "0".
                valueBuilder.append(if (minPrice.toDouble() == 0.0) "0" else minPrice)
                valueBuilder.append("元以上")
            } else if (minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
                valueBuilder.append(if (maxPrice.toDouble() == 0.0) "0" else maxPrice)
                valueBuilder.append("元以下")
            } else {//minPrice and maxPrice not empty
                if (minPrice == maxPrice) {
                    valueBuilder.append(if (minPrice!!.toDouble() == 0.0) "0" else minPrice)
                    valueBuilder.append("元")
                } else {
                    valueBuilder.append(if (minPrice!!.toDouble() == 0.0) "0" else minPrice)
                    valueBuilder.append("~")
                    valueBuilder.append(if (maxPrice!!.toDouble() == 0.0) "0" else maxPrice)
                    valueBuilder.append("元")
                }
            }
        }

        mDialogPrice.setValue(valueBuilder.toString())
    }

    private fun saveBookParams(min: Int?, max: Int?){
        mParamsMap["minBook"] = min?.toString() ?: ""
        mParamsMap["maxBook"] = max?.toString() ?: ""
    }

    /**
     * Same layout as setPriceText but with Int parsing and no unit. Examples: "5" and "" give
     * "5以上"; "3" and "8" give "3~8".
     */
    private fun setBookText() {
        val minBook = mParamsMap["minBook"]
        val maxBook = mParamsMap["maxBook"]
        val valueBuilder = StringBuilder()
        if (minBook.isNullOrBlank() && maxBook.isNullOrBlank()) {
            valueBuilder.append("不限")
        } else {
            if (!minBook.isNullOrBlank() && maxBook.isNullOrBlank()) {
                valueBuilder.append(if (minBook.toInt() == 0) "0" else minBook)
                valueBuilder.append("以上")
            } else if (minBook.isNullOrBlank() && !maxBook.isNullOrBlank()) {
                valueBuilder.append(if (maxBook.toInt() == 0) "0" else maxBook)
                valueBuilder.append("以下")
            } else {//minBook and maxBook not empty
                if (minBook == maxBook) {
                    valueBuilder.append(if (minBook!!.toInt() == 0) "0" else minBook)
                } else {
                    valueBuilder.append(if (minBook!!.toInt() == 0) "0" else minBook)
                    valueBuilder.append("~")
                    valueBuilder.append(if (maxBook!!.toInt() == 0) "0" else maxBook)
                }
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)?.setValue(valueBuilder.toString())
    }

    private fun saveSaleParams(min: Int?, max: Int?){
        mParamsMap["minSale"] = min?.toString() ?: ""
        mParamsMap["maxSale"] = max?.toString() ?: ""
    }

    /**
     * Same rules as setBookText, applied to the minSale and maxSale keys.
     */
    private fun setSaleText() {
        val minSale = mParamsMap["minSale"]
        val maxSale = mParamsMap["maxSale"]
        val valueBuilder = StringBuilder()
        if (minSale.isNullOrBlank() && maxSale.isNullOrBlank()) {
            valueBuilder.append("不限")
        } else {
            if (!minSale.isNullOrBlank() && maxSale.isNullOrBlank()) {
                valueBuilder.append(if (minSale.toInt() == 0) "0" else minSale)
                valueBuilder.append("以上")
            } else if (minSale.isNullOrBlank() && !maxSale.isNullOrBlank()) {
                valueBuilder.append(if (maxSale.toInt() == 0) "0" else maxSale)
                valueBuilder.append("以下")
            } else {//minSale and maxSale not empty
                if (minSale == maxSale) {
                    valueBuilder.append(if (minSale!!.toInt() == 0) "0" else minSale)
                } else {
                    valueBuilder.append(if (minSale!!.toInt() == 0) "0" else minSale)
                    valueBuilder.append("~")
                    valueBuilder.append(if (maxSale!!.toInt() == 0) "0" else maxSale)
                }
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)?.setValue(valueBuilder.toString())
    }

    private fun saveFollowParams(min: Int?, max: Int?){
        mParamsMap["minFollowCount"] = min?.toString() ?: ""
        mParamsMap["maxFollowCount"] = max?.toString() ?: ""
    }

    /**
     * Same rules as setBookText, applied to the minFollowCount and maxFollowCount keys.
     */
    private fun setFollowText() {
        val minFollow = mParamsMap["minFollowCount"]
        val maxFollow = mParamsMap["maxFollowCount"]
        val valueBuilder = StringBuilder()
        if (minFollow.isNullOrBlank() && maxFollow.isNullOrBlank()) {
            valueBuilder.append("不限")
        } else {
            if (!minFollow.isNullOrBlank() && maxFollow.isNullOrBlank()) {
                valueBuilder.append(if (minFollow.toInt() == 0) "0" else minFollow)
                valueBuilder.append("以上")
            } else if (minFollow.isNullOrBlank() && !maxFollow.isNullOrBlank()) {
                valueBuilder.append(if (maxFollow.toInt() == 0) "0" else maxFollow)
                valueBuilder.append("以下")
            } else {
                if (minFollow == maxFollow) {
                    valueBuilder.append(if (minFollow!!.toInt() == 0) "0" else minFollow)
                } else {
                    valueBuilder.append(if (minFollow!!.toInt() == 0) "0" else minFollow)
                    valueBuilder.append("~")
                    valueBuilder.append(if (maxFollow!!.toInt() == 0) "0" else maxFollow)
                }
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)?.setValue(valueBuilder.toString())
    }


    /**
     * Only expanded items are toggled. Calling changeStatus on one that is already collapsed would
     * open it.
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

    private var mGoodsFirstSaleAdapter: GoodsFirstSaleAdapter? = null

    /**
     * Swaps the bounds when both are set and out of order, so 500 and 100 are stored as 100 and
     * 500. A single bound is kept as given. The adapter selection and the summary text both use
     * the swapped values.
     */
    private fun saveFirstSale(minFirstSale: Int?, maxFirstSale: Int?) {
        var min = minFirstSale
        var max = maxFirstSale
        if (min != null && max != null) {
            if (min > max) {
                val temp = min
                min = max
                max = temp
            }
        }
        mParamsMap["firstDayMinVolume"] = min?.toString() ?: ""
        mParamsMap["firstDayMaxVolume"] = max?.toString() ?: ""
        mGoodsFirstSaleAdapter?.select(min?.toString(), max?.toString())
        setFirstSaleText()
    }

    /**
     * When both bounds are blank, the summary is an empty string rather than "不限". One bound gives
     * "100以上" or "100以下", equal bounds a single number, and otherwise "100~500".
     */
    private fun setFirstSaleText() {
        val minFirstVolume = mParamsMap["firstDayMinVolume"]
        val maxFirstVolume = mParamsMap["firstDayMaxVolume"]
        val valueBuilder = StringBuilder()
        if (minFirstVolume.isNullOrBlank() || maxFirstVolume.isNullOrBlank()) {
            if (!minFirstVolume.isNullOrBlank()) {
                valueBuilder.append(minFirstVolume)
                valueBuilder.append("以上")
            } else if (!maxFirstVolume.isNullOrBlank()) {
                valueBuilder.append(maxFirstVolume)
                valueBuilder.append("以下")

            }
        } else {
            if (minFirstVolume == maxFirstVolume) {
                valueBuilder.append(minFirstVolume)
            } else {
                valueBuilder.append(minFirstVolume)
                valueBuilder.append("~")
                valueBuilder.append(maxFirstVolume)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale)
            .setValue(valueBuilder.toString())
    }


    /**
     * Both dates are stored even when empty. Only when both are empty is the date filter reset; a
     * single empty date still goes through setDateText.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["startDate"] = startDate
        mParamsMap["endDate"] = endDate
        if (startDate == "" && endDate == ""){
            resetDate()
        }else{
            setDateText()
        }
    }

    /**
     * The list is inflated and attached only on the first success, which is tracked by the adapter
     * being null. Later calls only replace the adapter data, so no second RecyclerView is added
     * into flContent.
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        if (mGoodsShopTypeAdapter == null) {
            // Passing flContent as the root attaches the inflated layout and returns flContent, so
            // the RecyclerView lookup below searches inside it.
            val presellView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(R.id.flContent))
            presellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            presellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                mGoodsShopTypeAdapter?.getItem(position)?.apply {
                    // The current isCheck value decides whether this shop type is removed from or
                    // added to the params, so the flag must flip only after that call.
                    if (isCheck) {
                        removeShopTypeParams(this)
                    } else {
                        addShopTypeParams(this)
                    }
                    isCheck = !isCheck
                }
                // Refreshes every row so the checkbox state matches the flipped isCheck.
                adapter.notifyDataSetChanged()
            }
        }
        mGoodsShopTypeAdapter?.setNewData(result)
    }

}
