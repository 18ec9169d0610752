/*
 * Injects a ZxhNoteDetailOverViewFragment with a ZxhNoteDetailOverViewInfoPresenter. The provider
 * is captured at construction. Each injectMembers call pulls one presenter from it and lets the
 * fragment-level base injector store it on the instance.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.note.presenter.ZxhNoteDetailOverViewInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhNoteDetailOverViewFragment_MembersInjector implements MembersInjector<ZxhNoteDetailOverViewFragment> {
  /**
   * The provider is typed to the OverViewInfo presenter rather than a presenter named after the
   * fragment, and that type is what the fragment receives.
   */
  private final Provider<ZxhNoteDetailOverViewInfoPresenter> mPresenterProvider;

  public ZxhNoteDetailOverViewFragment_MembersInjector(Provider<ZxhNoteDetailOverViewInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhNoteDetailOverViewFragment> create(
      Provider<ZxhNoteDetailOverViewInfoPresenter> mPresenterProvider) {
    return new ZxhNoteDetailOverViewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhNoteDetailOverViewFragment instance) {
    // The presenter is fetched at call time and handed over in one step; nothing is cached here.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
