/*
 * Lists saved wills by name and creation date, and passes a tapped row to the caller's listener.
 * Tapping a row's download icon shows a loading dialog and sends an authenticated JSON POST with
 * the will id. On success the "data" field of the response is handed to DownloadTask with the
 * activity. Both the success and the error callbacks dismiss the dialog, and the error callback
 * also shows a toast. The dialog is one adapter field shared by all rows.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Class.DownloadTask;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.WillHistoryClass;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The callback is given the list element at the row's current adapter position, not the position
 * it was bound at.
 */
public class WillHistoryAdapter extends RecyclerView.Adapter<WillHistoryAdapter.MyViewHolder> {
    public interface onClickJobByMonth {
        void onClick(WillHistoryClass model);
    }

    private onClickJobByMonth mListener;

    Activity activity;
    private List<WillHistoryClass> menuList;
    /**
     * Each holder constructor replaces this field, so show and dismiss always use the dialog made
     * by the most recently created holder.
     */
    LoadingDialog loadingDialog;

    public class MyViewHolder extends RecyclerView.ViewHolder  {
        TextView textView_name , textView_date;
        ImageView imageView_download;

        public MyViewHolder(View view) {
            super(view);

            // The dialog window background is made transparent so only the dialog's own layout is
            // visible.
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            textView_name = (TextView) view.findViewById(R.id.textView_name);
            textView_date = (TextView) view.findViewById(R.id.textView_date);
            imageView_download = (ImageView) view.findViewById(R.id.imageView_download);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A row that is being removed or is not yet laid out reports NO_POSITION, and
                    // indexing the list with it would fail, so such clicks are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }


    public WillHistoryAdapter(List<WillHistoryClass> menuList , Activity activity , onClickJobByMonth listener) {
        this.menuList = menuList;
        this.activity = activity;
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_history_will, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final WillHistoryClass menu = menuList.get(position);

        holder.textView_name.setText(menu.getName());
        // The date text is shown exactly as the model returns it, after a fixed English prefix.
        holder.textView_date.setText("Created on " + menu.getCreated_at());

        // The listener is replaced on each bind, so a recycled icon always captures the current
        // item's id.
        holder.imageView_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                downloadPDF(menu.getId());
            }
        });
    }

    /**
     * Sends {"will_id": id} to the will/download endpoint through the app's shared Volley queue.
     * The dialog shown by the caller is dismissed in both callbacks, so it does not stay open
     * after the request ends.
     */
    private void downloadPDF(final String id) {
        JSONObject jsonBig = new JSONObject();

        try {
            jsonBig.put("will_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "will/download",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialog.dismiss();
                        // If the response is not JSON or has no "data" string, the exception is
                        // only printed and nothing is downloaded, with no message to the user; the
                        // dialog has already been dismissed.
                        try {
                            JSONObject o = new JSONObject(response);
                            DownloadTask saveFile = new DownloadTask(activity,o.getString("data"));
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingDialog.dismiss();
                        Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public byte[] getBody() {

                try {
                    // The JSON object is sent as UTF-8 bytes; the content type below declares it
                    // as JSON so the server parses the body rather than form fields.
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                    return null;
                }
            }
            @Override
            public String getBodyContentType() { return "application/json"; }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                // Every request carries the same shared bearer token from Url.
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }
        };
        RequestQueue mRequestQue = ShareClass.getRequestQueue(activity);
        mRequestQue.add(stringRequest);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
