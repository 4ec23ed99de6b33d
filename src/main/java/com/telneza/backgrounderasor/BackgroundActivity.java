/*
 * Edits the current image from MainActivity. onResume loads MainActivity.editedImage into
 * effectBitmap once, and each button then replaces effectBitmap with a new resized, rotated,
 * cropped or flipped bitmap and shows it. Cropping goes out through getImageUri and UCrop and
 * comes back in onActivityResult. Undo and redo swap effectBitmap for entries of
 * MainActivity.bitmapArrayList, with undoPos and redoPos tracking the position. Only the confirm
 * button writes effectBitmap back to MainActivity and appends it to that list, while the cancel
 * button just finishes.
 */
package com.telneza.backgrounderasor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.telneza.animation.FlipAnimationX;
import com.telneza.animation.FlipAnimationY;
import com.telneza.utils.AdmobUtils;
import com.telneza.utils.Global;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class BackgroundActivity extends AppCompatActivity {
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.btn_resize)
    Button btnResize;
    @BindView(R.id.btn_rotate)
    Button btnRotate;
    @BindView(R.id.btn_ratio)
    Button btnRatio;
    @BindView(R.id.btn_flip_hori)
    Button btnFlipHori;
    @BindView(R.id.btn_flip_verti)
    Button btnFlipVerti;
    @BindView(R.id.btn_undo)
    Button btnUndo;
    @BindView(R.id.btn_redo)
    Button btnRedo;

    /**
     * The working image. It stays null until the first onResume, which is how onResume tells a
     * first visit from a return.
     */
    private Bitmap effectBitmap = null;
    @BindView(R.id.btn_wrong)
    Button btnWrong;
    @BindView(R.id.btn_right)
    Button btnRight;

    /**
     * Indexes into MainActivity.bitmapArrayList: redoPos is the entry shown and undoPos the one
     * before it. The newest entry is the image shown on entry, so undoPos is below 0 when there is
     * nothing older.
     */
    private int undoPos = -1, redoPos = -1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        // Binding runs after setContentView so the annotated views and click targets exist in the
        // inflated layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        AdmobUtils admobUtils = new AdmobUtils(this, adView);
        admobUtils.showBannerAds();

        // This loads only on the first resume, so a return from the crop screen or from another
        // app keeps the unsaved edits and the undo positions.
        if (effectBitmap == null) {
            effectBitmap = MainActivity.editedImage;
            ivImage.setImageBitmap(MainActivity.editedImage);

            // With three history entries, undoPos becomes 1 and redoPos 2, the newest. With one
            // entry they are −1 and 0.
            undoPos = MainActivity.bitmapArrayList.size() - 2;
            redoPos = undoPos + 1;
        }

    }

    @OnClick({R.id.btn_flip_hori, R.id.btn_flip_verti, R.id.btn_ratio, R.id.btn_resize, R.id.btn_rotate, R.id.btn_undo, R.id.btn_redo, R.id.btn_right, R.id.btn_wrong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_resize:
                // Each press grows the image by 100 pixels in both directions, so 400×300 becomes
                // 500×400 and the aspect ratio drifts.
                effectBitmap = scaleBitmap(effectBitmap, (effectBitmap.getWidth() + 100), (effectBitmap.getHeight() + 100));
                ivImage.setImageBitmap(effectBitmap);
                break;

            case R.id.btn_rotate:
                // −90 degrees turns the image a quarter turn anticlockwise, swapping its width and
                // height.
                effectBitmap = rotateImage(effectBitmap, -90);
                ivImage.setImageBitmap(effectBitmap);
                break;

            case R.id.btn_ratio:
                // UCrop takes a Uri, so the bitmap is first inserted into the media store. A null
                // Uri stops the crop here.
                Uri imageUri = getImageUri(effectBitmap);
                Global.printLog("crop uri", "" + imageUri);
                if (imageUri == null) {
                    Toast.makeText(this, "The image could not be stored for cropping", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The cropped result is written to croppedImage.png in the cache directory,
                // replacing the file from any earlier crop.
                UCrop uCrop = UCrop.of(imageUri, Uri.fromFile(new File(getCacheDir(), "croppedImage.png")));
                uCrop.withOptions(getUcropOptions());
                // The result comes back to onActivityResult under UCrop.REQUEST_CROP.
                uCrop.start(BackgroundActivity.this);
                break;

            case R.id.btn_flip_hori:
                flipX();
                break;

            case R.id.btn_flip_verti:
                flipY();
                break;

            case R.id.btn_undo:
                Global.printLog("bitmapArrayList", MainActivity.bitmapArrayList.size() + "===" + undoPos);

                // Undo walks back through the older history entries. Below 0 a press does nothing.
                if (MainActivity.bitmapArrayList.size() > 0 && undoPos >= 0) {
                    // With undoPos at 1, a press shows entry 1 and leaves redoPos at 1 and undoPos
                    // at 0. The next press shows entry 0 with undoPos at −1, after which presses
                    // do nothing. Any unconfirmed edits in effectBitmap are dropped.
                    effectBitmap = MainActivity.bitmapArrayList.get(undoPos);
                    ivImage.setImageBitmap(effectBitmap);
                    redoPos = undoPos;
                    undoPos--;
                }
                break;

            case R.id.btn_redo:

                Global.printLog("bitmapArrayList", MainActivity.bitmapArrayList.size() + "===" + redoPos);


                // This loads the entry after the one shown, while there is one.
                if (redoPos < MainActivity.bitmapArrayList.size() - 1) {
                    // From redoPos 0 in a three-entry list, a press shows entry 1 and sets undoPos
                    // back to 0.
                    redoPos++;
                    effectBitmap = MainActivity.bitmapArrayList.get(redoPos);
                    ivImage.setImageBitmap(effectBitmap);
                    undoPos = redoPos - 1;
                }
                break;

            case R.id.btn_wrong:
                // Finishing without touching MainActivity discards every edit made on this screen.
                finish();
                break;

            case R.id.btn_right:
                // Confirming appends to the history, so the next visit shows this image and undo
                // starts from the one before it.
                MainActivity.editedImage = effectBitmap;
                MainActivity.bitmapArrayList.add(MainActivity.editedImage);
                finish();
                break;
        }
    }

    /**
     * Crops are saved as PNG at quality 90, start with a 1:1 frame and can be reshaped freely. The
     * colours come from the app theme.
     */
    public UCrop.Options getUcropOptions() {
        UCrop.Options options = new UCrop.Options();

        //set format of crop image
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(90);

        options.setActiveWidgetColor(getResources().getColor(R.color.colorPrimaryDark));

        //set toolbar colour
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        //set status bar colour
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        options.setCropFrameColor(getResources().getColor(R.color.colorAccent));
        //set aspect ratio options
        options.setFreeStyleCropEnabled(true);
        options.withAspectRatio(1, 1);
        return options;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed crop returns another result code and leaves effectBitmap as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:

                    final Uri resultUri = UCrop.getOutput(data);
                    try {
                        // The cropped file is read back as a new bitmap. If that read throws, the
                        // previous image stays shown.
                        effectBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        ivImage.setImageBitmap(effectBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }

    public Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage returns null on failure, and so does this.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), inImage, Global.AppFolder, null);
        return path == null ? null : Uri.parse(path);
    }

    private Bitmap rotateImage(Bitmap bitmap, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap with the rotating matrix returns a new, filtered bitmap and leaves the
        // input bitmap as it was.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    private void flipX() {
        View view_linear = findViewById(R.id.lnr_image);
        View view_image = findViewById(R.id.iv_image);

        // The same image view is passed as both views, and the animation runs on its container,
        // lnr_image.
        FlipAnimationX flipanimationx = new FlipAnimationX(view_image, view_image);
        view_linear.startAnimation(flipanimationx);

        flipanimationx.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The bitmap is mirrored as the turn begins but only shown once it ends, so the
                // new image appears after the turn.
                effectBitmap = flipImage(effectBitmap, 2);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivImage.setImageBitmap(effectBitmap);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void flipY() {
        View view_linear = findViewById(R.id.lnr_image);
        View view_image = findViewById(R.id.iv_image);

        FlipAnimationY flipanimationy = new FlipAnimationY(view_image, view_image);
        view_linear.startAnimation(flipanimationy);

        flipanimationy.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // flipType 1 mirrors the image top to bottom, matching a turn about the horizontal
                // axis.
                effectBitmap = flipImage(effectBitmap, 1);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivImage.setImageBitmap(effectBitmap);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private Bitmap flipImage(Bitmap bitmap, int flipType) {
        Matrix matrix = new Matrix();
        // Type 1 scales y by −1, a top-to-bottom mirror, and type 2 scales x by −1, a
        // left-to-right mirror. Any other value returns null.
        switch (flipType) {
            case 1:
                matrix.preScale(1.0f, -1.0f);
                break;
            case 2:
                matrix.preScale(-1.0f, 1.0f);
                break;
            default:
                return null;
        }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        // The source is drawn a second time over the scaled copy using the same factors. For
        // example, growing from 400 to 500 pixels wide gives a factor of 1.25.
        Bitmap output = Bitmap.createScaledBitmap(bitmap, wantedWidth, wantedHeight, true);
        Canvas canvas = new Canvas(output);
        Matrix m = new Matrix();
        // The float casts keep the factor fractional, whereas integer division would give 500 /
        // 400 = 1.
        m.setScale((float) wantedWidth / bitmap.getWidth(), (float) wantedHeight / bitmap.getHeight());
        canvas.drawBitmap(bitmap, m, new Paint());
        return output;
    }

}
