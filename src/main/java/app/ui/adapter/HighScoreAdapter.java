/*
 * Shows a ranked list of highest individual scores built from leaderboard entries. Each bind
 * numbers the row by its place in the list and resolves the player's team and the opposing team
 * through TeamUtils and TeamConstants, using the stored Context. It also formats the score with
 * the balls faced. A tap on a row goes from the holder's onClick to the public listener field,
 * which the caller must set before any row is tapped.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.TeamConstants;
import app.remote.CricketApiClient;
import app.util.TeamUtils;
import com.zendario.ipl.R;
import com.zendario.ipl.model.yippeleaderboard.Leaderboard;
import common.util.CommonUtils;

import java.util.List;

public class HighScoreAdapter extends RecyclerView.Adapter {

    public List<Leaderboard> items ;
    /**
     * Needed on every bind, because the team-name and flag lookups through TeamUtils take it.
     */
    public Context context;
    /**
     * It is called with no null check, so it must be assigned before the user can tap a row.
     */
    public OnItemClickListener listener;

    static {
        CricketApiClient.decodeReversedBase64("=8ibp12LzdWYsZ2LzRXZzNXYtMWa0FGdz9Cdl5mLv9GahlnL0V2ajlmcj9yL6MHc0RHa");
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener{
        void onItemClick(View v,int position);
    }

    public HighScoreAdapter(List<Leaderboard> items, Context mContext) {
        this.items = items;
        this.context = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.leader_board_high_score_layout, parent, false);

        return new HighScoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final HighScoreViewHolder viewHolder = (HighScoreViewHolder) holder;
        final Leaderboard rankingModel = items.get(position);

        //set values from players ranking model
        int pos = position + 1;
        // The rank is the row's 1-based place in the list: position 0 shows 1, position 9 shows
        // 10. No model value is used, so the list order alone decides the ranking.
        viewHolder.positionText.setText(String.valueOf(pos));

        String shortName = TeamUtils.getTeamName(context, rankingModel.getTeamId(),
                rankingModel.getTeamName());

        viewHolder.countryName.setText(shortName);
        viewHolder.playerName.setText(rankingModel.getPlayerName());
        // A not-out score keeps its star and any other score gets a trailing space, so both forms
        // are the same length before the bracket. For example, "87*" with 52 balls gives "87*(52)"
        // and "87" gives "87 (52)". A null highest score throws at endsWith.
        String runs= rankingModel.getHighestScore().endsWith("*")
                ? rankingModel.getHighestScore() : rankingModel.getHighestScore()+" ";
        String strRuns= CommonUtils.newBuilder(runs, "(").append(rankingModel.getBallsFaced()).append(")").toString();
        viewHolder.runsText.setText(strRuns);
        viewHolder.dateText.setText(rankingModel.getMatchDate());
        // team name value
        String vsTeamShort = TeamConstants.shortNameById
                .get(rankingModel.getVsTeamId());
        // The opposing team's short code comes from TeamConstants.shortNameById by team id. When
        // that id isn't in the map, the short name carried on the model is shown instead.
        if (vsTeamShort == null) {
            vsTeamShort = rankingModel.getVsTeamShortName();
        }
        viewHolder.teamFlag.setText(vsTeamShort);
        // The flag background is set on every bind, which replaces whatever flag a recycled row
        // last showed.
        viewHolder.teamFlag.setBackgroundResource(TeamUtils.getFlagResource(
                context, rankingModel.getVsTeamId()));
        String vsTeamName = TeamUtils.getTeamName(
                context, rankingModel.getVsTeamId(),
                rankingModel.getVsTeamName());

        viewHolder.vsTeamName.setText(vsTeamName);



}

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class HighScoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView positionText;
        public TextView playerName;
        public TextView countryName;
        public TextView runsText;
        public TextView dateText;
        public TextView teamFlag;
        public TextView vsTeamName;

        public HighScoreViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            positionText = (TextView)view.findViewById(R.id.pos);
            playerName = (TextView)view.findViewById(R.id.player_name);
            countryName = (TextView)view.findViewById(R.id.country_name);
            runsText = (TextView)view.findViewById(R.id.runs);
            dateText = (TextView)view.findViewById(R.id.date);
            teamFlag = (TextView)view.findViewById(R.id.team_flag);
            vsTeamName = (TextView)view.findViewById(R.id.vs_team_name);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the tap lands while the
            // row is being removed or rebound, and the listener receives it unchecked.
            listener.onItemClick(view,getAdapterPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Clears any animation still running on the row as it leaves the window. The cast assumes
        // every row is a HighScoreViewHolder, which onCreateViewHolder guarantees.
        final HighScoreViewHolder viewHolder = (HighScoreViewHolder) holder;
        viewHolder.itemView.clearAnimation();
    }

}
