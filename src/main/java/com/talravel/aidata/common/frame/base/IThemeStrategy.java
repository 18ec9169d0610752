package com.talravel.aidata.common.frame.base;

/**
 * The look of the filter widgets that a theme decides: drawable or color resource ids.
 * Declared as getters so Kotlin callers may read them either as properties or as calls.
 */
public interface IThemeStrategy {

    /** Background drawable of the left (reset) confirm button. */
    int getFilterConfirmLeftBtBg();

    /** Background drawable of the right (confirm) button. */
    int getFilterConfirmRightBtBg();

    /** Background drawable of a filter tag. */
    int getFilterTagBg();

    /** Text color (state list) resource of a filter tag. */
    int getFilterTagTextColor();
}
