// Stand-in for cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity (bga-photopicker; the served
// 1.1.9 lacks IntentBuilder): shows the chosen photos one at a time (tap for the next) with a box to keep or drop
// each, and returns the kept ones when closed. Must be declared in the manifest.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** The real screen words its title after a new photo; this one has none. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    private ArrayList<String> mPreview;
    private ArrayList<String> mSelected;
    private int mPosition;
    private ImageView mImage;
    private CheckBox mChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mPreview = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        mSelected = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
        mPosition = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        mImage = new ImageView(this);
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = (mPosition + 1) % mPreview.size();
                show();
            }
        });
        content.addView(mImage, new LinearLayout.LayoutParams(-1, 0, 1));
        mChoose = new CheckBox(this);
        mChoose.setText("选择");
        content.addView(mChoose);
        setContentView(content);
        show();
        mChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                String photo = mPreview.get(mPosition);
                if (checked == mSelected.contains(photo)) {
                    return;
                }
                if (!checked) {
                    mSelected.remove(photo);
                } else if (mSelected.size() < getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1)) {
                    mSelected.add(photo);
                } else {
                    button.setChecked(false);
                }
            }
        });
    }

    private void show() {
        String photo = mPreview.get(mPosition);
        mImage.setImageURI(Uri.fromFile(new File(photo)));
        mChoose.setChecked(mSelected.contains(photo));
    }

    @Override
    public void finish() {
        // Every close, the back key included, answers RESULT_OK with the kept photos; the library
        // answers RESULT_OK only from its confirm button and RESULT_CANCELED on back.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, mSelected));
        super.finish();
    }
}
