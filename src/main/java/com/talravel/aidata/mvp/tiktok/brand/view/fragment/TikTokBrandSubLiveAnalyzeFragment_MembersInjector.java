/*
 * Dagger members injector for the brand live-analysis fragment: injectMembers fetches a
 * live-analysis presenter from the provider and lets the base-fragment injector store it on the
 * fragment.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubLiveAnalyzePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokBrandSubLiveAnalyzeFragment_MembersInjector implements MembersInjector<TikTokBrandSubLiveAnalyzeFragment> {
  private final Provider<TikTokBrandSubLiveAnalyzePresenter> mPresenterProvider;

  /**
   * Only stores the provider; no presenter is created until injectMembers runs.
   */
  public TikTokBrandSubLiveAnalyzeFragment_MembersInjector(
      Provider<TikTokBrandSubLiveAnalyzePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokBrandSubLiveAnalyzeFragment> create(
      Provider<TikTokBrandSubLiveAnalyzePresenter> mPresenterProvider) {
    return new TikTokBrandSubLiveAnalyzeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokBrandSubLiveAnalyzeFragment instance) {
    // Each call performs one provider lookup and one field assignment through the base injector.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
