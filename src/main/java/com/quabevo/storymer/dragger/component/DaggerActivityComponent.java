/*
 * Implements ActivityComponent by filling each supported activity's fields directly. Every public
 * inject(...) forwards to a private injectX method, which writes a presenter through
 * SunBaseActivity_MembersInjector. For eight activity types it also writes a CacheManager taken
 * from the AppComponent dependency. Most presenters are built with new on every call, and three
 * come from ActivityModule provider methods instead. The only cached state is the Activity
 * provider, created once per component in initialize. Instances come only from Builder, which
 * needs both an ActivityModule and an AppComponent before build() constructs the component.
 */
package com.quabevo.storymer.dragger.component;

import android.app.Activity;

import com.quabevo.storymer.base.SunBaseActivity_MembersInjector;
import com.quabevo.storymer.dragger.module.ActivityModule;
import com.quabevo.storymer.dragger.module.ActivityModule_ProvideActivityFactory;
import com.quabevo.storymer.dragger.module.ActivityModule_ProvideAuthPresentFactory;
import com.quabevo.storymer.dragger.module.ActivityModule_ProvideDebtBankBindPresentFactory;
import com.quabevo.storymer.dragger.module.ActivityModule_ProvideDebtTsPresenterFactory;
import com.quabevo.storymer.module.blue.activity.BlueSignActivity;
import com.quabevo.storymer.module.blue.activity.BlueToBindActivity;
import com.quabevo.storymer.module.blue.mvp.BluePresenter;
import com.quabevo.storymer.module.blue.mvp.BlueToBindPresenter;
import com.quabevo.storymer.module.cash.activity.CashActivity;
import com.quabevo.storymer.module.cash.mvp.CashPresenter;
import com.quabevo.storymer.module.debtBind.activity.DebtBankActivity;
import com.quabevo.storymer.module.debtBind.activity.DebtBankBindActivity;
import com.quabevo.storymer.module.debtBind.activity.DebtBankBindActivity_MembersInjector;
import com.quabevo.storymer.module.debtBind.activity.DebtTsBankBindActivity;
import com.quabevo.storymer.module.debtBind.activity.DebtTsBankBindActivity_MembersInjector;
import com.quabevo.storymer.module.debtBind.mvp.DebtBankPresenter;
import com.quabevo.storymer.module.homeDeal.activity.DealDetailActivity;
import com.quabevo.storymer.module.homeDeal.mvp.DealDetailPresenter;
import com.quabevo.storymer.module.integral.activity.IntegralDetailActivity;
import com.quabevo.storymer.module.integral.mvp.IntegralDetailPresenter;
import com.quabevo.storymer.module.login.activity.LoginActivity;
import com.quabevo.storymer.module.login.activity.LoginActivity_MembersInjector;
import com.quabevo.storymer.module.login.activity.LoginCodeActivity;
import com.quabevo.storymer.module.login.activity.LoginCodeActivity_MembersInjector;
import com.quabevo.storymer.module.login.mvp.LoginPresenter;
import com.quabevo.storymer.module.mine.activity.AuthActivity;
import com.quabevo.storymer.module.mine.activity.AuthActivity_MembersInjector;
import com.quabevo.storymer.module.mine.activity.AuthCardActivity;
import com.quabevo.storymer.module.mine.activity.MyLimitActivity;
import com.quabevo.storymer.module.mine.activity.SetActivity;
import com.quabevo.storymer.module.mine.activity.SetActivity_MembersInjector;
import com.quabevo.storymer.module.mine.mvp.LimitPresenter;
import com.quabevo.storymer.module.mine.mvp.MineAuthPresenter;
import com.quabevo.storymer.module.mine.mvp.MinePresenter;
import com.quabevo.storymer.module.mineMsg.activity.MsgManagerActivity;
import com.quabevo.storymer.module.mineMsg.activity.MsgNewActivity;
import com.quabevo.storymer.module.mineMsg.mvp.MsgManagerPresenter;
import com.quabevo.storymer.module.mineMsg.mvp.MsgPresenter;
import com.quabevo.storymer.module.scanPay.activity.ScanActivity;
import com.quabevo.storymer.module.scanPay.activity.ScanCodeActivity;
import com.quabevo.storymer.module.scanPay.mvp.ScanCodePresenter;
import com.quabevo.storymer.module.scanPay.mvp.ScanPayPresenter;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceFeedbackActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceHelpCateActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceHelpListActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceHelpListDetailActivity;
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceFeedBackPresenter;
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceHelpCatePresenter;
import com.quabevo.storymer.module.serviceCenter.mvp.ServiceHelpListPresenter;
import com.quabevo.storymer.module.serviceCenter.mvp.ServicePresenter;
import com.quabevo.storymer.module.solt.activity.SlotCardActivity;
import com.quabevo.storymer.module.solt.mvp.SlotCardPresenter;
import com.quabevo.storymer.module.splash.activity.GuideActivity;
import com.quabevo.storymer.module.splash.activity.GuideActivity_MembersInjector;
import com.quabevo.storymer.module.splash.activity.SplashActivity;
import com.quabevo.storymer.module.splash.activity.SplashActivity_MembersInjector;
import com.quabevo.storymer.module.splash.mvp.SplashPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance serves one activity scope. Nothing here is static, so state is held per component
 * and per the AppComponent passed in.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck, so ActivityModule's activity provider method runs at most once per
   * component, and getActivity returns that same Activity on every later call. It is set in
   * initialize, which is why it is not final.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Dependency component. It is asked for a CacheManager on every injection that needs one, and
   * the result is never stored here, so that object's lifetime is whatever AppComponent decides.
   */
  private final AppComponent appComponent;

  /**
   * Kept for the three injectors whose presenter comes from a provider method on this module
   * rather than from a constructor.
   */
  private final ActivityModule activityModule;

  /**
   * Private, so the only caller is Builder.build, which has already rejected a missing module or
   * dependency.
   */
  private DaggerActivityComponent(ActivityModule activityModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    this.activityModule = activityModule;
    initialize(activityModule, appComponent);
  }

  /**
   * Usage order: call activityModule(...) and appComponent(...) on the Builder, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the Activity binding is prepared up front. Presenters and the CacheManager are resolved
   * inside the injectX methods at the moment each activity is injected.
   */
  private void initialize(final ActivityModule activityModule, final AppComponent appComponent) {
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(activityModule));
  }

  /**
   * The first call runs the module's provider method through DoubleCheck, and later calls return
   * the cached Activity.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each public inject overload only forwards to its matching private injector and ignores the
   * returned instance.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(LoginCodeActivity activity) {
    injectLoginCodeActivity(activity);
  }

  @Override
  public void inject(SetActivity activity) {
    injectSetActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(GuideActivity activity) {
    injectGuideActivity(activity);
  }

  @Override
  public void inject(SlotCardActivity activity) {
    injectSlotCardActivity(activity);
  }

  @Override
  public void inject(AuthActivity activity) {
    injectAuthActivity(activity);
  }

  @Override
  public void inject(AuthCardActivity activity) {
    injectAuthCardActivity(activity);
  }

  @Override
  public void inject(MyLimitActivity activity) {
    injectMyLimitActivity(activity);
  }

  @Override
  public void inject(ServiceActivity activity) {
    injectServiceActivity(activity);
  }

  @Override
  public void inject(ServiceFeedbackActivity activity) {
    injectServiceFeedbackActivity(activity);
  }

  @Override
  public void inject(ServiceHelpCateActivity activity) {
    injectServiceHelpCateActivity(activity);
  }

  @Override
  public void inject(ServiceHelpListActivity activity) {
    injectServiceHelpListActivity(activity);
  }

  @Override
  public void inject(ServiceHelpListDetailActivity activity) {
    injectServiceHelpListDetailActivity(activity);
  }

  @Override
  public void inject(DebtBankActivity activity) {
    injectDebtBankActivity(activity);
  }

  @Override
  public void inject(DebtBankBindActivity activity) {
    injectDebtBankBindActivity(activity);
  }

  @Override
  public void inject(DealDetailActivity activity) {
    injectDealDetailActivity(activity);
  }

  @Override
  public void inject(BlueSignActivity activity) {
    injectBlueSignActivity(activity);
  }

  @Override
  public void inject(MsgNewActivity activity) {
    injectMsgNewActivity(activity);
  }

  @Override
  public void inject(MsgManagerActivity activity) {
    injectMsgManagerActivity(activity);
  }

  @Override
  public void inject(IntegralDetailActivity activity) {
    injectIntegralDetailActivity(activity);
  }

  @Override
  public void inject(CashActivity activity) {
    injectCashActivity(activity);
  }

  @Override
  public void inject(ScanActivity activity) {
    injectScanActivity(activity);
  }

  @Override
  public void inject(ScanCodeActivity activity) {
    injectScanCodeActivity(activity);
  }

  @Override
  public void inject(BlueToBindActivity activity) {
    injectBlueToBindActivity(activity);
  }

  @Override
  public void inject(DebtTsBankBindActivity activity) {
    injectDebtTsBankBindActivity(activity);
  }

  /**
   * This shows the fuller pattern. mPresenter gets a fresh LoginPresenter, then cacheManager gets
   * appComponent.getCacheManager(). Nothing is reused between calls, so injecting the same
   * activity twice replaces its presenter with a new one.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
    // If getCacheManager returns null, this fails with a NullPointerException carrying the message
    // below instead of leaving the field null. By then mPresenter has already been set.
    LoginActivity_MembersInjector.injectCacheManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getCacheManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The instance returned is the argument itself, now with its fields filled.
    return instance;
  }

  private LoginCodeActivity injectLoginCodeActivity(LoginCodeActivity instance) {
    // LoginCodeActivity gets its own LoginPresenter, not the instance given to any LoginActivity.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
    LoginCodeActivity_MembersInjector.injectCacheManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getCacheManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SetActivity injectSetActivity(SetActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new MinePresenter());
    SetActivity_MembersInjector.injectCacheManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getCacheManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new SplashPresenter());
    SplashActivity_MembersInjector.injectCacheManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getCacheManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GuideActivity injectGuideActivity(GuideActivity instance) {
    // Like SplashActivity, this gets a SplashPresenter, but as a separate object. Both activities
    // also receive the CacheManager.
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new SplashPresenter());
    GuideActivity_MembersInjector.injectCacheManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getCacheManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter only. This and most injectors below write no CacheManager; only the eight injectors
   * that call an *_MembersInjector.injectCacheManager method do.
   */
  private SlotCardActivity injectSlotCardActivity(SlotCardActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new SlotCardPresenter());
    return instance;
  }

  private AuthActivity injectAuthActivity(AuthActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new MineAuthPresenter());
    AuthActivity_MembersInjector.injectCacheManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getCacheManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter comes from ActivityModule's provide method, called directly through the factory
   * proxy with no DoubleCheck. The module method therefore runs on every injection and alone
   * decides whether it returns a new or a shared presenter.
   */
  private AuthCardActivity injectAuthCardActivity(AuthCardActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(
        instance, ActivityModule_ProvideAuthPresentFactory.proxyProvideAuthPresent(activityModule));
    return instance;
  }

  /**
   * The presenter is built with new, so each MyLimitActivity injection gets a distinct
   * LimitPresenter.
   */
  private MyLimitActivity injectMyLimitActivity(MyLimitActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new LimitPresenter());
    return instance;
  }

  private ServiceActivity injectServiceActivity(ServiceActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new ServicePresenter());
    return instance;
  }

  private ServiceFeedbackActivity injectServiceFeedbackActivity(ServiceFeedbackActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new ServiceFeedBackPresenter());
    return instance;
  }

  private ServiceHelpCateActivity injectServiceHelpCateActivity(
      ServiceHelpCateActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new ServiceHelpCatePresenter());
    return instance;
  }

  private ServiceHelpListActivity injectServiceHelpListActivity(
      ServiceHelpListActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new ServiceHelpListPresenter());
    return instance;
  }

  /**
   * The detail screen uses the list screen's presenter type, with a separate
   * ServiceHelpListPresenter per activity instance.
   */
  private ServiceHelpListDetailActivity injectServiceHelpListDetailActivity(
      ServiceHelpListDetailActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new ServiceHelpListPresenter());
    return instance;
  }

  private DebtBankActivity injectDebtBankActivity(DebtBankActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new DebtBankPresenter());
    return instance;
  }

  /**
   * Combines both sources: the presenter comes from an ActivityModule provider method called on
   * every injection, and the CacheManager comes from AppComponent. The presenter is written first,
   * so a null CacheManager leaves it set before the exception.
   */
  private DebtBankBindActivity injectDebtBankBindActivity(DebtBankBindActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(
        instance,
        ActivityModule_ProvideDebtBankBindPresentFactory.proxyProvideDebtBankBindPresent(
            activityModule));
    // This is checked the same way as in injectLoginActivity, so a null from AppComponent stops
    // injection with a NullPointerException.
    DebtBankBindActivity_MembersInjector.injectCacheManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getCacheManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DealDetailActivity injectDealDetailActivity(DealDetailActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new DealDetailPresenter());
    return instance;
  }

  private BlueSignActivity injectBlueSignActivity(BlueSignActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new BluePresenter());
    return instance;
  }

  private MsgNewActivity injectMsgNewActivity(MsgNewActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new MsgPresenter());
    return instance;
  }

  private MsgManagerActivity injectMsgManagerActivity(MsgManagerActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new MsgManagerPresenter());
    return instance;
  }

  private IntegralDetailActivity injectIntegralDetailActivity(
      IntegralDetailActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new IntegralDetailPresenter());
    return instance;
  }

  private CashActivity injectCashActivity(CashActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new CashPresenter());
    return instance;
  }

  /**
   * ScanActivity gets a ScanPayPresenter, while ScanCodeActivity below gets a ScanCodePresenter,
   * so the two scan screens hold different presenter types.
   */
  private ScanActivity injectScanActivity(ScanActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new ScanPayPresenter());
    return instance;
  }

  private ScanCodeActivity injectScanCodeActivity(ScanCodeActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new ScanCodePresenter());
    return instance;
  }

  private BlueToBindActivity injectBlueToBindActivity(BlueToBindActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(instance, new BlueToBindPresenter());
    return instance;
  }

  /**
   * This has the same shape as injectDebtBankBindActivity, but the presenter comes from the
   * module's DebtTs provider method, again uncached.
   */
  private DebtTsBankBindActivity injectDebtTsBankBindActivity(
      DebtTsBankBindActivity instance) {
    SunBaseActivity_MembersInjector.injectMPresenter(
        instance, ActivityModule_ProvideDebtTsPresenterFactory.proxyProvideDebtTsPresenter(activityModule));
    DebtTsBankBindActivity_MembersInjector.injectCacheManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getCacheManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately, and calling a setter
   * again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called,
     * checking activityModule first. Calling build more than once yields separate components that
     * share the same module and AppComponent references.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }
}
