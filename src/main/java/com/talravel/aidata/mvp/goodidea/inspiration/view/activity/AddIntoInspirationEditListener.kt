/*
 * Starts InspirationEditActivity from AddIntoInspirationActivity, optionally passing the chosen
 * node as its parent.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity

import android.content.Intent

internal class AddIntoInspirationEditListener(private val activity: AddIntoInspirationActivity) :
    (String, String) -> Unit {
    override fun invoke(nodeId: String, nodeName: String) {
        val intent = Intent(activity, InspirationEditActivity::class.java)
        // Parent extras are added only when both id and name are non-empty; otherwise the editor
        // starts without any parent.
        if (nodeId.isNotEmpty() && nodeName.isNotEmpty()) {
            intent.putExtra("parentId", nodeId)
            intent.putExtra("parentName", nodeName)
        }
        activity.startActivity(intent)
    }
}
