/*
 * Hands a GoodsDetailTiktokMainFragment its presenter. Each injectMembers call asks the stored
 * provider for a GoodsDetailTiktokMainPresenter and passes it to the base fragment injector's
 * injectMPresenter, which does the assignment; the presenter field is therefore set through the
 * base class's injector, not by this class.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment.tiktok;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsDetailTiktokMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailTiktokMainFragment_MembersInjector implements MembersInjector<GoodsDetailTiktokMainFragment> {
  private final Provider<GoodsDetailTiktokMainPresenter> mPresenterProvider;

  public GoodsDetailTiktokMainFragment_MembersInjector(
      Provider<GoodsDetailTiktokMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsDetailTiktokMainFragment> create(
      Provider<GoodsDetailTiktokMainPresenter> mPresenterProvider) {
    return new GoodsDetailTiktokMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailTiktokMainFragment instance) {
    // get() runs on every injection, so injecting the same fragment twice sets whatever presenter
    // the provider returns the second time.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
