/*
 * When invoked, passes the blogger's id and nickname to the fragment's applyBloggerInclude, then
 * sets the blogger object's status to 1 and finishedHistory to 0.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean

internal class InsBloggerIncludeDialog(
    private val fragment :PictureDetailFragment,
    private val bloggerObj :PictureDetailBean.InsDataDTO.BloggerObj,
) : () -> Unit {
    override operator fun invoke() {
        // Uses insDataDTO's id first, then insItemDataDTO's, and otherwise an empty string.
        val bloggerId = fragment.mPictureDetailBean?.insDataDTO?.bloggerId ?: fragment.mPictureDetailBean?.insItemDataDTO?.bloggerId ?: ""
        fragment.applyBloggerInclude(bloggerId, bloggerObj.nickName ?: "")
        bloggerObj.status = 1
        bloggerObj.finishedHistory = 0
    }
}
