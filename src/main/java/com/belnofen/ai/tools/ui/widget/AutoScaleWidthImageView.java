/*
 * An ImageView whose height follows its drawable's aspect ratio at the width it is given, done by
 * forcing an EXACTLY height spec before the base measure runs.
 */
package com.belnofen.ai.tools.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AutoScaleWidthImageView extends AppCompatImageView {

    public AutoScaleWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();//获取imageView的图片
        // Without a drawable, or with a zero-width one, the height spec is left as given. For
        // example, a 200x100 drawable at width 600 gives a scale of 0.5 and a height of 300.
        if(d != null && d.getMinimumWidth() > 0){

            int dw = d.getMinimumWidth();//得到原宽度值
            int dh = d.getMinimumHeight();//得到原高度值
            float scale_h = (float) dh / dw;//缩放比例

            int width = MeasureSpec.getSize(widthMeasureSpec);//获取宽度值
            //ImageView以宽度为准缩放
            int h = (int) (width * scale_h);//计算缩放后的实际高度

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            //MeasureSpec.EXACTLY这里定死高度，大小就是h像素
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);//必须掉这个哟

    }

}
