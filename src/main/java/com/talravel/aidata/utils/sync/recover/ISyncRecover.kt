/*
 * Adds to IRecover, over filter item lists and parameter maps, a reverse step that groups
 * parameter values back by filter id.
 */
package com.talravel.aidata.utils.sync.recover

import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IRecover
import com.talravel.aidata.utils.sync.model.SyncFilterItem
import com.talravel.aidata.utils.sync.model.SyncFilterItemValue

interface ISyncRecover :
        IRecover<List<SyncFilterItem>, Map<String, Any?>> {
    /**
     * 逆推
     */
    fun reverse(params: Map<String, Any?>): Map<String, List<SyncFilterItemValue>>
}
