/*
 * Defines the upgrade-check contract: a view that receives UpgradeBean responses, and a presenter
 * whose checkUpgrade takes request parameters as a string map.
 */
package com.quabevo.storymer.module.upgrade.mvp;

import cn.renneno.sbaselib.mvp.BaseMvp;

import com.quabevo.storymer.bean.UpgradeBean;

import java.util.Map;

public interface  UpgradeContacts {

    interface IView extends BaseMvp.BaseView<UpgradeBean> {

    }

    abstract class APresenter extends BaseMvp.RxPresenter<IView> {
         public abstract  void checkUpgrade(Map<String,String> maps);
    }

}
