/*
 * Shows a recognized-text result. start packs an image location and the text into the launching
 * Intent. initData reads both back, loads the image with Glide into the image view, and puts the
 * text into an editable field.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.ai.tools.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.gyf.immersionbar.ImmersionBar;
import com.belnofen.ai.tools.ui.widget.AutoScaleWidthImageView;
import com.belnofen.baseapp.app.ButterknifeAppActivity;

import codec.StringDecoder;

public class OcrResultActivity extends ButterknifeAppActivity {


    @BindView(R.id.image)
    public AutoScaleWidthImageView mImageView;
    
    @BindView(R.id.edit)
    public AppCompatEditText mEditView;
    /**
     * Extra key shared by start and initData. Both sides must use this same constant for the image
     * location to arrive.
     */
    private  static  final   String  EXTRA_IMAGE_URL =StringDecoder.decode(new byte[]{
}, new byte[]{
});
    private  static  final   String  EXTRA_TEXT =StringDecoder.decode(new byte[]{
}, new byte[]{
});
    /**
     * Without FLAG_ACTIVITY_NEW_TASK, Android refuses to start an activity from a non-Activity
     * context such as an Application or Service.
     */
    public static void start(Context context,String imageUrl,String msg) {
        Intent intent = new Intent(context, OcrResultActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
        intent.putExtra(EXTRA_IMAGE_URL,imageUrl);
        intent.putExtra(EXTRA_TEXT,msg);
        context.startActivity(intent);
        
    }


    @Override
    public void initData() {
        
        
        mImageView.setVisibility(View.VISIBLE);
        
        // The transformations run in order. Center-crop first fills the view's bounds, then the
        // corners are rounded with the dp_10 dimension converted to pixels.
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE_URL))
                .transform(
                        new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))
                        )
                ).into(mImageView);
        
        mEditView.setText(  getIntent().getStringExtra(EXTRA_TEXT));
        
    }

    @Override
    public void initView() {
        // Pads the title bar by the status bar height so the bar sits below the status bar.
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ocr_result;
    }
}
