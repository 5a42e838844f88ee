/*
 * Builds a single-choice list from the video groups of the player's current tracks, with "Auto"
 * first and one entry per supported track after it. It marks the entry whose override the player's
 * parameters already hold. The player and dismiss listener come in through createForPlayer and are
 * kept in fields, not in the fragment's arguments. A choice rewrites the player's track selection
 * parameters and dismisses the dialog, and onDismiss passes the dismissal on to the listener.
 */
package com.evvolin.livemidroll.qualitySwitch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Quality dialog: "Auto" plus one entry per playable video track of the player's current tracks.
 * Choosing an entry sets (or, for "Auto", clears) the player's video track override.
 */
public final class TrackSelectionDialogNew extends DialogFragment {

    private Player player;
    private DialogInterface.OnDismissListener onDismissListener;

    public static TrackSelectionDialogNew createForPlayer(Player player, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialogNew trackSelectionDialog = new TrackSelectionDialogNew();
        trackSelectionDialog.player = player;
        trackSelectionDialog.onDismissListener = onDismissListener;
        return trackSelectionDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // labels and overrides are parallel lists: index 0 pairs "Auto" with a null override, and
        // the index the dialog reports picks the matching entry from both.
        final List<String> labels = new ArrayList<>();
        final List<TrackSelectionOverride> overrides = new ArrayList<>();
        labels.add("Auto");
        overrides.add(null);
        int checkedItem = 0;
        // With no player the list holds only Auto, and choosing it changes nothing because
        // applyOverride returns early.
        if (player != null) {
            TrackSelectionParameters parameters = player.getTrackSelectionParameters();
            for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
                if (group.getType() != C.TRACK_TYPE_VIDEO) {
                    continue;
                }
                for (int i = 0; i < group.length; i++) {
                    if (!group.isTrackSupported(i)) {
                        continue;
                    }
                    Format format = group.getTrackFormat(i);
                    TrackSelectionOverride override = new TrackSelectionOverride(group.getMediaTrackGroup(), i);
                    // Matches only when the parameters hold exactly this single-track override for
                    // the group. labels.size() before the add is this entry's index, for example 1
                    // for the first video track.
                    if (override.equals(parameters.overrides.get(group.getMediaTrackGroup()))) {
                        checkedItem = labels.size();
                    }
                    // A track 720 pixels high reads "720p"; one with no height and a bitrate of
                    // 1500000 reads "1500 kbps".
                    labels.add(format.height != Format.NO_VALUE ? format.height + "p" : format.bitrate / 1000 + " kbps");
                    overrides.add(override);
                }
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("Quality")
                .setSingleChoiceItems(labels.toArray(new String[0]), checkedItem, (dialog, which) -> {
                    applyOverride(overrides.get(which));
                    dismiss();
                })
                .create();
    }

    private void applyOverride(@Nullable TrackSelectionOverride override) {
        if (player == null) {
            return;
        }
        TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters()
                .buildUpon()
                .clearOverridesOfType(C.TRACK_TYPE_VIDEO);
        if (override != null) {
            builder.addOverride(override);
        }
        player.setTrackSelectionParameters(builder.build());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
