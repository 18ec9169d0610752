/*
 * Hands an InspirationPictureDetailInfoPresenter to an InspirationPictureDetailInfoFragment. The
 * provider is captured when the injector is built. Later, injectMembers resolves one presenter and
 * gives it, together with the fragment, to the shared base fragment injector method.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationPictureDetailInfoFragment_MembersInjector implements MembersInjector<InspirationPictureDetailInfoFragment> {
  /**
   * Resolution is deferred: the provider is stored now and queried later, once per injectMembers
   * call.
   */
  private final Provider<InspirationPictureDetailInfoPresenter> mPresenterProvider;

  public InspirationPictureDetailInfoFragment_MembersInjector(
      Provider<InspirationPictureDetailInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that only wraps the given provider in a new injector. It does no injection
   * by itself.
   */
  public static MembersInjector<InspirationPictureDetailInfoFragment> create(
      Provider<InspirationPictureDetailInfoPresenter> mPresenterProvider) {
    return new InspirationPictureDetailInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InspirationPictureDetailInfoFragment instance) {
    // The presenter is fetched right here, so a provider that fails to build one makes the
    // injection fail for this fragment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
