/*
 * Captures both sides of an identity card, uploads each photo, then submits the image paths with
 * the holder's name, card number and validity through AuthPresenter. Tapping a side records it in
 * isFront, and a bottom sheet sets isPhoto to choose album or camera. cameraTask checks the photo
 * permissions before launching either source, and both return under REQUEST_CODE_PHOTO. The
 * presenter then compresses the image and onSuccessCom uploads it, storing the server path in
 * urlFont or urlEnd. commit needs both paths and three text fields; onRefreshSuccess deletes the
 * root file path and closes the screen.
 */
package com.quabevo.storymer.module.mine.activity

import com.quabevo.storymer.bean.UploadBean
import com.quabevo.storymer.staticManager.UploadManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.TextUtils

import butterknife.OnClick

import cn.renneno.sbaselib.base.BaseResponse
import cn.renneno.sbaselib.utils.FileUtil
import cn.renneno.sbaselib.utils.ToastUtil
import cn.renneno.sbaselib.utils.Utils
import cn.renneno.sbaselib.widget.CleanEditText
import cn.renneno.sbaselib.widget.camera.BottomSheetPop
import cn.renneno.sbaselib.widget.camera.CameraActivity

import com.quabevo.storymer.R
import com.quabevo.storymer.base.SunBaseActivity
import com.quabevo.storymer.contact.PermissionUtils
import com.quabevo.storymer.module.mine.mvp.AuthContacts
import com.quabevo.storymer.module.mine.mvp.AuthPresenter
import com.quabevo.storymer.Route.RequestCode
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

