/*
 * Copies routed arguments into a RegisterTwoFragment. inject casts the target and reads the
 * parcelable stored under "register" into its register field.
 */
package com.quabevo.storymer.module.login.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quabevo.storymer.bean.RegisterBean;

public class RegisterTwoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterTwoFragment substitute = (RegisterTwoFragment)target;
    // Needs the fragment to have an arguments bundle. The key matches the Autowired name on the
    // field, and a missing entry leaves register null.
    substitute.register = (RegisterBean)substitute.getArguments().getParcelable("register");
  }
}
