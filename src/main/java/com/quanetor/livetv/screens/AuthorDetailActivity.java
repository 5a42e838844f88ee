/*
 * Shows one author's name, profile and related news, which it fetches from a web service when the
 * screen opens. onCreate binds the views and then passes the "baseurl" and "id" intent extras to
 * getAuthorDetails, which starts the request with this activity as the listener. When the reply
 * arrives, onResponseReceived parses the JSON into Data and fills the header text and the related
 * list, or shows the no-record text if the response is an error.
 */
package com.quanetor.livetv.screens;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.SimpleNewsListAdapter;
import com.quanetor.livetv.bean.author_details.Data;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.util.HashMap;

import com.google.gson.Gson;

public class AuthorDetailActivity extends AppCompatActivity implements ResponseListner {

    @BindView(R.id.title_tv)
    public TextView title_tv;

    @BindView(R.id.author_img)
    public ImageView author_img;

    @BindView(R.id.author_name_txt)
    public TextView author_name_txt;

    @BindView(R.id.author_prof_txt)
    public TextView author_prof_txt;

    @BindView(R.id.author_related_rv)
    public RecyclerView author_related_rv;

    @BindView(R.id.no_record_txt)
    public TextView no_record_txt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_detail);
        // This must follow setContentView so the views exist, and it must come before the request
        // so the response callback writes to bound views.
        ButterKnife.bind(this);

        getAuthorDetails(getIntent().getStringExtra("baseurl"), getIntent().getStringExtra("id"));

    }

    /**
     * Both extras go into the map unchanged, under the keys "base_url" and "Id". Either one is
     * null if the intent did not carry that extra.
     */
    private void getAuthorDetails(String baseurl, String str) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("base_url", baseurl);
        param.put("Id", str);

        new NetworkRequest(this, this)
                .callWebServices(ServiceMethods.WS_AUTHOR_DETAILS, param, true);
    }

    @OnClick(R.id.back_iv)
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        // On error only the no-record text changes; the name, profile and list keep whatever they
        // showed before.
        if (!responseDO.isError()) {
            String response = responseDO.getResponse();
            Data data = new Gson().fromJson(response, Data.class);

            if (data.getAuthor() != null) {
                author_name_txt.setText(data.getAuthor().getName());
                // The profile is parsed as HTML, so its tags become styled text instead of showing
                // as raw markup.
                author_prof_txt.setText(Html.fromHtml(data.getAuthor().getProfile()));
            }
            // Only the first result group is listed: with groups of 3 and 5 items, the 3 are
            // shown. If the first group is empty, no adapter is attached, even when a later group
            // has items.
            if (data.getResult().size() > 0 && data.getResult().get(0).getItems().size() > 0) {
                author_related_rv.setHasFixedSize(true);
                author_related_rv.setLayoutManager(new LinearLayoutManager(this));
                // The adapter also gets the response's API base URL. The last flag is false here,
                // while the bookmark screen passes true.
                SimpleNewsListAdapter adapter = new SimpleNewsListAdapter(this, data.getResult().get(0).getItems(), responseDO.getApi_base_url(), false);
                author_related_rv.setAdapter(adapter);
            }

        } else {
            no_record_txt.setVisibility(View.VISIBLE);
        }

    }
}
