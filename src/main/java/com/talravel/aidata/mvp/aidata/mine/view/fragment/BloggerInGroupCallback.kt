/*
 * Callback that asks the fragment for the bound blogger's groups, using the presenter's current
 * source type.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

internal class BloggerInGroupCallback(
    private val fragment: SubscribeMyBloggerFragment,
    private val bean: CommonBloggerBean
) : (String) -> Unit {
    /**
     * The itemId argument is unused, and a null bloggerId is passed as an empty string.
     */
    override fun invoke(itemId: String) {
        fragment.onGetBloggerInGroup(bean.bloggerId ?: "", fragment.mPresenter.mSourceType)
    }
}
