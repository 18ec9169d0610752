package com.talravel.aidata.mvp.aidata.home.view.manager

import android.os.Build
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Filter panel for goods monitoring. It tracks which filter item is expanded and collects the
 * selected values into request parameters.
 */
class GoodsTbMonitorChooseManager(private val mMonitorType: GoodsMonitorType) : GoodsMainManagerImpl, BaseGoodsFilterContract.View {
    /**
     * Keyed by the position numbers passed to collapseOtherItem, so each key must match the number
     * its listener sends.
     */
    private var mFiItems : HashMap<Int, FilterItemView>? = null
    private lateinit var mContentView: View

    /**
     * Request parameters built from the filter selections. Date keys are swapped between the sale
     * and generic variants in onDatePickerResult.
     */
    private val mParamsMap = hashMapOf<String,String>()

    private val mLengthData = ArrayList<String>()

    /**
     * Returns the live map, not a copy, so callers see and cause later changes.
     */
    override fun getParamsMap(): HashMap<String, String> {
        return mParamsMap
    }

    private fun setCategoryText(text: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(text)
    }

    private fun setPropertyText(text: String?) {
        // Values from every selected group are joined with "、" in map iteration order. For
        // example, {a:[x,y], b:[z]} gives "x、y、z".
        val selectedText = mBasePropertySecondAdapter?.mSelectList
        // This shadows the parameter, so the text shown always comes from the adapter's selection.
        var text = ""
        // The two-argument forEach is the Java 8 Map.forEach, which needs API 24. Below that the
        // text stays empty.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N && selectedText != null) {
            selectedText.forEach { t, u ->
                u.forEach {
                    text += "${it}、"
                }
            }
        }
        // drop the trailing separator
        if (text.isNotEmpty()) {
            text = text.substring(0, text.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setValue(text)
    }

    private var mPresenter : GoodsBaseFilterPresenter? = null
    private var mBasePropertySecondAdapter : BasePropertySecondAdapter? = null

    private var mViewLoading : View? = null

    private fun getCategoryData() {
        // The indicator is shown before the request and is hidden through hideLoading.
        showLoading()
        mPresenter?.getCategoryData()
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun onError(tag: String, msg: String) {

    }

    /**
     * Each listener reacts only to expanding, never to collapsing, and passes its item's position
     * so the others fold up. Adding an item needs both a listener here and a matching mFiItems
     * key.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(9)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(12)
                }
            }
        })

        //聚划算
        mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(14)
                }
            }
        })

        //市场风格
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(15)
                }
            }
        })
        //淘宝直播
        mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(16)
                }
            }
        })
        //商品状态
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(17)
                }
            }
        })
        //市场类型
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(18)
                }
            }
        })
        //店铺类别
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(19)
                }
            }
        })
        //店铺风格
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(20)
                }
            }
        })
        //日期选择
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(21)
                }
            }
        })
    }

    /**
     * Clearing first makes repeated calls safe. "不限" always sits at index 0, ahead of the resource
     * entries, so resource index i maps to list index i + 1.
     */
    private fun initLengthData() {
        mLengthData.clear()
        mLengthData.add("不限")
        val tempData = AppUtils.resource.getStringArray(R.array.zk_body_length)
        tempData.forEach {
            mLengthData.add(it)
        }
    }

    /**
     * Keeps at most one item expanded. Every item except the one at position is collapsed, and
     * changeStatus is only called on items that are open, since it toggles. Does nothing while
     * mFiItems is null.
     */
    fun collapseOtherItem(position : Int) {
        mFiItems?.forEach { (t, u) ->
            if (t != position && !u.isCollapse()) {
                u.changeStatus()
            }
        }
    }

    /**
     * Entries with both bounds null are skipped, so the "unlimited" choice never counts as a
     * match. Bounds compare as strings, so "100" and "100.0" differ. Returns true on the first
     * exact pair.
     */
    private fun isPriceExistList(minPrice : String?,maxPrice : String?): Boolean {
        mPriceData?.forEach {
            if (it.minPrice == null && it.maxPrice == null) {
                return@forEach
            }
            if (it.minPrice == minPrice && it.maxPrice == maxPrice) {
                return true
            }
        }

        return false
    }

    /**
     * Same rule as isPriceExistList, applied to the sale-count options.
     */
    private fun isSaleExistList(minPrice : String?,maxPrice : String?): Boolean {
        mSaleCount?.forEach {
            if (it.minSale == null && it.maxSale == null) {
                return@forEach
            }
            if (it.minSale == minPrice && it.maxSale == maxPrice) {
                return true
            }
        }

        return false
    }

    /**
     * Same rule as isPriceExistList, applied to the follow-count options.
     */
    private fun isFollowExistList(minPrice : String?,maxPrice : String?): Boolean {
        mFollowCountData?.forEach {
            if (it.minFollow == null && it.maxFollow == null) {
                return@forEach
            }
            if (it.minFollow == minPrice && it.maxFollow == maxPrice) {
                return true
            }
        }

        return false
    }

    private var mPriceData : ArrayList<PriceBean>? = null
    private var mSaleCount : List<SaleBean>? = null
    private var mFollowCountData : List<FollowBean>? = null

    private var mIsFirstSale = false

    /**
     * A date pick goes to the sale-date keys only while the goods-date item is visible and
     * mIsFirstSale is set. Otherwise it goes to the generic startDate/endDate keys. Each branch
     * drops its own preset type key so the explicit range is what stays in the map.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility == View.VISIBLE && mIsFirstSale) {
            mParamsMap["saleStartDate"] = startDate
            mParamsMap["saleEndDate"] = endDate
            mParamsMap.remove("sale_date_type")

            // Both dates empty means the picker was cleared, so the item is reset rather than
            // showing an empty range.
            if(startDate == "" && endDate == "") {
                resetDate()
            } else {
                setDateText()
            }
        } else {
            mParamsMap["startDate"] = startDate
            mParamsMap["endDate"] = endDate
            mParamsMap.remove("date_type")

            if (startDate == "" && endDate == "") {
                resetCountDate()
            } else {
                setCountDateText()
            }
        }

    }
}
