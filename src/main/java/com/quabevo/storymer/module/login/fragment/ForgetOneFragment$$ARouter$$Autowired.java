/*
 * ARouter injector for ForgetOneFragment's @Autowired field: inject casts the target and copies
 * the Parcelable stored under "register" in the fragment's arguments into its register field.
 */
package com.quabevo.storymer.module.login.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quabevo.storymer.bean.RegisterBean;

public class ForgetOneFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetOneFragment substitute = (ForgetOneFragment)target;
    // getArguments() is dereferenced directly, so the fragment must be created with an arguments
    // bundle before ARouter injection runs.
    substitute.register = (RegisterBean) substitute.getArguments().getParcelable("register");
  }
}
