/*
 * Authorization tips callback that opens ContractUsActivity from the fragment's activity, which
 * must still be attached or the !! throws.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.content.Intent

import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity

internal class BrandBlogFallbackAuthTipsCallback(private val listener: BrandBlogFallbackClickListener) :
    () -> Unit {
    override fun invoke() {
        listener.fragment.activity!!.startActivity(
            Intent(
                listener.fragment.activity!!,
                ContractUsActivity::class.java
            )
        )
    }
}
