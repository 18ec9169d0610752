/*
 * Shifts two yyyy-MM-dd dates by the same number of days and formats them back. An offset of -1
 * moves each date back one day, and Calendar carries the change across month and year ends. If
 * either string fails to parse, the original pair is returned unchanged.
 */
package com.talravel.aidata.utils.ext

import com.talravel.aidata.utils.DateUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

fun DateUtils.dateAdjust(startDate: String, endDate: String,offset: Int = -1): Pair<String, String> {
    val dataFormat = SimpleDateFormat("yyyy-MM-dd")
   try {
       val dateStart = dataFormat.parse(startDate)
       val dateEnd = dataFormat.parse(endDate)

       val calendar = Calendar.getInstance()
       // One Calendar is reused for both dates, and setting time resets it before each add.
       calendar.time = dateStart
       calendar.add(Calendar.DATE,offset)  // 时间调整
       dateStart.time = calendar.time.time

       calendar.time = dateEnd
       calendar.add(Calendar.DATE,offset)
       dateEnd.time = calendar.time.time

       val startStr = dataFormat.format(dateStart)
       val endStr = dataFormat.format(dateEnd)
       return Pair(startStr,endStr)
   }catch (e:ParseException){
       e.printStackTrace()
       return Pair(startDate,endDate)
   }
}
