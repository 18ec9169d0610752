/*
 * Kinds of template-list change that ChooseTemplateListChangeEvent can report.
 */
package com.talravel.aidata.mvp.aidata.choose_template.model.event

enum class ChooseTemplateOp {
    ADD, DELETE, MODIFY, SELECT_CHANGE
}
