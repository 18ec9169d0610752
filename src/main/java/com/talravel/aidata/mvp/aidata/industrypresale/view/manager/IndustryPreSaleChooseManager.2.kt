package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsFirstSaleAdapter
import com.talravel.aidata.adapter.GoodsMonthSaleAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.MonthSaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

/**
 * Wires the area and monthly-sales filter panels to mParamsMap, and keeps each panel's selection
 * and summary text in line with the map.
 */
class IndustryPreSaleChooseManager(private val mActivity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private lateinit var mContentView: View

    private var mPresenter: GoodsBaseFilterPresenter? = null


    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    private var mGoodsMonthSaleAdapter: GoodsMonthSaleAdapter? = null
    private var mMonthSaleData: MutableList<MonthSaleBean> = mutableListOf()

    private var mGoodsFirstSaleAdapter: GoodsFirstSaleAdapter? = null

    /**
     * Filter values keyed by request field. An empty string means the filter is not set, and the
     * reset methods write "" rather than removing keys.
     */
    private var mParamsMap = hashMapOf<String, String>()
    private val mMonthSaleMinTextListener: TextChangedListener
    private val mMonthSaleMaxTextListener: TextChangedListener


    private fun initArea() {
        val areaContentView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        areaContentView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        areaContentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)
        areaContentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsAreaFirstAdapter
        areaContentView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsAreaSecondAdapter
        //监听一级地区
        mGoodsAreaFirstAdapter?.setOnItemClickListener { _, _, i ->
            if (mGoodsAreaFirstAdapter != null && mGoodsAreaFirstAdapter?.mSelectPosition == i) return@setOnItemClickListener
            // Row 0 is the "no limit" entry and clears both province and city.
            if (i == 0) {
                //不限
                resetArea()
                return@setOnItemClickListener
            }
            val like = mGoodsAreaFirstAdapter?.data?.get(i)
            mGoodsAreaFirstAdapter?.selectPosition(i)
            mParamsMap["province"] = like?.province ?: ""
            // A new province always clears the chosen city, and its city list replaces the second
            // column, or empties it when the province has no cities.
            mParamsMap["city"]=""
            if (like?.cityArr.isNullOrEmpty()) {
                mGoodsAreaSecondAdapter?.newData(ArrayList())
            } else {
                like?.cityArr?.let { mGoodsAreaSecondAdapter?.newData(it) }
            }
            setAreaText()
        }

        //监听二级地区
        mGoodsAreaSecondAdapter?.setOnItemClickListener { _, _, i ->
            val bean = mGoodsAreaFirstAdapter?.let { mGoodsAreaFirstAdapter?.data?.get(it.mSelectPosition) }
            val cacheName = mGoodsAreaSecondAdapter?.mSelectName
            // An out-of-range index yields "" instead of throwing.
            val name = bean?.cityArr?.getOrNull(i) ?: ""
            //选中没变则不做监听
            if(cacheName==name){
                return@setOnItemClickListener
            }
            mParamsMap["city"] = bean?.cityArr?.getOrNull(i) ?: ""
            mGoodsAreaSecondAdapter?.selectPosition(bean?.cityArr?.getOrNull(i) ?: "")
            setAreaText()
        }

        // Requested only after both click listeners are set.
        mPresenter?.getCityTree()
    }


    private fun resetArea() {
        // Does nothing while the area filter is hidden.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility == View.GONE) return
        mParamsMap["province"] = ""
        mParamsMap["city"]=""
        mGoodsAreaFirstAdapter?.selectPosition(0)
        mGoodsAreaSecondAdapter?.newData(ArrayList())
        setAreaText()
    }

    private fun setAreaText() {
        // The city is shown when set. Otherwise the province is shown.
        mContentView.findViewById<FilterItemView>(R.id.mFiArea).setValue(if (mParamsMap["city"].isNullOrEmpty()) mParamsMap["province"] ?: "" else mParamsMap["city"] ?: "")
    }


    private fun resetMonthSaleCount() {
        mParamsMap["monthMaxVolume"] = ""
        mParamsMap["monthMinVolume"] = ""
        mGoodsMonthSaleAdapter?.select("", "")
        setMonthSaleText()
    }

    private fun resetFirstSaleCount() {
        mParamsMap["firstDayMinVolume"] = ""
        mParamsMap["firstDayMaxVolume"] = ""
        mGoodsFirstSaleAdapter?.select("", "")
        setFirstSaleText()
    }


    private fun initMonthSale() {
        mMonthSaleData = initMonthData()
        val monthSaleContentView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_month_sale_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).mView.findViewById<FrameLayout>(R.id.flContent)
            )
        monthSaleContentView.findViewById<EditText>(R.id.etMinMonthSale).addTextChangedListener(mMonthSaleMinTextListener)
        monthSaleContentView.findViewById<EditText>(R.id.etMaxMonthSale).addTextChangedListener(mMonthSaleMaxTextListener)
        monthSaleContentView.findViewById<RecyclerView>(R.id.rvMonthSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsMonthSaleAdapter = GoodsMonthSaleAdapter(mActivity, R.layout.item_goods_choose_text, mMonthSaleData)
        monthSaleContentView.findViewById<RecyclerView>(R.id.rvMonthSaleCount).adapter = mGoodsMonthSaleAdapter
        val minText = mParamsMap["monthMinVolume"]
        val maxText = mParamsMap["monthMaxVolume"]
        // Shows any range already held in mParamsMap before the user touches the panel.
        mGoodsMonthSaleAdapter?.select(minText, maxText)
        mGoodsMonthSaleAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as MonthSaleBean
            //选中没变则不做监听
            if (bean.minSale == mParamsMap["monthMinVolume"] && bean.maxSale == mParamsMap["monthMaxVolume"]) {
                return@setOnItemClickListener
            }
            // The typed bounds are cleared before the preset is written to mParamsMap, so the
            // preset values win over anything the text listeners store on this change.
            monthSaleContentView.findViewById<EditText>(R.id.etMinMonthSale).setText("")
            monthSaleContentView.findViewById<EditText>(R.id.etMaxMonthSale).setText("")
            mParamsMap["monthMinVolume"] = bean.minSale ?: ""
            mParamsMap["monthMaxVolume"] = bean.maxSale ?: ""
            mGoodsMonthSaleAdapter?.select(bean.minSale, bean.maxSale)
            mGoodsMonthSaleAdapter?.notifyDataSetChanged()
            setMonthSaleText()
        }
    }

    private fun initMonthData(): MutableList<MonthSaleBean> {
        val list = mutableListOf<MonthSaleBean>()
        // Row 0 clears both bounds, as resetMonthSaleCount does, and an empty bound leaves that
        // side open.
        list.add(MonthSaleBean("", "", "不限"))
        list.add(MonthSaleBean("200", "100", "100~200"))
        list.add(MonthSaleBean("1000", "200", "200~1000"))
        list.add(MonthSaleBean("10000", "1000", "1000~10000"))
        list.add(MonthSaleBean("", "10000", "10000以上"))
        return list
    }


    /**
     * Reversed bounds are swapped, so min 500 and max 100 are stored as 100 and 500. A null bound
     * is stored as "", meaning that side has no limit.
     */
    private fun saveMonthSale(minSale: Int?, maxSale: Int?) {
        val cacheMinSale: Int?
        val cacheMaxSale: Int?
        if (minSale != null && maxSale != null && minSale > maxSale) {
            cacheMinSale = maxSale
            cacheMaxSale = minSale
        } else {
            cacheMinSale = minSale
            cacheMaxSale = maxSale
        }
        mParamsMap["monthMinVolume"] = cacheMinSale?.toString() ?: ""
        mParamsMap["monthMaxVolume"] = cacheMaxSale?.toString() ?: ""
        mGoodsMonthSaleAdapter?.select(cacheMinSale?.toString(), cacheMaxSale?.toString())
        setMonthSaleText()

    }

    /**
     * Both bounds "100" and "200" give "100~200", and equal bounds give one number. Only a min of
     * "10000" gives "10000以上", only a max gives a number with "以下", and no bounds give an empty
     * value.
     */
    private fun setMonthSaleText() {
        val minText = mParamsMap["monthMinVolume"]
        val maxText = mParamsMap["monthMaxVolume"]
        val builder = StringBuilder()
        val minEmpty = minText.isNullOrBlank()
        val maxEmpty = maxText.isNullOrBlank()
        if (!minEmpty && !maxEmpty) {
            if (minText == maxText) {
                builder.append(minText)
            } else {
                builder.append(minText).append("~").append(maxText)
            }
        } else if (!minEmpty) {
            builder.append(minText).append("以上")
        } else if (!maxEmpty) {
            builder.append(maxText).append("以下")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).setValue(builder.toString())
    }


}
