/*
 * Abstract parent of the brand and goods recovers; it adds no members to BaseQuickAccessRecover.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment.recover

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.BaseQuickAccessRecover

abstract class BaseTaoBaoTopRecover : BaseQuickAccessRecover()
