/*
 * Handles a click on a picture item by opening a BasePictureDialog for that BasePictureBean, with
 * two action objects, a picture-search action, an empty callback and false.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.content.Context
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

class ZkAdapterItemClick(val fragment: TotalSearchItemSubFragment) : (BasePictureBean) -> Unit {
    override fun invoke(it: BasePictureBean) {
        // requireContext throws if the fragment is not attached, so this runs only while it is
        // attached.
        val context: Context = fragment.requireContext()
        val dialog = BasePictureDialog(
            context,
            PictureDialogAction1(it, fragment),
            PictureDialogAction2(fragment, it),
            { },
            false
        )
        dialog.setOnPicSearch(PicSearchAction(fragment, it))
        dialog.show()
    }
}
