package com.talravel.aidata.mvp.aidata.lib.view.manager

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaFirstAdapter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokAreaSecondAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Drives the host filter panel. Each FilterItemView gets a list inflated into its flContent, and
 * every choice is written into mParamsMap.
 */
class TiktokLibHostChooseManager : TiktokBaseManagerContract.View, TiktokBaseManagerImpl {

    private lateinit var mContentView: View
    private lateinit var mActivity: Activity
    /**
     * Filter parameters collected by the choosers below. Each click writes its key, and each reset
     * removes it.
     */
    private lateinit var mParamsMap: HashMap<String, String>

    /**
     * 粉丝年龄分布
     */
    private var mFansAgeAdapter: BaseTypeAdapter? = null

    /**
     * 所属地区
     */
    private var mHostAreaFirstAdapter: TiktokAreaFirstAdapter? = null
    private var mHostAreaSecondAdapter: TiktokAreaSecondAdapter? = null

    private fun initFansAgeRange() {
        // With a non-null root, inflate attaches the layout inside flContent and returns flContent
        // itself, so the rvPresell lookup below searches that container.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val itemList = ArrayList<String>()

        val array = AppUtils.resource.getStringArray(R.array.tiktok_array_host_fans_age_range)
        itemList.addAll(array)

        mFansAgeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, itemList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansAgeAdapter
        mFansAgeAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            var chooseName = adapter.data[position] as String

            // Tapping the option the adapter already holds as mTitle returns early, leaving the
            // map and label untouched.
            if (chooseName == mFansAgeAdapter?.mTitle) {
                return@OnItemClickListener
            }

            // "不限" means no limit. It is stored and shown as "", the same value the reset uses.
            if (chooseName == "不限") {
                chooseName = ""
            }

            mParamsMap["fansAgeName"] = chooseName
            mFansAgeAdapter?.select(chooseName)
            setFansAgeRangeText(chooseName)
        }

