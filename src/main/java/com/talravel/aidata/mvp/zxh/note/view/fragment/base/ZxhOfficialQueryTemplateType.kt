/*
 * Template types; a constant's name is passed as the fragment's type argument.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.base

enum class ZxhOfficialQueryTemplateType {
    NOTE_LIB,
    XHS_USER_LIB,
    NOTE_LIB_REAL_TIME
}
