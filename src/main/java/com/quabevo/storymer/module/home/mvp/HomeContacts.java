/*
 * Declares the home screen contract: a view that receives HomeMutilBean results and an abstract
 * presenter bound to that view, with two requests that each take a string parameter map.
 */
package com.quabevo.storymer.module.home.mvp;

import cn.renneno.sbaselib.mvp.BaseMvp;

import com.quabevo.storymer.bean.HomeMutilBean;

import java.util.Map;

public interface HomeContacts {
    interface IView extends BaseMvp.BaseView<HomeMutilBean> {

    }

    abstract  class Abpersenter extends BaseMvp.RxPresenter<IView> {
        abstract void request(Map<String,String>map);
        abstract void getUserBaseInfo(Map<String,String>map);
    }


}
