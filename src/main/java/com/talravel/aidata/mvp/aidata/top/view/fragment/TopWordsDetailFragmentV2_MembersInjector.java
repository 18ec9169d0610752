/*
 * Sets a TopWordsPresenter on a TopWordsDetailFragmentV2 after the fragment is created. The
 * injector holds the presenter provider from create(); injectMembers takes a presenter from it and
 * calls BaseInjectFragment_MembersInjector.injectMPresenter to make the actual assignment.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.top.presenter.TopWordsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopWordsDetailFragmentV2_MembersInjector implements MembersInjector<TopWordsDetailFragmentV2> {
  private final Provider<TopWordsPresenter> mPresenterProvider;

  public TopWordsDetailFragmentV2_MembersInjector(Provider<TopWordsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopWordsDetailFragmentV2> create(
      Provider<TopWordsPresenter> mPresenterProvider) {
    return new TopWordsDetailFragmentV2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopWordsDetailFragmentV2 instance) {
    // A fresh provider lookup happens on each injection, and the provider's scope decides whether
    // presenters are shared.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
