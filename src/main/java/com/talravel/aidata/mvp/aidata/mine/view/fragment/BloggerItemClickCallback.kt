/*
 * Callback that forwards a click on a blogger item to the fragment's generic subscribe-item
 * handler.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

internal class BloggerItemClickCallback(
    private val fragment: SubscribeMyBloggerFragment,
    private val bean: CommonBloggerBean
) : (String) -> Unit {
    /**
     * The itemId argument is unused; the bean's blogger id and source type are passed unchanged,
     * along with the fragment's runtime class name.
     */
    override fun invoke(itemId: String) {
        fragment.onBaseSubscribeItemClick("博主", bean.bloggerId, true, fragment::class.java.name, bean.sourceType)
    }
}
