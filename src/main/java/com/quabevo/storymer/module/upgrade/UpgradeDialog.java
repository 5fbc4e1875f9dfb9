/*
 * Drives one update check and one download inside a dialog. initView either shows the UpgradeBean
 * from the arguments or starts a check whose result comes back through onRefreshSuccess,
 * onRefreshFail or onError, and upgradeBean is the state those share with download and isCancel.
 * Download progress, completion and errors arrive as local broadcasts, registered in initView and
 * unregistered in onDestroyView, and a finished file goes to install.
 */
package com.quabevo.storymer.module.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quabevo.storymer.R;
import com.quabevo.storymer.base.SunBaseDialogFragment;
import com.quabevo.storymer.bean.UpgradeBean;
import com.quabevo.storymer.module.upgrade.mvp.UpgradeContacts;
import com.quabevo.storymer.module.upgrade.mvp.UpgradePresenter;
import com.quabevo.storymer.utils.Utils;

import java.io.File;
import java.util.HashMap;

import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.fileservice.download.FileDownloadManager;
import cn.renneno.sbaselib.fileservice.download.FileDownloadService;
import cn.renneno.sbaselib.utils.ToastUtil;
import cn.renneno.sbaselib.widget.progressbar.ProgressbarUpgradeView;

/**
 * The update prompt. Given an UpgradeBean under "SUN_EXTRA_ONE" it shows it; without one it asks
 * app_update first and closes when the app is up to date. "Update" downloads the file through the
 * download service, shows its progress and hands the finished file to the installer.
 */
public class UpgradeDialog extends SunBaseDialogFragment<UpgradePresenter> implements UpgradeContacts.IView {
    /**
     * Null while a check is pending or when none was passed; set from the arguments or from the
     * check response.
     */
    private UpgradeBean upgradeBean;
    /**
     * Must be set before initView runs to hear onStart, and every callback is skipped while it is
     * null.
     */
    private UpgradeListener upgradeListener;
    private View contentView;
    private TextView versionTv;
    private TextView contentTv;
    private TextView cancelTv;
    private TextView sureTv;
    private ProgressbarUpgradeView progressView;
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The service reports through the "status" extra, and which other extras are read
            // depends on that status.
            int status = intent.getIntExtra("status", 0);
            if (status == FileDownloadService.DOWNLOAD_STATUS_DOWNLOADING) {
                progressView.setData(intent.getIntExtra("progress", 0), intent.getLongExtra("contentLength", 0),
                        intent.getLongExtra("readLength", 0));
            } else if (status == FileDownloadService.DOWNLOAD_STATUS_FINISH) {
                install(intent.getStringExtra("path"));
            } else if (status == FileDownloadService.DOWNLAOD_STATUS_ERROR) {
                ToastUtil.showToast(mContext, intent.getStringExtra("msg"));
                // download() disabled the button, so an error re-enables it to allow another try.
                sureTv.setEnabled(true);
            }
        }
    };

    public void setUpgradeListener(UpgradeListener upgradeListener) {
        this.upgradeListener = upgradeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.upgrade_dialog;
    }

    @Override
    protected UpgradePresenter initPresenter() {
        return new UpgradePresenter();
    }

    @Override
    protected void initView() {
        View root = getView();
        contentView = root.findViewById(R.id.upgradeContentLl);
        versionTv = root.findViewById(R.id.upgradeVersionTv);
        contentTv = root.findViewById(R.id.upgradeContentTv);
        cancelTv = root.findViewById(R.id.upgradeCancelTv);
        sureTv = root.findViewById(R.id.upgradeSureTv);
        progressView = root.findViewById(R.id.upgradeProgress);
        cancelTv.setOnClickListener(v -> dismiss());
        sureTv.setOnClickListener(v -> download());
        // No arguments and no bean under the key both take the check path.
        upgradeBean = getArguments() == null ? null : (UpgradeBean) getArguments().getSerializable("SUN_EXTRA_ONE");
        if (upgradeBean == null) {
            // INVISIBLE keeps the content's space in the layout while it is hidden during the
            // check.
            contentView.setVisibility(View.INVISIBLE);
            if (upgradeListener != null) {
                upgradeListener.onStart();
            }
            mPresenter.checkUpgrade(new HashMap<>());
        } else {
            showUpgrade();
        }
        // Registered after the views are found, because the receiver writes to progressView and
        // sureTv.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(downloadReceiver,
                new IntentFilter("com.sun.android.download_receiver"));
    }

    private void showUpgrade() {
        contentView.setVisibility(View.VISIBLE);
        versionTv.setText("发现新版本 V" + Utils.isEmptySetValue(upgradeBean.version));
        contentTv.setText(Utils.isEmptySetValue(upgradeBean.content));
        // Only is_force 1 makes the update mandatory: the cancel button goes, and back presses or
        // outside taps no longer close the dialog. Any other value leaves it optional.
        cancelTv.setVisibility(upgradeBean.is_force == 1 ? View.GONE : View.VISIBLE);
        setCancelable(upgradeBean.is_force != 1);
    }

    @Override
    public boolean isCancel() {
        // True while no bean is known, so the dialog can be closed during the check.
        return upgradeBean == null || upgradeBean.is_force != 1;
    }

    private void download() {
        // With no URL the click does nothing and the button stays enabled.
        if (TextUtils.isEmpty(upgradeBean.url)) {
            return;
        }
        // Stays disabled until an error broadcast re-enables it, so repeated taps cannot start
        // parallel downloads.
        sureTv.setEnabled(false);
        progressView.setVisibility(View.VISIBLE);
        FileDownloadManager.getInstance(mContext).startDownload(upgradeBean.url);
    }

    private void install(String path) {
        // Launching from the application context needs FLAG_ACTIVITY_NEW_TASK, which is set below.
        Context context = mContext.getApplicationContext();
        // Builds a content URI through the FileProvider with authority Utils.FILEPROVIDER. The
        // read-permission flag below lets the installer open it.
        Uri uri = FileProvider.getUriForFile(context, Utils.FILEPROVIDER, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        dismiss();
    }

    @Override
    public void onRefreshSuccess(BaseResponse<UpgradeBean> response) {
        if (upgradeListener != null) {
            upgradeListener.onSuccess();
        }
        // The response replaces any earlier bean. Null data or is_update 0 both mean there is no
        // update, and the dialog closes.
        upgradeBean = response.getData();
        if (upgradeBean == null || upgradeBean.is_update == 0) {
            ToastUtil.showToast(mContext, "已是最新版本");
            dismiss();
        } else {
            showUpgrade();
        }
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        if (upgradeListener != null) {
            upgradeListener.onFail();
        }
        ToastUtil.showToast(mContext, response.getMsg());
        dismiss();
    }

    @Override
    public void onError(String message, boolean errorShow) {
        if (upgradeListener != null) {
            upgradeListener.onFail();
        }
        ToastUtil.showToast(mContext, message);
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views go away, so a late broadcast cannot reach progressView or
        // sureTv.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(downloadReceiver);
        super.onDestroyView();
    }

    /**
     * Reports the check started by initView: onStart when it begins, then onSuccess or onFail from
     * the result callbacks.
     */
    public interface UpgradeListener {
        void onStart();

        void onSuccess();

        void onFail();
    }
}
