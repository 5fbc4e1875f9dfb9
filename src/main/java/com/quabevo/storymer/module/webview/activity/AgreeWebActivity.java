/*
 * Shows a web page in an AgentWeb view and registers a JavaScript bridge so the page can ask for
 * photos, location, city names, app launch, logout and completion. For a photo request, takePhoto
 * stores the page's type and opens a bottom sheet; the chosen item sets isPhoto and opens either
 * the Matisse gallery or a camera. onActivityResult then either hands the picked Uri to the
 * WebView file-chooser callback (when isWebViewOpen is set) or compresses and uploads the file and
 * calls the page's getAndroidValue. City lookup runs a static AMap client that reports province,
 * city and district to getCityValue and stops itself after the second successful fix. onDestroy
 * releases the upload manager, the location client and the AllTemManager.
 */
package com.quabevo.storymer.module.webview.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import cn.renneno.sbaselib.base.BaseDialog;
import cn.renneno.sbaselib.base.BaseResponse;
import cn.renneno.sbaselib.utils.Cfsp;
import cn.renneno.sbaselib.utils.LogUtils;
import cn.renneno.sbaselib.utils.ToastUtil;
import cn.renneno.sbaselib.widget.camera.BottomSheetPop;
import cn.renneno.sbaselib.widget.camera.CameraActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.quabevo.storymer.R;
import com.quabevo.storymer.Route.RequestCode;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.base.SunBaseWebActivity;
import com.quabevo.storymer.bean.UploadBean;
import com.quabevo.storymer.contact.PermissionUtils;
import com.quabevo.storymer.manager.UserInfoManager;
import com.quabevo.storymer.staticManager.AllTemManager;
import com.quabevo.storymer.staticManager.UploadManager;
import com.quabevo.storymer.utils.LocationUtils;
import com.quabevo.storymer.utils.Utils;
import com.quabevo.storymer.widget.dialog.ComDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * description: 跳转到第三方的WebView
 */
public class AgreeWebActivity extends SunBaseWebActivity implements AMapLocationListener {

    /**
     * title, url, hideTitle and productId are read in initViews, getUrl and complete; apart from
     * getUrl rewriting url, nothing in this class assigns them.
     */
    String title;
    /**
     * Holds the last value passed to takePhoto: "0" opens the front-card sheet, "1" the back-card
     * sheet, and any other value the general sheet. It is echoed back as the first argument of
     * getAndroidValue and getLocationValue.
     */
    String type = "0";//0代表银行卡正面1反面
    String url;
    boolean hideTitle;
    String productId;

    /**
     * Created lazily in cameraTask; for camera results, onActivityResult reads its current photo
     * Uri or path.
     */
    private MediaStoreCompat mediaStoreCompat;
    /**
     * The same permission request code is used by both cameraTask and cameraTaskCard.
     */
    public static final int RC_PHOTO = 100;//拍摄
    /**
     * True means the gallery was chosen and false the camera; onActivityResult uses it to decide
     * where to read the result from.
     */
    private Boolean isPhoto = false; // 调取系统相册

    private Uri pathUri = null; // 原图路径
    /**
     * Decides what CameraActivity is told: take_type 1 when true, 2 when false.
     */
    private boolean isFront = false;// 是否是前选
    UploadManager uploadManager;
    AllTemManager allTemManager;
    /**
     * Set by selectImgDialog and cleared by showCard; showPopPhoto leaves it as it is. The result
     * path therefore follows whichever of those two ran last.
     */
    protected boolean isWebViewOpen = false;



    @Override
    protected void initViews() {
        super.initViews();
        //注入ARoute
        ARouter.getInstance().inject(this);
        uploadManager = new UploadManager();
        uploadManager.setContext(mContext);
        mComTitle.setTitle(title);
        // Both branches call initWeb(false); hideTitle only hides the title bar and its divider
        // line.
        if(hideTitle){
            mComTitle.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            initWeb(false);
        }else{
            initWeb(false);
        }

        // Registered under the name "android", so page scripts reach the methods of
        // AndroidInterfaceWeb through that object.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android",new AndroidInterfaceWeb(mAgentWeb, mContext));

    }

