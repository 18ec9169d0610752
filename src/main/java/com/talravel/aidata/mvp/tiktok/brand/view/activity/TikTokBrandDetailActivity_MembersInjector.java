/*
 * Dagger members injector for the brand detail activity: each injectMembers call takes one
 * presenter from the stored provider and passes it, with the activity, to the base-activity
 * injector, which sets the presenter field.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokBrandDetailActivity_MembersInjector implements MembersInjector<TikTokBrandDetailActivity> {
  private final Provider<TikTokBrandDetailPresenter> mPresenterProvider;

  public TikTokBrandDetailActivity_MembersInjector(
      Provider<TikTokBrandDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokBrandDetailActivity> create(
      Provider<TikTokBrandDetailPresenter> mPresenterProvider) {
    return new TikTokBrandDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokBrandDetailActivity instance) {
    // The provider is queried on every call, so injecting twice may assign a different presenter,
    // depending on how it is bound.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
