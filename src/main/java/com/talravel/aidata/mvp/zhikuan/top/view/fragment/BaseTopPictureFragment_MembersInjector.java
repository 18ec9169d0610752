/*
 * Injects the presenter into any BaseTopPictureFragment whose presenter type T extends
 * BasePicturePresenter. It takes the presenter from a Provider of T and passes it to the base
 * fragment injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.base.BasePicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTopPictureFragment_MembersInjector<T extends BasePicturePresenter<?>> implements MembersInjector<BaseTopPictureFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseTopPictureFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static and generic so T is inferred from the provider passed in, giving a typed injector per
   * concrete presenter.
   */
  public static <T extends BasePicturePresenter<?>> MembersInjector<BaseTopPictureFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseTopPictureFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseTopPictureFragment<T> instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
