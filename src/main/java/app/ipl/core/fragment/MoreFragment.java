/*
 * Inflates the More tab and wires each of its six entries to start one activity. `bindEntry` pairs
 * a view id with an activity class. Adding a screen takes a view in `fragment_more` and one more
 * `bindEntry` call.
 */
package app.ipl.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zendario.ipl.LeaderBoardHomeActivity;
import com.zendario.ipl.PastWinnersActivity;
import com.zendario.ipl.PlayoffsActivity;
import com.zendario.ipl.PointsTableActivity;
import com.zendario.ipl.PointsTableHomeActivity;
import com.zendario.ipl.R;
import com.zendario.ipl.RankingsHomeActivity;

/**
 * More tab: one entry per season screen, each opening that screen.
 */
public class MoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        bindEntry(view, R.id.more_points_table, PointsTableActivity.class);
        bindEntry(view, R.id.more_points_tables_by_season, PointsTableHomeActivity.class);
        bindEntry(view, R.id.more_playoffs, PlayoffsActivity.class);
        bindEntry(view, R.id.more_past_winners, PastWinnersActivity.class);
        bindEntry(view, R.id.more_leaderboard, LeaderBoardHomeActivity.class);
        bindEntry(view, R.id.more_rankings, RankingsHomeActivity.class);
        return view;
    }

    /**
     * A tap on the entry with this id starts the given activity.
     */
    public final void bindEntry(View view, int id, final Class<?> screen) {
        // The id must exist in `fragment_more`, or `findViewById` returns null and this call
        // throws while the view is being created.
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `screen` is final so the anonymous listener can capture it. `getActivity()` is
                // read at tap time, not when the listener is made.
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
