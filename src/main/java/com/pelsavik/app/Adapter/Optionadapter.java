/*
 * Shows one row per product option, and each row holds a horizontal nested list of that option's
 * values. The nested list is built from the option's JSON values array and keeps only the entries
 * whose variantExist flag is true. Picking a value stores its name as the option's selection and
 * rebinds the row through the activity's static adapter reference. Once every option has a
 * non-empty selection, the activity's static variants array is searched for a variant whose values
 * match the selections position by position. The match's code, id and price for the session
 * currency are written into the activity's static fields and price view.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.Store.StoreDetailsProductActivity;
import com.pelsavik.app.Class.OptionClass;
import com.pelsavik.app.Class.OptionSelectionClass;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Optionadapter extends RecyclerView.Adapter<Optionadapter.MyViewHolder> {
    public static int current_row = -1;
    public static int current_postion = -1;
    private List<OptionClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;
    /**
     * Overwritten on every bind, so it refers to the nested adapter of the row bound most
     * recently.
     */
    private OptionSelectionAdapter optionSelectionAdapter;
    /**
     * Static and reassigned on every bind, so it points at the value list of the last bound row,
     * not at any particular row.
     */
    public static List<OptionSelectionClass> optionSelectionClasses;
    public static int old_postion = -1;
    PreferenceCurrency sessionCurrency;
     public interface onClickJobByMonth{
        void onClick(OptionClass option);
    }

    public Optionadapter(List<OptionClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name;
        RecyclerView rv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_name = itemView.findViewById(R.id.textView_name);
            rv = itemView.findViewById(R.id.rv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder can be detached, or its item removed before layout, and then it
                    // has no adapter position; the tap is dropped rather than reading index -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }

    @NonNull
    @Override
    public Optionadapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_option,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Optionadapter.MyViewHolder holder, int position) {
        final OptionClass opt = menuList.get(position);
        // Built again on each bind; both the value callback and updateVariant read the currency
        // code under "KEY_CODE" from it to pick a price entry.
        sessionCurrency = new PreferenceCurrency(activity.getApplicationContext());
        holder.textView_name.setText(opt.getName());

        // A new list for each bind gives this row's nested adapter its own data.
        optionSelectionClasses = new ArrayList<>();
        holder.rv.setNestedScrollingEnabled(false);
        holder.rv.setHasFixedSize(true);

        // The callback captures the position this row was bound at, and it stays in use until the
        // row is bound again.
        optionSelectionAdapter = new OptionSelectionAdapter(optionSelectionClasses, activity, new OptionSelectionAdapter.onClickJobByMonth() {
            @Override
            public void onClick(OptionSelectionClass option) {
                for(int i=0; i<menuList.size(); i++){
                    // Clearing the first-time flag stops the rebind below from preselecting the
                    // first value again and overwriting the user's choice.
                    menuList.get(position).setFirstime(false);
                }
                menuList.get(position).setSelected(option.getName());

                // The rebind rebuilds this row's nested list, and the chosen name now matches at
                // the selected check, so that value is marked "true".
                StoreDetailsProductActivity.optionadapter.notifyItemChanged(position);
                boolean check = false;
                // check ends true only if no option has an empty selection; the loop stops at the
                // first empty one. For example, selections "Red" and "" give false, while "Red"
                // and "L" give true.
                if(menuList.size()!=0){
                    for(int i=0; i<menuList.size(); i++){
                        if(menuList.get(i).getSelected().equals("")){
                            check=false;
                            break;
                        }else{
                            check=true;
                        }
                    }

                    if(check){
                        // Value j of each variant is compared with option j of menuList, so both
                        // must be in the same order. Selections Red and L against variant values
                        // [Red, L] give [yes, yes], which is a match. A variant with more values
                        // than there are options makes menuList.get(j) throw
                        // IndexOutOfBoundsException.
                        for(int i=0; i<StoreDetailsProductActivity.variants.length(); i++){
                            try {
                                JSONObject jo_inside = StoreDetailsProductActivity.variants.getJSONObject(i);
                                JSONArray array3 = new JSONArray(jo_inside.getString("values"));

                                ArrayList<String> a = new ArrayList<>();
                                for (int j=0; j<array3.length(); j++){
                                    JSONObject jsonOption = array3.getJSONObject(j);
                                    OptionClass op= menuList.get(j);

                                    if(jsonOption.getString("name").equals(op.getSelected())){
                                        a.add("yes");
                                    }else{
                                        a.add("No");
                                    }
                                }

                                if(!a.contains("No")){
                                    // The loop does not stop at a match, so when several variants
                                    // match, the last one's code, id and price win.
                                    StoreDetailsProductActivity.variant_code_selected = jo_inside.getString("code");
                                    StoreDetailsProductActivity.variant_id_selected = jo_inside.getString("@id");
                                    JSONArray array1 = new JSONArray(jo_inside.getString("price"));

                                    for(int k=0; k<array1.length(); k++){
                                        JSONObject jo_inside61 = array1.getJSONObject(k);
                                        // Every price entry whose currency equals the stored code
                                        // sets the text, so the last such entry wins; with no
                                        // matching entry the price view is left as it was.
                                        if(jo_inside61.getString("currency").equals(sessionCurrency.getUserDetails().get("KEY_CODE"))){
                                            StoreDetailsProductActivity.textView_price.setText(jo_inside61.getString("formatted"));
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed variant is skipped and the remaining variants are
                                // still checked.
                                e.printStackTrace();
                            }
                        }

                    }

                }

            }
        });
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        holder.rv.setLayoutManager(mLayoutManager1);
        holder.rv.setAdapter(optionSelectionAdapter);
        // The index i counts over the unfiltered values array, so stored indexes can skip numbers
        // where values were filtered out. The "true"/"false" string marks the value equal to the
        // current selection.
        for (int i=0; i<opt.getValues().length(); i++){
            try {
                JSONObject joOption = opt.getValues().getJSONObject(i);

                // A value missing variantExist or name throws JSONException and is left out of the
                // nested list.
                if(joOption.getBoolean("variantExist")){
                    if(opt.getSelected().equals(joOption.getString("name"))){
                        OptionSelectionClass oc = new OptionSelectionClass(joOption.getString("code"),
                                joOption.getString("name"), joOption.getBoolean("variantExist"),
                                "true", position,i);
                        optionSelectionClasses.add(oc);
                    }else{
                        OptionSelectionClass oc = new OptionSelectionClass(joOption.getString("code"),
                                joOption.getString("name"), joOption.getBoolean("variantExist"),
                                "false", position,i);
                        optionSelectionClasses.add(oc);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // On a first-time row, index 0 of the filtered list is preselected and the variant lookup
        // runs at once. If no value had variantExist true, the list is empty and get(0) throws
        // IndexOutOfBoundsException.
        if(menuList.get(position).getFirstime()){
            int opt_selection =0;
            optionSelectionClasses.get(opt_selection).setSelected("true");
            optionSelectionAdapter.notifyDataSetChanged();
            menuList.get(position).setSelected(optionSelectionClasses.get(opt_selection).getName());
            updateVariant(menuList,sessionCurrency);
        }

    }
    /**
     * Does the same as the value callback's matching: it needs every option to have a non-empty
     * selection, is false for an empty list, and lets the last matching variant set code, id and
     * price.
     */
    private static void updateVariant(List<OptionClass> menuList,PreferenceCurrency sessionCurrency) {

        boolean check = false;
        if(menuList.size()!=0){
            for(int i=0; i<menuList.size(); i++){
                if(menuList.get(i).getSelected().equals("")){
                    check=false;
                    break;
                }else{
                    check=true;
                }
            }
        }else{
            check=false;
        }

        if(check){
            for(int i=0; i<StoreDetailsProductActivity.variants.length(); i++){
                try {
                    JSONObject jo_inside = StoreDetailsProductActivity.variants.getJSONObject(i);
                    JSONArray array3 = new JSONArray(jo_inside.getString("values"));

                    ArrayList<String> a = new ArrayList<>();
                    for (int j=0; j<array3.length(); j++){
                        JSONObject jsonOption = array3.getJSONObject(j);
                        OptionClass op= menuList.get(j);

                        if(jsonOption.getString("name").equals(op.getSelected())){
                            a.add("yes");
                        }else{
                            a.add("No");
                        }
                    }

                    if(!a.contains("No")){
                        StoreDetailsProductActivity.variant_code_selected = jo_inside.getString("code");
                        StoreDetailsProductActivity.variant_id_selected = jo_inside.getString("@id");
                        JSONArray array1 = new JSONArray(jo_inside.getString("price"));

                        for(int k=0; k<array1.length(); k++){
                            JSONObject jo_inside61 = array1.getJSONObject(k);
                            if(jo_inside61.getString("currency").equals(sessionCurrency.getUserDetails().get("KEY_CODE"))){
                                StoreDetailsProductActivity.textView_price.setText(jo_inside61.getString("formatted"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }
    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
