package com.quanetor.livetv.tagView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tag of a TagContainerLayout: its text in a rounded, bordered box. Taps and long taps go to
 * the container's OnTagClickListener with the tag's position.
 */
public class TagView extends AppCompatTextView {

    /**
     * Drag and cross (remove) events belong to the listener's contract; this container has
     * neither, so only onTagClick and onTagLongClick are called.
     */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    private int position;
    private OnTagClickListener listener;

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setMaxLines(1);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onTagClick(position, getText().toString());
            }
        });
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener == null)
                    return false;
                listener.onTagLongClick(position, getText().toString());
                return true;
            }
        });
    }

    void setPosition(int position) {
        this.position = position;
    }

    void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the box with backgroundColor and draws a border of borderWidth px.
     */
    void setBox(int backgroundColor, int borderColor, float borderWidth, float cornerRadius) {
        GradientDrawable box = new GradientDrawable();
        box.setColor(backgroundColor);
        box.setStroke(Math.round(borderWidth), borderColor);
        box.setCornerRadius(cornerRadius);
        setBackground(box);
    }
}
