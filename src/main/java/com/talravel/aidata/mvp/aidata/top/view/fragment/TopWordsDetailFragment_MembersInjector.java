/*
 * Supplies a TopWordsDetailFragment with a TopWordsPresenter from a held provider through Dagger's
 * MembersInjector.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.top.presenter.TopWordsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopWordsDetailFragment_MembersInjector implements MembersInjector<TopWordsDetailFragment> {
  /**
   * Holds the provider itself, so each injection resolves a presenter afresh from it.
   */
  private final Provider<TopWordsPresenter> mPresenterProvider;

  public TopWordsDetailFragment_MembersInjector(Provider<TopWordsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopWordsDetailFragment> create(
      Provider<TopWordsPresenter> mPresenterProvider) {
    return new TopWordsDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopWordsDetailFragment instance) {
    // The base fragment injector does the assignment; this method only resolves the presenter and
    // passes both objects on.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
