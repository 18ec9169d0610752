/*
 * Assigns a TiktokGoodsDetailVideoListPresenter to a TiktokGoodsDetailVideoListFragment on
 * request. The presenter provider is captured at construction. injectMembers pulls a presenter
 * from it and passes both objects to BaseInjectFragment_MembersInjector.injectMPresenter, which
 * holds the logic for setting the field.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokGoodsDetailVideoListFragment_MembersInjector implements MembersInjector<TiktokGoodsDetailVideoListFragment> {
  private final Provider<TiktokGoodsDetailVideoListPresenter> mPresenterProvider;

  public TiktokGoodsDetailVideoListFragment_MembersInjector(
      Provider<TiktokGoodsDetailVideoListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokGoodsDetailVideoListFragment> create(
      Provider<TiktokGoodsDetailVideoListPresenter> mPresenterProvider) {
    // Equivalent to calling the constructor; it exists so callers can obtain the injector through
    // its MembersInjector type.
    return new TiktokGoodsDetailVideoListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGoodsDetailVideoListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
