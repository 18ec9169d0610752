/*
 * Pairs nullable mark and shelves strings; having no defaults, both must always be passed, even as
 * null.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class ItemShelvesDTO(

    val mark: String? ,
    val shelves: String?
)
