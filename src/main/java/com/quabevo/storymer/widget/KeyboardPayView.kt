/*
 * A numeric payment keypad that inflates its layout and passes each key press to one optional
 * KeyboardListener instead of editing any text itself. Digits and the dot go through setValue to
 * onValue, the delete row goes to onDelete, and the pay button goes to onPay. bindTextView links a
 * TextView to the keypad: tapping the field shows the keypad, and the pay button's selected state
 * follows whether the field has text. The hide icon sets the keypad to GONE. Presses made before
 * setKeyboardListener is called are dropped.
 */
package com.quabevo.storymer.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.quabevo.storymer.R

import kotlinx.android.synthetic.main.keybord_pay_layout.view.*

class KeyboardPayView : FrameLayout {

    var bindView: View? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    init {
        // Inflation must come first, because the synthetic view references below look up children
        // of this view.
        inflate(context, R.layout.keybord_pay_layout, this)
        keyDeleteLl.setOnClickListener {
            mKeyboardListener?.onDelete()
        }
        keyboard0.setOnClickListener {
            setValue("0")
        }
        keyboard1.setOnClickListener {
            setValue("1")
        }
        keyboard2.setOnClickListener {
            setValue("2")
        }
        keyboard3.setOnClickListener {
            setValue("3")
        }
        keyboard4.setOnClickListener {
            setValue("4")
        }
        keyboard5.setOnClickListener {
            setValue("5")
        }
        keyboard6.setOnClickListener {
            setValue("6")
        }
        keyboard7.setOnClickListener {
            setValue("7")
        }
        keyboard8.setOnClickListener {
            setValue("8")
        }
        keyboard9.setOnClickListener {
            setValue("9")
        }
        keyboardDot.setOnClickListener {
            setValue(".")
        }
        keyboardPayTv.setOnClickListener {
            if (mKeyboardListener != null) {
                mKeyboardListener?.onPay()
            }
        }
        // Hiding only changes visibility; the listener and the bound field keep their state.
        keyboardHideIv.setOnClickListener {
            visibility = View.GONE
        }
    }

    // This is public, so callers can inject a key as if it were pressed; with no listener set it
    // does nothing.
    fun setValue(value: String) {
        mKeyboardListener?.onValue(value)
    }

    fun setPaySelect(isChecked: Boolean) {
        keyboardPayTv.isSelected = isChecked
    }

    /**
     * 初始化输入框与软键盘的绑定
     * @param bindView
     */
    fun bindTextView(bindView: TextView) {
        bindView.setOnClickListener {
            visibility = View.VISIBLE
        }
        bindView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This is checked after every change. For example, typing "5" selects the pay
                // button, and deleting the last character deselects it.
                if (s.toString().length > 0) {
                    setPaySelect(true)
                } else {
                    setPaySelect(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    fun setKeyboardListener(mCartNumListener: KeyboardListener) {
        this.mKeyboardListener = mCartNumListener
    }

    private var mKeyboardListener: KeyboardListener? = null

    /**
     * 输入框监听事件
     */
    interface KeyboardListener {
        //删除值
        fun onDelete()

        //点击支付
        fun onPay()

        //设置输入框的值
        fun onValue(value: String)
    }

}
