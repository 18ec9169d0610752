package com.talravel.aidata.mvp.aidata.search.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Filter panel for Taobao goods search; the result callbacks fill the option adapters, and the
 * listeners keep only one FilterItemView open at a time.
 */
class SearchTaobaoGoodsChooseManager(
        private val mActivity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    /**
     * Keyed by the numbers passed to collapseOtherItem; while this map is null, collapsing does
     * nothing.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean> ?= null
    private var mFollowCountData: List<FollowBean>? = null

    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null


    private var mYearSeasonData: ArrayList<String> = ArrayList()
    private var mAgeData: ArrayList<String> = ArrayList()
    private var mLengthData: ArrayList<String> = ArrayList()

    private var mParamsMap: HashMap<String, String> = HashMap()


    private fun addStatusListener() {

        // When an item reports false, every other item is collapsed; each key here must match that
        // item's key in mFiItems, or the item would collapse itself.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(2)

            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(3)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(5)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(6)

            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(7)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(8)

            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(9)

            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(14)

            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(15)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(16)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(17)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(18)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(19)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(20)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiArea).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(21)

            }
        })

    }

    /**
     * 初始化身高数据
     */
    private fun initLengthData() {
        mLengthData.clear()
        mLengthData.add("不限")
        val resArray = AppUtils.resource.getStringArray(R.array.zk_body_length)
        mLengthData.addAll(resArray)
    }




    /**
     * 收起除此以外的所有选中Item
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            // Only items that are not collapsed are toggled, because changeStatus flips the state
            // and would otherwise reopen collapsed ones.
            if (it.key != item && !it.value.isCollapse())
                it.value.changeStatus()
        }
    }


    /**
     * 判断参数是否存在于list中
     */
    private fun isPriceExistList(minPrice: String?, maxPrice: String?): Boolean {
        var isExist = false
        mPriceData?.forEach {
            // Entries with both bounds null are skipped, so a null/null query never matches; an
            // entry with only one null bound is still compared.
            if (it.minPrice == null && it.maxPrice == null)
                return@forEach
            // Strings are compared exactly, so "10" and "10.0" count as different ranges.
            // return@forEach only moves on to the next entry, and isExist stays true once set.
            if (it.minPrice == minPrice && it.maxPrice == maxPrice) {
                isExist = true
                return@forEach
            }
        }
        return isExist
    }

    /**
     * 判断参数是否存在于list中
     */
    private fun isSaleExistList(minPrice: String?, maxPrice: String?): Boolean {
        var isExist = false
        mSaleCount?.forEach {
            if (it.minSale == null && it.maxSale == null)
                return@forEach
            if (it.minSale == minPrice && it.maxSale == maxPrice) {
                isExist = true
                return@forEach
            }
        }
        return isExist
    }

    /**
     * 判断参数是否存在于list中
     */
    private fun isFollowExistList(minPrice: String?, maxPrice: String?): Boolean {
        var isExist = false
        mFollowCountData?.forEach {
            if (it.minFollow == null && it.maxFollow == null)
                return@forEach
            if (it.minFollow == minPrice && it.maxFollow == maxPrice) {
                isExist = true
                return@forEach
            }
        }
        return isExist
    }


    /**
     * 获取店铺类型成功
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        // The view and adapter are built only on the first result; later results only replace the
        // data.
        if (mGoodsShopTypeAdapter == null) {
            val flContent = mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(R.id.flContent)
            // Inflating with a root attaches the layout to flContent and returns flContent, so
            // rvPresell is looked up inside it.
            val contentView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, flContent)
            contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            // Each click toggles via select and rebuilds the label from the whole selection; the
            // type argument is not read.
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(data)
                setShopTypeText("")
            }
        }
        // Also runs on first creation, so the adapter always ends up holding the latest result.
        mGoodsShopTypeAdapter?.setNewData(result)
    }

    /**
     * 设置店铺类型过滤器文本
     */
    private fun setShopTypeText(type: String) {
        var shopTypeText = ""
        val selectShopType = mGoodsShopTypeAdapter?.mSelectType
        if (selectShopType != null && selectShopType.isNotEmpty()) {
            selectShopType.forEach {
                shopTypeText += it + "、"
            }
            // Drops the trailing "、", for example ["A", "B"] gives "A、B、" and then "A、B". With no
            // selection the label is set to "".
            shopTypeText = shopTypeText.substring(0, shopTypeText.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(shopTypeText)
    }


    /**
     * 设置店铺风格过滤器文本
     */
    private fun setShopStyleText(type: String) {
        var shopTypeText = ""
        // Requires mGoodsShopStyleAdapter to be set; if it is null, !! throws a
        // NullPointerException.
        val selectShopType = mGoodsShopStyleAdapter!!.mSelectType
        if (selectShopType.isNotEmpty()) {
            selectShopType.forEach {
                shopTypeText += it + "、"
            }
            shopTypeText = shopTypeText.substring(0, shopTypeText.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(shopTypeText)
    }


    /**
     * 获取年份季节成功
     */
    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        // A null or empty result keeps the previous list and adapter data unchanged.
        if (result.isNullOrEmpty())
            return
        mYearSeasonData.clear()
        // The no-limit option is always placed at index 0, ahead of the server values.
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }


    /**
     * 获取年份季节失败
     */
    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()
        // A missing rootCategoryId becomes "", so the style filter is hidden unless "" is in the
        // supported list.
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        if (CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == rootCategoryId }) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            // A list with a single entry gives no real choice, so the filter stays hidden; the
            // adapter still gets the list.
            if (list.size == 1) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            }
            mGoodsShopStyleAdapter?.setNewData(list)
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
    }


    /**
     * A null list is passed to setNewData as it is.
     */
    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
        mGoodsAreaFirstAdapter?.setNewData(list)
    }


    /**
     * 获取适龄成功
     */
    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        // Same rule as the year/season data: empty input leaves the list alone, and the no-limit
        // entry comes first.
        if (result.isNullOrEmpty())
            return
        mAgeData.clear()
        mAgeData.add("不限")
        mAgeData.addAll(result)
        mGoodsAgeAdapter?.setNewData(mAgeData)
    }

    /**
     * 获取适龄失败
     */
    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }


}
