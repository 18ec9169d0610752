/*
 * Wires a FindPictureMarketDetailFragment to a FindPictureMarketDetailPresenter for Dagger. A
 * Provider captured at construction supplies one presenter per injectMembers call, and that
 * presenter is passed with the fragment to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureMarketDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPictureMarketDetailFragment_MembersInjector implements MembersInjector<FindPictureMarketDetailFragment> {
  private final Provider<FindPictureMarketDetailPresenter> mPresenterProvider;

  public FindPictureMarketDetailFragment_MembersInjector(
      Provider<FindPictureMarketDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that only wraps the constructor and keeps no state of its own.
   */
  public static MembersInjector<FindPictureMarketDetailFragment> create(
      Provider<FindPictureMarketDetailPresenter> mPresenterProvider) {
    return new FindPictureMarketDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindPictureMarketDetailFragment instance) {
    // Each call makes a fresh get(), so injecting two fragments makes two requests to the
    // provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
