/*
 * Hosts the note library screen on the shared library activity. It supplies the title text and
 * search tab key, restyles the background, and reports a page event once widgets are set up. It
 * also hands the industry list from the launching intent to the root fragment it creates.
 */
package com.talravel.aidata.mvp.zxh.note.view.activity

import android.os.Bundle
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.base.activity.ZxhBaseLibActivity
import com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib.ZxhNoteLibRootFragment
import com.talravel.aidata.utils.BuriedPointUtil

/**
 * 知小红 - 笔记库
 */
class ZxhNoteLibActivity : ZxhBaseLibActivity() {
    override fun getLibTitle(): String {
        return "笔记库"
    }

    override fun getSearchTabType(): String {
        return "extra_type_note"
    }

    override fun initWidget() {
        super.initWidget()
        // super.initWidget() runs first, so mBinding is ready before these backgrounds replace the
        // base styling.
        mBinding.mViewBg.setBackgroundResource(R.drawable.bg_zxh_note_lib)
        mBinding.mCl.setBackgroundColor(
            resources.getColor(R.color.gray_f8f9fa)
        )
        BuriedPointUtil.buriedPoint(this, "zxh_note_library_page", "知小红笔记库")
    }

    override fun createSubFragment(): BaseFragment {
        // If the launching intent has no industryList extra, this is null and is still put into
        // the fragment arguments.
        val industries = intent.getStringArrayListExtra("industryList")
        return ZxhNoteLibRootFragment().also {
            it.arguments = Bundle().apply {
                this.putStringArrayList("industryList", industries)
            }
        }
    }
}
