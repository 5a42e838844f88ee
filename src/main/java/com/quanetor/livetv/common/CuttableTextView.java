package com.quanetor.livetv.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quanetor.livetv.R;

/**
 * Text view whose text is cut after a set number of lines (app:ctv_lines_to_cut), the last shown
 * line ending in "…". With no value, or 0, the text is never cut.
 */
public class CuttableTextView extends AppCompatTextView {

    private int linesToCut = 0;

    public CuttableTextView(Context context) {
        this(context, null);
    }

    public CuttableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CutableTextView);
            linesToCut = a.getInt(R.styleable.CutableTextView_ctv_lines_to_cut, 0);
            a.recycle();
        }
        if (linesToCut > 0) {
            setMaxLines(linesToCut);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
