/*
 * Gives a GoodsSimilarPicFragment its GoodsSimilarPicPresenter once the fragment has been created.
 * create wraps a presenter provider. injectMembers obtains a presenter from that provider and
 * passes it, with the fragment, to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSimilarPicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsSimilarPicFragment_MembersInjector implements MembersInjector<GoodsSimilarPicFragment> {
  private final Provider<GoodsSimilarPicPresenter> mPresenterProvider;

  public GoodsSimilarPicFragment_MembersInjector(
      Provider<GoodsSimilarPicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsSimilarPicFragment> create(
      Provider<GoodsSimilarPicPresenter> mPresenterProvider) {
    return new GoodsSimilarPicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsSimilarPicFragment instance) {
    // Each call draws from the provider again, so injecting twice asks for a presenter twice.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
