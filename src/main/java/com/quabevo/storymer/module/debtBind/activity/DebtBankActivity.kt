/*
 * Searchable, paged list for picking a bank, or a branch when type is 1, that returns the tapped
 * DebtBankBean to the caller. ARouter injects the caller's type first, and then a search box is
 * added as a header above the list. Typing only updates keyWords; pressing the keyboard's search
 * action copies it to searchedKeyWords and reloads. request() sends searchedKeyWords as bank_name
 * for the first page and for later pages, and results come back through onRefreshSuccess or
 * onLoadSuccess into setData.
 */
package com.quabevo.storymer.module.debtBind.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.Utils

import com.alibaba.android.arouter.launcher.ARouter
import com.quabevo.storymer.R
import com.quabevo.storymer.base.SunBaseRecycleActivity
import com.quabevo.storymer.bean.DebtBankBean
import com.quabevo.storymer.module.debtBind.adapter.DebtBankAdapter
import com.quabevo.storymer.module.debtBind.mvp.DebtBankContacts
import com.quabevo.storymer.module.debtBind.mvp.DebtBankPresenter

//银行支行
class DebtBankActivity : SunBaseRecycleActivity<DebtBankPresenter, DebtBankAdapter, DebtBankBean>(), DebtBankContacts.IView {
    //0: 选择银行  1: 选择支行
    @JvmField
    var type: Int = 0


    // 搜索
    lateinit var agentSearchEt: AppCompatEditText

    // 搜索内容
    var keyWords = ""

    // 已提交搜索的内容
    private var searchedKeyWords = ""

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // This call has to run before type is read below, because it fills type from the intent's
        // type extra through the generated Autowired class.
        ARouter.getInstance().inject(this)

        if (type == 0) {
            setTitle(getString(R.string.title_debt_bank))
        } else {
            setTitle(getString(R.string.title_debt_bank_branch))
        }
        baseLine.visibility = View.GONE

        mAdapter = DebtBankAdapter()
        init(mAdapter)

        val header = View.inflate(mContext, R.layout.debt_bank_header_layout, null)
        agentSearchEt = header.findViewById(R.id.agentSearchEt)
        mFlHeader.addView(header)

        agentSearchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                keyWords = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // 搜索监听
        agentSearchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyBoard(header)
                keyWords = v?.text.toString()
                if (TextUtils.isEmpty(keyWords)) {
                    keyWords = ""
                }
                // request() sends only this submitted copy. Text typed without pressing search
                // leaves the query, and later load-more pages, on the last submitted term.
                searchedKeyWords = keyWords

                showDialog()
                getData()
                true
            } else {
                false

            }
        }

        mRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val bean = mAdapter!!.data[position]
            val intent = Intent()
            // Echoes type next to the chosen bean under data, so the result itself records whether
            // a bank or a branch was picked.
            intent.putExtra("type", type)
            intent.putExtra("data", bean)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // 初始化数据
        showLoading()
        getData()
    }


    override fun getData() {
        super.getData()
        mPresenter?.request(request())
    }

    override fun getLoadMore() {
        super.getLoadMore()
        mPresenter?.loadMore(request())
    }

    private fun request(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["bank_name"] = Utils.isEmptySetValue(searchedKeyWords)
        return hashMap
    }

    override fun onRefreshSuccess(entity: BaseResponse<List<DebtBankBean>>) {
        setData(false, false, entity)
    }


    override fun onLoadSuccess(entity: BaseResponse<List<DebtBankBean>>) {
        // The first setData flag is true only here, on the load-more path, and false for a
        // refresh.
        setData(true, false, entity)
    }
}
