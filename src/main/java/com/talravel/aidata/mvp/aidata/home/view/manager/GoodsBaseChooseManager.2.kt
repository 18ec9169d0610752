package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.view.adapter.HistoryFilterAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.FilterItemView

class GoodsBaseChooseManager(private val mActivity: Activity, private val mEnterType: String)
    : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mGoodsFirstSaleDateAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mHistoryFilterAdapter: HistoryFilterAdapter? = null
    private var mParamsMap = HashMap<String, String>()
    private var isShowAnimation: Boolean = false

    /**
     * 初始化历史索引
     */
    private fun initHistory() {
        // With no stored userId the default 0 is used, so the key ends in "0".
        val userId by SpUserInfoUtils("userId", 0)
        // Maps the enter type to one of three history groups. Any other type gets "", and the
        // section below is hidden for it.
        val goodsType: String = when (mEnterType) {
            "热销商品", "销量飙升", "收藏最多" -> {
                "热销"
            }
            "全部上新", "首日热卖" -> {
                "新品"
            }
            else -> {
                if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
                    "预售"
                } else {
                    ""
                }
            }
        }
        // Saved filters are kept per group and per user, for example group "热销" with userId 12
        // gives the key "热销12".
        val historyList: ArrayList<HashMap<String, String>> by SpUtils("$goodsType$userId", ArrayList())
        if (goodsType == "") {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
            return
        }
        // An empty stored history also hides the section instead of showing an empty grid.
        if (historyList == null || historyList.isEmpty()) {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
            return
        }

        // A non-empty is_hide_sell_type leaves the history section at whatever visibility it
        // already had; only an empty or absent value makes it visible.
        if ((mParamsMap["is_hide_sell_type"] ?: "") != "") {
            return
        } else {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.VISIBLE
        }
        // The layout manager, item decoration and adapter are set up once, so repeated initHistory
        // calls (such as after an edit) do not stack decorations.
        if (mHistoryFilterAdapter == null) {
            mContentView.findViewById<RecyclerView>(R.id.mRvHistoryList)
                    .layoutManager = GridLayoutManager(mActivity, 2, RecyclerView.VERTICAL, false)
            mContentView.findViewById<RecyclerView>(R.id.mRvHistoryList).addItemDecoration(RecyclerItemDecoration(31,
                    AppUtils.dp2px(4f)))
            mHistoryFilterAdapter = HistoryFilterAdapter(R.layout.item_history_filter, { _, list ->
                // stores the edited history under the same key and redraws it
                var history: ArrayList<HashMap<String, String>> by SpUtils("$goodsType$userId", ArrayList())
                // Assigning through the delegate writes a copy of the edited list under the same
                // key; initHistory then re-reads it and refreshes the grid.
                history = ArrayList(list)
                initHistory()
            }, {
                // A tapped history entry is applied through show with isShowAnimation cleared
                // first.
                isShowAnimation = false
                show(it)
            })
            mContentView.findViewById<RecyclerView>(R.id.mRvHistoryList).adapter = mHistoryFilterAdapter
        }
        mHistoryFilterAdapter?.setNewData(historyList)
    }

    /**
     * 初始化店铺风格
     */
    private fun initShopStyle() {
        // With a non-null root, inflate attaches the layout to flContent and returns flContent
        // itself, so the lookup below searches inside that container.
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle)
                .mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        // The shop-style list starts empty.
        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, list)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopStyleAdapter
        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            mGoodsShopStyleAdapter?.select(item)
            setShopStyleText(item)
        }
    }

    /**
     * 初始化商品类型
     */
    private fun initEnterType() {
        // Both views start hidden, so only the else branch shows them again.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE

        when (mEnterType) {
            "商品库热销" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.VISIBLE
            }
            "" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
                initPreSellData()
                initPreSellDayNum()
                // Only these two types label the date filter as a statistics period; every other
                // type in this branch uses listing time.
                if (mEnterType == "热销商品" || mEnterType == "销量飙升") {
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("统计时间")
                } else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("上架时间")
                }

            }
        }
    }

    /**
     * 初始化市场
     */
    private fun initMarketType() {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarketType)
                .mView.findViewById<FrameLayout>(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("淘宝")
        list.add("天猫")
        mGoodsMarketTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketTypeAdapter
        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            when (item) {
                mParamsMap["shopType"] -> {
                    return@setOnItemClickListener
                }
                "天猫" -> {
                    // Market labels are stored as codes: "天猫" is "1", "淘宝" is "0", and "不限" clears
                    // the value.
                    mParamsMap["shopType"] = "1"
                }
                "淘宝" -> {
                    mParamsMap["shopType"] = "0"
                }
                else -> {
                    mParamsMap["shopType"] = ""
                }
            }
            // The selection is marked and the list redrawn only when shopType was assigned above.
            mGoodsMarketTypeAdapter?.select(item)
            mGoodsMarketTypeAdapter?.notifyDataSetChanged()
            setMarketTypeText()
        }
    }

    /**
     * 初始化首日售卖数据
     */
    private fun initFirstSaleDate() {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).mView
                        .findViewById<FrameLayout>(R.id.flContent))
        val layoutParams = view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams as ViewGroup.LayoutParams
        // The filter box is fixed at 144dp for the three-column grid.
        layoutParams.height = AppUtils.dp2px(144f)
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = ArrayList<String>()
        list.addAll(AppUtils.resource.getStringArray(R.array.tb_array_sale_date))
        mGoodsFirstSaleDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsFirstSaleDateAdapter
        mGoodsFirstSaleDateAdapter?.setOnItemClickListener { adapter, itemView, position ->
            initFirstSaleDateLambda6(this, adapter, itemView, position)
        }
        // Fills the header text once so it reflects the current choice before any item is tapped.
        setFirstSaleDateText()
    }
}
