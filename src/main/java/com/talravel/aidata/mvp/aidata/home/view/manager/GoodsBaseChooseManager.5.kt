package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView
import java.util.ArrayList
import java.util.HashMap

/**
 * Manages the goods filter panel. Each selection is kept in mParamsMap under its filter key.
 */
class GoodsBaseChooseManager(
    private val mActivity: Activity,
    private val mEnterType: String
) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mPresenter: GoodsBaseFilterPresenter? = null

    /**
     * An empty string here means no restriction: the "不限" entries and a cleared city are stored as
     * "".
     */
    private val mParamsMap = HashMap<String, String>()
    lateinit var mContentView:View
    private val mYearSeasonData = ArrayList<String>()
    private val mTypeData = ArrayList<String>()
    private var mLengthData = ArrayList<String>()
    private var mGoodsPreSellAdapter:BaseTypeAdapter?=null

    private fun resetType(){
        // A hidden pre-hot type filter keeps its current value. Otherwise mTypeData must hold at
        // least one entry, because entry 0 is the default.
        if(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility == View.GONE){
            return
        }
        mParamsMap["Sell_type"] = mTypeData[0]
        mGoodsPreSellAdapter?.select(mTypeData[0])
        setTypeText()
    }

    private var mGoodsYearSeaonAdapter:BaseTypeAdapter?=null
    private var mGoodsLengthAdapter:BaseTypeAdapter?=null
    private fun initYearSeason(){
        //年季
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).mView.findViewById<FrameLayout>(R.id.flContent))

        // Season data is only requested once, and only when a root category is chosen
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            if(mYearSeasonData.isNotEmpty()){
                return@setOnClickListener
            }
            val parentCategoryId = if (mParamsMap["rootCategoryId"].isNullOrBlank()){
                return@setOnClickListener
            }else{
                mParamsMap["rootCategoryId"]!!
            }
            mPresenter?.getSeasonDate(parentCategoryId)
        }
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity,3)
        // The adapter is bound to mYearSeasonData itself, so once that list is filled the season
        // options can be shown.
        mGoodsYearSeaonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter

        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, _, position ->
            val item:String = adapter.data[position]as String

            // A tap on the value already stored does nothing. Because "不限" is stored as "", this
            // check never matches a tap on "不限".
            if (item == mParamsMap["yearSeason"]) {
                return@setOnItemClickListener
            }

            mParamsMap["yearSeason"] = if(item == "不限"){
                ""
            }else{
                item
            }
            mGoodsYearSeaonAdapter?.select(item)
            mGoodsYearSeaonAdapter?.notifyDataSetChanged()
            setYearSeasonText()
        }
    }

    private fun initLength(){
        //长度检查
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).mView.findViewById<FrameLayout>(R.id.flContent))
        // The data must be filled before the adapter is built, because mLengthData is a var and
        // the adapter binds to whichever list it holds at that moment.
        initLengthData()
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity,3)
        mGoodsLengthAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mLengthData)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter

        mGoodsLengthAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]as String

            if (item == mParamsMap["length"]) {
                return@setOnItemClickListener
            }

            mParamsMap["length"] = if(item == "不限"){
                ""
            }else{
                item
            }
            mGoodsLengthAdapter?.select(item)
            mGoodsLengthAdapter?.notifyDataSetChanged()
            setLengthText()
        }
    }

    private var mGoodsAgeAdapter: GoodsShopTypeAdapter?=null

    private fun initAge(){
        // The option list is rebuilt on every call. The view and adapter are created only on the
        // first call, so repeat calls swap in the data instead of inflating a second copy into
        // flContent.
        val stringList= ArrayList<String>()
        stringList.add("0-18岁")
        stringList.add("19-23岁")
        stringList.add("24-30岁")
        stringList.add("31-40岁")
        stringList.add("41岁及以上")
        if(mGoodsAgeAdapter==null){
            //年龄段
            val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).mView.findViewById<FrameLayout>(R.id.flContent))

            view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsAgeAdapter = GoodsShopTypeAdapter(mActivity,R.layout.item_mult_choose,stringList)
            view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsAgeAdapter
            mGoodsAgeAdapter?.setOnItemClickListener { adapter, _, position ->
                val item:String = adapter.data[position]as String
                mGoodsAgeAdapter?.select(item)
                setAgeText()
            }
        }

        mGoodsAgeAdapter?.setNewData(stringList)

    }

    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    private fun initArea(){
        //地区
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiArea).mView.findViewById<FrameLayout>(R.id.flContent))
        // The area filter is made visible for every enter type except "推荐". In that case its
        // visibility is left as the layout sets it.
        if(mEnterType!="推荐"){
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE
        }
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        initCategoryVisibility()
        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)


        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsAreaFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsAreaSecondAdapter

        mGoodsAreaFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            if(mGoodsAreaFirstAdapter?.mSelectPosition ==position){
                return@setOnItemClickListener
            }
            // The first entry stands for "no limit"
            if(position==0){
                resetArea()
                return@setOnItemClickListener
            }
            val data = mGoodsAreaFirstAdapter?.data?.get(position)
            mGoodsAreaFirstAdapter?.selectPosition(position)
            mParamsMap["province"]=data?.province?:""
            // A newly chosen province clears the city, because the old city belongs to another
            // province.
            mParamsMap["city"]=""

            // A province with no cities empties the second list, so no cities from the previous
            // province remain.
            if(data?.cityArr.isNullOrEmpty()){
                mGoodsAreaSecondAdapter?.newData(ArrayList())
            }else{
                data?.cityArr?.let { it1 -> mGoodsAreaSecondAdapter?.newData(it1) }
            }
            setAreaText()
        }

        mGoodsAreaSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            if(mGoodsAreaSecondAdapter?.mSelectPosition == position){
                return@setOnItemClickListener
            }
            val data = mGoodsAreaSecondAdapter?.data?.get(position)
            mGoodsAreaSecondAdapter?.selectPosition(position)
            mParamsMap["city"]=data?:""

            setAreaText()
        }
        // The tree is requested only after both adapters and listeners are set. It does nothing
        // while mPresenter is null.
        mPresenter?.getCityTree()

    }

}
