package com.talravel.aidata.mvp.aidata.home.view.manager

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.widget.FilterItemView

/**
 * Holds the goods filter panel state: one collapsible item per filter, range adapters, and the
 * parameter map built from the user's choices.
 */
class TiktokLibGoodsChooseManager
    : TiktokBaseManagerContractExt.View,
    GoodsMainManagerImpl {
    // This must be assigned before addStatusListener runs. Otherwise reading it throws
    // UninitializedPropertyAccessException.
    private lateinit var mContentView: View
    // Filter values sent with the query, keyed by parameter name. Range bounds are stored as
    // decimal strings, and an unset bound is stored as an empty string.
    private var mParamsMap = HashMap<String, String>()
    // When true, the next date picker result fills the count-date filter. Otherwise it fills the
    // first-record-date filter.
    private var mCountDateFlag = false
    // The keys are the numbers passed to collapseOtherItem by each listener and must match them
    // exactly. While this is null, expanding an item collapses nothing.
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mTotalSaleCountAdapter: GoodsSaleCountAdapter? = null

    private var mTotalSaleAmountAdapter: GoodsSaleCountAdapter? = null
    private var mCurrentSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mCurrentSaleAmountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mRelatedHostNumAdapter: GoodsPriceAdapter? = null

    // Registers an expand listener on each filter item, and each one passes its own fixed key.
    // Every view id here must exist in mContentView, or findViewById returns null and the call
    // fails.
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        // Only expanding matters here: opening this item closes all the others, so
                        // at most one filter is open at a time. Collapse events are ignored.
                        if (!isCollapse) {
                            collapseOtherItem(1)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(2)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(3)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(4)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(6)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(7)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(8)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(9)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(10)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopScore)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(11)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiCos)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(12)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(13)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(14)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(15)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(16)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(17)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(18)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(19)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(20)
                        }
                    }

                })

        mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(21)
                        }
                    }

                })
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(22)
                        }
                    }

                })
    }

    // Collapses every expanded filter item except the one with the given key.
    fun collapseOtherItem(item: Int) {
        mFiItems?.let { map ->
            for ((k, v) in map) {
                // Only expanded items are switched, so changeStatus never runs on an item that is
                // already collapsed. If changeStatus fires these listeners, the collapse event
                // lands in a listener's ignored branch and starts no further round.
                if (k != item && !v.isCollapse()) {
                    v.changeStatus()
                }
            }
        }
    }


    private fun saveCurrentSaleAmount(min: Int?, max: Int?) {
        var minSale = min
        var maxSale = max
        // The values are swapped only when both ends are given, so a reversed entry still forms a
        // valid range. For example, min 500 and max 100 are stored as 100 and 500. A single bound
        // is kept as entered.
        if (minSale != null && maxSale != null) {
            if (minSale > maxSale) {
                val temp = minSale
                minSale = maxSale
                maxSale = temp
            }
        }
        // A missing bound is stored as an empty string rather than removed, so both keys are
        // always present after a save. The adapter gets null for that side instead.
        mParamsMap.put("minSaleAmount", minSale?.toString() ?: "")
        mParamsMap.put("maxSaleAmount", maxSale?.toString() ?: "")
        // The adapter's selection mirrors the stored values, so the adapter and the map agree
        // after the swap.
        mCurrentSaleAmountAdapter?.select(minSale?.toString(), maxSale?.toString())
        // The label is refreshed last, after both the map and the adapter have been updated.
        setCurrentSaleAmountText()
    }

    private fun saveCurrentSaleCount(min: Int?, max: Int?) {
        var minSale = min
        var maxSale = max
        if (minSale != null && maxSale != null) {
            if (minSale > maxSale) {
                val temp = minSale
                minSale = maxSale
                maxSale = temp
            }
        }
        mParamsMap.put("minSaleVolume", minSale?.toString() ?: "")
        mParamsMap.put("maxSaleVolume", maxSale?.toString() ?: "")
        mCurrentSaleCountAdapter?.select(minSale?.toString(), maxSale?.toString())
        setCurrentSaleCountText()
    }

    private fun saveSaleAmount(min: Int?, max: Int?) {
        var minSale = min
        var maxSale = max
        if (minSale != null && maxSale != null) {
            if (minSale > maxSale) {
                val temp = minSale
                minSale = maxSale
                maxSale = temp
            }
        }
        // The Total keys belong to the overall sale amount. The current sale amount uses
        // minSaleAmount and maxSaleAmount.
        mParamsMap.put("minSaleAmountTotal", minSale?.toString() ?: "")
        mParamsMap.put("maxSaleAmountTotal", maxSale?.toString() ?: "")
        mTotalSaleAmountAdapter?.select(minSale?.toString(), maxSale?.toString())
        setTotalSaleAmountText()
    }

    private fun savePrice(min: Int?, max: Int?) {
        var minPrice = min
        var maxPrice = max
        if (minPrice != null && maxPrice != null) {
            if (minPrice > maxPrice) {
                val temp = minPrice
                minPrice = maxPrice
                maxPrice = temp
            }
        }
        // Same ordering and empty-string rule as the sale ranges, applied to price.
        mParamsMap.put("minPrice", minPrice?.toString() ?: "")
        mParamsMap.put("maxPrice", maxPrice?.toString() ?: "")
        mGoodsPriceAdapter?.select(minPrice?.toString(), maxPrice?.toString())
        setPriceText()
    }

    private fun saveHostCount(min: Int?, max: Int?) {
        var minSale = min
        var maxSale = max
        if (minSale != null && maxSale != null) {
            if (minSale > maxSale) {
                val temp = minSale
                minSale = maxSale
                maxSale = temp
            }
        }
        // Same ordering and empty-string rule as the other ranges, applied to the related host
        // count.
        mParamsMap.put("minHasGoodsStreamerNum", minSale?.toString() ?: "")
        mParamsMap.put("maxHasGoodsStreamerNum", maxSale?.toString() ?: "")
        mRelatedHostNumAdapter?.select(minSale?.toString(), maxSale?.toString())
        setRelatedHostNumText()
    }

    private fun saveSaleCount(min: Int?, max: Int?) {
        var minSale = min
        var maxSale = max
        if (minSale != null && maxSale != null) {
            if (minSale > maxSale) {
                val temp = minSale
                minSale = maxSale
                maxSale = temp
            }
        }
        // The Total keys belong to the overall sale count. The current sale count uses
        // minSaleVolume and maxSaleVolume.
        mParamsMap.put("minSaleVolumeTotal", minSale?.toString() ?: "")
        mParamsMap.put("maxSaleVolumeTotal", maxSale?.toString() ?: "")
        mTotalSaleCountAdapter?.select(minSale?.toString(), maxSale?.toString())
        setTotalSaleCountText()
    }

    override fun onDatePickerResult(startDate: String, endDate: String) {
        // mCountDateFlag decides which date filter this picker result belongs to. Each branch
        // writes only its own pair of keys.
        if (mCountDateFlag) {
            mParamsMap.put("sortStartDate", startDate)
            mParamsMap.put("sortEndDate", endDate)
            // The picked range replaces any preset choice for this filter, so sort_date_type is
            // dropped and only the explicit dates remain.
            mParamsMap.remove("sort_date_type")
            setCountDateText()
        } else {
            mParamsMap.put("minFirstRecordDate", startDate)
            mParamsMap.put("maxFirstRecordDate", endDate)
            // As above, first_record_type is dropped so the explicit record-date range is the only
            // value left for this filter.
            mParamsMap.remove("first_record_type")
            setRecordDateText()
        }
    }
}
