/*
 * Supplies a presenter to an InspirationPictureDetailFragment through Dagger's MembersInjector
 * contract. The constructor stores the presenter provider, and every injectMembers call takes one
 * presenter from it and passes the fragment and that presenter to the base fragment injector's
 * presenter method.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationPictureDetailFragment_MembersInjector implements MembersInjector<InspirationPictureDetailFragment> {
  /**
   * The provider is kept instead of a presenter, so no presenter is looked up until injectMembers
   * runs.
   */
  private final Provider<InspirationPictureDetailPresenter> mPresenterProvider;

  public InspirationPictureDetailFragment_MembersInjector(
      Provider<InspirationPictureDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InspirationPictureDetailFragment> create(
      Provider<InspirationPictureDetailPresenter> mPresenterProvider) {
    return new InspirationPictureDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InspirationPictureDetailFragment instance) {
    // get() is called once per injection. Whether two fragments share one presenter depends on how
    // the provider is bound, not on this class.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
