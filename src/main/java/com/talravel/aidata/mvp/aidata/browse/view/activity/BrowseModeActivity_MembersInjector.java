/*
 * Sets the presenter of a BrowseModeActivity to a BrowseModelPresent from the stored provider. The
 * field write goes through the activity base injector, like the brand activity injectors.
 */
package com.talravel.aidata.mvp.aidata.browse.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.browse.present.BrowseModelPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseModeActivity_MembersInjector implements MembersInjector<BrowseModeActivity> {
  private final Provider<BrowseModelPresent> mPresenterProvider;

  public BrowseModeActivity_MembersInjector(Provider<BrowseModelPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrowseModeActivity> create(
      Provider<BrowseModelPresent> mPresenterProvider) {
    return new BrowseModeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrowseModeActivity instance) {
    // The provider is asked once per injectMembers call. Injecting the same activity twice
    // requests a second presenter and replaces the field.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
