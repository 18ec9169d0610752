package com.talravel.aidata.mvp.aidata.home.view.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

class GoodsBaseChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null

    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    override fun complete() {
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {

    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun onGetShopTypeError(errorDesc: String?) {
    }

    override fun showInvalidAccount(code: Int) {
    }

    /**
     * mType: 1 min price, 2 max price, 3 min sale, 4 max sale, 5 min follow, 6 max follow
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // drop a leading zero from multi-digit input
                if (s.length > 1 && s.startsWith("0")) {
                    // Editing s here makes afterTextChanged run again on the shortened text. So
                    // "007" loses one zero per pass until it is "7", and the type handler below
                    // runs once in every pass.
                    s.delete(0, 1)
                }
                // A type outside 1..6 only gets the leading-zero trim.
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

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


        }

        private fun minPriceText(s: Editable?) {

            // toIntOrNull gives null for empty text, non-digits or a number beyond Int range, and
            // that null is passed on as it is.
            val tvLow = s.toString().toIntOrNull()
            // The opposite bound is read fresh from the layout on every change, so mContentView
            // must be set before any listener fires, or lateinit throws. Both bounds are always
            // saved together.
            val tvHigh = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()

            savePrice(tvLow, tvHigh)

        }

        private fun maxPriceText(s: Editable?) {

            val tvHigh = s.toString().toIntOrNull()
            val tvLow = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()

            savePrice(tvLow, tvHigh)

        }

        private fun minSaleCount(s: Editable?) {

            val tvLow = s.toString().toIntOrNull()
            val tvHigh = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()

            saveSaleCount(tvLow, tvHigh)

        }

        private fun maxSaleCount(s: Editable?) {

            val tvHigh = s.toString().toIntOrNull()
            val tvLow = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()

            saveSaleCount(tvLow, tvHigh)

        }

        private fun minFollowCount(s: Editable?) {

            val tvLow = s.toString().toIntOrNull()
            val tvHigh = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()

            saveFollowCount(tvLow, tvHigh)
        }

        private fun maxFollowCount(s: Editable?) {

            val tvHigh = s.toString().toIntOrNull()
            val tvLow = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()

            saveFollowCount(tvLow, tvHigh)
        }


    }

}
