/*
 * Runs a scripted session against the app under Robolectric and prints where it ends up. The app
 * is launched once, then the "steps" system property is split on ";" and each step is split into a
 * verb and an argument at its first colon. Each verb maps to one driver call, and the steps run
 * strictly in order. A blank step is skipped, but an unknown verb or a malformed argument stops
 * the run with an exception. After the last step the current screen is printed.
 */
package com.pelsavik.app;

import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Iterator;

/**
 * The README's start command: launches the app from its launcher activity under Robolectric with
 * the backend stand-in, runs the steps given in -Dsteps, and prints each screen reached.
 * Steps, separated by ";": tap:ID, text:TEXT, item:ID#N, type:ID=TEXT, back, scroll:ID, wait:MS,
 * alarms[:AHEAD_MS], boot, push:{json data}, widgets, gps:LAT,LNG, relaunch.
 */
public class StartApp extends AppRobolectric {

    @Test
    public void start() throws Exception {
        driver.echo = true;
        driver.launch(3000);
        // With no property the default is empty, so the loop only meets one blank piece and skips
        // it; only the launch and the final print happen.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            // Only the first colon splits, so an argument may hold colons itself: push:{"a":"b"}
            // gives verb "push" and argument {"a":"b"}.
            int c = step.indexOf(':');
            String verb = c < 0 ? step : step.substring(0, c);
            String arg = c < 0 ? "" : step.substring(c + 1);
            switch (verb) {
                case "tap": driver.tap(arg); break;
                case "text": driver.tapText(arg); break;
                // item:rv#2 selects row 2 of "rv"; without a '#' the index is -1 and substring
                // throws.
                case "item": driver.item(arg.substring(0, arg.indexOf('#')), Integer.parseInt(arg.substring(arg.indexOf('#') + 1))); break;
                // The split is at the first '=', so the typed text may itself contain '='.
                case "type": driver.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                case "back": driver.back(); break;
                case "scroll": driver.scroll(arg); break;
                // gps:3.1,101.6 gives latitude 3.1 and longitude 101.6; any further
                // comma-separated parts are ignored.
                case "gps": driver.gps(Double.parseDouble(arg.split(",")[0]), Double.parseDouble(arg.split(",")[1])); break;
                case "relaunch": driver.relaunch(); break;
                case "wait": driver.run(Long.parseLong(arg)); break;
                // A bare "alarms" passes 0.
                case "alarms": driver.alarms(arg.isEmpty() ? 0 : Long.parseLong(arg)); break;
                case "boot": driver.boot(); break;
                case "widgets": driver.widgets(); break;
                // The whole script was split on ";" first, so pushed JSON cannot contain a
                // semicolon.
                case "push": {
                    Bundle b = new Bundle();
                    JSONObject o = new JSONObject(arg);
                    for (Iterator<String> k = o.keys(); k.hasNext(); ) {
                        String key = k.next();
                        // Every value goes into the Bundle as a string, read through getString.
                        b.putString(key, o.getString(key));
                    }
                    driver.push(b);
                    break;
                }
                default: throw new IllegalArgumentException("unknown step " + step);
            }
        }
        System.out.println("== last screen\n" + driver.describe());
    }
}
