/*
 * Hosts a note list of notes similar to the one whose id comes in the arguments, and passes the
 * total result count to ZxhNoteDetailActivity. createSubFragment builds a NoteListFragment driven
 * by a ZxhNoteDetailSimilarPresenter that carries the note id and the user id. The user id may
 * arrive later through setXhsUserId, which updates the presenter and asks the list to reload while
 * the fragment is resumed. initWidget collapses the filter stub to zero height.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment

import android.os.Bundle
import android.widget.FrameLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseLibFragment
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterParentListener
import com.talravel.aidata.mvp.zxh.note.presenter.ZxhNoteDetailSimilarPresenter
import com.talravel.aidata.mvp.zxh.note.view.activity.ZxhNoteDetailActivity
import com.talravel.aidata.utils.AppUtils

class ZxhNoteDetailSimilarNoteFragment : ZxhBaseLibFragment(), OnZxhFilterParentListener {
    /**
     * Assigned only in createSubFragment, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRealPresenter: ZxhNoteDetailSimilarPresenter
    private var mNoteId: String = ""
    private var mXhsUserId: String = ""

    override fun initVariables() {
        super.initVariables()
        mNoteId = arguments?.getString("id").orEmpty()
    }

    override fun createSubFragment(): BaseFragment {
        return NoteListFragment().apply {
            arguments = Bundle()
            arguments?.putParcelable(
                "extra_key_config",
                ZxhBaseListFragment.Config(false, 8, true)
            )
            mRealPresenter = ZxhNoteDetailSimilarPresenter().apply {
                mId = mNoteId
                // Takes the user id as it is at creation time, so it stays empty unless
                // setXhsUserId ran first.
                mHostId = mXhsUserId
            }
            setChildPresenter(mRealPresenter)
            // Inside apply, a bare this would be the NoteListFragment, so the label names the
            // outer fragment as the listener.
            mOnZxhFilterParentListener = this@ZxhNoteDetailSimilarNoteFragment
        }
    }

    override fun initWidget() {
        super.initWidget()
        // A height of 0 dp hides the filter stub; if it has no layout params, the safe call does
        // nothing.
        mOutFilterController.getFilterViewStub().layoutParams?.height = AppUtils.dp2px(0f)
        // The !! throws if the view is gone or has no view with this id.
        view?.findViewById<FrameLayout>(R.id.mFlFilterLayerContent)!!.setBackgroundResource(R.color.white_f8f9fa)
    }

    override fun onGetData(map: Map<String, Any>) {
        // A missing key or a value that is not an Int, such as a Long, gives 0.
        val resultCount = map["data_total_count"] as? Int ?: 0
        val mRealActivity = activity
        if (mRealActivity is ZxhNoteDetailActivity) {
            mRealActivity.showSimilarNoteResultCount(resultCount)
        }
    }

    fun setXhsUserId(userId: String) {
        this.mXhsUserId = userId
        // When not resumed, only the field changes, and createSubFragment picks it up if it runs
        // afterwards.
        if (!isResumed) {
            return
        }
        mRealPresenter.mHostId = mXhsUserId
        mOutFilterController.getSubFragment().notifyDataChanged()
    }

    override fun getDefaultRankName(): String = ""

    override fun getRankDataSourceType() = ""
}
