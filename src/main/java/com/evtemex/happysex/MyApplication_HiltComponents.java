/*
 * Declares the dependency-injection graph as a tree of Dagger components: SingletonC at the root,
 * ActivityRetainedC and ServiceC beneath it, ActivityC and ViewModelC beneath ActivityRetainedC,
 * FragmentC and ViewC beneath ActivityC, and ViewWithFragmentC beneath FragmentC. Each parent
 * names its child through a small builder module. That module's @Binds maps the child's Builder
 * onto the matching Hilt builder interface, so Hilt's component managers can ask for a child by
 * the generic type alone. A binding in any component is visible to all of its descendants but
 * never to its ancestors. The long implements lists let each Android class cast its component to
 * its own injector and receive its fields.
 */
package com.evtemex.happysex;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.evtemex.happysex.di.AppModule;
import com.evtemex.happysex.ui.modules.actives.activities.ActiveCommentListActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.actives.activities.ActiveEditActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.actives.activities.KLEditActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.actives.activities.MyActivesActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.actives.activities.UserActiveDetailActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.actives.activities.UserActivesActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.article.activities.LwArticleDetailActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.article.activities.LwArticlesActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.article.fragments.LwCategoryArticlesFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.article.fragments.LwFeaturedArticlesFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.article.fragments.LwHotArticlesFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.authentication.activities.UserVerificationActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.authentication.fragments.UserVerificationFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.authentication.fragments.UserVerifiedInputFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.cameraview.activities.CameraViewNewActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.cameraview.fragments.CameraViewFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.cameraview.fragments.CapturePreviewFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.cameraview.fragments.VideoPreviewFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.chat.activities.ChatActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.chat.activities.ChatProfileActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.chat.activities.RedPacketDetailActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.chat.activities.RedPacketEditActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.chat.activities.RedPacketListActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.chat.activities.RedPacketRecvActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.commons.activities.AboutActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.commons.activities.FeedbackActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.commons.activities.LocationActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.commons.activities.NoDisturbActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.commons.activities.ReportActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.commons.activities.SettingsActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.commons.activities.SettingsNotificationActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.commons.activities.ShakeActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.commons.activities.ShareActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.gallery.activities.ImagePreviewActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.gallery.activities.MyGalleryActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.gallery.activities.PhotoCommentListActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.gallery.activities.PhotoPickerActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.gallery.activities.UserPhotoCommentEditActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.gallery.activities.UserPhotoListActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.gallery.activities.VideoPickerActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.gallery.activities.VideoPickerPreviewActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.gallery.fragments.MyGalleryPrivatePhotoFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.gallery.fragments.MyGalleryPublicPhotoFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.home.activities.NewMainActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.home.fragments.FeaturedUsersFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.home.fragments.FollowedActivesFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.home.fragments.MainTabActivesFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.home.fragments.MainTabComplexFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.home.fragments.MainTabConversationsFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.home.fragments.MainTabMyFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.home.fragments.MainTabUsersFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.home.fragments.NewUsersFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.home.fragments.RecommendUsersFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.home.fragments.SameCityUsersFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.home.fragments.UserActivesFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.login.activities.LoginActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.AvatarEditActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.BlackListActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.CheckInActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.ComplementInfoActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.EditActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.FansActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.FollowedUsersActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.GiftPickerActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.MyGiftListActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.MyInfoNewActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.MyTagsActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.VideoAuthActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.VipActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.my.activities.VisitorListActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.qrcode.ui.QRScanActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.qrcode.ui.fragment.QRScanFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.rank.activities.RankCharmActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.rank.activities.RankRichActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.registration.activities.RegistrationNewActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.registration.fragments.RegistrationMobileFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.registration.fragments.RegistrationUserInfoFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.search.activities.SearchActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.search.fragments.SearchFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.security.activities.AccountCancelActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.security.activities.AccountSecurityActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.security.activities.PasswordChangeActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.security.activities.PasswordResetActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.security.activities.PhoneBindActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.splash.activities.SplashActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.user.activities.NearbyUserListActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.user.fragments.UserPhotoItemFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.user.fragments.UsersPhotoFragment_GeneratedInjector;
import com.evtemex.happysex.ui.modules.wallet.activities.RechargeActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.wallet.activities.WalletActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.wallet.activities.WalletLogActivity_GeneratedInjector;
import com.evtemex.happysex.ui.modules.webview.activities.WebViewActivity_GeneratedInjector;
import com.evtemex.happysex.ui.viewmodel.AccountViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.AppViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.ChatViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.FansViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.GiftViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.LoginViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.LwArticlesViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.OrderViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.PhotoViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.RankViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.RegistrationViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.SearchViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.SettingViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.ShakeViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.TagsViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.UserViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.VideoViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.VipViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.VisitorsViewModel_HiltModules;
import com.evtemex.happysex.ui.viewmodel.WalletViewModel_HiltModules;
import com.evtemex.happysex.work.JobWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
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
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the whole component tree as nested types, so names such as
 * MyApplication_HiltComponents.ActivityC.Builder can refer to one another inside one outer class.
 */
