/*
 * Injects a FindPictureBrandDetailFragment with a FindPictureBrandDetailPresent read from the held
 * Provider, and delegates the hand-off to the base fragment injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPictureBrandDetailFragment_MembersInjector implements MembersInjector<FindPictureBrandDetailFragment> {
  private final Provider<FindPictureBrandDetailPresent> mPresenterProvider;

  public FindPictureBrandDetailFragment_MembersInjector(
      Provider<FindPictureBrandDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns a new injector on each call, and each one holds the given provider.
   */
  public static MembersInjector<FindPictureBrandDetailFragment> create(
      Provider<FindPictureBrandDetailPresent> mPresenterProvider) {
    return new FindPictureBrandDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindPictureBrandDetailFragment instance) {
    // Nothing is checked or cached here: every injectMembers call reads the provider once and
    // forwards the result unchanged.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
