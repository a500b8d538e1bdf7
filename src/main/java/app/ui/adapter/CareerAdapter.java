/*
 * Shows a player's career span for each tournament type. Each row of player_career_layout gets
 * four texts from one CareerByTournament entry: type, span, first and last appearance. The list
 * passed in is used as is for both binding and the item count.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendario.ipl.R;
import com.zendario.ipl.model.pmodel.CareerByTournament;
import common.util.CommonUtils;

import java.util.List;

public class CareerAdapter extends RecyclerView.Adapter {

    public List<CareerByTournament> items;

    public CareerAdapter(List<CareerByTournament> items){
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.player_career_layout, parent, false);
        return new CareerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is always a CareerViewHolder, because onCreateViewHolder makes no other kind.
        final CareerViewHolder viewHolder = (CareerViewHolder)holder;
        final CareerByTournament careerModel = items.get(position);

        viewHolder.tournamentType.setText(careerModel.getTournamanetType());
        viewHolder.span.setText(careerModel.getSpan());
        // The debut column is filled from getFirst, which pairs with getLast in the next line for
        // the closing appearance.
        viewHolder.debut.setText(careerModel.getFirst());
        viewHolder.last.setText(careerModel.getLast());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    public class CareerViewHolder extends RecyclerView.ViewHolder{

        public TextView tournamentType;
        public TextView span;
        public TextView debut;
        public TextView last;


        public CareerViewHolder(View view) {
            super(view);

            // These ids carry a tournament_ prefix and _label or _value suffix, so they must match
            // player_career_layout exactly.
            tournamentType = (TextView)view.findViewById(R.id.tournament_type_label);
            span = (TextView)view.findViewById(R.id.tournament_span_value);
            debut = (TextView)view.findViewById(R.id.tournament_debut_value);
            last = (TextView)view.findViewById(R.id.tournament_last_value);
        }
    }
}
