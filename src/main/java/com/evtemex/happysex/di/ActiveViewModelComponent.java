/*
 * Dagger component built from AppModule; its single method fills the injected fields of an
 * ActiveViewModel.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface ActiveViewModelComponent {
    void inject(ActiveViewModel activeViewModel);
}
