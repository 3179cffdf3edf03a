package com.zaltevik.print;

import app.print.jobs.ForegroundServiceInjector;

import T6.c_2;
import T6.e_2;
import T6.f_2;
import T6.g_2;

import X6.i_2;
import X6.j_2;

import Z6.a;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;

import com.zaltevik.printengine.queue.PrintForegroundService;

import java.util.Map;
import java.util.Set;

import u2.o_2;

/**
 * Groups the component hierarchy; the private constructor prevents instances.
 */
public final class ZaltevikApplication_HiltComponents {
  private ZaltevikApplication_HiltComponents() {
  }

  /**
   * Component for a view inside a fragment; its builder needs the View before build().
   */
  public static abstract class ViewWithFragmentC implements g_2, a {
    public interface Builder extends V6.g_2 {
      g_2 build();

      V6.g_2 view(View view);
    }
  }

  /**
   * Fragment-level component; viewWithFragmentComponentBuilder creates view components below it.
   */
  public static abstract class FragmentC implements c_2, a {
    public abstract W6.b_2 getHiltInternalFactoryFactory() ;

    public abstract V6.g_2 viewWithFragmentComponentBuilder() ;

    public interface Builder extends V6.c_2 {
      c_2 build();

      V6.c_2 fragment(o_2 fragment);
    }
  }

  public static abstract class ViewC implements e_2, a {
    public interface Builder extends V6.e_2 {
      e_2 build();

      V6.e_2 view(View view);
    }
  }

  /**
   * Built once per ViewModel from a SavedStateHandle and a lifecycle; exposes the plain and
   * assisted ViewModel maps.
   */
  public static abstract class ViewModelC implements f_2, W6.e_2, a {
    @Override
    public abstract Map getHiltViewModelAssistedMap() ;

    @Override
    public abstract Map getHiltViewModelMap() ;

    public interface Builder extends V6.f_2 {
      @Override
      f_2 build();

      @Override
      V6.f_2 savedStateHandle(SavedStateHandle handle);

      @Override
      V6.f_2 viewModelLifecycle(S6.b_2 lifecycle);
    }
  }

  /**
   * Activity-level component; also injects MainActivity and hands out fragment, view and ViewModel
   * builders.
   */
  public static abstract class ActivityC implements MainActivity_GeneratedInjector, T6.a, W6.a, W6.g_2, a {
    public abstract V6.c_2 fragmentComponentBuilder() ;

    @Override
    public abstract W6.b_2 getHiltInternalFactoryFactory() ;

    @Override
    public abstract Map getViewModelKeys() ;

    @Override
    public abstract V6.f_2 getViewModelComponentBuilder() ;

    public abstract V6.e_2 viewComponentBuilder() ;

    public interface Builder extends V6.a {
      @Override
      V6.a activity(Activity activity);

      @Override
      T6.a build();
    }
  }

  /**
   * Sits between the singleton and activity components; its builder needs a saved-state holder,
   * and it creates ActivityC builders.
   */
  public static abstract class ActivityRetainedC implements T6.b_2, X6.a, X6.e_2, a {
    @Override
    public abstract S6.a getActivityRetainedLifecycle() ;

    @Override
    public abstract V6.a activityComponentBuilder() ;

    public interface Builder extends V6.b_2 {
      @Override
      T6.b_2 build();

      @Override
      V6.b_2 savedStateHandleHolder(i_2 holder);
    }
  }

  /**
   * Service component; through ForegroundServiceInjector it injects PrintForegroundService.
   */
  public static abstract class ServiceC implements ForegroundServiceInjector, T6.d_2, a {
    @Override
    public abstract void injectPrintForegroundService(PrintForegroundService service) ;

    public interface Builder extends V6.d_2 {
      @Override
      T6.d_2 build();

      @Override
      V6.d_2 service(Service service);
    }
  }

  /**
   * Root component; the application casts to it to inject itself, and it creates the service and
   * retained component builders.
   */
  public static abstract class SingletonC implements ZaltevikApplication_GeneratedInjector, X6.c_2, j_2, a {
    public abstract Set getDisableFragmentGetContextFix() ;

    @Override
    public abstract V6.d_2 serviceComponentBuilder() ;

    @Override
    public abstract V6.b_2 retainedComponentBuilder() ;
  }

  /**
   * Each builder module binds a concrete Builder to the base builder type that consumers ask for.
   */
  public interface ViewWithFragmentCBuilderModule {
    V6.g_2 bind(ViewWithFragmentC.Builder builder) ;
  }

  public interface FragmentCBuilderModule {
    V6.c_2 bind(FragmentC.Builder builder) ;
  }

  public interface ViewCBuilderModule {
    V6.e_2 bind(ViewC.Builder builder) ;
  }

  public interface ViewModelCBuilderModule {
    V6.f_2 bind(ViewModelC.Builder builder) ;
  }

  public interface ActivityCBuilderModule {
    V6.a bind(ActivityC.Builder builder) ;
  }

  public interface ActivityRetainedCBuilderModule {
    V6.b_2 bind(ActivityRetainedC.Builder builder) ;
  }

  public interface ServiceCBuilderModule {
    V6.d_2 bind(ServiceC.Builder builder) ;
  }
}
