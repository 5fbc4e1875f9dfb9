/*
 * Gives fragments a shared lifecycle: onAttach keeps the host activity, and onCreateView runs the
 * subclass's injection and then inflates its layout into parentView. The loading-dialog methods
 * all work on one dialog field, which onDestroyView dismisses so the dialog does not outlive the
 * view.
 */
package cn.renneno.sbaselib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.renneno.sbaselib.utils.Utils;
import cn.renneno.sbaselib.widget.loading.PictureDialog;

/**
 * Base of every fragment: injects, inflates getLayoutId() into parentView and shows the loading dialog.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mContext;
    protected View parentView;
    protected boolean isInit;
    private PictureDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initInject();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets the root's layout params be resolved.
        parentView = inflater.inflate(getLayoutId(), container, false);
        return parentView;
    }

    protected abstract void initInject();

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    public void setCache() {
    }

    public void showDialog() {
        showDialog(null);
    }

    public void showDialog(String msg) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // The previous dialog is passed in and the returned one replaces it, so changeDialogMsg
        // and dismissDialog act on whatever PictureDialog.show hands back.
        mLoadingDialog = PictureDialog.show(mLoadingDialog, mContext, msg);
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
    public void onDestroyView() {
        dismissDialog();
        super.onDestroyView();
    }
}
