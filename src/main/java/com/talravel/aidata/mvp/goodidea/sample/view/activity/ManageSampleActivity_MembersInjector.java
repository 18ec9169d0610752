/*
 * Fills the presenter dependency of a ManageSampleActivity for Dagger. injectMembers obtains an
 * UploadClothesPresenter from the stored provider and passes it, with the activity, to
 * BaseInjectActivity_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.goodidea.sample.presenter.UploadClothesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageSampleActivity_MembersInjector implements MembersInjector<ManageSampleActivity> {
  private final Provider<UploadClothesPresenter> mPresenterProvider;

  public ManageSampleActivity_MembersInjector(Provider<UploadClothesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManageSampleActivity> create(
      Provider<UploadClothesPresenter> mPresenterProvider) {
    return new ManageSampleActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is queried on every call, so injecting the same activity twice asks it for a
   * presenter twice.
   */
  @Override
  public void injectMembers(ManageSampleActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
