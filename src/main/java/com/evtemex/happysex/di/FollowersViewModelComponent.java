/*
 * Declares a Singleton-scoped injector, backed by AppModule, whose inject fills a
 * FollowersViewModel's dependencies.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.ui.viewmodel.FollowersViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface FollowersViewModelComponent {
    void inject(FollowersViewModel viewModel);
}
