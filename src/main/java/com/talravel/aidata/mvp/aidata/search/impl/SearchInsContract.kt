/*
 * Search contract that reuses the picture view and presenter, with the presenter adding only a
 * search parameter setter.
 */
package com.talravel.aidata.mvp.aidata.search.impl

import com.talravel.aidata.base.BasePictureContract

interface SearchInsContract {
    interface View : BasePictureContract.View {

    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {
        /**
         * Every argument defaults to null, so callers pass only the values they set.
         */
        fun setSearchParams(
            keyWords: String? = null, rank: Int? = null, platformId: Int? = null
        )
    }
}
