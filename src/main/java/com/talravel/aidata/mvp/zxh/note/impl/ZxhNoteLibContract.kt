package com.talravel.aidata.mvp.zxh.note.impl

/**
 * Declares an empty interface with no members.
 */
interface ZxhNoteLibContract
