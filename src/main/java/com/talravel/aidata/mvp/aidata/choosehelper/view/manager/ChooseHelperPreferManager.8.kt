package com.talravel.aidata.mvp.aidata.choosehelper.view.manager

import android.util.Log
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Manages the filter items of the choose-helper preference panel. Filter selections are written
 * into mParamsMap, the same map object the caller passed in, so the caller sees every change.
 */
class ChooseHelperPreferManager(private val mPresenter: GoodsBaseFilterPresenter? = null,
                                private val mParamsMap: HashMap<String, String>):
        GoodsMainManagerImpl,
        BaseGoodsFilterContract.View {

    /**
     * Every findViewById below throws UninitializedPropertyAccessException if this is read before
     * it is assigned.
     */
    private lateinit var mContentView: View

    override fun showLoading() {
        // With no loading view set, this does nothing.
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }


    private var mFiItems: HashMap<Int, FilterItemView>? = null

    //店铺类型
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    //店铺风格
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    //关注量
    private var mFollowCountData: List<FollowBean>? = null
    //月销量
    private var mMonthSaleCount: List<SaleBean>? = null

    //淘宝销量
    private var mSaleCount: List<SaleBean>? = null
    //价格
    private var mPriceData: ArrayList<PriceBean>? = null

    private var mViewLoading: View? = null

    private fun initShopTypeVisity(id: String?){
        // Only the empty string hides the item and resets the shop type. A null id goes to the
        // else branch, shows the item and logs "null".
        if (id == ""){
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
            resetShopType()
        }else{
            Log.d("fiShopStyle",id.toString())
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE
        }
    }

    private fun initRootCategoryId(){
        // A null or empty rootCategoryId hides both the shop style and shop type items.
        if (mParamsMap["rootCategoryId"].isNullOrEmpty()){//大行业为空  不显示
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
        }else{
            Log.d("fiShopStyle",mParamsMap["rootCategoryId"].toString())
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE
        }
    }

    //显示选中的品类
    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).value = selectedText
    }

    //获取品类相关数据
    private fun getCategoryData() {
        // Loading is shown before the request. It is hidden in the success callbacks such as
        // onGetShopTypeSuccess and onStyleSuc.
        showLoading()
        mPresenter?.getCategoryData()
    }

    //添加属性改变时的外部监听
    private fun addStatusListener() {
        // Each listener passes its own fixed number, which must equal that item's key in mFiItems.
        // Otherwise collapseOtherItem would also close the item that was just opened.
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiMonthSaleCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiTTGoods).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiJuhuasuan).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(14)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(15)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(16)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiMarketType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(18)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(19)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(20)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.fiSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(21)
                }
            }
        })
    }

    //点击其他item时，要将弹出布局隐藏
    fun collapseOtherItem(item: Int) {
        // Opening one item closes every other open item. changeStatus toggles, so it is called
        // only on items that are not already collapsed. With mFiItems null nothing happens.
        mFiItems?.let {
            for ((key, value) in it) {
                if (key != item) {
                    if (!value.isCollapse) {
                        value.changeStatus()
                    }
                }
            }
        }
    }


    //根据价格查询list中是否存在项
    private fun isPriceExistList(minPrice: String, maxPrice: String): Boolean {
        mPriceData?.let {
            it.forEach {
                // An entry with both bounds null is skipped and can never match. return@forEach
                // only moves on to the next entry.
                if (it.minPrice == null && it.maxPrice == null) {
                    return@forEach
                }
                // Here return exits isPriceExistList itself, because forEach is inline. A null
                // mPriceData gives false.
                if (it.minPrice == minPrice && it.maxPrice == maxPrice) {
                    return true
                }
            }
        }

        return false
    }


    //根据销量查询是在存在项
    private fun isSaleExistList(minSale: String, maxSale: String): Boolean {
        mSaleCount?.let {
            it.forEach {
                // Same rule as the price lookup: entries with both bounds null never match.
                if (it.minSale == null && it.maxSale == null) {
                    return@forEach
                }

                if (it.minSale == minSale && it.maxSale == maxSale) {
                    return true
                }
            }
        }
        return false
    }

    private fun isMonthSaleExistList(minSale: String, maxSale: String): Boolean {
        mMonthSaleCount?.let {
            it.forEach {
                if (it.minSale == null && it.maxSale == null) {
                    return@forEach
                }

                if (it.minSale == minSale && it.maxSale == maxSale) {
                    return true
                }
            }
        }
        return false
    }

    //根据关注量查找是否存在项
    private fun isFollowExistList(minLove: String, maxLove: String): Boolean {
        mFollowCountData?.let {
            it.forEach {
                if (it.minFollow == null && it.maxFollow == null) {
                    return@forEach
                }

                if (it.minFollow == minLove && it.maxFollow == maxLove) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * 上架时间控件选中时处理数据
     */
    override fun onDatePickerResult(startDate: String,endDate: String) {
        //设置时间
        mParamsMap["startDate"] = startDate
        // Both dates are stored even when empty. With both empty, resetDate runs instead of
        // setDateText.
        mParamsMap["endDate"] = endDate
        if (startDate == ""  && endDate == ""){
            resetDate()
        }else{
            setDateText()
        }

    }

    //获取店铺类型成功，刷新列表
    override fun onGetShopTypeSuccess(result: java.util.ArrayList<String>) {
        hideLoading()
        mGoodsShopTypeAdapter?.setNewData(result)
    }

    //店铺类型选中后，要在外部显示
    private fun setShopTypeText() {
        // Each name is followed by "、" and the last one is cut off, so ["A","B"] gives "A、B、" and
        // then "A、B". A null or empty selection clears the value to "".
        var data: ArrayList<String>? = mGoodsShopTypeAdapter?.mSelectType
        var result: String = ""

        if (data != null && data.isNotEmpty()){
            for (item in data){
                result += item + "、"
            }
            result  = result.substring(0,result.length -1)
        }


        mContentView.findViewById<FilterItemView>(R.id.fiShopType).value = result
    }
    //风格选中后，要在外部显示
    private fun setShopStyleText() {
        // Throws if mGoodsShopStyleAdapter is null, unlike setShopTypeText, which tolerates a null
        // adapter.
        val data: ArrayList<String> = mGoodsShopStyleAdapter!!.mSelectType
        var result: String = ""

        if (data.size > 0){
            for (item in data){
                result += item + "、"
            }
            result  = result.substring(0,result.length -1)
        }

        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).value = result
    }

    override fun onGetYearDateError(errorDesc: String?) {
        // A null error description is dropped without showing anything.
        if (errorDesc != null) {
            showError(errorDesc)
        }
    }

    override fun onStyleSuc(list: java.util.ArrayList<String>) {
        hideLoading()

        // A missing rootCategoryId becomes "", so the check below treats it as an industry that is
        // not in the list.
        val rootCategoryID = mParamsMap["rootCategoryId"]?: ""
        val releaseStyleRootIDList = CategoryUtils.mTaobaoSuppportShopStyleIndustryList
        if (!releaseStyleRootIDList.contains(rootCategoryID)){
            //如果不包含在内就隐藏
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            // Returning early skips setNewData, so the style adapter keeps whatever data it held
            // before.
            return
        }else{
            Log.d("fiShopStyle","3")
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
            // A one-entry list hides the item but is still handed to the adapter.
            if (list.size == 1){//长度为1时，不显示
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            }else{
                Log.d("fiShopStyle","2")
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
            }

        }

        mGoodsShopStyleAdapter?.setNewData(list)
    }

    override fun onGetAgeError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
    }

}
