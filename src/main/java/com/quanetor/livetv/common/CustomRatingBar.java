package com.quanetor.livetv.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quanetor.livetv.R;

/**
 * Row of five-pointed stars showing a rating, e.g. 3.5 of 5 fills three stars and half of the
 * fourth. The screens and lists use it display only (they disable it), so it takes no touches.
 * Star size and the margin around each star are set in dp.
 */
public class CustomRatingBar extends View {

    private int numStars = 5;
    private float rating = 0f;
    private float stepSize = 0.1f;
    private float starSize;
    private float starMargin;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = Common.ConvertdptpPx(context, 18);
        starMargin = Common.ConvertdptpPx(context, 1);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
            numStars = a.getInt(R.styleable.RatingBar_numStars, numStars);
            stepSize = a.getFloat(R.styleable.RatingBar_stepSize, stepSize);
            starSize = a.getDimension(R.styleable.RatingBar_starSize, starSize);
            starMargin = a.getDimension(R.styleable.RatingBar_starMargin, starMargin);
            rating = a.getFloat(R.styleable.RatingBar_rating, rating);
            a.recycle();
        }
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.rating_star_empty));
        filledPaint.setColor(ContextCompat.getColor(context, R.color.rating_star_filled));
        setRating(rating);
    }

    /**
     * Clamps to 0..numStars and rounds down to the step, so 3.47 with a step of 0.5 shows 3.
     */
    public void setRating(float rating) {
        float r = Math.max(0f, Math.min(numStars, rating));
        if (stepSize > 0)
            r = (float) Math.floor(r / stepSize + 1e-4f) * stepSize;
        this.rating = r;
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setStarSize(int dp) {
        starSize = Common.ConvertdptpPx(getContext(), dp);
        requestLayout();
        invalidate();
    }

    public void setStarMargins(int dp) {
        starMargin = Common.ConvertdptpPx(getContext(), dp);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(numStars * (starSize + 2 * starMargin)) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(starSize + 2 * starMargin) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop() + starMargin;
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + starMargin + i * (starSize + 2 * starMargin);
            buildStar(left, top, starSize);
            canvas.drawPath(starPath, emptyPaint);
            // The share of this star that the rating covers: 1 for whole stars, 0.5 for 2.5 on
            // the third star, 0 past the rating.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(starPath, filledPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Five outer and five inner points around the centre of a size-by-size square.
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f, cy = top + size / 2f;
        float outer = size / 2f, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = (k % 2 == 0) ? outer : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) starPath.moveTo(x, y);
            else starPath.lineTo(x, y);
        }
        starPath.close();
    }
}
