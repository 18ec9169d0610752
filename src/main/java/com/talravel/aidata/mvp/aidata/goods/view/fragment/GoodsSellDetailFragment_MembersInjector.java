/*
 * Gives a GoodsSellDetailFragment its GoodsSellDetailPresenter after the fragment is created.
 * create wraps a presenter provider. injectMembers asks that provider for a presenter and passes
 * it, with the fragment, to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSellDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsSellDetailFragment_MembersInjector implements MembersInjector<GoodsSellDetailFragment> {
  private final Provider<GoodsSellDetailPresenter> mPresenterProvider;

  public GoodsSellDetailFragment_MembersInjector(
      Provider<GoodsSellDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsSellDetailFragment> create(
      Provider<GoodsSellDetailPresenter> mPresenterProvider) {
    return new GoodsSellDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsSellDetailFragment instance) {
    // Nothing is cached between calls, so each injection draws a presenter from the provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
