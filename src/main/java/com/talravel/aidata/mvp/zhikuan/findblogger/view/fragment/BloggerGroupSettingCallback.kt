/*
 * Opens a BloggerGroupSettingDialog for one blogger when invoked; the itemId argument is ignored.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

private class BloggerGroupSettingCallback(private val view:BloggerLibListFragment,private val bean :CommonBloggerBean):(String)->Unit {
    override fun invoke(itemId: String) {
        // A null bloggerId becomes an empty string and a null sourceType becomes 1, passed to the
        // dialog as text.
        BloggerGroupSettingDialog(view.requireActivity(),bean.bloggerId?:"",(bean.sourceType ?:1).toString()).show()

    }

}
