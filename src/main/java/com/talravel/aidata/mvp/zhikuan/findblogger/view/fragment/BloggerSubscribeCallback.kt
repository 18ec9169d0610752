/*
 * Forwards a subscribe tap for one blogger to the fragment's onBaseSubscribeItemClick, ignoring
 * itemId.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

private class BloggerSubscribeCallback(private val view:BloggerLibListFragment,private val bean :CommonBloggerBean):(String)->Unit {
    override fun invoke(itemId: String) {
        // A null sourceType defaults to 1, and the fragment's class name is passed along.
        view.onBaseSubscribeItemClick("博主",bean.bloggerId,true,view.javaClass.name,bean.sourceType?:1)
    }

}
