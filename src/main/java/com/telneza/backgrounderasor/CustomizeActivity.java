/*
 * Lets the user build on the shared image held in MainActivity.editedImage. A background can come
 * from a thumbnail grid or from the gallery and goes into the lower image view; text comes back
 * from TextFormatActivity as a bitmap and becomes a sticker; a brush chosen in BrushSelectActivity
 * turns on the paint view. The undo and redo buttons step through MainActivity.bitmapArrayList
 * using two indexes that onResume resets. Confirming draws the whole rl_image layout into one
 * bitmap, stores it as editedImage, appends it to that history and closes. Gallery photos are read
 * several times from the same URI: EXIF orientation first, then bounds to fix the target size,
 * then a sampled decode that is scaled and rotated.
 */
package com.telneza.backgrounderasor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.telneza.adapter.ImageAdepterForBOSTItem;
import com.telneza.drawing.Brush;
import com.telneza.drawing.Brushes;
import com.telneza.drawing.PaintView;
import com.telneza.new_sticker.StickerView;
import com.telneza.utils.AdmobUtils;
import com.telneza.utils.AllStaticData;
import com.telneza.utils.ArrayListForCheckBOSTItem;
import com.telneza.utils.Global;
import com.jess.ui.TwoWayAdapterView;
import com.jess.ui.TwoWayGridView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import permission.auron.com.marshmallowpermissionhelper.ActivityManagePermission;
import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

/**
 * Views come from ButterKnife, and the runtime permission prompt comes from the
 * ActivityManagePermission base class.
 */
