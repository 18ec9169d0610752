package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

/**
 * Long-press menu of a picture in the 综合 search results: collect, download and search by
 * picture, each running the fragment's action for the picture.
 */
class PictureDialogAction1(
    private val item: BasePictureBean,
    private val fragment: TotalSearchItemSubFragment
) : () -> Unit {
    override fun invoke() {
        fragment.zkCollect(item)
    }
}

class PictureDialogAction2(
    private val fragment: TotalSearchItemSubFragment,
    private val item: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        fragment.zkDownload(item)
    }
}

class PicSearchAction(
    private val fragment: TotalSearchItemSubFragment,
    private val item: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        fragment.zkCamera(item)
    }
}
