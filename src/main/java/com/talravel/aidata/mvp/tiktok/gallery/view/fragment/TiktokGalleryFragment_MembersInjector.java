/*
 * Dagger members injector for the gallery fragment: it stores a TikTokGalleryPresenter provider
 * and, in injectMembers, hands the fragment and one provided presenter to the base-fragment
 * injector.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.gallery.presenter.TikTokGalleryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokGalleryFragment_MembersInjector implements MembersInjector<TiktokGalleryFragment> {
  private final Provider<TikTokGalleryPresenter> mPresenterProvider;

  public TiktokGalleryFragment_MembersInjector(
      Provider<TikTokGalleryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokGalleryFragment> create(
      Provider<TikTokGalleryPresenter> mPresenterProvider) {
    return new TiktokGalleryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGalleryFragment instance) {
    // Each call makes one provider lookup and one base-injector call, with no null or
    // repeat-injection checks of its own.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
