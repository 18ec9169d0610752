/*
 * Injects a DetailMainPresenter into a DetailMainFragment through
 * BaseInjectFragment_MembersInjector.injectMPresenter. The provider is held from construction, but
 * the presenter is only fetched when injectMembers is called.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.shop.presenter.DetailMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailMainFragment_MembersInjector implements MembersInjector<DetailMainFragment> {
  /**
   * The same presenter type is also requested by ShopDetailRecommendShopFragment's injector.
   */
  private final Provider<DetailMainPresenter> mPresenterProvider;

  public DetailMainFragment_MembersInjector(Provider<DetailMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailMainFragment> create(
      Provider<DetailMainPresenter> mPresenterProvider) {
    return new DetailMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailMainFragment instance) {
    // Because the provider is asked on each call, two fragments each get the provider's answer at
    // their own injection time.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
