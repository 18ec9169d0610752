/*
 * Injects a TikTokLiveLuckyBagAnalyzeActivity with its presenter through Dagger's MembersInjector
 * contract. It reuses the base-activity injector, so the presenter field is set in shared base
 * code.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.tiktok.live.presenter.TikTokLiveLuckyBagAnalyzePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokLiveLuckyBagAnalyzeActivity_MembersInjector implements MembersInjector<TikTokLiveLuckyBagAnalyzeActivity> {
  private final Provider<TikTokLiveLuckyBagAnalyzePresenter> mPresenterProvider;

  public TikTokLiveLuckyBagAnalyzeActivity_MembersInjector(
      Provider<TikTokLiveLuckyBagAnalyzePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokLiveLuckyBagAnalyzeActivity> create(
      Provider<TikTokLiveLuckyBagAnalyzePresenter> mPresenterProvider) {
    return new TikTokLiveLuckyBagAnalyzeActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Asks the provider on every call, so injecting the same activity twice passes whatever the
   * provider returns the second time.
   */
  @Override
  public void injectMembers(TikTokLiveLuckyBagAnalyzeActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
