/*
 * Supplies the presenter to a BaseTaobaoShopDetailFragment during Dagger member injection. The
 * presenter type is left open as T. injectMembers takes one presenter from the stored provider and
 * passes it to BaseInjectFragment_MembersInjector, so the fragment's presenter field is set by the
 * shared base helper.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.base;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.common.frame.base.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Bounding T by BaseContract.BasePresenter<?> lets one injector class serve fragment subclasses
 * that use different presenter types.
 */
public final class BaseTaobaoShopDetailFragment_MembersInjector<T extends BaseContract.BasePresenter<?>> implements MembersInjector<BaseTaobaoShopDetailFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseTaobaoShopDetailFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseContract.BasePresenter<?>> MembersInjector<BaseTaobaoShopDetailFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseTaobaoShopDetailFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseTaobaoShopDetailFragment<T> instance) {
    // The provider is asked on every call, and its binding decides whether the presenter is new or
    // shared.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
