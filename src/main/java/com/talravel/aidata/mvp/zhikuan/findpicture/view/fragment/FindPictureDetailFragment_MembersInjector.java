/*
 * Gives a FindPictureDetailFragment a FindPictureDetailPresent by reading the held Provider in
 * injectMembers and passing the result, with the fragment, to the base fragment injector.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPictureDetailFragment_MembersInjector implements MembersInjector<FindPictureDetailFragment> {
  private final Provider<FindPictureDetailPresent> mPresenterProvider;

  public FindPictureDetailFragment_MembersInjector(
      Provider<FindPictureDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindPictureDetailFragment> create(
      Provider<FindPictureDetailPresent> mPresenterProvider) {
    return new FindPictureDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindPictureDetailFragment instance) {
    // One provider read happens per call: injecting three fragments asks the provider three times,
    // and any sharing of presenters between them depends on that provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
