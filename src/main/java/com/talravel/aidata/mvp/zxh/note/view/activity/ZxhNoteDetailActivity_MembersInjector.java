/*
 * Supplies a ZxhNoteDetailActivity with its presenter. The provider is stored when the injector is
 * built, either through create or the constructor. Each injectMembers call takes a presenter from
 * that provider and passes the activity and presenter to the shared activity-level injector, which
 * stores it.
 */
package com.talravel.aidata.mvp.zxh.note.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zxh.note.presenter.ZxhNoteDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhNoteDetailActivity_MembersInjector implements MembersInjector<ZxhNoteDetailActivity> {
  private final Provider<ZxhNoteDetailPresenter> mPresenterProvider;

  public ZxhNoteDetailActivity_MembersInjector(Provider<ZxhNoteDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhNoteDetailActivity> create(
      Provider<ZxhNoteDetailPresenter> mPresenterProvider) {
    return new ZxhNoteDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhNoteDetailActivity instance) {
    // The presenter is requested from the provider on every injection, so whether two activities
    // share one presenter depends on the provider, not on this injector.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
