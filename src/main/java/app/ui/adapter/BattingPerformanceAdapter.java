/*
 * Binds a list of batting-and-fielding stat rows to a RecyclerView, one
 * player_batting_performance_layout row per list entry. onCreateViewHolder inflates a row and the
 * holder looks up its fourteen TextViews once. onBindViewHolder then copies the model fields at
 * that position into those views as text. getItemCount reads the size of the caller's list each
 * time it is asked, so the list must not be null.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendario.ipl.R;
import com.zendario.ipl.model.yipeescoremodel.BattingAndFieldingModel;
import common.util.CommonUtils;

import java.util.List;

/**
 * View individual and team players batting performance
 *
 */

public class BattingPerformanceAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list by reference, not a copy. Both getItemCount and onBindViewHolder
     * read it live, so changes the caller makes to that list show up on later binds.
     */
    public List<BattingAndFieldingModel> items;

    public BattingPerformanceAdapter(List<BattingAndFieldingModel> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.player_batting_performance_layout, parent, false);
        return new BattingPerformanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns only BattingPerformanceViewHolder,
        // whatever the viewType. A second row type would need a check before this cast.
        final BattingPerformanceViewHolder viewHolder = (BattingPerformanceViewHolder) holder;
        // position comes from the RecyclerView and must be below items.size(). The entry is not
        // null-checked, so a null entry throws on its first getter.
        final BattingAndFieldingModel batsManModel = items.get(position);

        viewHolder.desc.setText(batsManModel.getDesc());
        viewHolder.match.setText(batsManModel.getMatch());
        viewHolder.innings.setText(batsManModel.getInnings());
        viewHolder.notOuts.setText(batsManModel.getNotOuts());
        viewHolder.runs.setText(batsManModel.getRuns());
        viewHolder.highScore.setText(batsManModel.getHighScore());
        viewHolder.hundred.setText(batsManModel.getHundred());
        viewHolder.fifty.setText(batsManModel.getFifty());
        viewHolder.four.setText(batsManModel.getFour());
        viewHolder.six.setText(batsManModel.getSix());
        viewHolder.avg.setText(batsManModel.getAvg());
        viewHolder.strikeRate.setText(batsManModel.getStrikeRate());
        viewHolder.catchTaken.setText(batsManModel.getCatchTaken());
        viewHolder.stumps.setText(batsManModel.getStumps());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BattingPerformanceViewHolder extends RecyclerView.ViewHolder {

        public TextView desc;
        public TextView match;
        public TextView innings;
        public TextView notOuts;
        public TextView runs;
        public TextView highScore;
        public TextView hundred;
        public TextView fifty;
        public TextView four;
        public TextView six;
        public TextView avg;
        public TextView strikeRate;
        public TextView catchTaken;
        public TextView stumps;


        public BattingPerformanceViewHolder(View view) {
            super(view);

            desc = (TextView) view.findViewById(R.id.desc);
            // The match column is looked up under R.id.match_header, not a plain match id, so the
            // batting layout must define that id. A missing id leaves the field null and the next
            // bind throws.
            match = (TextView) view.findViewById(R.id.match_header);
            innings = (TextView) view.findViewById(R.id.innings);
            notOuts = (TextView) view.findViewById(R.id.notOuts);
            runs = (TextView) view.findViewById(R.id.runs);
            highScore = (TextView) view.findViewById(R.id.highScore);
            hundred = (TextView) view.findViewById(R.id.hundred);
            fifty = (TextView) view.findViewById(R.id.fifty);
            four = (TextView) view.findViewById(R.id.four);
            six = (TextView) view.findViewById(R.id.six);
            avg = (TextView) view.findViewById(R.id.avg);
            strikeRate = (TextView) view.findViewById(R.id.strikeRate);
            catchTaken = (TextView) view.findViewById(R.id.catchTaken);
            stumps = (TextView) view.findViewById(R.id.stumps);

        }
    }
}
