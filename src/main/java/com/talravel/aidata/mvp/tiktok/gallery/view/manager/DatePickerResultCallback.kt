package com.talravel.aidata.mvp.tiktok.gallery.view.manager

import android.content.Intent

import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager

/**
 * Passes a date picker's activity result to the manager as a start and an end date string.
 */
class DatePickerResultCallback(private val manager:TikTokGalleryChooseManager):AvoidResultManager.OnResultCallback {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request and result codes are ignored, and null data or missing extras become empty
        // strings, so the manager is called even without a result.
        manager.onDatePickerResult(data?.getStringExtra("startDate")?:"",data?.getStringExtra("endDate")?:"")
    }
}
