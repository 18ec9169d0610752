/*
 * Injects the presenter into any BaseBloggerLibFragment, generic over the fragment's data type
 * DATA and its presenter type T. T must be a BaseBloggerLibPresenter bound to some
 * BaseBloggerLibListContract.View. The presenter comes from a Provider<T> given at creation and is
 * assigned through the shared fragment injector.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findblogger.impl.BaseBloggerLibListContract;
import com.talravel.aidata.mvp.zhikuan.findblogger.present.BaseBloggerLibPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBloggerLibFragment_MembersInjector<DATA, T extends BaseBloggerLibPresenter<? extends BaseBloggerLibListContract.View>> implements MembersInjector<BaseBloggerLibFragment<DATA, T>> {
  private final Provider<T> mPresenterProvider;

  public BaseBloggerLibFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * The static create lets the type arguments be inferred from the provider, so one method serves
   * every concrete pair of DATA and T.
   */
  public static <DATA, T extends BaseBloggerLibPresenter<? extends BaseBloggerLibListContract.View>> MembersInjector<BaseBloggerLibFragment<DATA, T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseBloggerLibFragment_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseBloggerLibFragment<DATA, T> instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
