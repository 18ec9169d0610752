/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.talravel.aidata.mvp.aidata.mine.model

class AccountSecurityBean
