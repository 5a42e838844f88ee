/*
 * Builds a home screen RecyclerView in which each row is one section (ResultItem). The section's
 * lower-cased design type picks the view type, the layout and the holder. The section's items then
 * go to a nested adapter, a ViewPager2, a WebView, a banner image, an ad view or a video player.
 * getItemViewType maps the design string to a number, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder dispatches on the holder class to fill headers, view-all links,
 * nested lists and click routing. Video rows share state through Common: holder constructors
 * register the parent player container, _playVideo sizes it and installs a player manager, and
 * onViewDetachedFromWindow releases it. setBaseUrl and setTrackClick take effect only for rows
 * bound after they are called.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.bean.home.ResultItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.CustomRatingBar;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.common.TimeAgo;
import com.quanetor.livetv.common.TouchyWebView;
import com.quanetor.livetv.screens.MainActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.evvolinPlayerManager.PlayerManagerAdapter;
import com.evvolin.model.ChannelModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

/**
 * The outer list adapter. As a Handler.Callback, handleMessage reads message.what as a section
 * index into listdata and routes to that section's first item.
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements Handler.Callback {
    /**
     * Sections in display order. Every bind and every click listener indexes it by adapter
     * position, and click listeners read it when the click happens rather than when the row was
     * bound. refreshList and refreshListFromLastIndex replace the reference instead of copying it.
     */
    private List<ResultItem> listdata;
    private Context mContext;
    /**
     * Passed to every nested adapter and launch call. It starts empty, so rows bound before
     * setBaseUrl is called hand "" to their children.
     */
    private String baseUrl = "";
    /**
     * Preference reader used by the video rows to choose between the stream player and the YouTube
     * player.
     */
    private PreferenceUtils utils;
    /**
     * Static, so setIsShowViewAll on any instance changes the value seen by every instance of this
     * adapter.
     */
    private static boolean isShowViewAll;
    /**
     * Handed to each PodcastFrameAdapter created in onBindViewHolder. It must be set through
     * setTrackClick before the podcast row binds, or that adapter receives null.
     */
    private PodcastFrameAdapter.AudioTrackClick trackClick;
    /**
     * Holds the PodcastFrameAdapter from the most recently bound podcast-frames row, replaced on
     * every such bind and exposed through getPodcastFrameAdapter.
     */
    private PodcastFrameAdapter podcastFrameAdapter;


    /**
     * Callback for "view all" taps and non-numeric deep links. It receives the base URL, the
     * section name (sometimes "") and an id string taken from the section or from its first item.
     */
    public interface ViewAllClickListner{
        void onViewClickListner(String baseurl,String sectionName,String layoutName);
    }
    /**
     * Set in the YouTube onReady callback and shared by the whole adapter. Once it is non-null,
     * setupCustomUI no longer initializes any other YouTube view.
     */
    private YouTubePlayer initializedYouTubePlayer;

    /**
     * Returns the YouTube view most recently chosen by a live or top-stories-live bind, or null if
     * none has been.
     */
    public YouTubePlayerView getmPlayerView() {
        return mPlayerView;
    }

    /**
     * Overwritten on each bind that shows a YouTube view, so it tracks the last such row.
     */
    private YouTubePlayerView mPlayerView;

    /**
     * Used only when mContext is not a MainActivity. Every call site checks it for null first, so
     * a missing listener turns the tap into a no-op.
     */
    private ViewAllClickListner mViewAllClickListner;

    /**
     * Starts the given YouTube view with its controls hidden. When the player reports ready, it
     * loads or cues the video at 0 seconds and pauses it. The guard on initializedYouTubePlayer
     * means initialization happens only while no player has reported ready yet.
     */
    private void setupCustomUI(YouTubePlayerView youTubePlayerView, String videoId, Lifecycle lifecycle) {
        AbstractYouTubePlayerListener listener=new AbstractYouTubePlayerListener(){
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Kept on the adapter so that getInitializedYouTubePlayer and later setupCustomUI
                // calls can see it.
                initializedYouTubePlayer=youTubePlayer;
                // The library helper loads or cues the video depending on the passed lifecycle
                // state, starting at 0 seconds.
                YouTubePlayerUtils.loadOrCueVideo(initializedYouTubePlayer,lifecycle,videoId,0f);
                // Pausing straight after load or cue leaves the row showing the video without
                // playing it.
                initializedYouTubePlayer.pause();
            }

        };
        // controls(0) builds iframe options with the player's own controls turned off.
        IFramePlayerOptions playerOptions= new IFramePlayerOptions.Builder()
                .controls(0) // hide controls
                .build();
        // The second argument, true, asks the library to handle network events while initializing.
        if (initializedYouTubePlayer == null) {
            youTubePlayerView.initialize(listener, true, playerOptions);
        }
    }
    /**
     * Builds the stream player for a live row and resizes the shared player container registered
     * in Common by a holder constructor. The context is cast to Activity, so this must run with an
     * Activity context.
     */
    @SuppressLint("SuspiciousIndentation")
    private void _playVideo(Context context, PlayerView mVideoView, String _streamingUrl) {
        // The channel model is looked up by the app's channelName string resource and passed to
        // the new player manager together with the stream URL.
        ChannelModel chnlFeeder = EvvolinConstants.newChannelMap.get(context.getString(R.string.channelName));
        // Registering the manager in Common lets onViewDetachedFromWindow and other screens reach
        // it through Common.getPlayerManager.
        Common.setPlayerManager( new PlayerManagerAdapter((Activity) context,mVideoView, context.getString(R.string.channelName),chnlFeeder,_streamingUrl));
        // Start with MATCH_PARENT width and WRAP_CONTENT height. Only the height is overwritten
        // below.
        LinearLayout.LayoutParams  ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);;
        // When no container is registered, fresh LinearLayout params are used. Otherwise the
        // container's current params are reused and edited in place, which needs them to be
        // LinearLayout.LayoutParams or the cast throws.
        if(Common.getParentPlayerView()==null){
            LinearLayout ln=new LinearLayout(mContext);
            ln.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams  lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll=lp;
        }else{
            ll=(LinearLayout.LayoutParams) Common.getParentPlayerView().getLayoutParams();
        }
        // The height is 28 percent of the display height, truncated to int. For example, a 2000 px
        // tall display gives 560 px.
        ll.height =(int) (Util.getDisplayMetrics((Activity) context).heightPixels*0.28);
        // The same params object is applied to the parent player view and to Common's constraint
        // view, so both get the 28 percent height.
        Common.getParentPlayerView().setLayoutParams(ll);
        // setMaxHeight uses the same 28 percent figure, so the container cannot grow past the
        // height it was just given.
        Common.getParentPlayerView().setMaxHeight((int) (Util.getDisplayMetrics((Activity) context).heightPixels*0.28));
        Common.getConstraint().setLayoutParams(ll);
        // If a player manager is registered, it gets isInLandscape(false, false) and then
        // Common.stopPlayer is called. This runs after the sizing above.
        if(Common.getPlayerManager()!=null) {
            Common.getPlayerManager().isInLandscape(false,false);
            Common.stopPlayer();
        }
    }

    /**
     * Null until some YouTube row's player has reported ready.
     */
    public YouTubePlayer getInitializedYouTubePlayer() {
        return initializedYouTubePlayer;
    }



    /**
     * The lifecycle may be null. YouTube views are then not registered as lifecycle observers,
     * though setupCustomUI still receives the null lifecycle.
     */
    public NewsListAdapter(Context context,List<ResultItem> listdata,ViewAllClickListner listner, Lifecycle lifecycle) {
        this.listdata = listdata;
        this.mContext=context;
        utils=new PreferenceUtils(mContext);
        mViewAllClickListner=listner;
        this.lifecycle=lifecycle;

    }
    /**
     * Maps each view type from getItemViewType to a layout and a holder. Every value
     * getItemViewType can return, including -1, has a case here. Most types share
     * recycler_view_layout and differ only by holder class, which then decides the branch taken in
     * onBindViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType){
            case 0:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new TopStoriesViewHolder(view,mContext,0);
                break;
            case 1:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new ViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new StoriesViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new EntertainmentViewHolder(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new ScrollDiscoverViewHolder(view);
                break;
            case 5:
                // Iframe, banner and ad rows all use card_layout and fill its main_item_ll
                // container with views built in code during bind.
                view = inflater.inflate(R.layout.card_layout, parent, false);
                viewHolder=new IFrameHolder(view);
                break;
            case 6:
                view = inflater.inflate(R.layout.blank_view_layout, parent, false);
                viewHolder=new BlankViewHolder(view);
                break;
            case 7:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new VideoViewHolder(view);
                break;
            case 8:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new VideoSectionViewHolder(view);
                break;
            case 9:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new MoviewReviewViewHolder(view);
                break;
            case 10:
                // Live rows use their own layout, and the holder constructor registers its
                // constraint layout as Common's parent player view as soon as it is created.
                view = inflater.inflate(R.layout.livetv_section_item, parent, false);
                viewHolder=new LiveTvViewHolder(view);
                break;
            case 25:
                // The live detail layout gets the same registration in its holder constructor, so
                // whichever live holder was created last owns the shared container.
                view = inflater.inflate(R.layout.livetv_details_item, parent, false);
                viewHolder=new LiveTvDetailsViewHolder(view);
                break;
            case 11:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new VerticalScrollViewHolder(view);
                break;
            case 12:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new ScrollDiscoverVerticalViewHolder(view);
                break;
            case 13:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new ScrollBannerHorizontalViewHolder(view);
                break;
            case 14:
                view = inflater.inflate(R.layout.card_layout, parent, false);
                viewHolder=new BannerHolder(view);
                break;
            case 15:
                view = inflater.inflate(R.layout.moviewreviewvertical_layout, parent, false);
                viewHolder=new MoviewReviewVerticalViewHolder(view);
                break;
            case 16:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new SmallMoviewReviewVerticalViewHolder(view);
                break;
            case 17:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new PollVerticalHolder(view);
                break;
            case 18:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new PodcastFrameHolder(view);
                break;
            case 20:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new DiscoverFrameViewHolder(view);
                break;
            case 19:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new PodcastHorizontalViewHolder(view);
                break;
            case 21:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new TVScheduleViewHolder(view);
                break;
            case 22:
                // The live top-stories row inflates its own layout. The context and the 22 are
                // passed to the holder constructor.
                view = inflater.inflate(R.layout.topstories_layout, parent, false);
                viewHolder=new TopStoriesLiveViewHolder(view,mContext,22);
                break;
            case 23:
                view = inflater.inflate(R.layout.recycler_view_layout, parent, false);
                viewHolder=new VerticalVideoScrollViewHolder(view);
                break;
            case 24:
                view = inflater.inflate(R.layout.card_layout, parent, false);
                viewHolder=new CustomAdsViewHolder(view);
                break;
            // Unknown design types get a bare TextView with no text, and onBindViewHolder does
            // nothing for it.
            case -1:
                TextView tv=new TextView(mContext);
                viewHolder=new EmptyViewHolder(tv);
                break;
        }
        // The holder returned is never null for the types produced by getItemViewType.
        return viewHolder;

    }
    /**
     * Dispatches on the holder's class and fills it from listdata at the given position. The
     * holder classes are distinct, so the order of the instanceof tests does not change which
     * branch runs. Many branches read getItems().get(0), so those sections need at least one item,
     * or get throws.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Big-stories row: the first item is shown as a hero image with title, date and icons, and
        // items from index 1 on go to a vertical nested list.
        if (holder instanceof TopStoriesViewHolder) {
            TopStoriesViewHolder newsTopStoriesViewHolder = (TopStoriesViewHolder) holder;
            // Runs on every bind of this row type.
            Common.initJWPlayer(mContext);
            newsTopStoriesViewHolder.title_ll.setVisibility(View.VISIBLE);
            newsTopStoriesViewHolder.top_header_news_vp_item_iv.setVisibility(View.VISIBLE);
            // The plain image URL is the domain followed by the file name. It is replaced below
            // when the item asks for resizing.
            String url = listdata.get(position).getItems().get(0).getImageDomain() + listdata.get(position).getItems().get(0).getImageName();
            // The modified date is parsed as whole seconds and multiplied by 1000 for Date, which
            // takes milliseconds. For example, "60" becomes 60000 ms. A non-numeric, non-empty
            // string makes Long.parseLong throw NumberFormatException.
            if (!listdata.get(position).getItems().get(0).getModifiedDate().equalsIgnoreCase("")) {
                long modifiedDate=Long.parseLong(listdata.get(position).getItems().get(0).getModifiedDate());
                Date requiredData= new Date(modifiedDate*1000);
                TimeAgo timeAgo=new TimeAgo(mContext);
                newsTopStoriesViewHolder.date_time_txt.setText(timeAgo.getTimeAgo(requiredData));
            } else {
                newsTopStoriesViewHolder.date_time_txt.setText("");
            }
            if (listdata.get(position).getItems().get(0).isResize()) {
                // The resized URL inserts "-_", the value from Common.getHeight for the hero image
                // view, and "/" between domain and name. For example, domain "d", height 300 and
                // name "x.jpg" give "d-_300/x.jpg".
                url = listdata.get(position).getItems().get(0).getImageDomain() + "-_" +  Common.getHeight(newsTopStoriesViewHolder.top_header_news_vp_item_iv) + "/"  + listdata.get(position).getItems().get(0).getImageName();
                Common.LoadImage(url,newsTopStoriesViewHolder.top_header_news_vp_item_iv,newsTopStoriesViewHolder.blur_img);
            }else{
                Common.LoadImage(url,newsTopStoriesViewHolder.top_header_news_vp_item_iv,newsTopStoriesViewHolder.blur_img);

            }
            // The live badge follows the first item's live-blog flag, and both states are set so
            // that a recycled holder does not keep a stale badge.
            if (listdata.get(position).getItems().get(0).isLiveblog()) {
                newsTopStoriesViewHolder.live_rl.setVisibility(View.VISIBLE);
            }else{
                newsTopStoriesViewHolder.live_rl.setVisibility(View.GONE);
            }

            // The icon type is compared without regard to case. "video" shows the video icon,
            // "photo" shows the gallery icon, and any other value hides both.
            if(listdata.get(position).getItems().get(0).getIconType().equalsIgnoreCase("video")){
                newsTopStoriesViewHolder.video_iv.setVisibility(View.VISIBLE);
            }else{
                newsTopStoriesViewHolder.video_iv.setVisibility(View.GONE);
            }

            if(listdata.get(position).getItems().get(0).getIconType().equalsIgnoreCase("photo")){
                newsTopStoriesViewHolder.gallery_iv.setVisibility(View.VISIBLE);
            }else{
                newsTopStoriesViewHolder.gallery_iv.setVisibility(View.GONE);
            }

            // View all appears only when the section has a non-empty id and a non-empty click
            // text. The text is set either way.
            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                newsTopStoriesViewHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                newsTopStoriesViewHolder.viewall_tv.setVisibility(View.GONE);
            }
            newsTopStoriesViewHolder.viewall_tv.setText(listdata.get(position).getClickText());
            newsTopStoriesViewHolder.news_title_txt.setText(listdata.get(position).getItems().get(0).getTitle());
            // An empty section name hides the title here and hides the whole section header
            // further down.
            if (listdata.get(position).getName().equalsIgnoreCase("")) {
                newsTopStoriesViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                newsTopStoriesViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            newsTopStoriesViewHolder.title_txt.setText(listdata.get(position).getName());
            // A new LinearLayoutManager and a new nested adapter are created on every bind, so a
            // recycled holder never keeps the previous section's list.
            newsTopStoriesViewHolder.recycler_view.setHasFixedSize(true);
            newsTopStoriesViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            ArrayList <ItemsItem> items=new ArrayList<>();
            // Starting at index 1 skips the hero item. For items [A, B, C, D], the nested list
            // starts as [B] and then receives C and D.
            for(int i=1;i<listdata.get(position).getItems().size();i++){
                items.add(listdata.get(position).getItems().get(i));
                // When the section has ads enabled and a non-empty ad slot, a fresh ItemsItem
                // holding only that slot in showId goes right after the first copied item. [A, B,
                // C, D] then becomes [B, ad, C, D]. With one item or none, the loop does not run
                // and no ad entry is added.
                if(i==1  && listdata.get(position).isAndroidDisplayStatus()  && !listdata.get(position).getAndroidAdSlot().equalsIgnoreCase("")){
                    ItemsItem temp=new ItemsItem();
                    temp.setShowId(listdata.get(position).getAndroidAdSlot());
                    items.add(temp);
                }
            }
            // The last argument, false, is passed unchanged to SimpleNewsListAdapter.
            SimpleNewsListAdapter adapter = new SimpleNewsListAdapter(mContext,items,baseUrl,false);
            newsTopStoriesViewHolder.recycler_view.setAdapter(adapter);

            // A hero tap routes by content type. "photo" and "web-story" open the story viewer,
            // and its last flag is true only for web-story. "video" opens video details, and any
            // other type opens news details.
            newsTopStoriesViewHolder.top_section_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listdata.get(position).getItems().get(0).getContentType().equalsIgnoreCase("photo"))
                        Common.lunchStoryViewActivity(mContext,baseUrl,listdata.get(position).getItems().get(0).getId(),false,false);
                    else if(listdata.get(position).getItems().get(0).getContentType().equalsIgnoreCase("web-story"))
                        Common.lunchStoryViewActivity(mContext,baseUrl,listdata.get(position).getItems().get(0).getId(),false,true);
                    else if(listdata.get(position).getItems().get(0).getContentType().equalsIgnoreCase("video"))

                        Common.lunchVideoDetailsActivity(mContext,listdata.get(position).getItems().get(0).getId(),baseUrl,false);
                    else
                        Common.lunchNewsDetailsActivity(mContext,listdata.get(position).getItems().get(0).getId(),baseUrl,false);
                }
            });
            // MainActivity handles view-all itself. Otherwise the optional listener gets the base
            // URL, the section name and the section id.
            newsTopStoriesViewHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
            // The header container is hidden for unnamed sections and shown otherwise, so recycled
            // holders are reset both ways.
            if(listdata.get(position).getName().equalsIgnoreCase(""))
                newsTopStoriesViewHolder.section_rl.setVisibility(View.GONE);
            else
                newsTopStoriesViewHolder.section_rl.setVisibility(View.VISIBLE);
        }else  if (holder instanceof TopStoriesLiveViewHolder) {
            // Live top-stories row: the first item plays in a stream player or a YouTube view
            // above a list of the remaining items.
            TopStoriesLiveViewHolder newsTopStoriesViewHolder = (TopStoriesLiveViewHolder) holder;

            String url = listdata.get(position).getItems().get(0).getImageDomain() + listdata.get(position).getItems().get(0).getImageName();
            if (listdata.get(position).getItems().get(0).isResize()) {
                url = listdata.get(position).getItems().get(0).getImageDomain() + listdata.get(position).getItems().get(0).getImageName();
            }
            // The JWPLAYER preference defaults to "1". When it is "1", a non-empty m3u8 path goes
            // to _playVideo, and only without one does a YouTube key get used.
            if(utils.getStringFromPreference(PreferenceUtils.JWPLAYER, "1").equalsIgnoreCase("1")){
            // Sizes the shared container and installs the stream player manager for this row's
            // player view.
            if (!listdata.get(position).getItems().get(0).getM3u8Path().equalsIgnoreCase(""))
                _playVideo(mContext,newsTopStoriesViewHolder.vid_player_view,listdata.get(position).getItems().get(0).getM3u8Path());
            else{
                // In the YouTube fallback, the YouTube view is shown and the stream container is
                // hidden before the player is set up.
                if(!listdata.get(position).getItems().get(0).getYoutubeVideoKey().equalsIgnoreCase("")){
                    newsTopStoriesViewHolder.youtube.setVisibility(View.VISIBLE);
                    newsTopStoriesViewHolder.jw_player_ll.setVisibility(View.GONE);
                    // Registering the view as a lifecycle observer lets the player library follow
                    // the host's lifecycle.
                    if(lifecycle!=null)
                        lifecycle.addObserver(newsTopStoriesViewHolder.youtube);
                    // Recorded so that getmPlayerView returns this row's YouTube view.
                    mPlayerView=newsTopStoriesViewHolder.youtube;
                    // Does nothing if some YouTube player has already reported ready in this
                    // adapter.
                    setupCustomUI(newsTopStoriesViewHolder.youtube, listdata.get(position).getItems().get(0).getYoutubeVideoKey(),lifecycle);
                }

            }
            } else{
                // When JWPLAYER is not "1", the YOUTUBE preference (default "1") decides whether
                // the YouTube key is used.
                if(utils.getStringFromPreference(PreferenceUtils.YOUTUBE, "1").equalsIgnoreCase("1")) {
                    if (!listdata.get(position).getItems().get(0).getYoutubeVideoKey().equalsIgnoreCase("")) {
                        newsTopStoriesViewHolder.youtube.setVisibility(View.VISIBLE);
                        newsTopStoriesViewHolder.jw_player_ll.setVisibility(View.GONE);
                        if(lifecycle!=null)
                            lifecycle.addObserver(newsTopStoriesViewHolder.youtube);
                        mPlayerView=newsTopStoriesViewHolder.youtube;
                        setupCustomUI(newsTopStoriesViewHolder.youtube, listdata.get(position).getItems().get(0).getYoutubeVideoKey(),lifecycle);
                    } else if (!listdata.get(position).getItems().get(0).getM3u8Path().equalsIgnoreCase("")) {

                    }
                }
            }

            // Header, view-all and nested-list setup follows the same rules as the big-stories
            // branch, including skipping the first item and inserting the ad entry after the first
            // copied item.
            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                newsTopStoriesViewHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                newsTopStoriesViewHolder.viewall_tv.setVisibility(View.GONE);
            }
            newsTopStoriesViewHolder.viewall_tv.setText(listdata.get(position).getClickText());
            newsTopStoriesViewHolder.news_title_txt.setText(listdata.get(position).getItems().get(0).getTitle());
            if (listdata.get(position).getName().equalsIgnoreCase("")) {
                newsTopStoriesViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                newsTopStoriesViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            newsTopStoriesViewHolder.title_txt.setText(listdata.get(position).getName());
            newsTopStoriesViewHolder.recycler_view.setHasFixedSize(true);
            newsTopStoriesViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            ArrayList <ItemsItem> items=new ArrayList<>();
            for(int i=1;i<listdata.get(position).getItems().size();i++){
                items.add(listdata.get(position).getItems().get(i));
                if(i==1  && listdata.get(position).isAndroidDisplayStatus()  && !listdata.get(position).getAndroidAdSlot().equalsIgnoreCase("")){
                    ItemsItem temp=new ItemsItem();
                    temp.setShowId(listdata.get(position).getAndroidAdSlot());
                    items.add(temp);
                }
            }
            SimpleNewsListAdapter adapter = new SimpleNewsListAdapter(mContext,items,baseUrl,false);
            newsTopStoriesViewHolder.recycler_view.setAdapter(adapter);

            // Unlike the big-stories hero, this tap always opens news details, whatever the
            // content type.
            newsTopStoriesViewHolder.top_section_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.lunchNewsDetailsActivity(mContext,listdata.get(position).getItems().get(0).getId(),baseUrl,false);

                }
            });
            newsTopStoriesViewHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
            if(listdata.get(position).getName().equalsIgnoreCase(""))
                newsTopStoriesViewHolder.section_rl.setVisibility(View.GONE);
            else
                newsTopStoriesViewHolder.section_rl.setVisibility(View.VISIBLE);
            // The live badge here follows the first item's live-TV flag rather than its live-blog
            // flag.
            if(listdata.get(position).getItems().get(0).isLivetv())
                newsTopStoriesViewHolder.live_rl.setVisibility(View.VISIBLE);
            else
                newsTopStoriesViewHolder.live_rl.setVisibility(View.GONE);
        }
        else if (holder instanceof ViewHolder) {
            // Small-stories row: all items, including the first, go to a vertical
            // SimpleNewsListAdapter, with no ad entry inserted.
            ViewHolder viewHolder = (ViewHolder) holder;
            // The header is made visible first and hidden again only when the name is empty, so a
            // recycled holder is reset.
            viewHolder.section_rl.setVisibility(View.VISIBLE);
            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                viewHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewall_tv.setVisibility(View.GONE);
            }
            viewHolder.viewall_tv.setText(listdata.get(position).getClickText());
            if (listdata.get(position).getName().equalsIgnoreCase("")) {
                viewHolder.title_txt.setVisibility(View.GONE);
            } else {
                viewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            viewHolder.title_txt.setText(listdata.get(position).getName());
            if (listdata.get(position).getName().equalsIgnoreCase(""))
                viewHolder.section_rl.setVisibility(View.GONE);
            viewHolder.recycler_view.setHasFixedSize(true);
            viewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            // The section's own item list is passed through rather than copied, unlike the
            // big-stories branch.
            SimpleNewsListAdapter adapter = new SimpleNewsListAdapter(mContext,listdata.get(position).getItems(),baseUrl,false);
            viewHolder.recycler_view.setAdapter(adapter);
            // The view-all tap follows the same MainActivity-first routing as the other sections.
            viewHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
        } else if (holder instanceof StoriesViewHolder) {
            // Scroll-stories row: a horizontal StoriesAdapter over all items, with null as its
            // third argument.
            StoriesViewHolder storiesViewHolder = (StoriesViewHolder) holder;
            storiesViewHolder.section_rl.setVisibility(View.VISIBLE);
            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                storiesViewHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                storiesViewHolder.viewall_tv.setVisibility(View.GONE);
            }
            storiesViewHolder.viewall_tv.setText(listdata.get(position).getClickText());
            if (listdata.get(position).getName().equalsIgnoreCase("")) {
                storiesViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                storiesViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            storiesViewHolder.title_txt.setText(listdata.get(position).getName());
            if (listdata.get(position).getName().equalsIgnoreCase(""))
                storiesViewHolder.section_rl.setVisibility(View.GONE);
            storiesViewHolder.recycler_view.setHasFixedSize(true);
            // The third constructor argument, false, keeps the horizontal layout in its normal
            // order.
            storiesViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            // Base URL is set on the nested adapter after construction, so the row uses this
            // adapter's current baseUrl.
            StoriesAdapter adapter = new StoriesAdapter(mContext,listdata.get(position).getItems(),null);
            adapter.setBaseUrl(baseUrl);
            storiesViewHolder.recycler_view.setAdapter(adapter);

            storiesViewHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
        } else if (holder instanceof VideoViewHolder) {
            // Photo and video scroll row, covering four design types: a horizontal
            // VideoSectionAdapter over all items.
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.section_rl.setVisibility(View.VISIBLE);
            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                videoViewHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.viewall_tv.setVisibility(View.GONE);
            }
            videoViewHolder.viewall_tv.setText(listdata.get(position).getClickText());
            if (listdata.get(position).getName().equalsIgnoreCase("")) {
                videoViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                videoViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            videoViewHolder.title_txt.setText(listdata.get(position).getName());
            if (listdata.get(position).getName().equalsIgnoreCase(""))
                videoViewHolder.section_rl.setVisibility(View.GONE);
            videoViewHolder.recycler_view.setHasFixedSize(true);
            videoViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            // Null is passed as the third argument to VideoSectionAdapter.
            VideoSectionAdapter adapter = new VideoSectionAdapter(mContext,listdata.get(position).getItems(),null);
            adapter.setBaseUrl(baseUrl);
            videoViewHolder.recycler_view.setAdapter(adapter);

            videoViewHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
        } else if (holder instanceof EntertainmentViewHolder) {
            // Small-reel row: a horizontal EntertainmentAdapter with null callback and false flag.
            EntertainmentViewHolder entertainmentViewHolder = (EntertainmentViewHolder) holder;
            entertainmentViewHolder.section_rl.setVisibility(View.VISIBLE);
            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                entertainmentViewHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                entertainmentViewHolder.viewall_tv.setVisibility(View.GONE);
            }
            entertainmentViewHolder.viewall_tv.setText(listdata.get(position).getClickText());
            if (listdata.get(position).getName().equalsIgnoreCase("")) {
                entertainmentViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                entertainmentViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            // The section name is parsed as HTML, so markup in it renders, unlike the plain
            // setText in the story branches.
            entertainmentViewHolder.title_txt.setText(Html.fromHtml(listdata.get(position).getName()));
            if (listdata.get(position).getName().equalsIgnoreCase(""))
                entertainmentViewHolder.section_rl.setVisibility(View.GONE);
            entertainmentViewHolder.recycler_view.setHasFixedSize(true);
            entertainmentViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            // The false flag here contrasts with the vertical discover row, which passes true.
            EntertainmentAdapter adapter = new EntertainmentAdapter(mContext,listdata.get(position).getItems(),null,false);
            adapter.setBaseUrl(baseUrl);
            entertainmentViewHolder.recycler_view.setAdapter(adapter);
            entertainmentViewHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
        } else if (holder instanceof MoviewReviewViewHolder) {
            // Horizontal movie-review row: a horizontal MoviesReviewAdapter over all items.
            MoviewReviewViewHolder moviewReviewViewHolder = (MoviewReviewViewHolder) holder;
            moviewReviewViewHolder.section_rl.setVisibility(View.VISIBLE);
            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                moviewReviewViewHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                moviewReviewViewHolder.viewall_tv.setVisibility(View.GONE);
            }
            moviewReviewViewHolder.viewall_tv.setText(listdata.get(position).getClickText());
            if (listdata.get(position).getName().equalsIgnoreCase("")) {
                moviewReviewViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                moviewReviewViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            moviewReviewViewHolder.title_txt.setText(Html.fromHtml(listdata.get(position).getName()));
            if (listdata.get(position).getName().equalsIgnoreCase(""))
                moviewReviewViewHolder.section_rl.setVisibility(View.GONE);
            moviewReviewViewHolder.recycler_view.setHasFixedSize(true);
            moviewReviewViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            // Null is passed as the third argument to MoviesReviewAdapter.
            MoviesReviewAdapter adapter = new MoviesReviewAdapter(mContext,listdata.get(position).getItems(),null);
            adapter.setBaseUrl(baseUrl);
            moviewReviewViewHolder.recycler_view.setAdapter(adapter);
            moviewReviewViewHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
        }else if (holder instanceof LiveTvDetailsViewHolder) {
            // Live detail row: the first item's title is shown as HTML, and the same player choice
            // as the live top-stories branch applies.
            LiveTvDetailsViewHolder liveTvViewHolder = (LiveTvDetailsViewHolder) holder;
            liveTvViewHolder.livetv_title.setText(Html.fromHtml(listdata.get(position).getItems().get(0).getTitle()));
            // Stream first when JWPLAYER is "1" and an m3u8 path exists, YouTube when only a key
            // exists, and YouTube alone when JWPLAYER is not "1" but YOUTUBE is "1".
            if(utils.getStringFromPreference(PreferenceUtils.JWPLAYER, "1").equalsIgnoreCase("1")){
                if (!listdata.get(position).getItems().get(0).getM3u8Path().equalsIgnoreCase("")) {
                    _playVideo(mContext,liveTvViewHolder.vid_player_view, listdata.get(position).getItems().get(0).getM3u8Path());
                }else{
                    if(!listdata.get(position).getItems().get(0).getYoutubeVideoKey().equalsIgnoreCase("")){
                        liveTvViewHolder.youtube.setVisibility(View.VISIBLE);
                        liveTvViewHolder.jw_player_ll.setVisibility(View.GONE);
                        if(lifecycle!=null)
                            lifecycle.addObserver(liveTvViewHolder.youtube);
                        mPlayerView=liveTvViewHolder.youtube;
                        setupCustomUI(liveTvViewHolder.youtube, listdata.get(position).getItems().get(0).getYoutubeVideoKey(),lifecycle);
                    }

                }
            }else{
                if(utils.getStringFromPreference(PreferenceUtils.YOUTUBE, "1").equalsIgnoreCase("1")) {
                    if (!listdata.get(position).getItems().get(0).getYoutubeVideoKey().equalsIgnoreCase("")) {
                        liveTvViewHolder.youtube.setVisibility(View.VISIBLE);
                        liveTvViewHolder.jw_player_ll.setVisibility(View.GONE);
                        if(lifecycle!=null)
                            lifecycle.addObserver(liveTvViewHolder.youtube);
                        mPlayerView=liveTvViewHolder.youtube;
                        setupCustomUI(liveTvViewHolder.youtube, listdata.get(position).getItems().get(0).getYoutubeVideoKey(),lifecycle);
                    } else if (!listdata.get(position).getItems().get(0).getM3u8Path().equalsIgnoreCase("")) {

                    }
                }
            }
        } else if (holder instanceof LiveTvViewHolder) {
            // Live row: identical player selection and title handling to the live detail row, on a
            // LiveTvViewHolder.
            LiveTvViewHolder liveTvViewHolder = (LiveTvViewHolder) holder;
            liveTvViewHolder.livetv_title.setText(Html.fromHtml(listdata.get(position).getItems().get(0).getTitle()));
            if(utils.getStringFromPreference(PreferenceUtils.JWPLAYER, "1").equalsIgnoreCase("1")){
                if (!listdata.get(position).getItems().get(0).getM3u8Path().equalsIgnoreCase("")) {
                    _playVideo(mContext,liveTvViewHolder.vid_player_view, listdata.get(position).getItems().get(0).getM3u8Path());
                }else{
                    if(!listdata.get(position).getItems().get(0).getYoutubeVideoKey().equalsIgnoreCase("")){
                        liveTvViewHolder.youtube.setVisibility(View.VISIBLE);
                        liveTvViewHolder.jw_player_ll.setVisibility(View.GONE);
                        if(lifecycle!=null)
                            lifecycle.addObserver(liveTvViewHolder.youtube);
                        mPlayerView=liveTvViewHolder.youtube;
                        setupCustomUI(liveTvViewHolder.youtube, listdata.get(position).getItems().get(0).getYoutubeVideoKey(),lifecycle);
                    }

                }
            }else{
                if(utils.getStringFromPreference(PreferenceUtils.YOUTUBE, "1").equalsIgnoreCase("1")) {
                    if (!listdata.get(position).getItems().get(0).getYoutubeVideoKey().equalsIgnoreCase("")) {
                        liveTvViewHolder.youtube.setVisibility(View.VISIBLE);
                        liveTvViewHolder.jw_player_ll.setVisibility(View.GONE);
                        if(lifecycle!=null)
                            lifecycle.addObserver(liveTvViewHolder.youtube);
                        mPlayerView=liveTvViewHolder.youtube;
                        setupCustomUI(liveTvViewHolder.youtube, listdata.get(position).getItems().get(0).getYoutubeVideoKey(),lifecycle);
                    } else if (!listdata.get(position).getItems().get(0).getM3u8Path().equalsIgnoreCase("")) {

                    }
                }
            }
        }
        else if (holder instanceof BlankViewHolder) {

        }
        else if (holder instanceof EmptyViewHolder) {

        } else if (holder instanceof MoviewReviewVerticalViewHolder) {
            // Big movie-review row: a hero with star rating and category, plus a vertical
            // MovieReviewVerticalListAdapter over the remaining items.
            MoviewReviewVerticalViewHolder newsTopStoriesViewHolder = (MoviewReviewVerticalViewHolder) holder;
            newsTopStoriesViewHolder.title_ll.setVisibility(View.VISIBLE);
            newsTopStoriesViewHolder.top_header_news_vp_item_iv.setVisibility(View.VISIBLE);
            String url = listdata.get(position).getItems().get(0).getImageDomain() + listdata.get(position).getItems().get(0).getImageName();
            if (!listdata.get(position).getItems().get(0).getModifiedDate().equalsIgnoreCase("")) {
                long modifiedDate=Long.parseLong(listdata.get(position).getItems().get(0).getModifiedDate());
                Date requiredData= new Date(modifiedDate*1000);
                TimeAgo timeAgo=new TimeAgo(mContext);
                newsTopStoriesViewHolder.date_time_txt.setText(timeAgo.getTimeAgo(requiredData));
            } else {
                newsTopStoriesViewHolder.date_time_txt.setText("");
            }
            // Resizing builds the same "-_" height "/" URL as the big-stories hero, and one
            // LoadImage call then handles both cases.
            if (listdata.get(position).getItems().get(0).isResize()) {
                url = listdata.get(position).getItems().get(0).getImageDomain() + "-_" +  Common.getHeight(newsTopStoriesViewHolder.top_header_news_vp_item_iv) + "/"  + listdata.get(position).getItems().get(0).getImageName();
            }
            Common.LoadImage(url,newsTopStoriesViewHolder.top_header_news_vp_item_iv,newsTopStoriesViewHolder.blur_img);

            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                newsTopStoriesViewHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                newsTopStoriesViewHolder.viewall_tv.setVisibility(View.GONE);
            }
            newsTopStoriesViewHolder.viewall_tv.setText(listdata.get(position).getClickText());
            // The rating bar shows the first item's star rating and is disabled, so the user
            // cannot change it.
            newsTopStoriesViewHolder.ratingbar.setRating(listdata.get(position).getItems().get(0).getStarRating());
            newsTopStoriesViewHolder.ratingbar.setEnabled(false);
            newsTopStoriesViewHolder.news_title_txt.setText(Html.fromHtml(listdata.get(position).getItems().get(0).getTitle()));
            // An empty category hides the category text view. The category text is set either way.
            if(listdata.get(position).getItems().get(0).getCategoryName().equalsIgnoreCase("")){
                newsTopStoriesViewHolder.category_name_txt.setVisibility(View.GONE);
            }
            newsTopStoriesViewHolder.category_name_txt.setText(listdata.get(position).getItems().get(0).getCategoryName());
            if (listdata.get(position).getName().equalsIgnoreCase("")) {
                newsTopStoriesViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                newsTopStoriesViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            newsTopStoriesViewHolder.title_txt.setText(Html.fromHtml(listdata.get(position).getName()));
            newsTopStoriesViewHolder.recycler_view.setHasFixedSize(true);
            newsTopStoriesViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            // Items from index 1 are copied with no ad entry inserted. For [A, B, C], the nested
            // list gets [B, C].
            ArrayList <ItemsItem> items=new ArrayList<>();
            for(int i=1;i<listdata.get(position).getItems().size();i++){
                items.add(listdata.get(position).getItems().get(i));
            }
            if(listdata.get(position).getItems().get(0).isLiveblog())
                newsTopStoriesViewHolder.live_rl.setVisibility(View.VISIBLE);
            else
                newsTopStoriesViewHolder.live_rl.setVisibility(View.GONE);

            if(listdata.get(position).getItems().get(0).getIconType().equalsIgnoreCase("video")){
                newsTopStoriesViewHolder.video_iv.setVisibility(View.VISIBLE);
            }else{
                newsTopStoriesViewHolder.video_iv.setVisibility(View.GONE);
            }

            // The gallery icon here matches the icon type "Gallery", ignoring case, rather than
            // "photo".
            if(listdata.get(position).getItems().get(0).getIconType().equalsIgnoreCase("Gallery")){
                newsTopStoriesViewHolder.gallery_iv.setVisibility(View.VISIBLE);
            }else{
                newsTopStoriesViewHolder.gallery_iv.setVisibility(View.GONE);
            }


            // The copied list and the base URL go to the vertical review adapter.
            MovieReviewVerticalListAdapter adapter = new MovieReviewVerticalListAdapter(mContext,items,baseUrl);
            newsTopStoriesViewHolder.recycler_view.setAdapter(adapter);

            newsTopStoriesViewHolder.top_section_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listdata.get(position).getItems().get(0).getContentType().equalsIgnoreCase("photo"))
                        Common.lunchStoryViewActivity(mContext,baseUrl,listdata.get(position).getItems().get(0).getId(),false,false);
                    else if(listdata.get(position).getItems().get(0).getContentType().equalsIgnoreCase("web-story"))
                        Common.lunchStoryViewActivity(mContext,baseUrl,listdata.get(position).getItems().get(0).getId(),false,true);
                    else if(listdata.get(position).getItems().get(0).getContentType().equalsIgnoreCase("video"))
                        Common.lunchVideoDetailsActivity(mContext,listdata.get(position).getItems().get(0).getId(),baseUrl,false);
                    else
                        Common.lunchNewsDetailsActivity(mContext,listdata.get(position).getItems().get(0).getId(),baseUrl,false);
                }
            });
            newsTopStoriesViewHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
        } else if (holder instanceof SmallMoviewReviewVerticalViewHolder) {
            // Small movie-review row: the whole item list goes to a vertical
            // MovieReviewVerticalListAdapter, and its header stays hidden from the holder
            // constructor.
            SmallMoviewReviewVerticalViewHolder moviewReviewVerticalViewHolder = (SmallMoviewReviewVerticalViewHolder) holder;
            moviewReviewVerticalViewHolder.recycler_view.setHasFixedSize(true);
            moviewReviewVerticalViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            MovieReviewVerticalListAdapter adapter = new MovieReviewVerticalListAdapter(mContext,listdata.get(position).getItems(),baseUrl);
            moviewReviewVerticalViewHolder.recycler_view.setAdapter(adapter);
        } else if (holder instanceof IFrameHolder) {
            // Iframe row: a progress bar and a WebView are built in code for the first item's
            // iframe URL and placed in the card container.
            IFrameHolder iFrameHolder = (IFrameHolder) holder;
            // Clearing the container first stops a recycled holder from stacking a second WebView
            // under the old one.
            iFrameHolder.cardview.removeAllViews();
            LinearLayout ll=new LinearLayout(mContext);
            ll.setOrientation(LinearLayout.VERTICAL);

            // A horizontal progress bar tinted with the purple_500 color shows page-load progress
            // through the WebChromeClient below.
            final ProgressBar pb = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
            pb.setProgressTintList(ColorStateList.valueOf(mContext.getColor(R.color.purple_500)));
            ll.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            // A TouchyWebView is the default, and the "auto" and empty scroll settings below
            // replace it with a plain WebView.
            WebView vv=new TouchyWebView(mContext);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Scroll mode "auto" gives a plain WebView with MATCH_PARENT height.
            if(listdata.get(position).getItems().get(0).getIsScroll().toLowerCase().equalsIgnoreCase("auto")){
            params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                vv=new WebView(mContext);
            }
             else  if(listdata.get(position).getItems().get(0).getIsScroll().toLowerCase().equalsIgnoreCase("") ){
            // An empty scroll mode gives a plain WebView sized to the item's height after
            // Common.ConvertdptpPx, cast to int.
            vv=new WebView(mContext);
            params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)Common.ConvertdptpPx(mContext,listdata.get(position).getItems().get(0).getHeight()));
        }else{
            // Any other scroll mode keeps the TouchyWebView with that same converted height.
            params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)Common.ConvertdptpPx(mContext,listdata.get(position).getItems().get(0).getHeight()));
        }
            // The layout params are applied once, after the branch has picked both the view and
            // its height.
            vv.setLayoutParams(params);
            final WebSettings webSettings = vv.getSettings();
            // JavaScript is enabled before the dark-mode settings and again after the clients are
            // set. Both calls leave it enabled.
            webSettings.setJavaScriptEnabled(true);

            // In app night mode, algorithmic darkening is turned on only when the WebView supports
            // it and the device is on Android Q or later.
            if(App.getInstance().isNightModeEnabled()) {
               if(WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)){
                   if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q)
                       WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings,true);
                    // The force-dark strategy is set only inside the algorithmic-darkening branch,
                    // and asks for darkening by the page's own dark theme only.
                    if(WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)){
                        WebSettingsCompat.setForceDarkStrategy(webSettings,WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
                    }
                }
            }
            // Every link the page tries to open is intercepted here, and the page itself never
            // navigates to it, except when the link points back at the configured iframe URL.
            vv.setWebViewClient(new WebViewClient(){

                @Override
                public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                    return super.shouldOverrideKeyEvent(view, event);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The size checks guard against the list having shrunk since this row was
                    // bound, because position is fixed at bind time.
                    if (listdata.size()>position) {
                        if (listdata.get(position).getItems().size()>0) {
                            // A link to the configured iframe URL reloads the page's current URL
                            // instead of opening it elsewhere.
                            if(url.equalsIgnoreCase(listdata.get(position).getItems().get(0).getIframeUrl()) ) {
                                view.loadUrl(view.getUrl());
                            }else{
                                // For "native" items, the first item's id is treated as a path,
                                // and its last segment decides between a deep-link screen and
                                // view-all.
                                if(listdata.get(position).getItems().get(0).getViewType().equalsIgnoreCase("native")){
                                    // An empty id swallows the link entirely by returning true
                                    // without any navigation.
                                    if(listdata.get(position).getItems().get(0).getId().equalsIgnoreCase(""))
                                        return true;
                                    // Splitting on "/" drops trailing empty parts. For example,
                                    // "news/world/12345" gives [news, world, 12345], and an id of
                                    // "/" gives an empty array, which skips this block and falls
                                    // through to LoadDeepLink.
                                    String pathSegments[]=listdata.get(position).getItems().get(0).getId().split("/");
                                    String lastSegmentParts[];
                                    if(pathSegments.length>0){
                                        // Splitting the last segment on "/" again leaves it whole,
                                        // so the last element of lastSegmentParts is the final
                                        // path segment, such as "12345".
                                        lastSegmentParts=pathSegments[pathSegments.length-1].split("/");
                                        // A numeric final segment opens the deep-link screen with
                                        // it when the current language is 0 or 1. For other
                                        // languages nothing opens, but the link is still consumed.
                                        if (Common.isNumeric(lastSegmentParts[lastSegmentParts.length-1])) {
                                            if
                                            (
                                                    Common.getCurrentLanguage(
                                                            FacebookSdk.getApplicationContext())==0
                                            )
                                                Common.lunchDeeplinkScreen(mContext,url,baseUrl,lastSegmentParts[lastSegmentParts.length-1]);
                                            else if
                                            (Common.getCurrentLanguage(FacebookSdk.getApplicationContext())==1)
                                                Common.lunchDeeplinkScreen(mContext,url,baseUrl,lastSegmentParts[lastSegmentParts.length-1]);
                                            return true;
                                        }else{
                                            // A non-numeric final segment, such as "world" in
                                            // "news/world", goes to view-all with the section's
                                            // name and id.
                                            if(mContext instanceof MainActivity)
                                                ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                                            else if(mViewAllClickListner !=null)
                                                mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                                            return true;

                                        }

                                    }


                                }
                                // Links in non-native rows, and native ids that split to nothing,
                                // are handed to Common.LoadDeepLink with the clicked URL.
                                Common.LoadDeepLink(mContext,url);

                            }

                        }
                    }
                    // Returning true makes the WebView leave every other link to this method.
                    return true;
                }

                // Load errors get the default WebViewClient handling, with nothing shown to the
                // user.
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }

                // SSL errors also get the default handling of the base class.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }
            });
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // Scripts may open windows, and multiple-window support must be on for onCreateWindow
            // below to be called.
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSupportMultipleWindows(true);
            // Hardware layering is requested for the WebView.
            vv.setLayerType(WebView.LAYER_TYPE_HARDWARE,null);
            // Progress updates drive the progress bar. At 100 it is hidden, and any lower value
            // shows it.
            vv.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    pb.setProgress(newProgress);
                    if (newProgress == 100) {
                        pb.setVisibility(View.GONE);
                    } else {
                        pb.setVisibility(View.VISIBLE);
                    }

                }


                // A new window request gets a detached child WebView. Its client hands every URL
                // to Common.LoadDeepLink and returns true, so pop-ups leave the app's page
                // untouched and are never shown as views.
                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                    WebView childView =new WebView(view.getContext());
                    childView.setWebViewClient(new WebViewClient(){
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Common.LoadDeepLink(mContext,url);
                            return true;
                        }
                    });
                    // The transport carried in the message must receive the child WebView before
                    // sendToTarget, or the request is not completed.
                    WebView.WebViewTransport transport=(WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(childView);
                    resultMsg.sendToTarget();
                    return  true;
                }
            });


            // On Android M and later, horizontal scroll bars are turned on and drawn over the
            // content.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
                vv.setHorizontalScrollBarEnabled(true);
                vv.setHorizontalScrollbarOverlay(true);

            }

            // Loading starts only after the settings and both clients are in place, so the first
            // navigation uses them.
            vv.loadUrl( listdata.get(position).getItems().get(0).getIframeUrl());
            // The bar goes above the WebView in the vertical layout, and the layout then goes into
            // the cleared card container.
            ll.addView(pb);
            ll.addView(vv);
            iFrameHolder.cardview.addView(ll);
        } else if (holder instanceof BannerHolder) {
            // Banner row: the first item's image fills a centered ImageView whose height comes
            // from the item's height via ConvertdptpPx. A tap on the card routes by view type.
            BannerHolder bannerHolder = (BannerHolder) holder;
            // The container is cleared on each bind so that a recycled holder shows only one
            // banner image.
            bannerHolder.cardview.removeAllViews();
            LinearLayout ll=new LinearLayout(mContext);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setGravity(Gravity.CENTER);
            ll.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ImageView vv=new ImageView(mContext);
            vv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)Common.ConvertdptpPx(mContext,listdata.get(position).getItems().get(0).getHeight())));
            // The banner URL is the image name alone, with no image domain in front, and LoadImage
            // gets null as its third argument.
            String url = listdata.get(position).getItems().get(0).getImageName();
            Common.LoadImage(url,vv,null);
            ll.addView(vv);
            bannerHolder.cardview.addView(ll);
            // For the "web" view type, a non-empty web URL opens the web-view activity, and an
            // empty one does nothing.
            bannerHolder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listdata.get(position).getItems().get(0).getViewType().equalsIgnoreCase("web")){
                        if(   listdata.get(position).getItems().get(0).getWebUrl().equalsIgnoreCase(""))
                            return;
                        Common.lunchWebviewActivity(mContext,listdata.get(position).getItems().get(0).getWebUrl(),"");
                    }else{
                        if(   listdata.get(position).getItems().get(0).getId().equalsIgnoreCase(""))
                            return;
                        String pathSegments[]=listdata.get(position).getItems().get(0).getId().split("/");
                        // Since && binds tighter than ||, the deep-link screen opens when the id
                        // has exactly one non-empty segment, or when its last segment is numeric.
                        // For example, "12345" and "a/678" deep-link, while "a/b" goes to
                        // view-all.
                        if (pathSegments.length == 1 && !pathSegments[pathSegments.length - 1].equalsIgnoreCase("") ||   (Common.isNumeric(pathSegments[pathSegments.length - 1]) )) {

                            Common.lunchDeeplinkScreen(mContext, listdata.get(position).getItems().get(0).getId(), baseUrl,pathSegments[pathSegments.length - 1]);
                        }else{
                            // This view-all call passes the first item's id rather than the
                            // section id.
                            if(mContext instanceof MainActivity)
                                ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getItems().get(0).getId());
                            else if(mViewAllClickListner !=null)
                                mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getItems().get(0).getId());


                        }
                    }
                }
            });

        }else if (holder instanceof ScrollBannerHorizontalViewHolder) {
            // Scrolling banner row: a ViewPager2 shows all items through BannerHorizontalAdapter,
            // under an HTML-parsed title.
            ScrollBannerHorizontalViewHolder scrollBannerHorizontalViewHolder = (ScrollBannerHorizontalViewHolder) holder;

            scrollBannerHorizontalViewHolder.section_rl.setVisibility(View.VISIBLE);
            if (listdata.get(position).getName().equalsIgnoreCase("") ) {
                scrollBannerHorizontalViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                scrollBannerHorizontalViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            scrollBannerHorizontalViewHolder.title_txt.setText(Html.fromHtml(listdata.get(position).getName()));
            if (listdata.get(position).getName().equalsIgnoreCase(""))
                scrollBannerHorizontalViewHolder.section_rl.setVisibility(View.GONE);
            // Base URL is not passed to this adapter.
            BannerHorizontalAdapter adapter = new BannerHorizontalAdapter(mContext, listdata.get(position).getItems());
            scrollBannerHorizontalViewHolder.viewpager2.setAdapter(adapter);

        } else if (holder instanceof VerticalScrollViewHolder) {
            // Vertical photo scroll row: a two-column grid of all items, with an optional ad entry
            // spanning the full width.
            VerticalScrollViewHolder verticalScrollViewHolder = (VerticalScrollViewHolder) holder;
            verticalScrollViewHolder.section_rl.setVisibility(View.VISIBLE);
            if (listdata.get(position).getName().equalsIgnoreCase("") ) {
                verticalScrollViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                verticalScrollViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            verticalScrollViewHolder.title_txt.setText(Html.fromHtml(listdata.get(position).getName()));
            if (listdata.get(position).getName().equalsIgnoreCase(""))
                verticalScrollViewHolder.section_rl.setVisibility(View.GONE);
            verticalScrollViewHolder.recycler_view.setHasFixedSize(true);
            // The grid manager is final so the span lookup below can reach it through the adapter
            // it closes over.
            final GridLayoutManager manager=new GridLayoutManager(mContext, 2);
            verticalScrollViewHolder.recycler_view.setLayoutManager(manager);
            ArrayList <ItemsItem> items = new ArrayList<>();
            for (int i = 0; i < listdata.get(position).getItems().size(); i++) {
                items.add(listdata.get(position).getItems().get(i));
                // The ad entry goes after the second item. [A, B, C] becomes [A, B, ad, C], and
                // sections with fewer than two items get no ad.
                if(i==1  && listdata.get(position).isAndroidDisplayStatus()  && !listdata.get(position).getAndroidAdSlot().equalsIgnoreCase("")){
                    ItemsItem temp=new ItemsItem();
                    temp.setShowId(listdata.get(position).getAndroidAdSlot());
                    items.add(temp);
                }
            }


            VerticalViewAdapter adapter = new VerticalViewAdapter(mContext, items,null,false);
            adapter.setBaseUrl(baseUrl);
            final VerticalViewAdapter verticalViewAdapter=adapter;

            // The lookup's own position parameter refers to the nested adapter, not to this row.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Entries whose nested view type equals the adapter's VIEW_TYPE_ADS take both
                    // columns, and every other entry takes one. In [A, B, ad, C], the ad at
                    // position 2 fills a whole row.
                    return (verticalViewAdapter.getItemViewType(position) == verticalViewAdapter.VIEW_TYPE_ADS ? 2 : 1);
                }
            });
            verticalScrollViewHolder.recycler_view.setAdapter(adapter);
        } else if (holder instanceof VerticalVideoScrollViewHolder) {
            // Vertical video scroll row: a vertical VerticalViewAdapter with its fourth argument
            // set to true.
            VerticalVideoScrollViewHolder verticalVideoScrollViewHolder = (VerticalVideoScrollViewHolder) holder;
            verticalVideoScrollViewHolder.section_rl.setVisibility(View.VISIBLE);
            if (listdata.get(position).getName().equalsIgnoreCase("") ) {
                verticalVideoScrollViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                verticalVideoScrollViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            verticalVideoScrollViewHolder.title_txt.setText(Html.fromHtml(listdata.get(position).getName()));
            if (listdata.get(position).getName().equalsIgnoreCase(""))
                verticalVideoScrollViewHolder.section_rl.setVisibility(View.GONE);
            verticalVideoScrollViewHolder.recycler_view.setHasFixedSize(true);

            verticalVideoScrollViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            ArrayList <ItemsItem> items = new ArrayList<>();
            for (int i = 0; i < listdata.get(position).getItems().size(); i++) {
                items.add(listdata.get(position).getItems().get(i));
                // Here the ad entry follows the first item, so [A, B] becomes [A, ad, B], and a
                // single-item section still gets one.
                if(i==0  && listdata.get(position).isAndroidDisplayStatus()  && !listdata.get(position).getAndroidAdSlot().equalsIgnoreCase("")){
                    ItemsItem temp=new ItemsItem();
                    temp.setShowId(listdata.get(position).getAndroidAdSlot());
                    items.add(temp);
                }
            }
            VerticalViewAdapter adapter = new VerticalViewAdapter(mContext, items,null,true);
            adapter.setBaseUrl(baseUrl);
            verticalVideoScrollViewHolder.recycler_view.setAdapter(adapter);
        } else if (holder instanceof VideoSectionViewHolder) {
            // Video-frames row: a ViewPager2 carousel over all items, in which pages next to the
            // current one stay visible and are drawn smaller.
            VideoSectionViewHolder verticalScrollViewHolder = (VideoSectionViewHolder) holder;
            verticalScrollViewHolder.kk_ll.setVisibility(View.VISIBLE);

            // Turning off padding and child clipping lets the neighbouring pages draw outside the
            // current page's bounds.
            verticalScrollViewHolder.kkViewPager.setClipToPadding(false);
            verticalScrollViewHolder.kkViewPager.setClipChildren(false);
            // Three pages are kept offscreen on each side so that the visible neighbours are
            // already laid out while swiping.
            verticalScrollViewHolder.kkViewPager.setOffscreenPageLimit(3);
            // ViewPager2's first child is its internal RecyclerView, and turning off its
            // overscroll removes the edge glow.
            verticalScrollViewHolder.kkViewPager.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            VideoFrameAdapter adapter = new VideoFrameAdapter(mContext,listdata.get(position).getItems());
            adapter.setBaseUrl(baseUrl);
            verticalScrollViewHolder.kkViewPager.setAdapter(adapter);
            // Starting on index 1 centres the second item, so a page is visible on each side. With
            // a single item, this index is out of range.
            verticalScrollViewHolder.kkViewPager.setCurrentItem(1,true);

            // The margin and scale transformers are combined so that both run for each page.
            CompositePageTransformer compositePageTransformer= new CompositePageTransformer();
            // Adds 10 pixels of margin between pages.
            compositePageTransformer.addTransformer(new MarginPageTransformer(10));

            compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    // r is 1 at the centre and falls as a page moves away. scaleY is 0.95 for the
                    // current page (0), 0.90 half way (0.5), 0.85 for a neighbour (±1) and 0.75
                    // two pages out.
                    float r = 1 - Math.abs(position);

                    page.setScaleY(0.85f+ r*0.1f);
                }
            });
            verticalScrollViewHolder.kkViewPager.setPageTransformer(compositePageTransformer);
        } else if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder storiesViewHolder = (PhotoViewHolder) holder;

            storiesViewHolder.section_rl.setVisibility(View.VISIBLE);
            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                storiesViewHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                storiesViewHolder.viewall_tv.setVisibility(View.GONE);
            }
            storiesViewHolder.viewall_tv.setText(listdata.get(position).getClickText());

            if (listdata.get(position).getName().equalsIgnoreCase("") ) {
                storiesViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                storiesViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            storiesViewHolder.title_txt.setText(Html.fromHtml(listdata.get(position).getName()));

            if (listdata.get(position).getName().equalsIgnoreCase("")) {
                storiesViewHolder.section_rl.setVisibility(View.GONE);
            }
            storiesViewHolder.recycler_view.setHasFixedSize(true);
            storiesViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            EntertainmentAdapter adapter = new EntertainmentAdapter(mContext,listdata.get(position).getItems(), new EntertainmentAdapter.ClickBtn() {
                @Override
                public void onClickListner(int pos) {

                }

            },false);
            adapter.setBaseUrl(baseUrl);
            storiesViewHolder.recycler_view.setAdapter(adapter);
            storiesViewHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
        }  else if (holder instanceof ScrollDiscoverViewHolder) {
            // Horizontal discover row: a horizontal EntertainmentAdapter over all items, with the
            // standard header and view-all handling.
            ScrollDiscoverViewHolder scrollDiscoverViewHolder = (ScrollDiscoverViewHolder) holder;
            scrollDiscoverViewHolder.section_rl.setVisibility(View.VISIBLE);
            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                scrollDiscoverViewHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                scrollDiscoverViewHolder.viewall_tv.setVisibility(View.GONE);
            }
            scrollDiscoverViewHolder.viewall_tv.setText(listdata.get(position).getClickText());
            if (listdata.get(position).getName().equalsIgnoreCase("") ) {
                scrollDiscoverViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                scrollDiscoverViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            scrollDiscoverViewHolder.title_txt.setText(Html.fromHtml(listdata.get(position).getName()));
            if (listdata.get(position).getName().equalsIgnoreCase(""))
                scrollDiscoverViewHolder.section_rl.setVisibility(View.GONE);
            scrollDiscoverViewHolder.recycler_view.setHasFixedSize(true);
            scrollDiscoverViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Null callback and false flag are passed, the same as the small-reel row.
            EntertainmentAdapter adapter = new EntertainmentAdapter(mContext,listdata.get(position).getItems(),null,false);
            adapter.setBaseUrl(baseUrl);
            scrollDiscoverViewHolder.recycler_view.setAdapter(adapter);
            scrollDiscoverViewHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
        }  else if (holder instanceof ScrollDiscoverVerticalViewHolder) {
            // Vertical discover row: a two-column EntertainmentAdapter grid with an optional
            // full-width ad entry.
            final ScrollDiscoverVerticalViewHolder scrollDiscoverViewHolder = (ScrollDiscoverVerticalViewHolder) holder;
            scrollDiscoverViewHolder.section_rl.setVisibility(View.VISIBLE);
            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                scrollDiscoverViewHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                scrollDiscoverViewHolder.viewall_tv.setVisibility(View.GONE);
            }
            scrollDiscoverViewHolder.viewall_tv.setText(listdata.get(position).getClickText());
            if (listdata.get(position).getName().equalsIgnoreCase("") ) {
                scrollDiscoverViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                scrollDiscoverViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            scrollDiscoverViewHolder.title_txt.setText(Html.fromHtml(listdata.get(position).getName()));
            if (listdata.get(position).getName().equalsIgnoreCase(""))
                scrollDiscoverViewHolder.section_rl.setVisibility(View.GONE);
            scrollDiscoverViewHolder.recycler_view.setHasFixedSize(true);
            final GridLayoutManager manager=new GridLayoutManager(mContext, 2);
            scrollDiscoverViewHolder.recycler_view.setLayoutManager(manager);
            ArrayList<ItemsItem> itemsItems = new ArrayList<>();
            for (int i = 0; i <listdata.get(position).getItems().size();i++){
                itemsItems.add(listdata.get(position).getItems().get(i));
                // The ad entry goes after the second item, so [A, B, C] becomes [A, B, ad, C].
                if(i==1  && listdata.get(position).isAndroidDisplayStatus()  && !listdata.get(position).getAndroidAdSlot().equalsIgnoreCase("")){
                    ItemsItem temp=new ItemsItem();
                    temp.setShowId(listdata.get(position).getAndroidAdSlot());
                    itemsItems.add(temp);
                }
            }
            // The true flag is passed to EntertainmentAdapter for this vertical layout.
            EntertainmentAdapter adapter = new EntertainmentAdapter(mContext,itemsItems,null,true);
            adapter.setBaseUrl(baseUrl);
            final EntertainmentAdapter verticalViewAdapter=adapter;

            // Span lookup rule: the nested ad type takes both columns, and every other entry takes
            // one.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (verticalViewAdapter.getItemViewType(position) == verticalViewAdapter.VIEW_TYPE_ADS ? 2 : 1);
                }
            });
            scrollDiscoverViewHolder.recycler_view.setAdapter(adapter);
            scrollDiscoverViewHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
        }
        else if  (holder instanceof DiscoverFrameViewHolder) {
            // Discover-frame row: the same peeking ViewPager2 carousel as the video-frames row,
            // fed by DiscoverFrameAdapter.
            DiscoverFrameViewHolder discoverFrameViewHolder = (DiscoverFrameViewHolder) holder;
            discoverFrameViewHolder.discover_frame_ll.setVisibility(View.VISIBLE);

            discoverFrameViewHolder.discoverViewPager.setClipToPadding(false);
            discoverFrameViewHolder.discoverViewPager.setClipChildren(false);
            discoverFrameViewHolder.discoverViewPager.setOffscreenPageLimit(3);
            discoverFrameViewHolder.discoverViewPager.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            DiscoverFrameAdapter adapter = new DiscoverFrameAdapter(mContext,listdata.get(position).getItems());
            adapter.setBaseUrl(baseUrl);
            discoverFrameViewHolder.discoverViewPager.setAdapter(adapter);
            // Index 1 is selected with smooth scrolling so that the second item is centred.
            discoverFrameViewHolder.discoverViewPager.setCurrentItem(1,true);

            CompositePageTransformer compositePageTransformer= new CompositePageTransformer();
            compositePageTransformer.addTransformer(new MarginPageTransformer(10));

            compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    float r = 1 - Math.abs(position);

                    page.setScaleY(0.85f+ r*0.1f);
                }
            });
            discoverFrameViewHolder.discoverViewPager.setPageTransformer(compositePageTransformer);
        }
        else if  (holder instanceof PodcastFrameHolder) {
            // Podcast-frames row: a peeking ViewPager2 carousel using the same margin and scale
            // transformers as the other frame rows.
            PodcastFrameHolder podcastFrameHolder = (PodcastFrameHolder) holder;

            podcastFrameHolder.podcast_vp2.setClipToPadding(false);
            podcastFrameHolder.podcast_vp2.setClipChildren(false);
            podcastFrameHolder.podcast_vp2.setOffscreenPageLimit(3);
            podcastFrameHolder.podcast_vp2.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            // The new adapter receives the trackClick currently stored here and replaces
            // podcastFrameAdapter, so callers get the newest podcast carousel's adapter.
            podcastFrameAdapter = new PodcastFrameAdapter(mContext,listdata.get(position).getItems(),trackClick);
            podcastFrameAdapter.setBaseUrl(baseUrl);
            podcastFrameHolder.podcast_vp2.setAdapter(podcastFrameAdapter);
            // Index 1 is centred first, so that a neighbour shows on each side when there are at
            // least three items.
            podcastFrameHolder.podcast_vp2.setCurrentItem(1,true);

            CompositePageTransformer compositePageTransformer= new CompositePageTransformer();
            compositePageTransformer.addTransformer(new MarginPageTransformer(10));

            compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    float r = 1 - Math.abs(position);

                    page.setScaleY(0.85f+ r*0.1f);
                }
            });
            podcastFrameHolder.podcast_vp2.setPageTransformer(compositePageTransformer);
        }
        else if (holder instanceof PodcastHorizontalViewHolder) {
            // Podcast row covering two design types: the lower-cased design
            // "scrollpodcastsvertical" gets a two-column grid, and anything else a horizontal
            // list.
            PodcastHorizontalViewHolder storiesViewHolder = (PodcastHorizontalViewHolder) holder;
            storiesViewHolder.section_rl.setVisibility(View.VISIBLE);
            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                storiesViewHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                storiesViewHolder.viewall_tv.setVisibility(View.GONE);
            }
            storiesViewHolder.viewall_tv.setText(listdata.get(position).getClickText());
            if (listdata.get(position).getName().equalsIgnoreCase("") ) {
                storiesViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                storiesViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            storiesViewHolder.title_txt.setText(Html.fromHtml(listdata.get(position).getName()));
            if (listdata.get(position).getName().equalsIgnoreCase(""))
                storiesViewHolder.section_rl.setVisibility(View.GONE);
            storiesViewHolder.recycler_view.setHasFixedSize(true);
            // The layout choice and the adapter's last argument come from the same comparison, so
            // a grid always pairs with a true flag.
            if(listdata.get(position).getDesignType().toLowerCase().equalsIgnoreCase("scrollpodcastsvertical"))
                storiesViewHolder.recycler_view.setLayoutManager(new GridLayoutManager(mContext,2));
            else
                storiesViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // The items are cast to ArrayList, so getItems must return an ArrayList here, or the
            // cast throws ClassCastException.
            PodcastAdapter adapter = new PodcastAdapter(mContext,(ArrayList<ItemsItem>)listdata.get(position).getItems(),baseUrl,listdata.get(position).getDesignType().toLowerCase().equalsIgnoreCase("scrollpodcastsvertical"));
            storiesViewHolder.recycler_view.setAdapter(adapter);
            storiesViewHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
        }
        else if (holder instanceof PollVerticalHolder) {
            // Poll row: a vertical PollHistoryAdapter over all items, under the standard header
            // and view-all link.
            PollVerticalHolder pollVerticalHolder = (PollVerticalHolder) holder;
            pollVerticalHolder.section_rl.setVisibility(View.VISIBLE);
            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                pollVerticalHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                pollVerticalHolder.viewall_tv.setVisibility(View.GONE);
            }
            pollVerticalHolder.viewall_tv.setText(listdata.get(position).getClickText());            if (listdata.get(position).getName().equalsIgnoreCase("") ) {
                pollVerticalHolder.title_txt.setVisibility(View.GONE);
            } else {
                pollVerticalHolder.title_txt.setVisibility(View.VISIBLE);
            }
            pollVerticalHolder.title_txt.setText(Html.fromHtml(listdata.get(position).getName()));
            if (listdata.get(position).getName().equalsIgnoreCase("")) {
                pollVerticalHolder.section_rl.setVisibility(View.GONE);
            }
            pollVerticalHolder.recycler_view.setHasFixedSize(true);
            pollVerticalHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            // A raw ArrayList cast is applied to the items, which must be an ArrayList at run
            // time.
            PollHistoryAdapter moviesReviewAdapter = new PollHistoryAdapter(mContext, (ArrayList) listdata.get(position).getItems());
            pollVerticalHolder.recycler_view.setAdapter(moviesReviewAdapter);
            pollVerticalHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
        }
        else if ( holder instanceof TVScheduleViewHolder  ) {
            // TV schedule row: a vertical TvScheduleAdapter over all items, with null callback and
            // false flag.
            TVScheduleViewHolder tvScheduleViewHolder = (TVScheduleViewHolder) holder;
            tvScheduleViewHolder.section_rl.setVisibility(View.VISIBLE);
            if ( !listdata.get(position).getId().equalsIgnoreCase("")&&!TextUtils.isEmpty(listdata.get(position).getClickText())) {
                tvScheduleViewHolder.viewall_tv.setVisibility(View.VISIBLE);
            } else {
                tvScheduleViewHolder.viewall_tv.setVisibility(View.GONE);
            }
            tvScheduleViewHolder.viewall_tv.setText(listdata.get(position).getClickText());
            if (listdata.get(position).getName().equalsIgnoreCase("")) {
                tvScheduleViewHolder.title_txt.setVisibility(View.GONE);
            } else {
                tvScheduleViewHolder.title_txt.setVisibility(View.VISIBLE);
            }
            tvScheduleViewHolder.title_txt.setText(Html.fromHtml(listdata.get(position).getName()));
            if (listdata.get(position).getName().equalsIgnoreCase(""))
                tvScheduleViewHolder.section_rl.setVisibility(View.GONE);
            // The base URL is not passed to TvScheduleAdapter.
            TvScheduleAdapter tvScheduleAdapter = new TvScheduleAdapter(mContext, listdata.get(position).getItems(), null,false);
            tvScheduleViewHolder.recycler_view.setHasFixedSize(true);
            tvScheduleViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            tvScheduleViewHolder.recycler_view.setAdapter(tvScheduleAdapter);
            tvScheduleViewHolder.viewall_tv.setText(listdata.get(position).getClickText());
            tvScheduleViewHolder.viewall_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mContext instanceof MainActivity)
                        ((MainActivity)mContext).onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                    else if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,listdata.get(position).getName(),listdata.get(position).getId());
                }
            });
        }else if (holder instanceof CustomAdsViewHolder) {
            // Ad row: a new banner AdView for the first item's ad slot, optionally with its title
            // above, replaces any earlier ad in the card.
            Common.showLog(""+listdata.get(position).getItems().get(0).getAndroidAdSlot());
            final CustomAdsViewHolder adsViewHolder = (CustomAdsViewHolder)holder;
            // Old AdView children are destroyed before removal, so a recycled holder releases the
            // previous ad instead of only detaching it.
            for (int c = 0; c < adsViewHolder.cardview.getChildCount(); c++) {
                View child = adsViewHolder.cardview.getChildAt(c);
                if (child instanceof AdView) {
                    ((AdView) child).destroy();
                }
            }
            adsViewHolder.cardview.removeAllViews();
            adsViewHolder.cardview.setGravity(Gravity.CENTER);
            // The ad unit id comes from the first item's android ad slot, and the standard banner
            // size is used.
            AdView mAdView = new AdView(mContext);
            mAdView.setAdUnitId(listdata.get(position).getItems().get(0).getAndroidAdSlot());
            mAdView.setAdSize(AdSize.BANNER);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The listener is set right after loadAd, before the request finishes. Its callbacks
            // decide whether the card is shown.
            mAdView.setAdListener(new AdListener(){

                @Override
                public void onAdFailedToLoad(int adError) {
                    super.onAdFailedToLoad(adError);
                    // A failed load hides the whole card.
                    adsViewHolder.cardview.setVisibility(View.GONE);
                    Common.showLog("==========ADS LOADED ERROR=====");
                }

                @Override
                public void onAdLoaded() {
                    // A successful load shows the card again, which also undoes the GONE left by
                    // an earlier failure on a recycled holder.
                    adsViewHolder.cardview.setVisibility(View.VISIBLE);
                    Common.showLog("==========ADS LOADED=====");
                }
            });

            // A non-empty title is added as a centered TextView before the ad, so it appears above
            // it in the container.
            if(!listdata.get(position).getItems().get(0).getTitle().equalsIgnoreCase("")){
                TextView tv1=new TextView(mContext);
                tv1.setText(listdata.get(position).getItems().get(0).getTitle());
                tv1.setGravity(Gravity.CENTER);
                adsViewHolder.cardview.addView(tv1);
            }
            adsViewHolder.cardview.addView(mAdView);
        }


    }
    /**
     * Replaces the sections and redraws every row. Earlier child adapters are rebuilt on the next
     * bind.
     */
    public void refreshList(List<ResultItem> sourceLists) {
        listdata= sourceLists;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list but announces a single insertion at pos, so the new list must be the old
     * one with exactly one section added there. Otherwise RecyclerView's item count goes out of
     * step.
     */
    public void refreshListFromLastIndex(List<ResultItem> sourceLists,int pos) {
        listdata= sourceLists;
        notifyItemInserted(pos);
    }

    /**
     * One row per section, with no header or footer rows.
     */
    @Override
    public int getItemCount() {
        return listdata.size();
    }

        /**
         * Lower-cases the section's design type and maps it to the view type numbers used by
         * onCreateViewHolder. Several designs share a number: the four photo and video scroll
         * designs give 7, and both podcast scroll designs give 19.
         */
        @Override
    public int getItemViewType(int position)
        {
            // The input is lower-cased first, so "BigStories" and "bigstories" both give 0.
            switch (listdata.get(position).getDesignType().toLowerCase()) {

                case "bigstories":
                    return 0;

                case "smallstories":
                    return 1;

                case "scrollstories":
                    return 2;

                case "scrollphotos":
                case "scrollvideos":
                case "scrollvideoshorizontal":
                case "scrollphotoshorizontal":
                    return 7;
                case "videoframes":
                return 8;

                case "smallreel":
                    return 3;

                case "scrolldiscoverhorizontal":
                    return 4;
                case "iframe":
                    return 5;
                case "blank_section":
                    return 6;
                case "bigmoviereview":
                    return 15;
                case "scrollmoviereviewhorizontal":
                    return 9;
                case "livetv":
                    return 10;
                case "scrollphotosvertical":
                    return 11;
                case "scrolldiscoververtical":
                    return 12;
                case "scrollbannerhorizontal":
                    return 13;
                case "banner":
                    return 14;
                case "smallmoviereview":
                    return 16;
                case "podcastframes":
                    return 18;

                case "scrollpodcastshorizontal":
                case "scrollpodcastsvertical":
                    return 19;
                case "discoverframe":
                    return 20;
                case "scrollpollvertical":
                    return 17;

                case "tv_schedule":
                    return 21;

                case "bigstories_live":
                    return 22;
                case "scrollvideosvertical":
                    return 23;
                case "ads":
                    return 24;
                case "livetvdetail":
                    return 25;
                // Any design not listed falls back to -1, an empty TextView row.
                default:
                    return -1;
            }
        }

    /**
     * When a live top-stories row leaves the window, any registered player manager is released
     * through Common. Other live rows keep their player.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(holder instanceof TopStoriesLiveViewHolder){
            if (Common.getPlayerManager() != null) {
                Common.releasePlayer();
            }

        }
    }

    /**
     * Uses message.what as a section index, so it must be in range for listdata. The index's first
     * item is routed by its view type.
     */
    @Override
    public boolean handleMessage(@NonNull Message message) {
        // For "native" items, the id path follows the same rule as the banner tap: either one
        // non-empty segment or a numeric last segment opens the deep-link screen.
        if (listdata.get(message.what).getItems().get(0).getViewType().equalsIgnoreCase("native")) {
            String pathSegments[] = listdata.get(message.what).getItems().get(0).getId().split("/");
            if (pathSegments.length == 1 && !pathSegments[pathSegments.length - 1].equalsIgnoreCase("") ||   (Common.isNumeric(pathSegments[pathSegments.length - 1]) )){
                Common.lunchDeeplinkScreen(mContext, listdata.get(message.what).getItems().get(0).getId(), baseUrl,pathSegments[pathSegments.length - 1]);
             }else{
                // Other native paths go to view-all with an empty section name and the first
                // item's id.
                if(    mContext instanceof MainActivity)
                    ((MainActivity)mContext).onViewClickListner(baseUrl,"",listdata.get(message.what).getItems().get(0).getId());
                else
                {
                    if(mViewAllClickListner !=null)
                        mViewAllClickListner.onViewClickListner(baseUrl,"",listdata.get(message.what).getItems().get(0).getId());
                }

            }

        }else{
            // Non-native items open the web-view activity with the first item's web URL.
            Common.lunchWebviewActivity(mContext,listdata.get(message.what).getItems().get(0).getWebUrl(),"");

        }
        // Returns false, so the message is also passed on to any further handling of the Handler.
        return false;
    }

    /**
     * Holder for the horizontal stories row. ButterKnife fills the four annotated fields from
     * recycler_view_layout.
     */
    public class StoriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        public StoriesViewHolder(View view) {
            super(view);
            // ButterKnife.bind needs every annotated id to exist in the inflated view. This holder
            // shares its ids with most other recycler-layout holders.
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Holder for the small-stories row, bound to the same four views of recycler_view_layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Holder for the photo and video scroll rows. It has the same four bound views, and its class
     * is what selects the VideoSectionAdapter branch.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Four bound views matching the other recycler-layout holders, used by the PhotoViewHolder
     * branch of onBindViewHolder.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        public PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Holder for the small-reel row, bound to recycler_view_layout like the stories holders.
     */
    public class EntertainmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        public EntertainmentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Holder for the horizontal discover row.
     */
    public class ScrollDiscoverViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;
        public ScrollDiscoverViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // The header is shown when the holder is created, and onBindViewHolder hides it again
            // for unnamed sections.
            section_rl.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Holder for the vertical discover grid, which shows its header on creation like the
     * horizontal discover holder.
     */
    public class ScrollDiscoverVerticalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;
        public ScrollDiscoverVerticalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            section_rl.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Holder for the horizontal movie-review row.
     */
    public class MoviewReviewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        public MoviewReviewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Holder for iframe rows. Its only view is the card_layout container that bind clears and
     * refills with a progress bar and a WebView.
     */
    public class IFrameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_item_ll)
        public LinearLayout cardview;
        public IFrameHolder(@NonNull View iview) {
            super(iview);
            ButterKnife.bind(this,iview);
        }
    }

    /**
     * Holder for ad rows. The same container is emptied and refilled with an AdView on every bind.
     */
    public class CustomAdsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_item_ll)
        public LinearLayout cardview;
        public CustomAdsViewHolder(@NonNull View iview) {
            super(iview);
            ButterKnife.bind(this,iview);
        }
    }
    /**
     * Holder for single banner rows, with the same card container refilled with an ImageView on
     * bind.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_item_ll)
        public LinearLayout cardview;
        public BannerHolder(@NonNull View iview) {
            super(iview);
            ButterKnife.bind(this,iview);
        }
    }

    /**
     * Wraps the bare TextView created for unknown design types, and nothing is bound into it.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for blank sections, where only the inflated blank layout is shown.
     */
    public class BlankViewHolder extends RecyclerView.ViewHolder {

        public BlankViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the discover-frame carousel. Bind uses the container and the ViewPager2 fields.
     */
    public class DiscoverFrameViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.discover_frame_ll)
        public LinearLayout discover_frame_ll;

        @BindView(R.id.discoverViewPager)
        public ViewPager2 discoverViewPager;

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        public DiscoverFrameViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Holder for both podcast scroll designs, and bind picks a grid or a horizontal list for its
     * recycler view.
     */
    public class PodcastHorizontalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        public PodcastHorizontalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Holder for the podcast carousel, bound to podcast_ll and podcast_vp2 in
     * recycler_view_layout.
     */
    public class PodcastFrameHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.podcast_ll)
        public LinearLayout podcast_ll;

        @BindView(R.id.podcast_vp2)
        public ViewPager2 podcast_vp2;
        public PodcastFrameHolder(@NonNull View iview) {
            super(iview);
            ButterKnife.bind(this,iview);
            // The podcast container is made visible at creation, and bind does not change it.
            podcast_ll.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Holder for the TV schedule row, bound to the shared four recycler-layout views.
     */
    public class TVScheduleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        public TVScheduleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }



    /**
     * Holder for the vertical poll row.
     */
    public class PollVerticalHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        public PollVerticalHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Holder for the scrolling banner row. It binds a ViewPager2 instead of a nested RecyclerView.
     */
    public class ScrollBannerHorizontalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewpager2)
        public ViewPager2 viewpager2;

        @BindView(R.id.title_txt)
        public TextView title_txt;


        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        public ScrollBannerHorizontalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Header and pager are shown at creation, and bind hides only the header for unnamed
            // sections.
            section_rl.setVisibility(View.VISIBLE);
            viewpager2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holder for live rows, with the stream player view, its container, the title and a YouTube
     * view.
     */
    public class LiveTvViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.constraintLayout)
        public ConstraintLayout constraintLayout;

        @BindView(R.id.vid_player_view)
        public PlayerView vid_player_view;

        @BindView(R.id.jw_player_ll)
        public LinearLayout jw_player_ll;

        @BindView(R.id.news_title_txt)
        public TextView livetv_title;
        @BindView(R.id.youtube)
        public YouTubePlayerView youtube;

        public LiveTvViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Creating the holder makes its constraint layout Common's parent player view.
            // _playVideo later resizes that container, so the most recently created live holder
            // owns it.
            Common.setParentPlayerView(constraintLayout);
        }
    }
    /**
     * Holder for live detail rows, with the same bound views and the same registration as
     * LiveTvViewHolder.
     */
    public class LiveTvDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.constraintLayout)
        public ConstraintLayout constraintLayout;

        @BindView(R.id.vid_player_view)
        public PlayerView vid_player_view;

        @BindView(R.id.jw_player_ll)
        public LinearLayout jw_player_ll;

        @BindView(R.id.news_title_txt)
        public TextView livetv_title;
        @BindView(R.id.youtube)
        public YouTubePlayerView youtube;

        public LiveTvDetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            Common.setParentPlayerView(constraintLayout);
        }
    }

    /**
     * Holder for the big movie-review row. Its hero views sit alongside the shared recycler-layout
     * ids in moviewreviewvertical_layout.
     */
    public class MoviewReviewVerticalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;
        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        @BindView(R.id.title_ll)
        public LinearLayout title_ll;

        @BindView(R.id.category_name_txt)
        public TextView category_name_txt;

        @BindView(R.id.top_header_news_vp_item_iv)
        public ImageView top_header_news_vp_item_iv;

        @BindView(R.id.row_ll)
        public LinearLayout row_ll;

        @BindView(R.id.top_section_rl)
        public RelativeLayout top_section_rl;

        @BindView(R.id.news_title_txt)
        public TextView news_title_txt;

        @BindView(R.id.live_iv)
        public ImageView live_iv;

        @BindView(R.id.live_rl)
        public RelativeLayout live_rl;

        @BindView(R.id.video_iv)
        public ImageView video_iv;

        @BindView(R.id.gallery_iv)
        public ImageView gallery_iv;

        @BindView(R.id.ratingbar)
        public CustomRatingBar ratingbar;
        @BindView(R.id.date_time_txt)
        public TextView date_time_txt;


        @BindView(R.id.blur_img)
        public View blur_img;
        /**
         * The header and hero section start visible, and bind hides the title and header parts for
         * unnamed sections.
         */
        public MoviewReviewVerticalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            section_rl.setVisibility(View.VISIBLE);
            top_section_rl.setVisibility(View.VISIBLE);
        }
    }

    public class SmallMoviewReviewVerticalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        /**
         * The section header is hidden at creation, and bind never shows it, so this row has no
         * title or view-all link.
         */
        public SmallMoviewReviewVerticalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            section_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for the two-column photo grid row.
     */
    public class  VerticalScrollViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        public VerticalScrollViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Holder for the vertical video list row.
     */
    public class VerticalVideoScrollViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;

        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        public VerticalVideoScrollViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Holder for the video-frames carousel. Bind uses kk_ll and kkViewPager.
     */
    public class VideoSectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;


        @BindView(R.id.kk_ll)
        public LinearLayout kk_ll;



        @BindView(R.id.kkViewPager)
        public ViewPager2 kkViewPager;

        public VideoSectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Holder for big-stories rows, which adds hero image, title, date, badge and icon views to the
     * shared recycler-layout ids.
     */
    public class TopStoriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;
        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        @BindView(R.id.title_ll)
        public LinearLayout title_ll;

        @BindView(R.id.top_header_news_vp_item_iv)
        public ImageView top_header_news_vp_item_iv;

        @BindView(R.id.row_ll)
        public LinearLayout row_ll;

        @BindView(R.id.top_section_rl)
        public RelativeLayout top_section_rl;

        @BindView(R.id.news_title_txt)
        public TextView news_title_txt;

        @BindView(R.id.live_iv)
        public ImageView live_iv;

        @BindView(R.id.live_rl)
        public RelativeLayout live_rl;

        @BindView(R.id.video_iv)
        public ImageView video_iv;

        @BindView(R.id.gallery_iv)
        public ImageView gallery_iv;
        @BindView(R.id.date_time_txt)
        public TextView date_time_txt;


        @BindView(R.id.blur_img)
        public View blur_img;

        /**
         * The context and design type arguments are accepted, and only the header and hero section
         * visibility is set here.
         */
        public TopStoriesViewHolder(View view, Context context, int designtype) {
            super(view);
            ButterKnife.bind(this,view);
            section_rl.setVisibility(View.VISIBLE);
            top_section_rl.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Holder for live top-stories rows, combining the player views with the header and nested list
     * views of topstories_layout.
     */
    public class TopStoriesLiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.constraintLayout)
        public ConstraintLayout constraintLayout;

        @BindView(R.id.vid_player_view)
        public PlayerView vid_player_view;
        @BindView(R.id.jw_player_ll)
        public LinearLayout jw_player_ll;
        @BindView(R.id.recycler_view)
        public RecyclerView recycler_view;
        @BindView(R.id.title_txt)
        public TextView title_txt;

        @BindView(R.id.viewall_tv)
        public TextView viewall_tv;

        @BindView(R.id.section_rl)
        public RelativeLayout section_rl;

        @BindView(R.id.title_ll)
        public LinearLayout title_ll;

        @BindView(R.id.row_ll)
        public LinearLayout row_ll;

        @BindView(R.id.top_section_rl)
        public RelativeLayout top_section_rl;

        @BindView(R.id.news_title_txt)
        public TextView news_title_txt;
        @BindView(R.id.youtube)
        public YouTubePlayerView youtube;

        @BindView(R.id.live_rl)
        public RelativeLayout live_rl;

        public TopStoriesLiveViewHolder(View view, Context context, int designtype) {
            super(view);
            ButterKnife.bind(this,view);
            section_rl.setVisibility(View.VISIBLE);
            top_section_rl.setVisibility(View.VISIBLE);
            // Like the live holders, creation registers this holder's constraint layout as
            // Common's parent player view for _playVideo to resize.
            Common.setParentPlayerView(constraintLayout);
        }
    }




    /**
     * Affects only rows bound after the call. Rows already on screen keep the base URL their
     * nested adapters were given.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Writes the static field, so the new value is seen by every NewsListAdapter instance.
     */
    public void setIsShowViewAll(boolean isShowViewAll) {
        NewsListAdapter.isShowViewAll = isShowViewAll;
    }

    /**
     * May be null. Bind then skips addObserver and passes null to setupCustomUI.
     */
    private Lifecycle lifecycle;

    /**
     * Returns the list reference currently held, not a copy.
     */
    public List<ResultItem> getListdata() {
        return listdata;
    }

    /**
     * Must be called before a podcast-frames row binds for that row's PodcastFrameAdapter to
     * receive the callback.
     */
    public void setTrackClick(PodcastFrameAdapter.AudioTrackClick trackClick) {
        this.trackClick = trackClick;
    }

    /**
     * Null until a podcast-frames row has been bound, then the adapter from the latest such bind.
     */
    public PodcastFrameAdapter getPodcastFrameAdapter() {
        return podcastFrameAdapter;
    }
}
