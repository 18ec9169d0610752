/*
 * Sets the presenter of a BrandLibraryActivity to a BrandLibraryPresenter taken from the stored
 * provider. The field write itself is handed to the shared activity base injector.
 */
package com.talravel.aidata.mvp.aidata.brand.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.brand.presenter.BrandLibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandLibraryActivity_MembersInjector implements MembersInjector<BrandLibraryActivity> {
  private final Provider<BrandLibraryPresenter> mPresenterProvider;

  public BrandLibraryActivity_MembersInjector(Provider<BrandLibraryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandLibraryActivity> create(
      Provider<BrandLibraryPresenter> mPresenterProvider) {
    return new BrandLibraryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandLibraryActivity instance) {
    // The presenter is fetched from the provider on each injection. Whether activities share one
    // instance depends on how that provider was bound, not on this class.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
