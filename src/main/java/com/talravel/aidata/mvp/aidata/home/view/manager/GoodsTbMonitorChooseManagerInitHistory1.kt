/*
 * Deletes one entry from the history filter list when invoked with an index. It copies the
 * adapter's data, removes the entry, puts the copy back into the adapter and hides mLlHistory once
 * nothing is left. It then writes the list to SpUtils storage.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import android.view.View
import android.widget.LinearLayout
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class GoodsTbMonitorChooseManagerInitHistory1(
    private val type: Ref.ObjectRef<String>,
    private val manager: GoodsTbMonitorChooseManager,
    private val userIdDelegate: SpUserInfoUtils<Int>
) :
    Function2<HashMap<String, String>, Int, Unit> {
    override fun invoke(it: HashMap<String, String>, index: Int) {
        val userId by userIdDelegate
        // The storage key is type.element joined to the current user id, so each type and user
        // keeps a separate history.
        var HistoryList by SpUtils<ArrayList<HashMap<String, String>>>(
            type.element + userId, arrayListOf()
        )
        val newList = java.util.ArrayList<HashMap<String, String>>().apply {
            addAll(manager.mHistoryFilterAdapter?.data as ArrayList<HashMap<String, String>>)
        }
        // The index must be in range; otherwise nothing is removed or stored, and the adapter is
        // only reset with the unchanged copy.
        if (newList.size >= index + 1) {
            // remove(Object) drops the first map equal to the one at index, which can be an
            // earlier duplicate.
            newList.remove(newList[index])
            manager.mHistoryFilterAdapter?.setNewData(newList)
            if (newList.isEmpty()) manager.mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility =
                View.GONE
            HistoryList = newList
        }
        manager.mHistoryFilterAdapter?.setNewData(newList)
    }
}
