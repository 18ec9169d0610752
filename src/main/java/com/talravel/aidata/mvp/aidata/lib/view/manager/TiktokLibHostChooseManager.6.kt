package com.talravel.aidata.mvp.aidata.lib.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.aidata.lib.view.adapter.MCNFilterAdapter
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Fills the host filter rows and writes each choice into mParamsMap under fansLower, fansHigher,
 * fansLocation, mcnId, excludeGovMedia and shopWindow.
 */
class TiktokLibHostChooseManager : TiktokBaseManagerContract.View,
    TiktokBaseManagerImpl {

    private lateinit var mContentView: View
    private lateinit var mActivity: Activity
    /**
     * mContentView, mActivity and mParamsMap must be assigned before any init, reset or click
     * handler runs. Otherwise lateinit access throws.
     */
    private lateinit var mParamsMap: HashMap<String, String>

    private var mFansCountAdapter: GoodsSaleCountAdapter? = null
    private var mFansFromAreaAdapter: FromAreaAdapter? = null
    private var mIsMCNAdapter: MCNFilterAdapter? = null
    private var mIsNewsHostAdapter: BaseTypeAdapter<String>? = null
    private var mShopWindowAdapter: BaseTypeAdapter<String>? = null



    //播主粉丝数
    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        var minValue = minSale
        var maxValue = maxSale
        // Reversed bounds are swapped, so 500 to 100 is stored as 100 to 500. When either side is
        // null, nothing is swapped and that side is stored as an empty string.
        if (minSale != null && maxSale != null && minSale > maxSale) {
            maxValue = minSale
            minValue = maxSale
        }
        mParamsMap["fansLower"] = minValue?.toString() ?: ""
        mParamsMap["fansHigher"] = maxValue?.toString() ?: ""
        mFansCountAdapter?.select(minValue.toString(), maxValue.toString())
        // The adapter is selected again here from the stored map strings, so it ends up matching
        // what was saved.
        setFansCountText()

    }

    private fun setFansCountText() {
        val minSale = mParamsMap["fansLower"]
        val maxSale = mParamsMap["fansHigher"]
        val str = StringBuilder()
        when {
            !minSale.isNullOrBlank() && !maxSale.isNullOrBlank() -> {
                when {
                    // When both bounds are equal, a single number is shown instead of a range.
                    minSale == maxSale -> {
                        str.append(NumberUtils.getNumberWithoutPoint(minSale))
                    }
                    else -> {
                        val minStr = NumberUtils.getNumberWithoutPoint(minSale, "(万)")
                        val maxStr = NumberUtils.getNumberWithoutPoint(maxSale, "(万)")
                        if (minStr.contains("(万)") && maxStr.contains("(万)")) {
                            // This drops the trailing three-character "(万)" from the lower bound
                            // so the unit shows once. For example, "1(万)" and "5(万)" become
                            // "1-5(万)". It assumes the suffix ends minStr.
                            str.append(minStr.substring(0, minStr.length - 3))
                            str.append("-")
                            str.append(maxStr)
                        } else if (!minStr.contains("(万)") && maxStr.contains("(万)")) {
                            str.append(minStr)
                            str.append("-")
                            str.append(NumberUtils.getNumberWithoutPoint(maxSale))
                        } else {
                            str.append(NumberUtils.getNumberWithoutPoint(minSale))
                            str.append("-")
                            str.append(NumberUtils.getNumberWithoutPoint(maxSale))

                        }
                    }
                }
            }
            // A lower bound alone shows as "N以上". An upper bound alone, below, shows as "N以下".
            // With neither, the label is empty.
            !minSale.isNullOrBlank() -> {
                str.append(NumberUtils.getNumberWithoutPoint(minSale))
                str.append("以上")
            }
            !maxSale.isNullOrBlank() -> {
                str.append(NumberUtils.getNumberWithoutPoint(maxSale))
                str.append("以下")
            }
            else -> {

            }
        }
        // This runs on every label refresh, so the adapter's selection always follows mParamsMap
        // rather than the caller's values.
        mFansCountAdapter?.select(minSale, maxSale)

        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).setValue(str.toString())
    }

    /**
     * Clears both stored bounds and both input fields, then refreshes, which leaves an empty
     * label.
     */
    private fun resetFansCount() {
        mParamsMap.remove("fansLower")
        mParamsMap.remove("fansHigher")
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount)
            .findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount)
            .findViewById<EditText>(R.id.etMinSale).setText("")
        mFansCountAdapter?.select("", "")
        setFansCountText()

    }

    // 来源 fansLocation
    private fun initFromArea() {
        // Inflating with the row's flContent as root attaches the list inside that filter item.
        val contentView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).mView
                .findViewById(R.id.flContent)
        )

        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val data = ArrayList<String>().apply {
            addAll(mActivity.resources.getStringArray(R.array.array_goods_resource).toList())
        }
        mFansFromAreaAdapter = FromAreaAdapter(R.layout.item_goods_choose_line_text)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFansFromAreaAdapter

        mFansFromAreaAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TiktokFromAreaBean
            val filterName = item.province
            // Tapping the current selection does nothing.
            if (filterName == mFansFromAreaAdapter?.mSelectName) {
                return@setOnItemClickListener
            }
            // "不限" is stored as an empty fansLocation rather than removed. Reset removes the key.
            val typeValue = if (item.province.equals("不限")) "" else item.province ?: ""
            mParamsMap["fansLocation"] = typeValue
            mFansFromAreaAdapter?.selectName(typeValue)
            setFansFromArea(typeValue)
        }
        setFansFromArea("")
    }

    private fun setFansFromArea(title: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFansArea).setValue(title ?: "")
    }


    private fun resetFansFromArea() {
        mParamsMap.remove("fansLocation")
        mFansFromAreaAdapter?.selectName("")
        setFansFromArea("")
    }


    private fun initIsMCN() {
        val contentView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiMCN).mView
                .findViewById(R.id.flContent)
        )

        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val data = ArrayList<MCNBean>().apply {
            add(MCNBean("", "不限"))
            add(MCNBean("0", "未签约"))
        }
        mIsMCNAdapter = MCNFilterAdapter(data)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsMCNAdapter
        mIsMCNAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as MCNBean
            val filterId = item.mcnId
            if (filterId == mIsMCNAdapter?.mSelectId) {
                return@setOnItemClickListener
            }
            val typeValue = item.mcnId
            val typeText = item.mcnName
            // An empty id ("不限") removes mcnId, so no MCN filter is sent. "0" selects unsigned
            // hosts.
            when (typeValue) {
                "" -> {
                    mParamsMap.remove("mcnId")
                }
                else -> {
                    mParamsMap["mcnId"] = typeValue
                }
            }

            mIsMCNAdapter?.select(typeValue)
            setIsMCNText(typeText)
        }
        // The label starts empty, matching the "不限" default with no mcnId key.
        setIsMCNText("")
    }

    private fun setIsMCNText(title: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiMCN).setValue(title ?: "")

    }


    private fun resetIsMCN() {
        mParamsMap.remove("mcnId")
        mIsMCNAdapter?.select("")
        setIsMCNText("")
    }


    //新闻属性 excludeGovMedia
    private fun initIsNewsHost() {
        val contentView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsNewsHost).mView
                .findViewById(R.id.flContent)
        )

        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val data = ArrayList<String>().apply {
            add("不限")
            add("隐藏新闻号")
        }
        mIsNewsHostAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsNewsHostAdapter
        mIsNewsHostAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            // This compares the tapped text with the adapter's current title, so repeated taps are
            // ignored.
            if (item == mIsNewsHostAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val typeValue = if (item == "不限") "" else item
            // The choice is decided by list position. Index 1 ("隐藏新闻号") sends excludeGovMedia=1,
            // and anything else drops the key.
            if (data.indexOf(item) == 1) {
                mParamsMap["excludeGovMedia"] = "1"
            } else {
                mParamsMap.remove("excludeGovMedia")
            }
            mIsNewsHostAdapter?.select(item)
            setIsNewsHostText(typeValue)
        }
        setIsNewsHostText("")
    }

    private fun setIsNewsHostText(title: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsNewsHost).setValue(title ?: "")
    }


    private fun resetIsNewsHost() {
        mParamsMap.remove("excludeGovMedia")
        mIsNewsHostAdapter?.select("")
        setIsNewsHostText("")
    }


    //是否开通橱窗 shopWindow
    private fun initShopWindow() {
        val contentView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiShopWindow)
                .mView.findViewById(R.id.flContent)
        )

        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        val data = ArrayList<String>().apply {
            add("不限")
            add("已开通")
            add("未开通")
        }
        mShopWindowAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mShopWindowAdapter
        mShopWindowAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            if (item == mShopWindowAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val typeValue = if (item == "不限") "" else item
            // Position 1 ("已开通") sends shopWindow=1 and position 2 ("未开通") sends 0. "不限" removes
            // the key.
            when(data.indexOf(item)){
                1->{
                    mParamsMap["shopWindow"] = "1"
                }
                2->{
                    mParamsMap["shopWindow"] = "0"
                }
                else->{
                    mParamsMap.remove("shopWindow")
                }
            }

            mShopWindowAdapter?.select(item)
            setShopWindowText(typeValue)
        }
        setShopWindowText("")
    }

}
