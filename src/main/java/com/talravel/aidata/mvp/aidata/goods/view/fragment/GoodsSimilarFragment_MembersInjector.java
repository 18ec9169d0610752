/*
 * Gives a GoodsSimilarFragment its GoodsSimilarPresenter after the fragment exists. create wraps a
 * presenter provider in an injector. injectMembers requests a presenter from that provider and
 * hands it, together with the fragment, to the shared base-fragment injector.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSimilarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsSimilarFragment_MembersInjector implements MembersInjector<GoodsSimilarFragment> {
  private final Provider<GoodsSimilarPresenter> mPresenterProvider;

  public GoodsSimilarFragment_MembersInjector(Provider<GoodsSimilarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsSimilarFragment> create(
      Provider<GoodsSimilarPresenter> mPresenterProvider) {
    return new GoodsSimilarFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsSimilarFragment instance) {
    // The provider is consulted only here, at injection time, not when the injector is built.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
