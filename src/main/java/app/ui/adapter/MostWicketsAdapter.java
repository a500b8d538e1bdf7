/*
 * Shows the most-wickets leaderboard, one leader_board_most_wickets_layout row per Leaderboard
 * entry. Each bind writes a 1-based rank from the list position and the player name with the team
 * code in brackets. It then writes eleven bowling figures and the best figures' opponent prefixed
 * with "V ". Holder clicks are forwarded to the public listener, which the caller has to assign
 * before rows can be tapped.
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

public class MostWicketsAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, used by reference. Its order is the order of the ranks shown.
     */
    public List<Leaderboard> items ;
    /**
     * Must be non-null by the time a row is clicked, as onClick calls it directly.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(View v,int position);
    }

    public MostWicketsAdapter(List<Leaderboard> items, Context context) {
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.leader_board_most_wickets_layout, parent, false);

        return new MostWicketsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MostWicketsViewHolder viewHolder = (MostWicketsViewHolder) holder;
        final Leaderboard rankingModel = items.get(position);

        //set values from players ranking model
        int pos = position + 1;
        // The first entry shows 1, the second 2, and so on; the model has no rank of its own here.
        viewHolder.positionText.setText(String.valueOf(pos));
        // For example, name "A" and code "XY" produce "A (XY)". Concatenation turns a null part
        // into the text "null".
        String playerName= rankingModel.getPlayerName()+" ("+rankingModel.getTeamShortName()+")";
        viewHolder.playerName.setText(playerName);
        viewHolder.wickets.setText(rankingModel.getWickets());
        viewHolder.matches.setText(rankingModel.getMatchesPlayed());
        viewHolder.overs.setText(rankingModel.getOvers());
        // Maidens come from getMostMaidens.
        viewHolder.maidens.setText(rankingModel.getMostMaidens());
        // The average comes from getBestBowlingAverage. These are the model getters bound to these
        // columns, and a change must keep each getter paired with its view.
        viewHolder.average.setText(rankingModel.getBestBowlingAverage());
        viewHolder.strikeRate.setText(rankingModel.getBowlingStrikeRate());
        viewHolder.economy.setText(rankingModel.getEconomy());
        viewHolder.fiveWickets.setText(rankingModel.getFiveWicketsHaul());
        viewHolder.threeWickets.setText(rankingModel.getThreeWicketsHaul());
        viewHolder.bestFigures.setText(rankingModel.getBestBowlingFigures());
        // A fixed "V " prefix goes before the opponent of the best figures, e.g. "V XY".
        String vsTeamShortName = "V " + rankingModel.getVsTeamShortName();
        viewHolder.bestFiguresVs.setText(vsTeamShortName);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class MostWicketsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView positionText;
        public TextView playerName;
        public TextView wickets;
        public TextView matches;
        public TextView overs;
        public TextView maidens;
        public TextView average;
        public TextView strikeRate;
        public TextView fiveWickets;
        public TextView threeWickets;
        public TextView economy;
        public TextView bestFigures;
        public TextView bestFiguresVs;

        public MostWicketsViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            positionText = (TextView)view.findViewById(R.id.pos);
            playerName = (TextView)view.findViewById(R.id.player_name);
            wickets = (TextView)view.findViewById(R.id.wickets);
            // Shares the match_header id with the other stat layouts, so
            // leader_board_most_wickets_layout must define it.
            matches = (TextView)view.findViewById(R.id.match_header);
            overs = (TextView)view.findViewById(R.id.overs);
            maidens = (TextView)view.findViewById(R.id.maidens);
            average = (TextView)view.findViewById(R.id.average);
            strikeRate = (TextView)view.findViewById(R.id.strike_rate);
            fiveWickets = (TextView)view.findViewById(R.id.five_wicket);
            threeWickets = (TextView)view.findViewById(R.id.three_wicket);
            economy = (TextView)view.findViewById(R.id.economy);
            // The best figures and their opponent use the best_bowling and best_bowling_vs ids,
            // while the field names say bestFigures.
            bestFigures = (TextView)view.findViewById(R.id.best_bowling);
            bestFiguresVs = (TextView)view.findViewById(R.id.best_bowling_vs);
        }

        @Override
        public void onClick(View view) {
            // A tap during a pending layout change can pass NO_POSITION (-1) to the listener.
            listener.onItemClick(view,getAdapterPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        final MostWicketsViewHolder viewHolder = (MostWicketsViewHolder) holder;
        // Clears any leftover animation when the row leaves the window.
        viewHolder.itemView.clearAnimation();
    }

}
