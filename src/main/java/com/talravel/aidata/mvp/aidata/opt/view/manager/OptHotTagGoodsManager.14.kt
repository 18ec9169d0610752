package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

class OptHotTagGoodsManager(
) :
    GoodsMainManagerImpl, BaseGoodsFilterContract.View {

    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? =null

    /**
     * Of the contract callbacks, only the area result is acted on; the rest are no-ops.
     */
    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
        // If the adapter has not been set, the area list is dropped.
        mGoodsAreaFirstAdapter?.setNewData(list)
    }

    override fun onGetShopTypeError(errorDesc: String?) {
    }

    override fun showInvalidAccount(requestCode: Int) {
    }

    override fun complete() {
    }

    // Watches one min or max filter input and saves it together with the
    // current value of its counterpart field.
    inner class TextChangedListener(private val mType: Int) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Edits with a null Editable are ignored, and so is any mType outside 1 to 6.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // Deleting from the Editable here re-enters afterTextChanged, so leading zeros are
                // stripped one per pass ("007" becomes "07", then "7"). A lone "0" is kept because
                // the length must exceed one.
                if (s.length > 1 && s.startsWith("0")) s.delete(0, 1)
                when (mType) {
                    1 -> {
                        minPriceText(s)
                    }
                    2 -> {
                        maxPriceText(s)
                    }
                    3 -> {
                        minSaleCount(s)
                    }
                    4 -> {
                        maxSaleCount(s)
                    }
                    5 -> {
                        minFollowCount(s)
                    }
                    6 -> {
                        maxFollowCount(s)
                    }
                }
            }
        }

        private fun maxFollowCount(s: Editable) {
            // toIntOrNull gives null for an empty, non-numeric or out-of-Int-range entry, so
            // clearing a field saves that bound as null.
            val maxFollow = s.toString().toIntOrNull()
            // The counterpart is read fresh from the content view on every keystroke, so each save
            // carries both current bounds.
            val minFollow =
                mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString()
                    .toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        private fun minFollowCount(s: Editable) {
            val minFollow = s.toString().toIntOrNull()
            val maxFollow =
                mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString()
                    .toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        private fun maxSaleCount(s: Editable) {
            val maxSale = s.toString().toIntOrNull()
            val minSale =
                mContentView.findViewById<EditText>(R.id.etMinSale).text.toString()
                    .toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun minSaleCount(s: Editable) {
            val minSale = s.toString().toIntOrNull()
            val maxSale =
                mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString()
                    .toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun maxPriceText(s: Editable) {
            val maxPrice = s.toString().toIntOrNull()
            val minPrice =
                mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString()
                    .toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minPriceText(s: Editable) {
            val minPrice = s.toString().toIntOrNull()
            val maxPrice =
                mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString()
                    .toIntOrNull()
            savePrice(minPrice, maxPrice)
        }
    }
}
