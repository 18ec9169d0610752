/*
 * Injects a SubscribeUpdatePicturePresenter into SubscribeUpdatePictureFragment for Dagger,
 * storing the provider at construction and resolving it only during injectMembers.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeUpdatePicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SubscribeUpdatePictureFragment. The presenter field lives in BaseInjectFragment, so
 * the base injector is the one that writes it.
 */
public final class SubscribeUpdatePictureFragment_MembersInjector implements MembersInjector<SubscribeUpdatePictureFragment> {
  /**
   * Unresolved until injection; building or copying the injector does not touch the presenter.
   */
  private final Provider<SubscribeUpdatePicturePresenter> mPresenterProvider;

  public SubscribeUpdatePictureFragment_MembersInjector(
      Provider<SubscribeUpdatePicturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point for obtaining the injector; it does the same as calling the constructor
   * directly.
   */
  public static MembersInjector<SubscribeUpdatePictureFragment> create(
      Provider<SubscribeUpdatePicturePresenter> mPresenterProvider) {
    return new SubscribeUpdatePictureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeUpdatePictureFragment instance) {
    // Each call makes a fresh provider.get() request, so reinjecting a fragment assigns whatever
    // value the provider returns at that moment, which is not necessarily the same instance as
    // before.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