public class CustomizeActivity extends ActivityManagePermission {
    @BindView(R.id.rl_image)
    RelativeLayout rl_Image;
    @BindView(R.id.TextLayout)
    FrameLayout TextLayout;
    @BindView(R.id.StickerLayout)
    FrameLayout StickerLayout;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.paint_view)
    PaintView paintview;
    @BindView(R.id.img_blur)
    ImageView imgBlur;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.btn_redo)
    Button btnRedo;
    @BindView(R.id.btn_undo)
    Button btnUndo;
    @BindView(R.id.btn_wrong)
    Button btnWrong;
    @BindView(R.id.btn_text)
    Button btnText;
    @BindView(R.id.btn_draw)
    Button btnDraw;
    @BindView(R.id.btn_masking)
    Button btnMasking;
    @BindView(R.id.btn_addimage)
    Button btnAddimage;
    /**
     * Screen width in pixels. getBitMap sets it and uses it as the longer side of the target size
     * for a gallery photo.
     */
    private int display_width;
    /**
     * Holds the history bitmap that undo or redo showed last.
     */
    private Bitmap effectBitmap;
    /**
     * Backs the grid adapter, and the grid click listener reads it by position, so the list and
     * the adapter have to stay in step. btn_masking rebuilds it.
     */
    private ArrayList<ArrayListForCheckBOSTItem> checkBOSTItems = new ArrayList<>();
    public static final int SELECT_PHOTO = 200;
    public static Uri mImageCaptureUri = null;
    public static String selected_imageUri;
    ArrayListForCheckBOSTItem checkBOSTItem;
    @BindView(R.id.gridview_)
    TwoWayGridView gridviewForBOSTCatagory_;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Target size that getAspectRatio writes and getResizedOriginalBitmap reads, so the first must
     * run before the second.
     */
    private int imagewidth;
    private int imageheight;
    private static final int REQUEST_BRUSH_SELECT = 3;
    /**
     * Sent to BrushSelectActivity so it opens on the current brush. It changes only when setBrush
     * accepts an id.
     */
    private int mCurrentBrushId = 0;
    /**
     * Holds the last color passed to setColor, which is the chosen brush's default.
     */
    private int mDrawingColor = 0xFF4488cc;
    private int undoPos = -1;
    private int redoPos = -1;
    /**
     * Keeps the paint view visible through onResume after a brush is picked. The text, add-image
     * and masking buttons clear it.
     */
    private boolean isDrawSelected = false;
    /**
     * Text stickers added in this screen. Their focus is cleared before a capture, and a sticker
     * leaves the list when it is deleted.
     */
    List<StickerView> mStickers = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize);
        // Binding has to happen before setContents, which uses the bound views at once.
        ButterKnife.bind(this);
        setContents();
    }

    private void setContents() {
        // At the start, both layers show the same edited image, with ivImage above the blur layer.
        ivImage.setImageBitmap(MainActivity.editedImage);
        imgBlur.setImageBitmap(MainActivity.editedImage);
        ivImage.bringToFront();
        paintview.setVisibility(View.GONE);
        gridviewForBOSTCatagory_.setOnItemClickListener(new TwoWayAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(TwoWayAdapterView<?> adapterView, View view, int i, long l) {
                // An item changes the background only if its type flag is true, and btn_masking
                // sets that flag on every item it creates.
                if (checkBOSTItems.get(i).getType()) {

                    imgBlur.setImageDrawable(null);
                    imgBlur.setImageResource(checkBOSTItems.get(i).getDrawableOrignal());
                }
            }
        });
    }

    @OnClick({R.id.btn_right, R.id.btn_wrong, R.id.btn_undo, R.id.btn_redo, R.id.btn_draw, R.id.btn_masking,R.id.btn_text, R.id.btn_addimage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_text:
                isDrawSelected = false;
                // Brings the sticker layer to the top, so text added on return sits above the
                // image and any drawing.
                StickerLayout.bringToFront();
                gridviewForBOSTCatagory_.setVisibility(View.GONE);
                // Request code 1 matches the text-sticker case in onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(), TextFormatActivity.class), 1);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.btn_redo:

                // Redo shows the history entry after the one shown (redoPos), while there is one.
                if (redoPos < (MainActivity.bitmapArrayList.size() - 1)) {
                    redoPos++;
                    effectBitmap = MainActivity.bitmapArrayList.get(redoPos);
                    ivImage.setImageBitmap(effectBitmap);
                    undoPos = redoPos - 1;
                }

                break;

            case R.id.btn_undo:

                // Undo shows the entry at undoPos, then steps back one. Once undoPos is below 0,
                // further taps do nothing.
                if (MainActivity.bitmapArrayList.size() > 0 && undoPos >= 0) {
                    effectBitmap = MainActivity.bitmapArrayList.get(undoPos);
                    ivImage.setImageBitmap(effectBitmap);
                    redoPos = undoPos;
                    undoPos--;
                }
                break;

            case R.id.btn_wrong:
                finish();
                break;

            case R.id.btn_addimage:
                // Puts ivImage back above imgBlur, and the picked photo is then loaded into
                // imgBlur.
                ivImage.bringToFront();
                isDrawSelected = false;
                openGallary();
                gridviewForBOSTCatagory_.setVisibility(View.GONE);
                break;
            case R.id.btn_right:
                // Clears sticker focus before the capture so that sticker state is not drawn into
                // the saved image.
                resetStickersFocus();
                MainActivity.editedImage = viewToBitmap(rl_Image);
                // Adds the result to the history so that the next onResume computes undoPos with
                // it included.
                MainActivity.bitmapArrayList.add(MainActivity.editedImage);
                finish();
                break;
            case R.id.btn_masking:
                ivImage.bringToFront();
                isDrawSelected = false;
                // Clearing first keeps repeated taps from adding duplicate grid items.
                checkBOSTItems.clear();
                // Reads the original-image array at the same index as the thumbnail array, so the
                // originals must be at least as many as the thumbnails.
                for (int i = 0; i < AllStaticData.RBackgtoundOneThumb.length; i++) {
                    checkBOSTItem = new ArrayListForCheckBOSTItem();
                    checkBOSTItem.setID("0");
                    checkBOSTItem.setType(true);
                    checkBOSTItem.setDrawableThumb(AllStaticData.RBackgtoundOneThumb[i]);
                    checkBOSTItem.setDrawableOrignal(AllStaticData.RBackgtoundOneOrignal[i]);
                    checkBOSTItems.add(checkBOSTItem);
                }
                gridviewForBOSTCatagory_.setAdapter(new ImageAdepterForBOSTItem(getApplicationContext(), checkBOSTItems));
                gridviewForBOSTCatagory_.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_draw:
                gridviewForBOSTCatagory_.setVisibility(View.GONE);
                Intent intent = new Intent(this, BrushSelectActivity.class);
                // Brush type 0 is sent with the current brush id so the picker can mark the
                // selection.
                intent.putExtra("brushId", mCurrentBrushId);
                intent.putExtra("brushType", 0);
                startActivityForResult(intent, REQUEST_BRUSH_SELECT);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO:
                    // Keeps the picked URI in statics. getBitMap reads the string form.
                    mImageCaptureUri = data.getData();
                    // The gallery answers with a content URI, so ExifInterface and BitmapFactory
                    // read the picked photo through the content resolver.
                    selected_imageUri = data.getData().toString();
                    Global.printLog("SELECT_PHOTO", "1--" + selected_imageUri);
                    getBitMap();
                    break;
                case REQUEST_BRUSH_SELECT:
                    Global.printLog("REQUEST_BRUSH_SELECT", "====3");
                    // onActivityResult runs before onResume, so setting the flag here keeps the
                    // paint view from being hidden on return.
                    isDrawSelected = true;
                    paintview.setVisibility(View.VISIBLE);
                    paintview.bringToFront();
                    // Falls back to brush 0 if the picker sent no id.
                    int brushId = data.getIntExtra("brushId", 0);
                    setBrush(brushId);
                    break;
                case 1:
                    if (resultCode == Activity.RESULT_OK) {
                        resetStickersFocus();
                        // TextFormatActivity returns the rendered text as encoded bytes under the
                        // "Bitmap" key. A byte array that cannot be decoded gives null, and then
                        // no sticker is added.
                        byte[] byteArray = data.getByteArrayExtra("Bitmap");
                        Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        if (bmp != null) {
                            final StickerView image = new StickerView(getApplicationContext());
                            // Each sticker fills the sticker layer, so it can be dragged anywhere
                            // over the image.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                            params.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                            StickerLayout.addView(image, params);
                            image.setWaterMark(bmp);
                            mStickers.add(image);
                            // Removing a deleted sticker from the list keeps resetStickersFocus
                            // from touching views that are no longer there.
                            image.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                                @Override
                                public void onDelete(StickerView sticker) {
                                    if (mStickers.contains(sticker))
                                        mStickers.remove(sticker);
                                }
                            });
                        }
                    }
                    break;
            }
        }
    }

    private void setBrush(int brushId) {
        Brush[] brushes = Brushes.get(getApplicationContext());
        // Ids outside the range of known brushes are ignored. The brush, the color and
        // mCurrentBrushId then stay as they were.
        if (brushId >= 0 && brushId < brushes.length) {
            if (paintview != null) {
                paintview.setBrush(brushes[brushId]);
                // Choosing a brush also resets the drawing color to that brush's default.
                setColor(brushes[brushId].defaultColor);
                mCurrentBrushId = brushId;
            }
        }
    }

    private void setColor(int color) {
        paintview.setDrawingColor(color);
        mDrawingColor = color;
    }

    private void resetStickersFocus() {
        for (StickerView sticker : mStickers) {
            sticker.setFocusable(false);
        }
    }

    private void openGallary() {
        // The gallery opens whether permission is granted or denied. Only a permanent denial sends
        // the user to the app's system settings.
        askCompactPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                startGallary();
            }

            @Override
            public void permissionDenied() {
                startGallary();
            }

            @Override
            public void permissionForeverDenied() {
                openSettingsApp(CustomizeActivity.this);
            }
        });
    }

    private void startGallary() {
        // The pick result comes back to onActivityResult under SELECT_PHOTO as a content URI.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, SELECT_PHOTO);
    }

    private void getBitMap() {
        Bitmap mBitmap = null;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Reads the current display width. getAspectRatio makes this the longer side of the scaled
        // photo.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        display_width = displaymetrics.widthPixels;

        // Order matters here. getAspectRatio sets imagewidth and imageheight before
        // getResizedOriginalBitmap uses them, and the rotation is applied only after scaling.
        float orientation = getImageOrientation(selected_imageUri);
        getAspectRatio(selected_imageUri, display_width);
        mBitmap = getResizedOriginalBitmap(selected_imageUri, orientation);
        Global.printLog("mBitmap SELECT_PHOTO", mBitmap + "");
        // A null result from decoding leaves the background empty.
        imgBlur.setImageDrawable(null);
        imgBlur.setImageBitmap(mBitmap);
    }


    private float getImageOrientation(String string) {
        ExifInterface ei;
        float rotationInDegrees = 0;
        try {
            InputStream in = getContentResolver().openInputStream(Uri.parse(string));
            ei = new ExifInterface(in);
            in.close();
            // Only the three plain rotation tags map to degrees. A missing tag, a mirrored tag or
            // a failed read all give 0.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationInDegrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationInDegrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationInDegrees = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotationInDegrees;
    }

    private void getAspectRatio(String string, float display_pic_width) {
        float excepted_pic_width = 0;
        float excepted_pic_height = 0;
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        // Decodes only the bounds into outWidth and outHeight, with no pixel memory allocated.
        bmpFactoryOptions.inJustDecodeBounds = true;
        try {
            InputStream in = getContentResolver().openInputStream(Uri.parse(string));
            BitmapFactory.decodeStream(in, null, bmpFactoryOptions);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        float originalimagewidth = bmpFactoryOptions.outWidth;
        float originalimageheight = bmpFactoryOptions.outHeight;

        // Above 1 means landscape, and the width is fitted to the display. For example, 4000x3000
        // on a 1080 display gives 1080x810, while 3000x4000 gives 810x1080.
        float aspectratio_width_height = originalimagewidth / originalimageheight;
        // A square image takes the else branch, so both sides equal the display width.
        if (aspectratio_width_height > 1) {
            excepted_pic_width = display_pic_width;
            excepted_pic_height = (display_pic_width) / aspectratio_width_height;
        } else {
            excepted_pic_width = display_pic_width * aspectratio_width_height;
            excepted_pic_height = display_pic_width;

        }
        imagewidth = (int) excepted_pic_width;
        imageheight = (int) excepted_pic_height;
    }


    private Bitmap getResizedOriginalBitmap(String string, float orientation) {
        int inSampleSize = 1;
        BitmapFactory.Options options;
        int height;
        int width;
        int prefer_width;
        int prefer_height;
        try {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            InputStream in = getContentResolver().openInputStream(Uri.parse(string));
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            height = options.outHeight;
            width = options.outWidth;

            prefer_width = imagewidth;
            prefer_height = imageheight;
        } catch (IOException e) {
            return null;
        }

        // Double the sample size until half the sampled width no longer exceeds the preferred width
        while (true) {
            // Example: a 4000-wide photo with a 1080 target halves once to 2000, since 4000/2
            // exceeds 1080 but 2000/2 does not. It then decodes with sample size 2 and scales by
            // 1080/2000 = 0.54, giving a width of 1080.
            if (width / 2 <= prefer_width) {
                // The scale uses the halved width and height, which track the sampled bitmap's
                // size, so the output comes out close to the target size.
                float scaleWidth = ((float) prefer_width / width);
                float scaleHeight = ((float) prefer_height / height);

                options.inJustDecodeBounds = false;
                options.inDither = false;
                options.inSampleSize = inSampleSize;
                // inScaled false stops density scaling, so the only size changes are the sample
                // size and the matrix.
                options.inScaled = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                try {
                    InputStream in = getContentResolver().openInputStream(Uri.parse(string));
                    Bitmap sampledSrcBitmap = BitmapFactory.decodeStream(in, null, options);
                    in.close();
                    // A file that is not an image decodes to null, and no bitmap is returned.
                    if (sampledSrcBitmap == null) {
                        return null;
                    }
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    // Rotates after scaling, so a photo tagged 90 degrees with a 1080x810 target
                    // comes out 810x1080.
                    matrix.postRotate(orientation);
                    // Filtering smooths the scaled pixels.
                    return Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            width = width / 2;
            height = height / 2;
            inSampleSize = inSampleSize * 2;
        }
    }

    public Bitmap viewToBitmap(View view) {
        // The view has to be laid out first, because Bitmap.createBitmap throws for a width or
        // height of zero. Everything drawn by rl_image and its children is included.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);
        return b;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the paint view on every return except the one that follows a brush selection.
        if (!isDrawSelected) {
            paintview.setVisibility(View.GONE);
        }
        Global.printLog("REQUEST_BRUSH_SELECT", "=onResume===3");
        // A banner ad request is made on every resume.
        AdmobUtils admobUtil = new AdmobUtils(this, adView);
        admobUtil.showBannerAds();
        // Each resume points redoPos at the last history entry, the image shown, and undoPos at the
        // one before it. With nothing older, undoPos is below 0, which disables undo.
        undoPos = MainActivity.bitmapArrayList.size() - 2;
        redoPos = undoPos + 1;
    }
}
