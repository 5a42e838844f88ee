/*
 * Hosts a live video player whose PlayerManager is built in onCreateView from the URL argument set
 * by newInstance and a channel-name string resource. The player container is 32% of the display
 * height in portrait, and full display height with system bars hidden in landscape.
 * onConfigurationChanged switches between these two sizes and reports the orientation to the
 * player through isInLandscape. Lifecycle callbacks pause, resume or release the player, taking
 * picture-in-picture into account through the static isInPIPMode flag. onDestroy and the delayed
 * check in onStop can finish and remove the whole task.
 */
package com.quanetor.livetv.fragments;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quanetor.livetv.R;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.evvolinPlayerManager.PlayerManager;
import com.evvolin.model.ChannelModel;
import com.evvolin.networkcheck.EvvolinNetworkManager;
import com.evvolin.screen_handler.ScreenReceiver;

public  class LiveTvFragment extends Fragment {
    public PlayerManager player;
    public PlayerView playerView;
    public ConstraintLayout parentPlayerView;
    private static final String TAG = "LiveTvFragmentPD--";
    /**
     * Static, so every instance shares it; this class only ever resets it to false (in onResume),
     * and orientation handling is skipped while it is true.
     */
    public static boolean isInPIPMode = false;

    private String url;
    public boolean isInLandscape = false;

    public LiveTvFragment() {
        // Required empty public constructor
    }

    /**
     * Requires an attached activity; the immersive-sticky fullscreen flags hide the status and
     * navigation bars until the user swipes, then hide them again.
     */
    private void hideSystemUI() {
        View decorView = getActivity().getWindow().getDecorView();
        int uiOption = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOption);
    }

    /**
     * Setting only LAYOUT_STABLE replaces the whole flag set, which clears the fullscreen and
     * immersive flags set by hideSystemUI.
     */
    private void showSystemUI() {
        View decorView = getActivity().getWindow().getDecorView();
        int uiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOption);
    }

    /**
     * Holds the most recently created instance; each newInstance call overwrites it.
     */
    public static LiveTvFragment fragment = null;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LiveTvFragment.
     */
    @SuppressLint("SuspiciousIndentation")
    public static LiveTvFragment newInstance(String url) {
        // The URL is stored under the "URL" key, which onCreate reads back into the url field.
        fragment = new LiveTvFragment();
        Bundle args = new Bundle();
        args.putString("URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns whatever the shared channel map yields for the name, or null if the lookup throws.
     */
    public ChannelModel getAllStreamParameters(String channelName){
        try{
            return EvvolinConstants.newChannelMap.get(channelName);
        }
        catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape inside a picture-in-picture window lets the container wrap its content; a
        // normal landscape switch makes it full-screen instead.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !isInPIPMode) {
            if (getActivity().isInPictureInPictureMode()) {
                Log.d(TAG, "PIP Mode");

                ViewGroup.LayoutParams param1 = parentPlayerView.getLayoutParams();
                param1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                parentPlayerView.setLayoutParams(param1);
            } else {


                // The cast assumes the container sits in a FrameLayout; any other parent layout
                // would throw ClassCastException here and in the portrait branch.
                FrameLayout.LayoutParams param1 = (FrameLayout.LayoutParams) parentPlayerView.getLayoutParams();
                // Full display height, for example 1080 px on a 1920x1080 landscape screen.
                param1.height = Util.getDisplayMetrics(getActivity()).heightPixels;
                parentPlayerView.setLayoutParams(param1);
                parentPlayerView.setMaxHeight(Util.getDisplayMetrics(getActivity()).heightPixels);

                hideSystemUI();
                isInLandscape = true;
                if (player != null) {
                    player.isInLandscape(true, false);
                }
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !isInPIPMode) {
            FrameLayout.LayoutParams param1 = (FrameLayout.LayoutParams) parentPlayerView.getLayoutParams();
            // Portrait height is 32% of the display height, for example 2400 * .32 = 768 px.
            param1.height = (int) (Util.getDisplayMetrics(getActivity()).heightPixels * .32);
            parentPlayerView.setLayoutParams(param1);
            parentPlayerView.setMaxHeight((int) (Util.getDisplayMetrics(getActivity()).heightPixels * .32));

            showSystemUI();
            if (player != null) {
                player.isInLandscape(false, false);
            }
            isInLandscape = false;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the fragment was created without arguments, url stays null and is passed to the
            // player as null.
            url = getArguments().getString("URL");

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_tv, container, false);
        playerView = view.findViewById(R.id.vid_player_view);
        String channelName = getString(R.string.channelName);
        // The player must exist before the container is sized, because isInLandscape is called on
        // it at the end of this method.
        player = new PlayerManager(requireContext(), playerView, channelName, url, true);

        parentPlayerView = view.findViewById(R.id.constraintLayout);

        // Applies the same 32% portrait sizing used in onConfigurationChanged, so the first layout
        // matches a later rotation back to portrait.
        FrameLayout.LayoutParams param1 = (FrameLayout.LayoutParams) parentPlayerView.getLayoutParams();
        param1.height = (int) (Util.getDisplayMetrics(getActivity()).heightPixels * .32);
        parentPlayerView.setLayoutParams(param1);
        parentPlayerView.setMaxHeight((int) (Util.getDisplayMetrics(getActivity()).heightPixels * .32));
        if (player != null)
            player.isInLandscape(false, false);
        return view;

    }


    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // All steps share one try, so an exception (for example getActivity() returning null)
        // skips the rest but still reaches super.onDestroy().
        try {
            EvvolinConstants.isConfigReadingCompleted = false;
            if (player != null)
                player.release();
            // Finishing the task removes the activity from the recent-apps list together with this
            // fragment.
            getActivity().finishAndRemoveTask();
            EvvolinNetworkManager.from(getActivity()).stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // When the player reports PIP permission and the device supports picture-in-picture,
            // playback keeps running if the activity is already in PIP; otherwise it pauses.
            if (player != null && player.hasPIPModePermission(getActivity(), getActivity().getPackageName()) &&
                    (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE))) {
                Log.d(TAG, "onPause+ PIP mode");
                if (getActivity().isInPictureInPictureMode()) {
                    return;
                } else {
                    player.pausePlayer();
                }


            } else {
                Log.d(TAG, "onPause+ PIP mode else");
                if (player != null)
                    player.pausePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (player != null && player.hasPIPModePermission(getActivity(), getActivity().getPackageName()) &&
                    (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE))) {
                Log.d(TAG, "onResume+ PIP mode");
                // The first resume after PIP mode clears the flag and skips resumePlayer once.
                if (isInPIPMode) {
                    isInPIPMode = false;
                    return;
                } else {
                    player.resumePlayer();
                }

            } else {
                if (player != null)
                    player.resumePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
        // The no-argument Handler posts to the current thread's looper; the check runs 1500 ms
        // after onStop, once ScreenReceiver has had time to record the screen state.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "wasScreenOn " + ScreenReceiver.wasScreenOn);
                    // Screen still on while in PIP means the PIP window was closed, so the player
                    // is released and the task finished; screen off only pauses playback if video
                    // is playing.
                    if (ScreenReceiver.wasScreenOn) {
                        if (player != null && isInPIPMode) {
                            Log.d(TAG, "onStop isInPIPMode");
                            player.release();
                            // Nulling the field makes the null checks in the other callbacks skip
                            // the released player.
                            player = null;
                            getActivity().finishAndRemoveTask();
                        }
                    } else {
                        if (player != null && PlayerManager.isVideoPlaying) {
                            player.pausePlayer();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);

    }



}
