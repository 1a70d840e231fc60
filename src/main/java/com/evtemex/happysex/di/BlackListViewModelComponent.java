/*
 * Dagger component built from AppModule; its single method fills the injected fields of a
 * BlackListViewModel.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface BlackListViewModelComponent {
    void inject(BlackListViewModel blackListViewModel);
}
