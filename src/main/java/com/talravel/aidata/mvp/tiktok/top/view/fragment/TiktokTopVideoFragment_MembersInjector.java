/*
 * Supplies a TiktokTopVideoFragment with a TiktokTopVideoPresenter from a held provider through
 * Dagger's MembersInjector.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokTopVideoFragment_MembersInjector implements MembersInjector<TiktokTopVideoFragment> {
  /**
   * Held as a provider so resolution waits until the fragment is injected.
   */
  private final Provider<TiktokTopVideoPresenter> mPresenterProvider;

  public TiktokTopVideoFragment_MembersInjector(
      Provider<TiktokTopVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokTopVideoFragment> create(
      Provider<TiktokTopVideoPresenter> mPresenterProvider) {
    return new TiktokTopVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokTopVideoFragment instance) {
    // Fetches one presenter per call and leaves the field assignment to the base fragment injector
    // that every fragment injector here also uses.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
