/*
 * Opens brand detail for the picture's selected brand when the fragment reports zk authorization.
 * Otherwise it shows the authorization tips dialog, whose callback leads to the contact screen.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.view.View

import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.BrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.AiDataAuthTipsDialog
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean

internal class BrandBlogFallbackClickListener(
    val fragment: PictureDetailFragment,
    private val pictureDetailBean: PictureDetailBean?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (fragment.checkHasZkAuth()) {
            // This local shadows the constructor's fragment, so this.fragment below is needed to
            // reach the picture detail fragment.
            val fragment = BrandDetailFragment()
            // A missing brand, season or gender becomes an empty string.
            fragment.initBrand(
                pictureDetailBean?.brandSelectedDataDTO?.brand ?: "",
                pictureDetailBean?.brandSelectedDataDTO?.season ?: "",
                pictureDetailBean?.brandSelectedDataDTO?.originGender ?: ""
            )
            (this.fragment.parentFragment as? BaseZkFragment)?.start(fragment)
        } else {
            AiDataAuthTipsDialog(
                "zk",
                fragment.activity!!,
                BrandBlogFallbackAuthTipsCallback(this)
            ).show()
        }
    }
}
