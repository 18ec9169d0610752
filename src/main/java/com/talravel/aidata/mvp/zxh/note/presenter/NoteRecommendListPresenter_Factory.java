/*
 * Supplies NoteRecommendListPresenter objects with no dependencies; create hands out one shared
 * static factory, and get, provideInstance and newNoteRecommendListPresenter each construct a
 * fresh presenter.
 */
package com.talravel.aidata.mvp.zxh.note.presenter;

import dagger.internal.Factory;

public final class NoteRecommendListPresenter_Factory implements Factory<NoteRecommendListPresenter> {
  private static final NoteRecommendListPresenter_Factory INSTANCE = new NoteRecommendListPresenter_Factory();

  @Override
  public NoteRecommendListPresenter get() {
    return provideInstance();
  }

  public static NoteRecommendListPresenter provideInstance() {
    return new NoteRecommendListPresenter();
  }

  public static NoteRecommendListPresenter_Factory create() {
    // Sharing one instance works because the factory has no fields.
    return INSTANCE;
  }

  public static NoteRecommendListPresenter newNoteRecommendListPresenter() {
    return new NoteRecommendListPresenter();
  }
}
