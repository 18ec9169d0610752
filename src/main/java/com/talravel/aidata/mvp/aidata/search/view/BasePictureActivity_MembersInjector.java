/*
 * Supplies the presenter to a BasePictureActivity: the provider is kept at construction, and each
 * injectMembers call draws one presenter from it and passes it to the shared activity injector.
 */
package com.talravel.aidata.mvp.aidata.search.view;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.base.BasePicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePictureActivity_MembersInjector<T extends BasePicturePresenter<?>> implements MembersInjector<BasePictureActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BasePictureActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePicturePresenter<?>> MembersInjector<BasePictureActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BasePictureActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePictureActivity<T> instance) {
    // The type parameter ties the provider's T to the activity's T, so any BasePicturePresenter
    // subtype is passed through without a cast.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
