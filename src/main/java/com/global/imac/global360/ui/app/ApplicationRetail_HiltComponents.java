/*
 * Declares the component tree that Dagger turns into the app's dependency graph. SingletonC is the
 * root, with ActivityRetainedC and ServiceC under it; ActivityRetainedC parents ActivityC and
 * ViewModelC, ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each
 * parent-child link comes from a small builder module that names the child in its subcomponents
 * attribute and binds the child's Builder to Hilt's standard builder type. Hilt's component
 * managers reach those builders through the entry-point interfaces each parent implements, so a
 * child is built from a live parent instance and sees every binding of its ancestors.
 */
package com.global.imac.global360.ui.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.global.imac.global360.core.viewmodels.SettingsViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.account.ChangePasswordViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.account.CreateAccountViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.account.LoginViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.account.UpdateVersionViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.analytics.AnalyticsViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.apolo.AssignmentChangePriceViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.apolo.AssignmentPromotionsViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.apolo.DetailActivityApoloViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.apolo.DetailActivityPreviewApoloViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.apolo.EvidenceApoloFormViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.apolo.EvidenceDetailApoloViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.apolo.ReportChangePriceViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.apolo.ReportCollaboratorsViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.apolo.RequestSupportViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.apolo.SubstituteManagementViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.apolo.SupportDecisionViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.communication.ChatViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.download.DownloadViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.network.NetworkTestViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.profile.ProfileViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.splash.HomeViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.splash.SplashViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.webview.WebViewViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.work.RequestInventoryViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.work.WorkDayViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.work.overtime.OvertimeViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.work.pgc.PgcActivitiesWithoutAssignViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.work.pgc.PgcCollaboratorViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDeclineViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.work.pgc.PgcEvaluatorViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.work.pgc.PgcEvidenceViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.work.pgc.PgcReactivateViewModel_HiltModules;
import com.global.imac.global360.core.viewmodels.work.pgc.PgcReassignViewModel_HiltModules;
import com.global.imac.global360.di.modules.CoroutineModule;
import com.global.imac.global360.di.modules.DatabaseModule;
import com.global.imac.global360.di.modules.LocationModule;
import com.global.imac.global360.di.modules.NetworkModule;
import com.global.imac.global360.di.modules.RepositoryModule;
import com.global.imac.global360.framework.broadcast.ResponseMessageBroadcastReceiver_GeneratedInjector;
import com.global.imac.global360.ui.components.multimedia.photos.ScannerActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Holds only nested types: abstract component classes that Dagger implements, each with a scope
 * annotation that caches a binding once per component instance.
 */
public final class ApplicationRetail_HiltComponents {
  /**
   * Private, so the class serves only as a container for the nested types.
   */
  private ApplicationRetail_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this to ViewWithFragmentComponentBuilder, the type
     * Hilt's view manager asks for.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, which ActivityC installs.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views hosted by an activity, a child of ActivityC through ViewCBuilderModule; it
   * installs no modules and has no children, so it reads only activity-level and higher bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AnalyticsViewModel_HiltModules.BindsModule.class,
          AssignmentChangePriceViewModel_HiltModules.BindsModule.class,
          AssignmentPromotionsViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          CreateAccountViewModel_HiltModules.BindsModule.class,
          DetailActivityApoloViewModel_HiltModules.BindsModule.class,
          DetailActivityPreviewApoloViewModel_HiltModules.BindsModule.class,
          DownloadViewModel_HiltModules.BindsModule.class,
          EvidenceApoloFormViewModel_HiltModules.BindsModule.class,
          EvidenceDetailApoloViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NetworkTestViewModel_HiltModules.BindsModule.class,
          OvertimeViewModel_HiltModules.BindsModule.class,
          PgcActivitiesWithoutAssignViewModel_HiltModules.BindsModule.class,
          PgcCollaboratorViewModel_HiltModules.BindsModule.class,
          PgcDeclineViewModel_HiltModules.BindsModule.class,
          PgcDetailViewModel_HiltModules.BindsModule.class,
          PgcEvaluatorViewModel_HiltModules.BindsModule.class,
          PgcEvidenceViewModel_HiltModules.BindsModule.class,
          PgcReactivateViewModel_HiltModules.BindsModule.class,
          PgcReassignViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReportChangePriceViewModel_HiltModules.BindsModule.class,
          ReportCollaboratorsViewModel_HiltModules.BindsModule.class,
          RequestInventoryViewModel_HiltModules.BindsModule.class,
          RequestSupportViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SubstituteManagementViewModel_HiltModules.BindsModule.class,
          SupportDecisionViewModel_HiltModules.BindsModule.class,
          UpdateVersionViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class,
          WorkDayViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, so each ViewModel component
    // is built from the activity-retained one.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ScannerActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to ActivityComponentBuilder; ActivityComponentManager requests it through
    // ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AnalyticsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AssignmentChangePriceViewModel_HiltModules.KeyModule.class,
          AssignmentPromotionsViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          CreateAccountViewModel_HiltModules.KeyModule.class,
          DetailActivityApoloViewModel_HiltModules.KeyModule.class,
          DetailActivityPreviewApoloViewModel_HiltModules.KeyModule.class,
          DownloadViewModel_HiltModules.KeyModule.class,
          EvidenceApoloFormViewModel_HiltModules.KeyModule.class,
          EvidenceDetailApoloViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NetworkTestViewModel_HiltModules.KeyModule.class,
          OvertimeViewModel_HiltModules.KeyModule.class,
          PgcActivitiesWithoutAssignViewModel_HiltModules.KeyModule.class,
          PgcCollaboratorViewModel_HiltModules.KeyModule.class,
          PgcDeclineViewModel_HiltModules.KeyModule.class,
          PgcDetailViewModel_HiltModules.KeyModule.class,
          PgcEvaluatorViewModel_HiltModules.KeyModule.class,
          PgcEvidenceViewModel_HiltModules.KeyModule.class,
          PgcReactivateViewModel_HiltModules.KeyModule.class,
          PgcReassignViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReportChangePriceViewModel_HiltModules.KeyModule.class,
          ReportCollaboratorsViewModel_HiltModules.KeyModule.class,
          RequestInventoryViewModel_HiltModules.KeyModule.class,
          RequestSupportViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SubstituteManagementViewModel_HiltModules.KeyModule.class,
          SupportDecisionViewModel_HiltModules.KeyModule.class,
          UpdateVersionViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class,
          WorkDayViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which
    // SingletonC installs.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component, one per application. It installs CoroutineModule, DatabaseModule,
   * LocationModule, NetworkModule and RepositoryModule with the application Context and worker
   * factory modules, so every descendant can use those bindings. Carrying both the jakarta and
   * javax Singleton annotations lets bindings scoped with either be cached here. It injects
   * ApplicationRetail and ResponseMessageBroadcastReceiver, and its two builder entry points
   * create ActivityRetainedC and ServiceC instances.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          CoroutineModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          LocationModule.class,
          NetworkModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements ResponseMessageBroadcastReceiver_GeneratedInjector, ApplicationRetail_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Makes ViewWithFragmentC a child of whichever component installs this module, here FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Serves FragmentC.Builder wherever FragmentComponentBuilder is requested in ActivityC or
     * below.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC beside FragmentCBuilderModule, so ViewC and FragmentC are siblings and
   * ViewC cannot see fragment-scoped bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so ViewModelC hangs under the retained
   * component.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder to ViewModelC.Builder for the ViewModel factory.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, making each ActivityC a child of the retained component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, the root, making ActivityRetainedC its child.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ServiceC its child.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
