/*
 * Fills LoginCodeActivity's routed fields from the launching intent: phone from the "phone" extra
 * and type from the "type" extra.
 */
package com.quabevo.storymer.module.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginCodeActivity substitute = (LoginCodeActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");

    // The field's current value is the default, so a missing extra leaves type unchanged, 0 unless
    // set earlier.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
