/*
 * Declares an empty class with no members, supertype or body.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

class PrecisionSearchUpdateDialog
