/*
 * Supplies the presenter for the slot card contract, created through its injected constructor.
 */
package com.quabevo.storymer.module.solt.mvp

import javax.inject.Inject

class SlotCardPresenter @Inject constructor() :SlotCardContacts.AbPresent(){
    override fun getSlotCardInit(params: HashMap<String, String>) {
    }
}
