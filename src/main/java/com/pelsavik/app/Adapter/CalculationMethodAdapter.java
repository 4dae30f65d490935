/*
 * Shows prayer-time calculation methods, each with its name and a line of Subuh, Maghrib and Isyak
 * values, and reports taps to a listener. Taps also update two static fields shared by every
 * instance of this adapter. These record the tapped position and the one before it.
 */
package com.pelsavik.app.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.CalculationMethodClass;
import com.pelsavik.app.R;

import java.util.List;

public class CalculationMethodAdapter extends RecyclerView.Adapter<CalculationMethodAdapter.MyViewHolder> {

    private List<CalculationMethodClass> menuList;
    Context activity;

    RecyclerView rv;
    private CalculationMethodAdapter.onClickJobByMonth  mListener;
    /**
     * Static, so the value outlives this adapter and is shared by all its instances. It starts at
     * 0 and changes on a tap only while it is not -1.
     */
    public static int click_adapter;
    /**
     * Holds the value click_adapter had just before the latest recorded tap.
     */
    public static int click_adapter_old;

    public CalculationMethodAdapter(RecyclerView rv, List<CalculationMethodClass>  menuList, Context activity, CalculationMethodAdapter.onClickJobByMonth listener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = listener;
        this.rv = rv;
    }

    @Override
    public CalculationMethodAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_calculation_method, parent, false);

        return new CalculationMethodAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CalculationMethodAdapter.MyViewHolder holder, final int position) {

        final CalculationMethodClass menu = menuList.get(position);

        holder.textView_name.setText(menu.getName());

        String isyak, maghrib;

        // Each value is a string. One containing "min" is shown as it is, the literal text "null"
        // becomes "-", and anything else is treated as an angle and gets a degree sign. For
        // example, "18" becomes "18°" and "90 min" stays "90 min". Maghrib below follows the same
        // rule.
        if(menu.getIsyakAngleOrMins().contains("min"))
            isyak = menu.getIsyakAngleOrMins();
        else
        if(menu.getIsyakAngleOrMins().equals("null"))
            isyak = "-";
        else
            isyak = menu.getIsyakAngleOrMins()+ "°";

        if(menu.getMaghribAngleOrMins().contains("min"))
            maghrib = menu.getMaghribAngleOrMins();
        else
        if(menu.getMaghribAngleOrMins().equals("null"))
            maghrib = "-";
        else
            maghrib = menu.getMaghribAngleOrMins()+ "°";

        // Subuh always gets a degree sign, with no check for "min" or "null".
        holder.textView_angle.setText("Subuh: " + menu.getSubuhAngle()+ "°, " + "Maghrib: " + maghrib +  ", Isyak: " + isyak);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public int getItemCount() {
        return menuList.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_name, textView_angle;
        LinearLayout linear_visibility;

        public MyViewHolder(View view) {
            super(view);
            textView_name = view.findViewById(R.id.textView_name);
            textView_angle = view.findViewById(R.id.textView_angle);
            linear_visibility = view.findViewById(R.id.linear_visibility);
            // Hidden when the holder is created; nothing in this adapter makes it visible again.
            linear_visibility.setVisibility(View.GONE);

            textView_name.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "Avenir-Roman-12.ttf"));

            textView_angle.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "Avenir-Roman-12.ttf"));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The listener is called before the static positions change, so during the
                    // callback they still hold the values from the previous tap.
                    mListener.onClick(menuList.get(getAdapterPosition()));

                    // While click_adapter is -1, taps update neither field.
                    if(click_adapter!= -1){
                        click_adapter_old = click_adapter;
                        click_adapter = getAdapterPosition();
                    }
                }
            });
        }
    }

    public interface onClickJobByMonth {
        void onClick(CalculationMethodClass hba);
    }
}
