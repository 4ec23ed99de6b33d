/*
 * Shows the shared edited image with a strip of filter previews, applies the tapped filter to the
 * image, and lets a seek bar tune that filter. On create, a background task builds the effect
 * names and thumbnails and adds one row per effect. A row tap starts another task that gets the
 * filter from GPUImageFilterTools and installs it on the one GPUImage instance. That task then
 * renders a filtered copy of MainActivity.editedImage into effectBitmap. Seek bar moves adjust the
 * current filter, and releasing the bar renders again. Confirm writes the result back to
 * MainActivity and returns to HomeActivity; cancel just finishes.
 */
package com.telneza.backgrounderasor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.telneza.utils.AdmobUtils;
import com.telneza.utils.DialogUtils;
import com.telneza.utils.EffectsThumbnail;
import com.telneza.utils.GPUImageFilterTools;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class EffectsActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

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
    @BindView(R.id.lnr_effects)
    LinearLayout lnrEffects;
    @BindView(R.id.pic_seekbar)
    SeekBar picSeekbar;
    @BindView(R.id.adView)
    AdView adView;

    private LayoutInflater layoutInflater;
    /**
     * Holds the latest filtered image. btn_right copies this bitmap into MainActivity.editedImage,
     * and stores nothing while it is null.
     */
    private Bitmap effectBitmap = null;
    /**
     * Effect names in the order that gives each its index; the row loop passes that index on to
     * the tap handler and GPUImageFilterTools.Applyeffects, so inserting or reordering entries
     * changes which filter each row applies.
     */
    private ArrayList<String> arr_filterEffects = new ArrayList<>();
    /**
     * Preview thumbnails filled by EffectsThumbnail.createGalleryImageList; the row loop reads one
     * per name by the same index, so this list must hold at least as many entries as
     * arr_filterEffects.
     */
    private ArrayList<Bitmap> arr_filterEffectsImages = new ArrayList<>();

    /**
     * mGPUImage is the single renderer shared by the tap task, the seek bar and confirm; mFilter
     * is its current filter, and mFilterAdjuster maps seek bar progress onto that filter. The
     * adjuster stays null until the first filter is chosen, which is why onProgressChanged checks
     * it.
     */
    private GPUImage mGPUImage;
    private GPUImageFilter mFilter;
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        ButterKnife.bind(this);
        setContents();

    }

    /**
     * Prepares the renderer and the preview, then starts the thumbnail task. effectBitmap starts
     * as a mutable copy of the edited image, so confirming without picking an effect stores an
     * unchanged copy.
     */
    private void setContents() {
        //Create GPU Image with content
        mGPUImage = new GPUImage(this);

        layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater = LayoutInflater.from(this);

        // Set Edited Image
        if (MainActivity.editedImage != null) {
            ivImage.setImageBitmap(MainActivity.editedImage);
        }
        // Clears any rows from an earlier build before the task adds a fresh set.
        lnrEffects.removeAllViews();
        new setEffectAsnyTask().execute();

        if (MainActivity.editedImage != null) {
            effectBitmap = MainActivity.editedImage.copy(
                    MainActivity.editedImage.getConfig(), true);
        }
        picSeekbar.setOnSeekBarChangeListener(this);

    }

    /**
     * Runs on the worker thread of setEffectAsnyTask. clear() keeps a repeated run from appending
     * a second copy of the names. The thumbnails are made from one bundled drawable together with
     * mFilter, which is still null here because no effect has been tapped yet. A failure while
     * making them is only printed.
     */
    private void addDataIntoArrayList() {
        arr_filterEffects.clear();
        arr_filterEffects.add("Gray");   //0
        arr_filterEffects.add("Hue");   //1
        arr_filterEffects.add("Bright");  //2
        arr_filterEffects.add("Satiety");   //3
        arr_filterEffects.add("Contrast");    //4
        arr_filterEffects.add("Red");        //5
        arr_filterEffects.add("Green"); //6
        arr_filterEffects.add("Blue"); //7
        arr_filterEffects.add("Emboss");   //8
        arr_filterEffects.add("Sharpen");    //9
        arr_filterEffects.add("Poster");        //10
        arr_filterEffects.add("Whiten"); //11
        arr_filterEffects.add("Expose"); //12
        arr_filterEffects.add("Shadow");    //13
        arr_filterEffects.add("Mono");   //14
        arr_filterEffects.add("Vignette");    //15
        arr_filterEffects.add("Tone");        //16
        arr_filterEffects.add("Sepia"); //17
        arr_filterEffects.add("Gamma"); //18
        arr_filterEffects.add("Invert");   //19
        arr_filterEffects.add("Pixel");    //20
        arr_filterEffects.add("3*3");        //21
        arr_filterEffects.add("Sobel"); //22
        arr_filterEffects.add("Group"); //23

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_effectbg);
        try {
            EffectsThumbnail.createGalleryImageList(bitmap, mFilter, arr_filterEffectsImages);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one tappable row from a name, a thumbnail and the effect's index. It is called from
     * doInBackground, so the row is inflated on the worker thread and only attaching it to
     * lnrEffects is posted with runOnUiThread. Rows are appended in call order, so the on-screen
     * order follows the list.
     */
    private void row_filterEffects(final String effectName, Bitmap image, final int position) {
        final View view = layoutInflater.inflate(R.layout.row_filter_effects_item, null);
        try {
            LinearLayout lnrPlugIns = view.findViewById(R.id.lnr_plug_ins);
            TextView tvPluginsName = view.findViewById(R.id.tv_plugins_name);
            tvPluginsName.setText(effectName);

            ImageView ivEffects = view.findViewById(R.id.iv_effects);
            ivEffects.setImageBitmap(image);

            lnrPlugIns.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The filter work runs in a task, and the render lands in its onPostExecute;
                    // the slider visibility below changes at once, ahead of that render.
                    new FilterEffectAsnyTask().execute(position);
                    // Indices 0, 5, 6, 7, 14, 16, 19 and 23 (Gray, Red, Green, Blue, Mono, Tone,
                    // Invert, Group) hide the slider, and every other effect shows it; for
                    // example, tapping Sepia (17) makes it visible.
                    if (position == 0 || position == 14 || position == 16 || position == 19
                            || position == 23 || position == 5 || position == 6 || position == 7) {
                        picSeekbar.setVisibility(View.INVISIBLE);
                    } else {
                        picSeekbar.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Index 2 (Bright) gets a row built, but that row is never attached, so that
                // effect has no entry on screen.
                if (position != 2) {
                    lnrEffects.addView(view);
                }
            }
        });
    }

    /**
     * Applies one effect by index. doInBackground hands the index to GPUImageFilterTools, whose
     * callback installs the filter on mGPUImage. onPostExecute then runs on the UI thread and
     * renders the unfiltered MainActivity.editedImage through that filter into effectBitmap. Each
     * tap renders from the edited image, not from the last result, so effects do not stack.
     */
    private class FilterEffectAsnyTask extends AsyncTask<Integer, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... position) {
            Image_effect(position[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                effectBitmap = mGPUImage.getBitmapWithFilterApplied(MainActivity.editedImage);
                ivImage.setImageBitmap(effectBitmap);
            } catch (NullPointerException e) {
                ivImage.setImageBitmap(MainActivity.editedImage);
                mGPUImage.setImage(MainActivity.editedImage);
            } catch (OutOfMemoryError error) {
                ivImage.setImageBitmap(MainActivity.editedImage);
                mGPUImage.setImage(MainActivity.editedImage);
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Passes the raw seek bar progress to the current filter's adjuster and asks the renderer to
     * redraw. Until a filter has been chosen there is no adjuster, so only the redraw request
     * happens. The adjusted result reaches effectBitmap only when the thumb is released.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mFilterAdjuster != null) {
            mFilterAdjuster.adjust(progress);
        }
        mGPUImage.requestRender();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            // Renders the adjusted filter onto the unfiltered image, as an effect tap does, and
            // keeps it in effectBitmap so that confirm stores it.
            effectBitmap = mGPUImage.getBitmapWithFilterApplied(MainActivity.editedImage);
            ivImage.setImageBitmap(effectBitmap);
        } catch (OutOfMemoryError error) {

        } catch (NullPointerException e) {
            // On a NullPointerException the view shows the last effectBitmap; out-of-memory and
            // other failures leave the view unchanged.
            ivImage.setImageBitmap(effectBitmap);
        } catch (Exception e) {

        }
    }

    /**
     * Called only from FilterEffectAsnyTask.doInBackground, so it runs on that task's worker
     * thread.
     */
    private void Image_effect(int position) {
        GPUImageFilterTools.Applyeffects(position, this, mGPUImageFilterChoosenListener);
    }

    /**
     * Receives the filter for a tapped effect, makes it current through switchFilterTo and
     * requests a redraw; the bitmap the user sees is produced later, in the tap task's
     * onPostExecute.
     */
    private GPUImageFilterTools.OnGpuImageFilterChosenListener mGPUImageFilterChoosenListener = new GPUImageFilterTools.OnGpuImageFilterChosenListener() {
        @Override
        public void onGpuImageFilterChosenListener(final GPUImageFilter filter) {
            switchFilterTo(filter);
            mGPUImage.requestRender();
        }
    };

    /**
     * Installs the new filter and builds a fresh adjuster for it, so the seek bar then drives that
     * filter. A null filter is accepted only while no filter is set; once one is set, a null
     * leaves the current filter and adjuster in place.
     */
    private void switchFilterTo(final GPUImageFilter gpuImageFilter) {
        if (mFilter == null || gpuImageFilter != null) {
            mFilter = gpuImageFilter;
            mGPUImage.setFilter(mFilter);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        }
    }

    /**
     * Builds the effect strip: onPreExecute shows a progress dialog, doInBackground fills the
     * names and thumbnails and creates one row per name, and onPostExecute closes the dialog.
     */
    private class setEffectAsnyTask extends AsyncTask<Void, Void, Void> {
        /**
         * Progress dialog for the build; onPostExecute dismisses it only if it is still showing.
         */
        Dialog mDialog;

        @Override
        protected Void doInBackground(Void... voids) {
            addDataIntoArrayList();
            for (int i = 0; i < arr_filterEffects.size(); i++) {
                row_filterEffects(arr_filterEffects.get(i), arr_filterEffectsImages.get(i), i);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = DialogUtils.displayProgressDialog(EffectsActivity.this);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (mDialog != null && mDialog.isShowing()) {
                DialogUtils.dismissDialog(mDialog);
            }
        }
    }


    /**
     * Undo and redo have empty cases; cancel closes the screen without touching
     * MainActivity.editedImage.
     */
    @OnClick({R.id.btn_undo, R.id.btn_redo, R.id.btn_wrong, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_undo:
                break;
            case R.id.btn_redo:
                break;
            case R.id.btn_wrong:
                finish();
                break;
            case R.id.btn_right:
                // Confirm stores a separate copy, so recycling effectBitmap below does not affect
                // the stored image; that same copy is also appended to
                // MainActivity.bitmapArrayList.
                if (effectBitmap != null) {
                    MainActivity.editedImage = effectBitmap.copy(
                            effectBitmap.getConfig(), true);
                    MainActivity.bitmapArrayList.add(MainActivity.editedImage);
                }

                //Set Image On Main Activity
                ivImage.setImageBitmap(MainActivity.editedImage);
                mGPUImage.setImage(MainActivity.editedImage);

                // Frees the working bitmap once its copy is stored; nulling it means later null
                // checks see no result.
                if (effectBitmap != null) {
                    if (!effectBitmap.isRecycled()) {
                        effectBitmap.recycle();
                        effectBitmap = null;
                        System.gc();
                    }
                }
                // Starts HomeActivity in a fresh task and clears the old one; Home's onResume then
                // shows the stored image.
                Intent intent = new Intent(EffectsActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;

        }
    }

    /**
     * Shows the banner ad each time the screen resumes, through a new AdmobUtils bound to the
     * banner view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AdmobUtils admobUtils = new AdmobUtils(EffectsActivity.this, adView);
        admobUtils.showBannerAds();
    }

}
