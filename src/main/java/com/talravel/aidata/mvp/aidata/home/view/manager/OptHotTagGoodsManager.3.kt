package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

class OptHotTagGoodsManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {


    private val mActivity: Activity
    /**
     * An empty string in this map means that filter is not restricted.
     */
    private val mParamsMap = hashMapOf<String, String>()
    private val mEnterType: String
    private lateinit var mContentView: View
    private val mOnChooseItemClick: OnChooseItemClick
    private var mPresenter: GoodsBaseFilterPresenter? = null

    /**
     *     初始化地域选择
     */
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private fun initArea() {
        // Because a root is passed, inflate attaches the layout to flContent and returns that
        // container, so the lookups below search inside it.
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiArea).mView.findViewById<FrameLayout>(R.id.flContent))
        mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE

        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)

        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsAreaFirstAdapter
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsAreaSecondAdapter

        mGoodsAreaFirstAdapter?.setOnItemClickListener { _, _, position ->
            //如果已选择 则不执行下去 更新右侧边数据
            if (mGoodsAreaFirstAdapter != null && mGoodsAreaFirstAdapter!!.mSelectPosition == position) return@setOnItemClickListener
            // Row 0 clears the whole area filter instead of opening a city list.
            if (position == 0) {
                resetArea()
                return@setOnItemClickListener
            }
            val bean = mGoodsAreaFirstAdapter?.data?.get(position)
            mGoodsAreaFirstAdapter?.selectPosition(position)
            mGoodsAreaSecondAdapter?.setNewData(bean?.cityArr)
        }

        mGoodsAreaSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition ?: 0)
            if (mGoodsAreaSecondAdapter?.mSelectName == item?.cityArr?.getOrNull(position).orEmpty())
                return@setOnItemClickListener

            // Province and city are always written together, so the two keys cannot describe
            // different selections.
            mParamsMap["province"] = item?.province ?: ""
            mParamsMap["city"] = item?.cityArr?.getOrNull(position).orEmpty()
            mGoodsAreaSecondAdapter?.selectPosition(item?.cityArr?.getOrNull(position).orEmpty())

            setAreaText()

            // This runs after setAreaText, so the listener receives the updated area text.
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiArea).title, mContentView.findViewById<FilterItemView>(R.id.mFiArea).value)
        }
        // The city tree is only requested when a presenter is set; otherwise both lists stay
        // empty.
        mPresenter?.getCityTree()
    }

    private fun resetArea() {
        mParamsMap["province"] = ""
        mParamsMap["city"] = ""
        mGoodsAreaFirstAdapter?.selectPosition(0)
        mGoodsAreaSecondAdapter?.setNewData(null)

        setAreaText()
    }

    private fun setAreaText() {
        // Province and city are joined with no separator, e.g. "浙江" and "杭州" give "浙江杭州"; after a
        // reset both are empty, so the value becomes "".
        mContentView.findViewById<FilterItemView>(R.id.mFiArea).value = "${mParamsMap["province"] ?: ""}${mParamsMap["city"] ?: ""}"
    }

    /**
     * 初始化商品状态
     */
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private fun initGoodsStatus() {
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val data = arrayListOf<String>()
        data.add("不限")
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            data.add("预售中")
            data.add("已结束")
        } else {
            data.add("在售")
            data.add("已下架")
        }

        mGoodsStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter

        mGoodsStatusAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            // Tapping the status that is already selected does nothing and does not notify the
            // listener.
            if (item == mGoodsStatusAdapter?.mTitle) return@setOnItemClickListener
            when {
                mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售" -> {
                    // Presale entry types write itemStatus ("预售中" is "2", "已结束" is "1"); other
                    // types write saleTypeStatus ("在售" is "2", "已下架" is "3"). "不限" maps to "" in
                    // both cases, and since mEnterType never changes, only one of the two keys is
                    // written.
                    mParamsMap.put("itemStatus", if (item == "预售中") "2" else if (item == "已结束") "1" else "")
                }
                else -> {
                    mParamsMap.put("saleTypeStatus", if (item == "在售") "2" else if (item == "已下架") "3" else "")
                }
            }

            mGoodsStatusAdapter?.select(item)
            // The selection changes highlighting on every row, so the whole list is redrawn.
            mGoodsStatusAdapter?.notifyDataSetChanged()

            setGoodsStatusText()

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).title, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).value)
        }

    }

    /**
     * 初始化预售类型
     */
    private var mTypeData = arrayListOf<String>()
    private fun initPreSellType() {
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)


        mGoodsPreSellAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, mTypeData)
        mGoodsPreSellAdapter?.mTitle = mEnterType
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPreSellAdapter
        // Seeding Sell_type with the entry type means a first click on that same type is ignored
        // by the check below.
        mParamsMap["Sell_type"] = mEnterType
        setTypeText()

        mGoodsPreSellAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            // The current type is compared against the params map rather than the adapter, which
            // keeps the two from drifting apart.
            if (item == mParamsMap["Sell_type"]) return@setOnItemClickListener
            mParamsMap["Sell_type"] = item
            mGoodsPreSellAdapter?.select(item)
            mGoodsPreSellAdapter?.notifyDataSetChanged()
            setTypeText()

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).value)
        }

        // The day-count filter is only built as part of the presale type filter.
        initPreSellDayNum()

    }

    private var mPreHotDateData = arrayListOf<String>()
    private var mGoodsPreSellAdapter: BaseTypeAdapter? = null
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null
    /**
     * 初始化预售天数
     */
    private fun initPreSellDayNum() {
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).mView.findViewById<FrameLayout>(R.id.flContent))
        // addAll appends, so every call adds the whole array to the list again.
        mPreHotDateData.addAll(AppUtils.resource.getStringArray(R.array.zk_array_pre_hot_sell))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        mGoodsPreSellDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, mPreHotDateData)
        mGoodsPreSellDateAdapter?.mTitle = mEnterType
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPreSellDateAdapter

        mGoodsPreSellDateAdapter?.setOnItemClickListener { adapter, view, position ->
            onPreSellDayNumItemClick(this, adapter, view, position)
        }


    }
}
