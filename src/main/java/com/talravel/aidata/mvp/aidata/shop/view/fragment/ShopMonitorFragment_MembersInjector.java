/*
 * Supplies a ShopMonitorFragment with its ShopMonitorPresenter through Dagger's MembersInjector.
 * The constructor or create stores a presenter provider. Each injectMembers call draws a presenter
 * from that provider and passes it to the base fragment injector.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopMonitorFragment_MembersInjector implements MembersInjector<ShopMonitorFragment> {
  private final Provider<ShopMonitorPresenter> mPresenterProvider;

  public ShopMonitorFragment_MembersInjector(Provider<ShopMonitorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopMonitorFragment> create(
      Provider<ShopMonitorPresenter> mPresenterProvider) {
    return new ShopMonitorFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is queried on every call, so injecting twice asks it twice.
   */
  @Override
  public void injectMembers(ShopMonitorFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