public final class MyApplication_HiltComponents {
  /**
   * Private and empty, so no instance can be created; every use goes through the static nested
   * types.
   */
  private MyApplication_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          JobWorker_HiltModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declares ActivityRetainedC as a child of SingletonC; because this module is listed in
   * SingletonC, the child sees every application-level binding.
   */
  @Module(subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the child's Builder under Hilt's ActivityRetainedComponentBuilder type. SingletonC
     * hands it out through the builder entry point it implements, and
     * ActivityRetainedComponentManager uses it to create one ActivityRetainedC per activity, kept
     * across that activity's configuration changes.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(MyApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.KeyModule.class,
          ActiveViewModel_HiltModules.KeyModule.class,
          AppViewModel_HiltModules.KeyModule.class,
          BlackListViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          FansViewModel_HiltModules.KeyModule.class,
          GiftViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LwArticlesViewModel_HiltModules.KeyModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class,
          OrderViewModel_HiltModules.KeyModule.class,
          PhotoViewModel_HiltModules.KeyModule.class,
          RankViewModel_HiltModules.KeyModule.class,
          RegistrationViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          ShakeViewModel_HiltModules.KeyModule.class,
          TagsViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          VipViewModel_HiltModules.KeyModule.class,
          VisitorsViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // All of its methods come from ActivityRetainedComponentBuilder; each build() yields a new
    // ActivityRetainedC whose parent is the SingletonC that supplied the builder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Places ActivityC under ActivityRetainedC, so each activity's component can use bindings
   * retained across recreation as well as application-wide ones.
   */
  @Module(subcomponents = MyApplication_HiltComponents.ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager obtains this builder as ActivityComponentBuilder through the entry
     * point ActivityRetainedC implements, and passes in the activity before build().
     */
    @Binds
    ActivityComponentBuilder bind(MyApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Places ViewModelC under ActivityRetainedC rather than ActivityC. A ViewModel's dependencies
   * therefore cannot include the Activity, a Fragment or a View, which keeps it from holding a
   * reference that dies on rotation.
   */
  @Module(subcomponents = MyApplication_HiltComponents.ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory receives this builder as ViewModelComponentBuilder and builds one
     * ViewModelC per ViewModel it creates, passing the SavedStateHandle as a seed value.
     */
    @Binds
    ViewModelComponentBuilder bind(MyApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Each BindsModule contributes one ViewModel to a map keyed by that ViewModel, and
   * ViewModelFactoriesEntryPoint exposes the map to the factory. Trace: a screen asks for
   * WalletViewModel. The factory checks the keys from ActivityRetainedC, builds a ViewModelC and
   * looks WalletViewModel up in the map. The instance's dependencies resolve here first, then in
   * ActivityRetainedC, then in SingletonC. With no scope annotation, none of its own modules may
   * declare a scoped binding.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.BindsModule.class,
          ActiveViewModel_HiltModules.BindsModule.class,
          AppViewModel_HiltModules.BindsModule.class,
          BlackListViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          FansViewModel_HiltModules.BindsModule.class,
          GiftViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LwArticlesViewModel_HiltModules.BindsModule.class,
          OrderViewModel_HiltModules.BindsModule.class,
          PhotoViewModel_HiltModules.BindsModule.class,
          RankViewModel_HiltModules.BindsModule.class,
          RegistrationViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          ShakeViewModel_HiltModules.BindsModule.class,
          TagsViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          VipViewModel_HiltModules.BindsModule.class,
          VisitorsViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Inherits every method from ViewModelComponentBuilder; the SavedStateHandle must be supplied
    // before build(), or the builder rejects the call.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * HiltWrapper_ActivityModule exposes the seeded Activity. The default-factories module backs the
   * ViewModel factory that ActivityEntryPoint hands each activity, and the creator entry point
   * gives HiltViewModelFactory the ViewModelC builder reachable from here. The builder modules and
   * builder entry points let FragmentComponentManager and ViewComponentManager create FragmentC
   * and ViewC. An injected activity whose injector is absent from the implements list fails with
   * ClassCastException when its component is cast. One ActivityC exists per activity instance, so
   * a rotation yields a new one.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MyApplication_HiltComponents.FragmentCBuilderModule.class,
          MyApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActiveCommentListActivity_GeneratedInjector,
      ActiveEditActivity_GeneratedInjector,
      KLEditActivity_GeneratedInjector,
      MyActivesActivity_GeneratedInjector,
      UserActiveDetailActivity_GeneratedInjector,
      UserActivesActivity_GeneratedInjector,
      LwArticleDetailActivity_GeneratedInjector,
      LwArticlesActivity_GeneratedInjector,
      UserVerificationActivity_GeneratedInjector,
      CameraViewNewActivity_GeneratedInjector,
      ChatActivity_GeneratedInjector,
      ChatProfileActivity_GeneratedInjector,
      RedPacketDetailActivity_GeneratedInjector,
      RedPacketEditActivity_GeneratedInjector,
      RedPacketListActivity_GeneratedInjector,
      RedPacketRecvActivity_GeneratedInjector,
      AboutActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      LocationActivity_GeneratedInjector,
      NoDisturbActivity_GeneratedInjector,
      ReportActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      SettingsNotificationActivity_GeneratedInjector,
      ShakeActivity_GeneratedInjector,
      ShareActivity_GeneratedInjector,
      ImagePreviewActivity_GeneratedInjector,
      MyGalleryActivity_GeneratedInjector,
      PhotoCommentListActivity_GeneratedInjector,
      PhotoPickerActivity_GeneratedInjector,
      UserPhotoCommentEditActivity_GeneratedInjector,
      UserPhotoListActivity_GeneratedInjector,
      VideoPickerActivity_GeneratedInjector,
      VideoPickerPreviewActivity_GeneratedInjector,
      NewMainActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      AvatarEditActivity_GeneratedInjector,
      BlackListActivity_GeneratedInjector,
      CheckInActivity_GeneratedInjector,
      ComplementInfoActivity_GeneratedInjector,
      EditActivity_GeneratedInjector,
      FansActivity_GeneratedInjector,
      FollowedUsersActivity_GeneratedInjector,
      GiftPickerActivity_GeneratedInjector,
      MyGiftListActivity_GeneratedInjector,
      MyInfoNewActivity_GeneratedInjector,
      MyTagsActivity_GeneratedInjector,
      VideoAuthActivity_GeneratedInjector,
      VipActivity_GeneratedInjector,
      VisitorListActivity_GeneratedInjector,
      QRScanActivity_GeneratedInjector,
      RankCharmActivity_GeneratedInjector,
      RankRichActivity_GeneratedInjector,
      RegistrationNewActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      AccountCancelActivity_GeneratedInjector,
      AccountSecurityActivity_GeneratedInjector,
      PasswordChangeActivity_GeneratedInjector,
      PasswordResetActivity_GeneratedInjector,
      PhoneBindActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      NearbyUserListActivity_GeneratedInjector,
      UserInfoNewActivity_GeneratedInjector,
      RechargeActivity_GeneratedInjector,
      WalletActivity_GeneratedInjector,
      WalletLogActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Takes the Activity as a bound instance before build(); every Activity-typed binding in this
    // component depends on that value.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Places FragmentC under ActivityC, so a fragment's dependencies may use the host Activity and
   * anything above it, while the activity cannot see fragment-only bindings.
   */
  @Module(subcomponents = MyApplication_HiltComponents.FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager reaches this builder through the FragmentComponentBuilderEntryPoint
     * on ActivityC and seeds it with the Fragment.
     */
    @Binds
    FragmentComponentBuilder bind(MyApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Places ViewC directly under ActivityC for views that need no fragment bindings; such views see
   * activity bindings but nothing from FragmentC.
   */
  @Module(subcomponents = MyApplication_HiltComponents.ViewC.class)
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager fetches it as ViewComponentBuilder through the entry point on ActivityC
     * and seeds it with the View.
     */
    @Binds
    ViewComponentBuilder bind(MyApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Its only module adds ViewWithFragmentC as a child; everything else a fragment needs comes from
   * ActivityC and above. FragmentEntryPoint gives fragments the Hilt-aware default ViewModel
   * factory. The listed injectors follow the same cast rule as ActivityC, so each injected
   * fragment needs its entry here. Because this builder comes from ActivityC, a fragment can be
   * injected only once its host activity's component exists, so the host must itself be an
   * injected activity.
   */
  @Subcomponent(modules = MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements LwCategoryArticlesFragment_GeneratedInjector,
      LwFeaturedArticlesFragment_GeneratedInjector,
      LwHotArticlesFragment_GeneratedInjector,
      UserVerificationFragment_GeneratedInjector,
      UserVerifiedInputFragment_GeneratedInjector,
      CameraViewFragment_GeneratedInjector,
      CapturePreviewFragment_GeneratedInjector,
      VideoPreviewFragment_GeneratedInjector,
      MyGalleryPrivatePhotoFragment_GeneratedInjector,
      MyGalleryPublicPhotoFragment_GeneratedInjector,
      FeaturedUsersFragment_GeneratedInjector,
      FollowedActivesFragment_GeneratedInjector,
      MainTabActivesFragment_GeneratedInjector,
      MainTabComplexFragment_GeneratedInjector,
      MainTabConversationsFragment_GeneratedInjector,
      MainTabMyFragment_GeneratedInjector,
      MainTabUsersFragment_GeneratedInjector,
      NewUsersFragment_GeneratedInjector,
      RecommendUsersFragment_GeneratedInjector,
      SameCityUsersFragment_GeneratedInjector,
      UserActivesFragment_GeneratedInjector,
      QRScanFragment_GeneratedInjector,
      RegistrationMobileFragment_GeneratedInjector,
      RegistrationUserInfoFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      UserPhotoItemFragment_GeneratedInjector,
      UsersPhotoFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Takes the Fragment before build(); each build() gives a separate component, so two instances
     * of one fragment class share nothing at this level.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Implements no injector interfaces, so it offers no inject method to any view.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Seeded with the View before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC, so views built with fragment bindings can see
   * the Fragment, its Activity and everything above.
   */
  @Module(subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager obtains it through the ViewWithFragmentComponentBuilderEntryPoint that
     * FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(MyApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Like ViewC, it lists no modules and no injector interfaces, so it only re-exposes bindings
   * inherited from its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Seeded with the View; its parent is the component of the fragment that created the builder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Declares ServiceC as a second child of SingletonC, apart from the activity branch, so services
   * cannot see activity-retained, activity or fragment bindings.
   */
  @Module(subcomponents = MyApplication_HiltComponents.ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager gets this builder through the ServiceComponentBuilderEntryPoint on
     * SingletonC and passes in the Service.
     */
    @Binds
    ServiceComponentBuilder bind(MyApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * No modules and no injector interfaces, so no service injects fields through it; any service
   * dependency must come from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Each build() gives a fresh ServiceC; with no scope annotation, it caches nothing of its own.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
