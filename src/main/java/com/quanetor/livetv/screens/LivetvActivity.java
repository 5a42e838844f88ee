/*
 * Shows a live TV stream by placing one player fragment in the activity's container. The fragment
 * is either LiveTvFragment for a stream URL or YoutubeLiveTvFragment for a video key. The stream
 * details come from the intent extras, or, when the screen was opened from a notification, from a
 * home-feed web request whose reply arrives in onResponseReceived. Both paths fill the same four
 * fields, and playLiveTv reads them to pick the fragment. The back key leaves fullscreen first,
 * may then hand playback to a floating player, and otherwise releases the player and leaves the
 * screen.
 */
package com.quanetor.livetv.screens;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.HomeResponse;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.fragments.LiveTvFragment;
import com.quanetor.livetv.fragments.YoutubeLiveTvFragment;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.floatingPlayer.FloatingEvvolinPlayer;
import com.evvolin.networkcheck.EvvolinNetworkManager;

import java.util.HashMap;

import com.google.gson.Gson;

public class LivetvActivity extends AppCompatActivity implements ResponseListner {


    /**
     * These four fields hold the stream details that playLiveTv reads. The two flags count as set
     * only when they equal "1", compared without regard to case.
     */
    public String id = "";
    public String jwplayerurl = "";
    public String isJwplayer = "";
    public String isYoutube = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the display awake for as long as this window is shown, so the screen does not
        // sleep during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livetv);
        ButterKnife.bind(this);
        //-------------------------analytic
        App.getInstance().getmFirebaseAnalytics().setCurrentScreen(LivetvActivity.this, "LiveTv Screen", "LiveTvActivity");
        //-------------------------analytic
    }

    @Override
    public void onBackPressed() {
        // This is a static reference to the LiveTvFragment instance. When it is null, the back key
        // skips all player handling and goes straight to the navigation at the bottom.
        LiveTvFragment fragment = LiveTvFragment.fragment;
        if (fragment != null) {
            try {
                // In landscape fullscreen, a back press only leaves fullscreen and clears the
                // flag. The activity stays open, and the next back press reaches the else branch.
                if (fragment.player != null && fragment.isInLandscape) {
                    fragment.player.closeFullScreenMode(this, fragment.playerView, fragment.playerView.getOverlayFrameLayout());
                    LiveTvFragment.fragment.isInLandscape = false;
                } else {

                    // Hands playback to a floating player only when all six checks pass: a player
                    // exists, config reading is complete, the stream parameters for this channel
                    // name exist and enable PiP, PiP permission is granted, and the device has the
                    // picture-in-picture feature. In that case the activity is not finished here.
                    if (fragment.player != null &&
                            EvvolinConstants.isConfigReadingCompleted &&
                            LiveTvFragment.fragment.getAllStreamParameters(LivetvActivity.this.getString(R.string.channelName)) != null &&
                            LiveTvFragment.fragment.getAllStreamParameters(LivetvActivity.this.getString(R.string.channelName)).getEnablePip() &&
                            LiveTvFragment.fragment.player.hasPIPModePermission(LivetvActivity.this, getPackageName()) &&
                            getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                        FloatingEvvolinPlayer floatingEvvolinPlayer = new FloatingEvvolinPlayer(this);
                    } else {
                        // Releases the player before the task is finished, so playback does not
                        // continue after the screen closes.
                        if (LiveTvFragment.fragment.player != null) {
                            LiveTvFragment.fragment.player.release();
                        }

                        finishAndRemoveTask();
                        EvvolinNetworkManager.from(LivetvActivity.this).stop();
                        // If the "isLunchHome" extra is true, the back key opens the main screen.
                        // Otherwise the activity returns RESULT_OK to its caller with an empty
                        // intent.
                        if (getIntent().getBooleanExtra("isLunchHome", false)) {
                            Common.loadMainScreen(this);
                        } else {
                            Intent in = new Intent();
                            setResult(RESULT_OK, in);
                            finish();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from the player calls is only logged. That back press then does
                // nothing more.
                e.printStackTrace();
            }
        } else {
            // This is the same navigation as above, used when no LiveTvFragment exists, so there
            // is no player to release or network manager to stop.
            if (getIntent().getBooleanExtra("isLunchHome", false)) {
                Common.loadMainScreen(this);
            } else {
                Intent in = new Intent();
                setResult(RESULT_OK, in);
                finish();
            }
        }
    }

    /**
     * Copies the stream details from the launching intent into the fields that playLiveTv reads.
     */
    private void initVal() {
        id = getIntent().getStringExtra("youtubekey");
        jwplayerurl = getIntent().getStringExtra("jwplayerurl");
        isJwplayer = getIntent().getStringExtra("isjwplayer");
        isYoutube = getIntent().getStringExtra("isyoutube");
    }


    /**
     * Picks the fragment from the two flags and which source values are non-empty. If the JW flag
     * is "1", the URL is preferred. Otherwise, if the YouTube flag is "1", the key is preferred.
     * With neither flag, the URL is preferred. For example, isJwplayer "1" with an empty
     * jwplayerurl and id "abc" loads the YouTube fragment for "abc". If both the URL and the key
     * are empty, nothing is loaded.
     */
    private void playLiveTv() {
        if (isJwplayer.equalsIgnoreCase("1")) {
            if (!jwplayerurl.equalsIgnoreCase("")) {
                try {
                    Fragment fragment = LiveTvFragment.newInstance(jwplayerurl);
                    loadFragment(fragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (!id.equalsIgnoreCase("")) {
                    Fragment fragment = YoutubeLiveTvFragment.newInstance(id);
                    loadFragment(fragment);
                }
            }
        } else {
            if (isYoutube.equalsIgnoreCase("1")) {
                if (!id.equalsIgnoreCase("")) {
                    Fragment fragment = YoutubeLiveTvFragment.newInstance(id);
                    loadFragment(fragment);
                } else {
                    if (!jwplayerurl.equalsIgnoreCase("")) {
                        Fragment fragment = LiveTvFragment.newInstance(jwplayerurl);
                        loadFragment(fragment);
                    }
                }

            } else {
                if (!jwplayerurl.equalsIgnoreCase("")) {
                    Fragment fragment = LiveTvFragment.newInstance(jwplayerurl);
                    loadFragment(fragment);
                } else {
                    if (!id.equalsIgnoreCase("")) {
                        Fragment fragment = YoutubeLiveTvFragment.newInstance(id);
                        loadFragment(fragment);
                    }
                }
            }
        }
    }


    /**
     * Does nothing once the fragment manager is destroyed. Otherwise it uses replace, not add, so
     * the container never holds two player fragments.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isDestroyed()) {
            return;
        } else {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }
    }


    /**
     * Asks for page 1 of the "livetv/" page. The base URL depends on the stored language: "hi"
     * selects the Hindi feed, and any other value, including an empty one, selects the English
     * feed. The reply comes back through this activity as the ResponseListner.
     */
    private void getLiveTvData() {
        PreferenceUtils prefs = new PreferenceUtils(LivetvActivity.this);
        String language = prefs.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("Page_no", 1);
        params.put("base_url", language.equalsIgnoreCase("hi") ? "https://hi.feed.example/v1/hi/YOUR_API_KEY/" : "https://en.feed.example/v1/en/YOUR_API_KEY/");
        params.put("page_name", "livetv/");
        NetworkRequest networkRequest = new NetworkRequest(this, LivetvActivity.this);
        networkRequest.callWebServices(ServiceMethods.WS_HOME, params, true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The player fragment is loaded on the first resume only: replacing it would end the task
        // (LiveTvFragment's onDestroy) or inflate the YouTube player fragment twice.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) return;
        // A "Notification"
        // screenName loads stream details from the network, and any other value reads them from
        // the intent extras.
        if (!getIntent().getStringExtra("screenName").equalsIgnoreCase("Notification")) {
            initVal();
            playLiveTv();
        } else {
            getLiveTvData();
        }
    }

    /**
     * Handles the home-feed reply. An error reply, a result of another service method, or an empty
     * result or item list leaves the screen without a player.
     */
    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        if (!responseDO.isError()) {
            Gson ac = new Gson();
            if (responseDO.getServiceMethods() == ServiceMethods.WS_HOME) {
                Object object = ac.fromJson(responseDO.getResponse(), HomeResponse.class);
                if (object != null) {
                    HomeResponse res = (HomeResponse) object;
                    if (res.getResult().size() > 0) {
                        if (res.getResult().get(0).getItems().size() > 0) {
                            // Only the first result and its first item are used. The video key and
                            // stream path come from the item, while the two flags come from the
                            // result.
                            id = res.getResult().get(0).getItems().get(0).getYoutubeVideoKey();
                            jwplayerurl = res.getResult().get(0).getItems().get(0).getM3u8Path();
                            isJwplayer = res.getResult().get(0).getJw_player();
                            isYoutube = res.getResult().get(0).getYoutube();
                            String image_domain = res.getResult().get(0).getItems().get(0).getImageDomain();
                            String image_name = res.getResult().get(0).getItems().get(0).getImageName();
                            boolean isresize = res.getResult().get(0).getItems().get(0).isResize();
                            if(isresize){
                                image_domain = res.getResult().get(0).getItems().get(0).getImageDomain();
                                image_name = res.getResult().get(0).getItems().get(0).getImageName();
                            }
                            // The fields now hold the fetched values, so the same selection logic
                            // runs as for the intent-extra path.
                            playLiveTv();
                        }
                    }
                }
            }
        }
    }
}
