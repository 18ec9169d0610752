package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationDetailPicturePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies an InspirationDetailPicturePresent, named Present rather than Presenter, to the presenter
 * field inherited from the base fragment. Any other type must still be accepted by that field.
 */
public final class InspirationDetailFragment_MembersInjector implements MembersInjector<InspirationDetailFragment> {
  private final Provider<InspirationDetailPicturePresent> mPresenterProvider;

  public InspirationDetailFragment_MembersInjector(
      Provider<InspirationDetailPicturePresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InspirationDetailFragment> create(
      Provider<InspirationDetailPicturePresent> mPresenterProvider) {
    return new InspirationDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InspirationDetailFragment instance) {
    // The provider is read here and not at construction, so this injector can be built before any
    // presenter exists.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
