package app.stories.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.taboola.android.TBLClassicUnit;

/**
 * Full-screen dialog that shows the stories unit. A progress placeholder shows until ToggleDialogTask
 * adds the unit's view (content) to parentGroup.
 */
public final class StoriesDialog extends Dialog {
    public static final String TAG = StoriesDialog.class.getSimpleName();

    /**
     * Told about the dialog by its owner; no callbacks are required.
     */
    public interface Listener {
    }

    public final Context ownerContext;
    public final View content;
    public FrameLayout parentGroup;
    public View placeholder;
    public Listener listener;

    public StoriesDialog(Context context, TBLClassicUnit classicUnit) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ownerContext = context;
        content = classicUnit;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        parentGroup = new FrameLayout(context);
        placeholder = new ProgressBar(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.CENTER;
        parentGroup.addView(placeholder, params);
        setContentView(parentGroup);
    }
}
