/*
 * Shows one podcast's details and plays its audio. loadData reads the "baseurl" and "id" extras,
 * sends a details request through NetworkRequest, and prepares an empty related-items list. The
 * reply arrives in onResponseReceived, which parses it with Gson and fills the title, category,
 * relative time, image and description from the first result item. It then loads an HTML audio
 * player into playerWV and passes the related items to the adapter. The WebView follows the
 * activity's pause and resume and is destroyed on leaving the screen. A denied overlay permission
 * closes the screen; a granted one reloads the data.
 */
package com.quanetor.livetv.screens;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.NewsListAdapter;
import com.quanetor.livetv.bean.details.Data;
import com.quanetor.livetv.bean.details.ResultItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.CuttableTextView;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.common.ShowMoreTextView;
import com.quanetor.livetv.common.TimeAgo;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

public class PodcastDetailsActivity extends AppCompatActivity implements ResponseListner {
    /**
     * Request code for the overlay-permission settings screen; onActivityResult acts only on
     * results that carry it.
     */
    private static final int OVERLAY_PERMISSION_REQ_CODE = 1;
    /**
     * The item being shown: first set from the serializable "ID" extra in loadData, then replaced
     * by the first result item of the details reply, whose m3u8 path feeds the player.
     */
    private ResultItem detailsResponse;
    private boolean mIsBound = false;
    /**
     * Created in loadData with an empty list; onResponseReceived gives it the API base url and the
     * related items.
     */
    private NewsListAdapter adapter;
    @BindView(R.id.related_podcast)
    public RecyclerView related_podcast;
    @BindView(R.id.title_txt)
    public CuttableTextView title_txt;
    @BindView(R.id.thumb_img)
    public ImageView thumb_img;
    @BindView(R.id.category_name_txt)
    public TextView category_name_txt;
    @BindView(R.id.time_txt)
    public TextView time_txt;
    @BindView(R.id.desc_ll)
    public LinearLayout desc_ll;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.btnPlay)
    public ImageButton btnPlay;
    @BindView(R.id.btnReplay)
    public ImageButton btnReplay;
    @BindView(R.id.btnForward)
    public ImageButton btnForward;
    @BindView(R.id.progressBarPlayer)
    public ProgressBar progressBarPlayer;
    @BindView(R.id.txtCurrentDuration)
    public TextView txtCurrentDuration;
    @BindView(R.id.txtDuration)
    public TextView txtDuration;
    @BindView(R.id.playerWV)
    public WebView playerWV;

    /**
     * Builds a page holding a single audio element with controls and autoplay, with the url placed
     * as-is into its src attribute, and loads it into playerWV.
     */
    private void LoadDataOnWebView(String url) {
        String html = "<audio class=\"audioplayer mt5\" controls autoplay controlsList=\"nodownload\" src=\""+url+"\" type=\"audio/mpeg\" style=\"width:100%\"></audio>";
        // Dark rendering is set only when the app's night mode is on and algorithmic darkening is
        // supported. Darkening is allowed only on Q and later, and the force-dark strategy is set
        // only when that feature is also supported.
        if (App.getInstance().isNightModeEnabled()) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(playerWV.getSettings(), true);
                }
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(playerWV.getSettings(), WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
                }
            }
        }
        // JavaScript and DOM storage are enabled before loadDataWithBaseURL so the page's player can
        // use them on first load.
        playerWV.getSettings().setJavaScriptEnabled(true);
        // A fixed user agent string that the WebView sends with its requests, including the fetch
        // of the audio source.
        playerWV.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 8_3 like Mac OS X) AppleWebKit/600.14 (KHTML, like Gecko) Chrome/12F70");
        playerWV.getSettings().getBuiltInZoomControls();
        // Built-in zoom is turned off and its on-screen controls are hidden, so the player page
        // cannot be zoomed.
        playerWV.getSettings().setBuiltInZoomControls(false);
        playerWV.getSettings().setDisplayZoomControls(false);
        playerWV.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // With no-cache mode, plus the cleared cache and history below, each call loads the audio
        // fresh and leaves no earlier page to go back to.
        playerWV.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        playerWV.getSettings().setDomStorageEnabled(true);
        playerWV.clearHistory();
        playerWV.clearCache(true);
        // Wide viewport and overview mode are off, so the page is laid out at the view's own
        // width, which the audio element's 100% width fills.
        playerWV.getSettings().setUseWideViewPort(false);
        playerWV.getSettings().setLoadWithOverviewMode(false);
        // With a null base url the html is taken as plain text rather than URL-encoded data.
        playerWV.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
    /**
     * Error replies are ignored and leave the screen as it was. Every field comes from result item
     * 0, so the reply must hold at least one item; get(0) on an empty list throws.
     */
    @Override
    public void onResponseReceived(ResponseDO ojResp) {
        Common.showLog("RESP==" + ojResp.getResponse());
        if (!ojResp.isError()) {
            Data data = new Gson().fromJson(ojResp.getResponse(), Data.class);
            if (data != null) {
                title_txt.setText(data.getResult().get(0).getTitle());
                detailsResponse = data.getResult().get(0);
                category_name_txt.setText(data.getResult().get(0).getCategoryName());
                // The modified date is a string of seconds since the epoch, multiplied by 1000 for
                // the millisecond Date constructor (for example, "60" becomes 60000 ms). An empty
                // string skips this step and leaves time_txt unchanged. A non-numeric string makes
                // parseLong throw.
                if(!data.getResult().get(0).getModifiedDate().equalsIgnoreCase("")) {
                    long timeStamp = Long.parseLong(data.getResult().get(0).getModifiedDate()) * 1000L;
                    java.util.Date mDate = new java.util.Date(timeStamp);
                    TimeAgo timeAgo = new TimeAgo(this);
                    String date = timeAgo.getTimeAgo(mDate);
                    time_txt.setText(date);
                }
                // If the activity is gone by the time the reply arrives, it stops before loading
                // the image, building views or starting the player. The title and category set
                // above stay as they are.
                if (isDestroyed()) {
                    return;
                }
                String big_image = data.getResult().get(0).getImageDomain()+data.getResult().get(0).getImage();
                Common.LoadImage(big_image, thumb_img, null);
                // The description area is cleared first, so a repeated reply replaces the old
                // description instead of adding a second one.
                desc_ll.removeAllViews();
                // A collapsible text view is built only for a non-empty description. It shows
                // three lines, then "read more" and "read less" toggles.
                if(!data.getResult().get(0).getDescription().equalsIgnoreCase("")) {
                    ShowMoreTextView showMoreTextView = new ShowMoreTextView(this);
                    showMoreTextView.setPadding(0, 0, 0, 5);
                    showMoreTextView.setShowingLine(3);
                    showMoreTextView.addShowMoreText("read more");
                    showMoreTextView.addShowLessText("read less");
                    // getFont(int) exists only from API 26 (O), so older devices keep the default
                    // typeface.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        showMoreTextView.setTypeface(getResources().getFont(R.font.icomoon));
                    }
                    showMoreTextView.setShowMoreColor(Color.parseColor("#FF8431"));
                    showMoreTextView.setShowLessTextColor(Color.parseColor("#FF8431"));
                    showMoreTextView.setTextColor(getColor(R.color.black));
                    PreferenceUtils utils = new PreferenceUtils(this);
                    // Text size follows the stored font preference, which defaults to "M": L gives
                    // 17, M gives 15 and S gives 13. Any other value keeps the view's default
                    // size.
                    String font_name = utils.getStringFromPreference(PreferenceUtils.FONT_NAME, "M");
                    if ("L".equalsIgnoreCase(font_name)) {
                        showMoreTextView.setTextSize(17);
                    } else if ("M".equalsIgnoreCase(font_name)) {
                        showMoreTextView.setTextSize(15);
                    } else if ("S".equalsIgnoreCase(font_name)) {
                        showMoreTextView.setTextSize(13);
                    }
                    // The description is HTML markup, so it is rendered with Html.fromHtml rather
                    // than shown as raw tags.
                    showMoreTextView.setText(Html.fromHtml(data.getResult().get(0).getDescription()));
                    desc_ll.addView(showMoreTextView);
                }
                // Plays the m3u8 path of the item just taken from the reply, not the one passed in
                // the intent.
                LoadDataOnWebView(detailsResponse.getM3u8Path());
                // The related entry is a home-screen ResultItem. When it has items, it is wrapped
                // in a one-element list and stamped with the reply's API base url, which is also
                // given to the adapter, before the list is refreshed. With no items, the list
                // keeps its previous content.
                if(data.getResult().get(0).getRelated().getItems().size() > 0) {
                    ArrayList<com.quanetor.livetv.bean.home.ResultItem> relatedList = new ArrayList<>();
                    relatedList.add(data.getResult().get(0).getRelated());
                    relatedList.get(0).setApi_base_url(ojResp.getApi_base_url());
                    adapter.setBaseUrl(ojResp.getApi_base_url());
                    adapter.refreshList(relatedList);
                }
            }
        }
    }
    /**
     * Sends the details request with the base url and id as parameters. This activity receives the
     * reply in onResponseReceived.
     */
    private void getPodcastDetails(String base_url, String id) {
        HashMap<String, Object> msLoginReq = new HashMap<>();
        msLoginReq.put("base_url", base_url);
        msLoginReq.put("Id", id);
        new NetworkRequest(this, this).callWebServices(ServiceMethods.WS_NEWS_DETAILS, msLoginReq, true);
    }

    /**
     * Starts the request, then sets up the related list with a linear layout and an empty adapter,
     * and resets the seek bar and elapsed time to zero. It needs the bound views, so it runs only
     * after ButterKnife.bind.
     */
    private void loadData() {
        String base_url = getIntent().getStringExtra("baseurl");
        String id = getIntent().getStringExtra("id");
        getPodcastDetails(base_url, id);
        related_podcast.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        related_podcast.setLayoutManager(layoutManager);
        adapter = new NewsListAdapter(this, new ArrayList<>(), null, getLifecycle());
        related_podcast.setAdapter(adapter);
        detailsResponse = (ResultItem) getIntent().getSerializableExtra("ID");
        seekBar.setProgress(0);
        txtCurrentDuration.setText("00:00");
    }

    /**
     * Tells the user the permission is missing and closes the screen.
     */
    private void onPermissionsNotGranted() {
        Common.showToast(this, getString(R.string.toast_permissions_not_granted));
        finish();
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside or pressing back. OK opens this
     * package's overlay-permission settings, and the result returns to onActivityResult. Cancel
     * closes the screen through onPermissionsNotGranted.
     */
    public void AppPermissionDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater li = getLayoutInflater();
        View view = li.inflate(R.layout.simple_msg_dialog, null);
        alertDialog.setView(view);
        final AlertDialog dialog = alertDialog.create();
        dialog.setCancelable(false);
        TextView headerTitleTV = view.findViewById(R.id.header_title_tv);
        headerTitleTV.setText(getString(R.string.permissions_title));
        TextView msgTxt = view.findViewById(R.id.msg_txt);
        TextView okTxt = view.findViewById(R.id.ok_txt);
        TextView cancelTxt = view.findViewById(R.id.cancel_txt);
        cancelTxt.setVisibility(View.VISIBLE);
        okTxt.setText(getString(R.string.ok));
        cancelTxt.setText(getString(R.string.cancel));
        msgTxt.setText(getString(R.string.draw_over_permissions_message));
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onPermissionsNotGranted();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's result code is not used. Instead, canDrawOverlays is checked
        // again, and loadData then sends a fresh details request.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (!Settings.canDrawOverlays(this)) {
                // You don't have permission
                onPermissionsNotGranted();
            } else {
                // Permission Granted
                loadData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The WebView is destroyed after the back handling, which ends its page and any audio it
        // is playing.
        if (playerWV != null)
            playerWV.destroy();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Common.setMode(this);
        // FLAG_KEEP_SCREEN_ON keeps the display on while this activity is in front. Common.setMode
        // is called before super.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podcast_details);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binding must follow setContentView so the ids can be found, and must come before
        // loadData, which uses the bound views.
        ButterKnife.bind(this);
        loadData();
    }

    @OnClick({R.id.btnPlay, R.id.btnReplay, R.id.btnForward, R.id.back_iv})
    public void onViewClick(View v) {
        // The back icon releases the WebView before finishing, the same as the system back path in
        // onBackPressed.
        if (R.id.back_iv == v.getId()) {
            if (playerWV != null)
                playerWV.destroy();
            finish();
        } else if (R.id.btnPlay == v.getId()) {

        } else if (R.id.btnReplay == v.getId()) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView suspend and restart its page, including
        // audio playback, along with the activity.
        if (playerWV != null)
            playerWV.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerWV != null)
            playerWV.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
