/*
 * Binds the standings list to rows of `row_points_table`, one `Entity` per row, and sends row taps
 * back to the owner through `clickListener`. The owner fills `entities` and then calls
 * `notifyDataSetChanged`, since the adapter keeps no copy. `onCreateViewHolder` inflates a row and
 * looks up its seven text views once. `onBindViewHolder` then copies an entity's fields into them
 * on each bind.
 */
package app.ipl.core.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendario.ipl.R;
import com.zendario.ipl.model.pointmodel.Entity;
import common.util.CommonUtils;

import java.util.List;

/**
 * One row per team in the standings: name, played, won, lost, no result, points and net run rate.
 */
public class PointsTableAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference. Changes to it show only after the adapter is notified.
     */
    public List<Entity> entities;
    /**
     * Must be assigned before any row is clicked.
     */
    public OnEntityClickListener clickListener;

    public interface OnEntityClickListener {
        void onEntityClick(View itemView, int position);
    }

    public PointsTableAdapter(List<Entity> entities) {
        this.entities = entities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes `false` for attach, because RecyclerView attaches the row itself. Attaching here
        // as well would add the row to the parent twice.
        View view = CommonUtils.inflate(parent, R.layout.row_points_table, parent, false);
        return new PointsTableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` only ever creates `PointsTableViewHolder`.
        final PointsTableViewHolder viewHolder = (PointsTableViewHolder) holder;
        final Entity entity = entities.get(position);

        viewHolder.teamName.setText(entity.getName());
        viewHolder.played.setText(entity.getPlayed());
        viewHolder.won.setText(entity.getWon());
        viewHolder.lost.setText(entity.getLost());
        viewHolder.noResult.setText(entity.getNoResult());
        viewHolder.points.setText(entity.getPoints());
        viewHolder.netRunRate.setText(entity.getNetRunRate());
    }

    @Override
    public int getItemCount() {
        // Counts the shared list at call time, so rows appended by the owner show after it
        // notifies.
        return entities.size();
    }

    /**
     * Inner, not static, so `onClick` can reach the adapter's `clickListener` field.
     */
    public class PointsTableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView teamName;
        public TextView played;
        public TextView won;
        public TextView lost;
        public TextView noResult;
        public TextView points;
        public TextView netRunRate;

        public PointsTableViewHolder(View view) {
            super(view);
            // The whole row is the click target. Taps on any of its text views reach `onClick`.
            view.setOnClickListener(this);
            teamName = (TextView) view.findViewById(R.id.pt_team_name);
            played = (TextView) view.findViewById(R.id.pt_played);
            won = (TextView) view.findViewById(R.id.pt_won);
            lost = (TextView) view.findViewById(R.id.pt_lost);
            noResult = (TextView) view.findViewById(R.id.pt_no_result);
            points = (TextView) view.findViewById(R.id.pt_points);
            netRunRate = (TextView) view.findViewById(R.id.pt_net_run_rate);
        }

        @Override
        public void onClick(View view) {
            // `getAdapterPosition` is read at tap time, not stored at bind time, so it follows
            // later inserts. While the adapter is updating it can be `RecyclerView.NO_POSITION`
            // (-1), which is passed on as is.
            clickListener.onEntityClick(view, getAdapterPosition());
        }
    }
}
