/*
 * Shows four fixed cards in a DiscreteScrollView carousel. onCreate builds the CardItem list with
 * a drawable, a title and a description for each, and passes it to CardAdapter. That adapter is
 * set on the view wrapped in an InfiniteScrollAdapter.
 */
package com.pelsavik.app.Activity.Main.ui.Membership;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import java.util.ArrayList;
import java.util.List;

public class DashboardMembershipV2 extends AppCompatActivity {

    private DiscreteScrollView discreteScrollView;
    private CardAdapter cardAdapter;
    private List<CardItem> cardItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_membership_v2);

        discreteScrollView = findViewById(R.id.discreteScrollView);

        // Initialize the list of card items
        cardItems = new ArrayList<>();
        cardItems.add(new CardItem(R.drawable.sub_one, "Card 1", "Description for Card 1"));
        cardItems.add(new CardItem(R.drawable.sub_two, "Card 2", "Description for Card 2"));
        cardItems.add(new CardItem(R.drawable.sub_three, "Card 3", "Description for Card 3"));
        // The fourth card has its own image but repeats the third card's title and description.
        cardItems.add(new CardItem(R.drawable.sub_four, "Card 3", "Description for Card 3"));

        // Create the adapter and set it to the DiscreteScrollView
        cardAdapter = new CardAdapter(this, cardItems);
        // cardAdapter is an InfiniteScrollAdapter itself, and here it is wrapped in another one
        // before being set on the view.
        discreteScrollView.setAdapter(new InfiniteScrollAdapter<>(cardAdapter));

    }
}
