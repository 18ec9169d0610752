/*
 * Gives a HomeMainMarketFragment a FindPictureMarketDetailPresenter as its presenter. The injector
 * keeps one provider and hands the fragment whatever that provider returns when injectMembers is
 * called.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureMarketDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainMarketFragment_MembersInjector implements MembersInjector<HomeMainMarketFragment> {
  private final Provider<FindPictureMarketDetailPresenter> mPresenterProvider;

  public HomeMainMarketFragment_MembersInjector(
      Provider<FindPictureMarketDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Does the same as the public constructor, but types the result as the MembersInjector
   * interface.
   */
  public static MembersInjector<HomeMainMarketFragment> create(
      Provider<FindPictureMarketDetailPresenter> mPresenterProvider) {
    return new HomeMainMarketFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMainMarketFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice replaces its
    // presenter with the provider's latest result.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
