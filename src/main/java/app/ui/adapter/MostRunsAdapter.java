/*
 * Shows the most-runs leaderboard, one leader_board_most_runs_layout_new row per Leaderboard
 * entry. onBindViewHolder sets the rank from the list position and joins the player name with the
 * team code. It then copies fourteen batting figures and prefixes the opposing team of the highest
 * score with "V ". Taps on a row are passed from the holder to the public listener, which must be
 * set before the user can tap.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendario.ipl.R;
import com.zendario.ipl.model.yippeleaderboard.Leaderboard;
import common.util.CommonUtils;

import java.util.List;

public class MostRunsAdapter extends RecyclerView.Adapter {

    /**
     * Read directly by binding and counting, so the caller's ordering of this list is the ranking
     * shown.
     */
    public List<Leaderboard> items ;
    /**
     * Called without a null check from each holder's onClick.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(View v,int position);
    }

    public MostRunsAdapter(List<Leaderboard> items, Context context) {
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.leader_board_most_runs_layout_new, parent, false);

        return new MostRunsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MostRunsViewHolder viewHolder = (MostRunsViewHolder) holder;
        final Leaderboard rankingModel = items.get(position);

        //set values from players ranking model
        int pos = position + 1;
        // The shown rank is position plus one, so the first list entry reads 1.
        viewHolder.positionText.setText(String.valueOf(pos));

        // Joined with plain concatenation: a name "A" and code "XY" give "A (XY)". A null part
        // appears as the text "null" rather than throwing.
        String playerName= rankingModel.getPlayerName()+" ("+rankingModel.getTeamShortName()+")";
        viewHolder.playerName.setText(playerName);
        viewHolder.runs.setText(rankingModel.getRunsScored());
        viewHolder.matches.setText(rankingModel.getMatchesPlayed());
        viewHolder.innings.setText(rankingModel.getInningsPlayed());
        viewHolder.notOuts.setText(rankingModel.getNotOuts());
        viewHolder.average.setText(rankingModel.getAverage());
        viewHolder.strikeRate.setText(rankingModel.getBattingStrikeRate());
        viewHolder.hundreds.setText(rankingModel.getHundred());
        viewHolder.fifties.setText(rankingModel.getFifties());
        viewHolder.sixes.setText(rankingModel.getSixes());
        viewHolder.fours.setText(rankingModel.getFours());
        viewHolder.zeroes.setText(rankingModel.getZeroes());
        // The highest score is shown as the model gives it, with no balls-faced suffix, unlike the
        // high-score list.
        viewHolder.highestScore.setText(rankingModel.getHighestScore());

        // The opposing team's short name gets a fixed "V " prefix, so a code "XY" shows as "V XY".
        // A null short name shows as "V null".
        String vsTeamShortName = "V " + rankingModel.getVsTeamShortName();
        viewHolder.highestScoreVs.setText(vsTeamShortName);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class MostRunsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView positionText;
        public TextView playerName;
        public TextView runs;
        public TextView matches;
        public TextView innings;
        public TextView notOuts;
        public TextView average;
        public TextView strikeRate;
        public TextView hundreds;
        public TextView fifties;
        public TextView sixes;
        public TextView fours;

        public TextView zeroes;
        public TextView highestScore;
        public TextView highestScoreVs;

        public MostRunsViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            positionText = (TextView)view.findViewById(R.id.pos);
            playerName = (TextView)view.findViewById(R.id.player_name);
            runs = (TextView)view.findViewById(R.id.runs);
            // The matches column is looked up under R.id.match_header. That is the same id the
            // other stat rows use, and it must exist in this layout too.
            matches = (TextView)view.findViewById(R.id.match_header);
            innings = (TextView)view.findViewById(R.id.innings);
            notOuts = (TextView)view.findViewById(R.id.not_outs);
            average = (TextView)view.findViewById(R.id.average);
            strikeRate = (TextView)view.findViewById(R.id.strike_rate);
            hundreds = (TextView)view.findViewById(R.id.hundreds);
            fifties = (TextView)view.findViewById(R.id.fifty);
            sixes = (TextView)view.findViewById(R.id.six);
            fours = (TextView)view.findViewById(R.id.four);
            zeroes = (TextView)view.findViewById(R.id.zero);
            highestScore = (TextView)view.findViewById(R.id.highest_score);
            highestScoreVs = (TextView)view.findViewById(R.id.highest_score_vs);

        }

        @Override
        public void onClick(View view) {
            // The position may be NO_POSITION (-1) during a pending layout change; it is passed on
            // as is.
            listener.onItemClick(view,getAdapterPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops any animation left on the row when it is detached; the cast matches the only
        // holder type this adapter creates.
        final MostRunsViewHolder viewHolder = (MostRunsViewHolder) holder;
        viewHolder.itemView.clearAnimation();
    }

}
