/*
 * Dagger component built from AppModule; its single method fills the injected fields of
 * MyApplication.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.MyApplication;
import com.evtemex.happysex.di.modules.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface ApplicationComponent {
    void inject(MyApplication myApplication);
}
