/*
 * Injects an InspirationPictureDetailStyleDuplicationPresenter into its matching fragment. The
 * presenter provider is captured in the constructor or in create. When injectMembers is called, it
 * pulls a presenter from that provider and routes the fragment and presenter to the base fragment
 * injector's presenter method, which is where the work happens.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailStyleDuplicationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationPictureDetailStyleDuplicationFragment_MembersInjector implements MembersInjector<InspirationPictureDetailStyleDuplicationFragment> {
  /**
   * Stores the source of presenters rather than a resolved instance, so construction of the
   * injector stays cheap.
   */
  private final Provider<InspirationPictureDetailStyleDuplicationPresenter> mPresenterProvider;

  public InspirationPictureDetailStyleDuplicationFragment_MembersInjector(
      Provider<InspirationPictureDetailStyleDuplicationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor. It just returns a new injector around the supplied provider.
   */
  public static MembersInjector<InspirationPictureDetailStyleDuplicationFragment> create(
      Provider<InspirationPictureDetailStyleDuplicationPresenter> mPresenterProvider) {
    return new InspirationPictureDetailStyleDuplicationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InspirationPictureDetailStyleDuplicationFragment instance) {
    // One get() per call. Injecting the same fragment twice asks the provider twice, and the
    // provider's binding decides whether the same presenter comes back.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
