/*
 * Declares the activity-scoped Dagger component that takes ActivityModule and depends on
 * AppComponent. getActivity exposes the scoped Activity, and each inject overload fills the fields
 * of one activity type. DaggerActivityComponent implements it by setting each activity's
 * mPresenter and, for some types, a CacheManager read through AppComponent.getCacheManager.
 * Because AppComponent is a component dependency rather than a parent, only what its provision
 * methods expose is reachable here: the App and the CacheManager. A new screen needs an inject
 * overload here, and the implementing class must then cover that overload.
 */
package com.quabevo.storymer.dragger.component;

import android.app.Activity;

import com.quabevo.storymer.dragger.module.ActivityModule;
import com.quabevo.storymer.dragger.scope.ActivityScope;
import com.quabevo.storymer.module.blue.activity.BlueSignActivity;
import com.quabevo.storymer.module.blue.activity.BlueToBindActivity;
import com.quabevo.storymer.module.cash.activity.CashActivity;
import com.quabevo.storymer.module.debtBind.activity.DebtBankActivity;
import com.quabevo.storymer.module.debtBind.activity.DebtBankBindActivity;
import com.quabevo.storymer.module.debtBind.activity.DebtTsBankBindActivity;
import com.quabevo.storymer.module.homeDeal.activity.DealDetailActivity;
import com.quabevo.storymer.module.integral.activity.IntegralDetailActivity;
import com.quabevo.storymer.module.login.activity.LoginActivity;
import com.quabevo.storymer.module.login.activity.LoginCodeActivity;
import com.quabevo.storymer.module.mine.activity.AuthActivity;
import com.quabevo.storymer.module.mine.activity.AuthCardActivity;
import com.quabevo.storymer.module.mine.activity.MyLimitActivity;
import com.quabevo.storymer.module.mine.activity.SetActivity;
import com.quabevo.storymer.module.mineMsg.activity.MsgManagerActivity;
import com.quabevo.storymer.module.mineMsg.activity.MsgNewActivity;
import com.quabevo.storymer.module.scanPay.activity.ScanActivity;
import com.quabevo.storymer.module.scanPay.activity.ScanCodeActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceFeedbackActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceHelpCateActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceHelpListActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceHelpListDetailActivity;
import com.quabevo.storymer.module.solt.activity.SlotCardActivity;
import com.quabevo.storymer.module.splash.activity.GuideActivity;
import com.quabevo.storymer.module.splash.activity.SplashActivity;

import dagger.Component;

/**
 * activity级别注入器
 * <p>
 * 预处理命令:
 * dependencies 活动范围的注入器依赖的应用程序级别的注入器
 * modules 是本注入器专用的依赖提供类型
 * activity的使用注入器编写规范：ActivityComponent--android.activity--Activity
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    // 需要在其他Component中获取此ActivityComponent中提供的全局的变量对象
    // 如果不需要 方法可以不需要，但必须要有inject()
    Activity getActivity();

    // 登录界面
    void inject(LoginActivity activity);

    // 手机验证码登录界面
    void inject(LoginCodeActivity activity);

    // 个人中心--设置界面
    void inject(SetActivity activity);

    // 启动页
    void inject(SplashActivity activity);

    /**
     * Guide screen. Its implementation sets a SplashPresenter, the same presenter type
     * SplashActivity gets but a separate instance, together with the CacheManager.
     */
    void inject(GuideActivity activity);

    // 绑卡纳新
    void inject(SlotCardActivity activity);

    // 个人认证页
    void inject(AuthActivity activity);

    // 添加或修改 银行卡页
    void inject(AuthCardActivity activity);

    // 我的额度
    void inject(MyLimitActivity activity);

    // 客服中心
    void inject(ServiceActivity activity);

    // 意见反馈页
    void inject(ServiceFeedbackActivity activity);

    // 补全一级菜单界面
    void inject(ServiceHelpCateActivity activity);

    // 补全二级菜单界面
    void inject(ServiceHelpListActivity activity);

    // 补全二级详情页(借款)
    void inject(ServiceHelpListDetailActivity activity);

    // 绑定银行卡--选择银行
    void inject(DebtBankActivity activity);

    // 绑定银行卡--手机号设置
    void inject(DebtBankBindActivity activity);

    // 消息列表--资金动账详情页
    void inject(DealDetailActivity activity);

    // 蓝牙验签界面
    void inject(BlueSignActivity activity);

    // 消息类型列表页
    void inject(MsgNewActivity activity);

    // 消息管理页
    void inject(MsgManagerActivity activity);

    // 个人中心--积分详情页
    void inject(IntegralDetailActivity activity);

    // 提现页
    void inject(CashActivity activity);

    // 扫码页
    void inject(ScanActivity activity);

    // 扫码支付页
    void inject(ScanCodeActivity activity);

    // 蓝牙连接页
    void inject(BlueToBindActivity activity);

    // 取现绑卡页
    void inject(DebtTsBankBindActivity activity);
}
