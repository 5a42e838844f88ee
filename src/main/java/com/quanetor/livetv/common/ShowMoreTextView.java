/*
 * A TextView that collapses its text to a set number of lines or characters, ending in a clickable
 * "...Show more" label, and expands back to the full text with a "...Show less" label.
 * setShowingLine or setShowingChar picks the mode. Depending on the static SaveState.isCollapse
 * flag, it then either schedules addShowMore for the next layout pass or shows the expanded form
 * through showLessButton. Clicking the more label restores mainText and calls showLessButton;
 * clicking the less label limits the lines again and reruns addShowMore. Because isCollapse is
 * static, every instance reads and writes the same flag.
 */
package com.quanetor.livetv.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ShowMoreTextView extends AppCompatTextView {
    private static final String TAG = ShowMoreTextView.class.getName();
    /**
     * Holds the full text. The first addShowMore layout pass overwrites the inflated value, and
     * later passes keep it.
     */
    private String mainText;
    private String showMore = "Show more";
    private String showLess = "Show less";
    /**
     * The collapsed line count, used when isCharEnable is false; it stays 1 until setShowingLine
     * is called.
     */
    private int showingLine = 1;
    private int showingChar;
    private String dotdot = "...";
    /**
     * Extra characters trimmed from the shown lines in line mode, on top of the suffix length.
     */
    private int MAGIC_NUMBER = 5;
    private int showMoreTextColor = Color.RED;
    private int showLessTextColor = Color.RED;
    /**
     * Set once mainText is captured, so collapsing again does not capture text that already
     * carries the "...Show less" suffix.
     */
    private boolean isAlreadySet;
    private boolean isCharEnable;

    public ShowMoreTextView(Context context) {
        super(context);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Add the Show More text
     */
    private void addShowMore() {
        // Line breaks and getLayout are only available after layout, so the work runs in a global
        // layout listener that removes itself on every exit path.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                String text = getText().toString();

                if (!isAlreadySet) {
                    mainText = getText().toString();
                    isAlreadySet = true;
                }

                String newText;
                if (isCharEnable) {

                    // For example, with showingChar 20 and 100 characters of text, the first 20
                    // are kept and "...Show more" is appended. A count at or past the length logs
                    // a trace and leaves the text uncut.
                    if (showingChar >= text.length()) {
                        try {
                            throw new Exception("Character count cannot be exceed total line count");
                        } catch (Exception e) {
                            e.printStackTrace();
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            return;
                        }
                    }
                    newText = text.substring(0, showingChar) + "" + dotdot + "" + showMore;
                } else {

                    if (showingLine >= getLineCount()) {
                        try {
                            throw new Exception("Line Number cannot be exceed total line count");
                        } catch (Exception e) {
                            e.printStackTrace();
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            return;
                        }
                    }

                    String showingTextUpToShowingLine = "";
                    int start = 0;
                    for (int i = 0; i < showingLine; i++) {
                        int end = getLayout().getLineEnd(i);
                        showingTextUpToShowingLine += text.substring(start, end);
                        start = end;
                    }
                    int c1 = showingTextUpToShowingLine.length();
                    int c2 = dotdot.length();
                    int c3 = showMore.length();
                    // Makes room for the suffix plus MAGIC_NUMBER. With 80 characters in the shown
                    // lines, "..." (3) and "Show more" (9), it keeps 80 - (5 + 12) = 63 characters
                    // and appends the 12-character suffix, 75 in total. Math.max stops a negative
                    // end index when the lines are shorter than that.
                    newText = showingTextUpToShowingLine.substring(0, Math.max(0, c1 - (MAGIC_NUMBER + (c2 + c3)))) + "" + dotdot + "" + showMore;
                }
                // Marks the shared flag as collapsed before the text changes.
                SaveState.isCollapse = true;
                setText(newText);
                setShowMoreColoringAndClickable();

                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * @apiNote Setting Color and click Listener on Show more
     */
    private void setShowMoreColoringAndClickable() {
        // Copies the current text so spans can be attached; the suffix sits at its end.
        SpannableString ss = new SpannableString(getText());

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@Nullable View widget) {
                // The line limit is lifted before restoring mainText so the expanded text is not
                // cut off.
                setMaxLines(Integer.MAX_VALUE);
                setText(mainText);
                SaveState.isCollapse = false;
                showLessButton();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling super skips ClickableSpan's default link color and underline, which
                // leaves the color to the ForegroundColorSpan below.
                ds.setUnderlineText(false);
            }
        };
        int c1 = getText().length();
        int c2 = dotdot.length();
        int c3 = showMore.length();
        // The span covers the last dotdot + showMore characters, so the dots are clickable too; a
        // 75-character text gets the span from 63 to 75.
        ss.setSpan(clickableSpan, c1 - (c2 + c3), getText().length(), 0);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(showMoreTextColor);
        ss.setSpan(foregroundColorSpan, getText().length() - (dotdot.length() + showMore.length()), getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what delivers touches to the ClickableSpan.
        this.setMovementMethod(LinkMovementMethod.getInstance());
        setText(ss, TextView.BufferType.SPANNABLE);
    }

    /**
     * Handling the expand view
     */
    private void showLessButton() {
        // Appends to whatever text is showing; the more-click sets that to mainText just before
        // calling here.
        String newText = getText() + dotdot + showLess;

        SpannableString ss = new SpannableString(newText);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@Nullable View widget) {
                // Limits the lines again, then addShowMore collapses the text on the next layout;
                // isAlreadySet keeps mainText from taking in this suffixed text.
                setMaxLines(showingLine);
                addShowMore();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        int c1 = newText.length();
        int c2 = dotdot.length();
        int c3 = showLess.length();
        // The span covers the dots and the less label, measured from the end of the new text.
        ss.setSpan(clickableSpan, c1 - (c2 + c3), newText.length(), 0);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(showLessTextColor);
        ss.setSpan(foregroundColorSpan, newText.length() - (dotdot.length() + showLess.length()), newText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.setMovementMethod(LinkMovementMethod.getInstance());
        setText(ss, TextView.BufferType.SPANNABLE);
    }


    /**
     * @param str To change show less text
     */
    public void addShowLessText(String str) {
        showLess = str;
    }

    /**
     * @param str To change show more text
     */
    public void addShowMoreText(String str) {
        showMore = str;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Captures the text set in XML; it is replaced on the first addShowMore pass.
        mainText = getText().toString();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only delegates, so whether the view is collapsed or expanded carries over through the
        // static SaveState flag and not the saved state.
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * @param color To Change Show Less Text color
     */
    public void setShowLessTextColor(int color) {
        showLessTextColor = color;
    }

    /**
     * @param color To Change Show More Text color
     */
    public void setShowMoreColor(int color) {
        showMoreTextColor = color;
    }

    /**
     * @param showingChar Number of characters to show while collapsed
     */
    public void setShowingChar(int showingChar) {
        // Zero is rejected with a logged trace and leaves the mode and the text unchanged.
        if (showingChar != 0) {
            isCharEnable = true;
            this.showingChar = showingChar;
            // When the shared state is expanded, the less label is shown at once instead of
            // collapsing.
            if (SaveState.isCollapse) {
                addShowMore();
            } else {
                setMaxLines(Integer.MAX_VALUE);
                showLessButton();
            }
        } else {
            try {
                throw new Exception("Character length cannot be 0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param showingLine Number of line to show a single time
     */
    public void setShowingLine(int showingLine) {
        if (showingLine != 0) {
            isCharEnable = false;
            this.showingLine = showingLine;
            // The limit is applied before the collapse check, and the expanded branch lifts it
            // again.
            setMaxLines(showingLine);
            if (SaveState.isCollapse) {
                addShowMore();
            } else {
                setMaxLines(Integer.MAX_VALUE);
                showLessButton();
            }
        } else {
            try {
                // Like the zero check in setShowingChar, the exception is caught at once, so
                // callers see only a logged trace.
                throw new Exception("Line Number cannot be 0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
