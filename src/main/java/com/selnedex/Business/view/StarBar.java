/*
 * Draws a row of star images as a rating and, when editing is enabled, sets the rating from
 * touches. Empty stars are drawn with a drawable at each slot. Filled parts are painted with a
 * bitmap shader through rectangles whose width follows the mark. setStarMark rounds the value,
 * tells the listener and redraws, and touches feed it a mark computed from the x position.
 */
package com.selnedex.Business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selnedex.Business.R;

public class StarBar extends View {

private Drawable starEmptyDrawable;
private Bitmap starFillBitmap;
private int starDistance = 0;
private int starCount = 5;
private float starMark = 0;
private int starSize;
private boolean change;
private OnStarChangeListener onStarChangeListener;
private boolean integerMark = false;
public interface OnStarChangeListener {
    void onStarChange(float mark);
}
private Paint paint;

public StarBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
}

public StarBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
}

private void init(Context context, AttributeSet attrs) {
    this.setClickable(true);
    TypedArray array = context.obtainStyledAttributes(attrs,  R.styleable.RatingBar);
    starDistance = (int) array.getDimension(
            R.styleable.RatingBar_starDistance, 0);
    // starSize is read before the fill drawable is converted, because drawableToBitmap rasterizes
    // at that size.
    starSize = (int) array.getDimension(R.styleable.RatingBar_starSize, 20);
    starCount = array.getInteger(R.styleable.RatingBar_starCount, 5);
    starEmptyDrawable = array.getDrawable(R.styleable.RatingBar_starEmpty);
    starFillBitmap = drawableToBitmap(array
            .getDrawable(R.styleable.RatingBar_starFill));
    array.recycle();
    paint = new Paint();
    paint.setAntiAlias(true);
    // With CLAMP and rectangles drawn from the origin, each rectangle shows one star. onDraw moves
    // the canvas, not the shader. Without a fill drawable the shader waits for setStarFillBitmap.
    if (starFillBitmap != null) {
        BitmapShader bitmapShader = new BitmapShader(starFillBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
    }
}

public void setIntegerMark(boolean integerMark) {
    this.integerMark = integerMark;
}

/**
 * With integerMark the value is rounded up, so 2.1 becomes 3; otherwise it is rounded to one
 * decimal, so 2.34 becomes 2.3. The listener receives the rounded value, and no limit against
 * starCount is applied here.
 */
public void setStarMark(float starMark) {
    if(integerMark){
        this.starMark = (int)Math.ceil(starMark);
    }else{
        this.starMark = (Math.round(starMark*10)*1f/10);
    }
    if (onStarChangeListener != null)
        onStarChangeListener.onStarChange(this.starMark);
    invalidate();
}

public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
    this.starEmptyDrawable = starEmptyDrawable;
}

public void setStarFillBitmap(int resourceID) {
    // The decoded bitmap is not resized to starSize, unlike the one built from attributes in init.
    this.starFillBitmap = BitmapFactory.decodeResource(getResources(),resourceID);
    // 填充是通过画笔的着色器绘制的，需要同步更新
    if (this.starFillBitmap != null) {
        paint.setShader(new BitmapShader(this.starFillBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }
    invalidate();
}

public float getStarMark() {
    return starMark;
}

public void setOnStarChangeListener(OnStarChangeListener listener) {
    this.onStarChangeListener = listener;
}

@Override
protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Measure specs are ignored: 5 stars of 20px with 4px gaps measure 116 by 20.
    int width = starSize * starCount + starDistance * (starCount - 1);
    int height = starSize;
    setMeasuredDimension(width, height);
}
    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

@Override
protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Nothing is drawn, not even the empty stars, until both images exist.
    if (starFillBitmap == null || starEmptyDrawable == null)
        return;
    for (int i = 0; i < starCount; i++) {
        starEmptyDrawable.setBounds(i * (starDistance + starSize), 0, i
                * (starDistance + starSize) + starSize, starSize);
        starEmptyDrawable.draw(canvas);
    }
    // The first star is drawn at the origin, then the canvas moves one slot for each further star.
    // For 3.5 the loop runs for i = 1 and 2, giving three full stars, then half a star; a whole 3
    // gives three full stars. Marks up to 1 use a single rectangle, so 0.4 fills 40% of the first
    // star.
    if (starMark > 1) {
        canvas.drawRect(0, 0, starSize, starSize, paint);
        if (starMark - (int) starMark == 0) {
            for (int i = 1; i < starMark; i++) {
                canvas.translate((starDistance + starSize), 0);
                canvas.drawRect(0, 0, starSize, starSize, paint);
            }
        }else {
            for (int i = 1; i < starMark-1; i++) {
                canvas.translate((starDistance + starSize), 0);
                canvas.drawRect(0, 0, starSize, starSize, paint);
            }
            canvas.translate((starDistance + starSize), 0);
            // The fraction is rounded to tenths, so 2.37 fills 0.4 of the last star.
            canvas.drawRect(0, 0,  Math.round((starMark-(int)starMark)*10)*1f/10*starSize, starSize, paint);
        }
    } else {
        canvas.drawRect(0, 0, starSize * starMark, starSize, paint);
    }
}

public void setChange(boolean change) {
    this.change = change;
}

@Override
public boolean onTouchEvent(MotionEvent event) {
    // When editing is off, the event is left unconsumed.
    if (!change)
        return false;
    int realMark = (int) event.getX();
    realMark = realMark >= 0 ? realMark : 0;
    if (realMark > getMeasuredWidth())
        realMark = getMeasuredWidth();
    switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Gaps are folded into each star's share of the width: with width 116 and 5 stars each
            // share is 23.2px, so x = 58 gives 2.5.
            setStarMark(realMark * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
            break;
        case MotionEvent.ACTION_MOVE:
            setStarMark(realMark * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
            break;
    }
    invalidate();
    // The view is clickable, so the superclass consumes the event and later MOVE events keep
    // arriving.
    return super.onTouchEvent(event);
}

private Bitmap drawableToBitmap(Drawable drawable) {
    if (drawable == null) {
        return null;
    }
    // starSize must be positive, or createBitmap throws.
    Bitmap bitmap = Bitmap.createBitmap(starSize, starSize,
            Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, starSize, starSize);
    drawable.draw(canvas);
    return bitmap;
}
}
