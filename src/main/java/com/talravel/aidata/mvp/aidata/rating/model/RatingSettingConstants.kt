/*
 * Holds the key and value that mark the app as already rated.
 */
package com.talravel.aidata.mvp.aidata.rating.model

object RatingSettingConstants {
    const val RATING_KEY: String = "hasRatedAndroidApp"
    const val RATED_VALUE: String = "1"


}
