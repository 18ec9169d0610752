/*
 * Supplies a TiktokGoodsSimilarFragment with a TiktokGoodsSimilarPresenter through Dagger: it
 * holds a Provider from construction and passes one presenter from it to the base fragment
 * injector on each injectMembers call.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsSimilarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements MembersInjector so Dagger can call injectMembers on a fragment instance that already
 * exists.
 */
public final class TiktokGoodsSimilarFragment_MembersInjector implements MembersInjector<TiktokGoodsSimilarFragment> {
  private final Provider<TiktokGoodsSimilarPresenter> mPresenterProvider;

  public TiktokGoodsSimilarFragment_MembersInjector(
      Provider<TiktokGoodsSimilarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokGoodsSimilarFragment> create(
      Provider<TiktokGoodsSimilarPresenter> mPresenterProvider) {
    return new TiktokGoodsSimilarFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGoodsSimilarFragment instance) {
    // Each call asks the provider again.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
