package com.talravel.aidata.mvp.aidata.home.view.manager

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

class GoodsLibChooseManager(val context: Context, private val mType: String, private val mPriceMin: Int?, private val mPriceMax: Int?,
                            private val mSaleCountMin: Int?, private val mSaleCountMax: Int?, private val mFollowCountMin: Int?,
                            private val mFollowCountMax: Int?, val callBack: IGoodsLibFilterParentCallBack) :
    BaseGoodsFilterContract.View, GoodsMainManagerImpl{

    /**
     * This must be set before any listener fires, or findViewById throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View

    // Reads the min and max edit fields for price, sale count and follower count
    // and passes the parsed bounds on.
    inner class TextChangedListener(private val mType: Int): TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // Deleting from the Editable fires this callback again with the shorter text, so
                // "007" loses one zero per pass and ends as "7". A lone "0" is kept.
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }
                // This mType is the listener's own Int and hides the class's String mType. Codes 1
                // to 6 pick the field, and any other value is ignored.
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

        private fun maxFollowCount(s: Editable) {
            // toIntOrNull gives null for an empty field, non-digits or a number too large for Int,
            // so clearing a field passes a null bound.
            val max = s.toString().toIntOrNull()
            // The partner field is read on every change so min and max are always passed together.
            val minValue = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(minValue, max)
        }

        private fun minFollowCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val maxValue = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(min, maxValue)
        }

        private fun maxSaleCount(s: Editable) {
            val max = s.toString().toIntOrNull()
            val minValue = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minValue, max)
        }

        private fun minSaleCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val maxValue = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(min, maxValue)
        }

        private fun maxPriceText(s: Editable) {
            val max = s.toString().toIntOrNull()
            val minValue = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minValue, max)
        }

        private fun minPriceText(s: Editable) {
            val min = s.toString().toIntOrNull()
            val maxValue = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(min, maxValue)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    override fun complete() {

    }

    override fun onGetGroupDataSuccess(mGroupData: java.util.ArrayList<GroupTypeBean>) {

    }

    override fun onGetGroupDataError(errorDesc: String?) {

    }

    override fun onGetShopTypeError(errorDesc: String?) {

    }

    override fun showInvalidAccount(error: Int) {

    }


}
