/*
 * Converts a page of blogger beans into a page of site beans by passing
 * SitePackSitesPresenterBloggerListMapper to generate; a null page stays null.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.mvp.aidata.lib.model.BaseSiteBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.utils.ext.generate

internal object SitePackSitesPresenterPageMapper :
    (BasePageResponse<CommonBloggerBean>?) -> BasePageResponse<BaseSiteBean>? {
    override fun invoke(resp: BasePageResponse<CommonBloggerBean>?): BasePageResponse<BaseSiteBean>? {
        return resp?.generate(SitePackSitesPresenterBloggerListMapper)
    }
}
