/*
 * Plays one YouTube video whose id arrives through the fragment arguments set by newInstance.
 * onCreate reads the id, and onCreateView inflates the layout and starts a YouTubePlayerFragment
 * with the API key from resources. The init listener loads the video and keeps the player, and
 * onDestroy releases it. The player fragment is looked up in the activity's framework
 * FragmentManager, not in this fragment's child manager.
 */
package com.quanetor.livetv.fragments;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.quanetor.livetv.R;

public class YoutubeLiveTvFragment extends Fragment {

    /**
     * Stays null when the fragment was created without arguments.
     */
    private String id;
    /**
     * Found by id in the activity, so it must already be registered there when onCreateView runs.
     */
    private YouTubePlayerFragment youTubePlayerFragment;
    /**
     * Set only on successful initialization, so it stays null after a failure.
     */
    private YouTubePlayer mYouTubePlayer;

    /**
     * The "youtubeId" key must match the one read in onCreate.
     */
    public static YoutubeLiveTvFragment newInstance(String param1) {
        YoutubeLiveTvFragment fragment = new YoutubeLiveTvFragment();
        Bundle args = new Bundle();
        args.putString("youtubeId", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("youtubeId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youtube_live_tv, container, false);
        // If no fragment with this id is registered in the activity, this is null and the
        // initialize call below throws a NullPointerException.
        youTubePlayerFragment = (YouTubePlayerFragment) getActivity().getFragmentManager().findFragmentById(R.id.youtube_player_fragment);
        String developerKey = getString(R.string.google_api_key);
        YouTubePlayer.OnInitializedListener listener = new YouTubePlayer.OnInitializedListener() {

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // Loads the id read in onCreate and keeps the player so onDestroy can release it.
                youTubePlayer.loadVideo(id);
                mYouTubePlayer = youTubePlayer;
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult initError) {
                // Nothing is stored here, so onDestroy has no player to release.
                Log.e("TAG", "Youtube Player View initialization failed");
            }
        };
        // Hand the key to the player fragment with the listener and start the player
        youTubePlayerFragment.initialize(developerKey, listener);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers both a failed initialization and a destroy that comes before the
        // async callback.
        if (mYouTubePlayer != null)
            mYouTubePlayer.release();
    }
}
