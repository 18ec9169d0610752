/*
 * Injects the presenter of any ZxhBaseListFragment, generic over its data type DATA and presenter
 * type T. The stored provider supplies a T on each injectMembers call, and the base fragment
 * injector assigns it.
 */
package com.talravel.aidata.mvp.zxh.base.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract;
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * T is bounded to a ZxhBaseListPresenter whose view accepts DATA or a supertype of it, matching
 * the fragment's own type parameters.
 */
public final class ZxhBaseListFragment_MembersInjector<DATA, T extends ZxhBaseListPresenter<DATA, ZxhBaseListContract.View<? super DATA>>> implements MembersInjector<ZxhBaseListFragment<DATA, T>> {
  private final Provider<T> mPresenterProvider;

  public ZxhBaseListFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <DATA, T extends ZxhBaseListPresenter<DATA, ZxhBaseListContract.View<? super DATA>>> MembersInjector<ZxhBaseListFragment<DATA, T>> create(
      Provider<T> mPresenterProvider) {
    return new ZxhBaseListFragment_MembersInjector<DATA, T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhBaseListFragment<DATA, T> instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
