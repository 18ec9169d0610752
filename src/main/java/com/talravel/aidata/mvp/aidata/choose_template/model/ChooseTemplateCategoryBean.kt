/*
 * Declares an empty class with no properties or members.
 */
package com.talravel.aidata.mvp.aidata.choose_template.model

class ChooseTemplateCategoryBean
