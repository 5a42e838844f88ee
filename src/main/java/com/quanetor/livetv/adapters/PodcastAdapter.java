/*
 * Feeds a RecyclerView with podcast items. Each row shows the item's HTML title, a relative time
 * from its modified date, and an image, and tapping the row opens the podcast details screen with
 * the base URL and the item id. onCreateViewHolder picks one of two row layouts from the vertical
 * flag, and onBindViewHolder fills a row from the item at its position. The adapter keeps the
 * caller's list reference rather than a copy, and getData returns that same reference.
 */
package com.quanetor.livetv.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.TimeAgo;
import com.quanetor.livetv.screens.PodcastDetailsActivity;

import java.util.ArrayList;
import java.util.Date;

public class PodcastAdapter extends RecyclerView.Adapter<PodcastAdapter.MyViewHolder>   {
    private  ArrayList<ItemsItem> data;
    private Context mContext;
    private String BaseUrl;
    /**
     * Set only in the constructor, so the row layout stays fixed for the adapter's lifetime.
     */
    private boolean mIsVertical = false;


    public PodcastAdapter(Context mContext, ArrayList<ItemsItem> myListData, String BaseUrl, boolean isVertical) {
        this.data = myListData;
        this.mContext = mContext;
        this.BaseUrl = BaseUrl;
        this.mIsVertical = isVertical;

    }

    public ArrayList<ItemsItem> getData(){
        return  data;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.title_txt)public TextView title_tv;
        @BindView(R.id.date_time_txt)public TextView date_time_txt;
        @BindView(R.id.news_iv)public ImageView news_iv;
        @BindView(R.id.blur_img)public View blur_img;
        public MyViewHolder(android.view.View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they are null until this call.
            ButterKnife.bind(MyViewHolder.this,itemView);
        }
    }



    @Override
    public int getItemCount() {
        // One row per list entry; a null list would throw here.
        return data.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        final ItemsItem myListData = data.get(i);

        myViewHolder.title_tv.setText(Html.fromHtml(myListData.getTitle()));
        // A null or empty date hides the date view.
        if(myListData.getModifiedDate()!=null) {

            if (!myListData.getModifiedDate().equalsIgnoreCase("")) {
                // Multiplying by 1000L turns epoch seconds into the milliseconds Date expects,
                // e.g. "1600000000" becomes 1600000000000. A non-numeric string makes parseLong
                // throw.
                Date date = new Date(Long.parseLong(myListData.getModifiedDate()) * 1000L);
                TimeAgo timeAgo = new TimeAgo(mContext);
                myViewHolder.date_time_txt.setText(timeAgo.getTimeAgo(date));
                myViewHolder.date_time_txt.setVisibility(View.VISIBLE);
            } else {

                myViewHolder.date_time_txt.setVisibility(View.GONE);

            }
        } else {
            myViewHolder.date_time_txt.setVisibility(View.GONE);
        }
        // By default the URL is domain + name, so domain D and name N give DN.
        String finalImgUrl = myListData.getImageDomain() + myListData.getImageName();
        // With resize set and a 300 by 200 view, the URL becomes D300_200/N, with the view's size
        // placed in the path.
        if (myListData.isResize()) {
            String width = String.valueOf(Common.getWidth(myViewHolder.news_iv));
            String height = String.valueOf(Common.getHeight(myViewHolder.news_iv));
            finalImgUrl = myListData.getImageDomain() + width + "_" + height + "/" + myListData.getImageName();
        }
        Common.LoadImage(finalImgUrl,myViewHolder.news_iv,myViewHolder.blur_img);
        // The listener is set again on every bind because holders are recycled; it captures this
        // position's item.
        myViewHolder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                Intent i = new Intent(mContext, PodcastDetailsActivity.class);
                i.putExtra("baseurl",BaseUrl);
                i.putExtra("id",myListData.getId());
                mContext.startActivity(i);
                // When the list sits inside a details screen, that screen is backed out after the
                // new one starts.
                if(mContext instanceof PodcastDetailsActivity) {
                    ((PodcastDetailsActivity) mContext).onBackPressed();
                }

            }
        });



    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view;


        // The vertical flag picks the row layout, and every holder this adapter creates uses the
        // same one.
        if (mIsVertical)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_cardview_row, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_row, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }


}
