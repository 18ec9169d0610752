/*
 * Gives a HostLibTitleContainerFragment its presenter through Dagger's MembersInjector contract.
 * The presenter is LibChannelPresenter from the note package, not a host one, so a change to that
 * presenter's binding or constructor reaches this fragment too.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.note.presenter.LibChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostLibTitleContainerFragment_MembersInjector implements MembersInjector<HostLibTitleContainerFragment> {
  private final Provider<LibChannelPresenter> mPresenterProvider;

  public HostLibTitleContainerFragment_MembersInjector(
      Provider<LibChannelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostLibTitleContainerFragment> create(
      Provider<LibChannelPresenter> mPresenterProvider) {
    return new HostLibTitleContainerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostLibTitleContainerFragment instance) {
    // The assignment itself is left to BaseInjectFragment_MembersInjector.injectMPresenter, with a
    // presenter freshly requested from the provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
