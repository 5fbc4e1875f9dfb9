/*
 * Sets up each screen in a fixed order. onCreate keeps the activity in mContext, registers it with
 * AppManager, sets the layout from getLayoutId, and then calls init and getData. onDestroy
 * dismisses the loading dialog and removes the activity from AppManager. A back press shows the
 * getCloseWarning text as a toast and is swallowed unless another back press came within the last
 * 2 seconds.
 */
package cn.renneno.sbaselib.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import cn.renneno.sbaselib.utils.AppManager;
import cn.renneno.sbaselib.utils.ToastUtil;
import cn.renneno.sbaselib.utils.Utils;
import cn.renneno.sbaselib.widget.loading.PictureDialog;

/**
 * Base of every screen: sets the layout, keeps the activity stack, shows the loading dialog and asks for a
 * second back press where getCloseWarning gives a warning.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mContext;
    protected boolean isSetDefault = true;
    private PictureDialog mLoadingDialog;
    private long mLastBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // This registration is paired with the removeActivity call in onDestroy.
        AppManager.addActivity(this);
        setContentView(getLayoutId());
        // init runs after setContentView, so it can look up views. getData runs after init.
        init(savedInstanceState);
        getData();
    }

    protected abstract int getLayoutId();

    protected void init(Bundle savedInstanceState) {
    }

    /**
     * This class does not call either initViews overload or initImerBar; subclasses call them if
     * they need them.
     */
    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initViews() {
    }

    public void getData() {
    }

    protected void initImerBar() {
    }

    /**
     * The text shown on the first back press; null closes at once.
     */
    protected String getCloseWarning() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String warning = getCloseWarning();
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(warning)) {
            long now = System.currentTimeMillis();
            // mLastBackTime starts at 0, so the first press always warns. A press 1500 ms later
            // falls through to super and closes the screen, while one 2500 ms later warns again.
            if (now - mLastBackTime > 2000) {
                mLastBackTime = now;
                ToastUtil.showToast(this, warning);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showDialog() {
        showDialog(null);
    }

    public void showDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        // The guard stops a dialog from being shown on a closing window. The current dialog is
        // handed in, and whatever is returned is kept for changeDialogMsg and dismissDialog.
        mLoadingDialog = PictureDialog.show(mLoadingDialog, this, msg);
    }

    public void changeDialogMsg(String msg) {
        if (mLoadingDialog != null) {
            mLoadingDialog.setMsg(msg);
        }
    }

    public void dismissDialog() {
        Utils.dismiss(mLoadingDialog);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window is torn down by super.onDestroy.
        dismissDialog();
        AppManager.removeActivity(this);
        super.onDestroy();
    }
}
