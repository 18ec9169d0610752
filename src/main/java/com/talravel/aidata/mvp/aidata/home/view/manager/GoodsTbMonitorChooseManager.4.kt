package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsTbMonitorChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mActivity: Activity


    private lateinit var mParamsMap: HashMap<String, String>

    private lateinit var mContentView: View

    private lateinit var mEnterType: String

    private var mPresenter: GoodsBaseFilterPresenter? = null


    // 类型数据
    private lateinit var mTypeData: ArrayList<String>
    private var mGoodsPreSellAdapter: BaseTypeAdapter? = null


    private lateinit var mYearSeasonData: ArrayList<String>
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null


    private lateinit var mLengthData: ArrayList<String>
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null

    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsDateAdapter: BaseTypeAdapter? = null

    private fun initPreSellData() {
        // Cleared first so calling this again with another enter type does not append a second
        // group.
        mTypeData.clear()
        // Shown up front because only the unmatched branch hides it again.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
        when (mEnterType) {
            "新品预售", "全款预售", "定金预售" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title ="预售类型"
                mTypeData.add("新品预售")
                mTypeData.add("全款预售")
                mTypeData.add("定金预售")
                // Presale types have no date filter; the other groups show it again.
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            }

            "热销商品", "销量飙升", "收藏最多" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title =
                    "热销类型"
                mTypeData.add("热销商品")
                mTypeData.add("销量飙升")
                mTypeData.add("收藏最多")
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            }

            "全部上新", "首日热卖" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title =
                    "上新类型"
                mTypeData.add("全部上新")
                mTypeData.add("首日热卖")
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            }

            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
            }
        }
        // Runs after mTypeData is filled so the type list is built from the current group.
        initPreSellType()
    }

    private fun resetType() {
        // Empty when the enter type matched no group; Sell_type is then left untouched.
        if (mTypeData.size == 0) {
            return
        }
        // The first entry of the current group is the default type.
        mParamsMap["Sell_type"] = mTypeData[0]
        mGoodsPreSellAdapter?.setMTitle(mTypeData[0])
        setTypeText()

    }


    private fun initYearSeason() {
        val seasonView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).mView.findViewById(R.id.flContent)
            )


        // The season list loads lazily on first expand, only once, and only after a root category
        // is chosen; the blank check also guarantees the later `!!` holds.
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            // 已有年份季节数据时不再请求
            if (mYearSeasonData.isNotEmpty()) {
                return@setOnClickListener
            }
            // 未选择品类时不请求
            if (mParamsMap["rootCategoryId"].isNullOrBlank()) return@setOnClickListener
            // 获取年份季节数据
            mPresenter?.getSeasonDate(mParamsMap["rootCategoryId"]!!)
        }
        seasonView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsYearSeaonAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        seasonView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            val string = adapter.data[position] as String
            // Compares against the stored value; since "不限" is stored as "", tapping "不限" again is
            // not skipped here.
            if (string == mParamsMap["yearSeason"]) {
                return@setOnItemClickListener
            }
            // "不限" clears the filter by storing "", so it never reaches the request as a literal
            // value.
            mParamsMap["yearSeason"] = if (string == "不限") {
                ""
            } else {
                string
            }
            mGoodsYearSeaonAdapter?.select(string)
            mGoodsYearSeaonAdapter?.notifyDataSetChanged()
            setYearSeasonText()
        }
    }

    private fun initLength() {
        val lengthView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).mView.findViewById(R.id.flContent)
            )
        // Must fill mLengthData before the adapter is created with it.
        initLengthData()
        lengthView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsLengthAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mLengthData)
        lengthView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter
        mGoodsLengthAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            val string = adapter.data[position] as String
            if (string == mParamsMap["length"]) {
                return@setOnItemClickListener
            }
            mParamsMap["length"] = if (string == "不限") {
                ""
            } else {
                string
            }
            mGoodsLengthAdapter?.select(string)
            mGoodsLengthAdapter?.notifyDataSetChanged()
            setLengthText()
        }
    }

    private fun initAge() {
        val ageData = arrayListOf("0-18岁", "19-23岁", "24-30岁", "31-40岁", "41岁及以上")
        // The age view and adapter are built only once; later calls just reset the list below, so
        // repeated init does not inflate duplicate rows.
        if (mGoodsAgeAdapter == null) {
            val ageView = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).mView.findViewById(R.id.flContent)
            )
            ageView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsAgeAdapter =
                GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, ageData)
            ageView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsAgeAdapter
            mGoodsAgeAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
                val string = adapter.data[position] as String
                // Age selection lives only in the adapter and is not written into mParamsMap here.
                mGoodsAgeAdapter?.select(string)
                setAgeText()
            }
        }
        mGoodsAgeAdapter?.setNewData(ageData)
    }

    private fun initDate() {
        val dateView = mActivity.layoutInflater
            .inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).mView.findViewById(R.id.flContent))
        val mClLayoutParam = dateView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        // Fixed 144dp panel height for the three-column date grid.
        mClLayoutParam.height = AppUtils.dp2px(144f)
        dateView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val dateData = arrayListOf<String>()
        dateData.addAll(AppUtils.resource.getStringArray(R.array.monitor_goods_array_date))
        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, dateData)
        dateView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
        mGoodsDateAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            if (mGoodsDateAdapter!!.select(adapter.data[position] as String).first) {
                mParamsMap["Date_type"] =
                    if ((adapter.data[position] as String) == "不限") "" else (adapter.data[position] as String)
            }
            setDateText()
        }
        // Applies the default date selection once the adapter exists.
        resetDate()
    }

}
