/*
 * Provides a single shared action that does nothing when invoked.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

internal object NoOpAction : () -> Unit {

    override fun invoke() {
            // No-op.
    }
}
