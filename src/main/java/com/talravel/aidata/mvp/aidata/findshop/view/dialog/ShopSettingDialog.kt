/*
 * A bottom dialog offers three actions for one shop: cancel following, open settings, or just
 * close. initView wires each button, and the first two pass the current shop id to caller-supplied
 * callbacks before dismissing.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseBottomDialog

/**
 * The layout given to the base class must contain the three TextView ids looked up in initView.
 */
class ShopSettingDialog(context:Context, shopId:String, onSetting:((shopId:String)->Unit), onCancelFollow:((shopId:String)->Unit)): BaseBottomDialog(context, R.layout.dialog_shop_setting) {
     var mOnSetting:((shopId:String)->Unit) = onSetting
     var mShopId:String = shopId
     var mOnCancelFollow:((shopId:String)->Unit) = onCancelFollow

     override fun initView(rootView: View) {
          rootView.findViewById<TextView>(R.id.mTvCancelMonitor).setOnClickListener {
               // The callback runs before dismiss and gets whatever mShopId holds at click time.
               mOnCancelFollow.invoke(mShopId)
               dismiss()
          }

          rootView.findViewById<TextView>(R.id.mTvShopSetting).setOnClickListener {
               mOnSetting.invoke(mShopId)
               dismiss()
          }

          rootView.findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
               dismiss()
          }
     }

     /**
      * Later clicks report the new id, so one dialog can be reused for another shop.
      */
     fun setShopId(shopId: String) {
          this.mShopId = shopId
     }

}
