/*
 * Supplies a FindPictureFragment with its presenter for Dagger. The provider passed in at
 * construction is stored and only queried when injectMembers runs, so each injection asks it for a
 * FindPicturePresent.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.zhikuan;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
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

  /**
   * Calls mPresenterProvider.get() once per call and hands the result to the shared
   * BaseInjectFragment injection helper, rather than setting anything on the fragment directly.
   */
  @Override
  public void injectMembers(FindPictureFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
