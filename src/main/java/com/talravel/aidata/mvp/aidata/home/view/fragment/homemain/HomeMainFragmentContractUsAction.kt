/*
 * Invoking it starts ContractUsActivity with the fragment's host activity as context, and can be
 * passed wherever a no-argument () -> Unit callback is expected.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity

internal class HomeMainFragmentContractUsAction(
    private val fragment: HomeMainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.activity, ContractUsActivity::class.java))
    }
}
