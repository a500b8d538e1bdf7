/*
 * Lists past finals, one past_winners_layout row per PastResults entry. Each row shows the year,
 * both team names with a flag tile each, and the venue. TeamConstants.idByName maps each raw team
 * name to an id, which TeamUtils turns into a full name and a flag drawable using the stored
 * Context. Each bind also starts a grow-in animation on the row, and detaching the row clears it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.TeamConstants;
import app.util.TeamUtils;
import com.zendario.ipl.R;
import com.zendario.ipl.model.others.PastResults;
import common.util.CommonUtils;

import java.util.List;
import java.util.Locale;

//Adapter for holding Past Winners list.
public class PastWinnersAdapter extends RecyclerView.Adapter {

    public List<PastResults> items;
    /**
     * Needed on every bind, for TeamUtils lookups and for loading the animation.
     */
    public Context context;

    public PastWinnersAdapter(List<PastResults> list, Context mContext) {
        items = list;
        this.context = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.past_winners_layout, parent, false);
        return new PastWinnersViewHolder(view);
    }

    // Binds the view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PastWinnersViewHolder viewHolder = (PastWinnersViewHolder) holder;
        final PastResults pwModel = items.get(position);

        // String.valueOf turns the year into text, whatever type getYear returns.
        viewHolder.yearText.setText(String.valueOf(pwModel.getYear()));

        // Only a name found in the table gets the full team name and a flag drawable. An unknown
        // name is shown as given and the row's old flag is cleared.
        String shortName1 = TeamConstants.idByName.get(pwModel.getTeam1());
        // The value found in idByName is passed as the team id to both TeamUtils calls, and the
        // raw team name is given as the name argument to getTeamName.
        if (shortName1 != null) {
            String fullName = TeamUtils.getTeamName(context,
                    shortName1,pwModel.getTeam1());
            viewHolder.team1Name.setText(fullName);
            int drawableId = TeamUtils.getFlagResource(context, shortName1);
            viewHolder.firstTeamFlag.setBackgroundResource(drawableId);
        } else {
            viewHolder.team1Name.setText(pwModel.getTeam1());
            // Resource 0 removes the background. Without it, a recycled holder would keep the flag
            // of the row it showed before.
            viewHolder.firstTeamFlag.setBackgroundResource(0);
        }
        // The flag text is always the raw name upper-cased, in both branches. Locale.US avoids
        // locale-specific case rules, such as the dotless i of a Turkish locale. A null team name
        // throws here.
        viewHolder.firstTeamFlag.setText(pwModel.getTeam1()
                .toUpperCase(Locale.US));

        String shortName2 = TeamConstants.idByName
                .get(pwModel.getTeam2());

        // The second team follows the same rule as the first: a known name gets the looked-up name
        // and flag, and an unknown one gets the raw name with its background cleared.
        if (shortName2 != null) {
            String fullName= TeamUtils.getTeamName(context,
                    shortName2,pwModel.getTeam2());
            viewHolder.team2Name.setText(fullName);
            int drawableId = TeamUtils.getFlagResource(context, shortName2);
            viewHolder.secondTeamFlag.setBackgroundResource(drawableId);
        } else {
            viewHolder.team2Name.setText(pwModel.getTeam2());
            viewHolder.secondTeamFlag.setBackgroundResource(0);
        }
        viewHolder.secondTeamFlag.setText(pwModel.getTeam2().toUpperCase(Locale.US));

        // Only the venue is shown, after a fixed "Venue: " prefix.
        String venueAndAttendance="Venue: "+pwModel.getVenue();
        viewHolder.venueText.setText(venueAndAttendance);

        // The animation is loaded and started on every bind, so a row that scrolls back into view
        // animates again.
        Animation animation =
                AnimationUtils.loadAnimation(context, R.anim.grow_in_top);
        viewHolder.itemView.startAnimation(animation);



    }

    // Returns the size of the list
    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PastWinnersViewHolder extends RecyclerView.ViewHolder {

        //Views from the layout
        public TextView yearText;
        public TextView team1Name;
        public TextView team2Name;
        public TextView venueText;
        public TextView firstTeamFlag;
        public TextView secondTeamFlag;


        public PastWinnersViewHolder(View view) {
            super(view);

            yearText = (TextView) view.findViewById(R.id.finalYearId);
            team1Name = (TextView) view.findViewById(R.id.team1Name);
            team2Name = (TextView) view.findViewById(R.id.team2Name);
            venueText = (TextView) view.findViewById(R.id.matchVenueMain);
            firstTeamFlag = (TextView)view.findViewById(R.id.firstTeamIVId);
            secondTeamFlag =(TextView) view.findViewById(R.id.secondTeamIVId);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Clears the grow-in animation started in onBindViewHolder once the row leaves the window.
        final PastWinnersViewHolder viewHolder = (PastWinnersViewHolder) holder;
        viewHolder.itemView.clearAnimation();
    }

}
