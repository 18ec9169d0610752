/*
 * Dagger members injector for the gallery-analysis fragment: it keeps a presenter provider and,
 * when injectMembers runs, hands the fragment and one provided presenter to the base-fragment
 * injector.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubGalleryAnalyzePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokBrandSubGalleryAnalyzeFragment_MembersInjector implements MembersInjector<TikTokBrandSubGalleryAnalyzeFragment> {
  private final Provider<TikTokBrandSubGalleryAnalyzePresenter> mPresenterProvider;

  public TikTokBrandSubGalleryAnalyzeFragment_MembersInjector(
      Provider<TikTokBrandSubGalleryAnalyzePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only wraps the constructor, so both produce an identical injector.
   */
  public static MembersInjector<TikTokBrandSubGalleryAnalyzeFragment> create(
      Provider<TikTokBrandSubGalleryAnalyzePresenter> mPresenterProvider) {
    return new TikTokBrandSubGalleryAnalyzeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokBrandSubGalleryAnalyzeFragment instance) {
    // The field itself is written by the base-fragment injector, not here.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
