/*
 * Supplies an InspirationSearchActivity with its InspirationSearchPresenter for Dagger. The
 * provider is held from construction, and each injectMembers call pulls one presenter from it,
 * then passes the activity and the presenter to the shared activity base injector.
 */
package com.talravel.aidata.mvp.goodidea.search.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.goodidea.search.presenter.InspirationSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationSearchActivity_MembersInjector implements MembersInjector<InspirationSearchActivity> {
  private final Provider<InspirationSearchPresenter> mPresenterProvider;

  public InspirationSearchActivity_MembersInjector(
      Provider<InspirationSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InspirationSearchActivity> create(
      Provider<InspirationSearchPresenter> mPresenterProvider) {
    return new InspirationSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InspirationSearchActivity instance) {
    // The provider is asked on every call, so injecting twice asks it for a presenter twice.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
