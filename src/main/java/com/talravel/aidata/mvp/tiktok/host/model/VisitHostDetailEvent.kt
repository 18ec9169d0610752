/*
 * Declares an empty class whose instances carry no data, only their type.
 */
package com.talravel.aidata.mvp.tiktok.host.model

class VisitHostDetailEvent {
}
