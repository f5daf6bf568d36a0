/*
 * Collects a complaint text, a contact and up to three pictures, uploading each picture once it is
 * added. onActivityResult copies picked images into the cache directory and keeps their paths in
 * imagePaths. refreshImageViews rebuilds the thumbnail row from that list and starts an upload for
 * each entry whose slot in uploadedUrls is still empty, with a callback keyed by the index. The
 * two lists are therefore index-aligned: position i of uploadedUrls belongs to position i of
 * imagePaths.
 */
package com.ixvavik.rc.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.network.OSSShangHaiService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ComplaintActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public EditText contentInput;
    public EditText contactInput;
    public TextView submitButton;
    public LinearLayout imageContainer;

    /**
     * Holds at most three entries; both onActivityResult and refreshImageViews check the size
     * against 3.
     */
    public final ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Padded with "" so every image index has a slot; an empty slot means that image has no upload
     * result yet.
     */
    public final ArrayList<String> uploadedUrls = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_complaint;
    }
    
    @Override
    public final int getToolbarBackground() {
        return R.color.title_bar_bg;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 1001 that carry data are handled, and the limit of three is
        // checked again so an extra pick is ignored.
        if (requestCode == 1001 && resultCode == -1 && data != null) {
            Uri uri = data.getData();
            if (uri != null && this.imagePaths.size() < 3) {
                // copy the picked image into the cache dir so it can be shown and uploaded
                String absolutePath;
                try {
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    // The copy is named after the current time with a .png suffix whatever the
                    // source format, e.g. "123.png" in the cache directory.
                    File file = new File(getCacheDir(), System.currentTimeMillis() + ".png");
                    OutputStream outputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, read);
                    }
                    inputStream.close();
                    outputStream.close();
                    absolutePath = file.getAbsolutePath();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    absolutePath = null;
                }
                // A failed copy adds nothing and shows an error toast; a successful one rebuilds
                // the row, which also starts its upload.
                if (absolutePath != null) {
                    this.imagePaths.add(absolutePath);
                    refreshImageViews();
                } else {
                    com.ixvavik.rc.utils.ToastUtils.showToastWithIcon(this, "图片处理失败", R.mipmap.error);
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.bumptech.glide.c.s(requestCode, grantResults);
    }

    @Override
    public final void initData() {
        // 提交
        this.submitButton.setOnClickListener(new ComplaintClickListener(this, 0));
    }

    @Override
    public final void initListeners() {
        TextView pageTitle = findViewById(R.id.page_title);
        if (pageTitle != null) {
            pageTitle.setText("投诉举报");
        }

        View toolbarLayout = findViewById(R.id.custom_title_layout);
        if (toolbarLayout != null) {
            toolbarLayout.setBackgroundResource(R.color.title_bar_bg);
        }

        this.contentInput = findViewById(R.id.content_input);
        this.contactInput = findViewById(R.id.contact_input);
        this.imageContainer = findViewById(R.id.image_container);
        this.submitButton = findViewById(R.id.submit_button);

        // With no images yet this only adds the add tile and starts no upload.
        refreshImageViews();
    }

    /**
     * Clears and rebuilds the whole row on every call, so the index handed to each delete listener
     * always matches the current order of imagePaths.
     */
    public final void refreshImageViews() {
        this.imageContainer.removeAllViews();

        for (int i2 = 0; i2 < this.imagePaths.size(); i2++) {
            final String path = this.imagePaths.get(i2);
            CardView cardView = new CardView(this);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.image_thumb_size), getResources().getDimensionPixelSize(R.dimen.image_thumb_size));
            cardParams.setMargins(8, 0, 8, 0);
            cardView.setLayoutParams(cardParams);
            cardView.setRadius(10.0f);
            cardView.setCardElevation(0.0f);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Paths beginning with "/" are decoded as files; anything else is parsed as a URI and
            // opened through the content resolver, and a missing file leaves the thumbnail empty.
            if (path.startsWith("/")) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            } else {
                try {
                    Uri uri = Uri.parse(path);
                    imageView.setImageBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(uri)));
                } catch (FileNotFoundException e2) {
                    e2.printStackTrace();
                }
            }
            // Sizes are in dp scaled by screen density: at density 2.0 the icon is 46 px, the
            // button 64 px and the margins 8 px, while the card margins above are raw pixels.
            int w2 = (int) (23.0f * getResources().getDisplayMetrics().density);
            int b2 = (int) (32.0f * getResources().getDisplayMetrics().density);
            int m2 = (int) (4.0f * getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(b2, b2);
            btnParams.topMargin = m2;
            btnParams.rightMargin = m2;
            btnParams.gravity = 8388661;
            FrameLayout btnContainer = new FrameLayout(this);
            btnContainer.setLayoutParams(btnParams);
            btnContainer.setClickable(true);
            btnContainer.setFocusable(true);

            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(w2, w2);
            iconParams.gravity = 17;
            ImageView deleteIcon = new ImageView(this);
            deleteIcon.setLayoutParams(iconParams);
            deleteIcon.setImageResource(R.mipmap.ic_delete_photo);
            deleteIcon.setBackgroundResource(android.R.color.transparent);
            deleteIcon.setScaleType(ImageView.ScaleType.CENTER);
            btnContainer.addView(deleteIcon);
            btnContainer.setOnClickListener(new com.ixvavik.rc.ui.adapter.AdapterClickListener(i2, 2, this));
            FrameLayout overlayLayout = new FrameLayout(this);
            overlayLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            overlayLayout.addView(imageView);
            overlayLayout.addView(btnContainer);
            cardView.addView(overlayLayout);
            this.imageContainer.addView(cardView);
        }

        // With three images the add tile disappears, so no further pick can be started from this
        // row.
        if (this.imagePaths.size() < 3) {
            ImageView addView = new ImageView(this);
            LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.image_thumb_size), getResources().getDimensionPixelSize(R.dimen.image_thumb_size));
            addParams.setMargins(8, 0, 8, 0);
            addView.setLayoutParams(addParams);
            addView.setImageResource(R.drawable.ic_add_photo);
            addView.setBackgroundResource(R.drawable.bg_add_photo);
            addView.setScaleType(ImageView.ScaleType.CENTER);
            addView.setOnClickListener(new ComplaintClickListener(this, 1));
            this.imageContainer.addView(addView);
        }

        for (int j2 = 0; j2 < this.imagePaths.size(); j2++) {
            // An image is uploaded when its slot in uploadedUrls is missing or still empty, so
            // entries that already have a URL are skipped on later rebuilds.
            if (this.uploadedUrls.size() <= j2 || TextUtils.isEmpty(this.uploadedUrls.get(j2))) {
                String filePath = this.imagePaths.get(j2);
                Uri uri2 = Uri.parse(filePath);
                String filePathEnd = uri2.getPath();
                String fileExt = "png";
                if (filePathEnd != null && filePathEnd.contains(".")) {
                    // The extension is the text after the last dot of the path, e.g.
                    // "/data/cache/123.png" gives "png"; without a dot it stays "png".
                    fileExt = filePathEnd.substring(filePathEnd.lastIndexOf('.') + 1);
                }
                // Current time plus the index, e.g. "123_0" for the first image.
                String objectName = System.currentTimeMillis() + "_" + j2;
                int idx = j2;
                // Pads the list up to idx so the upload callback can store its result at that
                // position.
                while (this.uploadedUrls.size() <= idx) {
                    this.uploadedUrls.add("");
                }
                String ossUrlPrefix = "feedback";
                OSSShangHaiService.instance(this).upload(filePath, ossUrlPrefix, objectName, fileExt, null, new com.bumptech.glide.load.engine.i(this, idx));
            }
        }
    }
}
