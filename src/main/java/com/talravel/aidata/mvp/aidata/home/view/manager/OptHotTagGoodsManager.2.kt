package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds and drives filter panels whose picks are written straight into the shared mParamsMap;
 * that map is mutated in place, and mOnChooseItemClick hears about every accepted pick.
 */
class OptHotTagGoodsManager(
        private val mActivity: Activity,
        private var mParamsMap: HashMap<String, String>,
        private var mOnChooseItemClick: OnChooseItemClick
) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    companion object {

        /**
         * Handlers match on position in these lists: entry 0 clears the filter, entry 1 and entry
         * 2 set opposite flags. Reordering any list changes which flag each row sets.
         */
        private val GOODS_JUHUASUAN_LIST = listOf(
                "\u4e0d\u9650",
                "\u53c2\u4e0e\u8fc7\u805a\u5212\u7b97\u7684\u5546\u54c1",
                "\u672a\u53c2\u4e0e\u8fc7\u805a\u5212\u7b97\u7684\u5546\u54c1"
        )

        private val MARKET_STYLE_LIST = listOf(
                "\u4e0d\u9650",
                "\u4e0e\u5546\u573a\u540c\u6b3e\u5546\u54c1",
                "\u4e0e\u5546\u573a\u4e0d\u540c\u6b3e\u5546\u54c1"
        )

        private val TAOBAO_LIVE_LIST = listOf(
                "\u4e0d\u9650",
                "\u53c2\u4e0e\u8fc7\u6dd8\u5b9d\u76f4\u64ad\u7684\u5546\u54c1",
                "\u672a\u53c2\u4e0e\u8fc7\u6dd8\u5b9d\u76f4\u64ad\u7684\u5546\u54c1"
        )

        private val WHITEBG_LIST = listOf(
                "\u4e0d\u9650",
                "\u662f",
                "\u5426"
        )

        /**
         * Each pair of keys is kept mutually exclusive: a click writes "1" to at most one key and
         * "" to the other, never removing them.
         */
        private const val JHS_ITEM_KEY = "isJhsItem"

        private const val NOT_JHS_ITEM_KEY = "isNotJhsItem"

        private const val NOT_MALL_ITEM_KEY = "isNotMallItem"

        private const val MALL_ITEM_KEY = "isMallItem"

        private const val LIVE_ITEM_KEY = "isLiveItem"

        private const val NOT_LIVE_ITEM_KEY = "isNotLiveItem"

        private const val WHITE_BG_KEY = "whiteBgFlag"
    }

    private lateinit var mContentView: View

    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsIsWhiteBgAdapter: BaseTypeAdapter? = null


    /**
     * Matches the tapped row by text, so the adapter data must hold the same strings as
     * GOODS_JUHUASUAN_LIST.
     */
    private fun onJuHuaSuanItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val text = adapter.data[position] as String
        // Re-tapping the row that is already active is ignored, so no duplicate callback fires.
        // Entry 0 has no such guard and reports again on every tap.
        if ("1" == mParamsMap[JHS_ITEM_KEY] && text == GOODS_JUHUASUAN_LIST[1]) {
            return
        }
        if ("1" == mParamsMap[NOT_JHS_ITEM_KEY] && text == GOODS_JUHUASUAN_LIST[2]) {
            return
        }
        if (text == GOODS_JUHUASUAN_LIST[1]) {
            mParamsMap[NOT_JHS_ITEM_KEY] = ""
            mParamsMap[JHS_ITEM_KEY] = "1"
        } else if (text == GOODS_JUHUASUAN_LIST[2]) {
            mParamsMap[NOT_JHS_ITEM_KEY] = "1"
            mParamsMap[JHS_ITEM_KEY] = ""
        } else {
            mParamsMap[NOT_JHS_ITEM_KEY] = ""
            mParamsMap[JHS_ITEM_KEY] = ""
        }
        mGoodsJuHuaSuanAdapter?.select(text)
        // The title text is refreshed before the callback so that the value it reads already
        // reflects this pick.
        setJUHUASUANText()
        mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).title, mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).value)
    }

    // 初始化年份季节view显示与否
    private fun initYearSeasonVisity(categoryId: String) {
        // A category outside the supported list hides the year/season item and also drops any
        // year/season choice already made, so a hidden filter cannot stay applied.
        if ((CategoryUtils.mTaobaoSuppportSeasonYearIndustryList as Iterable<String>).any { it == categoryId }) {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            resetYearSeason()
        }
    }

    // 初始化商场风格
    private fun initMarketStyle() {
        // With a non-null root, inflate attaches the layout to flContent and returns that root.
        // Each call adds another copy, so each init should run once.
        val choosePresellLayout = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).mView.findViewById<FrameLayout>(R.id.flContent))
        choosePresellLayout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsMarketStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, ArrayList(MARKET_STYLE_LIST))
        choosePresellLayout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val text = adapter.data[position] as String
            if ("1" == mParamsMap[MALL_ITEM_KEY] && text == MARKET_STYLE_LIST[1]) {
                return@setOnItemClickListener
            }
            if ("1" == mParamsMap[NOT_MALL_ITEM_KEY] && text == MARKET_STYLE_LIST[2]) {
                return@setOnItemClickListener
            }
            if (text == MARKET_STYLE_LIST[1]) {
                mParamsMap[NOT_MALL_ITEM_KEY] = ""
                mParamsMap[MALL_ITEM_KEY] = "1"
            } else if (text == MARKET_STYLE_LIST[2]) {
                mParamsMap[NOT_MALL_ITEM_KEY] = "1"
                mParamsMap[MALL_ITEM_KEY] = ""
            } else {
                mParamsMap[NOT_MALL_ITEM_KEY] = ""
                mParamsMap[MALL_ITEM_KEY] = ""
            }
            mGoodsMarketStyleAdapter?.select(text)
            mGoodsMarketStyleAdapter?.notifyDataSetChanged()
            setMallStyleText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).title, mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).value)
        }

    }

    private fun initTaobaoLive() {
        val choosePresellLayout = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).mView.findViewById<FrameLayout>(R.id.flContent))
        choosePresellLayout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsTaobaoLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, ArrayList(TAOBAO_LIVE_LIST))
        choosePresellLayout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTaobaoLiveAdapter
        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, view, position ->
            val text = adapter.data[position] as String
            if ("1" == mParamsMap[LIVE_ITEM_KEY] && text == TAOBAO_LIVE_LIST[1]) {
                return@setOnItemClickListener
            }
            if ("1" == mParamsMap[NOT_LIVE_ITEM_KEY] && text == TAOBAO_LIVE_LIST[2]) {
                return@setOnItemClickListener
            }
            if (text == TAOBAO_LIVE_LIST[1]) {
                mParamsMap[NOT_LIVE_ITEM_KEY] = ""
                mParamsMap[LIVE_ITEM_KEY] = "1"
            } else if (text == TAOBAO_LIVE_LIST[2]) {
                mParamsMap[NOT_LIVE_ITEM_KEY] = "1"
                mParamsMap[LIVE_ITEM_KEY] = ""
            } else {
                mParamsMap[NOT_LIVE_ITEM_KEY] = ""
                mParamsMap[LIVE_ITEM_KEY] = ""
            }
            mGoodsTaobaoLiveAdapter?.select(text)
            mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
            setTaobaoLiveText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).title, mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).value)
        }
    }

    private fun initIsWhiteBg() {
        val choosePresellLayout = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).mView.findViewById<FrameLayout>(R.id.flContent))
        // This item is forced visible whenever it is initialised, whatever its layout default.
        mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).visibility = View.VISIBLE
        choosePresellLayout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsIsWhiteBgAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, ArrayList(WHITEBG_LIST))
        choosePresellLayout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsIsWhiteBgAdapter
        mGoodsIsWhiteBgAdapter?.setOnItemClickListener { adapter, view, position ->
            val text = adapter.data[position] as String
            // Unlike the paired keys, this filter uses one key holding "1" or "0".
            if ("1" == mParamsMap[WHITE_BG_KEY] && text == WHITEBG_LIST[1]) {
                return@setOnItemClickListener
            }
            if ("0" == mParamsMap[WHITE_BG_KEY] && text == WHITEBG_LIST[2]) {
                return@setOnItemClickListener
            }
            if (text == WHITEBG_LIST[1]) {
                mParamsMap[WHITE_BG_KEY] = "1"
                mGoodsIsWhiteBgAdapter?.select(text)
                setIsWhiteBgText()
            } else if (text == WHITEBG_LIST[2]) {
                mParamsMap[WHITE_BG_KEY] = "0"
                mGoodsIsWhiteBgAdapter?.select(text)
                setIsWhiteBgText()
            } else {
                // Entry 0 removes the key instead of blanking it, so an absent key means "no
                // filter" here.
                resetIsWhiteBg()
            }
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).title, mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).value)
        }
    }

    /**
     * Clears both the stored value and the adapter selection, then the shown text, so the three
     * stay in step.
     */
    private fun resetIsWhiteBg() {
        mParamsMap.remove(WHITE_BG_KEY)
        mGoodsIsWhiteBgAdapter?.select("")
        setIsWhiteBgText()
    }

    /**
     * Any value other than "1" or "0", including a missing key, shows an empty label.
     */
    private fun setIsWhiteBgText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).value =
                when {
                    mParamsMap[WHITE_BG_KEY] == "1" -> "\u662f"
                    mParamsMap[WHITE_BG_KEY] == "0" -> "\u5426"
                    else -> ""
                }
    }
}
