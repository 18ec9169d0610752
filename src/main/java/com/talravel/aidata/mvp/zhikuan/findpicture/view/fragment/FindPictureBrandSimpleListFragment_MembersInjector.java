/*
 * Injects a FindPictureBrandSimpleListFragment with its FindPictureBrandSimpleListPresent, which
 * is taken from the stored Provider at injection time and passed to the base fragment injector
 * together with the fragment.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandSimpleListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPictureBrandSimpleListFragment_MembersInjector implements MembersInjector<FindPictureBrandSimpleListFragment> {
  /**
   * Read only inside injectMembers; the constructor and create just keep it, so building this
   * injector never creates a presenter.
   */
  private final Provider<FindPictureBrandSimpleListPresent> mPresenterProvider;

  public FindPictureBrandSimpleListFragment_MembersInjector(
      Provider<FindPictureBrandSimpleListPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindPictureBrandSimpleListFragment> create(
      Provider<FindPictureBrandSimpleListPresent> mPresenterProvider) {
    return new FindPictureBrandSimpleListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindPictureBrandSimpleListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
