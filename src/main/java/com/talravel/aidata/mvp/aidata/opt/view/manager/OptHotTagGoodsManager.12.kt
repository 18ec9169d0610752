package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView
import kotlinx.android.synthetic.main.layout_presell_day.view.*

class OptHotTagGoodsManager(private var mActivity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mParamsMap = HashMap<String, String>()
    /**
     *年份季节adapter
     */
    private var mGoodsYearSeaonAdapter: GoodsDateAdapter? = null
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Description : 收起其他展开项
     * <p>
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.let { it ->
            it.entries.forEach { entry ->
                run {
                    // Only expanded items other than the given key are toggled, so the given item
                    // keeps its state. A null map does nothing.
                    if (entry.key != item && !entry.value.isCollapse()) {
                        entry.value.changeStatus()
                    }
                }
            }
        }
    }



    /**
     *店铺类型adapter
     */
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    /**
     *粉丝数量
     */
    private var mFollowCountData: List<FollowBean>? = null
    /**
     *销量数量
     */
    private var mSaleCount: List<SaleBean>? = null
    /**
     * 价格list
     *
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    /**
     * 价格是否存在于集合中
     */
    private fun isPriceExistList(minPrice: String?, maxPrice: String?): Boolean {
        mPriceData?.forEach {
            // Entries with both bounds null are skipped, so a (null, null) query always returns
            // false even if such an entry exists.
            if (!(it.minPrice == null && it.maxPrice == null)
                    && it.minPrice == minPrice && it.maxPrice == maxPrice) {
                return true
            }
        }

        return false
    }


    /**
     * 销量是否存在于集合中
     */
    private fun isSaleExistList(minPrice: String?, maxPrice: String?): Boolean {
        mSaleCount?.forEach {
            // Same rule as for prices: an entry with both sale bounds null never matches.
            if (!(it.minSale == null && it.maxSale == null)
                    && it.minSale == minPrice && it.maxSale == maxPrice) {
                return true
            }
        }

        return false
    }

    /**
     * 粉丝量是否存在于集合中
     */
    private fun isFollowExistList(minPrice: String?, maxPrice: String?): Boolean {

        mFollowCountData?.forEach {
            // Same rule as for prices: an entry with both follow bounds null never matches.
            if (!(it.minFollow == null && it.maxFollow == null)
                    && it.minFollow == minPrice && it.maxFollow == maxPrice) {
                return true
            }
        }

        return false
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["startDate"] = startDate
        mParamsMap["endDate"] = endDate
        setDateText()
    }

    private var mYearSeasonData = ArrayList<String>()
    /**
     * 获取店铺类型下拉
     *
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()

        // The list view is inflated into the filter's content frame only once; later calls just
        // replace the adapter data.
        if (mGoodsShopTypeAdapter == null) {
            val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                    mContentView.findViewById<FilterItemView>(R.id.fiShopType).mView.findViewById<FrameLayout>(R.id.flContent))
            val mRvPresell = view.rvPresell
            mRvPresell.layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            view.rvPresell.adapter = mGoodsShopTypeAdapter

            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->

                val select = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(select)
                // The argument is ignored; the text is always rebuilt from the adapter's current
                // selection.
                setShopTypeText("")

            }
        }
        mGoodsShopTypeAdapter?.setNewData(result)

    }

    /**
     * 设置店铺类型筛选显示，多个选项以“、”连接
     *
     */
    private fun setShopTypeText(shopType: String) {

        val selectType = mGoodsShopTypeAdapter?.mSelectType

        var typeStr = ""

        if ((selectType?.size ?: 0) > 0) {
            selectType!!.forEach {
                typeStr = "$typeStr$it、"
            }

            // Drops the trailing "、" left by the loop, e.g. ["A","B"] builds "A、B、" and shows
            // "A、B". This runs only when something is selected, since an empty string would give
            // an end index of -1.
            typeStr = typeStr.substring(0, typeStr.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.fiShopType).setValue(typeStr)
    }
    /**
     * 设置店铺定位
     *
     */
    private fun setShopStyleText(shopStyle: String) {

        // "不限" means no restriction and is shown as an empty value.
        val shopText = if (shopStyle == "不限") "" else shopStyle
        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).setValue(shopText)

    }
    /**
     * 获取年份季节筛选
     *
     */
    override fun onGetYearDateSuccess(result: ArrayList<String>?) {

        // A null or empty result keeps the previous options and adapter untouched.
        if (result.isNullOrEmpty()) {
            return
        }

        mYearSeasonData.clear()
        // "不限" is always the first option, ahead of the server values.
        mYearSeasonData.add("不限")

        mYearSeasonData.addAll(result)


        // If the adapter is not created yet, the list is only stored here.
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)

    }

    override fun onGetYearDateError(errorDesc: String?) {
        // A null description shows no error at all.
        if (errorDesc != null) {
            showError(errorDesc)
        }
    }

    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    /**
     * 获取店铺定位
     *
     */
    override fun onStyleSuc(list: ArrayList<String>) {

        hideLoading()

        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""


        // Only these three root category ids show the shop style filter; any other id, or none
        // (read as ""), hides it.
        if (rootCategoryId == "16" || rootCategoryId == "30" || rootCategoryId == "50008165") {
            //显示
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE

            if (mGoodsShopStyleAdapter == null) {
                val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).mView.findViewById<FrameLayout>(R.id.flContent))
                view.rvPresell.layoutManager = LinearLayoutManager(mActivity)
                val datas = ArrayList<String>()
                mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, datas)
                view.rvPresell.adapter = mGoodsShopStyleAdapter
                mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, view, position ->

                    val select = adapter.data[position] as String
                    mGoodsShopStyleAdapter?.select(select)
                    setShopStyleText(select)
                }

            } else {
                mGoodsShopStyleAdapter?.setNewData(list)
            }

            //只有一个选项时隐藏店铺定位筛选
            if (list.size == 1) {
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
            }

        } else {

            val fIShopStyle = mContentView.findViewById<FilterItemView>(R.id.fiShopStyle)
            fIShopStyle.visibility = View.GONE
        }

    }

    /**
     * 重置shopStyle筛选
     *
     */
    private fun resetShopStyle() {
        //重置参数
        mParamsMap["shopStyle"] = ""

        // A reset clears the parameter, the adapter's selection and the displayed text together.
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }

    /**
     * 年龄段列表
     *
     */
    private var mAgeData = ArrayList<String>()

    /**
     * 年龄筛选
     */
    private var mGoodsAgeAdapter: GoodsDateAdapter? = null
    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        // A null or empty result keeps the previous age options untouched.
        if (result.isNullOrEmpty()) {
            return
        }

        mAgeData.clear()

        // "不限" is always the first age option.
        mAgeData.add("不限")

        mAgeData.addAll(result)

        mGoodsAgeAdapter?.setNewData(mAgeData)

    }

    override fun onGetAgeError(errorDesc: String?) {

        if (errorDesc != null) {
            showError(errorDesc)
        }
    }

}
