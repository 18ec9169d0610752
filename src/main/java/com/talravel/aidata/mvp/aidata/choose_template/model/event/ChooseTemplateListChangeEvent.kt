/*
 * Carries a template-list change kind plus an optional affected template id.
 */
package com.talravel.aidata.mvp.aidata.choose_template.model.event

data class ChooseTemplateListChangeEvent(val updateOp: ChooseTemplateOp, val updateId: String? = null)
