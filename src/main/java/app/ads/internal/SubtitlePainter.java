/*
 * Paints one subtitle cue onto a Canvas, either as a bitmap scaled into a rectangle or as text
 * from two StaticLayouts, with an optional background box and one of several edge effects. The
 * layouts, positions, colors and rect are public fields that must be filled before drawText is
 * called. The constructor only fixes the line spacing, the edge sizes and the three paints.
 */
package app.ads.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.Nullable;

import java.util.Objects;

@Deprecated
public final class SubtitlePainter {
    public int areaLeft;
    public int areaTop;
    public int areaRight;
    public int areaBottom;
    public StaticLayout textLayout;
    public StaticLayout outlineLayout;
    public int textLeft;
    public int textTop;
    public int backgroundPadding;
    public Rect bitmapRect;

    @Nullable
    public CharSequence cueText;

    @Nullable
    public Layout.Alignment textAlignment;

    @Nullable
    public Bitmap bitmap;
    public float cueLine;
    public int cueTextPosition;
    public int defaultTextPaddingPx;
    public float cueSize;
    public int bitmapHeight;
    public float cueHeight;
    public float bitmapWidth;
    public int textColor;
    public int windowColor;
    public int backgroundColor;
    public int edgeColor;
    public int edgeType;
    public float defaultTextSize;
    public float cueTextSize;
    public float bottomPaddingFraction;
    public final float spacingAdd;
    public final float spacingMult;
    public final float outlineWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public final TextPaint textPaint;
    public final Paint paint;
    public final Paint bitmapPaint;

    public SubtitlePainter(Context context) {
        int[] attrs = {android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier};
        TypedArray attributes = context.obtainStyledAttributes(null, attrs, 0, 0);
        // Reads lineSpacingExtra and lineSpacingMultiplier from the theme, falling back to 0 px
        // and 1.0 when they are unset. The TypedArray is recycled once both values are read.
        this.spacingAdd = attributes.getDimensionPixelSize(0, 0);
        this.spacingMult = attributes.getFloat(1, 1.0f);
        attributes.recycle();
        // Two density-independent pixels, rounded to whole pixels.
        int outlinePx = Math.round(context.getResources().getDisplayMetrics().densityDpi * 2.0f / 160.0f);
        // At densityDpi 480 this is round(480 * 2 / 160) = 6 px, used alike for the outline width,
        // the shadow radius and the shadow offset.
        this.outlineWidth = outlinePx;
        this.shadowRadius = outlinePx;
        this.shadowOffset = outlinePx;
        TextPaint textPaint = new TextPaint();
        this.textPaint = textPaint;
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        Paint paint2 = new Paint();
        this.bitmapPaint = paint2;
        paint2.setAntiAlias(true);
        paint2.setFilterBitmap(true);
    }

    /**
     * When isText is false, the bitmap is drawn scaled to bitmapRect, and a NullPointerException
     * is thrown if either is unset. For text, nothing is drawn unless both layouts exist.
     */
    public final void drawText(Canvas canvas, boolean isText) {
        if (!isText) {
            Rect rect = this.bitmapRect;
            Objects.requireNonNull(rect);
            Objects.requireNonNull(this.bitmap);
            canvas.drawBitmap(this.bitmap, (Rect) null, rect, this.bitmapPaint);
            return;
        }
        StaticLayout staticLayout = this.textLayout;
        StaticLayout staticLayout2 = this.outlineLayout;
        if (staticLayout == null || staticLayout2 == null) {
            return;
        }
        // The save count lets restoreToCount undo the translation at the end.
        int saveCount = canvas.save();
        canvas.translate(this.textLeft, this.textTop);
        // A box is drawn only for a non-zero alpha. It extends backgroundPadding beyond the layout
        // on the left and right and matches the layout's height.
        if (Color.alpha(this.backgroundColor) > 0) {
            this.paint.setColor(this.backgroundColor);
            canvas.drawRect(-this.backgroundPadding, 0.0f, staticLayout.getWidth() + this.backgroundPadding, staticLayout.getHeight(), this.paint);
        }
        int type = this.edgeType;
        // Type 1 strokes the outline layout in edgeColor beneath the fill, and type 2 only sets a
        // shadow on textPaint before the final draw. Types 3 and 4 draw the outline layout with a
        // shadow offset up-left and then set the opposite offset for the final draw. As an ARGB
        // int, -1 is opaque white, so type 3 puts white up-left and edgeColor down-right, and type
        // 4 does the reverse. Any other type draws plain text.
        if (type == 1) {
            this.textPaint.setStrokeJoin(Paint.Join.ROUND);
            this.textPaint.setStrokeWidth(this.outlineWidth);
            this.textPaint.setColor(this.edgeColor);
            this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            staticLayout2.draw(canvas);
        } else if (type == 2) {
            this.textPaint.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, this.edgeColor);
        } else if (type == 3 || type == 4) {
            boolean raised = type == 3;
            int firstShadowColor = raised ? -1 : this.edgeColor;
            int secondShadowColor = raised ? this.edgeColor : -1;
            // With a 6 px shadow radius, the offset is 3 px in each direction.
            float offset = this.shadowRadius / 2.0f;
            this.textPaint.setColor(this.textColor);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setShadowLayer(this.shadowRadius, -offset, -offset, firstShadowColor);
            staticLayout2.draw(canvas);
            this.textPaint.setShadowLayer(this.shadowRadius, offset, offset, secondShadowColor);
        }
        this.textPaint.setColor(this.textColor);
        this.textPaint.setStyle(Paint.Style.FILL);
        staticLayout.draw(canvas);
        // The shadow is cleared so the next draw with textPaint starts without it.
        this.textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        canvas.restoreToCount(saveCount);
    }
}
