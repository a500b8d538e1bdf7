/*
 * Binds a list of news items into RecyclerView rows built from row_home_feed, filling the headline
 * and intro text views on each bind. Each holder registers itself as its row's click handler and
 * hands taps to the adapter's listener with the row's current adapter position, which the caller
 * uses to index into items.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendario.ipl.R;
import com.zendario.ipl.model.cbznewsdetails.NewsItem;
import common.util.CommonUtils;

import java.util.List;

/**
 * One row per home feed story: headline and intro.
 */
public class HomeFeedAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference. Changes to it show only after the adapter is notified.
     */
    public List<NewsItem> items;
    /**
     * Must be assigned before any row is clicked.
     */
    public OnItemClickListener listener;

    /**
     * Row tap callback; position is the holder's adapter position at the moment of the tap and
     * indexes into items.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public HomeFeedAdapter(List<NewsItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.row_home_feed, parent, false);
        return new HomeFeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only HomeFeedViewHolder.
        final HomeFeedViewHolder viewHolder = (HomeFeedViewHolder) holder;
        final NewsItem newsItem = items.get(position);

        viewHolder.headline.setText(newsItem.getHline());
        viewHolder.intro.setText(newsItem.getIntro());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HomeFeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView headline;
        public TextView intro;

        public HomeFeedViewHolder(View view) {
            super(view);
            // Registered once per holder, so a recycled row keeps its handler and only the item
            // bound to it changes.
            view.setOnClickListener(this);
            headline = (TextView) view.findViewById(R.id.feed_headline);
            intro = (TextView) view.findViewById(R.id.feed_intro);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than captured at bind, so a row that has
            // moved since binding reports its current index.
            listener.onItemClick(view, getAdapterPosition());
        }
    }
}
