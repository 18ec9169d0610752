/*
 * Sets the presenter on a TikTokBringGoodsActivity during Dagger member injection. The provider is
 * stored when the injector is built, but it is only asked for a presenter when injectMembers runs.
 * That presenter is then handed to the shared base-activity injector.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.tiktok.live.presenter.TikTokBringGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokBringGoodsActivity_MembersInjector implements MembersInjector<TikTokBringGoodsActivity> {
  private final Provider<TikTokBringGoodsPresenter> mPresenterProvider;

  public TikTokBringGoodsActivity_MembersInjector(
      Provider<TikTokBringGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that only wraps the provider and does not call get on it.
   */
  public static MembersInjector<TikTokBringGoodsActivity> create(
      Provider<TikTokBringGoodsPresenter> mPresenterProvider) {
    return new TikTokBringGoodsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokBringGoodsActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
