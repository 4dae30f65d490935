/*
 * Static helpers that turn a failed Volley request into a short Toast. Each decodes the error
 * response body as UTF-8 JSON and shows one piece of it. With no network response at all, each
 * shows "Please try again". When the body is not JSON or lacks the expected field nothing is
 * shown, because both exceptions are swallowed.
 */
package com.pelsavik.app.Response;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class response {

    public static String banner_response = "";

    /**
     * Reads the "message" field, so a body of {"message":"Wrong password"} shows "Wrong password".
     */
    public static void parseVolleyError(VolleyError error, Context context) {

        try {
            if(error.networkResponse !=null){
                String responseBody = new String(error.networkResponse.data, "utf-8");
                JSONObject data = new JSONObject(responseBody);
                String message = data.getString("message").toString();

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context,"Please try again", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException exception) {
        } catch (UnsupportedEncodingException exception) {
        }
    }

    /**
     * Same flow, but the text comes from the "hydra:description" key of the error body.
     */
    public static void parseVolleyErrorRegister(VolleyError error, Context context) {

        try {
            if(error.networkResponse !=null){
                String responseBody = new String(error.networkResponse.data, "utf-8");
                JSONObject data = new JSONObject(responseBody);
                String message = data.getString("hydra:description").toString();

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context,"Please try again", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException exception) {
        } catch (UnsupportedEncodingException exception) {
        }
    }

    /**
     * Shows the whole parsed body rather than one field, so {"error":"x"} appears as that JSON
     * text; only an unparseable body stays silent here.
     */
    public static void parseVolleyErrorBankList(VolleyError error, Context context) {

        try {
            if(error.networkResponse !=null){
                String responseBody = new String(error.networkResponse.data, "utf-8");
                JSONObject data = new JSONObject(responseBody);
                String message = data.toString();

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context,"Please try again", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException exception) {
        } catch (UnsupportedEncodingException exception) {
        }
    }

    /**
     * Same flow, reading the "log" field; an error body without it shows no toast.
     */
    public static void parseErrorVolleyTenang(VolleyError error, Context context) {
        try {
            if(error.networkResponse !=null){
                String responseBody = new String(error.networkResponse.data, "utf-8");
                JSONObject data = new JSONObject(responseBody);
                String message = data.getString("log");

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context,"Please try again", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException exception) {
        } catch (UnsupportedEncodingException exception) {
        }
    }
}
