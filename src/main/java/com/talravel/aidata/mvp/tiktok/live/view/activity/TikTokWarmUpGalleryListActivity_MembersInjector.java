/*
 * Supplies a TikTokWarmUpGalleryListActivity with a TikTokWarmUpGalleryPresenter when Dagger
 * injects it. The field type is the gallery presenter, not a list-specific one, and the assignment
 * is delegated to the base-activity injector.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.tiktok.live.presenter.TikTokWarmUpGalleryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokWarmUpGalleryListActivity_MembersInjector implements MembersInjector<TikTokWarmUpGalleryListActivity> {
  private final Provider<TikTokWarmUpGalleryPresenter> mPresenterProvider;

  public TikTokWarmUpGalleryListActivity_MembersInjector(
      Provider<TikTokWarmUpGalleryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Wraps the provider without resolving it, so building the injector does no work until
   * injectMembers runs.
   */
  public static MembersInjector<TikTokWarmUpGalleryListActivity> create(
      Provider<TikTokWarmUpGalleryPresenter> mPresenterProvider) {
    return new TikTokWarmUpGalleryListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokWarmUpGalleryListActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
