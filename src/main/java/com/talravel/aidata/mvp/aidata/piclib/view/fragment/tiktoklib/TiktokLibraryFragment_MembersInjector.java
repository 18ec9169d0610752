/*
 * Injects a TiktokLibraryFragment with a HomeTiktokGoodsLibraryPresenter, the same presenter type
 * used by the TiktokGoodsLibFragment injector. The provider kept from construction is read in
 * injectMembers, and its presenter goes to the base fragment injector.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokGoodsLibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokLibraryFragment_MembersInjector implements MembersInjector<TiktokLibraryFragment> {
  private final Provider<HomeTiktokGoodsLibraryPresenter> mPresenterProvider;

  public TiktokLibraryFragment_MembersInjector(
      Provider<HomeTiktokGoodsLibraryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokLibraryFragment> create(
      Provider<HomeTiktokGoodsLibraryPresenter> mPresenterProvider) {
    return new TiktokLibraryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokLibraryFragment instance) {
    // get runs on every call, so whether instances are shared depends on how the provider is
    // bound.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
