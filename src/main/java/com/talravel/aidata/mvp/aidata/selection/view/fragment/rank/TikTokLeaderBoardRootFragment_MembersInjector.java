/*
 * Gives a TikTokLeaderBoardRootFragment a TikTokLeaderBoardRootPresenter, a presenter type taken
 * from the tiktok.top package rather than the selection presenters. injectMembers fetches it from
 * the stored provider and forwards it to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.top.presenter.TikTokLeaderBoardRootPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokLeaderBoardRootFragment_MembersInjector implements MembersInjector<TikTokLeaderBoardRootFragment> {
    private final Provider<TikTokLeaderBoardRootPresenter> mPresenterProvider;

    public TikTokLeaderBoardRootFragment_MembersInjector(Provider<TikTokLeaderBoardRootPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Only wraps the provider; the presenter is requested later, in injectMembers.
     */
    public static MembersInjector<TikTokLeaderBoardRootFragment> create(Provider<TikTokLeaderBoardRootPresenter> mPresenterProvider) {
        return new TikTokLeaderBoardRootFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TikTokLeaderBoardRootFragment instance) {
        // The provider is read once for each call, so presenter reuse follows the provider's
        // scope.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
