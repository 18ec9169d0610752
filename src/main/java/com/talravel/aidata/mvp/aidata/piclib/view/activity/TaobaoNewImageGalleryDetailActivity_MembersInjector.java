/*
 * Supplies a TaobaoNewImageGalleryDetailActivity with a TaobaoNewImageGalleryDetailPresenter:
 * create and the constructor store a provider, and injectMembers resolves it and delegates the
 * presenter assignment to the base activity injector.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.piclib.presenter.TaobaoNewImageGalleryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaobaoNewImageGalleryDetailActivity_MembersInjector implements MembersInjector<TaobaoNewImageGalleryDetailActivity> {
  /**
   * Final and set once, so one injector always draws from the same provider for every activity it
   * injects.
   */
  private final Provider<TaobaoNewImageGalleryDetailPresenter> mPresenterProvider;

  public TaobaoNewImageGalleryDetailActivity_MembersInjector(
      Provider<TaobaoNewImageGalleryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaobaoNewImageGalleryDetailActivity> create(
      Provider<TaobaoNewImageGalleryDetailPresenter> mPresenterProvider) {
    return new TaobaoNewImageGalleryDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaobaoNewImageGalleryDetailActivity instance) {
    // A null from the provider is passed on unchanged.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
