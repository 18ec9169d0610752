package com.talravel.aidata.mvp.aidata.home.view.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.widget.FilterItemView

class TiktokLibGoodsChooseManagerV2 : TiktokBaseManagerContract.View, GoodsMainManagerImpl {

    private var mTotalSaleCount: List<SaleBean>? = null
    private var mTotalSaleAmount: List<SaleBean>? = null
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mRelatedHostNumData: ArrayList<PriceBean>? = null
    /**
     * The watchers read this view, so it must be assigned before any text changes, or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var mContentView: View

    /**
     * One watcher instance is needed per input field, with mType naming that field.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(cs: Editable?) {
            if (cs != null) {
                // drop a leading zero
                if (cs.length > 1 && cs.startsWith("0")) {
                    // Deleting from the Editable inside afterTextChanged calls this watcher again,
                    // so "007" becomes "07" and then "7". A lone "0" stays because the length must
                    // be over 1.
                    cs.delete(0, 1)
                }
                // mType picks which field's bounds are recomputed. Any value outside 1 to 12 does
                // nothing.
                when (mType) {
                    1 -> {
                        minSaleCount(cs)
                    }
                    2 -> {
                        maxSaleCount(cs)
                    }
                    3 -> {
                        minSaleAmount(cs)
                    }
                    4 -> {
                        maxSaleAmount(cs)
                    }
                    5 -> {
                        minCurrentSaleCount(cs)
                    }
                    6 -> {
                        maxCurrentSaleCount(cs)
                    }
                    7 -> {
                        minCurrentSaleAmount(cs)
                    }
                    8 -> {
                        maxCurrentSaleAmount(cs)
                    }
                    9 -> {
                        minPrice(cs)
                    }
                    10 -> {
                        maxPrice(cs)
                    }
                    11 -> {
                        minHostCount(cs)
                    }
                    12 -> {
                        maxHostCount(cs)
                    }
                }
            }
        }

        private fun minSaleCount(cs: Editable) {
            // toIntOrNull gives null for empty, non-numeric or out-of-Int-range text, and that
            // null is passed on as an open bound.
            val minSaleCount = cs.toString().toIntOrNull()
            // The other bound is read from the sibling field each time, so every save gets both
            // bounds, whichever field changed.
            val maxSaleCount = mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(minSaleCount, maxSaleCount)
        }

        private fun maxSaleCount(cs: Editable) {
            val maxSaleCount = cs.toString().toIntOrNull()
            val minSaleCount = mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minSaleCount, maxSaleCount)
        }

        private fun minSaleAmount(cs: Editable) {
            val minSaleAmount = cs.toString().toIntOrNull()
            val maxSaleAmount = mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).text.toString().toIntOrNull()
            saveSaleAmount(minSaleAmount, maxSaleAmount)
        }

        private fun maxSaleAmount(cs: Editable) {
            val maxSaleAmount = cs.toString().toIntOrNull()
            val minSaleAmount = mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).text.toString().toIntOrNull()
            saveSaleAmount(minSaleAmount, maxSaleAmount)
        }

        private fun minCurrentSaleCount(cs: Editable) {
            val minCurrentSaleCount = cs.toString().toIntOrNull()
            // Current sale count reuses the etMinSale/etMaxSale ids, so the lookup must start from
            // mFiCurrentSaleCount to reach the right pair.
            val maxCurrentSaleCount = mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveCurrentSaleCount(minCurrentSaleCount, maxCurrentSaleCount)
        }

        private fun maxCurrentSaleCount(cs: Editable) {
            val maxCurrentSaleCount = cs.toString().toIntOrNull()
            val minCurrentSaleCount = mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveCurrentSaleCount(minCurrentSaleCount, maxCurrentSaleCount)
        }

        private fun minCurrentSaleAmount(cs: Editable) {
            val minCurrentSaleAmount = cs.toString().toIntOrNull()
            // Current sale amount shares the etMinSaleAmount/etMaxSaleAmount ids with total sale
            // amount, so the parent view tells them apart.
            val maxCurrentSaleAmount = mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).text.toString().toIntOrNull()
            saveCurrentSaleAmount(minCurrentSaleAmount, maxCurrentSaleAmount)
        }

        private fun maxCurrentSaleAmount(cs: Editable) {
            val maxCurrentSaleAmount = cs.toString().toIntOrNull()
            val minCurrentSaleAmount = mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).text.toString().toIntOrNull()
            saveCurrentSaleAmount(minCurrentSaleAmount, maxCurrentSaleAmount)
        }

        private fun minPrice(cs: Editable) {
            // Price is parsed as Int, so a decimal such as "9.9" becomes null.
            val minPrice = cs.toString().toIntOrNull()
            val maxPrice = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun maxPrice(cs: Editable) {
            val maxPrice = cs.toString().toIntOrNull()
            val minPrice = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minHostCount(cs: Editable) {
            val minHostCount = cs.toString().toIntOrNull()
            val maxHostCount = mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMaxHost).text.toString().toIntOrNull()
            saveHostCount(minHostCount, maxHostCount)
        }

        private fun maxHostCount(cs: Editable) {
            val maxHostCount = cs.toString().toIntOrNull()
            val minHostCount = mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMinHost).text.toString().toIntOrNull()
            saveHostCount(minHostCount, maxHostCount)
        }

    }

    /**
     * 是否已存在销量等级
     */
    private fun isTotalSaleCountExistList(min: String?, max: String?): Boolean {
        mTotalSaleCount?.forEach {
            // An entry with both bounds null never matches, so a null/null query always returns
            // false. Bounds are compared as strings, so "5" and "05" do not match.
            if ((it.minSale == null && it.maxSale == null).not() && it.minSale == min && it.maxSale == max) {
                return true
            }
        }
        return false
    }

    /**
     * 是否已存在销售额等级
     */
    private fun isTotalSaleAmountExistList(min: String?, max: String?): Boolean {
        mTotalSaleAmount?.forEach {
            // Same rule as the sale-count check: entries with no bounds are skipped, and bounds
            // match only by exact string.
            if ((it.minSale == null && it.maxSale == null).not() && it.minSale == min && it.maxSale == max) {
                return true
            }
        }
        return false
    }

    /**
     * 是否已存在价格
     */
    private fun isPriceExistList(min: String?, max: String?): Boolean {
        mPriceData?.forEach {
            if ((it.minPrice == null && it.maxPrice == null).not() && it.minPrice == min && it.maxPrice == max) {
                return true
            }
        }
        return false
    }

    /**
     * 是否已存在主播数量
     */
    private fun isHostNumExistList(min: String?, max: String?): Boolean {
        mRelatedHostNumData?.forEach {
            // Host-count entries reuse PriceBean, so their bounds sit in minPrice and maxPrice.
            if ((it.minPrice == null && it.maxPrice == null).not() && it.minPrice == min && it.maxPrice == max) {
                return true
            }
        }
        return false
    }

    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {

    }

    override fun showInvalidAccount(type: Int) {

    }

    override fun complete() {
    }

}
