/*
 * Declares an empty class with no members, used as the element type of Child.childList.
 */
package com.talravel.aidata.mvp.aidata.home.model

class ChildX
