/*
 * Declares a Singleton-scoped injector, using AppModule bindings, that fills a GiftViewModel's
 * dependencies.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.ui.viewmodel.GiftViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface GiftViewModelComponent {
    void inject(GiftViewModel viewModel);
}
