/*
 * Pages through image URLs and loads each one into a zoomable picture view. Tapping a picture
 * passes that page's index and the whole URL list to the click callback given to the base pager
 * adapter.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.utils.GlideUtil
import kotlinx.android.synthetic.main.item_vp_big_picture.view.*

class BigPicturePagerAdapter constructor(data: ArrayList<String>, activity: Activity, click: (Int, ArrayList<String>) -> Unit)
    :PicturePagerAdapter(data, activity, click){
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = mLayoutInflater.inflate(R.layout.item_vp_big_picture, null)
        val url = mData[position]
        GlideUtil.loadImage(mActivity, url, view.ivPicture)
        container.addView(view.ivPicture)
        view.ivPicture.isZoomable = true
        view.ivPicture.setOnClickListener {
           mClick(position, mData)
        }
        return view
    }
}