        // The label starts empty whatever mParamsMap already holds for fansAgeName.
        setFansAgeRangeText("")
    }

    private fun setFansAgeRangeText(chooseName: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansAge).setValue(chooseName)
    }

    /**
     * Reset removes the key rather than storing "", so the parameter is absent instead of empty.
     */
    private fun resetFansAgeRange() {
        mParamsMap.remove("fansAgeName")
        mFansAgeAdapter?.select("")
        setFansAgeRangeText("")
    }

    /**
     * 是否品牌官方
     */
    private var mIsBrandGoodsAdapter: BaseTypeAdapter? = null

    private fun initIsBrandGoods() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).mView.findViewById<ViewGroup>(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val itemList = ArrayList<String>()

        itemList.add("不限")
        itemList.add("只看品牌官方")
        itemList.add("不看品牌官方")

        mIsBrandGoodsAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, itemList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsBrandGoodsAdapter
        mIsBrandGoodsAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val chooseName = adapter.data[position] as String

            if (chooseName == mIsBrandGoodsAdapter?.mTitle) {
                return@OnItemClickListener
            }

            // The label shows "" for "不限". The adapter is still given the full item text to mark
            // it selected.
            val chooseViewText = if (chooseName.equals("不限")) "" else chooseName
            // The value sent depends on the item's position in itemList: index 1 sends "1", index
            // 2 sends "0", and "不限" at index 0 sends "". Reordering the items changes what is
            // sent.
            mParamsMap["hasOfficialBrand"] = when (itemList.indexOf(chooseName)) {
                1 -> "1"
                2 -> "0"
                else -> ""
            }

            mIsBrandGoodsAdapter?.select(chooseName)
            setIsBrandGoodsText(chooseViewText)
        }

        setIsBrandGoodsText("")
    }

    private fun setIsBrandGoodsText(chooseName: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).setValue(chooseName)
    }

    private fun resetIsBrandGoods() {
        mParamsMap.remove("hasOfficialBrand")
        mIsBrandGoodsAdapter?.select("")
        setIsBrandGoodsText("")
    }

    /**
     * 是否低粉热销
     */
    private var mLowFansHotSaleAdapter: BaseTypeAdapter? = null

    private fun initLowFansHotSale() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiLowFansHotSale).mView.findViewById<ViewGroup>(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val itemList = ArrayList<String>()

        itemList.add("不限")
        itemList.add("只看低粉热卖")

        mLowFansHotSaleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, itemList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLowFansHotSaleAdapter
        mLowFansHotSaleAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val chooseName = adapter.data[position] as String

            if (chooseName == mLowFansHotSaleAdapter?.mTitle) {
                return@OnItemClickListener
            }

            val chooseViewText = if (chooseName.equals("不限")) "" else chooseName
            // Only index 1 sends "1". Any other choice stores "".
            mParamsMap["lowFansHotSale"] = when (itemList.indexOf(chooseName)) {
                1 -> "1"
                else -> ""
            }

            mLowFansHotSaleAdapter?.select(chooseName)
            setLowFansHotSaleText(chooseViewText)
        }

        setLowFansHotSaleText("")
    }

    private fun setLowFansHotSaleText(chooseName: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiLowFansHotSale).setValue(chooseName)
    }

    private fun resetLowFansHotSale() {
        mParamsMap.remove("lowFansHotSale")
        mLowFansHotSaleAdapter?.select("")
        setLowFansHotSaleText("")
    }

    /**
     * 是否低粉爆赞
     */
    private var mLowFansHotLikeAdapter: BaseTypeAdapter? = null

    private fun initLowFansHotLike() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiLowFansHotLike).mView.findViewById<ViewGroup>(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val itemList = ArrayList<String>()

        itemList.add("不限")
        itemList.add("只看低粉爆赞")

        mLowFansHotLikeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, itemList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mLowFansHotLikeAdapter
        mLowFansHotLikeAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val chooseName = adapter.data[position] as String

            if (chooseName == mLowFansHotLikeAdapter?.mTitle) {
                return@OnItemClickListener
            }

            val chooseViewText = if (chooseName.equals("不限")) "" else chooseName
            mParamsMap["lowFansHotLike"] = when (itemList.indexOf(chooseName)) {
                1 -> "1"
                else -> ""
            }

            mLowFansHotLikeAdapter?.select(chooseName)
            setLowFansHotLikeText(chooseViewText)
        }

        setLowFansHotLikeText("")
    }

    private fun setLowFansHotLikeText(chooseName: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiLowFansHotLike).setValue(chooseName)
    }

    private fun resetLowFansHotLike() {
        mParamsMap.remove("lowFansHotLike")
        mLowFansHotLikeAdapter?.select("")
        setLowFansHotLikeText("")
    }

    /**
     * Two-level area picker: provinces on the left, and cities of the selected province on the
     * right.
     */
    private fun initHostArea() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiHostArea).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mHostAreaSecondAdapter = TiktokAreaSecondAdapter(R.layout.item_goods_second)
        mHostAreaFirstAdapter = TiktokAreaFirstAdapter(R.layout.item_goods_first)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mHostAreaFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mHostAreaSecondAdapter

        // Inflated with no root so it stays unattached and can be handed to the city adapter as
        // its empty view. It shows until a province fills the list.
        val emptyView = (mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView)
        emptyView.text = mActivity.resources.getString(R.string.select_province_first)

        mHostAreaSecondAdapter?.emptyView = emptyView

        // Clicking a province only marks it and swaps the city list. mParamsMap is left untouched
        // until a city is chosen.
        mHostAreaFirstAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val selectItem = mHostAreaFirstAdapter?.data?.get(position) ?: return@OnItemClickListener

            mHostAreaFirstAdapter?.selectName(selectItem.provinceName ?: "")
            mHostAreaSecondAdapter?.setNewData(selectItem.cityList)
        }

        mHostAreaSecondAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val selectItem = mHostAreaSecondAdapter?.data?.get(position) ?: return@OnItemClickListener

            // Province and city are written only when a city is clicked. The province value is the
            // name held by the first adapter, and the city value is the cityId.
            mParamsMap["province"] = mHostAreaFirstAdapter?.selectName() ?: ""
            mParamsMap["city"] = selectItem.cityId ?: ""
            mHostAreaSecondAdapter?.selectId(selectItem.cityId ?: "")

            setHostArea()
        }

        // Restores a province and city that are already in mParamsMap so the list and label reopen
        // on the earlier choice. A blank province skips this, even if a city is stored.
        if (!mParamsMap["province"].isNullOrBlank()) {
            val name = mParamsMap["province"] ?: ""
            val cityId = mParamsMap["city"] ?: ""
            mHostAreaFirstAdapter?.selectName(name)
            mHostAreaSecondAdapter?.selectId(cityId)

            setHostArea()
        }
    }

}
