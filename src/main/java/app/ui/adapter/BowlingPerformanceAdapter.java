/*
 * Binds a list of bowling stat rows to a RecyclerView, one player_bowling_performance_layout row
 * per list entry. The holder finds its twelve TextViews when the row is inflated. Each bind copies
 * the model's twelve values at that position into them, and getItemCount returns the list size.
 * The list is held as given and must not be null.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendario.ipl.R;
import com.zendario.ipl.model.yipeescoremodel.PlayerBowlingPerformanceModel;
import common.util.CommonUtils;

import java.util.List;

/**
 * View individual and team players Bowling performance
 *
 */

public class BowlingPerformanceAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, kept by reference. A later change to it is seen by the next bind and by
     * getItemCount.
     */
    public List<PlayerBowlingPerformanceModel> items;


    public BowlingPerformanceAdapter(List<PlayerBowlingPerformanceModel> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.player_bowling_performance_layout, parent, false);
        return new BowlingPerformanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only BowlingPerformanceViewHolder is ever created by this adapter, which is what lets
        // this cast succeed for every row.
        final BowlingPerformanceViewHolder viewHolder = (BowlingPerformanceViewHolder) holder;
        // A null entry at this position would throw on getDesc, since nothing checks it first.
        final PlayerBowlingPerformanceModel bowlingModel = items.get(position);

        viewHolder.desc.setText(bowlingModel.getDesc());
        viewHolder.innings.setText(bowlingModel.getInnings());
        viewHolder.overs.setText(bowlingModel.getOvers());
        viewHolder.maiden.setText(bowlingModel.getMaiden());
        viewHolder.runs.setText(bowlingModel.getRuns());
        viewHolder.wickets.setText(bowlingModel.getWickets());
        viewHolder.best.setText(bowlingModel.getBest());
        // The three- and five-wicket counts come from the underscored getters getWickets_3 and
        // getWickets_5 and go into the wickets3 and wickets5 views.
        viewHolder.wickets3.setText(bowlingModel.getWickets_3());
        viewHolder.wickets5.setText(bowlingModel.getWickets_5());
        viewHolder.avg.setText(bowlingModel.getAvg());
        viewHolder.econRate.setText(bowlingModel.getEconRate());
        viewHolder.strikeRate.setText(bowlingModel.getStrikeRate());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BowlingPerformanceViewHolder extends RecyclerView.ViewHolder {

        public TextView desc;
        public TextView innings;
        public TextView overs;
        public TextView maiden;
        public TextView runs;
        public TextView wickets;
        public TextView best;
        public TextView wickets3;
        public TextView wickets5;
        public TextView avg;
        public TextView econRate;
        public TextView strikeRate;


        public BowlingPerformanceViewHolder(View view) {
            super(view);

            desc = (TextView) view.findViewById(R.id.desc);
            innings = (TextView) view.findViewById(R.id.innings);
            overs = (TextView) view.findViewById(R.id.overs);
            maiden = (TextView) view.findViewById(R.id.maiden);
            runs = (TextView) view.findViewById(R.id.runs);
            wickets = (TextView) view.findViewById(R.id.wickets);
            best = (TextView) view.findViewById(R.id.best);
            // The field names drop the underscore of the layout ids wickets_3 and wickets_5. If
            // either id is renamed in the layout, this lookup must change with it, or the field
            // stays null and binding throws.
            wickets3 = (TextView) view.findViewById(R.id.wickets_3);
            wickets5 = (TextView) view.findViewById(R.id.wickets_5);
            avg = (TextView) view.findViewById(R.id.avg);
            econRate = (TextView) view.findViewById(R.id.econRate);
            strikeRate = (TextView) view.findViewById(R.id.strikeRate);


        }
    }
}
