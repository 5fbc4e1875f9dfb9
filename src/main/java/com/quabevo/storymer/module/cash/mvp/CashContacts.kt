/*
 * Defines the contract between the cash screen and its presenter. The presenter exposes three
 * requests. The result of getCashInfo reaches the view through BaseView's callbacks, which are
 * typed CashYueInfo. Bank and commit results each come back through their own pair of success and
 * fail callbacks.
 */
package com.quabevo.storymer.module.cash.mvp

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.mvp.BaseMvp

import com.quabevo.storymer.bean.CashDebtBankInfo
import com.quabevo.storymer.bean.CashResultBean
import com.quabevo.storymer.bean.CashYueInfo

interface CashContacts {
    interface IView : BaseMvp.BaseView<CashYueInfo> {
        fun onSuccessBank(entity: BaseResponse<CashDebtBankInfo>)
        fun onFailBank(entity: BaseResponse<CashDebtBankInfo>)
        fun onSuccessCashInfo(entity: BaseResponse<CashResultBean>)
        fun onFailCashInfo(entity: BaseResponse<CashResultBean>)

    }

    abstract class AbPresent : BaseMvp.RxPresenter<IView>() {
        abstract fun getBank(params: HashMap<String, String>)
        abstract fun getCashInfo(params: HashMap<String, String>)
        abstract fun commitCash(params: Map<String, String>)
    }
}
