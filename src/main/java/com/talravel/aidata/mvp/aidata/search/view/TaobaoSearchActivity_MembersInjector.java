/*
 * Fills the presenter of a TaobaoSearchActivity with a TaobaoSearchPresenter: create or the
 * constructor stores the provider, and injectMembers later asks it for a value and hands that to
 * the base activity injector's setter.
 */
package com.talravel.aidata.mvp.aidata.search.view;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.search.presenter.TaobaoSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaobaoSearchActivity_MembersInjector implements MembersInjector<TaobaoSearchActivity> {
  private final Provider<TaobaoSearchPresenter> mPresenterProvider;

  public TaobaoSearchActivity_MembersInjector(Provider<TaobaoSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaobaoSearchActivity> create(
      Provider<TaobaoSearchPresenter> mPresenterProvider) {
    return new TaobaoSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaobaoSearchActivity instance) {
    // get() runs once per injectMembers call and nothing is cached in this class, so whether the
    // same presenter is reused depends on the provider.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
