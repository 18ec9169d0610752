/*
 * Function object that binds an inflated fragment view to FragmentFindBloggerList2Binding, usable
 * wherever a (View) -> binding function is expected.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import android.view.View

import com.talravel.aidata.databinding.FragmentFindBloggerList2Binding

private object BloggerLibListBinder : (View) -> FragmentFindBloggerList2Binding {
    override fun invoke(view: View): FragmentFindBloggerList2Binding = FragmentFindBloggerList2Binding.bind(view)
}
