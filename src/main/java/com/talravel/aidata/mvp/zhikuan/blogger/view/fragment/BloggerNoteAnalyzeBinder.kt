/*
 * Wraps the generated view binding's static bind call as a function object, usable wherever a
 * (View) -> binding function is expected.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment

import android.view.View
import com.talravel.aidata.databinding.FragmentBloggerNotesAnalyzeBinding

internal object BloggerNoteAnalyzeBinder : (View) -> FragmentBloggerNotesAnalyzeBinding {
    override fun invoke(p0: View): FragmentBloggerNotesAnalyzeBinding {
        return FragmentBloggerNotesAnalyzeBinding.bind(p0)
    }
}
