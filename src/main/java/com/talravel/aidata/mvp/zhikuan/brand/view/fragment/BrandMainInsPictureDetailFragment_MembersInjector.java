/*
 * Injects a BrandMainInsPictureDetailFragment with a FindPictureDetailPresent, a presenter from
 * the findpicture package rather than a brand one. The stored provider is asked for one presenter
 * per injectMembers call, and the base fragment injector receives it together with the fragment.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandMainInsPictureDetailFragment_MembersInjector implements MembersInjector<BrandMainInsPictureDetailFragment> {
  private final Provider<FindPictureDetailPresent> mPresenterProvider;

  public BrandMainInsPictureDetailFragment_MembersInjector(
      Provider<FindPictureDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandMainInsPictureDetailFragment> create(
      Provider<FindPictureDetailPresent> mPresenterProvider) {
    return new BrandMainInsPictureDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandMainInsPictureDetailFragment instance) {
    // Delegates to the fragment base injector rather than the activity one used for the brand
    // activities.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
