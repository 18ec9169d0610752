package com.talravel.aidata.mvp.aidata.top.view.fragment

// Action that does nothing
internal object EmptyAction: () -> Unit{
    /**
     * A single shared no-op for slots that need a () -> Unit.
     */
    override fun invoke() {

    }

}
