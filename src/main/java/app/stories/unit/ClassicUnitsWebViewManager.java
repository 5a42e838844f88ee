package app.stories.unit;

import com.taboola.android.TBLClassicUnit;

import app.stories.data.StoriesDataHandler;

/**
 * Ties a stories carousel to the classic unit that shows the stories, the listener told about clicks, and
 * the carousel's analytics state.
 */
public final class ClassicUnitsWebViewManager {
    public static final String TAG = ClassicUnitsWebViewManager.class.getSimpleName();

    public final TBLClassicUnit classicUnit;
    /**
     * Null until a listener is set; the carousel logs instead of notifying then.
     */
    public StoriesListener classicUnitsManager;
    public final StoriesDataHandler storiesDataHandler = new StoriesDataHandler(new AnalyticsTracker());

    public ClassicUnitsWebViewManager(TBLClassicUnit classicUnit) {
        this.classicUnit = classicUnit;
    }

    public TBLClassicUnit getClassicUnit() {
        return classicUnit;
    }

    public StoriesListener getTBLStoriesListener() {
        return classicUnitsManager;
    }

    public void setTBLStoriesListener(StoriesListener listener) {
        classicUnitsManager = listener;
    }

    public StoriesDataHandler getStoriesDataHandler() {
        return storiesDataHandler;
    }
}
