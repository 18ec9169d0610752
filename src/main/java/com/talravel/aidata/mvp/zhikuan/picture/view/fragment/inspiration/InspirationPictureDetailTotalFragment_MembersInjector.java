/*
 * Connects an InspirationPictureDetailTotalFragment to its InspirationPictureDetailTotalPresenter.
 * The injector holds a presenter provider, and injectMembers resolves a presenter from it and
 * forwards both objects to the base fragment injector's presenter method.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailTotalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationPictureDetailTotalFragment_MembersInjector implements MembersInjector<InspirationPictureDetailTotalFragment> {
  /**
   * This lookup source is fixed at construction; the injector holds no other state.
   */
  private final Provider<InspirationPictureDetailTotalPresenter> mPresenterProvider;

  public InspirationPictureDetailTotalFragment_MembersInjector(
      Provider<InspirationPictureDetailTotalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory method with the same effect as calling the constructor directly.
   */
  public static MembersInjector<InspirationPictureDetailTotalFragment> create(
      Provider<InspirationPictureDetailTotalPresenter> mPresenterProvider) {
    return new InspirationPictureDetailTotalFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InspirationPictureDetailTotalFragment instance) {
    // The presenter is resolved at injection time. Calling this before the provider can supply a
    // presenter makes the failure surface here.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
