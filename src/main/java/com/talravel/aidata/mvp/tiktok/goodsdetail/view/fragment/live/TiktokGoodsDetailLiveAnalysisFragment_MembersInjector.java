/*
 * Gives a TiktokGoodsDetailLiveAnalysisFragment its TiktokGoodsLiveAnalysisPresenter. The injector
 * keeps only the presenter provider. Injection asks that provider for a presenter and leaves the
 * assignment to BaseInjectFragment_MembersInjector.injectMPresenter, so the fragment-side handling
 * lives in one place for all these fragment types.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.live;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsLiveAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokGoodsDetailLiveAnalysisFragment_MembersInjector implements MembersInjector<TiktokGoodsDetailLiveAnalysisFragment> {
  private final Provider<TiktokGoodsLiveAnalysisPresenter> mPresenterProvider;

  public TiktokGoodsDetailLiveAnalysisFragment_MembersInjector(
      Provider<TiktokGoodsLiveAnalysisPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the injector typed as the
   * MembersInjector interface, so callers depend only on the contract.
   */
  public static MembersInjector<TiktokGoodsDetailLiveAnalysisFragment> create(
      Provider<TiktokGoodsLiveAnalysisPresenter> mPresenterProvider) {
    return new TiktokGoodsDetailLiveAnalysisFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGoodsDetailLiveAnalysisFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
