/*
 * Implements FragmentComponent by giving each listed fragment a new presenter through
 * SunBaseFragment_MembersInjector, and exposes the Activity supplied by FragmentModule. A Builder
 * must receive both a FragmentModule and an AppComponent before build() succeeds. The constructor
 * stores the AppComponent and then calls initialize(), which sets up a cached Activity provider.
 * Each public inject overload forwards to a private injectX helper, so the wiring for each
 * fragment type lives in one place. The AppComponent is read only when a MineChildFragment is
 * injected, to fetch its cache manager.
 */
package com.quabevo.storymer.dragger.component;

import android.app.Activity;

import com.quabevo.storymer.base.SunBaseFragment_MembersInjector;
import com.quabevo.storymer.dragger.module.FragmentModule;
import com.quabevo.storymer.dragger.module.FragmentModule_ProvideActivityFactory;
import com.quabevo.storymer.module.bank.fragment.BankFragment;
import com.quabevo.storymer.module.bank.mvp.BankListPresenter;
import com.quabevo.storymer.module.blue.fragment.BlueBindFragment;
import com.quabevo.storymer.module.blue.fragment.BlueBindListFragment;
import com.quabevo.storymer.module.blue.fragment.BlueSlotFragment;
import com.quabevo.storymer.module.blue.mvp.BlueBindPresenter;
import com.quabevo.storymer.module.blue.mvp.BluePresenter;
import com.quabevo.storymer.module.cash.fragment.CashRecordFragment;
import com.quabevo.storymer.module.cash.mvp.CashRecordPresenter;
import com.quabevo.storymer.module.home.fragment.HomeNewFragment;
import com.quabevo.storymer.module.home.mvp.HomePresenter;
import com.quabevo.storymer.module.homeDeal.fragment.FxListFragment;
import com.quabevo.storymer.module.homeDeal.fragment.JsListFragment;
import com.quabevo.storymer.module.homeDeal.fragment.JyListFragment;
import com.quabevo.storymer.module.homeDeal.mvp.FxPresenter;
import com.quabevo.storymer.module.homeDeal.mvp.JsPresenter;
import com.quabevo.storymer.module.homeDeal.mvp.JyPresenter;
import com.quabevo.storymer.module.integral.fragment.IntegralFragment;
import com.quabevo.storymer.module.integral.fragment.IntegralListFragment;
import com.quabevo.storymer.module.integral.mvp.IntegralListPresenter;
import com.quabevo.storymer.module.integral.mvp.IntegralPresenter;
import com.quabevo.storymer.module.login.fragment.ForgetOneFragment;
import com.quabevo.storymer.module.login.fragment.ForgetThreeFragment;
import com.quabevo.storymer.module.login.fragment.ForgetTwoFragment;
import com.quabevo.storymer.module.login.fragment.RegisterThreeFragment;
import com.quabevo.storymer.module.login.fragment.RegisterTwoFragment;
import com.quabevo.storymer.module.login.mvp.ForgetPresenter;
import com.quabevo.storymer.module.login.mvp.RegisterPresenter;
import com.quabevo.storymer.module.mine.fragment.MyInfoFragment;
import com.quabevo.storymer.module.mine.fragment.MyRateFragment;
import com.quabevo.storymer.module.mine.fragment.child.MineChildFragment;
import com.quabevo.storymer.module.mine.fragment.child.MineChildFragment_MembersInjector;
import com.quabevo.storymer.module.mine.mvp.MInfoPresenter;
import com.quabevo.storymer.module.mine.mvp.MinePresenter;
import com.quabevo.storymer.module.mine.mvp.RatePresenter;
import com.quabevo.storymer.module.mineMsg.fragment.MsgJfFragment;
import com.quabevo.storymer.module.mineMsg.fragment.MsgSyFragment;
import com.quabevo.storymer.module.mineMsg.fragment.MsgSystemFragment;
import com.quabevo.storymer.module.mineMsg.mvp.MsgJfPresenter;
import com.quabevo.storymer.module.mineMsg.mvp.MsgSyPresenter;
import com.quabevo.storymer.module.mineMsg.mvp.MsgSystemPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Not final because it is assigned in initialize() rather than directly in the constructor; it
   * stays null only until the constructor finishes.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Parent component holding application-wide objects; only injectMineChildFragment reads it, to
   * get the cache manager.
   */
  private final AppComponent appComponent;

  /**
   * Private so that instances come only from Builder.build(), which has already rejected a missing
   * module or parent component.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Must run before any getActivity() or inject call, because getActivity() dereferences
    // provideActivityProvider, which this call assigns.
    initialize(fragmentModuleParam, appComponentParam);
  }

  /**
   * Each call returns an independent Builder, and components built from separate builders do not
   * share a cached Activity.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The AppComponent parameter is not read here; only the module feeds the Activity provider.
   */
  private void initialize(final FragmentModule fragmentModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck memoizes the provider: the first get() calls the module's provide method, and
    // later calls return that same object. The Activity is therefore obtained once per component
    // instance, even when calls happen concurrently.
    this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
  }

  @Override
  public Activity getActivity() {
    // Returns the memoized Activity, so two calls on the same component yield the identical
    // reference.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(RegisterTwoFragment RegisterTwoFragment) {
    injectRegisterTwoFragment(RegisterTwoFragment);
  }

  @Override
  public void inject(RegisterThreeFragment RegisterThreeFragment) {
    injectRegisterThreeFragment(RegisterThreeFragment);
  }

  @Override
  public void inject(ForgetOneFragment forgetOneFragment) {
    injectForgetOneFragment(forgetOneFragment);
  }

  @Override
  public void inject(ForgetTwoFragment forgetTwoFragment) {
    injectForgetTwoFragment(forgetTwoFragment);
  }

  @Override
  public void inject(ForgetThreeFragment forgetThreeFragment) {
    injectForgetThreeFragment(forgetThreeFragment);
  }

  @Override
  public void inject(HomeNewFragment HomeNewFragment) {
    injectHomeNewFragment(HomeNewFragment);
  }

  @Override
  public void inject(IntegralFragment IntegralFragment) {
    injectIntegralFragment(IntegralFragment);
  }

  @Override
  public void inject(IntegralListFragment IntegralListFragment) {
    injectIntegralListFragment(IntegralListFragment);
  }

  @Override
  public void inject(BlueBindFragment BlueBindFragment) {
    injectBlueBindFragment(BlueBindFragment);
  }

  @Override
  public void inject(BlueSlotFragment blueSlotFragment) {
    injectBlueSlotFragment(blueSlotFragment);
  }

  @Override
  public void inject(FxListFragment FxListFragment) {
    injectFxListFragment(FxListFragment);
  }

  @Override
  public void inject(JsListFragment JsListFragment) {
    injectJsListFragment(JsListFragment);
  }

  @Override
  public void inject(JyListFragment JyListFragment) {
    injectJyListFragment(JyListFragment);
  }

  @Override
  public void inject(MsgJfFragment MsgJfFragment) {
    injectMsgJfFragment(MsgJfFragment);
  }

  @Override
  public void inject(MsgSyFragment MsgSyFragment) {
    injectMsgSyFragment(MsgSyFragment);
  }

  @Override
  public void inject(MsgSystemFragment MsgSystemFragment) {
    injectMsgSystemFragment(MsgSystemFragment);
  }

  @Override
  public void inject(CashRecordFragment CashRecordFragment) {
    injectCashRecordFragment(CashRecordFragment);
  }

  @Override
  public void inject(MyInfoFragment MyInfoFragment) {
    injectMyInfoFragment(MyInfoFragment);
  }

  @Override
  public void inject(BankFragment bankFragment) {
    injectBankFragment(bankFragment);
  }

  @Override
  public void inject(BlueBindListFragment blueBindListFragment) {
    injectBlueBindListFragment(blueBindListFragment);
  }

  @Override
  public void inject(MyRateFragment MyRateFragment) {
    injectMyRateFragment(MyRateFragment);
  }

  @Override
  public void inject(MineChildFragment MineChildFragment) {
    injectMineChildFragment(MineChildFragment);
  }

  /**
   * Each helper builds a new presenter on every call. Injecting the same fragment twice replaces
   * its presenter with a different instance. RegisterTwoFragment and RegisterThreeFragment never
   * share one RegisterPresenter.
   */
  private RegisterTwoFragment injectRegisterTwoFragment(RegisterTwoFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new RegisterPresenter());
    return instance;
  }

  private RegisterThreeFragment injectRegisterThreeFragment(RegisterThreeFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new RegisterPresenter());
    return instance;
  }

  /**
   * The three forget steps each get their own ForgetPresenter, so state held in one presenter is
   * not visible to the other steps.
   */
  private ForgetOneFragment injectForgetOneFragment(ForgetOneFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new ForgetPresenter());
    return instance;
  }

  private ForgetTwoFragment injectForgetTwoFragment(ForgetTwoFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new ForgetPresenter());
    return instance;
  }

  private ForgetThreeFragment injectForgetThreeFragment(ForgetThreeFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new ForgetPresenter());
    return instance;
  }

  private HomeNewFragment injectHomeNewFragment(HomeNewFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new HomePresenter());
    return instance;
  }

  private IntegralFragment injectIntegralFragment(IntegralFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new IntegralPresenter());
    return instance;
  }

  private IntegralListFragment injectIntegralListFragment(IntegralListFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new IntegralListPresenter());
    return instance;
  }

  /**
   * BlueBindFragment and BlueSlotFragment use the same presenter type, but each injection creates
   * a separate BluePresenter.
   */
  private BlueBindFragment injectBlueBindFragment(BlueBindFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new BluePresenter());
    return instance;
  }

  private BlueSlotFragment injectBlueSlotFragment(BlueSlotFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new BluePresenter());
    return instance;
  }

  private FxListFragment injectFxListFragment(FxListFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new FxPresenter());
    return instance;
  }

  private JsListFragment injectJsListFragment(JsListFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new JsPresenter());
    return instance;
  }

  private JyListFragment injectJyListFragment(JyListFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new JyPresenter());
    return instance;
  }

  private MsgJfFragment injectMsgJfFragment(MsgJfFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new MsgJfPresenter());
    return instance;
  }

  private MsgSyFragment injectMsgSyFragment(MsgSyFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new MsgSyPresenter());
    return instance;
  }

  private MsgSystemFragment injectMsgSystemFragment(MsgSystemFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new MsgSystemPresenter());
    return instance;
  }

  private CashRecordFragment injectCashRecordFragment(CashRecordFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new CashRecordPresenter());
    return instance;
  }

  private MyInfoFragment injectMyInfoFragment(MyInfoFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new MInfoPresenter());
    return instance;
  }

  private BankFragment injectBankFragment(BankFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new BankListPresenter());
    return instance;
  }

  private BlueBindListFragment injectBlueBindListFragment(BlueBindListFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new BlueBindPresenter());
    return instance;
  }

  private MyRateFragment injectMyRateFragment(MyRateFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new RatePresenter());
    return instance;
  }

  /**
   * This is the only helper that reads appComponent. The presenter is set first, then the cache
   * manager.
   */
  private MineChildFragment injectMineChildFragment(MineChildFragment instance) {
    SunBaseFragment_MembersInjector.injectMPresenter(instance, new MinePresenter());
    // If the AppComponent returns null for its cache manager, checkNotNull throws with this
    // message. The fragment is then left with its presenter set but no cache manager.
    MineChildFragment_MembersInjector.injectCacheManager(instance, Preconditions.checkNotNull(appComponent.getCacheManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs; the setters return this, so calls can be chained in either
   * order before build().
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument is rejected here. build() can therefore find the module missing only if
      // this setter was never called.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rejection as the module setter, so a present AppComponent is always non-null
      // when build() checks it.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module first, then the parent. For example, a builder with only appComponent set
     * throws IllegalStateException naming FragmentModule. Each successful call creates a new
     * component with its own Activity cache.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(fragmentModule, appComponent);
    }
  }
}
