package com.talravel.aidata.mvp.aidata.list_search.view.fragment

// Action that does nothing when invoked
internal object EmptyAction : Function0<Unit> {
    /**
     * A stateless object, so one shared instance serves every caller.
     */
    override fun invoke() {}
}
