package com.talravel.aidata.constants

/**
 * Keys passed between pages of the app.
 */
object AppConstants {
    /** The extra holding the season chosen on the season page. */
    const val SEASON_KEY = "season_key"
}
