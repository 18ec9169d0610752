package com.talravel.aidata.mvp.aidata.home.view.fragment

/**
 * The filter button of HomeMainDetailFragment opens the same choose view, with the current type
 * preset, as the empty view's filter link; this name joins that listener.
 */
internal typealias ChooseClickListener = FilterEmptyClickListener
