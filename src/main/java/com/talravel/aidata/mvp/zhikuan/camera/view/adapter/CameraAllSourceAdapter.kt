/*
 * Reuses ZkBasePictureAdapter unchanged, and only fixes its item layout to item_base_zk_picture.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.adapter

import android.app.Activity
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter

class CameraAllSourceAdapter(activity: Activity) :
    ZkBasePictureAdapter(activity, R.layout.item_base_zk_picture) {

}
