package com.quanetor.livetv.customStoryView;

import checks.ObjectsEqualHelper;

import player.Owner;

import playerlisteners.ReadyListener;

// Shared runnable: kind 0 runs the story press timer, any other kind notifies ready listeners
public final class StoryRunnable implements Runnable {
	public final int kind;
	public final Object target;

	public StoryRunnable(Object owner, int kind) {
		this.kind = kind;
		this.target = owner;
	}

	@Override
	public final void run() {
		// The target's type must match the kind: a StoryView for 0, an Owner otherwise. A mismatch
		// throws ClassCastException.
		switch (this.kind) {
			case 0:
				StoryView.runTimerLoop((StoryView) this.target);
				return;
			default:
				Owner owner = (Owner) this.target;
				ObjectsEqualHelper.checkNotNull(owner, "this$0");

				for (ReadyListener listener : owner.holder.getListeners()) {
					listener.onReady(owner.holder.getInstance());
				}

				return;
		}
	}
}
