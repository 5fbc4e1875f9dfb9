/*
 * ARouter injector that copies the launching Intent's "type" int extra into MainActivity.type.
 */
package com.quabevo.storymer.module.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // Passing the field's current value as the default leaves type unchanged when the extra is
    // absent.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
