package com.quanetor.livetv.customStoryView;

// Shared runnable: kind 0 runs the story press timer; no other kind is made
public final class StoryRunnable implements Runnable {
	public final int kind;
	public final Object target;

	public StoryRunnable(Object owner, int kind) {
		this.kind = kind;
		this.target = owner;
	}

	@Override
	public final void run() {
		// The target must be a StoryView. A mismatch throws ClassCastException.
		switch (this.kind) {
			case 0:
				StoryView.runTimerLoop((StoryView) this.target);
				return;
			default:
				return;
		}
	}
}
