/*
 * Declares the fragment-level injection contract. It is bound to FragmentScope, takes its Activity
 * binding from FragmentModule, and depends on AppComponent for application-wide objects. Each
 * inject overload names a fragment type whose fields the implementation fills, and a fragment type
 * not listed here cannot be passed to inject.
 */
package com.quabevo.storymer.dragger.component;

import android.app.Activity;

import com.quabevo.storymer.dragger.module.FragmentModule;
import com.quabevo.storymer.dragger.scope.FragmentScope;
import com.quabevo.storymer.module.bank.fragment.BankFragment;
import com.quabevo.storymer.module.blue.fragment.BlueBindFragment;
import com.quabevo.storymer.module.blue.fragment.BlueBindListFragment;
import com.quabevo.storymer.module.blue.fragment.BlueSlotFragment;
import com.quabevo.storymer.module.cash.fragment.CashRecordFragment;
import com.quabevo.storymer.module.home.fragment.HomeNewFragment;
import com.quabevo.storymer.module.homeDeal.fragment.FxListFragment;
import com.quabevo.storymer.module.homeDeal.fragment.JsListFragment;
import com.quabevo.storymer.module.homeDeal.fragment.JyListFragment;
import com.quabevo.storymer.module.integral.fragment.IntegralFragment;
import com.quabevo.storymer.module.integral.fragment.IntegralListFragment;
import com.quabevo.storymer.module.login.fragment.ForgetOneFragment;
import com.quabevo.storymer.module.login.fragment.ForgetThreeFragment;
import com.quabevo.storymer.module.login.fragment.ForgetTwoFragment;
import com.quabevo.storymer.module.login.fragment.RegisterThreeFragment;
import com.quabevo.storymer.module.login.fragment.RegisterTwoFragment;
import com.quabevo.storymer.module.mine.fragment.MyInfoFragment;
import com.quabevo.storymer.module.mine.fragment.MyRateFragment;
import com.quabevo.storymer.module.mine.fragment.child.MineChildFragment;
import com.quabevo.storymer.module.mineMsg.fragment.MsgJfFragment;
import com.quabevo.storymer.module.mineMsg.fragment.MsgSyFragment;
import com.quabevo.storymer.module.mineMsg.fragment.MsgSystemFragment;

import dagger.Component;

/**
 * Because AppComponent is a component dependency, only the objects AppComponent exposes through
 * its own methods, such as the cache manager, can be reached from here.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    Activity getActivity();//这个暴露的方法提供给依赖于此component的component使用

    /**
     * Parameter names carry no meaning for the implementation; only the parameter type decides
     * which fields get filled.
     */
    void inject(RegisterTwoFragment registerTwoFragment);

    void inject(RegisterThreeFragment registerThreeFragment);

    void inject(ForgetOneFragment forgetOneFragment);

    void inject(ForgetTwoFragment forgetTwoFragment);

    void inject(ForgetThreeFragment forgetThreeFragment);

    void inject(HomeNewFragment homeFragment);

    void inject(IntegralFragment mineIntegralFragment);

    void inject(IntegralListFragment integralListFragment);

    void inject(BlueBindFragment blueBindFragment);

    void inject(BlueSlotFragment blueSlotFragment);

    void inject(FxListFragment fxListFragment);

    void inject(JsListFragment jsListFragment);

    void inject(JyListFragment jyListFragment);

    void inject(MsgJfFragment msgJfFragment);

    void inject(MsgSyFragment msgSyFragment);

    void inject(MsgSystemFragment msgSystemFragment);

    void inject(CashRecordFragment cashRecordFragment);

    void inject(MyInfoFragment myInfoFragment);

    void inject(BankFragment bankFragment);

    void inject(BlueBindListFragment blueBindListFragment);

    void inject(MyRateFragment myRateFragment);

    /**
     * Unlike the other fragments, this injection also requires AppComponent to return a non-null
     * cache manager, or it fails at runtime.
     */
    void inject(MineChildFragment mineChildFragment);
}
