/*
 * Sets up a note-list screen for the monitor section by plugging three parts into
 * NoteListFragment: ZxhMonitorNoteListAdapter for the rows, a plain LinearLayoutManager, and no
 * item decoration.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.view.adapter.ZxhMonitorNoteListAdapter
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment
import com.talravel.aidata.utils.RecyclerItemDecoration

class ZxkMonitorNoteListFragment: NoteListFragment() {
    override fun createAdapter(): BaseQuickAdapter<ZxhBaseNoteBean, out BaseViewHolder> {
        return ZxhMonitorNoteListAdapter()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // LinearLayoutManager built from a context alone lays the notes out vertically, one per
        // row.
        return LinearLayoutManager(context)
    }

    /**
     * Returns null where other lists may supply a divider or spacing decoration.
     */
    override fun createItemDecoration(): RecyclerItemDecoration? {
        return null
    }

}
