/*
 * Gives a TaoBaoLeaderBoardRootFragment its TaoBaoLeaderBoardRootPresenter. The stored provider is
 * read only inside injectMembers, and the presenter is handed to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.selection.presenter.TaoBaoLeaderBoardRootPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaoBaoLeaderBoardRootFragment_MembersInjector implements MembersInjector<TaoBaoLeaderBoardRootFragment> {
    private final Provider<TaoBaoLeaderBoardRootPresenter> mPresenterProvider;

    public TaoBaoLeaderBoardRootFragment_MembersInjector(Provider<TaoBaoLeaderBoardRootPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Only wraps the provider; no presenter exists until injectMembers runs.
     */
    public static MembersInjector<TaoBaoLeaderBoardRootFragment> create(Provider<TaoBaoLeaderBoardRootPresenter> mPresenterProvider) {
        return new TaoBaoLeaderBoardRootFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TaoBaoLeaderBoardRootFragment instance) {
        // One provider call per injection; whether two fragments share a presenter depends on the
        // provider's scope, not on this class.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
