package com.talravel.aidata.mvp.aidata.search.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView
import kotlinx.android.synthetic.main.layout_base_filter_zk.view.*
import kotlinx.android.synthetic.main.layout_presell_day.view.*

class SearchTaobaoGoodsChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null


    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null


    private var mGoodsStatusAdapter: BaseTypeAdapter? = null

    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null

    private lateinit var mYearSeasonData: ArrayList<String>

    private var mGoodsLengthAdapter: BaseTypeAdapter? = null

    private lateinit var mLengthData: ArrayList<String>

    private var mPresenter: GoodsBaseFilterPresenter? = null


    private lateinit var mActivity: Activity

    // Filter parameters keyed by request field name. An empty string means the filter is not
    // applied.
    private lateinit var mParamsMap: HashMap<String, String>

    private lateinit var mEnterType: String

    private lateinit var mContentView: View

    private fun initMarketStyle() {
        // Passing flContent as the inflate root attaches the inflated layout to it.
        val viewContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).mView.findViewById<FrameLayout>(R.id.flContent))
        viewContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
        val dayList = arrayListOf<String>().apply {
            add("不限")
            add("与商场同款商品")
            add("与商场不同款商品")
        }
        mGoodsMarketStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dayList)
        viewContent.rvPresell.adapter = mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as String
            // Picking the option that is already active returns early, so the map, selection and
            // text are not rewritten.
            when {
                "1" == mParamsMap["isMallItem"] && item == "与商场同款商品" -> return@setOnItemClickListener
                "1" == mParamsMap["isNotMallItem"] && item == "与商场不同款商品" -> return@setOnItemClickListener
            }
            // isMallItem and isNotMallItem are kept mutually exclusive. At most one holds "1", and
            // "不限" sets both to "".
            when (item) {
                "与商场同款商品" -> {
                    mParamsMap["isNotMallItem"] = ""
                    mParamsMap["isMallItem"] = "1"
                }
                "与商场不同款商品" -> {
                    mParamsMap["isNotMallItem"] = "1"
                    mParamsMap["isMallItem"] = ""
                }
                else -> {
                    mParamsMap["isNotMallItem"] = ""
                    mParamsMap["isMallItem"] = ""
                }
            }
            mGoodsMarketStyleAdapter?.select(item)
            mGoodsMarketStyleAdapter?.notifyDataSetChanged()
            setMallStyleText()
        }

    }


    private fun initTaobaoLive() {
        val viewContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).mView.findViewById<FrameLayout>(R.id.flContent))
        viewContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
        val dayList = arrayListOf<String>().apply {
            add("不限")
            add("参与过淘宝直播的商品")
            add("未参与过淘宝直播的商品")
        }
        mGoodsTaobaoLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dayList)
        viewContent.rvPresell.adapter = mGoodsTaobaoLiveAdapter
        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as String
            // Picking the live option that is already active returns without any change.
            when {
                "1" == mParamsMap["isLiveItem"] && item == "参与过淘宝直播的商品" -> return@setOnItemClickListener
                "1" == mParamsMap["isNotLiveItem"] && item == "未参与过淘宝直播的商品" -> return@setOnItemClickListener
            }
            // isLiveItem and isNotLiveItem are never both "1". "不限" clears both.
            when (item) {
                "参与过淘宝直播的商品" -> {
                    mParamsMap["isNotLiveItem"] = ""
                    mParamsMap["isLiveItem"] = "1"
                }
                "未参与过淘宝直播的商品" -> {
                    mParamsMap["isNotLiveItem"] = "1"
                    mParamsMap["isLiveItem"] = ""
                }
                else -> {
                    mParamsMap["isNotLiveItem"] = ""
                    mParamsMap["isLiveItem"] = ""
                }
            }
            mGoodsTaobaoLiveAdapter?.select(item)
            mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
            setTaobaoLiveText()
        }
    }

    private fun initGoodsStatus() {
        val viewContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById<FrameLayout>(R.id.flContent))
        viewContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
        val dayList = arrayListOf<String>().apply {
            add("不限")
            if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
                add("预售中")
                add("已结束")
            } else {
                add("在售")
                add("已下架")
            }

        }
        mGoodsStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dayList)
        viewContent.rvPresell.adapter = mGoodsStatusAdapter
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as String
            // A click on the entry matching the adapter's mTitle changes nothing, so the filter
            // and the text are left as they are.
            if (item == mGoodsStatusAdapter?.mTitle)
                return@setOnItemClickListener
            var status = ""
            // This three-way enter-type test must stay identical to the one that built the list.
            // Otherwise a label would be mapped under the wrong key and fall through to an empty
            // status.
            if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
                // Presale statuses go to itemStatus: "预售中" → "2", "已结束" → "1". "不限" matches
                // neither and stores "", which clears the filter.
                when (item) {
                    "预售中" -> status = "2"
                    "已结束" -> status = "1"
                }
                mParamsMap["itemStatus"] = status
            } else {
                // Other entries go to saleTypeStatus: "在售" → "2", "已下架" → "3". "不限" stores "".
                when (item) {
                    "在售" -> status = "2"
                    "已下架" -> status = "3"
                }
                mParamsMap["saleTypeStatus"] = status
            }
            mGoodsStatusAdapter?.select(item)
            mGoodsStatusAdapter?.notifyDataSetChanged()
            setGoodsStatusText()
        }
    }

    private fun initYearSeason() {

        val viewContent = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).mView.findViewById<FrameLayout>(R.id.flContent))
        // Season data is loaded lazily on the first click, once a root category is chosen
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            // The season list is requested only while the list is still empty and a non-blank
            // rootCategoryId exists. Later clicks reuse what was loaded.
            if (mYearSeasonData.isNotEmpty())
                return@setOnClickListener
            val rootCategoryId = mParamsMap["rootCategoryId"]
            if (rootCategoryId.isNullOrBlank()) {
                return@setOnClickListener
            }
            mPresenter?.getSeasonDate(rootCategoryId)
        }
        viewContent.mRvFliter.layoutManager = GridLayoutManager(mActivity, 3)
        // The adapter is built on mYearSeasonData, so that property must be initialised before
        // this runs or it throws.
        mGoodsYearSeaonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        viewContent.mRvFliter.adapter = mGoodsYearSeaonAdapter
        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as String
            // "不限" is stored as "", so a repeat click on "不限" is not caught here and runs the
            // update again.
            if (item == mParamsMap["yearSeason"])
                return@setOnItemClickListener
            mParamsMap["yearSeason"] = if (item == "不限") {
                ""
            } else {
                item
            }
            mGoodsYearSeaonAdapter?.select(item)
            mGoodsYearSeaonAdapter?.notifyDataSetChanged()
            setYearSeasonText()
        }
    }

    private fun initLength() {
        val viewContent = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).mView.findViewById<FrameLayout>(R.id.flContent))
        // mLengthData is lateinit and the adapter reads it next, so this call must come first.
        initLengthData()
        viewContent.mRvFliter.layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsLengthAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mLengthData)
        viewContent.mRvFliter.adapter = mGoodsLengthAdapter
        mGoodsLengthAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as String
            // As with yearSeason, "不限" is saved as "", so repeating it still reaches the update.
            if (item == mParamsMap["length"])
                return@setOnItemClickListener
            mParamsMap["length"] = if (item == "不限") {
                ""
            } else {
                item
            }
            mGoodsLengthAdapter?.select(item)
            mGoodsLengthAdapter?.notifyDataSetChanged()
            setLengthText()
        }
    }


    private fun initAge() {
        val ageList = arrayListOf<String>().apply {
            add("0-18岁")
            add("19-23岁")
            add("24-30岁")
            add("31-40岁")
            add("41岁及以上")
        }
        // The view is inflated and attached to flContent only the first time. Repeat calls just
        // reload the list, so no second list gets added.
        if (mGoodsAgeAdapter == null) {
            val viewContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).mView.findViewById<FrameLayout>(R.id.flContent))
            viewContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
            mGoodsAgeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, ageList)
            viewContent.rvPresell.adapter = mGoodsAgeAdapter
            mGoodsAgeAdapter?.setOnItemClickListener { adapter, view, i ->
                onAgeItemClick(adapter, view, i)
            }
        }
        // This runs on every call and resets the adapter data to the fixed age ranges.
        mGoodsAgeAdapter?.setNewData(ageList)
    }
}
