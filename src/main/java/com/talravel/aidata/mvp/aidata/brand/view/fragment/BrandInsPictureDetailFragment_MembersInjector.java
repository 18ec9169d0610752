/*
 * Injects a FindPictureDetailPresent, a type from the findpicture package rather than the brand
 * package, into a BrandInsPictureDetailFragment. The presenter comes from the stored provider and
 * is written through the fragment base injector.
 */
package com.talravel.aidata.mvp.aidata.brand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandInsPictureDetailFragment_MembersInjector implements MembersInjector<BrandInsPictureDetailFragment> {
  private final Provider<FindPictureDetailPresent> mPresenterProvider;

  public BrandInsPictureDetailFragment_MembersInjector(
      Provider<FindPictureDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandInsPictureDetailFragment> create(
      Provider<FindPictureDetailPresent> mPresenterProvider) {
    return new BrandInsPictureDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandInsPictureDetailFragment instance) {
    // The fragment base injector is used because the target is a fragment. A new get() call is
    // made for each injection.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
