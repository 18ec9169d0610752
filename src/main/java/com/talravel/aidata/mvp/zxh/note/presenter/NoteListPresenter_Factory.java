/*
 * Supplies new NoteListPresenter objects, each from its no-argument constructor; the factory keeps
 * no state, so create always returns the one shared static instance.
 */
package com.talravel.aidata.mvp.zxh.note.presenter;

import dagger.internal.Factory;

public final class NoteListPresenter_Factory implements Factory<NoteListPresenter> {
  private static final NoteListPresenter_Factory INSTANCE = new NoteListPresenter_Factory();

  @Override
  public NoteListPresenter get() {
    return provideInstance();
  }

  public static NoteListPresenter provideInstance() {
    return new NoteListPresenter();
  }

  public static NoteListPresenter_Factory create() {
    return INSTANCE;
  }

  public static NoteListPresenter newNoteListPresenter() {
    return new NoteListPresenter();
  }
}
