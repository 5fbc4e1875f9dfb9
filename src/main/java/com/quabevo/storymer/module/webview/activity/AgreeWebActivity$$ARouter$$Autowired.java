/*
 * When ARouter injects an AgreeWebActivity, copies the title, url, hideTitle and productId extras
 * from its launch intent into the matching fields.
 */
package com.quabevo.storymer.module.webview.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgreeWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgreeWebActivity substitute = (AgreeWebActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
    // If the extra is absent, hideTitle keeps its current field value, while the string fields
    // above and below become null.
    substitute.hideTitle = substitute.getIntent().getBooleanExtra("hideTitle", substitute.hideTitle);
    substitute.productId = substitute.getIntent().getStringExtra("productId");
  }
}
