/*
 * When ARouter injects a BankFragment, this class copies the "id" argument into the fragment's
 * type field.
 */
package com.quabevo.storymer.module.bank.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BankFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BankFragment fragment = (BankFragment) target;
        // The value read here overrides the field's default "3".
        fragment.type = fragment.getArguments().getString("id");
    }
}
