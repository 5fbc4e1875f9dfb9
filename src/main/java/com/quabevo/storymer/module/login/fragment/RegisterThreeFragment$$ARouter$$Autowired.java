/*
 * Copies the "register" argument from the fragment's Bundle into RegisterThreeFragment.register.
 * The copy happens when initViews calls ARouter.getInstance().inject(this).
 */
package com.quabevo.storymer.module.login.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quabevo.storymer.bean.RegisterBean;

public class RegisterThreeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterThreeFragment substitute = (RegisterThreeFragment)target;
    // The fragment must have an arguments Bundle. A Bundle without the "register" key leaves
    // register null.
    substitute.register = (RegisterBean) substitute.getArguments().getParcelable("register");
  }
}
