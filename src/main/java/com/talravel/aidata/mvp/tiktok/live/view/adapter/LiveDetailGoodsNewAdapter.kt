/*
 * Reuses LiveDetailGoodsAdapter's binding unchanged, but has rows inflated from a different layout
 * set in init.
 */
package com.talravel.aidata.mvp.tiktok.live.view.adapter

import android.app.Activity

import com.talravel.aidata.R

class LiveDetailGoodsNewAdapter(activity: Activity) :
    LiveDetailGoodsAdapter(activity) {
    init {
        mLayoutResId = R.layout.item_tiktok_single_list_goods_new
    }
}
