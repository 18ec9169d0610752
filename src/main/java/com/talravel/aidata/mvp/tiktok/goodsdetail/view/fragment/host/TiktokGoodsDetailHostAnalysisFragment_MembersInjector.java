/*
 * Wires a TiktokGoodsDetailHostAnalysisFragment to a TiktokGoodsDetailHostAnalysisPresenter
 * through Dagger; the injector keeps a Provider from its constructor and, on each injectMembers
 * call, gets a presenter and hands it to the shared base fragment injector.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.host;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokGoodsDetailHostAnalysisFragment_MembersInjector implements MembersInjector<TiktokGoodsDetailHostAnalysisFragment> {
  /**
   * A provider is stored instead of a presenter, which defers creating the presenter until
   * injection.
   */
  private final Provider<TiktokGoodsDetailHostAnalysisPresenter> mPresenterProvider;

  public TiktokGoodsDetailHostAnalysisFragment_MembersInjector(
      Provider<TiktokGoodsDetailHostAnalysisPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokGoodsDetailHostAnalysisFragment> create(
      Provider<TiktokGoodsDetailHostAnalysisPresenter> mPresenterProvider) {
    return new TiktokGoodsDetailHostAnalysisFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGoodsDetailHostAnalysisFragment instance) {
    // Calling this again fetches another presenter from the provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
