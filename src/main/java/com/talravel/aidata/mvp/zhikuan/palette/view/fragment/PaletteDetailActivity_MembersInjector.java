/*
 * Fills the presenter member of an existing PaletteDetailActivity by asking the provider for a
 * PaletteDetailPresenter and passing both to the shared activity-base injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.palette.view.fragment;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.palette.present.PaletteDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaletteDetailActivity_MembersInjector implements MembersInjector<PaletteDetailActivity> {
  private final Provider<PaletteDetailPresenter> mPresenterProvider;

  public PaletteDetailActivity_MembersInjector(
      Provider<PaletteDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaletteDetailActivity> create(
      Provider<PaletteDetailPresenter> mPresenterProvider) {
    return new PaletteDetailActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is asked again on every call, so calling this twice hands over whatever the
   * provider yields the second time.
   */
  @Override
  public void injectMembers(PaletteDetailActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
