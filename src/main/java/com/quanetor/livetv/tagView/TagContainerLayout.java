/*
 * Lays out tag views in rows that wrap. setTags rebuilds the children from NtagsItem names,
 * styling each TagView with values read in the constructor, where XML attributes override defaults
 * taken from dp and sp. onMeasure gives each child a line index in childLines and works out the
 * container's size. onLayout reuses that array to place children, so placement depends on the
 * measure pass before it. Children on lines at or beyond maxLines are measured but laid out with
 * an empty rectangle. The click listener is stored and copied into current tags and into tags
 * created later.
 */
package com.quanetor.livetv.tagView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.details.NtagsItem;

import java.util.List;

/**
 * Tag cloud: one TagView per tag name, laid out left to right and wrapped onto new lines, with
 * horizontal_interval between tags and vertical_interval between lines. container_max_lines, when
 * above 0, caps the number of lines; tags past the cap are not shown.
 */
public class TagContainerLayout extends ViewGroup {

    private int horizontalInterval;
    private int verticalInterval;
    /**
     * A value of 0 or below means there is no line limit.
     */
    private int maxLines = 0;
    private float tagTextSize;
    private int tagTextColor = Color.BLACK;
    private int tagBackgroundColor = Color.WHITE;
    private int tagBorderColor = Color.GRAY;
    private float tagBorderWidth;
    private float tagCornerRadius;
    private int tagHorizontalPadding;
    private int tagVerticalPadding;

    private TagView.OnTagClickListener onTagClickListener;
    /** Line index of each child from the last measure pass. */
    private int[] childLines = new int[0];

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults are converted to pixels at the device density; for example, 5dp at density 2.0
        // gives 10px. The int casts drop any fraction.
        horizontalInterval = (int) dp(5);
        verticalInterval = (int) dp(5);
        tagTextSize = sp(13);
        tagBorderWidth = dp(0.5f);
        tagCornerRadius = dp(15);
        tagHorizontalPadding = (int) dp(10);
        tagVerticalPadding = (int) dp(6);
        // Each default is passed in as the fallback, so an attribute replaces it only when that
        // attribute is set.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AndroidTagView);
            horizontalInterval = a.getDimensionPixelSize(R.styleable.AndroidTagView_horizontal_interval, horizontalInterval);
            verticalInterval = a.getDimensionPixelSize(R.styleable.AndroidTagView_vertical_interval, verticalInterval);
            maxLines = a.getInt(R.styleable.AndroidTagView_container_max_lines, maxLines);
            tagTextSize = a.getDimension(R.styleable.AndroidTagView_tag_text_size, tagTextSize);
            tagTextColor = a.getColor(R.styleable.AndroidTagView_tag_text_color, tagTextColor);
            tagBackgroundColor = a.getColor(R.styleable.AndroidTagView_tag_background_color, tagBackgroundColor);
            tagBorderColor = a.getColor(R.styleable.AndroidTagView_tag_border_color, tagBorderColor);
            tagBorderWidth = a.getDimension(R.styleable.AndroidTagView_tag_border_width, tagBorderWidth);
            tagCornerRadius = a.getDimension(R.styleable.AndroidTagView_tag_corner_radius, tagCornerRadius);
            tagHorizontalPadding = a.getDimensionPixelSize(R.styleable.AndroidTagView_tag_horizontal_padding, tagHorizontalPadding);
            tagVerticalPadding = a.getDimensionPixelSize(R.styleable.AndroidTagView_tag_vertical_padding, tagVerticalPadding);
            // The background is set only when the attribute is present, so otherwise the view
            // keeps its existing background.
            if (a.hasValue(R.styleable.AndroidTagView_container_background_color))
                setBackgroundColor(a.getColor(R.styleable.AndroidTagView_container_background_color, Color.TRANSPARENT));
            a.recycle();
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the shown tags with the names of the given items, in order. A tap on the i-th tag
     * reports position i, so callers can index the same list.
     */
    public void setTags(List<NtagsItem> items) {
        // items must not be null, because its size is read. An empty list leaves the container
        // with no tags.
        removeAllTags();
        for (int i = 0; i < items.size(); i++) {
            String name = items.get(i).getName();
            TagView tagView = new TagView(getContext(), name);
            tagView.setPosition(i);
            // Each tag gets the listener held at this moment, and a later setOnTagClickListener
            // replaces it on every TagView child.
            tagView.setOnTagClickListener(onTagClickListener);
            // The unit is PX because tagTextSize already holds pixels from sp or getDimension.
            // Passing the value as sp would scale it a second time.
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
            tagView.setTextColor(tagTextColor);
            tagView.setPadding(tagHorizontalPadding, tagVerticalPadding, tagHorizontalPadding, tagVerticalPadding);
            tagView.setBox(tagBackgroundColor, tagBorderColor, tagBorderWidth, tagCornerRadius);
            // WRAP_CONTENT lets each tag size itself to its text plus padding, which the AT_MOST
            // spec in onMeasure then caps.
            addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    public void removeAllTags() {
        removeAllViews();
        requestLayout();
    }

    /**
     * Applies to the tags already shown and to those set later.
     */
    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.onTagClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView)
                ((TagView) child).setOnTagClickListener(listener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = (widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize)
                - getPaddingLeft() - getPaddingRight();

        int count = getChildCount();
        // The array is reallocated on every measure, so its length matches the current child
        // count.
        childLines = new int[count];
        int line = 0, lineWidth = 0, lineHeight = 0, totalHeight = 0, widest = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Each tag is measured against the full inner width with AT_MOST, so a tag wider than
            // a line is cut to that width. Height is left unconstrained.
            measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A tag that does not fit after the ones already on this line starts the next line.
            if (lineWidth > 0 && lineWidth + horizontalInterval + w > available) {
                totalHeight += lineHeight + verticalInterval;
                line++;
                lineWidth = 0;
                lineHeight = 0;
            }
            childLines[i] = line;
            // Tags past the cap still record their line index but add no width or height.
            if (maxLines > 0 && line >= maxLines)
                continue;
            lineWidth += (lineWidth > 0 ? horizontalInterval : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        // If the last line is shown, its height is added. Otherwise the gap added on crossing into
        // the first hidden line is taken back. For example, with maxLines 1 and two lines, the
        // total is the first line's height only. With no children the total stays 0.
        if (count > 0 && !(maxLines > 0 && line >= maxLines))
            totalHeight += lineHeight;
        else if (count > 0)
            totalHeight -= verticalInterval;

        // EXACTLY uses the parent's width. Otherwise the width is the widest shown line plus
        // padding, capped by the parent's size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        // Math.max keeps the content height from going negative before resolveSize fits it to the
        // height spec.
        int height = resolveSize(Math.max(0, totalHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // If children were added after the last measure, childLines is shorter than the child
            // count, and such children stay on the current line.
            int childLine = i < childLines.length ? childLines[i] : line;
            if (maxLines > 0 && childLine >= maxLines) {
                // Hidden tags get a zero-size rectangle, so they take no space and draw nothing.
                child.layout(0, 0, 0, 0);
                continue;
            }
            if (childLine > line) {
                // A new line starts x back at the left padding and moves y down by the previous
                // line's tallest tag plus the gap.
                x = getPaddingLeft();
                y += lineHeight + verticalInterval;
                lineHeight = 0;
                line = childLine;
            }
            // The right edge is clamped to the inner width, while x still advances by the full
            // measured width.
            child.layout(x, y, x + Math.min(w, available), y + h);
            x += w + horizontalInterval;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
