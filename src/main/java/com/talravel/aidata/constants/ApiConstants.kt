package com.talravel.aidata.constants

/**
 * Request values of the goods filters. The request keys, error codes and trial headers are in
 * [com.talravel.aidata.network.support.ApiConstants].
 */
object ApiConstants {
    /** Spring/summer goods. */
    const val SEASON_SS = "SS"

    /** Autumn/winter goods. */
    const val SEASON_AA = "AA"
}
