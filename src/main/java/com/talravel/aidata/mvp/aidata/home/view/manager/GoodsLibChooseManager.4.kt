package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the goods library type, year season, length and age filter pickers and
 * handles their item clicks.
 */
class GoodsLibChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    /**
     * All lateinit fields must be assigned before any init method or click handler runs. Otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: Activity

    private var mPresenter: GoodsBaseFilterPresenter? = null

    private lateinit var mParamsMap: HashMap<String, String>

    private lateinit var mEnterType: String

    private lateinit var mContentView: View
    private lateinit var mOnChooseItemClick: OnChooseItemClick

    private var mGoodsLibTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null

    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    private lateinit var mLengthData: ArrayList<String>
    private lateinit var mYearSeasonData: ArrayList<String>

    private fun initGoodsLibType() {
        val paramsMap = mParamsMap
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).mView.findViewById<ViewGroup>(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsLibTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, null)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLibTypeAdapter
        mGoodsLibTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            // Clicking the type that is already selected does nothing, so no update or onClick
            // callback fires.
            if (data == mParamsMap["Sell_type"]) {
                return@setOnItemClickListener
            }
            mParamsMap["Sell_type"] = data
            mEnterType = data
            mGoodsLibTypeAdapter?.select(data)
            // Types other than the listed ones show the shop type filter
            if (mParamsMap["type"] == "上新") {
                if (!(mEnterType == "当季新品" || mEnterType == "昨日上新" || mEnterType == "精选" || mEnterType == "高库存新品")) {
                    mParamsMap["isShowShopType"] = "1"
                }
            } else if (mParamsMap["type"] == "热销") {
                // Under "热销" the flag is first reset to "0", so switching back to a listed type
                // hides the shop type filter again.
                mParamsMap["isShowShopType"] = "0"
                if (!(mEnterType == "高售罄率款" || mEnterType == "小众店铺热销" || mEnterType == "全部" || mEnterType == "原创热销" || mEnterType == "首发热销" || mEnterType == "经典款")) {
                    mParamsMap["isShowShopType"] = "1"
                    resetShopStyle()
                }
            }

            // The text is updated before onClick so the callback reads the value of the new
            // selection.
            setGoodsLibTypeText()
            initGoodsLibsVisity()
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).value
            )
        }
        mGoodsLibTypeAdapter?.select(mEnterType)
        setGoodsLibTypeText()
        // Types other than these three leave the list as it was built, with null data.
        when (paramsMap["type"]) {
            "新品" -> {
                mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mNewTitleList)
            }
            "热销" -> {
                mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mHotTitleList)
            }
            "活动" -> {
                val typeTitleList = ArrayList<String>()
                HomeGoodsLibraryPresenter.mGoodsLibActiveBeanList.forEach {
                    // A missing activity name becomes an empty entry so positions still match
                    // mGoodsLibActiveBeanList.
                    typeTitleList.add(it.activityName ?: "")
                }
                mGoodsLibTypeAdapter?.setNewData(typeTitleList)
            }
        }
    }

    private fun initYearSeason() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).mView.findViewById<ViewGroup>(
                R.id.flContent
            )
        )
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason)
            .setOnClickListener {
                // Season data is requested only while the list is empty and a rootCategoryId is
                // set. Once it has loaded, clicks do not fetch it again.
                if (!mYearSeasonData.isEmpty()) {
                    return@setOnClickListener
                }
                val paramsMap = mParamsMap
                if (paramsMap["rootCategoryId"].isNullOrBlank()) {
                    return@setOnClickListener
                }
                // Non-null here because blank and null values returned above.
                mPresenter?.getSeasonDate(paramsMap["rootCategoryId"]!!)
            }
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsYearSeaonAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            if (data == mParamsMap["yearSeason"]) {
                return@setOnItemClickListener
            }
            // "不限" is stored as an empty string, not as its label.
            mParamsMap["yearSeason"] = if (data == "不限") "" else data
            mGoodsYearSeaonAdapter?.select(data)
            setYearSeasonText()
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).value
            )
        }
    }

    private fun initLength() {
        // This local shadows the field but refers to the same map, so writes in the listener
        // update mParamsMap.
        val mParamsMap = mParamsMap
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).mView.findViewById<ViewGroup>(
                R.id.flContent
            )
        )
        // This must run before the adapter is built, because it fills the lateinit mLengthData.
        initLengthData()
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsLengthAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mLengthData)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter
        mGoodsLengthAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            if (data == mParamsMap["length"]) {
                return@setOnItemClickListener
            }
            mParamsMap["length"] = if (data == "不限") "" else data
            mGoodsLengthAdapter?.select(data)
            setLengthText()
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).value
            )
        }
    }

    private fun initAge() {
        val data = ArrayList<String>()
        data.add("0-18岁")
        data.add("19-23岁")
        data.add("24-30岁")
        data.add("31-40岁")
        data.add("41岁及以上")
        // The view and click listener are created only on the first call. Later calls only replace
        // the five age ranges through setNewData.
        if (mGoodsAgeAdapter == null) {
            val view = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).mView.findViewById<ViewGroup>(
                    R.id.flContent
                )
            )
            view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
                LinearLayoutManager(mActivity)
            mGoodsAgeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, data)
            view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsAgeAdapter
            // Unlike the single-choice pickers, this has no same-value check, so every click goes
            // to select and onClick.
            mGoodsAgeAdapter?.setOnItemClickListener { adapter, _, position ->
                val data = adapter.data[position] as String
                mGoodsAgeAdapter?.select(data)
                setAgeText()
                mOnChooseItemClick.onClick(
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).value
                )
            }
        }
        mGoodsAgeAdapter?.setNewData(data)
    }

    companion object {
        /**
         * This lives in the companion, so the manager is passed in explicitly to reach its private
         * fields.
         */
        private fun onGoodsStatusItemClick(
            manager: GoodsLibChooseManager,
            adapter: BaseQuickAdapter<out Any?, out BaseViewHolder>,
            view: View,
            position: Int
        ) {
            val data = adapter.data[position] as String
            // A click on the label equal to the adapter's mTitle is ignored.
            if (data == manager.mGoodsStatusAdapter?.mTitle) {
                return
            }
            // Labels map to status codes: "在售" gives "2", "已下架" gives "3", and any other label
            // gives an empty string.
            manager.mParamsMap["saleTypeStatus"] = when (data) {
                "在售" -> "2"
                "已下架" -> "3"
                else -> ""
            }
            manager.mGoodsStatusAdapter?.select(data)
            manager.setGoodsStatusText()

            manager.mOnChooseItemClick.onClick(
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).title,
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).value
            )
        }
    }
}
