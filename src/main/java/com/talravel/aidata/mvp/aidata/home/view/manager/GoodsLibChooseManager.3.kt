package com.talravel.aidata.mvp.aidata.home.view.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Manages the goods-library filter rows. Each option click writes its flags into mParamsMap, marks
 * the choice in the row's adapter, refreshes the row text, and then reports the row's title and
 * value through mOnChooseItemClick. mActivity, mContentView, mParamsMap and mOnChooseItemClick
 * must be assigned before any init method runs, or access throws
 * UninitializedPropertyAccessException.
 */
class GoodsLibChooseManager: BaseGoodsFilterContract.View,
    GoodsMainManagerImpl {

    private lateinit var mActivity: Activity
    private var mEnterType: String? = null
    private lateinit var mOnChooseItemClick: OnChooseItemClick

    private lateinit var mContentView: View

    private lateinit var mParamsMap: HashMap<String,String>

    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null

    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null

    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null

    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null

    private var mGoodsStatusAdapter: BaseTypeAdapter? = null

    /**
     * A null or unlisted s matches nothing in the list, so the row is hidden and reset.
     */
    private fun initYearSeasonVisity(s: String?) {
        // For the "推荐" and "精选" entry types the year/season row is hidden whatever the industry
        // is.
        if (mEnterType != "推荐" && mEnterType != "精选") {
            // The year/season row is only shown for industries that support it
            if (CategoryUtils.mTaobaoSuppportSeasonYearIndustryList.any { it == s }) {
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                // The row is reset when hidden, so an earlier year/season choice does not persist
                // while it cannot be seen.
                resetYearSeason()
            }
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            resetYearSeason()
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun initMarketType() {
        //显示popView
        val popView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        // A RecyclerView lays out nothing until it has a layout manager.
        popView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        // These labels are also the keys matched in the click handler below, so renaming one means
        // changing the matching branch too. Every entry must be a String because the handler casts
        // adapter.data[position].
        val goodsMarketType = arrayListOf<String>()
        goodsMarketType.add("不限")
        goodsMarketType.add("淘宝")
        goodsMarketType.add("天猫")

        mGoodsMarketTypeAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            goodsMarketType
        )

        popView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketTypeAdapter

        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val type = adapter.data[position] as String
            if (type == mParamsMap["shopType"]) {
                return@setOnItemClickListener
            }

            when(type){
                "天猫" -> mParamsMap["shopType"] = "1"
                "淘宝" -> mParamsMap["shopType"] = "0"
                else -> mParamsMap["shopType"] = ""
            }

            mGoodsMarketTypeAdapter?.select(type)

            setMarketTypeText()

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).value)

        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun initJuHuaSuan() {
        //显示popView
        val popView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        popView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val goodsMarketType = arrayListOf<String>()
        goodsMarketType.add("不限")
        goodsMarketType.add("参与过聚划算的商品")
        goodsMarketType.add("未参与过聚划算的商品")

        mGoodsJuHuaSuanAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            goodsMarketType
        )

        popView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsJuHuaSuanAdapter

        mGoodsJuHuaSuanAdapter?.setOnItemClickListener { adapter, _, position ->
            val type = adapter.data[position] as String

            // Only the two concrete options are checked here. Picking the one already active
            // returns before any map change or callback.
            if (mParamsMap["isJhsItem"] == "1" && type == "参与过聚划算的商品") {
                return@setOnItemClickListener
            } else if (mParamsMap["isNotJhsItem"] == "1" && type == "未参与过聚划算的商品") {
                return@setOnItemClickListener
            }

            // The two flags are mutually exclusive: setting one blanks the other, and "不限" blanks
            // both. The keys stay in the map with an empty value.
            when (type) {
                "参与过聚划算的商品" ->{
                    mParamsMap["isNotJhsItem"] = ""
                    mParamsMap["isJhsItem"] = "1"
                }
                "未参与过聚划算的商品"->{
                    mParamsMap["isNotJhsItem"] = "1"
                    mParamsMap["isJhsItem"] = ""

                }
                else -> {
                    mParamsMap["isNotJhsItem"] = ""
                    mParamsMap["isJhsItem"] = ""

                }
            }

            mGoodsJuHuaSuanAdapter?.select(type)

            setJUHUASUANText()

            // The callback fires last, after the map, the selection and the row text have been
            // updated.
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).value)

        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun initMarketStyle() {
        //显示popView
        val popView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        popView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val goodsMarketType = arrayListOf<String>()
        goodsMarketType.add("不限")
        goodsMarketType.add("与商场同款商品")
        goodsMarketType.add("与商场不同款商品")

        mGoodsMarketStyleAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            goodsMarketType
        )

        popView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketStyleAdapter

        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, _, position ->
            val type = adapter.data[position] as String

            if (mParamsMap["isMallItem"] == "1" && type == "与商场同款商品") {
                return@setOnItemClickListener
            } else if (mParamsMap["isNotMallItem"] == "1" && type == "与商场不同款商品") {
                return@setOnItemClickListener
            }

            // This row removes its keys instead of blanking them. After "不限" neither isMallItem
            // nor isNotMallItem is present in mParamsMap.
            when (type) {
                "与商场同款商品" ->{
                    mParamsMap.remove("isNotMallItem")
                    mParamsMap["isMallItem"] = "1"
                }
                "与商场不同款商品"->{
                    mParamsMap["isNotMallItem"] = "1"
                    mParamsMap.remove("isMallItem")
                }
                else ->{
                    mParamsMap.remove("isNotMallItem")
                    mParamsMap.remove("isMallItem")
                }
            }

            mGoodsMarketStyleAdapter?.select(type)

            setMallStyleText()

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).value)
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun initTaobaoLive() {
        //显示popView
        val popView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        popView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val goodsMarketType = arrayListOf<String>()
        goodsMarketType.add("不限")
        goodsMarketType.add("参与过淘宝直播的商品")
        goodsMarketType.add("未参与过淘宝直播的商品")

        mGoodsTaobaoLiveAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            goodsMarketType
        )

        popView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTaobaoLiveAdapter

        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, _, position ->
            val type = adapter.data[position] as String

            if (mParamsMap["isLiveItem"] == "1" && type == "参与过淘宝直播的商品") {
                return@setOnItemClickListener
            } else if (mParamsMap["isNotLiveItem"] == "1" && type == "未参与过淘宝直播的商品") {
                return@setOnItemClickListener
            }

            // Same exclusive pairing as the 聚划算 row: isLiveItem and isNotLiveItem are never both
            // "1", and both remain as keys.
            when (type) {
                "参与过淘宝直播的商品" -> {
                    mParamsMap["isNotLiveItem"] = ""
                    mParamsMap["isLiveItem"] = "1"
                }
                "未参与过淘宝直播的商品" -> {
                    mParamsMap["isNotLiveItem"] = "1"
                    mParamsMap["isLiveItem"] = ""
                }else->{
                mParamsMap["isNotLiveItem"] = ""
                mParamsMap["isLiveItem"] = ""
            }
            }

            mGoodsTaobaoLiveAdapter?.select(type)

            setTaobaoLiveText()

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).value)
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun initGoodsStatus() {
        //显示popView
        val popView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        popView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val goodsMarketType = arrayListOf<String>()
        goodsMarketType.add("不限")
        goodsMarketType.add("在售")
        goodsMarketType.add("已下架")

        mGoodsStatusAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            goodsMarketType
        )

        popView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter

        mGoodsStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            initGoodsStatusLambda15(this, adapter, view, position)
        }
    }

}
