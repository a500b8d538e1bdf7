/*
 * Lists squad players in RecyclerView rows built from row_scorecard, showing full name and role.
 * Each bind attaches a new PlayerDetailsClickListener carrying the adapter, the player's id and
 * the item, so a tap acts on the player bound to that row at that moment. The context given at
 * construction is what that listener uses to open the details screen.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendario.ipl.R;
import com.zendario.ipl.model.yipeescoremodel.PlayerDetailsScorecard;
import common.util.CommonUtils;

import java.util.List;

/**
 * One row per squad player: full name and role. A tap opens the player's details.
 */
public class ScorecardAdapter extends RecyclerView.Adapter {

    /**
     * Used by PlayerDetailsClickListener to start the details screen.
     */
    public Context context;
    /**
     * Held by reference. Changes to it show only after the adapter is notified.
     */
    public List<PlayerDetailsScorecard> items;

    public ScorecardAdapter(Context context, List<PlayerDetailsScorecard> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.row_scorecard, parent, false);
        return new ScorecardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ScorecardViewHolder.
        final ScorecardViewHolder viewHolder = (ScorecardViewHolder) holder;
        final PlayerDetailsScorecard item = items.get(position);

        viewHolder.name.setText(item.getNameFull());
        viewHolder.role.setText(item.getRole());
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // player's id.
        viewHolder.itemView.setOnClickListener(new PlayerDetailsClickListener(this, item.getId(), item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ScorecardViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView role;

        public ScorecardViewHolder(View view) {
            super(view);
            // Only the text views are found here; the click listener is set per bind because it
            // depends on the item.
            name = (TextView) view.findViewById(R.id.player_name);
            role = (TextView) view.findViewById(R.id.player_role);
        }
    }
}
