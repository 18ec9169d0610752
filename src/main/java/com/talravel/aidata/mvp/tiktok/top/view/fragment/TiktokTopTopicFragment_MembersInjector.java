/*
 * Gives a TiktokTopTopicFragment its TiktokTopTopicPresenter from a held provider, through
 * Dagger's MembersInjector.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopTopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokTopTopicFragment_MembersInjector implements MembersInjector<TiktokTopTopicFragment> {
  private final Provider<TiktokTopTopicPresenter> mPresenterProvider;

  public TiktokTopTopicFragment_MembersInjector(
      Provider<TiktokTopTopicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that wraps the provider without fetching anything.
   */
  public static MembersInjector<TiktokTopTopicFragment> create(
      Provider<TiktokTopTopicPresenter> mPresenterProvider) {
    return new TiktokTopTopicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokTopTopicFragment instance) {
    // The presenter is resolved here at call time and the base fragment injector performs the
    // assignment, so each call fetches again from the provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
