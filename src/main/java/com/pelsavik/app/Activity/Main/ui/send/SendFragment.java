/*
 * Shares a typed message through the system share sheet from a single fragment page.
 */
package com.pelsavik.app.Activity.Main.ui.send;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelsavik.app.R;

/**
 * The "tools" page of the older shell's drawer: shares a typed message through the system's
 * share sheet. An empty message is refused.
 */
public class SendFragment extends Fragment {

    public SendFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_send, container, false);
        EditText editText_message = root.findViewById(R.id.editText_message);
        Button button_send = root.findViewById(R.id.button_send);
        button_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a message of only spaces count as empty. For example, "   "
                // becomes "", so the field shows an error and nothing is sent.
                String message = editText_message.getText().toString().trim();
                if (message.equals("")) {
                    editText_message.setError("Please type a message");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, message);
                // The chooser always shows the system picker titled "Send", even when the user has
                // set a default app for plain-text shares.
                startActivity(Intent.createChooser(intent, "Send"));
            }
        });
        return root;
    }
}
