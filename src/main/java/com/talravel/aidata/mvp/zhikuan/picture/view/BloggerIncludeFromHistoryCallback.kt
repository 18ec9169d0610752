/*
 * Dialog callback that asks the fragment to include the detail's blogger, with empty strings for a
 * missing id or name.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

internal class BloggerIncludeFromHistoryCallback(private val listener: BloggerClickListener) :
    () -> Unit {
    override fun invoke() {
        listener.fragment.applyBloggerInclude(
            listener.fragment.mPictureDetailBean?.insDataDTO?.bloggerId ?: "",
            listener.fragment.mPictureDetailBean?.insDataDTO?.bloggerName ?: ""
        )
        // With status 1 and finishedHistory 0, the next click shows the in-progress toast instead
        // of a dialog.
        listener.fragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.status = 1
        listener.fragment.mPictureDetailBean?.insDataDTO?.bloggerObj?.finishedHistory = 0
    }
}
