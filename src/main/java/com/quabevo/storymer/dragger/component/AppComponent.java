package com.quabevo.storymer.dragger.component;

import com.quabevo.storymer.App;
import com.quabevo.storymer.database.manager.CacheManager;
import com.quabevo.storymer.dragger.module.AppModule;
import com.quabevo.storymer.dragger.scope.ContextLife;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 应用级别的注入器
 * <p>
 * 注入器：由注入器注入器衍生出子级注入器
 * 此类型的方法返回值可用做它子级注入器的依赖提供，
 * 此系统中子级注入器如ActivityComponent命名规范：ActivityComponent--android.activity--Activity   其中
 * ActivityComponent表示->AppComponent子级注入器  android.activity表示注入器范围   Activity表示本注入器作用的对象
 * -----------------------------------------------------------------------
 * <p>
 * 预处理命令:
 * @Component 编译时注入器
 * @Singleton 单例对象，此方法每个注入器只会被调用开辟内存空间一次
 * modules 将要使用的依赖提供器生命入这里，如果这个注入器有多个依赖就打多个括号
 * @ContextLife 内有一个标识，被返回对象可以做成类型全局变量
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    // 需要在其他Component中获取此AppComponent中提供的全局的变量对象
    @ContextLife("Application")
    App getContext();

    // SPUtils工具类 数据库操作类
    CacheManager getCacheManager();
}
