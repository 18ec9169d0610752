package com.talravel.aidata.mvp.aidata.goods.view.manager

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

// The empty view callbacks and the TextChangedListener inner class that keeps the
// price, sale count and follower count filter fields in step with each other.
// Members used here, declared elsewhere in the class:
//   private val mContentView: View
//   private fun saveFollowCount(minFollow: Int?, maxFollow: Int?)
//   private fun saveSaleCount(minSale: Int?, maxSale: Int?)
//   private fun savePrice(minPrice: Int?, maxPrice: Int?)
class GoodsHomeChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    /**
     * mType picks the field: 1/2 are min/max price, 3/4 min/max sale count, 5/6 min/max follow
     * count. Any other value saves nothing.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            //控制第一位不能为0
            s?.run {
                // A lone "0" is kept. Deleting from the Editable here re-enters afterTextChanged,
                // so "007" becomes "07" and then "7" before any value is saved.
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }
                when (mType) {
                    1 -> minPriceText(s)
                    2 -> maxPriceText(s)
                    3 -> minSaleCount(s)
                    4 -> maxSaleCount(s)
                    5 -> minFollowCount(s)
                    6 -> maxFollowCount(s)
                }
            }
        }

        /**
         * Each handler reads the opposite bound from its sibling EditText, so each save call
         * always gets both bounds. toIntOrNull gives null for empty, non-numeric or
         * out-of-Int-range text. For example, min "50" with max "" saves (50, null).
         */
        private fun minPriceText(s: Editable) {
            val minPrice = s.toString().toIntOrNull()
            // The !! throws if mContentView has no view with this id.
            mContentView.findViewById<EditText>(R.id.etMaxPrice)!!.text.toString().toIntOrNull().run {
                savePrice(minPrice, this)
            }
        }

        private fun maxPriceText(s: Editable) {
            val maxPrice = s.toString().toIntOrNull()
            mContentView.findViewById<EditText>(R.id.etMinPrice)!!.text.toString().toIntOrNull().run {
                savePrice(this, maxPrice)
            }

        }

        private fun minSaleCount(s: Editable) {
            val minSale = s.toString().toIntOrNull()
            mContentView.findViewById<EditText>(R.id.etMaxSale)!!.text.toString().toIntOrNull().run {
                saveSaleCount(minSale, this)
            }

        }

        private fun maxSaleCount(s: Editable) {
            val maxSale = s.toString().toIntOrNull()
            mContentView.findViewById<EditText>(R.id.etMinSale)!!.text.toString().toIntOrNull().run {
                saveSaleCount(this, maxSale)
            }

        }

        private fun minFollowCount(s: Editable) {
            val minFollow = s.toString().toIntOrNull()
            mContentView.findViewById<EditText>(R.id.etMaxFollow)!!.text.toString().toIntOrNull().run {
                saveFollowCount(minFollow, this)
            }

        }

        private fun maxFollowCount(s: Editable) {
            val maxFollow = s.toString().toIntOrNull()
            mContentView.findViewById<EditText>(R.id.etMinFollow)!!.text.toString().toIntOrNull().run {
                saveFollowCount(this, maxFollow)
            }
        }


    }

    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {

    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {

    }

    override fun onGetGroupDataError(errorDesc: String?) {

    }



    override fun onGetShopTypeError(errorDesc: String?) {

    }


    override fun showInvalidAccount(type: Int) {

    }


    override fun complete() {

    }

}
