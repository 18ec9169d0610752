package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.NesRecyclerView

class OptHotTagGoodsManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {


    private lateinit var mActivity: Activity
    private var mEnterType: String? = null

    private lateinit var mContentView: View

    private var mPresenter: GoodsBaseFilterPresenter? = null

    private lateinit var mParamsMap: HashMap<String, String>

    private fun initTaobaoLive() {
        //淘宝直播
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val taobaoList = ArrayList<String>()
        taobaoList.add("不限")
        taobaoList.add("参与过淘宝直播的商品")
        taobaoList.add("未参与过淘宝直播的商品")
        mGoodsTaobaoLiveAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, taobaoList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTaobaoLiveAdapter
        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, _, position ->
            val title = adapter.data[position] as String
            // The live flags are mutually exclusive. Picking one option clears the other, and "不限"
            // clears both. Re-picking the option already in effect returns before the list is
            // redrawn.
            when {
                ("1" == mParamsMap["isLiveItem"] && title == "参与过淘宝直播的商品") -> return@setOnItemClickListener
                ("1" == mParamsMap["isNotLiveItem"] && title == "未参与过淘宝直播的商品") -> return@setOnItemClickListener
                title == "参与过淘宝直播的商品" -> {
                    mParamsMap["isNotLiveItem"] = ""
                    mParamsMap["isLiveItem"] = "1"
                }
                title == "未参与过淘宝直播的商品" -> {
                    mParamsMap["isNotLiveItem"] = "1"
                    mParamsMap["isLiveItem"] = ""
                }
                else -> {
                    mParamsMap["isNotLiveItem"] = ""
                    mParamsMap["isLiveItem"] = ""
                }
            }
            mGoodsTaobaoLiveAdapter?.select(title)
            mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
            setTaobaoLiveText()
        }
    }

    private fun initArea() {
        //地区
        val view = mActivity.layoutInflater.inflate(R.layout.layout_time_selector,
                mContentView.findViewById<FilterItemView>(R.id.fiArea).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsAreaFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsAreaSecondAdapter
        mGoodsAreaFirstAdapter?.setOnItemClickListener { _, _, position ->
            if (mGoodsAreaFirstAdapter != null && mGoodsAreaFirstAdapter!!.mSelectPosition == position) {
                return@setOnItemClickListener
            }
            // Row 0 of the first-level list means no region. It clears province and city and
            // empties the city list instead of loading cities.
            if (0 == position) {
                resetArea()
            } else {
                val bean = mGoodsAreaFirstAdapter?.data?.get(position)
                mGoodsAreaFirstAdapter?.selectPosition(position)
                mGoodsAreaSecondAdapter?.setNewData(bean?.cityArr)
            }
        }

        mGoodsAreaSecondAdapter?.setOnItemClickListener { _, _, position ->
            if (mGoodsAreaSecondAdapter != null && mGoodsAreaSecondAdapter!!.mSelectPosition == position) {
                return@setOnItemClickListener
            }
            // Province comes from the selected first-level row, or row 0 when no selection can be
            // read. A city index beyond cityArr stores an empty city instead of throwing.
            val bean = mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition
                    ?: 0)
            mParamsMap["province"] = bean?.province ?: ""
            mParamsMap["city"] = bean?.cityArr?.getOrNull(position) ?: ""
            mGoodsAreaSecondAdapter?.selectPosition(position)
            setAreaText()
        }

        mPresenter?.getCityTree()
    }

    /**
     * Keeps the keys with empty strings instead of removing them.
     */
    private fun resetArea() {
        mParamsMap["province"] = ""
        mParamsMap["city"] = ""
        mGoodsAreaFirstAdapter?.selectPosition(0)
        mGoodsAreaSecondAdapter?.setNewData(null)
        setAreaText()
    }

    /**
     * Joins province and city with no separator, so "浙江" and "杭州" show as "浙江杭州". After a reset
     * both are empty and the value is blank.
     */
    private fun setAreaText() {
        mContentView.findViewById<FilterItemView>(R.id.fiArea).setValue("${mParamsMap["province"]
                ?: ""}${mParamsMap["city"] ?: ""}")
    }

    private fun initGoodsStatus() {
        //商品状态
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.fiGoodsStatus).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val goodsList = ArrayList<String>()
        goodsList.add("不限")
        // The option labels here must stay in step with the label matching in the click handler
        // below, or a click falls through to "不限".
        when (mEnterType) {
            "新品预售", "全款预售", "定金预售" -> {
                goodsList.add("预售中")
                goodsList.add("已结束")
            }
            else -> {
                goodsList.add("在售")
                goodsList.add("已下架")
            }
        }
        mGoodsStatusAdapter = GoodsDateAdapter(mActivity, R.layout.item_goods_choose_line_text, goodsList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, _, position ->
            val status = adapter.data[position] as String
            // Clicking the status that is already selected leaves the params map untouched.
            if (status == mGoodsStatusAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // The same labels map to different keys by entry type. Presale entries write
            // itemStatus ("预售中" → "2", "已结束" → "1"). All others write saleTypeStatus ("在售" → "2",
            // "已下架" → "3"). "不限" clears whichever key is in use.
            when (mEnterType) {
                "新品预售", "全款预售", "定金预售" -> {
                    when (status) {
                        "预售中" -> mParamsMap["itemStatus"] = "2"
                        "已结束" -> mParamsMap["itemStatus"] = "1"
                        else -> mParamsMap["itemStatus"] = ""
                    }
                }
                else -> {
                    when (status) {
                        "在售" -> mParamsMap["saleTypeStatus"] = "2"
                        "已下架" -> mParamsMap["saleTypeStatus"] = "3"
                        else -> mParamsMap["saleTypeStatus"] = ""
                    }
                }
            }
            mGoodsStatusAdapter?.select(status)
            mGoodsStatusAdapter?.notifyDataSetChanged()
            setGoodsStatusText()
        }
    }

    /**
     * These stay null until the matching init method runs, so every use is a safe call or follows
     * a null check.
     */
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    private var mGoodsStatusAdapter: GoodsDateAdapter? = null
    private var mGoodsTaobaoLiveAdapter: GoodsDateAdapter? = null
}
