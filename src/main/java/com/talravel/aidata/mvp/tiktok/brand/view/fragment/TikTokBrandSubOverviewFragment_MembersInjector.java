/*
 * Dagger members injector for the brand overview fragment, wiring an overview presenter into it
 * via the base-fragment injector each time injectMembers is invoked.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubOverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokBrandSubOverviewFragment_MembersInjector implements MembersInjector<TikTokBrandSubOverviewFragment> {
  private final Provider<TikTokBrandSubOverviewPresenter> mPresenterProvider;

  public TikTokBrandSubOverviewFragment_MembersInjector(
      Provider<TikTokBrandSubOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same result as calling the constructor with this provider.
   */
  public static MembersInjector<TikTokBrandSubOverviewFragment> create(
      Provider<TikTokBrandSubOverviewPresenter> mPresenterProvider) {
    return new TikTokBrandSubOverviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokBrandSubOverviewFragment instance) {
    // The base-fragment injector receives the presenter, so the concrete presenter type is fixed
    // only by this provider's type.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
