/*
 * Binds a list of captaincy records to a RecyclerView, one player_captaincy_performance_layout row
 * per entry. The holder resolves eight TextViews on inflation. Each bind fills them from the model
 * at that position: description, matches, wins, losses, ties, no-results and the win and loss
 * percentages. The caller's list is used directly and must not be null.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendario.ipl.R;
import com.zendario.ipl.model.yipeescoremodel.CaptaincyPerformanceModel;
import common.util.CommonUtils;

import java.util.List;

/**
 * View individual and team players Captaincy performance
 *
 */

public class CaptaincyPerformanceAdapter extends RecyclerView.Adapter {

    public List<CaptaincyPerformanceModel> items;

    public CaptaincyPerformanceAdapter(List<CaptaincyPerformanceModel> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.player_captaincy_performance_layout, parent, false);
        return new CaptaincyPerformanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder producing only CaptaincyPerformanceViewHolder.
        final CaptaincyPerformanceViewHolder viewHolder = (CaptaincyPerformanceViewHolder) holder;
        // There is no null check on the entry, so a null element fails at the first setText.
        final CaptaincyPerformanceModel captaincyModel = items.get(position);

        viewHolder.desc.setText(captaincyModel.getDesc());
        viewHolder.match.setText(captaincyModel.getMatch());
        viewHolder.win.setText(captaincyModel.getWin());
        viewHolder.lose.setText(captaincyModel.getLose());
        viewHolder.tied.setText(captaincyModel.getTied());
        viewHolder.noResult.setText(captaincyModel.getNoResult());
        // The percentages are shown exactly as the model returns them. No rounding or percent sign
        // is added here.
        viewHolder.winPerc.setText(captaincyModel.getWinPerc());
        viewHolder.lossPerc.setText(captaincyModel.getLossPerc());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CaptaincyPerformanceViewHolder extends RecyclerView.ViewHolder {

        public TextView desc;
        public TextView match;
        public TextView win;
        public TextView lose;
        public TextView tied;
        public TextView noResult;
        public TextView winPerc;
        public TextView lossPerc;


        public CaptaincyPerformanceViewHolder(View view) {
            super(view);

            desc = (TextView) view.findViewById(R.id.desc);
            // match and tied use the ids match_header and tied_header, while the other columns use
            // plain names. The captaincy layout must define both header-style ids, or these fields
            // stay null and binding throws.
            match = (TextView) view.findViewById(R.id.match_header);
            win = (TextView) view.findViewById(R.id.win);
            lose = (TextView) view.findViewById(R.id.lose);
            tied = (TextView) view.findViewById(R.id.tied_header);
            noResult = (TextView) view.findViewById(R.id.noResult);
            winPerc = (TextView) view.findViewById(R.id.winPerc);
            lossPerc = (TextView) view.findViewById(R.id.lossPerc);


        }
    }
}
