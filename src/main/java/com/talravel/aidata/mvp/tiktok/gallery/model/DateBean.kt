package com.talravel.aidata.mvp.tiktok.gallery.model

import com.talravel.aidata.common.utils.GsonUtil

data class DateBean(var startDate:String="",
                    var endDate:String="",
                    var desc:String="",
                    var afterDateInterval:Int? = null){

    fun hasNoData():Boolean{
        // afterDateInterval is not checked, so a bean with only that set still counts as empty.
        return startDate.isNullOrBlank() && endDate.isNullOrBlank() && desc.isNullOrBlank()
    }

    fun toJson():String{
        return GsonUtil.mGson.toJson(this)
    }

    companion object{
        /**
         * Any malformed JSON yields null instead of throwing.
         */
        fun parseJson(json:String):DateBean?{
            return try {
                GsonUtil.mGson.fromJson(json,DateBean::class.java)
            }catch (e:Exception){
               null
            }
        }
    }
}
