/*
 * Keeps all ZxhLiveListFragment list, click and long-press behavior and only swaps in
 * ZxhLiveRealTimeLiveAdapter for the rows.
 */
package com.talravel.aidata.mvp.zxh.live.view.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.zxh.live.model.ZxhBaseLiveBean
import com.talravel.aidata.mvp.zxh.live.view.adapter.ZxhLiveRealTimeLiveAdapter

class ZxhRealTimeLiveListFragment : ZxhLiveListFragment() {
    override fun createAdapter(): BaseQuickAdapter<ZxhBaseLiveBean, *> {
        return ZxhLiveRealTimeLiveAdapter()
    }
}
