/*
 * Turns a list of play-off matches into RecyclerView rows built from row_match. Each bind joins
 * the two team names with " vs " and copies the date and venue unchanged into the row's text
 * views; rows have no click handling.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendario.ipl.R;
import com.zendario.ipl.model.others.PlayOffMatch;
import common.util.CommonUtils;

import java.util.List;

/**
 * One row per scheduled match: "team1 vs team2", the date and the venue, as received.
 */
public class MatchesAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference. Changes to it show only after the adapter is notified.
     */
    public List<PlayOffMatch> items;

    public MatchesAdapter(List<PlayOffMatch> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.row_match, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MatchViewHolder.
        final MatchViewHolder viewHolder = (MatchViewHolder) holder;
        final PlayOffMatch match = items.get(position);

        // With team1 "A" and team2 "B" the row reads "A vs B".
        String teams = CommonUtils.newBuilder(match.getTeam1(), " vs ").append(match.getTeam2()).toString();
        viewHolder.teams.setText(teams);
        viewHolder.date.setText(match.getDate());
        viewHolder.venue.setText(match.getVenue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MatchViewHolder extends RecyclerView.ViewHolder {

        public TextView teams;
        public TextView date;
        public TextView venue;

        public MatchViewHolder(View view) {
            super(view);
            // Views are looked up once per holder, so each bind only sets text; all three ids must
            // exist in row_match.
            teams = (TextView) view.findViewById(R.id.match_teams);
            date = (TextView) view.findViewById(R.id.match_date);
            venue = (TextView) view.findViewById(R.id.match_venue);
        }
    }
}
