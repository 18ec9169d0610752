/*
 * Gives a FindPictureFragment its FindPicturePresent via Dagger's MembersInjector interface. Only
 * a provider is held. Each injectMembers call fetches a presenter from it and passes it, with the
 * fragment, to the base fragment's injector helper.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPicturePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPictureFragment_MembersInjector implements MembersInjector<FindPictureFragment> {
  private final Provider<FindPicturePresent> mPresenterProvider;

  public FindPictureFragment_MembersInjector(Provider<FindPicturePresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindPictureFragment> create(
      Provider<FindPicturePresent> mPresenterProvider) {
    return new FindPictureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindPictureFragment instance) {
    // Because get() runs at injection time, whether fragments share a presenter depends on how the
    // provider's binding is scoped.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
