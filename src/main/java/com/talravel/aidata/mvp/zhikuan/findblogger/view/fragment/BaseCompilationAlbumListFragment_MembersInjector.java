/*
 * Puts a BaseCompilationAblumListPresenter into a BaseCompilationAlbumListFragment. The injector
 * keeps the provider passed to its constructor or to create. injectMembers resolves one presenter
 * and hands it, together with the fragment, to BaseInjectFragment_MembersInjector for assignment.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findblogger.present.BaseCompilationAblumListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCompilationAlbumListFragment_MembersInjector implements MembersInjector<BaseCompilationAlbumListFragment> {
  private final Provider<BaseCompilationAblumListPresenter> mPresenterProvider;

  public BaseCompilationAlbumListFragment_MembersInjector(
      Provider<BaseCompilationAblumListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseCompilationAlbumListFragment> create(
      Provider<BaseCompilationAblumListPresenter> mPresenterProvider) {
    return new BaseCompilationAlbumListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseCompilationAlbumListFragment instance) {
    // The provider is resolved here rather than at construction, so a presenter is only obtained
    // when a fragment is actually injected.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
