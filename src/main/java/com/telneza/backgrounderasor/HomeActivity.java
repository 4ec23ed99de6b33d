/*
 * Shows MainActivity.editedImage, lets the user pan, zoom and rotate it with gestures, opens the
 * other editing screens, and saves the image to a folder on external storage. Each onResume
 * reloads the shared image, falling back to the launcher icon when there is none. It then calls
 * rotatePanZoom to reset the view matrix and create the gesture detectors. onTouch feeds each
 * event to four detectors, whose listeners update the shared focus and scale and rotation fields,
 * and then rebuilds the matrix from those fields. Confirm asks for storage permission before
 * saveImage writes a PNG and opens the folder listing.
 */
package com.telneza.backgrounderasor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.telneza.utils.AdmobUtils;
import com.telneza.utils.Global;
import com.telneza.utils.MoveGestureDetector;
import com.telneza.utils.RotateGestureDetector;
import com.telneza.utils.ShoveGestureDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import permission.auron.com.marshmallowpermissionhelper.ActivityManagePermission;
import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

public class HomeActivity extends ActivityManagePermission implements View.OnTouchListener {

    @BindView(R.id.btn_autotone)
    Button btnAutotone;
    @BindView(R.id.btn_background)
    Button btnBackground;
    @BindView(R.id.btn_effects)
    Button btnEffects;
    @BindView(R.id.btn_tone)
    Button btnTone;
    @BindView(R.id.btn_customize)
    Button btnCustomize;
    @BindView(R.id.btn_transform)
    Button btnTransform;
    @BindView(R.id.btn_undo)
    Button btnUndo;
    @BindView(R.id.btn_redo)
    Button btnRedo;
    @BindView(R.id.btn_wrong)
    Button btnWrong;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.lnr_image)
    LinearLayout lnrImage;

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Size of the shown bitmap, read in onResume and passed to rotatePanZoom.
     */
    int width, height;
    Matrix matrix;
    InterstitialAd interstitialAd;
    /**
     * Gesture state shared by the listeners and onTouch. mFocusX and mFocusY give the point where
     * the scaled image's centre is placed. mScaleFactor starts at 0.8 and is kept within 0.1 to
     * 10, and mRotationDegrees accumulates rotation. onTouch rebuilds mMatrix from these on every
     * event.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private float mScaleFactor = .8f;
    private int mImageWidth;
    private int mImageHeight;
    private Matrix mMatrix = new Matrix();
    /**
     * Alpha passed to ImageView.setAlpha on each touch.
     */
    private int mAlpha = 255;
    private float mRotationDegrees = 0.f;
    /**
     * Created in rotatePanZoom, which also installs the touch listener, so they exist before
     * onTouch can run; each onResume replaces them.
     */
    private ShoveGestureDetector mShoveDetector;
    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;

    /**
     * Binds views and starts an interstitial ad; the image itself is loaded in onResume, so it is
     * refreshed each time the screen returns from an editor.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        // Ads
        AdmobUtils mAdmobUtils = new AdmobUtils(HomeActivity.this, interstitialAd);
        mAdmobUtils.showFunctionalInterestritial();
    }

    /**
     * Routes each button by id: undo, redo and auto tone have empty cases, cancel asks before
     * finishing, confirm saves, and the rest open an editor screen.
     */
    @OnClick({R.id.btn_undo, R.id.btn_redo, R.id.btn_wrong, R.id.btn_right, R.id.btn_background, R.id.btn_transform, R.id.btn_effects, R.id.btn_customize, R.id.btn_tone, R.id.btn_autotone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_undo:
                break;
            case R.id.btn_redo:
                break;
            case R.id.btn_wrong:
                // The dialog is not cancelable, so only Yes or No closes it; Yes finishes this
                // activity and No just dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage(getString(R.string.are_you_sure_you_want_to_exit))
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();

                break;
            case R.id.btn_right:
                // Storage is asked for first, so the file is written only once it may be.
                askCompactPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        saveImage();
                    }

                    // If the permission is refused, nothing is saved and no message is shown.
                    @Override
                    public void permissionDenied() {
                    }

                    @Override
                    public void permissionForeverDenied() {
                    }
                });

                break;
            // Each editor is started with no extras; EffectsActivity, for one, reads the picture
            // from MainActivity.editedImage.
            case R.id.btn_background:
                startActivity(new Intent(HomeActivity.this, CropView.class));
                break;
            case R.id.btn_transform:
                startActivity(new Intent(HomeActivity.this, BackgroundActivity.class));
                break;
            case R.id.btn_effects:
                startActivity(new Intent(HomeActivity.this, EffectsActivity.class));
                break;
            case R.id.btn_customize:
                startActivity(new Intent(HomeActivity.this, CustomizeActivity.class));
                break;
            case R.id.btn_tone:
                startActivity(new Intent(HomeActivity.this, ToneActivity.class));
                break;
            case R.id.btn_autotone:
                break;

        }
    }

    /**
     * Shows the banner and reloads the shared image each time the screen becomes visible, so
     * changes stored by an editor appear on return. When there is no image, the launcher icon is
     * decoded and stored as MainActivity.editedImage, so later screens and saving find a non-null
     * bitmap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AdmobUtils admobUtils = new AdmobUtils(HomeActivity.this, adView);
        admobUtils.showBannerAds();

        //Home Activity Image  View
        if (MainActivity.editedImage != null) {
            try {
                width = MainActivity.editedImage.getWidth();
                height = MainActivity.editedImage.getHeight();

                ivImage.setImageBitmap(MainActivity.editedImage);
                rotatePanZoom(width, height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MainActivity.editedImage = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            width = MainActivity.editedImage.getWidth();
            height = MainActivity.editedImage.getHeight();
            ivImage.setImageBitmap(MainActivity.editedImage);
            rotatePanZoom(width, height);
        }
    }

    /**
     * Writes MainActivity.editedImage as a PNG into Global.AppFolder under the external storage
     * root. The name comes from the folder name and a timestamp to the second, so a save at
     * 14:05:09 gives <AppFolder>_IMG_<yyyyMMdd>_140509.png. Nothing happens when there is no
     * image. Two saves in the same second use the same name: createNewFile leaves the existing
     * file, and the stream overwrites it.
     */
    private void saveImage() {
        if (MainActivity.editedImage != null) {
            /* Create Image Final Name And Save the Image */
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String appFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Global.AppFolder;
            try {
                File appFolder = new File(appFolderPath);
                // If the folder still cannot be made, opening the stream below throws and the
                // catch shows the failure toast.
                if (!appFolder.exists()) {
                    appFolder.mkdirs();
                }

                File image_file = new File(appFolderPath, Global.AppFolder + "_IMG_" + timeStamp + ".png");
                image_file.createNewFile();
                OutputStream ostream = new FileOutputStream(image_file);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                MainActivity.editedImage.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                ostream.flush();
                ostream.close();

                /* Mount Image In External Storage To See Image in Gallery */
                askCompactPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResult() {
                    @Override
                    public void permissionGranted() {
                        //permission granted
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(image_file));
                        sendBroadcast(intent);
                    }

                    @Override
                    public void permissionDenied() {
                        //permission denied
                    }

                    @Override
                    public void permissionForeverDenied() {
                        // user has check 'never ask again'
                    }

                });
                // The folder listing is started whatever the outcome of the permission request
                // above.
                Intent intent = new Intent(HomeActivity.this, ListAppFolderFilesActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                Log.e("saveToExternalStorage()", String.valueOf(e.getMessage()));
                Toast.makeText(this, "The image could not be saved", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Resets the view to a starting pose: the image is scaled by mScaleFactor and centred on
     * (width/2, height/2). For a 1000x600 bitmap at scale 0.8, the scaled size is 800x480 and the
     * translation is (500-400, 300-240) = (100, 60). The method also makes this activity the
     * view's touch listener and creates fresh gesture detectors.
     */
    public void rotatePanZoom(int width, int height) {
        mFocusX = width / 2.0f;
        mFocusY = height / 2.0f;

        final ImageView view = findViewById(R.id.iv_image);
        view.setOnTouchListener(this);

        mImageHeight = height;
        mImageWidth = width;

        float newX = (mImageWidth * mScaleFactor / 2);
        float newY = (mImageHeight * mScaleFactor / 2);
        // Reset first, so a return to this screen does not scale and shift the image again.
        mMatrix.reset();
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postTranslate(mFocusX - newX,
                mFocusY - newY);
        view.setImageMatrix(mMatrix);

        System.out.println("MFocus x:" + mFocusX + "MFocus y:" + mFocusY + "Nex x" + (mFocusX - newX) + "New Y:" + (mFocusY - newY));

        mScaleDetector = new ScaleGestureDetector(HomeActivity.this, new ScaleListener());
        mRotateDetector = new RotateGestureDetector(HomeActivity.this, new RotateListener());
        mMoveDetector = new MoveGestureDetector(HomeActivity.this, new MoveListener());
        mShoveDetector = new ShoveGestureDetector(HomeActivity.this, new ShoveListener());

    }

    /**
     * Every event goes to all four detectors first, so their listeners update the shared fields
     * before the matrix is rebuilt from scratch. The matrix is built by scaling, then rotating
     * about the scaled image's centre, then moving that centre to the focus point. For a 1000x600
     * image at scale 2 and 30 degrees, the image becomes 2000x1200, is turned about (1000, 600),
     * and that point is shifted onto (mFocusX, mFocusY). Returning true keeps the view receiving
     * the rest of the gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        System.out.println("****" + v);

        mScaleDetector.onTouchEvent(event);
        mRotateDetector.onTouchEvent(event);
        mMoveDetector.onTouchEvent(event);
        mShoveDetector.onTouchEvent(event);

        float newX = (mImageWidth * mScaleFactor / 2);
        float newY = (mImageHeight * mScaleFactor / 2);

        mMatrix.reset();

        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postRotate(mRotationDegrees, newX, newY);

        mMatrix.postTranslate(mFocusX - newX,
                mFocusY - newY);
        ImageView imageView = (ImageView) v;
        imageView.setImageMatrix(mMatrix);
        imageView.setAlpha(mAlpha);

        return true;
    }

    private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            mAlpha += detector.getShovePixelsDelta();
            if (mAlpha > 255)
                mAlpha = 255;
            else if (mAlpha < 0)
                mAlpha = 0;
            mAlpha = 255;
            return true;
        }
    }

    public class ScaleLitener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            float mScaleFactor = Math.max(0.1f, Math.min(detector.getScaleFactor(), 0.5f));
            matrix.setScale(mScaleFactor, mScaleFactor);
            ivImage.setImageMatrix(matrix);
            return true;
        }

    }


    /**
     * Multiplies the running scale by each step's factor, so a pinch compounds: at 0.8, two steps
     * of 1.5 give 0.8 x 1.5 x 1.5 = 1.8, and a long spread stops at 10.
     */
    private class ScaleListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));

            return true;
        }
    }

    /**
     * Subtracts each rotation delta, so the stored angle has the opposite sign to the detector's
     * delta; onTouch applies it with postRotate.
     */
    private class RotateListener
            extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    /**
     * Adds the focus movement since the last event to the stored focus, so the image centre
     * follows the fingers when onTouch translates the matrix.
     */
    private class MoveListener
            extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;
            return true;
        }
    }

}
