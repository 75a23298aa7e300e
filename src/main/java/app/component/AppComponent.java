/*
 * Builds a component's object graph once, in the constructor, from a CoreComponent and two module
 * objects, and exposes every piece as a public field. Three nested providers read the Context,
 * ServiceManager and Repository out of CoreComponent on each get call. The constructor feeds those
 * providers into factories, registers the RadioViewModel factory in a class-keyed binding map, and
 * derives the view-model, config and cache providers from that chain. The class implements
 * ServiceRegistry, which declares no abstract methods, so it needs no further members.
 */
package app.component;

import android.content.Context;

import app.auth2.ServiceManager;
import app.component2.CoreComponent;
import app.component2.ModuleFactory;
import app.component2.ViewModelFactory;
import app.di.CatalogValueFactory;
import app.provider.ProvidedValueFactory;
import app.radio.RadioViewModel;

import base.ConfigModule;

import cache.Cache;

import common.CatalogUtils;

import config.Config;

import core.CoreUtils;

import data.Repository;

import factory.ViewModelFactoryCreator;

import feature.RadioViewModelFactory;

import storage.CacheFactory;

import java.util.Objects;

public final class AppComponent
        implements ServiceRegistry {
    public ContextProvider contextProvider;
    public ProvidedValueFactory networkClient;
    public ServiceProvider serviceProvider;
    public CatalogValueFactory apiClient;
    public RadioViewModelFactory repository;
    public pn.c_2 bindingRegistry;
    public javax.inject.Provider<ViewModelFactory> authProvider;
    public SettingsProvider settingsProvider;
    public javax.inject.Provider<Config> configProvider;
    public javax.inject.Provider<Cache> cacheProvider;

    /**
     * Steps run in dependency order because each factory takes objects created on earlier lines,
     * so moving a line above its inputs would pass null fields. For example, repository needs
     * networkClient, serviceProvider and apiClient, and cacheProvider needs settingsProvider and
     * configProvider.
     */
    public AppComponent(CatalogUtils providedValue, ConfigModule configModule, CoreUtils someEnum, CoreComponent someComp) {
        contextProvider = new ContextProvider(someComp);
        networkClient = new ProvidedValueFactory(providedValue, contextProvider, 4);
        serviceProvider = new ServiceProvider(someComp);
        apiClient = new CatalogValueFactory(providedValue, 1);
        repository = new RadioViewModelFactory(networkClient, serviceProvider, apiClient, 2);
        // Map of view model classes to their providers
        pn.c_2.b_2 builder = new pn.c_2.b_2<>(1);
        builder.b(RadioViewModel.class, repository);
        bindingRegistry = builder.a();
        authProvider = pn.b_2.b(ViewModelFactoryCreator.create(bindingRegistry));
        settingsProvider = new SettingsProvider(someComp);
        configProvider = pn.b_2.b(configModule::getConfig);
        cacheProvider = pn.b_2.b(new CacheFactory(someEnum, settingsProvider, configProvider));
    }

    /**
     * Reads the Context from CoreComponent on every get rather than caching it; a null result
     * fails fast with a NullPointerException carrying the message below.
     */
    public static final class ContextProvider implements javax.inject.Provider {
        public final CoreComponent component;

        public ContextProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Context component = this.component.getContext();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Same pattern as ContextProvider, for the ServiceManager.
     */
    public static final class ServiceProvider implements javax.inject.Provider {
        public final CoreComponent component;

        public ServiceProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ServiceManager component = this.component.getServiceManager();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }

    /**
     * Same pattern again, for the Repository that CacheFactory receives through settingsProvider.
     */
    public static final class SettingsProvider implements javax.inject.Provider {
        public final CoreComponent component;

        public SettingsProvider(CoreComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Repository component = this.component.getRepository();
            Objects.requireNonNull(component, "Cannot return null from a non-@Nullable component method");
            return component;
        }
    }
}
