package com.talravel.aidata.mvp.aidata.home.view.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

class GoodsLibChooseManagerV2 constructor(): BaseGoodsFilterContract.View,
    GoodsMainManagerImpl {

    /**
     * Must be assigned before any watched field changes text, or the lookups in the listener throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View

    override fun complete() {
    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun onGetShopTypeError(errorDesc: String?) {
    }

    override fun showInvalidAccount(code: Int) {
    }

    // Reads the edited min/max filter field together with its counterpart and saves the pair.
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Deleting from s here fires this watcher again, so "007" ends up as "7" over two passes,
         * while a lone "0" is kept.
         */
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Drop a single leading zero when more digits follow
                if (it.length > 1 && it.startsWith("0")) {
                    it.delete(0, 1)
                }
                // Codes 1 to 6 pick the field pair. Any other value leaves the filter unchanged.
                when (mType) {
                    1 -> minPriceText(it)
                    2 -> maxPriceText(it)
                    3 -> minSaleCount(it)
                    4 -> maxSaleCount(it)
                    5 -> minFollowCount(it)
                    6 -> maxFollowCount(it)
                }
            }
        }

        private fun minPriceText(it: Editable) {
            // Empty, non-numeric or out-of-Int-range text gives null, so that bound is saved as
            // null. The counterpart is read from its own field on every edit, so both bounds are
            // always saved together.
            val minPrice = it.toString().toIntOrNull()
            val maxPrice = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun maxPriceText(it: Editable) {
            val maxPrice = it.toString().toIntOrNull()
            val minPrice = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minSaleCount(it: Editable) {
            val minSale = it.toString().toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun maxSaleCount(it: Editable) {
            val maxSale = it.toString().toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun minFollowCount(it: Editable) {
            val minFollow = it.toString().toIntOrNull()
            val maxFollow = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        private fun maxFollowCount(it: Editable) {
            val maxFollow = it.toString().toIntOrNull()
            val minFollow = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }
    }

}
