/*
 * Dagger members injector that gives the gallery sub-fragment a TiktokGallerySubPresenter,
 * obtained from the provider and stored through the base-fragment injector during injectMembers.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.gallery.presenter.TiktokGallerySubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokGallerySubFragment_MembersInjector implements MembersInjector<TikTokGallerySubFragment> {
  private final Provider<TiktokGallerySubPresenter> mPresenterProvider;

  public TikTokGallerySubFragment_MembersInjector(
      Provider<TiktokGallerySubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokGallerySubFragment> create(
      Provider<TiktokGallerySubPresenter> mPresenterProvider) {
    return new TikTokGallerySubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokGallerySubFragment instance) {
    // If this provider is the gallery sub-presenter factory, each injection builds a fresh
    // presenter with its own RetrofitHelper lookup.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
