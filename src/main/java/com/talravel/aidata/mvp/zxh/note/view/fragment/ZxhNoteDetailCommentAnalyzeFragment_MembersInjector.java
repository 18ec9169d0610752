/*
 * Supplies a ZxhNoteDetailCommentAnalyzeFragment with its presenter. The static create method and
 * the public constructor both just capture the provider. The actual lookup happens in
 * injectMembers, which gets one presenter and delegates the field assignment to the fragment-level
 * base injector.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.note.presenter.ZxhNoteDetailCommentAnalyzePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhNoteDetailCommentAnalyzeFragment_MembersInjector implements MembersInjector<ZxhNoteDetailCommentAnalyzeFragment> {
  /**
   * The provider is final and is set exactly once, in the constructor; every injection after that
   * reads from this same source.
   */
  private final Provider<ZxhNoteDetailCommentAnalyzePresenter> mPresenterProvider;

  public ZxhNoteDetailCommentAnalyzeFragment_MembersInjector(Provider<ZxhNoteDetailCommentAnalyzePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhNoteDetailCommentAnalyzeFragment> create(
      Provider<ZxhNoteDetailCommentAnalyzePresenter> mPresenterProvider) {
    return new ZxhNoteDetailCommentAnalyzeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhNoteDetailCommentAnalyzeFragment instance) {
    // A fresh get() is made per call, so injecting the same fragment twice replaces its presenter
    // with whatever the provider returns the second time.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
