package com.talravel.aidata.utils

import android.app.Activity
import com.talravel.aidata.network.support.ApiConstants

object AccountUtils {

    /**
     * 跳转对应的app
     * @param context 当前的activity
     * @param platformId 平台id 11 --> ins   37-->xhs
     * @param id 跳转内的id
     */
    fun jumpToApp(context: Activity, platformId:Int,id:String) {
        // Only platform ids 11 and 37 open an app. Any other id does nothing.
        when(platformId){
            ApiConstants.PLATFORM_ID_INS ->{
                AppUtils.startJumpToInsDetail(context, id,)
            }
            ApiConstants.PLATFORM_ID_XHS ->{
                AppUtils.startJumpToXhsDetail(context, id)
            }
        }
    }

}
