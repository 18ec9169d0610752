/*
 * Injects a PaletteLibPresenter into a PaletteLibFragment, taking the presenter from the stored
 * provider and handing it, with the fragment, to the shared fragment-base injector instead of
 * setting a field here.
 */
package com.talravel.aidata.mvp.zhikuan.palette.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.palette.present.PaletteLibPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaletteLibFragment_MembersInjector implements MembersInjector<PaletteLibFragment> {
  private final Provider<PaletteLibPresenter> mPresenterProvider;

  public PaletteLibFragment_MembersInjector(Provider<PaletteLibPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector; the provider is not
   * called until injectMembers runs.
   */
  public static MembersInjector<PaletteLibFragment> create(
      Provider<PaletteLibPresenter> mPresenterProvider) {
    return new PaletteLibFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaletteLibFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
