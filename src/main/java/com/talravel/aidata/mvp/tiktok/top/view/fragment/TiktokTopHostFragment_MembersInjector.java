/*
 * Supplies a TiktokTopHostFragment with a TiktokTopHostPresenter taken from a held provider
 * through Dagger's MembersInjector.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopHostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokTopHostFragment_MembersInjector implements MembersInjector<TiktokTopHostFragment> {
  /**
   * Kept as a provider so the presenter is resolved at injection time rather than when this
   * injector is built.
   */
  private final Provider<TiktokTopHostPresenter> mPresenterProvider;

  public TiktokTopHostFragment_MembersInjector(Provider<TiktokTopHostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokTopHostFragment> create(
      Provider<TiktokTopHostPresenter> mPresenterProvider) {
    return new TiktokTopHostFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokTopHostFragment instance) {
    // Resolves the presenter and passes it to the base fragment injector, which does the
    // assignment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
