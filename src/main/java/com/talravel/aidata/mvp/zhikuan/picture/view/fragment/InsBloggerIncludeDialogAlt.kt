/*
 * When invoked, passes the blogger id and nickname to the fragment's applyBloggerInclude, then
 * sets status to 1 and finishedHistory to 0 on the blogger object.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean

internal class InsBloggerIncludeDialogAlt(
    private val fragment :PictureDetailFragment,
    private val bloggerObj :PictureDetailBean.InsDataDTO.BloggerObj?,
) : () -> Unit {
    override operator fun invoke() {
        val bloggerId = fragment.mPictureDetailBean?.insDataDTO?.bloggerId ?: fragment.mPictureDetailBean?.insItemDataDTO?.bloggerId ?: ""
        // A null bloggerObj still triggers the include call, with an empty nickname, but skips the
        // two field updates below.
        fragment.applyBloggerInclude(bloggerId, bloggerObj?.nickName ?: "")
        bloggerObj?.status = 1
        bloggerObj?.finishedHistory = 0
    }
}
