/*
 * Shows ranking entries in RecyclerView rows built from row_ranking. Each holder finds its four
 * text views once; onBindViewHolder takes the entry at the position and writes its rank, name,
 * country and rating without formatting. Rows have no click handling.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendario.ipl.R;
import com.zendario.ipl.model.ranking.RankItem;
import common.util.CommonUtils;

import java.util.List;

/**
 * One row per team or player ranking entry: rank, name, country and rating as received.
 */
public class RankingAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference. Changes to it show only after the adapter is notified.
     */
    public List<RankItem> items;

    public RankingAdapter(List<RankItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.row_ranking, parent, false);
        return new RankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only RankingViewHolder.
        final RankingViewHolder viewHolder = (RankingViewHolder) holder;
        final RankItem rankItem = items.get(position);

        viewHolder.rank.setText(rankItem.getRank());
        viewHolder.name.setText(rankItem.getName());
        viewHolder.country.setText(rankItem.getCountry());
        viewHolder.rating.setText(rankItem.getRating());
    }

    @Override
    public int getItemCount() {
        // The size is read each time RecyclerView asks, so the count follows the shared list once
        // the adapter is notified.
        return items.size();
    }

    public class RankingViewHolder extends RecyclerView.ViewHolder {

        public TextView rank;
        public TextView name;
        public TextView country;
        public TextView rating;

        public RankingViewHolder(View view) {
            super(view);
            // All four ids must exist in row_ranking; the lookups run once per holder, not on
            // every bind.
            rank = (TextView) view.findViewById(R.id.rank_position);
            name = (TextView) view.findViewById(R.id.rank_name);
            country = (TextView) view.findViewById(R.id.rank_country);
            rating = (TextView) view.findViewById(R.id.rank_rating);
        }
    }
}
