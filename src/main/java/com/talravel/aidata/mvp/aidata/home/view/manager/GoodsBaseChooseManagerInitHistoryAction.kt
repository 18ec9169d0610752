/*
 * Deletes one history entry when invoked with the entry and its index: it copies the adapter's
 * current rows, drops the row at that index, refreshes the adapter, hides the history block once
 * nothing remains, and assigns the shortened list through an SpUtils delegate keyed by type plus
 * the user id read from userIdDelegate.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import android.view.View
import android.widget.LinearLayout
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import kotlin.jvm.functions.Function2

    internal class GoodsBaseChooseManagerInitHistoryAction(private val type: String, private val manager: GoodsBaseChooseManager, private val userIdDelegate: SpUserInfoUtils<Int>) :
        Function2<HashMap<String, String>, Int, Unit> {

        override fun invoke(item: HashMap<String, String>, position: Int) {
            val userId by userIdDelegate
            // History entries are stored per filter type and user
            var historyList: ArrayList<HashMap<String, String>> by SpUtils(type + userId, ArrayList())
            val list = ArrayList<HashMap<String, String>>()
            list.addAll(manager.mHistoryFilterAdapter?.data as ArrayList)

            // An index past the end changes nothing; the adapter is still reset with the unchanged
            // copy below.
            if (list.size >= position + 1) {
                list.remove(list[position])
                manager.mHistoryFilterAdapter?.setNewData(list)

                if (list.isEmpty()) {
                    manager.mContentView.findViewById<LinearLayout>(R.id.mLlHistory)
                        .visibility = View.GONE
                }
                historyList = list
            }
            manager.mHistoryFilterAdapter?.setNewData(list)
        }
    }
