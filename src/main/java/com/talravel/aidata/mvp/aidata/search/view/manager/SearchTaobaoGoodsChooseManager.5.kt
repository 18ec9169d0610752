package com.talravel.aidata.mvp.aidata.search.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

/**
 * The suppression is for saveFollowCount, which shadows its parameters with local vars so the
 * bounds can be swapped.
 */
@Suppress("NAME_SHADOWING")
class SearchTaobaoGoodsChooseManager(private val mActivity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    /**
     * 商品属性
     */
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private lateinit var mContentView: View
    private lateinit var mFollowCountData: List<FollowBean>
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private lateinit var mSaleCount: List<SaleBean>
    /**
     * Filter values are kept as strings. An empty string marks a cleared or open bound. Year
     * season, age and length are removed on reset instead.
     */
    private var mParamsMap = HashMap<String, String>()
    /**
     * These watchers are lateinit and must be assigned before initFollowCount or initSaleCount
     * runs. Otherwise adding them throws UninitializedPropertyAccessException.
     */
    private lateinit var mSaleCountMinTextListener: TextChangedListener
    private lateinit var mSaleCountMaxTextListener: TextChangedListener
    private lateinit var mFollowCountMinTextListener: TextChangedListener
    private lateinit var mFollowCountMaxTextListener: TextChangedListener

    private fun resetShopStyle() {
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }

    private fun resetProperty() {
        mParamsMap["propertyValue"] = ""
        // Both property adapters are emptied, so stale second-level values cannot outlive a
        // cleared first level.
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        // changeStatus is called only when the item is expanded, so an already collapsed item is
        // left as is.
        if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }

    private fun resetFollowCount() {
        mParamsMap["minCollect"] = ""
        mParamsMap["maxCollect"] = ""
        // setText("") also fires the attached text watchers. The map was cleared first and the
        // adapter selection is reset after.
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetSaleCount() {
        mParamsMap["minVolume"] = ""
        mParamsMap["maxVolume"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    private fun resetYearSeason() {
        mParamsMap.remove("yearSeason")
        // Selecting the "不限" label puts the grid back on its unrestricted entry.
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }

    private fun resetAge() {
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.clearList()
        setAgeText()
    }

    private fun resetLength() {
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")
        setLengthText()
    }

    private fun resetPrice() {
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * With a null description no message is shown, but loading is still hidden.
     */
    override fun onGetPropertyDataError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        if (result == null) {
            // A null result still goes to the adapter, and the item status changes just as on the
            // non-null path.
            mBasePropertyFirstAdapter?.setNewData(result)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            hideLoading()
            return
        }

        mBasePropertyFirstAdapter?.setNewData(result)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    /**
     * 初始化商品粉丝数
     */
    private fun initFollowCount() {
        mFollowCountData = initFollowData()

        val toLayout = mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent)
        // With a non-null root, inflate attaches the layout to toLayout and returns toLayout. The
        // lookups below therefore search inside it.
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count, toLayout)

        view.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        view.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]
        // Highlights the preset matching the bounds already in the map, if any.
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val followCountBean = adapter.data[position] as FollowBean
            // Tapping the preset that is already selected does nothing. The map and inputs stay
            // untouched.
            if (followCountBean.minFollow == mParamsMap["minCollect"] && followCountBean.maxFollow == mParamsMap["maxCollect"]) {
                return@setOnItemClickListener
            } else {
                // The custom inputs are cleared before the map is written. Any map change their
                // watchers make on clearing is then replaced by the preset.
                view.findViewById<EditText>(R.id.etMinFollow).setText("")
                view.findViewById<EditText>(R.id.etMaxFollow).setText("")

                // A null bound is stored as "" (open).
                mParamsMap["minCollect"] = followCountBean.minFollow ?: ""
                mParamsMap["maxCollect"] = followCountBean.maxFollow ?: ""
                mGoodsFollowCountAdapter?.select(followCountBean.minFollow, followCountBean.maxFollow)

                mGoodsFollowCountAdapter?.notifyDataSetChanged()
                setFollowCountText()
            }
        }
    }

    /**
     * List order is grid order, three per row. The first entry leaves both bounds empty, and an
     * empty bound is read as open by setFollowCountText.
     */
    private fun initFollowData(): List<FollowBean> {
        val list = ArrayList<FollowBean>()
        list.add(FollowBean("", "", "不限"))
        list.add(FollowBean("100", "", "100以下"))
        list.add(FollowBean("200", "100", "100~200"))
        list.add(FollowBean("1000", "200", "200~1000"))
        list.add(FollowBean("5000", "1000", "1000~5000"))
        list.add(FollowBean("10000", "5000", "5000~10000"))
        list.add(FollowBean("", "10000", "10000以上"))
        return list
    }

    /**
     * Reversed input is swapped, e.g. min 500 and max 100 are saved as 100 and 500. If either is
     * null, nothing is swapped.
     */
    private fun saveFollowCount(minFollow: Int?, maxFollow: Int?) {
        var minFollow = minFollow
        var maxFollow = maxFollow
        if (minFollow != null && maxFollow != null && minFollow > maxFollow) {
            val tempMax = minFollow
            val tempMin = maxFollow
            maxFollow = tempMax
            minFollow = tempMin
        }
        // A null bound becomes "", meaning no limit on that side.
        mParamsMap["minCollect"] = minFollow?.toString() ?: ""
        mParamsMap["maxCollect"] = maxFollow?.toString() ?: ""

        mGoodsFollowCountAdapter?.select(minFollow?.toString(), maxFollow?.toString())
        setFollowCountText()
    }

    private fun setFollowCountText() {
        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]

        val text = StringBuilder()
        // Examples: min "100" with max "" shows "100以上"; max "200" alone shows "200以下"; "200" and
        // "1000" show "200~1000"; equal bounds "500" show "500"; both blank show empty text.
        if (minFollow.isNullOrBlank() || maxFollow.isNullOrBlank()) {
            if (!minFollow.isNullOrBlank()) {
                text.append(minFollow).append("以上")
            } else if (!maxFollow.isNullOrBlank()) {
                text.append(maxFollow).append("以下")
            }
        } else {
            if (minFollow == maxFollow) {
                text.append(minFollow)
            } else {
                text.append(minFollow).append("~").append(maxFollow)
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(text.toString())
    }

    /**
     * 初始化商品销量
     */
    private fun initSaleCount() {
        mSaleCount = initSaleData()

        val toLayout = mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent)
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, toLayout)

        view.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        val minSale = mParamsMap["minVolume"]
        val maxSale = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleCountBean = adapter.data[position] as SaleBean
            // Tapping the current sales preset is ignored, as with follow counts.
            if (saleCountBean.minSale == mParamsMap["minVolume"] && saleCountBean.maxSale == mParamsMap["maxVolume"]) {
                return@setOnItemClickListener
            } else {
                // The inputs are cleared before the map is written, so the preset bounds are what
                // remain stored.
                view.findViewById<EditText>(R.id.etMinSale).setText("")
                view.findViewById<EditText>(R.id.etMaxSale).setText("")

                mParamsMap["minVolume"] = saleCountBean.minSale ?: ""
                mParamsMap["maxVolume"] = saleCountBean.maxSale ?: ""

                mGoodsSaleCountAdapter?.select(saleCountBean.minSale, saleCountBean.maxSale)

                mGoodsSaleCountAdapter?.notifyDataSetChanged()
                setSaleCountText()
            }
        }
    }

    /**
     * This is the same set of ranges and labels as initFollowData, in the same grid order.
     */
    private fun initSaleData(): List<SaleBean> {
        val list = ArrayList<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("100", "", "100以下"))
        list.add(SaleBean("200", "100", "100~200"))
        list.add(SaleBean("1000", "200", "200~1000"))
        list.add(SaleBean("5000", "1000", "1000~5000"))
        list.add(SaleBean("10000", "5000", "5000~10000"))
        list.add(SaleBean("", "10000", "10000以上"))
        return list
    }
}
