/*
 * Injects a TiktokGoodsSellSubFragment with its TiktokGoodsSellSubPresenter using Dagger; the
 * stored Provider is queried at injection time and its result goes to the base fragment injector.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsSellSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokGoodsSellSubFragment_MembersInjector implements MembersInjector<TiktokGoodsSellSubFragment> {
  /**
   * A provider is kept rather than a presenter, so creating the injector builds no presenter.
   */
  private final Provider<TiktokGoodsSellSubPresenter> mPresenterProvider;

  public TiktokGoodsSellSubFragment_MembersInjector(
      Provider<TiktokGoodsSellSubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokGoodsSellSubFragment> create(
      Provider<TiktokGoodsSellSubPresenter> mPresenterProvider) {
    return new TiktokGoodsSellSubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGoodsSellSubFragment instance) {
    // The presenter comes from get at call time, and the binding's scope decides whether it is
    // shared.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
