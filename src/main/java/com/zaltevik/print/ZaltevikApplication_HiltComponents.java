/*
 * Declares the dependency-injection component tree as abstract nested classes. SingletonC is the
 * root and hands out builders for ActivityRetainedC and ServiceC. ActivityRetainedC hands out
 * ActivityC builders, ActivityC hands out FragmentC, ViewC and ViewModelC builders, and FragmentC
 * hands out ViewWithFragmentC builders. Each Builder takes the Android object its scope belongs
 * to, then build. Three components also carry injection entry points: SingletonC for
 * ZaltevikApplication, ActivityC for MainActivity and ServiceC for PrintForegroundService. The
 * seven BuilderModule interfaces bind each nested Builder to the library's general builder type.
 */
package com.zaltevik.print;

import app.print.jobs.ForegroundServiceInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;

import com.zaltevik.printengine.queue.PrintForegroundService;

import java.util.Map;
import java.util.Set;

import androidx.fragment.app.Fragment;

public final class ZaltevikApplication_HiltComponents {
  /**
   * The private constructor makes the class only a namespace for the nested types.
   */
  private ZaltevikApplication_HiltComponents() {
  }

  /**
   * View-scoped component reachable only through FragmentC.viewWithFragmentComponentBuilder, so it
   * exists only for views inside a fragment; its builder needs the View before build.
   */
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Fragment component, built from ActivityC.fragmentComponentBuilder with the Fragment set. It
   * supplies the internal view model factory factory and the builder for views inside the
   * fragment.
   */
  public static abstract class FragmentC implements FragmentComponent, GeneratedComponent {
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() ;

    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() ;

    public interface Builder extends FragmentComponentBuilder {
      FragmentComponent build();

      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * View component without a fragment, built from ActivityC.viewComponentBuilder.
   */
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * View model component. HiltViewModelFactory reads its two raw Maps, one of plain and one of
   * assisted view model entries, through the ViewModelFactoriesEntryPoint interface.
   */
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Override
    public abstract Map getHiltViewModelAssistedMap() ;

    @Override
    public abstract Map getHiltViewModelMap() ;

    /**
     * The builder takes the view model's SavedStateHandle and ViewModelLifecycle, which the
     * component can then provide.
     */
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }
  }

  /**
   * Activity component: it injects MainActivity and serves the activity-level view model pieces
   * (the factory factory, the view model keys and the ViewModelComponent builder) alongside the
   * fragment and view builders.
   */
  public static abstract class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    public abstract FragmentComponentBuilder fragmentComponentBuilder() ;

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() ;

    @Override
    public abstract Map getViewModelKeys() ;

    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder() ;

    public abstract ViewComponentBuilder viewComponentBuilder() ;

    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Activity-retained component, which the library keeps across configuration changes. It exposes
   * its lifecycle and the ActivityC builder, and its builder takes a SavedStateHandleHolder.
   */
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle() ;

    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder() ;

    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    }
  }

  /**
   * Service component; implementing ForegroundServiceInjector lets PrintForegroundService be
   * injected through this component.
   */
  public static abstract class ServiceC implements ForegroundServiceInjector, ServiceComponent, GeneratedComponent {
    @Override
    public abstract void injectPrintForegroundService(PrintForegroundService service) ;

    public interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      @Override
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Root component, built by Hilt_ZaltevikApplication. It injects the application and is where the
   * library's managers get retained and service builders.
   */
  public static abstract class SingletonC implements ZaltevikApplication_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
    public abstract Set getDisableFragmentGetContextFix() ;

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder() ;

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder() ;
  }

  /**
   * Each bind method maps one nested Builder to its general library builder type, so code asking
   * for, say, an ActivityComponentBuilder receives ActivityC.Builder.
   */
  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder) ;
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder) ;
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder) ;
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder) ;
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder) ;
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder) ;
  }

  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder) ;
  }
}
