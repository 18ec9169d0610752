/*
 * Bottom dialog showing one customer's team name, contact, phone and address from the bean given
 * at construction. Every field is filled in onCreate, with "-" wherever a value is null or blank,
 * and the close icon dismisses the dialog.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseBottomDialog
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerInfoBean
import com.talravel.aidata.widget.IconFontTextView

/**
 * 客户详情dialog
 */
class CustomerDetailDialog(context: Context, detailBean: ChooseCustomerInfoBean) :
    BaseBottomDialog(context, R.layout.dialog_choose_customer_detail) {

    var view: View? = null

    var mData = detailBean

    override fun initView(rootView: View) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lookups below need the dialog's content view, so they follow super.onCreate.
        super.onCreate(savedInstanceState)
        var teamName = mData.customerTeamName
        if (teamName.isNullOrBlank()){
            findViewById<TextView>(R.id.mTvTitle).text = "-"
        }else{
            findViewById<TextView>(R.id.mTvTitle).apply {
                text=teamName
            }
        }

        var superAdminName = mData.superAdminName
        if (superAdminName.isNullOrBlank()){
            findViewById<TextView>(R.id.mTvContact).text = "-"
        }else{
            findViewById<TextView>(R.id.mTvContact).apply {
                text=superAdminName
            }
        }

        var superAdminPhone = mData.superAdminPhone
        if (superAdminPhone.isNullOrBlank()){
            findViewById<TextView>(R.id.mTvPhoneNum).text = "-"
        }else{
            // Groups digits by adding a space after indexes 2 and 6: 13812345678 becomes 138 1234
            // 5678. A shorter number gets only the spaces its length reaches.
            var phoneS = StringBuilder()
            for ((index,item) in superAdminPhone.withIndex()){
                phoneS.append(item)
                if (index==2||index==6){
                    phoneS.append(" ")
                }
            }
            findViewById<TextView>(R.id.mTvPhoneNum).apply {
                text=phoneS
            }
        }

        var address = mData.address
        if (address.isNullOrBlank()){
            findViewById<TextView>(R.id.mTvAddress).text = "-"
        }else{
            findViewById<TextView>(R.id.mTvAddress).text = mData.address
        }


        // Closes the dialog without reporting anything back.
        findViewById<IconFontTextView>(R.id.mTvIconClose).setOnClickListener {
            dismiss()
        }
    }
}
