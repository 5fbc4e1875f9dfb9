/*
 * Shows a hint for the requested card side and a shoot button. It hands the system camera a
 * FileProvider uri for a fresh file. It returns the file's path only once the camera reports
 * success and the file is non-empty. The file reference is saved across recreation, since the
 * activity may be destroyed while the camera runs.
 */
package cn.renneno.sbaselib.widget.camera;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes the photo of an ID card side (take_type 1 front, 2 back) or of a bank card (3) with the system
 * camera, into a file of the app's, and returns that file's path as "image_path".
 */
public class CameraActivity extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra means 1; any value other than 1 or 2 shows the bank card hint.
        int type = getIntent().getIntExtra("take_type", 1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(this);
        hint.setTextColor(Color.WHITE);
        hint.setText(type == 1 ? "请拍摄身份证人像面" : type == 2 ? "请拍摄身份证国徽面" : "请拍摄银行卡正面");
        root.addView(hint);
        TextView shoot = new TextView(this);
        shoot.setText("拍照");
        shoot.setTextColor(Color.WHITE);
        shoot.setTextSize(18);
        // Raw pixels, not dp.
        shoot.setPadding(48, 48, 48, 48);
        shoot.setOnClickListener(v -> capture());
        root.addView(shoot);
        setContentView(root);
        // Restores the pending file so that a result arriving after recreation still finds it.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("photo");
            photo = path == null ? null : new File(path);
        }
    }

    private void capture() {
        // Falls back to internal storage when external app storage is unavailable.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        // A millisecond timestamp gives each capture a new file name.
        photo = new File(dir, "card_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileprovider", and it must match a provider
        // declared for this app whose paths cover dir.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString("photo", photo.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty capture leaves the activity open for another try and sets no
        // result.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && photo != null && photo.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("image_path", photo.getAbsolutePath()));
            finish();
        }
    }
}
