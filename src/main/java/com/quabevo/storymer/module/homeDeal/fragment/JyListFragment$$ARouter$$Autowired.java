/*
 * Copies two route arguments into a JyListFragment when ARouter injects it: the "date" argument
 * goes into date and the "id" argument into productId.
 */
package com.quabevo.storymer.module.homeDeal.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JyListFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        JyListFragment fragment = (JyListFragment) target;
        // The keys must match the name values in the fragment's @Autowired annotations, so
        // renaming one side alone breaks the copy.
        fragment.date = fragment.getArguments().getString("date");
        fragment.productId = fragment.getArguments().getString("id");
    }
}
