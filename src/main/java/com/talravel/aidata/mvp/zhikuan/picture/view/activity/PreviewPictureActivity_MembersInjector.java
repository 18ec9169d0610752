/*
 * Supplies a PreviewPictureActivity with a PreviewPicturePresenter for Dagger. The Provider handed
 * to the constructor is read only when injectMembers runs. The presenter is then assigned through
 * BaseInjectActivity_MembersInjector.injectMPresenter rather than directly. The static create
 * builds the injector from a provider.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PreviewPicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewPictureActivity_MembersInjector
        implements MembersInjector<PreviewPictureActivity> {
  private final Provider<PreviewPicturePresenter> mPresenterProvider;

  public PreviewPictureActivity_MembersInjector(
      Provider<PreviewPicturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreviewPictureActivity> create(
      Provider<PreviewPicturePresenter> mPresenterProvider) {
    return new PreviewPictureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreviewPictureActivity instance) {
    // Delegating to the base injector keeps the field assignment in one place for every activity
    // of that base type.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