import java.io.File

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class AuthCardActivity : SunBaseActivity<AuthPresenter>(), AuthContacts.IView {
    override fun getLayoutId(): Int = R.layout.auth_card_activity

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * 正反面
     */
    private var isFront = false
    /**
     * 是否从相册选择
     */
    private var isPhoto = false
    /**
     * 拍照/相册所得到的数据
     */
    private var path = ""


    /**
     * 姓名
     */
    var authName: String? = null

    /**
     * 上传正面
     */
    @OnClick(R.id.frontFl)
    fun front() {
        showPhoto(true)
    }

    /**
     * 上传背面
     */
    @OnClick(R.id.versoFl)
    fun verso() {
        showPhoto(false)
    }

    private fun showPhoto(isFront: Boolean) {
        this.isFront = isFront
        // Back presses and outside taps do not close the sheet.
        BottomSheetPop(mContext).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", BottomSheetPop.SheetItemColor.Blue,
                        BottomSheetPop.OnSheetItemClickListener {
                            isPhoto = false
                            cameraTask()
                        })
                .addSheetItem("相册", BottomSheetPop.SheetItemColor.Blue,
                        BottomSheetPop.OnSheetItemClickListener {
                            isPhoto = true
                            cameraTask()
                        })
                .show()
    }

    /**
     * 权限
     */
    @AfterPermissionGranted(RC_PHOTO)
    fun cameraTask() {
        // If any photo permission is missing, it is requested with RC_PHOTO. Once all are granted,
        // EasyPermissions calls this method again through the AfterPermissionGranted annotation,
        // and isPhoto still holds the user's choice.
        if (EasyPermissions.hasPermissions(mContext, *PermissionUtils.PHOTO_PER)) {
            if (isPhoto) {
                // Album source: at most one image can be picked, which is why onActivityResult
                // reads index 0.
                Matisse.from(mContext)
                        .choose(MimeType.ofImage())//只显示图片
                        .countable(false)//true:选中后显示数字;false:选中后显示对号
                        .maxSelectable(1)//最大选择数量为1
                        .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.dp_120))//图片显示列表
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//图像选择和预览活动所需的方向
                        .thumbnailScale(0.85f)//缩放比例
                        .imageEngine(GlideEngine())//图片加载引擎
                        .theme(R.style.Matisse_Dracula)//黑色主题
                        .forResult(RequestCode.REQUEST_CODE_PHOTO)//结果
            } else {
                // Camera source: take_type is 1 for the front and 2 for the back, and the side
                // flag is also sent as SUN_EXTRA_ONE.
                val intent = Intent(mContext, CameraActivity::class.java)
                intent.putExtra("SUN_EXTRA_ONE", isFront)
                if (isFront) {
                    intent.putExtra("take_type", 1)
                } else {
                    intent.putExtra("take_type", 2)
                }
                mContext.startActivityForResult(intent, RequestCode.REQUEST_CODE_PHOTO)
            }
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.permission_call_all),
                    RC_PHOTO, *PermissionUtils.PHOTO_PER)
        }
    }

    /**
     * Server paths of the uploaded front and back images. Each stays empty until the matching
     * upload succeeds, and a later upload for the same side replaces it.
     */
    var urlFont = ""
    var urlEnd = ""


    @OnClick(R.id.commitBtn)
    fun commit() {
        // urlFont and urlEnd must both be set, by the uploads in onSuccessCom, before the text
        // fields are checked.
        if (TextUtils.isEmpty(urlFont)) {
            showToast(R.string.toast_upload_font)
            return
        }
        if (TextUtils.isEmpty(urlEnd)) {
            showToast(R.string.toast_upload_end)

            return
        }
        //姓名
        authName = findViewById<CleanEditText>(R.id.authNameEt).text.toString().trim()
        //身份证号
        val authCard = findViewById<CleanEditText>(R.id.authIdCardEt).text.toString().trim()
        //有效期
        val authValidity = findViewById<CleanEditText>(R.id.authValidityEt).text.toString().trim()
        // Only the first empty field is reported, in the order name, card number, validity.
        when {
            TextUtils.isEmpty(authName) -> showToast(R.string.toast_id_name)
            TextUtils.isEmpty(authCard) -> showToast(R.string.toast_id_card)
            TextUtils.isEmpty(authValidity) -> showToast(R.string.toast_id_authValidity)
            else -> {
                showDialog()
                // The card number is sent as typed, while the name and validity go through
                // isEmptySetValue.
                val map = HashMap<String, String>()
                map.put("id_front_pic", urlFont)//正面
                map.put("id_negative_pic", urlEnd)//反面
                map.put("legal_name", Utils.isEmptySetValue(authName))//姓名
                map.put("id_card", authCard)//身份证号
                map.put("certificate_date", Utils.isEmptySetValue(authValidity))//有效证期
                mPresenter?.auth(map)
            }
        }

    }



    /**
     * RC_PHOTO links the permission request in cameraTask to its AfterPermissionGranted retry.
     */
    companion object {
        /**
         * 拍照
         */
        const val RC_PHOTO = 100
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or data-less results are ignored, leaving any earlier url for that side in
        // place.
        if (resultCode == RESULT_OK && null != data) {
            when (requestCode) {
                RequestCode.REQUEST_CODE_PHOTO -> {
                    if (isPhoto) {
                        //相册
                        path = Matisse.obtainPathResult(data)[0]
                    } else {
                        //拍照
                        path = data.getStringExtra("image_path")
                    }
                    // The dialog stays up through compression and upload; it is closed in
                    // onFailCom or in the upload callbacks.
                    showDialog()
                    mPresenter?.onCompress(path, isFront)
                }
            }
        }
    }

    /**
     * The side flag given to onCompress returns here as isFont and decides whether urlFont or
     * urlEnd receives the uploaded path.
     */
    override fun onSuccessCom(file: File, isFont: Boolean) {
        // The compressed photo is uploaded; its server path is what commit sends for that side.
        val uploadManager = UploadManager()
        uploadManager.setContext(mContext)
        uploadManager.upload(file, "image", object : UploadManager.UploadCallBack {
            override fun onUploadSuccess(result: UploadBean) {
                dismissDialog()
                if (isFont) urlFont = result.file_path else urlEnd = result.file_path
            }

            // A failed upload leaves that side's earlier path unchanged, so commit can still pass
            // if that side was uploaded before.
            override fun onUploadFailed(msg: String) {
                dismissDialog()
                showToast(msg)
            }
        })
    }

    /**
     * 错误
     */
    override fun onFailCom(error: String) {
        dismissDialog()
        showToast(error)
    }

    /**
     * Runs after the auth request succeeds: toasts, deletes whatever lies at the app's root file
     * path, then closes the screen.
     */
    override fun onRefreshSuccess(entity: BaseResponse<Any?>?) {
        dismissDialog()
        ToastUtil.showToast(mContext, R.string.toast_success_auth)
        FileUtil.deleteFile(FileUtil.getRootFilePath(mContext))
        finish()
    }
}