    @Override
    protected void initImerBar() {
        ImmersionBar.with(mContext)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initInject() {

    }

    @Override
    public String getUrl() {
        LogUtils.i("url===>>"+url);
        if (!url.contains("file")) {
            if (!(url.contains("http://") || url.contains("https://")))
                url = "http://" + url;
        }
        LogUtils.i("url===>>"+url);
        return url;
    }

    @Override
    public void onBackPressed() {
        // back() returns true when the web view stepped back in its own history; only when it
        // returns false does the activity handle back itself.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    /**
     * 打开弹窗
     */
    private void showPopPhoto() {

        // Dismissing this sheet with its cancel action runs the same cancelCallback as a non-OK
        // activity result. The card sheet in showCard sets no such listener.
        new BottomSheetPop(mContext)
                .OnSheetCancelClickListener(() -> cancelCallback())
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", BottomSheetPop.SheetItemColor.Blue,
                        new BottomSheetPop.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                isPhoto = false;
                                cameraTask();
                            }
                        })
                .addSheetItem("相册", BottomSheetPop.SheetItemColor.Blue,
                        new BottomSheetPop.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                isPhoto = true;
                                cameraTask();
                            }
                        }).show();
    }

    @AfterPermissionGranted(RC_PHOTO)
    void cameraTask() {
        // When the permission is missing, it is requested with RC_PHOTO, and after a grant the
        // annotated method runs again. It re-reads isPhoto, so the user's sheet choice still
        // applies.
        if (EasyPermissions.hasPermissions(mContext, PermissionUtils.PHOTO_PER)) {
            if (isPhoto) {
                // Gallery picks are limited to one image and come back under REQUEST_CODE_PHOTO,
                // the same code used for the camera branch.
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(false)
                        .maxSelectable(1)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .theme(R.style.Matisse_Dracula)
                        .forResult(RequestCode.REQUEST_CODE_PHOTO);
            } else {
                if(mediaStoreCompat==null){
                    mediaStoreCompat = new MediaStoreCompat(mContext);
                }
                // The capture file is shared through the Utils.FILEPROVIDER authority, under the
                // "header" directory.
                mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, Utils.FILEPROVIDER, "header"));
                mediaStoreCompat.dispatchCaptureIntent(mContext, RequestCode.REQUEST_CODE_PHOTO);
            }

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_call_all), RC_PHOTO, PermissionUtils.PHOTO_PER);
        }
    }

    @AfterPermissionGranted(RC_PHOTO)
    void cameraTaskCard() {
        if (EasyPermissions.hasPermissions(mContext, PermissionUtils.PHOTO_PER)) {
            if (isPhoto) {
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(false)
                        .maxSelectable(1)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .theme(R.style.Matisse_Dracula)
                        .forResult(RequestCode.REQUEST_CODE_PHOTO_IDCARD);
            } else {
                // CameraActivity gets isFront plus take_type (1 for front, 2 for back). Its result
                // is read from the "image_path" extra in onActivityResult.
                Intent intent = new Intent(mContext, CameraActivity.class);
                intent.putExtra("SUN_EXTRA_ONE", isFront);
                if (isFront) {//正面
                    intent.putExtra("take_type", 1);
                } else {
                    intent.putExtra("take_type", 2);
                }
                mContext.startActivityForResult(intent, RequestCode.REQUEST_CODE_PHOTO_IDCARD);
            }

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_call_all), RC_PHOTO, PermissionUtils.PHOTO_PER);
        }
    }

    /**
     * 弹窗显示
     */
    private void showCard(boolean isFront) {
        // Stores the side for cameraTaskCard and clears isWebViewOpen, so results from this sheet
        // are uploaded rather than given to the file chooser.
        this.isFront = isFront;
        isWebViewOpen = false;
        new BottomSheetPop(mContext)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", BottomSheetPop.SheetItemColor.Blue,
                        which -> {
                            isPhoto = false;
                            cameraTaskCard();
                        })
                .addSheetItem("相册", BottomSheetPop.SheetItemColor.Blue,
                        which -> {
                            isPhoto = true;
                            cameraTaskCard();
                        }).show();

    }






    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, whatever the request code, runs cancelCallback.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode.REQUEST_CODE_PHOTO) { // 拍照或相册
                if (isWebViewOpen) { // 是H5调用的方法进入此处
                    // Opened for the file chooser but with no pending callback to answer, so the
                    // result is dropped.
                    if (mUploadMessage == null && mUploadCallbackAboveL == null) // 不知道是否已经打开WebView了
                        return;
                    Uri result = null;
                    // A gallery result is the first Uri from Matisse; a camera result is the Uri
                    // the MediaStoreCompat capture wrote to.
                    if (isPhoto) {
                        if (data != null) {
                            result = Matisse.obtainResult(data).get(0);
                        }
                    } else {
                        result = mediaStoreCompat.getCurrentPhotoUri();
                    }
                    LogUtils.i("result=="+result.toString());
                    // The newer callback takes a Uri array and the older one a single Uri. Each is
                    // cleared after use so a chooser request is answered only once.
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                        mUploadCallbackAboveL = null;
                    } else if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                    }
                } else {
                    // Gallery Uris are first turned into file paths; camera shots already have a
                    // path in mediaStoreCompat.
                    if (isPhoto) {
                        if (data != null) {
                            pathUri = Matisse.obtainResult(data).get(0);
                            upload(cn.renneno.sbaselib.utils.Utils.getFilePath(mContext, pathUri));
                        }
                    } else {
                        upload(mediaStoreCompat.getCurrentPhotoPath());
                    }
                }
            } else if (requestCode == RequestCode.REQUEST_CODE_PHOTO_IDCARD) {
                // Card photos follow the same gallery handling; a camera shot's path comes back in
                // the intent's "image_path" extra.
                if (isPhoto) {
                    if (data != null) {
                        pathUri = Matisse.obtainResult(data).get(0);
                        upload(cn.renneno.sbaselib.utils.Utils.getFilePath(mContext, pathUri));
                    }
                } else {
                    upload(data.getStringExtra("image_path"));
                }
            }
        } else {
            cancelCallback();
        }
    }

    private void upload(String imagePath) {
        // Shows the progress dialog, which both callbacks dismiss. On success the page's
        // getAndroidValue receives the current type, the server file_path and file_url. On failure
        // the message is only shown as a toast.
        showDialog();
        uploadManager.onCompress(imagePath, true, "image", new UploadManager.UploadCallBack() {
            @Override
            public void onUploadSuccess(UploadBean bean) {
                dismissDialog();
                // type is read when the upload finishes, so it is whatever value the latest
                // takePhoto set.
                mAgentWeb.getJsAccessEntrace().quickCallJs("getAndroidValue", String.valueOf(type), bean.file_path, bean.file_url);
            }

            @Override
            public void onUploadFailed(String msg) {
                dismissDialog();
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    /**
     * An inner, non-static class, so its bridge methods can call the activity's finish, showDialog
     * and fields directly.
     */
    public class AndroidInterfaceWeb {
        private final AgentWeb agent;
        private final Activity activity;
        private String TAG = "AndroidInterfaceWeb";

        public AndroidInterfaceWeb(AgentWeb agent, Activity activity) {
            this.agent = agent;
            this.activity = activity;
        }

        /**
         * 返回  销毁当前界面
         */
        @JavascriptInterface
        public void back() {
            // Lets the page close this activity outright rather than stepping back in web history.
            finish();
        }

        /**
         * 获取定位
         */
        @JavascriptInterface
        public void getLocation() {
            // Starts a lookup through LocationUtils, but the reply is built immediately from the
            // longitude and latitude stored in Cfsp. Whether it reflects this lookup depends on
            // when LocationUtils writes those keys.
            LocationUtils.getInstance().getLocationGaode(mContext);
            agent.getJsAccessEntrace().quickCallJs("getLocationValue", String.valueOf(type),
                    Utils.isEmptySetValue(Cfsp.getInstance().getString("SP_LOCATION_LONGITUDE")),
                    Utils.isEmptySetValue(Cfsp.getInstance().getString("SP_LOCATION_LATITUDE")));
        }

        @JavascriptInterface
        public void launchApp(String pkg) {
            RouterUtils.getInstance().launchApp(pkg);
        }

        @JavascriptInterface
        public void complete() {
            // As with takePhoto, the dialog is shown on the UI thread because bridge calls do not
            // arrive there.
            runOnUiThread(() -> showDialog());
            allTemManager = new AllTemManager();
            allTemManager.getUserInfo(new AllTemManager.OnAuthListener() {
                @Override
                public void onSuccess() {
                    dismissDialog();
                    // Both dialog buttons close the page. The right button first passes productId
                    // to UserInfoManager.launchTs, while the left one only dismisses.
                    mComToastDialog = new ComDialog.Builder(mContext).setStatus(ComDialog.DIALOG_STYTLE_TWO).setTitle("开通T+S")
                            .setRight("去开通").setContext("立即开通T+S,即可实时结算").build();
                    mComToastDialog.setOnclickListener(new BaseDialog.OnclickListenerAndDismiss() {
                        @Override
                        public void rightListener() {
                            UserInfoManager.launchTs(productId);
                            cn.renneno.sbaselib.utils.Utils.dismiss(mComToastDialog);
                            finish();
                        }

                        @Override
                        public void leftListener() {
                            cn.renneno.sbaselib.utils.Utils.dismiss(mComToastDialog);
                            finish();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });

                }

                @Override
                public void onFail() {
                    // When the user info request fails, the page closes without showing a dialog.
                    dismissDialog();
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void logoutApp(String msg) {
            // Builds a response with code 300000 and the page's message, then hands it to the
            // inherited logout handling.
            BaseResponse<String> response = new BaseResponse<>();
            response.setCode(300000);
            response.setMsg(msg);
            logout(response);
        }


        /**
         * 获取省市区
         */
        @JavascriptInterface
        public void getCity() {
            // Only starts the lookup; the answer reaches the page later, from onLocationChanged.
            getMapLocal();
        }

        /**
         * 打开照相
         */
        @JavascriptInterface
        public void takePhoto(String params) {
            LogUtils.i(TAG, ";params=" + params);
            // Stored before posting to the UI thread, so the sheet choice and the later upload
            // callback both see this value.
            type = params;
            // Bridge calls come on the WebView's own thread; the sheets are made on the main one.
            runOnUiThread(() -> {
                if (type.equals("0")) {
                    showCard(true);
                } else if (type.equals("1")) {
                    showCard(false);
                } else {
                    showPopPhoto();
                }
            });

        }
    }

    /**
     * Static, so one client and one option set are shared by every instance of this activity until
     * onDestroy clears them.
     */
    public static AMapLocationClient mlocationClient;
    public static AMapLocationClientOption mLocationOption;
    /**
     * Counts successful fixes since the last getMapLocal call.
     */
    int num = 0;

    public void getMapLocal() {

        if (mlocationClient == null){
            mlocationClient = new AMapLocationClient(mContext);
        }
        // The listener and options are set up only while mLocationOption is null, which is on the
        // first call or after onDestroy reset it.
        if (mLocationOption == null) {
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
        mlocationClient.startLocation();
        // Reset on each request so every getCity call gets its own two fixes.
        num = 0;
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {
            //errCode等于0代表定位成功，其他的为定位失败
            if (location.getErrorCode() == 0) {
                location.getLocationType();
                location.getLatitude();
                location.getLongitude();
                location.getAccuracy();
                location.getAddress();
                location.getCountry();
                location.getProvince();
                location.getCity();
                location.getDistrict();
                location.getStreet();
                location.getStreetNum();
                location.getCityCode();
                location.getAdCode();
                location.getAoiName();
                location.getBuildingId();
                location.getFloor();
                //解析定位结果，
                LogUtils.i(Utils.isEmptySetValue(location.getAddress()));
                // Sends province, city and district to the page's getCityValue in that order.
                mAgentWeb.getJsAccessEntrace().quickCallJs("getCityValue", Utils.isEmptySetValue(location.getProvince()), Utils.isEmptySetValue(location.getCity()), Utils.isEmptySetValue(location.getDistrict()));
                ++num;
                if (num >= 2) {
                    mlocationClient.stopLocation();
                }
            } else {
                //获取错误码
                mAgentWeb.getJsAccessEntrace().quickCallJs("getCityValue", "", "", "");
                LogUtils.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());

            }
        }
    }

    /**
     * 打开相册
     */
    @Override
    protected void selectImgDialog() {
        // Marks the request as coming from the web file chooser, so onActivityResult returns the
        // picked Uri to the pending callback instead of uploading it.
        isWebViewOpen = true;
        showPopPhoto();
    }

    /**
     * 定位清理
     */
    @Override
    protected void onDestroy() {
        // Releases the upload manager and the shared location client, and clears both static
        // fields. The next getMapLocal then builds a fresh client and registers its own instance
        // as the listener.
        super.onDestroy();
        uploadManager.dispos();
        if(mlocationClient!=null){
            mlocationClient.stopLocation();
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }
        if(allTemManager!=null){
            allTemManager.dispos();
        }
    }
}
