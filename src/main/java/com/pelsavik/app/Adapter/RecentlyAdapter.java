/*
 * Shows recently used shortcuts in a RecyclerView. Each row is filled from the explore item in
 * MainActivityV2.array_expore whose intentLink matches the recent item's link, taking that item's
 * title and image. The row with the qiblah link shows an icon and a degree label instead. For that
 * row, getLocationMosque picks coordinates and calculateQiblat turns them into a bearing stored in
 * qiblatDarjah. setupCompass then attaches the static compass, so each azimuth reading reaches
 * adjustArrow, which rotates the icon and switches the row's highlight. A click passes the row's
 * RecentlyClass to the listener and may log an analytics event keyed by the row's displayed title.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Class.GpsTracker;
import com.pelsavik.app.Class.RecentlyClass;
import com.pelsavik.app.Common.PreferenceManagerMosqueLocation;
import com.pelsavik.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentlyAdapter extends RecyclerView.Adapter<RecentlyAdapter.MyViewHolder> {

    /**
     * Static, so setupCompass creates and starts it only once and later binds reuse it with a new
     * listener.
     */
    public static com.pelsavik.app.Class.Compass compass;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Recent items by row position; the constructor stores the caller's list as passed, without
     * copying it.
     */
    private List<RecentlyClass> menuList;
    /**
     * Called with the clicked row's item; the click handler calls it without a null check, so it
     * must be supplied.
     */
    private onClickJobByMonth mListener;

    Activity activity;

    public interface onClickJobByMonth {
        void onClick(RecentlyClass rc);
    }

    public RecentlyAdapter(List<RecentlyClass> menuList, Activity activity, onClickJobByMonth clickListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recently, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        RecentlyClass rc = menuList.get(position);

        // Match the recent item against the explore items by intent link
        if(MainActivityV2.array_expore.length()!=0){
            // The outer loop walks sections and the inner loop walks each section's items. The
            // break below ends only the inner loop, so a later section with the same link fills
            // the row again. If nothing matches, the row keeps whatever its views already showed.
            for (int k =0;k<MainActivityV2.array_expore.length();k++){
                JSONObject jsonObject_book = null;
                // A JSONException, from a missing items, intentLink, title or imageUrl key,
                // abandons only the current section, and the outer loop moves on to the next one.
                try {
                    jsonObject_book = MainActivityV2.array_expore.getJSONObject(k);
                    JSONArray jsonArray = jsonObject_book.getJSONArray("items");
                    for (int j=0;j<jsonArray.length();j++){
                        JSONObject jsonobject = jsonArray.getJSONObject(j);
                        String url = jsonobject.getString("intentLink");
                        if(url.equals(rc.getIntentLink())){
                            // The qiblah row hides the bank image and shows the compass icon and
                            // degree label; every other matched row does the reverse, so each
                            // branch sets all three visibilities.
                            if(rc.getIntentLink().equals("intent://qiblah")){
                                holder.imageView_qiblah.setVisibility(View.VISIBLE);
                                holder.textView_qiblah.setVisibility(View.VISIBLE);
                                holder.imageView_bank.setVisibility(View.GONE);
                                holder.textView_name.setText(jsonobject.getString("title"));
                                Drawable qiblah = activity.getResources().getDrawable(R.drawable.icon_qiblat_v8);
                                holder.imageView_qiblah.setImageDrawable(qiblah);

                                // Each bind of the qiblah row works out the bearing again and
                                // points the shared compass at this row's views.
                                getLocationMosque(holder.imageView_qiblah, holder.textView_qiblah, holder.linear_bg_tukar);

                            }
                            else{
                                holder.imageView_qiblah.setVisibility(View.GONE);
                                holder.textView_qiblah.setVisibility(View.GONE);
                                // Glide loads the image asynchronously and ties the request to the
                                // activity's lifecycle.
                                Glide.with(activity)
                                        .load(jsonobject.getString("imageUrl"))
                                        .into(holder.imageView_bank);
                                holder.textView_name.setText(jsonobject.getString("title"));
                                holder.imageView_bank.setVisibility(View.VISIBLE);
                            }
                            break;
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


    /**
     * Returning the position gives every row its own view type, so RecyclerView only hands a
     * holder back to the same position. A row's visibility and text therefore never carry over to
     * a different item, but rows never share holders.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so an id follows the row slot rather than the item in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView_qiblah;
        TextView textView_qiblah;
        TextView textView_name;
        ImageView imageView_bank;
        LinearLayout linear_bg_tukar;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Fetched once per holder and captured by the click listener, which uses it for
            // logging.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(itemView.getContext());


            linear_bg_tukar = itemView.findViewById(R.id.linear_bg_tukar);
            textView_name = itemView.findViewById(R.id.textView_name);
            imageView_bank = itemView.findViewById(R.id.imageView_bank);
            imageView_qiblah = itemView.findViewById(R.id.imageView_qiblah);
            textView_qiblah = itemView.findViewById(R.id.textView_qiblah);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is no longer tied to an adapter position, for
                    // example after a removal before the next layout, so the click is dropped
                    // instead of indexing menuList with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                    Log.d("MainActivity", "onClick: "+textView_name.getText());

                    // Maps displayed titles to analytics event names and is rebuilt on every
                    // click. A title with no exact entry, even one differing by a single
                    // character, logs nothing.
                    Map<String, String> map = new HashMap<>();
                    map.put("Zakat'","android_click_recentlyaccessed_zakat");
                    map.put("Will & Faraid'","android_click_recently_will_faraid");
                    map.put("NoorGold","android_click_recently_thenoorgold");
                    map.put("Kids","android_click_recently_pelsavik_kids");
                    map.put("Tabarru'","android_click_recentlyaccessed_tabarru");
                    map.put("Commerce","android_click_recently_noorcommerce");
                    map.put("Hadith 40","android_click_recentlyaccessed_hadith40");
                    map.put("Favorites","android_click_recentlyaccessed_favorites");
                    map.put("Donations","android_click_recentlyaccessed_donations");

                    // The lookup key is the text set during bind from the explore item's title,
                    // not a field of RecentlyClass.
                    String event = map.get(textView_name.getText().toString());
                    if (event != null) {
                        Bundle bundle = new Bundle();
                        firebaseAnalytics.logEvent(event, bundle);
                    }


                }
            });


        }
    }

    /**
     * Uses the tracker's fix when location is available and the fix is not exactly 0.0/0.0, which
     * is treated as no fix. Otherwise it uses the fixed fallback coordinates. Every path ends in
     * calculateQiblat with this row's views.
     */
    void getLocationMosque(ImageView imageView_qiblah, TextView textView_qiblah, LinearLayout linear_bg_tukar) {
        PreferenceManagerMosqueLocation preferenceManagerMosqueLocation = new PreferenceManagerMosqueLocation(activity);


        GpsTracker gpsTracker = new GpsTracker(activity);
        if (gpsTracker.canGetLocation()) {
            if (gpsTracker.getLatitude() == 0.0 && gpsTracker.getLongitude() == 0.0) {
                double latitude = 3.17082;
                double longitude = 101.702187;

                calculateQiblat(latitude,longitude, imageView_qiblah, textView_qiblah, linear_bg_tukar);

            } else {
                double latitude = gpsTracker.getLatitude();
                double longitude = gpsTracker.getLongitude();

                calculateQiblat(latitude,longitude, imageView_qiblah, textView_qiblah, linear_bg_tukar);


            }
        } else {

            double latitude = 3.17082;
            double longitude = 101.702187;

            calculateQiblat(latitude,longitude, imageView_qiblah, textView_qiblah, linear_bg_tukar);



        }
    }

    /**
     * Static count of consecutive aligned readings, shared by all adapter instances. adjustArrow
     * resets it to 0 on any mismatch and stops reapplying the highlight once it reaches 8.
     */
    public static int i = 1;

    //Qiblat calculation
    float qiblatDarjah;

    /**
     * Location.bearingTo gives degrees east of true north from -180 to 180, and negatives get 360
     * added so the stored bearing runs 0 to 360. For example, -67.4 becomes 292.6 and the label
     * shows 293°. Each qiblah bind overwrites qiblatDarjah, which adjustArrow reads.
     */
    void calculateQiblat(double latitude, double longitude, ImageView imageView_qiblah, TextView textView_qiblah, LinearLayout linear_bg_tukar) {

        Location userLoc = new Location("service Provider");
        userLoc.setLongitude(longitude);
        userLoc.setLatitude(latitude);
        Location destinationLoc = new Location("service Provider");
        destinationLoc.setLatitude(21.4225);
        destinationLoc.setLongitude(39.8262);

        float rads = userLoc.bearingTo(destinationLoc);
        qiblatDarjah = rads;
        if (qiblatDarjah < 0) qiblatDarjah += 360;

        textView_qiblah.setText(String.valueOf(Math.round(qiblatDarjah)) + "\u00B0");

        setupCompass(imageView_qiblah, textView_qiblah, linear_bg_tukar);
    }


    /**
     * Azimuth of the previous reading, used as the start angle of the next rotation so the icon
     * turns on from where it last stopped.
     */
    float currentAzimuth = 0;

    /**
     * Only the first call creates and starts the compass. Every call replaces its listener, so
     * only the views of the most recently bound qiblah row receive readings.
     */
    void setupCompass(ImageView imageView_qiblah, TextView textView_qiblah, LinearLayout linear_bg_tukar) {
        if (compass == null) {
            compass = new com.pelsavik.app.Class.Compass(activity);
            compass.start();
        }
        com.pelsavik.app.Class.Compass.CompassListener cl = new com.pelsavik.app.Class.Compass.CompassListener() {
            @Override
            public void onNewAzimuth(float azimuth) {
                adjustArrow(azimuth, imageView_qiblah, textView_qiblah, linear_bg_tukar);
            }
        };

        compass.setListener(cl);
    }

    /**
     * The icon is rotated by qiblatDarjah minus the azimuth, so it points straight up when the
     * device faces the bearing. For example, with bearing 293, a previous azimuth of 280 and a new
     * one of 290, the animation turns from 13° to 3°.
     */
    void adjustArrow(float azimuth, ImageView imageView_qiblah, TextView textView_qiblah, LinearLayout linear_bg_tukar) {

        float direction = -currentAzimuth + qiblatDarjah;
        Animation an = new RotateAnimation(direction, -azimuth + qiblatDarjah, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        currentAzimuth = azimuth;

        // Alignment is tested on whole degrees: an azimuth of 292.6 and a bearing of 293.4 both
        // round to 293 and count as aligned.
        if (Math.round(azimuth) == Math.round(qiblatDarjah)) {
            // The highlight background and white text are applied on each aligned reading while
            // the count is below 8, then left as they are until a mismatch resets them.
            if (i < 8) {
                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                linear_bg_tukar.setBackground(activity.getResources().getDrawable(R.drawable.custom_bg_prayer_tick_explore_qiblah));
                textView_qiblah.setTextColor(Color.parseColor("#FFFFFF"));
                i++;
            }
        } else {
            i = 0;
            textView_qiblah.setTextColor(Color.parseColor("#A990DD"));
            linear_bg_tukar.setBackground(activity.getResources().getDrawable(R.drawable.custom_bg_prayer_tick_explore));
        }

        an.setDuration(500);
        an.setRepeatCount(0);
        // Fill-after keeps the icon at the end angle once the 500 ms animation finishes, matching
        // the start angle the next reading will use.
        an.setFillAfter(true);
        imageView_qiblah.startAnimation(an);
    }



}
